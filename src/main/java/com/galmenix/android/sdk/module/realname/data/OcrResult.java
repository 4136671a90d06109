/*
 * Serializable OCR response payload that carries only a string id.
 */
package com.galmenix.android.sdk.module.realname.data;

import java.io.Serializable;

public class OcrResult implements Serializable {
    public String id;
}
