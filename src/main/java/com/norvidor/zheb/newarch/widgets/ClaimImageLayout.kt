/*
 * Builds, in code, a card with a header (title, optional sample button, divider, intro text) above
 * a fixed-height band that holds two image slots, each with a caption and a status overlay. The
 * init block creates every child, gives it an id and adds it, then clones a ConstraintSet from the
 * children and wires the layout before it reads XML attributes through the property setters. The
 * properties forward their values straight to the child views, and the load, reset and show
 * methods act on the slots and overlays afterwards. Clicks on the slots, the sample button and the
 * overlays all reach onClick, which turns the tapped view into a companion code and passes it to
 * onViewClick.
 */
package com.norvidor.zheb.newarch.widgets

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.bumptech.glide.RequestManager
import com.norvidor.base_ui.R
import com.norvidor.base_ui.widgets.ImageViewWithDelLayout
import com.norvidor.base_ui.widgets.dp
import com.norvidor.base_ui.widgets.dsl.gravity_left

/**
 * The initial values in the property declarations are stored without running the setters, so the
 * children keep their own defaults until a setter runs, either from XML attributes in init or from
 * a caller.
 */
class ClaimImageLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), View.OnClickListener {
    /**
     * Tint that showWarning puts on the header and image band in place of their white background
     * for 500 ms.
     */
    private val warningColor = Color.parseColor("#11000000")
    private val mTvTitle: AppCompatTextView
    private val mBtnSample: AppCompatButton
    private val mLine: View
    private val mTvIntro: AppCompatTextView
    private val mBg: View
    /**
     * The two image slots: the shared settings (delete icon, its size, picture width and height)
     * go to both, while pictures, loading and resetting target one slot.
     */
    private val mIdlFirst: ImageViewWithDelLayout
    private val mIdlSecond: ImageViewWithDelLayout
    private val mTvFirstTitle: AppCompatTextView
    private val mTvSecondTitle: AppCompatTextView
    /**
     * Overlays sized only by constraints to cover the lower part of their slot; clicks on them
     * report the UPLOAD_ERROR codes.
     */
    private val mVFirstBg: View
    private val mVSecondBg: View
    private val mTvFirstStatus: AppCompatTextView
    private val mTvSecondStatus: AppCompatTextView

    /**
     * A null value is passed through unchanged, which clears the text view.
     */
    var title: String? = ""
        set(value) {
            mTvTitle.text = value
            field = value
        }
    var intro: String? = ""
        set(value) {
            mTvIntro.text = value
            field = value
        }
    /**
     * A null or empty value hides the button with GONE, so it also gives up its space; any other
     * text shows it. When the view is built with no attrs the setter never runs, so the button
     * stays visible and blank until assigned.
     */
    var mSampleText: String? = ""
        set(value) {
            if (value == null || value.isEmpty()) {
                mBtnSample.visibility = View.GONE
            } else {
                mBtnSample.visibility = View.VISIBLE
            }
            mBtnSample.text = value
            field = value
        }

    // Java sees the getter as setFirstTitle() and the setter as getFirstTitle(String)
    var firstTitle: String? = ""
        @JvmName("setFirstTitle")
        get
        @JvmName("getFirstTitle")
        set(value) {
            mTvFirstTitle.text = value
            field = value
        }
    var secondTitle: String? = ""
        set(value) {
            mTvSecondTitle.text = value
            field = value
        }
    /**
     * The same icon goes to both slots; null is forwarded as is.
     */
    var deletePic: Drawable? = null
        set(value) {
            mIdlFirst.setDel(value)
            mIdlSecond.setDel(value)
            field = value
        }
    var delSize: Int = 20
        set(value) {
            mIdlFirst.setDelSize(value)
            mIdlSecond.setDelSize(value)
            field = value
        }

    /**
     * In init these receive pixel sizes from getDimensionPixelSize, which yields 0 when the
     * attribute is absent, so a missing cil_image_width sets both slots to width 0 rather than
     * keeping 20.
     */
    var picWitdh: Int = 20
        set(value) {
            mIdlFirst.setPicWidth(value)
            mIdlSecond.setPicWidth(value)
            field = value
        }
    var picHeight: Int = 20
        set(value) {
            mIdlFirst.setPicHeight(value)
            mIdlSecond.setPicHeight(value)
            field = value
        }
    /**
     * Only the first slot receives this drawable.
     */
    var firstPic: Drawable? = null
        set(value) {
            mIdlFirst.setPic(value)
            field = value
        }
    var secondPic: Drawable? = null
        set(value) {
            mIdlSecond.setPic(value)
            field = value
        }

    /**
     * Read from cil_hide_second once in init and passed to hideSecond; hideSecond does not write
     * it back, so after a direct call it can differ from what is on screen.
     */
    var mHideSecond = false

    /**
     * Toggles the whole second slot: image, caption, status text and overlay. A later
     * showSecondStatus(true) makes the status text and overlay visible again even while the rest
     * of the slot is hidden.
     */
    fun hideSecond(hide: Boolean){
        if (hide) {
            mIdlSecond.visibility = View.GONE
            mTvSecondTitle.visibility = View.GONE

            mTvSecondStatus.visibility = View.GONE
            mVSecondBg.visibility = View.GONE
        } else {
            mIdlSecond.visibility = View.VISIBLE
            mTvSecondTitle.visibility = View.VISIBLE

            mTvSecondStatus.visibility = View.VISIBLE
            mVSecondBg.visibility = View.VISIBLE
        }
    }

    /**
     * The first slot has both a center-crop and a center-inside loader; the second slot has only
     * center-crop.
     */
    fun loadFirstImage(requestManager: RequestManager, url: String?) {
        mIdlFirst.loadImageCenterCrop(requestManager,url)
    }
    fun loadFirstImageCenterInside(requestManager: RequestManager, url: String?) {
        mIdlFirst.loadImageCenterInside(requestManager,url)
    }

    fun loadSecondImage(requestManager: RequestManager, url: String?) {
        mIdlSecond.loadImageCenterCrop(requestManager,url)
    }
    /**
     * Receives one of the companion codes; while it is null, clicks are ignored.
     */
    var onViewClick: ((click:Int)->Unit)?=null

    /**
     * Matches by reference against the five views registered in init; any other view falls through
     * with no callback. The overlays are added after the images, so they draw above them and take
     * touches in their area, and a tap there reports an UPLOAD_ERROR code rather than the image
     * code.
     */
    override fun onClick(v: View?) {
        if (v == mIdlFirst) {
            onViewClick?.invoke(IMAGE_FIRST)
        } else if (v == mIdlSecond) {
            onViewClick?.invoke(IMAGE_SECOND)
        } else if (v == mBtnSample) {
            onViewClick?.invoke(SEE_SAMPLE)
        } else if (v == mVFirstBg) {
            onViewClick?.invoke(UPLOAD_ERROR_FIRST)
        } else if (v == mVSecondBg) {
            onViewClick?.invoke(UPLOAD_ERROR_SECOND)
        }
    }

    fun resetFirstImage() {
        mIdlFirst.resetPic()
    }

    fun resetSecondImage() {
        mIdlSecond.resetPic()
    }
    /**
     * Non-null, unlike the titles; the text stays in the view while showFirstStatus(false) hides
     * it, so it appears again on the next show.
     */
    var mFirstStatus: String = ""
        set(value) {
            mTvFirstStatus.text = value
            field = value
        }
    var mSecondStatus: String = ""
        set(value) {
            mTvSecondStatus.text = value
            field = value
        }
    /**
     * Also run by showWarning's delayed task; calling it directly ends the tint early, but the
     * pending task still runs later.
     */
    fun resetBackground() {
        mBg.setBackgroundColor(Color.WHITE)
        mTvTitle.setBackgroundColor(Color.WHITE)
        mTvIntro.setBackgroundColor(Color.WHITE)
    }

    /**
     * postDelayed runs the reset on the UI thread after 500 ms, and each call queues its own
     * reset. Calls at 0 ms and 300 ms turn the band white at 500 ms and reset it again at 800 ms.
     */
    fun showWarning() {
        mBg.setBackgroundColor(warningColor)
        mTvTitle.setBackgroundColor(warningColor)
        mTvIntro.setBackgroundColor(warningColor)
        postDelayed({
            resetBackground()
        }, 500)
    }

    /**
     * Each child must exist, have an id and be added before clone(this), because
     * ConstraintSet.clone throws if any child has no id. Attributes are read only after applyTo,
     * so the setters write into views that are already constrained.
     */
    init {
        mTvTitle = AppCompatTextView(getContext())
        mTvTitle.id = R.id.cil_id_title
        mTvTitle.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
        )
        // Each setPadding call changes one side and copies the other three from the current
        // values, so these three calls give 12dp left and 10dp top and bottom, with the default
        // right padding kept.
        mTvTitle.setPadding(12.dp,mTvTitle.paddingTop,mTvTitle.paddingRight,mTvTitle.paddingBottom)
        mTvTitle.setPadding(mTvTitle.paddingLeft,10.dp,mTvTitle.paddingRight,mTvTitle.paddingBottom)
        mTvTitle.setPadding(mTvTitle.paddingLeft,mTvTitle.paddingTop,mTvTitle.paddingRight,10.dp)
        mTvTitle.textSize = 13F
        mTvTitle.setTextColor(Color.BLACK)
        mTvTitle.setBackgroundColor(Color.WHITE)
        addView(mTvTitle)

        mBtnSample = AppCompatButton(getContext())
        mBtnSample.id = R.id.cil_id_sample
        mBtnSample.layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
        )
        // Net effect: 12dp right and 10dp top and bottom, with the default left padding kept.
        mBtnSample.setPadding(mBtnSample.paddingLeft,mBtnSample.paddingTop,12.dp,mBtnSample.paddingBottom)
        mBtnSample.setPadding(mBtnSample.paddingLeft,10.dp,mBtnSample.paddingRight,mBtnSample.paddingBottom)
        mBtnSample.setPadding(mBtnSample.paddingLeft,mBtnSample.paddingTop,mBtnSample.paddingRight,10.dp)
        mBtnSample.textSize = 13F
        mBtnSample.setTextColor(ContextCompat.getColor(context, R.color.new_main_blue))
        addView(mBtnSample)

        mLine = View(getContext())
        mLine.id = R.id.cil_line
        // The height is a raw 1, one pixel, not converted with dp.
        mLine.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT, 1
        )
        mLine.setBackgroundColor(ContextCompat.getColor(context, R.color.new_all_line))
        addView(mLine)

        mTvIntro = AppCompatTextView(getContext())
        mTvIntro.id = R.id.cil_id_intro
        mTvIntro.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
        )
        // Four one-side updates, the last one after gravity and background, leave 12dp left and
        // right and 10dp top and bottom.
        mTvIntro.setPadding(12.dp,mTvIntro.paddingTop,mTvIntro.paddingRight,mTvIntro.paddingBottom)
        mTvIntro.setPadding(mTvIntro.paddingLeft,mTvIntro.paddingTop,12.dp,mTvIntro.paddingBottom)
        mTvIntro.setPadding(mTvIntro.paddingLeft,10.dp,mTvIntro.paddingRight,mTvIntro.paddingBottom)
        mTvIntro.gravity = gravity_left
        mTvIntro.setBackgroundColor(Color.WHITE)
        mTvIntro.setPadding(mTvIntro.paddingLeft,mTvIntro.paddingTop,mTvIntro.paddingRight,10.dp)
        mTvIntro.textSize = 14F

        addView(mTvIntro)

        mBg = View(getContext())
        mBg.id = R.id.cil_bg_image
        mBg.setBackgroundColor(Color.WHITE)
        // The band is fixed at 160dp, and both slots with their captions must fit inside it
        // because their vertical chains are bounded by its top and bottom.
        mBg.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, 160.dp)
        addView(mBg)

        mIdlFirst = ImageViewWithDelLayout(getContext())
        mIdlFirst.id = R.id.cil_id_front
        mIdlFirst.layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
        )
        addView(mIdlFirst)

        mIdlSecond = ImageViewWithDelLayout(getContext())
        mIdlSecond.id = R.id.cil_id_back
        mIdlSecond.layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
        )
        addView(mIdlSecond)

        mTvFirstTitle = AppCompatTextView(getContext())
        mTvFirstTitle.id = R.id.cil_title_one
        mTvFirstTitle.layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
        )
        mTvFirstTitle.textSize = 15F
        addView(mTvFirstTitle)


        mTvSecondTitle = AppCompatTextView(getContext())
        mTvSecondTitle.id = R.id.cil_title_two
        mTvSecondTitle.layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
        )
        mTvSecondTitle.textSize = 15F
        addView(mTvSecondTitle)

        mVFirstBg = View(getContext())
        mVFirstBg.id = R.id.cil_first_bg_status
        // Zero width and height mean match constraints, so the size comes entirely from the four
        // connections made below.
        mVFirstBg.layoutParams = LayoutParams(0, 0)
        mVFirstBg.setBackgroundColor(
            ContextCompat.getColor(
                context, R.color.backcolor_trans_gray
            )
        )
        addView(mVFirstBg)

        mVSecondBg = View(getContext())
        mVSecondBg.id = R.id.cil_second_bg_status
        mVSecondBg.layoutParams = LayoutParams(0, 0)
        mVSecondBg.setBackgroundColor(
            ContextCompat.getColor(
                context, R.color.backcolor_trans_gray
            )
        )
        addView(mVSecondBg)

        mTvFirstStatus = AppCompatTextView(getContext())
        mTvFirstStatus.id = R.id.cil_first_photo_status
        mTvFirstStatus.layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
        )
        mTvFirstStatus.textSize = 12F
        mTvFirstStatus.setTextColor(Color.WHITE)
        addView(mTvFirstStatus)

        mTvSecondStatus = AppCompatTextView(getContext())
        mTvSecondStatus.id = R.id.cil_second_photo_status
        mTvSecondStatus.layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
        )
        mTvSecondStatus.textSize = 12F
        mTvSecondStatus.setTextColor(Color.WHITE)
        addView(mTvSecondStatus)


        // clone copies the current layout params of every child, which carries the sizes set above
        // into the set before the connections are added.
        val constraintSet = ConstraintSet()
        constraintSet.clone(this)

        constraintSet.apply {
            // The title is pinned only at the top because its width is MATCH_PARENT. The button is
            // centered vertically on the title row and pinned to the parent end, so it overlaps
            // the right side of the title instead of pushing it.
            connect(
                mTvTitle.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP
            )
            connect(mBtnSample.id, ConstraintSet.TOP, mTvTitle.id, ConstraintSet.TOP)
            connect(mBtnSample.id, ConstraintSet.BOTTOM, mTvTitle.id, ConstraintSet.BOTTOM)
            connect(mBtnSample.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            connect(mLine.id, ConstraintSet.TOP, mTvTitle.id, ConstraintSet.BOTTOM)
            connect(mTvIntro.id, ConstraintSet.TOP, mLine.id, ConstraintSet.BOTTOM)

            connect(
                mBg.id, ConstraintSet.TOP, mTvIntro.id, ConstraintSet.BOTTOM
            )


            // The two slots link to each other's edges, forming a horizontal chain between mBg's
            // start and end, so with the default spread style the free width is shared around the
            // two slots.
            connect(
                mIdlFirst.id, ConstraintSet.START, mBg.id, ConstraintSet.START
            )
            connect(
                mIdlFirst.id, ConstraintSet.TOP, mBg.id, ConstraintSet.TOP
            )
            connect(
                mIdlFirst.id, ConstraintSet.END, mIdlSecond.id, ConstraintSet.START
            )
            // Image top to mBg top, image bottom to caption top and caption bottom to mBg bottom
            // form a vertical chain inside the 160dp band.
            connect(
                mIdlFirst.id, ConstraintSet.BOTTOM, mTvFirstTitle.id, ConstraintSet.TOP
            )

            // The status text sits on the image's bottom edge, centered between the image's sides.
            connect(
                mTvFirstStatus.id, ConstraintSet.BOTTOM, mIdlFirst.id, ConstraintSet.BOTTOM
            )
            connect(
                mTvFirstStatus.id, ConstraintSet.START, mIdlFirst.id, ConstraintSet.START
            )
            connect(
                mTvFirstStatus.id, ConstraintSet.END, mIdlFirst.id, ConstraintSet.END
            )

            // The overlay spans from the status text's top down to the image bottom and across the
            // image width, so it grows with the height of the status text.
            connect(
                mVFirstBg.id, ConstraintSet.TOP, mTvFirstStatus.id, ConstraintSet.TOP
            )
            connect(
                mVFirstBg.id, ConstraintSet.BOTTOM, mIdlFirst.id, ConstraintSet.BOTTOM
            )
            connect(
                mVFirstBg.id, ConstraintSet.START, mIdlFirst.id, ConstraintSet.START
            )
            connect(
                mVFirstBg.id, ConstraintSet.END, mIdlFirst.id, ConstraintSet.END
            )

            connect(
                mIdlSecond.id, ConstraintSet.TOP, mBg.id, ConstraintSet.TOP
            )
            connect(
                mIdlSecond.id, ConstraintSet.END, mBg.id, ConstraintSet.END
            )
            connect(
                mIdlSecond.id, ConstraintSet.START, mIdlFirst.id, ConstraintSet.END
            )
            connect(
                mIdlSecond.id, ConstraintSet.BOTTOM, mTvSecondTitle.id, ConstraintSet.TOP
            )
            connect(
                mTvSecondStatus.id, ConstraintSet.BOTTOM, mIdlSecond.id, ConstraintSet.BOTTOM
            )
            connect(
                mTvSecondStatus.id, ConstraintSet.START, mIdlSecond.id, ConstraintSet.START
            )
            connect(
                mTvSecondStatus.id, ConstraintSet.END, mIdlSecond.id, ConstraintSet.END
            )

            connect(                mVSecondBg.id, ConstraintSet.TOP, mTvSecondStatus.id, ConstraintSet.TOP            )
            connect(                mVSecondBg.id, ConstraintSet.BOTTOM, mIdlSecond.id, ConstraintSet.BOTTOM            )
            connect(                mVSecondBg.id, ConstraintSet.START, mIdlSecond.id, ConstraintSet.START            )
            connect(                mVSecondBg.id, ConstraintSet.END, mIdlSecond.id, ConstraintSet.END            )

            connect(                mTvFirstTitle.id, ConstraintSet.START, mIdlFirst.id, ConstraintSet.START            )
            connect(                mTvFirstTitle.id, ConstraintSet.TOP, mIdlFirst.id, ConstraintSet.BOTTOM            )
            connect(                mTvFirstTitle.id, ConstraintSet.END, mIdlFirst.id, ConstraintSet.END            )
            connect(                mTvFirstTitle.id, ConstraintSet.BOTTOM, mBg.id, ConstraintSet.BOTTOM            )

            connect(                mTvSecondTitle.id, ConstraintSet.START, mIdlSecond.id, ConstraintSet.START            )
            connect(                mTvSecondTitle.id, ConstraintSet.TOP, mIdlSecond.id, ConstraintSet.BOTTOM            )
            connect(                mTvSecondTitle.id, ConstraintSet.END, mIdlSecond.id, ConstraintSet.END            )
            connect(                mTvSecondTitle.id, ConstraintSet.BOTTOM, mBg.id, ConstraintSet.BOTTOM            )

        }.applyTo(this)
        // For a view created in code with no attrs this block is skipped, so no property setter
        // runs here.
        if (null != attrs) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ClaimImageLayout)
            typedArray.apply {
                title = getString(R.styleable.ClaimImageLayout_cil_title)
                intro = getString(R.styleable.ClaimImageLayout_cil_tips)
                mSampleText = getString(R.styleable.ClaimImageLayout_cil_sample_text)
                firstTitle = getString(R.styleable.ClaimImageLayout_cil_first_title)
                secondTitle = getString(R.styleable.ClaimImageLayout_cil_second_title)
                firstPic = getDrawable(R.styleable.ClaimImageLayout_cil_first_pic)
                secondPic = getDrawable(R.styleable.ClaimImageLayout_cil_second_pic)
                deletePic = getDrawable(R.styleable.ClaimImageLayout_cil_delete)
                delSize =
                    getDimensionPixelSize(R.styleable.ClaimImageLayout_cil_delete_size, 0)
                picWitdh = getDimensionPixelSize(R.styleable.ClaimImageLayout_cil_image_width, 0)
                picHeight =
                    getDimensionPixelSize(R.styleable.ClaimImageLayout_cil_image_height, 0)
                // Only the field is set here; the visibility change waits for the hideSecond call
                // below.
                mHideSecond = getBoolean(R.styleable.ClaimImageLayout_cil_hide_second, false)
                // recycle must follow the last read from the TypedArray.
                recycle()
            }
        }
        // These two calls reapply the current values. With attrs they repeat what the setters
        // already did; without attrs they push the declared 20 only as the first slot's width and
        // the second slot's height.
        mIdlFirst.setPicWidth(picWitdh)
        mIdlSecond.setPicHeight(picHeight)
        // The identity card images are the defaults of a slot whose cil_first_pic or
        // cil_second_pic is not given.
        if (firstPic == null) mIdlFirst.setPic(com.norvidor.zheb.R.drawable.ic_front_identity_card)
        if (secondPic == null) mIdlSecond.setPic(com.norvidor.zheb.R.drawable.ic_back_identity_card)

        // Hides the second slot only when cil_hide_second was true; otherwise it sets all four
        // views to VISIBLE explicitly.
        hideSecond(mHideSecond)

        // With this view as listener for all five children, every click is routed through onClick.
        mIdlFirst.setOnClickListener(this)
        mIdlSecond.setOnClickListener(this)
        mBtnSample.setOnClickListener(this)

        mVFirstBg.setOnClickListener(this)
        mVSecondBg.setOnClickListener(this)
    }

    /**
     * Shows or removes the first slot's overlay and status text together; both are visible after
     * init.
     */
    fun showFirstStatus(show: Boolean) {
        if (show){
            mVFirstBg.visibility = View.VISIBLE
            mTvFirstStatus.visibility = View.VISIBLE
        }else{
            mVFirstBg.visibility = View.GONE
            mTvFirstStatus.visibility = View.GONE
        }
    }
    fun showSecondStatus(show: Boolean) {
        if (show){
            mVSecondBg.visibility = View.VISIBLE
            mTvSecondStatus.visibility = View.VISIBLE
        }else{
            mVSecondBg.visibility = View.GONE
            mTvSecondStatus.visibility = View.GONE
        }
    }

    /**
     * Codes passed to onViewClick; onClick chooses one by the child that was tapped.
     */
    companion object {
        const val IMAGE_FIRST: Int = 1
        const val IMAGE_SECOND: Int = 2
        const val SEE_SAMPLE: Int = 3
        const val UPLOAD_ERROR_FIRST: Int = 4
        const val UPLOAD_ERROR_SECOND: Int = 5
    }
}
