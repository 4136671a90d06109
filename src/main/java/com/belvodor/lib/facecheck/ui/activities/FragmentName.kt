/*
 * String names that children put under EXTRA_FRAGMENT_NAME to pick a fragment; any unmatched name
 * falls back to licence.
 */
package com.belvodor.lib.facecheck.ui.activities

@Retention(AnnotationRetention.RUNTIME)
annotation class FragmentName {
    companion object {
        const val FRAGMENT_LICENSE = "fragment_license"
        const val FRAGMENT_REAL_TIME_FACE_RECOGNITION = "fragment_real_time_face_recognition"
        const val FRAGMENT_COLLECT_VERIFY = "fragment_collect_verify"
    }
}
