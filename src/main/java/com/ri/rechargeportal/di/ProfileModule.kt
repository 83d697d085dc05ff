/*
 * Koin bindings for the profile screens. ProfileRepository is a singleton, which matters because
 * the cached use cases read properties held on it (profileDetails, states, banks).
 * CacheProfileDetailsUseCase writes profileDetails, so a new repository per injection would lose
 * the cache between screens. Use cases are factories, so each injection gets a new thin wrapper
 * around that same repository. View models use viewModelOf, which resolves every constructor
 * parameter by type, so adding a parameter needs a matching binding here or in another module of
 * appModules.
 */
package com.ri.rechargeportal.di

import com.ri.rechargeportal.data.profile.repository.ProfileRepository
import com.ri.rechargeportal.data.services.profile.ProfileApiService
import com.ri.rechargeportal.domain.profile.usecase.CacheProfileDetailsUseCase
import com.ri.rechargeportal.domain.profile.usecase.GetBankUseCase
import com.ri.rechargeportal.domain.profile.usecase.GetCachedBanksUseCase
import com.ri.rechargeportal.domain.profile.usecase.GetCachedProfileDetailsUseCase
import com.ri.rechargeportal.domain.profile.usecase.GetCachedStatesUseCase
import com.ri.rechargeportal.domain.profile.usecase.GetProfileDetailsUseCase
import com.ri.rechargeportal.domain.profile.usecase.GetStatesUseCase
import com.ri.rechargeportal.domain.profile.usecase.UpdateProfileDetailsUseCase
import com.ri.rechargeportal.presentation.profile.ProfileFragmentViewmodel
import com.ri.rechargeportal.presentation.profile.adhaardetails.AdharCardDetailsActivityViewModel
import com.ri.rechargeportal.presentation.profile.bankdetails.BankDetailsActivityViewModel
import com.ri.rechargeportal.presentation.profile.compnaydetails.CompanyDetailsActivityViewModel
import com.ri.rechargeportal.presentation.profile.pandetails.PanCardDetailsActivityViewModel
import com.ri.rechargeportal.presentation.profile.personaldetails.PersonalDetailsActivityViewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import retrofit2.Retrofit

val profileModule = module {
    single { get<Retrofit>().create(ProfileApiService::class.java) }
    // singleOf builds one instance with its constructor parameters resolved by type and shares it
    // with every use case below.
    singleOf(::ProfileRepository)
    factoryOf(::CacheProfileDetailsUseCase)
    factoryOf(::GetCachedProfileDetailsUseCase)
    factoryOf(::GetProfileDetailsUseCase)
    factoryOf(::GetStatesUseCase)
    factoryOf(::GetCachedStatesUseCase)
    factoryOf(::GetBankUseCase)
    factoryOf(::GetCachedBanksUseCase)
    factoryOf(::UpdateProfileDetailsUseCase)
    viewModelOf(::ProfileFragmentViewmodel)
    viewModelOf(::PersonalDetailsActivityViewModel)
    viewModelOf(::CompanyDetailsActivityViewModel)
    viewModelOf(::BankDetailsActivityViewModel)
    viewModelOf(::PanCardDetailsActivityViewModel)
    viewModelOf(::AdharCardDetailsActivityViewModel)
}
