/*
 * Decodes notifications from a height-and-weight scale and drives the command exchanges that
 * follow them, writing outgoing packets through callback.onWriteScaleData. decodeData dispatches
 * on the first byte. The 0x12 and 0x16 handshake frames derive a value from the MAC, read the
 * scale's capability bits, and then send configuration, time sync, battery and stored-data
 * requests on staggered delays. Measurement frames (0x11) become real-time callbacks or a final
 * ScaleMeasuredBean, while barcode and stored-record frames are reassembled from pieces. Wi-Fi and
 * QR transfers are started by sendWIFIInfo and sendQrCodeUrl; each acknowledgement then advances
 * the shared cursors mNum, serverNum or qrCodeSendNum. scaleType and weightRatio come from the
 * handshake and are reused by every later frame.
 */
package com.dravanex.heightscale.decoder;

import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.RequiresApi;

import com.dravanex.heightscale.constant.StorageMeaMode;
import com.dravanex.heightscale.constant.UserMode;
import com.dravanex.heightscale.constant.WorkMode;
import com.dravanex.heightscale.model.CompatHeightScaleConfigResult;
import com.dravanex.heightscale.model.HeightModeStatus;
import com.dravanex.heightscale.model.HeightScaleWiFIInfo;
import com.dravanex.scale.config.RealScaleInfoListener;
import com.dravanex.scale.config.RealScaleInfoManager;
import com.dravanex.scale.config.ScaleConfigManager;
import com.dravanex.scale.decoder.CmdBuilder;
import com.dravanex.scale.decoder.MeasureDecoder;
import com.dravanex.scale.model.BleScale;
import com.dravanex.scale.model.BleScaleConfig;
import com.dravanex.scale.model.BleScaleData;
import com.dravanex.scale.model.BleUser;
import com.dravanex.scale.model.ScaleInfo;
import com.dravanex.scale.model.ScaleMeasuredBean;
import com.dravanex.scale.utils.ConvertUtils;
import com.dravanex.utils.QNHeightScaleLogger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Extends MeasureDecoder for its handler (mHandler), scale, user and measure state, and implements
 * HeightScaleDecoder's Wi-Fi and QR entry points; all protocol progress lives in instance fields
 * shared by the dispatcher and the send methods.
 */
public class HeightScaleCompatDecoderImpl extends MeasureDecoder implements HeightScaleDecoder {
    //可配部分：分辨率-100
    private double weightRatio = 100;
    /**
     * Seconds since the epoch at the last time sync, split into four bytes for command 0x20.
     */
    private long currentTime = 0;

    /**
     * Kept as the height-scale callback type so the height, barcode, Wi-Fi and store callbacks can
     * be called; the same object is also passed to the base constructor.
     */
    protected HeightScaleDecoderCallBack callback;

    /**
     * Height from bytes 5–6 of the last 0x11 frame in tenths, e.g. raw 1705 gives 170.5;
     * sub-status 0x04 reads it to choose success or height failure.
     */
    private double height;
    /**
     * Scale type echoed in byte 2 of the 0x12 frame; every command built afterwards carries it, so
     * a command built before 0x12 carries 0.
     */
    private int scaleType;
    /**
     * Last real-time weight and its wall-clock time in milliseconds, recorded on each sub-status
     * 0x00 frame.
     */
    private double lastRealTimeWeight;
    private long lastRealTimeWeightTime;

    /**
     * Stored-record count from the 0x16 frame; it gates the stored-data request and marks which
     * record index completes the sync.
     */
    private int storeCount;//待同步的组数
    /**
     * Scale identity forwarded to RealScaleInfoListener; category and unit are set in the
     * constructor, MAC and versions on each 0x16 frame.
     */
    private ScaleInfo mScaleInfo;

    /**
     * Set from bit 2 of byte 8 in the 0x16 frame; when false, getChangeUserMode always yields
     * NO_CHANGE.
     */
    private boolean isSupportSwitchUserMode;
    private boolean isSupportBarcodeGun;
    private boolean isSupportUsb2RS232;
    /**
     * Bit 1 of byte 8; true schedules a battery read 100 ms after the handshake, false reports -1
     * at once.
     */
    private boolean isSupportBattery;
    /**
     * Never assigned elsewhere in this class, so isHeartRateScale is always told false.
     */
    private boolean isSupportHeart = false;
    /**
     * Unit flags the scale declared, one entry per set bit (0x01, 0x02, 0x04 or 0x08); the three
     * lists are only appended to, so a repeated 0x16 frame adds duplicates, which the contains()
     * checks ignore.
     */
    private final ArrayList<Byte> mSupportWeightUnitList = new ArrayList<>();//保存秤支持的体重单位
    private final ArrayList<Byte> mSupportHeightUnitList = new ArrayList<>();
    private final ArrayList<Byte> mSupportVoiceList = new ArrayList<>();

    //WIFI
    private ArrayList<byte[]> mQrCodeList;
    /**
     * 1-based count of QR pieces sent; sendQrCodeUrlData increments it before indexing, so the
     * first piece sent is mQrCodeList.get(0).
     */
    private int qrCodeSendNum = 0;

    /**
     * Wi-Fi name and password pieces from sendWIFIInfo; an empty password list still runs a
     * password phase whose single command carries only the counter.
     */
    private ArrayList<byte[]> mWIFINameList;
    private ArrayList<byte[]> mWIFISecretList;
    /**
     * Cursor shared by the name phase and then the password phase: buildWIFICmd reads piece mNum
     * and sends ++mNum, and the acknowledgements compare it with the list size.
     */
    private int mNum;
    /**
     * Server URL and FOTA URL pieces, walked with the serverNum cursor by buildServerCmd.
     */
    private ArrayList<byte[]> serverUrlList;
    private ArrayList<byte[]> fotalUrlList;
    /**
     * Key sent as ASCII in command 0x72 once all FOTA URL pieces are acknowledged.
     */
    private String encryptionKey;

    //条码分包缓存
    private ConcurrentLinkedQueue<byte[]> barCodeList = new ConcurrentLinkedQueue<>();

    /**
     * Packets of the stored record being received; a record spans two 0x26 packets and is decoded
     * only when packet 2 arrives with exactly two packets queued.
     */
    private ConcurrentLinkedQueue<byte[]> storeDatas;
    /**
     * Decoded stored records waiting for delivery; drained by checkIfCouldSendStoreList.
     */
    private final CopyOnWriteArrayList<ScaleMeasuredBean> storeList = new CopyOnWriteArrayList<>();
    /**
     * Delay in milliseconds between repeats of the Wi-Fi start command 0x60.
     */
    private static final long INTERVAL_MILLS = 400;
    /**
     * Ensures measure state 5 is set at most once per instance, on the first 0x16 frame seen while
     * mBleState is 1.
     */
    private boolean hasSendStartMeasure;

    /**
     * Creates the ScaleInfo here so its category and configured scale unit are in place before the
     * 0x16 frame adds MAC and versions; with no scale config the unit stays unset.
     */
    public HeightScaleCompatDecoderImpl(BleScale bleScale, BleUser user, HeightScaleDecoderCallBack callback) {
        super(bleScale, user, callback);
        this.callback = callback;
        storeDatas = new ConcurrentLinkedQueue<>();
        mScaleInfo = new ScaleInfo();
        mScaleInfo.setScaleCategory(bleScale.getScaleCategory());
        BleScaleConfig scaleConfig = ScaleConfigManager.getInstance().getScaleConfig();
        if (scaleConfig != null) {
            mScaleInfo.setScaleUnit(scaleConfig.getScaleUnit());
        }
    }

    /**
     * Null-guards and forwards to decodeData, which repeats the guard because it is public as
     * well.
     */
    @RequiresApi(api = 18)
    @Override
    public void decode(UUID uuid, byte[] data) {
        if (data == null) {
            return;
        }
        decodeData(uuid, data);
    }

    @Override
    public void decodeData(UUID uuid, byte[] data) {
        if (data == null) {
            return;
        }
        // The first byte selects the frame type; case labels are cast to byte so values such as
        // 0x81 match the sign-extended int read here.
        int cmd = data[0];
        switch (cmd) {
            case (byte) 0x12: {
                scaleType = ConvertUtils.byte2Int(data[2]);//此处scaleType 是直接有传回

                // Computes k from the first and last MAC octets: each is shifted left with its low
                // bit set, then the two are ANDed. For example, octets 0xA4 and 0x3C give 0x149 &
                // 0x79 = 0x49, and only the low byte goes out in reply 0x15. The MAC must have six
                // colon-separated octets.
                String[] mac = mScale.getMac().split(":");
                int k0 = Integer.parseInt(mac[5], 16) << 1;
                k0 |= 1;
                int k1 = Integer.parseInt(mac[0], 16) << 1;
                k1 |= 1;
                int k = k1 & k0;

                byte[] bytes = ConvertUtils.cmdWithCntCheckSum(0x15, scaleType, 1, ConvertUtils.byte2Int((byte) k));
                callback.onWriteScaleData(uuid, bytes);

                break;
            }
            case (byte) 0x16:
                // Only the first 0x16 frame seen while mBleState is 1 moves the state to 5; later
                // ones still refresh the scale info and the capabilities.
                if (!hasSendStartMeasure && mBleState == 1) {
                    hasSendStartMeasure = true;
                    changeMeasureState(5);
                }

                // Bytes 3 and 4 carry the scale and BLE versions; they are stored in base-class
                // fields and reported to the global RealScaleInfoListener when one is registered.
                scaleVersion = data[3];
                bleVersion = data[4];
                mScaleInfo.setMac(mScale.getMac());
                mScaleInfo.setBleVersion(bleVersion);
                mScaleInfo.setScaleVersion(scaleVersion);
                RealScaleInfoListener realScaleInfoListener = RealScaleInfoManager.getInstance().getRealScaleInfoListener();
                if (realScaleInfoListener != null) {
                    realScaleInfoListener.onScaleInfo(mScaleInfo);
                }

                //支持的体重单位
                int unit = data[5];
                // Each set bit i of byte 5 adds the value 1 << i, e.g. 0x05 adds 0x01 and 0x04;
                // bytes 6 and 7 are read the same way for height units and voice options.
                int b1 = (unit) & 0x01;
                if (b1 == 0x01) {
                    mSupportWeightUnitList.add((byte) 0x01);
                }
                int b1a = (unit >> 1) & 0x01;
                if (b1a == 0x01) {
                    mSupportWeightUnitList.add((byte) 0x02);
                }
                int b1b = (unit >> 2) & 0x01;
                if (b1b == 0x01) {
                    mSupportWeightUnitList.add((byte) 0x04);
                }
                int b1c = (unit >> 3) & 0x01;
                if (b1c == 0x01) {
                    mSupportWeightUnitList.add((byte) 0x08);
                }
                //支持的身高单位
                int byte6 = data[6];
                if ((byte6 & 0x01) == 0x01) {
                    mSupportHeightUnitList.add((byte) 0x01);
                }
                if (((byte6 >> 1) & 0x01) == 0x01) {
                    mSupportHeightUnitList.add((byte) 0x02);
                }
                if (((byte6 >> 2) & 0x01) == 0x01) {
                    mSupportHeightUnitList.add((byte) 0x04);
                }
                if (((byte6 >> 3) & 0x01) == 0x01) {
                    mSupportHeightUnitList.add((byte) 0x08);
                }

                //支持的音量设置
                int byte7 = data[7];
                if ((byte7 & 0x01) == 0x01) {
                    mSupportVoiceList.add((byte) 0x01);
                }
                if (((byte7 >> 1) & 0x01) == 0x01) {
                    mSupportVoiceList.add((byte) 0x02);
                }

                //电子秤配置:分辨率设置
                int byte8 = data[8];
                // Bit 0 of byte 8 picks the ratio that decodeWeight uses for every later live and
                // stored weight: set gives 100, clear gives 10. Before any 0x16 frame the field
                // keeps its initial 100.
                if ((byte8 & 0x01) == 0x01) {
                    weightRatio = 100d;
                } else {
                    weightRatio = 10d;
                }
                //支持读取电池电量
                if (((byte8 >> 1) & 0x01) == 0x01) {
                    isSupportBattery = true;
                } else {
                    isSupportBattery = false;
                }
                //支持用户模式切换
                if (((byte8 >> 2) & 0x01) == 0x01) {
                    isSupportSwitchUserMode = true;
                } else {
                    isSupportSwitchUserMode = false;
                }
                //支持条码枪输入
                if (((byte8 >> 3) & 0x01) == 0x01) {
                    isSupportBarcodeGun = true;
                } else {
                    isSupportBarcodeGun = false;
                }
                //支持usb转232设备
                if (((byte8 >> 4) & 0x01) == 0x01) {
                    isSupportUsb2RS232 = true;
                } else {
                    isSupportUsb2RS232 = false;
                }

                // Bit 5 tells the scale object whether resistance values are encrypted; bytes 9–10
                // give the stored-record count.
                mScale.setUseResistanceEncrypt(((byte8 >> 5) & 0x01) == 0x01);
                storeCount = ConvertUtils.twoByte2Int(data[9], data[10]);
                BleScaleConfig algoConfig = ScaleConfigManager.getInstance().getScaleConfig();
                // Sends the app's configured units, voice and user mode at once, each mapped to
                // what the scale declared; with no config every value becomes -1 or NO_CHANGE.
                setScaleConfig(uuid, algoConfig == null ? -1 : algoConfig.getScaleUnit(),
                        algoConfig == null ? -1 : algoConfig.getHeightUnit(), algoConfig == null ? -1 : algoConfig.getVoiceSet(), algoConfig == null ? UserMode.NO_CHANGE : algoConfig.getUserMode());

                // The delayed writes keep a fixed order after the immediate config write: battery
                // read at 100 ms, time sync at 300 ms, stored-data request at 600 ms.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //同步时间
                        currentTime = System.currentTimeMillis() / 1000L;
                        int[] time = new int[4];
                        // Splits the seconds value low byte first, e.g. 0x12345678 becomes 0x78,
                        // 0x56, 0x34, 0x12.
                        for (int i = 0; i < 4; i++) {
                            int offset = i * 8;
                            time[i] = (int) (currentTime >> offset) & 0xFF;
                        }
                        byte[] bytes = CmdBuilder.buildCmd(0x20, scaleType, time);
                        callback.onWriteScaleData(uuid, bytes);
                    }
                }, 300);

                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //获取存储的信息
                        if (storeCount > 0) {
                            // Requests stored records only when the handshake reported some; the
                            // records arrive as 0x26 frames.
                            byte[] ss = CmdBuilder.buildCmd(0x22, scaleType);
                            callback.onWriteScaleData(uuid, ss);
                        }
                    }
                }, 600);

                //isHeartRateScale
                callback.isHeartRateScale(isSupportHeart);

                if (isSupportBattery) {
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            callback.readBattery(uuid);
                        }
                    }, 100);
                } else {
                    callback.onGetBatteryInfo(-1);
                }

                break;
            case (byte) 0x11:
                // Frame layout: weight in bytes 3–4 scaled by weightRatio, height in 5–6 and BMI
                // in 12–13 (both in tenths), height and weight resistance in 7–8 and 9–10, heart
                // rate in 11, sub-status in 14, user mode in 15, work mode in 16.
                double weight = decodeWeight(ConvertUtils.bytes2Int(data[3], data[4]), weightRatio);
                height = ConvertUtils.bytes2Int(data[5], data[6]) * 0.1;
                int heightRes = fourResTwoByte2Int(data[7], data[8]);
                int weightRes = fourResTwoByte2Int(data[9], data[10]);
                int heartRate = ConvertUtils.byte2Int(data[11]);
                double bmi = ConvertUtils.bytes2Int(data[12], data[13]) * 0.1;
                UserMode userMode = UserMode.createUserMode(data[15]);
                WorkMode workMode = WorkMode.createWorkMode(data[16]);
                HeightModeStatus status = new HeightModeStatus(userMode, workMode, null);


                // The sub-status byte picks which callback runs and which measure state is set;
                // 0x03 only changes state.
                switch (data[14]) {
                    case (byte) 0x00:
                        changeMeasureState(6);
                        lastRealTimeWeight = weight;
                        lastRealTimeWeightTime = System.currentTimeMillis();//记录一下当前反馈的体重
                        callback.onGetRealTimeWeight(weight, status);
                        break;
                    case (byte) 0x01:
                        // In this sub-status bytes 11–12 are read as one height value, overlapping
                        // the heart-rate and BMI bytes decoded above.
                        int realTimeHeight = ConvertUtils.bytes2Int(data[11], data[12]);
                        callback.getRealTimeHeight(realTimeHeight, status);
                        changeMeasureState(10);
                        break;
                    case (byte) 0x02:
                        changeMeasureState(7);
                        callback.getStableWeightData(weight, 0);

                        break;
                    case (byte) 0x03:
                        changeMeasureState(8);
                        break;
                    case (byte) 0x04:
                        // The end command goes out before the result is checked, so the scale is
                        // answered even when the result is dropped or treated as a failure.
                        byte[] over = CmdBuilder.buildOverCmd(scaleType, 0x10);
                        callback.onWriteScaleData(uuid, over);
                        Date date = Calendar.getInstance().getTime();
                        BleScaleData bleScaleData = buildData(weight, date, heightRes, weightRes, workMode == WorkMode.FAT);
                        bleScaleData.setHeight(height);
                        bleScaleData.setHeightMode(workMode == WorkMode.FAT ? 2 : 1);
                        bleScaleData.setHeartRate(heartRate);
                        ScaleMeasuredBean scaleMeasuredBean = buildBean(bleScaleData, buildUser());
                        // Returns without a callback when mBleState is already 9, the state this
                        // branch sets on delivery.
                        if (mBleState == 9) {
                            return;
                        }
                        // A zero height falls through to the 0x05 case, so a final frame without
                        // height is reported as a height failure with state 11.
                        if (height > 0) {
                            changeMeasureState(9);
                            scaleMeasuredBean.setHeightModeStatus(status);
                            scaleMeasuredBean.getData().setBmi(bmi);
                            callback.onGetData(scaleMeasuredBean, mScale);
                            break;
                        }
                        // 没有身高时按身高测量失败处理
                    case (byte) 0x05:
                        callback.getRealTimeHeightFail(status);
                        changeMeasureState(11);
                        break;
                }
                break;
            case (byte) 0x18://设置秤配置结果
                // Bytes 3–6 each equal 1 when the weight unit, height unit, voice or user mode
                // change sent with command 23 was accepted.
                CompatHeightScaleConfigResult result = new CompatHeightScaleConfigResult();
                result.setChangeWeightUnitResult(data[3] == 0x01);
                result.setChangeHeightUnitResult(data[4] == 0x01);
                result.setChangeVoiceSetResult(data[5] == 0x01);
                result.setChangeUserModeResult(data[6] == 0x01);
                callback.onSetCompatConfigResult(result);
                break;
            case (byte) 0x24: // 返回条码内容
                // Byte 3 is the piece total and byte 4 this piece's order; order 1 starts a new
                // barcode by clearing the buffer.
                int barSum = ConvertUtils.byte2Int(data[3]);
                int order = ConvertUtils.byte2Int(data[4]);
                if (order == 0x01) {
                    barCodeList.clear();
                }
                // Keeps the bytes after the five-byte header and drops the final byte.
                byte[] dataNoHead = new byte[data.length - 6];
                System.arraycopy(data, 5, dataNoHead, 0, dataNoHead.length);
                barCodeList.offer(dataNoHead);

                // Every piece is acknowledged with 0x25, echoing byte 2 and the order, before the
                // piece is checked.
                replyReceiveBarcode(data[2], order);
                if (barSum == 0 || order == 0) {//异常条码
                    callback.onGetBarCodeFail();
                    return;
                }
                // Only the last piece (order equal to total) assembles the barcode; with total 3,
                // pieces 1 and 2 are only buffered, and piece 3 polls all three in arrival order.
                if (barSum != order || barSum == 0) {
                    return;
                }
                StringBuilder builder = new StringBuilder();
                // If pieces were lost or repeated, the count differs, so the buffer is dropped and
                // no callback fires.
                if (barCodeList.isEmpty() || barCodeList.size() != barSum) {
                    barCodeList.clear();
                } else {
                    List<Byte> finalList = new ArrayList<>();
                    for (int j = 0; j < barSum; j++) {
                        byte[] cache = barCodeList.poll();
                        for (byte c : cache) {
                            finalList.add(c);
                        }
                    }
                    Byte[] source = finalList.toArray(new Byte[finalList.size()]);//将list转换为目标数组
                    byte[] mByte = new byte[source.length];
                    for (int j = 0; j < source.length; j++) {
                        mByte[j] = source[j];
                    }
                    builder.append(ConvertUtils.asciiToStr(mByte));

                }
                if (!TextUtils.isEmpty(builder.toString())) {
                    callback.onGetBarCode(builder.toString());
                }
                break;
            case (byte) 0x26://存储数据
                // Bytes 3–4 give the record index, with 0 meaning no records; byte 5 is the packet
                // number within the record.
                int index1 = ConvertUtils.bytes2Int(data[3], data[4]);
                if (index1 == 0) {//无组
                    return;
                }
                int num = ConvertUtils.byte2Int(data[5]);//返回包序号
                storeDatas.add(data);
                // Decodes once packet 2 arrives with exactly two packets queued; the queue keeps
                // arrival order, so the first poll yields the earlier packet.
                if (num == 2 && storeDatas.size() == 2) {
                    byte[] d1 = storeDatas.poll();
                    byte[] d2 = storeDatas.poll();
                    // The record is dropped if either packet is too short for the offsets read
                    // below.
                    if (d1 == null || d2 == null || d1.length < 19 || d2.length < 11) {
                        QNHeightScaleLogger.innerD("存储数据长度异常");
                        return;
                    }
                    long ltime = 0;
                    // The timestamp is seconds in bytes 6–9 of the first packet, low byte first,
                    // converted to milliseconds for Date.
                    ltime = ((d1[9] << 24) & (0x000000ff << 24)) + ((d1[8] << 16) & (0x000000ff << 16)) + ((d1[7] << 8) & (0x000000ff << 8)) + ((d1[6]) & 0x000000ff);
                    ltime = ltime * 1000;

                    // The first packet holds weight, height and both resistances, scaled as in
                    // live frames; the second holds heart rate, BMI and the storage-mode byte 9.
                    double sWeight = decodeWeight(ConvertUtils.bytes2Int(d1[10], d1[11]), weightRatio);
                    double sHeight = ConvertUtils.bytes2Int(d1[12], d1[13]) * 0.1;
                    int sHeightRes = fourResTwoByte2Int(d1[14], d1[15]);
                    int sWeightRes = fourResTwoByte2Int(d1[16], d1[17]);
                    int sHeartRate = ConvertUtils.byte2Int(d2[6]);
                    double sBmi = ConvertUtils.bytes2Int(d2[7], d2[8]) * 0.1;

                    BleScaleData data1 = buildData(sWeight, new Date(ltime), sHeightRes, sWeightRes, false);
                    data1.setHeight(sHeight);
                    data1.setHeightMode(d2[9]);
                    data1.setHeartRate(sHeartRate);
                    // Stored records use mUser directly, while live results get a copy from
                    // buildUser.
                    ScaleMeasuredBean bean = buildBean(data1, mUser);
                    bean.getData().setBmi(sBmi);
                    bean.setHeightModeStatus(new HeightModeStatus(null, null, StorageMeaMode.createStorageMeaMode(d2[9])));
                    storeList.add(bean);
                    // Delivery waits for the record whose index equals storeCount; if that record
                    // never arrives, doOnDestroy flushes whatever was collected.
                    if (index1 == storeCount) {
                        checkIfCouldSendStoreList();
                    }
                } else if (storeDatas.size() > 2) {
                    QNHeightScaleLogger.innerD("存储数据包数异常");
                    storeDatas.clear();
                }

                break;
            case (byte) 0x61:// 设置wifi名
                // Reply to start command 0x60: resets the retry budget and cancels the retry loop.
                // Success sends the first name piece with 0x62; anything else ends with state 21.
                intervalNum = 3;
                mHandler.removeCallbacks(startWifiRunnable);
                if (data[2] == 0x01) {
                    buildWIFICmd(true);
                } else {
                    changeMeasureState(21);
                }
                break;
            case (byte) 0x63:// result wifi名
                // Each name-piece acknowledgement sends the next piece until mNum reaches the
                // piece count; then mNum is reset and the password piece count goes out with 0x64.
                if (mWIFINameList == null || mNum == 0) {
                    return;
                }
                if (mNum == mWIFINameList.size()) {
                    if (mWIFISecretList == null) {//结束
                        changeMeasureState(21);
                    } else {
                        mNum = 0;
                        byte[] bytes = CmdBuilder.buildCmd(0x64, mWIFISecretList.size());
                        callback.onWriteScaleData(uuid, bytes);
                    }
                } else {
                    buildWIFICmd(true);
                }
                break;
            case (byte) 0x65: // 设置wifi密码
                if (data[2] == 0x01) {
                    buildWIFICmd(false);
                } else {
                    changeMeasureState(21);
                }
                break;
            case (byte) 0x67: // 带密码的wifi密码
                // Password acknowledgements advance the same way. mNum goes above the list size
                // with an empty password, whose single 0x66 carries only the counter; this also
                // ends the Wi-Fi phase with state 30.
                if (mWIFISecretList == null || mNum == 0) {
                    return;
                }
                if (mNum == mWIFISecretList.size() || mNum > mWIFISecretList.size()) {
                    changeMeasureState(30);
                    // serverNum is cleared so the server URL phase starts from piece 0.
                    serverNum = 0;
                } else {
                    buildWIFICmd(false);
                }
                break;
            case (byte) 0x69: // 设置wifi服务器
                // 0x69 answers the 0x68 count sent after 0x74; success sends the server URL pieces
                // with 0x6a.
                if (data[2] == 0x01) {
                    buildServerCmd(0);
                } else {
                    changeMeasureState(31);
                }
                break;
            case (byte) 0x6B: // extra url
                if (serverUrlList == null || serverNum == 0) {
                    return;
                }
                // After the last server piece is acknowledged, the cursor resets and the FOTA URL
                // count goes out with 0x6E.
                if (serverNum == serverUrlList.size()) {
                    serverNum = 0;
                    byte[] bytes = CmdBuilder.buildCmd(0x6E, fotalUrlList.size());
                    callback.onWriteScaleData(uuid, bytes);
                } else {
                    buildServerCmd(0);
                }
                break;
            case (byte) 0x6F:
                // Reply to 0x6E: success starts the FOTA URL pieces with 0x70.
                if (data[2] == 0x01) {
                    buildServerCmd(1);
                } else {
                    changeMeasureState(31);
                }
                break;
            case (byte) 0x71:
                if (fotalUrlList == null || serverNum == 0) {
                    return;
                }
                // After the last FOTA piece, the encryption key is sent as ASCII with 0x72.
                if (serverNum == fotalUrlList.size()) {
                    serverNum = 0;
                    byte[] bytes = CmdBuilder.buildCmdOther(0x72, 0x01, ConvertUtils.bytes2Ints(ConvertUtils.strToAscii(encryptionKey)));
                    callback.onWriteScaleData(uuid, bytes);
                } else {
                    buildServerCmd(1);
                }
                break;
            case (byte) 0x73:
                // Result of the key step: success sets state 32 then 22, failure sets 31.
                if (data[2] == 0x01) {
                    changeMeasureState(32);
                    changeMeasureState(22);
                } else {
                    changeMeasureState(31);
                }
                break;
            case (byte) 0x74:
                // On success acknowledges with 0x75 and, 100 ms later, starts the server phase by
                // sending the server URL piece count with 0x68; serverUrlList must already be set
                // by sendWIFIInfo.
                if (data[2] == 0x01) {
                    byte[] bytes = CmdBuilder.buildCmd(0x75, 0x01);
                    callback.onWriteScaleData(uuid, bytes);
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            byte[] bytes = CmdBuilder.buildCmd(0x68, serverUrlList.size());
                            callback.onWriteScaleData(uuid, bytes);
                        }
                    }, 100);
                } else {
                    changeMeasureState(21);
                }
                break;
            case (byte) 0x77:
                if (data[2] == 0x01) {
                    changeMeasureState(34);
                } else {
                    changeMeasureState(35);
                }
                break;
            case (byte) 0x7F://二维码发送请求的应答
                // The scale answered the 0x7e request, so the 3 s timeout is cancelled; a result
                // other than 1 ends with state 38.
                mHandler.removeCallbacks(qrCodeOvertimeRunnable);
                if (data[2] != 0x01) {
                    changeMeasureState(38);
                    return;
                }
                sendQrCodeUrlData();
                break;
            case (byte) 0x81://二维码分包接收的应答
                // Byte 2 is compared with the piece count: when they are equal the transfer
                // finishes with state 37, otherwise the next piece is sent.
                if (mQrCodeList.size() == ConvertUtils.byte2Int(data[2])) {
                    mQrCodeList.clear();
                    changeMeasureState(37);
                } else {
                    sendQrCodeUrlData();
                }
                break;
        }
    }

    /**
     * Hands the callback a copy and empties the pending list, so a later flush, such as from
     * doOnDestroy, does not deliver the same records again.
     */
    private void checkIfCouldSendStoreList() {
        if (storeList.size() > 0) {
            QNHeightScaleLogger.e("待发送的存储数据 " + storeList.size() + "条");
            ArrayList<ScaleMeasuredBean> storeList1 = new ArrayList<>(storeList);
            storeList.clear();
            callback.onGetStoreData(storeList1);
        } else {
            QNHeightScaleLogger.e("没有待发送的存储数据");
        }
    }


    /**
     * Sends piece qrCodeSendNum (1-based) with 0x80; it is called once after the 0x7F accept and
     * again after each 0x81 acknowledgement that does not finish the transfer.
     */
    private void sendQrCodeUrlData() {
        qrCodeSendNum++;
        byte[] bytes = ConvertUtils.cmdWithCntCheckSum(0x80, qrCodeSendNum, mQrCodeList.get(qrCodeSendNum - 1));
        callback.onWriteScaleData(null, bytes);
    }

    /**
     * 下发体重单位、身高单位、语音和用户模式配置，秤不支持的项下发-1
     */
    private void setScaleConfig(UUID uuid, int weightUnit, int heightUnit, int language, UserMode userMode) {
        // Each value is -1 when the scale did not declare it, and the user mode becomes NO_CHANGE;
        // command 23 carries all four, and the scale answers with a 0x18 frame.
        byte changeWeightUnit = getChangeWeightUnit(weightUnit);
        byte changeHeightUnit = getChangeHeightUnit(heightUnit);
        byte changeVoice = getChangeVoice(language);
        UserMode changeUserMode = getChangeUserMode(userMode);
        byte[] bytes = ConvertUtils.cmdWithCntCheckSum(23, scaleType, changeWeightUnit, changeHeightUnit, changeVoice, changeUserMode.getCode());
        callback.onWriteScaleData(uuid, bytes);
    }

    /**
     * Maps 1 and 2 to the voice flags 0x01 and 0x02 from byte 7 of the handshake; any other value,
     * or an undeclared one, gives -1.
     */
    private byte getChangeVoice(int language) {
        boolean isSupportVoiceUS = mSupportVoiceList.contains((byte) 0x01);
        boolean isSupportVoiceChinese = mSupportVoiceList.contains((byte) 0x02);

        switch (language) {
            case 1:
                return isSupportVoiceUS ? (byte) 0x01 : (byte) -1;
            case 2:
                return isSupportVoiceChinese ? (byte) 0x02 : (byte) -1;
        }
        return -1;
    }

    /**
     * FAMILY and BUSINESS pass through only when the scale allows user-mode switching; every other
     * case yields NO_CHANGE.
     */
    private UserMode getChangeUserMode(UserMode userMode) {
        UserMode changeUserMode = UserMode.NO_CHANGE;
        if (isSupportSwitchUserMode) {
            switch (userMode) {
                case FAMILY:
                    changeUserMode = UserMode.FAMILY;
                    break;
                case BUSINESS:
                    changeUserMode = UserMode.BUSINESS;
                    break;
            }

            return changeUserMode;
        }
        return changeUserMode;
    }

    /**
     * Falls back when the requested weight unit is missing. An unsupported 0x08 becomes 2, which
     * is kept if 0x02 is supported, else becomes 1 if 0x01 is, else -1. An unsupported 0x04
     * becomes 1, kept only if 0x01 is supported. Unknown values give -1.
     */
    private byte getChangeWeightUnit(int weightUnit) {
        boolean isSupported0 = mSupportWeightUnitList.contains((byte) 0x01);
        boolean isSupported1 = mSupportWeightUnitList.contains((byte) 0x02);
        boolean isSupported2 = mSupportWeightUnitList.contains((byte) 0x04);
        boolean isSupported3 = mSupportWeightUnitList.contains((byte) 0x08);
        boolean isSupported4 = mSupportWeightUnitList.contains((byte) 0x10);

        int i = -1;
        switch (weightUnit) {
            case 0x01:
                i = isSupported0 ? 1 : -1;
                break;
            case 0x02:
                i = 2;
                break;
            case 0x04:
                i = isSupported2 ? 4 : 1;
                break;
            case 0x08:
                i = isSupported3 ? 8 : 2;
                break;
            case 0x10:
                i = isSupported4 ? 8 : 2;
                break;
        }

        switch (i) {
            case 1:
                return isSupported0 ? (byte) i : -1;
            case 2:
                return isSupported1 ? (byte) i : isSupported0 ? (byte) 1 : -1;
            default:
                return (byte) i;
        }

    }

    /**
     * Exact match only: the requested height unit is returned if byte 6 of the handshake declared
     * it, otherwise -1, with no fallback.
     */
    private byte getChangeHeightUnit(int heightUnit) {
        boolean isSupported0 = mSupportHeightUnitList.contains((byte) 0x01);
        boolean isSupported1 = mSupportHeightUnitList.contains((byte) 0x02);
        boolean isSupported2 = mSupportHeightUnitList.contains((byte) 0x04);
        boolean isSupported3 = mSupportHeightUnitList.contains((byte) 0x08);

        switch (heightUnit) {
            case 0x01:
                return isSupported0 ? (byte) 0x01 : (byte) -1;
            case 0x02:
                return isSupported1 ? (byte) 0x02 : (byte) -1;
            case 0x04:
                return isSupported2 ? (byte) 0x04 : (byte) -1;
            case 0x08:
                return isSupported3 ? (byte) 0x08 : (byte) -1;
        }
        return (byte) -1;
    }

    /**
     * isName selects either 0x62 with the name list or 0x66 with the password list. A non-empty
     * list sends piece mNum tagged with its 1-based number, and an empty list sends only the
     * number. Once mNum passes the last piece, nothing is sent.
     */
    private void buildWIFICmd(boolean isName) {
        byte[] bytes;
        int cmd;
        ArrayList<byte[]> arrayList;
        if (isName) {
            cmd = 0x62;
            arrayList = mWIFINameList;
        } else {
            cmd = 0x66;
            arrayList = mWIFISecretList;
        }
        if (arrayList == null) {
            return;
        }
        if (arrayList.isEmpty()) {
            bytes = CmdBuilder.buildCmd(cmd, ++mNum);
        } else {
            if (mNum > arrayList.size() - 1) {
                return;
            }
            int[] data = ConvertUtils.bytes2Ints(arrayList.get(mNum));
            bytes = CmdBuilder.buildCmd(cmd, ++mNum, data);
        }
        callback.onWriteScaleData(null, bytes);
    }

    /**
     * The parameter picks 0x6a with server URL pieces (0) or 0x70 with FOTA pieces (any other
     * value), while the field this.serverNum is the cursor. It sends piece this.serverNum tagged
     * with its 1-based number and does nothing for an empty list or past the end.
     */
    private void buildServerCmd(int serverNum) {
        byte[] bytes;
        int cmd;
        ArrayList<byte[]> arrayList;
        if (serverNum == 0) {
            cmd = 0x6a;
            arrayList = serverUrlList;
        } else {
            cmd = 0x70;
            arrayList = fotalUrlList;
        }
        if (arrayList == null || arrayList.isEmpty()) {
            return;
        }
        if (this.serverNum > arrayList.size() - 1) {
            return;
        }
        int[] data = ConvertUtils.bytes2Ints(arrayList.get(this.serverNum));
        bytes = CmdBuilder.buildCmd(cmd, ++this.serverNum, data);
        callback.onWriteScaleData(null, bytes);
    }

    /**
     * Copies six profile fields into a new BleUser, so the live result carries its own user object
     * instead of mUser.
     */
    private BleUser buildUser() {
        BleUser user = new BleUser();
        user.setAthleteType(mUser.getAthleteType());
        user.setBirthday(mUser.getBirthday());
        user.setHeight(mUser.getHeight());
        user.setGender(mUser.getGender());
        user.setUserId(mUser.getUserId());
        user.setClothesWeight(mUser.getClothesWeight());
        return user;
    }

    /**
     * Flushes the stored records collected so far, even if the final index never arrived.
     */
    @Override
    public void doOnDestroy() {
        QNHeightScaleLogger.e("HeightScaleCompatDecoderImpl doOnDestroy");
        checkIfCouldSendStoreList();
    }

    /**
     * Rejects a null or BAR_CODE user mode and an empty URL. Otherwise it splits the URL's ASCII
     * bytes, sets state 36, arms the 3 s timeout, and announces the mode and piece count with
     * 0x7e. Pieces follow only after a 0x7F accept.
     */
    @Override
    public boolean sendQrCodeUrl(UserMode userMode, String url) {
        if (userMode == null || userMode == UserMode.BAR_CODE) {
            return false;
        }
        if (TextUtils.isEmpty(url)) {
            return false;
        } else {
            mQrCodeList = ConvertUtils.splitArray(ConvertUtils.strToAscii(url), 16, 16);
        }

        qrCodeSendNum = 0;
        changeMeasureState(36);
        mHandler.postDelayed(qrCodeOvertimeRunnable, 3 * 1000);
        byte[] bytes = ConvertUtils.cmdWithCntCheckSum(0x7e, userMode.getCode(), mQrCodeList.size());
        callback.onWriteScaleData(null, bytes);
        return true;
    }

    private void replyReceiveBarcode(byte standID, int num) {
        byte[] bytes = ConvertUtils.cmdWithCntCheckSum(0x25, standID, num);
        callback.onWriteScaleData(null, bytes);
    }


    /**
     * Runs if no 0x7F reply arrives within 3 s of the request, ending the QR transfer with state
     * 38.
     */
    private Runnable qrCodeOvertimeRunnable = new Runnable() {
        @Override
        public void run() {
            changeMeasureState(38);
        }
    };

    /**
     * Validation order: a null name or a name over 32 characters gives state 201, a password over
     * 64 ASCII bytes gives 202, then an empty server URL gives 26, an empty FOTA URL 28 and an
     * empty key 29. Only when all checks pass are the lists stored, the retry budget reset, state
     * 20 set and the start loop posted.
     */
    @Override
    public boolean sendWIFIInfo(HeightScaleWiFIInfo wifiInfo) {
        String wifiName = wifiInfo.getWifiName();
        String wifiPassword = wifiInfo.getWifiPassword();
        String serverUrl = wifiInfo.getServerUrl();
        String fotaUrl = wifiInfo.getFotaUrl();
        String encryptionKey = wifiInfo.getEncryptionKey();


        byte[] wifiNameBytes = null;
        if (wifiName == null) {
            changeMeasureState(201);
            return false;
        }
        int state;
        byte[] wifiPasswordBytes = TextUtils.isEmpty(wifiPassword) ? new byte[0] : ConvertUtils.strToAscii(wifiPassword);
        // The name is Base64-encoded from its default-charset bytes before splitting, so any name
        // travels as ASCII, while its length limit counts characters of the original string; the
        // password is sent as plain ASCII.
        wifiNameBytes = ConvertUtils.strToAscii(Base64.encodeToString(wifiName.getBytes(), Base64.NO_WRAP));
        if (wifiInfo.getWifiName().length() > 32) {
            changeMeasureState(201);
            return false;
        } else if (wifiPasswordBytes.length > 64) {
            state = 202;
        } else if (TextUtils.isEmpty(serverUrl)) {
            state = 26;
        } else if (TextUtils.isEmpty(fotaUrl)) {
            state = 28;
        } else if (TextUtils.isEmpty(encryptionKey)) {
            state = 29;
        } else {
            ArrayList<byte[]> mWIFINameList = ConvertUtils.splitArray(wifiNameBytes, 16, 16);
            ArrayList<byte[]> mWIFISecretList = wifiPasswordBytes.length > 0 ? ConvertUtils.splitArray(wifiPasswordBytes, 16, 16) : new ArrayList<byte[]>();
            this.mWIFINameList = mWIFINameList;
            this.mWIFISecretList = mWIFISecretList;
            this.encryptionKey = encryptionKey;
            serverUrlList = ConvertUtils.splitArray(ConvertUtils.strToAscii(serverUrl), 16, 16);
            fotalUrlList = ConvertUtils.splitArray(ConvertUtils.strToAscii(fotaUrl), 16, 16);
            serverNum = 0;
            intervalNum = 3;
            changeMeasureState(20);
            mHandler.post(startWifiRunnable);
            return true;

        }
        changeMeasureState(state);
        return false;
    }


    /**
     * Remaining sends of 0x60 before the start is declared failed.
     */
    private int intervalNum = 3;
    /**
     * Cursor shared by both URL phases; it is reset before each phase and by sendWIFIInfo.
     */
    private int serverNum = 0;
    /**
     * intervalNum is reset to 3 by a 0x61 reply and by each new sendWIFIInfo attempt.
     */
    private Runnable startWifiRunnable = new Runnable() {
        @Override
        public void run() {
            // After three unanswered sends 400 ms apart, the start fails with state 21; a 0x61
            // reply removes the pending retry.
            if (intervalNum <= 0) {
                changeMeasureState(21);
                return;
            }
            // mNum is reset on each send so the name phase always begins at piece 0.
            mNum = 0;
            byte[] bytes = CmdBuilder.buildCmd(0x60, mWIFINameList.size());
            callback.onWriteScaleData(null, bytes);
            intervalNum--;
            mHandler.postDelayed(startWifiRunnable, INTERVAL_MILLS);
        }
    };

}
