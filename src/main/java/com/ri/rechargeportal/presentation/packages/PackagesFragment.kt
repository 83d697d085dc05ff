/*
 * Declares a fragment with no members beyond what BaseFragment provides.
 */
package com.ri.rechargeportal.presentation.packages

import com.ri.rechargeportal.presentation.base.BaseFragment

class PackagesFragment : BaseFragment()
