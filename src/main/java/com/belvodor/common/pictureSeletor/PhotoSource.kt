/*
 * Integer constants for picture sources; each value is a distinct power of two.
 */
package com.belvodor.common.pictureSeletor

@Retention(AnnotationRetention.SOURCE)
annotation class PhotoSource {
    companion object {
        const val CAMERA = 1
        const val ALBUM = 2
        const val AVATAR = 4
        const val VIDEO = 8
    }
}
