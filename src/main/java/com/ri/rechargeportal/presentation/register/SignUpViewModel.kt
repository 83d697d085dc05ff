/*
 * Validates and submits the sign-up form through AuthApiService, and loads the state names for the
 * form's dropdown.
 */
package com.ri.rechargeportal.presentation.register

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ri.rechargeportal.R
import com.ri.rechargeportal.data.services.auth.AuthApiService
import com.ri.rechargeportal.presentation.extensions.isValidEmail
import com.ri.rechargeportal.presentation.login.AuthFormViewModel
import kotlinx.coroutines.launch

class SignUpViewModel(private val authApiService: AuthApiService) : AuthFormViewModel() {

    private val _states = MutableLiveData<List<String>>()
    val states: LiveData<List<String>> = _states

    /**
     * States load once at construction. An exception or missing data yields an empty list, so
     * states is always set once the request finishes.
     */
    init {
        viewModelScope.launch {
            _states.value = try {
                authApiService.getAllStates("").data?.map { it.stateName }
            } catch (e: Exception) {
                null
            } ?: emptyList()
        }
    }

    /**
     * Builds one nullable error per field, in the same order as SignUpActivity's field list, and
     * hands them with Route.Done and the request to submit. Mobile needs at least 10 characters,
     * and the pin code exactly 6, so 5 or 7 fail.
     */
    fun onSignUpClick(
        firstName: String, personName: String, email: String, mobile: String,
        city: String, state: String, address: String, pinCode: String
    ) = submit(
        listOf(
            if (firstName.isEmpty()) R.string.please_enter_first_name else null,
            if (personName.isEmpty()) R.string.please_enter_person_name else null,
            if (!email.isValidEmail()) R.string.please_enter_valid_email else null,
            if (mobile.isEmpty() || mobile.length < 10) R.string.please_enter_valid_mobile else null,
            if (city.isEmpty()) R.string.please_enter_city else null,
            if (state.isEmpty()) R.string.please_select_state else null,
            if (address.isEmpty()) R.string.please_enter_address else null,
            if (pinCode.length != 6) R.string.please_enter_valid_pincode else null
        ), Route.Done
    ) {
        // The response is reduced to a status and message pair for submit.
        authApiService.signup(firstName, personName, email, mobile, city, state, address, pinCode)
            .let { it.status to it.message }
    }
}
