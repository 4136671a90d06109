package com.norvidor.libraryrtc;

public final class R {
    private R() {}

    public static final class anim {
        public static final int anim_float_window_enter = 2130771980;
        public static final int anim_float_window_exit = 2130771981;

        private anim() {}
    }

    public static final class drawable {
        public static final int bg_waiting = 2131230978;
        public static final int ic_list_close = 2131232224;
        public static final int ic_list_open = 2131232225;
        public static final int ic_look_med = 2131232226;
        public static final int ic_shrink = 2131232265;
        public static final int ic_waiting = 2131232301;
        public static final int rtc_shape_corner_orange_r15 = 2131232882;
        public static final int rtc_shape_gradient_white_small = 2131232883;
        public static final int rtc_shape_oval_white = 2131232884;
        public static final int selector_hang_up = 2131232914;
        public static final int shape_round_corner_white = 2131232981;

        private drawable() {}
    }

    public static final class id {
        public static final int btn_hang_up = 2131296635;
        public static final int btn_shrink = 2131296701;
        public static final int cl_float_order = 2131296877;
        public static final int cl_float_order_list = 2131296878;
        public static final int cl_root = 2131296889;
        public static final int cl_title = 2131296890;
        public static final int dialog_root = 2131297041;
        public static final int g_hang_up = 2131297291;
        public static final int g_waiting = 2131297300;
        public static final int iv_icon = 2131297816;
        public static final int iv_list_switch = 2131297844;
        public static final int iv_waiting = 2131297998;
        public static final int recyclerView = 2131299123;
        public static final int remote_view_sopho = 2131299151;
        public static final int selfie_view_sopho = 2131299400;
        public static final int tv_buy = 2131300003;
        public static final int tv_dept = 2131300073;
        public static final int tv_duration = 2131300099;
        public static final int tv_hang_up = 2131300152;
        public static final int tv_med_list_count = 2131300261;
        public static final int tv_med_list_title = 2131300262;
        public static final int tv_name = 2131300310;
        public static final int tv_num = 2131300333;
        public static final int tv_status = 2131300458;
        public static final int tv_title = 2131300487;
        public static final int view_line = 2131300758;

        private id() {}
    }

    public static final class layout {
        public static final int activity_waiting = 2131493184;
        public static final int dialog_yibao_base = 2131493379;
        public static final int item_order_rx = 2131493588;
        public static final int popup_med_list = 2131493882;
        public static final int view_video_container = 2131493964;

        private layout() {}
    }

    public static final class string {
        public static final int app_name = 2131886142;
        public static final int title_activity_waiting = 2131887233;

        private string() {}
    }

    public static final class style {
        public static final int AppTheme_NoActionBar = 2131951638;
        public static final int FloatWindowAnimation = 2131951916;

        private style() {}
    }
}
