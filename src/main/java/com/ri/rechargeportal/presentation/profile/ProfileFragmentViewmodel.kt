/*
 * Exposes profile-screen navigation as LiveData: each click handler copies the current UiState
 * with a Route, which the observer consumes and then clears through onRouted.
 */
package com.ri.rechargeportal.presentation.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ri.rechargeportal.domain.profile.usecase.CacheProfileDetailsUseCase

class ProfileFragmentViewmodel(
    private val cachedUserDetailsUseCase: CacheProfileDetailsUseCase,
) : ViewModel() {

    data class UiState(
        val route: Route? = null,
        val loading: Boolean = false,
    )

    sealed class Route {
        data object ChangePassword : Route()
        data object ChangeTPin : Route()
        data object EditProfile : Route()

        data object Logout : Route()
    }

   private val _uiState = MutableLiveData(UiState())
   val uiState: LiveData<UiState> = _uiState

    fun onChangePasswordClick() {
        _uiState.value = _uiState.value?.copy(route = Route.ChangePassword)
    }
    fun onChangeTPinClick() {
        _uiState.value = _uiState.value?.copy(route = Route.ChangeTPin)
    }
    fun onLogoutClick() {
        _uiState.value = _uiState.value?.copy(route = Route.Logout)
    }
    fun onEditClick() {
        // The cache is cleared before the route is emitted, so it is already empty by the time
        // observers navigate.
        cachedUserDetailsUseCase.setCachedProfileDetails(null)
        _uiState.value = _uiState.value?.copy(route = Route.EditProfile)
    }

    /**
     * LiveData replays its last value to new observers, so a route left uncleared would fire again
     * when the screen resubscribes.
     */
    fun onRouted() {
        _uiState.value = _uiState.value?.copy(route = null)
    }
}
