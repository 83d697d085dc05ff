/*
 * Contact-us reply; unlike its siblings, the data property is declared non-nullable.
 */
package com.ri.rechargeportal.data.contactus.model

data class ContactUsResponse(val status: String?, val message: String?, val data: Data)
