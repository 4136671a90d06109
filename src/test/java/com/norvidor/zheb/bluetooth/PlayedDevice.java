package com.norvidor.zheb.bluetooth;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.belvodor.lib.utils.GsonHelper;
import com.google.gson.JsonObject;
import com.norvidor.base_utils.data.HeaderCreator;
import com.norvidor.protocal.model.User;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.MainActivity;
import com.norvidor.zheb.activity.home.HomePartGridActivity;
import com.norvidor.zheb.activity.home.logic.HomeGridManager;
import com.norvidor.zheb.utils.ActivityUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.UUID;

import server.StandInServer;
import server.Store;

/**
 * A measuring device played through Robolectric's Bluetooth shadows: the phone's Bluetooth is on
 * and allowed, the device advertises to the app's running LE scan, and once the app has connected
 * (its BluetoothGatt, handed in) it offers one GATT service whose characteristic notifies.
 */
public class PlayedDevice {

    public static final String ADDRESS = "00:11:22:33:44:55";
    private static final UUID CCC = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private final BluetoothGattCharacteristic mCharacteristic;
    private final BluetoothGattService mService;
    private BluetoothGatt mGatt;

    /** service and characteristic: 16-bit numbers on the Bluetooth base UUID. */
    public PlayedDevice(int service, int characteristic) {
        mService = new BluetoothGattService(sig(service), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        mCharacteristic = new BluetoothGattCharacteristic(sig(characteristic),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_WRITE,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        mCharacteristic.addDescriptor(new BluetoothGattDescriptor(CCC, BluetoothGattDescriptor.PERMISSION_WRITE));
        mService.addCharacteristic(mCharacteristic);
    }

    public static UUID sig(int number) {
        return UUID.fromString(String.format("0000%04x-0000-1000-8000-00805f9b34fb", number));
    }

    /** Bluetooth on, LE there, and the app's Bluetooth permissions granted. */
    public static void phoneReady() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    /** The user switches the phone's Bluetooth off or on, and the system broadcasts the new state. */
    public static void bluetoothSwitched(boolean on) {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(on);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, on ? BluetoothAdapter.STATE_ON : BluetoothAdapter.STATE_OFF));
        idle();
    }

    /** The device with this name advertises (scanRecord: its advertising bytes) once the app scans. */
    public static void advertise(String name, byte[] scanRecord) throws InterruptedException {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        scanning();
        BluetoothDevice device = adapter.getRemoteDevice(ADDRESS);
        shadowOf(device).setName(name);
        shadowOf(adapter).getSingleLeScanCallback().onLeScan(device, -60, scanRecord);
        idle();
    }

    /** Waits until the app's LE scan runs. */
    public static void scanning() throws InterruptedException {
        for (int i = 0; i < 100 && shadowOf(BluetoothAdapter.getDefaultAdapter()).getLeScanCallbacks().isEmpty(); i++) {
            idle();
            Thread.sleep(50);
        }
    }

    /** The app's connection to the device goes up and its services are found. */
    public void connected(BluetoothGatt gatt) {
        mGatt = gatt;
        ShadowBluetoothGatt shadow = shadowOf(gatt);
        shadow.addDiscoverableService(mService);
        shadow.allowCharacteristicNotification(mCharacteristic);
        shadow.notifyConnection(ADDRESS);
        idle();
    }

    /** The device sends bytes on its characteristic. */
    public void send(byte... bytes) {
        mCharacteristic.setValue(bytes);
        shadowOf(mGatt).getGattCallback().onCharacteristicChanged(mGatt, mCharacteristic);
        idle();
    }

    /** What the app last wrote to the device. */
    public byte[] written() {
        return shadowOf(mGatt).getLatestWrittenBytes();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The stand-in server with the seed's insured person logged in, as the login screens leave it. */
    public static StandInServer signedIn() throws Exception {
        String phone = "13800138000";
        StandInServer server = StandInServer.start();
        String token = server.login(phone);
        User user = GsonHelper.INSTANCE.stringToBean(
                Store.out(server.store().find("users", "mobile_no", phone)).toString(), User.class);
        ActivityUtils.saveLoginResult(RuntimeEnvironment.getApplication(), user, phone, token);
        HeaderCreator.getInstance().setUserId(user.getUser_id()).setTokenId(token);
        return server;
    }

    /** The record the stand-in keeps in a collection, once the app's request has reached it. */
    public static JsonObject saved(StandInServer server, String collection) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            idle();
            List<JsonObject> kept = server.store().list(collection);
            if (!kept.isEmpty()) {
                return kept.get(kept.size() - 1);
            }
            Thread.sleep(50);
        }
        throw new AssertionError("nothing saved in " + collection);
    }

    /**
     * The main screen's home grid: the tile of this function, or else its "全部" tile and the tile on
     * the page that opens; then the screen the tile opens, created with the intent the app sent.
     */
    public static <T extends Activity> T fromHomeGrid(String function, Class<T> screen) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        if (!tap(main.findViewById(R.id.grid_group_mine), function)) {
            tap(main.findViewById(R.id.grid_group_mine), "全部");
            ViewGroup groups = opened(HomePartGridActivity.class).findViewById(R.id.layout_container);
            for (int g = 0; g < groups.getChildCount(); g++) {
                if (tap(groups.getChildAt(g).findViewById(R.id.grid_group_four), function)) {
                    break;
                }
            }
        }
        return opened(screen);
    }

    /** The tile of this function in the grid, tapped; false when the grid has none. */
    private static boolean tap(GridView grid, String function) {
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (function.equals(((HomeGridManager.ItemInfo) grid.getAdapter().getItem(i)).actionName)) {
                View tile = grid.getAdapter().getView(i, null, grid);
                View bg = tile.findViewById(R.id.gridview_itembg);
                (bg != null && bg.hasOnClickListeners() ? bg : tile).performClick();
                idle();
                return true;
            }
        }
        return false;
    }

    /** The screen the app started last of this class (others it started on the way are passed), created. */
    public static <T extends Activity> T opened(Class<T> screen) throws Exception {
        for (int i = 0; i < 200; i++) {
            idle();
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                    return Robolectric.buildActivity(screen, next).setup().get();
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError(screen.getSimpleName() + " not opened");
    }

    /** The guide of this class that a first visit shows, once it shows, closed by the user. */
    public static void closeGuide(Class<? extends Dialog> guide) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            idle();
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (guide.isInstance(dialog) && dialog.isShowing()) {
                    dialog.dismiss();
                    idle();
                    return;
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError(guide.getSimpleName() + " not shown");
    }

    /**
     * A Bluetooth SIG blood pressure monitor ("BPM") found by the blood pressure home and connected through its
     * link, sending one reading: flags 0x05 (kPa, pulse rate), systolic 16.0 kPa, diastolic 10.7 kPa, mean 12.5 kPa,
     * pulse 72.
     */
    public static void measureBloodPressure(Activity screen) throws InterruptedException {
        advertise("BPM", new byte[]{3, 0x03, 0x10, 0x18});
        PlayedDevice monitor = new PlayedDevice(0x1810, 0x2A35);
        Object link = ReflectionHelpers.getField(ReflectionHelpers.getField(screen, "mBTControlManager"), "mLink");
        monitor.connected((BluetoothGatt) ReflectionHelpers.getField(link, "mGatt"));
        monitor.send((byte) 0x05, (byte) 0xA0, (byte) 0xF0, (byte) 0x6B, (byte) 0xF0, (byte) 0x7D, (byte) 0xF0,
                (byte) 72, (byte) 0);
    }
}
