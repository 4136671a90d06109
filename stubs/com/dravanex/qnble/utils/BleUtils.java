package com.dravanex.qnble.utils;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;

/**
 * Stands in for the scale SDK's Bluetooth helpers (its jar is not in the first commit): answers
 * from the phone's own Bluetooth, location and permission state.
 */
public class BleUtils {
    private static volatile boolean ignoreAdvertise;

    public static boolean isSupportBLE(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)
                && getBluetoothAdapter(context) != null;
    }

    public static BluetoothAdapter getBluetoothAdapter(Context context) {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        return manager == null ? null : manager.getAdapter();
    }

    public static boolean isEnable(Context context) {
        BluetoothAdapter adapter = getBluetoothAdapter(context);
        return adapter != null && adapter.isEnabled();
    }

    /** Android 12 and later ask for the scan and connect permissions instead of location. */
    public static boolean isRunOnAndroid12Mode(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.S;
    }

    public static boolean hasBlePermission(Context context) {
        if (isRunOnAndroid12Mode(context)) {
            return granted(context, Manifest.permission.BLUETOOTH_SCAN)
                    && granted(context, Manifest.permission.BLUETOOTH_CONNECT);
        }
        return granted(context, Manifest.permission.BLUETOOTH)
                && granted(context, Manifest.permission.BLUETOOTH_ADMIN);
    }

    public static boolean hasLocationPermission(Context context) {
        return granted(context, Manifest.permission.ACCESS_FINE_LOCATION)
                || granted(context, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public static boolean isLocationOpen(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    public static void setIgnoreAdvertise(boolean ignore) {
        ignoreAdvertise = ignore;
    }

    public static boolean isIgnoreAdvertise() {
        return ignoreAdvertise;
    }

    private static boolean granted(Context context, String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
