/*
 * Callbacks for connection, remote track, disconnect and error events that PipManager passes on.
 */
package com.norvidor.libraryrtc.widget.pip

import com.alivc.rtc.AliRtcEngine

interface RtcStateListener {
    fun onConnected()
    fun onRemoteTrackAvailableNotify(
        uid: String?,
        audioTrack: AliRtcEngine.AliRtcAudioTrack?,
        videoTrack: AliRtcEngine.AliRtcVideoTrack?
    )
    fun onDisconnect()
    fun onError(msg:String)
}
