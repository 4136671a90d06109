package com.galmenix.android.sdk.module.rts.listener;

import android.view.View;

/**
 * SDK UI回调
 */
public interface RTSUIListener {

    // 麦位渲染图像
    View doctorRender();

    // 提示弹框
    View onAlertWindow();

    // 主动关闭打开的白板
    void onClose();

    // 主动挂断
    void onHangup();
}
