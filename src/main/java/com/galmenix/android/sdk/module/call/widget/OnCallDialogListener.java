/*
 * Callbacks the call popup's owner implements; HomeCallDialog passes it to DialogCallback on a row
 * tap and calls onDismiss whenever the popup closes.
 */
package com.galmenix.android.sdk.module.call.widget;

import com.galmenix.android.sdk.module.account.HHUserPro;

public interface OnCallDialogListener {
    //成员
    void onCall(long memberId);

    //强制呼叫成员
    void onForceCall(long memberId);

    void onMultiCall(HHUserPro mem);

    //成员信息
    void onEdit(HHUserPro mem);

    //添加成员
    void onAddMember();

    void onDismiss();
}
