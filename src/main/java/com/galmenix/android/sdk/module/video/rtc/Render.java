/*
 * Contract for placing local and remote video views into FrameLayout containers and switching
 * which one fills the screen, with each remote picture keyed by its uid.
 */
package com.galmenix.android.sdk.module.video.rtc;

import android.view.View;
import android.widget.FrameLayout;

public interface Render {
    void initRender(FrameLayout localContainer, FrameLayout remoteContainer);

    void initInviteRemote(FrameLayout remoteContainer);

    /**
     * 本地画面全屏显示
     */
    void showLocal();

    /**
     * 远端id的画面全屏显示
     */
    void showRemote(String uid);

    /**
     * 更新对应uid的远端画面
     */
    void updateRemote(String uid);

    View createRemoteRender(String uid);
}
