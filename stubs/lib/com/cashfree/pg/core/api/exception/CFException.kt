// Stand-in for the Cashfree PG SDK's CFException.
package com.cashfree.pg.core.api.exception

class CFException(message: String) : Exception(message)
