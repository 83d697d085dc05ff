/*
 * Loads the report category list from the repository once, when the view model is created, and
 * publishes it; until then the list is null, which the fragment treats as nothing to show.
 */
package com.ri.rechargeportal.presentation.report.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ri.rechargeportal.domain.report.model.ReportCategory
import com.ri.rechargeportal.domain.report.repository.ReportRepository
import kotlinx.coroutines.launch

class ReportFragmentViewModel(private val reportRepository: ReportRepository) : ViewModel() {

    data class UiState(val reportList: List<ReportCategory>? = null)

    private val _uiState = MutableLiveData(UiState())
    val uiState: LiveData<UiState> = _uiState

    init {
        viewModelScope.launch { _uiState.value = UiState(reportRepository.getReportList()) }
    }
}
