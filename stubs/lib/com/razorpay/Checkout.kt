// TEMPORARY (fund dev): compile-only stand-in for com.razorpay.Checkout until the pom carries com.razorpay:standard-core.
package com.razorpay

import android.app.Activity
import org.json.JSONObject

class Checkout {
    fun setKeyID(keyId: String?) {}
    fun setImage(image: Int) {}
    fun open(activity: Activity, options: JSONObject) {}
}
