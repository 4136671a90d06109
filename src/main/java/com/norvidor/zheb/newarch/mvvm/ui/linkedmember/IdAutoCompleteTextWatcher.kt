/*
 * Debounces ID-number input. Once the text is 15 or 18 characters long, it posts message 1 with
 * that text to the handler after 600 ms, and any other length drops every pending message.
 */
package com.norvidor.zheb.newarch.mvvm.ui.linkedmember

import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import java.lang.ref.WeakReference

//通过弱引用持有 handler
class IdAutoCompleteTextWatcher(handler: Handler) : TextWatcher {
    private var weakReference = WeakReference(handler)

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
    }

    override fun afterTextChanged(s: Editable?) {
        // If the handler has already been collected, the edit is ignored. Typing an 18th character
        // posts a message, and typing a 19th within 600 ms cancels it.
        weakReference.get()?.let { handler ->
            s?.let {
                if (it.length == 15 || it.length == 18) {
                    handler.sendMessageDelayed(handler.obtainMessage(1, it.toString()), 600)
                } else {
                    handler.removeCallbacksAndMessages(null)
                }
            }
        }
    }
}
