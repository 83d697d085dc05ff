/*
 * Declares an activity screen that extends BaseActivity and adds no members.
 */
package com.ri.rechargeportal.presentation.contact

import com.ri.rechargeportal.presentation.base.BaseActivity

class ContactUsActivity : BaseActivity()
