/*
 * Per-service access and status; provider and panType default to null so a payload may omit them.
 */
package com.ri.rechargeportal.domain.dashboard.model

data class ServiceDetails(val access: String?, val status: String?, val provider: String? = null, val panType: String? = null)
