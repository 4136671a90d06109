/*
 * Name and icon of a card's sender, attached to a CardAdapterEntity.
 */
package com.galmenix.android.sdk.module.card.entity;

import java.io.Serializable;

public class CardSenderInfo implements Serializable {
    public String mName;
    public String mIcon;

    public CardSenderInfo(String name, String icon) {
        this.mName = name;
        this.mIcon = icon;
    }
}
