/*
 * Collects PAN card details (first, middle and last name, PAN number) and a photo of the card,
 * passes them to a Koin-resolved view model, and redraws the screen from the state it emits. The
 * photo path runs from a tap on the image through the camera permission check, a camera capture
 * into a FileProvider uri in the cache, and a UCrop crop, to a file handed to the view model. Each
 * emitted state sets the image, the field texts and the errors, and may carry a one-shot route
 * that is cleared after navigation. All three result launchers are registered in onCreate, before
 * any of them can be launched.
 */
package com.ri.rechargeportal.presentation.profile.pandetails

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.os.BundleCompat
import com.bumptech.glide.Glide
import com.ri.rechargeportal.R
import com.ri.rechargeportal.databinding.ActivityPanCardDetailsBinding
import com.ri.rechargeportal.presentation.base.BaseActivity
import com.ri.rechargeportal.presentation.notification.NotificationActivity
import com.ri.rechargeportal.presentation.profile.adhaardetails.AdharCardDetailsActivity
import com.ri.rechargeportal.presentation.profile.bankdetails.BankDetailsActivity
import com.yalantis.ucrop.UCrop
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

class PanCardDetailsActivity : BaseActivity() {

    private val viewModel: PanCardDetailsActivityViewModel by viewModel()
    private lateinit var binding: ActivityPanCardDetailsBinding
    private lateinit var permissionLauncher: ActivityResultLauncher<String>
    /**
     * FileProvider uri the camera writes to. The camera result callback reads it, and it survives
     * recreation through the saved instance state.
     */
    private var cameraImageUri: Uri? = null
    private lateinit var cameraLauncher: ActivityResultLauncher<Uri>
    private lateinit var panImageCropLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPanCardDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Restored before the launchers are registered, so a camera result delivered to a
        // recreated activity still finds its uri. It is null on a fresh start.
        cameraImageUri = savedInstanceState?.let { BundleCompat.getParcelable(it, "cameraImageUri", Uri::class.java) }

        // registerForActivityResult must be called before the activity is started, which is why
        // every launcher is registered here. None is launched during onCreate, so their order does
        // not matter.
        registerPermissionLauncher()
        initHeader()
        registerCameraLauncher()
        registerPanImageCropLauncher()
        initClickListeners()
        handleTextChangeUI()
        // Every emission redraws the whole screen, including the texts of all four fields.
        viewModel.panCardDetailsUiState.observe(this) { uiState ->
            handlePanCardDetailsUiState(uiState)
        }
    }
    private fun initHeader() {
        binding.header.tvHeaderTitle.text = getString(R.string.profile)
    }

    override fun onResume() {
        super.onResume()
        hideKeyboard()
    }

    // The camera app may outlive this activity, so the uri it writes to is kept for the new one.
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("cameraImageUri", cameraImageUri)
    }

    /**
     * Each state is handled in a fixed order: route first, then contents, then errors.
     */
    fun handlePanCardDetailsUiState(uiState: PanCardDetailsActivityViewModel.PanCardDetailsUiState)
    {
        handleRoute(uiState.route)
        handleProfileDetails(uiState)
        handleAllFieldErrors(uiState)
    }

    /**
     * Both buttons send the trimmed texts. Validation and the choice of route are left to the view
     * model, which answers through a route in the next state.
     */
    private fun initClickListeners() {
        binding.btnNext.setOnClickListener {
            val firstName = binding.etFirstName.text.toString().trim()
            val middleName = binding.etMiddleName.text.toString().trim()
            val lastName = binding.etLastName.text.toString().trim()
            val panNo = binding.etPanNo.text.toString().trim()
            viewModel.onPanCardDetailsNextClick(firstName,middleName,lastName,panNo)
        }

        binding.btnPrevious.setOnClickListener {
            val firstName = binding.etFirstName.text.toString().trim()
            val middleName = binding.etMiddleName.text.toString().trim()
            val lastName = binding.etLastName.text.toString().trim()
            val panNo = binding.etPanNo.text.toString().trim()
            viewModel.onPanCardDetailsPreviousClick(firstName,middleName,lastName,panNo)
        }

        binding.header.ivBack.setOnClickListener{
            // The back arrow goes to the same screen as Previous, but sends no field values to the
            // view model.
            handleAnimationBack(BankDetailsActivity())
        }
        binding.header.flSupport.setOnClickListener{
            openSupportDialog()
        }
        binding.header.ivWhatsappIcon.setOnClickListener {
            onClickWhatsApp()
        }

        binding.header.ivNotificationIcon.setOnClickListener {
            handleRedirection(NotificationActivity())
        }

        binding.ivPanNoUploadedImage.setOnClickListener {
            openCamera()
        }
    }

    /**
     * A locally selected image wins over the remote url. When both are empty, the image view and
     * the upload icon are left as they were.
     */
    private fun handleProfileDetails(uiState: PanCardDetailsActivityViewModel.PanCardDetailsUiState) {
        when {
            !uiState.selectedPanImagePath.isNullOrEmpty() -> {
                Glide.with(this)
                    .load(uiState.selectedPanImagePath)
                    .into(binding.ivPanNoUploadedImage)
                binding.ivPanNoImageUpload.visibility = View.GONE

            }
            !uiState.panImageUrl.isNullOrEmpty() -> {
                Glide.with(this)
                    .load(uiState.panImageUrl)
                    .into(binding.ivPanNoUploadedImage)
                binding.ivPanNoImageUpload.visibility = View.GONE
            }
        }
        // This runs on every emission, so any text not yet sent to the view model is replaced by
        // the view model's values.
        binding.etFirstName.setText(uiState.firstName)
        binding.etMiddleName.setText(uiState.middleName)
        binding.etLastName.setText(uiState.lastName)
        binding.etPanNo.setText(uiState.panNumber)
    }

    private fun handleRoute(route: PanCardDetailsActivityViewModel.PanCardDetailsRoute?)
    {
        // A null route means there is nothing to do. After navigating, onPanCardRouted is called
        // so the same route is not acted on again when the state is delivered once more.
        route?.let {
            when(it){
                is PanCardDetailsActivityViewModel.PanCardDetailsRoute.Next-> onNextClick()
                is PanCardDetailsActivityViewModel.PanCardDetailsRoute.Previous-> onPreviousClick()
            }
            viewModel.onPanCardRouted()
        }
    }
    private fun handleAllFieldErrors(uiState: PanCardDetailsActivityViewModel.PanCardDetailsUiState)
    {
        setTextInputError(binding.textInputLayoutFirstName, uiState.firstNameError)
        setTextInputError(binding.textInputLayoutMiddleName, uiState.middleNameError)
        setTextInputError(binding.textInputLayoutLstName, uiState.lastNameError)
        setTextInputError(binding.textInputLayoutPanNo, uiState.panNumberError)

        // panImageError is a string resource id. A toast appears on every emission that still
        // carries it.
        uiState.panImageError?.let {
            showToastMessage(getString(it))
        }
    }

    /**
     * The listeners are attached once and remove each field's error as soon as its text changes.
     */
    private fun handleTextChangeUI()
    {
        clearErrorOnTextChange(binding.etFirstName, binding.textInputLayoutFirstName)
        clearErrorOnTextChange(binding.etMiddleName, binding.textInputLayoutMiddleName)
        clearErrorOnTextChange(binding.etLastName, binding.textInputLayoutLstName)
        clearErrorOnTextChange(binding.etPanNo, binding.textInputLayoutPanNo)
    }

    private fun registerPanImageCropLauncher() {
        panImageCropLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == RESULT_OK) {

                    // A result without data or without a crop output uri ends here with no
                    // message.
                    val resultUri = result.data?.let { UCrop.getOutput(it) } ?: return@registerForActivityResult

                    // A null or missing file shows a toast, and the view model is not told about
                    // it.
                    val file = uriToFile(this, resultUri)

                    if (file != null && file.exists()) {
                        // The image is shown at once, before the view model emits its next state.
                        Glide.with(this)
                            .load(file)
                            .into(binding.ivPanNoUploadedImage)

                        // The current field texts go with the image so the next emission writes
                        // them back instead of older values.
                        viewModel.onPanImageSelected(
                            file,
                            binding.etFirstName.text.toString().trim(),
                            binding.etMiddleName.text.toString().trim(),
                            binding.etLastName.text.toString().trim(),
                            binding.etPanNo.text.toString().trim()
                        )

                    } else {
                        showToastMessage(getString(R.string.Image_file_does_not_exist))
                    }

                } else {
                    // Any result other than RESULT_OK, including backing out of the crop screen,
                    // counts as a cancelled crop.
                    showToastMessage(getString(R.string.Image_crop_cancelled))
                }
            }
    }

    private fun openPanImageCrop(sourceUri: Uri?) {

        // The timestamp gives each crop its own output file in cacheDir.
        val destinationUri = Uri.fromFile(
            File(
                cacheDir,
                "cropped_${System.currentTimeMillis()}.jpg"
            )
        )

        val options = UCrop.Options().apply {
            setToolbarTitle("Crop Image")
            setFreeStyleCropEnabled(true)
        }

        // With a null source uri, or if any builder step gives null, no intent is built and
        // nothing is launched or reported.
        val intent = sourceUri?.let { uri ->
            UCrop.of(uri, destinationUri)
                ?.withAspectRatio(1f, 1f)
                ?.withOptions(options)
                ?.getIntent(this)
        }

        intent?.let { panImageCropLauncher.launch(it) }
    }
    private fun registerCameraLauncher() {
        cameraLauncher = registerForActivityResult(
            ActivityResultContracts.TakePicture()
        ) { success ->

            if (success && cameraImageUri != null) {
                openPanImageCrop(cameraImageUri)
            } else {
                showToastMessage(getString(R.string.Failed_to_capture_image))
            }
        }
    }

    private fun openCamera() {

        // Without the permission, the code requests it and returns. The permission callback calls
        // openCamera again on grant, so the file below is only created once the permission is
        // held.
        if (
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            permissionLauncher.launch(Manifest.permission.CAMERA)
            return
        }

        // createTempFile makes a uniquely named empty file in cacheDir.
        val imageFile = File.createTempFile(
            "IMG_",
            ".jpg",
            cacheDir
        )

        imageFile.createNewFile()
        imageFile.deleteOnExit()

        // getUriForFile throws if no FileProvider with this authority has a path covering
        // cacheDir.
        val imageUri = FileProvider.getUriForFile(
            this,
            "${packageName}.provider",
            imageFile
        )

        // Stored before launching so that both the result callback and onSaveInstanceState can see
        // it.
        cameraImageUri = imageUri
        cameraLauncher.launch(imageUri)
    }

    private fun registerPermissionLauncher() {
        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { granted ->

            if (granted) {
                openCamera()
            } else {
                showToastMessage(getString(R.string.camera_permission_denied))

                // Permanently denied: offer to open the app settings
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                    showAlertDialog(
                        getString(R.string.Permission_Required),
                        getString(R.string.Permission_Required_msg),
                        getString(R.string.go_to_Settings),
                        "No",
                        {
                            openAppSettings()
                        }
                    )
                } else {
                    showToastMessage(getString(R.string.Camera_permission_is_required_for_capture_image))
                }
            }
        }
    }

    private fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // The package uri opens this app's own details page in system settings.
            data = Uri.fromParts("package", packageName, null)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        startActivity(intent)
    }

    /**
     * The error states are refreshed before leaving, whichever way the user goes.
     */
    private fun onNextClick()
    {
        updatePanDetailsErrorStates()
        handleRedirection(AdharCardDetailsActivity())
    }

    private fun onPreviousClick() {
        updatePanDetailsErrorStates()
        handleAnimationBack(BankDetailsActivity())
    }

    /**
     * Asks the view model to recompute the image error and each field error. The state it then
     * emits reaches handleAllFieldErrors.
     */
    private fun updatePanDetailsErrorStates() {
        viewModel.onPanCardImageErrorUpdate()
        viewModel.onFirstNameErrorStateChange()
        viewModel.onMiddleNameErrorStateChange()
        viewModel.onLastNameErrorStateChange()
        viewModel.onPanNumberErrorStateChange()
    }
}
