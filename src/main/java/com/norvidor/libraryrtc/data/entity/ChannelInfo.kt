/*
 * Describes a channel to join, with app and channel IDs, token, nonce, timestamp, room, type and
 * state, and is a Parcelable, so it can travel inside RtcInfo or on its own. Of its fields, only
 * is_create can change after construction.
 */
package com.norvidor.libraryrtc.data.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Note   : 频道信息
 */
data class ChannelInfo(
	val ali_app_id: String?,
	val ali_channel_id: String?,
	val ali_gslb: String?,
	val ali_nonce: String?,
	val ali_timestamp: Long,
	val ali_token: String?,
	val ali_user_id: String?,
	val room_id: String?,
	val type: Int,
	val state: Int,
	var is_create: Boolean
): Parcelable {

	/**
	 * Reads values back in writeToParcel's order; the Boolean is stored as one byte, so any
	 * nonzero byte becomes true.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readLong(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readInt(),
		parcel.readInt(),
		parcel.readByte() != 0.toByte()
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(ali_app_id)
		parcel.writeString(ali_channel_id)
		parcel.writeString(ali_gslb)
		parcel.writeString(ali_nonce)
		parcel.writeLong(ali_timestamp)
		parcel.writeString(ali_token)
		parcel.writeString(ali_user_id)
		parcel.writeString(room_id)
		parcel.writeInt(type)
		parcel.writeInt(state)
		// Writes 1 for true and 0 for false, which the parcel constructor then compares against
		// zero.
		parcel.writeByte(if (is_create) 1 else 0)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<ChannelInfo> {
		override fun createFromParcel(parcel: Parcel): ChannelInfo {
			return ChannelInfo(parcel)
		}

		override fun newArray(size: Int): Array<ChannelInfo?> {
			return arrayOfNulls(size)
		}
	}
}
