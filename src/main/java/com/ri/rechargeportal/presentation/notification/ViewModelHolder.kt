/*
 * Refreshes notifications from the Koin-provided NotificationRepository and then calls
 * onNotificationReceived on the given dashboard view model, inside that view model's coroutine
 * scope.
 */
package com.ri.rechargeportal.presentation.notification

import androidx.lifecycle.viewModelScope
import com.ri.rechargeportal.data.notification.repository.NotificationRepository
import com.ri.rechargeportal.presentation.dashboard.DashBoardAllServicesViewModel
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

object ViewModelHolder {

    fun setDashboardViewModel(viewModel: DashBoardAllServicesViewModel) {
        viewModel.viewModelScope.launch {
            // runCatching absorbs any failure from the lookup or the refresh, so the next line
            // still runs.
            runCatching { GlobalContext.get().get<NotificationRepository>().refreshNotifications() }
            viewModel.onNotificationReceived()
        }
    }
}
