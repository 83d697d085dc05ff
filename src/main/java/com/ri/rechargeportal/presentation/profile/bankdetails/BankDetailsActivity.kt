/*
 * Collects bank details (name as per passbook, account number, branch, bank and IFSC code) plus a
 * passbook photo, and draws every screen change from the view model's bankDetailsUiState LiveData.
 * Each user action reads the current field text and hands it to the view model. The view model
 * answers with a new state holding field values, errors and an optional route, and the activity
 * renders that state. The photo goes through a chain of launchers: gallery pick, then a UCrop
 * square crop into the cache directory, then the cropped file goes to the view model. The
 * launchers are registered in onCreate, since registerForActivityResult must be called before the
 * activity is started.
 */
package com.ri.rechargeportal.presentation.profile.bankdetails

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import com.bumptech.glide.Glide
import com.ri.rechargeportal.R
import com.ri.rechargeportal.databinding.ActivityBankDetailsBinding
import com.ri.rechargeportal.presentation.base.BaseActivity
import com.ri.rechargeportal.presentation.notification.NotificationActivity
import com.ri.rechargeportal.presentation.profile.compnaydetails.CompanyDetailsActivity
import com.ri.rechargeportal.presentation.profile.dialog.BankDialog
import com.ri.rechargeportal.presentation.profile.pandetails.PanCardDetailsActivity
import com.yalantis.ucrop.UCrop
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

class BankDetailsActivity : BaseActivity() {
    private lateinit var binding: ActivityBankDetailsBinding
    private val viewModel: BankDetailsActivityViewModel by viewModel()
    private lateinit var cropLauncher: ActivityResultLauncher<Intent>
    private lateinit var galleryLauncher: ActivityResultLauncher<Intent>
    private lateinit var galleryPermissionLauncher: ActivityResultLauncher<String>
    /**
     * Set only by the bank dialog callback, so it stays null until the user picks a bank in this
     * activity instance, even when the state already shows a bank name. It is sent with Next and
     * Previous next to the displayed bank name.
     */
    private var selectedBankID:String? =null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBankDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initHeader()
        registerGalleryPermissionLauncher()
        registerGalleryLauncher()
        registerPassbookImageCropLauncher()
        initClickListeners()
        handleTextChangeUI()
        // Each emission re-renders the whole state: the route, the field texts and the errors.
        viewModel.bankDetailsUiState.observe(this) { uiState ->

            handleBankDetailsUiState(uiState)
        }
    }

    private fun initHeader() {
        binding.header.tvHeaderTitle.text=getString(R.string.profile)
    }


    /**
     * The route is handled first, so navigation starts before the fields and errors of the same
     * state are redrawn.
     */
    private fun handleBankDetailsUiState(uiState: BankDetailsActivityViewModel.BankDetailsUiState) {
        handleRoute(uiState.route)
        handleProfileDetails(uiState)
        handleAllFieldErrors(uiState)
    }

    private fun initClickListeners() {
        binding.etSelectBank.setOnClickListener {
            // The bank error is cleared here by hand because etSelectBank has no text-change
            // watcher in handleTextChangeUI. The other fields' current text goes along with the
            // bank because handleProfileDetails overwrites every field from the state on the next
            // emission.
            BankDialog { selectedBank ->
                selectedBankID = selectedBank.bankId
                binding.textInputLayoutBank.error = null
                binding.textInputLayoutBank.isErrorEnabled = false
                viewModel.onSelectBank(
                    selectedBank,
                    binding.etNameAsPassbook.text.toString().trim(),
                    binding.etAccountNumber.text.toString().trim(),
                    binding.etBranchName.text.toString().trim(),
                    binding.etIFSCCode.text.toString().trim()
                )
            }.show(supportFragmentManager, "BankDialog")
        }
        binding.btnNext.setOnClickListener {
            // The view model either sets field errors or emits a Next route, which handleRoute
            // turns into navigation.
            viewModel.onBankDetailsNextClick(
                binding.etNameAsPassbook.text.toString().trim(),
                binding.etAccountNumber.text.toString().trim(),
                binding.etBranchName.text.toString().trim(),
                binding.etSelectBank.text.toString().trim(),
                binding.etIFSCCode.text.toString().trim(),
                selectedBankID
            )
        }

        binding.btnPrevious.setOnClickListener {
            viewModel.onBankDetailsPreviousClick(
                binding.etNameAsPassbook.text.toString().trim(),
                binding.etAccountNumber.text.toString().trim(),
                binding.etBranchName.text.toString().trim(),
                binding.etSelectBank.text.toString().trim(),
                binding.etIFSCCode.text.toString().trim(),
                selectedBankID
            )
        }

        binding.header.ivBack.setOnClickListener {
            // Unlike Previous, this sends no field values to the view model before leaving.
            handleAnimationBack(CompanyDetailsActivity())
        }

        binding.header.flSupport.setOnClickListener {
            openSupportDialog()
        }
        binding.header.ivWhatsappIcon.setOnClickListener {
            onClickWhatsApp()
        }
        binding.header.ivNotificationIcon.setOnClickListener {
            handleRedirection(NotificationActivity())
        }
        binding.ivPassbookUploadedImage.setOnClickListener {
            openGallery()
        }
    }

    private fun handleProfileDetails(uiState: BankDetailsActivityViewModel.BankDetailsUiState) {

        // A locally picked and cropped image path wins over the server URL. If both are null or
        // empty, the image view and the upload icon's visibility are left unchanged.
        if (!uiState.selectedPassbookImagePath.isNullOrEmpty()) {

            Glide.with(this)
                .load(uiState.selectedPassbookImagePath)
                .into(binding.ivPassbookUploadedImage)

            binding.ivPassbookImageUpload.visibility = View.GONE

        } else if (!uiState.passbookImageUrl.isNullOrEmpty()) {

            Glide.with(this)
                .load(uiState.passbookImageUrl)
                .into(binding.ivPassbookUploadedImage)

            binding.ivPassbookImageUpload.visibility = View.GONE
        }

        // setText runs on every emission and replaces whatever is typed. This is why each action
        // passes the current text to the view model first.
        binding.etNameAsPassbook.setText(uiState.nameAsPerPassbook)
        binding.etAccountNumber.setText(uiState.accountNumber)
        binding.etBranchName.setText(uiState.branchName)
        binding.etIFSCCode.setText(uiState.ifscCode)
        binding.etSelectBank.setText(uiState.selectedBankName)
    }


    private fun handleRoute(route: BankDetailsActivityViewModel.BankDetailsRoute?) {
        // A null route means the state carries no navigation.
        route ?: return

        when (route) {

            is BankDetailsActivityViewModel.BankDetailsRoute.Next -> {
                onNextClick()
            }
            is BankDetailsActivityViewModel.BankDetailsRoute.Previous -> {
                onPreviousClick()
            }
        }
        // Clears the route after navigating. The LiveData re-delivers its latest value to a new
        // observer, and without this the same route would navigate again.
        viewModel.onBankRouted()
    }

    private fun registerPassbookImageCropLauncher() {
        cropLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->

            if (result.resultCode == RESULT_OK) {
                // A null intent or a null UCrop output ends the flow silently, with no toast.
                result.data?.let {
                    val resultUri = UCrop.getOutput(it)
                    if (resultUri != null) {
                        // The cropped image goes to the view model only when uriToFile returns a
                        // file that exists on disk. Otherwise the user gets a toast.
                        val file = uriToFile(this, resultUri)

                        if (file != null && file.exists()) {
                            // Shows the crop right away, before the view model's next state
                            // arrives.
                            Glide.with(this).load(file).into(binding.ivPassbookUploadedImage)
                            viewModel.onPassbookImageSelected(
                                file,
                                binding.etNameAsPassbook.text.toString().trim(),
                                binding.etAccountNumber.text.toString().trim(),
                                binding.etBranchName.text.toString().trim(),
                                binding.etIFSCCode.text.toString().trim()
                            )
                        } else {
                            showToastMessage(getString(R.string.Image_file_does_not_exist))
                        }
                    }
                }
            } else {
                // Any result other than RESULT_OK lands here, including a crop that failed.
                showToastMessage(getString(R.string.Image_crop_cancelled))
            }
        }
    }

    private fun openPassbookImageCrop(sourceUri: Uri) {

        // The millisecond timestamp gives each crop its own file name in the cache directory, so
        // an earlier crop is not reused.
        val destinationUri = Uri.fromFile(
            File(cacheDir, "cropped_${System.currentTimeMillis()}.jpg")
        )

        val options = UCrop.Options().apply {
            setToolbarTitle("Crop Image")
            setFreeStyleCropEnabled(true)
        }

        // The frame starts as a 1:1 square, but setFreeStyleCropEnabled(true) lets the user resize
        // it to any shape.
        val uCropIntent = UCrop
            .of(sourceUri, destinationUri)
            .withAspectRatio(1f, 1f)
            .withOptions(options)
            .getIntent(this)

        cropLauncher.launch(uCropIntent)
    }

    /**
     * This runs on every emission, so the passbook toast repeats for as long as passbookImageError
     * is non-null. That value is a string resource id.
     */
    private fun handleAllFieldErrors(uiState: BankDetailsActivityViewModel.BankDetailsUiState) {
        setTextInputError(binding.textInputLayoutName, uiState.nameAsPerPassbookError)
        setTextInputError(binding.textInputLayoutAccountNumber, uiState.accountNumberError)
        setTextInputError(binding.textInputLayoutBranchName, uiState.branchNameError)
        setTextInputError(binding.textInputLayoutBank, uiState.bankError)
        setTextInputError(binding.textInputLayoutIFSCCOde, uiState.ifscCodeError)
        uiState.passbookImageError?.let {
            showToastMessage(getString(it))
        }
    }

    /**
     * The bank field is left out because it is filled only by the dialog, whose callback clears
     * the bank error instead.
     */
    private fun handleTextChangeUI() {
        clearErrorOnTextChange(binding.etNameAsPassbook, binding.textInputLayoutName)
        clearErrorOnTextChange(binding.etAccountNumber, binding.textInputLayoutAccountNumber)
        clearErrorOnTextChange(binding.etBranchName, binding.textInputLayoutBranchName)
        clearErrorOnTextChange(binding.etIFSCCode, binding.textInputLayoutIFSCCOde)
    }

    private fun registerGalleryPermissionLauncher() {
        galleryPermissionLauncher =
            registerForActivityResult(
                ActivityResultContracts.RequestPermission()
            ) { isGranted ->
                if (isGranted) {
                    openGallery()
                } else {

                    if (!ActivityCompat.shouldShowRequestPermissionRationale(
                            this,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                    ) {

                        showAlertDialog(
                            getString(R.string.Permission_Required),
                            getString(R.string.Gallery_Permission_Required_msg),
                            getString(R.string.go_to_Settings),
                            "No",
                            {
                                openAppSettings()
                            }
                        )

                    } else {
                        showToastMessage(getString(R.string.Storage_permission_is_required_to_pick_image_from_gallery))
                    }
                }
            }
    }

    private fun registerGalleryLauncher() {
        galleryLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result ->
                if (result.resultCode == RESULT_OK) {
                    // The content URI of the picked image. A cancelled pick or a null URI does
                    // nothing.
                    val uri = result.data?.data
                    uri?.let { openPassbookImageCrop(it) }
                }
            }
    }

    private fun openAppSettings() {
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", packageName, null)
        )
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    private fun openGallery() {
        // ACTION_PICK on the external images collection limits the choice to images in the device
        // media store.
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        galleryLauncher.launch(intent)
    }

    private fun onNextClick() {
        // Resets every error in the view model before leaving, so the errors are not shown again
        // when this screen's state is re-rendered.
        clearBankDetailsValidationErrors()
        handleRedirection(PanCardDetailsActivity())
    }

    private fun onPreviousClick() {
        clearBankDetailsValidationErrors()
        handleAnimationBack(CompanyDetailsActivity())
    }

    /**
     * Six resets: the passbook image plus the five text or selection fields.
     */
    private fun clearBankDetailsValidationErrors() {
        viewModel.onPassbookImageErrorUpdate()
        viewModel.onNameAsPerPassbookErrorStateChange()
        viewModel.onAccountNumberErrorStateChange()
        viewModel.onBranchNameErrorStateChange()
        viewModel.onBankErrorStateChange()
        viewModel.onIFSCCodeErrorStateChange()
    }

    override fun onResume() {
        super.onResume()
        // Also runs when returning from the gallery, the crop screen or the app settings.
        hideKeyboard()
    }
}
