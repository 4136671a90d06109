/*
 * Routes a permission request's outcome for an InternetHospitalWebFragment and one room. A grant
 * goes to the fragment class's static handler with the room id, granted list and all-granted flag.
 * A denial goes to PermissionDenyDispatcher.
 */
package app.permission;

import com.hjq.permissions.OnPermissionCallback;
import com.norvidor.zheb.activity.home.fragment.InternetHospitalWebFragment;

import java.util.List;

import app.permission2.PermissionDenyDispatcher;

public final class RtcRoomPermissionCallback implements OnPermissionCallback {
    public final InternetHospitalWebFragment fragment;
    /**
     * Captured when the request starts and handed back unchanged on grant.
     */
    public final String roomId;

    public RtcRoomPermissionCallback(InternetHospitalWebFragment fragment, String roomId) {
        this.fragment = fragment;
        this.roomId = roomId;
    }

    @Override public void onDenied(List permissions, boolean never) {
        PermissionDenyDispatcher.handleDenied(this, permissions, never);
    }

    @Override public final void onGranted(List permissions, boolean all) {
        InternetHospitalWebFragment.handlePermissionResult(fragment, roomId, permissions, all);
    }
}
