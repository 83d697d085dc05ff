/*
 * Collects the details of a payout bank account, attaches cropped pictures of the passbook and PAN
 * card, and hands everything to AddBankAccountActivityViewModel to check and submit. Image capture
 * runs as a chain of result launchers. A picker dialog records which slot is being filled, then a
 * permission request leads to the camera or gallery. The chosen picture goes to UCrop, and the
 * cropped file is shown and its path kept for that slot. The view model's uiState drives loading,
 * errors, per-field messages and the success route, while payoutAllBanksUiState supplies the list
 * for the bank dialog.
 */
package com.ri.rechargeportal.presentation.moveToBank.activity

import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.view.LayoutInflater
import android.widget.ArrayAdapter
import android.widget.ListPopupWindow
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.os.BundleCompat
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.ri.rechargeportal.R
import com.ri.rechargeportal.databinding.ActivityAddBankAccountBinding
import com.ri.rechargeportal.domain.moveToBank.model.PayoutAllBanksDataItem
import com.ri.rechargeportal.presentation.base.BaseActivity
import com.ri.rechargeportal.presentation.extensions.hide
import com.ri.rechargeportal.presentation.moveToBank.dialog.PayoutBanksDialog
import com.ri.rechargeportal.presentation.moveToBank.viewmodel.AddBankAccountActivityViewModel
import com.ri.rechargeportal.presentation.notification.NotificationActivity
import com.yalantis.ucrop.UCrop
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

/**
 * Hosts the form inside BaseActivity's detail container; of its image state, only imageUri and
 * currentImageType are written to the saved state, while passbookUrl and panUrl live in this
 * instance alone.
 */
class AddBankAccountActivity : BaseActivity() {

    /**
     * Names the slot a picked picture is meant for; its name, lowercased, prefixes the crop output
     * file and is stored as a string in saved state.
     */
    enum class ImageType {
        PASSBOOK, PAN
    }

    private lateinit var binding: ActivityAddBankAccountBinding
    /**
     * Latest bank list from the view model; it stays null until payoutAllBanksUiState first emits
     * and is handed as is to PayoutBanksDialog.
     */
    private var bankList : List<PayoutAllBanksDataItem>? = null

    private lateinit var permissionLauncher: ActivityResultLauncher<String>
    private lateinit var cameraLauncher: ActivityResultLauncher<Uri>
    private lateinit var galleryLauncher: ActivityResultLauncher<Intent>
    private lateinit var cropLauncher: ActivityResultLauncher<Intent>
    private lateinit var galleryPermissionLauncher: ActivityResultLauncher<String>
    /**
     * Only the bank dialog's callback sets this, so it stays null until a bank is picked there.
     */
    private var selectedBankID : String? = null
    /**
     * Holds the cropped file's path string (File.toString), not a remote address; it is null until
     * a crop for that slot succeeds and is sent as passbookFile, as panUrl is sent as panFile.
     */
    private var passbookUrl : String? = null
    private var panUrl : String? = null
    /**
     * Target uri of the current camera capture, read back when TakePicture reports success, since
     * that callback only gets a flag.
     */
    private var imageUri: Uri? = null
    /**
     * Slot the next cropped image goes to; it is set when the picker opens and read when the crop
     * result arrives, so it has to survive the trips through other apps.
     */
    private var currentImageType: ImageType? = null
    private val viewModel : AddBankAccountActivityViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAddBankAccountBinding.inflate(layoutInflater)
        baseBinding.detailContainer.addView(binding.root)
        // Restores the pending capture state before the launchers are registered, so a result
        // delivered to a recreated activity still finds its uri and slot.
        imageUri = savedInstanceState?.let { BundleCompat.getParcelable(it, "imageUri", Uri::class.java) }
        currentImageType = savedInstanceState?.getString("imageType")?.let { ImageType.valueOf(it) }
        baseBinding.swipeToRefresh.isEnabled = false
        
        // Launchers have to be registered during onCreate, before the activity is started;
        // registering them on every creation lets results started by an earlier instance reach
        // this one.
        setupLaunchers()
        setupHeader()
        setupListeners()
        handleErrorTextChange()

        // The bank list is requested once per creation; if the dialog is opened before it arrives,
        // bankList is still null.
        viewModel.getAllBanks()

        // uiState carries loading, error, route and every field message together, so each emission
        // redraws all of them.
        viewModel.uiState.observe(this, ::handleUiState)
        viewModel.payoutAllBanksUiState.observe(this, ::handleBankUiState)
    }

    private fun setupHeader() {
        with(binding.header){
            tvHeaderTitle.text = getString(R.string.add_bank_account)
            ivBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
            flSupport.setOnClickListener { openSupportDialog() }
            ivWhatsappIcon.setOnClickListener { onClickWhatsApp() }
            ivNotificationIcon.setOnClickListener { handleRedirection(NotificationActivity()) }
        }
    }

    private fun setupListeners(){
        with(binding) {
            // The charge comes as a string extra; when it is missing, string concatenation appends
            // the word null.
            tvCharges.text = "Charges Apply :- ₹" + intent.getStringExtra("ACCOUNT_CHARGE")

            etSelectBank.setOnClickListener { openBankDialog() }

            // Account type and owner come from fixed lists rather than typing; the popup writes
            // the choice into the field and clears that field's error.
            etAccountType.setOnClickListener { showListPopup(etAccountType, textInputLayoutAccountType, listOf("Saving", "Current")) }
            etAccountOwner.setOnClickListener { showListPopup(etAccountOwner, textInputLayoutAccountOwner, listOf("Self", "Other")) }

            // Both the upload placeholder and the preview open the picker, so a chosen image can
            // be replaced later.
            ivPassbookImageUpload.setOnClickListener { showImagePicker(ImageType.PASSBOOK) }
            ivPassbookUploadedImage.setOnClickListener { showImagePicker(ImageType.PASSBOOK) }

            ivPanNoImageUpload.setOnClickListener { showImagePicker(ImageType.PAN) }
            ivPanNoUploadedImage.setOnClickListener { showImagePicker(ImageType.PAN) }

            // Fields are only trimmed here and the view model does the checking, reporting back
            // through uiState messages; selectedBankID and both image paths may still be null.
            btnSubmit.setOnClickListener {
                viewModel.onSubmitClick(
                    accountOwner = etAccountOwner.text.toString().trim(),
                    personalName = etName.text.toString().trim(),
                    bankName = etSelectBank.text.toString().trim(),
                    bankId = selectedBankID,
                    accountNumber = etAccountNumber.text.toString().trim(),
                    confirmAccountNumber = etConfirmAccountNumber.text.toString().trim(),
                    ifsc = etIFSCCode.text.toString().trim(),
                    accountType = etAccountType.text.toString().trim(),
                    panNumber = etPanNo.text.toString().trim(),
                    tPin = etTPin.text.toString().trim(),
                    passbookFile = passbookUrl,
                    panFile = panUrl
                )
            }
        }
    }

    /**
     * Records the slot before showing the dialog, because the permission, capture and crop steps
     * all read currentImageType to know where the result belongs. The choice index follows the
     * array order: 0 is camera, 1 is gallery and 2 is cancel.
     */
    private fun showImagePicker(type: ImageType) {
        currentImageType = type
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.Select_Option))
            .setItems(
                arrayOf(getString(R.string.Take_Photo),
                    getString(R.string.Choose_from_Gallery),
                    getString(R.string.cancel))
            ) { dialog, which ->
                when(which){
                    0 -> requestCameraPermission()
                    1 -> requestGalleryPermission()
                    2 -> dialog.dismiss()
                }
            }.show()
    }

    /**
     * Launches at once when CAMERA is already granted; otherwise the permission launcher's
     * callback starts the camera on grant or explains the denial.
     */
    private fun requestCameraPermission() {
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            launchCamera()
        } else {
            permissionLauncher.launch(android.Manifest.permission.CAMERA)
        }
    }

    /**
     * When the check fails, the request goes through galleryPermissionLauncher, whose callback
     * opens the gallery only if the permission for the running API level is held.
     */
    private fun requestGalleryPermission() {
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            openGallery()
        } else {
            galleryPermissionLauncher.launch(getGalleryPermission())
        }
    }

    /**
     * Creates an empty jpg in cacheDir for the camera app to write into, shared through the
     * FileProvider authority packageName.provider. imageUri is set before launch so the
     * TakePicture callback can find the photo.
     */
    private fun launchCamera() {
        val file = File.createTempFile("IMG_", ".jpg", cacheDir).apply {
            createNewFile()
            deleteOnExit()
        }
        val uri = FileProvider.getUriForFile(this, "${packageName}.provider", file)
        imageUri = uri
        imageUri?.let { cameraLauncher.launch(it) }
    }

    private fun openGallery() {
        // ACTION_PICK on the external images collection returns a content uri in result.data.data,
        // which goes straight to cropping without a copy.
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        galleryLauncher.launch(intent)
    }

    /**
     * For a PAN crop the output is pan_<current millis>.jpg in cacheDir; the timestamp keeps
     * repeated crops from reusing one name. With no slot set, the prefix becomes the text null.
     */
    private fun startCrop(sourceUri: Uri) {
        val type = currentImageType?.name?.lowercase()
        val fileName = "${type}_${System.currentTimeMillis()}.jpg"
        val destinationUri = Uri.fromFile(File(cacheDir, fileName))

        // Free-style cropping lets the user drag the frame away from the starting 1:1 ratio set
        // below.
        val options = UCrop.Options().apply {
            setToolbarTitle(getString(R.string.Crop_Image))
            setFreeStyleCropEnabled(true)
        }

        val intent = UCrop.of(sourceUri, destinationUri)
            .withAspectRatio(1f, 1f)
            .withOptions(options)
            .getIntent(this)

        cropLauncher.launch(intent)
    }

    /**
     * Each launcher hands off to the next step. Camera and gallery results feed startCrop, and the
     * crop result feeds handleCroppedImage. The camera permission result either restarts the
     * camera or explains the denial.
     */
    private fun setupLaunchers() {
        // A cancelled or failed capture reports false and nothing follows; the empty temp file
        // stays in cacheDir.
        cameraLauncher =
            registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
                imageUri?.takeIf { success }?.let { startCrop(it) }
            }

        galleryLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == RESULT_OK) {
                    // A result without a data uri is dropped with no message.
                    result.data?.data?.let { startCrop(it) }
                }
            }

        cropLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == RESULT_OK) {
                    // UCrop puts the output uri in the returned intent; a null output is ignored.
                    UCrop.getOutput(result.data!!)?.let { croppedUri ->
                        handleCroppedImage(croppedUri)
                    }
                } else {
                    // Any result other than OK, such as backing out of the cropper, shows the
                    // cancelled message, and the slot keeps its earlier image.
                    showToastMessage(getString(R.string.Image_crop_cancelled))
                }
            }

        permissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
                if (granted) {
                    launchCamera()
                } else {
                    handlePermissionDenied()
                }
            }

        // The granted flag is not used. The check is redone against the permission for the running
        // API level; a denial shows why the gallery needs it instead of asking again at once.
        galleryPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (isGalleryPermissionGranted()) {
                openGallery()
            } else {
                showToastMessage(getString(R.string.Storage_permission_is_required_to_pick_image_from_gallery))
            }
        }
    }

    /**
     * READ_MEDIA_IMAGES replaces READ_EXTERNAL_STORAGE for reading images from API 33 (TIRAMISU)
     * onward.
     */
    private fun getGalleryPermission(): String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            android.Manifest.permission.READ_MEDIA_IMAGES
        } else {
            android.Manifest.permission.READ_EXTERNAL_STORAGE
        }
    }

    private fun isGalleryPermissionGranted(): Boolean {
        return ContextCompat.checkSelfPermission(
            this,
            getGalleryPermission()
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Turns the crop output uri back into a File with uriToFile; a null result or a missing file
     * stops with a message and leaves both slots as they were.
     */
    private fun handleCroppedImage(uri: Uri) {
        val file = uriToFile(this, uri) ?: run {
            showToastMessage(getString(R.string.Image_file_does_not_exist))
            return
        }
        if (!file.exists()) {
            showToastMessage(getString(R.string.Image_file_does_not_exist))
            return
        }
        // Only the slot named by currentImageType is updated; with no slot the cropped file stays
        // on disk unused.
        when(currentImageType){
            ImageType.PASSBOOK -> {
                Glide.with(this).load(file).into(binding.ivPassbookUploadedImage)
                // The path string, not the uri, is what the view model later receives as the file.
                passbookUrl = file.toString()
                binding.ivPassbookImageUpload.hide()
            }
            ImageType.PAN -> {
                Glide.with(this).load(file).into(binding.ivPanNoUploadedImage)
                panUrl = file.toString()
                binding.ivPanNoImageUpload.hide()
            }
            else -> {}
        }
    }

    private fun showListPopup(
        anchorEditText: TextInputEditText,
        textInputLayout: TextInputLayout,
        items: List<String>
    ) {
        // The popup matches the anchor field's width and is modal, so a touch outside dismisses it
        // instead of reaching the form.
        val popup = ListPopupWindow(this).apply {
            anchorView = anchorEditText
            setAdapter(ArrayAdapter(this@AddBankAccountActivity, android.R.layout.simple_list_item_1, items))
            width = anchorEditText.width
            isModal = true
            setOnItemClickListener { _, _, position, _ ->
                anchorEditText.setText(items[position])
                // The error is cleared here because picker-filled fields are not covered by
                // handleErrorTextChange.
                textInputLayout.error = null
                textInputLayout.isErrorEnabled = false
                dismiss()
            }
        }
        popup.show()
    }

    private fun handleBankUiState(uiState: AddBankAccountActivityViewModel.PayoutAllBanksUiState){
        // Only the list is kept; opening the dialog later uses whatever arrived last.
        bankList = uiState.allBanks
    }

    private fun openBankDialog(){
        // Picking a bank stores its id for submission and shows its name, clearing the field error
        // because the bank field has no text watcher.
        PayoutBanksDialog(
            onProceed = { dataItem ->
                selectedBankID = dataItem.id
                binding.etSelectBank.setText(dataItem.bankName)
                binding.textInputLayoutBank.error = null
                binding.textInputLayoutBank.isErrorEnabled = false
            },
            bankList = bankList,
        ).show(supportFragmentManager, "BankDialog")
    }

    /**
     * Each emission passes its loading flag, error and route to the base helpers and then
     * reapplies every field message.
     */
    private fun handleUiState(uiState: AddBankAccountActivityViewModel.UiState){
        handleLoading(uiState.loading)
        showErrorDialog(uiState.error)
        handleRoute(uiState.route)

        handleErrorMessages(uiState)
    }

    /**
     * After the success dialog is shown, onRouted tells the view model the Submit route was
     * consumed, so a later emission does not show a second dialog.
     */
    private fun handleRoute(route: AddBankAccountActivityViewModel.Route?){
        route?.let {
            when(it){
                is AddBankAccountActivityViewModel.Route.Submit -> {
                    showSuccessDialog(it.message)
                    viewModel.onRouted()
                }
            }
        }
    }

    private fun showSuccessDialog(message: String) {
        val dialogView = LayoutInflater.from(this)
            .inflate(R.layout.success_dialog_layout, null)

        // The dialog cannot be cancelled, so OK is the only way out, and it navigates back to
        // MoveToBankActivity.
        val dialog = AlertDialog.Builder(this)
            .setView(dialogView)
            .setCancelable(false)
            .create()

        // A transparent window background lets the inflated layout draw its own background.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        val tvMessage = dialogView.findViewById<AppCompatTextView>(R.id.tvSuccessMessage)
        val btnOk = dialogView.findViewById<MaterialButton>(R.id.btnOk)

        tvMessage.text = message

        // Navigation starts first; the view model's error texts are then reset and the dialog
        // dismissed.
        btnOk.setOnClickListener {
            handleFinishAnimationWithBack(MoveToBankActivity())
            viewModel.allErrorTextChange()
            dialog.dismiss()
        }

        dialog.show()
    }

    private fun handleErrorMessages(uiState: AddBankAccountActivityViewModel.UiState) {
        setTextInputError(binding.textInputLayoutAccountOwner, uiState.accountOwnerErrorMessage)
        setTextInputError(binding.textInputLayoutName, uiState.nameErrorMessage)
        setTextInputError(binding.textInputLayoutBank, uiState.bankErrorMessage)
        setTextInputError(binding.textInputLayoutAccountNumber, uiState.accountNumberErrorMessage)
        setTextInputError(binding.textInputLayoutConfirmAccountNumber, uiState.confirmAccountNumberErrorMessage)
        setTextInputError(binding.textInputLayoutIFSCCOde, uiState.ifscErrorMessage)
        setTextInputError(binding.textInputLayoutAccountType, uiState.accountTypeErrorMessage)
        setTextInputError(binding.textInputLayoutPanNo, uiState.panNumberErrorMessage)
        setTextInputError(binding.textInputLayoutTPin, uiState.pinErrorMessage)
        // Image errors are string resource ids shown as toasts, since the image views have no
        // error slot; the toast repeats on every emission that still carries them.
        uiState.passbookErrorMessage?.let { showToastMessage(getString(it)) }
        uiState.pancardErrorMessage?.let { showToastMessage(getString(it)) }
    }

    /**
     * Only free-text fields are watched; account owner, bank and account type are set through
     * pickers that clear their own errors.
     */
    private fun handleErrorTextChange(){
        clearErrorOnTextChange(binding.etName, binding.textInputLayoutName)

        clearErrorOnTextChange(binding.etTPin, binding.textInputLayoutTPin)
        clearErrorOnTextChange(binding.etPanNo, binding.textInputLayoutPanNo)

        clearErrorOnTextChange(binding.etAccountNumber, binding.textInputLayoutAccountNumber)
        clearErrorOnTextChange(binding.etConfirmAccountNumber, binding.textInputLayoutConfirmAccountNumber)
        clearErrorOnTextChange(binding.etIFSCCode, binding.textInputLayoutIFSCCOde)
    }

    /**
     * After a denial, shouldShowRequestPermissionRationale returns false when the system will no
     * longer show the prompt, so the dialog offers the settings screen. When it returns true, a
     * toast explaining the need is enough, and the next tap asks again.
     */
    private fun handlePermissionDenied() {
        val permission = android.Manifest.permission.CAMERA

        val message = when (permission) {
            android.Manifest.permission.CAMERA ->
                getString(R.string.Camera_permission_is_required_for_capture_image)

            android.Manifest.permission.READ_EXTERNAL_STORAGE ->
                getString(R.string.Storage_permission_is_required_to_pick_image_from_gallery)

            else ->
                getString(R.string.Permission_Required_msg)
        }

        val shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, permission)

        if (!shouldShowRationale) {
            // User selected "Don't ask again"
            showAlertDialog(
                getString(R.string.Permission_Required),
                message,
                getString(R.string.go_to_Settings),
                getString(R.string.No),
                { openAppSettings() }
            )
        } else {
            // User denied but didn't select "Don't ask again"
            showToastMessage(message)
        }
    }

    // The camera, gallery and crop apps may outlive this activity, so the pending uri and slot are kept.
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The uri is stored as a Parcelable and read back with BundleCompat under the same key;
        // the slot is stored by enum name and rebuilt with valueOf.
        outState.putParcelable("imageUri", imageUri)
        outState.putString("imageType", currentImageType?.name)
    }

    /**
     * Opens this app's details page in system settings, addressed by a package: uri, where the
     * user can grant the denied permission by hand.
     */
    private fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        startActivity(intent)
    }

}
