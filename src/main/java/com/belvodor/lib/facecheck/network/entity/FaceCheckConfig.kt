/*
 * Pairs a licence id with its licence file name; both are required.
 */
package com.belvodor.lib.facecheck.network.entity

data class FaceCheckConfig(
    val licenceId: String,
    val licenceFileName: String
)
