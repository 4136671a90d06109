package com.taltavel.lmtpdecorder;

import com.taltavel.lmtpdecorder.data.FhrData;

// Stands in for the fetal-heart SDK's listener interface (its jar is not in the first commit): the
// two events LMTPDecoder raises.
public interface LMTPDecoderListener {
	void fhrDataChanged(FhrData fhrData);

	void sendCommand(byte[] cmd);
}
