/*
 * Maps each photo claim form field to its Chinese display caption through a per-constant override
 * of the abstract get(). The enum holds no state; a caller picks a constant and calls get() to
 * obtain the caption text.
 */
package com.norvidor.zheb.newarch.data

enum class PhotoClaimConstant {
    MAIN_INSURANCE_MAN {
        override fun get(): String {
            return "主被保险人"
        }
    },
    /**
     * Returns the same caption as ACCIDENT_MAN_ID, so the text alone cannot tell which identity
     * number field a caption belongs to.
     */
    MAIN_INSURANCE_MAN_ID {
        override fun get(): String {
            return "证件号码"
        }
    },
    ACCIDENT_MAN {
        override fun get(): String {
            return "就诊人"
        }
    },
    ACCIDENT_MAN_ID {
        override fun get(): String {
            return "证件号码"
        }
    },
    ACCIDENT_MAN_RELATIONSHIP {
        override fun get(): String {
            return "与主被保险人关系"
        }
    },

    APPLY_DATE {
        override fun get(): String {
            return "申请日期"
        }
    },

    CONTRACT_MOBILE {
        override fun get(): String {
            return "联系电话"
        }
    },
    CONTRACT_ADDRESS {
        override fun get(): String {
            return "联系地址"
        }
    },

    INSURED_UNIT {
        override fun get(): String {
            return "投保单位"
        }
    },

    CASE_TYPE {
        override fun get(): String {
            return "案件类型"
        }
    },

    CRITICAL_ILLNESS {
        override fun get(): String {
            return "是否重大疾病"
        }
    },

    NETWORK_ORGANIZATION {
        override fun get(): String {
            return "网点机构"
        }
    },

    TRANSFER_MAN_NAME {
        override fun get(): String {
            return "转账开户人"
        }
    },
    TRANSFER_BANK {
        override fun get(): String {
            return "转账开户行"
        }
    },

    TRANSFER_ACCOUNT_NO {
        override fun get(): String {
            return "转账账号"
        }
    },
    TRANSFER_ACCOUNT_TYPE {
        override fun get(): String {
            return "账户类型"
        }
    },
    TRANSFER_BRANCH_PARENT_BANK {
        override fun get(): String {
            return "开户行分行"
        }
    },
    TRANSFER_SUB_BANK {
        override fun get(): String {
            return "开户行支行"
        }
    },

    EXTRA_INFO {
        override fun get(): String {
            return "专属信息"
        }
    },
    /**
     * The caption carries the yuan unit, so an amount shown beside it is read in yuan.
     */
    APPLY_CLAIM_MONEY {
        override fun get(): String {
            return "申请理赔金额(元)"
        }
    };

    /**
     * Abstract, so every constant must supply its own body; a new constant without one fails to
     * compile.
     */
    abstract fun get(): String
}
