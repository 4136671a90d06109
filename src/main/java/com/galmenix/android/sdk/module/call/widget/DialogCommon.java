/*
 * Builds and shows the SDK's shared alert dialogs, and makes a protocol text view open its
 * agreement page in the SDK browser. Each alert method builds a dialog and shows it inside a try
 * block. The two member-edit alerts route straight to the edit screen if showing fails, while the
 * other alerts only log the error. Button handlers call the optional listener before dismissing.
 * No state is kept between calls, so every method is independent.
 */
package com.galmenix.android.sdk.module.call.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.TextView;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.SDKRoute;
import com.galmenix.android.sdk.module.account.HHUserPro;
import com.orhanobut.logger.Logger;

/**
 * 公共弹框样式
 */
public final class DialogCommon {

    /**
     * Asks the user to confirm editing the given member; confirming dismisses the dialog and then
     * routes to SDKRoute.editMember. The dialog is not cancelable, so only its two buttons can
     * close it.
     */
    public static void alertEditMember(Context c, HHUserPro mem) {
        try {
            new AlertDialog.Builder(c, R.style.hh_sdk_dialog)
                    .setMessage(R.string.hh_alert_edit_member)
                    .setNegativeButton(R.string.hh_cancel, (dialog, which) -> dialog.dismiss())
                    .setPositiveButton(R.string.hh_alert_edit_confirm, (dialog, which) -> {
                        dialog.dismiss();
                        SDKRoute.editMember(c, mem);
                    })
                    .setCancelable(false)
                    .show();
        } catch (Exception e) {
            // If building or showing the dialog throws (for example, with a Context that cannot
            // host a window), the edit screen is opened directly so the user still reaches it.
            Logger.e("alert EditMember Error:" + e.getMessage());
            SDKRoute.editMember(c, mem);
        }
    }

    /**
     * Same flow as alertEditMember, but with the service-specific message and
     * SDKRoute.editMemberAndNotCall as the target, both on confirm and on the failure fallback.
     */
    public static void alertEditMemberForService(Context c, HHUserPro mem) {
        try {
            new AlertDialog.Builder(c, R.style.hh_sdk_dialog)
                    .setMessage(R.string.hh_alert_edit_member_for_service)
                    .setNegativeButton(R.string.hh_cancel, (dialog, which) -> dialog.dismiss())
                    .setPositiveButton(R.string.hh_alert_edit_confirm, (dialog, which) -> {
                        dialog.dismiss();
                        SDKRoute.editMemberAndNotCall(c, mem);
                    })
                    .setCancelable(false)
                    .show();
        } catch (Exception e) {
            Logger.e("alert EditMember Error:" + e.getMessage());
            SDKRoute.editMemberAndNotCall(c, mem);
        }
    }

    /**
     * A single-button notice built with the AppCompat builder and its default theme. Unlike the
     * other alerts it is cancelable, and a failure is only logged with no fallback.
     */
    public static void alertOnlyForMainUser(Context c) {
        try {
            new androidx.appcompat.app.AlertDialog.Builder(c)
                    .setMessage(R.string.hh_third_service_cannot_for_member)
                    .setPositiveButton(R.string.hh_alert_i_known, (dialog, which) -> dialog.dismiss())
                    .setCancelable(true)
                    .show();
        } catch (Exception e) {
            Logger.e("alertOnlyForMainUser error:" + e.getMessage());
        }
    }

    /**
     * Uses the framework builder with the default theme. The listener may be null; when present,
     * submit runs before the dialog is dismissed.
     */
    public static void alertWith1Button(Context c, int msgRes, DialogCommon.AlertOneButtonListener listener) {
        try {
            new AlertDialog.Builder(c)
                    .setMessage(msgRes)
                    .setPositiveButton(R.string.hh_alert_i_known, (dialog, which) -> {
                        if (listener != null) listener.submit();
                        dialog.dismiss();
                    })
                    .setCancelable(false)
                    .show();
        } catch (Exception e) {
            Logger.e("alertOnlyForMainUser error:" + e.getMessage());
        }
    }

    /**
     * Callback for the only button of alertWith1Button.
     */
    public interface AlertOneButtonListener {
        void submit();
    }

    /**
     * String variant: a null submit or cancel label falls back to the common submit or cancel
     * string resource. An empty string is kept as given, because only null is checked.
     */
    public static void alertWith2Button(Context c, String msg, String submit,
                                        String cancel, DialogCommon.AlertListener listener) {
        try {
            new androidx.appcompat.app.AlertDialog.Builder(c)
                    .setMessage(msg)
                    .setPositiveButton(submit == null ?
                                    c.getResources().getString(R.string.hh_alert_common_submit) : submit,
                            (dialog, which) -> {
                                if (listener != null) listener.submit();
                                dialog.dismiss();
                            })
                    .setNegativeButton(cancel == null ?
                                    c.getResources().getString(R.string.hh_alert_common_cancel) : cancel,
                            (dialog, which) -> {
                                if (listener != null) listener.cancel();
                                dialog.dismiss();
                            })
                    .setCancelable(false)
                    .show();
        } catch (Exception e) {
            Logger.e("alertOnlyForMainUser error:" + e.getMessage());
        }
    }

    /**
     * Callbacks for alertWith2Button: submit for the positive button, cancel for the negative one.
     * The dialogs are not cancelable, so the back key triggers neither.
     */
    public interface AlertListener {
        void submit();

        void cancel();
    }

    /**
     * Resource-id variant, styled with the SDK dialog style. All three texts are taken as resource
     * ids, with no fallback labels.
     */
    public static void alertWith2Button(Context c, int msgId, int submitId,
                                        int cancelId, DialogCommon.AlertListener listener) {
        try {
            new androidx.appcompat.app.AlertDialog.Builder(c, R.style.hh_sdk_dialog)
                    .setMessage(msgId)
                    .setPositiveButton(submitId,
                            (dialog, which) -> {
                                if (listener != null) listener.submit();
                                dialog.dismiss();
                            })
                    .setNegativeButton(cancelId,
                            (dialog, which) -> {
                                if (listener != null) listener.cancel();
                                dialog.dismiss();
                            })
                    .setCancelable(false)
                    .show();
        } catch (Exception e) {
            Logger.e("alertOnlyForMainUser error:" + e.getMessage());
        }
    }

    /**
     * A null view is ignored. Otherwise the view gets the protocol text and a click handler that
     * opens the agreement page, using the clicked view's own context.
     */
    public static void protocol(TextView tv) {
        if (tv != null) {
            tv.setText(R.string.hh_call_protocol_str);
            tv.setOnClickListener((v) -> {
                SDKRoute.browser(v.getContext(), "https://sec.example/patient_web/agreement/index.html");
            });
        }
    }
}
