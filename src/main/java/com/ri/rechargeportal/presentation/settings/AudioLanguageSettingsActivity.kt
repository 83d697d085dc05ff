/*
 * Lets the user choose an audio language for four separate lists (recharge, payment, AEPS and
 * mATM) and save those choices to preferences. onCreate puts the inflated layout into the base
 * container, sets up the header, listeners and adapters, and attaches the adapters to their
 * recyclers. Only after that does it start observing the view model. Each UiState pushes the same
 * language list into all four adapters. Tapping a row turns its title back into a stored key held
 * in a field, and Save writes all four fields and returns to the dashboard.
 */
package com.ri.rechargeportal.presentation.settings

import android.os.Bundle
import com.ri.rechargeportal.R
import com.ri.rechargeportal.databinding.ActivityAudioLanguageSettingsBinding
import com.ri.rechargeportal.presentation.base.BaseActivity
import com.ri.rechargeportal.presentation.dashboard.DashboardActivity
import com.ri.rechargeportal.presentation.extensions.hide
import com.ri.rechargeportal.presentation.notification.NotificationActivity
import com.ri.rechargeportal.presentation.settings.AudioLanguageSettingsActivityViewModel.UiState
import com.ri.rechargeportal.presentation.settings.adapter.AEPSAudioLanguageAdapter
import com.ri.rechargeportal.presentation.settings.adapter.MATMAudioLanguageAdapter
import com.ri.rechargeportal.presentation.settings.adapter.PaymentAudioLanguageAdapter
import com.ri.rechargeportal.presentation.settings.adapter.RechargeAudioLanguageAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class AudioLanguageSettingsActivity : BaseActivity() {

    private lateinit var binding: ActivityAudioLanguageSettingsBinding

    private val viewModel: AudioLanguageSettingsActivityViewModel by viewModel()

    /**
     * These are the values Save writes. Each starts as the stored choice and changes when a row in
     * its matching list is tapped.
     */
    private var selectedRechargeLanguage: String = preferenceHelper.getStoredSelectedRechargeLanguage()
    private var selectedPaymentLanguage: String = preferenceHelper.getStoredSelectedPaymentLanguage()
    private var selectedAEPSLanguage: String = preferenceHelper.getStoredSelectedAEPSLanguage()
    private var selectedMAtmLanguage: String = preferenceHelper.getStoredSelectedMAtmLanguage()

    private lateinit var rechargeAudioLanguageAdapter: RechargeAudioLanguageAdapter
    private lateinit var paymentAudioLanguageAdapter: PaymentAudioLanguageAdapter
    private lateinit var aepsAudioLanguageAdapter: AEPSAudioLanguageAdapter
    private lateinit var mATMAudioLanguageAdapter: MATMAudioLanguageAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAudioLanguageSettingsBinding.inflate(layoutInflater)
        // The layout goes into the base activity's container, not into setContentView, so the
        // shared base screen stays around it.
        baseBinding.detailContainer.addView(binding.root)

        baseBinding.swipeToRefresh.isEnabled = false

        initHeader()
        initClickListeners()
        // initAdapters must run before the observer below is registered, because
        // handleAudioLanguagesUiState reads the lateinit adapters and would throw if they were
        // unset.
        initAdapters()
        setupRecyclerView()

        viewModel.uiState.observe(this) { uiState ->
            handleUiState(uiState)
        }
    }

    /**
     * Each emission drives loading, the error dialog and all four lists at once.
     */
    fun handleUiState(uiState: UiState) {
        handleLoading(uiState.loading)
        showErrorDialog(uiState.error)

        handleAudioLanguagesUiState(uiState = uiState)
    }

    private fun handleAudioLanguagesUiState(uiState: UiState) {
        // All four lists get the same languages, so they differ only in the title each adapter is
        // built with and the field its callback writes.
        rechargeAudioLanguageAdapter.submitList(uiState.languages)
        paymentAudioLanguageAdapter.submitList(uiState.languages)
        aepsAudioLanguageAdapter.submitList(uiState.languages)
        mATMAudioLanguageAdapter.submitList(uiState.languages)
    }

    private fun initAdapters() {
        // The stored key is turned into its display form so it is in the same script as the list
        // titles, for example a stored "Hindi" becomes the Hindi-script title. The callback
        // reverses this, so tapping that title sets the field back to "Hindi".
        rechargeAudioLanguageAdapter = RechargeAudioLanguageAdapter(getDisplayLanguageTitle(preferenceHelper.getStoredSelectedRechargeLanguage())) { selectedLanguageItem ->
            selectedRechargeLanguage = mapLanguageTitle(selectedLanguageItem.languageTitle)
        }
        paymentAudioLanguageAdapter = PaymentAudioLanguageAdapter(getDisplayLanguageTitle(preferenceHelper.getStoredSelectedPaymentLanguage())) { selectedLanguageItem ->
            selectedPaymentLanguage = mapLanguageTitle(selectedLanguageItem.languageTitle)
        }
        aepsAudioLanguageAdapter = AEPSAudioLanguageAdapter(getDisplayLanguageTitle(preferenceHelper.getStoredSelectedAEPSLanguage())) { selectedLanguageItem ->
            selectedAEPSLanguage = mapLanguageTitle(selectedLanguageItem.languageTitle)
        }
        mATMAudioLanguageAdapter = MATMAudioLanguageAdapter(getDisplayLanguageTitle(preferenceHelper.getStoredSelectedMAtmLanguage())) { selectedLanguageItem ->
            selectedMAtmLanguage = mapLanguageTitle(selectedLanguageItem.languageTitle)
        }
    }

    /**
     * Run after initAdapters, since it reads the same lateinit adapters.
     */
    private fun setupRecyclerView() {
        binding.rvRechargeRecycler.adapter = rechargeAudioLanguageAdapter
        binding.rvPaymentRecycler.adapter = paymentAudioLanguageAdapter
        binding.rvAEPSRecycler.adapter = aepsAudioLanguageAdapter
        binding.rvMAtmRecycler.adapter = mATMAudioLanguageAdapter
    }

    private fun initHeader() {
        binding.header.apply {
            tvHeaderTitle.text = getString(R.string.audio_language)
            ivWhatsappIcon.hide()
            ivNotificationIcon.hide()
            ivLogoutIcon.hide()
        }
    }

    private fun initClickListeners() {
        // Leaving this way writes nothing, so any rows tapped are discarded.
        binding.header.ivBack.setOnClickListener {
            handleFinishAnimationWithBack(
                activity = DashboardActivity()
            )
        }

        // All four values are written even if none changed, and the write happens only here, so
        // preferences never change before Save.
        binding.btnSave.setOnClickListener {
            preferenceHelper.storeSelectedRechargeLanguage(selectedRechargeLanguage)
            preferenceHelper.storeSelectedPaymentLanguage(selectedPaymentLanguage)
            preferenceHelper.storeSelectedAEPSLanguage(selectedAEPSLanguage)
            preferenceHelper.storeSelectedMAtmLanguage(selectedMAtmLanguage)

            showToastMessage(
                message = getString(R.string.Saved_Successfully)
            )
            handleFinishAnimationWithBack(
                activity = DashboardActivity()
            )
        }

        // This listener and the notification one are set on icons that initHeader hides.
        binding.header.ivWhatsappIcon.setOnClickListener {
            onClickWhatsApp()
        }

        binding.header.ivNotificationIcon.setOnClickListener {
            handleRedirection(
                activity = NotificationActivity()
            )
        }

        binding.header.flSupport.setOnClickListener {
            openSupportDialog()
        }
    }

    // Converts a native-script display title into the key that is stored in preferences.
    private fun mapLanguageTitle(selectedTitle: String): String {
        // This uses contains, so a title with extra text around the native name still maps. Any
        // other title, such as "English", is returned unchanged and stored as shown.
        return when {
            selectedTitle.contains("हिन्दी") -> "Hindi"
            selectedTitle.contains("বাংলা") -> "Bangali"
            else -> selectedTitle
        }
    }

    // Converts a stored preference key into the native-script title shown in the lists.
    private fun getDisplayLanguageTitle(storedValue: String): String {
        // This uses an exact match on the two keys that mapLanguageTitle produces. Any other
        // stored value is shown as-is, so for those values the round trip through both functions
        // leaves the string unchanged.
        return when (storedValue) {
            "Hindi" -> "हिन्दी"
            "Bangali" -> "বাংলা"
            else -> storedValue
        }
    }
}
