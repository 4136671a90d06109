package com.belvodor.lib.ui.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.belvodor.lib.ui.R
import per.goweii.layer.design.material.MaterialNotificationLayer

/**
 * Material notification layer with a custom card view whose background, title and description
 * texts and colors are configurable. The stored values are applied when onCreateContent inflates
 * the layout. Each setter updates its field and, if the view exists, the live view too. Once
 * shown, auto-dismiss is switched off, so the layer stays up until it is dismissed.
 */
class AlwaysOnMaterialNotificationLayer(context: Context) : MaterialNotificationLayer(context) {

    private var mRootView: CardView? = null
    private var mTvTitle: TextView? = null
    private var mTvDescription: TextView? = null

    /**
     * The text colors default to the layer design's on-surface color resources, read from the
     * context at construction.
     */
    private var backgroundColor: Int = Color.WHITE
    private var titleText: String = ""
    private var titleColor = ContextCompat.getColor(context, R.color.layer_design_res_color_on_surface)
    private var descText: String = ""
    private var descColor = ContextCompat.getColor(context, R.color.layer_design_res_color_on_surface_secondary)


    /**
     * Inflates without attaching to parent and returns the view for the layer to place. It also
     * keeps references so later setters can change the content.
     */
    override fun onCreateContent(inflater: LayoutInflater, parent: ViewGroup): View {
        val view = inflater.inflate(R.layout.ui_layer_design_material_notification, parent, false)
        mRootView = view.findViewById(R.id.root_view)
        mTvTitle = view.findViewById(R.id.layer_design_material_notification_title)
        mTvDescription = view.findViewById(R.id.layer_design_material_notification_desc)
        mRootView?.setCardBackgroundColor(backgroundColor)
        mTvTitle?.let {
            it.text = titleText
            it.setTextColor(titleColor)
        }
        mTvDescription?.let {
            it.text = descText
            it.setTextColor(descColor)
        }
        return view
    }

    override fun onPostShow() {
        super.onPostShow()
        // Runs after the superclass post-show step, which leaves the notification on screen rather
        // than timing out.
        setAutoDismiss(false)
    }

    fun setTitleText(text: String) {
        titleText = text
        mTvTitle?.text = text
    }

    fun setTitleColor(color: Int) {
        titleColor = color
        mTvTitle?.setTextColor(color)
    }

    fun setDescText(text: String) {
        descText = text
        mTvDescription?.text = text
    }

    fun setDescColor(color: Int) {
        descColor = color
        mTvDescription?.setTextColor(color)
    }

    /**
     * Recolors the card at once if content exists. Otherwise the color is applied in
     * onCreateContent.
     */
    fun setBackgroundColor(color: Int) {
        backgroundColor = color
        mRootView?.setCardBackgroundColor(color)
    }
}
