/*
 * Saves a downloaded response body into the app's external pictures directory and returns whether
 * the save succeeded.
 */
package com.norvidor.zheb.activity.home.fragment

import android.os.Environment

import com.norvidor.zheb.ModuleZhebAppInit
import com.norvidor.zheb.utils.StoreUtils

import java.io.File

import okhttp3.ResponseBody

class SavePictureAction(private val fragment: InternetHospitalWebFragment): (ResponseBody) -> Boolean {
    override fun invoke(body: ResponseBody): Boolean {
        val storageDir = fragment.requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // Throws if that directory is unavailable, since its path is forced non-null.
        return StoreUtils.savePictureFile(ModuleZhebAppInit.getContext(), File(storageDir?.absolutePath!!), body.byteStream())
    }
}
