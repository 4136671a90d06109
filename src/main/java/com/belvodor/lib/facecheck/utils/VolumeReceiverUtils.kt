package com.belvodor.lib.facecheck.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

/**
 * Listens for changes of the media volume.
 */
object VolumeReceiverUtils {

    /** Sent by the system when a stream volume changes (a hidden AudioManager constant). */
    const val VOLUME_CHANGED_ACTION = "android.media.VOLUME_CHANGED_ACTION"

    interface VolumeCallback {
        fun volumeChanged()
    }

    /** Registers and returns a receiver that calls [callback] on each volume change. */
    @JvmStatic
    fun registerVolumeReceiver(context: Context, callback: VolumeCallback): BroadcastReceiver {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (intent?.action == VOLUME_CHANGED_ACTION) {
                    callback.volumeChanged()
                }
            }
        }
        context.registerReceiver(receiver, IntentFilter(VOLUME_CHANGED_ACTION))
        return receiver
    }

    /** Unregisters a receiver from [registerVolumeReceiver]; one already unregistered is ignored. */
    @JvmStatic
    fun unRegisterVolumeReceiver(context: Context, receiver: BroadcastReceiver) {
        try {
            context.unregisterReceiver(receiver)
        } catch (e: IllegalArgumentException) {
        }
    }
}
