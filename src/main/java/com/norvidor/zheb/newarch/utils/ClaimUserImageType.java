/*
 * Defines five int codes, 0x05 to 0x09, and an IntDef annotation so lint can check that ints
 * marked with it use only these values or, with flag set, their bitwise combinations; nothing is
 * kept at runtime.
 */
package com.norvidor.zheb.newarch.utils;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef(flag = true, value = {ClaimUserImageType.IDENTIFICATION_CARD,
        ClaimUserImageType.ACCIDENT_IDENTIFICATION_CARD,
        ClaimUserImageType.BANK_CARD, ClaimUserImageType.CREDENTIALS,
        ClaimUserImageType.SIGNATURE})
@Retention(RetentionPolicy.SOURCE)
public @interface ClaimUserImageType {
    int IDENTIFICATION_CARD = 0x05;
    int BANK_CARD = 0x06;
    int CREDENTIALS = 0x07;
    int ACCIDENT_IDENTIFICATION_CARD = 0x08;
    int SIGNATURE = 0x09;
}
