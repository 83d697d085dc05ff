/*
 * Declares an activity screen that extends BaseActivity and adds no members.
 */
package com.ri.rechargeportal.presentation.aeps.activity

import com.ri.rechargeportal.presentation.base.BaseActivity

class AEPSServiceActivationActivity : BaseActivity()
