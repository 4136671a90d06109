/*
 * Body for the enter and close room calls, giving the room, the user and the user's role code.
 */
package com.norvidor.libraryrtc.data.net.request

data class RoomRequest(
    val room_id: String,
    val user_id: String,
    val user_role: Int
)
