/*
 * Holds one gateway transaction as nullable strings covering the order, the payer, merchant token
 * and checksum, and the redirect, UPI or QR payload. It is Parcelable so it can travel in an
 * Intent.
 */
package com.ri.rechargeportal.domain.addfund.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GenerateGatewayTransactionItem(
    val gateway: String?,
    val orderID: String?,
    val orderAmount: String?,
    val mobileNo: String?,
    val personName: String?,
    val email: String?,
    val clientCode: String?,
    val payToken: String?,
    val checksum: String?,
    val merchantId: String?,
    val gatewayPaymentId: String?,
    val url: String?,
    val upiString: String?,
    val upiQRImage: String?,
    val paytmUrl: String?,
) : Parcelable
