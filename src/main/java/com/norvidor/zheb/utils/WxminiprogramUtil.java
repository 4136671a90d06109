package com.norvidor.zheb.utils;

import com.orhanobut.logger.Logger;

/**
 * Opens a WeChat mini program. The WeChat open SDK that launches it is not served by any registry here, so there is
 * no WeChat to hand the request to: the request is logged and nothing opens, as on a phone without WeChat.
 */
public final class WxminiprogramUtil {
    private WxminiprogramUtil() {
    }

    public static void goMiniProgram(String srcId, String path) {
        Logger.d("WeChat mini program " + srcId + " " + path + ": WeChat is not available");
    }
}
