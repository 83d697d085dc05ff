/*
 * Gives OtherServicesAdapter a second name for the recharge and bill section.
 */
package com.ri.rechargeportal.presentation.dashboard.adapter.recharge_bill

import com.ri.rechargeportal.presentation.dashboard.adapter.other.OtherServicesAdapter

typealias RechargeAndBillPaymentAdapter = OtherServicesAdapter
