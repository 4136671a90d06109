/*
 * Integer constants for an age category; the annotation is kept at runtime.
 */
package com.norvidor.zheb.newarch.data.entity

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.RUNTIME)
annotation class AccidentManAgeType {
    companion object {
        const val UNKNOWN = 1;
        const val ADULT = 2;
        const val NOT_ADULT = 3;
    }
}
