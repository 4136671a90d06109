/*
 * Gives each category of claim image a fixed Chinese label through get(). Each constant overrides
 * the abstract method, so a new constant must supply its own label or the enum will not compile.
 */
package com.norvidor.zheb.newarch.data

enum class PhotoMedicalConstant {
    MEDICAL_TREATMENT_CHARGE_SOURCE_DOCUMENTS {
        override fun get(): String {
            return "医疗费用原始凭证"
        }
    },
    ID_RELATED_IMAGES {
        override fun get(): String {
            return "身份证相关影像"
        }
    },
    BANK_RELATED_IMAGES {
        override fun get(): String {
            return "银行相关影像"
        }
    },
    TRANSFER_AUTHORIZATION {
        override fun get(): String {
            return "转账授权书"
        }
    },
    ACCIDENT_SIGNATURE {
        override fun get(): String {
            return "就证人签名"
        }
    },
    CRITICAL_ILLNESS {
        override fun get(): String {
            return "重疾审批单"
        }
    }
    ;

    abstract fun get(): String
}
