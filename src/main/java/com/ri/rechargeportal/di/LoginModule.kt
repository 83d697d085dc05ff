/*
 * Koin bindings for login, sign-up, password and PIN changes, notifications and language settings.
 * The auth and notification APIs are created from the shared Retrofit. The last four view models
 * take no constructor arguments, so nothing is injected into them.
 */
package com.ri.rechargeportal.di

import com.ri.rechargeportal.b2cModule.presentation.loginAndSignUp.viewmodel.OTPVerificationActivityViewModel
import com.ri.rechargeportal.b2cModule.presentation.loginAndSignUp.viewmodel.QuickLoginActivityViewModel
import com.ri.rechargeportal.b2cModule.presentation.loginAndSignUp.viewmodel.QuickSignUpActivityViewModel
import com.ri.rechargeportal.data.notification.repository.NotificationRepository
import com.ri.rechargeportal.data.services.auth.AuthApiService
import com.ri.rechargeportal.data.services.notification.NotificationApiService
import com.ri.rechargeportal.presentation.changeTpin.ChangeTPinViewModel
import com.ri.rechargeportal.presentation.changepassword.ChangePasswordViewModel
import com.ri.rechargeportal.presentation.forgotpassword.ForgotPasswordViewModel
import com.ri.rechargeportal.presentation.login.LoginViewModel
import com.ri.rechargeportal.presentation.notification.NotificationActivityViewModel
import com.ri.rechargeportal.presentation.register.SignUpViewModel
import com.ri.rechargeportal.presentation.settings.AudioLanguageSettingsActivityViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit

val loginModule = module {
    single { get<Retrofit>().create(AuthApiService::class.java) }
    single { get<Retrofit>().create(NotificationApiService::class.java) }
    // A singleton, so every notification screen shares one repository. Its two arguments are
    // resolved by type, so changing its constructor means changing this number of get() calls.
    single { NotificationRepository(get(), get()) }
    viewModel { LoginViewModel(get(), get()) }
    viewModel { SignUpViewModel(get()) }
    viewModel { ForgotPasswordViewModel(get()) }
    // Each get() fills one constructor parameter in order by type; a count that does not match the
    // constructor fails to compile.
    viewModel { ChangePasswordViewModel(get(), get()) }
    viewModel { ChangeTPinViewModel(get(), get()) }
    viewModel { NotificationActivityViewModel(get(), get()) }
    viewModel { AudioLanguageSettingsActivityViewModel() }
    viewModel { QuickLoginActivityViewModel() }
    viewModel { OTPVerificationActivityViewModel() }
    viewModel { QuickSignUpActivityViewModel() }
}
