/* Stand-in for com.ethanhua:skeleton (SkeletonScreen), which no reachable registry serves: placeholders shown while data loads. */
package com.ethanhua.skeleton;

public interface SkeletonScreen {

    void show();

    void hide();
}
