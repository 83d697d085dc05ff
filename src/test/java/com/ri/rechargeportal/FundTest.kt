/*
 * Drives the add-fund and move-to-bank screens end to end against the test backend, which starts
 * each test with user 1001 stored as logged in. One path goes from the gateway list through the
 * amount form to the started payment screens. Another exercises the view model that maps each
 * gateway name to its route. The rest fill in and submit the add-bank-account form, through both
 * the activity and its view model directly. Helpers read, type and click by view id on any
 * launched activity, and each test checks the result in `backend.state` as well as on screen.
 */
package com.ri.rechargeportal

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.textfield.TextInputLayout
import com.ri.rechargeportal.domain.addfund.model.AllowedMethodData
import com.ri.rechargeportal.domain.addfund.model.BonusData
import com.ri.rechargeportal.domain.addfund.model.GatewaySettingsData
import com.ri.rechargeportal.domain.login.model.LoginUser
import com.ri.rechargeportal.presentation.addfund.AddFundOnlineActivity
import com.ri.rechargeportal.presentation.addfund.AddFundOnlineActivityViewModel
import com.ri.rechargeportal.presentation.addfund.AddFundOnlineActivityViewModel.Route
import com.ri.rechargeportal.presentation.addfund.AddFundOnlineFormActivity
import com.ri.rechargeportal.presentation.addfund.GeneratedTransactionStatusActivity
import com.ri.rechargeportal.presentation.addfund.WebViewFlowActivity
import com.ri.rechargeportal.presentation.moveToBank.activity.AddBankAccountActivity
import com.ri.rechargeportal.presentation.moveToBank.activity.MoveToBankActivity
import com.ri.rechargeportal.presentation.moveToBank.viewmodel.AddBankAccountActivityViewModel
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class FundTest : AppTest() {

    /**
     * Stores user 1001 before every test, so the screens under test find a logged-in user.
     */
    @Before
    fun login() = prefs.storeLoginUser(LoginUser("1001"))

    private fun text(a: ComponentActivity, id: Int) = a.findViewById<TextView>(id).text.toString()
    private fun type(a: ComponentActivity, id: Int, value: String) = a.findViewById<EditText>(id).setText(value)
    /**
     * Each click is followed by `until { true }`, whose predicate holds at once, before the
     * caller's next assertion.
     */
    private fun click(a: ComponentActivity, id: Int) = a.findViewById<View>(id).performClick().also { until { true } }
    private fun error(a: ComponentActivity, id: Int) = a.findViewById<TextInputLayout>(id).error?.toString()
    /**
     * Writes three bytes to a new temp file in the cache directory and returns its path, which is
     * enough for the code that only needs an existing image file.
     */
    private fun image() = File.createTempFile("img", ".jpg", app.cacheDir).apply { writeBytes(byteArrayOf(1, 2, 3)) }.path

    @Test
    fun addFundListsGatewaysAndSubmitOpensStatusScreen() {
        val list = launch<AddFundOnlineActivity>(Intent(app, AddFundOnlineActivity::class.java).putExtra("mainBal", "250.00"))
        val gateways = list.findViewById<ListView>(R.id.lvGateways)
        // Waits until the list has loaded all six gateways; clicking item 0 before then would hit
        // an empty list.
        until { gateways.count == 6 }
        gateways.performItemClick(null, 0, 0)
        // The form is launched from the intent that the list actually started, so it carries the
        // extras the list put in, such as the main balance shown below.
        val form = launch<AddFundOnlineFormActivity>(shadowOf(list).nextStartedActivity)
        assertEquals("250.00", text(form, R.id.tvMainBalance))
        type(form, R.id.etAmount, "1000")
        assertEquals("Receivable Amount : ₹ 1009.80", text(form, R.id.tvFinalAmount))
        click(form, R.id.btnAddFund)
        // Submitting first opens the web payment flow; the status screen is the next started
        // activity after that.
        until { nextStarted(form) == WebViewFlowActivity::class.java.name }
        assertEquals(GeneratedTransactionStatusActivity::class.java.name, nextStarted(form))
        // Exactly one gateway transaction is stored, carrying the amount as typed.
        assertEquals("1000", backend.state.list("gatewayTransactions").single()["amount"])
    }

    @Test
    fun formAppliesChargeThenBonusRefusesEmptyAmountAndLocksGatewayFlow() {
        // For this set-up, the expected labels below show a 2% charge and a 1% bonus.
        val gateway = GatewaySettingsData(listOf(AllowedMethodData("2", "Card", "CC")), BonusData(1, 3), null, null, null, null, "Yes")
        val intent = Intent(app, AddFundOnlineFormActivity::class.java).putExtra("gateway_data", gateway)
        val form = launch<AddFundOnlineFormActivity>(intent)
        type(form, R.id.etAmount, "1000")
        assertEquals("Charges : 20.00 (2%)", text(form, R.id.tvCharges))
        assertEquals("Bonus : 9.80 (1%)", text(form, R.id.tvBonus))
        // The bonus comes after the charge: 1000 − 20.00 = 980, 1% of 980 is 9.80, so 980 + 9.80 =
        // 989.80.
        assertEquals("Receivable Amount : ₹ 989.80", text(form, R.id.tvFinalAmount))
        type(form, R.id.etBalanceType, "Utility")
        // The amount is retyped after the balance type changes, so the totals are worked out again
        // with the new type.
        type(form, R.id.etAmount, "1000")
        assertEquals("Receivable Amount : ₹ 1009.40", text(form, R.id.tvFinalAmount))
        type(form, R.id.etAmount, "")
        // An empty amount must stop the submit at the field error, before any request reaches the
        // backend.
        click(form, R.id.btnAddFund)
        assertEquals(form.getString(R.string.Please_enter_amount), error(form, R.id.textInputLayoutAmount))
        assertTrue(backend.state.list("gatewayTransactions").isEmpty())

        // Copies the first intent and adds the flow extras, so this form gets the same gateway
        // data plus a fixed amount.
        val flow = launch<AddFundOnlineFormActivity>(Intent(intent).putExtra("PAYMENT_GATEWAY_FLOW", "Yes").putExtra("PAYMENT_GATEWAY_FLOW_AMOUNT", "500"))
        // The fixed amount "500" is shown with two decimals and cannot be edited.
        assertEquals("500.00", text(flow, R.id.etAmount))
        assertFalse(flow.findViewById<View>(R.id.etAmount).isEnabled)
        assertEquals(View.GONE, flow.findViewById<View>(R.id.tvFinalAmount).visibility)
    }

    @Test
    fun eachGatewayGetsItsRoute() {
        val vm = GlobalContext.get().get<AddFundOnlineActivityViewModel>()
        // Gives the LiveData an active observer, since no activity observes this view model
        // instance.
        vm.addFundUiState.observeForever {}
        // Each triple is the gateway name, the payment mode and the route class that click must
        // produce.
        listOf(
            Triple("UPI", "UPI", Route.Other::class), Triple("PayU", "Debit Card", Route.PayU::class),
            Triple("RazorPay", "Net Banking", Route.RazorPay::class), Triple("PhonePe", "UPI", Route.PhonePePG::class),
            Triple("PayTM", "Wallet", Route.PayTM::class), Triple("Cashfree", "UPI", Route.Cashfree::class),
        ).forEach { (gateway, mode, route) ->
            vm.onAddFundClick(mode, "Recharge", "100", true, gateway, "QRButton", null, null)
            until { vm.addFundUiState.value?.route != null }
            assertEquals(route, vm.addFundUiState.value?.route!!::class)
            // `onRouted` runs before the next click, so the next wait sees the new route rather
            // than passing at once on the previous one.
            vm.onRouted()
        }
        // An unknown gateway name yields no route, only the error below.
        vm.onAddFundClick("UPI", "Recharge", "100", true, "Unknown", "", null, null)
        until { vm.uiState.value?.error != null }
        assertEquals("Payment gateway is not available", vm.uiState.value?.error)
    }

    @Test
    fun moveToBankAddsBankAccount() {
        val move = launch<MoveToBankActivity>()
        var intent: Intent? = null
        // Clicks again until the started intent carries an account charge of "5", because the
        // charge may not be loaded on the first click.
        until { click(move, R.id.btnAddBankAccount); intent = shadowOf(move).nextStartedActivity; intent?.getStringExtra("ACCOUNT_CHARGE") == "5" }
        val a = launch<AddBankAccountActivity>(intent)
        assertEquals("Charges Apply :- ₹5", text(a, R.id.tvCharges))
        val vm = ViewModelProvider(a)[AddBankAccountActivityViewModel::class.java]
        // Waits for the bank list, because the bank picker is built from it.
        until { vm.payoutAllBanksUiState.value?.allBanks != null }
        click(a, R.id.etSelectBank)
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
        // Item 1 of the picker dialog is HDFC Bank; the bank id stored at the end, "2", belongs to
        // it.
        assertEquals("HDFC Bank", text(a, R.id.etSelectBank))
        // The confirm number differs from the account number in its last digit, so the submit
        // below must fail on that field alone.
        mapOf(R.id.etAccountOwner to "Self", R.id.etName to "Ravi Patel", R.id.etAccountNumber to "123456789012", R.id.etConfirmAccountNumber to "123456789013",
            R.id.etIFSCCode to "HDFC0001234", R.id.etAccountType to "Saving", R.id.etPanNo to "ABCDE1234F", R.id.etTPin to "1234").forEach { (id, v) -> type(a, id, v) }
        click(a, R.id.btnSubmit)
        assertEquals(a.getString(R.string.account_number_does_not_match), error(a, R.id.textInputLayoutConfirmAccountNumber))
        // The IFSC value is accepted here, so the mismatch is the only field error.
        assertNull(error(a, R.id.textInputLayoutIFSCCOde))
        type(a, R.id.etConfirmAccountNumber, "123456789012")
        click(a, R.id.ivPassbookImageUpload)
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
        // Choosing item 1 of the image-source dialog asks for the media images permission.
        val asked = shadowOf(a).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_MEDIA_IMAGES), asked.requestedPermissions.toList())
        // Denies the permission through the activity's own callback.
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        until { true }
        // The same request object is still the latest, so a denial triggers no second permission
        // prompt, only the toast.
        assertTrue(asked === shadowOf(a).lastRequestedPermission)
        assertEquals(a.getString(R.string.Storage_permission_is_required_to_pick_image_from_gallery), ShadowToast.getTextOfLatestToast())
        // Sets the private passbook and PAN paths by reflection to real temp files, skipping the
        // gallery that the denied permission closed.
        listOf("passbookUrl", "panUrl").forEach { AddBankAccountActivity::class.java.getDeclaredField(it).apply { isAccessible = true }.set(a, image()) }
        click(a, R.id.btnSubmit)
        until { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvSuccessMessage) != null }
        assertEquals("Bank account added successfully", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvSuccessMessage).text)
        // Exactly one payout account is stored, with the id of the bank picked above.
        assertEquals("2", backend.state.list("payoutAccounts").single()["bankId"])
    }

    @Test
    fun addBankRulesAndWrongPinRefused() {
        val vm = GlobalContext.get().get<AddBankAccountActivityViewModel>()
        vm.uiState.observeForever {}
        // Submits with values that pass by default; each call below changes one of them to hit one
        // rule.
        fun submit(ifsc: String = "HDFC0001234", pin: String = "1234", file: String? = image()) =
            vm.onSubmitClick("Self", "Ravi", "HDFC Bank", "2", "1234", "1234", ifsc, "Saving", "ABCDE1234F", pin, file, file)
        // An IFSC one character shorter than the accepted value gets the IFSC error.
        submit(ifsc = "HDFC000123")
        assertEquals(R.string.Please_enter_ifsc_code, vm.uiState.value?.ifscErrorMessage)
        // A null file path for both images sets both image errors in one submit.
        submit(file = null)
        assertEquals(R.string.please_select_passbook_image, vm.uiState.value?.passbookErrorMessage)
        assertEquals(R.string.Please_select_pan_image, vm.uiState.value?.pancardErrorMessage)
        // The wrong PIN passes the local checks, so the refusal comes from the backend, and no
        // account is stored.
        submit(pin = "9999")
        until { vm.uiState.value?.error != null }
        assertEquals("Invalid PIN", vm.uiState.value?.error)
        assertTrue(backend.state.list("payoutAccounts").isEmpty())
    }
}
