/*
 * Mutable holder of four nullable bitmap strings; @JvmOverloads gives Java callers shorter
 * constructors.
 */
package com.belvodor.lib.facecheck.network.entity

data class FaceCaptureResult @JvmOverloads constructor(
    var cropBmpStr: String? = null,
    var cropSecBmpStr: String? = null,
    var srcBmpStr: String? = null,
    var srcSecBmpStr: String? = null
)
