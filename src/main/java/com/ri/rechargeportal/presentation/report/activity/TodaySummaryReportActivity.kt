/*
 * Declares an activity with no members beyond what BaseActivity provides.
 */
package com.ri.rechargeportal.presentation.report.activity

import com.ri.rechargeportal.presentation.base.BaseActivity

class TodaySummaryReportActivity : BaseActivity()
