/*
 * On cancel, gives the web file chooser a null result and clears it so it is not answered twice,
 * then closes the dialog and reports the click handled.
 */
package com.norvidor.zheb.activity.home.fragment

import com.belvodor.common.pictureSeletor.PhotoPickerDialog

class PhotoPickerCancelOption(private val fragment: InternetHospitalWebFragment, private val dialog: PhotoPickerDialog) : PhotoPickerDialog.OnOptionClick() {
    override fun onCancelClick(): Boolean {
        fragment.mUploadMessage?.onReceiveValue(null)
        fragment.mUploadMessage = null
        dialog.dismiss()
        return true
    }
}
