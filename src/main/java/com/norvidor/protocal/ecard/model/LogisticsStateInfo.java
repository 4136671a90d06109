/*
 * Carries one context and time pair across Android Parcel boundaries, and is the element type of
 * the typed list in LogisticsDetailInfo.
 */
package com.norvidor.protocal.ecard.model;

import android.os.Parcel;
import android.os.Parcelable;

public class LogisticsStateInfo implements Parcelable {

	private String context;
	private String time;

	/**
	 * Reads context and then time, the same order writeToParcel writes them; swapping one side
	 * alone would exchange the two values.
	 */
	public LogisticsStateInfo(Parcel in) {
		context = in.readString();
		time = in.readString();
	}

	/**
	 * LogisticsDetailInfo passes this CREATOR to createTypedArrayList to rebuild each element of
	 * its list.
	 */
	public static final Creator<LogisticsStateInfo> CREATOR = new Creator<LogisticsStateInfo>() {
		@Override
		public LogisticsStateInfo createFromParcel(Parcel in) {
			return new LogisticsStateInfo(in);
		}

		@Override
		public LogisticsStateInfo[] newArray(int size) {
			return new LogisticsStateInfo[size];
		}
	};

	public String getContext() {
		return context;
	}

	public void setContext(String context) {
		this.context = context;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(context);
		dest.writeString(time);
	}
}
