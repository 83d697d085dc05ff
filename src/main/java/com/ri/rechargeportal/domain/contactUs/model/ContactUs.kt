/*
 * Response envelope around non-null ContactUsData, which PreferenceHelper caches as JSON.
 */
package com.ri.rechargeportal.domain.contactUs.model

data class ContactUs(val status: String?, val message: String?, val data: ContactUsData)
