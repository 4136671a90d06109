/*
 * Holds a system sender's nickname and icon, set once by the constructor, which takes the nickname
 * first and then the icon.
 */
package com.galmenix.android.sdk.config;

public class SystemSenderConfig {
    private String mIcon;
    private String mNickName;
    public SystemSenderConfig(String nickName,String icon){
        mIcon = icon;
        mNickName = nickName;
    }

    public String getIcon() {
        return mIcon;
    }

    public String getNickName() {
        return mNickName;
    }
}
