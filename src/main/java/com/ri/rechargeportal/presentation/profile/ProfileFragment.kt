/*
 * Shows the user's profile screen, filling it from stored preferences and turning button taps into
 * view-model calls whose routes come back through uiState and lead to navigation. The biometric
 * switch works in three steps: a confirm dialog, then a BiometricPrompt, then the per-user flag is
 * stored. Afterwards initFragmentClickListener reloads the switch from that flag with its listener
 * detached, so the reload does not open the dialog again. A one-time showcase, posted on a
 * main-looper handler, points at the biometric row, and onDestroyView cancels it if it is still
 * pending.
 */
package com.ri.rechargeportal.presentation.profile

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.ri.rechargeportal.R
import com.ri.rechargeportal.databinding.FragmentProfileBinding
import com.ri.rechargeportal.presentation.base.BaseFragment
import com.ri.rechargeportal.presentation.changeTpin.ChangeTPinActivity
import com.ri.rechargeportal.presentation.changepassword.ChangePasswordActivity
import com.ri.rechargeportal.presentation.extensions.hide
import com.ri.rechargeportal.presentation.extensions.visible
import com.ri.rechargeportal.presentation.login.LoginActivity
import com.ri.rechargeportal.presentation.profile.personaldetails.PersonalDetailsActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import uk.co.deanwild.materialshowcaseview.IShowcaseListener
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView
import java.util.concurrent.Executor

class ProfileFragment : BaseFragment() {

    /**
     * Set in onViewCreated and cleared in onDestroyView; every use goes through ?. so late
     * callbacks skip view updates instead of failing.
     */
    private var binding: FragmentProfileBinding? = null
    private val viewModel: ProfileFragmentViewmodel by viewModel()
    /**
     * Becomes the stored id or an empty string in onViewCreated, so the null checks below only
     * matter before that runs.
     */
    private var userId:String? =null
    /**
     * Kept as a field so onDestroyView can cancel the delayed showcase post.
     */
    private val showcaseHandler = Handler(Looper.getMainLooper())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout is added into the base fragment's container rather than returned as this
        // fragment's view, and pull-to-refresh is turned off for this screen.
        binding = FragmentProfileBinding.inflate(layoutInflater)
        baseBinding?.detailContainer?.addView(binding?.root)
        baseBinding?.swipeToRefresh?.isEnabled = false
        userId = preferenceHelper.storedUserId ?:""
        with(viewModel){
            // Observing with viewLifecycleOwner ties the observer to the view, so it stops when
            // the view is destroyed.
            uiState.observe(viewLifecycleOwner) { handleUiState(it) }
        }
        initFragmentClickListener()
        init()
        // The showcase only appears once the refer prompt has been shown and until the biometric
        // prompt is recorded as shown. It is posted 1200 ms after the view is created, and dropped
        // with the view.
        if(!preferenceHelper.isBioMetricPromptShown&& preferenceHelper.isReferPromptShown){
            showcaseHandler.postDelayed({
                showBioMetricPrompt()
            }, 1200)
        }
    }

    /**
     * Routes are handled before loading on each emission.
     */
    private fun handleUiState(uiState: ProfileFragmentViewmodel.UiState) {
        uiState.apply {
            handleRoutes(route)
            handleLoading(loading)
        }
    }

    /**
     * Reads only cached preferences and is called again from onResume, so values changed on
     * screens opened from here show up on return; a KYC status must equal "Verified" exactly, and
     * any other value, null included, gives the red unverified badge.
     */
    private fun init(){
        if (preferenceHelper.storedKYCStatus == "Verified") {
            binding?.cvVerifyBtn?.backgroundTintList =
                ContextCompat.getColorStateList(requireActivity(), R.color.green)
            binding?.ivVerify?.visible()
            binding?.ivUnVerify?.hide()
        } else {
            binding?.cvVerifyBtn?.backgroundTintList =
                ContextCompat.getColorStateList(requireActivity(), R.color.red)
            binding?.ivVerify?.hide()
            binding?.ivUnVerify?.visible()
        }
        binding?.tvUsername?.text = preferenceHelper.storedFirmName
        binding?.tvUserDesignation?.text = preferenceHelper.storedUserType
        binding?.ivProfile?.let {
            Glide.with(this)
                .load(preferenceHelper.storedProfileImage)
                .into(it)
        }
    }

    /**
     * Besides the click handlers, this loads the switch from the stored flag before attaching its
     * listener, so setting isChecked here does not open a dialog; the prompt callbacks call it
     * again to resync the switch.
     */
    private fun initFragmentClickListener() {
        binding?.tvChangePassword?.setOnClickListener{
            viewModel.onChangePasswordClick()
        }
        binding?.tvChangeTPin?.setOnClickListener{
            viewModel.onChangeTPinClick()
        }
        binding?.btnEditProfile?.setOnClickListener{
            viewModel.onEditClick()
        }
        binding?.tvLogoutBtn?.setOnClickListener{
            viewModel.onLogoutClick()
        }
        // No user id or no stored flag gives false, so the switch starts unchecked.
        val isEnabled = userId?.let {
            preferenceHelper.isBiometricEnabled(it)
        } ?: false
        binding?.switchBiometric?.isChecked = isEnabled

        // Declared lateinit first so the lambda can refer to itself when reattaching after a
        // revert.
        lateinit var biometricSwitchListener: CompoundButton.OnCheckedChangeListener
        // isChecked is the switch's new state, so a tap that turns it on asks to enable, and the
        // same value is passed on as isEnabling when the user confirms.
        biometricSwitchListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                handleShowAlertDialog(getString(R.string.enable_biometric),
                    positiveButtonClick = {
                      showBiometricPrompt(true)
                    }, message = getString(R.string.enable_biometric_msg),
                    negativeButtonClick = {
                        // Revert the switch without re-triggering this listener
                        binding?.switchBiometric?.setOnCheckedChangeListener(null)
                        binding?.switchBiometric?.isChecked = false
                        binding?.switchBiometric?.setOnCheckedChangeListener(biometricSwitchListener)
                    })
            } else {
                handleShowAlertDialog(getString(R.string.disable_biometric),
                    positiveButtonClick = {
                        showBiometricPrompt(false)
                    }, message = getString(R.string.disable_biometric_msg),
                    negativeButtonClick = {
                        // Revert the switch without re-triggering this listener
                        binding?.switchBiometric?.setOnCheckedChangeListener(null)
                        binding?.switchBiometric?.isChecked = true
                        binding?.switchBiometric?.setOnCheckedChangeListener(biometricSwitchListener)
                    })
            }
        }
        binding?.switchBiometric?.setOnCheckedChangeListener(biometricSwitchListener)
    }

    /**
     * isEnabling is the value stored for the user on success and the opposite of the state the
     * switch is reset to on error or failure.
     */
    private fun showBiometricPrompt(isEnabling: Boolean) {
        // Callbacks run on the main thread, so they can touch views directly.
        val executor: Executor = ContextCompat.getMainExecutor(requireContext())

        val biometricPrompt = BiometricPrompt(this, executor,
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    userId?.let {
                        preferenceHelper.setBiometricEnabled(it, isEnabling)
                    }
                    // A failed attempt before this one may have reverted the switch, so it is
                    // reloaded from the flag just stored.
                    binding?.switchBiometric?.setOnCheckedChangeListener(null)
                    // Reloads the switch from the flag just stored and puts back the listener
                    // detached above.
                    initFragmentClickListener()
                    handleToastResponse(if (isEnabling) getString(R.string.biometric_enabled) else getString(R.string.biometric_disabled))
                }

                // Also reached when the user cancels the prompt; the switch is put back, for
                // example unchecked after a cancelled enable, and the stored flag is left
                // unchanged.
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    super.onAuthenticationError(errorCode, errString)
                    handleToastResponse(getString(R.string.biometric_auth_failed))
                    binding?.switchBiometric?.setOnCheckedChangeListener(null)
                    binding?.switchBiometric?.isChecked = !isEnabling
                    initFragmentClickListener()
                }

                // Fires for each rejected attempt while the prompt stays open;
                // initFragmentClickListener then reloads the switch from the stored flag.
                override fun onAuthenticationFailed() {
                    super.onAuthenticationFailed()
                    handleToastResponse(getString(R.string.biometric_auth_failed))
                    binding?.switchBiometric?.setOnCheckedChangeListener(null)
                    binding?.switchBiometric?.isChecked = !isEnabling
                    initFragmentClickListener()

                }
            })

        // Device PIN, pattern or password is accepted as well as strong biometrics. API 28 and 29
        // do not support strong biometrics together with the device credential, so any enrolled
        // biometric is accepted there.
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.biometric_auth))
            .setSubtitle(getString(R.string.use_fingerprint_or_pin))
            .setAllowedAuthenticators(
                (if (Build.VERSION.SDK_INT in Build.VERSION_CODES.P..Build.VERSION_CODES.Q) BiometricManager.Authenticators.BIOMETRIC_WEAK else BiometricManager.Authenticators.BIOMETRIC_STRONG) or BiometricManager.Authenticators.DEVICE_CREDENTIAL
            )
            .build()

        // The outcome arrives in the callbacks above on the main executor.
        biometricPrompt.authenticate(promptInfo)
    }

    /**
     * Tapping outside does not dismiss the showcase; only dismissing it sets the shown flag, so it
     * is scheduled again on later views until that happens.
     */
    private fun showBioMetricPrompt(){
        MaterialShowcaseView.Builder(requireActivity())
            .setTarget(binding?.clBio)
            .setTitleText("Enable Biometric Login")
            .setContentText("Use your fingerprint for faster and secure access.")
            .setDismissText("OK")
            .setDismissOnTouch(false)
            .setMaskColour(Color.parseColor("#DD0957DE"))
            .setContentTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.white
                )
            )
            .setTitleTextColor(ContextCompat.getColor(requireActivity(),R.color.white))
            .setDismissTextColor(ContextCompat.getColor(requireActivity(),R.color.white))
            .setContentTextColor(ContextCompat.getColor(requireActivity(),R.color.white))
            .withRectangleShape(false)
            .setFadeDuration(400)
            .setListener(object : IShowcaseListener {
                override fun onShowcaseDisplayed(materialShowcaseView: MaterialShowcaseView?) {

                }

                override fun onShowcaseDismissed(materialShowcaseView: MaterialShowcaseView?) {
                    preferenceHelper.isBioMetricPromptShown =true
                }
            })
            .build()
            .show(requireActivity())
    }

    /**
     * A null route means nothing to do; after each handled route onRouted tells the view model it
     * has been consumed.
     */
    private fun handleRoutes(route: ProfileFragmentViewmodel.Route?) {
        route?.let {
            when (it) {
                is ProfileFragmentViewmodel.Route.ChangePassword -> callChangePasswordScreen()
                is ProfileFragmentViewmodel.Route.ChangeTPin -> callChangeTPINScreen()
                is ProfileFragmentViewmodel.Route.EditProfile -> callEditProfileScreen()
                is ProfileFragmentViewmodel.Route.Logout -> handleLogout()
            }
            viewModel.onRouted()
        }
    }
    private fun callChangePasswordScreen(){
        handleRedirection(ChangePasswordActivity::class.java)
    }
    /**
     * Nothing is cleared unless the user confirms; on confirm some preferences are cleared and
     * then the login screen is opened.
     */
    private fun handleLogout(){
        handleShowAlertDialog(
            title =getString(R.string.logout),
            message =getString(R.string.Are_you_sure_you_want_to_logout),
            positiveButtonClick = {
                preferenceHelper.clearSomePreference()
                handleRedirection(LoginActivity::class.java)
            }
        )
    }
    private fun callEditProfileScreen(){
        handleRedirection(PersonalDetailsActivity::class.java)
    }
    private fun callChangeTPINScreen(){
        handleRedirection(ChangeTPinActivity::class.java)
    }

    /**
     * The pending showcase is cancelled before the binding is released, so it cannot run after the
     * view is destroyed.
     */
    override fun onDestroyView() {
        showcaseHandler.removeCallbacksAndMessages(null)
        binding = null
        super.onDestroyView()
    }

    /**
     * Refreshes the header and KYC badge each time the screen comes back into view.
     */
    override fun onResume() {
        super.onResume()
        init()
    }
}
