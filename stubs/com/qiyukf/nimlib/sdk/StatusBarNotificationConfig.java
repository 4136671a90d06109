// Stand-in for the customer-service SDK's status-bar notification settings (com.qiyukf.nimlib.sdk.StatusBarNotificationConfig).
// Only holds what the app sets; no notification is ever posted (no messages arrive).
package com.qiyukf.nimlib.sdk;

import android.app.Activity;

import com.qiyukf.nimlib.sdk.msg.constant.NotificationExtraTypeEnum;

public class StatusBarNotificationConfig {
    public int notificationSmallIconId;
    public Class<? extends Activity> notificationEntrance;
    public NotificationExtraTypeEnum notificationExtraType = NotificationExtraTypeEnum.MESSAGE;
}
