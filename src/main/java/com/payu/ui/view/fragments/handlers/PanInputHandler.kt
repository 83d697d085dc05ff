/*
 * Connects the PAN entry views to a PanInputViewModel: typing and focus changes update the view
 * model's PAN number, validity, error and stroke color, and observers push those values back into
 * the views. The view fields are null until the host assigns them, and each view update is skipped
 * while its view is null. observeViewModel must run with a LifecycleOwner context so that error,
 * stroke and enabled changes reach the views. Both listener callbacks do nothing when the view
 * model is absent or not a PanInputViewModel.
 */
package com.payu.ui.view.fragments.handlers

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.view.PanContainer
import com.payu.ui.view.fragments.PanTextListener
import com.payu.ui.viewmodel.PanInputViewModel
import com.payu.ui.viewmodel.ViewModelBase

class PanInputHandler(panViewModel: PanInputViewModel?): PanTextListener, View.OnFocusChangeListener  {

    /**
     * Held as the base type, so the PAN-specific callbacks cast it back and return early if the
     * cast fails.
     */
    val viewModel: ViewModelBase? = panViewModel

    var panInput: EditText? = null
    var panBorderInput: EditText? = null
    var panLabel: TextView? = null

    var container: PanContainer? = null

    var errorText: TextView? = null

    /**
     * Handles PAN-specific business-logic validation on focus change.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        (viewModel as? PanInputViewModel)?.let { vm ->
            vm.focusState.value = hasFocus

            // An empty PAN counts as invalid, so leaving an empty field shows the invalid-PAN
            // error.
            val panValid = vm.panNumber.isNotEmpty() && Utils.isValidPanNumber(vm.panNumber)
            vm.isPanValid = panValid

            // Gaining focus always clears the error; the error is only raised when focus leaves an
            // invalid PAN.
            if (hasFocus) {
                vm.panError.value = null
                vm.panStrokeColor.value = R.color.one_payu_colorPrimary
            } else if (panValid) {
                vm.panStrokeColor.value = R.color.payu_color_338f9dbd
            } else {
                vm.panError.value = vm.appContext.getString(R.string.payu_invalid_pan_number)
                vm.panStrokeColor.value = R.color.payu_color_de350b
            }
        }
    }

    fun observeViewModel(context: Context){

        // The context is cast to LifecycleOwner in each call, so a context that is not one throws
        // a ClassCastException.
        viewModel?.panEnabled?.observe(context as LifecycleOwner) {
            updateEnabledState(it)
        }

        viewModel?.panError?.observe(context as LifecycleOwner) {
            showError(it)
        }

        viewModel?.panStrokeColor?.observe(context as LifecycleOwner) {
            updateStroke(context, it)
        }
    }

    /**
     * Disables and dims the PAN input while the flag is set; restores full opacity otherwise.
     */
    private fun updateEnabledState(enabled: Boolean) {
        // The flag is inverted: true disables the field and dims it to half opacity.
        panInput?.isEnabled = !enabled
        if(enabled) {
            panBorderInput?.setBackgroundResource(R.drawable.payu_rounded_corner_image_for_edittext)
            panInput?.alpha = 0.5f
            panLabel?.alpha = 0.5f
        }else{
            panInput?.alpha = 1.0f
            panLabel?.alpha = 1.0f
        }
    }

    private fun showError(errorString: String?) {
        // Null is what onFocusChange posts on focus gain, and it hides the error line.
        if(errorString == null)
            errorText?.visibility = View.GONE
        else{
            errorText?.visibility = View.VISIBLE
            errorText?.text = errorString
        }
    }

    private fun updateStroke(context: Context, colorResId: Int){
        // While the field has focus the observed color is ignored in favour of the configured
        // primary color, falling back to the SDK default; an unassigned panInput counts as
        // unfocused.
        if(panInput?.hasFocus() ?: false){
            val primaryColor = SdkUiInitializer.apiLayer?.config?.primaryColor
            val defaultPrimaryColor = R.color.one_payu_colorPrimary
            ViewUtils.updateStrokeColor(
                    context,
                    panBorderInput,
                    primaryColor,
                    defaultPrimaryColor)
            return
        }
        ViewUtils.updateStrokeColor(context, panBorderInput, colorResId)
    }

    /**
     * Update the pan text input
     * @param text is the pan entered text
     */
    override fun onPanTextChanged(textLength: Int, text: String) {
        val vm = viewModel as? PanInputViewModel ?: return
        vm.panNumber = text
        // Uses the same rule as onFocusChange, but no error is posted here, so an invalid PAN
        // shows no message until focus leaves.
        vm.isPanValid = text.isNotEmpty() && Utils.isValidPanNumber(text)
        vm.notifyPanChanged(vm.panChangeLiveData)
    }
}
