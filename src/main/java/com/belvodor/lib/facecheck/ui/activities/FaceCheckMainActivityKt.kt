/*
 * Request keys and bundle extra names shared by the fragments and this activity for Fragment
 * Result messaging.
 */
package com.belvodor.lib.facecheck.ui.activities

const val REQUEST_SWITCH_FRAGMENT = "request_switch_fragment"
const val EXTRA_FRAGMENT_NAME = "fragment_name"

const val REQUEST_FINISH = "request_finish"
const val EXTRA_FACE_CHECK_RESULT = "face_check_result"
