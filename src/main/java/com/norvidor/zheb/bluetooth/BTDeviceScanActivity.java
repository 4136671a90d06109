/*
 * Finds a supported Bluetooth LE device for a subclass, connects to it, and turns its readings
 * into BTData passed back through abstract hooks. Setup runs initBluetooth, which requests the
 * permissions chosen in onCreate and then calls realOpenBle to get the adapter, create
 * BTControlManager and register a receiver for adapter on/off changes. Scanning goes through
 * scanLeDevice, guarded by the mScannning flag. The first result that BTDeviceSupport accepts
 * stops the scan and is routed by device kind to the QN scale SDK, to the doByThirdSdk hook, or to
 * BTControlManager. Connection failures restart the scan, and onDestroy stops scanning and
 * releases both connection paths.
 */
package com.norvidor.zheb.bluetooth;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.belvodor.common.permissionUtil.CustomOnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.Toaster;
import com.norvidor.base_ui.PermissionInterceptorFactory;
import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.base_utils.utils.SystemHelper;
import com.norvidor.base_utils.utils.UserStateHelper;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.bluetooth.data.BTData;
import com.norvidor.zheb.bluetooth.data.FatScaleData;
import com.norvidor.zheb.bluetooth.device.BTDevice;
import com.norvidor.zheb.bluetooth.device.BTDeviceSupport;
import com.norvidor.zheb.bluetooth.device.LakalaBandDevice;
import com.norvidor.zheb.utils.LOG;
import com.qn.device.listener.QNBleConnectionChangeListener;
import com.qn.device.listener.QNResultCallback;
import com.qn.device.listener.QNScaleDataListener;
import com.qn.device.out.QNBleApi;
import com.qn.device.out.QNBleDevice;
import com.qn.device.out.QNScaleData;
import com.qn.device.out.QNScaleItemData;
import com.qn.device.out.QNScaleStoreData;
import com.qn.device.out.QNUser;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

/**
 * Subclasses name the device type to look for, supply the selected family member for scale
 * profiles, and receive state codes and data through the abstract callbacks.
 */
public abstract class BTDeviceScanActivity extends YiBaoBaseActivity {

    public static final String TAG = BTDeviceScanActivity.class.getName();

    /**
     * The message code for the handler that retries a scan; it is separate from the state codes
     * below even though it shares the number 0.
     */
    private static final int MEASSAGE_SCAN = 0;
    /**
     * State codes passed to onBTStateChanged: SCAN_START when a scan has begun, CONNECTED when a
     * connection succeeds, NOT_FOUND when the adapter is off or was found disabled.
     */
    public static final int SCAN_START = 0;
    public static final int CONNECTED = 1;
            public static final int TIMEOUT = 2;
    public static final int NOT_FOUND = -1;

    /**
     * Request code for the system enable-Bluetooth dialog launched from realOpenBle and
     * doReSearch.
     */
    public static final int REQUEST_ENABLE_BT = 1;
    /**
     * Obtained once in realOpenBle; while it is null, scanLeDevice does nothing and doReSearch
     * goes back through initBluetooth.
     */
    private BluetoothAdapter mBluetoothAdapter;

    /**
     * True between a successful startLeScan and the next scanLeDevice(false); onLeScan ignores
     * results while it is false, so only the first accepted device of a scan is handled.
     */
    private boolean mScannning = false;
    /**
     * A ScanHandler; scanLeDevice uses it without a null check, so it must exist before any scan
     * call.
     */
    private Handler mHandler;
    /**
     * Created on the first scanLeDevice call and reused for every later start and stop, so
     * stopLeScan receives the same object that was registered.
     */
    private BluetoothAdapter.LeScanCallback mLeScanCallback;
    /**
     * Created lazily in realOpenBle and set back to null by dispose; most getters check it for
     * null, but connectDevice and disconectDevice assume it exists.
     */
    private BTControlManager mBTControlManager;

    private BluetoothStateReceiver mBluetoothStateReceiver;
    private final boolean mHasDenied = false;
    /**
     * Read once in onCreate from EcardListHelper for subclasses to use.
     */
    protected boolean hasNoCard = false;
    public abstract BTDeviceSupport.DeviceType getDeviceType();

    private QNBleApi mQNBleApi;
    private QNScaleDataListener mQNDataListener;
    private QNBleConnectionChangeListener mQNBleConnectionChangeListener;
    /**
     * The BTDevice behind the latest QN scale connection; its ID is stamped on every FatScaleData
     * that the scale listener emits.
     */
    private BTDevice mYolandaDevice;
    /**
     * Runtime permissions requested by initBluetooth, picked in onCreate according to the Android
     * version.
     */
    String[] blePermissions;

    /**
     * Listener for connections made through BTControlManager: a failed connection restarts
     * scanning, a successful one reports CONNECTED, and null data is dropped rather than
     * forwarded.
     */
    private final BTControlManager.BTControlListener mBTControlListener = new BTControlManager.BTControlListener() {
        @Override
        public void onConnectChanged(boolean succeed) {
            LOG.i(TAG, succeed ? "已成功连接，可以开始测量" : "连接失败，请重新连接");
            if (!succeed) {
                scanLeDevice(true);
            } else {
                onBTStateChanged(CONNECTED);
            }
        }

        @Override
        public void onDataReceived(BTData btData) {
            if (btData != null) {
                onBTDataReceived(btData);
            }
        }

        @Override
        public void onActionNotification() {
            onNotification();
        }
    };

    /**
     * Connects to a QN body-fat scale through its SDK. The API and its two listeners are created
     * and registered only on first use, and later calls reuse them. Each call builds a QNUser from
     * the selected family member and a QNBleDevice from the raw scan result, then connects them.
     * If the SDK cannot build a device, the failure is reported to analytics and scanning
     * restarts. Result callbacks with a nonzero code are reported to analytics together with the
     * user's mobile and the device address.
     */
    private void doYolandaConnect(BluetoothDevice device, BTDevice btDevice, int rssi, byte[] scanRecord) {
        // Stored before connecting so that data arriving on this connection is tagged with this
        // device's ID.
        mYolandaDevice = btDevice;
        if (mQNBleApi == null) {
            mQNBleApi = QNBleApi.getInstance(getApplicationContext());
            mQNBleConnectionChangeListener = new QNBleConnectionChangeListener() {
                @Override
                public void onConnecting(QNBleDevice device) {
                    Log.i(TAG, "onConnecting: ");
                }

                @Override
                public void onConnected(QNBleDevice device) {
                    onBTStateChanged(CONNECTED);
                }

                @Override
                public void onServiceSearchComplete(QNBleDevice device) {

                }

                @Override
                public void onStartInteracting(QNBleDevice device) {

                }

                @Override
                public void onDisconnecting(QNBleDevice device) {

                }

                @Override
                public void onDisconnected(QNBleDevice device) {

                }

                @Override
                public void onConnectError(QNBleDevice device, int errorCode) {
                    // Each error is reported. The scan restarts only while fewer than three
                    // retries have been made: with mConnectTime at 0, 1 and 2 a new scan starts,
                    // and a fourth error only reports. Nothing in this class resets the counter,
                    // so the limit covers the whole lifetime of the activity.
                    MobclickAgent.reportError(BTDeviceScanActivity.this,
                            "错误代码:" + errorCode + " --- mConnectTime = " + mConnectTime + " --- user_mobile = " + UserStateHelper.getInstance().getUserMobile());
                    if (mConnectTime < 3) {
                        scanLeDevice(true);
                        mConnectTime++;
                    }
                }
            };

            mQNDataListener = new QNScaleDataListener() {
                @Override
                public void onGetUnsteadyWeight(QNBleDevice device, double weight) {
                    // Forwards intermediate weights while the reading is still settling, so a
                    // subclass can show them live.
                    onUnsteadyValue(weight);
                }

                @Override
                public void onGetScaleData(QNBleDevice bleDevice, QNScaleData data) {
                    LOG.i(TAG, "onReceivedData: ");
                    if (data != null) {
                        List<QNScaleItemData> mItemList = data.getAllItem();
                        FatScaleData fatData = new FatScaleData();
                        if (mItemList != null) {
                            final int NUM_ITEM = mItemList.size();
                            // item type codes as reported by the scale SDK
                            for (int it = 0; it < NUM_ITEM; it++) {
                                // Each item is checked against the codes in turn; if the list held
                                // two items with the same code, the later one would overwrite the
                                // earlier.
                                QNScaleItemData item = mItemList.get(it);
                                if (item.getType() == 2) {
                                    fatData.bmi = (float) item.getValue();
                                } else if (item.getType() == 7) {
                                    fatData.skeletal = (float) item.getValue();
                                } else if (item.getType() == 11) {
                                    fatData.proteins = (float) item.getValue();
                                } else if (item.getType() == 1) {
                                    fatData.weight = (float) item.getValue();
                                } else if (item.getType() == 9) {
                                    fatData.metabolic = (float) item.getValue();
                                } else if (item.getType() == 4) {
                                    fatData.subcutaneousfat = (float) item.getValue();
                                } else if (item.getType() == 5) {
                                    fatData.viscerallevel = (float) item.getValue();
                                } else if (item.getType() == 6) {
                                    fatData.tbw = (float) item.getValue();
                                } else if (item.getType() == 3) {
                                    fatData.fat = (float) item.getValue();
                                } else if (item.getType() == 8) {
                                    fatData.bonemass = (float) item.getValue();
                                } else if (item.getType() == 14) {
                                    fatData.bodyage = (float) item.getValue();
                                } else if (item.getType() == 15) {
                                    fatData.score = (float) item.getValue();
                                } else if (item.getType() == 10) {
                                    // The item's value is used as an index into a table of ten
                                    // body-shape labels, so a value of 4 selects the fifth label.
                                    String bodyShape = new String[]{
                                            "未知体型",
                                            "隐形肥胖型",
                                            "运动不足型",
                                            "偏瘦型",
                                            "标准型",
                                            "偏瘦肌肉型",
                                            "肥胖型",
                                            "偏胖型",
                                            "标准肌肉型",
                                            "非常肌肉型"
                                    }[(int) item.getValue()];
                                    fatData.bodyshape = bodyShape;
                                }
                            }
                        }
                        // The device ID comes from the BTDevice that was found by the scan that
                        // started the latest connection.
                        fatData.setDeviceID(mYolandaDevice.getBTDeviceID());
                        // Delivered through the same hook as BTControlManager data, so subclasses
                        // handle readings from both paths alike.
                        onBTDataReceived(fatData);
                    }
                }

                @Override
                public void onGetElectric(QNBleDevice device, int electric) {

                }

                @Override
                public void onGetStoredScale(QNBleDevice device, List<QNScaleStoreData> storedDatas) {

                }

                @Override
                public void onScaleEventChange(QNBleDevice device, int scaleEvent) {

                }

                @Override
                public void onScaleStateChange(QNBleDevice device, int scaleState) {
                }

                @Override
                public void readSnComplete(QNBleDevice device, String deviceSn) {

                }
            };
            mQNBleApi.setBleConnectionChangeListener(mQNBleConnectionChangeListener);
            mQNBleApi.setDataListener(mQNDataListener);
        }
        FamilyExtra extra = getSelectFamilyExtra();
        // Sex is female only when user_sex equals "女士"; null or any other value maps to male.
        String sex = extra.user_sex == null || !extra.user_sex.equals("女士") ? "male" : "female";
        // Height falls back to 165 when it is missing or zero: a null user_height gives 165, while
        // 172 stays 172.
        int height = extra.user_height == null || extra.user_height.intValue() == 0 ? 165 : extra.user_height.intValue();
        // The user is built again on every connection, so a change of the selected family member
        // applies to the next connect.
        QNUser user = mQNBleApi.buildUser(String.valueOf(extra.user_id), height, sex, extra.birth_day, new QNResultCallback() {
            @Override
            public void onResult(int code, String msg) {
                if (code != 0) {
                    MobclickAgent.reportError(BTDeviceScanActivity.this,
                            "创建用户信息返回:" + msg + " --- user_mobile = " + UserStateHelper.getInstance().getUserMobile() + " ,device = " + device.getAddress() + "]");
                }
                Log.d("ConnectActivity", "创建用户信息返回:" + msg);
            }
        });

        QNBleDevice qnDevice = mQNBleApi.buildDevice(device, rssi, scanRecord, new QNResultCallback() {
            @Override
            public void onResult(int code, String msg) {
                if (code != 0) {
                    MobclickAgent.reportError(BTDeviceScanActivity.this,
                            getClass().getSimpleName() + "生成设备:" + msg + " --- user_mobile = " + UserStateHelper.getInstance().getUserMobile() + " ,device = " + device.getAddress() + "]");
                }
                Log.d("LeScanCallback", msg);
            }
        });
        // connectDevice is attempted only when buildDevice produced a device; the null branch
        // treats the scan result as unusable and scans again.
        if (qnDevice != null) {
            mQNBleApi.connectDevice(qnDevice, user, new QNResultCallback() {
                @Override
                public void onResult(int code, String msg) {
                    if (code != 0) {
                        MobclickAgent.reportError(BTDeviceScanActivity.this,
                                getClass().getSimpleName() + "连接设备返回:" + msg + " --- user_mobile = " + UserStateHelper.getInstance().getUserMobile() + " ,device = " + device.getAddress() + "]");
                    }
                    Log.d("连接设备返回:", msg);
                }
            });
        } else {
            MobclickAgent.reportError(BTDeviceScanActivity.this, " --- user_mobile = " + UserStateHelper.getInstance().getUserMobile() + " ,device = " + device.getAddress() + "]");
            scanLeDevice(true);
        }

    }

    /**
     * Called from BLECallback on whatever thread the adapter delivers results on. The work is
     * moved to the UI thread so that mScannning and the managers are read and changed on one
     * thread.
     */
    private void onLeScan(final BluetoothDevice device, final int rssi, final byte[] scanRecord) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BTDevice bTDevice = BTDeviceSupport.checkSupport(device, getDeviceType(), scanRecord);
                // The mScannning check drops results that were queued after the scan stopped, so a
                // device that advertises repeatedly is connected only once per scan.
                if (bTDevice != null && mScannning) {
                    // Scanning stops before connecting, which sets mScannning to false so that
                    // further results are ignored.
                    scanLeDevice(false);

                    LOG.i(TAG, "已经找到设备:mac=" + device.getAddress() + "\nname=" + device.getName() + "\nscanRecord" + Arrays.toString(scanRecord));
                    LOG.i(TAG, "已找到设备，准备连接...");
                    onBTDeviceFound(device);
                    // QN scales go through the scale SDK; the manager only records the device so
                    // that getConnectDevice and the icon and name getters still report it.
                    if (BTDeviceSupport.isYolandaFatScale(bTDevice)) {
                        if (mBTControlManager != null) {
                            mBTControlManager.setConnectDevice(bTDevice);
                        }
                        doYolandaConnect(device, bTDevice, rssi, scanRecord);
                    }else if(BTDeviceSupport.isMiaoSdk(bTDevice)){
                        if(bTDevice instanceof LakalaBandDevice){
                            ((LakalaBandDevice)bTDevice).setDeviceNo(device.getAddress());
                        }
                        if (mBTControlManager != null) {
                            mBTControlManager.setConnectDevice(bTDevice);
                        }
                        doByThirdSdk();
                    }else if (mBTControlManager != null) {
                        mBTControlManager.connect(bTDevice, device.getAddress());
                    }
                }
            }
        });
    }

    /**
     * Hook for subclasses that connect isMiaoSdk devices themselves; the found device is available
     * from getConnectDevice when the manager exists.
     */
    public void doByThirdSdk() {
    }

    /**
     * Receives every non-null reading from both connection paths.
     */
    public abstract void onBTDataReceived(BTData btData);

    public void onNotification() {
    }

    /**
     * Receives one of SCAN_START, CONNECTED or NOT_FOUND from this class.
     */
    public abstract void onBTStateChanged(int state);

    /**
     * Called from realOpenBle with the adapter's current state, and from the state receiver when
     * Bluetooth turns on or off.
     */
    public void onLocalBTEnabled(boolean enabled) {
    }

    public void onBTDeviceFound(BluetoothDevice bluetoothDevice) {

    }

    public void onUnsteadyValue(double weight) {

    }

    /**
     * Runs scan retries posted by scanLeDevice. It holds the activity weakly so that a pending
     * delayed message does not keep a destroyed activity alive, and it skips the retry once the
     * activity has been collected.
     */
    public static class ScanHandler extends Handler {

        WeakReference<BTDeviceScanActivity> reference;

        public ScanHandler(BTDeviceScanActivity activity) {
            reference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MEASSAGE_SCAN) {
                BTDeviceScanActivity activity = reference.get();
                if (activity != null)
                    activity.scanLeDevice(true);
            }
        }
    }

    /**
     * Runs only after every permission is granted. On devices with BLE, the first call gets the
     * adapter and creates BTControlManager; registering the state receiver and the first scan wait
     * until the manager's service connects. The adapter block runs once per activity, because
     * later calls find mBluetoothAdapter already set. Whenever an adapter exists but is disabled,
     * the subclass sees NOT_FOUND and the system enable dialog is shown.
     */
    private void realOpenBle() {
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            Toaster.show("您的手机不支持智能设备连接");
            return;
        }
        if (mBluetoothAdapter == null) {
            BluetoothManager bluetoothManager =
                    (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
            mBluetoothAdapter = bluetoothManager.getAdapter();
            if (mBluetoothAdapter == null) {
                Toaster.show("您的手机不支持蓝牙功能");
            } else if (mBTControlManager == null) {
                mBTControlManager = new BTControlManager(BTDeviceScanActivity.this)
                        .addBtControlListener(mBTControlListener)
                        .addServiceConnect(new BTControlManager.ServiceConnectListener() {
                            @Override
                            public void onServiceConnected() {
                                registerReceiver();
                                if (mBluetoothAdapter.isEnabled()) {
                                    scanLeDevice(true);
                                }
                            }
                        }).init();
            } else {
                // Reached when the adapter was just obtained but a manager already exists, so
                // there is no service connection to wait for and the receiver and scan start at
                // once.
                registerReceiver();
                if (mBluetoothAdapter.isEnabled()) {
                    scanLeDevice(true);
                }
            }
        }
        if (mBluetoothAdapter != null) {
            boolean enabled = mBluetoothAdapter.isEnabled();
            onLocalBTEnabled(enabled);
            if (!enabled) {
                onBTStateChanged(NOT_FOUND);
                Intent enableBluetoothIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(enableBluetoothIntent, REQUEST_ENABLE_BT);
            }
        }
    }

    /**
     * Creates a new receiver on each call and keeps only the latest one in
     * mBluetoothStateReceiver, which is the one unregisterReceiver removes.
     */
    private void registerReceiver() {
        mBluetoothStateReceiver = new BluetoothStateReceiver();
        IntentFilter intent = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        // Registered on this context, so it gets the system's ACTION_STATE_CHANGED broadcast.
        registerReceiver(mBluetoothStateReceiver, intent);
    }

    private void unregisterReceiver() {
        if (mBluetoothStateReceiver != null) {
            unregisterReceiver(mBluetoothStateReceiver);
        }
    }

    /**
     * Counts scan restarts after QN scale connection errors; see onConnectError.
     */
    private int mConnectTime = 0;
    public class BluetoothStateReceiver extends BroadcastReceiver {

        private BluetoothStateReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra gives -1, which matches no case; STATE_TURNING_ON is ignored until
            // the adapter is fully on.
            final int extra = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
            switch (extra) {
                case BluetoothAdapter.STATE_TURNING_ON:
                    break;
                case BluetoothAdapter.STATE_ON:
                    // The adapter is now on, so the scan that scanLeDevice refused while the
                    // adapter was disabled can start.
                    onLocalBTEnabled(true);
                    scanLeDevice(true);
                    break;
                case BluetoothAdapter.STATE_TURNING_OFF:
                // Both turning-off and off report NOT_FOUND and clear the scanning flag, so a
                // later STATE_ON can start a fresh scan.
                case BluetoothAdapter.STATE_OFF:
                    onLocalBTEnabled(false);
                    onBTStateChanged(NOT_FOUND);
                    scanLeDevice(false);
                    break;
            }
        }
    }

    /**
     * Scan callback registered with the adapter. It holds the activity weakly so that the
     * adapter's reference to the callback does not keep the activity alive, and it drops results
     * once the activity is gone.
     */
    public static class BLECallback implements BluetoothAdapter.LeScanCallback {

        private final WeakReference<BTDeviceScanActivity> reference;

        public BLECallback(BTDeviceScanActivity activity) {
            reference = new WeakReference<>(activity);
        }

        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            BTDeviceScanActivity activity = reference.get();
            if (activity != null) {
                activity.onLeScan(device, rssi, scanRecord);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate so the handler already exists while base-class setup runs;
        // scanLeDevice uses it without a null check.
        mHandler = new BTDeviceScanActivity.ScanHandler(this);
        super.onCreate(savedInstanceState);
        hasNoCard = EcardListHelper.getInstance().hasNoCard();
        // When SystemHelper.isAboveAndrS() is true, the newer Bluetooth runtime permissions are
        // requested; otherwise the location permissions that LE scanning needs on older Android.
        if (SystemHelper.isAboveAndrS()) {
            blePermissions = new String[]{
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.BLUETOOTH_ADVERTISE
            };
        } else {
            blePermissions = new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
            };
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    /**
     * Stops scanning while the adapter and callback are still set, then unregisters the state
     * receiver and releases both connection paths.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        scanLeDevice(false);
        unregisterReceiver();
        dispose();
        if (mLeScanCallback != null) {
            mLeScanCallback = null;
        }
    }

    /**
     * Starts or stops the LE scan. Any pending retry is cancelled first, so a stop also cancels a
     * scheduled restart and repeated starts never stack retries. With no adapter nothing happens,
     * and a start is refused while the adapter is disabled. A start calls stopLeScan first to
     * clear any leftover registration of the same callback. If startLeScan returns false, a retry
     * is posted after 1000 ms through ScanHandler, which calls back here. A start while already
     * scanning only logs.
     */
    public void scanLeDevice(boolean start) {
        mHandler.removeMessages(MEASSAGE_SCAN);
        if (mBluetoothAdapter != null) {
            if (start && !mBluetoothAdapter.isEnabled()) {
                return;
            }
            if (mLeScanCallback == null) {
                mLeScanCallback = new BLECallback(this);
            }
            if (start) {
                if (!mScannning) {
                    mBluetoothAdapter.stopLeScan(mLeScanCallback);
                    boolean result = mBluetoothAdapter.startLeScan(mLeScanCallback);
                    if (result) {
                        mScannning = true;
                        onBTStateChanged(SCAN_START);
                    } else {
                        // Retries every second until startLeScan succeeds, the adapter turns off,
                        // or a later call removes the message.
                        mHandler.sendEmptyMessageDelayed(MEASSAGE_SCAN, 1000);
                    }
                    LOG.i(TAG, "正在查找设备..." + result);
                } else {
                    LOG.i(TAG, "正在查找设备...已启动");
                }
            } else {
                if (mScannning) {
                    // stopLeScan is skipped while the adapter is off, but the flag is still
                    // cleared so the next start can proceed.
                    if (mLeScanCallback != null && mBluetoothAdapter.isEnabled()) {
                        mBluetoothAdapter.stopLeScan(mLeScanCallback);
                    }
                    mScannning = false;
                    LOG.i(TAG, "===停止查找设备===");
                }
            }
        }
    }

    /**
     * Stops scanning, then connects through BTControlManager and returns the manager's result;
     * realOpenBle must have created the manager first.
     */
    public boolean connectDevice(BTDevice device, String DeviceNo) {
        scanLeDevice(false);
        return mBTControlManager.connect(device, DeviceNo);
    }

    /**
     * The manager must exist.
     */
    public void disconectDevice() {
        mBTControlManager.disconnect();
    }

    /**
     * Releases BTControlManager and detaches the QN listeners; mQNBleApi itself is kept.
     */
    public void dispose() {
        if (mBTControlManager != null) {
            mBTControlManager.dispose();
            mBTControlManager = null;
        }
        if (mQNBleApi != null) {
            mQNBleApi.setDataListener(null);
            mQNBleApi.setBleConnectionChangeListener(null);
        }
        if (mQNDataListener != null) {
            mQNDataListener = null;
        }
        if (mQNBleConnectionChangeListener != null) {
            mQNBleConnectionChangeListener = null;
        }
    }

    /**
     * Restarts discovery. With no adapter yet it goes back through the permission request, and
     * with Bluetooth off it shows the enable dialog. Otherwise it reports SCAN_START and scans, so
     * a successful start reports SCAN_START a second time; if a scan is already running, only the
     * first report occurs.
     */
    public void doReSearch() {
        if (mBluetoothAdapter != null) {
            if (!mBluetoothAdapter.isEnabled()) {
                Intent enableBluetoothIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(enableBluetoothIntent, REQUEST_ENABLE_BT);
            } else {
                onBTStateChanged(SCAN_START);
                scanLeDevice(true);
            }
        } else {
            initBluetooth();
        }
    }

    public BTDevice getConnectDevice() {
        if (mBTControlManager != null) {
            return mBTControlManager.getConnectDevice();
        }
        return null;
    }

    /**
     * Returns 0 when there is no manager or no connected device.
     */
    public int getConnectDeviceIconRes() {
        if (mBTControlManager != null && mBTControlManager.getConnectDevice() != null) {
            return mBTControlManager.getConnectDevice().getImageResource();
        }
        return 0;
    }

    /**
     * Returns an empty string when there is no manager or no connected device, so callers need no
     * null check.
     */
    public String getConnectDeviceName() {
        if (mBTControlManager != null && mBTControlManager.getConnectDevice() != null) {
            return mBTControlManager.getConnectDevice().deviceAlias;
        }
        return "";
    }

    /**
     * The selected family member whose sex, height, id and birth day build the scale user in
     * doYolandaConnect; it must not be null there.
     */
    public abstract FamilyExtra getSelectFamilyExtra();

    /**
     * Entry point for setup. It requests blePermissions with a Bluetooth usage explanation and
     * opens BLE only when every permission is granted; a partial grant leaves the screen without
     * Bluetooth. A denial that is not permanent, or cancelling the system settings dialog, closes
     * the activity.
     */
    public void initBluetooth() {

        XXPermissions.with(this)
                .permission(blePermissions)
                .interceptor(PermissionInterceptorFactory.newInterceptorBlue("蓝牙智能设备","用于连接您的蓝牙设备，测量您的身体数据"))
                .request(new CustomOnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            realOpenBle();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (!never) {
                            finish();
                        }
                    }

                    @Override
                    public void onCancelSystemSettingDialog() {
                        finish();
                    }
                });

    }
}
