/*
 * Carries a third-party login identity, an int source type and a string openId, between Android
 * components as a Parcelable; writeToParcel writes the int then the string, and the Parcel
 * constructor, called from CREATOR, reads them back in that order.
 */
package com.norvidor.protocal.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ThirdUserInfo implements Parcelable {

    /**
     * sourceType 第三方渠道区分
     * openId 第三方渠道登录openId
     */

    private int sourceType;
    private String openId;

    /**
     * The only constructor, so a new instance needs a Parcel; there is no no-argument form to fill
     * through the setters.
     */
    public ThirdUserInfo(Parcel in)
    {
        this.sourceType = in.readInt();
        this.openId = in.readString();
    }

    public String getOpenId()
    {
        return this.openId;
    }

    public int getSourceType()
    {
        return this.sourceType;
    }

    public void setOpenId(String openId)
    {
        this.openId = openId;
    }

    public void setSourceType(int sourceType)
    {
        this.sourceType = sourceType;
    }

    public static final Creator<ThirdUserInfo> CREATOR = new Creator<ThirdUserInfo>()
    {
    public ThirdUserInfo createFromParcel(Parcel in)
    {
        return new ThirdUserInfo(in);
    }

    public ThirdUserInfo[] newArray(int size)
    {
        return new ThirdUserInfo[size];
    }
    };

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags)
    {
        // Order must stay int then string to match the reads in the Parcel constructor; swapping
        // one side alone misreads both values.
        dest.writeInt(this.sourceType);
        dest.writeString(this.openId);
    }

}
