// Stand-in for the PhonePe Intent SDK (com.phonepe.intent.sdk.api): no payment is made; no PhonePe intent is ever returned.
package com.phonepe.intent.sdk.api

import android.content.Context
import android.content.Intent
import com.phonepe.intent.sdk.api.models.PhonePeEnvironment

object PhonePe {
    fun init(context: Context, environment: PhonePeEnvironment, merchantId: String, appId: String?) {}

    fun getImplicitIntent(context: Context, request: B2BPGRequest, packageName: String): Intent? = null
}

class B2BPGRequest

class B2BPGRequestBuilder {
    fun setData(data: String) = this
    fun setChecksum(checksum: String) = this
    fun setUrl(url: String) = this
    fun build() = B2BPGRequest()
}

class PhonePeInitException : Exception()
