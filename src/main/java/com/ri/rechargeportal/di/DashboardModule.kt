/*
 * Koin module for the dashboard and contact-us screens: one DashboardApiService plus a new view
 * model per screen. Constructor arguments are filled by get() according to their type, so each
 * must be bound in one of the modules in appModules.
 */
package com.ri.rechargeportal.di

import com.ri.rechargeportal.data.services.dashboard.DashboardApiService
import com.ri.rechargeportal.presentation.contact.ContactUsActivityViewModel
import com.ri.rechargeportal.presentation.dashboard.BannerImagesViewModel
import com.ri.rechargeportal.presentation.dashboard.DashBoardAllServicesViewModel
import com.ri.rechargeportal.presentation.dashboard.MyBalanceViewModel
import com.ri.rechargeportal.presentation.dashboard.NewsViewModel
import com.ri.rechargeportal.presentation.dashboard.StartUpImageViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit

val dashboardModule = module {
    // Created from the Retrofit singleton of networkModule, so it shares that base URL and the
    // logout interceptor.
    single { get<Retrofit>().create(DashboardApiService::class.java) }
    viewModel { MyBalanceViewModel(get(), get(), get()) }
    viewModel { BannerImagesViewModel(get(), get()) }
    viewModel { NewsViewModel(get(), get()) }
    viewModel { StartUpImageViewModel(get(), get()) }
    viewModel { ContactUsActivityViewModel(get(), get()) }
    viewModel { DashBoardAllServicesViewModel(get(), get()) }
}
