/*
 * Annotation kept at runtime so reflection can read it; its companion holds three int constants.
 */
package com.norvidor.zheb.newarch.data.entity

@Retention(AnnotationRetention.RUNTIME)
annotation class TextType {
  companion object {
    const val TEXT = 0
    const val NUMBER = 1
    const val CASHIER = 2
  }
}
