/*
 * Holds a name and a mobile number, both as plain strings.
 */
package com.ri.rechargeportal.domain.contactUs.model

data class ContactUsPOSData(val name: String, val mobileNo: String)
