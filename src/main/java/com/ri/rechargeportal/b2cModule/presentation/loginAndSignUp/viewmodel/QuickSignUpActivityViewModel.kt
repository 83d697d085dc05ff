/*
 * Holds the quick sign-up form's state in a single LiveData of UiState that the screen observes.
 * onSignUpClick checks the four inputs and stores a string resource id as each field's error.
 * allErrorTextChange clears those errors, and onRouted clears route. Every update copies the
 * current state, so fields that are not named keep their values.
 */
package com.ri.rechargeportal.b2cModule.presentation.loginAndSignUp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ri.rechargeportal.R
import com.ri.rechargeportal.presentation.extensions.isValidEmail

class QuickSignUpActivityViewModel : ViewModel() {
    sealed class Route {
        object SignUp : Route()
    }

    data class UiState(
        val loading: Boolean = false,
        var message: String? = null,
        val error: String? = null,
        val route: Route? = null,
        val firstNameError: Int? = null,
        val personNameError: Int? = null,
        val stateError: Int? = null,
        val emailError: Int? = null,
    )

    /**
     * Starts from a default UiState, so the value is not null at creation and the `?.copy` calls
     * below have a state to copy.
     */
    private val _uiState = MutableLiveData(UiState())
    val uiState: LiveData<UiState> = _uiState

    fun onSignUpClick(firstName: String, personName: String, state: String, email: String) {
        // Each error is recomputed on every click, so a field fixed since the last try loses its
        // error. First name, person name and state are required. Email is optional: an empty email
        // passes, and only a non-empty value that fails isValidEmail gets an error. For example,
        // ("", "A", "X", "a@") sets firstNameError and, if isValidEmail rejects "a@", emailError.
        _uiState.value = _uiState.value?.copy(
            firstNameError = if (firstName.isEmpty()) R.string.please_enter_first_name else null,
            personNameError = if (personName.isEmpty()) R.string.please_enter_person_name else null,
            stateError = if (state.isEmpty()) R.string.please_select_state else null,
            emailError = if (email.isNotEmpty() && !email.isValidEmail()) R.string.please_enter_valid_email else null
        )

        val currentState = _uiState.value
        if (currentState != null && currentState.firstNameError == null && currentState.personNameError == null && currentState.stateError == null && currentState.emailError == null) {
        }
    }

    /**
     * Clears only the four field errors and leaves loading, message, error and route as they were.
     */
    fun allErrorTextChange() {
        _uiState.value = _uiState.value?.copy(
            firstNameError = null,
            personNameError = null,
            stateError = null,
            emailError = null
        )
    }

    /**
     * Sets route back to null once navigation has been handled, so observers no longer see a
     * pending route.
     */
    fun onRouted() {
        _uiState.value = _uiState.value?.copy(route = null)
    }
}
