/*
 * Registers itself on the given view at construction and recalculates the text size after every
 * edit. The view is held weakly so the watcher never keeps it alive, and clear() drops that
 * reference so later callbacks return early.
 */
package com.belvodor.lib.ui.widget

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import java.lang.ref.WeakReference

/**
 * 功能描述 : 根据输入文字的长度，自动调节输入框内的文字大小
 */
class AutoSizingTextWatcher(
    editText: TextView,
    // Text最大sp
    private val maxSize: Float,
    // Text最小sp
    private val minSize: Float,
    // 文字长度超过该值后开始缩小文字
    private val changeLength: Int
) : TextWatcher {

    /**
     * 每多一个字符缩小的字号
     */
    private val oneSp: Float = 1F
    private val mWeakReference: WeakReference<TextView> = WeakReference(editText)

    init {
        mWeakReference.get()?.addTextChangedListener(this)
    }

    /**
     * 切换方式：
     * |
     * |============ //
     * |     //开始变化
     * |   //
     * |// //结束变化
     * ------------------
     */
    override fun afterTextChanged(s: Editable?) {
        s ?: return
        val editText = mWeakReference.get() ?: return
        val length = s.length
        if (length <= changeLength) {
            editText.textSize = maxSize
            // Selected state marks whether the text is beyond the threshold and has been shrunk.
            editText.isSelected = false
        } else {
            // Shrinks one sp per extra character and is clamped at minSize. For example, with max
            // 20, min 16 and threshold 10, a length of 13 gives 17sp and a length of 20 gives 10,
            // raised to 16.
            val size = (maxSize - (length - changeLength) * oneSp).coerceAtLeast(minSize)
            editText.textSize = size
            editText.isSelected = true
        }
    }

    fun clear() {
		mWeakReference.clear()
	}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
