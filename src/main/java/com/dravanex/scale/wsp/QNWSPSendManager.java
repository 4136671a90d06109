/*
 * Sends numbered commands as local broadcasts under one shared action, with the command number and
 * any arguments as extras, for a receiver elsewhere in the app to act on. Public methods pick the
 * command number and extra keys and pass them to a sendCmd overload; the overloads differ only in
 * the extras they add.
 */
package com.dravanex.scale.wsp;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;

public class QNWSPSendManager {

  /**
   * Created on the first getInstance call; the context passed then is used for every later
   * broadcast, and later contexts are ignored.
   */
  private static QNWSPSendManager ourInstance;
  private Context context;

  private QNWSPSendManager(Context context) {
    this.context = context;
  }

  public static QNWSPSendManager getInstance(Context context) {
    if (ourInstance == null) {
      ourInstance = new QNWSPSendManager(context);
    }

    return ourInstance;
  }

  public void notifyScaleDelayDisconnect() {
    sendCmd(817);
  }

  /** 记录数据-更新数据 */
  public void updateScaleMeasureRecord(double weight) {
    // A double argument resolves to the double overload, so the weight goes out as a primitive
    // double extra.
    sendCmd(818, "EXTRA_TYPE_UPDATE_MEASURE_RECORD",
        weight);
  }

  /**
   * @param version 升级固件版本
   */
  public void startOTA(int version, long other) {
    // Version and the second value go under separate keys in the same intent.
    sendCmd(819, "EXTRA_TYPE_START_OTA_VERSION",
        version, "EXTRA_TYPE_START_OTA_OTHER", other);
  }

  private void sendCmd(int cmd) {
    Intent intent = new Intent("action_send_wsp_cmd");
    intent.putExtra("extra_wsp_cmd_type", cmd);
    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
  }

  private void sendCmd(int cmd, String key, double value) {
    Intent intent = new Intent("action_send_wsp_cmd");
    intent.putExtra("extra_wsp_cmd_type", cmd);
    intent.putExtra(key, value);
    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
  }

  private void sendCmd(int cmd, String key, int value) {
    Intent intent = new Intent("action_send_wsp_cmd");
    intent.putExtra("extra_wsp_cmd_type", cmd);
    intent.putExtra(key, value);
    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
  }

  private void sendCmd(int cmd, String key, int value, String key2, long value2) {
    Intent intent = new Intent("action_send_wsp_cmd");
    intent.putExtra("extra_wsp_cmd_type", cmd);
    intent.putExtra(key, value);
    intent.putExtra(key2, value2);
    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
  }

  private <T extends Parcelable> void sendCmd(int cmd, String key, T value) {
    Intent intent = new Intent("action_send_wsp_cmd");
    intent.putExtra("extra_wsp_cmd_type", cmd);
    intent.putExtra(key, value);
    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
  }

  /**
   * Uses putParcelableArrayListExtra, so the list is stored as a parcelable list that a receiver
   * can read back with the matching getter.
   */
  private <T extends Parcelable> void sendCmd(int cmd, String key, ArrayList<T> value) {
    Intent intent = new Intent("action_send_wsp_cmd");
    intent.putExtra("extra_wsp_cmd_type", cmd);
    intent.putParcelableArrayListExtra(key, value);
    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
  }
}
