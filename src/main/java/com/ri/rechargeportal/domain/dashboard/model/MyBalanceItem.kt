/*
 * Groups four balance amounts, each kept as a string rather than a number.
 */
package com.ri.rechargeportal.domain.dashboard.model

data class MyBalanceItem(
    val rechargeBalance: String,
    val utilityBalance: String,
    val aepsBalance: String,
    val outstandingBalance: String
)
