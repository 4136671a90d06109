/*
 * Carries only an angle in the inherited rotate field; its action leaves the controller untouched,
 * so the angle is available only through that field.
 */
package com.galmenix.android.sdk.module.rts.widget.action;

import com.galmenix.android.sdk.uikit.widget.gesturesview.GestureController;

public class Rotate extends ImageAction {
    public Rotate(float rotate) {
        super(0, 0);
        this.rotate = rotate;
        actionType = ActionType.ROTATE;
    }

    @Override
    public void action(GestureController controller) {
    }
}
