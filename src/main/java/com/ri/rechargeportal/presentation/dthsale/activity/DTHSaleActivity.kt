/*
 * Screen relying entirely on BaseActivity; it declares nothing itself.
 */
package com.ri.rechargeportal.presentation.dthsale.activity

import com.ri.rechargeportal.presentation.base.BaseActivity

class DTHSaleActivity : BaseActivity()
