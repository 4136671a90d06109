/*
 * A list row for a linked family member, with the name on the left, the relationship on the right,
 * an optional reason under the name and a status under the relationship. Visibility drives
 * everything. onMeasure sizes the row from the name plus whichever lower text is shown. onLayout
 * pins each top text to the top padding when its lower partner is shown and centres it otherwise.
 * The lower texts are placed from the top texts' bottom edges, so onLayout must place the upper
 * pair first. Width always follows the parent's measure spec size, and height never drops below
 * minHeight.
 */
package com.norvidor.zheb.newarch.mvvm.ui.linkedmember

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isGone
import com.norvidor.base_ui.R
import com.norvidor.base_ui.widgets.CustomLayout
import com.norvidor.base_ui.widgets.colorRes
import com.norvidor.base_ui.widgets.dp

/**
 * 选择家庭成员布局
 */
class LinkMemberItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CustomLayout(context, attrs, defStyleAttr) {
    private val newTextBlack = colorRes(R.color.new_text_black, context)
    private val textGray = colorRes(R.color.gray_797878, context)
    val tvName: AppCompatTextView
    val tvRelationShip: AppCompatTextView

    val tvReason: AppCompatTextView

    val tvState: AppCompatTextView

    /**
     * This is the floor for the measured height; taller content grows the row past it.
     */
    private val minHeight = dp(70)
    private val padding = dp(16)
    private val margin = dp(10)

    init {
        setBackgroundResource(com.norvidor.zheb.R.drawable.bg_white_gray_selector)
        tvName = AppCompatTextView(getContext()).apply {
            layoutParams = LayoutParams(
                MarginLayoutParams.WRAP_CONTENT, MarginLayoutParams.WRAP_CONTENT
            )
            textSize = common_text_size
            setTextColor(newTextBlack)
            text = "姓名"
            ellipsize = TextUtils.TruncateAt.END
            maxLines = 1
            maxEms = 10
        }
        addView(tvName)

        tvRelationShip = AppCompatTextView(getContext()).apply {
            layoutParams = LayoutParams(
                MarginLayoutParams.WRAP_CONTENT, MarginLayoutParams.WRAP_CONTENT
            )
            textSize = common_text_size
            setTextColor(textGray)
            ellipsize = TextUtils.TruncateAt.END
            maxLines = 1
            maxEms = 5
            text = "关系"
        }
        addView(tvRelationShip)

        tvReason = AppCompatTextView(getContext()).apply {
            layoutParams = LayoutParams(
                MarginLayoutParams.WRAP_CONTENT, MarginLayoutParams.WRAP_CONTENT
            )
            textSize = common_text_size
            setTextColor(newTextBlack)
            (layoutParams as? MarginLayoutParams)?.topMargin = dp(margin)
            text = "\u539f\u56e0:\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5"
            // Starts gone. Both onMeasure and onLayout branch on isShown, which is also false
            // while this row or any ancestor is hidden or detached.
            isGone = true
        }
        addView(tvReason)

        tvState = AppCompatTextView(getContext()).apply {
            layoutParams = LayoutParams(
                MarginLayoutParams.WRAP_CONTENT, MarginLayoutParams.WRAP_CONTENT
            )
            textSize = common_text_size
            setTextColor(Color.parseColor("#f85400"))
            text = "状态"
            ellipsize = TextUtils.TruncateAt.END
            (layoutParams as? MarginLayoutParams)?.topMargin = dp(margin)
            maxLines = 1
            maxEms = 8
        }
        addView(tvState)
        // Bottom padding is 0; onMeasure adds only the top padding to the height.
        setPadding(padding, padding, padding, 0)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        tvName.layout(
            paddingStart,
            if (tvReason.isShown) {
                //已经展示 占位置了
                paddingTop
            } else {
                //没有展示 则剧中
                (measuredHeight - tvName.measureHeightWithMargins) / 2
            }
        )
        // Same rule as tvName, but keyed on tvState, so the two columns can sit at different
        // heights.
        tvRelationShip.layout(
            paddingEnd,
            if (tvState.isShown) {
                //已经展示 占位置了
                paddingTop
            } else {
                //没有展示 则剧中
                (measuredHeight - tvRelationShip.measureHeightWithMargins) / 2
            },
            true
        )
        // Placed right under tvName and its bottom margin, moved up by one pixel.
        tvReason.layout(
            paddingStart,
            tvName.bottom + ((tvName.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0) - 1
        )
        tvState.layout(
            paddingEnd,
            tvRelationShip.bottom + ((tvRelationShip.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0) - 1,
            true
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        tvName.autoMeasure()
        tvRelationShip.autoMeasure()
        if (tvState.isShown) {
            tvState.autoMeasure()
        }

        // This is the width left for the reason column. With measuredWidth 1080, padding 48 on
        // each side and tvState 300 wide with margins, it is 1080 - 48 - 300 - 48 = 684.
        val nameWidth = measuredWidth - paddingStart - tvState.measureWidthWithMargins - paddingEnd

        if (tvReason.isShown) {
            tvReason.measure(
                nameWidth.toExactlyMeasureSpec(),
                tvReason.defaultHeightMeasureSpec(this)
            )
        }

        //中间占的高度
        val centerHeight =
            tvName.measureHeightWithMargins + if (tvReason.isShown) tvReason.measureHeightWithMargins else if (tvState.isShown) tvState.measureHeightWithMargins else 0
        // Height is the name plus the reason if shown, otherwise plus the status if shown, then
        // plus the top padding. For example, a name of 50 and a reason of 120 give 50 + 120 + 48 =
        // 218, which is raised to minHeight if that is larger.
        setMeasuredDimension(
            MeasureSpec.getSize(widthMeasureSpec),
            ((centerHeight + paddingTop).coerceAtLeast(minHeight))
        )
    }

    companion object {
        /**
         * Text size in sp, used for all four texts.
         */
        const val common_text_size = 14F
    }
}
