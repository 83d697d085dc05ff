// Stand-in for the Cashfree PG SDK's CFErrorResponse.
package com.cashfree.pg.core.api.utils

class CFErrorResponse(val message: String?)
