/*
 * Keeps the RealNameContainerView passed at construction and does nothing else with it.
 */
package com.galmenix.android.sdk.module.realname.viewModule;

import com.galmenix.android.sdk.module.realname.widget.RealNameContainerView;

public class RealNameViewModule {
    private RealNameContainerView realNameView;

    public RealNameViewModule(RealNameContainerView realNameView) {
        this.realNameView = realNameView;
    }

}
