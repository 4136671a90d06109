package com.norvidor.zheb.activity.page;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvidor.base_ui.ThemeConfig;
import com.norvidor.base_utils.utils.PreferenceUtils;

/**
 * The unread marks of the main pages: the customer-service messages not yet read (the count
 * MainActivity stores under "key_xn_unread_msg_count" when the service reports it) and the user's
 * unread messages.
 */
public class UnreadMessageDotHelper {

    static final String KEY_ONLINE_SERVER_UNREAD = "key_xn_unread_msg_count";

    public static int getOnlineServerUnreadCount(Context context) {
        return PreferenceUtils.getInt(context.getApplicationContext(), KEY_ONLINE_SERVER_UNREAD, 0);
    }

    /**
     * Shows the customer-service unread count on view, hidden when there is none.
     */
    public static void showOnlineServerUnReadMsg(TextView view) {
        if (view != null) {
            showOnLineServerUnReadMsg(view.getContext(), view);
        }
    }

    /**
     * As showOnlineServerUnReadMsg; a text view gets the count (99+ above 99), another view is
     * only shown.
     */
    public static void showOnLineServerUnReadMsg(Context context, View view) {
        if (view == null || context == null) {
            return;
        }
        int count = getOnlineServerUnreadCount(context);
        if (view instanceof TextView) {
            ((TextView) view).setText(count > 99 ? "99+" : String.valueOf(count));
        }
        view.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the dot of the user's messages while count of them are unread.
     */
    public static void showMessageCount(ImageView view, int count) {
        if (view != null) {
            view.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        }
    }

    public static void setMessageUnReadDotStyle(ImageView view) {
        if (view != null) {
            view.setImageResource(ThemeConfig.getAlertDotResource());
        }
    }

    public static void setOnLineServerUnReadDotStyle(TextView view) {
        if (view != null) {
            view.setBackgroundResource(ThemeConfig.getAlertDotResource());
        }
    }
}
