/*
 * Calls the profile endpoints for the stored user. It loads details, caches the state and bank
 * lists after a successful reply, and sends profile edits as a multipart request of text fields
 * plus optional image files.
 */
package com.ri.rechargeportal.data.profile.repository

import com.ri.rechargeportal.data.services.profile.ProfileApiService
import com.ri.rechargeportal.datastore.PreferenceHelper
import com.ri.rechargeportal.domain.profile.model.BankItem
import com.ri.rechargeportal.domain.profile.model.ProfileDetails
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class ProfileRepository(
    private val api: ProfileApiService,
    private val preferenceHelper: PreferenceHelper
) {
    /**
     * Held for callers to read and write; no method here assigns it.
     */
    var profileDetails: ProfileDetails? = null
    var states: List<Map<String, Any?>>? = null
        private set
    var banks: List<BankItem>? = null
        private set

    /**
     * Read at each call; falls back to an empty string when no user id is stored, so requests
     * still go out.
     */
    private val userId get() = preferenceHelper.storedUserId ?: ""

    suspend fun getProfileDetails() = api.getProfileDetails(userId)

    /**
     * The reply is always returned, but the cache updates only when status is exactly Success, so
     * a failed call keeps the previous list.
     */
    suspend fun getStates() = api.getAllStates(userId).also { if (it.status == "Success") states = it.data }

    suspend fun getBanks() = api.getAllBanks(userId).also { if (it.status == "Success") banks = it.data }

    suspend fun updateProfileDetails(details: ProfileDetails) = with(details) {
        // The selected image paths and all field values are read from details through the with
        // receiver.
        val fields = mapOf(
            "uid" to userId, "personName" to personName, "email" to email, "mobile" to mobile,
            "whatsappNo" to whatsappNo, "dob" to dob, "firmName" to firmName, "firmAddress" to firmAddress,
            "gstNo" to gstNo, "bankId" to bankId, "bankAccountName" to bankAccountName,
            "bankAccountNo" to bankAccountNo, "bankBranchName" to bankBranchName, "bankIFSCCode" to bankIFSCCode,
            "firstName" to firstName, "middleName" to middleName, "lastName" to lastName, "panNo" to panNo,
            "adharNo" to adharNo
        )
        // Null fields are dropped, so only filled-in values and the uid reach the server, each as
        // a text/plain part.
        api.updateProfileDetails(
            fields.filterValues { it != null }.mapValues { it.value!!.toRequestBody("text/plain".toMediaType()) },
            part("filePanImage", selectedPanImagePath),
            part("fileGSTImage", selectedGstImagePath),
            part("fileAdharImageFront", selectedAdharFrontImagePath),
            part("fileAdharImageBack", selectedAdharBackImagePath),
            part("fileProfileImage", selectedProfileImagePath),
            part("fileShopImage", selectedShopImagePath),
            part("fileBankProof", selectedPassbookImagePath)
        )
    }

    private fun part(name: String, path: String?) = path?.let(::File)?.takeIf { it.exists() }?.let {
        MultipartBody.Part.createFormData(name, it.name, it.asRequestBody("image/*".toMediaType()))
    }
}
