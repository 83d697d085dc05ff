/*
 * Hosts a quick sign-up form inside the base activity's detail container and connects it to its
 * view model in both directions. The Sign-up button gathers four trimmed field values and passes
 * them to onSignUpClick, and every UiState the view model publishes is drawn again by
 * handleUiState. The binding has to be inflated and attached before initClickListeners runs,
 * because the listeners read binding views.
 */
package com.ri.rechargeportal.b2cModule.presentation.loginAndSignUp.activity

import android.os.Bundle
import com.ri.rechargeportal.b2cModule.presentation.loginAndSignUp.viewmodel.QuickSignUpActivityViewModel
import com.ri.rechargeportal.databinding.ActivityQuickSignUpBinding
import com.ri.rechargeportal.presentation.base.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

// This activity allows the user to quickly sign up by entering details like name, state, email
class QuickSignUpActivity : BaseActivity() {
    private lateinit var binding: ActivityQuickSignUpBinding
    private val viewModel: QuickSignUpActivityViewModel by viewModel()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQuickSignUpBinding.inflate(layoutInflater)
        baseBinding.detailContainer.addView(binding.root)
        baseBinding.swipeToRefresh.isEnabled = false

        initClickListeners()
        // Observation starts after the listeners are wired. Each emission re-applies loading,
        // error dialog, route and all field errors together.
        viewModel.uiState.observe(this) { handleUiState(it) }
    }

    private fun handleUiState(uiState: QuickSignUpActivityViewModel.UiState) {
        handleLoading(uiState.loading)
        showErrorDialog(uiState.error)
        handleRoute(uiState.route)
        handleAllFieldErrors(uiState)
    }

    private fun handleRoute(route: QuickSignUpActivityViewModel.Route?) {
        when (route) {
            // A SignUp route is only acknowledged through onRouted, with no navigation done here.
            // This clears it so the same state is not acted on again. A null route means nothing
            // is pending.
            QuickSignUpActivityViewModel.Route.SignUp -> viewModel.onRouted()
            null -> {}
        }
    }

    private fun initClickListeners(){
        binding.btnSignup.setOnClickListener {
            // Trimming keeps surrounding whitespace away from the view model, so an entry of "
            // abc " is sent as "abc".
            val firstName = binding.etFirstName.text.toString().trim()
            val personName = binding.etPersonalName.text.toString().trim()
            val state = binding.etState.text.toString().trim()
            val email = binding.etEmail.text.toString().trim()
            viewModel.onSignUpClick(firstName, personName, state, email)
        }

        // Each edit field is paired with its own TextInputLayout for the base class helper.
        clearErrorOnTextChange(binding.etFirstName,binding.textInputLayoutFirstName)
        clearErrorOnTextChange(binding.etPersonalName,binding.textInputLayoutPersonalName)
        clearErrorOnTextChange(binding.etEmail,binding.textInputLayoutEmail)
    }

    /**
     * All four layouts are set on every state, so a field error that has turned null is passed on
     * as null too.
     */
    private fun handleAllFieldErrors(uiState: QuickSignUpActivityViewModel.UiState) {
        setTextInputError(binding.textInputLayoutFirstName, uiState.firstNameError)
        setTextInputError(binding.textInputLayoutPersonalName, uiState.personNameError)
        setTextInputError(binding.textInputLayoutState, uiState.stateError)
        setTextInputError(binding.textInputLayoutEmail, uiState.emailError)
    }

}
