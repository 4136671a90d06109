/*
 * Watermarks picked photos in place for request codes 19 through 22 when the presenter's waterMark
 * is not empty; any other code leaves the list unchanged.
 */
package com.norvidor.zheb.newarch.mvp.presenter

import com.norvidor.zheb.utils.BitmapUtils

internal class PickedPhotoWaterMarker(private val requestCode: Int, private val presenter: PhotoClaimPresenter) : (MutableList<String>) -> Unit {
    override fun invoke(it: MutableList<String>) {
        when (requestCode) {
            19, 20, 21, 22 -> {
                if (presenter.waterMark.isNotEmpty()) {
                    // Only the first path is replaced, so the list must hold at least one entry.
                    val addWater = BitmapUtils.addTextWaterMark(it[0], presenter.waterMark)
                    it[0] = addWater
                }
            }
        }
    }
}
