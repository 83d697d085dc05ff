/*
 * Lists bank names in an alert dialog and passes the tapped bank to onProceed; a null list shows
 * an empty dialog. The index which points into the same banks list the names came from, so names
 * and items stay aligned.
 */
package com.ri.rechargeportal.presentation.moveToBank.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.ri.rechargeportal.R
import com.ri.rechargeportal.domain.moveToBank.model.PayoutAllBanksDataItem

class PayoutBanksDialog(
    private val onProceed: (PayoutAllBanksDataItem) -> Unit,
    private val bankList: List<PayoutAllBanksDataItem>?,
) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val banks = bankList.orEmpty()
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.please_select_bank)
            .setItems(banks.map { it.bankName }.toTypedArray()) { _, which -> onProceed(banks[which]) }
            .create()
    }
}
