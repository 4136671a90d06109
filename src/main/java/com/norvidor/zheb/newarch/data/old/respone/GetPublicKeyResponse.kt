/*
 * Carries one public key string, read from the JSON key matching its property name.
 */
package com.norvidor.zheb.newarch.data.old.respone

data class GetPublicKeyResponse(

    var public_key: String
)
