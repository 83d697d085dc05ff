/*
 * Koin bindings for adding funds: the fund API built from the shared Retrofit, a new
 * PaymentGatewaySettingsMapper for each injection, and view models whose constructor parameters
 * viewModelOf resolves by type.
 */
package com.ri.rechargeportal.di

import com.ri.rechargeportal.data.addfund.mapper.PaymentGatewaySettingsMapper
import com.ri.rechargeportal.data.services.fund.FundApiService
import com.ri.rechargeportal.presentation.addfund.AddFundOnlineActivityViewModel
import com.ri.rechargeportal.presentation.moveToBank.viewmodel.AddBankAccountActivityViewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module
import retrofit2.Retrofit

val fundModule = module {
    single { get<Retrofit>().create(FundApiService::class.java) }
    factoryOf(::PaymentGatewaySettingsMapper)
    viewModelOf(::AddFundOnlineActivityViewModel)
    viewModelOf(::AddBankAccountActivityViewModel)
}
