/*
 * Token request whose outcome comes back through a callback: a token or a failure message.
 */
package com.belvodor.lib.tts.listeners

interface ITokenProvider {

    fun requestToken(callback: OnTokenResultCallback)

    interface OnTokenResultCallback {

        fun onSuccess(token: String)

        fun onFailed(msg: String)
    }
}
