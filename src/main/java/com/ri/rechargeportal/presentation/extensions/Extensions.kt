/*
 * View visibility helpers, with hide using GONE so the view takes no layout space, plus an email
 * format check against Android's pattern.
 */
package com.ri.rechargeportal.presentation.extensions

import android.util.Patterns
import android.view.View

fun View.hide() { visibility = View.GONE }
fun View.visible() { visibility = View.VISIBLE }
fun hide(vararg views: View) = views.forEach { it.hide() }
fun visible(vararg views: View) = views.forEach { it.visible() }
fun String.isValidEmail() = Patterns.EMAIL_ADDRESS.matcher(this).matches()
