/*
 * Dialog listing cached banks by name and passing the tapped BankItem to the callback given to the
 * constructor.
 */
package com.ri.rechargeportal.presentation.profile.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.ri.rechargeportal.R
import com.ri.rechargeportal.domain.profile.model.BankItem
import com.ri.rechargeportal.domain.profile.usecase.GetCachedBanksUseCase
import org.koin.android.ext.android.inject

class BankDialog(private val onBankSelected: (BankItem) -> Unit) : DialogFragment() {

    private val getCachedBanksUseCase: GetCachedBanksUseCase by inject()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // With no cached banks, the list is empty and the dialog shows only its title.
        val banks = getCachedBanksUseCase.getCachedBanks().orEmpty()
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.please_select_bank)
            .setItems(banks.map { it.bankName }.toTypedArray()) { _, which -> onBankSelected(banks[which]) }
            .create()
    }
}
