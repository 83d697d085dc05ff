/*
 * An activity with no members of its own; BaseActivity supplies everything.
 */
package com.ri.rechargeportal.presentation.khatabook.activity

import com.ri.rechargeportal.presentation.base.BaseActivity

class KhataBookActivity : BaseActivity()
