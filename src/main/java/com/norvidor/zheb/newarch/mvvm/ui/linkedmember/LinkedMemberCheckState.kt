/*
 * Audit states of a linked member, each carrying a numeric code and a display label through
 * overridden abstract properties. The codes are -1, 0, 2, 3, 4, 5 and 99, all distinct. No
 * constant uses 1, so a code of 1 matches none of them.
 */
package com.norvidor.zheb.newarch.mvvm.ui.linkedmember

enum class LinkedMemberCheckState {
    STATE_ADD_WAIT_AUDITING {
        override val type: Int
            get() = -1
        override val typeName: String
            get() = "待审核"
    },
    STATE_ADD_AUDITING {
        override val type: Int
            get() = 0
        override val typeName: String
            get() = "审核中"
    },

    STATE_ADD_AUDITED_FAILED {
        override val type: Int
            get() = 2
        override val typeName: String
            get() = "未通过"
    },

    STATE_MODIFY_TPA_WAITING_AUDI {
        override val type: Int
            get() = 3
        override val typeName: String
            get() = "修改待审核"
    },

    STATE_MODIFY_TPA_AUDITING {
        override val type: Int
            get() = 4
        override val typeName: String
            get() = "修改审核中"
    },

    STATE_MODIFY_TPA_AUDIT_FAILED {
        override val type: Int
            get() = 5
        override val typeName: String
            get() = "修改审核失败"
    },

    STATE_FROZEN {
        override val type: Int
            get() = 99
        override val typeName: String
            get() = "冻结"
    };

    /**
     * Numeric code, distinct for each constant, so a code identifies one state.
     */
    abstract val type: Int

    abstract val typeName: String
}
