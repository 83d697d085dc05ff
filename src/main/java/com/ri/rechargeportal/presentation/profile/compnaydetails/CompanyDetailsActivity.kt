/*
 * Screen for the company step of the profile: firm name, firm address, GST number, a GST image and
 * a shop image. Every action hands the three trimmed texts to CompanyDetailsActivityViewModel. The
 * activity redraws everything from the companyDetailsUiState it observes, including navigation to
 * BankDetailsActivity or back to PersonalDetailsActivity. After acting on a route it calls
 * onCompanyRouted, so the route is not repeated on the next emission. No loading or error dialog
 * is observed here.
 */
package com.ri.rechargeportal.presentation.profile.compnaydetails

import android.os.Bundle
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import com.bumptech.glide.Glide
import com.ri.rechargeportal.R
import com.ri.rechargeportal.databinding.ActivityCompanyDetailsBinding
import com.ri.rechargeportal.presentation.base.BaseActivity
import com.ri.rechargeportal.presentation.notification.NotificationActivity
import com.ri.rechargeportal.presentation.profile.bankdetails.BankDetailsActivity
import com.ri.rechargeportal.presentation.profile.personaldetails.PersonalDetailsActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class CompanyDetailsActivity : BaseActivity() {

    private lateinit var binding: ActivityCompanyDetailsBinding
    private val viewModel: CompanyDetailsActivityViewModel by viewModel()
    // The typed texts go with each picked image so the next emission writes them back.
    private val gstImageLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { uriToFile(this, it) }?.let {
            viewModel.onGstImageSelected(it, binding.etFirmName.text.toString().trim(), binding.etFirmAddress.text.toString().trim(), binding.etGstNo.text.toString().trim())
        }
    }
    /**
     * Works the same as the GST launcher but for the shop image. A cancelled pick gives a null
     * uri, and nothing is sent.
     */
    private val shopImageLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { uriToFile(this, it) }?.let {
            viewModel.onShopImageSelected(it, binding.etFirmName.text.toString().trim(), binding.etFirmAddress.text.toString().trim(), binding.etGstNo.text.toString().trim())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCompanyDetailsBinding.inflate(layoutInflater)
        // The inflated layout goes into the base activity's detailContainer rather than being set
        // as the content view.
        baseBinding.detailContainer.addView(binding.root)
        binding.header.tvHeaderTitle.text = getString(R.string.profile)
        initClickListeners()
        // Only name and address have their errors cleared on typing, because the GST number never
        // receives a field error on this screen.
        clearErrorOnTextChange(binding.etFirmName, binding.textInputLayoutFirmName)
        clearErrorOnTextChange(binding.etFirmAddress, binding.textInputLayoutFirmAddress)
        viewModel.companyDetailsUiState.observe(this) { handleCompanyDetailsUiState(it) }
    }

    private fun initClickListeners() {
        // A route is set only if validation passes, and only then are the texts cached.
        binding.btnNext.setOnClickListener {
            viewModel.onCompanyDetailsNextClick(
                binding.etFirmName.text.toString().trim(),
                binding.etFirmAddress.text.toString().trim(),
                binding.etGstNo.text.toString().trim()
            )
        }
        // Previous caches whatever is typed, with no checks.
        binding.btnPrevious.setOnClickListener {
            viewModel.onCompanyDetailsPreviousClick(
                binding.etFirmName.text.toString().trim(),
                binding.etFirmAddress.text.toString().trim(),
                binding.etGstNo.text.toString().trim()
            )
        }
        binding.header.ivBack.setOnClickListener { handleAnimationBack(PersonalDetailsActivity()) }
        binding.header.flSupport.setOnClickListener { openSupportDialog() }
        binding.header.ivWhatsappIcon.setOnClickListener { onClickWhatsApp() }
        binding.header.ivNotificationIcon.setOnClickListener { handleRedirection(NotificationActivity()) }
        binding.ivGstImage.setOnClickListener { gstImageLauncher.launch("image/*") }
        binding.ivShopImage.setOnClickListener { shopImageLauncher.launch("image/*") }
    }

    private fun handleCompanyDetailsUiState(uiState: CompanyDetailsActivityViewModel.CompanyDetailsUiState) {
        // A null route means a plain state update with nothing to navigate.
        when (uiState.route) {
            CompanyDetailsActivityViewModel.CompanyDetailsRoute.Next -> handleRedirection(BankDetailsActivity())
            CompanyDetailsActivityViewModel.CompanyDetailsRoute.Previous -> handleAnimationBack(PersonalDetailsActivity())
            null -> {}
        }
        // Acknowledging the route clears it and the errors, so re-delivery does not navigate
        // twice.
        if (uiState.route != null) viewModel.onCompanyRouted()
        // A picked local path takes precedence over the server URL. Empty values leave the current
        // image untouched.
        showImage(binding.ivGstImage, uiState.selectedGstImagePath ?: uiState.gstImageUrl)
        showImage(binding.ivShopImage, uiState.selectedShopImagePath ?: uiState.shopImageUrl)
        // The fields are rewritten on every emission, so the view model must always carry the
        // latest typed texts.
        binding.etFirmName.setText(uiState.firmName)
        binding.etFirmAddress.setText(uiState.firmAddress)
        binding.etGstNo.setText(uiState.gstNumber)
        setTextInputError(binding.textInputLayoutFirmName, uiState.firmNameError)
        setTextInputError(binding.textInputLayoutFirmAddress, uiState.firmAddressError)
        // Only the shop image can raise an error toast, because a missing GST image is never
        // reported.
        uiState.shopImageError?.let { showToastMessage(getString(it)) }
    }

    /**
     * Null or empty sources are skipped, so Glide only loads a real path or URL.
     */
    private fun showImage(imageView: ImageView, image: String?) {
        if (!image.isNullOrEmpty()) Glide.with(this).load(image).into(imageView)
    }
}
