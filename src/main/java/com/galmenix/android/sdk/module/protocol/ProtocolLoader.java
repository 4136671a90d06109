/*
 * Decides whether the user must accept an updated agreement. check sends the last accepted version
 * to the server and shows ProtocolDialog only when the reply carries non-empty updateContent;
 * every other outcome reports agreement straight away. The caller's listener receives the user's
 * final choice through agree.
 */
package com.galmenix.android.sdk.module.protocol;

import android.content.Context;
import android.text.TextUtils;

import com.galmenix.android.sdk.base.controller.HHDataControllerListener;
import com.galmenix.android.sdk.module.SDKRoute;
import com.galmenix.android.sdk.module.protocol.data.ProtocolCache;
import com.galmenix.android.sdk.module.protocol.data.ProtocolDC;
import com.galmenix.android.sdk.module.protocol.entity.ProtocolResult;
import com.galmenix.android.sdk.module.protocol.widget.HHBaseDialog;
import com.galmenix.android.sdk.module.protocol.widget.ProtocolDialog;

public class ProtocolLoader {
    public static void check(Context context, final HHBaseDialog.HHConfirmListener listener) {
        String version = ProtocolCache.version(context);
        if (version == null) {
            // No version is cached yet, as before any acceptance, so the server is asked with
            // version 0.
            version = "0";  // 设置一个默认值
        }
        final ProtocolDC protocolDC = new ProtocolDC(context);
        final Context finalContext = context;
        protocolDC.fetchProtocol(version, new HHDataControllerListener() {
            @Override
            public void onResult(boolean success, String message) {
                // A failed request, a missing body or empty notice text all count as agreed, so
                // network trouble never blocks the caller.
                if (!success || protocolDC.mData == null || TextUtils.isEmpty(protocolDC.mData.updateContent)) {
                    // 没有数据的时候，默认通过
                    if(listener != null) {
                        listener.agree(true);
                    }
                    return;
                }
                ProtocolLoader.checkResult(finalContext,protocolDC.mData,listener);
            }
        });
    }

    private static void checkResult(Context context, ProtocolResult result, final HHBaseDialog.HHConfirmListener listener) {
        new ProtocolDialog(context, result, new HHBaseDialog.HHConfirmListener() {
            @Override
            public void agree(boolean value) {
                if(listener != null) {
                    listener.agree(value);
                }
            }
        }).show();
    }

    /**
     * Note the argument order: privacy takes pid then title, while userProtocol takes title then
     * pid.
     */
    public static void privacy(Context context,String pid, String title) {
        String url = ProtocolUrl.privacy(pid);
        SDKRoute.browser(context,title,url);
    }

    public static void userProtocol(Context context, String title, String pid) {
        String url = ProtocolUrl.user(pid);
        SDKRoute.browser(context,title,url);
    }
}
