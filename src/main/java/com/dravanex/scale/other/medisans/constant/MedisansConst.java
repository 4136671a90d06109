/*
 * Holds the Bluetooth identifiers for one scale and the action and extra keys of the in-app
 * broadcast that carries its results. Characteristics are lowercase strings so the decoder can use
 * them as switch labels against lowercased UUID text.
 */
package com.dravanex.scale.other.medisans.constant;

import java.util.UUID;

public class MedisansConst {
  public static final UUID UUID_MEDISANS_SERVICE = UUID.fromString("0000f800-0000-1000-8000-00805f9b34fb");

  public static final String UUID_MEDISANS_CHARACTERISTIC_8A20 = "00008a20-0000-1000-8000-00805f9b34fb";
  public static final String UUID_MEDISANS_CHARACTERISTIC_8A21 = "00008a21-0000-1000-8000-00805f9b34fb";
  //测量数据读取
  public static final String UUID_MEDISANS_CHARACTERISTIC_8A22 = "00008a22-0000-1000-8000-00805f9b34fb";
  public static final String UUID_MEDISANS_CHARACTERISTIC_8A81 = "00008a81-0000-1000-8000-00805f9b34fb";
  public static final String UUID_MEDISANS_CHARACTERISTIC_8A82 = "00008a82-0000-1000-8000-00805f9b34fb";

  /**
   * Broadcast senders and receivers both read these keys, so changing a value breaks both sides.
   */
  public static final String ACTION_GET_MEDISANS_MEASURE_DATA = "com.dravanex.ACTION_GET_MEDISANS_MEASURE_DATA";

  public static final String EXTRA_GET_MEDISANS_MEASURE_DATA = "com.dravanex.EXTRA_GET_MEDISANS_MEASURE_DATA";

  public static final String EXTRA_MEDISANS_SCALE_USER = "com.dravanex.EXTRA_MEDISANS_SCALE_USER";

}
