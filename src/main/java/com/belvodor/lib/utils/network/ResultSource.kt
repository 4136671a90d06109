/*
 * Names where a result came from: network, database or local file.
 */
package com.belvodor.lib.utils.network

enum class ResultSource {
  NETWORK,
  DATABASE,
  LOCAL_FILE
}
