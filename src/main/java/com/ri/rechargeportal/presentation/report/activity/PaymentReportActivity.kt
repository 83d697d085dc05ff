/*
 * Screen for a payment report: the user picks a user, a date range, a payment mode and an entry
 * type, and the search builds a PaymentReportsRequest for the view model's first page. Two
 * LiveData streams from the view model drive the screen. One carries loading, errors, routes and
 * the paging footer; the other carries the list and its totals. Scrolling to the end asks for more
 * with the same filters. A row's refund button opens a validated form that calls reversePayment. A
 * Submit route shows a success dialog whose OK repeats the search. The selected user ID, From and
 * To dates and the manual-To flag are shared across these handlers.
 */
package com.ri.rechargeportal.presentation.report.activity

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ArrayAdapter
import android.widget.ListPopupWindow
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.ri.rechargeportal.R
import com.ri.rechargeportal.databinding.ActivityPaymentReportBinding
import com.ri.rechargeportal.databinding.PaymentRefundDialogFormLayoutBinding
import com.ri.rechargeportal.domain.report.model.paymentReport.PaymentReportsDataItem
import com.ri.rechargeportal.domain.report.model.paymentReport.PaymentReportsRequest
import com.ri.rechargeportal.presentation.base.BaseActivity
import com.ri.rechargeportal.presentation.dashboard.DashboardActivity
import com.ri.rechargeportal.presentation.extensions.hide
import com.ri.rechargeportal.presentation.extensions.visible
import com.ri.rechargeportal.presentation.notification.NotificationActivity
import com.ri.rechargeportal.presentation.report.adapter.paymentReport.PaymentReportsAdapter
import com.ri.rechargeportal.presentation.report.dialog.UsersDialogForPaymentReport
import com.ri.rechargeportal.presentation.report.viewmodel.PaymentReportActivityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Hosts its layout inside the base activity's detail container; header actions such as support,
 * WhatsApp and the preference helper come from BaseActivity.
 */
class PaymentReportActivity : BaseActivity() {

    private lateinit var binding: ActivityPaymentReportBinding
    /**
     * Created on first use in setupRecyclerView; its refund callback sends the tapped row to
     * openPaymentRefundDialog.
     */
    private val adapter by lazy {
        PaymentReportsAdapter(
            object : PaymentReportsAdapter.OnClickListener {
                override fun onRefundClick(item: PaymentReportsDataItem) {
                    openPaymentRefundDialog(item)
                }
            }
        )
    }
    private val viewModel: PaymentReportActivityViewModel by viewModel()
    /**
     * Null until a search, the success OK or a users-dialog pick sets it. The scroll listener
     * sends whatever value it last held.
     */
    private var selectedUserID: String? = null
    /**
     * Stays null after setDefaultDates, which only writes text, so the To picker refuses to open
     * until the From picker has been used once.
     */
    private var selectedFromDate: Calendar? = null
    private var selectedToDate: Calendar? = null
    /**
     * Set when the user picks To directly; a From change may keep that To only while this is true,
     * and clears it when To has to be replaced.
     */
    private var isToDateManuallySelected = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaymentReportBinding.inflate(layoutInflater)
        baseBinding.detailContainer.addView(binding.root)
        // Pull-to-refresh is turned off here; reloading goes through the search button and paging
        // instead.
        baseBinding.swipeToRefresh.isEnabled = false
        initHeader()
        initClickListeners()
        setupRecyclerView()
        setDefaultDates()

        // Observers are attached last so the binding and adapter already exist when the first
        // state arrives.
        viewModel.uiState.observe(this, ::handleUiState)
        viewModel.paymentReportsUiState.observe(this, ::handlePaymentReportsUiState)
    }

    /**
     * Every emission applies all four parts, so the footer and dialogs always reflect the latest
     * state as a whole.
     */
    private fun handleUiState(uiState: PaymentReportActivityViewModel.UiState) {
        handleLoading(uiState.loading)
        showErrorDialog(uiState.error)
        handleRoute(uiState.route)
        adapter.showLoadingFooter(uiState.isLoadingMore)
    }

    /**
     * A null list means no results to show yet, so the filter panel comes back. A non-null list,
     * even an empty one, hides the filters and shows either rows with totals or the not-found
     * text.
     */
    private fun handlePaymentReportsUiState(uiState: PaymentReportActivityViewModel.PaymentReportsUiState) {
        uiState.list?.let { data ->
            binding.rvPaymentReportRecycler.isVisible = data.isNotEmpty()
            binding.tvNotFound.isVisible = data.isEmpty()
            binding.cvTotal.isVisible = data.isNotEmpty()
            hide(binding.clFilter)
            adapter.submitList(data)
            // Totals print with two decimals in the device's default locale, for example 1234.5
            // becomes "1234.50".
            binding.tvAmount.text = "Amount : ₹ ${String.format("%.2f", uiState.totalMainAmount)}"
            binding.tvTotalUpFrontAmount.text = "UpFront Amount : ₹ ${String.format("%.2f", uiState.totalUpfrontAmount)}"
            binding.tvTotalAmount.text = "Total Amount : ₹ ${String.format("%.2f", uiState.totalAmount)}"
        } ?: run {
            visible(binding.clFilter)
            hide(binding.rvPaymentReportRecycler)
            hide(binding.cvTotal)
            hide(binding.tvNotFound)
        }
    }

    /**
     * After a route is acted on, onRouted tells the view model it was handled.
     */
    private fun handleRoute(route: PaymentReportActivityViewModel.Route?) {
        route?.let {
            when (route) {
                PaymentReportActivityViewModel.Route.DashboardActivity -> {
                    handleAnimationBack(DashboardActivity())
                }

                is PaymentReportActivityViewModel.Route.Submit -> openSuccessDialog(message = route.message)
            }
            viewModel.onRouted()
        }
    }

    /**
     * On OK, rebuilds the request from the current filter fields and reloads the first page, so
     * the list reflects the refund just made.
     */
    private fun openSuccessDialog(message: String) {
        val dialogView = LayoutInflater.from(this).inflate(R.layout.success_dialog_layout, null)
        val dialog = AlertDialog.Builder(this)
            .setView(dialogView)
            .setCancelable(true)
            .create()

        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        dialogView.findViewById<AppCompatTextView>(R.id.tvSuccessMessage).text = message
        dialogView.findViewById<MaterialButton>(R.id.btnOk).setOnClickListener {
            dialog.dismiss()
            // This user and mode mapping repeats the search button's. An empty field means the
            // stored user, and "All Users" means "ALLUSER". Any other text keeps the ID from the
            // users dialog, so the copies must change together.
            val userString = binding.etUser.text.toString().trim()
            if (userString.isEmpty()) {
                selectedUserID = preferenceHelper.storedUserId
            } else {
                if (userString == "All Users") {
                    selectedUserID = "ALLUSER"
                }
            }
            var mode = binding.etPaymentMode.text.toString().trim()
            // Only the "Online Payment" label differs from the value the request expects; every
            // other mode label is sent as shown, and a cleared mode sends an empty string.
            if (mode == "Online Payment") {
                mode = "PaymentGateway"
            }

            val fromDate = binding.etFromDate.text.toString().trim()
            val toDate = binding.etToDate.text.toString().trim()
            val entryType = binding.etEntryType.text.toString().trim()
            val paymentReportsRequest =
                PaymentReportsRequest(fromDate, toDate, mode, selectedUserID, entryType)
            viewModel.getInitialPaymentReportsData(paymentReportsRequest)
        }
        dialog.show()
    }

    /**
     * Back presses and outside taps do not close the form; it closes only through Cancel or a
     * successful submit.
     */
    fun openPaymentRefundDialog(dataItem: PaymentReportsDataItem) {
        val dialogBinding = PaymentRefundDialogFormLayoutBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(this)
            .setView(dialogBinding.root)
            .setCancelable(false)
            .create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
        dialogBinding.apply {
            // The given-balance field, filled from totalAmount, is what validate compares the
            // refund amount against.
            etAvailableBal.setText(dataItem.balanceRecharge)
            etGivenBal.setText(dataItem.totalAmount)
            btnCancel.setOnClickListener { dialog.dismiss() }
            btnSubmit.setOnClickListener { validate(dialogBinding, dataItem.encryptedPaymentId, dialog) }
        }
    }

    /**
     * Checks run in order and only the first failure shows an error, leaving the dialog open. For
     * example, amount "abc" gives invalid_amount. Amount "500" against a given balance of "300"
     * puts amount_exceeds_balance on the given-balance field. If the given balance does not parse,
     * the comparison is skipped.
     */
    private fun validate(
        dialogBinding: PaymentRefundDialogFormLayoutBinding,
        encryptedPaymentId: String,
        dialog: AlertDialog
    ) {
        val amount = dialogBinding.etAmount.text.toString().trim()
        val remark = dialogBinding.etRemark.text.toString().trim()
        val tPin = dialogBinding.etTPin.text.toString().trim()
        val givenBalance = dialogBinding.etGivenBal.text.toString().trim()
        val enteredAmount = amount.toDoubleOrNull()
        val availableAmount = givenBalance.toDoubleOrNull()

        when {
            amount.isEmpty() -> setTextInputError(
                dialogBinding.textInputLayoutAmount,
                R.string.Please_enter_amount
            )

            // Past this branch enteredAmount is non-null, which lets the next branch compare it
            // directly.
            enteredAmount == null -> setTextInputError(
                dialogBinding.textInputLayoutAmount,
                R.string.invalid_amount
            )

            availableAmount != null && enteredAmount > availableAmount -> setTextInputError(
                dialogBinding.textInputLayoutGivenBal,
                R.string.amount_exceeds_balance
            )

            remark.isEmpty() -> setTextInputError(
                dialogBinding.textInputLayoutRemark,
                R.string.Please_enter_remark
            )

            // Only a minimum length is enforced; "12345" or non-digit text of four or more
            // characters passes.
            tPin.length < 4 -> setTextInputError(
                dialogBinding.textInputLayoutTPin,
                R.string.Please_enter_valid_pin
            )

            else -> {
                listOf(
                    dialogBinding.etRemark to dialogBinding.textInputLayoutRemark,
                    dialogBinding.etAmount to dialogBinding.textInputLayoutAmount,
                    dialogBinding.etTPin to dialogBinding.textInputLayoutTPin
                ).forEach { (editText, layout) ->
                    clearErrorOnTextChange(editText, layout)
                }

                // Progress and outcome arrive through uiState: loading, an error dialog, or a
                // Submit route that opens the success dialog.
                viewModel.reversePayment(
                    amount = amount,
                    paymentId = encryptedPaymentId,
                    tpin = tPin,
                    remark = remark
                )
                // The form closes straight after the call without waiting for the result; errors
                // are shown through the activity's error dialog instead.
                dialog.dismiss()
            }
        }

        // Runs after every submit, so each error clears as soon as its field is edited. The
        // given-balance error is about the amount, so editing the amount clears it too.
        clearErrorOnTextChange(dialogBinding.etAmount, dialogBinding.textInputLayoutAmount)
        clearErrorOnTextChange(dialogBinding.etAmount, dialogBinding.textInputLayoutGivenBal)
        clearErrorOnTextChange(dialogBinding.etRemark, dialogBinding.textInputLayoutRemark)
        clearErrorOnTextChange(dialogBinding.etTPin, dialogBinding.textInputLayoutTPin)
    }

    private fun setupRecyclerView() {
        binding.rvPaymentReportRecycler.adapter = adapter
        binding.rvPaymentReportRecycler.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Paging only works with a LinearLayoutManager; with any other manager the
                // listener does nothing.
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                val visibleItemCount = layoutManager.childCount
                val totalItemCount = layoutManager.itemCount
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                // True once the last item is on screen. For example, 10 children from position 40
                // of 50 items gives 50 >= 50. It holds on every onScrolled call while the end
                // stays in view, and each call posts a request. The >= 0 check drops the -1
                // position reported when nothing is shown.
                if (visibleItemCount + firstVisibleItemPosition >= totalItemCount && firstVisibleItemPosition >= 0) {
                    var mode = binding.etPaymentMode.text.toString().trim()
                    if (mode == "Online Payment") {
                        mode = "PaymentGateway"
                    }

                    val fromDate = binding.etFromDate.text.toString().trim()
                    val toDate = binding.etToDate.text.toString().trim()
                    val entryType = binding.etEntryType.text.toString().trim()
                    val paymentReportsRequest =
                        PaymentReportsRequest(fromDate, toDate, mode, selectedUserID, entryType)
                    // Posted: this callback also runs inside a layout pass, where the footer can't be added.
                    recyclerView.post { viewModel.getPaymentReport(paymentReportsRequest) }
                }
            }
        })
    }

    private fun initHeader() {
        binding.header.tvHeaderTitle.text = getString(R.string.Payment_Report)
    }

    /**
     * Wires header actions and filter fields. Date, mode, entry-type and user fields open pickers
     * on click rather than taking typed input.
     */
    private fun initClickListeners() {
        binding.header.ivBack.setOnClickListener {
            viewModel.onBackClick()
        }
        binding.header.flSupport.setOnClickListener {
            openSupportDialog()
        }

        binding.header.ivWhatsappIcon.setOnClickListener {
            onClickWhatsApp()
        }

        binding.header.ivNotificationIcon.setOnClickListener() {
            handleRedirection(NotificationActivity())
        }

        binding.etUser.setOnClickListener { openUsersDialog() }
        binding.etFromDate.setOnClickListener { showFromDatePicker() }
        binding.etToDate.setOnClickListener { showToDatePicker() }
        binding.etPaymentMode.setOnClickListener { openPaymentTypeList() }

        // Emptying the text sends an empty mode on the next request; the clear icon shows again
        // only after a mode is chosen.
        binding.ivClearPaymentMode.setOnClickListener {
            hide(binding.ivClearPaymentMode)
            binding.etPaymentMode.setText("")
        }
        // After this the field is empty, so the next search falls back to the stored user ID.
        binding.ivClearUser.setOnClickListener {
            hide(binding.ivClearUser)
            binding.etUser.setText("")
        }
        binding.etEntryType.setOnClickListener { openEntryTypeList() }
        binding.btnSearch.setOnClickListener {

            val userString = binding.etUser.text.toString().trim()
            if (userString.isEmpty()) {
                selectedUserID = preferenceHelper.storedUserId
            } else {
                if (userString == "All Users") {
                    selectedUserID = "ALLUSER"
                }
            }
            var mode = binding.etPaymentMode.text.toString().trim()
            if (mode == "Online Payment") {
                mode = "PaymentGateway"
            }

            val fromDate = binding.etFromDate.text.toString().trim()
            val toDate = binding.etToDate.text.toString().trim()
            val entryType = binding.etEntryType.text.toString().trim()
            val paymentReportsRequest =
                PaymentReportsRequest(fromDate, toDate, mode, selectedUserID, entryType)
            viewModel.getInitialPaymentReportsData(paymentReportsRequest)
        }

    }


    /**
     * Writes today into both fields in the same dd-MM-yyyy shape that the pickers produce, for
     * example day 5 of month 3 becomes "05-03-yyyy".
     */
    private fun setDefaultDates() {
        val today = Calendar.getInstance().time
        val date = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(today)
        binding.etFromDate.setText(date)
        binding.etToDate.setText(date)
    }

    /**
     * The picked item's id goes straight into selectedUserID and its firmName into the field, so
     * the search keeps that ID because the text is neither empty nor "All Users".
     */
    private fun openUsersDialog() {
        val dialog = UsersDialogForPaymentReport { item ->
            selectedUserID = item.id
            binding.etUser.setText(item.firmName)
            visible(binding.ivClearUser)
        }
        dialog.show(supportFragmentManager, "UsersDialog")
    }

    /**
     * The list index maps straight to the label shown in the field; the search handlers convert
     * only "Online Payment".
     */
    private fun openPaymentTypeList() {
        val modes = listOf(
            "Payment",
            "Fund Transfer",
            "Credit Note",
            "Debit Note",
            "Exchange",
            "Wallet Exchange",
            "Charge",
            "Online Payment"
        )
        val popupWindow = ListPopupWindow(this)
        val adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, modes)

        popupWindow.apply {
            anchorView = binding.etPaymentMode
            setAdapter(adapter)
            // Matches the popup to the field's width as laid out at click time.
            width = binding.etPaymentMode.width
            isModal = true

            setOnItemClickListener { _, _, position, _ ->
                binding.etPaymentMode.setText(modes[position])
                visible(binding.ivClearPaymentMode)
                dismiss()
            }
            show()
        }
    }

    /**
     * Entry type is sent as the label text; unlike mode and user, this field has no clear icon, so
     * once picked it can only be changed.
     */
    private fun openEntryTypeList() {
        val types = listOf("Both", "Credit", "Debit")
        val popupWindow = ListPopupWindow(this)
        val adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, types)

        popupWindow.apply {
            anchorView = binding.etEntryType
            setAdapter(adapter)
            width = binding.etEntryType.width
            isModal = true

            setOnItemClickListener { _, _, position, _ ->
                binding.etEntryType.setText(types[position])
                dismiss()
            }
            show()
        }
    }

    /**
     * Returns the maximum allowed `To` date based on the selected `From` date.
     *
     * The rule:
     * - If the `From` date is in the current month and year:
     *     `To` can be at most the current month’s end date (today, if today is still in the month).
     * - If the `From` date is in any other month/year:
     *     `To` can be at most the last date of the same month as the `From` date.
     */
    private fun calculateMaxToDate(from: Calendar): Calendar {
        val today = Calendar.getInstance() // capture once
        val maxTo = Calendar.getInstance()

        // case 1: user picked a date in the current month/year
        if (from.get(Calendar.MONTH) == today.get(Calendar.MONTH) &&
            from.get(Calendar.YEAR) == today.get(Calendar.YEAR)
        ) {
            // Copies from's full instant, including time of day, then moves to the month's last
            // day. With From on the 10th and today the 15th of the same month, endOfMonth is the
            // 31st and the minimum below gives today.
            val endOfMonth = Calendar.getInstance().apply {
                timeInMillis = from.timeInMillis
                set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH))
            }
            // limit to today if today < end of month
            maxTo.timeInMillis = minOf(today.timeInMillis, endOfMonth.timeInMillis)

        } else {
            // case 2: user picked a past month: allow whole month range
            maxTo.timeInMillis = from.timeInMillis
            // With From on the 10th of a 28-day February, maxTo becomes the 28th. This branch also
            // covers the same month in an earlier year.
            maxTo.set(Calendar.DAY_OF_MONTH, from.getActualMaximum(Calendar.DAY_OF_MONTH))
        }
        return maxTo
    }

    /**
     * Opens the `From Date` picker dialog.
     *
     * Behavior:
     * - Only allows dates up to today (no future dates).
     * - Stores the picked date into `selectedFromDate`.
     * - Updates the `To Date` field to match the correct allowed range.
     * - If a `To Date` was manually selected earlier:
     *     - Keeps it only if it is still within the valid range.
     *     - Otherwise resets `To Date` to the allowed maximum.
     */
    private fun showFromDatePicker() {
        // One instant serves as both the default preselection and the picker's upper bound.
        val today = Calendar.getInstance()
        val baseDate = selectedFromDate ?: today // preselect if already chosen
        val dialog = DatePickerDialog(
            this,
            { _, year, month, dayOfMonth ->
                // Build Calendar object for picked From date
                val picked = Calendar.getInstance().apply {
                    set(Calendar.YEAR, year)
                    set(Calendar.MONTH, month)
                    set(Calendar.DAY_OF_MONTH, dayOfMonth)
                }
                // The picked calendar keeps the current time of day; only year, month and day are
                // replaced.
                selectedFromDate = picked

                // update From field
                val formatted = String.format("%02d-%02d-%04d", dayOfMonth, month + 1, year)
                binding.etFromDate.setText(formatted)

                // calculate correct allowed To max
                val correctedTo = calculateMaxToDate(picked)
                // update To field accordingly
                if (isToDateManuallySelected && selectedToDate != null) {
                    // A manually picked To date survives only while it lies between the new From
                    // date (compared by day, not time of day) and its maximum. Once it is replaced,
                    // the manual flag drops, so later From changes move To freely again.
                    if (compareValuesBy(selectedToDate!!, picked, { it.get(Calendar.YEAR) }, { it.get(Calendar.DAY_OF_YEAR) }) < 0 || selectedToDate!!.after(
                            correctedTo
                        )
                    ) {
                        // Replaces an out-of-range manual To with the computed maximum and shows
                        // it.
                        selectedToDate = correctedTo
                        val correctedToFormatted = String.format(
                            "%02d-%02d-%04d",
                            correctedTo.get(Calendar.DAY_OF_MONTH),
                            correctedTo.get(Calendar.MONTH) + 1,
                            correctedTo.get(Calendar.YEAR)
                        )
                        binding.etToDate.setText(correctedToFormatted)
                        isToDateManuallySelected = false
                    }
                } else {
                    // Without a manual To, To always follows From to its maximum, so picking a
                    // past month fills To with that month's last day.
                    selectedToDate = correctedTo
                    val correctedToFormatted = String.format(
                        "%02d-%02d-%04d",
                        correctedTo.get(Calendar.DAY_OF_MONTH),
                        correctedTo.get(Calendar.MONTH) + 1,
                        correctedTo.get(Calendar.YEAR)
                    )
                    binding.etToDate.setText(correctedToFormatted)
                    isToDateManuallySelected = false
                }
            },
            // show dialog with preselected base date
            baseDate.get(Calendar.YEAR),
            baseDate.get(Calendar.MONTH),
            baseDate.get(Calendar.DAY_OF_MONTH)
        )
        // restrict future dates
        dialog.datePicker.maxDate = today.timeInMillis
        dialog.show()
    }

    /**
     * Opens the `To Date` picker dialog.
     *
     * Conditions:
     * - A `From Date` must already be selected first.
     * - Allowed range = from `From Date` to today’s allowed maximum (based on `calculateMaxToDate`).
     * - If `To Date` was previously chosen:
     *     - Preserves it if still within allowed range.
     *     - Otherwise resets to max date automatically.
     * - Sets `isToDateManuallySelected = true` so future `From Date` changes don’t override
     *   unless necessary.
     */
    private fun showToDatePicker() {
        // To Date can only be opened after From Date is chosen
        if (selectedFromDate == null) {
            // Also reached on first open, since the default date text alone does not set
            // selectedFromDate.
            showToastMessage(getString(R.string.Please_select_From_Date_first))
            return
        }
        // Calculate allowed range based on selected From Date
        val correctedTo = calculateMaxToDate(selectedFromDate!!)
        // decide which date to preselect: prior selection if still valid, else corrected To
        val baseDate = selectedToDate?.takeIf { !it.before(selectedFromDate) && !it.after(correctedTo) }
            ?: correctedTo

        val dialog = DatePickerDialog(
            this,
            { _, year, month, dayOfMonth ->
                val picked = Calendar.getInstance().apply {
                    set(Calendar.YEAR, year)
                    set(Calendar.MONTH, month)
                    set(Calendar.DAY_OF_MONTH, dayOfMonth)
                }
                selectedToDate = picked
                val formatted = String.format("%02d-%02d-%04d", dayOfMonth, month + 1, year)
                binding.etToDate.setText(formatted)
                // Marks To as user-chosen so that the next From change keeps it if it still fits.
                isToDateManuallySelected = true
            },
            baseDate.get(Calendar.YEAR),
            baseDate.get(Calendar.MONTH),
            baseDate.get(Calendar.DAY_OF_MONTH)
        )
        // restrict range: From → Max
        dialog.datePicker.minDate = selectedFromDate!!.timeInMillis
        dialog.datePicker.maxDate = correctedTo.timeInMillis
        dialog.show()
    }
}
