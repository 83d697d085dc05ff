/*
 * Shows the transaction PIN change form inside the base layout. On submit it passes the three
 * field values to ChangeTPinViewModel, and a second button asks it to generate a new PIN. observe,
 * from AuthFormActivity, links the view model to the three input layouts and calls back with a
 * route. Only Route.Done leaves the screen. If the stored force-PIN status was YES at creation,
 * the forced flow continues; otherwise the screen finishes.
 */
package com.ri.rechargeportal.presentation.changeTpin

import android.os.Bundle
import com.ri.rechargeportal.databinding.ActivityChangeTPinBinding
import com.ri.rechargeportal.presentation.login.AuthFormActivity
import com.ri.rechargeportal.presentation.login.AuthFormViewModel.Route
import com.ri.rechargeportal.utils.Constants
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChangeTPinActivity : AuthFormActivity() {

    private val viewModel: ChangeTPinViewModel by viewModel()
    private lateinit var binding: ActivityChangeTPinBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangeTPinBinding.inflate(layoutInflater)
        baseBinding.detailContainer.addView(binding.root)
        // Read once at creation, so a later change to the stored status does not affect this
        // screen.
        val forced = Constants.YES == preferenceHelper.storedForcePinChangeStatus
        with(binding) {
            observe(viewModel, listOf(textInputLayoutCurrentPin, textInputLayoutNewPin, textInputLayoutConfirmPin)) {
                // Route.Sent, emitted after PIN generation, keeps the screen open.
                if (it == Route.Done) if (forced) continueAfterForcedChange() else finish()
            }
            btnSubmit.setOnClickListener {
                viewModel.onSubmitClick(textInputLayoutCurrentPin.value, textInputLayoutNewPin.value, textInputLayoutConfirmPin.value)
            }
            btnGeneratePin.setOnClickListener { viewModel.onGeneratePinClick() }
        }
    }
}
