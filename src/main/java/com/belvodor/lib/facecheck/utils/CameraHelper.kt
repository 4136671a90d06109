/*
 * Holds one shared Camera, opened on the first read of camera and preferring a front-facing one.
 * On opening it sets JPEG pictures and a preview size matched to the screen's aspect ratio, and
 * publishes that size through previewWidth, previewHeight and a width/height-swapped previewRect.
 * Call setCameraOrientation after camera has been read, because it only rotates an open camera.
 * releaseCamera drops the camera, so the next read reopens and reconfigures it.
 */
package com.belvodor.lib.facecheck.utils

import android.graphics.ImageFormat
import android.graphics.Point
import android.graphics.Rect
import android.hardware.Camera
import com.baidu.idl.face.platform.utils.APIUtils
import com.blankj.utilcode.util.ScreenUtils

/**
 * 相机的打开、参数设置、方向设置与释放
 */
object CameraHelper {
    private var cameraParameters: Camera.Parameters? = null
    /**
     * getBestPreview discards preview sizes outside this pixel range.
     */
    private const val MIN_PREVIEW_PIXELS = 640 * 480
    private const val MAX_PREVIEW_PIXELS = 1920 * 1080

    /**
     * Read once on first use, so later screen size changes are not picked up.
     */
    private val screenWith: Int by lazy { ScreenUtils.getAppScreenWidth() }

    private val screenHeight: Int by lazy { ScreenUtils.getAppScreenHeight() }

    private var DEFAULT_CAMERA_ID = 0

    /*** 预览宽*/
    var previewWidth = 0

    /*** 预览高*/
    var previewHeight = 0

    /*** 预览区域，宽高对调*/
    private val cachedPreviewRect = Rect()

    /*** 预览旋转角度*/
    var previewDegree = 0
    /**
     * Set by openCamera and read by setCameraOrientation to look up facing and mounting
     * orientation.
     */
    private var cameraId = DEFAULT_CAMERA_ID
    private var currentCamera: Camera? = null

    /**
     * Returns the in-range size whose long/short ratio is closest to the screen's, within 0.25.
     * Falls back to 640x480 when the camera reports no sizes or none qualifies.
     */
    private fun getBestPreview(parameters: Camera.Parameters, screenResolution: Point): Point {
        val rawSupportedSizes = parameters.supportedPreviewSizes
        if (rawSupportedSizes == null) {
            return Point(640, 480) // 默认大小
        }
        // Copied so the removals below leave the parameters' own list untouched.
        val supportedSizes = ArrayList(rawSupportedSizes)
        supportedSizes.sortWith(Comparator { a, b ->
            val aPixels = a.height * a.width
            val bPixels = b.height * b.width
            when {
                bPixels < aPixels -> {
                    -1
                }
                bPixels > aPixels -> {
                    1
                }
                else -> {
                    0
                }
            }
        })
        var largestPreview: Camera.Size? = null
        val screenAspectRatio = if (screenResolution.x > screenResolution.y) {
            screenResolution.x.toDouble() / screenResolution.y
        } else {
            screenResolution.y.toDouble() / screenResolution.x
        }
        // -1 marks that no size has been accepted yet.
        var delta = -1.0
        val it = supportedSizes.iterator()
        while (it.hasNext()) {
            val supportedPreview = it.next()
            val realWidth = supportedPreview.width
            val realHeight = supportedPreview.height
            val pixels = realWidth * realHeight
            if (pixels < MIN_PREVIEW_PIXELS)  it.remove()
            else if (pixels > MAX_PREVIEW_PIXELS) it.remove()
            else if (realHeight % 4 != 0 || realWidth % 4 != 0) it.remove()
            else {
                val newRatio = if (realWidth > realHeight) realWidth.toDouble() / realHeight else realHeight.toDouble() / realWidth
                val newDelta = Math.abs(newRatio - screenAspectRatio)
                // Until a size is accepted, only a ratio within 0.25 qualifies. After that, a size
                // replaces the current one when its ratio is at least as close, so on ties the
                // later, smaller size wins. Example: on a 1080x1920 screen (ratio 1.778),
                // 1920x1080 is taken first with delta 0, then 1280x720 also has delta 0 and
                // replaces it.
                if ((delta == -1.0 && newDelta <= 0.25) || delta >= newDelta) {
                    largestPreview = supportedPreview
                    delta = newDelta
                }
            }
        }
        return largestPreview?.let {
            Point(it.width, it.height)
        } ?: Point(640, 480) // 默认大小
    }

    private fun openCamera(): Camera {
        val numberOfCameras = Camera.getNumberOfCameras()
        if (numberOfCameras == 0) {
            throw RuntimeException("No cameras!")
        }
        // numberOfCameras acts as a not-found marker; with no front-facing camera, ID 0 is opened
        // instead.
        var cameraId: Int = numberOfCameras
        for (i in 0 until numberOfCameras) {
            val info = Camera.CameraInfo()
            Camera.getCameraInfo(i, info)
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                cameraId = i
                break
            }
        }

        if (cameraId < numberOfCameras) {
            currentCamera = Camera.open(cameraId)
            this.cameraId = cameraId
        } else {
            currentCamera = Camera.open(DEFAULT_CAMERA_ID)
            this.cameraId = DEFAULT_CAMERA_ID
        }

        return currentCamera!!
    }

    /**
     * Requires currentCamera to be open. The edited parameters take effect only when assigned back
     * to camera.parameters at the end.
     */
    private fun setUpCameraParameter() {
        val camera = currentCamera!!
        cameraParameters = camera.parameters
        val parameters = cameraParameters!!
        //  设置图片格式
        parameters.pictureFormat = ImageFormat.JPEG
        val screenResolution = Point(screenWith, screenHeight)
        val preview = getBestPreview(parameters, screenResolution)
        previewWidth = preview.x
        previewHeight = preview.y
        // 设置预览大小
        parameters.setPreviewSize(previewWidth, previewHeight)
        cachedPreviewRect.set(0, 0, previewHeight, previewWidth)
        camera.parameters = parameters
    }


    /**
     * Opens and configures the camera on first read, and again after releaseCamera has cleared it.
     */
    val camera: Camera?
        get() {
            if (null == currentCamera) {
                currentCamera = openCamera()
                setUpCameraParameter()
            }
            return currentCamera
        }

    /**
     * Refills with the same swapped size while empty. Before any camera is configured both sizes
     * are 0, so the rect stays empty.
     */
    val previewRect: Rect
        get() {
            val rect = cachedPreviewRect
            if (rect.isEmpty) {
                rect[0, 0, previewHeight] = previewWidth
            }
            return rect
        }

    /**
     * Clears the preview callback before releasing; any Throwable is swallowed.
     */
    fun releaseCamera() {
        try {
            currentCamera?.setPreviewCallback(null)
            currentCamera?.release()
            currentCamera = null
        } catch (t: Throwable) {
            // 释放失败时忽略
        }
    }

    /**
     * Takes the screen rotation in degrees and mirrors the result for front-facing cameras.
     * Example: a front camera mounted at 270 with rotation 0 gives (360 - 270) % 360 = 90; a back
     * camera mounted at 90 gives (90 - 0 + 360) % 360 = 90.
     */
    fun setCameraOrientation(screenOrientation: Int) {
        // 对于部分手机，不适配，下面处理
        var result: Int = (360 - screenOrientation) % 360
        if (APIUtils.hasGingerbread()) {
            val info = Camera.CameraInfo()
            Camera.getCameraInfo(cameraId, info)
            result = if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                (360 - (info.orientation + screenOrientation) % 360) % 360
            } else {
                (info.orientation - screenOrientation + 360) % 360
            }
        }
        // With no open camera nothing is rotated and previewDegree keeps its old value.
        currentCamera?.let {
            it.setDisplayOrientation(result)
            val params: Camera.Parameters? = it.parameters
            params?.let {
                params.set("orientation", result)
            }
            previewDegree = result
        }
    }
}
