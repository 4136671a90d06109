/*
 * Routes photo picker results to the fragment: a taken photo becomes a one-item list, and a picked
 * set is passed as is. Cancelling answers the pending file chooser with null and clears it. The
 * layer is dismissed in every case.
 */
package com.norvidor.zheb.activity.home.fragment

import com.belvodor.common.pictureSeletor.PhotoPickerDialog

import per.goweii.layer.core.Layer

class PhotoPickerResultListener(private val fragment: InternetHospitalWebFragment) : PhotoPickerDialog.OnResultListener() {
    override fun onTakePhotoResult(layer: Layer, requestCode: Int, picture: String) {
        fragment.takePictureResult(listOf(picture))
        layer.dismiss()
    }

    override fun onPickPhotoResult(layer: Layer, requestCode: Int, pictureList: List<String>) {
        fragment.takePictureResult(pictureList)
        layer.dismiss()
    }

    override fun onCancel(layer: Layer) {
        fragment.mUploadMessage?.onReceiveValue(null)
        fragment.mUploadMessage = null
        layer.dismiss()
    }

}
