/*
 * Names the booking page variants, each supplying its own page title; the two online shop pages
 * share one title, and the offline booking and dental pages share another.
 */
package com.norvidor.zheb.newarch.mvvm.ui.bookingexamination

enum class PageType {
    /**
     * PAGE_ONLINE_SHOP_OLD=0
     * PAGE_OFFLINE_BOOKING = 1
     * PAGE_ONLINE_SHOP_NEW=2
     * PAGE_DENTAL_CLINIC=3
     */
    PAGE_ONLINE_SHOP_OLD {
        override val title: String
            get() = "在线购买"
    },

    PAGE_OFFLINE_BOOKING {
        override val title: String
            get() = "线下预约"
    },

    PAGE_ONLINE_SHOP_NEW {
        override val title: String
            get() = "在线购买"
    },

    PAGE_DENTAL_CLINIC {
        override val title: String
            get() = "线下预约"
    };

    abstract val title: String
}
