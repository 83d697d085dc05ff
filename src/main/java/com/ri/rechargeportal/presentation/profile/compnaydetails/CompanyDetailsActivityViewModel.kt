/*
 * Keeps the company step's form state, seeded once from the cached profile, and mirrors accepted
 * edits into the cached ProfileDetails. Next checks name, address and shop image, and only when
 * all pass does it cache the texts and set the Next route. Previous caches without checks. Image
 * picks store absolute file paths in both the cache and the state. Nothing is sent to a server
 * here, and routes are one-shot until onCompanyRouted clears them.
 */
package com.ri.rechargeportal.presentation.profile.compnaydetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ri.rechargeportal.R
import com.ri.rechargeportal.domain.profile.model.ProfileDetails
import com.ri.rechargeportal.domain.profile.usecase.CacheProfileDetailsUseCase
import com.ri.rechargeportal.domain.profile.usecase.GetCachedProfileDetailsUseCase
import java.io.File

class CompanyDetailsActivityViewModel(
    private val getCachedProfileDetailsUseCase: GetCachedProfileDetailsUseCase,
    private val cachedUserDetailsUseCase: CacheProfileDetailsUseCase
) : ViewModel() {

    /**
     * With no cached profile, every field starts null.
     */
    private val _companyDetailsUiState = MutableLiveData(
        getCachedProfileDetailsUseCase.getCachedProfileDetails().let {
            CompanyDetailsUiState(
                firmName = it?.firmName,
                firmAddress = it?.firmAddress,
                gstNumber = it?.gstNo,
                gstImageUrl = it?.gstImage,
                selectedGstImagePath = it?.selectedGstImagePath,
                shopImageUrl = it?.shopImage,
                selectedShopImagePath = it?.selectedShopImagePath
            )
        }
    )
    val companyDetailsUiState: LiveData<CompanyDetailsUiState> = _companyDetailsUiState

    fun onCompanyDetailsNextClick(firmName: String, firmAddress: String, gstNumber: String) {
        val state = _companyDetailsUiState.value ?: return
        // Callers trim before passing, so input made only of spaces arrives empty and fails.
        val firmNameError = if (firmName.isEmpty()) R.string.profile_please_enter_firm_name else null
        val firmAddressError = if (firmAddress.isEmpty()) R.string.profile_please_enter_firm_address else null
        // Either a server URL or a picked path satisfies the shop image. Neither the GST number
        // nor the GST image is required.
        val shopImageError =
            if (state.shopImageUrl.isNullOrEmpty() && state.selectedShopImagePath.isNullOrEmpty()) R.string.profile_please_select_shop_image else null
        val valid = firmNameError == null && firmAddressError == null && shopImageError == null
        // The cache is written only when valid, so rejected input lives only in the screen state.
        if (valid) updateCache { it.copy(firmName = firmName, firmAddress = firmAddress, gstNo = gstNumber) }
        // Texts are written back even when invalid, so the activity's setText keeps what was
        // typed. Null errors clear earlier messages.
        _companyDetailsUiState.value = state.copy(
            firmName = firmName,
            firmAddress = firmAddress,
            gstNumber = gstNumber,
            firmNameError = firmNameError,
            firmAddressError = firmAddressError,
            shopImageError = shopImageError,
            route = if (valid) CompanyDetailsRoute.Next else null
        )
    }

    /**
     * Unlike Next, this caches the texts without validation before going back.
     */
    fun onCompanyDetailsPreviousClick(firmName: String, firmAddress: String, gstNumber: String) {
        updateCache { it.copy(firmName = firmName, firmAddress = firmAddress, gstNo = gstNumber) }
        _companyDetailsUiState.value = _companyDetailsUiState.value?.copy(
            firmName = firmName,
            firmAddress = firmAddress,
            gstNumber = gstNumber,
            route = CompanyDetailsRoute.Previous
        )
    }

    /**
     * Skipped entirely when no profile is cached, so edits then reach only the screen state.
     */
    private fun updateCache(update: (ProfileDetails) -> ProfileDetails) {
        getCachedProfileDetailsUseCase.getCachedProfileDetails()?.let {
            cachedUserDetailsUseCase.setCachedProfileDetails(update(it))
        }
    }

    /**
     * Clears no error, since the GST image never has one.
     */
    fun onGstImageSelected(file: File, firmName: String, firmAddress: String, gstNumber: String) {
        val path = file.absolutePath
        updateCache { it.copy(selectedGstImagePath = path) }
        _companyDetailsUiState.value = _companyDetailsUiState.value?.copy(
            firmName = firmName, firmAddress = firmAddress, gstNumber = gstNumber, selectedGstImagePath = path
        )
    }

    /**
     * Clearing shopImageError here means a later re-emission does not toast a stale error.
     */
    fun onShopImageSelected(file: File, firmName: String, firmAddress: String, gstNumber: String) {
        val path = file.absolutePath
        updateCache { it.copy(selectedShopImagePath = path) }
        _companyDetailsUiState.value = _companyDetailsUiState.value?.copy(
            firmName = firmName, firmAddress = firmAddress, gstNumber = gstNumber, selectedShopImagePath = path, shopImageError = null
        )
    }

    /**
     * Resets the route and errors so the next emission only redraws the form.
     */
    fun onCompanyRouted() {
        _companyDetailsUiState.value = _companyDetailsUiState.value?.copy(
            firmNameError = null,
            firmAddressError = null,
            shopImageError = null,
            route = null
        )
    }

    data class CompanyDetailsUiState(
        val firmName: String? = null,
        val firmAddress: String? = null,
        val gstNumber: String? = null,
        val gstImageUrl: String? = null,
        val selectedGstImagePath: String? = null,
        val shopImageUrl: String? = null,
        val selectedShopImagePath: String? = null,
        val firmNameError: Int? = null,
        val firmAddressError: Int? = null,
        val shopImageError: Int? = null,
        val route: CompanyDetailsRoute? = null
    )

    sealed class CompanyDetailsRoute {
        data object Next : CompanyDetailsRoute()
        data object Previous : CompanyDetailsRoute()
    }
}
