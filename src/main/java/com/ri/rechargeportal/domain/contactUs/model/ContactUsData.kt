/*
 * Immutable contact record holding phone, WhatsApp, email and address strings plus two nested
 * contact records.
 */
package com.ri.rechargeportal.domain.contactUs.model

data class ContactUsData(
    val mobileNumber: String,
    val whatsAppNumber: String,
    val email :String,
    val address : String,
    val pos : ContactUsPOSData,
    val parent: ContactUsParentData)
