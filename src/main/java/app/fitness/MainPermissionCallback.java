package app.fitness;

import com.hjq.permissions.OnPermissionCallback;
import com.norvidor.zheb.activity.MainActivity;

import java.util.List;

import app.permission2.PermissionDenyDispatcher;

/**
 * Holds no state; the grant is handled through a static method on MainActivity.
 */
public final class MainPermissionCallback implements OnPermissionCallback {
    @Override
    public final void onGranted(List<String> list, boolean z) {
        MainActivity.consumeInitStateList(list, z);
    }

    @Override
    public void onDenied(List list, boolean z) {
        PermissionDenyDispatcher.handleDenied(this, list, z);
    }
}
