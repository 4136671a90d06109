/*
 * Routes a permission result for the fetal heart record screen. A grant forwards the held
 * activity, the permission list and the all-granted flag to
 * MyFetalHeartRecordActivity.onStoragePermissionResult. A denial passes this callback, the list
 * and the never-ask flag to the shared deny dispatcher.
 */
package tts;

import com.hjq.permissions.OnPermissionCallback;
import com.norvidor.zheb.activity.home.MyFetalHeartRecordActivity;

import java.util.List;

import app.permission2.PermissionDenyDispatcher;

public final class FetalHeartPermissionCallback implements OnPermissionCallback {
    public final MyFetalHeartRecordActivity activity;

    public FetalHeartPermissionCallback(MyFetalHeartRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGranted(List<String> permissions, boolean all) {
        MyFetalHeartRecordActivity.onStoragePermissionResult(activity, permissions, all);
    }

    @Override
    public void onDenied(List<String> permissions, boolean never) {
        PermissionDenyDispatcher.handleDenied(this, permissions, never);
    }
}
