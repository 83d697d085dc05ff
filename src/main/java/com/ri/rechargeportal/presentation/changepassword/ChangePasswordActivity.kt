/*
 * Shows the password change form inside the base layout and sends the three field values to
 * ChangePasswordViewModel on submit. Unlike the PIN screen, the observe callback does not check
 * which route arrives, so any route leaves the screen. It continues the forced flow if the stored
 * force-password status was YES at creation; otherwise it finishes.
 */
package com.ri.rechargeportal.presentation.changepassword

import android.os.Bundle
import com.ri.rechargeportal.databinding.ActivityChangePasswordBinding
import com.ri.rechargeportal.presentation.login.AuthFormActivity
import com.ri.rechargeportal.utils.Constants
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChangePasswordActivity : AuthFormActivity() {

    private val viewModel: ChangePasswordViewModel by viewModel()
    private lateinit var binding: ActivityChangePasswordBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangePasswordBinding.inflate(layoutInflater)
        baseBinding.detailContainer.addView(binding.root)
        // Read once when the screen is created; later changes to the stored value are not seen
        // here.
        val forced = Constants.YES == preferenceHelper.storedForcePasswordChangeStatus
        with(binding) {
            observe(viewModel, listOf(textInputLayoutCurrentPassword, textInputLayoutNewPassword, textInputLayoutConfirmPassword)) {
                if (forced) continueAfterForcedChange() else finish()
            }
            btnSubmit.setOnClickListener {
                viewModel.onSubmitClick(textInputLayoutCurrentPassword.value, textInputLayoutNewPassword.value, textInputLayoutConfirmPassword.value)
            }
        }
    }
}
