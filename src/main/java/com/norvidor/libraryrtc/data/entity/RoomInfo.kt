package com.norvidor.libraryrtc.data.entity

/**
 * The room a user is in (answer of getRoomId).
 */
data class RoomInfo(
    val room_id: String?
)
