/*
 * Exposes a fixed state of three language choices with loading and error left at their defaults;
 * nothing here changes that state after creation.
 */
package com.ri.rechargeportal.presentation.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class AudioLanguageSettingsActivityViewModel : ViewModel() {

    data class LanguageItem(val languageTitle: String)

    data class UiState(
        val loading: Boolean = false,
        val error: String? = null,
        val languages: List<LanguageItem> = listOf("English", "हिन्दी", "বাংলা").map(::LanguageItem)
    )

    private val _uiState = MutableLiveData(UiState())
    val uiState: LiveData<UiState> = _uiState
}
