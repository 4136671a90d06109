/*
 * Shrinks a TextView's text as its content grows. Up to changeLength characters it uses maxSize,
 * then one sp less per extra character, never going below minSize. The view is held through a
 * WeakReference, so the watcher does not keep it alive; once the view is cleared or collected,
 * edits are ignored. As a lifecycle observer, the watcher removes itself from the view's text
 * listeners on ON_DESTROY.
 */
package com.norvidor.base_ui.widgets

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference

class AutoSizeTextWatcher(
    editText: TextView, private val maxSize: Float, private val minSize: Float,
    private val changeLength: Int
) : TextWatcher, LifecycleEventObserver {

    private val mWeakReference: WeakReference<TextView>

    private val oneSp = 1f

    init {
        mWeakReference = WeakReference(editText)
    }

    @Suppress("EmptyMethod")
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    @Suppress("EmptyMethod")
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        if (s == null) return
        val textView = mWeakReference.get() ?: return
        val length = s.length
        if (length <= changeLength) {
            textView.textSize = maxSize
        } else {
            // For example, with maxSize 20, minSize 12 and changeLength 10, length 14 gives 20 − 4
            // = 16, while length 30 gives 0, which is clamped to 12.
            val textSize = (maxSize - oneSp * (length - changeLength)).coerceAtLeast(minSize);
            textView.textSize = textSize
        }
    }

    /**
     * After this, afterTextChanged returns early and ON_DESTROY can no longer unregister the
     * listener from the view.
     */
    fun clear() {
        mWeakReference.clear()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
                mWeakReference.get()?.removeTextChangedListener(this)
            }
            else -> {
            }
        }
    }

}
