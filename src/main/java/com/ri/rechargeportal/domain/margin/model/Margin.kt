/*
 * Operator margin and surcharge rows held as strings, grouped under a named category by
 * MarginCategory.
 */
package com.ri.rechargeportal.domain.margin.model

data class Margin(
    val operatorName: String?,
    val marginType: String?,
    val margin: String?,
    val surchargeType: String?,
    val surcharge: String?
)

data class MarginCategory(val category: String, val margins: List<Margin>)
