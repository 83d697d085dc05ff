/*
 * Shows a splash screen that records the display width, FCM token and device ID, then resolves the
 * portal host to an IP address off the main thread before routing the user. After a successful
 * lookup and a 1500 ms delay, checkLoginAndBiometric sends users with no stored ID to login, and
 * sends the rest onward, either directly or through a biometric or device-credential prompt if one
 * is enabled for that ID. When there is no network or the lookup fails, a non-cancelable retry
 * dialog either recreates the activity or opens system settings. Later returns to the foreground
 * repeat the lookup through onResume. Moves to login, dashboard or the change screens go through
 * startActivityWithAnim, which finishes this activity.
 */
package com.ri.rechargeportal.presentation.splash

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import com.ri.rechargeportal.R
import com.ri.rechargeportal.databinding.ActivitySplashBinding
import com.ri.rechargeportal.datastore.PreferenceHelper
import com.ri.rechargeportal.presentation.changeTpin.ChangeTPinActivity
import com.ri.rechargeportal.presentation.changepassword.ChangePasswordActivity
import com.ri.rechargeportal.presentation.dashboard.DashboardActivity
import com.ri.rechargeportal.presentation.login.LoginActivity
import java.net.InetAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySplashBinding
    /**
     * Lazy, so the helper is first fetched in onCreate, once the activity can serve as its
     * context.
     */
    val preferenceHelper: PreferenceHelper by lazy { PreferenceHelper.getInstance(this@SplashActivity) }
    /**
     * Milliseconds passed to delay between storing the IP and routing.
     */
    private val splashTime:Long =1500
    /**
     * Assigned only in showBiometricPrompt; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var biometricPrompt: BiometricPrompt
    private lateinit var promptInfo: BiometricPrompt.PromptInfo
    /**
     * Lives on the instance, so recreate() starts a fresh instance with it false again.
     */
    private var resumedOnce = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        actionBar?.hide()

        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val displayMetrics = DisplayMetrics()
        // getMetrics fills displayMetrics in place, and widthPixels is then the current display
        // width in pixels.
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        preferenceHelper.storeResolutionWidth(displayMetrics.widthPixels)

        preferenceHelper.storeFcmToken()
        val deviceId = preferenceHelper.retrieveDeviceId(this)
        preferenceHelper.storeDeviceId(deviceId)
        // The lookup is tried only when the active network reports the internet capability;
        // otherwise the retry dialog shows at once.
        if(isNetworkConnected()){
            // Resolve the portal host and store its IP before continuing
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    // The scheme is stripped so that getByName receives a bare host name rather
                    // than a URL, and the call blocks, which is why it runs on Dispatchers.IO.
                    val ipAddress = InetAddress.getByName("https://www.portal.example".replace("https://","")).hostAddress
                    if (ipAddress != null) {
                        preferenceHelper.storeIPAddress(ipAddress)
                        // Starting activities and showing the biometric prompt must happen on the
                        // main thread, so routing is moved to Dispatchers.Main after the delay.
                        CoroutineScope(Dispatchers.Main).launch {
                            delay(splashTime)
                            checkLoginAndBiometric()
                        }
                    }
                } catch (e: Exception) {
                    // A failed lookup, for example an UnknownHostException from getByName, is
                    // logged and leads to the retry dialog, which itself switches to the UI thread
                    // because this code runs on IO.
                    Log.e("DNS", "Failed to resolve IP", e)
                    showRetryDialog()
                }
            }
        }else{
            showRetryDialog()
        }
    }

    /**
     * Decision order: no stored user ID goes to login; a stored ID with biometrics enabled goes to
     * the prompt; any other stored ID goes to goToDashboard.
     */
    fun checkLoginAndBiometric() {
        val userId = preferenceHelper.getStoredUserId()
        if (!userId.isNullOrEmpty()) {
            // The biometric setting is looked up per user ID, so each stored user has their own
            // flag.
            val isBiometricEnabled = preferenceHelper.isBiometricEnabled(userId)
            if (isBiometricEnabled) {
                showBiometricPrompt()
            } else {
                goToDashboard()
            }
        } else {
            goToLogin()
        }
    }

    private fun showBiometricPrompt() {
        val executor = ContextCompat.getMainExecutor(this)
        // The main executor means these callbacks run on the UI thread and can start activities
        // directly.
        biometricPrompt = BiometricPrompt(
            this,
            executor,
            object : BiometricPrompt.AuthenticationCallback() {

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    goToDashboard()
                }

                // Called for cancellation and lockout as well as hard errors; each of these sends
                // the user to login and clears stored preferences.
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    super.onAuthenticationError(errorCode, errString)
                    goToLogin()
                    preferenceHelper.clearSomePreference()
                }

                // A single unrecognized attempt leaves the prompt open, so the user only gets a
                // toast and can try again.
                override fun onAuthenticationFailed() {
                    super.onAuthenticationFailed()
                    Toast.makeText(this@SplashActivity, R.string.biometric_auth_failed, Toast.LENGTH_SHORT).show()
                }
            }
        )
        // DEVICE_CREDENTIAL lets the device PIN, pattern or password stand in for a biometric,
        // which matches the subtitle. With it set, no negative button text may be given. API 28
        // and 29 do not support it together with strong biometrics, so any biometric counts there.
        promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.Biometric_Login))
            .setSubtitle(getString(R.string.use_fingerprint_or_pin))
            .setAllowedAuthenticators(
                (if (Build.VERSION.SDK_INT in Build.VERSION_CODES.P..Build.VERSION_CODES.Q) BiometricManager.Authenticators.BIOMETRIC_WEAK else BiometricManager.Authenticators.BIOMETRIC_STRONG) or
                        BiometricManager.Authenticators.DEVICE_CREDENTIAL
            )
            .build()
        biometricPrompt.authenticate(promptInfo)
    }

    private fun goToDashboard() {
        // The password flag is checked first, so when both flags read "Yes" the password screen
        // wins. Putting the literal first means a null stored value simply fails to match.
        if ("Yes" == preferenceHelper.getStoredForcePasswordChangeStatus()) {
            // With no animation arguments, the defaults slide_in and slide_out apply.
            startActivityWithAnim(ChangePasswordActivity::class.java)
        } else if ("Yes" == preferenceHelper.getStoredForcePinChangeStatus()) {
            startActivityWithAnim(ChangeTPinActivity::class.java)
        } else {
            startActivityWithAnim(
                DashboardActivity::class.java,
                R.anim.fade_in,
                R.anim.fade_out
            )
        }
    }

    private fun goToLogin() {
        startActivityWithAnim(
            LoginActivity::class.java,
            R.anim.fade_in,
            R.anim.fade_out
        )
    }

    private fun startActivityWithAnim(
        activityClass: Class<*>,
        enterAnim: Int = R.anim.slide_in,
        exitAnim: Int = R.anim.slide_out
    ) {
        val intent = Intent(this, activityClass)
        // enterAnim animates the incoming activity and exitAnim animates this one as it leaves.
        val options = ActivityOptionsCompat.makeCustomAnimation(this, enterAnim, exitAnim)
        startActivity(intent, options.toBundle())
        // Finishing removes the splash from the back stack, so Back from the next screen does not
        // return here.
        finish()
    }

    private fun isNetworkConnected(): Boolean {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetwork is null when there is no default network, which counts as offline.
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
        // The internet capability means the network claims internet access. It is not checked as
        // validated, so the later DNS lookup can still fail.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
    private fun showRetryDialog() {
        // Posted to the UI thread because callers include the IO coroutine.
        runOnUiThread {
            androidx.appcompat.app.AlertDialog.Builder(this@SplashActivity)
                .setTitle("No Internet Connection")
                .setMessage("Please check your connection and try again.")
                .setCancelable(false)
                .setPositiveButton("Retry") { _, _ ->
                    if (isNetworkConnected()) {
                        // recreate() builds a new instance, so onCreate runs again and restarts
                        // the lookup from the beginning.
                        recreate()
                    } else {
                        // The array order must match the when branches: index 0 is mobile data and
                        // index 1 is Wi-Fi.
                        val options = arrayOf("Mobile Data Settings", "Wi\u2011Fi Settings")
                        AlertDialog.Builder(this@SplashActivity)
                            .setTitle("Enable Internet")
                            .setCancelable(false)
                            .setItems(options) { _, which ->
                                when (which) {
                                    0 -> {
                                        try {
                                            // Some devices have no handler for this action. On API
                                            // 28 and above the data usage screen opens instead;
                                            // below that, nothing opens.
                                            startActivity(Intent(Settings.ACTION_DATA_ROAMING_SETTINGS))
                                        } catch (e: ActivityNotFoundException) {
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                                startActivity(Intent(Settings.ACTION_DATA_USAGE_SETTINGS))
                                            }
                                        }
                                    }
                                    1 -> {
                                        startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
                                    }
                                }
                            }
                            .show()
                    }
                }
                .show()
        }
    }

    override fun onResume() {
        super.onResume()
        // onResume also follows onCreate on first start, where onCreate's lookup is already
        // running. So this one runs only each time the screen returns to the foreground.
        if (!resumedOnce) {
            resumedOnce = true
            return
        }
        // Same lookup-then-route sequence as in onCreate, so a return from the settings screens
        // retries automatically.
        if(isNetworkConnected()){
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val ipAddress = InetAddress.getByName("https://www.portal.example".replace("https://","")).hostAddress
                    if (ipAddress != null) {
                        preferenceHelper.storeIPAddress(ipAddress)
                        CoroutineScope(Dispatchers.Main).launch {
                            delay(splashTime)
                            checkLoginAndBiometric()
                        }
                    }
                } catch (e: Exception) {
                    Log.e("DNS", "Failed to resolve IP", e)
                    showRetryDialog()
                }
            }
        }else{
            showRetryDialog()
        }
    }
}
