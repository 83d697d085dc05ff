/*
 * Collects a balance type, a payment mode and an amount, previews the charge, bonus and receivable
 * amount, and hands a fund request to AddFundOnlineActivityViewModel when one of the action
 * buttons is tapped. The view model answers through addFundUiState with a Route, and
 * handleAddFundData sends that route to the Cashfree, PayU, Razorpay, Paytm or PhonePe SDK, or to
 * an app-intent, custom-tab or web-view path. selectedAllowedMethod and bonus are set by init and
 * the payment-mode popup, then read by recalculateFinalAmount. onCreate registers listeners and
 * the PhonePe launcher before init fills fields, so text that init sets already triggers a
 * recalculation.
 */
package com.ri.rechargeportal.presentation.addfund

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.view.View
import android.webkit.WebView
import android.widget.ArrayAdapter
import android.widget.ListPopupWindow
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.cashfree.pg.api.CFPaymentGatewayService
import com.cashfree.pg.core.api.CFSession
import com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback
import com.cashfree.pg.core.api.exception.CFException
import com.cashfree.pg.core.api.utils.CFErrorResponse
import com.cashfree.pg.ui.api.upi.intent.CFIntentTheme
import com.cashfree.pg.ui.api.upi.intent.CFUPIIntentCheckout
import com.cashfree.pg.ui.api.upi.intent.CFUPIIntentCheckoutPayment
import com.paytm.pgsdk.Log
import com.paytm.pgsdk.PaytmOrder
import com.paytm.pgsdk.PaytmPaymentTransactionCallback
import com.paytm.pgsdk.TransactionManager
import com.payu.base.models.ErrorResponse
import com.payu.base.models.PayUPaymentParams
import com.payu.base.models.PaymentMode
import com.payu.base.models.PaymentType
import com.payu.checkoutpro.PayUCheckoutPro
import com.payu.checkoutpro.models.PayUCheckoutProConfig
import com.payu.ui.model.listeners.PayUCheckoutProListener
import com.payu.ui.model.listeners.PayUHashGenerationListener
import com.phonepe.intent.sdk.api.B2BPGRequest
import com.phonepe.intent.sdk.api.B2BPGRequestBuilder
import com.phonepe.intent.sdk.api.PhonePe
import com.phonepe.intent.sdk.api.PhonePeInitException
import com.phonepe.intent.sdk.api.models.PhonePeEnvironment
import com.razorpay.Checkout
import com.ri.rechargeportal.R
import com.ri.rechargeportal.databinding.ActivityAddFundOnlineFormBinding
import com.ri.rechargeportal.domain.addfund.model.AllowedMethodData
import com.ri.rechargeportal.domain.addfund.model.BonusData
import com.ri.rechargeportal.domain.addfund.model.GatewaySettingsData
import com.ri.rechargeportal.domain.addfund.model.GenerateGatewayTransactionItem
import com.ri.rechargeportal.presentation.base.BaseActivity
import com.ri.rechargeportal.presentation.dashboard.DashboardActivity
import com.ri.rechargeportal.presentation.extensions.hide
import com.ri.rechargeportal.presentation.extensions.visible
import com.ri.rechargeportal.presentation.notification.NotificationActivity
import java.io.File
import java.io.FileOutputStream
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The activity is its own Cashfree checkout callback, so Cashfree results arrive in
 * onPaymentVerify and onPaymentFailure instead of through an activity result.
 */
class AddFundOnlineFormActivity : BaseActivity(), CFCheckoutResponseCallback {
    private lateinit var binding: ActivityAddFundOnlineFormBinding

    private val viewModel: AddFundOnlineActivityViewModel by viewModel()
    /**
     * Percent bonuses for the Main and Utility balances, read from the gateway_data extra in init;
     * null when that extra is missing.
     */
    private var bonus: BonusData? = null
    /**
     * The method whose charge percent feeds the preview. It is chosen automatically when only one
     * method is allowed, otherwise from the popup.
     */
    private var selectedAllowedMethod: AllowedMethodData? = null
    /**
     * Must be assigned in onCreate, because activity-result launchers have to be registered before
     * the activity reaches STARTED.
     */
    private lateinit var phonePeLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddFundOnlineFormBinding.inflate(layoutInflater)
        baseBinding.detailContainer.addView(binding.root)
        baseBinding.swipeToRefresh.isEnabled = false

        // Two streams are observed: uiState carries loading and error for the whole screen, and
        // addFundUiState carries field errors and the next gateway route.
        viewModel.uiState.observe(this, ::handleUiState)
        viewModel.addFundUiState.observe(this, ::handleAddFundUiState)
        try {
            // Registering here, before any payment starts, lets the results of doPayment reach
            // this activity's callback methods.
            CFPaymentGatewayService.getInstance().setCheckoutCallback(this)
        } catch (e: CFException) {
            e.printStackTrace()
        }
        initHeader()
        initClickListeners()
        // Registration happens before init and before any route can arrive, so phonePeLauncher is
        // never used uninitialised.
        registerPhonePeLauncher()
        init()
        handleTextChangeUI()
        // System back follows the same rule as the header back arrow: a missing trackClick extra
        // counts as true and returns to AddFundOnlineActivity, and false goes to
        // DashboardActivity.
        onBackPressedDispatcher.addCallback(
            this, // The LifecycleOwner
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (intent.getBooleanExtra("trackClick", true)) {
                        handleAnimationBack(AddFundOnlineActivity())
                    } else {
                        handleAnimationBack(DashboardActivity())
                    }
                }
            })
    }

    /**
     * Filled only in init, from the allowed methods in gateway_data.
     */
    private var paymentList: List<AllowedMethodData>? = null

    private fun handleUiState(uiState: AddFundOnlineActivityViewModel.UiState) {
        handleLoading(uiState.loading)
        showErrorDialog(uiState.error)
    }

    private fun handleAddFundUiState(uiState: AddFundOnlineActivityViewModel.AddFundUiState) {
        handleAllFieldErrors(uiState)
        handleAddFundData(uiState.route)
    }

    /**
     * A null route means there is nothing to launch. The Other, PayU and Razorpay routes open the
     * status screen before starting their gateway, while the PhonePe, Paytm and Cashfree routes
     * start their SDK directly.
     */
    private fun handleAddFundData(route: AddFundOnlineActivityViewModel.Route?) {
        route?.let { route ->
            when (route) {
                is AddFundOnlineActivityViewModel.Route.Other -> {
                    openTransactionStatusScreen(route.generatedData)
                    // btnType records which button created the request and picks the QR, Paytm,
                    // GPay or default path.
                    handleAddFundPaymentGateways(route.generatedData, route.btnType)
                }

                is AddFundOnlineActivityViewModel.Route.PayU -> {
                    openTransactionStatusScreen(route.generatedData)
                    initiatePayUPayment(route.generatedData)
                }

                is AddFundOnlineActivityViewModel.Route.RazorPay -> {
                    openTransactionStatusScreen(route.generatedData)
                    redirectToRazorPayScreen(route.generatedData)
                }

                is AddFundOnlineActivityViewModel.Route.PhonePePG -> redirectToPhonePePaymentScreen(
                    route.generatedData
                )

                is AddFundOnlineActivityViewModel.Route.PayTM -> startPaytmTransaction(route.generatedData)
                is AddFundOnlineActivityViewModel.Route.Cashfree -> {
                    doUPIIntentCheckoutPayment(route.generatedData)
                }
            }
            // Reports that the route has been consumed once it has been dispatched, so the same
            // route is not handled again when the state is delivered again.
            viewModel.onRouted()
        }
    }

    private fun handlePaytmGateway(generatedData: GenerateGatewayTransactionItem?) {
        // Nothing happens when paytmUrl is null or empty. Otherwise the URL is opened as a deep
        // link with ACTION_VIEW.
        if (!generatedData?.paytmUrl.isNullOrEmpty()) {
            val deepLinkUri = Uri.parse(generatedData?.paytmUrl)
            val intent = Intent(Intent.ACTION_VIEW, deepLinkUri).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // Checking resolveActivity first means a device with no handler shows an error dialog
            // instead of throwing ActivityNotFoundException.
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
            } else {
                showErrorDialog(getString(R.string.Paytm_app_is_not_installed))
            }
        }
    }

    private fun handleGPayGateway(generatedData: GenerateGatewayTransactionItem?) {
        // The image is expected as Base64 text. Anything ten characters long or shorter is
        // ignored, so this method does nothing for it.
        if (!generatedData?.upiQRImage.isNullOrEmpty() && generatedData.upiQRImage.length > 10) {
            var fos: FileOutputStream? = null

            try {
                val filename = "qr_sample"
                // The decoded bytes are written to a temporary PNG file so they can be shared as a
                // content URI rather than as raw bytes.
                val file = File.createTempFile(filename, ".png")
                fos = FileOutputStream(file)
                // Base64.DEFAULT accepts standard Base64 with line breaks. Malformed input throws
                // IllegalArgumentException, which the catch below logs.
                val imageBytes = Base64.decode(generatedData.upiQRImage, Base64.DEFAULT)
                fos.write(imageBytes)
                fos.flush()
                fos.close()
                // The authority must match a FileProvider declared in the manifest, and the file
                // must sit under one of its configured paths. Otherwise getUriForFile throws and
                // nothing is shared.
                val imageUri = FileProvider.getUriForFile(
                    this, "${packageName}.provider", file
                )

                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "image/*"
                shareIntent.setPackage("com.google.android.apps.nbu.paisa.user") // GPay App ID
                // The read grant lets the target app open the content URI without having storage
                // permission of its own.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri)
                // The share goes only to the package named above. If that app is missing,
                // startActivityForResult throws and the catch logs it.
                startActivityForResult(shareIntent, 59)
                fos.close()

            } catch (e: Exception) {
                e.printStackTrace()
                fos?.close()
            }
        }
    }

    private fun openTejIndiaPaymentGateway(url: String?) {
        // The URL opens only when some installed browser supports custom tabs. Otherwise this call
        // does nothing at all.
        if (isCustomTabsSupported(this, url)) {
            val customTabIntent = Intent(this, CustomChromeTabActivity::class.java)
            customTabIntent.putExtra("extra_url", url)
            startActivityForResult(customTabIntent, 1001)
        }
    }

    private fun isCustomTabsSupported(activity: Activity, url: String?): Boolean {
        val pm: PackageManager = activity.packageManager
        // A null URL gives an ACTION_VIEW intent with no data, so the query runs without a URL to
        // match against.
        val activityIntent = Intent(Intent.ACTION_VIEW, if (url != null) Uri.parse(url) else null)
        // MATCH_ALL returns every handler, not only the default one, so any browser that also
        // offers a custom tabs service can qualify.
        val customTabsPackages = pm.queryIntentActivities(activityIntent, PackageManager.MATCH_ALL)
        for (info in customTabsPackages) {
            val serviceIntent = Intent()
            // A package qualifies when it exposes a service for this action, which is how browsers
            // advertise custom tabs. The first match returns true.
            serviceIntent.action = "android.support.customtabs.action.CustomTabsService"
            serviceIntent.setPackage(info.activityInfo.packageName)
            if (pm.resolveService(
                    serviceIntent, 0
                ) != null
            ) {
                return true
            }
        }
        return false
    }

    private fun initiatePayUPayment(generatedData: GenerateGatewayTransactionItem) {
        // The success and failure URLs embed the order ID and are also passed as the android_surl
        // and android_furl extra parameters.
        val surl = "https://www.portal.example/Payu_gateway_callback/${generatedData.orderID}"
        val furl = surl
        val additionalParams: HashMap<String, Any?> = hashMapOf(
            "android_surl" to surl,
            "android_furl" to furl
        )
        // The transaction ID is the order ID with the literal "PGLIVE" removed, so "PGLIVE123"
        // becomes "123".
        val params = PayUPaymentParams.Builder()
            .setAmount(generatedData.orderAmount)
            .setIsProduction(true)
            .setKey(generatedData.clientCode)
            .setTransactionId("${generatedData.orderID}".replace("PGLIVE", ""))
            .setPhone("${generatedData.mobileNo}")
            .setProductInfo("Recharge TopUp")
            .setFirstName(generatedData.personName)
            .setEmail(generatedData.email)
            .setUserCredential("")
            .setAdditionalParams(additionalParams)
            .setSurl(surl).setFurl(furl)
            .build()

        val config = PayUCheckoutProConfig()
        // UPI is placed first in the PayU checkout's list of payment modes.
        config.paymentModesOrder = arrayListOf(PaymentMode(PaymentType.UPI))
        config.merchantName = getString(R.string.app_name)
        config.showExitConfirmationOnCheckoutScreen = true
        config.autoSelectOtp = true

        // Checkout runs in production mode with the merchant key from clientCode. Each listener
        // outcome is only logged with the order ID.
        PayUCheckoutPro.open(
            this,
            params,
            config,
            object : PayUCheckoutProListener {
                override fun onPaymentSuccess(response: Any) {
                    Log.d("PayU", "Payment success for ${generatedData.orderID}")
                }

                override fun onPaymentFailure(response: Any) {
                    Log.d("PayU", "Payment failed for ${generatedData.orderID}")
                }

                override fun onPaymentCancel(isTxnInitiated: Boolean) {
                    Log.d("PayU", "Payment cancelled for ${generatedData.orderID}")
                }

                override fun onError(errorResponse: ErrorResponse) {
                    Log.d("PayU", "Payment error for ${generatedData.orderID}")
                }

                override fun setWebViewProperties(webView: WebView?, bank: Any?) {
                }

                override fun generateHash(
                    valueMap: HashMap<String, String?>,
                    hashGenerationListener: PayUHashGenerationListener
                ) {
                }
            }
        )
    }

    private fun openTransactionStatusScreen(generatedData: GenerateGatewayTransactionItem) {
        // gateway_data here carries the generated transaction, not the GatewaySettingsData this
        // screen received. The flow flag and the operator image are passed on from this screen's
        // own intent.
        startActivity(Intent(this, GeneratedTransactionStatusActivity::class.java)
            .putExtra("gateway_data", generatedData)
            .putExtra("trackClick", true)
            .putExtra("selectedOperatorImg", intent.getStringExtra("selectedOperatorImg"))
            .putExtra("PAYMENT_GATEWAY_FLOW", intent.getStringExtra("PAYMENT_GATEWAY_FLOW")))
        viewModel.onAllErrorStateChange()
    }

    private fun initHeader() {
        binding.header.tvHeaderTitle.text = this.getString(R.string.Add_Fund_Online)
    }

    private fun initClickListeners() {
        binding.header.ivBack.setOnClickListener {
            // The same trackClick rule as the system back callback, applied to the header's back
            // arrow.
            if (intent.getBooleanExtra("trackClick", true)) {
                handleAnimationBack(AddFundOnlineActivity())
            } else {
                handleAnimationBack(DashboardActivity())
            }
        }
        binding.header.flSupport.setOnClickListener { openSupportDialog() }
        binding.header.ivWhatsappIcon.setOnClickListener { onClickWhatsApp() }
        binding.header.ivNotificationIcon.setOnClickListener {
            handleRedirection(NotificationActivity())
        }
        binding.header.ivWhatsappIcon.setOnClickListener {
            onClickWhatsApp()
        }
        binding.header.ivNotificationIcon.setOnClickListener {
            handleRedirection(NotificationActivity())
        }
        binding.etBalanceType.setOnClickListener {
            openBalanceTypeList()
        }
        binding.etPaymentMode.setOnClickListener {
            openPaymentModeList()
        }
        // Every keystroke in the amount field recomputes the preview. Because this is registered
        // before init, amounts that init pre-fills are previewed too.
        binding.etAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                recalculateFinalAmount(s.toString())
            }

            override fun afterTextChanged(s: Editable) {}
        })

        binding.btnAddFund.setOnClickListener {
            // The four buttons differ only in btnType. An empty string sends the route to the
            // default branch of handleAddFundPaymentGateways.
            handleFundActionClick(viewModel::onAddFundClick, "")
        }
        binding.btnQR.setOnClickListener {
            handleFundActionClick(viewModel::onAddFundClick, "QRButton")
        }
        binding.btnGPay.setOnClickListener {
            handleFundActionClick(viewModel::onAddFundClick, "GPayButton")
        }
        binding.btnPaytm.setOnClickListener {
            handleFundActionClick(viewModel::onAddFundClick, "PaytmButton")
        }
    }

    /**
     * The action receives, in this order: payment mode, balance type, amount, whether the
     * payment-mode field is visible, gateway, button type, flow flag and flow data.
     */
    private fun handleFundActionClick(
        action: (String, String, String, Boolean, String?, String?, String?, String?) -> Unit,
        btnType: String
    ) {
        // Values are read trimmed at click time, so whatever the popups and the amount field hold
        // at that moment is what gets submitted.
        val paymentMode = binding.etPaymentMode.text.toString().trim()
        val balanceType = binding.etBalanceType.text.toString().trim()
        val amount = binding.etAmount.text.toString().trim()
        // False when init hid the field because only one method exists. This gives the view model
        // a way to skip payment-mode checks in that case.
        val isPaymentModeVisible = binding.etPaymentMode.visibility == View.VISIBLE
        // The balance shown as "Main" is sent as "Recharge", and other values are sent unchanged.
        val requestBalanceType = if (balanceType == "Main") "Recharge" else balanceType
        // getParcelableExtra with a class argument exists only from API 33 on. Older versions use
        // the deprecated untyped form.
        val gatewayData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("gateway_data", GatewaySettingsData::class.java)
        } else {
            intent.getParcelableExtra<GatewaySettingsData>("gateway_data")
        }
        // The gateway value is null when the extra or its details are missing, and the view model
        // receives that null.
        val gateway = gatewayData?.details?.value
        action.invoke(paymentMode, requestBalanceType, amount, isPaymentModeVisible, gateway, btnType, intent.getStringExtra("PAYMENT_GATEWAY_FLOW"), intent.getStringExtra("PAYMENT_GATEWAY_FLOW_DATA"))
    }

    private fun init() {
        // "Main" is the default balance type, matching the first entry in the balance popup.
        binding.etBalanceType.setText("Main")
        binding.tvMainBalance.text = intent.getStringExtra("mainBal")
        binding.tvUtilityBalance.text = intent.getStringExtra("utilityBal")
        val gatewayData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("gateway_data", GatewaySettingsData::class.java)
        } else {
            intent.getParcelableExtra<GatewaySettingsData>("gateway_data")
        }
        paymentList = gatewayData?.allowedMethods
        bonus = gatewayData?.bonus
        // tvBonus is hidden only when both bonuses are exactly 0. When bonus is null the
        // comparisons are false, so the label stays visible.
        if (bonus?.recharge == 0 && bonus?.utility == 0) {
            binding.tvBonus.hide()
        } else binding.tvBonus.visible()
        paymentList?.let { paymentModes ->
            if (paymentModes.isNotEmpty()) {
                // With exactly one method it is auto-selected and its field hidden, and the
                // preview is refreshed with that method's charge. An empty list changes nothing
                // here.
                if (paymentModes.size == 1) {
                    selectedAllowedMethod = paymentModes[0]
                    binding.etPaymentMode.setText(selectedAllowedMethod?.name)
                    binding.textInputLayoutPaymentMode.hide()
                    binding.etPaymentMode.hide()
                    recalculateFinalAmount(binding.etAmount.text.toString())
                } else {
                    binding.textInputLayoutPaymentMode.visible()
                    binding.etPaymentMode.visible()
                }
            }
        }
        // Each button is shown only when its flag is exactly "Yes". Null or any other value hides
        // it.
        if (gatewayData?.showQRButton == "Yes") binding.btnQR.visible()
        else binding.btnQR.hide()
        if (gatewayData?.showGPayButton == "Yes") binding.btnGPay.visible()
        else binding.btnGPay.hide()
        if (gatewayData?.showPaytmButton == "Yes") binding.btnPaytm.visible()
        else binding.btnPaytm.hide()
        if (gatewayData?.showSubmitButton == "Yes") binding.btnAddFund.visible()
        else binding.btnAddFund.hide()
        // In the payment-gateway flow the amount is fixed from an extra and the fields are locked.
        // The charges and receivable labels are also hidden.
        if (intent.getStringExtra("PAYMENT_GATEWAY_FLOW") == "Yes") {
            val amount = intent.getStringExtra("PAYMENT_GATEWAY_FLOW_AMOUNT")
            amount?.let { rawAmount ->
                val doubleVal = rawAmount.toDoubleOrNull()
                doubleVal?.let {
                    // "150" becomes "150.00". Setting the text fires the TextWatcher, so the
                    // preview is recomputed. A value that does not parse leaves the field as it
                    // was.
                    val formattedAmount = String.format("%.2f", it)
                    binding.etAmount.setText(formattedAmount)
                }
            }
            binding.etBalanceType.isEnabled = false
            binding.etBalanceType.isFocusable = false
            binding.etAmount.isEnabled = false
            binding.etAmount.isFocusable = false
            binding.tvCharges.hide()
            binding.tvFinalAmount.hide()
        }
    }

    private lateinit var balanceTypes: List<String>

    private fun openBalanceTypeList() {
        // The list is rebuilt on every open. The flow forces Main only, and Utility is offered
        // only when the stored preference is "Yes".
        balanceTypes = if (intent.getStringExtra("PAYMENT_GATEWAY_FLOW") == "Yes") {
            listOf("Main")
        } else if(preferenceHelper.getStoredShowUtilityBal() == "Yes") listOf("Main", "Utility")
        else listOf("Main")
        val listPopupWindow = ListPopupWindow(this)
        val adapter =
            ArrayAdapter(this, android.R.layout.simple_list_item_1, balanceTypes)
        listPopupWindow.anchorView = binding.etBalanceType
        listPopupWindow.setAdapter(adapter)
        listPopupWindow.width = binding.etBalanceType.width
        listPopupWindow.isModal = true
        // The position indexes balanceTypes, which was assigned just before this listener can
        // fire. Selecting an item clears that field's error and recomputes the preview for the new
        // bonus.
        listPopupWindow.setOnItemClickListener { _, _, position, _ ->
            val selectedItem = balanceTypes[position]
            binding.etBalanceType.setText(selectedItem)
            binding.textInputLayoutBalType.error = null
            binding.textInputLayoutBalType.isErrorEnabled = false
            listPopupWindow.dismiss()
            recalculateFinalAmount(binding.etAmount.text.toString())
        }
        listPopupWindow.show()
    }

    private fun openPaymentModeList() {
        val gatewayData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("gateway_data", GatewaySettingsData::class.java)
        } else {
            intent.getParcelableExtra<GatewaySettingsData>("gateway_data")
        }
        val paymentModes = gatewayData?.allowedMethods ?: emptyList()
        // map keeps the order, so a popup position points to the same entry in paymentModes.
        val listOfNamePayments = paymentModes.map { payMode -> payMode.name }
        val listPopupWindow = ListPopupWindow(this)
        val adapter =
            ArrayAdapter(this, android.R.layout.simple_list_item_1, listOfNamePayments)
        listPopupWindow.anchorView = binding.etPaymentMode
        listPopupWindow.setAdapter(adapter)
        listPopupWindow.width = binding.etPaymentMode.width
        listPopupWindow.isModal = true
        // Choosing a method replaces selectedAllowedMethod and clears that field's error. The
        // preview is recomputed with the new charge.
        listPopupWindow.setOnItemClickListener { _, _, position, _ ->
            selectedAllowedMethod = paymentModes[position]
            binding.etPaymentMode.setText(selectedAllowedMethod?.name)
            binding.textInputLayoutPaymentMode.error = null
            binding.textInputLayoutPaymentMode.isErrorEnabled = false
            recalculateFinalAmount(binding.etAmount.text.toString())
            listPopupWindow.dismiss()
        }
        listPopupWindow.show()
    }

    private fun handleAddFundPaymentGateways(
        generatedData: GenerateGatewayTransactionItem?, btnType: String?
    ) {
        // btnType comes from the route and matches the strings set in initClickListeners. Anything
        // else, including "", uses the default branch.
        when (btnType) {
            "QRButton" -> {
                openTejIndiaPaymentGateway(generatedData?.url)
            }

            "PaytmButton" -> {
                handlePaytmGateway(generatedData)
            }

            "GPayButton" -> {
                handleGPayGateway(generatedData)
            }

            else -> {
                // When upiString is null or empty, the WebView flow screen opens.
                if (!generatedData?.upiString.isNullOrEmpty()) {
                } else handleRedirection(WebViewFlowActivity())
            }
        }
    }

    private fun redirectToRazorPayScreen(generatedData: GenerateGatewayTransactionItem?) {
        try {
            // payToken is used as the Razorpay key, and gatewayPaymentId as the order ID. Any
            // exception while building options or opening checkout is only logged.
            val co = Checkout()
            co.setKeyID(generatedData?.payToken)
            co.setImage(R.drawable.logo)
            val options = JSONObject()
            options.put("name", getString(R.string.app_name))
            options.put("image", "https://s3.amazonaws.com/rzp-mobile/images/rzp.jpg")
            options.put("order_id", generatedData?.gatewayPaymentId)
            // The mask removes the alpha byte and %06x pads to six hex digits, so 0xFF1E88E5
            // becomes "#1e88e5".
            options.put("theme.color", String.format("#%06x", (ContextCompat.getColor(this, R.color.science_blue)) and 0x00ffffff))
            options.put("prefill.email", generatedData?.email)
            options.put("prefill.contact", generatedData?.mobileNo)
            val paymentMethods = JSONObject()
            paymentMethods.put("card", true)
            paymentMethods.put("netbanking", true)
            paymentMethods.put("wallet", true)
            paymentMethods.put("paylater", false)
            options.put("method", paymentMethods)
            val retryObj = JSONObject()
            retryObj.put("enabled", true)
            // The payment sheet lets the user retry a failed payment up to four times.
            retryObj.put("max_count", 4)
            options.put("retry", retryObj)

            co.open(this, options)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun startPaytmTransaction(generatedData: GenerateGatewayTransactionItem) {
        // generatedData.checksum is appended to the callback URL and also passed as the Paytm
        // order ID.
        val callBackUrl =
            "https://securegw-stage.paytm.in/theia/paytmCallback?ORDER_ID=".plus(generatedData.checksum)
        // The PaytmOrder arguments are order ID, merchant ID, transaction token, amount and
        // callback URL. Here the transaction token is payToken.
        val order = PaytmOrder(generatedData.checksum, "", generatedData.payToken, "", callBackUrl)
        val transactionManager = TransactionManager(order, object : PaytmPaymentTransactionCallback {
            override fun onTransactionResponse(bundle: Bundle?) {
                Log.d("Paytm", "Transaction response received")
            }

            override fun networkNotAvailable() {
                Log.d("Paytm", "Network not available")
            }

            override fun onErrorProceed(message: String?) {
                Log.d("Paytm", "Error proceed: $message")
            }

            override fun clientAuthenticationFailed(message: String?) {
                Log.d("Paytm", "Client authentication failed: $message")
            }

            override fun someUIErrorOccurred(message: String?) {
                Log.d("Paytm", "UI error: $message")
            }

            override fun onErrorLoadingWebPage(errorCode: Int, message: String?, failingUrl: String?) {
                Log.d("Paytm", "Error loading web page: $errorCode $message")
            }

            override fun onBackPressedCancelTransaction() {
                Log.d("Paytm", "Transaction cancelled by back press")
            }

            override fun onTransactionCancel(message: String?, bundle: Bundle?) {
                Log.d("Paytm", "Transaction cancelled: $message")
            }
        })
        // App invoke lets the SDK hand off to an installed Paytm app rather than always using its
        // web flow. The callbacks above only log.
        transactionManager.setAppInvokeEnabled(true)
        transactionManager.startTransaction(this, 1001)
    }

    private fun redirectToPhonePePaymentScreen(generatedData: GenerateGatewayTransactionItem?) {
        try {
            val merchantId = generatedData?.merchantId
            // The SDK is initialised only when merchantId is present. Without it,
            // getImplicitIntent may throw PhonePeInitException, which is caught below.
            if (merchantId != null) {
                PhonePe.init(this, PhonePeEnvironment.RELEASE, merchantId, null)
            }
            val b2BPGRequest: B2BPGRequest?
            val payload = generatedData?.checksum
            // A request is built only when both the checksum and payToken exist. Otherwise nothing
            // is launched.
            if (payload != null) {
                b2BPGRequest =
                    generatedData?.payToken?.let {
                        B2BPGRequestBuilder().setData(it).setChecksum(payload)
                            .setUrl("/pg/v1/pay").build()
                    }
                try {
                    // The intent targets the PhonePe app package. A null result, for example when
                    // no request was built, launches nothing.
                    val implicitIntent = b2BPGRequest?.let {
                        PhonePe.getImplicitIntent(this, b2BPGRequest, "com.phonepe.app")
                    }
                    if (implicitIntent != null) {
                        phonePeLauncher.launch(implicitIntent)
                    }
                } catch (e: PhonePeInitException) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.d("Check Error", e.message)
        }
    }

    private fun registerPhonePeLauncher() {
        phonePeLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                Log.d("PhonePe", "ResultCode: ${result.resultCode}, Data: ${result.data}")

                // A result counts as a response only when it is RESULT_OK and carries data. Its
                // "response" extra is shown as is. Any other result code counts as failure.
                if (result.resultCode == RESULT_OK && result.data != null) {
                    val payload = result.data?.getStringExtra("response")
                    Log.d("PhonePe", "Payment Response: $payload")
                    showToastMessage("${getString(R.string.Payment_Response)}: $payload")
                } else if (result.resultCode == RESULT_CANCELED) {
                    Log.e("PhonePe", "Payment Cancelled by user.")
                    showToastMessage(getString(R.string.Payment_Cancelled_by_user))
                } else {
                    Log.e("PhonePe", "Payment Failed or No Response")
                    showToastMessage(getString(R.string.Payment_Failed_or_No_Response))
                }
            }
    }

    private fun recalculateFinalAmount(amountStr: String) {
        // Text that is not a number, including an empty field, skips the calculation and shows
        // zeros. A missing or non-numeric charge counts as 0 percent.
        val amount = amountStr.toDoubleOrNull()
        val charge = selectedAllowedMethod?.charge?.toDoubleOrNull()
        if (amount != null) {
            // The charge is a percent of the entered amount. The bonus is then a percent of what
            // is left after the charge.
            val totalCharge = if (charge != null && charge != 0.0) {
                amount * charge / 100
            } else {
                0.0
            }
            val afterCharge = amount - totalCharge
            // Main uses the recharge bonus and Utility the utility bonus. Any other text gets 0
            // percent.
            val bonusPercentage = if (binding.etBalanceType.text.toString().trim() == "Main") {
                (bonus?.recharge ?: 0)
            } else if (binding.etBalanceType.text.toString().trim() == "Utility") {
                (bonus?.utility ?: 0)
            } else 0
            // With amount 1000, charge "2" and a Main bonus of 5: charge 20, after-charge 980,
            // bonus 49, receivable 1029.
            val totalBonus = bonusPercentage * afterCharge / 100
            val finalAmount = totalBonus + afterCharge

            // The percent is shown with no decimals, so a 2.5 charge appears as a whole number
            // even though 2.5 is used in the calculation.
            binding.tvCharges.text = String.format("Charges : %.2f (%.0f%%)", totalCharge, charge ?: 0.00)
            binding.tvBonus.text = String.format("Bonus : %.2f (%.0f%%)", totalBonus, bonusPercentage.toFloat())
            binding.tvFinalAmount.text = String.format("Receivable Amount : ₹ %.2f", finalAmount)
        } else {
            binding.tvCharges.text = "Charges : 0.00"
            binding.tvBonus.text = "Bonus : 0.00"
            binding.tvFinalAmount.text = "Receivable Amount : ₹ 0.00"
        }
    }

    private fun handleAllFieldErrors(uiState: AddFundOnlineActivityViewModel.AddFundUiState) {
        // A null message is expected to clear the error. setTextInputError lives in BaseActivity.
        setTextInputError(binding.textInputLayoutPaymentMode, uiState.paymentModeErrorMessage)
        setTextInputError(binding.textInputLayoutBalType, uiState.balanceTypeErrorMessage)
        setTextInputError(binding.textInputLayoutAmount, uiState.amountErrorMessage)
    }

    private fun handleTextChangeUI() {
        // Only the amount field clears its error while typing. The two popup fields clear theirs
        // when an item is picked.
        clearErrorOnTextChange(binding.etAmount, binding.textInputLayoutAmount)
    }

    override fun onResume() {
        super.onResume()
        // Hides the keyboard each time the screen returns, for example after coming back from a
        // gateway app.
        hideKeyboard()
    }

    private fun doUPIIntentCheckoutPayment(generatedData: GenerateGatewayTransactionItem) {
        try {
            // payToken is the payment session ID and checksum is the order ID, against the
            // production environment.
            val session = CFSession.CFSessionBuilder()
                .setEnvironment(CFSession.Environment.PRODUCTION)
                .setPaymentSessionID("${generatedData.payToken}")
                .setOrderId("${generatedData.checksum}").build()

            val theme = CFIntentTheme.CFIntentThemeBuilder()
                .setPrimaryTextColor("#6A3FD3")
                .setBackgroundColor("#FFFFFF").build()

            // The UPI intent checkout lists these two apps in this order.
            val checkout = CFUPIIntentCheckout.CFUPIIntentBuilder().setOrder(
                listOf(
                    CFUPIIntentCheckout.CFUPIApps.GOOGLE_PAY,
                    CFUPIIntentCheckout.CFUPIApps.PAYTM
                )
            ).build()
            val payment =
                CFUPIIntentCheckoutPayment.CFUPIIntentPaymentBuilder().setSession(session)
                    .setCfUPIIntentCheckout(checkout).setCfIntentTheme(theme).build()
            // The result arrives later through the callback registered in onCreate. Only a
            // CFException thrown while building the session or starting payment shows a toast
            // here.
            CFPaymentGatewayService.getInstance().doPayment(this, payment)
        } catch (e: CFException) {
            e.printStackTrace()
            Toast.makeText(this, "Payment failed: ${e.message}", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Only logs the order ID. No verification or navigation happens here.
     */
    override fun onPaymentVerify(orderID: String) {
        Log.d("Cashfree", "onPaymentVerify called for $orderID")
    }

    /**
     * Logs the failure and shows the gateway's error message to the user in a long toast.
     */
    override fun onPaymentFailure(cfErrorResponse: CFErrorResponse, orderID: String) {
        Log.e("Cashfree", "Payment failed for $orderID: ${cfErrorResponse.message}")
        Toast.makeText(this, "Payment Failed: ${cfErrorResponse.message}", Toast.LENGTH_LONG).show()
    }

}
