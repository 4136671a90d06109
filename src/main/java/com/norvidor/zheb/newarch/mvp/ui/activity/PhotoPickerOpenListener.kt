/*
 * Reacts when the photo picker dialog is about to open another activity: it first flags through
 * ModuleZhebAppInit that the app is going to the system, then for picker 2 toasts which ID card
 * side to choose.
 */
package com.norvidor.zheb.newarch.mvp.ui.activity

import com.belvodor.common.pictureSeletor.PhotoPickerDialog
import com.hjq.toast.Toaster
import com.norvidor.zheb.ModuleZhebAppInit

internal class PhotoPickerOpenListener(
    private val dialog: PhotoPickerDialog
) : PhotoPickerDialog.OnOpenOtherActivityListener {
    override fun onOpenOtherActivity(picker: Int) {
        ModuleZhebAppInit.setGotoSystem(true)
        // Picker 2: remind the user which side of the ID card to choose
        if (picker == 2) {
            // Photo types other than 2 and 3 show no toast.
            when (dialog.photoType) {
                2 -> {
                    Toaster.show("请选择身份证人像面")
                }
                3 -> {
                    Toaster.show("请选择身份证国徽面")
                }
            }
        }
    }
}
