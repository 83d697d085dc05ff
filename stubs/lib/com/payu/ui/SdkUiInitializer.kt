// Stand-in for the PayU CheckoutPro UI SDK's SdkUiInitializer (only what PanInputHandler reads).
package com.payu.ui

object SdkUiInitializer {
    class Config(val primaryColor: String?)
    class ApiLayer(val config: Config?)
    var apiLayer: ApiLayer? = null
}
