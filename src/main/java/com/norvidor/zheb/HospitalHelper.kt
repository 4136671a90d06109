/*
 * Maps a hospital category name to its map marker drawable; for example, "药店" gives
 * R.drawable.map_pharmacy, and any unlisted name falls back to map_coordinate_six.
 */
package com.norvidor.zheb

class HospitalHelper {
    companion object {
        @JvmStatic
        fun getImageIdByName(gpname: String): Int {
            return when (gpname) {
                "合作医院" -> R.drawable.map_convenientmedical
                "体检" -> R.drawable.map_healthexamination
                "疗养" -> R.drawable.map_recuperate
                "牙科诊疗" -> R.drawable.map_dental
                "中医保健" -> R.drawable.map_chinesemedicine
                "药店" -> R.drawable.map_pharmacy
                else -> R.drawable.map_coordinate_six
            }

        }

    }

}
