/*
 * Backs a PAN card details form. On creation it loads the user's profile from a cache, or from the
 * server when the cache is empty. It exposes that data through two LiveData streams, checks the
 * form when the user presses Next, and writes edits back into the cached profile. UiState carries
 * the loading flag and error text of the server fetch. PanCardDetailsUiState carries field text,
 * string-resource error ids and a one-shot route that the view observes, acts on, then clears with
 * onPanCardRouted.
 */
package com.ri.rechargeportal.presentation.profile.pandetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ri.rechargeportal.R
import com.ri.rechargeportal.domain.profile.usecase.CacheProfileDetailsUseCase
import com.ri.rechargeportal.domain.profile.usecase.GetCachedProfileDetailsUseCase
import com.ri.rechargeportal.domain.profile.usecase.GetProfileDetailsUseCase

import java.io.File

import kotlinx.coroutines.launch

/**
 * The three use cases split the work: one reads the cached profile, one writes it, and one fetches
 * it from the server.
 */
class PanCardDetailsActivityViewModel(
    private val getCachedProfileDetailsUseCase: GetCachedProfileDetailsUseCase,
    private val cachedUserDetailsUseCase: CacheProfileDetailsUseCase,
    private val getProfileDetailsUseCase: GetProfileDetailsUseCase
) : ViewModel()
{

    /**
     * The mutable stream stays private so that only this class can emit; the view sees the
     * read-only LiveData below.
     */
    private val _uiState = MutableLiveData(UiState())
    val uiState: LiveData<UiState> = _uiState

    /**
     * Every update copies the current value, so fields not named in a copy keep their previous
     * values.
     */
    private val _panCardDetailsUiState = MutableLiveData(PanCardDetailsUiState())
    val panCardDetailsUiState: LiveData<PanCardDetailsUiState> = _panCardDetailsUiState

     init {
        // This runs once per ViewModel instance, so the profile is loaded when the ViewModel is
        // created, not on every configuration change.
        viewModelScope.launch {
            try {
                // Fetch the profile from the server when nothing is cached yet
                val data = if( getCachedProfileDetailsUseCase.getCachedProfileDetails() == null) {
                    // This starts its own coroutine and returns at once; on success it fills the
                    // form state itself.
                    getProfileDetails()
                    getCachedProfileDetailsUseCase.getCachedProfileDetails()
                }else getCachedProfileDetailsUseCase.getCachedProfileDetails()
                // Profile fields map one to one, with panNo going to panNumber and panImage going
                // to panImageUrl; a null profile leaves every field null.
                _panCardDetailsUiState.value = _panCardDetailsUiState.value?.copy(
                    firstName = data?.firstName,
                    middleName = data?.middleName,
                    lastName = data?.lastName,
                    panNumber = data?.panNo,
                    panImageUrl = data?.panImage,
                    selectedPanImagePath = data?.selectedPanImagePath
                )
            }catch (e: Throwable){
                e.message
            }
        }
    }

    /**
     * Shows loading, asks the server for the profile, then either caches it and fills the form
     * ("Success") or stores the server's message as the error ("Error").
     */
    private fun getProfileDetails(){
        viewModelScope.launch{
            try {
                _uiState.value = _uiState.value?.copy(loading = true)
                val result = getProfileDetailsUseCase.getProfileDetails()
                when (result.status) {
                    "Success" -> {
                        // The cache is written before the read on the next lines, so the form
                        // shows the stored copy of the new profile.
                        cachedUserDetailsUseCase.setCachedProfileDetails(result.user)
                        _uiState.value = _uiState.value?.copy(loading = false, error = null)
                        val data = getCachedProfileDetailsUseCase.getCachedProfileDetails()
                        _panCardDetailsUiState.value = _panCardDetailsUiState.value?.copy(
                            firstName = data?.firstName,
                            middleName = data?.middleName,
                            lastName = data?.lastName,
                            panNumber = data?.panNo,
                            panImageUrl = data?.panImage,
                            selectedPanImagePath = data?.selectedPanImagePath
                        )
                    }
                    "Error" -> _uiState.value = _uiState.value?.copy(loading = false, error = result.message)
                }
            }catch (e: Throwable){
                // Any thrown exception ends loading and surfaces its message as the error text.
                _uiState.value = _uiState.value?.copy(loading = false, error = e.message)
            }
        }
    }


    fun onPanCardDetailsNextClick(
        firstName: String,
        middleName: String,
        lastName: String,
        panNumber: String
    ) {
        handlePanCardDetailsValidation(
            firstName = firstName,
            middleName = middleName,
            lastName = lastName,
            panNumber = panNumber
        )
    }

    /**
     * Builds one error per field, stores the input and errors together, and sets the Next route
     * and saves to the cache only when every error is null.
     */
    private fun handlePanCardDetailsValidation(
        firstName: String,
        middleName: String,
        lastName: String,
        panNumber: String
    ) {
        // Only empty text fails these checks, so a value of a single space passes.
        val firstNameError = if (firstName.isEmpty()) R.string.please_enter_first_name else null
        val middleNameError = if (middleName.isEmpty()) R.string.Please_enter_middle_name else null
        val lastNameError = if (lastName.isEmpty()) R.string.Please_enter_last_name else null
        // For example, "ABCDE1234" (9 characters) fails, while any value of 10 or more characters
        // passes.
        val panNumberError =
            if (panNumber.isEmpty() || panNumber.length < 10) R.string.Please_enter_pan_number else null
        // Either an uploaded image URL or a locally selected image satisfies the requirement
        val panImageError =
            if (!_panCardDetailsUiState.value?.panImageUrl.isNullOrEmpty() || !_panCardDetailsUiState.value?.selectedPanImagePath.isNullOrEmpty()) null
            else R.string.Please_select_pan_image

        // The typed text is stored with the errors so the view shows each error next to the input
        // that caused it.
        _panCardDetailsUiState.value = _panCardDetailsUiState.value?.copy(
            firstName = firstName,
            middleName = middleName,
            lastName = lastName,
            panNumber = panNumber,
            panImageUrl = _panCardDetailsUiState.value?.panImageUrl,
            selectedPanImagePath = _panCardDetailsUiState.value?.selectedPanImagePath,
            firstNameError = firstNameError,
            middleNameError = middleNameError,
            lastNameError = lastNameError,
            panNumberError = panNumberError,
            panImageError = panImageError
        )
        // On any error, control stops here and no route is emitted.
        if (firstNameError != null || middleNameError != null || lastNameError != null || panNumberError != null || panImageError != null){
            return
        }else{
            // When nothing is cached, nothing is saved, but the route still becomes Next.
            val data = getCachedProfileDetailsUseCase.getCachedProfileDetails()
            if (data!=null){
                // The saved panImage is the uploaded URL; the local path was already cached by
                // onPanImageSelected.
                val updatedDetail = data.copy(
                    firstName = firstName,
                    middleName = middleName,
                    lastName = lastName,
                    panNo = panNumber,
                    panImage = _panCardDetailsUiState.value?.panImageUrl
                )
                if (updatedDetail!=null){
                    cachedUserDetailsUseCase.setCachedProfileDetails(updatedDetail)
                }
            }
        }
        _panCardDetailsUiState.value = _panCardDetailsUiState.value?.copy(
            route = PanCardDetailsRoute.Next
        )
    }

    /**
     * Saves the current input without checking it, so partial entries survive going back, then
     * emits the Previous route.
     */
    fun onPanCardDetailsPreviousClick(firstName: String, middleName: String, lastName: String, panNumber: String){
        val data = getCachedProfileDetailsUseCase.getCachedProfileDetails()
        if (data!=null){
            val updatedDetail = data.copy(
                firstName = firstName,
                middleName = middleName,
                lastName = lastName,
                panNo = panNumber,
                panImage = _panCardDetailsUiState.value?.panImageUrl
            )
            if (updatedDetail!=null){
                cachedUserDetailsUseCase.setCachedProfileDetails(updatedDetail)
            }
        }
        _panCardDetailsUiState.value = _panCardDetailsUiState.value?.copy(
            firstName = firstName,
            middleName = middleName,
            lastName = lastName,
            panNumber = panNumber,
            panImageUrl = _panCardDetailsUiState.value?.panImageUrl,
            selectedPanImagePath = _panCardDetailsUiState.value?.selectedPanImagePath,
            route = PanCardDetailsRoute.Previous
        )
    }

    /**
     * Stores the file's absolute path in both the cache and the state. The current field text is
     * passed in so the copy keeps what the user typed.
     */
    fun onPanImageSelected(file: File, firstName: String, middleName: String, lastName: String, panNumber: String) {
        val path = file.absolutePath
        val data = getCachedProfileDetailsUseCase.getCachedProfileDetails()
        if (data!=null){
            val updatedDetail = data.copy(
                selectedPanImagePath  = path
            )
            if (updatedDetail!=null){
                cachedUserDetailsUseCase.setCachedProfileDetails(updatedDetail)
            }
        }
        _panCardDetailsUiState.value = _panCardDetailsUiState.value?.copy(
            firstName = firstName,
            middleName = middleName,
            lastName = lastName,
            panNumber = panNumber,
            selectedPanImagePath = path
        )
    }

    /**
     * Clears only the image error, and leaves the selected path and the other errors unchanged.
     */
    fun onPanCardImageErrorUpdate(){
        _panCardDetailsUiState.value = _panCardDetailsUiState.value?.copy(
            panImageError = null
        )
    }

    /**
     * Like its siblings below, this clears one field's error id, for example when the user edits
     * that field.
     */
    fun onFirstNameErrorStateChange(){
        _panCardDetailsUiState.value = _panCardDetailsUiState.value?.copy(
            firstNameError = null
        )
    }

    fun onMiddleNameErrorStateChange(){
        _panCardDetailsUiState.value = _panCardDetailsUiState.value?.copy(
            middleNameError = null
        )
    }

    fun onLastNameErrorStateChange(){
        _panCardDetailsUiState.value = _panCardDetailsUiState.value?.copy(
            lastNameError = null
        )
    }

    fun onPanNumberErrorStateChange(){
        _panCardDetailsUiState.value = _panCardDetailsUiState.value?.copy(
            panNumberError = null
        )
    }

    /**
     * The view calls this after navigating so that re-observing the state does not navigate a
     * second time.
     */
    fun onPanCardRouted(){
        _panCardDetailsUiState.value = _panCardDetailsUiState.value?.copy(
            route = null
        )
    }

    /**
     * The two places the form can lead to after a button press.
     */
    sealed class PanCardDetailsRoute{
        data object Next: PanCardDetailsRoute()
        data object Previous: PanCardDetailsRoute()
    }

    /**
     * Holds the state of the server fetch only; form field errors live in PanCardDetailsUiState.
     */
    data class UiState(val loading:Boolean = false, val status: String? = null , val error:String? = null) {}

    /**
     * Text fields hold raw input, while each error is a string resource id, or null when the field
     * passes.
     */
    data class PanCardDetailsUiState(
        var firstName: String? = null,
        var middleName: String? = null,
        var lastName: String? = null,
        var panNumber: String? = null,
        var panImageUrl: String? = null,
        var selectedPanImagePath: String? = null,
        val firstNameError: Int? = null,
        val middleNameError: Int? = null,
        val lastNameError: Int? = null,
        val panNumberError: Int? = null,
        val panImageError: Int? = null,
        val route:  PanCardDetailsRoute? = null
    ) {}
}
