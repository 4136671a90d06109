/*
 * String helpers that classify a string by its scheme prefix or file suffix, turn a URI string
 * into a File, and derive an integer from the string's bytes.
 */
package com.belvodor.lib.utils.ktx

import android.content.Context
import android.net.Uri
import java.io.File

fun String.isUrl(): Boolean {
  var result = false
  let {
    if (it.isNotBlank()) {
      result = it.startsWith("http://") || it.startsWith("https://")
    }
  }
  return result
}

fun String.isContentProviderUri(): Boolean {
  var result = false
  let {
    if (it.isNotBlank()) {
      result = it.startsWith("content://")
    }
  }
  return result
}

fun String.isGif(): Boolean {
  // The suffix check is case-sensitive, so a URL ending in ".GIF" returns false.
  return this.isUrl() && this.endsWith(".gif")
}

fun String.contentParseFile(context: Context): File? {
  return Uri.parse(this).parseFile(context)
}

fun String.toLayoutId(): Int {
  // Bytes are summed as signed values, so "ab" gives 97 + 98 = 195.
  val sum = toByteArray().sum()
  return if (sum == 48) 0 else sum
}
