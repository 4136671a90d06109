package com.norvidor.base_ui;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int keyboard_exit = 2130772011;
        public static final int keyboard_show = 2130772012;
        public static final int push_bottom_in = 2130772050;
        public static final int push_bottom_out = 2130772051;
        public static final int scale_in = 2130772052;
        public static final int scale_in_center = 2130772053;
        public static final int scale_out = 2130772054;
        public static final int scale_out_center = 2130772055;
        public static final int scale_y_top_in = 2130772056;
        public static final int scale_y_top_out = 2130772057;
        public static final int slide_in_from_right_shake = 2130772058;
        public static final int slide_in_left = 2130772059;
        public static final int slide_in_left_shorttime = 2130772060;
        public static final int slide_in_right = 2130772061;
        public static final int slide_in_right_shorttime = 2130772062;
        public static final int slide_in_top = 2130772063;
        public static final int slide_out_bottom = 2130772064;
        public static final int slide_out_left = 2130772065;
        public static final int slide_out_left_shorttime = 2130772066;
        public static final int slide_out_right = 2130772067;
        public static final int slide_out_right_shorttime = 2130772068;
        public static final int slide_out_top = 2130772069;
        public static final int tip = 2130772070;
        public static final int window_enter_animation = 2130772075;

        private anim() {
        }
    }

    public static final class attr {
        public static final int add_src = 2130968618;
        public static final int add_text_color = 2130968619;
        public static final int align = 2130968624;
        public static final int arrowGreenUp = 2130968639;
        public static final int arrowRedUp = 2130968641;
        public static final int aspect = 2130968643;
        public static final int auto_change_month_row = 2130968655;
        public static final int barColor = 2130968706;
        public static final int bar_back_src = 2130968708;
        public static final int bar_length = 2130968709;
        public static final int bar_orientation_horizontal = 2130968710;
        public static final int bar_pointer_halo_radius = 2130968711;
        public static final int bar_pointer_radius = 2130968712;
        public static final int bar_right_menu = 2130968713;
        public static final int bar_right_text = 2130968714;
        public static final int bar_right_text_color = 2130968715;
        public static final int bar_thickness = 2130968716;
        public static final int bar_title = 2130968717;
        public static final int bar_title_color = 2130968718;
        public static final int base_plane_color = 2130968722;
        public static final int bg_color = 2130968735;
        public static final int bgcolor = 2130968736;
        public static final int blockSize = 2130968738;
        public static final int border_color = 2130968742;
        public static final int border_width = 2130968743;
        public static final int btnNormal = 2130968763;
        public static final int btnTouched = 2130968764;
        public static final int bubbleColor = 2130968765;
        public static final int cil_delete = 2130968842;
        public static final int cil_delete_size = 2130968843;
        public static final int cil_first_pic = 2130968844;
        public static final int cil_first_title = 2130968845;
        public static final int cil_hide_second = 2130968846;
        public static final int cil_image_height = 2130968847;
        public static final int cil_image_width = 2130968848;
        public static final int cil_sample_text = 2130968849;
        public static final int cil_second_pic = 2130968850;
        public static final int cil_second_title = 2130968851;
        public static final int cil_tips = 2130968852;
        public static final int cil_title = 2130968853;
        public static final int circleBorderColor = 2130968854;
        public static final int circleBorderWidth = 2130968855;
        public static final int circleGreen = 2130968856;
        public static final int circleNormal = 2130968857;
        public static final int circleRed = 2130968859;
        public static final int clvBoxAngleBorderWidth = 2130968884;
        public static final int clvBoxAngleColor = 2130968885;
        public static final int clvBoxAngleLength = 2130968886;
        public static final int clvBoxBorderColor = 2130968887;
        public static final int clvBoxBorderWidth = 2130968888;
        public static final int clvCameraLens = 2130968889;
        public static final int clvCameraLensGravity = 2130968890;
        public static final int clvCameraLensHeight = 2130968891;
        public static final int clvCameraLensHeightWeight = 2130968892;
        public static final int clvCameraLensShape = 2130968893;
        public static final int clvCameraLensSizeRatio = 2130968894;
        public static final int clvCameraLensTopMargin = 2130968895;
        public static final int clvCameraLensWidth = 2130968896;
        public static final int clvCameraLensWidthWeight = 2130968897;
        public static final int clvMaskColor = 2130968898;
        public static final int clvShowBoxAngle = 2130968899;
        public static final int clvText = 2130968900;
        public static final int clvTextColor = 2130968901;
        public static final int clvTextLeftMargin = 2130968902;
        public static final int clvTextLocation = 2130968903;
        public static final int clvTextMathParent = 2130968904;
        public static final int clvTextRightMargin = 2130968905;
        public static final int clvTextSize = 2130968906;
        public static final int clvTextVerticalMargin = 2130968907;
        public static final int color_center_halo_radius = 2130968980;
        public static final int color_center_radius = 2130968981;
        public static final int color_pointer_halo_radius = 2130968982;
        public static final int color_pointer_radius = 2130968983;
        public static final int color_wheel_radius = 2130968984;
        public static final int color_wheel_thickness = 2130968985;
        public static final int coloredRatingBarStyle = 2130968986;
        public static final int coloredRatingBarStyleIndicator = 2130968987;
        public static final int coloredRatingBarStyleSmall = 2130968988;
        public static final int coloredRatingBarStyleSmallIndicator = 2130968989;
        public static final int cs_color = 2130969038;
        public static final int cs_icon = 2130969039;
        public static final int cur_value = 2130969040;
        public static final int default_avatar_bg = 2130969071;
        public static final int default_text_color = 2130969073;
        public static final int default_view = 2130969074;
        public static final int drawableBottomHeight = 2130969097;
        public static final int drawableBottomWidth = 2130969098;
        public static final int drawableLeftHeight = 2130969101;
        public static final int drawableLeftWidth = 2130969102;
        public static final int drawableRightHeight = 2130969104;
        public static final int drawableRightWidth = 2130969105;
        public static final int drawableSrc = 2130969107;
        public static final int drawableTopHeight = 2130969112;
        public static final int drawableTopWidth = 2130969113;
        public static final int duration = 2130969119;
        public static final int empty_src = 2130969130;
        public static final int empty_text = 2130969131;
        public static final int empty_text_color = 2130969132;
        public static final int empty_text_margin_top = 2130969133;
        public static final int empty_text_size = 2130969134;
        public static final int end_color = 2130969144;
        public static final int front_color = 2130969248;
        public static final int grid_line_color = 2130969255;
        public static final int grid_line_size = 2130969256;
        public static final int idl_del_size = 2130969378;
        public static final int idl_del_src = 2130969379;
        public static final int idl_image_height = 2130969380;
        public static final int idl_image_src = 2130969381;
        public static final int idl_image_width = 2130969382;
        public static final int il_custom_icon = 2130969385;
        public static final int il_editable = 2130969386;
        public static final int il_last = 2130969387;
        public static final int il_required = 2130969388;
        public static final int il_tips = 2130969389;
        public static final int il_title = 2130969390;
        public static final int il_value = 2130969391;
        public static final int indicator = 2130969401;
        public static final int interval = 2130969418;
        public static final int kv_title = 2130969458;
        public static final int kv_value = 2130969459;
        public static final int left_cover = 2130969542;
        public static final int line = 2130969547;
        public static final int linecolor = 2130969551;
        public static final int max_fail_count = 2130969653;
        public static final int max_value = 2130969656;
        public static final int ml_border_color = 2130969676;
        public static final int ml_border_width = 2130969677;
        public static final int ml_press_alpha = 2130969678;
        public static final int ml_press_color = 2130969679;
        public static final int ml_radius = 2130969680;
        public static final int ml_shape_type = 2130969681;
        public static final int mode = 2130969688;
        public static final int month_count = 2130969689;
        public static final int month_day_lunar_text_size = 2130969690;
        public static final int month_day_text_size = 2130969691;
        public static final int month_hint_circle_color = 2130969692;
        public static final int month_holiday_color = 2130969693;
        public static final int month_last_or_next_month_text_color = 2130969694;
        public static final int month_lunar_text_color = 2130969695;
        public static final int month_normal_text_color = 2130969696;
        public static final int month_selected_circle_color = 2130969697;
        public static final int month_selected_circle_today_color = 2130969698;
        public static final int month_selected_text_color = 2130969699;
        public static final int month_show_holiday_hint = 2130969700;
        public static final int month_show_lunar = 2130969701;
        public static final int month_show_task_hint = 2130969702;
        public static final int month_today_text_color = 2130969703;
        public static final int new_grid_line_color = 2130969770;
        public static final int new_grid_line_size = 2130969771;
        public static final int new_pwd_bg_color = 2130969772;
        public static final int new_pwd_board_color = 2130969773;
        public static final int new_pwd_board_corner_size = 2130969774;
        public static final int new_pwd_board_size = 2130969775;
        public static final int new_pwd_circle_color = 2130969776;
        public static final int new_pwd_circle_count = 2130969777;
        public static final int new_pwd_circle_radius = 2130969778;
        public static final int new_pwd_divider_color = 2130969779;
        public static final int new_pwd_divider_fill_color = 2130969780;
        public static final int new_pwd_divider_size = 2130969781;
        public static final int newwheelview_dividerColor = 2130969782;
        public static final int newwheelview_dividerWidth = 2130969783;
        public static final int newwheelview_gravity = 2130969784;
        public static final int newwheelview_lineSpacingMultiplier = 2130969785;
        public static final int newwheelview_textColorCenter = 2130969786;
        public static final int newwheelview_textColorOut = 2130969787;
        public static final int newwheelview_textSize = 2130969788;
        public static final int num_bg_color = 2130969792;
        public static final int num_cur_value = 2130969793;
        public static final int num_front_color = 2130969794;
        public static final int num_max_value = 2130969795;
        public static final int num_src = 2130969796;
        public static final int num_stroke_width = 2130969797;
        public static final int num_text_color = 2130969798;
        public static final int num_text_end = 2130969799;
        public static final int num_text_size = 2130969800;
        public static final int num_text_start = 2130969801;
        public static final int off_slot_color = 2130969805;
        public static final int open_slot_color = 2130969814;
        public static final int progressDrawable = 2130969873;
        public static final int pwd_bg_color = 2130969877;
        public static final int pwd_board_color = 2130969878;
        public static final int pwd_board_corner_size = 2130969879;
        public static final int pwd_board_size = 2130969880;
        public static final int pwd_circle_color = 2130969881;
        public static final int pwd_circle_count = 2130969882;
        public static final int pwd_circle_radius = 2130969883;
        public static final int pwd_divider_color = 2130969884;
        public static final int pwd_divider_size = 2130969885;
        public static final int rating = 2130969895;
        public static final int rcb_backgroundColor = 2130969899;
        public static final int rcb_backgroundColorDisabled = 2130969900;
        public static final int rcb_cornerRadius = 2130969901;
        public static final int right_cover = 2130969916;
        public static final int ripper_height = 2130969917;
        public static final int ripper_width = 2130969918;
        public static final int selected_avatar_bg = 2130969950;
        public static final int selected_text_color = 2130969953;
        public static final int src = 2130970017;
        public static final int stageCount = 2130970088;
        public static final int start_color = 2130970098;
        public static final int stroke_width = 2130970114;
        public static final int tag_color = 2130970163;
        public static final int tag_padding_h = 2130970164;
        public static final int tag_padding_v = 2130970165;
        public static final int tag_radius = 2130970166;
        public static final int tag_stroke_color = 2130970167;
        public static final int tag_stroke_width = 2130970168;
        public static final int tag_text = 2130970169;
        public static final int tag_text_color = 2130970170;
        public static final int tag_text_size = 2130970171;
        public static final int text = 2130970177;
        public static final int textColor = 2130970221;
        public static final int text_size = 2130970240;
        public static final int thumbDrawable = 2130970249;
        public static final int type = 2130970364;
        public static final int week_count = 2130970415;
        public static final int week_day_lunar_text_size = 2130970416;
        public static final int week_day_text_size = 2130970417;
        public static final int week_hint_circle_color = 2130970418;
        public static final int week_holiday_color = 2130970419;
        public static final int week_lunar_text_color = 2130970422;
        public static final int week_normal_text_color = 2130970423;
        public static final int week_selected_circle_color = 2130970424;
        public static final int week_selected_circle_today_color = 2130970425;
        public static final int week_selected_text_color = 2130970426;
        public static final int week_show_holiday_hint = 2130970427;
        public static final int week_show_lunar = 2130970428;
        public static final int week_show_task_hint = 2130970429;
        public static final int week_today_text_color = 2130970433;
        public static final int weekbar_text_color = 2130970436;
        public static final int weekbar_text_size = 2130970437;
        public static final int xylinecolor = 2130970465;
        public static final int xylinewidth = 2130970466;
        public static final int xytextcolor = 2130970467;
        public static final int xytextsize = 2130970468;

        private attr() {
        }
    }

    public static final class color {
        public static final int WHITE_F2F2F2 = 2131099648;
        public static final int all_bgcolor = 2131099676;
        public static final int backcolor_blue = 2131099679;
        public static final int backcolor_gray = 2131099680;
        public static final int backcolor_trans_gray = 2131099681;
        public static final int backcolor_white = 2131099682;
        public static final int background_line_gray = 2131099685;
        public static final int background_new_gray = 2131099688;
        public static final int background_texthit_gray = 2131099689;
        public static final int background_uric_green = 2131099690;
        public static final int background_weight_gray = 2131099691;
        public static final int bg_light = 2131099692;
        public static final int biometricprompt_color_333333 = 2131099693;
        public static final int biometricprompt_color_82C785 = 2131099694;
        public static final int biometricprompt_color_FF5555 = 2131099695;
        public static final int blue_purple = 2131099697;
        public static final int clr_black = 2131099712;
        public static final int clr_membership_diamond = 2131099713;
        public static final int clr_membership_gold = 2131099714;
        public static final int clr_membership_normal = 2131099715;
        public static final int clr_membership_platinum = 2131099716;
        public static final int clr_membership_senior = 2131099717;
        public static final int clr_orange = 2131099718;
        public static final int clr_prizes = 2131099719;
        public static final int clr_vip_purple = 2131099720;
        public static final int clr_white = 2131099721;
        public static final int color_deep_blue_sportrecord = 2131099725;
        public static final int color_white_trans50 = 2131099728;
        public static final int common_background = 2131099729;
        public static final int dark_blue = 2131099730;
        public static final int ecard_blue = 2131099777;
        public static final int exe_cal_white = 2131099783;
        public static final int gray_797878 = 2131099802;
        public static final int gray_989898 = 2131099803;
        public static final int gray_F0F0F0 = 2131099804;
        public static final int gray_bbbbbb = 2131099805;
        public static final int gray_dddddd = 2131099806;
        public static final int gray_progress_photo_claim = 2131099807;
        public static final int healthbean_title_bar = 2131099808;
        public static final int integral_text_yellow = 2131099913;
        public static final int internet_hospital_main_color = 2131099914;
        public static final int light_blue = 2131099937;
        public static final int listview_highlight = 2131099939;
        public static final int listview_normal = 2131099940;
        public static final int main_tab_text_normal = 2131100353;
        public static final int main_tab_text_select = 2131100354;
        public static final int monition_blue = 2131100511;
        public static final int monition_brown = 2131100512;
        public static final int monition_gray = 2131100513;
        public static final int monition_green = 2131100514;
        public static final int monition_yellow = 2131100515;
        public static final int new_all_line = 2131100571;
        public static final int new_bg_shallow_gray = 2131100572;
        public static final int new_bg_shallow_white = 2131100573;
        public static final int new_blue = 2131100574;
        public static final int new_button_red = 2131100575;
        public static final int new_cambridge_blue = 2131100576;
        public static final int new_main_blue = 2131100577;
        public static final int new_main_blue_pressed = 2131100578;
        public static final int new_main_bluetwo = 2131100579;
        public static final int new_text_black = 2131100580;
        public static final int new_text_darkgray = 2131100581;
        public static final int new_text_gray = 2131100582;
        public static final int new_text_jet_black = 2131100583;
        public static final int old_map_bgcolor = 2131100587;
        public static final int orange_f8a000 = 2131100588;
        public static final int orange_progress_photo_claim = 2131100589;
        public static final int oximeter_tip_blue = 2131100590;
        public static final int oximeter_value_blue = 2131100591;
        public static final int person_bg_gray = 2131100592;
        public static final int person_text_black = 2131100593;
        public static final int person_text_blue = 2131100594;
        public static final int person_text_hintgray = 2131100595;
        public static final int person_textgray = 2131100596;
        public static final int personal_sign_in = 2131100597;
        public static final int province_line_border = 2131100616;
        public static final int red = 2131100660;
        public static final int retail_gray = 2131100661;
        public static final int seperator_bg = 2131100669;
        public static final int sleeplight_bg_deep_blue = 2131100671;
        public static final int sleeplight_bg_dialog = 2131100672;
        public static final int sleeplight_bg_fff1cf = 2131100673;
        public static final int sleeplight_bg_light_blue = 2131100674;
        public static final int sleeplight_bg_trans_mask = 2131100675;
        public static final int sleeplight_btn_purple = 2131100676;
        public static final int sleeplight_btn_purpose_trans = 2131100677;
        public static final int sleeplight_btn_yellow = 2131100678;
        public static final int splite_line = 2131100679;
        public static final int tab_text_blue_black = 2131100686;
        public static final int tab_text_color = 2131100687;
        public static final int text_bgzixuncolor = 2131100688;
        public static final int text_black = 2131100689;
        public static final int text_black_1 = 2131100690;
        public static final int text_black_dark = 2131100691;
        public static final int text_blue = 2131100692;
        public static final int text_blue_lightblue_selector = 2131100693;
        public static final int text_calendar_complete_selector = 2131100694;
        public static final int text_gray = 2131100695;
        public static final int text_gray_6 = 2131100696;
        public static final int text_gray_selector = 2131100697;
        public static final int text_green_selector = 2131100698;
        public static final int text_hintcolor = 2131100699;
        public static final int text_huise = 2131100700;
        public static final int text_light_blue = 2131100701;
        public static final int text_light_blue_selector = 2131100702;
        public static final int text_light_blue_white_selector = 2131100703;
        public static final int text_light_red_selector = 2131100704;
        public static final int text_orange_selector = 2131100705;
        public static final int text_purple_lightpurple_selector = 2131100706;
        public static final int text_purple_selector = 2131100707;
        public static final int text_qianbulue = 2131100708;
        public static final int text_qiqnhuise = 2131100709;
        public static final int text_sign_color = 2131100710;
        public static final int text_sign_date_color = 2131100711;
        public static final int text_task_color = 2131100712;
        public static final int text_title_progress_photo_claim = 2131100713;
        public static final int text_white = 2131100714;
        public static final int text_white_darkblue_selector = 2131100715;
        public static final int text_white_gray_selector = 2131100716;
        public static final int text_white_lightblue_enable_selector = 2131100717;
        public static final int text_white_lightblue_selector = 2131100718;
        public static final int text_yellow = 2131100719;
        public static final int text_yellow_selector = 2131100720;
        public static final int text_yellowa = 2131100721;
        public static final int textcolor_black = 2131100722;
        public static final int textcolor_blue = 2131100723;
        public static final int textcolor_gray = 2131100724;
        public static final int textcolor_green = 2131100725;
        public static final int textcolor_hint = 2131100726;
        public static final int textcolor_red = 2131100727;
        public static final int textcolor_white = 2131100728;
        public static final int textcolor_white_trans = 2131100729;
        public static final int textcolor_white_trans80 = 2131100730;
        public static final int textcolor_yellow = 2131100731;
        public static final int title_bar = 2131100732;
        public static final int trans = 2131100735;
        public static final int transparent = 2131100736;
        public static final int white_FCFCFC = 2131100786;

        private color() {
        }
    }

    public static final class dimen {
        public static final int bar_length = 2131165266;
        public static final int bar_pointer_halo_radius = 2131165267;
        public static final int bar_pointer_radius = 2131165268;
        public static final int bar_thickness = 2131165269;
        public static final int color_center_halo_radius = 2131165274;
        public static final int color_center_radius = 2131165275;
        public static final int color_pointer_halo_radius = 2131165276;
        public static final int color_pointer_radius = 2131165277;
        public static final int color_wheel_radius = 2131165278;
        public static final int color_wheel_thickness = 2131165279;
        public static final int common_split_height = 2131165280;
        public static final int common_split_width = 2131165281;
        public static final int context_height_15 = 2131165289;
        public static final int item_common_height = 2131165427;
        public static final int key_height = 2131165431;
        public static final int key_height_land = 2131165432;
        public static final int text_size_18 = 2131166109;
        public static final int text_size_18sp = 2131166110;
        public static final int text_size_20 = 2131166111;
        public static final int text_size_20sp = 2131166112;
        public static final int text_size_22 = 2131166113;
        public static final int text_size_22sp = 2131166114;
        public static final int text_size_24 = 2131166115;
        public static final int text_size_24sp = 2131166116;
        public static final int text_size_26 = 2131166117;
        public static final int text_size_26sp = 2131166118;
        public static final int text_size_28 = 2131166119;
        public static final int text_size_28sp = 2131166120;
        public static final int text_size_30 = 2131166121;
        public static final int text_size_30sp = 2131166122;
        public static final int text_size_31sp = 2131166123;
        public static final int text_size_32 = 2131166124;
        public static final int text_size_32sp = 2131166125;
        public static final int text_size_34 = 2131166126;
        public static final int text_size_34sp = 2131166127;
        public static final int text_size_36 = 2131166128;
        public static final int text_size_36sp = 2131166129;
        public static final int text_size_38 = 2131166130;
        public static final int text_size_38sp = 2131166131;
        public static final int text_size_40 = 2131166132;
        public static final int text_size_40sp = 2131166133;
        public static final int text_size_42 = 2131166134;
        public static final int text_size_44 = 2131166135;
        public static final int text_size_46 = 2131166136;
        public static final int text_size_48 = 2131166137;
        public static final int text_size_60 = 2131166138;
        public static final int text_size_86 = 2131166139;
        public static final int titlebar_height = 2131166140;
        public static final int titlebar_main_text_36 = 2131166141;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int bg_corner_gray_stroke = 2131230922;
        public static final int bg_default = 2131230927;
        public static final int bg_gray = 2131230931;
        public static final int bg_light_gray = 2131230941;
        public static final int bg_stroke_blue_white_corner = 2131230969;
        public static final int bg_stroke_dash_yellow = 2131230970;
        public static final int bg_transparent = 2131230973;
        public static final int bg_white = 2131230981;
        public static final int bg_white_corner = 2131230986;
        public static final int bottom_navigation4 = 2131231125;
        public static final int bottom_navigation4_3 = 2131231126;
        public static final int btn_leftbottomcorner_whitegray_selector = 2131231158;
        public static final int btn_rightbottomcorner_whitegray_selector = 2131231171;
        public static final int btn_white_dark_gray_corner_selector = 2131231183;
        public static final int cb_family_open_off = 2131231254;
        public static final int cb_green_selector = 2131231255;
        public static final int cloud_icon_one = 2131231277;
        public static final int cloud_icon_two = 2131231278;
        public static final int comment_currentstar = 2131231288;
        public static final int comment_goodstar = 2131231289;
        public static final int comment_ratingbar_detail_drawable = 2131231290;
        public static final int comment_ratingbar_drawable = 2131231291;
        public static final int common_back = 2131231311;
        public static final int common_grey = 2131231321;
        public static final int common_top_titlebar = 2131231335;
        public static final int data_checkbox_drawable = 2131231352;
        public static final int dose_default = 2131231407;
        public static final int family_doctor_blue_button = 2131231433;
        public static final int family_doctor_grey_button = 2131231434;
        public static final int family_doctor_pop_up_box = 2131231435;
        public static final int health_information_right = 2131231786;
        public static final int home_bottom_center = 2131231983;
        public static final int home_bottom_four = 2131231984;
        public static final int home_bottom_four_selected = 2131231985;
        public static final int home_bottom_one = 2131231986;
        public static final int home_bottom_one_selected = 2131231987;
        public static final int home_bottom_three = 2131231988;
        public static final int home_bottom_three_selected = 2131231989;
        public static final int home_bottom_two = 2131231990;
        public static final int home_bottom_two_selected = 2131231991;
        public static final int ic_keyboard_delete = 2131232219;
        public static final int ic_launcher = 2131232221;
        public static final int icon_app = 2131232305;
        public static final int icon_loading = 2131232328;
        public static final int keyboard_delete = 2131232469;
        public static final int keyboard_delete_normal = 2131232470;
        public static final int keyboard_delete_pressed = 2131232471;
        public static final int keyboard_delete_selector = 2131232472;
        public static final int keyboard_divider_line = 2131232473;
        public static final int keyboard_grid_item_bg = 2131232474;
        public static final int keyboard_icon_close = 2131232475;
        public static final int keyboard_icon_delete = 2131232476;
        public static final int keyboard_key = 2131232477;
        public static final int keyboard_key_bg = 2131232478;
        public static final int keyboard_key_bg_c = 2131232479;
        public static final int keyboard_shift = 2131232480;
        public static final int keyboard_shift_c = 2131232481;
        public static final int logo_mini_renbao = 2131232533;
        public static final int logo_mini_xinchen = 2131232534;
        public static final int map_stars_blue = 2131232582;
        public static final int map_stars_grey = 2131232583;
        public static final int medical_default = 2131232624;
        public static final int medical_default_big = 2131232625;
        public static final int medical_null_default = 2131232626;
        public static final int myfamily_off = 2131232682;
        public static final int myfamily_on = 2131232683;
        public static final int new_keyboard_delete_selector = 2131232701;
        public static final int new_keyboard_grid_item_bg = 2131232702;
        public static final int progress_drawable = 2131232783;
        public static final int regular_service_more = 2131232866;
        public static final int report_default_big = 2131232874;
        public static final int selector_corner_blue = 2131232907;
        public static final int selector_corner_blue_stroke = 2131232908;
        public static final int selector_corner_blue_stroke_small = 2131232909;
        public static final int selector_corner_white = 2131232913;
        public static final int shape_divider_white_5dp = 2131232965;
        public static final int shape_oval_white = 2131232977;
        public static final int shape_progressbar_mini = 2131232978;
        public static final int splash_photo = 2131233046;
        public static final int tab_icon_qiyewangyao = 2131233142;
        public static final int tab_sysm = 2131233143;
        public static final int tab_wsyf = 2131233144;

        private drawable() {
        }
    }

    public static final class id {
        public static final int activity_container = 2131296372;
        public static final int activity_loading = 2131296373;
        public static final int activity_root = 2131296374;
        public static final int activity_titlebar = 2131296375;
        public static final int aboveCameraLens = 2131296291;
        public static final int belowCameraLens = 2131296491;
        public static final int bottom = 2131296552;
        public static final int btn_cancel = 2131296597;
        public static final int btn_submit = 2131296708;
        public static final int cacheBitmapDirtyKey = 2131296732;
        public static final int cacheBitmapKey = 2131296733;
        public static final int capture_decode = 2131296753;
        public static final int capture_decode_failed = 2131296754;
        public static final int capture_decode_succeeded = 2131296755;
        public static final int capture_quit = 2131296760;
        public static final int capture_restart_preview = 2131296761;
        public static final int capture_return_scan_result = 2131296762;
        public static final int cil_bg_image = 2131296851;
        public static final int cil_first_bg_status = 2131296852;
        public static final int cil_first_photo_status = 2131296853;
        public static final int cil_id_back = 2131296855;
        public static final int cil_id_front = 2131296856;
        public static final int cil_id_intro = 2131296857;
        public static final int cil_id_sample = 2131296858;
        public static final int cil_id_title = 2131296859;
        public static final int cil_line = 2131296860;
        public static final int cil_second_bg_status = 2131296861;
        public static final int cil_second_photo_status = 2131296862;
        public static final int cil_title_one = 2131296863;
        public static final int cil_title_two = 2131296864;
        public static final int center = 2131296796;
        public static final int centerCameraLens = 2131296797;
        public static final int circular = 2131296866;
        public static final int dialog_root = 2131297041;
        public static final int edt_input = 2131297139;
        public static final int idl_pic = 2131297547;
        public static final int il_arrow = 2131297551;
        public static final int il_custom_icon = 2131297552;
        public static final int il_gl_bottom = 2131297553;
        public static final int il_item_title = 2131297554;
        public static final int il_line = 2131297555;
        public static final int il_required = 2131297557;
        public static final int il_tv_tips = 2131297558;
        public static final int il_value = 2131297559;
        public static final int il_value_left_barrier = 2131297560;
        public static final int il_value_right_barrier = 2131297561;
        public static final int iv_back = 2131297725;
        public static final int keyboard_view = 2131298020;
        public static final int keyboard_view_ly = 2131298021;
        public static final int layout_view_last_seperator = 2131298395;
        public static final int left = 2131298408;
        public static final int loading_text = 2131298494;
        public static final int lockHeight = 2131298497;
        public static final int lockWidth = 2131298498;
        public static final int mode_bar = 2131298725;
        public static final int mode_nonbar = 2131298727;
        public static final int month = 2131298731;
        public static final int none = 2131298848;
        public static final int normal = 2131298849;
        public static final int pb_loading = 2131298957;
        public static final int pb_photo = 2131298958;
        public static final int progress = 2131299036;
        public static final int rectangle = 2131299117;
        public static final int right = 2131299203;
        public static final int round = 2131299250;
        public static final int small = 2131299455;
        public static final int square = 2131299485;
        public static final int statusbar_view = 2131299528;
        public static final int titlebar_area = 2131299887;
        public static final int titlebar_back_area = 2131299888;
        public static final int titlebar_image_menu_1 = 2131299889;
        public static final int titlebar_image_menu_2 = 2131299890;
        public static final int titlebar_menu_area = 2131299891;
        public static final int titlebar_text_menu_1 = 2131299892;
        public static final int titlebar_text_menu_2 = 2131299893;
        public static final int titlebar_title = 2131299894;
        public static final int top = 2131299915;
        public static final int translucent_view = 2131299932;
        public static final int tv_letter = 2131300220;
        public static final int tv_number = 2131300334;
        public static final int tv_symbol = 2131300469;
        public static final int tv_title = 2131300487;
        public static final int v_bg = 2131300614;
        public static final int v_line = 2131300631;
        public static final int week = 2131300888;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_autosize_base = 2131492911;
        public static final int activity_base = 2131492917;
        public static final int common_splitline_horizontal = 2131493222;
        public static final int dialog_input = 2131493303;
        public static final int dialog_yibao_base = 2131493379;
        public static final int gs_keyboard = 2131493423;
        public static final int titlebar_autosize_normal = 2131493944;
        public static final int titlebar_normal = 2131493945;
        public static final int view_loading = 2131493963;
        public static final int window_yibao_base = 2131493969;

        private layout() {
        }
    }


    public static final class string {
        public static final int ssdk_oks_confirm = 2131887099;

        private string() {
        }
    }

    public static final class style {
        public static final int App_ToolbarStyle_BLACK = 2131951631;
        public static final int App_ToolbarStyle_WHITE = 2131951632;
        public static final int AppCompat_NoTitleTranslucentTheme = 2131951633;
        public static final int AppCompat_Translucent_FullScreen = 2131951634;
        public static final int AppSplash = 2131951635;
        public static final int AppTheme = 2131951636;
        public static final int AppTheme_FullScreen = 2131951637;
        public static final int FullBleedTheme = 2131951917;
        public static final int KeyboardDialog = 2131951929;
        public static final int KeyboardDialogAnim = 2131951930;
        public static final int Loading = 2131951931;
        public static final int PopupKeybroad = 2131951976;
        public static final int SplashTheme = 2131952053;
        public static final int StyleProgressBarMini = 2131952054;
        public static final int TabLayoutTextStyle = 2131952055;
        public static final int Theme_AppCompat_Light_NoActionBar_FullScreen = 2131952202;
        public static final int Toolbar_TitleText_BLACK = 2131952397;
        public static final int Toolbar_TitleText_WHITE = 2131952398;
        public static final int XSpinnerStyle = 2131952776;
        public static final int anim_dialog_scale_from_top = 2131952782;
        public static final int btn_borderless = 2131952783;
        public static final int cb_right_open_off = 2131952784;
        public static final int coloredRatingBarStyleSmallIndicator = 2131952785;
        public static final int common_dialog_content = 2131952786;
        public static final int custom_bottom_dialog = 2131952787;
        public static final int custom_payment_choose_card_dialog = 2131952789;
        public static final int data_pic_style = 2131952790;
        public static final int dialog = 2131952791;
        public static final int dialog_animation = 2131952792;
        public static final int dialog_family_circle_tips = 2131952793;
        public static final int dialog_horizontal_animation = 2131952794;
        public static final int dialog_scale = 2131952795;
        public static final int dialog_scale_from_top = 2131952796;
        public static final int dialog_vertical_animation = 2131952797;
        public static final int empty_autosize_default = 2131952798;
        public static final int empty_default = 2131952799;
        public static final int hkwbasedialog = 2131952832;
        public static final int hkwbasedialog_full = 2131952833;
        public static final int hkwbasedialog_transparent = 2131952834;
        public static final int insurepage_tab_title_right = 2131952846;
        public static final int popwin_anim_style = 2131952851;
        public static final int rb_basic_info = 2131952852;
        public static final int rb_basic_info_autosize = 2131952853;
        public static final int roomRatingBardetail = 2131952854;
        public static final int roomRatingBarmine = 2131952855;
        public static final int style_faimly_cirlce_tv = 2131952856;
        public static final int style_family_circle_img = 2131952857;
        public static final int style_family_circle_op = 2131952858;
        public static final int style_insurepage_bottom_title = 2131952859;
        public static final int style_insurepage_money = 2131952860;
        public static final int style_insurepage_vertical_sep = 2131952861;
        public static final int style_marquee_text = 2131952862;
        public static final int style_measure_video_dialog = 2131952863;

        private style() {
        }
    }


    public static final class styleable {
        public static final int AlignTextView_align = 0;
        public static final int[] AlignTextView = {2130968624};
        public static final int CameraLensView_clvBoxAngleBorderWidth = 0;
        public static final int CameraLensView_clvBoxAngleColor = 1;
        public static final int CameraLensView_clvBoxAngleLength = 2;
        public static final int CameraLensView_clvBoxBorderColor = 3;
        public static final int CameraLensView_clvBoxBorderWidth = 4;
        public static final int CameraLensView_clvCameraLens = 5;
        public static final int CameraLensView_clvCameraLensGravity = 6;
        public static final int CameraLensView_clvCameraLensHeight = 7;
        public static final int CameraLensView_clvCameraLensHeightWeight = 8;
        public static final int CameraLensView_clvCameraLensShape = 9;
        public static final int CameraLensView_clvCameraLensSizeRatio = 10;
        public static final int CameraLensView_clvCameraLensTopMargin = 11;
        public static final int CameraLensView_clvCameraLensWidth = 12;
        public static final int CameraLensView_clvCameraLensWidthWeight = 13;
        public static final int CameraLensView_clvMaskColor = 14;
        public static final int CameraLensView_clvShowBoxAngle = 15;
        public static final int CameraLensView_clvText = 16;
        public static final int CameraLensView_clvTextColor = 17;
        public static final int CameraLensView_clvTextLeftMargin = 18;
        public static final int CameraLensView_clvTextLocation = 19;
        public static final int CameraLensView_clvTextMathParent = 20;
        public static final int CameraLensView_clvTextRightMargin = 21;
        public static final int CameraLensView_clvTextSize = 22;
        public static final int CameraLensView_clvTextVerticalMargin = 23;
        public static final int[] CameraLensView = new int[]{
                R.attr.clvBoxAngleBorderWidth,
                R.attr.clvBoxAngleColor,
                R.attr.clvBoxAngleLength,
                R.attr.clvBoxBorderColor,
                R.attr.clvBoxBorderWidth,
                R.attr.clvCameraLens,
                R.attr.clvCameraLensGravity,
                R.attr.clvCameraLensHeight,
                R.attr.clvCameraLensHeightWeight,
                R.attr.clvCameraLensShape,
                R.attr.clvCameraLensSizeRatio,
                R.attr.clvCameraLensTopMargin,
                R.attr.clvCameraLensWidth,
                R.attr.clvCameraLensWidthWeight,
                R.attr.clvMaskColor,
                R.attr.clvShowBoxAngle,
                R.attr.clvText,
                R.attr.clvTextColor,
                R.attr.clvTextLeftMargin,
                R.attr.clvTextLocation,
                R.attr.clvTextMathParent,
                R.attr.clvTextRightMargin,
                R.attr.clvTextSize,
                R.attr.clvTextVerticalMargin};
        public static final int Captcha_blockSize = 0;
        public static final int Captcha_drawableSrc = 1;
        public static final int Captcha_max_fail_count = 2;
        public static final int Captcha_mode = 3;
        public static final int Captcha_progressDrawable = 4;
        public static final int Captcha_thumbDrawable = 5;
        public static final int[] Captcha = new int[]{
                R.attr.blockSize,
                R.attr.drawableSrc,
                R.attr.max_fail_count,
                R.attr.mode,
                R.attr.progressDrawable,
                R.attr.thumbDrawable};
        public static final int CenterTitleBar_bar_back_src = 0;
        public static final int CenterTitleBar_bar_right_menu = 1;
        public static final int CenterTitleBar_bar_right_text = 2;
        public static final int CenterTitleBar_bar_right_text_color = 3;
        public static final int CenterTitleBar_bar_title = 4;
        public static final int CenterTitleBar_bar_title_color = 5;
        public static final int[] CenterTitleBar = new int[]{
                R.attr.bar_back_src,
                R.attr.bar_right_menu,
                R.attr.bar_right_text,
                R.attr.bar_right_text_color,
                R.attr.bar_title,
                R.attr.bar_title_color};
        public static final int ChangeColorIconView_cs_color = 0;
        public static final int ChangeColorIconView_cs_icon = 1;
        public static final int ChangeColorIconView_text = 2;
        public static final int ChangeColorIconView_text_size = 3;
        public static final int[] ChangeColorIconView = new int[]{
                R.attr.cs_color,
                R.attr.cs_icon,
                R.attr.text,
                R.attr.text_size};
        public static final int CircleImageView_circleBorderColor = 0;
        public static final int CircleImageView_circleBorderWidth = 1;
        public static final int CircleImageView_civ_border_color = 2;
        public static final int CircleImageView_civ_border_overlay = 3;
        public static final int CircleImageView_civ_border_width = 4;
        public static final int CircleImageView_civ_circle_background_color = 5;
        public static final int[] CircleImageView = new int[]{
                R.attr.circleBorderColor,
                R.attr.circleBorderWidth,
                2130968866,
                2130968867,
                2130968868,
                2130968869};
        public static final int ClaimImageLayout_cil_delete = 0;
        public static final int ClaimImageLayout_cil_delete_size = 1;
        public static final int ClaimImageLayout_cil_first_pic = 2;
        public static final int ClaimImageLayout_cil_first_title = 3;
        public static final int ClaimImageLayout_cil_hide_second = 4;
        public static final int ClaimImageLayout_cil_image_height = 5;
        public static final int ClaimImageLayout_cil_image_width = 6;
        public static final int ClaimImageLayout_cil_sample_text = 7;
        public static final int ClaimImageLayout_cil_second_pic = 8;
        public static final int ClaimImageLayout_cil_second_title = 9;
        public static final int ClaimImageLayout_cil_tips = 10;
        public static final int ClaimImageLayout_cil_title = 11;
        public static final int[] ClaimImageLayout = new int[]{
                R.attr.cil_delete,
                R.attr.cil_delete_size,
                R.attr.cil_first_pic,
                R.attr.cil_first_title,
                R.attr.cil_hide_second,
                R.attr.cil_image_height,
                R.attr.cil_image_width,
                R.attr.cil_sample_text,
                R.attr.cil_second_pic,
                R.attr.cil_second_title,
                R.attr.cil_tips,
                R.attr.cil_title};
        public static final int ColorBars_bar_length = 0;
        public static final int ColorBars_bar_orientation_horizontal = 1;
        public static final int ColorBars_bar_pointer_halo_radius = 2;
        public static final int ColorBars_bar_pointer_radius = 3;
        public static final int ColorBars_bar_thickness = 4;
        public static final int[] ColorBars = new int[]{
                R.attr.bar_length,
                R.attr.bar_orientation_horizontal,
                R.attr.bar_pointer_halo_radius,
                R.attr.bar_pointer_radius,
                R.attr.bar_thickness};
        public static final int ColorPicker_color_center_halo_radius = 0;
        public static final int ColorPicker_color_center_radius = 1;
        public static final int ColorPicker_color_pointer_halo_radius = 2;
        public static final int ColorPicker_color_pointer_radius = 3;
        public static final int ColorPicker_color_wheel_radius = 4;
        public static final int ColorPicker_color_wheel_thickness = 5;
        public static final int[] ColorPicker = new int[]{
                R.attr.color_center_halo_radius,
                R.attr.color_center_radius,
                R.attr.color_pointer_halo_radius,
                R.attr.color_pointer_radius,
                R.attr.color_wheel_radius,
                R.attr.color_wheel_thickness};
        public static final int ColoredRatingBar_coloredRatingBarStyle = 0;
        public static final int ColoredRatingBar_coloredRatingBarStyleIndicator = 1;
        public static final int ColoredRatingBar_coloredRatingBarStyleSmall = 2;
        public static final int ColoredRatingBar_coloredRatingBarStyleSmallIndicator = 3;
        public static final int ColoredRatingBar_indicator = 4;
        public static final int ColoredRatingBar_rating = 5;
        public static final int ColoredRatingBar_type = 6;

        private styleable() {
        }

        public static final int[] ColoredRatingBar = new int[]{
                R.attr.coloredRatingBarStyle,
                R.attr.coloredRatingBarStyleIndicator,
                R.attr.coloredRatingBarStyleSmall,
                R.attr.coloredRatingBarStyleSmallIndicator,
                R.attr.indicator,
                R.attr.rating,
                R.attr.type};
        public static final int CustomLayout_android_height = 1;
        public static final int CustomLayout_android_id = 0;
        public static final int CustomLayout_android_width = 2;
        public static final int[] CustomLayout = new int[]{
                16842960,
                16843093,
                16843097};
        public static final int EmptyView_empty_src = 0;
        public static final int EmptyView_empty_text = 1;
        public static final int EmptyView_empty_text_color = 2;
        public static final int EmptyView_empty_text_margin_top = 3;
        public static final int EmptyView_empty_text_size = 4;
        public static final int[] EmptyView = new int[]{
                R.attr.empty_src,
                R.attr.empty_text,
                R.attr.empty_text_color,
                R.attr.empty_text_margin_top,
                R.attr.empty_text_size};
        public static final int ImageCircleView_border_color = 0;
        public static final int ImageCircleView_border_width = 1;
        public static final int[] ImageCircleView = new int[]{
                R.attr.border_color,
                R.attr.border_width};
        public static final int ImageViewWithDelLayout_idl_del_size = 0;
        public static final int ImageViewWithDelLayout_idl_del_src = 1;
        public static final int ImageViewWithDelLayout_idl_image_height = 2;
        public static final int ImageViewWithDelLayout_idl_image_src = 3;
        public static final int ImageViewWithDelLayout_idl_image_width = 4;
        public static final int[] ImageViewWithDelLayout = new int[]{
                R.attr.idl_del_size,
                R.attr.idl_del_src,
                R.attr.idl_image_height,
                R.attr.idl_image_src,
                R.attr.idl_image_width};
        public static final int InfoItemLayout_il_custom_icon = 0;
        public static final int InfoItemLayout_il_editable = 1;
        public static final int InfoItemLayout_il_last = 2;
        public static final int InfoItemLayout_il_required = 3;
        public static final int InfoItemLayout_il_tips = 4;
        public static final int InfoItemLayout_il_title = 5;
        public static final int InfoItemLayout_il_value = 6;
        public static final int[] InfoItemLayout = new int[]{
                R.attr.il_custom_icon,
                R.attr.il_editable,
                R.attr.il_last,
                R.attr.il_required,
                R.attr.il_tips,
                R.attr.il_title,
                R.attr.il_value};
        public static final int KeyValueItemLayout_kv_title = 0;
        public static final int KeyValueItemLayout_kv_value = 1;
        public static final int[] KeyValueItemLayout = new int[]{
                R.attr.kv_title,
                R.attr.kv_value};
        public static final int KeyboardGridView_grid_line_color = 0;
        public static final int KeyboardGridView_grid_line_size = 1;
        public static final int[] KeyboardGridView = new int[]{
                R.attr.grid_line_color,
                R.attr.grid_line_size};
        public static final int LineChar_bgcolor = 0;
        public static final int LineChar_interval = 1;
        public static final int LineChar_linecolor = 2;
        public static final int LineChar_xylinecolor = 3;
        public static final int LineChar_xylinewidth = 4;
        public static final int LineChar_xytextcolor = 5;
        public static final int LineChar_xytextsize = 6;
        public static final int[] LineChar = new int[]{
                R.attr.bgcolor,
                R.attr.interval,
                R.attr.linecolor,
                R.attr.xylinecolor,
                R.attr.xylinewidth,
                R.attr.xytextcolor,
                R.attr.xytextsize};
        public static final int LockPatternView_arrowGreenUp = 0;
        public static final int LockPatternView_arrowRedUp = 1;
        public static final int LockPatternView_aspect = 2;
        public static final int LockPatternView_btnNormal = 3;
        public static final int LockPatternView_btnTouched = 4;
        public static final int LockPatternView_circleGreen = 5;
        public static final int LockPatternView_circleNormal = 6;
        public static final int LockPatternView_circleRed = 7;
        public static final int LockPatternView_line = 8;
        public static final int[] LockPatternView = new int[]{
                R.attr.arrowGreenUp,
                R.attr.arrowRedUp,
                R.attr.aspect,
                R.attr.btnNormal,
                R.attr.btnTouched,
                R.attr.circleGreen,
                R.attr.circleNormal,
                R.attr.circleRed,
                R.attr.line};
        public static final int MeasureFamilyInfoLayout_add_src = 0;
        public static final int MeasureFamilyInfoLayout_add_text_color = 1;
        public static final int MeasureFamilyInfoLayout_default_avatar_bg = 2;
        public static final int MeasureFamilyInfoLayout_default_text_color = 3;
        public static final int MeasureFamilyInfoLayout_left_cover = 4;
        public static final int MeasureFamilyInfoLayout_right_cover = 5;
        public static final int MeasureFamilyInfoLayout_selected_avatar_bg = 6;
        public static final int MeasureFamilyInfoLayout_selected_text_color = 7;
        public static final int[] MeasureFamilyInfoLayout = new int[]{
                R.attr.add_src,
                R.attr.add_text_color,
                R.attr.default_avatar_bg,
                R.attr.default_text_color,
                R.attr.left_cover,
                R.attr.right_cover,
                R.attr.selected_avatar_bg,
                R.attr.selected_text_color};
        public static final int MonthCalendarView_month_count = 0;
        public static final int MonthCalendarView_month_day_lunar_text_size = 1;
        public static final int MonthCalendarView_month_day_text_size = 2;
        public static final int MonthCalendarView_month_hint_circle_color = 3;
        public static final int MonthCalendarView_month_holiday_color = 4;
        public static final int MonthCalendarView_month_last_or_next_month_text_color = 5;
        public static final int MonthCalendarView_month_lunar_text_color = 6;
        public static final int MonthCalendarView_month_normal_text_color = 7;
        public static final int MonthCalendarView_month_selected_circle_color = 8;
        public static final int MonthCalendarView_month_selected_circle_today_color = 9;
        public static final int MonthCalendarView_month_selected_text_color = 10;
        public static final int MonthCalendarView_month_show_holiday_hint = 11;
        public static final int MonthCalendarView_month_show_lunar = 12;
        public static final int MonthCalendarView_month_show_task_hint = 13;
        public static final int MonthCalendarView_month_today_text_color = 14;
        public static final int[] MonthCalendarView = new int[]{
                R.attr.month_count,
                R.attr.month_day_lunar_text_size,
                R.attr.month_day_text_size,
                R.attr.month_hint_circle_color,
                R.attr.month_holiday_color,
                R.attr.month_last_or_next_month_text_color,
                R.attr.month_lunar_text_color,
                R.attr.month_normal_text_color,
                R.attr.month_selected_circle_color,
                R.attr.month_selected_circle_today_color,
                R.attr.month_selected_text_color,
                R.attr.month_show_holiday_hint,
                R.attr.month_show_lunar,
                R.attr.month_show_task_hint,
                R.attr.month_today_text_color};
        public static final int NewKeyboardGridView_new_grid_line_color = 0;
        public static final int NewKeyboardGridView_new_grid_line_size = 1;
        public static final int[] NewKeyboardGridView = new int[]{
                R.attr.new_grid_line_color,
                R.attr.new_grid_line_size};
        public static final int NewPasswordView_new_pwd_bg_color = 0;
        public static final int NewPasswordView_new_pwd_board_color = 1;
        public static final int NewPasswordView_new_pwd_board_corner_size = 2;
        public static final int NewPasswordView_new_pwd_board_size = 3;
        public static final int NewPasswordView_new_pwd_circle_color = 4;
        public static final int NewPasswordView_new_pwd_circle_count = 5;
        public static final int NewPasswordView_new_pwd_circle_radius = 6;
        public static final int NewPasswordView_new_pwd_divider_color = 7;
        public static final int NewPasswordView_new_pwd_divider_fill_color = 8;
        public static final int NewPasswordView_new_pwd_divider_size = 9;
        public static final int[] NewPasswordView = new int[]{
                R.attr.new_pwd_bg_color,
                R.attr.new_pwd_board_color,
                R.attr.new_pwd_board_corner_size,
                R.attr.new_pwd_board_size,
                R.attr.new_pwd_circle_color,
                R.attr.new_pwd_circle_count,
                R.attr.new_pwd_circle_radius,
                R.attr.new_pwd_divider_color,
                R.attr.new_pwd_divider_fill_color,
                R.attr.new_pwd_divider_size};
        public static final int NewWheelView_newwheelview_dividerColor = 0;
        public static final int NewWheelView_newwheelview_dividerWidth = 1;
        public static final int NewWheelView_newwheelview_gravity = 2;
        public static final int NewWheelView_newwheelview_lineSpacingMultiplier = 3;
        public static final int NewWheelView_newwheelview_textColorCenter = 4;
        public static final int NewWheelView_newwheelview_textColorOut = 5;
        public static final int NewWheelView_newwheelview_textSize = 6;
        public static final int[] NewWheelView = new int[]{
                R.attr.newwheelview_dividerColor,
                R.attr.newwheelview_dividerWidth,
                R.attr.newwheelview_gravity,
                R.attr.newwheelview_lineSpacingMultiplier,
                R.attr.newwheelview_textColorCenter,
                R.attr.newwheelview_textColorOut,
                R.attr.newwheelview_textSize};
        public static final int Num_ProgressView_num_bg_color = 0;
        public static final int Num_ProgressView_num_cur_value = 1;
        public static final int Num_ProgressView_num_front_color = 2;
        public static final int Num_ProgressView_num_max_value = 3;
        public static final int Num_ProgressView_num_src = 4;
        public static final int Num_ProgressView_num_stroke_width = 5;
        public static final int Num_ProgressView_num_text_color = 6;
        public static final int Num_ProgressView_num_text_end = 7;
        public static final int Num_ProgressView_num_text_size = 8;
        public static final int Num_ProgressView_num_text_start = 9;
        public static final int[] Num_ProgressView = new int[]{
                R.attr.num_bg_color,
                R.attr.num_cur_value,
                R.attr.num_front_color,
                R.attr.num_max_value,
                R.attr.num_src,
                R.attr.num_stroke_width,
                R.attr.num_text_color,
                R.attr.num_text_end,
                R.attr.num_text_size,
                R.attr.num_text_start};
        public static final int PasswordView_pwd_bg_color = 0;
        public static final int PasswordView_pwd_board_color = 1;
        public static final int PasswordView_pwd_board_corner_size = 2;
        public static final int PasswordView_pwd_board_size = 3;
        public static final int PasswordView_pwd_circle_color = 4;
        public static final int PasswordView_pwd_circle_count = 5;
        public static final int PasswordView_pwd_circle_radius = 6;
        public static final int PasswordView_pwd_divider_color = 7;
        public static final int PasswordView_pwd_divider_size = 8;
        public static final int[] PasswordView = new int[]{
                R.attr.pwd_bg_color,
                R.attr.pwd_board_color,
                R.attr.pwd_board_corner_size,
                R.attr.pwd_board_size,
                R.attr.pwd_circle_color,
                R.attr.pwd_circle_count,
                R.attr.pwd_circle_radius,
                R.attr.pwd_divider_color,
                R.attr.pwd_divider_size};
        public static final int ProgressView_bg_color = 0;
        public static final int ProgressView_cur_value = 1;
        public static final int ProgressView_front_color = 2;
        public static final int ProgressView_max_value = 3;
        public static final int ProgressView_src = 4;
        public static final int ProgressView_stroke_width = 5;
        public static final int[] ProgressView = new int[]{
                R.attr.bg_color,
                R.attr.cur_value,
                R.attr.front_color,
                R.attr.max_value,
                R.attr.src,
                R.attr.stroke_width};
        public static final int Rippleview_end_color = 0;
        public static final int Rippleview_ripper_height = 1;
        public static final int Rippleview_ripper_width = 2;
        public static final int Rippleview_start_color = 3;
        public static final int[] Rippleview = new int[]{
                R.attr.end_color,
                R.attr.ripper_height,
                R.attr.ripper_width,
                R.attr.start_color};
        public static final int RoundCornerButton_rcb_backgroundColor = 0;
        public static final int RoundCornerButton_rcb_backgroundColorDisabled = 1;
        public static final int RoundCornerButton_rcb_cornerRadius = 2;
        public static final int[] RoundCornerButton = new int[]{
                R.attr.rcb_backgroundColor,
                R.attr.rcb_backgroundColorDisabled,
                R.attr.rcb_cornerRadius};
        public static final int RoundImageView_ml_border_color = 0;
        public static final int RoundImageView_ml_border_width = 1;
        public static final int RoundImageView_ml_press_alpha = 2;
        public static final int RoundImageView_ml_press_color = 3;
        public static final int RoundImageView_ml_radius = 4;
        public static final int RoundImageView_ml_shape_type = 5;
        public static final int[] RoundImageView = new int[]{
                R.attr.ml_border_color,
                R.attr.ml_border_width,
                R.attr.ml_press_alpha,
                R.attr.ml_press_color,
                R.attr.ml_radius,
                R.attr.ml_shape_type};
        public static final int SHTagView_tag_color = 0;
        public static final int SHTagView_tag_padding_h = 1;
        public static final int SHTagView_tag_padding_v = 2;
        public static final int SHTagView_tag_radius = 3;
        public static final int SHTagView_tag_stroke_color = 4;
        public static final int SHTagView_tag_stroke_width = 5;
        public static final int SHTagView_tag_text = 6;
        public static final int SHTagView_tag_text_color = 7;
        public static final int SHTagView_tag_text_size = 8;
        public static final int[] SHTagView = new int[]{
                R.attr.tag_color,
                R.attr.tag_padding_h,
                R.attr.tag_padding_v,
                R.attr.tag_radius,
                R.attr.tag_stroke_color,
                R.attr.tag_stroke_width,
                R.attr.tag_text,
                R.attr.tag_text_color,
                R.attr.tag_text_size};
        public static final int ScheduleBar_barColor = 0;
        public static final int ScheduleBar_bubbleColor = 1;
        public static final int ScheduleBar_duration = 2;
        public static final int ScheduleBar_stageCount = 3;
        public static final int ScheduleBar_textColor = 4;
        public static final int[] ScheduleBar = new int[]{
                R.attr.barColor,
                R.attr.bubbleColor,
                R.attr.duration,
                R.attr.stageCount,
                R.attr.textColor};
        public static final int ScheduleLayout_auto_change_month_row = 0;
        public static final int ScheduleLayout_default_view = 1;
        public static final int[] ScheduleLayout = new int[]{
                R.attr.auto_change_month_row,
                R.attr.default_view};
        public static final int SwitchView_base_plane_color = 0;
        public static final int SwitchView_off_slot_color = 1;
        public static final int SwitchView_open_slot_color = 2;
        public static final int[] SwitchView = new int[]{
                R.attr.base_plane_color,
                R.attr.off_slot_color,
                R.attr.open_slot_color};
        public static final int TextDrawableView_drawableBottomHeight = 0;
        public static final int TextDrawableView_drawableBottomWidth = 1;
        public static final int TextDrawableView_drawableLeftHeight = 2;
        public static final int TextDrawableView_drawableLeftWidth = 3;
        public static final int TextDrawableView_drawableRightHeight = 4;
        public static final int TextDrawableView_drawableRightWidth = 5;
        public static final int TextDrawableView_drawableTopHeight = 6;
        public static final int TextDrawableView_drawableTopWidth = 7;
        public static final int[] TextDrawableView = new int[]{
                R.attr.drawableBottomHeight,
                R.attr.drawableBottomWidth,
                R.attr.drawableLeftHeight,
                R.attr.drawableLeftWidth,
                R.attr.drawableRightHeight,
                R.attr.drawableRightWidth,
                R.attr.drawableTopHeight,
                R.attr.drawableTopWidth};
        public static final int WeekBarView_weekbar_text_color = 0;
        public static final int WeekBarView_weekbar_text_size = 1;
        public static final int[] WeekBarView = new int[]{
                R.attr.weekbar_text_color,
                R.attr.weekbar_text_size};
        public static final int WeekCalendarView_week_count = 0;
        public static final int WeekCalendarView_week_day_lunar_text_size = 1;
        public static final int WeekCalendarView_week_day_text_size = 2;
        public static final int WeekCalendarView_week_hint_circle_color = 3;
        public static final int WeekCalendarView_week_holiday_color = 4;
        public static final int WeekCalendarView_week_lunar_text_color = 5;
        public static final int WeekCalendarView_week_normal_text_color = 6;
        public static final int WeekCalendarView_week_selected_circle_color = 7;
        public static final int WeekCalendarView_week_selected_circle_today_color = 8;
        public static final int WeekCalendarView_week_selected_text_color = 9;
        public static final int WeekCalendarView_week_show_holiday_hint = 10;
        public static final int WeekCalendarView_week_show_lunar = 11;
        public static final int WeekCalendarView_week_show_task_hint = 12;
        public static final int WeekCalendarView_week_today_text_color = 13;
        public static final int[] WeekCalendarView = new int[]{
                R.attr.week_count,
                R.attr.week_day_lunar_text_size,
                R.attr.week_day_text_size,
                R.attr.week_hint_circle_color,
                R.attr.week_holiday_color,
                R.attr.week_lunar_text_color,
                R.attr.week_normal_text_color,
                R.attr.week_selected_circle_color,
                R.attr.week_selected_circle_today_color,
                R.attr.week_selected_text_color,
                R.attr.week_show_holiday_hint,
                R.attr.week_show_lunar,
                R.attr.week_show_task_hint,
                R.attr.week_today_text_color};
    }

    public static final class xml {
        public static final int gs_keyboard_english = 2132148225;
        public static final int gs_keyboard_english_land = 2132148226;
        public static final int gs_keyboard_number = 2132148227;
        public static final int gs_keyboard_number_land = 2132148228;
        public static final int gs_keyboard_symbols_shift = 2132148229;
        public static final int gs_keyboard_symbols_shift_land = 2132148230;

        private xml() {
        }
    }
}
