package com.dravanex.heightscale.decoder;

import com.dravanex.common.decoder.QNBaseDecoder;
import com.dravanex.heightscale.constant.UserMode;
import com.dravanex.heightscale.model.HeightScaleWiFIInfo;

/**
 * Stands in for the height-scale SDK's decoder interface (its jar is not in the first commit): the
 * calls HeightScaleCompatDecoderImpl takes besides decoding.
 */
public interface HeightScaleDecoder extends QNBaseDecoder {
    boolean sendQrCodeUrl(UserMode userMode, String url);

    boolean sendWIFIInfo(HeightScaleWiFIInfo wifiInfo);
}
