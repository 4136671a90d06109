/*
 * Builds the row items for a member-picking list from a Members object. Each item carries a row
 * type, display text and a real-name flag. convertName adds the account owner first, then each
 * listed member in order, then at most one add-member row, so callers map row 0 to the owner and
 * row n to memberList[n - 1]. getShowName formats each label as the profile's name followed by its
 * relation text in parentheses.
 */
package com.galmenix.android.sdk.module.call.data.entity;

import android.content.Context;
import android.text.TextUtils;

import com.galmenix.android.sdk.config.HHConfig;
import com.galmenix.android.sdk.module.account.HHUserPro;
import com.galmenix.android.sdk.module.member.data.Members;
import com.galmenix.android.sdk.module.realname.RealNameHelper;
import com.galmenix.android.sdk.uikit.adapter.AdapterEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 用于展示成员列表的实体信息
 */
public class MemberAdapterEntity implements AdapterEntity {
    public static final int TYPE_ADD = 1001;//添加成员
    public static final int TYPE_NAME = 1000;//名字
    private String mText;
    private int mType;
    private boolean auth;

    public MemberAdapterEntity(int type, String text) {
        mType = type;
        mText = text;
    }

    @Override
    public int getItemType() {
        return mType;
    }

    public String getShowText() {
        return mText;
    }

    public boolean isRealName() {
        return auth;
    }

    /**
     * Returns this so that convertName can set the flag while it builds the item inline.
     */
    public MemberAdapterEntity setRealName(boolean auth) {
        this.auth = auth;
        return this;
    }

    /**
     * @param mem          数据
     * @param onlySelected 表示为仅选择模式
     */
    public static List<MemberAdapterEntity> convertName(Context context, Members mem, boolean onlySelected) {
        return convertName(context, mem, onlySelected, TYPE_NAME);
    }

    public static List<MemberAdapterEntity> convertName(Context context, Members mem, boolean onlySelected, int type) {
        List<MemberAdapterEntity> list = new ArrayList<>();
        if (mem != null && mem.user != null) {
            String text = mem.user.name;
            if (TextUtils.isEmpty(text)) text = "本人";
            list.add(new MemberAdapterEntity(type, getShowName(context, mem.user, text)).setRealName(mem.user.auth));
        }
        if (mem != null && mem.haveList()) {
            for (HHUserPro namePro : mem.memberList) {
                String name = namePro.name;
                if (TextUtils.isEmpty(name)) name = "未知";
                list.add(new MemberAdapterEntity(type, getShowName(context, namePro, name))
                        .setRealName(namePro.auth));
            }
        }
        // The add row is left out in select-only mode, and also whenever multi-call display is on,
        // even if members can still be added.
        if (!onlySelected && HHConfig.canAddMember && !HHConfig.canShowMultiCall)
            list.add(new MemberAdapterEntity(TYPE_ADD, "添加成员"));

        return list;
    }

    /**
     * The relation text comes from RealNameHelper, looked up by the profile's relation and pid.
     */
    private static String getShowName(Context context, HHUserPro pro, String name) {
        String relation = RealNameHelper.getRelation(context, pro.relation, pro.pid);
        return String.format("%s (%s)", pro.name, relation);
    }
}
