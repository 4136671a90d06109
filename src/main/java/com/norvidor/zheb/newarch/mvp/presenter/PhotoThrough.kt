package com.norvidor.zheb.newarch.mvp.presenter

/**
 * Photos picked for the photo claim, kept by the request code they were picked under, in the order
 * they came.
 */
internal object PhotoThrough {
    private val urisByRequestCode = mutableMapOf<Int, MutableList<String>>()

    /**
     * Adds the picked paths after those already kept for this request code. Called off the main
     * thread, so access is synchronized.
     */
    @Synchronized
    fun addPhotoThroughUris(uris: List<String>, requestCode: Int) {
        urisByRequestCode.getOrPut(requestCode) { mutableListOf() }.addAll(uris)
    }
}
