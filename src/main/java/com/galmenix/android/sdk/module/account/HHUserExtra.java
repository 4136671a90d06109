/*
 * Guardian identity details carried with a user record and serialized alongside it.
 */
package com.galmenix.android.sdk.module.account;

import java.io.Serializable;

public class HHUserExtra implements Serializable {
    public int guardianCardType;
    public String guardianCardInfo;//身份证号
    public String guardianName;//监护人名称
}
