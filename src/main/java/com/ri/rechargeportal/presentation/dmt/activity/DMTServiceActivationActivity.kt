/*
 * Activity with no members; everything comes from BaseActivity.
 */
package com.ri.rechargeportal.presentation.dmt.activity

import com.ri.rechargeportal.presentation.base.BaseActivity

class DMTServiceActivationActivity : BaseActivity()
