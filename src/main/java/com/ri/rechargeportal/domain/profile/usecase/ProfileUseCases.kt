/*
 * Thin use cases that delegate to ProfileRepository. The cached variants read or write properties
 * on the repository without suspending, while the suspend variants call repository methods and
 * must run in a coroutine. Because the repository is a Koin singleton, the value set through
 * CacheProfileDetailsUseCase is what GetCachedProfileDetailsUseCase later returns, and setting
 * null clears it.
 */
package com.ri.rechargeportal.domain.profile.usecase

import com.ri.rechargeportal.data.profile.repository.ProfileRepository
import com.ri.rechargeportal.domain.profile.model.ProfileDetails

class CacheProfileDetailsUseCase(private val repository: ProfileRepository) {
    fun setCachedProfileDetails(details: ProfileDetails?) {
        repository.profileDetails = details
    }
}

class GetCachedProfileDetailsUseCase(private val repository: ProfileRepository) {
    fun getCachedProfileDetails() = repository.profileDetails
}

class GetProfileDetailsUseCase(private val repository: ProfileRepository) {
    suspend fun getProfileDetails() = repository.getProfileDetails()
}

class GetStatesUseCase(private val repository: ProfileRepository) {
    suspend fun getStates() = repository.getStates()
}

class GetCachedStatesUseCase(private val repository: ProfileRepository) {
    fun getStates() = repository.states
}

class GetBankUseCase(private val repository: ProfileRepository) {
    suspend fun getBanks() = repository.getBanks()
}

class GetCachedBanksUseCase(private val repository: ProfileRepository) {
    fun getCachedBanks() = repository.banks
}

class UpdateProfileDetailsUseCase(private val repository: ProfileRepository) {
    suspend fun updateProfileDetails(details: ProfileDetails) = repository.updateProfileDetails(details)
}
