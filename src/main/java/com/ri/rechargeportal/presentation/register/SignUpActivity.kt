/*
 * Sign-up form built on AuthFormActivity. It collects eight text fields, fills the state dropdown
 * from SignUpViewModel.states and sends the field values to onSignUpClick.
 */
package com.ri.rechargeportal.presentation.register

import android.os.Bundle
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.ri.rechargeportal.databinding.ActivitySignUpBinding
import com.ri.rechargeportal.presentation.login.AuthFormActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class SignUpActivity : AuthFormActivity() {

    private val viewModel: SignUpViewModel by viewModel()
    private lateinit var binding: ActivitySignUpBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySignUpBinding.inflate(layoutInflater)
        baseBinding.detailContainer.addView(binding.root)
        with(binding) {
            // This order must match the parameter order of onSignUpClick, because the values are
            // passed by index.
            val fields = listOf(
                textInputLayoutFirstName, textInputLayoutPersonName, textInputLayoutEmail, textInputLayoutPhone,
                textInputLayoutCity, textInputLayoutState, textInputLayoutAddress, textInputLayoutPinCode
            )
            // finish() is handed to observe from AuthFormActivity along with the field layouts.
            observe(viewModel, fields) { finish() }
            // The cast requires the state layout's edit text to be a MaterialAutoCompleteTextView.
            // Each emission replaces its choices.
            viewModel.states.observe(this@SignUpActivity) {
                (textInputLayoutState.editText as MaterialAutoCompleteTextView).setSimpleItems(it.toTypedArray())
            }
            btnSignUp.setOnClickListener {
                val values = fields.map { it.value }
                viewModel.onSignUpClick(values[0], values[1], values[2], values[3], values[4], values[5], values[6], values[7])
            }
        }
    }
}
