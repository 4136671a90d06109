/*
 * Decodes the scale's characteristic notifications into live weight, stable weight, measurement
 * states and full records, and hands each result to the callback given at construction. decodeData
 * dispatches on the characteristic. One characteristic triggers a delayed time sync, and one
 * reports weight or queues a data frame. A third starts a record, and a fourth completes the
 * three-frame set that decodeMeasureUser and decodeMeasureData then parse.
 */
package com.dravanex.scale.other.medisans.decode;

import static com.dravanex.scale.other.medisans.constant.MedisansConst.UUID_MEDISANS_CHARACTERISTIC_8A20;
import static com.dravanex.scale.other.medisans.constant.MedisansConst.UUID_MEDISANS_CHARACTERISTIC_8A21;
import static com.dravanex.scale.other.medisans.constant.MedisansConst.UUID_MEDISANS_CHARACTERISTIC_8A22;
import static com.dravanex.scale.other.medisans.constant.MedisansConst.UUID_MEDISANS_CHARACTERISTIC_8A82;

import android.os.Handler;
import android.os.Looper;

import com.dravanex.scale.other.medisans.constant.MedisansDataType;
import com.dravanex.scale.other.medisans.model.MedisansMesureData;
import com.dravanex.scale.other.medisans.model.MedisansScaleUser;
import com.dravanex.scale.utils.ConvertUtils;
import com.dravanex.utils.QNMedisansLogger;

import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;

public class MedisansDecoderImpl implements MedisansDecoder {

  /**
   * Bound to the main looper, so the delayed time sync runs on the main thread whichever thread
   * delivers notifications.
   */
  private final Handler mHandler = new Handler(Looper.getMainLooper());
  /**
   * Set by the first fat-measuring frame; while it stays true, later such frames report no stable
   * weight.
   */
  private boolean hasSendStableWeight;
  protected int mBleState = 1;
  /**
   * Holds one record's frames in arrival order: the user frame, then the data frame, then the
   * result frame.
   */
  private ConcurrentLinkedQueue<byte[]> measureDatas = new ConcurrentLinkedQueue<>();
  private MedisansDecoderCallback medisansDecoderCallback;

  public MedisansDecoderImpl(MedisansDecoderCallback callback) {
    this.medisansDecoderCallback = callback;
  }

  @Override
  public void changeMeasureState(int state) {
    // Repeated frames in the same state stop here, so the callback hears each state change once.
    if (mBleState == state)
      return;
    mBleState = state;
    if (medisansDecoderCallback != null) {
      medisansDecoderCallback.onMeasureStateChange(state);
    }
  }

  @Override
  public void decodeData(UUID uuid, byte[] value) {
    if (value == null) {
      return;
    }

    switch (uuid.toString().toLowerCase()) {
      // Any notification on this characteristic, whatever its bytes, schedules syncTime 200 ms
      // later.
      case UUID_MEDISANS_CHARACTERISTIC_8A20:
        //同步时间
        mHandler.postDelayed(() -> syncTime(), 200);
        break;
      case UUID_MEDISANS_CHARACTERISTIC_8A21:
        // Only frames starting with 0x10 are read; byte 3 picks live weight, fat measuring, or a
        // data frame to queue.
        if (value[0] == (byte) 0x10) {
          switch (value[3]) {
            case (byte) 0x00:
              //正在测量体重
              changeMeasureState(6);
              double realTimeWeight = ConvertUtils.twoByte2Double(value[4], value[5], 0.01);
              medisansDecoderCallback.onGetRealTimeWeight(realTimeWeight);
              break;
            case (byte) 0x01:
              //正在测量体脂
              QNMedisansLogger.innerI("正在测量体脂");
              changeMeasureState(7);
              if (!hasSendStableWeight) {
                hasSendStableWeight = true;
                double stableWeight = ConvertUtils.twoByte2Double(value[4], value[5], 0.01);
                medisansDecoderCallback.getStableWeightData(stableWeight, 0);
              }
              break;
            default:
              // Any other byte 3 marks the record's data frame, which must come after the user
              // frame in the queue.
              measureDatas.add(value);
              break;
          }
        }
        break;
      case UUID_MEDISANS_CHARACTERISTIC_8A22:
        measureDatas.add(value);
        // Exactly three queued frames complete a record; with fewer or more, the else branch logs
        // the count and drops them all, so a missing start frame discards the set.
        if (measureDatas.size() == 3) {
          byte[] userByte = measureDatas.poll();
          byte[] dataByte = measureDatas.poll();
          byte[] resultByte = measureDatas.poll();
          // Expected sizes are 10, 14 and 15 bytes; a mismatch clears the queue and skips the
          // callback.
          if (userByte.length != 10 || dataByte.length != 14 || resultByte.length != 15) {
            measureDatas.clear();
            QNMedisansLogger.e("测量数据长度异常");
            return;
          }
          MedisansScaleUser scaleUser = decodeMeasureUser(userByte);
          MedisansMesureData mesureData = decodeMeasureData(dataByte, resultByte);
          // An END record moves the state to 9 before the data is delivered, so listeners see the
          // state change first.
          if (mesureData.getDataType() == MedisansDataType.END) {
            //测量数据上传最终数据
            changeMeasureState(9);
          }
          medisansDecoderCallback.onGetMeasureData(scaleUser, mesureData);
        } else {
          QNMedisansLogger.e("测量数据包数异常！" + measureDatas.size());
          measureDatas.clear();
        }
        break;
      case UUID_MEDISANS_CHARACTERISTIC_8A82:
        switch (value[0]) {
          case (byte) 0x21:
            //设置时间结果
            boolean resultTime = value[2] == 1;
            QNMedisansLogger.innerD("设置时间结果 " + resultTime);
            break;
          // 0x84 starts a new record: leftovers are cleared and this frame becomes the user frame
          // at the head of the queue.
          case (byte) 0x84:
            measureDatas.clear();
            measureDatas.add(value);
            break;
        }
        break;
    }
  }

  private MedisansScaleUser decodeMeasureUser(byte[] bs) {
    MedisansScaleUser scaleUser = new MedisansScaleUser();
    scaleUser.setUserIndex(ConvertUtils.byte2Int(bs[2]));
    scaleUser.setSetValue1(ConvertUtils.byte2Int(bs[3]));
    scaleUser.setSetValue2(ConvertUtils.byte2Int(bs[4]));
    scaleUser.setSex(ConvertUtils.byte2Int(bs[5]));
    scaleUser.setAge(ConvertUtils.byte2Int(bs[6]));
    scaleUser.setHeight(ConvertUtils.twoByte2Int(bs[7], bs[8]) / 10);
    scaleUser.setAlgorithm(ConvertUtils.byte2Int(bs[9]));
    return scaleUser;
  }

  private MedisansMesureData decodeMeasureData(byte[] byteData, byte[] resultByte) {
    MedisansMesureData mesureData = new MedisansMesureData();
    mesureData.setUserIndex(ConvertUtils.byte2Int(byteData[2]));
    // Byte 3 equal to 0x04 marks a stored record; every other value counts as END, which moves
    // decodeData to state 9.
    mesureData.setDataType(byteData[3] == 0x04 ? MedisansDataType.STORAGE : MedisansDataType.END);
    mesureData.setWeight(ConvertUtils.twoByte2Double(byteData[4], byteData[5], 0.01));
    mesureData.setRes50Hz(ConvertUtils.twoByte2Int(byteData[6], byteData[7]));
    mesureData.setRes500Hz(ConvertUtils.twoByte2Int(byteData[8], byteData[9]));
    mesureData.setMeasureTime(ConvertUtils.secondBytes2Utc(
            byteData[10], byteData[11], byteData[12], byteData[13]));

    mesureData.setFatRate(ConvertUtils.twoByte2Double(resultByte[3], resultByte[4], 0.1));
    mesureData.setBone(ConvertUtils.twoByte2Double(resultByte[5], resultByte[6], 0.1));
    mesureData.setWaterRate(ConvertUtils.twoByte2Double(resultByte[7], resultByte[8], 0.1));
    mesureData.setMuscleRate(ConvertUtils.twoByte2Double(resultByte[9], resultByte[10], 0.1));
    mesureData.setBmi(ConvertUtils.twoByte2Double(resultByte[11], resultByte[12], 0.1));
    mesureData.setBmr(ConvertUtils.twoByte2Int(resultByte[13], resultByte[14]));
    return mesureData;
  }

  @Override
  public void syncTime() {
    // The write is 0x20 followed by the current epoch seconds as encoded by secondUtc2Bytes.
    byte[] b = ConvertUtils.objectArrayConvertToByteArray(
            0x20, ConvertUtils.secondUtc2Bytes(System.currentTimeMillis() / 1000));
    QNMedisansLogger.innerI("同步时间");
    medisansDecoderCallback.onWriteBleData(b);
  }
}
