/*
 * Runs the home dashboard. It inflates its layout into the base activity's container, observes
 * several view models, and turns their states into balance panels, a banner slider, a news ticker,
 * service grids and dialogs. Taps on service items are matched by key or title and sent to other
 * screens; several of these paths first check access, KYC and activation values read from
 * preferenceHelper. Balances from the balance state are cached in fields and passed on as intent
 * extras, so those extras stay null until a balance state has arrived. Header card taps go to
 * DashBoardAllServicesViewModel and come back as a route inside its state, which is acted on and
 * then reported with onRouted. A drawer swaps fragments into contentFrame, and a main-thread
 * handler moves the banner every three seconds until the activity is destroyed.
 */
package com.ri.rechargeportal.presentation.dashboard

import android.animation.ObjectAnimator
import android.app.AlertDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import androidx.core.view.GravityCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox
import com.ri.rechargeportal.R
import com.ri.rechargeportal.data.dashboard.model.PaymentAndComplainServicesItem
import com.ri.rechargeportal.databinding.ActivityDashboardBinding
import com.ri.rechargeportal.domain.dashboard.model.MyBalanceItemModel
import com.ri.rechargeportal.presentation.addfund.AddFundOnlineActivity
import com.ri.rechargeportal.presentation.aeps.activity.AEPSServiceActivationActivity
import com.ri.rechargeportal.presentation.aeps.activity.AEPSWithdrawFormActivity
import com.ri.rechargeportal.presentation.base.BaseActivity
import com.ri.rechargeportal.presentation.cashDeposit.activity.CashDepositActivity
import com.ri.rechargeportal.presentation.cashDeposit.activity.CashDepositServiceActivationActivity
import com.ri.rechargeportal.presentation.complain.RegisterComplainActivity
import com.ri.rechargeportal.presentation.complain.RegisterComplainHistoryActivity
import com.ri.rechargeportal.presentation.contact.ContactUsActivityViewModel
import com.ri.rechargeportal.presentation.dashboard.adapter.banner.BannerImagesAdapter
import com.ri.rechargeportal.presentation.dashboard.adapter.complain.DashboardComplainServiceAdapter
import com.ri.rechargeportal.presentation.dashboard.adapter.fintech.FintechServicesAdapter
import com.ri.rechargeportal.presentation.dashboard.adapter.other.OtherServicesAdapter
import com.ri.rechargeportal.presentation.dashboard.adapter.payment.DashboardPaymentServicesAdapter
import com.ri.rechargeportal.presentation.dashboard.adapter.recharge_bill.RechargeAndBillPaymentAdapter
import com.ri.rechargeportal.presentation.dmt.activity.DMTServiceActivationActivity
import com.ri.rechargeportal.presentation.dmt.activity.DMTServiceMoneyTransferFormActivity
import com.ri.rechargeportal.presentation.dthsale.activity.DTHSaleActivity
import com.ri.rechargeportal.presentation.extensions.hide
import com.ri.rechargeportal.presentation.extensions.visible
import com.ri.rechargeportal.presentation.fundRequest.FundRequestActivity
import com.ri.rechargeportal.presentation.fundRequest.FundRequestHistoryActivity
import com.ri.rechargeportal.presentation.khatabook.activity.KhataBookActivity
import com.ri.rechargeportal.presentation.margin.MyMarginsActivity
import com.ri.rechargeportal.presentation.matm.activity.MATMServiceActivationActivity
import com.ri.rechargeportal.presentation.matm.activity.MATMServiceTransactionFormActivity
import com.ri.rechargeportal.presentation.moveToBank.activity.MoveToBankActivity
import com.ri.rechargeportal.presentation.movetouser.MoveToUserActivity
import com.ri.rechargeportal.presentation.movetowallet.MoveToWalletActivity
import com.ri.rechargeportal.presentation.notification.NotificationActivity
import com.ri.rechargeportal.presentation.notification.ViewModelHolder
import com.ri.rechargeportal.presentation.operators.MobileAndDTHOperatorActivity
import com.ri.rechargeportal.presentation.operators.RechargeAndBillPaymentOperatorsActivity
import com.ri.rechargeportal.presentation.others.OthersFragment
import com.ri.rechargeportal.presentation.packages.PackagesFragment
import com.ri.rechargeportal.presentation.pancard.activity.PanCardActivationActivity
import com.ri.rechargeportal.presentation.profile.ProfileFragment
import com.ri.rechargeportal.presentation.profile.personaldetails.PersonalDetailsActivity
import com.ri.rechargeportal.presentation.refer.ReferAndEarnActivity
import com.ri.rechargeportal.presentation.report.activity.TodaySummaryReportActivity
import com.ri.rechargeportal.presentation.report.fragment.ReportFragment
import com.ri.rechargeportal.presentation.settings.AudioLanguageSettingsActivity
import com.ri.rechargeportal.presentation.transactions.RecentTransactionsActivity
import com.ri.rechargeportal.presentation.users.MyUsersActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import uk.co.deanwild.materialshowcaseview.IShowcaseListener
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView

/**
 * The state shared across handlers is small: the binding, the cached balance strings, the number
 * of balance items last shown, and the slider handler. Everything else is read fresh from
 * preferenceHelper or from view model state when an event fires.
 */
class DashboardActivity : BaseActivity() {

    /**
     * Assigned in onCreate before any other member uses it. Every click handler, observer and
     * dialog helper below reaches the views through it, so none of them may run earlier.
     */
    private lateinit var binding: ActivityDashboardBinding
    /**
     * Koin's viewModel() delegate is lazy, so each view model is created on first access. In
     * practice that is the observe calls in onCreate, and the instances are scoped to this
     * activity.
     */
    private val bannerImagesViewModel : BannerImagesViewModel by viewModel()
    private val myBalanceViewModel : MyBalanceViewModel by viewModel()
    private val newsViewModel : NewsViewModel by viewModel()
    /**
     * Observed only so that its loading flag and error reach this screen's loader and error
     * dialog; nothing else on the dashboard reads it.
     */
    private val viewModel : ContactUsActivityViewModel by viewModel()
    private val startUpImageViewModel : StartUpImageViewModel by viewModel()
    private val dashBoardAllServicesViewModel : DashBoardAllServicesViewModel by viewModel()


    /**
     * The three service-grid adapters share handleServicesItemClick, which receives the tapped
     * item as a key/value map. Being lazy, each adapter is built when initRecyclerViews first
     * touches it.
     */
    private val fintechServicesAdapter by lazy {
        FintechServicesAdapter{
            handleServicesItemClick(it)
        }
    }
    private val rechargeAndBillPaymentAdapter by lazy {
        RechargeAndBillPaymentAdapter{
            handleServicesItemClick(it)
        }
    }
    private val otherServicesAdapter by lazy {
        OtherServicesAdapter{
            handleServicesItemClick(it)
        }
    }
    /**
     * Banner pages react to no tap; the adapter only feeds the ViewPager2 and its dots indicator.
     */
    private val bannerImagesAdapter by lazy {
        BannerImagesAdapter{ /* Do Nothing*/ }
    }
    /**
     * The payment and complaint adapters share one handler, which dispatches on the item's
     * serviceTitle text rather than on a key.
     */
    private val dashboardPaymentServicesAdapter by lazy {
        DashboardPaymentServicesAdapter{
            handlePaymentAndComplainServicesItemClick(it)
        }
    }
    private val dashboardComplainServiceAdapter by lazy {
        DashboardComplainServiceAdapter{
            handlePaymentAndComplainServicesItemClick(it)
        }
    }



    /**
     * Copied from each balance state in handleMyBalanceCommonUiState and forwarded as extras to
     * the add-fund, recharge, DMT and wallet-transfer screens. They are null until the first
     * balance state is observed.
     */
    private var mainBal : String? = null
    private var utilityBal : String? = null
    private var aepsBal : String? = null

    /**
     * Set to the item count (1 to 4) when a balance list of that size is laid out. It stays null
     * before any such list arrives, and both balance toggle buttons use it to pick which panel to
     * hide or show.
     */
    private var balanceItemSize : Int? = null



    /**
     * The order matters: the binding is attached before any view is touched, listeners and
     * adapters are wired before observers start, and observation begins last so that any value
     * LiveData already holds is applied to a ready UI.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDashboardBinding.inflate(layoutInflater)
        baseBinding.detailContainer.addView(binding.root)

        // Pull-to-refresh is enabled here and given two refresh actions through the base class
        // helper. Each action clears the spinner right after firing its requests instead of
        // waiting for results; the results arrive later through the observers registered below.
        baseBinding.swipeToRefresh.isEnabled = true
        initSwipeToRefreshFeature({
            myBalanceViewModel.getMyBalance()
            newsViewModel.getNews()
            myBalanceViewModel.checkAndCallDefaultSettings()
            baseBinding.swipeToRefresh.isRefreshing = false
        },{
            dashBoardAllServicesViewModel.getAllServices()
            myBalanceViewModel.todayQuickSummary()
            baseBinding.swipeToRefresh.isRefreshing = false
        })

        // The fragment manager restores an attached fragment on recreation, so the profile
        // fragment is added only on first creation. While the refer prompt is still to be shown,
        // its dismiss listener adds the fragment instead.
        if(savedInstanceState == null && (preferenceHelper.isReferPromptShown() || preferenceHelper.getStoredReferralCodeValue().isNullOrEmpty())){
            replaceFragment(ProfileFragment())
        }
        // This is the exact complement of the fragment condition above when only preferences are
        // considered: with a referral code and no prompt shown yet, the showcase is displayed and
        // its dismiss listener adds the profile fragment. Because savedInstanceState is not
        // checked here, a recreated activity shows the prompt again until it is dismissed once.
        if (!preferenceHelper.isReferPromptShown() && !preferenceHelper.getStoredReferralCodeValue().isNullOrEmpty()) {
            showReferPrompt()
        }
        // initSlider attaches the banner adapter and schedules the first slide. initClickListeners
        // also fills the header name and user type from stored values, so those appear before any
        // network state.
        initRecyclerViews()
        initSocialIcons()
        initClickListeners()
        initSlider()
        handleDrawerMenus()

        // LiveData delivers a value to an observer only while this activity is at least started,
        // and it redelivers the latest value after each restart. That is why a route carried
        // inside uiState must be cleared once it has been used.
        bannerImagesViewModel.uiState.observe(this,bannerImagesObserver())
        myBalanceViewModel.uiState.observe(this,myBalanceObserver())
        myBalanceViewModel.balanceItems.observe(this,balanceItemsObserver())
        myBalanceViewModel.quickSummaryUiState.observe(this,quickSummaryObserver())
        newsViewModel.uiState.observe(this,newsObserver())
        newsViewModel.newsUiState.observe(this,newsUiStateObserver())
        startUpImageViewModel.uiState.observe(this,startUpImageObserver())
        startUpImageViewModel.startUpImageUiState.observe(this,startUpImageUiStateObserver())


        dashBoardAllServicesViewModel.uiState.observe(this, allServicesObserver())
        dashBoardAllServicesViewModel.rechargeAndBillServicesUiState.observe(this, rechargeAndBillObserver())
        dashBoardAllServicesViewModel.fintechServicesUiState.observe(this, fintechObserver())
        dashBoardAllServicesViewModel.otherServicesUiState.observe(this, otherServicesObserver())
        dashBoardAllServicesViewModel.paymentServicesUiState.observe(this, paymentServicesObserver())
        dashBoardAllServicesViewModel.complainServicesUiState.observe(this, complainServicesObserver())

        // Publishes this instance through ViewModelHolder before observing its notification
        // events. Each event only re-reads the unread count from preferences; the event payload
        // itself is ignored.
        ViewModelHolder.setDashboardViewModel(dashBoardAllServicesViewModel)
        dashBoardAllServicesViewModel.notificationEvent.observe(this) {
            updateNotificationCountBadge()
        }

        viewModel.uiState.observe(this, contactUsObserver())

        // Runs after the binding exists because it rewrites the pager's layout params; the height
        // depends only on a stored preference.
        setViewPagerHeightBasedOnVariant()

        // An enabled callback takes over the back gesture entirely. The activity finishes only
        // when Yes is chosen in the dialog, and No leaves the dashboard as it is.
        onBackPressedDispatcher.addCallback(this@DashboardActivity, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                showAlertDialog(
                    title ="Exit",
                    message = "Are you sure you want to exit?",
                    positiveButtonTitle ="Yes",
                    negativeButtonTitle = "No",
                    onYesClick = {
                        finish()
                    },
                )
            }
        })
    }

    /**
     * A stored banner-size value of "Yes" in any letter case gives a 100 dp pager and any other
     * value gives 200 dp. The dp value is converted to pixels with the display density; at density
     * 3, for example, these become 300 px and 600 px.
     */
    private fun setViewPagerHeightBasedOnVariant() {
        val isBannerSizeLargeText = preferenceHelper.getStoredBannerSizeValue().equals("Yes", ignoreCase = true)
        val layoutParams = binding.viewPager.layoutParams

        layoutParams.height = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            if (isBannerSizeLargeText) 100f else 200f,
            resources.displayMetrics
        ).toInt()

        binding.viewPager.layoutParams = layoutParams
    }

    /**
     * Only the loading flag and the error are used from this state.
     */
    private fun ContactUsActivityViewModel.UiState.handleUiState() {
        handleLoading(loading)
        showErrorDialog(error)
    }

    /**
     * Besides loading and error, this state may carry a navigation route from a header card tap.
     * The route is handled here, and handleRoute then reports it as consumed.
     */
    private fun DashBoardAllServicesViewModel.UiState.handleAllServicesCommonUiState() {
        handleLoading(loading)
        showErrorDialog(error)
        route?.handleRoute()
    }

    /**
     * Reads the unread count from preferences, not from any event, so the badge shows the stored
     * number whenever this runs. A count of zero or less hides the badge.
     */
    private fun updateNotificationCountBadge() {
        val count = preferenceHelper.getUnreadNotificationCount()
        if (count > 0) {
            visible(binding.tvNotificationCount)
            binding.tvNotificationCount.text = count.toString()
        } else {
            hide(binding.tvNotificationCount)
        }
    }

    /**
     * This handler and the four below it only hand a list to the matching adapter. The recycler
     * contents change through submitList, and only the other-services handler also changes section
     * visibility and colours.
     */
    private fun DashBoardAllServicesViewModel.RechargeAndBillServicesUiState.handleRechargeAndBillPaymentServicesUiState() {
        updateRechargeAndBillPaymentServicesRecyclerView(rechargeServices)
    }

    private fun DashBoardAllServicesViewModel.FintechServicesUiState.handleFintechServicesUiState() {
        updateFintechServicesRecyclerView(fintechServices)
    }

    private fun DashBoardAllServicesViewModel.OtherServicesUiState.handleOtherServicesUiState() {
        updateOtherServicesRecyclerView(otherServices)
    }

    private fun DashBoardAllServicesViewModel.PaymentServicesUiState.handlePaymentServicesUiState() {
        updatePaymentService(paymentServiceItems)
    }

    private fun DashBoardAllServicesViewModel.ComplainServicesUiState.handleComplainServicesUiState() {
        updateComplainService(complainServiceItems)
    }


    /**
     * Whatever the status, the function ends by submitting the banner list and restarting the
     * slide timer. A successful state with a null or empty list also hides the pager and its dots
     * indicator.
     */
    private fun BannerImagesViewModel.UiState.handleBannerImagesCommonUiState(){
        handleLoading(loading)
        if(status == "Success"){
            if (bannerImages.isNullOrEmpty()){
                hide(binding.viewPager)
                hide(binding.dotsIndicator)
            }else{
                showErrorDialog(error)
            }
        }else{
            showErrorDialog(error)
        }
        handleBannerImagesUiState(this)
    }

    /**
     * A null list given to submitList clears the adapter. Restarting the slider here resets the
     * three-second countdown so a fresh list is not moved straight away.
     */
    private fun handleBannerImagesUiState(bannerImagesUiState: BannerImagesViewModel.UiState){
        bannerImagesAdapter.submitList(bannerImagesUiState.bannerImages)
        startAutoSlider()
    }



    private fun NewsViewModel.UiState.handleNewsCommonUiState() {
        handleLoading(loading)
        showErrorDialog(error)
    }

    /**
     * The news text goes into the header TextView unchanged.
     */
    private fun NewsViewModel.NewsUiState.handleNewsUiState() {
        binding.tvWelcomeTextHeader.text = news
        // A TextView that ellipsizes with a marquee scrolls only while it is selected, so this
        // call is what starts the ticker moving.
        binding.tvWelcomeTextHeader.setSelected(true)
    }


    private fun StartUpImageViewModel.UiState.handleStartUpImageCommonUiState() {
        handleLoading(loading)
        showErrorDialog(error)
    }

    /**
     * The popup is requested only for a successful state with a non-empty image URL.
     * showAdPopupDialog then also checks the stored do-not-show-again choice before showing
     * anything.
     */
    private fun StartUpImageViewModel.StartUpImageUiState.handleStartUpImageUiState() {
        if(status == "Success"){
            if(!imageURL.isNullOrEmpty() ){
                showAdPopupDialog(imageURL, imageCODE)
            }
        }
    }

    /**
     * If todayQuickSummaryData is null, each field receives null, which a TextView shows as empty
     * text.
     */
    private fun MyBalanceViewModel.QuickSummaryUiState.handleQuickSummaryUiState() {
        binding.tvTodaySale.text = todayQuickSummaryData?.todaySale
        binding.tvTodayCommission.text = todayQuickSummaryData?.todayEarning
        binding.tvPayment.text = todayQuickSummaryData?.todayPayment
    }

    /**
     * Keeps the three balance strings in fields so later navigation can pass them as extras. The
     * panels themselves are drawn from the separate balanceItems stream in handleMyBalanceUiState.
     */
    private fun MyBalanceViewModel.UiState.handleMyBalanceCommonUiState() {
        handleLoading(loading)
        showErrorDialog(error)
        // The this@DashboardActivity qualifier is required because inside this extension the bare
        // names mean the state's own properties, which would otherwise shadow the activity's
        // fields.
        this@DashboardActivity.mainBal = mainBal
        this@DashboardActivity.utilityBal = utilityBal
        this@DashboardActivity.aepsBal = aepsBal
    }

    /**
     * The list is guaranteed non-empty by balanceItemsObserver, which is what makes the index-0
     * read safe. Item order fixes the slots: index 0 is the main slot, 1 the utility slot, 2 the
     * AEPS slot and 3 the outstanding slot.
     */
    private fun handleMyBalanceUiState(balanceItems: List<MyBalanceItemModel>){
        binding.tvMainBal.text = balanceItems[0].amount

        // All four panels are hidden first and none is made visible here; the list only fills
        // their contents. Panels appear through the show-balance toggle, which picks one using
        // balanceItemSize.
        hide(binding.clOneBalancesView)
        hide(binding.clTwoBalancesView)
        hide(binding.clThreeBalancesView)
        hide(binding.clFourBalancesView)
        // The list size chooses which panel's views are filled. With three items, for example,
        // only the three-panel views receive data and balanceItemSize becomes 3. A list of more
        // than four items fills no panel and leaves balanceItemSize unchanged.
        when(balanceItems.size){
            1->{
                balanceItemSize = balanceItems.size
                binding.OneViewMainBal.setBalanceData(
                    balanceItems[0].resource,
                    balanceItems[0].label,
                    balanceItems[0].amount
                )
            }
            2->{
                balanceItemSize = balanceItems.size
                binding.TwoViewMainBal.setBalanceData(
                    balanceItems[0].resource,
                    balanceItems[0].label,
                    balanceItems[0].amount
                )
                binding.TwoViewUtilityBal.setBalanceData(
                    balanceItems[1].resource,
                    balanceItems[1].label,
                    balanceItems[1].amount
                )
            }
            3->{
                balanceItemSize = balanceItems.size
                binding.ThreeViewMainBal.setBalanceData(
                    balanceItems[0].resource,
                    balanceItems[0].label,
                    balanceItems[0].amount
                )
                binding.ThreeViewUtilityBal.setBalanceData(
                    balanceItems[1].resource,
                    balanceItems[1].label,
                    balanceItems[1].amount
                )
                binding.ThreeViewAEPSBal.setBalanceData(
                    balanceItems[2].resource,
                    balanceItems[2].label,
                    balanceItems[2].amount
                )
            }
            4->{
                balanceItemSize = balanceItems.size
                binding.fourViewMainBal.setBalanceData(
                    balanceItems[0].resource,
                    balanceItems[0].label,
                    balanceItems[0].amount
                )
                binding.fourViewUtilityBal.setBalanceData(
                    balanceItems[1].resource,
                    balanceItems[1].label,
                    balanceItems[1].amount
                )
                binding.fourViewAEPSBal.setBalanceData(
                    balanceItems[2].resource,
                    balanceItems[2].label,
                    balanceItems[2].amount
                )
                binding.fourViewOutStandingBal.setBalanceData(
                    balanceItems[3].resource,
                    balanceItems[3].label,
                    balanceItems[3].amount
                )
            }
        }
    }

    /**
     * Highlights the refer card with a circular showcase overlay. Because touching outside is
     * disabled, the overlay closes only through its dismiss text.
     */
    private fun showReferPrompt() {
        MaterialShowcaseView.Builder(this)
            .setTarget(binding.clRefer)
            .setTitleText("\uD83C\uDF81 Refer and Earn")
            .setContentText("Invite your friends and start earning rewards every time they join using your referral.")
            .setDismissText("Got it \uD83D\uDC4D")
            .setDismissOnTouch(false)
            .setMaskColour("#DD0957DE".toColorInt())
            .setContentTextColor(ContextCompat.getColor(this, R.color.white))
            .setTitleTextColor(ContextCompat.getColor(this, R.color.white))
            .setDismissTextColor(ContextCompat.getColor(this, R.color.white))
            .withCircleShape()
            .setFadeDuration(400)
            .setListener(object : IShowcaseListener {
                override fun onShowcaseDisplayed(view: MaterialShowcaseView?) {

                }

                // On dismissal the prompt is marked as shown so it never returns. The profile
                // fragment, which onCreate skipped while the prompt was pending, is added now, and
                // the drawer is opened.
                override fun onShowcaseDismissed(view: MaterialShowcaseView?) {
                    preferenceHelper.setReferPromptShown(true)
                    replaceFragment(ProfileFragment())
                    binding.drawerLayout.openDrawer(GravityCompat.START)
                }

            }).build()
                .show(this)
    }

    /**
     * The dots indicator is bound to the ViewPager2 here, so it follows page changes made by the
     * auto slider as well as swipes.
     */
    private fun initSlider() {
        binding.viewPager.adapter = bannerImagesAdapter
        binding.dotsIndicator.setViewPager2(binding.viewPager)
        startAutoSlider()
    }

    /**
     * Bound to the main looper so the runnable can move the pager, which is a view, on the UI
     * thread.
     */
    private val sliderHandler = Handler(Looper.getMainLooper())

    // Moves the banner pager to the next page every 3 seconds, wrapping around at the end
    private val sliderRunnable = object : Runnable {
        // The runnable schedules itself again after each move, which produces the repeating
        // three-second cycle. startAutoSlider and onDestroy are the only places that cancel it.
        override fun run() {
            try {
                val nextItem = binding.viewPager.currentItem + 1
                binding.viewPager.setCurrentItem(
                    nextItem % bannerImagesAdapter.itemCount,
                    true
                )
                sliderHandler.postDelayed(this, 3000)
            }catch (_ : Exception){}
        }
    }

    override fun onDestroy() {
        // Removing the pending callback stops the self-rescheduling loop, so it does not keep
        // running on the main looper after the activity is gone.
        sliderHandler.removeCallbacks(sliderRunnable)
        super.onDestroy()
    }

    /**
     * Removing before posting keeps at most one pending slide, even though this runs both from
     * initSlider and on every banner state.
     */
    private fun startAutoSlider() {
        sliderHandler.removeCallbacks(sliderRunnable)
        sliderHandler.postDelayed(sliderRunnable, 3000)
    }

    /**
     * Each social icon is shown only when its stored link is non-empty. The whole social row and
     * its card are hidden when no link exists.
     */
    private fun initSocialIcons(){

        val socialIcons = listOf(preferenceHelper.getStoredYoutubeValue() to binding.ivYoutube, preferenceHelper.getStoredFacebookValue() to binding.ivFacebook, preferenceHelper.getStoredInstagramValue() to binding.ivInstagram, preferenceHelper.getStoredTelegramValue() to binding.ivTelegram, preferenceHelper.getStoredWhatsAppValue() to binding.ivWhatsapp)
        var isAnyIconVisible = false
        socialIcons.forEach { (value, view) ->
            if (!value.isNullOrEmpty()) {
                view.visibility = View.VISIBLE
                isAnyIconVisible = true
            } else {
                view.visibility = View.GONE
            }
        }

        // The refer card is hidden when no referral code is stored. It is never made visible here,
        // so it keeps its layout default otherwise.
        if (preferenceHelper.getStoredReferralCodeValue().isNullOrEmpty()) {
            binding.clRefer.visibility = View.GONE
        }

        binding.llSocialMedia.visibility = if (isAnyIconVisible) View.VISIBLE else View.GONE
        binding.cvSocialMedia.visibility = if (isAnyIconVisible) View.VISIBLE else View.GONE

    }

    /**
     * The Package drawer entry is shown when the stored package flag is exactly "Yes", or when the
     * my-margin flag is true; otherwise it is hidden.
     */
    private fun handleDrawerMenus(){
        if(preferenceHelper.getStoredShowPackageValue() == "Yes" || preferenceHelper.getStoredShowMyMarginRefSMyM() == true){
            visible(binding.included.clPackage)
        }else{
            hide(binding.included.clPackage)
        }
    }

    /**
     * Compares the last child's bottom edge with the visible bottom edge of the scroll view. Only
     * an exact match of zero counts as the bottom, so being one pixel short returns false.
     */
    fun isAtBottom(nestedScrollView: NestedScrollView): Boolean {
        val child: View = nestedScrollView.getChildAt(nestedScrollView.childCount - 1)
        val diff = child.bottom - (nestedScrollView.height + nestedScrollView.scrollY)
        return diff == 0
    }

    /**
     * The duration grows with the distance to scroll: 0.5 ms per pixel, capped at 1200 ms. A
     * scrollY of 1000 gives 500 ms, and a scrollY of 3000 would give 1500 but is capped to 1200.
     */
    fun smoothScrollToTopDynamic(nestedScrollView: NestedScrollView) {
        val startY = nestedScrollView.scrollY
        val duration = (startY * 0.5).toLong().coerceAtMost(1200L)

        // ObjectAnimator drives the view's scrollY property through its setter on each frame,
        // animating from the current offset down to 0.
        val animator = ObjectAnimator.ofInt(nestedScrollView, "scrollY", startY, 0)
        animator.duration = duration
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.start()
    }

    /**
     * Besides click wiring, this fills the header with the firm name and the user type read from
     * preferences.
     */
    private fun initClickListeners() {
        val userName = preferenceHelper.getStoredFirmName()
        if (!userName.isNullOrEmpty()) {
            // Names longer than 18 characters are cut to their first 16 characters followed by an
            // ellipsis. A 20-character name, for example, shows 16 characters and "...", while an
            // 18-character name is shown in full.
            val displayName = if (userName.length > 18) {
                "Hii, ${userName.take(16)}..."
            } else {
                "Hii, $userName"
            }
            binding.tvUserName.text = displayName
        }

        binding.tvUserType.text = preferenceHelper.getStoredUserType()

        // These four header cards do not navigate directly. Each tells the view model, which puts
        // a route into its uiState, and handleRoute then opens the screen.
        binding.cvAddMoney.setOnClickListener {
            dashBoardAllServicesViewModel.onAddMoneyClick()
        }

        binding.cvComplain.setOnClickListener {
            dashBoardAllServicesViewModel.onMyQRClick()
        }

        binding.cvReport.setOnClickListener {
            dashBoardAllServicesViewModel.onTXNReportClick()
        }

        binding.cvSummary.setOnClickListener {
            dashBoardAllServicesViewModel.onSummaryClick()
        }

        binding.ivHomeMenu.setOnClickListener {
            // The home icon scrolls to the top only when the view is exactly at the bottom;
            // anywhere else the tap just plays the scale effect.
            it.animateTapEffectWithColor {
                if(isAtBottom(binding.nestedScrollView)) {
                    smoothScrollToTopDynamic(binding.nestedScrollView)
                }
            }
        }

        binding.ivDrawerMenu.setOnClickListener {
            it.animateTapEffectWithColor {
                binding.drawerLayout.openDrawer(GravityCompat.START)
            }
        }
        binding.ivSettingMenu.setOnClickListener {
            it.animateTapEffectWithColor {
                handleRedirection(AudioLanguageSettingsActivity())
            }
        }

        binding.ivMarginMenu.setOnClickListener {
            // A false or missing my-margin flag shows the coming-soon dialog; only a stored true
            // opens the margins screen.
            if(preferenceHelper.getStoredShowMyMarginRefSMyM() != true){
                it.animateTapEffectWithColor {
                    openComingSoonDialog()
                }
            }else{
                it.animateTapEffectWithColor {
                    handleRedirection(MyMarginsActivity())
                }
            }
        }

        //====Drawer Menu Side==========================
        binding.included.ivClose.setOnClickListener {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        }

        binding.flSupport.setOnClickListener {
            openSupportDialog()
        }

        binding.ivNotificationIcon.setOnClickListener {
            // The badge is hidden at once on tap; onResume later recomputes it from the stored
            // unread count.
            hide(binding.tvNotificationCount)
            handleRedirection(NotificationActivity())
        }

        binding.ivWhatsappIcon.setOnClickListener {
            onClickWhatsApp()
        }

        binding.clRefer.setOnClickListener {
            it.animateTapEffectWithColor {
                handleRedirection(ReferAndEarnActivity())
            }
        }

        // Maps each drawer entry to the indicator icon that marks it as selected.
        val menuMap = mapOf(
            binding.included.clProfile to binding.included.ivProfileSideIcon,
            binding.included.clReport to binding.included.ivReportSideIcon,
            binding.included.clPackage to binding.included.ivPackageSideIcon,
            binding.included.clOthers to binding.included.ivOthersSideIcon
        )
        menuMap.forEach { (layout, icon) ->
            layout.setOnClickListener {
                // All indicators are set to INVISIBLE rather than GONE so they keep their space
                // and the drawer rows do not shift. Then only the tapped entry's icon is shown and
                // its fragment replaces the current one.
                menuMap.values.forEach { it.visibility = View.INVISIBLE }
                icon.visibility = View.VISIBLE
                when (layout) {
                    binding.included.clProfile -> replaceFragment(ProfileFragment())
                    binding.included.clReport -> replaceFragment(ReportFragment())
                    binding.included.clPackage -> replaceFragment(PackagesFragment())
                    binding.included.clOthers -> replaceFragment(OthersFragment())
                }
            }
        }

        //=============== Social Media Links================
        binding.ivYoutube.setOnClickListener {
            clickYoutube()
        }
        binding.ivFacebook.setOnClickListener {
            clickFaceBook()
        }
        binding.ivInstagram.setOnClickListener {
            clickInstagram()
        }
        binding.ivTelegram.setOnClickListener {
            clickTelegram()
        }
        binding.ivWhatsapp.setOnClickListener {
            clickWhatsApp()
        }

        // =======View Summary Or Balance View===================
        binding.ivShowSummaryView.setOnClickListener {
            // Hides whichever balance panel matches the stored item count, anchors the pager below
            // the summary block, and fades that block in or out. When balanceItemSize is still
            // null, no panel is touched.
            it.animateTapEffectWithColor {
                when(balanceItemSize){
                    1->{
                        hide(binding.clOneBalancesView)
                    }
                    2->{
                        hide(binding.clTwoBalancesView)
                    }
                    3->{
                        hide(binding.clThreeBalancesView)
                    }
                    4->{
                        hide(binding.clFourBalancesView)
                    }
                }
                // The safe cast leaves the constraint unchanged if the pager's params are not
                // ConstraintLayout params. The params are set again so that the layout is
                // requested with the new anchor.
                val params = binding.viewPager.layoutParams as? ConstraintLayout.LayoutParams
                params?.let {
                    it.topToBottom = R.id.clBalanceView
                    binding.viewPager.layoutParams = it
                }
                binding.clBalanceView.toggleViewWithFade()
            }
        }

        binding.llShowBalView.setOnClickListener {
            it.animateTapEffectWithColor {
                // The summary block always fades out and becomes GONE when the animation ends, and
                // its offset is reset so it can slide in again later.
                binding.clBalanceView.animate().translationY(-20f).alpha(0f).setDuration(300)
                    .withEndAction {
                        binding.clBalanceView.visibility = View.GONE
                        binding.clBalanceView.translationY = 0f
                    }

                val balanceViewMap = mapOf(
                    1 to (binding.clOneBalancesView to R.id.clOneBalancesView),
                    2 to (binding.clTwoBalancesView to R.id.clTwoBalancesView),
                    3 to (binding.clThreeBalancesView to R.id.clThreeBalancesView),
                    4 to (binding.clFourBalancesView to R.id.clFourBalancesView)
                )
                // With no balance list laid out yet, the lambda returns here after the summary
                // fade has started, so nothing replaces it. With 2 items, for example, the
                // two-balance panel is toggled and the pager is anchored below clTwoBalancesView.
                val (viewToShow, constraintId) = balanceViewMap[balanceItemSize] ?: return@animateTapEffectWithColor
                viewToShow.toggleViewWithFade()
                val params = binding.viewPager.layoutParams as? ConstraintLayout.LayoutParams
                params?.let {
                    it.topToBottom = constraintId
                    binding.viewPager.layoutParams = it
                }
            }
        }
    }

    /**
     * Hiding slides the view up 20 px while fading it over 300 ms, then marks it GONE and resets
     * the offset. Showing starts from that same offset at zero alpha and animates back to rest, so
     * both directions move symmetrically.
     */
    private fun View.toggleViewWithFade() {
        if (this.visibility == View.VISIBLE) {
            this.animate()
                .translationY(-20f)
                .alpha(0f)
                .setDuration(300)
                .withEndAction {
                    this.visibility = View.GONE
                    this.translationY = 0f
                }
        } else {
            this.alpha = 0f
            this.translationY = -20f
            this.visibility = View.VISIBLE
            this.animate()
                .translationY(0f)
                .alpha(1f)
                .setDuration(300)
        }
    }

    /**
     * The view shrinks to 90% in 100 ms and grows back in another 100 ms. The action runs only
     * after both steps end, about 200 ms after the tap, which lets the effect be seen before
     * navigation.
     */
    fun View.animateTapEffectWithColor(onClickDone: () -> Unit) {
        this.animate().scaleX(0.9f).scaleY(0.9f).setDuration(100).withEndAction {
            this.animate().scaleX(1f).scaleY(1f).setDuration(100)
                .withEndAction {
                    onClickDone()
                }.start()
        }.start()
    }

    /**
     * Touching each lazy adapter property here creates it, so the adapters exist before any
     * observer submits a list.
     */
    private fun initRecyclerViews(){
        binding.rvFintechServicesRecycler.adapter = fintechServicesAdapter
        binding.rvRechargeAndBillPaymentRecycler.adapter = rechargeAndBillPaymentAdapter
        binding.rvOtherServiceRecycler.adapter = otherServicesAdapter
        binding.rvPaymentServiceRecycler.adapter = dashboardPaymentServicesAdapter
        binding.rvComplainServiceRecycler.adapter = dashboardComplainServiceAdapter
    }

    private fun updateFintechServicesRecyclerView(items : List<Map<String, Any>>) {
        fintechServicesAdapter.submitList(items)
    }

    private fun updateRechargeAndBillPaymentServicesRecyclerView(items : List<Map<String, Any>>) {
        rechargeAndBillPaymentAdapter.submitList(items)
    }

    private fun updateOtherServicesRecyclerView(items : List<Map<String, Any>>?) {
        // Null and empty lists are treated alike: the adapter gets an empty list and the section
        // is hidden. orEmpty never has to supply a default, because hasItems is true only for a
        // non-null list.
        val hasItems = items?.isNotEmpty() == true
        otherServicesAdapter.submitList(if (hasItems) items.orEmpty() else emptyList())
        binding.llOtherService.visibility = if (hasItems) View.VISIBLE else View.GONE
        // The backgrounds of the payment and complaint sections swap with the other-services
        // section. With other services present, payment uses the light primary colour and
        // complaints the secondary colour; without them the two are reversed.
        binding.llPaymentService.setBackgroundColor(
            ContextCompat.getColor(
                this, if (hasItems) R.color.colorPrimaryLight else R.color.colorSecondary
            )
        )
        binding.llComplain.setBackgroundColor(
            ContextCompat.getColor(
                this, if (hasItems) R.color.colorSecondary else R.color.colorPrimaryLight
            )
        )
    }

    private fun updatePaymentService(paymentServiceItems : List<PaymentAndComplainServicesItem>) {
        dashboardPaymentServicesAdapter.submitList(paymentServiceItems)
    }

    private fun updateComplainService(complainServiceItems : List<PaymentAndComplainServicesItem>) {
        dashboardComplainServiceAdapter.submitList(complainServiceItems)
    }

    /**
     * Each of the four route types maps to one action. Add money goes through the activity's own
     * eligibility check, while the other three open a fixed screen.
     */
    private fun DashBoardAllServicesViewModel.Route.handleRoute(){
        when (this) {
            is DashBoardAllServicesViewModel.Route.AddMoneyRoute ->  onAddMoneyClick()
            is DashBoardAllServicesViewModel.Route.MyQRRoute -> handleRedirection(RegisterComplainHistoryActivity())
            is DashBoardAllServicesViewModel.Route.TXNReportRoute -> handleRedirection(RecentTransactionsActivity())
            is DashBoardAllServicesViewModel.Route.SummaryRoute -> handleRedirection(TodaySummaryReportActivity())
        }
        // Reported after every route type. Since the route lives in uiState, which LiveData hands
        // out again on restart, leaving it set would let the same navigation run again.
        dashBoardAllServicesViewModel.onRouted()
    }

    /**
     * Its layout's OK button and the cancelable setting are the only ways to close it.
     */
    private fun openComingSoonDialog() {
        val inflater = LayoutInflater.from(this)
        val dialogView = inflater.inflate(R.layout.coming_soon_dialog_layout, null)

        val builder = AlertDialog.Builder(this)
            .setView(dialogView)
            .setCancelable(true)

        val dialog = builder.create()
        // A transparent window background lets the inflated layout's own shape and corners show,
        // instead of the default dialog frame.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        dialogView.findViewById<MaterialButton>(R.id.btnOk).setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    private fun onAddMoneyClick() {
        // Only a stored value of exactly "Yes" opens the add-fund screen, which receives the
        // cached main and utility balances.
        if (preferenceHelper.getStoredSAFORef() == "Yes") {
            val intent = Intent(this, AddFundOnlineActivity::class.java)
            intent.putExtra("mainBal", mainBal)
            intent.putExtra("utilityBal", utilityBal)
            val option = ActivityOptionsCompat.makeCustomAnimation(
                this,
                R.anim.slide_in, R.anim.slide_out
            )
            startActivity(intent, option.toBundle())
        } else if (preferenceHelper.getStoredSAMUPIRef() == "Yes") {
            showAlertDialog(
                getString(R.string.Alert),
                getString(R.string.This_feature_is_disabled_please_contact_support_team),
                getString(R.string.ok),
                ""
            )
        } else {
            showAlertDialog(
                getString(R.string.Alert),
                getString(R.string.This_feature_is_disabled_please_contact_support_team),
                getString(R.string.ok),
                ""
            )
        }
    }

    /**
     * Replaces whatever fragment is in contentFrame without adding to the back stack, so the back
     * gesture still goes to the exit dialog. The four animations are, in order, enter, exit, pop
     * enter and pop exit.
     */
    private fun replaceFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().setCustomAnimations(
                R.anim.slide_in,
                R.anim.fade_out,
                R.anim.pop_enter,
                R.anim.pop_exit
            )
            .replace(R.id.contentFrame, fragment).commit()
    }

    private fun handleServicesItemClick(item: Map<String, Any?>) {
        // toString on a missing entry gives the text "null", which matches no branch, so the tap
        // does nothing. Matching is exact and case-sensitive, and keys not listed are ignored.
        val clickedKey = item["key"].toString()
        val clickedValue = item["value"].toString()

        when (clickedKey) {
            "DMT1", "DMT2" -> handleDMTServicesClick(clickedKey)
            "DTH_SALE" -> handleRedirection(DTHSaleActivity())
            "AEPS1", "AEPS2" -> handleAEPSServicesClick(clickedKey)
            "CASH_DEPOSIT1" -> handleCashDepositServiceClick(clickedKey)
            "MATM" -> handleMATMServicesClick(clickedKey)
            "Pancard" -> handlePanCardServiceClick()

            "Mobile", "DTH", "Postpaid", "GiftCard" -> processMobileDTHPostPaidAndGiftCardBillPayment(
                clickedKey,
                clickedValue
            )

            "Electricity", "Landline", "PipedGas", "Gas", "Water", "Broadband", "Finance", "Insurance", "Fastag", "CableTV" -> processBillPayment(
                clickedKey,
                clickedValue
            )
        }
    }

    /**
     * Sends the service key and its display value as typeKey and typeValue, together with the
     * cached main and utility balances.
     */
    private fun processMobileDTHPostPaidAndGiftCardBillPayment(clickedKey: String, clickedValue: String) {
        val intent = Intent(this, MobileAndDTHOperatorActivity::class.java)
        intent.putExtra("typeKey", clickedKey)
        intent.putExtra("typeValue", clickedValue)
        intent.putExtra("mainBal", mainBal)
        intent.putExtra("utilityBal", utilityBal)
        val openAnim = ActivityOptionsCompat.makeCustomAnimation(
            this,
            R.anim.slide_in, R.anim.slide_out
        )
        startActivity(intent, openAnim.toBundle())
    }

    /**
     * Unlike the mobile path, the display value travels under the extra name "type" here, not
     * "typeValue".
     */
    private fun processBillPayment(clickedKey: String, clickedValue: String) {
        val intent = Intent(this, RechargeAndBillPaymentOperatorsActivity::class.java)
        intent.putExtra("typeKey", clickedKey)
        intent.putExtra("type", clickedValue)
        intent.putExtra("mainBal", mainBal)
        intent.putExtra("utilityBal", utilityBal)
        val openAnim = ActivityOptionsCompat.makeCustomAnimation(
            this,
            R.anim.slide_in, R.anim.slide_out
        )
        startActivity(intent, openAnim.toBundle())
    }

    /**
     * The checks run in a fixed order. An access value of "No" blocks first, whatever the KYC
     * state; then the user's KYC status decides; and only when KYC is verified does the service's
     * own status matter.
     */
    private fun handlePanCardServiceClick(){
        val pancardServiceDetails = preferenceHelper.getPancardServiceDetails()

        // A null details object gives a null access value, which passes this check. With KYC
        // verified, its null status then falls to the activation branch.
        if(pancardServiceDetails?.access == "No"){
            val errorMsg = getString(R.string.You_do_not_have_access_to_use_this_service)
            showErrorDialog(errorMsg)
            return
        }

        if(preferenceHelper.getStoredKYCStatus() == "Verified"){
            if(pancardServiceDetails?.status == "Verified"){
                // Reaching this line means status equalled "Verified", which is only possible for
                // a non-null object, so the compiler allows panType to be read without a safe
                // call.
                if(pancardServiceDetails.panType == "FullForm") {
                    showToastMessage("Go To Form Screen")
                }else{
                    val errorMsg = getString(R.string.service_only_for_website)
                    showErrorDialog(errorMsg)
                }
            }else if (pancardServiceDetails?.status == "Processing") {
                val errorMsg = getString(R.string.activation_status_process_message)
                showErrorDialog(errorMsg)
            }else{
                handleRedirection(PanCardActivationActivity())
            }
        } else if(preferenceHelper.getStoredKYCStatus() == "Processing"){
            val errorMsg = getString(R.string.kyc_status_process_message)
            showErrorDialog(errorMsg)
        } else{
            showKycPendingDialog()
        }
    }

    /**
     * Same gate as the other services. A verified service opens the deposit screen, and any status
     * other than "Verified" or "Processing" opens activation; both screens receive the service
     * key.
     */
    private fun handleCashDepositServiceClick(clickedKey: String){
        val cashDepositServiceDetails = preferenceHelper.getCashDepositServiceDetails()

        if(cashDepositServiceDetails?.access == "No"){
            val errorMsg = getString(R.string.You_do_not_have_access_to_use_this_service)
            showErrorDialog(errorMsg)
            return
        }

        if(preferenceHelper.getStoredKYCStatus() == "Verified"){
            if(cashDepositServiceDetails?.status == "Verified"){
                val intent = Intent(this, CashDepositActivity::class.java)
                intent.putExtra("typeKey", clickedKey)
                val openAnim = ActivityOptionsCompat.makeCustomAnimation(this, R.anim.slide_in, R.anim.slide_out)
                startActivity(intent, openAnim.toBundle())
            }else if (cashDepositServiceDetails?.status == "Processing") {
                val errorMsg = getString(R.string.activation_status_process_message)
                showErrorDialog(errorMsg)
            }else{
                val intent = Intent(this, CashDepositServiceActivationActivity::class.java)
                intent.putExtra("typeKey", clickedKey)
                val openAnim = ActivityOptionsCompat.makeCustomAnimation(this, R.anim.slide_in, R.anim.slide_out)
                startActivity(intent, openAnim.toBundle())

            }
        } else if(preferenceHelper.getStoredKYCStatus() == "Processing"){
            val errorMsg = getString(R.string.kyc_status_process_message)
            showErrorDialog(errorMsg)
        } else{
            showKycPendingDialog()
        }
    }

    /**
     * Same gate; a verified service opens the transaction form with the key. The activation screen
     * here is opened without the key extra.
     */
    private fun handleMATMServicesClick(clickedKey: String){
        val matmServiceDetails = preferenceHelper.getMATMServiceDetails()

        if(matmServiceDetails?.access == "No"){
            val errorMsg = getString(R.string.You_do_not_have_access_to_use_this_service)
            showErrorDialog(errorMsg)
            return
        }

        if(preferenceHelper.getStoredKYCStatus() == "Verified"){
            if(matmServiceDetails?.status == "Verified"){
                val intent = Intent(this, MATMServiceTransactionFormActivity::class.java)
                intent.putExtra("typeKey", clickedKey)
                val openAnim = ActivityOptionsCompat.makeCustomAnimation(this, R.anim.slide_in, R.anim.slide_out)
                startActivity(intent, openAnim.toBundle())
            }else if (matmServiceDetails?.status == "Processing") {
                val errorMsg = getString(R.string.activation_status_process_message)
                showErrorDialog(errorMsg)
            }else{
                handleRedirection(MATMServiceActivationActivity())
            }
        } else if(preferenceHelper.getStoredKYCStatus() == "Processing"){
            val errorMsg = getString(R.string.kyc_status_process_message)
            showErrorDialog(errorMsg)
        } else{
            showKycPendingDialog()
        }
    }


    /**
     * Loads the stored details for the tapped AEPS variant and hands its fields to the shared
     * flow. Any other key does nothing.
     */
    private fun handleAEPSServicesClick(clickedKey: String){
        if(clickedKey == "AEPS1"){
            preferenceHelper.getAEPS1ServiceDetails().also {
                handleAEPSServiceFlow(clickedKey, it?.access, it?.status, it?.provider)
            }
        }else if(clickedKey == "AEPS2"){
            preferenceHelper.getAEPS2ServiceDetails().also {
                handleAEPSServiceFlow(clickedKey, it?.access, it?.status,it?.provider)
            }
        }
    }

    /**
     * The gate follows the DMT and cash-deposit pattern, with one difference in the processing
     * case, described at the check below.
     */
    private fun handleAEPSServiceFlow(clickedKey: String, access: String?, status: String?, provider: String?) {
        if (access == "No") {
            showErrorDialog(getString(R.string.You_do_not_have_access_to_use_this_service))
            return
        }

        if (preferenceHelper.getStoredKYCStatus() == "Verified") {
            when (status) {
                "Verified" -> {
                    val intent = Intent(this, AEPSWithdrawFormActivity::class.java).apply {
                        putExtra("typeKey", clickedKey)
                    }
                    val openAnim = ActivityOptionsCompat.makeCustomAnimation(this, R.anim.slide_in, R.anim.slide_out)
                    startActivity(intent, openAnim.toBundle())
                }
                "Processing" -> {
                    // While activation is processing, only this one provider value sends the user
                    // back to the activation screen. Every other provider, or a null one, gets the
                    // processing message instead.
                    if (provider == "paysprint_aeps") {
                        handleAEPSServiceActivation(clickedKey)
                    } else {
                        showErrorDialog(getString(R.string.activation_status_process_message))
                    }
                }
                else -> handleAEPSServiceActivation(clickedKey)
            }
        } else if (preferenceHelper.getStoredKYCStatus() == "Processing") {
            showErrorDialog(getString(R.string.kyc_status_process_message))
        } else {
            showKycPendingDialog()
        }
    }

    /**
     * The key guard only repeats what the callers already ensure; the key is passed on so the
     * activation screen knows which variant to set up.
     */
    private fun handleAEPSServiceActivation(clickedKey: String){
        if(clickedKey == "AEPS1" || clickedKey == "AEPS2"){
            val intent = Intent(
                this, AEPSServiceActivationActivity::class.java
            )
            intent.putExtra("typeKey", clickedKey)
            val openAnim = ActivityOptionsCompat.makeCustomAnimation(
                this,
                R.anim.slide_in, R.anim.slide_out
            )
            startActivity(intent, openAnim.toBundle())
        }
    }

    /**
     * The dialog uses a shared layout, with its title fixed to the Warning string and the given
     * message below it. It can be dismissed with OK, the back gesture, or a tap outside.
     */
    private fun showErrorDialog(message: String) {
        val inflater = LayoutInflater.from(this)
        val dialogView = inflater.inflate(R.layout.service_error_dialog_layout, null)

        val builder = AlertDialog.Builder(this)
            .setView(dialogView)
            .setCancelable(true)

        val dialog = builder.create()

        dialogView.findViewById<AppCompatTextView>(R.id.tvTitle).text = getString(R.string.Warning)
        dialogView.findViewById<AppCompatTextView>(R.id.tvMessage).text = message

        dialogView.findViewById<MaterialButton>(R.id.btnOk).setOnClickListener {
            dialog.dismiss()
        }

        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.show()
    }

    /**
     * Uses the same layout as the error dialog but reveals its redirection button. That button
     * closes the dialog first and then opens the personal-details screen so KYC can be completed.
     */
    private fun showKycPendingDialog() {
        val inflater = LayoutInflater.from(this)
        val dialogView = inflater.inflate(R.layout.service_error_dialog_layout, null)

        val builder = AlertDialog.Builder(this)
            .setView(dialogView)
            .setCancelable(true)

        val dialog = builder.create()

        dialogView.findViewById<AppCompatTextView>(R.id.tvTitle).text = getString(R.string.Warning)
        dialogView.findViewById<AppCompatTextView>(R.id.tvMessage).text = getString(R.string.kyc_status_pending_message)

        dialogView.findViewById<MaterialButton>(R.id.btnRedirection).apply {
            visible(this)
            setOnClickListener {
                dialog.dismiss()
                handleRedirection(PersonalDetailsActivity())
            }
        }

        dialogView.findViewById<MaterialButton>(R.id.btnOk).setOnClickListener {
            dialog.dismiss()
        }

        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.show()
    }

    /**
     * Picks the stored details for DMT1 or DMT2 and runs the shared flow; other keys are ignored.
     */
    private fun handleDMTServicesClick(clickedKey: String){
        if(clickedKey == "DMT1"){
            preferenceHelper.getDMT1ServiceDetails().also {
                handleDMTServiceFlow(clickedKey, it?.access, it?.status)
            }
        }else if(clickedKey == "DMT2"){
            preferenceHelper.getDMT2ServiceDetails().also {
                handleDMTServiceFlow(clickedKey, it?.access, it?.status)
            }
        }
    }

    /**
     * As with the other services, a "No" access value stops here before KYC is looked at, and null
     * details pass through to the activation branch.
     */
    private fun handleDMTServiceFlow(clickedKey: String, access: String?, status: String?){
        if(access == "No"){
            val errorMsg = getString(R.string.You_do_not_have_access_to_use_this_service)
            showErrorDialog(errorMsg)
            return
        }

        if(preferenceHelper.getStoredKYCStatus() == "Verified"){
            when (status) {
                "Verified" -> {
                    val intent = Intent(this, DMTServiceMoneyTransferFormActivity::class.java)
                    intent.putExtra("typeKey", clickedKey)
                    // Only the cached utility balance is forwarded to the transfer form; it is
                    // null if no balance state has been seen.
                    intent.putExtra("utilityBal", utilityBal)
                    val openAnim = ActivityOptionsCompat.makeCustomAnimation(this, R.anim.slide_in, R.anim.slide_out)
                    startActivity(intent, openAnim.toBundle())
                }
                "Processing" -> {
                    val errorMsg = getString(R.string.activation_status_process_message)
                    showErrorDialog(errorMsg)
                }
                else -> {
                    handleDMTServiceActivation(clickedKey)
                }
            }
        } else if(preferenceHelper.getStoredKYCStatus() == "Processing"){
            val errorMsg = getString(R.string.kyc_status_process_message)
            showErrorDialog(errorMsg)
        } else{
            showKycPendingDialog()
        }
    }


    /**
     * Opens activation for the given DMT variant, with the key telling the screen which one.
     */
    private fun handleDMTServiceActivation(clickedKey: String){
        if(clickedKey == "DMT1" || clickedKey == "DMT2"){
            val intent = Intent(
                this, DMTServiceActivationActivity::class.java
            )
            intent.putExtra("typeKey", clickedKey)
            val openAnim = ActivityOptionsCompat.makeCustomAnimation(
                this,
                R.anim.slide_in, R.anim.slide_out
            )
            startActivity(intent, openAnim.toBundle())
        }
    }

    /**
     * Matching uses the exact display title of the item, so a title that differs in wording or
     * case falls through and the tap does nothing. The three transfer screens get different sets
     * of cached balances.
     */
    private fun handlePaymentAndComplainServicesItemClick(item: PaymentAndComplainServicesItem){
        when(item.serviceTitle){
            "Move To Bank" -> {
                val intent = Intent(this, MoveToBankActivity::class.java)
                intent.putExtra("aepsBal", aepsBal)
                val openAnim = ActivityOptionsCompat.makeCustomAnimation(this, R.anim.slide_in, R.anim.slide_out)
                startActivity(intent, openAnim.toBundle())
            }
            "Move To Users" -> {
                val intent = Intent(this, MoveToUserActivity::class.java)
                intent.putExtra("mainBal", mainBal)
                intent.putExtra("utilityBal", utilityBal)
                intent.putExtra("aepsBal", aepsBal)
                val openAnim = ActivityOptionsCompat.makeCustomAnimation(this, R.anim.slide_in, R.anim.slide_out)
                startActivity(intent, openAnim.toBundle())
            }
            "My Users" -> {
                handleRedirection(MyUsersActivity())
            }
            "Fund Req. History" -> {
                handleRedirection(FundRequestHistoryActivity())
            }
            "Fund Request" -> {
                handleRedirection(FundRequestActivity())
            }
            "Move To Wallet" -> {
                val intent = Intent(this, MoveToWalletActivity::class.java)
                intent.putExtra("mainBal", mainBal)
                intent.putExtra("utilityBal", utilityBal)
                intent.putExtra("aepsBal", aepsBal)
                val openAnim = ActivityOptionsCompat.makeCustomAnimation(this, R.anim.slide_in, R.anim.slide_out)
                startActivity(intent, openAnim.toBundle())
            }
            "Khatabook" -> {
                handleRedirection(KhataBookActivity())
            }
            "Complain History" -> {
                handleRedirection(RegisterComplainHistoryActivity())
            }
            "Register Complain" -> {
                handleRedirection(RegisterComplainActivity())
            }
        }
    }

    /**
     * The popup is skipped only when the do-not-show flag is set and the stored code equals this
     * image's code. A new code therefore shows again, even after an earlier opt-out.
     */
    private fun showAdPopupDialog(imageURL: String?, imageCODE: String?) {
        val dialogShown = preferenceHelper.getDialogShownPreference()
        val storedUrl = preferenceHelper.getStoredStartUpImageCODE()
        // Check if the dialog has already been dismissed for good for this image code
        if (dialogShown && storedUrl == imageCODE) { return }

        val dialog = Dialog(this)
        val view = layoutInflater.inflate(R.layout.custom_ad_popup, null)
        dialog.setContentView(view)
        // Not cancelable, so neither the back gesture nor a tap outside closes it; only the close
        // icon does.
        dialog.setCancelable(false)

        val imgAd: AppCompatImageView = view.findViewById(R.id.imgAd)
        val cbDoNotShowAgain: MaterialCheckBox = view.findViewById(R.id.cbDoNotShowAgain)
        val ivCloseButton: AppCompatImageView = view.findViewById(R.id.ivCloseButton)

        Glide.with(this).load(imageURL).into(imgAd)

        ivCloseButton.setOnClickListener {
            // The opt-out is saved only when the box is ticked at the moment of closing. A null
            // code is stored as an empty string.
            if (cbDoNotShowAgain.isChecked) {
                preferenceHelper.setDialogShownPreference(true)
                preferenceHelper.storeStartUpImageCODE(imageCODE ?: "")
            }
            dialog.dismiss()
        }
        dialog.show()
        // The window width is set to 95% of the screen width after the dialog is shown; on a 1080
        // px wide screen that is 1026 px, with the height fitting the content.
        val dialogWidth = (resources.displayMetrics.widthPixels * 0.95).toInt()
        dialog.window?.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * An empty or whitespace-only stored value shows a toast. Otherwise the link is opened in the
     * service's app package, and if no activity handles that intent, it is opened in any app that
     * can view the URI.
     */
    private fun clickFaceBook() {
        val facebookLink = preferenceHelper.getStoredFacebookValue()
        if (facebookLink.isNullOrBlank()) {
            showToastMessage(getString(R.string.Facebook_link_not_available))
        } else {
            val facebookUri = Uri.parse(facebookLink)
            val intent = Intent(Intent.ACTION_VIEW, facebookUri).apply {
                setPackage("com.facebook.katana")
            }

            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                val browserIntent = Intent(Intent.ACTION_VIEW, facebookUri)
                startActivity(browserIntent)
            }
        }
    }

    private fun clickYoutube() {
        val youtubeLink = preferenceHelper.getStoredYoutubeValue()

        if (youtubeLink != null) {
            val youtubeUri = if (youtubeLink.startsWith("http://") || youtubeLink.startsWith("https://")) {
                youtubeLink
            } else {
                "https://www.youtube.com/$youtubeLink"
            }

            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(youtubeUri)).apply {
                    setPackage("com.google.android.youtube")
                }
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(youtubeUri))
                startActivity(browserIntent)
            }
        } else {
            showToastMessage(getString(R.string.YouTube_link_not_available))
        }
    }

    /**
     * Builds and opens the link the same way as the YouTube handler, with this service's base URL
     * and app package.
     */
    private fun clickInstagram(){
        val instagramLink = preferenceHelper.getStoredInstagramValue()

        if (instagramLink != null) {
            val instagramUri = if (instagramLink.startsWith("http://") || instagramLink.startsWith("https://")) {
                instagramLink
            } else {
                "https://www.instagram.com/$instagramLink"
            }

            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(instagramUri)).apply {
                    setPackage("com.instagram.android")
                }
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(instagramUri))
                startActivity(browserIntent)
            }
        } else {
            showToastMessage(getString(R.string.Instagram_link_not_available))
        }
    }

    /**
     * Same pattern again: full URLs pass through, other values are appended to the service's
     * short-link base, and the app package is tried before the plain view intent.
     */
    private fun clickTelegram() {
        val telegramLink = preferenceHelper.getStoredTelegramValue()

        if (telegramLink != null) {
            val telegramUri = if (telegramLink.startsWith("http://") || telegramLink.startsWith("https://")) {
                telegramLink
            } else {
                "https://t.me/$telegramLink"
            }

            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(telegramUri)).apply {
                    setPackage("org.telegram.messenger")
                }
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(telegramUri))
                startActivity(browserIntent)
            }
        } else {
            showToastMessage(getString(R.string.Telegram_link_not_available))
        }
    }

    /**
     * Full URLs are used unchanged. Otherwise the value becomes a path on the service's
     * click-to-chat host.
     */
    private fun clickWhatsApp() {
        val phoneNumber = preferenceHelper.getStoredWhatsAppValue()

        if (phoneNumber != null) {
            val url = if (phoneNumber.startsWith("http://") || phoneNumber.startsWith("https://")) {
                phoneNumber
            } else {
                // A value made only of digits and plus signs is treated as a phone number and has
                // its plus signs removed; "+12345", for example, becomes "12345". Any other value
                // is appended as it is.
                val isPhoneNumber = phoneNumber.matches(Regex("^[0-9+]+$"))
                if (isPhoneNumber) {
                    val cleanedPhoneNumber = phoneNumber.replace("+", "")
                    "https://wa.me/$cleanedPhoneNumber"
                } else {
                    "https://wa.me/$phoneNumber"
                }
            }
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                    setPackage("com.whatsapp")
                }
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(browserIntent)
            }
        } else {
            showToastMessage(getString(R.string.WhatsApp_link_not_available) )
        }
    }

    /**
     * Runs on every return to the dashboard. The drawer is closed when the stored biometric-prompt
     * flag is true, and the badge is refreshed because other screens may have changed the stored
     * unread count.
     */
    override fun onResume() {
        super.onResume()
        val isPromptShown = preferenceHelper.isBioMetricPromptShown()
        if (isPromptShown) {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        }
        updateNotificationCountBadge()
    }

    //================================Start UI StateObservers===========================================================

    private fun newsObserver(): Observer<NewsViewModel.UiState> {
        // Each factory wraps its handler in a null check, so a null state delivered by LiveData is
        // skipped instead of updating views.
        return Observer<NewsViewModel.UiState>{ if(it != null) it.handleNewsCommonUiState() }
    }

    private fun newsUiStateObserver(): Observer<NewsViewModel.NewsUiState> {
        return Observer<NewsViewModel.NewsUiState>{ if(it != null) it.handleNewsUiState() }
    }

    private fun contactUsObserver(): Observer<ContactUsActivityViewModel.UiState> {
        return Observer<ContactUsActivityViewModel.UiState>{ if(it != null) it.handleUiState() }
    }

    private fun bannerImagesObserver(): Observer<BannerImagesViewModel.UiState> {
        return Observer<BannerImagesViewModel.UiState>{ if(it != null) it.handleBannerImagesCommonUiState() }
    }

    private fun startUpImageObserver(): Observer<StartUpImageViewModel.UiState> {
        return Observer<StartUpImageViewModel.UiState>{ if(it != null) it.handleStartUpImageCommonUiState() }
    }

    private fun startUpImageUiStateObserver(): Observer<StartUpImageViewModel.StartUpImageUiState> {
        return Observer<StartUpImageViewModel.StartUpImageUiState>{ if(it != null) it.handleStartUpImageUiState() }
    }

    private fun myBalanceObserver(): Observer<MyBalanceViewModel.UiState> {
        return Observer<MyBalanceViewModel.UiState>{ if(it != null) it.handleMyBalanceCommonUiState() }
    }

    private fun balanceItemsObserver(): Observer<List<MyBalanceItemModel>> {
        // Empty lists are filtered out as well as null ones, which is what lets
        // handleMyBalanceUiState read index 0 without checking.
        return Observer<List<MyBalanceItemModel>>{ if(!it.isNullOrEmpty()) handleMyBalanceUiState(it) }
    }

    private fun quickSummaryObserver(): Observer<MyBalanceViewModel.QuickSummaryUiState> {
        return Observer<MyBalanceViewModel.QuickSummaryUiState>{ if(it != null) it.handleQuickSummaryUiState() }
    }

    private fun allServicesObserver(): Observer<DashBoardAllServicesViewModel.UiState> {
        return Observer<DashBoardAllServicesViewModel.UiState>{ if(it != null) it.handleAllServicesCommonUiState() }
    }

    private fun rechargeAndBillObserver(): Observer<DashBoardAllServicesViewModel.RechargeAndBillServicesUiState> {
        return Observer<DashBoardAllServicesViewModel.RechargeAndBillServicesUiState>{ if(it != null) it.handleRechargeAndBillPaymentServicesUiState() }
    }

    private fun fintechObserver(): Observer<DashBoardAllServicesViewModel.FintechServicesUiState> {
        return Observer<DashBoardAllServicesViewModel.FintechServicesUiState>{ if(it != null) it.handleFintechServicesUiState() }
    }

    private fun otherServicesObserver(): Observer<DashBoardAllServicesViewModel.OtherServicesUiState> {
        return Observer<DashBoardAllServicesViewModel.OtherServicesUiState>{ if(it != null) it.handleOtherServicesUiState() }
    }

    private fun paymentServicesObserver(): Observer<DashBoardAllServicesViewModel.PaymentServicesUiState> {
        return Observer<DashBoardAllServicesViewModel.PaymentServicesUiState>{ if(it != null) it.handlePaymentServicesUiState() }
    }

    private fun complainServicesObserver(): Observer<DashBoardAllServicesViewModel.ComplainServicesUiState> {
        return Observer<DashBoardAllServicesViewModel.ComplainServicesUiState>{ if(it != null) it.handleComplainServicesUiState() }
    }

}
