/*
 * Declares the Retrofit endpoints for login, OTP checks, password and PIN changes, sign-up and the
 * state list. Every call is a suspend POST with form-url-encoded fields, and its relative path
 * resolves against the Retrofit base URL. Fields are sent under the short keys in each @Field, and
 * the JSON reply is converted to the declared response type.
 */
package com.ri.rechargeportal.data.services.auth

import com.ri.rechargeportal.data.changepassword.model.ChangePasswordResponse
import com.ri.rechargeportal.data.changetpin.model.ChangeTPinResponse
import com.ri.rechargeportal.data.forgotpassword.model.ForgotPasswordResponse
import com.ri.rechargeportal.data.forgotpassword.model.ResetPasswordResponse
import com.ri.rechargeportal.data.login.model.CheckOTPResponse
import com.ri.rechargeportal.data.login.model.DefaultSettingsResponse
import com.ri.rechargeportal.data.login.model.LoginResponse
import com.ri.rechargeportal.data.register.model.RegisterStateResponse
import com.ri.rechargeportal.data.register.model.SignUpResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AuthApiService {

    @FormUrlEncoded
    @POST("basic/getDefaultSettings")
    suspend fun getDefaultSettings(
        @Field("uid") userId: String
    ): DefaultSettingsResponse

    /**
     * Sends the same three credentials as checkOTP plus the otp code, so the otp value travels
     * with the login request itself.
     */
    @FormUrlEncoded
    @POST("basic/login")
    suspend fun login(
        @Field("mbl") mobile: String,
        @Field("pwd") password: String,
        @Field("ft") fcmToken: String,
        @Field("otp") otp: String
    ): LoginResponse

    /**
     * Takes mobile, password and token but no otp field, so it can be called before any code has
     * been entered.
     */
    @FormUrlEncoded
    @POST("basic/checkOTP")
    suspend fun checkOTP(
        @Field("mbl") mobile: String,
        @Field("pwd") password: String,
        @Field("ft") fcmToken: String
    ): CheckOTPResponse

    @FormUrlEncoded
    @POST("basic/forgotPassword")
    suspend fun forgotPassword(
        @Field("mbl") mobile: String
    ): ForgotPasswordResponse

    /**
     * Identifies the account by mobile number and otp rather than by uid.
     */
    @FormUrlEncoded
    @POST("basic/resetPassword")
    suspend fun resetPassword(
        @Field("mbl") mobile: String,
        @Field("otp") otp: String,
        @Field("npwd") newPassword: String
    ): ResetPasswordResponse

    /**
     * Returns the same ChangeTPinResponse type as changePIN, so both PIN calls share one reply
     * model.
     */
    @FormUrlEncoded
    @POST("basic/generateNewPIN")
    suspend fun generateNewPIN(
        @Field("uid") userId: String
    ): ChangeTPinResponse

    @FormUrlEncoded
    @POST("basic/changePassword")
    suspend fun changePassword(
        @Field("uid") userId: String,
        @Field("cpwd") currentPassword: String,
        @Field("npwd") newPassword: String
    ): ChangePasswordResponse

    @FormUrlEncoded
    @POST("basic/changePIN")
    suspend fun changePIN(
        @Field("uid") userId: String,
        @Field("cpin") currentPIN: String,
        @Field("npin") newPIN: String
    ): ChangeTPinResponse

    /**
     * Carries no uid, and every field, the pin code included, is sent as a plain string.
     */
    @FormUrlEncoded
    @POST("basic/signup")
    suspend fun signup(
        @Field("fn") firstName: String,
        @Field("pn") personName: String,
        @Field("email") email: String,
        @Field("tmbl") mobileNumber: String,
        @Field("city") city: String,
        @Field("state") state: String,
        @Field("adrs") address: String,
        @Field("pc") pinCode: String,
    ): SignUpResponse

    /**
     * ProfileApiService posts to the same basic/getStates path but reads the reply as
     * StateResponse instead.
     */
    @FormUrlEncoded
    @POST("basic/getStates")
    suspend fun getAllStates(
        @Field("uid") userId: String
    ): RegisterStateResponse
}
