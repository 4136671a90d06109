/*
 * Integer constants 1 to 5 for the kind of picture: normal, ID front, ID back, certification,
 * bank.
 */
package com.belvodor.common.pictureSeletor

@Retention(AnnotationRetention.SOURCE)
annotation class PhotoType {
    companion object {
        const val NORMAL = 1
        const val ID_FRONT = 2
        const val ID_BACK = 3
        const val CERTIFICATION = 4
        const val BANK = 5
    }
}
