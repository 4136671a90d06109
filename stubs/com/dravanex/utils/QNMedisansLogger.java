package com.dravanex.utils;

import com.dravanex.qnble.utils.QNBleLogger;

/**
 * The scale SDK's logger under the name one of its modules uses (the class is not in the first
 * commit). It is QNBleLogger: each line goes to the external log listener, if one is set.
 */
public class QNMedisansLogger extends QNBleLogger {
}
