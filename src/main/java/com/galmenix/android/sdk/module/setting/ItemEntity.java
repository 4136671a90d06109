/*
 * Describes one row of the settings list. Its layout code (READ, ARROW or SECTION) selects the row
 * layout in SettingAdapter. Its SettingType selects the row's icon and display title, while the
 * subtitle is set separately by whoever builds the list.
 */
package com.galmenix.android.sdk.module.setting;

import androidx.annotation.DrawableRes;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.uikit.adapter.AdapterEntity;

public class ItemEntity implements AdapterEntity {
    /**
     * Layout type codes returned by getItemType; SettingAdapter registers one layout for each
     * code, so a new code needs a matching registration there.
     */
    static final int READ = 100;
    static final int ARROW = 101;
    static final int SECTION = 102;
    private String mSubTitle;
    private SettingType mSetting;
    private int mType;

    public ItemEntity(int type, SettingType setting) {
        super();
        mType = type;
        mSetting = setting;
    }

    @DrawableRes
    public int getIconId() {
        // A null setting, and any type without its own icon such as SECTION, falls back to the
        // medical-record icon.
        if(mSetting == null) return R.drawable.hh_setting_icon_medic;
        switch (mSetting) {
            case VIP:
                return R.drawable.hh_setting_icon_vip;
            case MEDIC:
                return R.drawable.hh_setting_icon_medic;
            case CODE:
                return R.drawable.hh_setting_icon_code;
            case ORDER:
                return R.drawable.hh_setting_icon_order;
            case ADDRESS:
                return R.drawable.hh_setting_icon_address;
            case BUY_VIP:
                return R.drawable.hh_setting_icon_buy_vip;
            default:
                break;
        }
        return R.drawable.hh_setting_icon_medic;
    }

    @Override
    public int getItemType() {
        return mType;
    }

    public String getName() {
        // A null setting, or a type with no title such as SECTION, yields an empty string rather
        // than null.
        if(mSetting==null) return "";
        String title = "";
        switch (mSetting) {
            case VIP:
                title = "会员有效期";
                break;
            case MEDIC:
                title = "档案库";
                break;
            case CODE:
                title = "激活码激活";
                break;
            case ORDER:
                title = "我的订单";
                break;
            case ADDRESS:
                title = "地址管理";
                break;
            case BUY_VIP:
                title = "购买视频医生会员";
                break;
        }
        return title;
    }

    public String getSubTitle() {
        return mSubTitle;
    }

    public void setSubTitle(String title) {
        mSubTitle = title;
    }
}
