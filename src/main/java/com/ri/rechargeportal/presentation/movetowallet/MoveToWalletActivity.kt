/*
 * An activity with no members of its own; BaseActivity supplies everything.
 */
package com.ri.rechargeportal.presentation.movetowallet

import com.ri.rechargeportal.presentation.base.BaseActivity

class MoveToWalletActivity : BaseActivity()
