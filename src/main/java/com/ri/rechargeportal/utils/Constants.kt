/*
 * Gathers the app's shared string values and one icon lookup table in a single Kotlin object, so
 * other code can use them by name instead of repeating literals. Most entries are const strings:
 * key-like identifiers, status words, relative paths or display text. SERVICES_ICONS maps service
 * code strings to drawable resource ids from the app's R class. It is a read-only map, built when
 * the object is first used.
 */
package com.ri.rechargeportal.utils

import com.ri.rechargeportal.R

/**
 * Each const val is a compile-time constant that Kotlin copies into every place that uses it.
 * SERVICES_ICONS is not const, so it is read from the object instance. Calling get on it returns
 * null for any code that is not listed. Its keys are case-sensitive, so "aeps1" and "AEPS1" give
 * different drawables. Some codes share one icon: "pipedgas" and "pipegas", "dth_sale" and
 * "dthsale", and "lpgbooking" and "gas".
 */
object Constants {

    const val TYPE = "type"
    const val AEPS_DATA = "AEPS_DATA"
    const val PENDING_REQ = "PENDING_REQ"
    const val PERCENTAGE = "Percentage"
    const val GATEWAY_DATA = "gateway_data"
    const val PID_OPTIONS = "PID_OPTIONS"
    const val PID_DATA = "PID_DATA"
    /**
     * A relative path that starts with a slash and has no host part.
     */
    const val API_END_POINT = "/pg/v1/pay"

    const val MOBILE_NUMBER = "MOBILE_NUMBER"
    const val OTP = "OTP"
    const val VERIFIED = "Verified"
    const val KYC = "KYC"
    const val ERROR = "Error"
    const val LOGIN_ERROR = "LoginError"
    const val IS_CLICK = "isClick"
    /**
     * These status values are capitalized words, and comparing Strings with == is case-sensitive,
     * so "success" does not equal SUCCESS.
     */
    const val SUCCESS = "Success"
    const val PENDING = "Pending"
    const val PROCESSING= "Processing"
    const val FAILURE = "Failure"
    const val NO = "No"
    const val YES = "Yes"

    const val STATUS = "status"
    const val MESSAGE = "message"
    const val RECHARGE_TYPE = "RECHARGE_TYPE"
    const val TYPE_KEY = "typeKey"
    const val TYPE_VALUE ="typeValue"
    /**
     * The three balance keys have camelCase values, unlike upper-case values such as AEPS_DATA.
     */
    const val MAIN_BAL ="mainBal"
    const val UTILITY_BAL ="utilityBal"
    const val AEPS_BAL ="aepsBal"

    // fetchBillDetails
    const val RECHARGE_NUMBER = "RECHARGE_NUMBER"
    const val AEPS_ID = "AEPS_ID"
    const val OPERATOR_LIST = "operatorList"
    const val SELECTED_OPERATOR_NUMBER = "selectedOperatorNumber"
    const val SELECTED_OPERATOR_AMOUNT = "selectedOperatorAmount"
    const val SELECTED_OPERATOR_IMG = "selectedOperatorImg"
    const val SELECTED_OPERATOR_ID = "selectedOperatorId"
    const val SELECTED_OPERATOR_NAME = "selectedOperatorName"
    const val PACKAGE_ID = "packageId"
    const val SELECTED_OPERATOR_INPUT_FIELDS = "selectedOperatorInputFields"
    const val FILED_DATA_LIST = "fieldDataList"
    const val CUSTOMER_NUMBER = "customerNumber"
    const val SELECTED_AMOUNT = "selectedAmount"
    const val SELECTED_DESC = "selectedDesc"
    /**
     * The stored text "matchedParams" is not the same as the constant's name. A search for the
     * name will not find places that use the raw value.
     */
    const val MATCH_PARAMS = "matchedParams"
    const val TYPED_AMOUNT = "typedAmount"
    const val FETCH_BILL_DETAILS = "fetchBillDetails"
    const val SELECTED_OPERATOR_IS_FETCH_BILL_VALUE = "selectedOperatorIsFetchBillValue"

    // BeneFiciary
    const val BENEFICIARY_DATA = "BENEFICIARY_DATA"
    const val DMT_ID = "DMT_ID"

    // cash deposit
    const val CASH_DEPOSIT_ID = "CASH_DEPOSIT_ID"

    // MATM
    const val MATM_ID = "MATM_ID"

    // Remitter data
    const val REMITTER_DATA = "REMITTER_DATA"
    /**
     * A mixed-case plain word, unlike the upper-case identifiers around it. Matching it is
     * case-sensitive.
     */
    const val MATM_FING_PAY = "Fingpay"

    // payment Process
    const val PAYMENT_GATEWAY_FLOW = "PAYMENT_GATEWAY_FLOW"
    const val RECHARGE_ID = "rechargeId"
    const val GIFT_CARD_CLICK = "giftCardClick"

    // tracking purpose
    const val TRACK_KEY= "TrackKey"
    const val PAYMENT_ID= "paymentId"
    const val TRACK_CLICK= "trackClick"

    // navigation
    const val FROM_DMT_REPORT = "FROM_DMT_REPORT"
    const val FROM_CASH_DEPOSIT_REPORT = "FROM_CASH_DEPOSIT_REPORT"
    const val FROM_MATM_REPORT = "FROM_MATM_REPORT"
    const val FROM_AEPS_REPORT = "FROM_AEPS_REPORT"

    /**
     * These three hold the names of the URL constants below as text; for example, CANCELLATION is
     * the string "CANCELLATION_URL". The actual paths are in CANCELLATION_URL, PRIVACY_POLICY_URL
     * and TERMS_AND_CONDITION_URL.
     */
    const val CANCELLATION = "CANCELLATION_URL"
    const val PRIVACY_POLICY = "PRIVACY_POLICY_URL"
    const val TERMS_AND_CONDITION = "TERMS_AND_CONDITION_URL"
    /**
     * This short text appears word for word at the end of TERMS_AND_CONDITION_FULL_TEXT. Editing
     * only one of them ends that overlap.
     */
    const val TERMS_AND_CONDITION_TEXT = "Terms and Conditions"
    const val TERMS_AND_CONDITION_FULL_TEXT = "By logging into the app, you agree to the Terms and Conditions"


    /**
     * Relative paths that each end in "/direct" and carry no host.
     */
    const val PRIVACY_POLICY_URL = "/privacy_policy/direct"
    const val CANCELLATION_URL = "/refund_policy/direct"
    const val TERMS_AND_CONDITION_URL = "/terms_conditions/direct"

    //Payment Gateway flow start

    const val ACCOUNT_CHARGE = "ACCOUNT_CHARGE"
    const val PAYMENT_GATEWAY_FLOW_DATA = "PAYMENT_GATEWAY_FLOW_DATA"
    const val PAYMENT_GATEWAY_FLOW_AMOUNT = "PAYMENT_GATEWAY_FLOW_AMOUNT"
    /**
     * These hold words rather than upper-case identifiers. AUTO_CREDIT contains a space and
     * PAYMENT_GATEWAY does not, so an exact match must copy each one as written.
     */
    const val AUTO_CREDIT = "Auto Credit"
    const val PAYMENT_GATEWAY = "PaymentGateway"

    //Payment Gateway flow end

    val SERVICES_ICONS = mapOf(
        "mobile" to R.drawable.ic_mobile_recharge_service_icon,
        "dth" to R.drawable.ic_dth_service_icon,
        "landline" to R.drawable.ic_landline_service_icon,
        "electricity" to R.drawable.ic_electricity_service_icon,
        "pipedgas" to R.drawable.ic_pipegas_service_icon,
        "pipegas" to R.drawable.ic_pipegas_service_icon,
        "cabletv" to R.drawable.ic_cable_tv_service_icon,
        "fastag" to R.drawable.ic_fastag_service_icon,
        "finance" to R.drawable.ic_finance_service_icon,
        "aeps1" to R.drawable.ic_aeps2_service_icon,
        "aeps2" to R.drawable.ic_aeps2_service_icon,
        "matm" to R.drawable.ic_matm_service_icon,
        "dmt1" to R.drawable.ic_dmt_service_icon,
        "dmt2" to R.drawable.ic_dmt2_service_icon,
        "pancard" to R.drawable.ic_pancard_service_icon,
        "dth_sale" to R.drawable.ic_dth_sale_service_icon,
        "dthsale" to R.drawable.ic_dth_sale_service_icon,
        "postpaid" to R.drawable.ic_postpaid_service_icon,
        "broadband" to R.drawable.ic_broadband_service_icon,
        "lpgbooking" to R.drawable.ic_lpg_booking_service_icon,
        "gas" to R.drawable.ic_lpg_booking_service_icon,
        "insurance" to R.drawable.ic_insurance_service_icon,
        "water" to R.drawable.ic_water_service_icon,
        "giftcards" to R.drawable.ic_gift_card_service_icon,
        "AEPS1" to R.drawable.ic_aeps_service_icon,
        "AEPS2" to R.drawable.ic_aeps_service_icon,
        "DMR1" to R.drawable.ic_money_transfer_service_icon,
        "DMR2" to R.drawable.ic_money_transfer_service_icon,
        "M-ATM" to R.drawable.ic_m_atm_service_icon,
        "cashdeposit" to R.drawable.ic_cash_deposit_service_icon
    )
}
