/*
 * Weight unit codes and their display strings. The codes are kg 0, lb 1, jin 2, st 3 and st-only
 * 4.
 */
package com.qn.device.constant;

/**
 * Description: 单位的定义
 */
public interface QNUnit {

    /**
     * 公斤
     */
    int WEIGHT_UNIT_KG = 0;

    /**
     * 斤
     */
    int WEIGHT_UNIT_JIN = 2;

    /**
     * lb
     */
    int WEIGHT_UNIT_LB = 1;

    /**
     * st
     */
    int WEIGHT_UNIT_ST = 3;

    /**
     * This code has no display string of its own.
     */
    int WEIGHT_UNIT_ST_ONLY = 4;




    /**
     * 公斤字符
     */
    String WEIGHT_UNIT_KG_STR = "kg";

    /**
     * 斤字符
     */
    String WEIGHT_UNIT_JIN_STR = "斤";

    /**
     * lb字符
     */
    String WEIGHT_UNIT_LB_STR = "lb";

    /**
     * st字符
     */
    String WEIGHT_UNIT_ST_STR = "st";

}
