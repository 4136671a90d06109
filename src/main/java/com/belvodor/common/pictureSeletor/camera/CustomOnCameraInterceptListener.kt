/*
 * Opens the picture selector's camera through SimpleCameraX. openCamera builds one camera
 * configuration and points its output at a Sandbox folder under the app's external files
 * directory, which getSandboxPath creates when it is missing. It gives the camera a Glide-based
 * image loader, then starts it with the fragment, its activity and the caller's request code.
 */
package com.belvodor.common.pictureSeletor.camera

import android.content.Context
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.luck.lib.camerax.SimpleCameraX
import com.luck.picture.lib.interfaces.OnCameraInterceptListener
import java.io.File

class CustomOnCameraInterceptListener : OnCameraInterceptListener {

    /**
     * Ends the path with a separator so file names can be appended directly. The !! throws when
     * getExternalFilesDir returns null, for example when external storage is unavailable.
     */
    private fun getSandboxPath(context: Context): String {
        val externalFilesDir = context.getExternalFilesDir("")
        val customFile = File(externalFilesDir!!.absolutePath, "Sandbox")
        if (!customFile.exists()) {
            customFile.mkdirs()
        }
        return customFile.absolutePath + File.separator
    }

    override fun openCamera(fragment: Fragment, cameraMode: Int, requestCode: Int) {
        val simpleCameraX: SimpleCameraX = SimpleCameraX.of()
        simpleCameraX.isAutoRotation(true)
        simpleCameraX.setCameraMode(cameraMode)
        simpleCameraX.setVideoFrameRate(25)
        // 3 * 1024 * 1024 = 3,145,728 bits per second for recorded video, used with 25 frames per
        // second.
        simpleCameraX.setVideoBitRate(3 * 1024 * 1024)
        simpleCameraX.isDisplayRecordChangeTime(true)
        simpleCameraX.isManualFocusCameraPreview(true)
        simpleCameraX.isZoomCameraPreview(true)
        // Must run while the fragment is attached, because requireContext throws otherwise.
        simpleCameraX.setOutputPathDir(getSandboxPath(fragment.requireContext()))
        // The loader draws only when context, url and imageView are all non-null; otherwise it
        // does nothing.
        simpleCameraX.setImageEngine { context: Context?, url: String?, imageView: ImageView? ->
            if (context != null && url != null && imageView != null) {
                Glide.with(context).load(url).into(imageView)
            }
        }
        simpleCameraX.start(fragment.requireActivity(), fragment, requestCode)
    }
}
