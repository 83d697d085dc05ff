/*
 * Retrofit declaration of the notifications endpoint: a suspending form-encoded POST that sends
 * the user id as uid and returns the notifications reply.
 */
package com.ri.rechargeportal.data.services.notification

import com.ri.rechargeportal.data.notification.model.NotificationResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface NotificationApiService {

    @FormUrlEncoded
    @POST("basic/getNotifications")
    suspend fun getNotifications(
        @Field("uid") userId: String
    ): NotificationResponse
}
