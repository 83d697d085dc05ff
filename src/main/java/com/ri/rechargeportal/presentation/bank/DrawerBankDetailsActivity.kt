/*
 * Declares an activity screen that extends BaseActivity and adds no members.
 */
package com.ri.rechargeportal.presentation.bank

import com.ri.rechargeportal.presentation.base.BaseActivity

class DrawerBankDetailsActivity : BaseActivity()
