/*
 * Mutable progress step holding a number, a title and an active flag.
 */
package com.norvidor.zheb.newarch.data.entity

class PhotoClaimProgressEntity {
    var number: Int = 0
    var title: String = ""
    var active: Boolean = false
}
