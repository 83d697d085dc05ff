/*
 * Converts a decoded default-settings response into the domain result type, copying status,
 * message and every settings field across one for one. A response whose data is null yields null
 * instead of a result, so callers must handle that case.
 */
package com.ri.rechargeportal.data.login.mapper

import com.ri.rechargeportal.data.login.model.DefaultSettingsResponse
import com.ri.rechargeportal.domain.login.model.DefaultSettings
import com.ri.rechargeportal.domain.login.model.DefaultSettingsResult

class DefaultSettingsResponseMapper {

    fun map(response: DefaultSettingsResponse): DefaultSettingsResult? {
        // Null data short-circuits the whole mapping, so the response's status and message are not
        // passed on either, even when they are set.
        val data = response.data ?: return null
        // Values are passed through unchanged and matched by name, so adding a setting means
        // adding it to both the data model and DefaultSettings.
        return DefaultSettingsResult(
            status = response.status,
            message = response.message,
            data = DefaultSettings(
                companyMobileNumber = data.companyMobileNumber,
                companyWhatsAppNumber = data.companyWhatsAppNumber,
                companyEmail = data.companyEmail,
                showUpFront = data.showUpFront,
                showMargin = data.showMargin,
                showPackage = data.showPackage,
                showAEPSBalance = data.showAEPSBalance,
                showAccountLedger = data.showAccountLedger,
                autoCheck = data.autoCheck,
                showMyMargin = data.showMyMargin,
                flowSAFO = data.flowSAFO,
                flowSAMUPI = data.flowSAMUPI,
                showUtilityBalance = data.showUtilityBalance,
                askPIN = data.askPIN,
                youtube = data.youtube,
                telegram = data.telegram,
                facebook = data.facebook,
                instagram = data.instagram,
                whatsApp = data.whatsApp,
                showUser = data.showUser,
                sRefer = data.sRefer,
                kycStatus = data.kycStatus,
                showHalfBanner = data.showHalfBanner,
                qrImage = data.qrImage
            )
        )
    }
}
