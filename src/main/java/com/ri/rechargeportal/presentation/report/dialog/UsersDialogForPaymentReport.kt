/*
 * Shows a list dialog of users for the payment report, hands the picked user to the callback and
 * then closes. The list starts empty and is filled once the user request returns inside the
 * lifecycle scope.
 */
package com.ri.rechargeportal.presentation.report.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.ri.rechargeportal.data.services.report.ReportApiService
import com.ri.rechargeportal.datastore.PreferenceHelper
import com.ri.rechargeportal.domain.report.model.paymentReport.PaymentReportUser
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class UsersDialogForPaymentReport(
    private val onUserSelected: (PaymentReportUser) -> Unit
) : DialogFragment() {

    private val api: ReportApiService by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val listView = ListView(requireContext())
        lifecycleScope.launch {
            val uid = PreferenceHelper.getInstance(requireContext()).storedUserId ?: ""
            // The "ALLUSER" row always comes first, so if the request throws or returns no data
            // the dialog still offers that one row.
            val users = listOf(PaymentReportUser("ALLUSER", "All Users")) +
                runCatching { api.getUsers(uid).data }.getOrNull().orEmpty()
            listView.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, users.map { it.firmName })
            // A position indexes users directly because the adapter's titles were built from the
            // same list in the same order.
            listView.setOnItemClickListener { _, _, position, _ ->
                onUserSelected(users[position])
                dismiss()
            }
        }
        return listView
    }
}
