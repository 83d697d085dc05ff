/*
 * Backs a personal-details form with two LiveData streams: uiState carries loading and error text
 * for network loads, and personalDetailsUiState carries field values, per-field error resource ids
 * and a one-shot route. On creation it checks the cached states, banks and profile, fetches
 * whichever is missing, and copies the cached profile into the form. A Next click checks every
 * field and stores the errors in the form state. If all checks pass, it writes the values into the
 * cached profile and sets the Next route, which the screen then clears through onPersonalRouted.
 */
package com.ri.rechargeportal.presentation.profile.personaldetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ri.rechargeportal.R
import com.ri.rechargeportal.domain.profile.usecase.CacheProfileDetailsUseCase
import com.ri.rechargeportal.domain.profile.usecase.GetBankUseCase
import com.ri.rechargeportal.domain.profile.usecase.GetCachedBanksUseCase
import com.ri.rechargeportal.domain.profile.usecase.GetCachedProfileDetailsUseCase
import com.ri.rechargeportal.domain.profile.usecase.GetCachedStatesUseCase
import com.ri.rechargeportal.domain.profile.usecase.GetProfileDetailsUseCase
import com.ri.rechargeportal.domain.profile.usecase.GetStatesUseCase
import com.ri.rechargeportal.presentation.extensions.isValidEmail
import java.io.File
import kotlinx.coroutines.launch

class PersonalDetailsActivityViewModel(
    private val getStatesUseCase: GetStatesUseCase,
    private val getBankUseCase: GetBankUseCase,
    private val getCachedStatesUseCase: GetCachedStatesUseCase,
    private val getCachedBanksUseCase: GetCachedBanksUseCase,
    private val getCachedProfileDetailsUseCase: GetCachedProfileDetailsUseCase,
    private val cachedUserDetailsUseCase: CacheProfileDetailsUseCase,
    private val getProfileDetailsUseCase: GetProfileDetailsUseCase
) : ViewModel() {

    /**
     * A single loading flag is shared by all three background loads, and each load clears it when
     * its own result arrives, whatever the others are doing.
     */
    private val _uiState = MutableLiveData(UiState())
    val uiState: LiveData<UiState> get() = _uiState

    private val _personalDetailsUiState = MutableLiveData(PersonalDetailsUiState())
    val personalDetailsUiState: LiveData<PersonalDetailsUiState> get() = _personalDetailsUiState

    init {
        // getStates, getBanks and getProfileDetails each launch their own coroutine, so this block
        // starts them but does not wait for them to finish.
        viewModelScope.launch {
            try {
                val states = getCachedStatesUseCase.getStates()
                // Both null and an empty list count as missing, so an empty cache triggers a
                // remote fetch.
                if (states.isNullOrEmpty()) {
                    getStates()
                }
                val banks = getCachedBanksUseCase.getCachedBanks()
                if (banks.isNullOrEmpty()) {
                    getBanks()
                }
                val profileDetails = getCachedProfileDetailsUseCase.getCachedProfileDetails()
                if (profileDetails == null) {
                    getProfileDetails()
                }
                // The cache is read again because the fetch may have stored a profile by now. If
                // the fetch has not finished, this can still be null, and the success branch of
                // getProfileDetails then fills the form itself.
                val finalProfileDetails = getCachedProfileDetailsUseCase.getCachedProfileDetails()

                _personalDetailsUiState.value = _personalDetailsUiState.value?.copy(
                    profileImageUrl = finalProfileDetails?.profileImage,
                    personalName = finalProfileDetails?.personName,
                    email = finalProfileDetails?.email,
                    mobileNumber = finalProfileDetails?.mobile,
                    whatsAppNumber = finalProfileDetails?.whatsappNo,
                    birthDate = finalProfileDetails?.dob,
                    selectedProfileImagePath = finalProfileDetails?.selectedProfileImagePath
                )
            } catch (e: Throwable) {
                // Any failure here skips the rest of the block, leaves the form at its defaults
                // and sets no error on uiState.
                e.message
            }
        }
    }

    /**
     * Only the status and message of the result are read. The states themselves are not kept in
     * this class.
     */
    private fun getStates() {
        viewModelScope.launch {
            try {
                _uiState.value = _uiState.value?.copy(loading = true)
                val states = getStatesUseCase.getStates()
                // The status must be exactly "Success" or "Error". Any other value matches neither
                // branch, so loading stays true.
                when (states.status) {
                    "Success" -> {
                        _uiState.value = _uiState.value?.copy(loading = false, error = null)
                    }
                    "Error" -> {
                        _uiState.value = _uiState.value?.copy(loading = false, error = states.message)
                    }
                }
            } catch (e: Throwable) {
                _uiState.value = _uiState.value?.copy(loading = false, error = e.message)
            }
        }
    }

    private fun getProfileDetails() {
        viewModelScope.launch {
            try {
                _uiState.value = _uiState.value?.copy(loading = true)
                val profileDetails = getProfileDetailsUseCase.getProfileDetails()
                when (profileDetails.status) {
                    "Success" -> {
                        // The fetched user is written to the cache first and then read back, so
                        // the form shows whatever the cache holds, including a locally selected
                        // image path.
                        cachedUserDetailsUseCase.setCachedProfileDetails(profileDetails.user)
                        _uiState.value = _uiState.value?.copy(loading = false, error = null)

                        val cachedProfile =
                            getCachedProfileDetailsUseCase.getCachedProfileDetails()
                        _personalDetailsUiState.value =
                            _personalDetailsUiState.value?.copy(
                                profileImageUrl = cachedProfile?.profileImage,
                                personalName = cachedProfile?.personName,
                                email = cachedProfile?.email,
                                mobileNumber = cachedProfile?.mobile,
                                whatsAppNumber = cachedProfile?.whatsappNo,
                                birthDate = cachedProfile?.dob,
                                selectedProfileImagePath = cachedProfile?.selectedProfileImagePath
                            )
                    }

                    "Error" -> {
                        _uiState.value =
                            _uiState.value?.copy(loading = false, error = profileDetails.message)
                    }
                }
            } catch (e: Throwable) {
                _uiState.value = _uiState.value?.copy(loading = false, error = e.message)
            }
        }
    }

    /**
     * Works like getStates: the bank list is not kept, and only its status drives uiState.
     */
    private fun getBanks() {
        viewModelScope.launch {
            try {
                _uiState.value = _uiState.value?.copy(loading = true)
                val banks = getBankUseCase.getBanks()
                when (banks.status) {
                    "Success" -> {
                        _uiState.value = _uiState.value?.copy(loading = false, error = null)
                    }

                    "Error" -> {
                        _uiState.value =
                            _uiState.value?.copy(loading = false, error = banks.message)
                    }
                }
            } catch (e: Throwable) {
                _uiState.value = _uiState.value?.copy(loading = false, error = e.message)
            }
        }
    }

    /**
     * Validates the values passed in rather than the stored state. The stored state only supplies
     * the profile image fields.
     */
    fun onPersonalDetailsNextClick(
        personalName: String,
        email: String,
        mobileNumber: String,
        whatsAppNumber: String,
        birthDate: String
    ) {
        // An image passes if either a remote URL or a locally picked path exists, so a profile
        // that already has an image needs no new pick.
        val profileImageError =
            if (_personalDetailsUiState.value?.profileImageUrl.isNullOrEmpty() && _personalDetailsUiState.value?.selectedProfileImagePath.isNullOrEmpty()) R.string.please_select_profile_image else null
        val personalNameError =
            if (personalName.isEmpty()) R.string.please_enter_person_name else null
        val emailError =
            if (email.isEmpty() || !email.isValidEmail()) R.string.please_enter_valid_email else null
        // This checks length only: "98765" (5 characters) fails, while any string of 10 or more
        // characters passes, with no upper limit or digit check. The WhatsApp field uses the same
        // rule and the same message.
        val mobileNumberError =
            if (mobileNumber.isEmpty() || mobileNumber.length < 10) R.string.please_enter_valid_mobile else null
        val whatsAppNumberError =
            if (whatsAppNumber.isEmpty() || whatsAppNumber.length < 10) R.string.please_enter_valid_mobile else null
        val birthDateError =
            if (birthDate.isEmpty()) R.string.please_select_birth_date else null

        // The typed values are stored even when checks fail, so the form keeps what the user
        // entered next to the error markers.
        _personalDetailsUiState.value = _personalDetailsUiState.value?.copy(
            profileImageUrl = _personalDetailsUiState.value?.profileImageUrl,
            personalName = personalName,
            email = email,
            mobileNumber = mobileNumber,
            whatsAppNumber = whatsAppNumber,
            birthDate = birthDate,
            selectedProfileImagePath = _personalDetailsUiState.value?.selectedProfileImagePath,
            profileImageError = profileImageError,
            personalNameError = personalNameError,
            emailError = emailError,
            mobileNumberError = mobileNumberError,
            whatsAppNumberError = whatsAppNumberError,
            birthDateError = birthDateError
        )
        // Navigation happens only when all six error fields are null.
        if (profileImageError == null && personalNameError == null && emailError == null && mobileNumberError == null && whatsAppNumberError == null && birthDateError == null) {
            viewModelScope.launch {
                // If nothing is cached, nothing is saved, but the route below is still set.
                val cachedProfileDetails = getCachedProfileDetailsUseCase.getCachedProfileDetails()
                // The profile image path is not part of this copy, so the selectedProfileImagePath
                // already in the cache stays as it is.
                cachedProfileDetails?.let { profileDetails ->
                    val finalProfileDetails = profileDetails.copy(
                        profileImage = _personalDetailsUiState.value?.profileImageUrl,
                        personName = personalName,
                        email = email,
                        mobile = mobileNumber,
                        whatsappNo = whatsAppNumber,
                        dob = birthDate
                    )
                    cachedUserDetailsUseCase.setCachedProfileDetails(finalProfileDetails)
                }
            }
            // This runs right after the save coroutine is launched, not after it finishes, so the
            // screen may move on before the cache write completes.
            _personalDetailsUiState.value =
                _personalDetailsUiState.value?.copy(route = PersonalDetailsRoute.Next)
        }
    }

    /**
     * Takes the current field values so that the state copy below does not lose text the user has
     * typed but not yet submitted.
     */
    fun onProfileImageSelected(file: File, personalName: String, email: String, mobileNumber: String, whatsAppNumber: String, birthDate: String) {
        val path = file.absolutePath

        // Runs outside any coroutine, on the caller's thread. When no profile is cached, only the
        // form state gets the new path.
        val cached = getCachedProfileDetailsUseCase.getCachedProfileDetails()
        cached?.let { profile ->
            val updated = profile.copy(selectedProfileImagePath = path)
            cachedUserDetailsUseCase.setCachedProfileDetails(updated)
        }
        // profileImageError is left unchanged here. onProfileImageErrorUpdate is what clears it.
        _personalDetailsUiState.value = _personalDetailsUiState.value?.copy(
            personalName = personalName,
            email = email,
            mobileNumber = mobileNumber,
            whatsAppNumber = whatsAppNumber,
            birthDate = birthDate,
            selectedProfileImagePath = path
        )
    }

    /**
     * This method and each ErrorStateChange method below clear exactly one error field and leave
     * every value and every other error unchanged.
     */
    fun onProfileImageErrorUpdate() {
        _personalDetailsUiState.value =
            _personalDetailsUiState.value?.copy(profileImageError = null)
    }

    fun onPersonalNameErrorStateChange() {
        _personalDetailsUiState.value =
            _personalDetailsUiState.value?.copy(personalNameError = null)
    }

    fun onEmailErrorStateChange() {
        _personalDetailsUiState.value = _personalDetailsUiState.value?.copy(emailError = null)
    }

    fun onMobileNumberErrorStateChange() {
        _personalDetailsUiState.value =
            _personalDetailsUiState.value?.copy(mobileNumberError = null)
    }

    fun onWhatsAppNumberErrorStateChange() {
        _personalDetailsUiState.value =
            _personalDetailsUiState.value?.copy(whatsAppNumberError = null)
    }

    fun onBirthDateErrorStateChange() {
        _personalDetailsUiState.value =
            _personalDetailsUiState.value?.copy(birthDateError = null)
    }

    /**
     * The route acts as a one-shot event. If it is not reset after handling, a later observation
     * of the same state would deliver Next again.
     */
    fun onPersonalRouted() {
        _personalDetailsUiState.value = _personalDetailsUiState.value?.copy(route = null)
    }

    /**
     * Loading and error state for the background loads of states, banks and profile.
     */
    data class UiState(
        val loading: Boolean = false,
        val status: String? = null,
        val error: String? = null
    )

    /**
     * Holds the form values plus one error per field. Each error is a string resource id, and null
     * means that field passed its check.
     */
    data class PersonalDetailsUiState(
        var profileImageUrl: String? = null,
        var personalName: String? = null,
        var email: String? = null,
        var mobileNumber: String? = null,
        var whatsAppNumber: String? = null,
        var birthDate: String? = null,
        var selectedProfileImagePath: String? = null,
        val profileImageError: Int? = null,
        val personalNameError: Int? = null,
        val emailError: Int? = null,
        val mobileNumberError: Int? = null,
        val whatsAppNumberError: Int? = null,
        val birthDateError: Int? = null,
        val route: PersonalDetailsRoute? = null
    )

    /**
     * Next is the only destination this form produces.
     */
    sealed class PersonalDetailsRoute {
        data object Next : PersonalDetailsRoute()
    }
}
