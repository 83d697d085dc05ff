/*
 * Holds the adhar step's form state: the number, server image URLs and locally picked image paths,
 * seeded from the cached profile. Previous and image picks write into the cached ProfileDetails as
 * well as into adharCardDetailsUiState. Submit validates, caches the number and sends the whole
 * profile through UpdateProfileDetailsUseCase. Loading and error live in the separate uiState.
 * Routes are one-shot, and the activity must call onAdharCardRouted after acting on one.
 */
package com.ri.rechargeportal.presentation.profile.adhaardetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ri.rechargeportal.R
import com.ri.rechargeportal.domain.profile.model.ProfileDetails
import com.ri.rechargeportal.domain.profile.usecase.CacheProfileDetailsUseCase
import com.ri.rechargeportal.domain.profile.usecase.GetCachedProfileDetailsUseCase
import com.ri.rechargeportal.domain.profile.usecase.UpdateProfileDetailsUseCase
import java.io.File
import kotlinx.coroutines.launch

class AdharCardDetailsActivityViewModel(
    private val getCachedProfileDetailsUseCase: GetCachedProfileDetailsUseCase,
    private val cachedUserDetailsUseCase: CacheProfileDetailsUseCase,
    private val updateProfileDetailsUseCase: UpdateProfileDetailsUseCase
) : ViewModel() {

    private val _uiState = MutableLiveData(UiState())
    val uiState: LiveData<UiState> = _uiState

    /**
     * Built once at construction. With no cached profile, every field starts null.
     */
    private val _adharCardDetailsUiState = MutableLiveData(
        getCachedProfileDetailsUseCase.getCachedProfileDetails().let {
            AdharCardDetailsUiState(
                adharNumber = it?.adharNo,
                frontImageUrl = it?.adharImageFront,
                selectedFrontImagePath = it?.selectedAdharFrontImagePath,
                backImageUrl = it?.adharImageBack,
                selectedBackImagePath = it?.selectedAdharBackImagePath
            )
        }
    )
    val adharCardDetailsUiState: LiveData<AdharCardDetailsUiState> = _adharCardDetailsUiState

    fun onSubmitClick(adharNumber: String) {
        val state = _adharCardDetailsUiState.value ?: return
        // Only length is checked: 11 characters sets the error, while 12 or more pass.
        val adharNumberError = if (adharNumber.length < 12) R.string.profile_please_enter_adhar_number else null
        // An image counts as present if either the server URL or a picked path is non-empty.
        val frontImageError =
            if (state.frontImageUrl.isNullOrEmpty() && state.selectedFrontImagePath.isNullOrEmpty()) R.string.profile_please_select_adhar_front_image else null
        val backImageError =
            if (state.backImageUrl.isNullOrEmpty() && state.selectedBackImagePath.isNullOrEmpty()) R.string.profile_please_select_adhar_back_image else null
        // Errors are stored even when null, so a passing check clears messages from an earlier
        // attempt.
        _adharCardDetailsUiState.value = state.copy(
            adharNumber = adharNumber,
            adharNumberError = adharNumberError,
            frontImageError = frontImageError,
            backImageError = backImageError
        )
        if (adharNumberError != null || frontImageError != null || backImageError != null) return

        // With nothing cached, a default ProfileDetails is used. Unlike updateCache, this path
        // writes the cache in every case.
        val details = (getCachedProfileDetailsUseCase.getCachedProfileDetails() ?: ProfileDetails()).copy(adharNo = adharNumber)
        cachedUserDetailsUseCase.setCachedProfileDetails(details)
        viewModelScope.launch {
            _uiState.value = UiState(loading = true)
            try {
                val response = updateProfileDetailsUseCase.updateProfileDetails(details)
                // Only the exact status string Success counts. Any other status shows the server
                // message as an error and sets no route.
                if (response.status == "Success") {
                    _uiState.value = UiState()
                    // This reads the current value rather than the earlier state, so image picks
                    // made while the request ran are kept.
                    _adharCardDetailsUiState.value = _adharCardDetailsUiState.value?.copy(
                        route = AdharCardDetailsRoute.Submitted(response.message)
                    )
                } else {
                    _uiState.value = UiState(error = response.message)
                }
            } catch (e: Throwable) {
                // Any throwable ends loading and shows its message, which may be null.
                _uiState.value = UiState(error = e.message)
            }
        }
    }

    fun onAdharCardDetailsPreviousClick(adharNumber: String) {
        // The typed number is cached without validation, then the Previous route is set.
        updateCache { it.copy(adharNo = adharNumber) }
        _adharCardDetailsUiState.value = _adharCardDetailsUiState.value?.copy(
            adharNumber = adharNumber,
            route = AdharCardDetailsRoute.Previous
        )
    }

    /**
     * Does nothing when no profile is cached. In that case, picks and Previous change only the
     * screen state.
     */
    private fun updateCache(update: (ProfileDetails) -> ProfileDetails) {
        getCachedProfileDetailsUseCase.getCachedProfileDetails()?.let {
            cachedUserDetailsUseCase.setCachedProfileDetails(update(it))
        }
    }

    /**
     * Stores the file's absolute path in both the cache and the state and clears the front image
     * error. Nothing is uploaded at this point.
     */
    fun onFrontImageSelected(file: File, adharNumber: String) {
        val path = file.absolutePath
        updateCache { it.copy(selectedAdharFrontImagePath = path) }
        _adharCardDetailsUiState.value = _adharCardDetailsUiState.value?.copy(
            adharNumber = adharNumber, selectedFrontImagePath = path, frontImageError = null
        )
    }

    fun onBackImageSelected(file: File, adharNumber: String) {
        val path = file.absolutePath
        updateCache { it.copy(selectedAdharBackImagePath = path) }
        _adharCardDetailsUiState.value = _adharCardDetailsUiState.value?.copy(
            adharNumber = adharNumber, selectedBackImagePath = path, backImageError = null
        )
    }

    /**
     * Clears the route and all three errors together, so neither the navigation nor the error
     * toasts repeat on the next emission.
     */
    fun onAdharCardRouted() {
        _adharCardDetailsUiState.value = _adharCardDetailsUiState.value?.copy(
            adharNumberError = null,
            frontImageError = null,
            backImageError = null,
            route = null
        )
    }

    /**
     * Screen-wide status kept apart from the form, so loading and error changes do not re-trigger
     * form rendering.
     */
    data class UiState(val loading: Boolean = false, val error: String? = null)

    data class AdharCardDetailsUiState(
        val adharNumber: String? = null,
        val frontImageUrl: String? = null,
        val selectedFrontImagePath: String? = null,
        val backImageUrl: String? = null,
        val selectedBackImagePath: String? = null,
        val adharNumberError: Int? = null,
        val frontImageError: Int? = null,
        val backImageError: Int? = null,
        val route: AdharCardDetailsRoute? = null
    )

    /**
     * One-shot navigation requests. Submitted carries the server message to show in a toast.
     */
    sealed class AdharCardDetailsRoute {
        data class Submitted(val message: String?) : AdharCardDetailsRoute()
        data object Previous : AdharCardDetailsRoute()
    }
}
