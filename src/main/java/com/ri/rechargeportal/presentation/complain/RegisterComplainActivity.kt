/*
 * Declares an activity screen that extends BaseActivity and adds no members.
 */
package com.ri.rechargeportal.presentation.complain

import com.ri.rechargeportal.presentation.base.BaseActivity

class RegisterComplainActivity : BaseActivity()
