/*
 * Serializable holder for the single QR code URL that the order QR-code request returns.
 */
package com.galmenix.android.sdk.module.uploader;

import java.io.Serializable;

public class QrCode implements Serializable {
    public String codeUrl;
}
