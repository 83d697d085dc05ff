/*
 * Declares an activity with no members beyond what BaseActivity provides.
 */
package com.ri.rechargeportal.presentation.operators

import com.ri.rechargeportal.presentation.base.BaseActivity

class MobileAndDTHOperatorActivity : BaseActivity()
