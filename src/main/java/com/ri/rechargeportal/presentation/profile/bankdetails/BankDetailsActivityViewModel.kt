/*
 * Drives a bank-details form step. On creation it makes sure the bank list and profile details are
 * cached, fetching them if absent, and then fills the form state from the cached profile. It
 * exposes two LiveData streams. uiState carries loading and fetch errors. bankDetailsUiState
 * carries field values, per-field error string resource ids and a one-shot navigation route. Each
 * user action passes the current field text back in, so the state is rewritten from what the
 * screen holds. Bank selection, image pick, Next and Previous also write into the cached profile,
 * and onBankRouted clears the route once it has been handled.
 */
package com.ri.rechargeportal.presentation.profile.bankdetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ri.rechargeportal.R
import com.ri.rechargeportal.domain.profile.model.BankItem
import com.ri.rechargeportal.domain.profile.usecase.CacheProfileDetailsUseCase
import com.ri.rechargeportal.domain.profile.usecase.GetBankUseCase
import com.ri.rechargeportal.domain.profile.usecase.GetCachedBanksUseCase
import com.ri.rechargeportal.domain.profile.usecase.GetCachedProfileDetailsUseCase
import com.ri.rechargeportal.domain.profile.usecase.GetProfileDetailsUseCase
import java.io.File
import kotlinx.coroutines.launch

/**
 * The profile cache is read through getCachedProfileDetailsUseCase and written through
 * cachedUserDetailsUseCase, so every profile update in this class is a read, a copy and a write
 * back.
 */
class BankDetailsActivityViewModel(
    private val getBankUseCase: GetBankUseCase,
    private val getCachedBanksUseCase: GetCachedBanksUseCase,
    private val getCachedProfileDetailsUseCase: GetCachedProfileDetailsUseCase,
    private val cachedUserDetailsUseCase: CacheProfileDetailsUseCase,
    private val getProfileDetailsUseCase: GetProfileDetailsUseCase,
) : ViewModel() {

    /**
     * Starts with loading false and no error; the fetch coroutines set loading true before calling
     * the use case and reset it with the message when the status is Success or Error or when an
     * exception is thrown.
     */
    private val _uiState = MutableLiveData<UiState>(UiState())
    val uiState: LiveData<UiState> = _uiState

    private val _bankDetailsUiState = MutableLiveData(BankDetailsUiState())
    val bankDetailsUiState: LiveData<BankDetailsUiState> = _bankDetailsUiState

    data class UiState(
        val loading: Boolean = false,
        val status: String? = null,
        val error: String? = null,
    )

    /**
     * Error fields hold R.string resource ids, and null means that field passed validation. The
     * value fields are seeded from the cache in init and then replaced from the arguments of each
     * action.
     */
    data class BankDetailsUiState(
        var bank: List<BankItem>? = null,

        var selectedBankName: String? = null,
        var nameAsPerPassbook: String? = null,
        var accountNumber: String? = null,
        var branchName: String? = null,
        var ifscCode: String? = null,
        var passbookImageUrl: String? = null,
        var selectedPassbookImagePath: String? = null, // Local file path

        // Validation states
        val nameAsPerPassbookError: Int? = null,
        val accountNumberError: Int? = null,
        val branchNameError: Int? = null,
        val ifscCodeError: Int? = null,
        val bankError: Int? = null,
        val passbookImageError: Int? = null,

        // Navigation
        val route: BankDetailsRoute? = null
    )

    /**
     * Next is emitted only after all fields pass validation, Previous on every back action; either
     * stays in the state until onBankRouted sets it to null.
     */
    sealed class BankDetailsRoute {
        data object Next : BankDetailsRoute()
        data object Previous : BankDetailsRoute()
    }

    /**
     * Each fetch runs in its own coroutine and is awaited, so the cache reads below see the
     * responses.
     */
    init {
        viewModelScope.launch {
            try {
                val cached = getCachedBanksUseCase.getCachedBanks()
                // A non-empty cached list skips the network call; both null and an empty list
                // trigger a fetch.
                if(cached == null || cached.isEmpty()){
                    getBanks().join()
                }

                // Fetched only when no profile is cached; getProfileDetails stores the response
                // user in the cache on Success.
                if(getCachedProfileDetailsUseCase.getCachedProfileDetails() == null){
                    getProfileDetails().join()
                }
                // Matches by bankId between the two caches; if either cache is empty or no id
                // matches, selectedBank is null and the copy below writes a null bank into the
                // cached profile.
                val selectedBank = getCachedBanksUseCase.getCachedBanks()?.find { it.bankId == getCachedProfileDetailsUseCase.getCachedProfileDetails()?.bankId }
                getCachedProfileDetailsUseCase.getCachedProfileDetails()?.copy(
                    bank = selectedBank
                )?.let {
                   cachedUserDetailsUseCase.setCachedProfileDetails(
                        details = it
                    )
                }
                // Read again after the write so the form is filled from the profile that now
                // carries the matched bank.
                val profileDetails = getCachedProfileDetailsUseCase.getCachedProfileDetails()
                _bankDetailsUiState.value = _bankDetailsUiState.value?.copy(
                    bank = getCachedBanksUseCase.getCachedBanks(),
                    selectedBankName = selectedBank?.bankName,
                    nameAsPerPassbook = profileDetails?.bankAccountName,
                    accountNumber = profileDetails?.bankAccountNo,
                    branchName = profileDetails?.bankBranchName,
                    ifscCode = profileDetails?.bankIFSCCode,
                    passbookImageUrl = profileDetails?.bankProofImage,
                    selectedPassbookImagePath = profileDetails?.selectedPassbookImagePath,
                )
            } catch (e: Throwable) {
                e.message
            }
        }
    }

    /**
     * Returns the launched Job so init can join it. Status is compared to the exact strings
     * Success and Error. An exception from the use case is stored as the uiState error instead of
     * propagating.
     */
    private fun getBanks() = viewModelScope.launch {
        try {
            _uiState.value = _uiState.value?.copy(
                loading = true
            )
            val response = getBankUseCase.getBanks()
            when (response.status) {
                "Success" -> {
                    _uiState.value = _uiState.value?.copy(
                        loading = false,
                        error = null
                    )
                }

                "Error" -> {
                    _uiState.value = _uiState.value?.copy(
                        loading = false,
                        error = response.message
                    )
                }

                else -> {}
            }

        } catch (e: Throwable) {
            _uiState.value = _uiState.value?.copy(
                loading = false,
                error = e.message
            )
        }
    }
    /**
     * Same loading and error handling as getBanks; only a Success response writes response.user
     * into the profile cache.
     */
    private fun getProfileDetails() = viewModelScope.launch {
        try {
            _uiState.value = _uiState.value?.copy(
                loading = true
            )
            val response = getProfileDetailsUseCase.getProfileDetails()
            when (response.status) {
                "Success" -> {
                    cachedUserDetailsUseCase.setCachedProfileDetails(
                        details = response.user
                    )
                    _uiState.value = _uiState.value?.copy(
                        loading = false,
                        error = null
                    )
                }

                "Error" -> {
                    _uiState.value = _uiState.value?.copy(
                        loading = false,
                        error = response.message
                    )
                }

                else -> {}
            }

        } catch (e: Throwable) {
            _uiState.value = _uiState.value?.copy(
                loading = false,
                error = e.message
            )
        }
    }

    /**
     * Takes the field texts as they are at click time; a null bankId keeps whatever bankId the
     * cached profile already has.
     */
    fun onBankDetailsNextClick(
        nameAsPerPassbook: String,
        accountNumber: String,
        branchName: String,
        bank: String,
        ifscCode: String,
        bankId: String?
    ) {
        // validate and update state
        handleBankDetailsValidation(nameAsPerPassbook, accountNumber, branchName, bank, ifscCode, bankId)
    }

    private fun handleBankDetailsValidation(
        nameAsPerPassbook: String,
        accountNumber: String,
        branchName: String,
        bank: String,
        ifscCode: String,
        bankId: String?
    ) {
        // Name, account number, branch and bank fail only when empty; whitespace-only text passes.
        val nameError = if (nameAsPerPassbook.isEmpty()) R.string.Please_enter_name_as_per_passbook else null
        val accountError = if (accountNumber.isEmpty()) R.string.Please_enter_account_number else null
        val branchError = if (branchName.isEmpty()) R.string.Please_enter_branch_name else null
        // Fails when shorter than 11 characters, so an 8-character value such as ABCD0123 gets the
        // error while any value of 11 or more characters passes.
        val ifscError = if (ifscCode.isEmpty() || ifscCode.length < 11) R.string.Please_enter_ifsc_code else null
        val bankErr = if (bank.isEmpty()) R.string.please_select_bank else null
        // Satisfied by either an existing uploaded URL or a locally picked path; the error is set
        // only when both are null or empty.
        val imageError = if (bankDetailsUiState.value?.passbookImageUrl.isNullOrEmpty() && bankDetailsUiState.value?.selectedPassbookImagePath.isNullOrEmpty()) R.string.please_select_passbook_image else null

        // Writes every field and all six errors in one emission, even when invalid, so typed text
        // survives and earlier errors are replaced by this run's results.
        _bankDetailsUiState.value = _bankDetailsUiState.value?.copy(
            selectedBankName = bank,
            nameAsPerPassbook = nameAsPerPassbook,
            accountNumber = accountNumber,
            branchName = branchName,
            ifscCode = ifscCode,
            passbookImageUrl = bankDetailsUiState.value?.passbookImageUrl,
            selectedPassbookImagePath = bankDetailsUiState.value?.selectedPassbookImagePath,
            nameAsPerPassbookError = nameError,
            accountNumberError = accountError,
            branchNameError = branchError,
            ifscCodeError = ifscError,
            bankError = bankErr,
            passbookImageError = imageError
        )

        // Respond only when all valid
        val hasErrors = listOf(nameError, accountError, branchError, ifscError, bankErr, imageError).any { it != null }
        // With any error present, neither the cached profile nor the route changes.
        if (hasErrors) return

        // all fields are valid — update local cache of profile and navigate
        getCachedProfileDetailsUseCase.getCachedProfileDetails()?.let { current ->
            cachedUserDetailsUseCase.setCachedProfileDetails(
                current.copy(
                    bankId = bankId ?: current.bankId,
                    bankAccountName = nameAsPerPassbook,
                    bankAccountNo = accountNumber,
                    bankBranchName = branchName,
                    bankIFSCCode = ifscCode,
                    bankProofImage = bankDetailsUiState.value?.passbookImageUrl,
                )
            )
        }
        // Navigation happens even when no profile is cached and the cache write above was skipped.
        _bankDetailsUiState.value = _bankDetailsUiState.value?.copy(route = BankDetailsRoute.Next)
    }

    /**
     * A null bank clears selectedBankName in the form without touching the cached profile. The
     * field texts are passed in so the re-emitted state does not drop what the user has typed.
     */
    fun onSelectBank(bank: BankItem?, nameAsPerPassbook: String, accountNumber: String, branchName: String, ifscCode: String) {
        // Update cached profile and local ui state (do not overwrite passbook image)
        if (bank != null) {
            // Stores both the id and the BankItem itself, so the profile keeps the full bank
            // object alongside its id.
            getCachedProfileDetailsUseCase.getCachedProfileDetails()?.let { current ->
                cachedUserDetailsUseCase.setCachedProfileDetails(
                    current.copy(
                        bankId = bank.bankId,
                        bank = bank
                    )
                )
            }

            _bankDetailsUiState.value = _bankDetailsUiState.value?.copy(
                selectedBankName = bank.bankName,
                nameAsPerPassbook = nameAsPerPassbook,
                accountNumber = accountNumber,
                branchName = branchName,
                ifscCode = ifscCode,
            )
        } else {
            _bankDetailsUiState.value = _bankDetailsUiState.value?.copy(
                selectedBankName = null,
                nameAsPerPassbook = nameAsPerPassbook,
                accountNumber = accountNumber,
                branchName = branchName,
                ifscCode = ifscCode,
            )
        }
    }

    /**
     * Unlike Next, no validation runs: whatever is typed, including empty strings, is written into
     * the cached profile before the Previous route is emitted.
     */
    fun onBankDetailsPreviousClick(
        nameAsPerPassbook: String,
        accountNumber: String,
        branchName: String,
        bank: String,
        ifscCode: String,
        bankId: String?
    ){
        getCachedProfileDetailsUseCase.getCachedProfileDetails()?.let { current ->
            cachedUserDetailsUseCase.setCachedProfileDetails(
                current.copy(
                    bankId = bankId ?: current.bankId,
                    bankAccountName = nameAsPerPassbook,
                    bankAccountNo = accountNumber,
                    bankBranchName = branchName,
                    bankIFSCCode = ifscCode,
                    bankProofImage = bankDetailsUiState.value?.passbookImageUrl,
                )
            )
        }
        _bankDetailsUiState.value = _bankDetailsUiState.value?.copy(
            selectedBankName = bank,
            nameAsPerPassbook = nameAsPerPassbook,
            accountNumber = accountNumber,
            branchName = branchName,
            ifscCode = ifscCode,
            passbookImageUrl = bankDetailsUiState.value?.passbookImageUrl,
            selectedPassbookImagePath = bankDetailsUiState.value?.selectedPassbookImagePath,
            route = BankDetailsRoute.Previous
        )
    }


    /**
     * The absolute path is written to both the cached profile and the form state; passbookImageUrl
     * is left as it was, and validation accepts either of the two.
     */
    fun onPassbookImageSelected(file: File, nameAsPerPassbook: String, accountNumber: String, branchName: String, ifscCode: String) {
        val path = file.absolutePath

        //here we update passbook path
        val current = getCachedProfileDetailsUseCase.getCachedProfileDetails()
        current?.let {
            val updated = it.copy(
                selectedPassbookImagePath = path
            )
            cachedUserDetailsUseCase.setCachedProfileDetails(updated)
        }
        _bankDetailsUiState.value = _bankDetailsUiState.value?.copy(
            nameAsPerPassbook = nameAsPerPassbook,
            accountNumber = accountNumber,
            branchName = branchName,
            ifscCode = ifscCode,
            selectedPassbookImagePath = path,
        )
    }

    /**
     * clear passbook image error
     */
    fun onPassbookImageErrorUpdate() {
        // Clears only the image error; field values and the other five errors keep their current
        // values.
        _bankDetailsUiState.value = _bankDetailsUiState.value?.copy(
            passbookImageError = null
        )
    }


    /**
     * Each of these ErrorStateChange methods clears exactly one validation error and leaves the
     * rest, until the next Next click recomputes all six.
     */
    fun onNameAsPerPassbookErrorStateChange() {
        _bankDetailsUiState.value = _bankDetailsUiState.value?.copy(
            nameAsPerPassbookError = null
        )
    }

    fun onAccountNumberErrorStateChange() {
        _bankDetailsUiState.value = _bankDetailsUiState.value?.copy(
            accountNumberError = null
        )
    }
    fun onBranchNameErrorStateChange() {
        _bankDetailsUiState.value = _bankDetailsUiState.value?.copy(
            branchNameError = null
        )
    }
    fun onBankErrorStateChange() {
        _bankDetailsUiState.value = _bankDetailsUiState.value?.copy(
            bankError = null
        )
    }
    fun onIFSCCodeErrorStateChange() {
        _bankDetailsUiState.value = _bankDetailsUiState.value?.copy(
            ifscCodeError = null
        )
    }

    /**
     * LiveData redelivers its last value to a newly attached observer, so resetting route to null
     * stops the screen from navigating again when it observes once more.
     */
    fun onBankRouted() {
        _bankDetailsUiState.value = _bankDetailsUiState.value?.copy(route = null)
    }

}
