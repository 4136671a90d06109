/*
 * Camera preview container built on the base custom layout: it adds a PreviewView that fills the
 * parent when constructed, measures it through the base helper after the normal measure pass, and
 * places it at the top-left in onLayout.
 */
package com.norvidor.zheb.newarch.widgets

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.camera.view.PreviewView
import com.norvidor.base_ui.widgets.CustomLayout
import com.norvidor.base_ui.widgets.dp
import com.norvidor.base_ui.widgets.dpF

/**
 * 带边框的预览界面
 * */
class BorderCameraLayout(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : CustomLayout(
    context, attributeSet, defStyleAttr
) {
    private val heightBtnMargin = 20.dp()
    private val frameStrokeWidth = 1.dpF()
    private var frameStrokeLength = 50.dpF()
    /**
     * White, 1 dp, anti-aliased outline stroke for drawing a frame.
     */
    private val framePaint: Paint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            strokeWidth = frameStrokeWidth
            style = Paint.Style.STROKE
        }
    private val framePath = Path()
    private var frameWidth = 0f
    private var frameHeight = 0f

    /**
     * Created and attached at construction, so it exists before any measure or layout call.
     */
    val previewView: PreviewView = PreviewView(context).also { addView(it, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)) }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Only the preview child is positioned; the bounds passed in are not used.
        layout(previewView, 0, 0, false)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        autoMeasure(previewView)
    }
}
