/*
 * A ConstraintLayout row built in code: a fixed-width title on the start side and a value text
 * that fills the rest, with kv_title and kv_value writing straight into those two views. The init
 * block first creates both views, then reads the optional XML attributes, then wires constraints
 * with a ConstraintSet and finally applies the theme's selectable background. Attributes are read
 * only after the views exist because the property setters touch the views directly.
 */
package com.norvidor.zheb.newarch.widgets

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.MarginLayoutParamsCompat
import com.norvidor.base_ui.R
import com.norvidor.base_ui.widgets.dp
import com.norvidor.base_ui.widgets.dsl.gravity_left

class KeyValueItemLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    private val mTvName: AppCompatTextView
    var mTvValue: AppCompatTextView
    var kv_title: String? = ""
        set(value) {
            field = value
            mTvName.text = kv_title
        }
    var kv_value: String? = ""
        set(value) {
            field = value
            mTvValue.text = kv_value
        }
    init {
        mTvName = AppCompatTextView(context).apply {
            this.id = R.id.il_item_title
            // Width is a raw 300 pixels, not dp, so the title column's physical size changes with
            // screen density.
            this.layoutParams = LayoutParams(300, LayoutParams.WRAP_CONTENT)
            (layoutParams as? ViewGroup.MarginLayoutParams)?.let { MarginLayoutParamsCompat.setMarginStart(it, 12.dp()) }
            this.textSize = 15f
            this.gravity = gravity_left
            this.setTextColor(Color.parseColor("#000000"))
            addView(this)
        }
        mTvValue = AppCompatTextView(context).apply {
            this.id = R.id.il_value
            // Width 0 means match constraints: once start and end are connected below, the value
            // spans from the title's end to the parent's end.
            this.layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT)
            this.textSize = 15f
            (layoutParams as? ViewGroup.MarginLayoutParams)?.let { MarginLayoutParamsCompat.setMarginStart(it, 10.dp()) }
            // Long values are cut after three lines and end with an ellipsis instead of growing
            // the row further.
            this.maxLines = 3
            this.ellipsize = TextUtils.TruncateAt.END
            (layoutParams as? ViewGroup.MarginLayoutParams)?.let { MarginLayoutParamsCompat.setMarginEnd(it, 12.dp()) }
            this.gravity = gravity_left
            this.setTextColor(ContextCompat.getColor(context, R.color.gray_797878))
            this.maxEms = 20
            addView(this)
        }
        attrs?.let {
            val a = context.obtainStyledAttributes(it, R.styleable.KeyValueItemLayout)
            // Attributes are only read when the view is inflated from XML; a row created in code
            // keeps empty strings until the properties are assigned.
            kv_title = a.getString(R.styleable.KeyValueItemLayout_kv_title) ?: "标题"
            kv_value = a.getString(R.styleable.KeyValueItemLayout_kv_value) ?: "值"
            a.recycle()
        }
        ConstraintSet().run {
            // Cloning copies the children's current layout params, including their margins, so the
            // added connections keep the sizes set above.
            clone(this@KeyValueItemLayout)

            // 设置mTvName的约束
            connect(mTvName.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            connect(mTvName.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            connect(mTvName.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)

            // 设置mTvValue的约束
            connect(mTvValue.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            connect(mTvValue.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            connect(mTvValue.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)

            // 将mTvValue的左边约束到mTvName的右边
            connect(mTvValue.id, ConstraintSet.START, mTvName.id, ConstraintSet.END)
            // A bias of 0 keeps the value against the title's end if it is ever narrower than the
            // gap between its anchors.
            setHorizontalBias(mTvValue.id, 0.0f)

            applyTo(this@KeyValueItemLayout)
        }
        val outValue = TypedValue()
        // resolveAttribute with resolveRefs true gives the drawable resource id behind the theme
        // attribute, so the row shows the theme's press feedback.
        context.theme.resolveAttribute(
            android.R.attr.selectableItemBackground,
            outValue,
            true
        )
        setBackgroundResource(outValue.resourceId)
    }


}
