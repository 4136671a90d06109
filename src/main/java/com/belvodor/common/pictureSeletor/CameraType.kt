/*
 * Integer constants for the camera modes: system capture, custom capture and OCR.
 */
package com.belvodor.common.pictureSeletor

@Retention(AnnotationRetention.SOURCE)
annotation class CameraType {
    companion object {
        const val CUSTOM = 2 // 自定义
        const val OCR = 4
        const val SYSTEM = 1 // 系统拍照
    }
}
