/*
 * Declares a screen whose whole behaviour comes from BaseActivity unchanged.
 */
package com.ri.rechargeportal.presentation.users

import com.ri.rechargeportal.presentation.base.BaseActivity

class MyUsersActivity : BaseActivity()
