/*
 * Carries the parameters of one audio/video session, including an optional nested ChannelInfo, and
 * lets Android pass them between components as a Parcelable. The secondary constructor reads
 * fields in exactly the order writeToParcel writes them, and CREATOR hands each incoming parcel to
 * that constructor.
 */
package com.norvidor.libraryrtc

import android.os.Parcel
import android.os.Parcelable

import com.norvidor.libraryrtc.data.entity.ChannelInfo

/**
 *  Note   : 音视频参数
 */
data class RtcInfo(
	var inquiry_id: String?,
	var dialog_type: Int,
	var rule_type: Int,
	var user_id: String?,
	var user_name: String?,
	var birthday: String?,
	var room_id: String?,
	var float_width: Int,
	var float_height: Int,
	var channelInfo: ChannelInfo?
): Parcelable {

	/**
	 * Reads fields in the same order writeToParcel writes them, so reordering either side shifts
	 * every later value. The nested ChannelInfo is read using ChannelInfo's class loader.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readInt(),
		parcel.readInt(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readInt(),
		parcel.readInt(),
		parcel.readParcelable(ChannelInfo::class.java.classLoader)
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(inquiry_id)
		parcel.writeInt(dialog_type)
		parcel.writeInt(rule_type)
		parcel.writeString(user_id)
		parcel.writeString(user_name)
		parcel.writeString(birthday)
		parcel.writeString(room_id)
		parcel.writeInt(float_width)
		parcel.writeInt(float_height)
		parcel.writeParcelable(channelInfo, flags)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<RtcInfo> {
		override fun createFromParcel(parcel: Parcel): RtcInfo {
			return RtcInfo(parcel)
		}

		override fun newArray(size: Int): Array<RtcInfo?> {
			return arrayOfNulls(size)
		}
	}
}
