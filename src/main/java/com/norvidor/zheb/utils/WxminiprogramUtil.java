package com.norvidor.zheb.utils;

import com.norvidor.zheb.ModuleZhebAppInit;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Opens a WeChat mini program (its original id and page path) through WeChat's open SDK. WeChat
 * opens it; without WeChat on the phone nothing opens and the refusal is logged.
 */
public final class WxminiprogramUtil {
    private WxminiprogramUtil() {
    }

    public static void goMiniProgram(String srcId, String path) {
        IWXAPI api = WXAPIFactory.createWXAPI(ModuleZhebAppInit.getContext(), null);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = srcId;
        req.path = path;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        if (!api.sendReq(req)) {
            Logger.d("WeChat did not open mini program " + srcId + " " + path);
        }
    }
}
