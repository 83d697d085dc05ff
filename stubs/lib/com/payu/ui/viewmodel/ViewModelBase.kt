// Stand-in for the PayU CheckoutPro UI SDK's ViewModelBase (the PAN LiveData PanInputHandler observes).
package com.payu.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

open class ViewModelBase : ViewModel() {
    val panEnabled = MutableLiveData(false)
    val panError = MutableLiveData<String?>()
    val panStrokeColor = MutableLiveData<Int>()
}
