package com.dravanex.tape.decode;

import com.dravanex.tape.model.TapeMeasureResult;

/**
 * Stands in for the tape-ruler SDK's decoder callback (its jar is not in the first commit).
 */
public interface TapeDecoderCallback {
    void onGetMeasureTapeResult(TapeMeasureResult tapeMeasureResult);

    void disConnect();
}
