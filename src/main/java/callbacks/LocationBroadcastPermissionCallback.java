package callbacks;

import com.hjq.permissions.OnPermissionCallback;
import com.norvidor.zheb.activity.ecard.RetailShopListActivity;

import java.util.List;

import app.permission2.PermissionDenyDispatcher;

/**
 * Location permission result of the shop list: once granted, the screen announces that the
 * location may have changed.
 */
public final class LocationBroadcastPermissionCallback implements OnPermissionCallback {
    public final RetailShopListActivity activity;

    public LocationBroadcastPermissionCallback(RetailShopListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied(List permissions, boolean never) {
        PermissionDenyDispatcher.handleDenied(this, permissions, never);
    }

    @Override
    public void onGranted(List permissions, boolean all) {
        RetailShopListActivity.sendLocationChangedBroadcast(activity, permissions, all);
    }
}
