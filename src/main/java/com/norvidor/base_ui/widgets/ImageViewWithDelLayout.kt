/*
 * A layout that centers a placeholder image and pins a delete button to its top-right corner.
 * Sizes and drawables come from XML attributes or from setters called later. The button starts
 * hidden and becomes visible once a caller loads an image through Glide or takes the image view,
 * so its visibility doubles as the loaded flag that isLoaded reads. Clicking the button restores
 * the placeholder, hides the button and then tells the registered callback.
 */
package com.norvidor.base_ui.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.RequestManager
import com.norvidor.base_ui.R
import com.norvidor.base_ui.widgets.dsl.loadRadiusImageCenterCrop
import com.norvidor.base_ui.widgets.dsl.loadRadiusImageCenterInside

class ImageViewWithDelLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RelativeLayout(context, attrs) {

    /**
     * Called only after the placeholder has been restored. The argument this class passes is the
     * layout itself, not the button.
     */
    interface DelCallback {
        fun onDelClick(v: View?)
    }

    private var mDelCallback: DelCallback? = null

    private val mIvPicture = AppCompatImageView(context)
    private val mBtnDel = AppCompatButton(context)

    /**
     * This is the placeholder drawable: it is shown at start and put back by resetPic, so
     * replacing it also changes what a reset restores.
     */
    private var mPic: Drawable? = null
    private var mDel: Drawable? = null
    private var mPicWidth: Int = 0
    private var mPicHeight: Int = 0
    private var mDelSize: Int = 0

    init {
        // Without attributes, all three sizes stay 0, because the fallback of 10 below applies
        // only when attributes are present.
        attrs?.also {
            context.obtainStyledAttributes(it, R.styleable.ImageViewWithDelLayout).apply {
                mPic = getDrawable(R.styleable.ImageViewWithDelLayout_idl_image_src)
                mDel = getDrawable(R.styleable.ImageViewWithDelLayout_idl_del_src)
                mPicWidth = getDimensionPixelSize(R.styleable.ImageViewWithDelLayout_idl_image_width, 0)
                mPicHeight = getDimensionPixelSize(R.styleable.ImageViewWithDelLayout_idl_image_height, 0)
                // The fallback of 10 is in pixels, not dp.
                mDelSize = getDimensionPixelSize(R.styleable.ImageViewWithDelLayout_idl_del_size, 10)
                recycle()
            }
        }

        val params = RelativeLayout.LayoutParams(mPicWidth, mPicHeight)
        params.addRule(RelativeLayout.CENTER_IN_PARENT)

        mIvPicture.setImageDrawable(mPic)
        mIvPicture.scaleType = ImageView.ScaleType.CENTER_INSIDE

        // The button's ALIGN_RIGHT rule refers to this id, which keeps the button's right edge
        // tied to the image's right edge.
        mIvPicture.id = R.id.idl_pic
        addView(mIvPicture, params)

        val delParams = RelativeLayout.LayoutParams(mDelSize, mDelSize)
        delParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.idl_pic)
        // These margins are raw pixels: the button sits 10 px in from the image's right edge and
        // 10 px down from the layout's top.
        delParams.topMargin = 10
        delParams.rightMargin = 10

        mBtnDel.background = mDel
        addView(mBtnDel, delParams)

        mBtnDel.visibility = View.GONE

        // The reset runs before the callback, so the callback sees the placeholder and a hidden
        // button. Inside this lambda, this is the layout, not the button.
        mBtnDel.setOnClickListener {
            resetPic()
            mDelCallback?.onDelClick(this)
        }
    }


    /**
     * Showing the button marks the widget as loaded, whether or not the caller then puts anything
     * into the returned view.
     */
    fun getImageView(): AppCompatImageView {
        mBtnDel.visibility = View.VISIBLE
        mIvPicture.background = null
        return mIvPicture
    }

    /**
     * Returns true after any load call or getImageView, until resetPic or a delete click hides the
     * button again.
     */
    fun isLoaded(): Boolean {
        return mBtnDel.visibility == View.VISIBLE
    }


    /**
     * With a null url, the button still shows and the background clears, but the current drawable
     * stays.
     */
    fun loadImageCenterCrop(requestManager: RequestManager, url: String?) {
        mBtnDel.visibility = View.VISIBLE
        mIvPicture.background = null
        if (url != null) {
            mIvPicture.loadRadiusImageCenterCrop(
                requestManager,
                url,
                10,
                R.drawable.report_default_big
            )
        }
    }

    /**
     * Differs from loadImageCenterCrop only in the scaling helper and the fallback drawable it
     * passes.
     */
    fun loadImageCenterInside(requestManager: RequestManager, url: String?) {
        mBtnDel.visibility = View.VISIBLE
        mIvPicture.background = null
        if (url != null) {
            mIvPicture.loadRadiusImageCenterInside(
                requestManager,
                url,
                10,
                com.norvidor.base_utils.R.drawable.common_error
            )
        }
    }

    /**
     * Rebuilds the state that init set up, but does not notify the callback.
     */
    fun resetPic() {
        mIvPicture.scaleType = ImageView.ScaleType.CENTER_INSIDE
        mIvPicture.setImageDrawable(mPic)
        mBtnDel.visibility = View.GONE
    }

    fun setDel(del: Drawable?) {
        mDel = del
        mBtnDel.background = mDel
    }

    fun setDelCallback(delCallback: DelCallback?) {
        mDelCallback = delCallback
    }

    /**
     * The size is in pixels. Reassigning the params, which init created by adding the button,
     * makes the view request a new layout; editing their fields alone would not.
     */
    fun setDelSize(delSize: Int) {
        mDelSize = delSize

        val delParams = mBtnDel.layoutParams
        delParams.height = mDelSize
        delParams.width = mDelSize
        mBtnDel.layoutParams = delParams
    }

    fun setPic(pic: Drawable?) {
        mPic = pic
        mIvPicture.setImageDrawable(mPic)
    }

    fun setPicHeight(picHeight: Int) {
        mPicHeight = picHeight
        val picParams = mIvPicture.layoutParams
        picParams.height = mPicHeight
        mIvPicture.layoutParams = picParams
    }

    fun setPicWidth(picWidth: Int) {
        mPicWidth = picWidth
        val picParams = mIvPicture.layoutParams
        picParams.width = mPicWidth
        mIvPicture.layoutParams = picParams
    }

    /**
     * The resource is resolved against this view's context, and the result becomes the new
     * placeholder for resets.
     */
    fun setPic(@DrawableRes pic: Int) {
        mPic = ContextCompat.getDrawable(context, pic)
        mIvPicture.setImageDrawable(mPic)
    }
}
