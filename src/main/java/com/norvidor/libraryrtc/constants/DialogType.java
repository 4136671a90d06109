/*
 * Int constants fixed at compile time, marking a call as video (0) or audio (1).
 */
package com.norvidor.libraryrtc.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * description: 通话方式
 */
@Retention(RetentionPolicy.SOURCE)
public @interface DialogType {
    int VIDEO = 0;
    int AUDIO = 1;
}
