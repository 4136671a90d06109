/*
 * Open-card response payload, handed by OpenCardDC to its callback.
 */
package com.galmenix.android.sdk.module.card.entity;

import java.io.Serializable;

public class OpenCardModel implements Serializable {
    public String forwardUrl;
}
