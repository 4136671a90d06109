/*
 * Carries a shipment's company logo, express name and number, and a list of LogisticsStateInfo
 * entries across Android Parcel boundaries. The Parcel constructor and writeToParcel must handle
 * the same four values in the same order. The list travels as a typed list rebuilt through
 * LogisticsStateInfo.CREATOR.
 */
package com.norvidor.protocal.ecard.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LogisticsDetailInfo implements Parcelable {

	private String companyLogo;
	private String expressName;
	private String expressNo;
	private List<LogisticsStateInfo> list;

	/**
	 * This is the only constructor and it takes a Parcel, so in this code an instance is made only
	 * by unparcelling.
	 */
	public LogisticsDetailInfo(Parcel in) {
		companyLogo = in.readString();
		expressName = in.readString();
		expressNo = in.readString();
		// When a null list was written, writeTypedList stores a negative count and
		// createTypedArrayList returns null, so list can be null after a round trip.
		list = in.createTypedArrayList(LogisticsStateInfo.CREATOR);
	}

	public static final Creator<LogisticsDetailInfo> CREATOR = new Creator<LogisticsDetailInfo>() {
		@Override
		public LogisticsDetailInfo createFromParcel(Parcel in) {
			return new LogisticsDetailInfo(in);
		}

		@Override
		public LogisticsDetailInfo[] newArray(int size) {
			return new LogisticsDetailInfo[size];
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

	public List<LogisticsStateInfo> getList() {
		return list;
	}

	public void setList(List<LogisticsStateInfo> list) {
		this.list = list;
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
		dest.writeTypedList(list);
	}
}
