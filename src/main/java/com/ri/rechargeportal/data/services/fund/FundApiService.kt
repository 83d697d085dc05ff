/*
 * Retrofit declarations for adding funds and payout banks, plus their reply envelope. Most calls
 * are form-encoded POSTs keyed by uid; adding a payout account is a multipart upload.
 */
package com.ri.rechargeportal.data.services.fund

import com.ri.rechargeportal.data.addfund.model.PaymentGatewaySettingsResponse
import com.ri.rechargeportal.domain.addfund.model.GenerateGatewayTransactionItem
import com.ri.rechargeportal.domain.moveToBank.model.PayoutAllBanksDataItem
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap

interface FundApiService {

    @FormUrlEncoded
    @POST("basic/getPaymentGatewaySettings")
    suspend fun getPaymentGatewaySettings(
        @Field("uid") userId: String
    ): PaymentGatewaySettingsResponse

    /**
     * Amount, payment mode, balance type and gateway go as short fields; a null gateway is left
     * out of the form by Retrofit.
     */
    @FormUrlEncoded
    @POST("basic/generateGatewayTransaction")
    suspend fun generateGatewayTransaction(
        @Field("uid") userId: String,
        @Field("amt") amount: String,
        @Field("pm") paymentMode: String,
        @Field("bt") balanceType: String,
        @Field("gw") gateway: String?
    ): FundResponse<GenerateGatewayTransactionItem>

    @FormUrlEncoded
    @POST("basic/getPayoutBanks")
    suspend fun getPayoutBanks(
        @Field("uid") userId: String
    ): FundResponse<PayoutBanksData>

    @Multipart
    @POST("basic/addPayoutBankAccount")
    suspend fun addPayoutBankAccount(
        @PartMap partMap: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part filePassbookImage: MultipartBody.Part,
        @Part filePanImage: MultipartBody.Part
    ): FundResponse<Any>
}

data class FundResponse<T>(val status: String?, val message: String?, val data: T?)

/**
 * The payout charge comes as a string alongside the bank list.
 */
data class PayoutBanksData(val charge: String?, val banks: List<PayoutAllBanksDataItem>?)
