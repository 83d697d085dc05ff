/*
 * Picks a constant key from the "Privacy", "Cancellation" or any other track value, then loads the
 * URL stored in the intent under that key into a WebView; with no URL extra the page stays blank.
 */
package com.ri.rechargeportal.presentation.webview

import android.os.Bundle
import android.webkit.WebView
import com.ri.rechargeportal.presentation.base.BaseActivity
import com.ri.rechargeportal.utils.Constants

class WebViewActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val urlKey = when (intent.getStringExtra(Constants.TRACK_KEY)) {
            "Privacy" -> Constants.PRIVACY_POLICY
            "Cancellation" -> Constants.CANCELLATION
            else -> Constants.TERMS_AND_CONDITION
        }
        val webView = WebView(this)
        baseBinding.detailContainer.addView(webView)
        intent.getStringExtra(urlKey)?.let { webView.loadUrl(it) }
    }
}
