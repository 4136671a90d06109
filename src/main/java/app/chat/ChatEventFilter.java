/*
 * Every Unicorn event is rejected, because the filter returns false whatever the event, context or
 * parameter.
 */
package app.chat;

import android.content.Context;

import com.qiyukf.unicorn.api.event.UnicornEventBase;

public final class ChatEventFilter {

    public static boolean shouldHandleEvent(UnicornEventBase eventType, Context context, Object param) {
        return false;
    }
}
