/*
 * Gives OtherServicesAdapter a second name for the fintech section.
 */
package com.ri.rechargeportal.presentation.dashboard.adapter.fintech

import com.ri.rechargeportal.presentation.dashboard.adapter.other.OtherServicesAdapter

typealias FintechServicesAdapter = OtherServicesAdapter
