/*
 * Holds a name, a firm name and a mobile number as plain strings.
 */
package com.ri.rechargeportal.domain.contactUs.model

data class ContactUsParentData(val name:String, val firmName:String, val mobileNo:String)
