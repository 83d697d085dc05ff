package com.ri.rechargeportal.data.addfund.mapper

import com.ri.rechargeportal.data.addfund.model.AllowedMethodResponse
import com.ri.rechargeportal.data.addfund.model.GatewaySettingResponse
import com.ri.rechargeportal.data.addfund.model.PaymentGatewaySettingsResponse
import com.ri.rechargeportal.domain.addfund.model.AllowedMethodData
import com.ri.rechargeportal.domain.addfund.model.BonusData
import com.ri.rechargeportal.domain.addfund.model.DetailsData
import com.ri.rechargeportal.domain.addfund.model.GatewaySettings
import com.ri.rechargeportal.domain.addfund.model.GatewaySettingsData
import com.ri.rechargeportal.domain.addfund.model.PaymentGatewaySettings

class PaymentGatewaySettingsMapper {
    /**
     * If response.data or its gatewaySettings is null, gatewaySettings is null rather than an
     * empty list. An empty list maps to an empty list.
     */
    fun map(response: PaymentGatewaySettingsResponse): PaymentGatewaySettings =
        PaymentGatewaySettings(
            status = response.status,
            message = response.message,
            gatewaySettings = response.data?.gatewaySettings?.map { it.toDomain() },
        )

    /**
     * GatewaySettingsData, BonusData and DetailsData are built even when data is null, so the
     * domain data object always exists and only its fields are null. allowedMethods stays null
     * when the list is missing, and each show*Button flag is copied as is, null included.
     */
    private fun GatewaySettingResponse.toDomain() =
        GatewaySettings(
            status = status,
            message = message,
            data =
                GatewaySettingsData(
                    allowedMethods = data?.allowedMethods?.map { it.toDomain() },
                    bonus =
                        BonusData(
                            recharge = data?.bonus?.recharge,
                            utility = data?.bonus?.utility,
                        ),
                    details =
                        DetailsData(
                            name = data?.details?.name,
                            value = data?.details?.value,
                        ),
                    showGPayButton = data?.showGPayButton,
                    showQRButton = data?.showQRButton,
                    showPaytmButton = data?.showPaytmButton,
                    showSubmitButton = data?.showSubmitButton,
                ),
        )

    /**
     * Copies charge, name and value one to one with no defaults or conversion.
     */
    private fun AllowedMethodResponse.toDomain() =
        AllowedMethodData(
            charge = charge,
            name = name,
            value = value,
        )
}
