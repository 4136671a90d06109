/*
 * Turns a tapped member-list position into one listener action: a call, a multi-party call, member
 * editing or adding a member. Position 0 is the owner, position n is memberList[n - 1], and a
 * position past the list is the add-member row. Actions that start a call first go through
 * CallPermission when the context is an Activity, and otherwise fire directly. Any exception is
 * logged and LocalState is released.
 */
package com.galmenix.android.sdk.module.call.widget;

import android.app.Activity;
import android.content.Context;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.config.HHConfig;
import com.galmenix.android.sdk.module.account.HHUserPro;
import com.galmenix.android.sdk.module.call.LocalState;
import com.galmenix.android.sdk.module.call.data.CallExpertCheck;
import com.galmenix.android.sdk.module.home.CallPermission;
import com.galmenix.android.sdk.module.member.data.Members;
import com.galmenix.android.sdk.uikit.widget.HHTips;
import com.orhanobut.logger.Logger;

public class DialogCallback {
    public static void callback(Context context, int position, Members members, boolean val, OnCallDialogListener listener) {
        try {
            HHUserPro call;
            HHUserPro selfPro = members != null ? members.user : null;
            if (position == 0) {//selected self
                // val selects multi-call mode, in which the owner cannot be picked, so a tip is
                // shown instead.
                if (val) {
                    HHTips tips = new HHTips();
                    tips.errorTips(context, context.getString(R.string.hh_sdk_multi_call_self_tips));
                    return;
                }
                call = members != null ? members.user : null;
            } else {
                if (members != null && members.haveList()) {
                    int index = position - 1;
                    // Example: with two members, position 3 gives index 2, which is past the list,
                    // so it counts as the add row: onAddMember runs if more members are allowed,
                    // otherwise a limit tip is shown.
                    if (index >= members.memberList.size()) {
                        if (members.canAddMember())
                            listener.onAddMember(); //selected add member
                        else {
                            HHTips tips = new HHTips();
                            tips.errorTips(context, context.getString(R.string.hh_add_member_max_tips));
                        }
                        call = null;
                    } else {
                        call = members.memberList.get(index); //selected member
                    }
                } else {
                    if (members.canAddMember()) listener.onAddMember();
                    else {
                        HHTips tips = new HHTips();
                        tips.errorTips(context, context.getString(R.string.hh_add_member_max_tips));
                    }
                    call = null;
                }
            }
            // Add-row taps and the tip-only cases end here without a call.
            if (call == null) return;
            // A multi-party call needs the chosen profile to be an account, and other profiles get
            // an error tip.
            if (val) {
                HHUserPro multi = call;
                if (multi.isAccount) {
                    if (listener != null) {
                        if (context instanceof Activity) {
                            CallPermission.getInstance().start((Activity) context, new CallPermission.CallPermissionResult() {
                                @Override
                                public void startCall() {
                                    listener.onMultiCall(multi);
                                }
                            });
                        } else {
                            listener.onMultiCall(multi);
                        }
                    }
                } else {
                    HHTips tips = new HHTips();
                    tips.errorTips(context, context.getString(R.string.hp_multi_error_tips));
                }
            } else if (CallExpertCheck.isExpertPhoneNull(selfPro)) {
                if (listener != null) listener.onEdit(selfPro);
            } else if (call.needAddInfo()) {
                if (HHConfig.isSkipEditMember) {
                    if (listener != null) {
                        if (context instanceof Activity) {
                            CallPermission.getInstance().start(context, new CallPermission.CallPermissionResult() {
                                @Override
                                public void startCall() {
                                    listener.onForceCall(call.uuid);
                                }
                            });
                        } else {
                            listener.onForceCall(call.uuid);
                        }
                    }
                } else if (listener != null) {
                    listener.onEdit(call);
                }
            } else {
                // A complete profile starts a normal call with its uuid.
                if (listener != null)
                    if (context instanceof Activity) {
                        CallPermission.getInstance().start((Activity) context, new CallPermission.CallPermissionResult() {
                            @Override
                            public void startCall() {
                                listener.onCall(call.uuid);
                            }
                        });
                    } else {
                        listener.onCall(call.uuid);
                    }
            }
        } catch (Exception e) {
            Logger.e("DialogCallback error:" + e.getMessage());
            // Besides being logged, the failure releases the shared state held by LocalState.
            LocalState.getInstance().release();
        }
    }
}
