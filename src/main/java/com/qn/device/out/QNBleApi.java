/*
 * Acts as the single public entry point of a Bluetooth scale SDK on Android. It checks an
 * initialization file, then lets an app scan for, build, connect, configure and disconnect body
 * scales, kitchen scales, measuring tapes and broadcast scales. Initialization decodes the file,
 * checks its app id and package list, may refresh the file from a server, and only then sets the
 * static sdkInitialized flag that most other calls require. The listener setters must run before
 * the connect methods, because connecting hands the chosen device and user to the local broadcast
 * receivers those setters create, then starts a background service picked from the device's type
 * and capability flags. The static lastStatus and the device, user and receiver fields are shared
 * by all calls, and results go back through QNResultCallback.
 */
package com.qn.device.out;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dravanex.heightscale.ble.HeightScaleBleService;
import com.dravanex.qnble.scanner.BleScanService;
import com.dravanex.qnble.scanner.ScanConfig;
import com.dravanex.qnble.scanner.ScanConfigManager;
import com.dravanex.qnble.scanner.ScanRecord;
import com.dravanex.qnble.scanner.ScanResult;
import com.dravanex.qnble.utils.BleUtils;
import com.dravanex.qnble.utils.QNExternalLogManager;
import com.dravanex.scale.config.ScaleConfigManager;
import com.dravanex.scale.config.WspUserDeleteConfig;
import com.dravanex.scale.decoder.AdvertiseStatusCallback;
import com.dravanex.scale.decoder.utils.UnitTransform;
import com.dravanex.scale.measure.ble.ScaleBleService;
import com.dravanex.scale.measure.ble.ScaleFoodietManager;
import com.dravanex.scale.measure.ble.va.ScaleVAManagerService;
import com.dravanex.scale.measure.broadcast.QNAdvertiseManager;
import com.dravanex.scale.measure.broadcast.ScaleBroadcastService;
import com.dravanex.scale.model.BleScale;
import com.dravanex.scale.model.BleScaleConfig;
import com.dravanex.scale.model.BleScaleData;
import com.dravanex.scale.model.BleUser;
import com.dravanex.scale.model.VaCustomConfig;
import com.dravanex.scale.model.WSPWiFIInfo;
import com.dravanex.scale.model.WspCustomConfig;
import com.dravanex.scale.model.WspOTAInfo;
import com.dravanex.scale.model.vaconfig.Buzzer;
import com.dravanex.scale.model.vaconfig.VaScaleConfig;
import com.dravanex.scale.utils.ScaleBleUtils;
import com.dravanex.scale.wsp.ble.ScaleNewWspService;
import com.dravanex.scale.wsp.ble.ScaleWspBleService;
import com.dravanex.scale.wsp.model.send.VisitUser;
import com.dravanex.tape.ble.TapeBleService;
import com.dravanex.tape.model.TapeUser;
import com.qn.device.bean.FileData;
import com.qn.device.constant.CheckStatus;
import com.qn.device.constant.QNAreaType;
import com.qn.device.constant.QNBLEState;
import com.qn.device.constant.QNBuzzerMode;
import com.qn.device.constant.QNUnit;
import com.qn.device.constant.UserGoal;
import com.qn.device.constant.UserShape;
import com.qn.device.listener.QNBleConnectionChangeListener;
import com.qn.device.listener.QNBleDeviceDiscoveryListener;
import com.qn.device.listener.QNBleKitchenDataListener;
import com.qn.device.listener.QNBleOTAListener;
import com.qn.device.listener.QNBleProtocolDelegate;
import com.qn.device.listener.QNBleRulerListener;
import com.qn.device.listener.QNBleStateListener;
import com.qn.device.listener.QNLogListener;
import com.qn.device.listener.QNResultCallback;
import com.qn.device.listener.QNScaleDataListener;
import com.yl.pack.YLPacker;

import java.io.File;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ble.config.BleManager2;
import app.ble.config.UnitConverter;
import app.ble.log.AlgorithmMatcher;
import app.ble.log.BleLogger;
import app.ble.log.CoordinateUtils;
import app.ble.log.DateUtils;
import app.ble.log.DeviceConfig;
import app.ble.log.FileDataParser;
import app.ble.log.LocalFileStore;
import app.ble.log.PrefsStore;
import app.ble.log.QNAsyncTask;
import app.ble.log.RequestClient;
import app.ble.log.ScaleScanUtils;
import app.ble.log.WeightUnitUtils;
import app.ble.receiver.BleEventReceiver;
import app.ble.receiver.BleStateReceiver;
import app.ble.receiver.DeviceScanReceiver;
import app.ble.receiver.RulerBroadcastReceiver;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every public entry point runs on the one instance from getInstance. Most of them report through
 * a QNResultCallback and also record the outcome in the static lastStatus. So a later call such as
 * setNotificationInfo or stopBleDeviceDiscovery can echo a status that an earlier call left behind
 * rather than one of its own.
 */
public class QNBleApi implements QNUnit {

    /**
     * 扫描的ID
     */
    public static final String SCAN_ID = "qn-sdk-scan";

    /**
     * SDK 是否已经初始化成功.
     */
    static boolean sdkInitialized;

    /**
     * sdk 最近一次检测状态.
     */
    static CheckStatus lastStatus = CheckStatus.ERROR_NOT_INIT_SDK;

    /**
     * Always the application context, whatever context reached the constructor, so the singleton
     * does not hold on to an Activity. A broadcast device rebuilt from a Parcel advertises with it.
     */
    final Context appContext;
    /**
     * Runs the delayed disconnect completions and is handed to the scan receiver. It is built
     * without a Looper argument, so it is bound to the looper of whichever thread first created
     * the singleton, and the posted runnables run there.
     */
    private final WeakHandler handler;
    /**
     * Stores, per app id, the time of the last successful server fetch. requestServerData reads
     * this value to keep at least 30 minutes between network requests for the same app id.
     */
    private final PrefsStore prefsStore;

    /**
     * 初始化结果回调.
     */
    private QNResultCallback resultCallback;
    /**
     * 接收秤上返回的数据事件.
     */
    private DataEventReceiver dataEventReceiver;
    /**
     * Created together with dataEventReceiver by setDataListener. It receives scale-side events
     * such as serial numbers, user registration, deletion, visits and sync results. Every connect
     * method that talks to a body scale requires it to be non-null before it does anything.
     */
    private ScaleEventReceiver scaleEventReceiver;

    /**
     * 接收到BLE连接的返回事件.
     */
    private BleEventReceiver bleEventReceiver;
    /**
     * 接收到蓝牙状态改变返回.
     */
    private BleStateReceiver bleStateReceiver;

    /**
     * 扫描监听.
     */
    private QNBleDeviceDiscoveryListener discoveryListener;

    /**
     * Exists only while a discovery listener is set. startBleDeviceDiscovery refuses to scan
     * whenever this is null, even if the discoveryListener field still holds an older value.
     */
    private DeviceScanReceiver scanReceiver;
    /**
     * Set by setKitchenDataListener. connectBleKitchenDevice fails with ERROR_MISS_DATA_LISTENER
     * while it is null.
     */
    private KitchenEventReceiver kitchenEventReceiver;
    /**
     * Created by setBleRulerListener. connectRulerDevice requires it and passes it the tape device
     * so incoming ruler events can be matched to that device.
     */
    private RulerBroadcastReceiver rulerReceiver;
    /**
     * Required only when a WSP or user-scale config carries an OTA config. The connect methods
     * then give it the device so OTA progress events can be tied to that scale.
     */
    private QNBleOtaEventReceiver otaEventReceiver;

    /**
     * 当前连接的设备.
     */
    private QNBleDevice device;
    /**
     * The connected kitchen scale. disconnectByMac checks it before the main device, and clears it
     * 200 ms after the kitchen connection has been told to stop.
     */
    private QNBleKitchenDevice kitchenDevice;
    /**
     * The connected measuring tape. disconnectByMac checks it second, after the kitchen scale and
     * before the main device, and clears it 200 ms after stopping TapeBleService.
     */
    private QNBleRulerDevice rulerDevice;
    /**
     * 用户传递进来的 User信息.
     */
    private QNUser user;

    /**
     * Package names split from the init file's comma-separated list by decodeFileData. When the
     * list is non-empty, validateAppId requires the running package name to equal one entry
     * exactly.
     */
    private final List<String> allowedPackages = new ArrayList<>();
    /**
     * Start as empty strings and are replaced only when setNotificationInfo succeeds on an
     * initialized SDK.
     */
    private String notificationTitle = "";
    private String notificationContent = "";
    /**
     * 用户传递进来的 APPID .
     */
    private String appId;
    /**
     * MACs that registerWiFiBleDevice treats as already registered, so no request is sent for
     * them. The same list object is handed to every RegisterAsyncTask it starts.
     */
    private final List<String> registeredMacs = new ArrayList<>();
    /**
     * The most recent Wi-Fi provisioning info built by connectWspDevice or connectUserScaleDevice.
     * It is attached to the BleScale those methods hand to the scale service.
     */
    private WSPWiFIInfo wifiInfo;

    /**
     * Every stored reference comes from the application context. The constructor also installs a
     * new default QNConfig in BleManager2, so getConfig and the connect methods normally find a
     * config that is not null.
     */
    private QNBleApi(Context appContext) {
        this.appContext = appContext.getApplicationContext();
        this.handler = new WeakHandler(appContext.getApplicationContext());
        this.prefsStore = PrefsStore.of(appContext.getApplicationContext());
        BleManager2.getInstance().setConfig(new QNConfig());
    }

    /**
     * Creates the singleton on the first call and returns the same instance afterwards. The
     * context of any later call is ignored, because creation happens only while the instance is
     * still null.
     */
    public static QNBleApi getInstance(Context context) {
        InstanceHolder.init(context.getApplicationContext());
        return InstanceHolder.get();
    }

    /**
     * Lazy holder for the singleton. get returns null until init has run at least once, which is
     * why callers go through getInstance, since it always runs init first.
     */
    @SuppressLint("StaticFieldLeak")
    public static class InstanceHolder {
        private static QNBleApi instance;

        public static void init(Context context) {
            create(context);
        }

        private static void create(Context context) {
            if (instance == null) {
                instance = new QNBleApi(context);
            }
        }

        public static QNBleApi get() {
            return instance;
        }
    }

    /**
     * Holds only a weak reference to the context. handleMessage reads that reference and does
     * nothing else, so this handler does its work only through Runnables posted to it.
     */
    public static class WeakHandler extends Handler {
        private final WeakReference<Context> contextRef;

        public WeakHandler(Context ctx) {
            contextRef = new WeakReference<>(ctx);
        }

        @Override
        public void handleMessage(Message msg) {
            Context context = contextRef.get();
        }
    }

    /**
     * 注册秤数据的接收器.
     */
    private void registerDataReceiver() {
        // Subscribes dataEventReceiver through LocalBroadcastManager, so only senders in this
        // process reach it. The actions cover connection state, real-time weight and data, stored
        // data, battery and height-measure failure. setDataListener must create the receiver
        // before this runs.
        final IntentFilter dataFilter = new IntentFilter();
        dataFilter.addAction("com.dravanex.ble.BROADCAST_CONNECTION_STATE");
        dataFilter.addAction("com.dravanex.scale.constant.BROADCAST_GET_REAL_TIME_WEIGHT");
        dataFilter.addAction("com.dravanex.scale.constant.BROADCAST_GET_REAL_TIME_DATA");
        dataFilter.addAction("com.dravanex.scale.constant.BROADCAST_GET_STORE_DATA");
        dataFilter.addAction("com.dravanex.scale.constant.BROADCAST_GET_BATTERY_DATA");
        dataFilter.addAction("com.dravanex.heightscale.ACTION_MEASURE_HEIGHT_FAIL");
        LocalBroadcastManager.getInstance(appContext).registerReceiver(dataEventReceiver, dataFilter);
    }

    /**
     * 使用初始化文件的内容初始化 SDK.
     *
     * @param appId                        the app id
     * @param fileContent                  the file content
     * @param notNetCheckFirstDataValidate the not net check first data validate
     * @param resultCallback               the result callback
     */
    public void initSdk(String appId, String fileContent, boolean notNetCheckFirstDataValidate, QNResultCallback resultCallback) {
        // Without a callback nothing can be reported, so the method only logs and returns, and
        // leaves sdkInitialized and lastStatus unchanged.
        if (resultCallback == null) {
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "initSdk--callback为null");
            return;
        }

        if (appId == null) {
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "initSdk--appId为null");
            lastStatus = CheckStatus.ERROR_INVALIDATE_APP_ID;
            resultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return;
        }

        // TextUtils.isEmpty treats both null and zero-length content as missing, and both cases
        // are reported as ERROR_ILLEGAL_ARGUMENT.
        if (TextUtils.isEmpty(fileContent)) {
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "initSdk--fileContent为null");
            lastStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            resultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return;
        }

        //如果没有蓝牙模块
        if (!BleUtils.isSupportBLE(appContext)) {
            lastStatus = CheckStatus.ERROR_BLUETOOTH_UNSUPPORTED;
            resultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "initSdk--手机设备不支持蓝牙BLE");
            return;
        }

        this.appId = appId;
        this.resultCallback = resultCallback;
        // Newlines are stripped before unpacking, so content copied from a file split over several
        // lines decodes the same as a single line. Unlike the file and URI overloads, this path
        // runs on the caller's thread and never contacts the server.
        String decodeFileData = YLPacker.unpack(fileContent.replaceAll("\\n", "").trim());
        BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "decodeFileData：" + decodeFileData);
        FileData fileData = FileDataParser.parse(decodeFileData);
        if (fileData == null) {
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "decodeFileData--解析出来的数据异常：" + decodeFileData);
            lastStatus = CheckStatus.ERROR_INIT_FILE;
            resultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return;
        }
        // This check ignores letter case. validateAppId later requires an exact match against
        // DeviceConfig.appId, which loadConfig fills from this same file.
        if (!this.appId.equalsIgnoreCase(fileData.getAppId())) {
            lastStatus = CheckStatus.ERROR_INVALIDATE_APP_ID;
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "decodeFileData--APPID异常：" + fileData.getAppId());
            resultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return;
        }
        // An empty package list in the file allows any package. Otherwise the running package name
        // must occur in the raw string, and String.contains checks that as a substring match.
        if (!TextUtils.isEmpty(fileData.getPackageNameArray())
                && !fileData.getPackageNameArray().contains(appContext.getPackageName())) {
            //不在的话直接返回校验失败
            lastStatus = CheckStatus.ERROR_PACKAGE_NAME;
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "decodeFileData--包名异常：");
            resultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return;
        }
        // The config must be loaded before finishInit, because validateAppId reads
        // DeviceConfig.appId from it. The receivers are registered whenever parsing and the checks
        // here pass, whatever finishInit then decides.
        DeviceConfig.loadConfig(fileData);
        finishInit(resultCallback);
        registerBleReceivers();
    }

    /**
     * 使用初始化文件的 uri 初始化 SDK，文件在异步线程中读取.
     *
     * @param appId          the app id
     * @param uri            the uri
     * @param resultCallback the result callback
     */
    public void initSdk(@NonNull String appId, @NonNull URI uri, @NonNull QNResultCallback resultCallback) {
        // Guards run in the same order as the other overloads: callback, app id, argument, then
        // BLE support. Each failure stores its own CheckStatus in lastStatus and reports it.
        if (resultCallback == null) {
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "initSdk--callback为null");
            return;
        }

        if (appId == null) {
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "initSdk--appId为null");
            lastStatus = CheckStatus.ERROR_INVALIDATE_APP_ID;
            resultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return;
        }
        if (uri == null) {
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "initSdk--uri为null");
            lastStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            resultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return;
        }

        //如果没有蓝牙模块
        if (!BleUtils.isSupportBLE(appContext)) {
            lastStatus = CheckStatus.ERROR_BLUETOOTH_UNSUPPORTED;
            resultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "initSdk--手机设备不支持蓝牙BLE");
            return;
        }

        this.appId = appId;
        try {
            // new File(URI) accepts only absolute file URIs and throws IllegalArgumentException
            // for any other form. The catch below turns that into ERROR_ILLEGAL_ARGUMENT.
            String uriPath = new File(uri).getAbsolutePath();
            this.resultCallback = resultCallback;
            // Reading and parsing happen on InitSdkTask's background thread, so the callback may
            // fire after this method has already returned.
            new InitSdkTask(this).execute(uriPath);
        } catch (Exception e) {
            e.printStackTrace();
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "uri异常：" + e);
            lastStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            resultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
        }

        // Runs right after the task is queued, and also after a URI failure, so the BLE receivers
        // exist even when initialization later fails.
        registerBleReceivers();
    }

    /**
     * 使用初始化文件的路径初始化 SDK，文件在异步线程中读取.
     *
     * @param appId          app id
     * @param filePath       初始化文件路径
     * @param resultCallback 初始化结果回调
     */
    public void initSdk(@NonNull String appId, @NonNull String filePath, @NonNull QNResultCallback resultCallback) {
        if (resultCallback == null) {
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "initSdk--callback为null");
            return;
        }

        if (appId == null) {
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "initSdk--appId为null");
            lastStatus = CheckStatus.ERROR_INVALIDATE_APP_ID;
            resultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return;
        }

        if (filePath == null) {
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "initSdk--firstDataFile为null");
            lastStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            resultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return;
        }

        if (!BleUtils.isSupportBLE(appContext)) {
            lastStatus = CheckStatus.ERROR_BLUETOOTH_UNSUPPORTED;
            resultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "initSdk--手机设备不支持蓝牙BLE");
            return;
        }

        this.appId = appId;
        // Unlike the other overloads, this one also publishes the app id to
        // BleScaleData.NOW_APP_ID before the file is read.
        BleScaleData.NOW_APP_ID = appId;
        try {
            this.resultCallback = resultCallback;
            new InitSdkTask(this).execute(filePath);
        } catch (Exception e) {
            e.printStackTrace();
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "读取文件数据异常：" + e);
            lastStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            resultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
        }

        // Receivers are registered while the file is still being read in the background, as in the
        // URI overload.
        registerBleReceivers();
    }

    /**
     * Background loader for the file and URI overloads. QNAsyncTask passes the owning QNBleApi as
     * the first argument of each step, so the task reaches the callback through the owner.
     */
    public static class InitSdkTask extends QNAsyncTask<String, Integer, Void, QNBleApi> {
        public InitSdkTask(QNBleApi owner) {
            super(owner);
        }

        @Override
        public void onPreExecute(QNBleApi db) {

        }

        @Override
        public Void doInBackground(QNBleApi db, String... param) {
            // Only the first parameter is used. An empty path, or a resultCallback that is already
            // cleared, ends the task after a log line and never calls the callback.
            String firstDataFilePath = param[0];
            if (TextUtils.isEmpty(firstDataFilePath) || db.resultCallback == null) {
                BleLogger.logError("QNAsyncTask", "doInBackground中数据异常:" + firstDataFilePath);
                return null;
            }
            // Passes false so the file counts as supplied by the caller. decodeFileData may then
            // contact the server, so this work needs to run off the main thread.
            db.loadFileContent(param[0], false, db.resultCallback);
            return null;
        }

        @Override
        public void onPostExecute(QNBleApi db, Void aVoid) {
            // Clears the shared callback once loading ends. Each overload sets the field again
            // before it starts a new task.
            db.resultCallback = null;
        }
    }

    /**
     * 读取初始化文件并解析
     *
     * @param firstDataFilePath 初始化文件路径.
     * @param loadLocalData     是否是本地保存的文件.
     * @param resultCallback    the result callback
     */
    private void loadFileContent(@NonNull String firstDataFilePath, boolean loadLocalData, QNResultCallback resultCallback) {
        // If the file is missing, or its content is empty, the method falls through to
        // ERROR_FIRST_DATA_FILE_URI. Only non-empty content returns early into decodeFileData,
        // which then reports its own result.
        boolean exits = LocalFileStore.exists(appContext, firstDataFilePath);
        if (!exits) {
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "initSdk--初始化文件地址错误,firstDataFilePath:" + firstDataFilePath);
        } else {
            String readFileData = LocalFileStore.readFile(appContext, firstDataFilePath);
            // Newlines are removed before unpacking, as in the string overload, so a cached copy
            // and a file supplied by the caller decode the same way.
            readFileData = readFileData.replaceAll("\\n", "").trim();
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "initSdk--初始化文件读取数据:" + readFileData + "；isLocal：" + loadLocalData);
            if (readFileData == null) {
                BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "initSdk--初始化文件地址错误");
            } else if (!readFileData.isEmpty()) {
                decodeFileData(readFileData, loadLocalData, resultCallback);
                return;
            } else {
                BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "initSdk--初始化文件读取数据异常,数据为空");
            }
        }
        lastStatus = CheckStatus.ERROR_FIRST_DATA_FILE_URI;
        resultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
    }

    /**
     * 解析数据
     *
     * @param decodeFileData  The decode file data
     * @param isLocalFilePath 是否是本地保存的文件
     * @param resultCallback  回调.
     */
    private void decodeFileData(String decodeFileData, boolean isLocalFilePath, QNResultCallback resultCallback) {
        // Unpacks and parses the content. A null parse result becomes ERROR_INIT_FILE, reported
        // once at the end together with the other failure statuses.
        decodeFileData = YLPacker.unpack(decodeFileData);
        FileData fileData = FileDataParser.parse(decodeFileData);
        CheckStatus status;
        if (fileData == null) {
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "decodeFileData--解析出来的数据异常：" + decodeFileData);
            status = CheckStatus.ERROR_INIT_FILE;
        } else {
            BleLogger.logDebug("QNBleApi-qnsdkX-2.17.1", "decodeFileData--fileData：" + fileData);
            //本地文件比已加载的配置旧，或者 APPID 不同时，不再加载
            if (isLocalFilePath && (DeviceConfig.updateTimeStamp > fileData.getUpdateTimeStamp()
                    || !DeviceConfig.appId.equals(fileData.getAppId()))) {
                // A cached file is ignored if it is older than the loaded config or was written
                // for another app id. The config already in DeviceConfig stays and finishInit
                // checks it again. For example, a loaded stamp of 200 and a file stamp of 150 skip
                // the file.
                finishInit(resultCallback);
                return;
            }

            //需要校验配置对象的App ID
            if (!appId.equalsIgnoreCase(fileData.getAppId())) {
                status = CheckStatus.ERROR_INVALIDATE_APP_ID;
            } else if (TextUtils.isEmpty(fileData.getPackageNameArray())
                    || fileData.getPackageNameArray().contains(appContext.getPackageName())) {
                // Loading comes before the network decision, so finishInit checks against this
                // file's app id, and a later server refresh compares its timestamp with this one.
                DeviceConfig.loadConfig(fileData);
                //服务器类型为 0 且不是本地文件时，需要联网检查
                boolean initNetData = fileData.getServerType() == 0 && !isLocalFilePath;

                // The list is rebuilt from scratch so packages from an earlier file do not linger.
                // The string "a,b" gives two entries, and spaces around the commas are not
                // trimmed.
                allowedPackages.clear();
                if (!TextUtils.isEmpty(fileData.getPackageNameArray())) {
                    String[] split = fileData.getPackageNameArray().split(",");
                    allowedPackages.addAll(Arrays.asList(split));
                }

                // Server type 0 with a file supplied by the caller: initialization is finished
                // offline first, so the callback gets a result at once. Then requestServerData may
                // refresh the file and report again, so the same callback can receive more than
                // one result.
                if (initNetData) {
                    BleLogger.logInfo("decodeFileData--联网检查配置文件合法性");
                    finishInit(resultCallback);
                    requestServerData(appId, resultCallback);
                } else {
                    finishInit(resultCallback);
                    BleLogger.logInfo("decodeFileData--离线检查配置文件合法性");
                }
                return;
            } else {
                //如果不包含直接返回校验失败
                status = CheckStatus.ERROR_PACKAGE_NAME;
            }
        }
        // Reached only by failures: a bad parse, a wrong app id, or a package that is not listed.
        lastStatus = status;
        resultCallback.onResult(status.getCode(), lastStatus.getMsg());
    }

    /**
     * 完成初始化.
     */
    private void finishInit(QNResultCallback resultCallback) {
        // validateAppId sets lastStatus, and the result decides sdkInitialized. A default
        // ScanConfig is installed only on success. A null callback is allowed, in which case the
        // outcome is only recorded.
        validateAppId(appId);
        if (lastStatus.equals(CheckStatus.OK)) {
            ScanConfig scanConfig = ScanConfig.builder().build();
            ScanConfigManager.getInstance().setConfig(scanConfig);
            sdkInitialized = true;
            if (resultCallback != null) {
                resultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            }
            BleLogger.logInfo("QNBleApi-qnsdkX-2.17.1", "包名校验成功");
        } else {
            sdkInitialized = false;
            if (resultCallback != null) {
                resultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            }
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "包名校验失败：" + lastStatus.getMsg());
        }
    }

    /**
     * 校验APP 的ID， 和包名.
     */
    private void validateAppId(String appId) {
        // Cleared first so that any failing check leaves the SDK marked as not initialized.
        // finishInit sets it back to true only when the status is OK.
        sdkInitialized = false;
        String uriAppId = DeviceConfig.appId;

        // Requires an exact, case-sensitive match with the app id loaded into DeviceConfig. A null
        // id fails at once.
        if (appId == null || !appId.equals(uriAppId)) {
            lastStatus = CheckStatus.ERROR_INVALIDATE_APP_ID;
            return;
        }
        // An empty allowed list skips the package check, so the file string overload passes here
        // unless an earlier decode left entries behind.
        if (!allowedPackages.isEmpty()) {
            String currentPackageName = appContext.getPackageName();
            boolean matchPackageName = false;
            for (String pag : allowedPackages) {
                if (pag.equals(currentPackageName)) {
                    matchPackageName = true;
                    break;
                }
            }

            if (!matchPackageName) {
                lastStatus = CheckStatus.ERROR_PACKAGE_NAME;
                return;
            }
        }

        lastStatus = CheckStatus.OK;
    }

    /**
     * 请求服务端数据，并保存到本地文件.
     */
    private void requestServerData(String appId, QNResultCallback resultCallback) {
        //请求间隔少于 30 分钟时直接读取本地文件
        if (System.currentTimeMillis() - prefsStore.getLastTime(appId, 0L) < 1800000L) {
            // 1800000 ms is 30 minutes. If the last successful fetch for this app id was ten
            // minutes ago, the saved copy is loaded with loadLocalData set to true and the server
            // is not called. A first run reads 0 from the store and always fetches.
            loadFileContent(LocalFileStore.getFilePath(appContext), true, resultCallback);
            return;
        }
        try {
            // Runs synchronously. When reached from InitSdkTask, it runs on that task's background
            // thread.
            String requestResult = RequestClient.request(appId);
            String unpack = YLPacker.unpack(requestResult);
            BleLogger.logDebug("QNBleApi-qnsdkX-2.17.1", "请求结果:", unpack);
            JSONObject jsonObject = new JSONObject(unpack);
            String code = jsonObject.getString("code");
            // Code 50000 counts as an invalid app id and is reported without falling back to the
            // saved file. Code 20001 is thrown, so the catch below falls back to the saved copy
            // instead.
            if (code.equalsIgnoreCase("50000")) {
                //APPID非法
                lastStatus = CheckStatus.ERROR_INVALIDATE_APP_ID;
                resultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
                return;
            } else if (code.equalsIgnoreCase("20001")) {
                BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "请求服务器数据时，服务器提示频繁");
                throw new Exception("请求服务器数据时，服务器提示频繁");
            }
            // The time is saved before the file is written, so a failed write still starts the
            // 30-minute wait before the next request.
            prefsStore.saveTime(appId, System.currentTimeMillis());
            //写入数据到本地文件
            if (!LocalFileStore.writeFile(appContext, requestResult)) {
                BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "写文件到本地时出错");
                throw new Exception("写文件到本地时出错");
            } else {
                // The new file goes through loadFileContent with loadLocalData set to true.
                // decodeFileData then applies its age and app id checks and does not fetch again,
                // which ends the chain.
                final String firstDataFilePath = LocalFileStore.getFilePath(appContext);
                boolean isLocal = true;
                loadFileContent(firstDataFilePath, isLocal, resultCallback);
            }
        } catch (Exception e) {
            e.printStackTrace();
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "请求异常" + e.getLocalizedMessage());
            //获取本地数据文件
            if (!LocalFileStore.hasLocalFile(appContext)) {
                // With no saved copy, the config already loaded from the caller's file is checked
                // again and its result is reported.
                BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "在线模式，请求设备信息没有成功过；" + "initSdk--" + e);
                finishInit(resultCallback);
                return;
            }
            final String firstDataFilePath = LocalFileStore.getFilePath(appContext);
            boolean isLocal = true;
            loadFileContent(firstDataFilePath, isLocal, resultCallback);
        }
    }

    /**
     * 注册这些蓝牙接收器.
     */
    private void registerBleReceivers() {
        // Creates new receivers on every call. The BLE event receiver listens on
        // LocalBroadcastManager, while the adapter state receiver is registered on the application
        // context, because STATE_CHANGED is a system broadcast.
        bleEventReceiver = new BleEventReceiver();
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.dravanex.ble.BROADCAST_CONNECTION_STATE");
        intentFilter.addAction("com.dravanex.ble.BROADCAST_ERROR");
        intentFilter.addAction("com.dravanex.ble.BROADCAST_SERVICES_DISCOVERED");
        intentFilter.addAction("com.dravanex.ble.BROADCAST_ON_START_INTERACTING");
        intentFilter.addAction("com.dravanex.ble.DEVICE_READY");
        intentFilter.addAction("com.dravanex.ble.BROADCAST_CONNECT_OUTTIME");
        LocalBroadcastManager.getInstance(appContext).registerReceiver(bleEventReceiver, intentFilter);

        bleStateReceiver = new BleStateReceiver();
        //注册蓝牙状态改变广播
        IntentFilter stateFilter = new IntentFilter();
        stateFilter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
        appContext.registerReceiver(bleStateReceiver, stateFilter);
    }

    /**
     * The shorter overloads fill in athlete type 0, no shape, no goal, no clothes weight, index 0,
     * secret 0 and no indicate config, and all of them end in the full form.
     */
    public QNUser buildUser(@NonNull String userId, int height, @NonNull String gender, @NonNull Date birthDay,
                            @NonNull QNResultCallback callback) {
        return buildUser(userId, height, gender, birthDay, 0, UserShape.SHAPE_NONE, UserGoal.GOAL_NONE,
                0.0, 0, 0, callback);
    }

    public QNUser buildUser(@NonNull String userId, int height, @NonNull String gender, @NonNull Date birthDay,
                            @NonNull UserShape userShape, @NonNull UserGoal userGoal, @NonNull QNResultCallback callback) {
        return buildUser(userId, height, gender, birthDay, 0, userShape, userGoal, 0.0, 0, 0, callback);
    }

    public QNUser buildUser(@NonNull String userId, int height, @NonNull String gender, @NonNull Date birthDay,
                            int athleteType, @NonNull QNResultCallback callback) {
        return buildUser(userId, height, gender, birthDay, athleteType, UserShape.SHAPE_NONE, UserGoal.GOAL_NONE,
                0.0, 0, 0, callback);
    }

    public QNUser buildUser(@NonNull String userId, int height, @NonNull String gender, @NonNull Date birthDay,
                            int athleteType, @NonNull UserShape userShape, @NonNull UserGoal userGoal,
                            @NonNull QNResultCallback callback) {
        return buildUser(userId, height, gender, birthDay, athleteType, userShape, userGoal, 0.0, 0, 0, callback);
    }

    /**
     * Build user.
     *
     * @param clothesWeight 衣服重量
     */
    public QNUser buildUser(@NonNull String userId, int height, @NonNull String gender, @NonNull Date birthDay,
                            int athleteType, @NonNull UserShape userShape, @NonNull UserGoal userGoal, double clothesWeight,
                            @NonNull QNResultCallback callback) {
        return buildUser(userId, height, gender, birthDay, athleteType,
                userShape, userGoal, clothesWeight, 0, 0, callback);
    }

    public QNUser buildUser(@NonNull String userId, int height, @NonNull String gender, @NonNull Date birthDay,
                                        int athleteType, @NonNull UserShape userShape, @NonNull UserGoal userGoal, double clothesWeight,
                                        int index, int secret, @NonNull QNResultCallback callback) {
        // Passes a null indicate config to the full form, which accepts null for that argument.
        return buildUser(userId, height, gender, birthDay, athleteType, userShape,
                userGoal, clothesWeight, index, secret, null, callback);
    }

    /**
     * Build user qn user.
     *
     * @param userId         the user id
     * @param height         the height
     * @param gender         the gender
     * @param birthDay       the birth day
     * @param athleteType    the athlete type
     * @param userShape      the user shape
     * @param userGoal       the user goal
     * @param clothesWeight  the clothes weight
     * @param index          the index
     * @param secret         the secret
     * @param indicateConfig the indicate config
     * @param callback       the callback
     */
    public QNUser buildUser(@NonNull String userId, int height, @NonNull String gender, @NonNull Date birthDay,
                                        int athleteType, @NonNull UserShape userShape, @NonNull UserGoal userGoal, double clothesWeight,
                                        int index, int secret, QNIndicateConfig indicateConfig, @NonNull QNResultCallback callback) {

        // Checks run in a fixed order and stop at the first failure, each with its own
        // CheckStatus: callback, initialization, shape, goal, gender, id, birthday, athlete type,
        // shape-goal pair, clothes weight, index, then secret.
        if (callback == null) {
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "buildUser--callback==null");
            return null;
        }

        if (!sdkInitialized) {
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "buildUser--还未初始化SDK就调用了此方法");
            lastStatus = CheckStatus.ERROR_NOT_INIT_SDK;
            callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return null;
        }

        if (userShape == null) {
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "buildUser--userShape==null");
            lastStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return null;
        }

        if (userGoal == null) {
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "buildUser--userGoal==null");
            lastStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return null;
        }

        // Gender must be exactly the lowercase string male or female, so a capitalised value fails
        // with ERROR_USER_GENDER.
        if (gender == null || !(gender.equals("male") || gender.equals("female"))) {
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "buildUser--设置gender异常;gender:" + gender);
            lastStatus = CheckStatus.ERROR_USER_GENDER;
            callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return null;
        }

        if (userId == null) {
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "buildUser--userId==null");
            lastStatus = CheckStatus.ERROR_USER_ID_EMPTY;
            callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return null;
        }
        if (birthDay == null) {
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "buildUser--birthDay==null");
            lastStatus = CheckStatus.ERROR_USER_BIRTHDAY;
            callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return null;
        }
        // A negative result from DateUtils.compareToNow is rejected as an invalid birthday, and
        // the date is logged in DateUtils' format.
        if (DateUtils.compareToNow(birthDay) < 0) {
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "buildUser--设置birthDay异常;birthDay:" + DateUtils.format(birthDay));
            lastStatus = CheckStatus.ERROR_USER_BIRTHDAY;
            callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return null;
        }
        // Only athlete types 0 and 1 are accepted.
        if (athleteType != 0 && athleteType != 1) {
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "buildUser--模式设置参数异常");
            lastStatus = CheckStatus.ERROR_USER_ATHLETE_TYPE;
            callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return null;
        }

        // AlgorithmMatcher returns -1 when the shape and goal pair has no algorithm. The value is
        // worked out again at connect time, so here it only checks that the pair is valid.
        int algorihtm = AlgorithmMatcher.match(userShape, userGoal);
        if (algorihtm == -1) {
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "buildUser--算法匹配失败:userShape:" + userShape.getCode() + ";userGoal:" + userGoal.getCode());
            lastStatus = CheckStatus.ERROR_USER_SHAPE_GOAL_TYPE;
            callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return null;
        }
        // Zero is allowed for clothes weight, index and secret; only negative values fail.
        if (clothesWeight < 0) {
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "buildUser--clothesWeight小于0:" + clothesWeight);
            lastStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return null;
        }
        if (index < 0) {
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "buildUser--index:" + index);
            lastStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return null;
        }
        if (secret < 0) {
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "buildUser--secret:" + secret);
            lastStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return null;
        }

        // The indicate config may be null. Success is reported with a local OK status, so
        // lastStatus keeps whatever value the last failing or earlier call left in it.
        QNUser qnUser = new QNUser().populate(userId, height, gender, birthDay, athleteType,
                userShape, userGoal, clothesWeight, index, secret, indicateConfig);
        CheckStatus status = CheckStatus.OK;
        callback.onResult(status.getCode(), status.getMsg());
        return qnUser;
    }

    /**
     * 连接设备
     *
     * @param bleDevice The ble device 经过广播或者连接接口解析后得到的智能设备.
     * @param qnUser    The qn user 当前想要连接的用户．
     * @param callback  the callback Connect device.
     */
    public void connectDevice(@NonNull QNBleDevice bleDevice, QNUser qnUser, @NonNull QNResultCallback callback) {
        // A missing callback only logs at info level. Every later failure stores a status in
        // lastStatus and reports it.
        if (callback == null) {
            BleLogger.logInfo("QNBleApi-qnsdkX-2.17.1", "connectDevice--callback==null");
            return;
        }

        if (!sdkInitialized) {
            lastStatus = CheckStatus.ERROR_NOT_INIT_SDK;
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "connectDevice还未初始化就调用了此方法");
            callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "connectDevice--" + lastStatus.getMsg());
            return;
        }

        if (bleDevice == null || TextUtils.isEmpty(bleDevice.getMac())) {
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "connectDevice--device==null");
            lastStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return;
        }

        // With no user, a default profile is built: height 170, male, athlete type 0, a fixed id,
        // and a birthday 30 years before today, so the age comes out as 30.
        if (qnUser == null) {
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "connectDevice--qnUser==null,构建默认user");
            qnUser = new QNUser();

            //使用默认身高
            int userHeight = 170;
            //用户30岁
            int age = 30;
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.YEAR, -age);
            Date birthDay = calendar.getTime();
            //默认性别为男性
            String gender = "male";
            String userId = "123456789";
            //默认运动模式为0
            int athleteType = 0;
            qnUser = qnUser.populate(userId, userHeight, gender, birthDay, athleteType, UserShape.SHAPE_NONE,
                    UserGoal.GOAL_NONE, 0.0, 0, 0, null);
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "构建用户:" + qnUser);
        }

        // setDataListener creates both receivers together, so it must run before connecting.
        // Otherwise the call fails with ERROR_MISS_DATA_LISTENER.
        if (dataEventReceiver == null) {
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "connectDevice--mDataEventReceiver==null");
            lastStatus = CheckStatus.ERROR_MISS_DATA_LISTENER;
            callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return;
        }

        if (scaleEventReceiver == null) {
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "connectDevice--mScaleEventReceiver==null");
            lastStatus = CheckStatus.ERROR_MISS_DATA_LISTENER;
            callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return;
        }

        // Runs after the receiver checks, so a missing listener is still reported even when
        // Bluetooth is off.
        if (!checkBleEnvironment(callback)) {
            return;
        }

        // A null result from toBleUser is reported as a gender error. The second argument tells it
        // whether the device is a user-managed scale.
        BleUser user = qnUser.toBleUser(qnUser, bleDevice.isUserScale());
        if (user == null) {
            BleLogger.logError("QNUser", "connectDevice--qnUser中的性别设置异常");
            lastStatus = CheckStatus.ERROR_USER_GENDER;
            callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return;
        }
        //刷新正在连接的设备信息
        this.device = bleDevice;
        this.user = qnUser;

        // The receivers get the device and user before any service starts, so the first broadcasts
        // of the new connection can be matched to them.
        if (bleEventReceiver != null) {
            bleEventReceiver.addDevice(bleDevice);
        }

        //检查收到数据的接收器
        if (dataEventReceiver != null) {
            dataEventReceiver.addDevice(bleDevice);
            dataEventReceiver.setUser(qnUser);
        }
        if (scaleEventReceiver != null) {
            scaleEventReceiver.addDevice(bleDevice);
            scaleEventReceiver.setUser(qnUser);
        }

        QNConfig qnConfig = BleManager2.getInstance().getConfig();
        // The app unit falls back to 0 when no config is set. UnitConverter maps it to the scale's
        // unit code, which is written into the shared ScaleConfigManager config before any service
        // starts.
        int appUnit = qnConfig == null ? 0 : qnConfig.getUnit();
        int scaleUnit = UnitConverter.toScaleUnit(appUnit);
        BleScaleConfig scaleConfig = ScaleConfigManager.getInstance().getScaleConfig();
        scaleConfig.setScaleUnit(scaleUnit);
        if (qnConfig != null) {
            // Height unit 0 maps to scale code 1, and 1 maps to 2. Any other value leaves the
            // scale config's height unit as it was.
            if (qnConfig.getHeightUnit() == 0) {
                scaleConfig.setHeightUnit(1);
            } else if (1 == qnConfig.getHeightUnit()) {
                scaleConfig.setHeightUnit(2);
            }
        }
        ScaleConfigManager.getInstance().setScaleConfig(scaleConfig);
        BleScale bleScale = new BleScale();
        // The algorithm is chosen in steps. The shape and goal match comes first, and -1 aborts. 0
        // or 10 defer to the device's getMethod2. A valid selfhood overrides that, and a
        // getMethod2 of 1 forces 1 last. Example: match 0, method2 3 and no selfhood give 3; with
        // method2 1 the result is 1 even if selfhood is valid.
        int algorithmics = AlgorithmMatcher.match(qnUser.getUserShape(), qnUser.getUserGoal());
        if (algorithmics == -1) {
            lastStatus = CheckStatus.ERROR_USER_SHAPE_GOAL_TYPE;
            callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "connectDevice--匹配算法失败:" + lastStatus.getMsg());
            return;
        }
        if (algorithmics == 0 || algorithmics == 10) {
            algorithmics = bleDevice.getMethod2();
        }

        if (qnUser.isSelfhoodValid()) {
            algorithmics = qnUser.getSelfhood();
        }

        if (bleDevice.getMethod2() == 1) {
            algorithmics = 1;
        }

        BleLogger.logDebug("QNBleApi-qnsdkX-2.17.1", "传入的用户信息 " + qnUser);
        BleLogger.logDebug("QNBleApi-qnsdkX-2.17.1", "fmf: " + DeviceConfig.followMethodFlag);
        BleLogger.logDebug("QNBleApi-qnsdkX-2.17.1", "connectDevice--使用算法:" + algorithmics);
        bleScale.setAlgorithm(algorithmics);
        bleScale.setMac(bleDevice.getMac());
        bleScale.setModelId(bleDevice.getModeId());

        BleLogger.logDebug("QNBleApi-qnsdkX-2.17.1", "connectDevice--秤类型:" + bleDevice.getDeviceType());
        BleLogger.logDebug("QNBleApi-qnsdkX-2.17.1", "connectDevice--DecoderDeviceType:" + bleDevice.getScaleType());

        // Type 120 without one-to-one gives category 120, or 121 when measurable. One-to-one gives
        // 124, Wi-Fi support gives 130, and anything else 100. The branches below for type 140,
        // type 160 and the general case overwrite this with getScaleType.
        if (bleDevice.getDeviceType() == 120 && !bleDevice.getOneToOne()) {
            if (!bleDevice.isMeasurable()) {
                bleScale.setScaleCategory(120);
            } else {
                bleScale.setScaleCategory(121);
            }
        } else if (bleDevice.getOneToOne()) {
            bleScale.setScaleCategory(124);
        } else if (bleDevice.isSupportWifi()) {
            bleScale.setScaleCategory(130);
        } else {
            bleScale.setScaleCategory(100);
        }

        // Broadcast-based scales go through ScaleBroadcastService. The shared config's duration is
        // set to 0 here, which also affects later calls, and the enhanced broadcast starts first
        // when it is enabled.
        if (bleDevice.getDeviceType() == 120 || bleDevice.getOneToOne()) {
            QNConfig config = BleManager2.getInstance().getConfig();
            boolean notCheckGPS = false;
            if (config != null) {
                notCheckGPS = config.isNotCheckGPS();
                if (config.isEnhanceBleBroadcast()) {
                    enhanceBroadcast(config);
                }
                config.setDuration(0);
            }

            // android 12 不需要检测 GPS
            if (BleUtils.isRunOnAndroid12Mode(appContext)) {
                // In Android 12 mode the GPS check is skipped whatever the config says.
                notCheckGPS = true;
            }

            //带广播的秤,或者广播秤
            ScaleBroadcastService.start(appContext, bleScale, user, notCheckGPS);
            BleLogger.logInfo("QNBleApi-qnsdkX-2.17.1", "connectDevice--开启蓝牙广播秤连接服务");
        } else if (bleDevice.getDeviceType() == 140) {
            // Wi-Fi details stored by connectDeviceSetWiFi are attached for type 140. The OTA URL
            // and encryption key come from a newly built QNUserScaleConfig, so they are that
            // class's defaults.
            if (bleEventReceiver != null) {
                QNWiFiConfig wifiConfig = bleEventReceiver.getWifiConfig();
                if (wifiConfig != null) {
                    QNUserScaleConfig config = new QNUserScaleConfig();
                    WSPWiFIInfo wspWiFIInfo = new WSPWiFIInfo();
                    wspWiFIInfo.setWifiName(wifiConfig.getSsid());
                    wspWiFIInfo.setWifiPassword(wifiConfig.getPwd());
                    wspWiFIInfo.setServerUrl(wifiConfig.getServeUrl());
                    wspWiFIInfo.setFotaUrl(config.getOtaUrl());
                    wspWiFIInfo.setEncryptionKey(config.getEncryption());
                    bleScale.setWspWiFIInfo(wspWiFIInfo);
                }
            }
            bleScale.setScaleCategory(bleDevice.getScaleType());
            bleScale.setSupportWSPReadDeviceInfo(bleDevice.isSupportReadDeviceInfo());
            // This path always sets visitor mode and user-info sync. The user's algorithm is
            // converted according to athlete type, then eight-electrode scales force algorithm 7.
            user.setAlgorithm(AlgorithmMatcher.convert(user.getAthleteType(), algorithmics));
            user.setNeedSyncUserInfo(true);
            user.setVisitorMode(true);
            bleScale.setUseResistanceEncrypt(bleDevice.isSupportEncryptRes());
            if (bleDevice.isSupportEightElectrodes()) {
                bleScale.setSupportWSPEight(true);
                user.setAlgorithm(7);
            }
            // The service is picked in order: VA scale, then old WSP, then new WSP. Each sets its
            // own capability flags on bleScale before starting.
            if (bleDevice.isVaScale()) {
                bleScale.setSupportVisitorResistanceAdjust(true);
                user.setChangeScaleBodyAge(qnUser.isAdjustBodyAge());
                bleScale.setSupportChangeScaleBodyAge(bleDevice.isSupportAdjustBodyAge());
                bleScale.setVaSupportBabyMeasure(bleDevice.isSupportBabyCarryingModel());
                bleScale.setVaSupportBuzzer(bleDevice.isSupportBuzzer());
                ScaleVAManagerService.getInstance(appContext).startConnect(appContext, bleScale, user);
                BleLogger.logInfo("QNBleApi-qnsdkX-2.17.1", "connectDevice--开启va蓝牙体脂秤连接服务");
            } else if (bleDevice.isOldWspScale()) {
                bleScale.setSupportIdentifyWeight(bleDevice.isSupportUpdateIdentifyWeight());
                bleScale.setSupportVisitorResistanceAdjust(bleDevice.isSupportVisitorResistanceAdjust());
                ScaleWspBleService.start(appContext, bleScale, user);
                BleLogger.logInfo("QNBleApi-qnsdkX-2.17.1", "connectDevice--开启wsp蓝牙体脂秤连接服务");
            } else if (bleDevice.isNewWspScale()) {
                bleScale.setSupportIdentifyWeight(bleDevice.isSupportUpdateIdentifyWeight());
                bleScale.setSupportVisitorResistanceAdjust(bleDevice.isSupportVisitorResistanceAdjust());
                ScaleNewWspService.start(appContext, bleScale, user);
                BleLogger.logInfo("QNBleApi-qnsdkX-2.17.1", "connectDevice--开启新版wsp蓝牙体脂秤连接服务");
            } else {
                BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "connectDevice--连接不支持的设备!");
                return;
            }

        } else if (bleDevice.isLegacyFlag()) {
            try {
                BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "connectDevice--开启蓝牙乐福秤连接服务,但是该版本已经屏蔽此功能");
            } catch (Exception e) {
                BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "connectDevice--乐福秤连接服务不存在");
            }
        } else if (bleDevice.getDeviceType() == 160) {
            bleScale.setScaleCategory(bleDevice.getScaleType());
            //身高体重一体机
            HeightScaleBleService.start(appContext, bleScale, user);
            BleLogger.logInfo("QNBleApi-qnsdkX-2.17.1", "connectDevice--开启身高一体机连接服务");
        } else {
            //普通蓝牙秤
            bleScale.setScaleCategory(bleDevice.getScaleType());
            // Scale type 127 uses algorithm 7 on both the scale and the user, overriding the
            // choice made above.
            if (bleDevice.getScaleType() == 127) {
                bleScale.setAlgorithm(7);
                user.setAlgorithm(7);
            }
            ScaleBleService.start(appContext, bleScale, user);
            BleLogger.logInfo("QNBleApi-qnsdkX-2.17.1", "connectDevice--开启蓝牙体脂秤连接服务");
        }

        // OK means the service was started, not that the link is up. Connection progress arrives
        // later through the listener receivers.
        lastStatus = CheckStatus.OK;
        callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
        BleLogger.logInfo("QNBleApi-qnsdkX-2.17.1", "connectDevice--蓝牙连接服务开启成功,开始连接");
    }

    /**
     * 连接蓝牙厨房秤.
     */
    public void connectBleKitchenDevice(@NonNull QNBleKitchenDevice kitchenDevice, @NonNull QNResultCallback callback) {
        // Needs initialization, a MAC and a kitchen data listener, then the same Bluetooth check.
        // The kitchen scale is tracked apart from the main device field, so a body scale and a
        // kitchen scale can be held at the same time.
        if (callback == null) {
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "connectBleKitchenDevice--callback==null");
            return;
        }

        if (!sdkInitialized) {
            lastStatus = CheckStatus.ERROR_NOT_INIT_SDK;
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "connectBleKitchenDevice");
            callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "connectBleKitchenDevice--" + lastStatus.getMsg());
            return;
        }

        if (kitchenDevice == null || TextUtils.isEmpty(kitchenDevice.getMac())) {
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "connectBleKitchenDevice--device==null");
            lastStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return;
        }

        if (kitchenEventReceiver == null) {
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "connectBleKitchenDevice--mKitchenEventReceiver==null");
            lastStatus = CheckStatus.ERROR_MISS_DATA_LISTENER;
            callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return;
        }

        if (!checkBleEnvironment(callback)) {
            return;
        }

        this.kitchenDevice = kitchenDevice;
        kitchenEventReceiver.setDevice(kitchenDevice);
        BleScale bleScale = new BleScale();
        bleScale.setMac(kitchenDevice.getMac());
        // Kitchen connections always use category 101, whichever of the two kitchen types
        // buildKitchenDevice found.
        bleScale.setScaleCategory(101);
        ScaleFoodietManager.getInstance(appContext).startConnect(bleScale);
        lastStatus = CheckStatus.OK;
        callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
        BleLogger.logInfo("QNBleApi-qnsdkX-2.17.1", "connectBleKitchenDevice--蓝牙连接服务开启成功,开始连接");
    }

    /**
     * Connect device set wi fi.
     *
     * @param bleDevice      the ble device
     * @param qnUser         the qn user
     * @param wifiConfig     the wifi config
     * @param resultCallback the result callback
     */
    public void connectDeviceSetWiFi(QNBleDevice bleDevice, QNUser qnUser, QNWiFiConfig wifiConfig, QNResultCallback resultCallback) {

        // For type 140 the server URL must be valid. After that, any device must support Wi-Fi and
        // have a valid SSID and password. The config is stored in bleEventReceiver, where
        // connectDevice's type 140 branch reads it back.
        if (bleDevice.getDeviceType() == 140 && !wifiConfig.checkServerVail()) {
            resultCallback.onResult(CheckStatus.ERROR_WIFI_PARAMS.getCode(), CheckStatus.ERROR_WIFI_PARAMS.getMsg());
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "connectDeviceSetWiFi--参数错误，是wsp双模秤，但是wifi信息不对：" + CheckStatus.ERROR_DEVICE_TYPE.getMsg() + "  serveUrl：" + wifiConfig.getServeUrl());
            return;
        }

        //是否是双模产品判断
        if (!bleDevice.isSupportWifi()) {
            resultCallback.onResult(CheckStatus.ERROR_DEVICE_TYPE.getCode(), CheckStatus.ERROR_DEVICE_TYPE.getMsg());
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "connectDeviceSetWiFi--设备异常，非双模称：" + CheckStatus.ERROR_DEVICE_TYPE.getMsg());
            return;
        }

        //WiFi 参数合法性检验
        if (!wifiConfig.checkPWDVail() || !wifiConfig.checkSSIDVail()) {
            resultCallback.onResult(CheckStatus.ERROR_WIFI_PARAMS.getCode(), CheckStatus.ERROR_WIFI_PARAMS.getMsg());
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "connectDeviceSetWiFi--参数错误：" + CheckStatus.ERROR_WIFI_PARAMS.getMsg());
            return;
        }
        bleEventReceiver.setWifiConfig(wifiConfig);
        connectDevice(bleDevice, qnUser, resultCallback);
    }

    /**
     * 连接蓝牙围度尺.
     *
     * @param device         the device
     * @param resultCallback the result callback Connect ruler device.
     */
    public void connectRulerDevice(@NonNull QNBleRulerDevice device, @NonNull QNResultCallback resultCallback) {
        // Only a ruler listener is required here. The tape user gets an empty id plus the device's
        // MAC, model id and Bluetooth name.
        if (rulerReceiver == null) {
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "connectRulerDevice--BleRulerListener==null");
            lastStatus = CheckStatus.ERROR_MISS_DATA_LISTENER;
            resultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return;
        }

        this.rulerDevice = device;
        rulerReceiver.setDevice(device);

        TapeUser user = new TapeUser();
        user.setUserId("");
        user.setMac(device.getMac());
        user.setInternalModel(device.getModeId());
        user.setBluetoothName(device.getBluetoothName());
        TapeBleService.start(appContext, user);

        lastStatus = CheckStatus.OK;
        resultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
        BleLogger.logInfo("QNBleApi-qnsdkX-2.17.1", "connectRulerDevice--蓝牙连接服务开启成功,开始连接");
    }

    /**
     * Disconnect ruler device.
     *
     * @param device         the device
     * @param resultCallback the result callback
     */
    public void disconnectRulerDevice(@NonNull QNBleRulerDevice device, @NonNull QNResultCallback resultCallback) {
        // Goes through the MAC overload. That overload still reaches the ruler because
        // disconnectByMac checks rulerDevice before the main device.
        disconnectDevice(device.getMac(), resultCallback);
    }

    /**
     * 恢复出厂设置.
     */
    public void restoreFactorySettingsCallback(QNResultCallback resultCallback) {
        // Only the old WSP service is asked to reset. A false result is reported as
        // ERROR_DEVICE_TYPE, and lastStatus is not changed.
        boolean result = ScaleWspBleService.reset(appContext);
        CheckStatus status;
        if (result) {
            status = CheckStatus.OK;
        } else {
            status = CheckStatus.ERROR_DEVICE_TYPE;
        }
        resultCallback.onResult(status.getCode(), status.getMsg());
    }

    /**
     * To disconnect device.
     *
     * @param device         The ble device 需要断开连接的设备.
     * @param resultCallback the result callback
     */
    public void disconnectDevice(@NonNull QNBleDevice device, @NonNull QNResultCallback resultCallback) {
        if (resultCallback == null) {
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "disconnectDevice--callback==null");
            return;
        }

        if (!sdkInitialized) {
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "disconnectDevice--未初始化就调用了此方法");
            lastStatus = CheckStatus.ERROR_NOT_INIT_SDK;
            resultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return;
        }

        if (device == null) {
            lastStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            resultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "disconnectDevice--设置断开的设备为Null");
            return;
        }

        // Both disconnect overloads end here after the same callback and initialization checks.
        disconnectByMac(device.getMac(), resultCallback);
    }

    /**
     * To disconnect device.
     *
     * @param macIdentify    The ble device mac 需要断开的设备的Mac.
     * @param resultCallback the result callback
     */
    public void disconnectDevice(@NonNull String macIdentify, @NonNull QNResultCallback resultCallback) {
        if (resultCallback == null) {
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "disconnectDevice--callback==null");
            return;
        }

        if (!sdkInitialized) {
            lastStatus = CheckStatus.ERROR_NOT_INIT_SDK;
            resultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "disconnectDevice--还未初始化就调用了此方法");
            return;
        }

        if (TextUtils.isEmpty(macIdentify)) {
            lastStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            resultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "设置断开的设备mac为Null");
            return;
        }
        disconnectByMac(macIdentify, resultCallback);
    }

    /**
     * 设置脂肪开关
     */
    public void setFatMeasurementSwitch(boolean isOpenFat, boolean isMeasureFat, QNResultCallback callback) {

        boolean result;
        // Needs a current user and device. VA and old WSP scales take both flags, normal pregnancy
        // scales take only the first, and new WSP or any other scale fails with ERROR_DEVICE_TYPE.
        if (user == null || device == null) {
            result = false;
        } else {
            if (device.isVaScale()) {
                result = ScaleVAManagerService.getInstance(appContext).setFatMeasurementSwitch(isOpenFat, isMeasureFat);
            } else if (device.isOldWspScale()) {
                result = ScaleWspBleService.setFatMeasurementSwitch(appContext, isOpenFat, isMeasureFat);
            } else if (device.isNewWspScale()) {
                result = false;
            } else if (device.isNormalPregnantScale()) {
                //普通的蓝牙孕妇秤
                result = ScaleBleService.setMeasureFatMode(appContext, isOpenFat);
            } else {
                result = false;
            }
        }
        CheckStatus status;
        if (result) {
            status = CheckStatus.OK;
        } else {
            status = CheckStatus.ERROR_DEVICE_TYPE;
        }
        callback.onResult(status.getCode(), status.getMsg());
    }

    /**
     * Checks the kitchen scale, then the ruler, then the main device, so a MAC shared by two of
     * them disconnects only the first match. On a match the service is stopped now, and 200 ms
     * later the handler clears the field and reports OK.
     */
    private void disconnectByMac(final String currentMac, final QNResultCallback resultCallback) {
        //蓝牙厨房秤设备
        if (kitchenDevice != null && currentMac.equals(kitchenDevice.getMac())) {
            BleLogger.logInfo("QNBleApi-qnsdkX-2.17.1", "disconnectDevice--断开蓝牙厨房秤的连接");
            ScaleFoodietManager.getInstance(appContext).stopConnect();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    kitchenDevice = null;
                    lastStatus = CheckStatus.OK;
                    resultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
                }
            }, 200);
            return;
        }

        //蓝牙围度尺
        if (rulerDevice != null && currentMac.equals(rulerDevice.getMac())) {
            BleLogger.logInfo("QNBleApi-qnsdkX-2.17.1", "disconnectDevice--断开围度尺的连接");
            TapeBleService.stop(appContext);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    rulerDevice = null;
                    lastStatus = CheckStatus.OK;
                    resultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
                }
            }, 200);
            return;
        }

        // Having no connected device counts as success, so a second disconnect still reports OK.
        if (device == null) {
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "disconnectDevice--还没有设置连接设备就调用断开连接");
            lastStatus = CheckStatus.OK;
            resultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return;
        }
        // A MAC that differs from the current device is rejected, and nothing is stopped.
        if (!currentMac.equals(this.device.getMac())) {
            lastStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            resultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "disconnectDevice--设置断开的设备不是当前连接的设备");
        } else {
            // Type 120 without one-to-one stops only the broadcast service. Any type not matched
            // below, including one-to-one devices, stops the scale, broadcast and kitchen services
            // together.
            if (device.getDeviceType() == 120 && !device.getOneToOne()) {
                //停止广播服务
                ScaleBroadcastService.stop(appContext);
            } else if (device.getDeviceType() == 140) {
                if (device.isVaScale()) {
                    ScaleVAManagerService.getInstance(appContext).stopConnect();
                } else if (device.isOldWspScale()) {
                    ScaleWspBleService.stop(appContext);
                } else if (device.isNewWspScale()) {
                    ScaleNewWspService.stop(appContext);
                }
            } else if (device.getDeviceType() == 160) {
                //身高体重一体机
                HeightScaleBleService.stop(appContext);
            } else {
                ScaleBleService.stop(appContext);
                ScaleBroadcastService.stop(appContext);
                ScaleFoodietManager.getInstance(appContext).stopConnect();
            }

            BleLogger.logInfo("QNBleApi-qnsdkX-2.17.1", "disconnectDevice方法调用");

            // The field is cleared and the caller told only after the 200 ms delay, so within that
            // window device still names the scale being stopped.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    device = null;
                    lastStatus = CheckStatus.OK;
                    resultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
                }
            }, 200);
        }
    }

    /**
     * 删除秤端指定坑位的用户
     *
     * @param userIndexes    用户坑位
     * @param resultCallback the result callback
     */
    public void deleteScaleUsers(List<Integer> userIndexes, QNResultCallback resultCallback) {
        // Routes by decoder scale type: 128, 129, 134 and 143 go to the VA service, 131 to old WSP
        // and 132 to new WSP. Any other type, or no device, reports ERROR_DEVICE_TYPE.
        boolean deleteUser;
        if (device != null) {
            int scaleType = device.getScaleType();
            if (scaleType == 128 || scaleType == 129) {
                deleteUser = ScaleVAManagerService.getInstance(appContext).deleteUser(userIndexes);
            } else if (scaleType == 131) {
                deleteUser = ScaleWspBleService.deleteUser(appContext, userIndexes);
            } else if (scaleType == 132) {
                deleteUser = ScaleNewWspService.deleteUser(appContext, userIndexes);
            } else if (scaleType == 134 || scaleType == 143) {
                deleteUser = ScaleVAManagerService.getInstance(appContext).deleteUser(userIndexes);
            } else {
                deleteUser = false;
            }
        } else {
            deleteUser = false;
        }
        CheckStatus status;
        if (deleteUser) {
            status = CheckStatus.OK;
        } else {
            status = CheckStatus.ERROR_DEVICE_TYPE;
        }
        resultCallback.onResult(status.getCode(), status.getMsg());
    }

    /**
     * 设置宝宝不归秤模式开关
     */
    public void setBabyCarryingModelSwitch(boolean babyMeasureMode, QNResultCallback callback) {
        // Only VA scales with a current user and device accept the switch. Everything else reports
        // ERROR_DEVICE_TYPE.
        boolean result;
        if (user == null || device == null) {
            result = false;
        } else {
            if (device.isVaScale()) {
                result = ScaleVAManagerService.getInstance(appContext).setBabyCarryingModelSwitch(babyMeasureMode);
            } else {
                result = false;
            }
        }
        CheckStatus status;
        if (result) {
            status = CheckStatus.OK;
        } else {
            status = CheckStatus.ERROR_DEVICE_TYPE;
        }
        callback.onResult(status.getCode(), status.getMsg());
    }

    /**
     * 注册 WiFi 双模秤.
     *
     * @param resultCallback the result callback
     */
    public void registerWiFiBleDevice(@NonNull QNBleDevice device, @NonNull QNResultCallback resultCallback) {

        // Type 140 is rejected first with its own log message. Otherwise the device must be type
        // 100 and support Wi-Fi.
        if (device.getDeviceType() == 140) {
            resultCallback.onResult(CheckStatus.ERROR_DEVICE_TYPE.getCode(), CheckStatus.ERROR_DEVICE_TYPE.getMsg());
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "connectDeviceSetWiFi--设备异常，该方法不支持用户管理秤：" + CheckStatus.ERROR_DEVICE_TYPE.getMsg());
            return;
        }
        if (device.getDeviceType() != 100 || !device.isSupportWifi()) {
            resultCallback.onResult(CheckStatus.ERROR_DEVICE_TYPE.getCode(), CheckStatus.ERROR_DEVICE_TYPE.getMsg());
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "registerWiFiBleDevice--设备异常，非双模秤：" + CheckStatus.ERROR_DEVICE_TYPE.getMsg());
            return;
        }

        //如果注册过这个秤
        if (registeredMacs.size() > 0 && registeredMacs.contains(device.getMac())) {
            // A MAC already in registeredMacs succeeds at once and sends no request.
            lastStatus = CheckStatus.OK;
            resultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return;
        }
        try {
            // Registration runs in RegisterAsyncTask with the app id, MAC and model id, and
            // reports through the same callback. Only a failure to start the task is caught here.
            new RegisterAsyncTask(this, resultCallback, registeredMacs).execute(appId, device.getMac(), device.getModeId());
        } catch (Exception e) {
            e.printStackTrace();
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "registerWiFiBleDevice--注册请求异常：" + e);
            lastStatus = CheckStatus.ERROR_REGISTER_DEVICE;
            resultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
        }
    }

    private void registerScaleReceiver() {
        // Subscribes scaleEventReceiver to connection state and scale events: serial number, WSP
        // and VA user register, delete and visit, sync complete, location and its serial number,
        // reset, identify weight, config and fat-mode results, and supported functions.
        final IntentFilter scaleIntentFilter = new IntentFilter();
        scaleIntentFilter.addAction("com.dravanex.ble.BROADCAST_CONNECTION_STATE");
        scaleIntentFilter.addAction("com.dravanex.scale.constant.BROADCAST_GET_SN");
        //wsp
        scaleIntentFilter.addAction("com.dravanex.scale.constant.BROADCAST_GET_USER_REGISTER_DATA");
        scaleIntentFilter.addAction("com.dravanex.scale.constant.BROADCAST_VA_USER_REGISTER_DATA");
        scaleIntentFilter.addAction("com.dravanex.scale.constant.BROADCAST_GET_USER_DELETE_DATA");
        scaleIntentFilter.addAction("com.dravanex.scale.constant.BROADCAST_VA_USER_DELETE_DATA");
        scaleIntentFilter.addAction("com.dravanex.scale.constant.BROADCAST_GET_USER_DEFINED_DELETE_DATA");
        scaleIntentFilter.addAction("com.dravanex.scale.constant.BROADCAST_GET_USER_VISIT_DATA");
        scaleIntentFilter.addAction("com.dravanex.scale.constant.BROADCAST_VA_USER_VISIT_DATA");
        scaleIntentFilter.addAction("com.dravanex.scale.constant.BROADCAST_ON_SYNC_USER_INFO_COMPLETE");
        scaleIntentFilter.addAction("com.dravanex.scale.constant.BROADCAST_GET_WSP_BOW_LOCATION");
        scaleIntentFilter.addAction("com.dravanex.scale.constant.BROADCAST_GET_WSP_BOW_SN");
        scaleIntentFilter.addAction("com.dravanex.scale.constant.BROADCAST_GET_WSP_RESET_RESULT");
        scaleIntentFilter.addAction("com.dravanex.scale.constant.BROADCAST_UPDATE_IDENTIFY_WEIGHT_RESULT");
        scaleIntentFilter.addAction("com.dravanex.scale.constant.BROADCAST_SET_USER_SCALE_CONFIG_RESULT");
        scaleIntentFilter.addAction("com.dravanex.scale.constant.BROADCAST_SET_NORMAL_SCALE_MEASURE_FAT_RESULT");
        scaleIntentFilter.addAction("com.dravanex.scale.constant.BROADCAST_GET_DEVICE_SUPPORT_FUNCTION");

        LocalBroadcastManager.getInstance(appContext).registerReceiver(scaleEventReceiver, scaleIntentFilter);
    }

    /**
     * 获取当前系统蓝牙状态
     */
    @SuppressLint("MissingPermission")
    public int getCurSystemBleState() {
        // Returns the ordinal of QNBLEState, so callers depend on the enum's order. The checks go
        // support, then permission, then adapter enabled. An exception while reading the adapter
        // yields Unknown.
        QNBLEState state = QNBLEState.Unsupported;
        if (!BleUtils.isSupportBLE(appContext)) {
            state = QNBLEState.Unsupported;
        } else if (!BleUtils.hasBlePermission(appContext)) {
            state = QNBLEState.Unauthiorized;
        } else {
            try {
                if (BleUtils.getBluetoothAdapter(appContext).isEnabled()) {
                    return QNBLEState.PoweredOn.ordinal();
                }
                return QNBLEState.PoweredOff.ordinal();
            } catch (Exception e) {
            }

            state = QNBLEState.Unknown;
        }
        return state.ordinal();
    }

    public QNConfig getConfig() {
        // Never returns null. The constructor installs a config, so the new QNConfig fallback is
        // reached only if BleManager2 no longer holds one.
        QNConfig config = BleManager2.getInstance().getConfig();
        return config == null ? new QNConfig() : config;
    }

    /**
     * 检查蓝牙环境
     */
    private boolean checkBleEnvironment(@NonNull final QNResultCallback callback) {
        //检查蓝牙功能
        if (!BleUtils.isSupportBLE(appContext)) {
            // Returns false after reporting the first check that fails: BLE missing, adapter off,
            // or location permission missing when the GPS check applies. Location services being
            // off only logs a message and still returns true.
            lastStatus = CheckStatus.ERROR_BLUETOOTH_UNSUPPORTED;
            callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "checkBle--" + "不支持蓝牙BLE");
            return false;
        }

        //检查蓝牙是否打开
        if (!BleUtils.isEnable(appContext)) {
            lastStatus = CheckStatus.ERROR_BLUETOOTH_CLOSED;
            callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "checkBle--" + "没有开启蓝牙");
            return false;
        }

        QNConfig config = BleManager2.getInstance().getConfig();
        // The GPS check is skipped when the config sets notCheckGPS or Android 12 mode applies.
        // Otherwise location permission is required.
        boolean notCheckGPS = config != null && config.isNotCheckGPS();
        // android 12 不需要检测 GPS
        boolean isNotCheckGPS = BleUtils.isRunOnAndroid12Mode(appContext) ? true : notCheckGPS;
        if (!isNotCheckGPS) {
            if (!BleUtils.hasLocationPermission(appContext)) {
                lastStatus = CheckStatus.ERROR_LOCATION_PERMISSION;
                callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
                BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "checkBle--" + "没有定位权限");
                return false;
            }

            //未开启定位功能
            if (!BleUtils.isLocationOpen(appContext)) {
                BleLogger.logInfo("QNBleApi-qnsdkX-2.17.1", "checkBle--" + "没有开启定位功能，可能导致扫描不到设备");
            }
        }

        return true;
    }

    /**
     * 设置蓝牙连接和断开连接的监听.
     */
    public void setBleConnectionChangeListener(final QNBleConnectionChangeListener connectionChangeListener) {
        // Ignored without a callback unless BLE is supported, the SDK is initialized and the
        // listener is not null. The current device is also added to the receiver, and it may be
        // null before any connect.
        if (!BleUtils.isSupportBLE(appContext)) {
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "setBleConnectionChangeListener--手机设备不支持蓝牙BLE");
            return;
        }

        if (!sdkInitialized) {
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "setBleConnectionChangeListener--还未初始化就调用了此方法");
            return;
        }

        if (connectionChangeListener == null) {
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "setBleConnectionChangeListener--listener==null");
            return;
        }
        BleLogger.logInfo("QNBleApi-qnsdkX-2.17.1", "setBleConnectionChangeListener--设置连接状态监听");

        if (bleEventReceiver != null) {
            bleEventReceiver.setConnectionListener(connectionChangeListener);
            bleEventReceiver.addDevice(device);
        }
    }

    /**
     * @param discoveryListener the discovery listener Sets ble device discovery listener.
     */
    public void setBleDeviceDiscoveryListener(QNBleDeviceDiscoveryListener discoveryListener) {
        // A null listener stops any scan and removes the receiver. startBleDeviceDiscovery then
        // refuses, because scanReceiver is null even though discoveryListener keeps its old value.
        if (discoveryListener == null) {
            //清除监听
            if (scanReceiver != null) {
                scanReceiver.stopScan();
                try {
                    LocalBroadcastManager.getInstance(appContext).unregisterReceiver(scanReceiver);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                scanReceiver = null;
            }
            BleLogger.logInfo("QNBleApi-qnsdkX-2.17.1", "setBleDeviceDiscoveryListener--设置扫描监听QNBleDeviceDiscoveryListener为null");
            return;
        }
        // The old receiver is unregistered before it is replaced, so only one receiver delivers
        // scan events.
        if (this.scanReceiver != null) {
            try {
                LocalBroadcastManager.getInstance(appContext).unregisterReceiver(scanReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        this.discoveryListener = discoveryListener;
        // The receiver gets the shared handler and the application context, and listens for
        // device-appear, start, stop and scan-failure actions.
        this.scanReceiver = new DeviceScanReceiver(this.discoveryListener, handler, appContext);
        IntentFilter executionFilter = new IntentFilter();
        executionFilter.addAction("action_device_appear");
        executionFilter.addAction("action_start_scan");
        executionFilter.addAction("action_stop_scan");
        executionFilter.addAction("action_scan_fail");
        LocalBroadcastManager.getInstance(appContext).registerReceiver(scanReceiver, executionFilter);
        BleLogger.logInfo("QNBleApi-qnsdkX-2.17.1", "setBleDeviceDiscoveryListener--设置扫描监听QNBleDeviceDiscoveryListener成功");
    }

    public void setBleKitchenDeviceConfig(QNBleKitchenConfig deviceConfig) {
        KitchenConfigManager.getInstance().setConfig(deviceConfig);
    }

    /**
     * @param bleRulerListener the ruler listener Sets ble ruler listener.
     */
    public void setBleRulerListener(QNBleRulerListener bleRulerListener) {
        // A non-null listener takes effect only when no receiver exists yet. To swap listeners,
        // pass null first, which unregisters and drops the receiver.
        if (bleRulerListener == null) {
            if (rulerReceiver != null) {
                rulerReceiver.setListener(null);
                rulerReceiver.unregister(appContext);
                rulerReceiver = null;
            }
        } else {
            if (rulerReceiver == null) {
                rulerReceiver = new RulerBroadcastReceiver();
                rulerReceiver.setListener(bleRulerListener);
                rulerReceiver.register(appContext);
            }
        }
    }

    public void setIgnoreAdvertise(boolean sIgnoreAdvertiseData) {
        BleUtils.setIgnoreAdvertise(sIgnoreAdvertiseData);
    }

    /**
     * 注册蓝牙系统状态监听
     *
     * @param stateListener the state listener
     */
    public void setBleStateListener(QNBleStateListener stateListener) {
        // Unsupported and unauthorized states are reported straight to the listener, and nothing
        // is registered.
        if (!BleUtils.isSupportBLE(appContext)) {
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "setBleStateListener--手机设备不支持蓝牙BLE");
            if (stateListener != null) {
                stateListener.onBleSystemState(QNBLEState.Unsupported);
            }
            return;
        }

        if (!BleUtils.hasBlePermission(appContext)) {
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "setBleStateListener--手机未打开蓝牙权限");
            if (stateListener != null) {
                stateListener.onBleSystemState(QNBLEState.Unauthiorized);
            }
            return;
        }

        // Once unregistered here, bleStateReceiver stays null until a later non-null listener
        // registers a new receiver below, or initSdk runs registerBleReceivers again.
        if (stateListener == null) {
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "setBleStateListener--listener==null");
            if (bleStateReceiver != null) {
                appContext.unregisterReceiver(bleStateReceiver);
                bleStateReceiver = null;
            }
            return;
        }

        // Reuses the receiver made by registerBleReceivers when there is one, and only attaches
        // the listener to it.
        if (bleStateReceiver == null) {
            bleStateReceiver = new BleStateReceiver();
            IntentFilter stateFilter = new IntentFilter();
            stateFilter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
            appContext.registerReceiver(bleStateReceiver, stateFilter);
        }
        bleStateReceiver.setStateListener(stateListener);
    }

    /**
     * 设置蓝牙体脂设备的数据监听
     *
     * @param dataListener the data listener Sets scale data listener.
     */
    public void setDataListener(final QNScaleDataListener dataListener) {
        // Both receivers are always torn down first, so a second call replaces them and null
        // simply removes them. The connect methods then fail with ERROR_MISS_DATA_LISTENER.
        if (!BleUtils.isSupportBLE(appContext)) {
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "setDataListener--手机设备不支持蓝牙BLE");
            return;
        }

        if (dataEventReceiver != null) {
            LocalBroadcastManager.getInstance(appContext).unregisterReceiver(dataEventReceiver);
            dataEventReceiver = null;
        }
        if (scaleEventReceiver != null) {
            LocalBroadcastManager.getInstance(appContext).unregisterReceiver(scaleEventReceiver);
            scaleEventReceiver = null;
        }

        if (dataListener == null) {
            BleLogger.logInfo("QNBleApi-qnsdkX-2.17.1", "setDataListener--listener==null");
        } else {
            BleLogger.logInfo("QNBleApi-qnsdkX-2.17.1", "setDataListener--设置蓝牙数据监听");
            // New receivers start with the current device and user, so a listener set after
            // connecting still matches the active scale.
            dataEventReceiver = new DataEventReceiver(device, user, dataListener);
            registerDataReceiver();

            BleLogger.logInfo("QNBleApi-qnsdkX-2.17.1", "setDataListener--设置秤事件监听");
            scaleEventReceiver = new ScaleEventReceiver(device, user, dataListener);
            registerScaleReceiver();
        }
    }

    /**
     * @param qnLogListener the log listener Sets log listener.
     */
    public void setLogListener(final QNLogListener qnLogListener) {
        // Each call replaces the external log listener with a wrapper. A null listener is wrapped
        // too, and dispatchLog then drops every line.
        QNExternalLogManager.getInstance().setQnExternalLogListener(bleLog -> dispatchLog(qnLogListener, bleLog));
    }

    /**
     * 蓝牙厨房秤数据回调监听
     *
     * @param dataListener the data listener Sets kitchen data listener.
     */
    public void setKitchenDataListener(final QNBleKitchenDataListener dataListener) {
        if (!BleUtils.isSupportBLE(appContext)) {
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "setKitchenDataListener--手机设备不支持蓝牙BLE");
            return;
        }

        // Null removes the receiver, and connectBleKitchenDevice fails until a listener is set
        // again.
        if (dataListener == null) {
            BleLogger.logInfo("QNBleApi-qnsdkX-2.17.1", "setKitchenDataListener--listener==null");
            if (kitchenEventReceiver != null) {
                LocalBroadcastManager.getInstance(appContext).unregisterReceiver(kitchenEventReceiver);
                kitchenEventReceiver = null;
            }
        } else {
            BleLogger.logInfo("QNBleApi-qnsdkX-2.17.1", "setKitchenDataListener--设置蓝牙数据监听");

            kitchenEventReceiver = new KitchenEventReceiver(dataListener);

            // Listens for food-scale data plus connection state and errors, so one listener sees
            // the whole kitchen session.
            IntentFilter kitchenFilter = new IntentFilter("com.dravanex.scale.constant.BROADCAST_GET_FOOD_SCALE_DATA");
            kitchenFilter.addAction("com.dravanex.ble.BROADCAST_CONNECTION_STATE");
            kitchenFilter.addAction("com.dravanex.ble.BROADCAST_ERROR");

            LocalBroadcastManager.getInstance(appContext).registerReceiver(kitchenEventReceiver, kitchenFilter);
        }
    }

    /**
     * 设置通知栏信息
     *
     * @param notificationTitle   the notification title
     * @param notificationContent the notification content
     * @param resultCallback      the result callback
     */
    public void setNotificationInfo(@NonNull String notificationTitle, @NonNull String notificationContent,
                                    @NonNull QNResultCallback resultCallback) {
        if (resultCallback == null) {
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "setNotificationInfo--callback==null");
            return;
        }

        // When the SDK is not initialized, this reports whatever lastStatus holds at the time
        // rather than a fixed not-initialized code.
        if (!sdkInitialized) {
            resultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "setNotificationInfo--" + lastStatus.getMsg());
            return;
        }

        this.notificationTitle = notificationTitle;
        this.notificationContent = notificationContent;
        lastStatus = CheckStatus.OK;
        resultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
    }

    /**
     * 设置OTA监听
     *
     * @param qnbleOTAListener ota监听.
     */
    public void setQNBleOTAListener(final QNBleOTAListener qnbleOTAListener) {
        if (!BleUtils.isSupportBLE(appContext)) {
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "setQNBleOTAListener--手机设备不支持蓝牙BLE");
            return;
        }

        // Null removes the receiver. connectWspDevice and connectUserScaleDevice then fail
        // whenever their config carries an OTA config.
        if (qnbleOTAListener == null) {
            BleLogger.logInfo("QNBleApi-qnsdkX-2.17.1", "setQNBleOTAListener--listener==null");
            if (otaEventReceiver != null) {
                LocalBroadcastManager.getInstance(appContext).unregisterReceiver(otaEventReceiver);
                otaEventReceiver = null;
            }
        } else {
            BleLogger.logInfo("QNBleApi-qnsdkX-2.17.1", "setQNBleOTAListener--设置蓝牙数据监听");

            otaEventReceiver = new QNBleOtaEventReceiver(qnbleOTAListener);

            // The filter covers OTA start, upgrading, completed, failed and progress actions, plus
            // generic BLE errors.
            IntentFilter kitchenFilter = new IntentFilter("action_ota_start");
            kitchenFilter.addAction("action_ota_upgrading");
            kitchenFilter.addAction("action_ota_completed");
            kitchenFilter.addAction("action_ota_failed");
            kitchenFilter.addAction("action_ota_progress");
            kitchenFilter.addAction("com.dravanex.ble.BROADCAST_ERROR");

            LocalBroadcastManager.getInstance(appContext).registerReceiver(otaEventReceiver, kitchenFilter);
        }
    }

    /**
     * 开始扫描设备，需要先设置 setBleDeviceDiscoveryListener.
     *
     * @param resultCallback the result callback Start ble device discovery.
     */
    public void startBleDeviceDiscovery(@NonNull QNResultCallback resultCallback) {
        if (resultCallback == null) {
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "startBleDeviceDiscovery--callback为null");
            return;
        }

        if (!sdkInitialized) {
            lastStatus = CheckStatus.ERROR_NOT_INIT_SDK;
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "startBleDeviceDiscovery还未初始化就调用了此方法");
            resultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return;
        }

        // Both the listener and its receiver must exist. Clearing the listener drops the receiver,
        // and that is what blocks a scan here.
        if (discoveryListener == null || scanReceiver == null) {
            lastStatus = CheckStatus.ERROR_MISS_DISCOVERY_LISTENER;
            resultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "startBleDeviceDiscovery--但是没有设置扫描监听");
            return;
        }

        if (!checkBleEnvironment(resultCallback)) {
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "startBleDeviceDiscovery--蓝牙检测未通过，未开启扫描");
            return;
        }
        // The GPS flag is worked out again as in checkBleEnvironment and passed to BleScanService
        // together with SCAN_ID. When enabled, the enhanced broadcast starts before the scan.
        boolean notCheckGPS = false;
        QNConfig qnConfig = BleManager2.getInstance().getConfig();
        if (qnConfig != null) {
            notCheckGPS = qnConfig.isNotCheckGPS();

            if (qnConfig.isEnhanceBleBroadcast()) {
                enhanceBroadcast(qnConfig);
            }
        }
        // android 12 不需要检测 GPS
        boolean isNotCheckGPS = BleUtils.isRunOnAndroid12Mode(appContext) ? true : notCheckGPS;
        BleScanService.startScan(appContext, SCAN_ID, isNotCheckGPS);
        BleLogger.logInfo("QNBleApi-qnsdkX-2.17.1", "startBleDeviceDiscovery--开始蓝牙扫描");
        lastStatus = CheckStatus.OK;
        resultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
    }

    /**
     * 发送增强广播
     */
    private void enhanceBroadcast(QNConfig config) {
        // Advertises the configured unit after converting it with UnitTransform.bleToBroadcast.
        // Both status callbacks are empty, so the caller gets no start result.
        BleLogger.logInfo("QNBleApi-qnsdkX-2.17.1", "发送增强广播");
        QNAdvertiseManager.getInstance(new AdvertiseStatusCallback() {
            @Override
            public void onStartSuccess() {
            }

            @Override
            public void onStartFailure() {
            }
        }).advertise(appContext, "00:00:00:00:00:00", "0000", UnitTransform.bleToBroadcast(config.getUnit()));
    }

    private void stopBroadcast() {
        // Stops the advertising that enhanceBroadcast started. stopBleDeviceDiscovery calls it
        // when the enhanced broadcast option is on.
        QNAdvertiseManager.getInstance(new AdvertiseStatusCallback() {
            @Override
            public void onStartSuccess() {
            }

            @Override
            public void onStartFailure() {
            }
        }).stop(appContext);
    }

    /**
     * 停止设备扫描
     */
    public void stopBleDeviceDiscovery(QNResultCallback callback) {
        BleLogger.logInfo("QNBleApi-qnsdkX-2.17.1", "进入stopBleDeviceDiscovery");

        QNConfig config = BleManager2.getInstance().getConfig();
        if (config != null && config.isEnhanceBleBroadcast()) {
            stopBroadcast();
        }

        if (device != null && discoveryListener != null &&
                (device.getDeviceType() == 124 ||
                        device.getDeviceType() == 121 ||
                        device.getDeviceType() == 120 ||
                        device.getDeviceType() == 123)) {

            // For device types 124, 121, 120 and 123 the scan receiver is not stopped; the
            // listener is only told that the scan stopped.
            discoveryListener.onStopScan();
            if (callback != null) {
                // Reports lastStatus, which reflects an earlier call rather than this one. The
                // same holds for the callback at the end of the method.
                callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            }
            BleLogger.logInfo("QNBleApi-qnsdkX-2.17.1", "是广播秤 return");
            return;
        }

        if (scanReceiver != null) {
            scanReceiver.stopScan();
            BleLogger.logInfo("QNBleApi-qnsdkX-2.17.1", "stopBleDeviceDiscovery--停止蓝牙扫描");
        }
        if (callback == null) {
            BleLogger.logInfo("QNBleApi-qnsdkX-2.17.1", "stopBleDeviceDiscovery--callback==null");
        } else {
            callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
        }
    }

    /**
     * 根据 hmac 校验后生成测量数据（未启用阻抗加密时）
     *
     * @param user          the user
     * @param modeId        modeId
     * @param weight        weight
     * @param resistance50  resistance50
     * @param resistance500 resistance500
     * @param heartRate     heartRate
     * @param hmac          hmac
     * @param measureTime   measureTime
     * @return the scale data, null when the validation fails
     */
    public QNScaleData generateScaleData(@NonNull QNUser user, String modeId,
                                              double weight, int resistance50, int resistance500,
                                              int heartRate, String hmac,
                                              Date measureTime) {

        // Refuses when the loaded config enables resistance encryption; recalculateScaleData
        // covers that case. Every failure returns null without a callback and only logs.
        if (DeviceConfig.isEncryptResEnabled()) {
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "启用阻抗加密时不能使用此方法!");
            return null;
        }

        QNScaleStoreData scaleStoreData = new QNScaleStoreData();
        // The hmac must unpack to JSON with model id, weight, measure time and both resistances.
        // Heart rate reads as 0 when it is absent, and MAC, category and user flag keep their
        // defaults.
        final String hDecodeHmacString = YLPacker.unpack(hmac);
        if (hDecodeHmacString == null) {
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "hmac 不合法，无法进行解析");
            return null;
        }
        String mac = "";
        int scaleCategory = 0;
        int userFlag = 0;
        try {
            JSONObject jsonObject = new JSONObject(hDecodeHmacString);
            final String hModelId = jsonObject.getString("model_id");
            final double hWeight = jsonObject.getDouble("weight");
            final Object hMeaureTime = jsonObject.get("measure_time");
            final int hResistance_50 = jsonObject.getInt("resistance_50");
            final int hResistance_500 = jsonObject.getInt("resistance_500");
            final int hHeartRate = jsonObject.optInt("heart_rate");
            if (jsonObject.has("mac")) {
                mac = jsonObject.getString("mac");
            }
            if (jsonObject.has("category")) {
                scaleCategory = jsonObject.getInt("category");
            }
            if (jsonObject.has("user_scale_flag")) {
                // user_scale_flag may be stored as an int or as a boolean, which is why
                // QNUtils.getIntMaybeBoolean reads it.
                userFlag = QNUtils.getIntMaybeBoolean(jsonObject, "user_scale_flag");
            }

            // The weights may differ by at most 0.5: an hmac weight of 70.0 accepts 70.4 and
            // rejects 70.6.
            if (Math.abs(hWeight - weight) > 0.5) {
                BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "体重不一致,weight=" + weight + ",hWeight=" + hWeight);
                return null;
            }

            String measureTimeStr;
            // The hmac's type decides how measureTime is rendered. A string is compared with
            // yyyy-MM-dd HH:mm:ss in the default time zone, and a number with whole seconds:
            // 1000000500 ms gives 1000000.
            if (hMeaureTime instanceof String) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                measureTimeStr = sdf.format(measureTime);
            } else {
                measureTimeStr = String.valueOf(measureTime.getTime() / 1000);
            }

            if (!String.valueOf(hMeaureTime).equalsIgnoreCase(measureTimeStr)) {
                BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "上传时间不一致,measureTime=" + measureTimeStr + ",hMeaureTime=" + hMeaureTime);
                return null;
            }

            // The model id must be non-empty and exactly equal to the caller's modeId.
            if (TextUtils.isEmpty(hModelId) || !hModelId.equals(modeId)) {
                BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "服务器返回设备型号为空或者与modelId不一致,hModel_id=" + hModelId + "modeId： " + modeId);
                return null;
            }

            if (hHeartRate != heartRate) {
                BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "心率不一致,heartRate=" + heartRate + ",hHeartRate=" + hHeartRate);
                return null;
            }

            // The resistances are ints, so a difference above 0.5 means that any mismatch at all
            // fails.
            if (Math.abs(resistance50 - hResistance_50) > 0.5 || Math.abs(resistance500 - hResistance_500) > 0.5) {
                BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "阻抗不一致,resistance=" + resistance50 + ",hResistance_50=" + hResistance_50);
                BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "阻抗不一致,secResistance=" + resistance500 + ",hResistance_500=" + hResistance_500);
                return null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "generateScaleData 加密字符串解析错误:" + e.getMessage());
            return null;
        }

        // A device is rebuilt from modeId and the MAC in the hmac, which stays empty when absent.
        QNBleDevice bleTempDevice = new QNBleDevice().withModeIdAndMac(modeId, mac);
        scaleStoreData.setUser(user);
        scaleStoreData.setWeight(weight);
        // Inner resistances come from the two inputs. With 500 and 450, halfResistance50 is 750,
        // inner50 is 450*3-750 = 600, and inner500 is 750-450 = 300. BigDecimal built from the
        // string form rounds half up to whole numbers.
        double halfResistance50 = resistance50 * 1.5;
        scaleStoreData.setInnerResistance50(new BigDecimal(String.valueOf(resistance500 * 3 - halfResistance50)).setScale(0, RoundingMode.HALF_UP).intValue());
        scaleStoreData.setInnerResistance500(new BigDecimal(String.valueOf(halfResistance50 - resistance500)).setScale(0, RoundingMode.HALF_UP).intValue());
        scaleStoreData.setHeartRate(heartRate);
        scaleStoreData.setCategory(scaleCategory);
        scaleStoreData.setMeasureTime(measureTime);
        scaleStoreData.setUserScaleFlag(userFlag);
        scaleStoreData.setDevice(bleTempDevice);
        return scaleStoreData.generateScaleData();
    }

    /**
     * 根据 hmac 重新计算测量数据（启用阻抗加密时）
     *
     * @param user           the user
     * @param resistance50   the resistance 50
     * @param resistance500  the resistance 500
     * @param deviceHmac     the deviceHmac
     * @param resultCallback the resultCallback
     */
    public QNScaleData recalculateScaleData(@NonNull QNUser user, int resistance50, int resistance500, String deviceHmac, QNResultCallback resultCallback) {
        CheckStatus status;
        // Only valid when resistance encryption is enabled. Unlike generateScaleData, every
        // outcome here goes through the callback.
        if (!DeviceConfig.isEncryptResEnabled()) {
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "未启用阻抗加密时不能使用此方法!");
            status = CheckStatus.SHOULD_ENABLE_RES_ENCRYPT;
            resultCallback.onResult(status.getCode(), status.getMsg());
            return null;
        }

        QNScaleStoreData scaleStoreData = new QNScaleStoreData();
        final String hDecodeHmacString = YLPacker.unpack(deviceHmac);
        if (hDecodeHmacString == null) {
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "hmac 不合法，无法进行解析");
            status = CheckStatus.INVALIDATE_HMAC;
            resultCallback.onResult(status.getCode(), status.getMsg());
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(hDecodeHmacString);
            final String hModelId = jsonObject.getString("model_id");
            final double hWeight = jsonObject.getDouble("weight");
            final Object hMeaureTime = jsonObject.get("measure_time");
            final int hResistance_50 = jsonObject.getInt("resistance_50");
            final int hResistance_500 = jsonObject.getInt("resistance_500");
            final int hHeartRate = jsonObject.optInt("heart_rate");
            String mac = "";
            int category = 0;
            int userFlag = 0;
            if (jsonObject.has("mac")) {
                mac = jsonObject.getString("mac");
            }
            if (jsonObject.has("category")) {
                category = jsonObject.getInt("category");
            }
            if (jsonObject.has("user_scale_flag")) {
                userFlag = QNUtils.getIntMaybeBoolean(jsonObject, "user_scale_flag");
            }
            Date measureTime;
            // The time comes from the hmac, not from the caller. A string is parsed with
            // yyyy-MM-dd HH:mm:ss, and a number is read as seconds and multiplied by 1000.
            if (hMeaureTime instanceof String) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                measureTime = sdf.parse((String) hMeaureTime);
            } else {
                measureTime = new Date(Long.valueOf(hMeaureTime.toString()) * 1000);
            }
            if (TextUtils.isEmpty(hModelId)) {
                BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "设备型号为空");
                status = CheckStatus.INVALIDATE_HMAC;
                resultCallback.onResult(status.getCode(), status.getMsg());
                return null;
            }

            BleScaleData scaleData = new BleScaleData();
            // If calcCalibrationPublicResistance returns 0 for the first input resistance against
            // the hmac weight, the data fails validation. The second resistance gets the same test
            // below.
            if (scaleData.calcCalibrationPublicResistance(hWeight, resistance50) == 0) {
                BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "校验失败");
                status = CheckStatus.DATA_VALIDATION_FAILED;
                resultCallback.onResult(status.getCode(), status.getMsg());
                return null;
            }

            if (scaleData.calcCalibrationPublicResistance(hWeight, resistance500) != 0) {
                // Both inputs are decrypted with the hmac weight and must each be within 0.5 of
                // the hmac values. For example, a decrypted 600.3 against 600 passes and 601
                // fails.
                double decryptedResistance50 = scaleData.calcDecryptPublicResistance(hWeight, resistance50);
                double decryptedResistance500 = scaleData.calcDecryptPublicResistance(hWeight, resistance500);
                if (Math.abs(decryptedResistance50 - hResistance_50) > 0.5 ||
                        Math.abs(decryptedResistance500 - hResistance_500) > 0.5) {
                    BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "阻抗不一致");
                    status = CheckStatus.DATA_VALIDATION_FAILED;
                    resultCallback.onResult(status.getCode(), status.getMsg());
                    return null;
                }
                // The result uses the hmac's weight, resistances, heart rate and model id, not the
                // caller's inputs. Only the user comes from the call.
                QNBleDevice bleTempDevice = new QNBleDevice().withModeIdAndMac(hModelId, mac);
                scaleStoreData.setUser(user);
                scaleStoreData.setWeight(hWeight);
                scaleStoreData.setInnerResistance50(hResistance_50);
                scaleStoreData.setInnerResistance500(hResistance_500);
                scaleStoreData.setHeartRate(hHeartRate);
                scaleStoreData.setCategory(category);
                scaleStoreData.setMeasureTime(measureTime);
                scaleStoreData.setUserScaleFlag(userFlag);
                scaleStoreData.setDevice(bleTempDevice);
                status = CheckStatus.OK;
                resultCallback.onResult(status.getCode(), status.getMsg());
                return scaleStoreData.generateScaleData();
            } else {
                BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "校验失败");
                status = CheckStatus.DATA_VALIDATION_FAILED;
                resultCallback.onResult(status.getCode(), status.getMsg());
                return null;
            }
        } catch (Exception e) {
            // Any exception, such as a date parse failure or a malformed number, is reported as
            // INVALIDATE_HMAC.
            e.printStackTrace();
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "解析hmac出错");
            status = CheckStatus.INVALIDATE_HMAC;
            resultCallback.onResult(status.getCode(), status.getMsg());
            return null;
        }
    }

    /**
     * 体质推算
     *
     * @param userInfo the user info
     * @param areaType 区域类型.
     * @param weight   体重.
     * @param impDate  测量时间.
     * @return the scale data
     */
    public QNScaleData physiqueCalculation(QNUser userInfo, int areaType, double weight, Date impDate) {

        // Needs the physique option in the loaded config. There is no sdkInitialized check and no
        // callback, and the method returns null when it refuses.
        if (!DeviceConfig.isPhysiqueEnabled()) {
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "当前配置不支持体质推算");
            return null;
        }

        BleUser user = userInfo.toBleUser(userInfo, false);

        BleScaleData data = new BleScaleData();
        //体重
        data.setWeight(weight);
        //测量时间
        data.setMeasureTime(impDate);

        // The Asia area type selects BMI standard 8 and every other type 1. Height, age, gender
        // and athlete type come from the converted user.
        int bmi = areaType == QNAreaType.AreaTypeAsia.getCode() ? 8 : 1;
        //蛋白质
        double adjustProtein = BleScaleData.getAdjustProtein();
        data.initWithSecAthlete(bmi,
                user.getHeight(),
                user.calcAge(),
                user.getGender(),
                user.getAthleteType(), adjustProtein);

        return new QNScaleData().convertDataWithPhysiqueCalculation(data);
    }

    /**
     * Read auth device info list map.
     *
     * @param resultCallback the result callback Read auth device info list.
     */
    public Map<String, String> readAuthDeviceInfoList(@NonNull QNResultCallback resultCallback) {
        // Returns the config's update timestamp under update_time_stamp plus one entry per
        // authorized model, keyed by internal model. A later model with the same internal model
        // overwrites an earlier one.
        if (!sdkInitialized) {
            lastStatus = CheckStatus.ERROR_NOT_INIT_SDK;
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "readAuthDeviceInfoList 还未初始化就调用了此方法");
            resultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return null;
        }
        Map<String, String> deviceInfoList = new HashMap<>();
        deviceInfoList.put("update_time_stamp", String.valueOf(DeviceConfig.updateTimeStamp));
        for (int i = 0; i < DeviceConfig.models.size(); i++) {
            FileData.ModelsBean modelsBean = DeviceConfig.models.get(i);
            deviceInfoList.put(modelsBean.getInternalModel(), modelsBean.getModel());
        }
        CheckStatus status = CheckStatus.OK;
        resultCallback.onResult(status.getCode(), status.getMsg());
        return deviceInfoList;
    }

    private static void dispatchLog(QNLogListener qnLogListener, String logInfo) {
        if (qnLogListener != null) {
            qnLogListener.onLog(logInfo);
        }
    }

    /**
     * 切换用户管理秤的当前用户.
     *
     * @param user           qn user
     * @param resultCallback the result callback Switch user scale user.
     */
    public void switchUserScaleUser(QNUser user, QNResultCallback resultCallback) {
        boolean isSuccess;
        if (device != null) {
            // Works out the algorithm with the same steps as connectDevice, converts it by athlete
            // type and forces 7 on eight-electrode scales. The user is sent only through the VA
            // service, whatever the device family.
            BleUser bleUser = user.toBleUser(user, device.isUserScale());

            int algorithmics = AlgorithmMatcher.match(user.getUserShape(), user.getUserGoal());
            if (algorithmics == -1) {
                lastStatus = CheckStatus.ERROR_USER_SHAPE_GOAL_TYPE;
                resultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
                BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "connectUserScaleDevice--匹配算法失败:" + lastStatus.getMsg());
                return;
            }
            if (algorithmics == 0 || algorithmics == 10) {
                algorithmics = device.getMethod2();
            }

            if (user.isSelfhoodValid()) {
                algorithmics = user.getSelfhood();
            }

            if (device.getMethod2() == 1) {
                algorithmics = 1;
            }

            BleLogger.logDebug("QNBleApi-qnsdkX-2.17.1", "切换到用户 " + user);
            BleLogger.logDebug("QNBleApi-qnsdkX-2.17.1", "fmf: " + DeviceConfig.followMethodFlag);
            BleLogger.logDebug("QNBleApi-qnsdkX-2.17.1", "switchUserScaleUser--秤类型:" + device.getDeviceType());
            BleLogger.logDebug("QNBleApi-qnsdkX-2.17.1", "switchUserScaleUser--DecoderDeviceType:" + device.getScaleType());

            bleUser.setAlgorithm(AlgorithmMatcher.convert(bleUser.getAthleteType(), algorithmics));
            BleLogger.logDebug("QNBleApi-qnsdkX-2.17.1", "switchUserScaleUser--使用算法:" + algorithmics + ", 转化后的用户管理秤算法：" + bleUser.getAlgorithm());
            if (device.isSupportEightElectrodes()) {
                bleUser.setAlgorithm(7);
            }
            isSuccess = ScaleVAManagerService.getInstance(appContext).switchUser(bleUser);
        } else {
            isSuccess = false;
        }
        CheckStatus status;
        if (isSuccess) {
            status = CheckStatus.OK;
        } else {
            status = CheckStatus.ERROR_DEVICE_TYPE;
        }
        resultCallback.onResult(status.getCode(), status.getMsg());
    }

    /**
     * 更新识别体重，用于秤端辨人
     *
     * @param updateIdentifyWeight 识别的体重.
     * @param resultCallback       the result callback
     */
    public void updateUserScaleIdentifyWeight(double updateIdentifyWeight, QNResultCallback resultCallback) {
        // Routes by the current scale family. No user or device, or any other family, reports
        // ERROR_DEVICE_TYPE.
        boolean result = false;
        if (user != null && device != null) {
            if (device.isVaScale()) {
                result = ScaleVAManagerService.getInstance(appContext).identifyWeight(updateIdentifyWeight);
            } else if (device.isOldWspScale()) {
                result = ScaleWspBleService.identifyWeight(appContext, updateIdentifyWeight);
            } else if (device.isNewWspScale()) {
                result = ScaleNewWspService.identifyWeight(appContext, updateIdentifyWeight);
            }
        }
        CheckStatus status;
        if (result) {
            status = CheckStatus.OK;
        } else {
            status = CheckStatus.ERROR_DEVICE_TYPE;
        }
        resultCallback.onResult(status.getCode(), status.getMsg());
    }

    /**
     * 转化为目标单位的重量.
     *
     * @param originalValue the original value  原始的重量 值
     * @param type          the type
     * @return the double
     */
    public double convertWeight(double originalValue, int type) {
        // The app unit code is mapped with UnitConverter, and WeightUnitUtils then rounds the
        // value for that scale unit.
        return WeightUnitUtils.roundToUnit(originalValue, UnitConverter.toScaleUnit(type));
    }

    /**
     * 转化为目标单位的重量，并带上单位.
     *
     * @param originalValue the original value
     * @param type          the type
     * @return the weight string
     */
    @Deprecated
    public String convertWeightWithTargetUnit(double originalValue, int type) {
        return WeightUnitUtils.formatWithUnit(originalValue, UnitConverter.toScaleUnit(type));
    }

    /**
     * WSP秤连接
     *
     * @param bleDevice      the ble device
     * @param wspConfig      the wsp config
     * @param resultCallback the result callback
     */
    public void connectWspDevice(QNBleDevice bleDevice,
                                 QNWspConfig wspConfig,
                                 QNResultCallback resultCallback) {
        // Checks run in order: callback, initialization, MAC, config, device type 140, the change
        // and register conflict, both data receivers, the OTA receiver when an OTA config is
        // given, then the Bluetooth check.
        if (resultCallback == null) {
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "connectWspDevice--callback==null");
            return;
        }

        if (!sdkInitialized) {
            lastStatus = CheckStatus.ERROR_NOT_INIT_SDK;
            resultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "connectWspDevice--还未初始化就调用了此方法");
            return;
        }

        if (bleDevice == null || TextUtils.isEmpty(bleDevice.getMac())) {
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "connectWspDevice--device==null");
            lastStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            resultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return;
        }
        if (wspConfig == null) {
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "QNWspConfig--config==null");
            lastStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            resultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return;
        }
        //是否是WSP双模秤判断
        if (bleDevice.getDeviceType() != 140) {
            CheckStatus status = CheckStatus.ERROR_DEVICE_TYPE;
            resultCallback.onResult(status.getCode(), status.getMsg());
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "connectWspDevice--设备异常，该方法只支持wsp双模秤：" + status.getMsg());
            return;
        }
        // Outside visitor mode, isChange and isRegist cannot both be true. In visitor mode the
        // pair is not checked.
        if (!wspConfig.isVisitor() && wspConfig.isChange() && wspConfig.isRegist()) {
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "connectWspDevice-isChange属性和isRegist属性，只允许其中一个为true");
            CheckStatus status = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            resultCallback.onResult(status.getCode(), status.getMsg());
            return;
        }
        //检查收到数据的接收器
        if (dataEventReceiver == null) {
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "connectWspDevice--mDataEventReceiver==null");
            lastStatus = CheckStatus.ERROR_MISS_DATA_LISTENER;
            resultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return;
        }

        if (scaleEventReceiver == null) {
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "connectWspDevice--mScaleEventReceiver==null");
            lastStatus = CheckStatus.ERROR_MISS_DATA_LISTENER;
            resultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return;
        }

        QNBleOTAConfig ota = wspConfig.getOtaConfig();
        if (ota != null && otaEventReceiver == null) {
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "connectWspDevice--mQNBleOTAEventReceiver==null");
            lastStatus = CheckStatus.ERROR_MISS_DATA_LISTENER;
            resultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return;
        }

        if (!checkBleEnvironment(resultCallback)) {
            return;
        }
        QNUser qnUser = wspConfig.getCurUser();
        BleUser user;
        // With no current user, an anonymous BleUser is built with index and key -1, a birthday of
        // now, and no visitor mode or sync. It is copied into a QNUser so that Wi-Fi setup can run
        // without a profile.
        if (qnUser == null) {
            user = new BleUser();
            user.setVisitorMode(false);
            user.setNeedSyncUserInfo(false);
            user.setUserIndex(-1);
            user.setUserKey(-1);
            user.setBirthday(new Date());
            qnUser = new QNUser();
            qnUser.fromBleUser(user);
            BleLogger.logInfo("QNBleApi-qnsdkX-2.17.1", "connectWspDevice--未设置用户信息直接进行配网");
        } else {
            user = qnUser.toBleUser(qnUser, bleDevice.isUserScale());
        }
        // The user's measure-fat and indicator settings are inverted into the close and hide flags
        // that the BleUser carries.
        user.setCloseMeasureBodyFat(!qnUser.isMeasureFat());
        user.setHideIndicator(!qnUser.isIndicateDis());

        user.setHideWeight(wspConfig.isHideWeight());
        user.setCloseHeartRate(wspConfig.isCloseHeartRate());
        user.setBleTransfer(wspConfig.isBleTransfer());

        //处理经纬度,仅当支持经纬度时
        if (bleDevice.isSupportBow()) {
            // Coordinates apply only to devices that support them. If both are missing the method
            // only logs. Valid ones are normalized with CoordinateUtils and written back into the
            // config, and any invalid one fails the call.
            String longitude = wspConfig.getLongitude();
            String latitude = wspConfig.getLatitude();
            if (TextUtils.isEmpty(longitude) || TextUtils.isEmpty(latitude)) {
                BleLogger.logInfo("QNBleApi-qnsdkX-2.17.1", "connectWspDevice--bow秤QNWspConfig没有同时设置经纬度");
            } else {
                if (CoordinateUtils.isValid(longitude) && CoordinateUtils.isValid(latitude)) {
                    longitude = CoordinateUtils.convert(longitude);
                    latitude = CoordinateUtils.convert(latitude);
                    wspConfig.setLongitude(longitude);
                    wspConfig.setLatitude(latitude);
                } else {
                    BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "connectWspDevice--bow秤QNWspConfig设置的经纬度格式不匹配");
                    lastStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
                    resultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
                    return;
                }
            }
        }

        // From here on, the shared device and user fields and the receivers point at this device,
        // even if a later check below rejects the call.
        this.device = bleDevice;
        this.user = qnUser;
        if (bleEventReceiver != null) {
            bleEventReceiver.addDevice(bleDevice);
        }
        //检查收到数据的接收器
        if (dataEventReceiver != null) {
            dataEventReceiver.addDevice(bleDevice);
            dataEventReceiver.setUser(qnUser);
        }
        if (scaleEventReceiver != null) {
            scaleEventReceiver.addDevice(bleDevice);
            scaleEventReceiver.setUser(qnUser);
        }
        if (otaEventReceiver != null) {
            otaEventReceiver.setDevice(bleDevice);
        }

        QNConfig qnConfig = BleManager2.getInstance().getConfig();
        int appUnit = qnConfig == null ? 0 : qnConfig.getUnit();
        int scaleUnit = UnitConverter.toScaleUnit(appUnit);
        BleScaleConfig scaleConfig = ScaleConfigManager.getInstance().getScaleConfig();
        scaleConfig.setScaleUnit(scaleUnit);
        ScaleConfigManager.getInstance().setScaleConfig(scaleConfig);
        BleScale bleScale = new BleScale();
        int algorithmics = AlgorithmMatcher.match(qnUser.getUserShape(), qnUser.getUserGoal());
        if (algorithmics == -1) {
            lastStatus = CheckStatus.ERROR_USER_SHAPE_GOAL_TYPE;
            resultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "connectWspDevice--匹配算法失败:" + lastStatus.getMsg());
            return;
        }
        if (algorithmics == 0 || algorithmics == 10) {
            algorithmics = bleDevice.getMethod2();
        }

        if (qnUser.isSelfhoodValid()) {
            algorithmics = qnUser.getSelfhood();
        }

        if (bleDevice.getMethod2() == 1) {
            algorithmics = 1;
        }

        BleLogger.logDebug("QNBleApi-qnsdkX-2.17.1", "selfhood:" + qnUser.getSelfhood() + " fmf: " + DeviceConfig.followMethodFlag);
        bleScale.setAlgorithm(algorithmics);
        bleScale.setMac(bleDevice.getMac());
        bleScale.setModelId(bleDevice.getModeId());
        //支持经纬度
        bleScale.setSupportBow(bleDevice.isSupportBow());
        // One exact Bluetooth name turns on a dedicated scale flag.
        if ("QardioBase X".equals(bleDevice.getBluetoothName())) {
            bleScale.setQardioScale(true);
        }
        bleScale.setLongitude(wspConfig.getLongitude());
        bleScale.setLatitude(wspConfig.getLatitude());
        //是否读取SN
        bleScale.setReadSN(wspConfig.isReadSN());
        //延时息屏
        bleScale.setDelayScreenOff(wspConfig.isDelayScreenOff());
        //是否支持读取SN
        bleScale.setSupportWSPReadSN(bleDevice.isSupportReadSN());
        if (ota != null) {
            WspOTAInfo wspOTAInfo = new WspOTAInfo();
            wspOTAInfo.setOTAData(ota.getOTAData());
            wspOTAInfo.setOTAVer(ota.getOTAVer());
            bleScale.setWspOTAInfo(wspOTAInfo);
        }
        bleScale.setSupportWSPReadDeviceInfo(bleDevice.isSupportReadDeviceInfo());
        BleLogger.logDebug("QNBleApi-qnsdkX-2.17.1", "connectWspDevice--秤类型:" + bleDevice.getDeviceType());
        BleLogger.logDebug("QNBleApi-qnsdkX-2.17.1", "connectWspDevice--DecoderDeviceType:" + bleDevice.getScaleType());

        bleScale.setScaleCategory(bleDevice.getScaleType());
        user.setAlgorithm(AlgorithmMatcher.convert(user.getAthleteType(), algorithmics));
        BleLogger.logDebug("QNBleApi-qnsdkX-2.17.1", "connectWspDevice--使用算法:" + algorithmics + ", 转化后的wsp算法：" + user.getAlgorithm());

        if (bleDevice.isSupportEightElectrodes()) {
            bleScale.setSupportWSPEight(true);
            user.setAlgorithm(7);
        }
        //需要删除的用户
        if (!wspConfig.getDeleteUsers().isEmpty()) {
            // Each index to delete becomes a VisitUser, and the list is handed to the
            // WspUserDeleteConfig singleton.
            List<VisitUser> visitUserList = new ArrayList<>();
            for (Integer userIndex : wspConfig.getDeleteUsers()) {
                VisitUser visitUser = new VisitUser();
                visitUser.setUserIndex(userIndex);
                visitUserList.add(visitUser);
            }
            WspUserDeleteConfig.getInstance().setDeleteUser(visitUserList);
        }

        if (wspConfig.getCurUser() != null) {
            // Visitor mode turns on user-info sync. Registration clears the index and needs a
            // secret from 1 to 9999. Otherwise the index must be from 1 to 8, and isChange asks
            // for a sync. Index 9 fails with ERROR_WSP_USER_INDEX.
            if (wspConfig.isVisitor()) {
                user.setVisitorMode(true);
                user.setNeedSyncUserInfo(true);
            } else if (wspConfig.isRegist()) {
                user.setUserIndex(-1);
                if (wspConfig.getCurUser().getSecret() < 1 || wspConfig.getCurUser().getSecret() > 9999) {
                    BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "connectWspDevice--传入的用户secret错误：" + wspConfig.getCurUser().getSecret());
                    CheckStatus status = CheckStatus.ERROR_WSP_USER_SECRET;
                    resultCallback.onResult(status.getCode(), status.getMsg());
                    return;
                }
            } else if (!user.isVisitorMode()) {
                if (wspConfig.getCurUser().getIndex() < 1 || wspConfig.getCurUser().getIndex() > 8) {
                    BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "connectWspDevice--QNWspConfig中传入的用户index错误：" + wspConfig.getCurUser().getIndex());
                    CheckStatus status = CheckStatus.ERROR_WSP_USER_INDEX;
                    resultCallback.onResult(status.getCode(), status.getMsg());
                    return;
                }
                if (wspConfig.isChange()) {
                    user.setNeedSyncUserInfo(true);
                }
            }
        }

        if (wspConfig.getWifiConfig() != null) {
            // Wi-Fi needs an SSID and a server URL. An empty server URL is filled from the
            // config's data URL when that is set. The OTA URL and the encryption key are also
            // required, and the key must be exactly 16 characters.
            if (TextUtils.isEmpty(wspConfig.getWifiConfig().getSsid())) {
                BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "connectWspDevice-wifi 配置名称为null");
                CheckStatus status = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
                resultCallback.onResult(status.getCode(), status.getMsg());
                return;
            } else if (TextUtils.isEmpty(wspConfig.getWifiConfig().getServeUrl()) && TextUtils.isEmpty(wspConfig.getDataUrl())) {
                BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "connectWspDevice-dataUrl和ServeUrl 均为空");
                CheckStatus status = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
                resultCallback.onResult(status.getCode(), status.getMsg());
                return;
            } else if (TextUtils.isEmpty(wspConfig.getWifiConfig().getServeUrl()) && !TextUtils.isEmpty(wspConfig.getDataUrl())) {
                BleLogger.logInfo("QNBleApi-qnsdkX-2.17.1", "connectWspDevice-将dataUrl赋值给ServeUrl");
                wspConfig.getWifiConfig().setServeUrl(wspConfig.getDataUrl());
            }
            if (TextUtils.isEmpty(wspConfig.getOtaUrl())) {
                BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "connectWspDevice-otaUrl 为空");
                CheckStatus status = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
                resultCallback.onResult(status.getCode(), status.getMsg());
                return;
            }
            if (TextUtils.isEmpty(wspConfig.getEncryption())) {
                BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "connectWspDevice-encryption 为空");
                CheckStatus status = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
                resultCallback.onResult(status.getCode(), status.getMsg());
                return;
            }
            if (wspConfig.getEncryption().length() != 16) {
                BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "connectWspDevice-encryption密钥长度错误，长度应该为16");
                CheckStatus status = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
                resultCallback.onResult(status.getCode(), status.getMsg());
                return;
            }
            wifiInfo = new WSPWiFIInfo();
            wifiInfo.setEncryptionKey(wspConfig.getEncryption());
            wifiInfo.setFotaUrl(wspConfig.getOtaUrl());
            wifiInfo.setServerUrl(wspConfig.getWifiConfig().getServeUrl());
            wifiInfo.setWifiPassword(wspConfig.getWifiConfig().getPwd());
            wifiInfo.setWifiName(wspConfig.getWifiConfig().getSsid());
            BleLogger.logDebug("QNBleApi-qnsdkX-2.17.1", "connectWspDevice-设置的WiFi信息为：" + wifiInfo);
            bleScale.setWspWiFIInfo(wifiInfo);
        } else {
            bleScale.setWspWiFIInfo(null);
            BleLogger.logDebug("QNBleApi-qnsdkX-2.17.1", "connectWspDevice-配网信息为空");
        }
        // Only the old and new WSP services start here. A VA scale falls to the unsupported
        // branch, while connectUserScaleDevice does handle it.
        if (bleDevice.isOldWspScale()) {
            bleScale.setSupportIdentifyWeight(bleDevice.isSupportUpdateIdentifyWeight());
            bleScale.setSupportVisitorResistanceAdjust(bleDevice.isSupportVisitorResistanceAdjust());
            ScaleWspBleService.start(appContext, bleScale, user);
            BleLogger.logInfo("QNBleApi-qnsdkX-2.17.1", "connectWspDevice--开启wsp蓝牙体脂秤连接服务");
        } else if (bleDevice.isNewWspScale()) {
            bleScale.setSupportIdentifyWeight(bleDevice.isSupportUpdateIdentifyWeight());
            bleScale.setSupportVisitorResistanceAdjust(bleDevice.isSupportVisitorResistanceAdjust());
            ScaleNewWspService.start(appContext, bleScale, user);
            BleLogger.logInfo("QNBleApi-qnsdkX-2.17.1", "connectWspDevice--开启新版wsp蓝牙体脂秤连接服务");
        } else {
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "connectWspDevice--连接不支持的设备!");
            return;
        }
        lastStatus = CheckStatus.OK;
        resultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
        BleLogger.logInfo("QNBleApi-qnsdkX-2.17.1", "connectWspDevice--蓝牙连接服务开启成功,开始连接");
    }

    /**
     * 用户管理秤连接
     *
     * @param bleDevice      the ble device
     * @param wspConfig      the User manage scales config
     * @param resultCallback the result callback
     */
    public void connectUserScaleDevice(QNBleDevice bleDevice,
                                 QNUserScaleConfig wspConfig,
                                 QNResultCallback resultCallback) {
        // Same guard sequence as connectWspDevice but without coordinates. The device and user
        // fields are set before the algorithm and Wi-Fi checks.
        if (resultCallback == null) {
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "connectWspDevice--callback==null");
            return;
        }

        if (!sdkInitialized) {
            lastStatus = CheckStatus.ERROR_NOT_INIT_SDK;
            resultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "connectWspDevice--还未初始化就调用了此方法");
            return;
        }

        if (bleDevice == null || TextUtils.isEmpty(bleDevice.getMac())) {
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "connectWspDevice--device==null");
            lastStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            resultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return;
        }
        if (wspConfig == null) {
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "QNWspConfig--config==null");
            lastStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            resultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return;
        }
        if (bleDevice.getDeviceType() != 140) {
            CheckStatus status = CheckStatus.ERROR_DEVICE_TYPE;
            resultCallback.onResult(status.getCode(), status.getMsg());
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "connectUserScaleDevice--设备异常，该方法只支持用户管理秤：" + status.getMsg());
            return;
        }
        if (!wspConfig.isVisitor() && wspConfig.isChange() && wspConfig.isRegist()) {
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "connectUserScaleDevice-isChange属性和isRegist属性，只允许其中一个为true");
            CheckStatus status = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            resultCallback.onResult(status.getCode(), status.getMsg());
            return;
        }
        //检查收到数据的接收器
        if (dataEventReceiver == null) {
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "connectUserScaleDevice--mDataEventReceiver==null");
            lastStatus = CheckStatus.ERROR_MISS_DATA_LISTENER;
            resultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return;
        }

        if (scaleEventReceiver == null) {
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "connectUserScaleDevice--mScaleEventReceiver==null");
            lastStatus = CheckStatus.ERROR_MISS_DATA_LISTENER;
            resultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return;
        }

        QNBleOTAConfig ota = wspConfig.getOtaConfig();
        if (ota != null && otaEventReceiver == null) {
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "connectUserScaleDevice--mQNBleOTAEventReceiver==null");
            lastStatus = CheckStatus.ERROR_MISS_DATA_LISTENER;
            resultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return;
        }

        if (!checkBleEnvironment(resultCallback)) {
            return;
        }
        QNUser qnUser = wspConfig.getCurUser();
        BleUser user;
        if (qnUser == null) {
            user = new BleUser();
            user.setVisitorMode(false);
            user.setNeedSyncUserInfo(false);
            user.setUserIndex(-1);
            user.setUserKey(-1);
            user.setBirthday(new Date());
            qnUser = new QNUser();
            qnUser.fromBleUser(user);
            BleLogger.logInfo("QNBleApi-qnsdkX-2.17.1", "connectUserScaleDevice--未设置用户信息直接进行配网");
        } else {
            user = qnUser.toBleUser(qnUser, bleDevice.isUserScale());
        }
        this.device = bleDevice;
        this.user = qnUser;
        if (bleEventReceiver != null) {
            bleEventReceiver.addDevice(bleDevice);
        }
        //检查收到数据的接收器
        if (dataEventReceiver != null) {
            dataEventReceiver.addDevice(bleDevice);
            dataEventReceiver.setUser(qnUser);
        }
        if (scaleEventReceiver != null) {
            scaleEventReceiver.addDevice(bleDevice);
            scaleEventReceiver.setUser(qnUser);
        }
        if (otaEventReceiver != null) {
            otaEventReceiver.setDevice(bleDevice);
        }

        QNConfig qnConfig = BleManager2.getInstance().getConfig();
        int appUnit = qnConfig == null ? 0 : qnConfig.getUnit();
        int scaleUnit = UnitConverter.toScaleUnit(appUnit);
        BleScaleConfig scaleConfig = ScaleConfigManager.getInstance().getScaleConfig();
        scaleConfig.setScaleUnit(scaleUnit);
        ScaleConfigManager.getInstance().setScaleConfig(scaleConfig);
        BleScale bleScale = new BleScale();
        int algorithmics = AlgorithmMatcher.match(qnUser.getUserShape(), qnUser.getUserGoal());
        if (algorithmics == -1) {
            lastStatus = CheckStatus.ERROR_USER_SHAPE_GOAL_TYPE;
            resultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "connectUserScaleDevice--匹配算法失败:" + lastStatus.getMsg());
            return;
        }
        if (algorithmics == 0 || algorithmics == 10) {
            algorithmics = bleDevice.getMethod2();
        }

        if (qnUser.isSelfhoodValid()) {
            algorithmics = qnUser.getSelfhood();
        }

        if (bleDevice.getMethod2() == 1) {
            algorithmics = 1;
        }

        BleLogger.logDebug("QNBleApi-qnsdkX-2.17.1", "传入的用户信息 " + qnUser);
        BleLogger.logDebug("QNBleApi-qnsdkX-2.17.1", "fmf: " + DeviceConfig.followMethodFlag);
        bleScale.setAlgorithm(algorithmics);
        bleScale.setMac(bleDevice.getMac());
        bleScale.setModelId(bleDevice.getModeId());
        bleScale.setSupportBow(bleDevice.isSupportBow());
        if ("QardioBase X".equals(bleDevice.getBluetoothName())) {
            bleScale.setQardioScale(true);
        }
        //延时息屏
        bleScale.setDelayScreenOff(wspConfig.isDelayScreenOff());
        //是否读取SN
        bleScale.setReadSN(wspConfig.isReadSN());
        //是否支持读取SN
        bleScale.setSupportWSPReadSN(bleDevice.isSupportReadSN());
        if (ota != null) {
            WspOTAInfo wspOTAInfo = new WspOTAInfo();
            wspOTAInfo.setOTAData(ota.getOTAData());
            wspOTAInfo.setOTAVer(ota.getOTAVer());
            bleScale.setWspOTAInfo(wspOTAInfo);
        }
        bleScale.setSupportWSPReadDeviceInfo(bleDevice.isSupportReadDeviceInfo());
        BleLogger.logDebug("QNBleApi-qnsdkX-2.17.1", "connectUserScaleDevice--秤类型:" + bleDevice.getDeviceType());
        BleLogger.logDebug("QNBleApi-qnsdkX-2.17.1", "connectUserScaleDevice--DecoderDeviceType:" + bleDevice.getScaleType());

        bleScale.setScaleCategory(bleDevice.getScaleType());
        user.setAlgorithm(AlgorithmMatcher.convert(user.getAthleteType(), algorithmics));
        BleLogger.logDebug("QNBleApi-qnsdkX-2.17.1", "connectUserScaleDevice--使用算法:" + algorithmics + ", 转化后的用户管理秤算法：" + user.getAlgorithm());

        if (bleDevice.isSupportEightElectrodes()) {
            bleScale.setSupportWSPEight(true);
            user.setAlgorithm(7);
        }
        //不在已注册用户列表中的坑位都需要删除
        if (wspConfig.getUserlist() != null) {
            // Slots 1 to 8 that are missing from the registered user list are queued for deletion:
            // users at 1 and 3 delete 2, 4, 5, 6, 7 and 8. A non-empty explicit delete list is
            // then passed to WspUserDeleteConfig in a second call.
            final List<Integer> integers = new ArrayList<>();
            for (QNUser qnUser1 : wspConfig.getUserlist()) {
                integers.add(qnUser1.getIndex());
                BleLogger.logDebug("QNBleApi-qnsdkX-2.17.1", "传入当前已注册用户坑位" + qnUser1.getIndex());
            }
            final List<Integer> delete = new ArrayList<>();
            for (Integer i : Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8)) {
                if (!integers.contains(i)) {
                    delete.add(i);
                }
            }

            List<VisitUser> visitUserList = new ArrayList<>();
            for (Integer userIndex : delete) {
                VisitUser visitUser = new VisitUser();
                visitUser.setUserIndex(userIndex);
                visitUserList.add(visitUser);
                BleLogger.logDebug("QNBleApi-qnsdkX-2.17.1", "传入当前需删除的用户坑位" + userIndex);
            }
            WspUserDeleteConfig.getInstance().setDeleteUser(visitUserList);
        }
        if (!wspConfig.getDeleteUsers().isEmpty()) {
            List<VisitUser> visitUserList = new ArrayList<>();
            for (Integer userIndex : wspConfig.getDeleteUsers()) {
                VisitUser visitUser = new VisitUser();
                visitUser.setUserIndex(userIndex);
                visitUserList.add(visitUser);
            }
            WspUserDeleteConfig.getInstance().setDeleteUser(visitUserList);
        }

        if (wspConfig.getCurUser() != null) {
            if (wspConfig.isVisitor()) {
                user.setVisitorMode(true);
                user.setNeedSyncUserInfo(true);
            } else if (wspConfig.isRegist()) {
                user.setUserIndex(-1);
                // Same slot rules as the WSP path, but the errors use the user-scale codes
                // ERROR_USER_SECRET and ERROR_USER_INDEX.
                if (wspConfig.getCurUser().getSecret() < 1 || wspConfig.getCurUser().getSecret() > 9999) {
                    BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "connectUserScaleDevice--传入的用户secret错误：" + wspConfig.getCurUser().getSecret());
                    CheckStatus status = CheckStatus.ERROR_USER_SECRET;
                    resultCallback.onResult(status.getCode(), status.getMsg());
                    return;
                }
            } else if (!user.isVisitorMode()) {
                if (wspConfig.getCurUser().getIndex() < 1 || wspConfig.getCurUser().getIndex() > 8) {
                    BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "connectUserScaleDevice--QNWspConfig中传入的用户index错误：" + wspConfig.getCurUser().getIndex());
                    CheckStatus status = CheckStatus.ERROR_USER_INDEX;
                    resultCallback.onResult(status.getCode(), status.getMsg());
                    return;
                }
                if (wspConfig.isChange()) {
                    user.setNeedSyncUserInfo(true);
                }
            }
        }

        if (wspConfig.getWifiConfig() != null) {
            // Unlike the WSP path, an empty server URL fails here, and there is no fallback to a
            // data URL.
            if (TextUtils.isEmpty(wspConfig.getWifiConfig().getSsid())) {
                BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "connectUserScaleDevice-wifi 配置名称为null");
                CheckStatus status = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
                resultCallback.onResult(status.getCode(), status.getMsg());
                return;
            } else if (TextUtils.isEmpty(wspConfig.getWifiConfig().getServeUrl())) {
                BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "connectUserScaleDevice-dataUrl 为空");
                CheckStatus status = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
                resultCallback.onResult(status.getCode(), status.getMsg());
                return;
            }
            if (TextUtils.isEmpty(wspConfig.getOtaUrl())) {
                BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "connectUserScaleDevice-otaUrl 为空");
                CheckStatus status = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
                resultCallback.onResult(status.getCode(), status.getMsg());
                return;
            }
            if (TextUtils.isEmpty(wspConfig.getEncryption())) {
                BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "connectUserScaleDevice-encryption 为空");
                CheckStatus status = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
                resultCallback.onResult(status.getCode(), status.getMsg());
                return;
            }
            if (wspConfig.getEncryption().length() != 16) {
                BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "connectUserScaleDevice-encryption密钥长度错误，长度应该为16");
                CheckStatus status = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
                resultCallback.onResult(status.getCode(), status.getMsg());
                return;
            }
            wifiInfo = new WSPWiFIInfo();
            wifiInfo.setEncryptionKey(wspConfig.getEncryption());
            wifiInfo.setFotaUrl(wspConfig.getOtaUrl());
            wifiInfo.setServerUrl(wspConfig.getWifiConfig().getServeUrl());
            wifiInfo.setWifiPassword(wspConfig.getWifiConfig().getPwd());
            wifiInfo.setWifiName(wspConfig.getWifiConfig().getSsid());
            BleLogger.logDebug("QNBleApi-qnsdkX-2.17.1", "connectUserScaleDevice-设置的WiFi信息为：" + wifiInfo);
            bleScale.setWspWiFIInfo(wifiInfo);
        } else {
            bleScale.setWspWiFIInfo(null);
            BleLogger.logInfo("QNBleApi-qnsdkX-2.17.1", "connectUserScaleDevice-配网信息为空");
        }
        bleScale.setUseResistanceEncrypt(bleDevice.isSupportEncryptRes());
        if (bleDevice.isSupportBuzzer()) {
            BleLogger.logInfo("QNBleApi-qnsdkX-2.17.1", "connectUserScaleDevice-秤端支持蜂鸣器 " + wspConfig.getBuzzerMode());
            // DEFAULT leaves the buzzer as it is. CLOSE maps to DISABLE, OPEN to ENABLE, and any
            // other mode to NO_SET.
            if (wspConfig.getBuzzerMode() != QNBuzzerMode.DEFAULT) {
                VaScaleConfig vaScaleConfig = new VaScaleConfig();
                vaScaleConfig.setBuzzerSetting(wspConfig.getBuzzerMode() == QNBuzzerMode.CLOSE ? Buzzer.DISABLE : (wspConfig.getBuzzerMode() == QNBuzzerMode.OPEN ? Buzzer.ENABLE : Buzzer.NO_SET));
                user.setVaScaleConfig(vaScaleConfig);
            }
        }

        // VA scales get a VA custom config with the fat, long-validity and baby-mode flags, and
        // always allow visitor resistance adjustment. Other scales get a WSP custom config and
        // start the old or new WSP service.
        if (bleDevice.isVaScale()) {
            VaCustomConfig vaCustomConfig = new VaCustomConfig();
            vaCustomConfig.setCloseMeasureFat(wspConfig.isCloseMeasureFat());
            vaCustomConfig.setEffectDurable(wspConfig.isLongTimeValid());
            vaCustomConfig.setBabyMeasure(wspConfig.isBabyCarryingModel());
            user.setVaCustomConfig(vaCustomConfig);
            // Fat grade is 1 for the Asia area type and 2 for any other.
            if (wspConfig.getQnAreaType() != QNAreaType.AreaTypeAsia.getCode()) {
                user.setFatGrade(2);
            } else {
                user.setFatGrade(1);
            }
            //用户年龄是否需要增龄
            user.setChangeScaleBodyAge(qnUser.isAdjustBodyAge());
            bleScale.setSupportChangeScaleBodyAge(bleDevice.isSupportAdjustBodyAge());

            bleScale.setVaSupportBabyMeasure(bleDevice.isSupportBabyCarryingModel());
            bleScale.setVaSupportBuzzer(bleDevice.isSupportBuzzer());
            bleScale.setSupportVisitorResistanceAdjust(true);
            ScaleVAManagerService.getInstance(appContext).startConnect(appContext, bleScale, user);
            BleLogger.logInfo("QNBleApi-qnsdkX-2.17.1", "connectUserScaleDevice--开启va蓝牙体脂秤连接服务");
        } else {
            WspCustomConfig wspCustomConfig = new WspCustomConfig();
            wspCustomConfig.setCloseMeasureFat(wspConfig.isCloseMeasureFat());
            wspCustomConfig.setEffectDurable(wspConfig.isLongTimeValid());
            user.setWspCustomConfig(wspCustomConfig);

            if (bleDevice.isOldWspScale()) {
                bleScale.setSupportIdentifyWeight(bleDevice.isSupportUpdateIdentifyWeight());
                bleScale.setSupportVisitorResistanceAdjust(bleDevice.isSupportVisitorResistanceAdjust());
                ScaleWspBleService.start(appContext, bleScale, user);
                BleLogger.logInfo("QNBleApi-qnsdkX-2.17.1", "connectUserScaleDevice--开启wsp蓝牙体脂秤连接服务");
            } else if (bleDevice.isNewWspScale()) {
                bleScale.setSupportIdentifyWeight(bleDevice.isSupportUpdateIdentifyWeight());
                bleScale.setSupportVisitorResistanceAdjust(bleDevice.isSupportVisitorResistanceAdjust());
                ScaleNewWspService.start(appContext, bleScale, user);
                BleLogger.logInfo("QNBleApi-qnsdkX-2.17.1", "connectUserScaleDevice--开启新版wsp蓝牙体脂秤连接服务");
            } else {
                BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "connectUserScaleDevice--连接不支持的设备!");
                return;
            }
        }

        lastStatus = CheckStatus.OK;
        resultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
        BleLogger.logInfo("QNBleApi-qnsdkX-2.17.1", "connectUserScaleDevice--蓝牙连接服务开启成功,开始连接");
    }

    /**
     * 根据扫描结果构建蓝牙设备.
     *
     * @param device         蓝牙设备对象.
     * @param rssi           强度.
     * @param scanRecord     广播数据.
     * @param resultCallback 回调结果
     * @return 蓝牙设备对象 qn ble device
     */
    public QNBleDevice buildDevice(@NonNull BluetoothDevice device, int rssi, @NonNull byte[] scanRecord,
                                   @NonNull QNResultCallback resultCallback) {

        // Parsing is left to QNBleDevice.buildDevice, and a null result there means the
        // advertisement was not understood. On success the device is returned without calling the
        // callback.
        if (resultCallback == null) {
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "buildDevice--callback==null");
            return null;
        }

        if (!sdkInitialized) {
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "buildDevice--还未初始化就调用了此方法");
            lastStatus = CheckStatus.ERROR_NOT_INIT_SDK;
            resultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return null;
        }

        if (device == null || scanRecord == null) {
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "buildDevice--参数为null");
            lastStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            resultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return null;
        }

        QNBleDevice qnBleDevice = new QNBleDevice().buildDevice(device, rssi, scanRecord);
        if (qnBleDevice == null) {
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "buildDevice--广播数据异常");
            lastStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            resultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return null;
        }
        return qnBleDevice;
    }

    @Deprecated
    public QNBleDevice buildFlutterDevice(String modelId, String mac) {
        return new QNBleDevice().withModeIdAndMac(modelId, mac);
    }

    /**
     * 根据扫描结果构建厨房秤设备.
     *
     * @param device         the device
     * @param rssi           the rssi
     * @param scanRecord     the scan record
     * @param resultCallback the result callback
     * @return qn ble kitchen device
     */
    public QNBleKitchenDevice buildKitchenDevice(@NonNull BluetoothDevice device,
                                                 int rssi, @NonNull byte[] scanRecord,
                                                 @NonNull QNResultCallback resultCallback) {
        // Parses the raw advertisement into a ScanResult and requires a recognized, connectable
        // scale. Only type 123, built with false, or type 101, built with true, is accepted.
        if (!sdkInitialized) {
            lastStatus = CheckStatus.ERROR_NOT_INIT_SDK;
            resultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "buildKitchenDevice--还未初始化就调用了此方法");
            return null;
        }

        ScanRecord record = ScanRecord.parseFromBytes(scanRecord);
        ScanResult result = new ScanResult(device, record, rssi);
        int scanType = ScaleBleUtils.checkScaleType(result);
        if (!ScaleBleUtils.isQNScale(result) || !ScaleScanUtils.canConnect(result)) {
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "buildKitchenDevice--参数异常");
            lastStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            resultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return null;
        } else {
            QNBleKitchenDevice kitchenDevice;
            if (scanType == 123) {
                kitchenDevice = new QNBleKitchenDevice();
                kitchenDevice.buildData(result, false);
                lastStatus = CheckStatus.OK;
                resultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
                return kitchenDevice;
            } else if (scanType == 101) {
                kitchenDevice = new QNBleKitchenDevice();
                kitchenDevice.buildData(result, true);
                lastStatus = CheckStatus.OK;
                resultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
                return kitchenDevice;
            }
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "buildKitchenDevice--不是厨房秤");
            lastStatus = CheckStatus.ERROR_DEVICE_TYPE;
            resultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return null;
        }
    }

    /**
     * 根据扫描结果构建广播秤设备.
     *
     * @param device         the device
     * @param rssi           the rssi
     * @param scanRecord     the scan record
     * @param resultCallback the result callback
     * @return qn ble broadcast device
     */
    public QNBleBroadcastDevice buildBroadcastDevice(@NonNull BluetoothDevice device,
                                                     int rssi, @NonNull byte[] scanRecord,
                                                     @NonNull QNResultCallback resultCallback) {
        // Uses the same parse and checks as buildKitchenDevice. Only types 120 and 121 become
        // broadcast devices, built with the application context.
        if (!sdkInitialized) {
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "buildDevice--还未初始化就调用了此方法");
            lastStatus = CheckStatus.ERROR_NOT_INIT_SDK;
            resultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return null;
        }

        ScanRecord record = ScanRecord.parseFromBytes(scanRecord);
        ScanResult result = new ScanResult(device, record, rssi);
        int scanType = ScaleBleUtils.checkScaleType(result);
        if (!ScaleBleUtils.isQNScale(result) || !ScaleScanUtils.canConnect(result)) {
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "buildBroadcastDevice--参数异常");
            lastStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            resultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return null;
        } else {
            if (scanType == 121 || scanType == 120) {
                QNBleBroadcastDevice outBleDevice = new QNBleBroadcastDevice();
                outBleDevice.buildData(appContext, result);
                lastStatus = CheckStatus.OK;
                resultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
                return outBleDevice;
            }
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "buildBroadcastDevice--不是广播秤");
            lastStatus = CheckStatus.ERROR_DEVICE_TYPE;
            resultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return null;
        }
    }

    /**
     * 构建协议处理器，由调用方自己处理蓝牙通讯.
     *
     * @param bleDevice           the ble device
     * @param qnUser              the qn user
     * @param bleProtocolDelegate the protocol delegate
     * @param resultCallback      the result callback Build protocol handler.
     */
    public QNBleProtocolHandler buildProtocolHandler(QNBleDevice bleDevice, QNUser qnUser, QNBleProtocolDelegate bleProtocolDelegate,
                                                     @NonNull QNResultCallback resultCallback) {
        // For apps that run the Bluetooth link themselves: no environment check runs and no
        // service starts. The handler gets the scale description, the converted user, the device,
        // the delegate and the context.
        BleLogger.logInfo("QNBleApi-qnsdkX-2.17.1", "buildProtocolHandler---------------");
        if (!sdkInitialized) {
            lastStatus = CheckStatus.ERROR_NOT_INIT_SDK;
            resultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "buildProtocolHandler------还未初始化就调用了此方法");
            return null;
        }
        if (bleDevice == null || TextUtils.isEmpty(bleDevice.getMac())) {
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "buildProtocolHandler--device==null");
            lastStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            resultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return null;
        }

        if (qnUser == null) {
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "buildProtocolHandler--user==null");
            lastStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            resultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return null;
        }

        if (bleProtocolDelegate == null) {
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "buildProtocolHandler--delegate==null");
            lastStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            resultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return null;
        }

        //检查收到数据的接收器
        if (dataEventReceiver == null) {
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "buildProtocolHandler--mDataEventReceiver==null");
            lastStatus = CheckStatus.ERROR_MISS_DATA_LISTENER;
            resultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return null;
        }

        if (scaleEventReceiver == null) {
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "buildProtocolHandler--mScaleEventReceiver==null");
            lastStatus = CheckStatus.ERROR_MISS_DATA_LISTENER;
            resultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return null;
        }

        BleUser bleUser = qnUser.toBleUser(qnUser, bleDevice.isUserScale());
        if (bleUser == null) {
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "buildProtocolHandler--qnUser中的性别设置异常");
            lastStatus = CheckStatus.ERROR_USER_GENDER;
            resultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return null;
        }

        this.device = bleDevice;
        this.user = qnUser;

        // The data and scale receivers get the device and user as in connectDevice.
        // bleEventReceiver is not given the device here.
        if (dataEventReceiver != null) {
            dataEventReceiver.addDevice(bleDevice);
            dataEventReceiver.setUser(qnUser);
        }
        if (scaleEventReceiver != null) {
            scaleEventReceiver.addDevice(bleDevice);
            scaleEventReceiver.setUser(qnUser);
        }

        QNConfig qnConfig = BleManager2.getInstance().getConfig();
        int appUnit = qnConfig == null ? 0 : qnConfig.getUnit();
        int scaleUnit = UnitConverter.toScaleUnit(appUnit);
        BleScaleConfig scaleConfig = ScaleConfigManager.getInstance().getScaleConfig();
        scaleConfig.setScaleUnit(scaleUnit);
        if (qnConfig != null) {
            if (qnConfig.getHeightUnit() == 0) {
                scaleConfig.setHeightUnit(1);
            } else if (1 == qnConfig.getHeightUnit()) {
                scaleConfig.setHeightUnit(2);
            }
        }
        ScaleConfigManager.getInstance().setScaleConfig(scaleConfig);

        BleScale bleScale = new BleScale();
        int algorithmics = AlgorithmMatcher.match(qnUser.getUserShape(), qnUser.getUserGoal());
        if (algorithmics == -1) {
            lastStatus = CheckStatus.ERROR_USER_SHAPE_GOAL_TYPE;
            resultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            BleLogger.logError("QNBleApi-qnsdkX-2.17.1", "buildProtocolHandler--匹配算法失败:" + lastStatus.getMsg());
            return null;
        }
        // The algorithm steps stop at selfhood. Unlike connectDevice, no step here forces 1 when
        // getMethod2 is 1.
        if (algorithmics == 0 || algorithmics == 10) {
            algorithmics = bleDevice.getMethod2();
        }
        bleScale.setAlgorithm(qnUser.isSelfhoodValid() ? qnUser.getSelfhood() : algorithmics);
        bleScale.setMac(bleDevice.getMac());
        bleScale.setScaleCategory(bleDevice.getScaleType());
        bleScale.setModelId(bleDevice.getModeId());
        lastStatus = CheckStatus.OK;
        resultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());

        return new QNBleProtocolHandler(bleScale, bleUser, bleDevice, bleProtocolDelegate, appContext);
    }
}
