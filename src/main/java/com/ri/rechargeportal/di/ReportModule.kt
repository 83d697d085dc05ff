/*
 * Koin bindings for the report, margin, complaint, recent-transaction and recharge-status screens.
 * ReportRepositoryImpl is bound under the ReportRepository interface as a singleton, built with a
 * new ReportItemMapper and one injected dependency. View models are created per screen, with get()
 * filling constructor arguments by type.
 */
package com.ri.rechargeportal.di

import com.ri.rechargeportal.data.report.mapper.ReportItemMapper
import com.ri.rechargeportal.data.report.repository.ReportRepositoryImpl
import com.ri.rechargeportal.data.services.report.ReportApiService
import com.ri.rechargeportal.domain.report.repository.ReportRepository
import com.ri.rechargeportal.presentation.complain.viewmodel.ComplainHistoryFragmentViewModel
import com.ri.rechargeportal.presentation.margin.MyMarginsActivityViewModel
import com.ri.rechargeportal.presentation.recharge.viewmodel.MobileRechargeStatusActivityViewModel
import com.ri.rechargeportal.presentation.report.viewmodel.PaymentReportActivityViewModel
import com.ri.rechargeportal.presentation.report.viewmodel.ReportFragmentViewModel
import com.ri.rechargeportal.presentation.transactions.RecentTransactionsActivityViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit

val reportModule = module {
    single { get<Retrofit>().create(ReportApiService::class.java) }
    // Declared as single<ReportRepository>, so a lookup by the interface type resolves here, while
    // asking for ReportRepositoryImpl directly would not find this binding.
    single<ReportRepository> { ReportRepositoryImpl(ReportItemMapper(), get()) }
    viewModel { ReportFragmentViewModel(get()) }
    viewModel { PaymentReportActivityViewModel(get(), get()) }
    viewModel { RecentTransactionsActivityViewModel(get(), get()) }
    viewModel { MobileRechargeStatusActivityViewModel(get(), get()) }
    viewModel { MyMarginsActivityViewModel(get(), get()) }
    viewModel { ComplainHistoryFragmentViewModel(get(), get()) }
}
