/*
 * Opens the back camera on a full-screen SurfaceView and lays a darkened mask with a card-shaped
 * window and hint text over it. A text shutter button is added on top of both. The camera lives
 * between surfaceCreated and surfaceDestroyed, and it is also released in onPause once the
 * activity is finishing. A shutter tap leads to takePicture, then savePhoto, then setResult and
 * finish. The taking flag blocks a second capture while one is in flight.
 */
package com.norvidor.zheb.newarch.mvvm.ui.bordercamera

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.hardware.Camera
import android.os.Bundle
import android.os.Environment
import android.view.Gravity
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.hjq.toast.Toaster
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Camera screen with a frame drawn over the preview, sized to the card to be photographed
 * (photoType 1 bank card, 2 ID card front, 3 ID card back). The photo is saved as a JPEG in the
 * app's pictures folder and returned, as PictureSelector returns its results, in a list of one
 * LocalMedia under PictureConfig.EXTRA_RESULT_SELECTION.
 */
@Suppress("DEPRECATION")
class BorderCameraActivity : Activity(), SurfaceHolder.Callback {

    /**
     * Null whenever the camera is not open; takePicture and releaseCamera both check it.
     */
    private var camera: Camera? = null
    private var photoType = TYPE_BANK_CARD
    /**
     * Set on a shutter tap and cleared only when saving fails, so repeated taps during one capture
     * are ignored.
     */
    private var taking = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or unknown extra falls back to the bank-card hint through the else branch of
        // hintOf.
        photoType = intent.getIntExtra(EXTRA_PHOTO_TYPE, TYPE_BANK_CARD)
        val root = FrameLayout(this)
        val surface = SurfaceView(this)
        surface.holder.addCallback(this)
        root.addView(surface, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        // Added after the surface, so the mask is drawn over the preview.
        root.addView(BorderView(this, hintOf(photoType)), FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        val shutter = TextView(this).apply {
            text = "拍照"
            setTextColor(Color.WHITE)
            textSize = 18f
            setPadding(48, 24, 48, 24)
            setBackgroundColor(Color.argb(0x99, 0, 0, 0))
            setOnClickListener { takePicture() }
        }
        // Centred at the bottom, 64 px above the edge.
        root.addView(shutter, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL).apply {
            bottomMargin = 64
        })
        setContentView(root)
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        try {
            // Camera.open() returns null when there is no back-facing camera. That case is turned
            // into an exception so it takes the same failure path as a permission or busy-camera
            // error.
            val c = Camera.open() ?: throw IOException("no camera")
            camera = c
            // Rotates the preview by 90 degrees for the portrait layout. setRotation below asks
            // for the saved JPEG to be rotated to match.
            c.setDisplayOrientation(90)
            val parameters = c.parameters
            parameters.setRotation(90)
            // Continuous-picture focus is set only when the device lists it; otherwise the default
            // focus mode stays.
            if (parameters.supportedFocusModes?.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE) == true) {
                parameters.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
            }
            c.parameters = parameters
            c.setPreviewDisplay(holder)
            c.startPreview()
        } catch (e: Exception) {
            Toaster.show("相机打开失败，请检查相机权限")
            finish()
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        releaseCamera()
    }

    override fun onPause() {
        super.onPause()
        // When the activity is not finishing, the camera is released through surfaceDestroyed as
        // the surface goes away.
        if (isFinishing) releaseCamera()
    }

    /**
     * camera is set to null afterwards, so a second call, from onPause and then surfaceDestroyed,
     * does nothing.
     */
    private fun releaseCamera() {
        camera?.let {
            it.stopPreview()
            it.release()
        }
        camera = null
    }

    private fun takePicture() {
        val c = camera ?: return
        if (taking) return
        taking = true
        // Only the JPEG callback is given. The preview stops after the capture, so the failure
        // path restarts it and clears taking so the user can try again.
        c.takePicture(null, null) { data, _ ->
            val file = savePhoto(data)
            if (file == null) {
                taking = false
                Toaster.show("照片保存失败，请重试")
                c.startPreview()
                return@takePicture
            }
            // The saved file is wrapped as one LocalMedia and returned as a one-item list under
            // PictureConfig.EXTRA_RESULT_SELECTION.
            val media = LocalMedia.generateLocalMedia(this, file.absolutePath)
            setResult(RESULT_OK, Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, arrayListOf(media)))
            finish()
        }
    }

    private fun savePhoto(data: ByteArray): File? {
        // getExternalFilesDir returns null when external storage is unavailable; the Pictures
        // folder under internal filesDir is used then.
        val dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: File(filesDir, Environment.DIRECTORY_PICTURES)
        if (!dir.exists() && !dir.mkdirs()) return null
        // The millisecond timestamp gives each capture its own file name.
        val file = File(dir, "border_${System.currentTimeMillis()}.jpg")
        return try {
            FileOutputStream(file).use { it.write(data) }
            file
        } catch (e: IOException) {
            null
        }
    }

    /** Darkens all but a card-shaped window in the middle and writes the hint above it. */
    private class BorderView(context: Context, private val hint: String) : View(context) {
        private val shade = Paint().apply { color = Color.argb(0x88, 0, 0, 0) }
        private val border = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            style = Paint.Style.STROKE
            strokeWidth = 4f
        }
        private val text = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            textAlign = Paint.Align.CENTER
            textSize = 40f
        }

        /**
         * The window is 86 % of the view width, with its height taken from the card ratio. For
         * example, a width of 1080 gives a frame of 928.8 by about 585.9, centred. The four shade
         * rectangles cover above, below, left and right of the window without overlapping it.
         */
        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            val w = width.toFloat()
            val h = height.toFloat()
            val frameW = w * 0.86f
            val frameH = frameW / CARD_RATIO
            val frame = RectF((w - frameW) / 2, (h - frameH) / 2, (w + frameW) / 2, (h + frameH) / 2)
            canvas.drawRect(0f, 0f, w, frame.top, shade)
            canvas.drawRect(0f, frame.bottom, w, h, shade)
            canvas.drawRect(0f, frame.top, frame.left, frame.bottom, shade)
            canvas.drawRect(frame.right, frame.top, w, frame.bottom, shade)
            canvas.drawRoundRect(frame, 16f, 16f, border)
            // The hint's baseline sits 40 px above the frame's top edge.
            canvas.drawText(hint, w / 2, frame.top - 40f, text)
        }
    }

    companion object {
        private const val EXTRA_PHOTO_TYPE = "photo_type"
        const val TYPE_BANK_CARD = 1
        const val TYPE_ID_FRONT = 2
        const val TYPE_ID_BACK = 3

        /** Width to height of ID and bank cards (85.6 x 54 mm). */
        private const val CARD_RATIO = 85.6f / 54f

        /**
         * Any type other than 2 or 3 gets the bank-card hint.
         */
        private fun hintOf(photoType: Int): String = when (photoType) {
            TYPE_ID_FRONT -> "请将身份证人像面放入框内"
            TYPE_ID_BACK -> "请将身份证国徽面放入框内"
            else -> "请将银行卡正面放入框内"
        }

        /**
         * Build the launch intent here so the photo type travels under the private extra key.
         */
        @JvmStatic
        fun getIntent(context: Context, photoType: Int): Intent =
            Intent(context, BorderCameraActivity::class.java).putExtra(EXTRA_PHOTO_TYPE, photoType)
    }
}
