/*
 * Bundles a PersonalProfile with the FaceCheckConfig that holds its licence data.
 */
package com.belvodor.lib.facecheck.network.entity

data class FaceCheckEntity(
    val personalProfile: PersonalProfile,
    val config: FaceCheckConfig
)
