/*
 * Serializable holder for an icon, a title and a checkExpire flag.
 */
package com.galmenix.android.sdk.module.card.viewModel;

import java.io.Serializable;

public class ProductRight implements Serializable {
    String icon;
    String title;
    boolean checkExpire;
}
