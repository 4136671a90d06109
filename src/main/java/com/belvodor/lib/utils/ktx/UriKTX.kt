/*
 * Uri helpers that pick a path, a File or a size by scheme. Content URIs are queried through the
 * ContentResolver and read from the MediaStore data column of the first row. File URIs use their
 * path, and other schemes give null or zero.
 */
package com.belvodor.lib.utils.ktx

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import java.io.File

/**
 * uri
 */
fun Uri.getFilePath(): String? {
  return when (scheme) {
    // A content URI is returned whole as a string rather than as a filesystem path.
    ContentResolver.SCHEME_CONTENT -> this.toString()
    else -> this.path
  }
}

/**
 * uri文件
 */
fun Uri.parseFile(context: Context): File? {
  return when (scheme) {
    ContentResolver.SCHEME_CONTENT -> context.contentResolver.query(
      this, null, null, null, null
    )?.use {
      // getColumnIndexOrThrow throws if the cursor has no data column.
      if (it.moveToFirst()) File(it.getString(it.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)))
      else null
    }
    ContentResolver.SCHEME_FILE -> this.path?.let { File(it) }
    else -> null
  }
}

fun Uri.length(context: Context): Long {
  // Stays 0 for other schemes, a null cursor or an empty cursor.
  var fileSize = 0L
  when (scheme) {
    ContentResolver.SCHEME_CONTENT -> context.contentResolver.query(
      this, null, null, null, null
    )?.use {
      if (it.moveToFirst()) fileSize =
        File(it.getString(it.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))).length()
    }
    ContentResolver.SCHEME_FILE -> path?.let { fileSize = File(it).length() }
  }
  return fileSize
}
