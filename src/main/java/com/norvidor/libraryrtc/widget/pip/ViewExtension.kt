/*
 * Small extensions for Android views: a lambda-configured spinner selection listener, detaching a
 * view from its parent, toggling the parent's visibility, and a Flow of EditText edits.
 */
package com.norvidor.libraryrtc.widget.pip

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import androidx.appcompat.widget.AppCompatSpinner
import com.norvidor.base_ui.widgets.OnItemSelectedListenerImpl
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

fun AppCompatSpinner.addSelectedListener(
    action: OnItemSelectedListenerImpl.() -> Unit
) {
    // action fills in the optional callbacks of an OnItemSelectedListenerImpl. Unset callbacks are
    // skipped, and the listener replaces any already on the spinner.
    val listener = OnItemSelectedListenerImpl().also(action)
    onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            listener.onItemSelected?.invoke(parent, view, position, id)
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
            // A null parent skips the onNothingSelected callback.
            parent ?: return
            listener.onNothingSelected?.invoke(parent)
        }
    }
}

fun View.removeFromParent() {
    val parent = parent
    // Does nothing if the view has no parent or its parent is not a ViewGroup, so calling it again
    // has no effect.
    if (parent is ViewGroup) {
        parent.removeView(this)
    }
}

fun View.setParentVisibility(show: Boolean) {
    val parent = parent
    if (parent is View) {
        // A hidden parent uses GONE, so it takes no layout space.
        parent.visibility = if (show) View.VISIBLE else View.GONE
    }
}

/**
 * Each collection adds its own watcher and removes it when the collector is cancelled.
 */
fun EditText.textChangeFlow(): Flow<Editable> = callbackFlow {
    val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            s ?: return
            // trySend does not suspend, so if the channel buffer is full an edit is dropped rather
            // than blocking the UI thread.
            trySend(s)
        }
    }
    addTextChangedListener(textWatcher)
    awaitClose { removeTextChangedListener(textWatcher) }
}
