/*
 * Converts the contact-us network response into domain objects, copying each value unchanged and
 * rebuilding the nested POS and parent records as their domain types.
 */
package com.ri.rechargeportal.data.contactus.mapper

import com.ri.rechargeportal.data.contactus.model.ContactUsResponse
import com.ri.rechargeportal.domain.contactUs.model.ContactUs
import com.ri.rechargeportal.domain.contactUs.model.ContactUsData
import com.ri.rechargeportal.domain.contactUs.model.ContactUsPOSData
import com.ri.rechargeportal.domain.contactUs.model.ContactUsParentData

/**
 * Holds no state, so one instance can map any number of responses.
 */
class ContactUsMapper {

    /**
     * Reads data, pos and parent directly with no null handling, so the response must carry all
     * three.
     */
    fun map(response: ContactUsResponse): ContactUs {
        // The domain tree mirrors the response tree one to one, so a new JSON field needs a
        // matching domain property and a line here.
        return ContactUs(
            status = response.status,
            message = response.message,
            data = ContactUsData(
                mobileNumber = response.data.mobileNumber,
                whatsAppNumber = response.data.whatsAppNumber,
                email = response.data.email,
                address = response.data.address,
                pos = ContactUsPOSData(
                    name = response.data.pos.name,
                    mobileNo = response.data.pos.mobileNo
                ),
                parent = ContactUsParentData(
                    name = response.data.parent.name,
                    firmName = response.data.parent.firmName,
                    mobileNo = response.data.parent.mobileNo
                )
            )
        )
    }
}
