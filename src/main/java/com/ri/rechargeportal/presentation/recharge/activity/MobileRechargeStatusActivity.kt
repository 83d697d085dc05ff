/*
 * Shows the outcome of one recharge. It starts the view model's status request with the rechargeId
 * extra, then renders each state it emits. Details states drive the status animation, the text
 * colour and a details list that both RecyclerViews share through one adapter. A positive cashback
 * adds a list row and, on success, opens a celebration dialog with sound after one second. UI
 * states turn loading off and pass their error to the base error dialog. The receipt card can be
 * captured as a JPEG and shared through a FileProvider URI.
 */
package com.ri.rechargeportal.presentation.recharge.activity

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.graphics.createBitmap
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.TextDelegate
import com.bumptech.glide.Glide
import com.ri.rechargeportal.R
import com.ri.rechargeportal.databinding.ActivityMobileRechargeStatusBinding
import com.ri.rechargeportal.domain.recharge.model.DetailsData
import com.ri.rechargeportal.presentation.base.BaseActivity
import com.ri.rechargeportal.presentation.dashboard.DashboardActivity
import com.ri.rechargeportal.presentation.notification.NotificationActivity
import com.ri.rechargeportal.presentation.recharge.adapter.RechargeStatusDetailsAdapter
import com.ri.rechargeportal.presentation.recharge.viewmodel.MobileRechargeStatusActivityViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File
import java.io.FileOutputStream

class MobileRechargeStatusActivity : BaseActivity() {

    private val viewModel: MobileRechargeStatusActivityViewModel by viewModel()

    private lateinit var binding: ActivityMobileRechargeStatusBinding

    /**
     * One lazily created adapter is bound to both RecyclerViews in setUpRecyclerView, so each
     * submitted list appears in both the on-screen details and the receipt card.
     */
    private val adapter by lazy { RechargeStatusDetailsAdapter() }

    /** Activity function */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMobileRechargeStatusBinding.inflate(layoutInflater)
        // The inflated layout lives inside the base layout's detail container, and pull-to-refresh
        // is switched off for this screen.
        baseBinding.detailContainer.addView(binding.root)
        baseBinding.swipeToRefresh.isEnabled = false
        viewModel.uiState.observe(this) { handleUiState(it) }
        // Two observers share the same details state: this one only hides logos, and the next
        // renders the status and the list.
        viewModel.detailsUiState.observe(this) { handleLogo(it) }
        viewModel.detailsUiState.observe(this) { handleDetailsUiState(it) }
        initHeader()
        initClickListeners()
        setUpRecyclerView()
        // The extra is passed as read, so a missing rechargeId reaches the view model as null.
        viewModel.startPollingRechargeStatus(intent.getStringExtra("rechargeId"))
    }


    private fun initHeader() {
        binding.header.tvHeaderTitle.text = getString(R.string.Recharge_Status)
    }


    /** Page function */

    private fun handleUiState(uiState: MobileRechargeStatusActivityViewModel.UiState) {
        // Every UI state turns the loading indicator off, whether or not it carries an error.
        handleLoading(false)
        showErrorDialog(uiState.error)
    }

    private fun handleLogo(uiState: MobileRechargeStatusActivityViewModel.DetailsUiState) {
        // Logos are hidden only for these two exact service types, and nothing in this class shows
        // them again for other types.
        if (uiState.serviceType == "DTH" || uiState.serviceType == "Mobile") {
            binding.ivLogo.isVisible = false
            binding.ivReceiptLogo.isVisible = false
        }
    }

    private fun handleDetailsUiState(uiState: MobileRechargeStatusActivityViewModel.DetailsUiState) {
        // A null status leaves the animation and text as they were, but the list below is still
        // rebuilt.
        uiState.rechargeStatus?.let {
            // Only these three exact strings change the view, and any other status value is
            // ignored.
            when (it) {
                "Pending" -> {
                    binding.waitingAnim.setAnimation(R.raw.waiting)
                    binding.tvStatus.text = getString(R.string.waiting)
                    binding.tvStatus.setTextColor(ContextCompat.getColor(this, R.color.yellow))
                }

                "Failure" -> {
                    binding.waitingAnim.setAnimation(R.raw.failed)
                    binding.tvStatus.text = getString(R.string.Transaction_Failed)
                    binding.tvStatus.setTextColor(ContextCompat.getColor(this, R.color.red))
                }

                "Success" -> {
                    binding.waitingAnim.setAnimation(R.raw.success)
                    binding.tvStatus.text = getString(R.string.Transaction_Success)
                    binding.tvStatus.setTextColor(ContextCompat.getColor(this, R.color.green))
                    // A null or non-numeric cashback becomes 0.0, so no dialog opens. For example,
                    // "12.5" parses to 12.5 and the dialog shows "12.5".
                    val cashback = uiState.cashback?.toDoubleOrNull() ?: 0.0
                    if (cashback > 0.0) {
                        // The delay runs in lifecycleScope, so the dialog never opens if the
                        // activity is destroyed within the second.
                        lifecycleScope.launch {
                            delay(1000)
                            showAnimationDialog(cashback.toString())
                        }
                    }
                }

            }
        }
        // The state's list is copied so that adding the cashback row does not change it. A null
        // list becomes an empty one.
        val updatedList = uiState.detailsList?.toMutableList() ?: mutableListOf()
        val cashback = uiState.cashback?.toDoubleOrNull() ?: 0.0
        if (cashback > 0.0) {
            // The amount is shown through Double.toString, so a cashback of "5" appears as "5.0".
            updatedList.add(DetailsData("Cashback", cashback.toString()))
        }
        adapter.submitList(updatedList)
    }

    /**
     * Builds a cancelable reward dialog that closes when either animation is tapped, plays the
     * cashback sound once, and shows the amount in the reward animation.
     */
    private fun showAnimationDialog(cashbackAmount: String): AlertDialog {
        val dialogView =
            LayoutInflater.from(this).inflate(R.layout.cashback_reward_animation_dialog_layout, null)
        val dialog = AlertDialog.Builder(this)
            .setView(dialogView)
            .setCancelable(true)
            .create()
        val fireworks = dialogView.findViewById<LottieAnimationView>(R.id.firework_anim)
        fireworks.setOnClickListener { dialog.dismiss() }
        val celebration = dialogView.findViewById<LottieAnimationView>(R.id.celebration_anim)
        celebration.setOnClickListener { dialog.dismiss() }
        dialog.show()

        val mediaPlayer = MediaPlayer.create(this, R.raw.cashback_sound)
        mediaPlayer.start()

        // This listener is the one place the player is stopped and released, whether the dialog
        // closes by a tap, by back or by a touch outside.
        dialog.setOnDismissListener {
            if (mediaPlayer.isPlaying) {
                mediaPlayer.stop()
            }
            mediaPlayer.release()
        }
        // A dialog still open when the activity is destroyed is dismissed with it, which also
        // releases the player.
        lifecycle.addObserver(LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_DESTROY) dialog.dismiss() })

        val confettiAnim = dialogView.findViewById<LottieAnimationView>(R.id.gift_anim)
        confettiAnim.setAnimation(R.raw.reward)
        // The delegate replaces any animation text reading "100" with a currency sign plus the
        // amount, for example the sign followed by "12.5".
        val delegate = TextDelegate(confettiAnim)
        delegate.setText("100", "\u20b9$cashbackAmount")
        confettiAnim.setTextDelegate(delegate)
        confettiAnim.playAnimation()

        dialog.window?.apply {
            attributes?.windowAnimations
            // A transparent window background leaves only the dialog layout's own drawing visible.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        return dialog
    }

    private fun initClickListeners() {

        // The same operator image is loaded into the screen view and the receipt view. The logo is
        // shown when the extra is absent (fallback) or the load fails (error).
        Glide.with(this)
            .load(intent.getStringExtra("selectedOperatorImg"))
            .error(R.drawable.logo)
            .fallback(R.drawable.logo)
            .into(binding.ivOperatorImage)

        Glide.with(this)
            .load(intent.getStringExtra("selectedOperatorImg"))
            .error(R.drawable.logo)
            .fallback(R.drawable.logo)
            .into(binding.ivOperatorImageScreenShort)

        // Back and Go both leave through handleFinishAnimationWithBack toward the dashboard.
        binding.header.ivBack.setOnClickListener { handleFinishAnimationWithBack(DashboardActivity()) }

        binding.header.flSupport.setOnClickListener { openSupportDialog() }

        binding.header.ivWhatsappIcon.setOnClickListener { onClickWhatsApp() }

        binding.header.ivNotificationIcon.setOnClickListener { handleRedirection(NotificationActivity()) }

        binding.btnGo.setOnClickListener { handleFinishAnimationWithBack(DashboardActivity()) }

        // The print label shares an image of the receipt instead of printing.
        binding.tvPrint.setOnClickListener { shareCurrentScreen() }

    }

    private fun setUpRecyclerView() {
        binding.rvTransactionDetailsRecycler.adapter = adapter
        binding.rvTransactionDetailsReceiptRecycler.adapter = adapter
    }


    private fun shareCurrentScreen() {
        try {
            // Capture the MaterialCardView as a bitmap
            val cardView = binding.cvReceiptDetails
            // If the card has not been laid out, its width or height is zero and createBitmap
            // throws, which ends in the failure toast below.
            val bitmap = createBitmap(cardView.width, cardView.height)
            val canvas = Canvas(bitmap)
            cardView.draw(canvas)

            // Save the bitmap to cache
            val cachePath = File(cacheDir, "screenshots/")
            // The result of mkdirs is ignored, so an existing directory works as well.
            cachePath.mkdirs()
            // The timestamp gives each share a new file name.
            val file = File(cachePath, "screenshot_${System.currentTimeMillis()}.jpeg")
            FileOutputStream(file).use { fileOutputStream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
                fileOutputStream.flush()
            }

            // Get a content URI using FileProvider
            val imageUri = FileProvider.getUriForFile(this, "${packageName}.provider", file)

            // Share the image
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "image/jpeg"
                putExtra(Intent.EXTRA_STREAM, imageUri)
                // The read grant lets the receiving app open the content URI without direct file
                // access.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            startActivity(Intent.createChooser(shareIntent, getString(R.string.Share_via)))
        } catch (e: Exception) {
            // A failure in any step, whether capture, write, URI or chooser, ends here with a
            // toast instead of a crash.
            e.printStackTrace()
            showToastMessage(getString(R.string.Failed_to_share_screenshot))
        }
    }
}
