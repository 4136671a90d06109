package com.dravanex.tape.decode;

import com.dravanex.common.decoder.QNBaseDecoder;

/**
 * Stands in for the tape-ruler SDK's decoder interface (its jar is not in the first commit).
 */
public interface TapeDecoder extends QNBaseDecoder {
}
