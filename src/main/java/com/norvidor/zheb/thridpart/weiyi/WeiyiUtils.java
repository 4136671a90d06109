package com.norvidor.zheb.thridpart.weiyi;

import android.net.Uri;

/**
 * Builds the address of the partner's online registration page for a user.
 */
public class WeiyiUtils {

    /** Entry page of the partner's registration service. */
    static final String BASE_URL = "https://registration.partner.example/h5/index";

    /** The entry page with the user's fields as query parameters; fields not set are left out. */
    public static String formatURL(WeiyiUser user) {
        Uri.Builder builder = Uri.parse(BASE_URL).buildUpon();
        add(builder, "ext_user_id", user.getExt_user_id());
        add(builder, "nick_name", user.getNick_name());
        add(builder, "name", user.getName());
        add(builder, "mobile", user.getMobile());
        add(builder, "idcard", user.getIdcard());
        return builder.build().toString();
    }

    private static void add(Uri.Builder builder, String name, String value) {
        if (value != null && !value.isEmpty()) builder.appendQueryParameter(name, value);
    }
}
