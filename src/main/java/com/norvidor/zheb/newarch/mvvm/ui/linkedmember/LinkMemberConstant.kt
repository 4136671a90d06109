/*
 * Shared constants for the linked-member screens: gender codes and labels, two age thresholds,
 * image counts and type labels, four display-mode values and an OCR request code.
 */
package com.norvidor.zheb.newarch.mvvm.ui.linkedmember

object LinkMemberConstant {
    /**
     * These are the same codes that FillBirthdayGenderHandler accepts.
     */
    const val GENDER_MALE_INT = 1
    const val GENDER_FEMALE_INT = 2
    const val GENDER_MALE = "男士"
    const val GENDER_FEMALE = "女士"
    const val ONLY_ACCOUNT_BOOK_AGE = 3
    const val CAN_NOT_ACCOUNT_BOOK_AGE = 16
    const val ACCOUNT_STRING = "户口本"
    const val RELATIONSHIP_COUNT = 5
    const val CERTIFICATION_COUNT = 2
    const val TYPE_STR_RELATIONSHIP = "关系证明影像"
    const val TYPE_STR_CERTIFICATION = "证件影像"


    const val LDDR_SHOW_NONE = 0
    const val LDDR_SHOW_TPA = 1
    const val LDDR_SHOW_EKT = 2
    const val LDDR_SHOW_BOTH = 3

    //ocr调用 操作
    const val REQUEST_OCR = 17
}
