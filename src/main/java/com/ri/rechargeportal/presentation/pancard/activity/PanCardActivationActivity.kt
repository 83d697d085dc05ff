/*
 * Declares an activity with no members beyond what BaseActivity provides.
 */
package com.ri.rechargeportal.presentation.pancard.activity

import com.ri.rechargeportal.presentation.base.BaseActivity

class PanCardActivationActivity : BaseActivity()
