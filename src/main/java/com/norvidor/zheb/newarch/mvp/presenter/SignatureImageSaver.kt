/*
 * Writes a signature bitmap as a PNG under the app's external pictures directory, named by
 * FileUtil from the SIGNATURE_IMG prefix, and returns that file.
 */
package com.norvidor.zheb.newarch.mvp.presenter

import android.graphics.Bitmap
import android.os.Environment
import com.blankj.utilcode.util.ImageUtils
import com.norvidor.zheb.ModuleZhebAppInit
import com.belvodor.lib.utils.FileUtil
import java.io.File

/**
 * 保存签名图片
 *
 */
object SignatureImageSaver : (Bitmap) -> File {
    override fun invoke(bitmap: Bitmap): File {
        val picturePathFile = File(
            ModuleZhebAppInit.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES),
            FileUtil.generateFilePath("SIGNATURE_IMG") + ".png"
        )
        ImageUtils.save(bitmap, picturePathFile, Bitmap.CompressFormat.PNG)
        return picturePathFile
    }

}
