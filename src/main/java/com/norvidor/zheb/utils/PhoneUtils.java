/*
 * Small phone helpers: opening the dialer with a number, matching a device by build brand and
 * model, and masking the middle of a number for display.
 */
package com.norvidor.zheb.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

public class PhoneUtils {

    /**
     * ACTION_DIAL only fills in the dialer and does not place the call; empty or null input is
     * ignored.
     */
    public static void callDial(Context context, String phoneNum){
        if (TextUtils.isEmpty(phoneNum)){
            return;
        }
        Intent intentCall = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intentCall.setData(data);
        context.startActivity(intentCall);
    }

    public static boolean isSamsungNote3() {
        return Build.BRAND.toLowerCase().indexOf("samsung") != -1 && Build.MODEL.toUpperCase().startsWith("SM-N9");
    }

    public static String formatStart3End4(String phoneNum) {
       if (TextUtils.isEmpty(phoneNum)) {
           return "";
       } else {
           StringBuilder sb = new StringBuilder();
           // Only inputs longer than 7 characters are masked, so "12345678" becomes "123****5678";
           // shorter input is returned unchanged.
           if (phoneNum.length() > 7) {
               sb.append(phoneNum.subSequence(0, 3));
               sb.append("****");
               sb.append(phoneNum.substring(phoneNum.length() - 4));
           } else {
               sb.append(phoneNum);
           }
           return sb.toString();
       }
    }
}
