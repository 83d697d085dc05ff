/*
 * Screen with no behaviour beyond what BaseActivity provides.
 */
package com.ri.rechargeportal.presentation.deviceInfo

import com.ri.rechargeportal.presentation.base.BaseActivity

class DeviceInfoActivity : BaseActivity()
