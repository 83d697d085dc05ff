/*
 * Tests the dashboard screen end to end against the test backend, checking what it shows and which
 * screen or dialog each tap leads to. Each test seeds backend state and preferences through open,
 * which launches the activity and waits for its first data. settle then advances the main looper
 * in fake-time steps so delayed posts and animations finish before each assertion.
 */
package com.ri.rechargeportal

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.ri.rechargeportal.domain.login.model.LoginUser
import com.ri.rechargeportal.presentation.addfund.AddFundOnlineActivity
import com.ri.rechargeportal.presentation.aeps.activity.AEPSServiceActivationActivity
import com.ri.rechargeportal.presentation.aeps.activity.AEPSWithdrawFormActivity
import com.ri.rechargeportal.presentation.cashDeposit.activity.CashDepositServiceActivationActivity
import com.ri.rechargeportal.presentation.complain.RegisterComplainHistoryActivity
import com.ri.rechargeportal.presentation.dashboard.DashboardActivity
import com.ri.rechargeportal.presentation.margin.MyMarginsActivity
import com.ri.rechargeportal.presentation.operators.MobileAndDTHOperatorActivity
import com.ri.rechargeportal.presentation.others.OthersFragment
import com.ri.rechargeportal.presentation.packages.PackagesFragment
import com.ri.rechargeportal.presentation.profile.ProfileFragment
import com.ri.rechargeportal.presentation.profile.personaldetails.PersonalDetailsActivity
import com.ri.rechargeportal.presentation.report.activity.TodaySummaryReportActivity
import com.ri.rechargeportal.presentation.report.fragment.ReportFragment
import com.ri.rechargeportal.presentation.transactions.RecentTransactionsActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView

class DashboardTest : AppTest() {

    /**
     * Sets the bio-metric prompt as shown and the ad and refer flags from the parameters, so only
     * the prompts a test asks for appear. The wait covers the main balance text and at least one
     * fintech service row, since both arrive asynchronously.
     */
    private fun open(uid: String = "1001", settings: Map<String, Any?> = emptyMap(), adSeen: Boolean = true, referSeen: Boolean = true): DashboardActivity {
        backend.state.user(uid)!!["settings"] = settings
        prefs.storeLoginUser(LoginUser(uid, refCode = "RP$uid"))
        prefs.setReferPromptShown(referSeen)
        prefs.isBioMetricPromptShown = true
        prefs.setDialogShownPreference(adSeen)
        prefs.storeStartUpImageCODE("AD2025-01")
        return launch<DashboardActivity>().also { until { it.text(R.id.tvMainBal).isNotEmpty() && it.findViewById<RecyclerView>(R.id.rvFintechServicesRecycler).childCount > 0 } }
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * Eight steps of 150 ms, 1.2 s of looper time in all.
     */
    private fun settle() = repeat(8) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150)) }
    private fun Activity.tap(id: Int) = findViewById<View>(id).performClick().also { settle() }
    private fun Activity.visible(id: Int) = findViewById<View>(id).visibility == View.VISIBLE
    private fun dialogMessage() = ShadowAlertDialog.getLatestAlertDialog().findViewById<TextView>(R.id.tvMessage).text.toString()

    /**
     * Clicks the laid-out row whose name matches exactly; first throws if no such row is on
     * screen.
     */
    private fun Activity.service(list: Int, name: String) = findViewById<RecyclerView>(list).let { rv ->
        (0 until rv.childCount).map(rv::getChildAt).first { it.findViewById<TextView>(R.id.tvServiceItemName).text == name }.performClick()
    }.also { settle() }

    @Test
    fun balancesAndSummaryComeFromBackendWithOnePanelPerShownBalance() {
        val a = open()
        // These are the figures the test backend returns for the default user 1001.
        assertEquals(listOf("5000.00", "1240.00", "36.80", "2000.00"), listOf(R.id.tvMainBal, R.id.tvTodaySale, R.id.tvTodayCommission, R.id.tvPayment).map { a.text(it) })
        // Each settings map sets one more flag to "No", and the expected panel holds one balance
        // fewer per such flag; with none set the four-balance panel shows.
        listOf(
            mapOf("sUW" to "No", "sAW" to "No", "sUp" to "No") to R.id.clOneBalancesView,
            mapOf("sAW" to "No", "sUp" to "No") to R.id.clTwoBalancesView,
            mapOf("sUp" to "No") to R.id.clThreeBalancesView,
            emptyMap<String, Any?>() to R.id.clFourBalancesView
        ).forEach { (settings, panel) ->
            val d = open(settings = settings)
            // Tapping the show-balance row must swap the hidden balance view for the matching
            // panel.
            d.tap(R.id.llShowBalView)
            assertTrue(d.visible(panel))
            assertFalse(d.visible(R.id.clBalanceView))
        }
    }

    @Test
    fun bannersNewsAndStartUpAdWithDoNotShowAgain() {
        val a = open(adSeen = false)
        assertEquals(2, a.findViewById<ViewPager2>(R.id.viewPager).adapter!!.itemCount)
        assertTrue(a.text(R.id.tvWelcomeTextHeader).startsWith("Welcome to the portal."))
        val ad = ShadowDialog.getLatestDialog()
        // Checking do-not-show-again before closing is what makes the close store the shown
        // preference.
        ad.findViewById<CompoundButton>(R.id.cbDoNotShowAgain).isChecked = true
        ad.findViewById<View>(R.id.ivCloseButton).performClick()
        assertTrue(prefs.dialogShownPreference)
        assertEquals("AD2025-01", prefs.storedStartUpImageCODE)
        // A new backend image code makes the ad show again on the next launch even though it was
        // marked as seen.
        backend.state.map("startUpImage")["imageCODE"] = "AD2025-02"
        open(adSeen = true)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // A separate launch is destroyed and then given four seconds of looper time, after which
        // the banner pager must still be on its first page.
        val screen = Robolectric.buildActivity(DashboardActivity::class.java).setup()
        val pager = screen.get().findViewById<ViewPager2>(R.id.viewPager)
        until { pager.adapter!!.itemCount == 2 }
        screen.destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(0, pager.currentItem)
    }

    @Test
    fun serviceClicksPassTheAccessKycAndStatusGates() {
        val a = open()
        a.service(R.id.rvFintechServicesRecycler, "AEPS1")
        assertEquals(AEPSWithdrawFormActivity::class.java.name, nextStarted(a))
        a.service(R.id.rvFintechServicesRecycler, "AEPS2")
        assertEquals(AEPSServiceActivationActivity::class.java.name, nextStarted(a))
        a.service(R.id.rvFintechServicesRecycler, "Cash Deposit")
        assertEquals(CashDepositServiceActivationActivity::class.java.name, nextStarted(a))
        a.service(R.id.rvRechargeAndBillPaymentRecycler, "Mobile")
        assertEquals(MobileAndDTHOperatorActivity::class.java.name, nextStarted(a))
        // DMT2 and MATM are refused through alert dialogs rather than navigation, so the dialog
        // message is checked instead of a started screen.
        a.service(R.id.rvFintechServicesRecycler, "DMT2")
        assertEquals(a.getString(R.string.You_do_not_have_access_to_use_this_service), dialogMessage())
        a.service(R.id.rvFintechServicesRecycler, "MATM")
        assertEquals(a.getString(R.string.activation_status_process_message), dialogMessage())
        a.tap(R.id.cvAddMoney)
        assertEquals(AddFundOnlineActivity::class.java.name, nextStarted(a))

        // User 1002 with SAFO set to "No" meets the KYC message first, whose redirect button opens
        // personal details, and Add Money shows the disabled-feature dialog for this user.
        val pending = open("1002", mapOf("SAFO" to "No"))
        pending.service(R.id.rvFintechServicesRecycler, "AEPS1")
        assertEquals(pending.getString(R.string.kyc_status_pending_message), dialogMessage())
        ShadowAlertDialog.getLatestAlertDialog().findViewById<View>(R.id.btnRedirection).performClick()
        assertEquals(PersonalDetailsActivity::class.java.name, nextStarted(pending))
        pending.tap(R.id.cvAddMoney)
        // This dialog is read through the shadow's message rather than the tvMessage view used
        // above.
        assertEquals(pending.getString(R.string.This_feature_is_disabled_please_contact_support_team), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
    }

    @Test
    fun topCardsAndMarginMenuOpenTheirScreensAndSupportShowsBackendContact() {
        // Seeded before launch so the contact request made by the dashboard returns this number.
        backend.state.map("contact")["wan"] = "9000000099"
        val a = open()
        mapOf(R.id.cvComplain to RegisterComplainHistoryActivity::class.java, R.id.cvReport to RecentTransactionsActivity::class.java,
            R.id.cvSummary to TodaySummaryReportActivity::class.java, R.id.ivMarginMenu to MyMarginsActivity::class.java)
            .forEach { (card, screen) -> a.tap(card); assertEquals(screen.name, nextStarted(a)) }
        // Contact data reaches preferences asynchronously, so the support tap waits until it is
        // stored.
        until { prefs.contactUsData != null }
        a.tap(R.id.flSupport)
        assertEquals("9000000099", ShadowAlertDialog.getLatestAlertDialog().findViewById<TextView>(R.id.tvWhatsAppNumber).text.toString())
    }

    @Test
    fun referPromptDismissShowsProfileThenDrawerRowsSwitchTheFragment() {
        // Without the preparation in open, the dashboard starts on the profile fragment.
        prefs.storeLoginUser(LoginUser("1001"))
        assertEquals(ProfileFragment::class.java, launch<DashboardActivity>().supportFragmentManager.findFragmentById(R.id.contentFrame)!!.javaClass)
        val a = open(referSeen = false)
        // With the refer prompt unseen no fragment is placed yet; child 2 of the showcase view is
        // clicked to dismiss it, which stores the flag and places the profile.
        assertNull(a.supportFragmentManager.findFragmentById(R.id.contentFrame))
        (a.window.decorView as ViewGroup).children.filterIsInstance<MaterialShowcaseView>().single().getChildAt(2).performClick()
        settle()
        assertTrue(prefs.isReferPromptShown)
        assertEquals(ProfileFragment::class.java, a.supportFragmentManager.findFragmentById(R.id.contentFrame)!!.javaClass)
        // Each drawer row must replace the content fragment, ending back on profile.
        mapOf(R.id.clReport to ReportFragment::class.java, R.id.clPackage to PackagesFragment::class.java, R.id.clOthers to OthersFragment::class.java, R.id.clProfile to ProfileFragment::class.java)
            .forEach { (row, fragment) ->
                a.tap(row)
                assertEquals(fragment, a.supportFragmentManager.findFragmentById(R.id.contentFrame)!!.javaClass)
            }
    }

    @Test
    fun oneSwipeRefreshesBalanceAndThreeQuickSwipesAlsoRefetchSummaryAndServices() {
        val a = open()
        // Backend values change after the first load so each refetch shows up on screen.
        @Suppress("UNCHECKED_CAST")
        (backend.state.map("balances")["1001"] as MutableMap<String, Any?>)["rb"] = "4000.00"
        backend.state.map("summaries")["1001"] = mapOf("todaySale" to "10.00")
        backend.state.map("services")["other"] = emptyList<Any>()
        // The refresh listener is read from SwipeRefreshLayout's private field so a refresh can be
        // fired without a gesture.
        val swipe = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(a.baseBinding.swipeToRefresh) as SwipeRefreshLayout.OnRefreshListener
        swipe.onRefresh()
        until { a.text(R.id.tvMainBal) == "4000.00" }
        // One refresh updates only the balance; the summary and other services keep their first
        // values.
        assertEquals("1240.00", a.text(R.id.tvTodaySale))
        assertTrue(a.visible(R.id.llOtherService))
        // Two more quick refreshes, three in all, also refetch the summary and services, and the
        // emptied other-services list hides its section.
        swipe.onRefresh()
        swipe.onRefresh()
        until { a.text(R.id.tvTodaySale) == "10.00" && !a.visible(R.id.llOtherService) }
    }
}
