package com.galmenix.android.sdk.module.video.widget.chat.qr;

import java.io.Serializable;

/**
 * Stand-in for the SDK's TV result QR code (vendor code not in the first commit): the address of
 * the QR image shown after a call on a TV.
 */
public class TVQrResultData implements Serializable {
    public String qrCode;
}
