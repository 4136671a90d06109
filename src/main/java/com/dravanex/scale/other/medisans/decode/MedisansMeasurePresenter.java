/*
 * Turns decoded scale results into local broadcasts, each tagged with the device address held by
 * the presenter. Every method builds one Intent with its extras and sends it through
 * LocalBroadcastManager, which delivers only inside this app's process.
 */
package com.dravanex.scale.other.medisans.decode;

import static com.dravanex.scale.other.medisans.constant.MedisansConst.ACTION_GET_MEDISANS_MEASURE_DATA;
import static com.dravanex.scale.other.medisans.constant.MedisansConst.EXTRA_GET_MEDISANS_MEASURE_DATA;
import static com.dravanex.scale.other.medisans.constant.MedisansConst.EXTRA_MEDISANS_SCALE_USER;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dravanex.scale.other.medisans.model.MedisansMesureData;
import com.dravanex.scale.other.medisans.model.MedisansScaleUser;

public class MedisansMeasurePresenter {

  protected Context mCtx;
  /**
   * Copied into every broadcast; setDeviceAddress replaces it, which affects only broadcasts sent
   * afterward.
   */
  protected String mDeviceAddress;

  public MedisansMeasurePresenter(String deviceAddress, Context context) {
    this.mDeviceAddress = deviceAddress;
    this.mCtx = context;
  }

  /**
   * User and measurement objects go in as extras, so their model types must be Parcelable or
   * Serializable for putExtra to accept them.
   */
  public void onGetMeasureData(MedisansScaleUser user, MedisansMesureData medisansMesureData) {
    Intent intent = new Intent(ACTION_GET_MEDISANS_MEASURE_DATA);
    intent.putExtra(EXTRA_MEDISANS_SCALE_USER, user);
    intent.putExtra(EXTRA_GET_MEDISANS_MEASURE_DATA, medisansMesureData);
    intent.putExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS", mDeviceAddress);
    LocalBroadcastManager.getInstance(mCtx).sendBroadcast(intent);
  }

  /** 实时体重 */
  public void onGetRealTimeWeight(double weight) {
    Intent intent = new Intent("com.dravanex.scale.constant.BROADCAST_GET_REAL_TIME_WEIGHT");
    intent.putExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS", mDeviceAddress);
    intent.putExtra("com.dravanex.scale.constant.EXTRA_WEIGHT", weight);
    LocalBroadcastManager.getInstance(mCtx).sendBroadcast(intent);
  }

  /**
   * A Double argument selects the Serializable overload of putExtra, so a null weight is stored as
   * null rather than throwing.
   */
  public void onGetStableWeight(Double weight, int precision) {
    Intent intent = new Intent("com.dravanex.scale.constant.BROADCAST_GET_STABLE_WEIGHT");
    intent.putExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS", mDeviceAddress);
    intent.putExtra("com.dravanex.scale.constant.STABLE_WEIGHT", weight);
    intent.putExtra("com.dravanex.scale.constant.EXTRA_LB_PRECISION", precision);
    LocalBroadcastManager.getInstance(mCtx).sendBroadcast(intent);
  }

  /**
   * Measurement states are sent under the connection-state action and extra names rather than an
   * action of their own.
   */
  public void onMeasureStateChange(int state) {
    Intent intent = new Intent("com.dravanex.ble.BROADCAST_CONNECTION_STATE");
    intent.putExtra("com.dravanex.ble.EXTRA_CONNECTION_STATE", state);
    intent.putExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS", mDeviceAddress);
    LocalBroadcastManager.getInstance(mCtx).sendBroadcast(intent);
  }

  public void setDeviceAddress(String deviceAddress) {
    this.mDeviceAddress = deviceAddress;
  }
}
