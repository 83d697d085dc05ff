/*
 * Screen for entering an adhar number and picking front and back card images, then submitting them
 * through AdharCardDetailsActivityViewModel. Clicks and image picks pass the trimmed number to the
 * view model, which updates adharCardDetailsUiState. The activity redraws the field, images and
 * errors from that state and acts on any route in it. Loading and error dialogs come from the
 * separate uiState. After acting on a route it calls onAdharCardRouted, so the route is not acted
 * on again when the state is re-emitted.
 */
package com.ri.rechargeportal.presentation.profile.adhaardetails

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import com.bumptech.glide.Glide
import com.ri.rechargeportal.R
import com.ri.rechargeportal.databinding.ActivityAdharCardDetailsBinding
import com.ri.rechargeportal.presentation.base.BaseActivity
import com.ri.rechargeportal.presentation.dashboard.DashboardActivity
import com.ri.rechargeportal.presentation.notification.NotificationActivity
import com.ri.rechargeportal.presentation.profile.pandetails.PanCardDetailsActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class AdharCardDetailsActivity : BaseActivity() {

    private lateinit var binding: ActivityAdharCardDetailsBinding
    private val viewModel: AdharCardDetailsActivityViewModel by viewModel()
    /**
     * A cancelled pick gives a null uri, and then nothing is sent. The typed number goes along
     * with each pick because every state emission rewrites the text field from the state.
     */
    private val frontImageLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { uriToFile(this, it) }?.let { viewModel.onFrontImageSelected(it, binding.etAdharNo.text.toString().trim()) }
    }
    private val backImageLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { uriToFile(this, it) }?.let { viewModel.onBackImageSelected(it, binding.etAdharNo.text.toString().trim()) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAdharCardDetailsBinding.inflate(layoutInflater)
        // The inflated layout is added into the base activity's detailContainer rather than set as
        // the content view.
        baseBinding.detailContainer.addView(binding.root)
        binding.header.tvHeaderTitle.text = getString(R.string.profile)
        initClickListeners()
        clearErrorOnTextChange(binding.etAdharNo, binding.textInputLayoutAdharNo)
        // Only the loading indicator and error dialog are driven from uiState. Form content comes
        // from adharCardDetailsUiState.
        viewModel.uiState.observe(this) {
            handleLoading(it.loading)
            showErrorDialog(it.error)
        }
        viewModel.adharCardDetailsUiState.observe(this) { handleAdharCardDetailsUiState(it) }
    }

    private fun initClickListeners() {
        binding.btnSubmit.setOnClickListener {
            viewModel.onSubmitClick(binding.etAdharNo.text.toString().trim())
        }
        binding.btnPrevious.setOnClickListener {
            viewModel.onAdharCardDetailsPreviousClick(binding.etAdharNo.text.toString().trim())
        }
        binding.header.ivBack.setOnClickListener { handleAnimationBack(PanCardDetailsActivity()) }
        binding.header.flSupport.setOnClickListener { openSupportDialog() }
        binding.header.ivWhatsappIcon.setOnClickListener { onClickWhatsApp() }
        binding.header.ivNotificationIcon.setOnClickListener { handleRedirection(NotificationActivity()) }
        binding.ivAdharFrontImage.setOnClickListener { frontImageLauncher.launch("image/*") }
        binding.ivAdharBackImage.setOnClickListener { backImageLauncher.launch("image/*") }
    }

    private fun handleAdharCardDetailsUiState(uiState: AdharCardDetailsActivityViewModel.AdharCardDetailsUiState) {
        when (val route = uiState.route) {
            is AdharCardDetailsActivityViewModel.AdharCardDetailsRoute.Submitted -> {
                showToastMessage(route.message)
                // CLEAR_TOP with SINGLE_TOP returns to an existing DashboardActivity in the task
                // and finishes the activities above it, instead of stacking a new copy.
                startActivity(
                    Intent(this, DashboardActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                )
            }
            AdharCardDetailsActivityViewModel.AdharCardDetailsRoute.Previous -> handleAnimationBack(PanCardDetailsActivity())
            null -> {}
        }
        // Clearing the route after acting on it stops a later emission, such as the one
        // re-delivered after a configuration change, from repeating the navigation or toast.
        if (uiState.route != null) viewModel.onAdharCardRouted()
        // A freshly picked local path takes precedence over the server URL. If both are empty, the
        // view keeps whatever it already shows.
        showImage(binding.ivAdharFrontImage, uiState.selectedFrontImagePath ?: uiState.frontImageUrl)
        showImage(binding.ivAdharBackImage, uiState.selectedBackImagePath ?: uiState.backImageUrl)
        // The field is rewritten on every emission, which is why every view model call carries the
        // currently typed number.
        binding.etAdharNo.setText(uiState.adharNumber)
        // After the field error is set, at most one image error is toasted per emission, and the
        // front error wins when both images are missing.
        setTextInputError(binding.textInputLayoutAdharNo, uiState.adharNumberError)
        (uiState.frontImageError ?: uiState.backImageError)?.let { showToastMessage(getString(it)) }
    }

    /**
     * Null or empty sources are skipped, so Glide is only asked to load a real path or URL.
     */
    private fun showImage(imageView: ImageView, image: String?) {
        if (!image.isNullOrEmpty()) Glide.with(this).load(image).into(imageView)
    }
}
