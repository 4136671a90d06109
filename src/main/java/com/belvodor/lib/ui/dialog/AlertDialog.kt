/*
 * Centered dialog layer with a title, a scrollable description and one confirm button. It cannot
 * be cancelled by an outside touch or the back key, so the button is the only way to close it.
 * Each setter stores its value in a field and also updates the view if that view already exists.
 * onCreate applies the stored values to the views it finds. Because of this, setters work both
 * before and after the dialog is shown.
 */
package com.belvodor.lib.ui.dialog

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.belvodor.lib.ui.R
import per.goweii.layer.core.Layer
import per.goweii.layer.core.ktx.onClickToDismiss
import per.goweii.layer.dialog.DialogLayer
import per.goweii.layer.dialog.ktx.backgroundDimDefault
import per.goweii.layer.dialog.ktx.contentView
import per.goweii.layer.dialog.ktx.gravity

class AlertDialog(context: Context) : DialogLayer(context) {

    private var tvTitle: TextView? = null
    private var tvContent: TextView? = null
    private var btnConfirm: AppCompatButton? = null

    /**
     * Called from the confirm click after the dismiss is triggered. If it is null, the click only
     * dismisses the dialog.
     */
    private var onLayerClickListener: OnLayerClickListener? = null

    /**
     * These hold pending values. The title is shown and the description is hidden by default, and
     * each has a default text.
     */
    private var isShowTitle = true
    private var titleText: CharSequence? = "提示"
    private var isShowDescription = false
    private var descriptionText: CharSequence? = ""
    private var confirmText: String? = "关闭"

    init {
        // Dim background, blocked cancelling and a click-to-dismiss handler on the confirm button
        // are all set once when the dialog is constructed.
        contentView(R.layout.ui_dialog_layer_alert)
            .backgroundDimDefault()
            .setCancelableOnTouchOutside(false)
            .setCancelableOnClickKeyBack(false)
            .gravity(Gravity.CENTER)
            .onClickToDismiss(R.id.btn_dialog_yes) {
                onLayerClickListener?.onClickYes(this)
            }
            .setViewCacheable(true)
    }

    override fun onCreate() {
        super.onCreate()
        // The views are looked up only here, so before onCreate the setters just record their
        // values.
        tvTitle = findViewById(R.id.tv_dialog_title)
        tvTitle?.apply {
            visibility = if (isShowTitle) View.VISIBLE else View.GONE
            text = titleText
        }
        tvContent = findViewById(R.id.tv_dialog_description)
        tvContent?.apply {
            visibility = if (isShowDescription) View.VISIBLE else View.GONE
        }
        // Lets a long description scroll inside its TextView instead of stretching the dialog.
        tvContent?.movementMethod = ScrollingMovementMethod.getInstance();
        tvContent?.text = descriptionText
        btnConfirm = findViewById(R.id.btn_dialog_yes)
        btnConfirm?.apply {
            text = confirmText
        }
    }

    /**
     * For example, showTitle(false) before show hides the title once onCreate reads isShowTitle.
     */
    fun showTitle(isShow: Boolean) {
        isShowTitle = isShow
        tvTitle?.apply {
            visibility = if (isShowTitle) View.VISIBLE else View.GONE
        }
    }

    fun setTitle(text: CharSequence?) {
        titleText = text
        tvTitle?.apply {
            this.text = text
        }
    }

    fun showDescription(isShow: Boolean) {
        isShowDescription = isShow
        tvContent?.apply {
            visibility = if (isShowDescription) View.VISIBLE else View.GONE
        }
    }

    fun setDescription(text: CharSequence?) {
        descriptionText = text
        tvContent?.apply {
            this.text = text
        }
    }

    fun setConfirmTitle(text: String?) {
        confirmText = text
        btnConfirm?.apply {
            this.text = text
        }
    }

    fun setOnLayerClickListener(l: OnLayerClickListener?) {
        onLayerClickListener = l
    }

    interface OnLayerClickListener {
        fun onClickYes(layer: Layer)
    }

}
