/*
 * Lets the user edit their personal profile fields and take a new profile photo, then moves on to
 * company details once the view model routes there. The view model exposes two LiveData streams:
 * one for loading and errors, and one carrying field values, per-field error resources, the image
 * and a one-shot route. The photo goes through a chain: permission check, then a camera capture
 * into a FileProvider URI, then a square UCrop crop, then the cropped file and current field texts
 * are handed to the view model. cameraImageUri is shared by openCamera and the camera callback and
 * survives recreation through the saved-state bundle. All three launchers are registered in
 * onCreate, before any click can use them.
 */
package com.ri.rechargeportal.presentation.profile.personaldetails

import android.Manifest
import android.app.DatePickerDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.os.BundleCompat
import com.bumptech.glide.Glide
import com.ri.rechargeportal.R
import com.ri.rechargeportal.databinding.ActivityPersonalDetailsBinding
import com.ri.rechargeportal.presentation.base.BaseActivity
import com.ri.rechargeportal.presentation.notification.NotificationActivity
import com.ri.rechargeportal.presentation.profile.compnaydetails.CompanyDetailsActivity
import com.yalantis.ucrop.UCrop
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File
import java.util.Calendar

class PersonalDetailsActivity : BaseActivity() {

    private lateinit var binding: ActivityPersonalDetailsBinding
    /**
     * Obtained through Koin, so the same instance outlives configuration changes and keeps the
     * state the observers below redeliver.
     */
    private val viewModel: PersonalDetailsActivityViewModel by viewModel()
    private lateinit var permissionLauncher: ActivityResultLauncher<String>
    private lateinit var cameraLauncher: ActivityResultLauncher<Uri>
    private lateinit var cropLauncher: ActivityResultLauncher<Intent>
    /**
     * Null until openCamera runs or a saved value is restored; the camera callback treats null as
     * a failed capture.
     */
    private var cameraImageUri: Uri? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPersonalDetailsBinding.inflate(layoutInflater)
        baseBinding.detailContainer.addView(binding.root)
        // Must use the same key that onSaveInstanceState writes; otherwise a photo taken while the
        // activity was recreated would be reported as a failure.
        cameraImageUri = savedInstanceState?.let { BundleCompat.getParcelable(it, "cameraImageUri", Uri::class.java) }

        baseBinding.swipeToRefresh.isEnabled = false

        // registerForActivityResult must be called before the activity is started, so these run in
        // onCreate; the lateinit launchers would throw if a click used them unregistered.
        registerPermissionLauncher()
        registerCameraLauncher()
        registerCropLauncher()

        initHeader()
        initClickListeners()
        handleTextChangeUI()

        // LiveData redelivers the latest value to a new observer, so after rotation both handlers
        // run again with the current state.
        viewModel.uiState.observe(this) { handleCommonUiState(it) }
        viewModel.personalDetailsUiState.observe(this) { handlePersonalDetailsUiState(it) }
    }

    private fun initHeader() {
        binding.header.tvHeaderTitle.text = getString(R.string.profile)
    }


    private fun initClickListeners() {

        // Values are only trimmed here; checking them is left to the view model, which answers
        // through the error fields and route in its state.
        binding.btnNext.setOnClickListener {
            val personalName = binding.etPersonalName.text.toString().trim()
            val email = binding.etEmail.text.toString().trim()
            val phoneNumber = binding.etPhone.text.toString().trim()
            val whatsAppNumber = binding.etWhatsAppNo.text.toString().trim()
            val birthDate = binding.etBirthDate.text.toString().trim()
            viewModel.onPersonalDetailsNextClick(
                personalName, email, phoneNumber, whatsAppNumber, birthDate
            )
        }

        binding.header.ivBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
            finish()
        }

        binding.header.flSupport.setOnClickListener {
            openSupportDialog()
        }

        binding.header.ivWhatsappIcon.setOnClickListener {
            onClickWhatsApp()
        }

        binding.header.ivNotificationIcon.setOnClickListener {
            handleRedirection(activity = NotificationActivity())
        }

        binding.etBirthDate.setOnClickListener {
            onBirthDateClick()
        }

        binding.cvCameraBtn.setOnClickListener {
            onCameraClick()
        }

    }

    internal fun handleCommonUiState(uiState: PersonalDetailsActivityViewModel.UiState) {
        handleLoading(isLoading = uiState.loading)
        showErrorDialog(message = uiState.error)
    }

    /**
     * The route is handled first, then all five fields are refilled and their errors applied from
     * the same state.
     */
    internal fun handlePersonalDetailsUiState(uiState: PersonalDetailsActivityViewModel.PersonalDetailsUiState) {
        handleRoute(route = uiState.route)
        handleProfileDetails(uiState = uiState)
        handleAllFieldErrors(uiState = uiState)
    }

    private fun handleProfileDetails(uiState: PersonalDetailsActivityViewModel.PersonalDetailsUiState) {
        // A locally cropped image path takes precedence over the server URL, so a new photo is not
        // replaced by the old remote one.
        if (!uiState.selectedProfileImagePath.isNullOrEmpty()) {
            Glide.with(this)
                .load(uiState.selectedProfileImagePath)
                .into(binding.ivUserProfile)
        } else {
            Glide.with(this)
                .load(uiState.profileImageUrl)
                .into(binding.ivUserProfile)

            // store image url in shared pref
            uiState.profileImageUrl?.let { imgUrl ->
                preferenceHelper.storeProfileImage(imgUrl)
            }
        }
        // Each emission rewrites all five fields from state, so any typing not yet reflected in
        // the state is replaced.
        binding.etPersonalName.setText(uiState.personalName)
        binding.etEmail.setText(uiState.email)
        binding.etPhone.setText(uiState.mobileNumber)
        binding.etWhatsAppNo.setText(uiState.whatsAppNumber)
        binding.etBirthDate.setText(uiState.birthDate)
    }


    private fun handleRoute(route: PersonalDetailsActivityViewModel.PersonalDetailsRoute?) {
        // A null route does nothing; after navigating, onPersonalRouted is called so a redelivered
        // state does not open the next screen twice.
        route?.let {
            when (it) {
                is PersonalDetailsActivityViewModel.PersonalDetailsRoute.Next -> {
                    onRouteToNext()
                    viewModel.onPersonalRouted()
                }
            }
        }
    }

    /**
     * Each layout gets the error resource from its own state field; the birth date error is
     * cleared separately by the picker callback, not by a text watcher.
     */
    private fun handleAllFieldErrors(uiState: PersonalDetailsActivityViewModel.PersonalDetailsUiState) {
        setTextInputError(
            textInputLayout = binding.textInputLayoutPersonalName, errorResId = uiState.personalNameError
        )
        setTextInputError(
            textInputLayout = binding.textInputLayoutEmail, errorResId = uiState.emailError
        )
        setTextInputError(
            textInputLayout = binding.textInputLayoutPhone, errorResId = uiState.mobileNumberError
        )
        setTextInputError(
            textInputLayout = binding.textInputLayoutWhatsAppNo, errorResId = uiState.whatsAppNumberError
        )
        setTextInputError(
            textInputLayout = binding.textInputLayoutBirthDate, errorResId = uiState.birthDateError
        )

        // Shown on every emission that still carries a profileImageError, not just once.
        if (uiState.profileImageError != null) {
            showToastMessage(message = this.getString(uiState.profileImageError))
        }
    }

    /**
     * The birth date field is left out because it changes only through the date picker, which
     * clears its own error.
     */
    private fun handleTextChangeUI() {
        clearErrorOnTextChange(editText = binding.etPersonalName, textInputLayout = binding.textInputLayoutPersonalName)
        clearErrorOnTextChange(editText = binding.etEmail, textInputLayout = binding.textInputLayoutEmail)
        clearErrorOnTextChange(editText = binding.etPhone, textInputLayout = binding.textInputLayoutPhone)
        clearErrorOnTextChange(editText = binding.etWhatsAppNo, textInputLayout = binding.textInputLayoutWhatsAppNo)
    }

    /**
     * Calls the view model's image and per-field error-state methods before redirecting.
     */
    private fun onRouteToNext() {
        viewModel.onProfileImageErrorUpdate()
        viewModel.onPersonalNameErrorStateChange()
        viewModel.onEmailErrorStateChange()
        viewModel.onMobileNumberErrorStateChange()
        viewModel.onWhatsAppNumberErrorStateChange()
        viewModel.onBirthDateErrorStateChange()

        handleRedirection(activity = CompanyDetailsActivity())
    }

    private fun onBirthDateClick() {
        // The picker opens on today's date.
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        val datePickerDialog = DatePickerDialog(
            this,
            { _, selectedYear, selectedMonth, selectedDay ->
                val formattedDate = String.format("%04d-%02d-%02d", selectedYear, selectedMonth + 1, selectedDay)
                binding.etBirthDate.setText(formattedDate)

                binding.textInputLayoutBirthDate.error = null
                binding.textInputLayoutBirthDate.isErrorEnabled = false
            },
            year, month, day
        )

        // Limits selection to dates up to now, so a future birth date cannot be picked.
        datePickerDialog.datePicker.maxDate = System.currentTimeMillis()

        datePickerDialog.show()
    }

    private fun registerPermissionLauncher() {
        // Granted opens the camera directly; denial always shows a toast and then picks a
        // follow-up.
        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            if (isGranted) {
                openCamera()
            } else {
                showToastMessage(getString(R.string.camera_permission_denied))

                // When no rationale should be shown after a denial, the system will not ask again,
                // so only the app settings page can grant the permission; otherwise a toast
                // explains why the camera is needed.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(
                        this, Manifest.permission.CAMERA
                    )
                ) {
                    showAlertDialog(title = getString(R.string.Permission_Required),
                        message = getString(R.string.Permission_Required_msg),
                        positiveButtonTitle = getString(R.string.go_to_Settings),
                        negativeButtonTitle = "No",
                        onYesClick = {
                            openAppSettings()
                        })
                } else {
                    showToastMessage(getString(R.string.Camera_permission_is_required_for_capture_image))
                }
            }
        }
    }

    private fun openAppSettings() {
        // The "package" URI points the settings screen at this app's own detail page.
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)
        )
        intent
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    private fun registerCameraLauncher() {
        // TakePicture reports only success; the image itself is in the file behind the URI given
        // at launch, which is why cameraImageUri is read here.
        cameraLauncher = registerForActivityResult(
            ActivityResultContracts.TakePicture()
        ) { success ->
            if (success && cameraImageUri != null) {
                openCrop(cameraImageUri)
            } else {
                showToastMessage(getString(R.string.Failed_to_capture_image))
            }
        }
    }


    private fun registerCropLauncher() {
        // A non-OK result, including the user backing out of UCrop, is reported as a cancelled
        // crop.
        cropLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                // UCrop.getOutput reads the destination URI from the result intent; if it is null,
                // nothing happens and no message is shown.
                val resultUri = result.data?.let { UCrop.getOutput(it) }
                if (resultUri != null) {
                    // A null or missing file shows a toast, and the view model is not told about
                    // any image.
                    val file = uriToFile(this, resultUri)
                    if (file != null && file.exists()) {
                        Glide.with(this)
                            .load(file)
                            .into(binding.ivUserProfile)
                        // The current field texts go with the image so the next emission writes
                        // them back instead of older values.
                        viewModel.onProfileImageSelected(
                            file,
                            binding.etPersonalName.text.toString().trim(),
                            binding.etEmail.text.toString().trim(),
                            binding.etPhone.text.toString().trim(),
                            binding.etWhatsAppNo.text.toString().trim(),
                            binding.etBirthDate.text.toString().trim()
                        )
                    } else {
                        showToastMessage(getString(R.string.Image_file_does_not_exist))
                    }
                }
            } else {
                showToastMessage(getString(R.string.Image_crop_cancelled))
            }
        }
    }

    private fun openCrop(sourceUri: Uri?) {
        // A timestamped name gives each crop its own file in cacheDir, so an earlier crop is not
        // overwritten.
        val destinationUri =
            Uri.fromFile(File(cacheDir, "cropped_${System.currentTimeMillis()}.jpg"))

        val options = UCrop.Options().apply {
            setToolbarTitle("Crop Image")
            setFreeStyleCropEnabled(true)
        }

        // The 1:1 ratio sets the starting frame, and free-style cropping lets the user resize it;
        // a null source builds no intent and nothing is launched.
        val uCropIntent = sourceUri?.let {
            UCrop.of(it, destinationUri)
                .withAspectRatio(1f, 1f)
                .withOptions(options)
                .getIntent(this)
        }

        if (uCropIntent != null) {
            cropLauncher.launch(uCropIntent)
        }
    }

    private fun openCamera() {
        // The temporary file in cacheDir gives the camera app a target to write the full-size
        // photo into.
        val imageFile = File.createTempFile("IMG_", ".jpg", cacheDir).apply {
            createNewFile()
            deleteOnExit()
        }

        // The authority must match the provider declared for this app as the package name plus
        // ".provider"; FileProvider throws IllegalArgumentException if the file lies outside that
        // provider's configured paths.
        val imageUri = FileProvider.getUriForFile(
            this, "${packageName}.provider", imageFile
        )
        // Kept in a field because TakePicture only reports success, and saved in onSaveInstanceState
        // so that a recreated activity still finds it.
        cameraImageUri = imageUri
        cameraLauncher.launch(imageUri)
    }

    private fun onCameraClick() {
        // An already granted permission skips the request and opens the camera at once.
        val permission = Manifest.permission.CAMERA
        if (ContextCompat.checkSelfPermission(
                this, permission
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            permissionLauncher.launch(permission)
        } else {
            openCamera()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the camera, crop and settings screens.
        hideKeyboard()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Pairs with the restore in onCreate under the same key; a null URI is stored as null.
        outState.putParcelable("cameraImageUri", cameraImageUri)
    }
}
