/*
 * Pairs an Int resource value with a label and an amount string.
 */
package com.ri.rechargeportal.domain.dashboard.model

data class MyBalanceItemModel(
    val resource: Int,
    val label: String,
   val amount: String
)
