package com.belvodor.lib.utils

import java.security.MessageDigest

/**
 * MD5 digests as lowercase hex text.
 */
object MD5 {

    /** Salt appended to a login password before hashing; the same text the password-reset screens append. */
    const val PWD_SALT = "<PASSWORD_SALT>"

    /** The MD5 of the UTF-8 bytes of [text], 32 lowercase hex digits; null gives the digest of "". */
    @JvmStatic
    fun md5(text: String?): String {
        val digest = MessageDigest.getInstance("MD5").digest((text ?: "").toByteArray(Charsets.UTF_8))
        val sb = StringBuilder(32)
        for (b in digest) {
            val v = b.toInt() and 0xff
            if (v < 0x10) sb.append('0')
            sb.append(Integer.toHexString(v))
        }
        return sb.toString()
    }

    /** The full 32-digit form of [md5]. */
    @JvmStatic
    fun md5_32(text: String?): String = md5(text)
}
