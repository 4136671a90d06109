package callbacks;

import com.hjq.permissions.OnPermissionCallback;
import com.norvidor.zheb.activity.ecard.RetailShopListActivity;

import java.util.List;

import app.permission2.PermissionDenyDispatcher;

/**
 * Location permission result of the shop list's map button: once granted, the map opens at the
 * current location.
 */
public final class MapPermissionCallback implements OnPermissionCallback {
    public final RetailShopListActivity activity;

    public MapPermissionCallback(RetailShopListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied(List permissions, boolean never) {
        PermissionDenyDispatcher.handleDenied(this, permissions, never);
    }

    @Override
    public void onGranted(List permissions, boolean all) {
        RetailShopListActivity.showLocationChangedMap(activity, permissions, all);
    }
}
