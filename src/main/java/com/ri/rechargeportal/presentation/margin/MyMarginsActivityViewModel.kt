/*
 * Loads margin categories once, at creation, and tracks which category is selected. The selected
 * category's margins are exposed apart from the loading and error state. The first category is
 * selected by default, and onCategorySelected switches only to a valid index that differs from the
 * current one.
 */
package com.ri.rechargeportal.presentation.margin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ri.rechargeportal.data.services.report.ReportApiService
import com.ri.rechargeportal.datastore.PreferenceHelper
import com.ri.rechargeportal.domain.margin.model.Margin
import com.ri.rechargeportal.domain.margin.model.MarginCategory
import kotlinx.coroutines.launch

class MyMarginsActivityViewModel(
    private val api: ReportApiService,
    private val preferenceHelper: PreferenceHelper
) : ViewModel() {

    data class UiState(val loading: Boolean = false, val error: String? = null)

    data class MarginUiState(
        val marginsCategoryList: List<MarginCategory>? = null,
        val selectedCategoryIndex: Int = 0,
        val selectedMargins: List<Margin>? = null
    )

    private val _uiState = MutableLiveData(UiState(loading = true))
    val uiState: LiveData<UiState> = _uiState

    private val _marginUiState = MutableLiveData(MarginUiState())
    val marginUiState: LiveData<MarginUiState> = _marginUiState

    init {
        viewModelScope.launch {
            val response = runCatching { api.getMargins(preferenceHelper.storedUserId ?: "") }
            val data = response.getOrNull()?.data
            // When data is missing, the error prefers the server message, then the exception
            // message. When data is present, the error is null. Loading turns off in both cases.
            _uiState.value = UiState(error = if (data == null) response.getOrNull()?.message ?: response.exceptionOrNull()?.message else null)
            if (data != null) _marginUiState.value = MarginUiState(data, 0, data.firstOrNull()?.margins)
        }
    }

    fun onCategorySelected(position: Int) {
        // Non-null because the LiveData is created with a default MarginUiState.
        val state = _marginUiState.value!!
        // Positions out of range, or a null list before loading finishes, are ignored.
        val category = state.marginsCategoryList?.getOrNull(position) ?: return
        if (position != state.selectedCategoryIndex) {
            _marginUiState.value = state.copy(selectedCategoryIndex = position, selectedMargins = category.margins)
        }
    }
}
