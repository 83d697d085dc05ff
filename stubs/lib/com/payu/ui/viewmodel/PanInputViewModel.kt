// Stand-in for the PayU CheckoutPro UI SDK's PanInputViewModel (members PanInputHandler uses).
package com.payu.ui.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData

class PanInputViewModel(val appContext: Context) : ViewModelBase() {
    val focusState = MutableLiveData<Boolean>()
    val panChangeLiveData = MutableLiveData<String>()
    var panNumber = ""
    var isPanValid = false

    fun notifyPanChanged(liveData: MutableLiveData<String>) {
        liveData.value = panNumber
    }
}
