/*
 * Turns photo picker results into path strings through PhotoPickerDialog.getResultList, using the
 * module context from ModuleZhebAppInit.
 */
package com.norvidor.zheb.newarch.mvp.presenter

import com.belvodor.common.pictureSeletor.PhotoPickerDialog
import com.norvidor.zheb.ModuleZhebAppInit
import com.luck.picture.lib.entity.LocalMedia

internal object PickedMediaToPaths : (List<LocalMedia>) -> List<String> {
    override fun invoke(medias: List<LocalMedia>): List<String> = PhotoPickerDialog.getResultList(ModuleZhebAppInit.getContext(), medias)
}
