/*
 * An activity with no members of its own; BaseActivity supplies everything.
 */
package com.ri.rechargeportal.presentation.matm.activity

import com.ri.rechargeportal.presentation.base.BaseActivity

class MATMServiceActivationActivity : BaseActivity()
