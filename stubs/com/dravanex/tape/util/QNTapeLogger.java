package com.dravanex.tape.util;

import com.dravanex.qnble.utils.QNBleLogger;

/**
 * The tape-ruler SDK's logger (the class is not in the first commit). It is QNBleLogger: each
 * line goes to the external log listener, if one is set.
 */
public class QNTapeLogger extends QNBleLogger {
}
