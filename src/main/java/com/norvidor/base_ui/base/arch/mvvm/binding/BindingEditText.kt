/*
 * Binding adapter for the afterTextChanged attribute. It adds a TextWatcher to the EditText and
 * passes the text to the action on every onTextChanged callback.
 */
package com.norvidor.base_ui.base.arch.mvvm.binding

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.databinding.BindingAdapter

@BindingAdapter("afterTextChanged")
inline fun EditText.afterTextChanged(crossinline action: (String) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // The string template turns the CharSequence into a String for the action.
            action("$s")
        }
    })
}
