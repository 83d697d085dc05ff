/*
 * Drives the report, transaction, recharge-status, margin and complaint screens against the
 * backend, logged in as user 1001 through session preferences written before every test. Each test
 * launches a screen and acts on its views. It passes `until` a condition that holds only once
 * asynchronous loading has finished, then asserts on views, Robolectric shadows (started intents,
 * toasts, dialogs, clipboard) and the backend's in-memory db. Some tests change backend state
 * before launching, either by editing user settings or by wrapping a route handler to count its
 * calls.
 */
package com.ri.rechargeportal

import android.content.ClipboardManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.ri.rechargeportal.presentation.complain.RegisterComplainHistoryActivity
import com.ri.rechargeportal.presentation.complain.fragment.ComplainHistoryFragment
import com.ri.rechargeportal.presentation.dashboard.DashboardActivity
import com.ri.rechargeportal.presentation.margin.MyMarginsActivity
import com.ri.rechargeportal.presentation.recharge.activity.MobileRechargeStatusActivity
import com.ri.rechargeportal.presentation.report.activity.PaymentReportActivity
import com.ri.rechargeportal.presentation.report.activity.RechargeReportActivity
import com.ri.rechargeportal.presentation.report.fragment.ReportFragment
import com.ri.rechargeportal.presentation.transactions.RecentTransactionsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter

@Suppress("UNCHECKED_CAST")
class ReportTest : AppTest() {

    @Before
    fun login() = session("userId" to "1001")

    /**
     * Writes the pairs into the "session" preferences with mode 0, storing Booleans as booleans
     * and every other value as its toString, so one call can mix the string "No" with the Boolean
     * true.
     */
    private fun session(vararg kv: Pair<String, Any>) {
        // Here apply is Kotlin's scope function returning the editor, not Editor.apply; the
        // chained commit writes synchronously, so the values are readable as soon as session
        // returns.
        app.getSharedPreferences("session", 0).edit().apply {
            kv.forEach { (k, v) -> if (v is Boolean) putBoolean(k, v) else putString(k, v.toString()) }
        }.commit()
    }

    /**
     * Collects TextViews depth-first in child order; a TextView, including subclasses such as
     * Button or EditText, ends the descent there, and any other view that is not a group adds
     * nothing.
     */
    private fun View.texts(): List<TextView> =
        if (this is TextView) listOf(this) else (this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).texts() } }.orEmpty()

    /**
     * Reads a backend table shaped as user id to list of row maps and returns user 1001's rows;
     * the unchecked casts throw if the table has any other shape.
     */
    private fun rows(key: String) = (backend.state.db[key] as Map<String, Any?>)["1001"] as List<Map<String, Any?>>

    /**
     * Opens the report menu from the dashboard and returns its texts once the ReportFragment in
     * contentFrame shows any; page is a function so each call looks the fragment up again instead
     * of keeping an earlier one.
     */
    private fun menu(a: DashboardActivity): List<TextView> {
        a.findViewById<View>(R.id.clReport).performClick()
        fun page() = (a.supportFragmentManager.findFragmentById(R.id.contentFrame) as? ReportFragment)?.view?.texts().orEmpty()
        until { page().isNotEmpty() }
        return page()
    }

    /**
     * An empty mode is still written, clearing the field; the from date is set only for a positive
     * fromDaysAgo, as two-digit day, two-digit month and four-digit year joined by dashes. The
     * wait needs at least one laid-out row, so a search that finds nothing never satisfies it.
     */
    private fun search(a: PaymentReportActivity, mode: String = "", fromDaysAgo: Long = 0): RecyclerView {
        a.findViewById<TextView>(R.id.etPaymentMode).text = mode
        if (fromDaysAgo > 0) a.findViewById<TextView>(R.id.etFromDate).text = LocalDate.now().minusDays(fromDaysAgo).format(DateTimeFormatter.ofPattern("dd-MM-yyyy"))
        a.findViewById<View>(R.id.btnSearch).performClick()
        val rv = a.findViewById<RecyclerView>(R.id.rvPaymentReportRecycler)
        until { rv.childCount > 0 }
        return rv
    }

    @Test
    fun reportMenuFollowsFlagsAndOpensReports() {
        // Settings go on the backend user before launch (sM and sUW "Yes", sAL false), so the
        // first menu must show Margin Report and Wallet Exchange but not Account Ledger.
        backend.state.user("1001")!!["settings"] = mapOf("sM" to "Yes", "sAL" to false, "sUW" to "Yes")
        prefs.setReferPromptShown(true)
        val a = launch<DashboardActivity>()
        // The menu is read only after prefs holds the sM value from these settings.
        until { prefs.storedShowMarginRefSM == "Yes" }
        var titles = menu(a).map { it.text.toString() }
        assertTrue("Margin Report" in titles && "Wallet Exchange" in titles && "Account Ledger" !in titles)
        // These session values must change the menu: lower-case "yes" is expected to hide Margin
        // Report, so that check is case-sensitive; sAL goes in as a real Boolean true and sUW "No"
        // hides Wallet Exchange.
        session("sM" to "yes", "sAL" to true, "sUW" to "No")
        val items = menu(a)
        titles = items.map { it.text.toString() }
        assertTrue("Margin Report" !in titles && "Wallet Exchange" !in titles && "Account Ledger" in titles)
        // Section headers are TextViews too, so they appear in the title list ahead of their
        // entries.
        assertEquals(listOf("Recharge Reports", "Recharge Report", "Recharge Report by Number", "Account Reports"), titles.take(4))
        mapOf("Payment Report" to PaymentReportActivity::class.java, "Recharge Report" to RechargeReportActivity::class.java).forEach { (title, screen) ->
            items.first { it.text == title }.performClick()
            // nextStartedActivity removes the intent it returns, so each pass sees only the screen
            // started by its own click.
            assertEquals(screen.name, shadowOf(app).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun paymentReportListsTotalsAndLoadsNextPage() {
        val a = launch<PaymentReportActivity>()
        val rv = search(a, fromDaysAgo = 30)
        assertFalse(a.findViewById<View>(R.id.clFilter).isVisible)
        // The totals must agree: 15865.00 plus the 136.00 up-front amount gives the 16001.00
        // total.
        assertEquals("Amount : ₹ 15865.00", a.findViewById<TextView>(R.id.tvAmount).text.toString())
        assertEquals("UpFront Amount : ₹ 136.00", a.findViewById<TextView>(R.id.tvTotalUpFrontAmount).text.toString())
        assertEquals("Total Amount : ₹ 16001.00", a.findViewById<TextView>(R.id.tvTotalAmount).text.toString())
        assertEquals(10, rv.adapter!!.itemCount)
        // The first page holds 10 rows; scrolling to the last of them, position 9, must load a
        // further page that raises the count to 12.
        rv.scrollToPosition(9)
        until { rv.adapter!!.itemCount == 12 }
    }

    @Test
    fun refundDialogChecksItsFieldsAndRefundMovesBalance() {
        val a = launch<PaymentReportActivity>()
        val rv = search(a, "Fund Transfer")
        // Filtering by Fund Transfer must leave a single row, the one whose details start with
        // Meera.
        until { rv.adapter!!.itemCount == 1 }
        (0 until rv.childCount).map { rv.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tvDetails).text.startsWith("Meera") }
            .findViewById<View>(R.id.btnRefund).performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        fun field(id: Int, text: String) = dialog.findViewById<TextView>(id).setText(text)
        fun error(id: Int) = dialog.findViewById<TextInputLayout>(id).error?.toString()
        // The dialog opens with the given balance 1530.00, which bounds the refund amount.
        assertEquals("1530.00", dialog.findViewById<TextView>(R.id.etGivenBal).text.toString())
        dialog.findViewById<View>(R.id.btnSubmit).performClick()
        assertEquals(app.getString(R.string.Please_enter_amount), error(R.id.textInputLayoutAmount))
        field(R.id.etAmount, "2000")
        dialog.findViewById<View>(R.id.btnSubmit).performClick()
        // 2000 exceeds 1530.00, and the error is expected on the given-balance field, not on the
        // amount field.
        assertEquals(app.getString(R.string.amount_exceeds_balance), error(R.id.textInputLayoutGivenBal))
        field(R.id.etAmount, "100")
        field(R.id.etRemark, "Wrong transfer")
        // A two-digit PIN must be rejected; 1234 then passes and closes the dialog, after which a
        // second dialog with a success message must appear.
        field(R.id.etTPin, "12")
        dialog.findViewById<View>(R.id.btnSubmit).performClick()
        assertEquals(app.getString(R.string.Please_enter_valid_pin), error(R.id.textInputLayoutTPin))
        field(R.id.etTPin, "1234")
        dialog.findViewById<View>(R.id.btnSubmit).performClick()
        assertFalse(dialog.isShowing)
        until { ShadowAlertDialog.getLatestAlertDialog().findViewById<TextView>(R.id.tvSuccessMessage) != null }
        val balances = backend.state.db["balances"] as Map<String, Map<String, Any?>>
        // The refund must change balance rb of both user 1001 and user 1002, and the expected
        // values are strings, so the db must hold them as strings.
        assertEquals(listOf("5100.00", "650.00"), listOf(balances["1001"]!!["rb"], balances["1002"]!!["rb"]))
        // The refunded amount is compared with the Double 100.0, so the row must hold a Double; an
        // Int or Long 100 would fail the equality.
        assertEquals(100.0, rows("reportPayments").first { it["id"] == "P106" }["refunded"])
    }

    @Test
    fun rechargeReportRegistersComplaint() {
        val a = launch<RechargeReportActivity>()
        val rv = a.findViewById<RecyclerView>(R.id.rvTransactionsRecycler)
        until { rv.adapter!!.itemCount == 4 && rv.childCount > 0 }
        rv.getChildAt(0).findViewById<View>(R.id.btnComplain).performClick()
        until { ShadowToast.getTextOfLatestToast() == "Complaint registered successfully" }
        // The new complaint row must reference R1004, the recharge shown in the first row.
        assertEquals("R1004", rows("reportComplaints").last()["rechargeId"])
        until { !rv.getChildAt(0).findViewById<View>(R.id.btnComplain).isVisible }
    }

    /**
     * The qualifier makes the screen 1400dp tall so all rows can be laid out at once; the recharge
     * part relies on that by waiting for childCount to reach exactly 4.
     */
    @Test
    @Config(qualifiers = "w360dp-h1400dp")
    fun tallScreenRefreshesRowsAfterRefundAndComplaint() {
        val a = launch<PaymentReportActivity>()
        val rv = search(a, "Fund Transfer", fromDaysAgo = 3)
        // kiran searches the current children on each call, so it still finds the row after the
        // list refreshes.
        fun kiran() = (0 until rv.childCount).map { rv.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tvDetails).text.startsWith("Kiran") }
        until { rv.adapter!!.itemCount == 2 }
        kiran().findViewById<View>(R.id.btnRefund).performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        listOf(R.id.etAmount to "325.50", R.id.etRemark to "Excess", R.id.etTPin to "1234").forEach { (id, v) -> dialog.findViewById<TextView>(id).text = v }
        dialog.findViewById<View>(R.id.btnSubmit).performClick()
        until { ShadowAlertDialog.getLatestAlertDialog().findViewById<View>(R.id.btnOk) != null }
        ShadowAlertDialog.getLatestAlertDialog().findViewById<View>(R.id.btnOk).performClick()
        // After refunding 325.50 and confirming, the same row must show the updated total ₹490.50.
        until { kiran().findViewById<TextView>(R.id.tvDetails).text.contains("Total : ₹490.50") }

        val r = launch<RechargeReportActivity>()
        val list = r.findViewById<RecyclerView>(R.id.rvTransactionsRecycler)
        until { list.adapter!!.itemCount == 4 && list.childCount == 4 }
        list.getChildAt(0).findViewById<View>(R.id.btnComplain).performClick()
        until { ShadowToast.getTextOfLatestToast() == "Complaint registered successfully" }
        until { !list.getChildAt(0).findViewById<View>(R.id.btnComplain).isVisible }
    }

    @Test
    fun recentTransactionsCopyAndOpenReceipt() {
        val a = launch<RecentTransactionsActivity>()
        val rv = a.findViewById<RecyclerView>(R.id.rvTransactionsRecycler)
        until { rv.adapter!!.itemCount == 4 && rv.childCount > 0 }
        rv.getChildAt(0).findViewById<View>(R.id.ivMobileNoCopy).performClick()
        // The copy icon must place the row's number on the system clipboard as the first clip
        // item.
        assertEquals("9876500004", app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        rv.getChildAt(0).findViewById<View>(R.id.btnReceipt).performClick()
        val intent = shadowOf(a).nextStartedActivity
        assertEquals(MobileRechargeStatusActivity::class.java.name, intent.component!!.className)
        // The receipt opens the status screen for recharge R1004, passed as the rechargeId extra.
        assertEquals("R1004", intent.getStringExtra("rechargeId"))
    }

    @Test
    fun rechargeStatusPollsUntilFinal() {
        // Robolectric's MediaPlayer shadow throws for a data source it has no media info for; this
        // provider returns an empty MediaInfo for every source.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        var polls = 0
        val route = backend.routes.getValue("report/getRechargeStatus")
        // The original handler is captured first, so the wrapper counts each poll and then answers
        // exactly as before, without calling itself.
        backend.routes["report/getRechargeStatus"] = { q, st -> polls++; route(q, st) }
        val a = launch<MobileRechargeStatusActivity>(Intent(app, MobileRechargeStatusActivity::class.java).putExtra("rechargeId", "R1004"))
        val status = a.findViewById<TextView>(R.id.tvStatus)
        until { status.text == app.getString(R.string.waiting) }
        // Advancing the main looper by 3 seconds of fake time must run the next poll, which brings
        // the success status.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        until { status.text == app.getString(R.string.Transaction_Success) }
        // Ten more seconds must add no poll: a total of 2 shows that polling stops once the status
        // is final.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals(2, polls)
        val details = a.findViewById<RecyclerView>(R.id.rvTransactionDetailsRecycler)
        // The last two texts in the details list must be the Cashback label and its value 5.0.
        until { details.texts().map { it.text.toString() }.takeLast(2) == listOf("Cashback", "5.0") }
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().findViewById<View>(R.id.gift_anim) != null)
    }

    @Test
    fun marginsFollowSelectedCategory() {
        val a = launch<MyMarginsActivity>()
        val rv = a.findViewById<RecyclerView>(R.id.rvMarginRecycler)
        val spinner = a.findViewById<Spinner>(R.id.spinner)
        until { rv.adapter!!.itemCount == 3 }
        // The spinner offers three entries; choosing index 1 must narrow the margin list from 3
        // rows to 2.
        assertEquals(3, spinner.adapter.count)
        spinner.setSelection(1)
        until { rv.adapter!!.itemCount == 2 }
    }

    @Test
    fun complainHistoryListsPendingAndSolved() {
        val a = launch<RegisterComplainHistoryActivity>()
        // Finds the ComplainHistoryFragment whose status argument matches; it gives null until
        // that page's fragment exists, which the == true checks count as not ready.
        fun page(status: String): View? = a.supportFragmentManager.fragments.filterIsInstance<ComplainHistoryFragment>()
            .firstOrNull { it.requireArguments().getString("status") == status }?.view
        until { page("Pending")?.texts()?.any { it.text.startsWith("#C502") } == true }
        // Moving the pager to its second page is what must bring up the Solved list.
        a.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager).currentItem = 1
        until { page("Solved")?.texts()?.any { it.text.startsWith("#C501") } == true }
    }
}
