/*
 * Retrofit declarations for report endpoints under report/: payment and recharge reports, payment
 * reversal, user list, recharge status, complaints and margins. Each is a suspending form-encoded
 * POST that carries the caller's id as uid and returns a ReportResponse envelope.
 */
package com.ri.rechargeportal.data.services.report

import com.ri.rechargeportal.data.report.model.ReportResponse
import com.ri.rechargeportal.domain.complain.model.Complaint
import com.ri.rechargeportal.domain.margin.model.MarginCategory
import com.ri.rechargeportal.domain.recharge.model.RechargeStatus
import com.ri.rechargeportal.domain.report.model.paymentReport.PaymentReportUser
import com.ri.rechargeportal.domain.report.model.paymentReport.PaymentReportsPage
import com.ri.rechargeportal.domain.transactions.model.RecentTransactionsData
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ReportApiService {

    /**
     * Filters travel as plain strings. selectedUserId goes as field userId, separate from uid, and
     * page selects which slice of results comes back.
     */
    @FormUrlEncoded
    @POST("report/getPaymentReport")
    suspend fun getPaymentReport(
        @Field("uid") userId: String,
        @Field("fromDate") fromDate: String,
        @Field("toDate") toDate: String,
        @Field("mode") mode: String,
        @Field("userId") selectedUserId: String,
        @Field("entryType") entryType: String,
        @Field("page") page: Int
    ): ReportResponse<PaymentReportsPage>

    /**
     * Reversal sends the pin and a remark with the payment id and amount; the reply's data is left
     * untyped.
     */
    @FormUrlEncoded
    @POST("report/reversePayment")
    suspend fun reversePayment(
        @Field("uid") userId: String,
        @Field("pid") paymentId: String,
        @Field("amount") amount: String,
        @Field("pin") pin: String,
        @Field("remark") remark: String
    ): ReportResponse<Any>

    @FormUrlEncoded
    @POST("report/getUsers")
    suspend fun getUsers(@Field("uid") userId: String): ReportResponse<List<PaymentReportUser>>

    /**
     * Recharge history is paged by an integer page and returns a plain list rather than a page
     * object.
     */
    @FormUrlEncoded
    @POST("report/getRechargeReport")
    suspend fun getRechargeReport(
        @Field("uid") userId: String,
        @Field("page") page: Int
    ): ReportResponse<List<RecentTransactionsData>>

    @FormUrlEncoded
    @POST("report/getRechargeStatus")
    suspend fun getRechargeStatus(
        @Field("uid") userId: String,
        @Field("rid") rechargeId: String
    ): ReportResponse<RechargeStatus>

    /**
     * Registering a complaint needs only the recharge id; its data is left untyped.
     */
    @FormUrlEncoded
    @POST("report/registerComplain")
    suspend fun registerComplain(
        @Field("uid") userId: String,
        @Field("rid") rechargeId: String
    ): ReportResponse<Any>

    @FormUrlEncoded
    @POST("report/getComplaints")
    suspend fun getComplaints(
        @Field("uid") userId: String,
        @Field("status") status: String
    ): ReportResponse<List<Complaint>>

    /**
     * Margins come back as a list of categories for the calling user.
     */
    @FormUrlEncoded
    @POST("report/getMargins")
    suspend fun getMargins(@Field("uid") userId: String): ReportResponse<List<MarginCategory>>
}
