// Stand-in for the PayU CheckoutPro UI SDK's PanContainer (a type only).
package com.payu.ui.view

class PanContainer
