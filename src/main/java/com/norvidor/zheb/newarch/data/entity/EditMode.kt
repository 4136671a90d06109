/*
 * Runtime-retained annotation grouping the edit mode constants DISABLE, MANUAL and CHOOSE.
 */
package com.norvidor.zheb.newarch.data.entity

@Retention(AnnotationRetention.RUNTIME)
annotation class EditMode {
    companion object {
        const val DISABLE = 0
        const val MANUAL = 1
        const val CHOOSE = 2
    }
}
