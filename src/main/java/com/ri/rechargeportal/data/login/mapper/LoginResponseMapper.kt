/*
 * Turns a decoded login response into a domain LoginResult with the user's identity, contact, KYC
 * and token fields, or null when the response has no data.
 */
package com.ri.rechargeportal.data.login.mapper

import com.ri.rechargeportal.data.login.model.LoginResponse
import com.ri.rechargeportal.domain.login.model.LoginResult
import com.ri.rechargeportal.domain.login.model.LoginUser

class LoginResponseMapper {

    fun map(response: LoginResponse): LoginResult? {
        // With data null, the status and message are dropped too, since only null is returned.
        val data = response.data ?: return null
        // The response field vesion feeds the domain field version; each other field keeps its
        // name.
        return LoginResult(
            status = response.status,
            message = response.message,
            data = LoginUser(
                userId = data.userId,
                userType = data.userType,
                firmName = data.firmName,
                firstName = data.firstName,
                lastName = data.lastName,
                personName = data.personName,
                profileImage = data.profileImage,
                forcePasswordChange = data.forcePasswordChange,
                forcePINChange = data.forcePINChange,
                email = data.email,
                mobile = data.mobile,
                kycStatus = data.kycStatus,
                kycReason = data.kycReason,
                appToken = data.appToken,
                version = data.vesion,
                refCode = data.refCode
            )
        )
    }
}
