/*
 * Dashboard payloads: a banner image, today's sale, earning and payment totals as strings, and a
 * start-up image with its code.
 */
package com.ri.rechargeportal.domain.dashboard.model

data class BannerImagesItem(val image: String)

data class TodayQuickSummary(val todaySale: String?, val todayEarning: String?, val todayPayment: String?)

data class StartUpImage(val imageURL: String?, val imageCODE: String?)
