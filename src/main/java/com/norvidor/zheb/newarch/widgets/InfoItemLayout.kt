/*
 * Builds a form row in code: a title with an optional red required mark, a single-line value field
 * aligned right, an end arrow or custom icon, a divider, and an optional tips text below. The init
 * block creates and adds every child, wires them with one ConstraintSet, then reads XML attributes
 * through the property setters, so each setter only pushes its value into the matching child view.
 * A horizontal guideline 50dp from the top bounds the main row; the divider sits on it and the
 * tips fill the space beneath. Touch handling depends on isFroze: when it is set, the layout takes
 * all touches from its children and routes taps on the icon by hand.
 */
package com.norvidor.zheb.newarch.widgets

import android.content.Context
import android.graphics.Color
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import com.norvidor.base_ui.widgets.dp
import com.norvidor.base_ui.widgets.dsl.gravity_center_vertical
import com.norvidor.base_ui.widgets.dsl.gravity_right
import com.norvidor.zheb.R
import com.norvidor.zheb.view.CashierInputFilter
import com.norvidor.base_ui.R as BaseR

class InfoItemLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int? = 0
) : ConstraintLayout(context, attrs) {
    /**
     * Height of the main row in pixels; used both as the guideline offset and as the view's
     * minimum height, so the row is at least this tall even with no tips.
     */
    private val mainHeight = dp(50)
    private val mTvRequired: AppCompatTextView
    private val mTvItemTitle: AppCompatTextView
    private val mIvArrow: AppCompatImageView
    /**
     * Public so callers can read what the user typed or attach listeners; the value property only
     * writes into this view.
     */
    val mEdtValue: AppCompatEditText
    private val mVLine: View
    /**
     * Horizontal guideline at mainHeight from the top; title, arrow, icon and value are centered
     * between the parent top and this line, and the divider's bottom sits on it.
     */
    private val mGlBottom: Guideline
    private val mTvTips: AppCompatTextView
    private val warningColor = Color.parseColor("#11000000")
    private val mIvCustomIcon: AppCompatImageView

    var title: String? = ""
        set(value) {
            mTvItemTitle.text = value
            field = value
        }
    /**
     * The setter only pushes text into mEdtValue; user edits do not flow back, so this getter
     * returns the last assigned string, not the current input.
     */
    var value: String? = ""
        set(value) {
            mEdtValue.setText(value)
            field = value
        }
    /**
     * Null or empty hides the tips view with GONE, so it takes no height and the row ends at the
     * divider; any other text shows it below the divider.
     */
    var tips: CharSequence? = ""
        set(value) {
            mTvTips.visibility = if (value.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
            mTvTips.text = value
            field = value
        }
    /**
     * Null clears the drawable and a resource id loads it. When XML attributes are present, this
     * gets the getResourceId result, which is 0 if the attribute is absent.
     */
    var mCustomIcon :Int? = null
        set(value){
            field = value
            if (value!= null){
                mIvCustomIcon.setImageResource(value)
            }else{
                mIvCustomIcon.setImageDrawable(null)
            }
        }
    var mHint: String? = ""
        set(value) {
            mEdtValue.hint = value
            field = value
        }
    var mInputType: Int = InputType.TYPE_CLASS_TEXT
        set(value) {
            field = value
            mEdtValue.inputType = value
        }
    /**
     * The setter clones the current constraints, rewrites only the divider's start and end margins
     * and reapplies them, so all other constraints stay as built in init; for example, setting 0
     * makes the divider span the full width.
     */
    var mLineMargin: Int = dp(12)
        set(value) {
            field = value
            ConstraintSet().apply {
                clone(this@InfoItemLayout)
                setMargin(mVLine.id, ConstraintSet.START, value)
                setMargin(mVLine.id, ConstraintSet.END, value)
                applyTo(this@InfoItemLayout)
            }
        }
    /**
     * INVISIBLE rather than GONE keeps the star's width, so the left barrier and the value field's
     * start edge do not move when the flag changes.
     */
    var isRequired: Boolean = false
        set(value) {
            mTvRequired.visibility = if (value) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
            field = value
        }
    /**
     * When true, the arrow shows, the layout is enabled and onInterceptTouchEvent takes every
     * touch from the children, so tapping cannot reach the value field.
     */
    var isFroze: Boolean = false
        set(value) {
            mIvArrow.visibility = if (value) {
                android.view.View.VISIBLE
            } else {
                android.view.View.INVISIBLE
            }
            isEnabled = value
            field = value
            mEdtValue.background = null
        }
    /**
     * True enables the field with black text and the fixed hint; false disables it, grays the text
     * and restores mHint. The arrow is changed only in the true case.
     */
    var isEditable: Boolean = false
        set(value) {
            if (value) {
                mIvArrow.visibility = android.view.View.INVISIBLE
                mEdtValue.hint = "请填写"
            } else {
                mEdtValue.hint = mHint
            }
            mEdtValue.background = null
            mEdtValue.setTextColor(
                if (value) {
                Color.BLACK
            } else {
                ContextCompat.getColor(context, BaseR.color.new_text_darkgray)
            })
            mEdtValue.isEnabled = value
            
            field = value
        }
    var isLast: Boolean = false
        set(value) {
            mVLine.visibility = if (value) {
                View.GONE
            } else {
                android.view.View.VISIBLE
            }
            field = value
        }
    /**
     * Takes effect only when layoutParams is already a MarginLayoutParams, that is, after a parent
     * or inflater set them; while it is null the check fails and nothing changes. True gives a 7dp
     * top margin, false gives 0.
     */
    var isNewGroup: Boolean = false
        set(value) {
            field = value
            val margin = if (value) 7 else 0
            layoutParams.let {
                if (layoutParams is MarginLayoutParams) {
                    (it as MarginLayoutParams).topMargin = dp(margin)
                }
            }
        }

    /**
     * Children must be created and added with ids before the ConstraintSet below clones this
     * layout, because clone copies constraints only for existing children.
     */
    init {
        mTvRequired = AppCompatTextView(context).apply {
            id = BaseR.id.il_required
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            textSize = 15f
            text = "*"
            setTextColor(Color.parseColor("#FF0000"))
            this@InfoItemLayout.addView(this)
        }
        mTvItemTitle = AppCompatTextView(context).apply {
            id = BaseR.id.il_item_title
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                marginStart = dp(12)
            }
            textSize = 15f
            setTextColor(Color.parseColor("#000000"))
            this@InfoItemLayout.addView(this)
        }
        mIvArrow = AppCompatImageView(context).apply {
            id = BaseR.id.il_arrow
            layoutParams = LayoutParams(dp(7), dp(13)).apply {
                marginEnd = dp(12)
            }
            setImageResource(R.drawable.xiugai)
            this@InfoItemLayout.addView(this)
        }
        mEdtValue = AppCompatEditText(context).apply {
            id = BaseR.id.il_value
            imeOptions = EditorInfo.IME_ACTION_DONE
            // A size of 0 by 0 means match constraints: the width spans between the two barriers
            // and the height fills the band from the parent top to the guideline.
            layoutParams = LayoutParams(0, 0)
            textSize = 14f
            inputType = InputType.TYPE_CLASS_TEXT
            maxLines = 1
            setTextColor(Color.parseColor("#000000"))
            gravity = gravity_center_vertical or gravity_right
            hint = "请填写"
            this@InfoItemLayout.addView(this)
        }
        mVLine = View(context).apply {
            id = BaseR.id.il_line
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, dp(1))
            setBackgroundColor(Color.parseColor("#eeeeee"))
            this@InfoItemLayout.addView(this)
        }
        mGlBottom = Guideline(context).apply {
            id = BaseR.id.il_gl_bottom
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, 0).apply {
                orientation = LayoutParams.HORIZONTAL
                guideBegin = mainHeight
            }
            this@InfoItemLayout.addView(this)
        }
        mTvTips = AppCompatTextView(context).apply {
            id = BaseR.id.il_tv_tips
            textSize = 13f
            setTextColor(Color.parseColor("#AAAAAA"))
            visibility = View.GONE
            setBackgroundColor(Color.parseColor("#FFFFFF"))
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            setPadding(dp(12), dp(12), dp(12), dp(12))
            this@InfoItemLayout.addView(this)
        }

        // Inside apply, addView resolves to this layout's addView because an image view has none,
        // so the icon is added as a child like the others.
        mIvCustomIcon = AppCompatImageView(context).apply {
            id = BaseR.id.il_custom_icon
            setPadding(paddingLeft, paddingTop, dp(12), paddingBottom)
            setPadding(paddingLeft, dp(6), paddingRight, paddingBottom)
            setPadding(paddingLeft, paddingTop, paddingRight, dp(6))
            addView(this)
        }

        ConstraintSet().apply {
            clone(this@InfoItemLayout)
            connect(mTvRequired.id, ConstraintSet.START, mTvItemTitle.id, ConstraintSet.END)
            connect(mTvRequired.id, ConstraintSet.BASELINE, mTvItemTitle.id, ConstraintSet.BASELINE)
            connect(mTvItemTitle.id, ConstraintSet.BOTTOM, mGlBottom.id, ConstraintSet.TOP)
            connect(mTvItemTitle.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            connect(mTvItemTitle.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            connect(mIvArrow.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            connect(mIvArrow.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            connect(mIvArrow.id, ConstraintSet.BOTTOM, mGlBottom.id, ConstraintSet.TOP)

            connect(mIvCustomIcon.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            connect(mIvCustomIcon.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            connect(mIvCustomIcon.id, ConstraintSet.BOTTOM, mGlBottom.id, ConstraintSet.TOP)

            connect(mEdtValue.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            // The value field sits between a barrier after the required mark and a barrier before
            // the arrow and custom icon; with horizontal bias 1.0 its text block leans right.
            connect(mEdtValue.id, ConstraintSet.END, BaseR.id.il_value_right_barrier, ConstraintSet.START)
            connect(mEdtValue.id, ConstraintSet.START, BaseR.id.il_value_left_barrier, ConstraintSet.END)
            connect(mEdtValue.id, ConstraintSet.BOTTOM, mGlBottom.id, ConstraintSet.TOP)
            setGoneMargin(mEdtValue.id, ConstraintSet.END, dp(12))
            setHorizontalBias(mEdtValue.id, 1.0f)
            // The barrier sits at the start of whichever of the arrow or icon reaches further
            // toward the start, so the value field overlaps neither of them.
            createBarrier(
                BaseR.id.il_value_right_barrier,
                Barrier.START,
                0,
                mIvArrow.id,
                mIvCustomIcon.id
            )
            createBarrier(BaseR.id.il_value_left_barrier, Barrier.END, 0, mTvRequired.id)
            connect(mVLine?.id ?: 0, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            connect(mVLine?.id ?: 0, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            connect(mVLine?.id ?: 0, ConstraintSet.BOTTOM, mGlBottom.id, ConstraintSet.TOP)
            setMargin(mVLine?.id ?: 0, ConstraintSet.START, mLineMargin)
            setMargin(mVLine?.id ?: 0, ConstraintSet.END, mLineMargin)
            // Tips are pinned below the divider and to the parent bottom, so when visible they
            // extend the row beyond mainHeight.
            connect(mTvTips.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            connect(mTvTips.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            connect(mTvTips.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            connect(mTvTips.id, ConstraintSet.TOP, mVLine.id, ConstraintSet.BOTTOM)
            applyTo(this@InfoItemLayout)
        }
        // Attributes go through the setters, so each one also updates its child view; il_editable
        // drives isFroze, not isEditable.
        if (attrs != null) {
            val typedArray =  context.obtainStyledAttributes(
                attrs,
                BaseR.styleable.InfoItemLayout
            )
            isRequired = typedArray.getBoolean(BaseR.styleable.InfoItemLayout_il_required, false)
            isFroze = typedArray.getBoolean(BaseR.styleable.InfoItemLayout_il_editable, false)
            isLast = typedArray.getBoolean(BaseR.styleable.InfoItemLayout_il_last, false)
            title = typedArray.getString(BaseR.styleable.InfoItemLayout_il_title)
            value = typedArray.getString(BaseR.styleable.InfoItemLayout_il_value)
            tips = typedArray.getString(BaseR.styleable.InfoItemLayout_il_tips)
            mCustomIcon = typedArray.getResourceId(BaseR.styleable.InfoItemLayout_il_custom_icon, 0)
            typedArray.recycle()
        }

        // mCustomIcon is null here only when no attrs were given.
        mCustomIcon?.let {
            mIvCustomIcon.setImageResource(it)
        }

        // === 核心：同步默认背景样式 ===
        setBackgroundResource(R.drawable.bg_white_gray_selector)
        // 设置最小高度
        minimumHeight = mainHeight
    }

    /**
     * Returning true while frozen sends the whole gesture to this layout's onTouchEvent instead of
     * to the value field or icon.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return if (isFroze) true else super.onInterceptTouchEvent(ev)
    }

    /**
     * Child bounds are in this layout's coordinates, the same space as the event's x and y, so
     * they can be compared directly.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event?.let {
            val x = it.x
            val y = it.y
            // 检测是否点击在 mTvTips 范围内
            if (x > mTvTips.left && x < mTvTips.right &&
                y > mTvTips.top && y < mTvTips.bottom
            ) {
                // Not consuming ACTION_DOWN inside the tips means the rest of that gesture is not
                // delivered here, so tapping the tips does not press the row.
                return false
            }
            // 检测是否点击在 mIvCustomIcon 范围内
            if (x > mIvCustomIcon.left  && x < mIvCustomIcon.right &&
                y > mIvCustomIcon.top   && y < mIvCustomIcon.bottom
            ) {
                // 统一触发点击回调
                mIvCustomIcon.performClick()
                // performClick fires on the first event that lands in the icon, which is
                // ACTION_DOWN, and returning false keeps the rest of the gesture from this layout.
                return false
            }
        }
        // 事件未命中，执行默认处理
        return super.onTouchEvent(event)
    }

    /**
     * Restores the background drawable and divider color set in init; showWarning calls this after
     * its flash.
     */
    fun resetBackground() {
        // 重置背景
        setBackgroundResource(R.drawable.bg_white_gray_selector)
        mVLine.setBackgroundColor(Color.parseColor("#eeeeee"))
    }
    fun setTextStyle(){
        // An empty array removes all input filters, including one set by setCashierStyle or
        // setNumberStyle; inputType is not changed.
        mEdtValue.filters = arrayOf()
    }
    fun setCashierStyle(){
        // Replaces any existing filters with a single CashierInputFilter.
        mEdtValue.filters = arrayOf(CashierInputFilter())
    }
    fun setNumberStyle(){
        // DigitsKeyListener is used as an InputFilter here: it drops typed or pasted characters
        // not in its digit string, independent of mInputType.
        mEdtValue.filters = arrayOf(DigitsKeyListener.getInstance("01234567890"))
    }

    fun setOnIconClickListener(listener: OnClickListener) {
        mIvCustomIcon.setOnClickListener(listener)
    }
    /**
     * Colors the row and divider, then posts resetBackground 500 ms later; each call posts its own
     * reset, so rapid calls all end on the default background.
     */
    fun showWarning() {
        // 直接修改背景颜色
        setBackgroundColor(warningColor)
        mVLine.setBackgroundColor(warningColor)

        postDelayed({
            resetBackground() // 重置背景
        }, 500) // 闪烁持续时间 500ms
    }

    /**
     * False uses GONE, so the hidden row takes no space in its parent.
     */
    fun show(show: Boolean) {
        visibility = when(show){
            true -> View.VISIBLE
            false -> View.GONE
        }
    }
}
