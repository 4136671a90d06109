package com.belvodor.common.pictureSeletor.engine

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import com.luck.picture.lib.engine.CropFileEngine

/**
 * Square crop of a picked image through the system crop screen, written to the destination the
 * selector gives. Without a crop screen on the device the image is passed on uncropped.
 */
class ImageCropEngine : CropFileEngine {

    override fun onStartCrop(
        fragment: Fragment,
        srcUri: Uri,
        destinationUri: Uri,
        dataSource: ArrayList<String>?,
        requestCode: Int
    ) {
        val intent = Intent("com.android.camera.action.CROP")
            .setDataAndType(srcUri, "image/*")
            .putExtra("crop", "true")
            .putExtra("aspectX", 1)
            .putExtra("aspectY", 1)
            .putExtra("scale", true)
            .putExtra("return-data", false)
            .putExtra(MediaStore.EXTRA_OUTPUT, destinationUri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        val context = fragment.requireContext()
        if (intent.resolveActivity(context.packageManager) != null) {
            @Suppress("DEPRECATION")
            fragment.startActivityForResult(intent, requestCode)
        } else {
            @Suppress("DEPRECATION")
            fragment.onActivityResult(requestCode, Activity.RESULT_OK,
                Intent().putExtra(MediaStore.EXTRA_OUTPUT, srcUri))
        }
    }
}
