/*
 * Shows a popup with one tappable picture and a close icon; tapping either one closes it, and
 * tapping the picture first notifies onClickOkListener. The picture is loaded whenever
 * recommendItemExt is assigned, so that assignment needs initView to have bound the image view.
 */
package com.norvidor.zheb.activity.dialog

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.norvidor.base_ui.R
import com.norvidor.base_ui.base.old.autosize.BaseAutoSizeDialog
import com.norvidor.base_utils.utils.ImageLoader
import com.norvidor.protocal.model.JsRecommendItemExt

class TurntableDialog(context: Context) : BaseAutoSizeDialog(
    context, R.style.hkwbasedialog), View.OnClickListener {

    private lateinit var mIvClose: AppCompatImageView
    private lateinit var mIvCalendar : AppCompatImageView
    var onClickOkListener: OnClickOkListener? = null

    override fun onClick(v: View?) {
        when (v) {
            mIvCalendar -> {
                onClickOkListener?.onClickPic()
            }
        }
        // Runs for every view that uses this listener, so the close icon needs no branch of its
        // own.
        dismiss()
    }

    override fun getLayoutId(): Int = com.norvidor.zheb.R.layout.dialog_turntable

    override fun initView() {
        mIvCalendar = findViewById(com.norvidor.zheb.R.id.iv_calendar)
        mIvClose = findViewById(com.norvidor.zheb.R.id.iv_close)

        mIvCalendar.setOnClickListener(this)
        mIvClose.setOnClickListener(this)

        setCanceledOnTouchOutside(false)
    }

    var recommendItemExt : JsRecommendItemExt? = null
        set(value) {
            field = value
            // GIF sources go through the animated loader and all others use the plain Glide load,
            // both through the base dialog's mRequestManager. Assigning null only clears the field
            // and leaves the current image on screen.
            value?.let {
                if (it.imgIsGif()) {
                    ImageLoader.loadGif(
                        mRequestManager,
                        mIvCalendar, it.imgSrc
                    )
                } else {
                    ImageLoader.loadImageGlide(mRequestManager, mIvCalendar, it.imgSrc)
                }
            }
        }

    override fun initData() {
    }


    interface OnClickOkListener {
        fun onClickPic()
    }

}
