/*
 * Groups the six Koin modules into one list so they can be loaded together.
 */
package com.ri.rechargeportal.di

val appModules = listOf(networkModule, loginModule, dashboardModule, profileModule, fundModule, reportModule)
