package com.norvidor.libraryrtc.data.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The caller of a room: sent with CreateRoomRequest.
 */
@Parcelize
data class UserInfo(
    val birthday: String,
    val user_name: String,
    val user_id: String
) : Parcelable
