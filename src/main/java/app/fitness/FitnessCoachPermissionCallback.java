/*
 * Carries a FitnessCoachActivity, a tag and a bridge Callback through a permission request. On a
 * grant, those three values go, together with the grant data, to the activity's static
 * handlePermissionResult. On a denial, the call goes to PermissionDenyDispatcher.handleDenied,
 * whose body is empty.
 */
package app.fitness;

import com.hjq.permissions.OnPermissionCallback;
import com.norvidor.zheb.activity.FitnessCoachActivity;
import com.norvidor.zheb.jsbridge.Callback;

import java.util.List;

import app.permission2.PermissionDenyDispatcher;

public final class FitnessCoachPermissionCallback implements OnPermissionCallback {
    public final String tag;
    public final FitnessCoachActivity activity;
    public final Callback callback;

    /**
     * The parameter order is activity, tag, callback, which differs from the field order. Callers
     * must pass arguments in this constructor order.
     */
    public FitnessCoachPermissionCallback(FitnessCoachActivity activity, String tag, Callback callback) {
        this.activity = activity;
        this.tag = tag;
        this.callback = callback;
    }

    @Override
    public final void onGranted(List<String> permissions, boolean allGranted) {
        // The stored fields lead the argument list, so the static handler knows which activity,
        // tag and callback the grant belongs to.
        FitnessCoachActivity.handlePermissionResult(activity, tag, callback, permissions, allGranted);
    }

    @Override
    public void onDenied(List permissions, boolean doNotAskAgain) {
        PermissionDenyDispatcher.handleDenied(this, permissions, doNotAskAgain);
    }
}
