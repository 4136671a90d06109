/*
 * Turns raw Bluetooth notifications from the tape into TapeMeasureResult callbacks. decode first
 * rebuilds a 20-byte frame, buffering partial packets in arrayList across calls. It then reads the
 * value, unit, save and disconnect flags, stamps the result with the TapeUser's device and user
 * details, and hands it to TapeDecoderCallback. Results marked for saving pass a duplicate filter
 * kept in currentData, so both fields carry state between calls and packet order matters.
 */
package com.dravanex.tape.decode;

import com.dravanex.tape.model.TapeMeasureResult;
import com.dravanex.tape.model.TapeUser;
import com.dravanex.tape.util.QNTapeLogger;
import com.dravanex.tape.util.TapeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class TapeDecoderImpl implements TapeDecoder {

    /**
     * Holds the bytes of a frame whose start arrived without its end; it is cleared once a frame
     * completes or a fragment cannot join it.
     */
    private List<Byte> arrayList = new ArrayList<>();
    private TapeUser tapeUser;
    private TapeDecoderCallback tapeDecoderCallback;
    /**
     * Holds at most one entry, because getMeasureData clears the map before each put: the last
     * saved value in centimetres, mapped to its report time in milliseconds.
     */
    private Map<String, String> currentData = new HashMap();
    private TapeMeasureResult tapeMeasureResult;

    public TapeDecoderImpl(TapeUser tapeUser, TapeDecoderCallback bleScaleListener) {
        this.tapeUser = tapeUser;
        this.tapeDecoderCallback = bleScaleListener;
        arrayList.clear();
    }


    /**
     * 记录本次数据及测量时间并回调结果
     *
     * @param currentData       已回调数据的记录
     * @param unitValue         以厘米表示的测量值
     * @param tapeMeasureResult 卷尺测量数据
     * @param currentDate       当前测量时间
     */
    private void getMeasureData(Map<String, String> currentData, String unitValue, TapeMeasureResult tapeMeasureResult,
                                Date currentDate) {
        currentData.clear();
        currentData.put(unitValue, String.valueOf(currentDate.getTime()));
        tapeDecoderCallback.onGetMeasureTapeResult(tapeMeasureResult);
    }

    /**
     * 返回dest在arr中首次出现的位置，不存在返回-1
     */
    private int isContain(byte[] arr, byte dest) {
        if (arr.length > 0) {
            for (int i = 0; i < arr.length; i++) {
                if (arr[i] == dest) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * 判断蓝牙数据是否为完整的一帧：20字节，以'*'开头，以'\n'结尾
     */
    private boolean isValidData(byte[] datas) {
        if (datas.length == 20) {
            return datas[0] == '*' && datas[19] == '\n';
        }
        return false;
    }

    private boolean isValidData(List<Byte> recieveDatas) {
        // 42 and 10 are the '*' and '\n' checked by the array overload.
        return recieveDatas.size() == 20 && recieveDatas.get(0) == 42
                && recieveDatas.get(19) == 10;
    }


    /**
     * 解析蓝牙测量数据；分包到达的数据先缓存，拼成完整的一帧再解析。
     * 帧内第1-5字节为测量值，第15字节为0x31时断开连接，
     * 第17字节为'S'表示需要保存，第18字节为单位('M'或'I')。
     *
     * @param recieveDatas 返回的字节
     */

    @Override
    public void decode(UUID characterUUID, byte[] recieveDatas) {

        if (recieveDatas == null) {
            return;
        }

        byte[] datas = new byte[0];
        // A whole frame in one packet takes priority and discards any half-built frame in the
        // buffer.
        if (isValidData(recieveDatas)) {//能正确解析
            datas = new byte[20];
            System.arraycopy(recieveDatas, 0, datas, 0, datas.length);
            arrayList.clear();
        } else if (recieveDatas[0] == 0x2A) {
            // 一帧的开头分包，先缓存
            for (int i = 0; i < recieveDatas.length; i++) {
                // The packet is appended, not substituted, so the frame is only accepted later if
                // all buffered pieces total exactly 20 bytes.
                arrayList.add(recieveDatas[i]);
            }
            return;
        } else {
            byte key = (byte) 0x0A;
            int index = isContain(recieveDatas, key);
            // Nothing is kept when no frame start is buffered, or when the packet has no 0x0A or
            // has it only at position 0.
            if (arrayList.isEmpty() || index <= 0) {
                return;
            }
            // Example: a 12-byte start fragment is buffered, then an 8-byte packet with 0x0A at
            // index 7 adds 8 bytes, giving 20 bytes that pass isValidData.
            for (int i = 0; i <= index; i++) {
                arrayList.add(recieveDatas[i]);
            }
            if (isValidData(arrayList)) {
                datas = new byte[20];
                for (int i = 0; i < arrayList.size(); i++) {
                    datas[i] = arrayList.get(i);
                }
                arrayList.clear();
                // Bytes after the terminator are kept as the next frame's start only when they
                // begin with 0x2A; otherwise they are dropped.
                if (recieveDatas.length > (index + 1)) {
                    if (recieveDatas[(index + 1)] == 0x2A) {
                        for (int i = index + 1; i < recieveDatas.length; i++) {
                            arrayList.add(recieveDatas[i]);
                        }
                    } else {
                        arrayList.clear();
                    }
                }
            } else {
                arrayList.clear();
                return;
            }
        }

        if (datas.length == 20) {
            //判断协议是否有误，判断起始位标志
            if (datas[0] != 0x2A) {
                QNTapeLogger.e("协议错误，智能卷尺测量失败");
            } else {
                {
                    // This flag ends the connection before any value is read, so that frame
                    // produces no result.
                    if (datas[15] == 0x31) {
                        tapeDecoderCallback.disConnect();
                        return;
                    }
                    int scaleState = datas[17] & 0xFF;
                    boolean save = scaleState == 'S';//判断此次测量的数据是否需要保存
                    int unitCode = datas[18];
                    // Bytes 1 to 5 become ten uppercase hex digits; for example, 00 01 23 45 67
                    // gives "0001234567". That string is then passed with the unit to
                    // TapeUtils.convertToTapeValue.
                    String value = String.format("%02X%02X%02X%02X%02X", datas[1], datas[2], datas[3], datas[4], datas[5]);
                    int unit = 0;
                    // 'M' and any unrecognised code leave unit at 0; only 'I' sets it to 1.
                    switch (unitCode) {
                        case 'M':
                            break;
                        case 'I':
                            unit = 1;
                            break;
                        default:
                            QNTapeLogger.e("未识别的测量单位");
                            break;
                    }
                    // 记录测量时间
                    Date currentDate = Calendar.getInstance().getTime();
                    // 组装卷尺测量数据并返回
                    tapeMeasureResult = new TapeMeasureResult();
                    // 记录此次测量设备mac
                    tapeMeasureResult.setMac(tapeUser.getMac());
                    // 记录此次测量用户id
                    tapeMeasureResult.setUserId(tapeUser.getUserId());
                    // 记录此次测量设备型号
                    tapeMeasureResult.setInternalModel(tapeUser.getInternalModel());
                    // 记录此次测量设备蓝牙名称
                    tapeMeasureResult.setBluetoothName(tapeUser.getBluetoothName());
                    // 记录此次测量时间
                    tapeMeasureResult.setMeasureDate(currentDate);
                    // 记录此次测量单位信息
                    tapeMeasureResult.setUnit(unit);
                    // 记录此次测量数值
                    tapeMeasureResult.setValue(TapeUtils.convertToTapeValue(value, unit));
                    // 记录此次测量数据是否需要保存
                    tapeMeasureResult.setSave(save);
                    // 需要保存时去重：同一数值距上次回调不足900毫秒则丢弃
                    if (save) {
                        // The filter key is in centimetres, with inches converted through
                        // inchToCm, so the same length read in either unit counts as the same
                        // value.
                        String unitValue;
                        if (unit == 1) {
                            unitValue = String.valueOf(TapeUtils.inchToCm(TapeUtils.convertToTapeValue(value, unit)));
                        } else {
                            unitValue = String.valueOf(TapeUtils.convertToTapeValue(value, unit));
                        }
                        // Example: a saved value is reported at 1000 ms. The same value at 1500 ms
                        // is dropped because 500 is under 900, and at 1950 ms it is reported
                        // because 950 reaches the limit. A dropped frame leaves the stored time
                        // unchanged, so the gap is always measured from the last report.
                        if (currentData.isEmpty()) {
                            getMeasureData(currentData, unitValue, tapeMeasureResult, currentDate);
                        } else if (currentData.get(unitValue) == null) {
                            getMeasureData(currentData, unitValue, tapeMeasureResult, currentDate);
                        } else if (((currentDate.getTime() - Long.parseLong(currentData.get(unitValue))) >= 900)) {
                            getMeasureData(currentData, unitValue, tapeMeasureResult, currentDate);
                        } else {
                            QNTapeLogger.e("测量数据为重复数据，丢弃数据");
                        }
                    } else {
                        // Results not flagged for saving skip the filter and leave currentData
                        // untouched.
                        tapeDecoderCallback.onGetMeasureTapeResult(tapeMeasureResult);
                    }
                }
            }
        }
    }
}
