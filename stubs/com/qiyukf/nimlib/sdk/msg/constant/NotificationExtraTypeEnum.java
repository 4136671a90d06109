// Stand-in for the customer-service SDK's notification payload kind (com.qiyukf.nimlib.sdk.msg.constant.NotificationExtraTypeEnum).
package com.qiyukf.nimlib.sdk.msg.constant;

public enum NotificationExtraTypeEnum {
    MESSAGE
}
