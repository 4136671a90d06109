/*
 * Carries one shipment record across Android Parcel boundaries: company logo, express name and
 * number, an integer express id, and a single context and time pair. The values are plain fields
 * with getters and setters. The Parcel constructor and writeToParcel together define the order of
 * values in the parcel.
 */
package com.norvidor.protocal.ecard.model;

import android.os.Parcel;
import android.os.Parcelable;

public class LogisticsInfo implements Parcelable {

	private String companyLogo;
	private String expressName;
	private String expressNo;
	private int expressId;
	private String context;
	private String time;

	/**
	 * Only Parcel-based construction exists here, and CREATOR sends createFromParcel to this
	 * constructor.
	 */
	public LogisticsInfo(Parcel in) {
		companyLogo = in.readString();
		expressName = in.readString();
		expressNo = in.readString();
		// The int sits between two strings, so reading it at any other position would shift every
		// later field. This line and writeInt in writeToParcel must always move together.
		expressId = in.readInt();
		context = in.readString();
		time = in.readString();
	}

	public static final Creator<LogisticsInfo> CREATOR = new Creator<LogisticsInfo>() {
		@Override
		public LogisticsInfo createFromParcel(Parcel in) {
			return new LogisticsInfo(in);
		}

		@Override
		public LogisticsInfo[] newArray(int size) {
			return new LogisticsInfo[size];
		}
	};

	public String getCompanyLogo() {
		return companyLogo;
	}

	public void setCompanyLogo(String companyLogo) {
		this.companyLogo = companyLogo;
	}

	public String getExpressName() {
		return expressName;
	}

	public void setExpressName(String expressName) {
		this.expressName = expressName;
	}

	public String getExpressNo() {
		return expressNo;
	}

	public void setExpressNo(String expressNo) {
		this.expressNo = expressNo;
	}

	public int getExpressId() {
		return expressId;
	}

	public void setExpressId(int expressId) {
		this.expressId = expressId;
	}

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
		dest.writeString(companyLogo);
		dest.writeString(expressName);
		dest.writeString(expressNo);
		dest.writeInt(expressId);
		dest.writeString(context);
		dest.writeString(time);
	}
}
