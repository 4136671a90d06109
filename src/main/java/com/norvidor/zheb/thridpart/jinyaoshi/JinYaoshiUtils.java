package com.norvidor.zheb.thridpart.jinyaoshi;

import android.net.Uri;

import com.norvidor.protocal.model.User;

/**
 * The partner pharmacy's pages know the user by parameters appended to their URLs.
 */
public class JinYaoshiUtils {

    /**
     * The user's parameters as "&name=value" pairs (URL-encoded), to append to a page URL that
     * already has its query; empty when no one is logged in.
     */
    public static String getProductParams(User user) {
        if (user == null) return "";
        StringBuilder sb = new StringBuilder();
        append(sb, "user_id", user.getUser_id());
        append(sb, "mobile", user.getMobile_no());
        append(sb, "name", user.getReal_name());
        return sb.toString();
    }

    private static void append(StringBuilder sb, String name, Object value) {
        if (value == null) return;
        sb.append('&').append(name).append('=').append(Uri.encode(String.valueOf(value)));
    }
}
