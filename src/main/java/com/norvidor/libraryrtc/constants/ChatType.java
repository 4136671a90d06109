package com.norvidor.libraryrtc.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * description: 沟通方式
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ChatType {
    /**
     * 普通视频
     */
    int NORMAL = 0;
    /**
     * 极速视频
     */
    int SIMPLE = 1;
}
