/*
 * Holds ID card back-side text; both fields start null.
 */
package com.norvidor.zheb.newarch.data.entity

class IdCardBackEntity {
    var organization: String? = null
    var validPeriod: String? = null
}
