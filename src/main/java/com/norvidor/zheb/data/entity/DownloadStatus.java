/*
 * Runtime-retained annotation whose interface constants number four download states from 0 to 3.
 */
package com.norvidor.zheb.data.entity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface DownloadStatus {
    int DOWN_COMPLETED = 1;
    int DOWN_FAILED = 2;
    int DOWN_LOADING = 0;
    int DOWN_NOT = 3;
};
