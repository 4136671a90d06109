/*
 * Data class pairing a label_id with a label_name; HeadlineBean keeps a list of these.
 */
package com.norvidor.zheb.newarch.data.entity.medicalentities

data class Label(var label_id: Int,
                 var label_name: String) {
}
