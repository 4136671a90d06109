/*
 * Keeps one shared watermark configuration and pushes each setter's new value to every
 * WaterMarkView in waterMarkViews, so views already on screen update in place. Most setters store
 * the value in waterMarkInfo first; setText stores it in contents instead. With an empty map, a
 * setter only stores the value. The Window-based inflateView picks a parent in the window, removes
 * an earlier watermark with id wm from it, and inflates a fresh one into it.
 */
package com.belvodor.lib.watermark

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.belvodor.lib.ui.R

/**
 * The object holds views in static fields, so each registered view, and the context it refers to,
 * stays reachable until it is taken out of the map.
 */
@SuppressLint("StaticFieldLeak")
object WaterMarkManager {

    /*-----------------------------INFO MEMBER DECLARE START--------------------------*/
    var contents = ""

    var waterMarkInfo = WaterMarkInfo.create().generate()

    /**
     * Keyed by string; every value gets each setter's update, and the shown methods only read this
     * map.
     */
    var waterMarkViews: MutableMap<String, WaterMarkView> = mutableMapOf()
    /*-----------------------------INFO MEMBER DECLARE END--------------------------*/

    fun setAlign(align: Paint.Align) {
        waterMarkInfo.align = align
        if (waterMarkViews.isEmpty()) {
            return
        }
        for (entry in waterMarkViews) {
            entry.value.signAlign = align
        }
    }

    fun setDegrees(degrees: Int) {
        waterMarkInfo.degrees = degrees
        if (waterMarkViews.isEmpty()) {
            return
        }

        for (entry in waterMarkViews) {
            entry.value.syncDegrees = degrees
        }
    }

    fun setDx(dx: Int) {
        waterMarkInfo.dx = dx
        if (waterMarkViews.isEmpty()) {
            return
        }
        for (entry in waterMarkViews) {
            entry.value.syncDx = dx
        }
    }

    fun setDy(dy: Int) {
        waterMarkInfo.dy = dy
        if (waterMarkViews.isEmpty()) {
            return
        }
        for (entry in waterMarkViews) {
            entry.value.signDy = dy
        }
    }

    fun setInfo(info: WaterMarkInfo) {
        // Only swaps the object, so registered views keep their current look, and later setters
        // write into the new object.
        this.waterMarkInfo = info
    }

    fun setText(content: String) {
        contents = content
        if (waterMarkViews.isEmpty()) {
            return
        }
        for (entry in waterMarkViews) {
            entry.value.syncText = content
        }
    }

    fun setTextBold(textBold: Boolean) {
        waterMarkInfo.textBold = textBold
        if (waterMarkViews.isEmpty()) {
            return
        }
        for (entry in waterMarkViews) {
            entry.value.syncTextBold = textBold
        }
    }

    fun setTextColor(textColor: Int) {
        waterMarkInfo.textColor = textColor
        if (waterMarkViews.isEmpty()) {
            return
        }
        for (entry in waterMarkViews) {
            entry.value.syncTextColor = textColor
        }
    }

    fun setTextSize(textSize: Float) {
        waterMarkInfo.textSize = textSize
        if (waterMarkViews.isEmpty()) {
            return
        }
        for (entry in waterMarkViews) {
            entry.value.syncTextSize = textSize
        }
    }


    @SuppressLint("InflateParams")
    fun inflateView(activity: Activity): WaterMarkView {
        // With a null parent the view is not attached and gets no layout params from the parent,
        // so the caller must add it to the hierarchy.
        return LayoutInflater.from(activity)
            .inflate(R.layout.wm_view_water_mark, null) as WaterMarkView
    }

    // Attaches the watermark to the window's content (or decor) view, replacing any existing one.
    @SuppressLint("InflateParams")
    fun inflateView(window: Window): WaterMarkView {
        // Prefers the content view and falls back to the decor view when content is missing or the
        // lookup or cast throws.
        var viewGroup: ViewGroup? = null
        try {
            val contentView = window.findViewById<View>(android.R.id.content) as ViewGroup?
            if (contentView != null) {
                viewGroup = contentView
            } else {
                val decorView = window.decorView
                if (decorView is ViewGroup) {
                    viewGroup = window.decorView as ViewGroup
                }
            }
        } catch (exp: Exception) {
            try {
                val decorView = window.decorView
                if (decorView is ViewGroup) {
                    viewGroup = window.decorView as ViewGroup
                }
            } catch (e: Exception) {
            }
        }
        if (viewGroup != null) {
            try {
                // Removing the previous watermark means repeated calls leave one overlay per
                // container rather than stacking them.
                val oldWaterMark = viewGroup!!.findViewById<WaterMarkView>(R.id.wm)
                if (oldWaterMark != null) {
                    viewGroup!!.removeView(oldWaterMark)
                }
            } catch (e: Exception) {
            }
        }

        val inflater = window.layoutInflater
        // With a non-null parent, inflate attaches the new view and returns the parent. With a
        // null parent, it returns the inflated root.
        var view = inflater.inflate(R.layout.wm_view_water_mark, viewGroup)
        if (view is WaterMarkView) {
            return view
        }
        // The old watermark was removed earlier, so this lookup reaches the one just inflated.
        val waterMarkView = view.findViewById<View>(R.id.wm)!!
        return waterMarkView as WaterMarkView
    }

}
