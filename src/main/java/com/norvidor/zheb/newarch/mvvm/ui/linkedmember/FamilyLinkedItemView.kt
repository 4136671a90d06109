/*
 * A fixed-size tappable tile with a check box and a one-line marquee name, placed left to right
 * and centred vertically. The constructor's width and height become defaultWidth and
 * defaultHeight, and onMeasure reports them as the view's own size whatever the parent asks;
 * changing either one calls requestLayout. onMeasure measures both children first, and onLayout
 * then places the check box before the name, which starts at the check box's right edge, so that
 * order must stay. Every touch is intercepted here, so the children never handle taps and the
 * check box changes only from code.
 */
package com.norvidor.zheb.newarch.mvvm.ui.linkedmember

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.MarginLayoutParamsCompat
import androidx.core.view.marginStart
import com.norvidor.base_ui.R
import com.norvidor.base_ui.widgets.CustomLayout
import com.norvidor.base_ui.widgets.dp

/**
 * 选择家庭成员布局
 */
class FamilyLinkedItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    width: Int = dp(120),
    height: Int = dp(50)
) : CustomLayout(context, attrs, defStyleAttr) {
    val cbFamily: AppCompatCheckBox

    val tvFamilyName: AppCompatTextView
    var defaultWidth = width
        set(value) {
            field = value
            requestLayout()
        }

    var defaultHeight = height
        set(value) {
            field = value
            requestLayout()
        }

    init {
        setBackgroundResource(R.drawable.btn_white_dark_gray_corner_selector)
        setPadding(dp(5),0,dp(5),0)
        cbFamily = AppCompatCheckBox(getContext()).apply {
            layoutParams = LayoutParams(
                MarginLayoutParams.WRAP_CONTENT, MarginLayoutParams.WRAP_CONTENT
            )
            setButtonDrawable(com.norvidor.zheb.R.drawable.basicmessage_agrment_check)
            isClickable = false
            isChecked = false
            isFocusable = false
        }
        addView(cbFamily)

        tvFamilyName = AppCompatTextView(getContext()).apply {
            layoutParams = LayoutParams(
                MarginLayoutParams.WRAP_CONTENT, MarginLayoutParams.WRAP_CONTENT
            )
            setTextColor(Color.BLACK)
            (layoutParams as? MarginLayoutParams)?.let {
                MarginLayoutParamsCompat.setMarginStart(it, dp(5))
            }
            setLines(1)
            setHorizontallyScrolling(true)
            // A MARQUEE ellipsis scrolls only while the view is selected or focused, so isSelected
            // is set along with the single line and horizontal scrolling; maxEms caps the width at
            // about four characters.
            isSelected = true
            maxEms = 4
            ellipsize = TextUtils.TruncateAt.MARQUEE
            textSize = 15F
            text = "测试测试测试测试"
        }
        addView(tvFamilyName)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // For vertical centring, a measuredHeight of 150 px and a child 60 px tall with margins
        // give a top of (150 - 60) / 2 = 45.
        cbFamily.layout(
            paddingStart + cbFamily.marginStart,
            (measuredHeight - cbFamily.measureHeightWithMargins) / 2
        )
        tvFamilyName.layout(
            cbFamily.right + tvFamilyName.marginStart,
            (measuredHeight - tvFamilyName.measureHeightWithMargins) / 2
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        cbFamily.autoMeasure()
        tvFamilyName.autoMeasure()
        setMeasuredDimension(defaultWidth, defaultHeight)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return true
    }
}
