/*
 * Gson target for RemoteConfig.appJsonConfig; needAuthProtocol stays false when absent.
 */
package com.galmenix.android.sdk.module.remoteConfig;

import java.io.Serializable;

public class APPJsonConfig implements Serializable {
    public boolean needAuthProtocol = false; //是否需要用户授权协议
}
