/*
 * Declares the Retrofit endpoints for reading the profile, the state and bank lists, and for
 * uploading profile changes. The three lookups send only a uid form field. The update is a
 * multipart request that carries text fields together with optional image files.
 */
package com.ri.rechargeportal.data.services.profile

import com.ri.rechargeportal.data.profile.model.BankResponse
import com.ri.rechargeportal.data.profile.model.ProfileDetailsResponse
import com.ri.rechargeportal.data.profile.model.StateResponse
import com.ri.rechargeportal.data.profile.model.UpdatedProfileDetailsResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap

interface ProfileApiService {

    @FormUrlEncoded
    @POST("basic/getProfileDetails")
    suspend fun getProfileDetails(
        @Field("uid") userId: String
    ): ProfileDetailsResponse

    /**
     * Same path as AuthApiService.getAllStates, but the reply is parsed into StateResponse.
     */
    @FormUrlEncoded
    @POST("basic/getStates")
    suspend fun getAllStates(
        @Field("uid") userId: String
    ): StateResponse

    @FormUrlEncoded
    @POST("basic/getAllBanks")
    suspend fun getAllBanks(
        @Field("uid") userId: String,
    ): BankResponse

    @Multipart
    @POST("basic/updateProfileDetails")
    suspend fun updateProfileDetails(
        @PartMap partMap: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part filePanImage: MultipartBody.Part?,
        @Part fileGSTImage: MultipartBody.Part?,
        @Part fileAdharImageFront: MultipartBody.Part?,
        @Part fileAdharImageBack: MultipartBody.Part?,
        @Part fileProfileImage: MultipartBody.Part?,
        @Part fileShopImage: MultipartBody.Part?,
        @Part fileBankProof: MultipartBody.Part?
    ): UpdatedProfileDetailsResponse
}
