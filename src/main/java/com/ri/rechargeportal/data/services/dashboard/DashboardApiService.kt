/*
 * Retrofit declarations for dashboard data. Each call is a suspending form-encoded POST under
 * basic/ that sends only the user id as field uid. All but contact-us wrap their payload in
 * DashboardResponse, so callers read status before data.
 */
package com.ri.rechargeportal.data.services.dashboard

import com.ri.rechargeportal.data.contactus.model.ContactUsResponse
import com.ri.rechargeportal.data.dashboard.model.DashboardResponse
import com.ri.rechargeportal.data.dashboard.model.MyBalanceItemResponse
import com.ri.rechargeportal.data.dashboard.model.ServicesData
import com.ri.rechargeportal.domain.dashboard.model.BannerImagesItem
import com.ri.rechargeportal.domain.dashboard.model.StartUpImage
import com.ri.rechargeportal.domain.dashboard.model.TodayQuickSummary
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface DashboardApiService {

    @FormUrlEncoded
    @POST("basic/getBalance")
    suspend fun getBalance(@Field("uid") userId: String): DashboardResponse<MyBalanceItemResponse>

    @FormUrlEncoded
    @POST("basic/getQuickSummary")
    suspend fun getQuickSummary(@Field("uid") userId: String): DashboardResponse<TodayQuickSummary>

    @FormUrlEncoded
    @POST("basic/getBanners")
    suspend fun getBanners(@Field("uid") userId: String): DashboardResponse<List<BannerImagesItem>>

    /**
     * News comes back as one string payload.
     */
    @FormUrlEncoded
    @POST("basic/getNews")
    suspend fun getNews(@Field("uid") userId: String): DashboardResponse<String>

    @FormUrlEncoded
    @POST("basic/getStartUpImage")
    suspend fun getStartUpImage(@Field("uid") userId: String): DashboardResponse<StartUpImage>

    /**
     * Contact-us uses its own reply type instead of the generic envelope.
     */
    @FormUrlEncoded
    @POST("basic/getContactUs")
    suspend fun getContactUs(@Field("uid") userId: String): ContactUsResponse

    /**
     * Services arrive grouped, with recharge and fintech entries as untyped maps.
     */
    @FormUrlEncoded
    @POST("basic/getServices")
    suspend fun getServices(@Field("uid") userId: String): DashboardResponse<ServicesData>
}
