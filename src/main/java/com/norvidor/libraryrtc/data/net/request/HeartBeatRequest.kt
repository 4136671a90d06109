/*
 * Body for RtcApiService.heartBeat, identifying the room and the user sending it.
 */
package com.norvidor.libraryrtc.data.net.request

data class HeartBeatRequest(
    val room_id : String,
    val user_id : String
)
