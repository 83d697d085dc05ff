/*
 * Declares an activity screen that extends BaseActivity and adds no members.
 */
package com.ri.rechargeportal.presentation.cashDeposit.activity

import com.ri.rechargeportal.presentation.base.BaseActivity

class CashDepositServiceActivationActivity : BaseActivity()
