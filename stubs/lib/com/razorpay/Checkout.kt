// Stand-in for Razorpay Checkout (com.razorpay.Checkout): opens no checkout, so no payment is made. Maven Central serves the real one as com.razorpay:standard-core:1.6.41 (aar); drop this file if the pom takes it.
package com.razorpay

import android.app.Activity
import org.json.JSONObject

class Checkout {
    fun setKeyID(keyId: String?) {}
    fun setImage(image: Int) {}
    fun open(activity: Activity, options: JSONObject) {}
}
