/*
 * Builds a confirm/cancel dialog layer. The title, button labels, description and visibility flags
 * are kept in fields, so they can be set before or after the views exist. Each setter stores its
 * value and, if onCreate has already looked up the views, writes it to them at once; onCreate then
 * applies whatever was stored. Clicks on the two button containers go to the listener, which
 * decides whether the dialog closes.
 */
package com.belvodor.lib.ui.dialog

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import com.belvodor.lib.ui.R
import per.goweii.layer.core.Layer
import per.goweii.layer.core.ktx.cancelableOnClickKeyBack
import per.goweii.layer.core.ktx.onClick
import per.goweii.layer.dialog.DialogLayer
import per.goweii.layer.dialog.ktx.backgroundDimDefault
import per.goweii.layer.dialog.ktx.cancelableOnTouchOutside
import per.goweii.layer.dialog.ktx.contentView

class NormalDialog (context: Context) : DialogLayer(context) {

    private var tvTitle: TextView? = null
    private var tvCancel: TextView? = null
    private var tvSubmit: TextView? = null
    private var flCancel: View? = null
    private var tvDescription: TextView? = null
    private var isShowCancel = true
    private var isShowDescription = false
    private var titleText: String? = "提示"
    private var cancelText: String? = "取消"
    private var submitText: String? = "确定"
    private var descriptionText: CharSequence? = ""
    private var descriptionGravity = Gravity.CENTER
    private var onLayerClickListener: OnLayerClickListener? = null

    init {
        val inited = contentView(R.layout.ui_dialog_layer_normal)
        inited.backgroundDimDefault()
            .cancelableOnTouchOutside(false)
            .cancelableOnClickKeyBack(false)
            .onClick(R.id.fl_dialog_no) {
                // With no listener set, clicks do nothing and the dialog stays open, because
                // outside touches and the back key are both disabled above.
                onLayerClickListener?.onClickNo(this)
            }
            .onClick(R.id.fl_dialog_yes) {
                onLayerClickListener?.onClickYes(this)
            }
            .setViewCacheable(true)
    }


    override fun onCreate() {
        super.onCreate()
        // Views only exist from here on, so every stored value is pushed into them now; setters
        // called earlier only updated the fields.
        tvTitle = findViewById(R.id.tv_dialog_title)
        tvTitle?.text = titleText
        tvCancel = findViewById(R.id.tv_dialog_no)
        tvCancel?.text = cancelText
        tvSubmit = findViewById(R.id.btn_dialog_yes)
        tvSubmit?.text = submitText
        tvDescription = findViewById(R.id.tv_dialog_description)
        tvDescription?.apply {
            // The description starts hidden, so setDescriptionText alone shows nothing until
            // showDescription(true) is called.
            visibility = if (isShowDescription) View.VISIBLE else View.GONE
            text = descriptionText
            gravity = descriptionGravity
            // Lets ClickableSpan parts of a CharSequence description respond to taps.
            movementMethod = LinkMovementMethod()
        }
        flCancel = findViewById(R.id.fl_dialog_no)
        flCancel?.visibility = if (isShowCancel) View.VISIBLE else View.GONE
    }

    /**
     * A null resource id is ignored and keeps the previous title, whereas the String overload with
     * null clears it.
     */
    fun setTitle(@StringRes titleTextId: Int?) {
        titleTextId?.let {
            val title = activity.getString(it)
            this.titleText = title
            tvTitle?.text = title
        }
    }

    fun setTitle(title: String?) {
        this.titleText = title
        tvTitle?.text = title
    }

    fun setCancelTitle(title: String?) {
        this.cancelText = title
        tvCancel?.text = title
    }

    fun setConfirmTitle(content: String?) {
        this.submitText = content
        tvSubmit?.text = content
    }


    fun setDescriptionText(content: CharSequence?) {
        this.descriptionText = content
        tvDescription?.text = content
    }

    fun setDescriptionGravity(gravity: Int) {
        descriptionGravity = gravity
        tvDescription?.gravity = gravity
    }


    fun setOnLayerClickListener(onLayerClickListener: OnLayerClickListener?) {
        this.onLayerClickListener = onLayerClickListener
    }

    /**
     * Only onClickNo has a default, and it dismisses the layer; onClickYes must dismiss the layer
     * itself if the dialog should close.
     */
    interface OnLayerClickListener {
        fun onClickYes(layer: Layer)
        fun onClickNo(layer: Layer) {
            layer.dismiss()
        }
    }

    /**
     * Hides the whole cancel container, which is also the click target, not only its label.
     */
    fun showCancelBtn(isShow: Boolean) {
        isShowCancel = isShow
        flCancel?.visibility = if (isShowCancel) View.VISIBLE else View.GONE
    }

    fun showDescription(isShow: Boolean) {
        isShowDescription = isShow
        tvDescription?.visibility = if (isShowDescription) View.VISIBLE else View.GONE
    }

}
