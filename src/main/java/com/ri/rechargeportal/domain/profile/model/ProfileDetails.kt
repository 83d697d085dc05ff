/*
 * Profile form state covering personal, firm, bank, PAN and adhar details. Every field is nullable
 * with a null default, so an instance can be built from a partial payload and extended field by
 * field with copy(). Each image has two fields, the image value and a selected…ImagePath, so both
 * can be held at once. Bank details keep both bankId and a BankItem pairing an id with a name.
 */
package com.ri.rechargeportal.domain.profile.model

data class BankItem(val bankId: String?, val bankName: String?)

data class ProfileDetails(
    val personName: String? = null,
    val email: String? = null,
    val mobile: String? = null,
    val whatsappNo: String? = null,
    val dob: String? = null,
    val profileImage: String? = null,
    val selectedProfileImagePath: String? = null,
    val firmName: String? = null,
    val firmAddress: String? = null,
    val gstNo: String? = null,
    val gstImage: String? = null,
    val selectedGstImagePath: String? = null,
    val shopImage: String? = null,
    val selectedShopImagePath: String? = null,
    val bankId: String? = null,
    val bank: BankItem? = null,
    val bankAccountName: String? = null,
    val bankAccountNo: String? = null,
    val bankBranchName: String? = null,
    val bankIFSCCode: String? = null,
    val bankProofImage: String? = null,
    val selectedPassbookImagePath: String? = null,
    val firstName: String? = null,
    val middleName: String? = null,
    val lastName: String? = null,
    val panNo: String? = null,
    val panImage: String? = null,
    val selectedPanImagePath: String? = null,
    val adharNo: String? = null,
    val adharImageFront: String? = null,
    val selectedAdharFrontImagePath: String? = null,
    val adharImageBack: String? = null,
    val selectedAdharBackImagePath: String? = null
)
