/*
 * Image record with an img string and an untyped type value.
 */
package com.norvidor.zheb.newarch.data.response

class OriginImage {
    val img: String? = null
    val type: Any? = null
}
