package com.dalterel.resumemaker;

public final class R {
  public static final class string {
    public static final int _year = 2131755008;

    public static final int abc_action_bar_home_description = 2131755009;

    public static final int abc_action_bar_up_description = 2131755010;

    public static final int abc_action_menu_overflow_description = 2131755011;

    public static final int abc_action_mode_done = 2131755012;

    public static final int abc_activity_chooser_view_see_all = 2131755013;

    public static final int abc_activitychooserview_choose_application = 2131755014;

    public static final int abc_capital_off = 2131755015;

    public static final int abc_capital_on = 2131755016;

    public static final int abc_menu_alt_shortcut_label = 2131755017;

    public static final int abc_menu_ctrl_shortcut_label = 2131755018;

    public static final int abc_menu_delete_shortcut_label = 2131755019;

    public static final int abc_menu_enter_shortcut_label = 2131755020;

    public static final int abc_menu_function_shortcut_label = 2131755021;

    public static final int abc_menu_meta_shortcut_label = 2131755022;

    public static final int abc_menu_shift_shortcut_label = 2131755023;

    public static final int abc_menu_space_shortcut_label = 2131755024;

    public static final int abc_menu_sym_shortcut_label = 2131755025;

    public static final int abc_prepend_shortcut_label = 2131755026;

    public static final int abc_search_hint = 2131755027;

    public static final int abc_searchview_description_clear = 2131755028;

    public static final int abc_searchview_description_query = 2131755029;

    public static final int abc_searchview_description_search = 2131755030;

    public static final int abc_searchview_description_submit = 2131755031;

    public static final int abc_searchview_description_voice = 2131755032;

    public static final int abc_shareactionprovider_share_with = 2131755033;

    public static final int abc_shareactionprovider_share_with_application = 2131755034;

    public static final int abc_toolbar_collapse_description = 2131755035;

    public static final int about_us = 2131755036;

    public static final int add_model = 2131755037;

    public static final int add_photo = 2131755038;

    public static final int add_photo_tip = 2131755039;

    public static final int add_photo_tip_2 = 2131755040;

    public static final int add_photo_tip_3 = 2131755041;

    public static final int add_whith = 2131755042;

    public static final int age_ = 2131755043;

    public static final int agree = 2131755044;

    public static final int agree_con = 2131755045;

    public static final int agree_info = 2131755046;

    public static final int album_recently = 2131755047;

    public static final int androidx_startup = 2131755048;

    public static final int app_name = 2131755049;

    public static final int app_tip = 2131755050;

    public static final int appbar_scrolling_view_behavior = 2131755051;

    public static final int base_info = 2131755052;

    public static final int birthday = 2131755053;

    public static final int birthday2 = 2131755054;

    public static final int birthday3 = 2131755055;

    public static final int bottom_sheet_behavior = 2131755056;

    public static final int bottomsheet_action_collapse = 2131755057;

    public static final int bottomsheet_action_expand = 2131755058;

    public static final int bottomsheet_action_expand_halfway = 2131755059;

    public static final int bottomsheet_drag_handle_clicked = 2131755060;

    public static final int bottomsheet_drag_handle_content_description = 2131755061;

    public static final int buy_agreement = 2131755062;

    public static final int buy_now = 2131755063;

    public static final int call_notification_answer_action = 2131755064;

    public static final int call_notification_answer_video_action = 2131755065;

    public static final int call_notification_decline_action = 2131755066;

    public static final int call_notification_hang_up_action = 2131755067;

    public static final int call_notification_incoming_text = 2131755068;

    public static final int call_notification_ongoing_text = 2131755069;

    public static final int call_notification_screening_text = 2131755070;

    public static final int cancel = 2131755071;

    public static final int cert_time = 2131755072;

    public static final int certificate_of_honor = 2131755073;

    public static final int character_counter_content_description = 2131755074;

    public static final int character_counter_overflowed_content_description = 2131755075;

    public static final int character_counter_pattern = 2131755076;

    public static final int city_goal = 2131755077;

    public static final int clear_text_end_icon_content_description = 2131755078;

    public static final int com_mark_tip = 2131755079;

    public static final int com_mark_tip_2 = 2131755080;

    public static final int com_rate = 2131755081;

    public static final int company = 2131755082;

    public static final int connect_us = 2131755083;

    public static final int copy_success = 2131755084;

    public static final int cover_model = 2131755085;

    public static final int custom = 2131755086;

    public static final int delete = 2131755087;

    public static final int delete_model_tip = 2131755088;

    public static final int delete_photo = 2131755089;

    public static final int delete_resume_tip = 2131755090;

    public static final int delete_tip = 2131755091;

    public static final int delete_tip_content = 2131755092;

    public static final int divorce = 2131755093;

    public static final int edit = 2131755094;

    public static final int edit_resume = 2131755095;

    public static final int edu_exp = 2131755096;

    public static final int edu_exp_2 = 2131755097;

    public static final int edu_exp_detail = 2131755098;

    public static final int email = 2131755099;

    public static final int email2 = 2131755100;

    public static final int email3 = 2131755101;

    public static final int end_time = 2131755102;

    public static final int end_time2 = 2131755103;

    public static final int error_a11y_label = 2131755104;

    public static final int error_icon_content_description = 2131755105;

    public static final int example = 2131755106;

    public static final int export = 2131755107;

    public static final int exposed_dropdown_menu_content_description = 2131755108;

    public static final int fab_transformation_scrim_behavior = 2131755109;

    public static final int fab_transformation_sheet_behavior = 2131755110;

    public static final int file_no = 2131755111;

    public static final int finish = 2131755112;

    public static final int forever_vip = 2131755113;

    public static final int forever_vip_price = 2131755114;

    public static final int forever_vip_tip = 2131755115;

    public static final int fragmentation_stack_help = 2131755116;

    public static final int fragmentation_stack_view = 2131755117;

    public static final int grade = 2131755118;

    public static final int hide_bottom_view_on_scroll_behavior = 2131755119;

    public static final int icon_content_description = 2131755120;

    public static final int info_tip = 2131755121;

    public static final int input_city = 2131755122;

    public static final int input_company = 2131755123;

    public static final int input_content = 2131755124;

    public static final int input_email = 2131755125;

    public static final int input_end_time = 2131755126;

    public static final int input_goal_city = 2131755127;

    public static final int input_job = 2131755128;

    public static final int input_job_content = 2131755129;

    public static final int input_job_name = 2131755130;

    public static final int input_main_cla = 2131755131;

    public static final int input_major = 2131755132;

    public static final int input_model_name = 2131755133;

    public static final int input_model_name2 = 2131755134;

    public static final int input_money = 2131755135;

    public static final int input_mz = 2131755136;

    public static final int input_name = 2131755137;

    public static final int input_name2 = 2131755138;

    public static final int input_phone = 2131755139;

    public static final int input_political = 2131755140;

    public static final int input_pro_intro = 2131755141;

    public static final int input_pro_name = 2131755142;

    public static final int input_pro_post = 2131755143;

    public static final int input_proficiency = 2131755144;

    public static final int input_school = 2131755145;

    public static final int input_skill_name = 2131755146;

    public static final int input_start_time = 2131755147;

    public static final int interest_ = 2131755148;

    public static final int interest_detail = 2131755149;

    public static final int internship = 2131755150;

    public static final int is_exit_tip_content = 2131755151;

    public static final int is_save_tip_content = 2131755152;

    public static final int item_view_role_description = 2131755153;

    public static final int job = 2131755154;

    public static final int job_content = 2131755155;

    public static final int job_exp = 2131755156;

    public static final int job_exp_detail = 2131755157;

    public static final int job_name = 2131755158;

    public static final int job_name2 = 2131755159;

    public static final int job_want = 2131755160;

    public static final int job_want2 = 2131755161;

    public static final int job_want_detail = 2131755162;

    public static final int jump_over = 2131755163;

    public static final int label_buying_10 = 2131755164;

    public static final int label_buying_11 = 2131755165;

    public static final int label_buying_13 = 2131755166;

    public static final int label_buying_9 = 2131755167;

    public static final int label_contact_customer_service = 2131755168;

    public static final int label_permission_camera_usage_desc = 2131755169;

    public static final int label_permission_negative = 2131755170;

    public static final int label_permission_positive = 2131755171;

    public static final int label_permission_positive_setting = 2131755172;

    public static final int label_permission_post_notifications_usage_desc = 2131755173;

    public static final int label_permission_read_media_audio_usage_desc = 2131755174;

    public static final int label_permission_read_media_images_usage_desc = 2131755175;

    public static final int label_permission_read_media_video_usage_desc = 2131755176;

    public static final int label_permission_read_phone_state_usage_desc = 2131755177;

    public static final int label_permission_record_audio_usage_desc = 2131755178;

    public static final int label_permission_store_rw_usage_desc = 2131755179;

    public static final int label_permission_store_w_usage_desc = 2131755180;

    public static final int label_permission_title = 2131755181;

    public static final int label_read_and_agree = 2131755182;

    public static final int label_sub_note1 = 2131755183;

    public static final int location = 2131755184;

    public static final int location2 = 2131755185;

    public static final int login_out = 2131755186;

    public static final int m3_exceed_max_badge_text_suffix = 2131755187;

    public static final int m3_ref_typeface_brand_medium = 2131755188;

    public static final int m3_ref_typeface_brand_regular = 2131755189;

    public static final int m3_ref_typeface_plain_medium = 2131755190;

    public static final int m3_ref_typeface_plain_regular = 2131755191;

    public static final int m3_sys_motion_easing_emphasized = 2131755192;

    public static final int m3_sys_motion_easing_emphasized_accelerate = 2131755193;

    public static final int m3_sys_motion_easing_emphasized_decelerate = 2131755194;

    public static final int m3_sys_motion_easing_emphasized_path_data = 2131755195;

    public static final int m3_sys_motion_easing_legacy = 2131755196;

    public static final int m3_sys_motion_easing_legacy_accelerate = 2131755197;

    public static final int m3_sys_motion_easing_legacy_decelerate = 2131755198;

    public static final int m3_sys_motion_easing_linear = 2131755199;

    public static final int m3_sys_motion_easing_standard = 2131755200;

    public static final int m3_sys_motion_easing_standard_accelerate = 2131755201;

    public static final int m3_sys_motion_easing_standard_decelerate = 2131755202;

    public static final int main_cla = 2131755203;

    public static final int major = 2131755204;

    public static final int major_edu = 2131755205;

    public static final int man = 2131755206;

    public static final int marriage = 2131755207;

    public static final int marriage2 = 2131755208;

    public static final int married = 2131755209;

    public static final int material_clock_display_divider = 2131755210;

    public static final int material_clock_toggle_content_description = 2131755211;

    public static final int material_hour_24h_suffix = 2131755212;

    public static final int material_hour_selection = 2131755213;

    public static final int material_hour_suffix = 2131755214;

    public static final int material_minute_selection = 2131755215;

    public static final int material_minute_suffix = 2131755216;

    public static final int material_motion_easing_accelerated = 2131755217;

    public static final int material_motion_easing_decelerated = 2131755218;

    public static final int material_motion_easing_emphasized = 2131755219;

    public static final int material_motion_easing_linear = 2131755220;

    public static final int material_motion_easing_standard = 2131755221;

    public static final int material_slider_range_end = 2131755222;

    public static final int material_slider_range_start = 2131755223;

    public static final int material_slider_value = 2131755224;

    public static final int material_timepicker_am = 2131755225;

    public static final int material_timepicker_clock_mode_description = 2131755226;

    public static final int material_timepicker_hour = 2131755227;

    public static final int material_timepicker_minute = 2131755228;

    public static final int material_timepicker_pm = 2131755229;

    public static final int material_timepicker_select_time = 2131755230;

    public static final int material_timepicker_text_input_mode_description = 2131755231;

    public static final int max_select = 2131755232;

    public static final int model_manager = 2131755233;

    public static final int model_select = 2131755234;

    public static final int modify_photo = 2131755235;

    public static final int mtrl_badge_numberless_content_description = 2131755236;

    public static final int mtrl_checkbox_button_icon_path_checked = 2131755237;

    public static final int mtrl_checkbox_button_icon_path_group_name = 2131755238;

    public static final int mtrl_checkbox_button_icon_path_indeterminate = 2131755239;

    public static final int mtrl_checkbox_button_icon_path_name = 2131755240;

    public static final int mtrl_checkbox_button_path_checked = 2131755241;

    public static final int mtrl_checkbox_button_path_group_name = 2131755242;

    public static final int mtrl_checkbox_button_path_name = 2131755243;

    public static final int mtrl_checkbox_button_path_unchecked = 2131755244;

    public static final int mtrl_checkbox_state_description_checked = 2131755245;

    public static final int mtrl_checkbox_state_description_indeterminate = 2131755246;

    public static final int mtrl_checkbox_state_description_unchecked = 2131755247;

    public static final int mtrl_chip_close_icon_content_description = 2131755248;

    public static final int mtrl_exceed_max_badge_number_content_description = 2131755249;

    public static final int mtrl_exceed_max_badge_number_suffix = 2131755250;

    public static final int mtrl_picker_a11y_next_month = 2131755251;

    public static final int mtrl_picker_a11y_prev_month = 2131755252;

    public static final int mtrl_picker_announce_current_range_selection = 2131755253;

    public static final int mtrl_picker_announce_current_selection = 2131755254;

    public static final int mtrl_picker_announce_current_selection_none = 2131755255;

    public static final int mtrl_picker_cancel = 2131755256;

    public static final int mtrl_picker_confirm = 2131755257;

    public static final int mtrl_picker_date_header_selected = 2131755258;

    public static final int mtrl_picker_date_header_title = 2131755259;

    public static final int mtrl_picker_date_header_unselected = 2131755260;

    public static final int mtrl_picker_day_of_week_column_header = 2131755261;

    public static final int mtrl_picker_end_date_description = 2131755262;

    public static final int mtrl_picker_invalid_format = 2131755263;

    public static final int mtrl_picker_invalid_format_example = 2131755264;

    public static final int mtrl_picker_invalid_format_use = 2131755265;

    public static final int mtrl_picker_invalid_range = 2131755266;

    public static final int mtrl_picker_navigate_to_current_year_description = 2131755267;

    public static final int mtrl_picker_navigate_to_year_description = 2131755268;

    public static final int mtrl_picker_out_of_range = 2131755269;

    public static final int mtrl_picker_range_header_only_end_selected = 2131755270;

    public static final int mtrl_picker_range_header_only_start_selected = 2131755271;

    public static final int mtrl_picker_range_header_selected = 2131755272;

    public static final int mtrl_picker_range_header_title = 2131755273;

    public static final int mtrl_picker_range_header_unselected = 2131755274;

    public static final int mtrl_picker_save = 2131755275;

    public static final int mtrl_picker_start_date_description = 2131755276;

    public static final int mtrl_picker_text_input_date_hint = 2131755277;

    public static final int mtrl_picker_text_input_date_range_end_hint = 2131755278;

    public static final int mtrl_picker_text_input_date_range_start_hint = 2131755279;

    public static final int mtrl_picker_text_input_day_abbr = 2131755280;

    public static final int mtrl_picker_text_input_month_abbr = 2131755281;

    public static final int mtrl_picker_text_input_year_abbr = 2131755282;

    public static final int mtrl_picker_today_description = 2131755283;

    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131755284;

    public static final int mtrl_picker_toggle_to_day_selection = 2131755285;

    public static final int mtrl_picker_toggle_to_text_input_mode = 2131755286;

    public static final int mtrl_picker_toggle_to_year_selection = 2131755287;

    public static final int mtrl_switch_thumb_group_name = 2131755288;

    public static final int mtrl_switch_thumb_path_checked = 2131755289;

    public static final int mtrl_switch_thumb_path_morphing = 2131755290;

    public static final int mtrl_switch_thumb_path_name = 2131755291;

    public static final int mtrl_switch_thumb_path_pressed = 2131755292;

    public static final int mtrl_switch_thumb_path_unchecked = 2131755293;

    public static final int mtrl_switch_track_decoration_path = 2131755294;

    public static final int mtrl_switch_track_path = 2131755295;

    public static final int mtrl_timepicker_cancel = 2131755296;

    public static final int mtrl_timepicker_confirm = 2131755297;

    public static final int my_resume = 2131755298;

    public static final int mz = 2131755299;

    public static final int name = 2131755300;

    public static final int name2 = 2131755301;

    public static final int new_resume = 2131755302;

    public static final int new_resume2 = 2131755303;

    public static final int no_agree = 2131755304;

    public static final int no_market = 2131755305;

    public static final int one_month = 2131755306;

    public static final int one_month_price = 2131755307;

    public static final int one_month_tip = 2131755308;

    public static final int open_now = 2131755309;

    public static final int order = 2131755310;

    public static final int password_toggle_content_description = 2131755311;

    public static final int path_password_eye = 2131755312;

    public static final int path_password_eye_mask_strike_through = 2131755313;

    public static final int path_password_eye_mask_visible = 2131755314;

    public static final int path_password_strike_through = 2131755315;

    public static final int pdf = 2131755316;

    public static final int permissoin_tip = 2131755317;

    public static final int phone = 2131755318;

    public static final int phone2 = 2131755319;

    public static final int phone3 = 2131755320;

    public static final int phone4 = 2131755321;

    public static final int pic = 2131755322;

    public static final int pickerview_cancel = 2131755323;

    public static final int pickerview_day = 2131755324;

    public static final int pickerview_hours = 2131755325;

    public static final int pickerview_minutes = 2131755326;

    public static final int pickerview_month = 2131755327;

    public static final int pickerview_seconds = 2131755328;

    public static final int pickerview_submit = 2131755329;

    public static final int pickerview_year = 2131755330;

    public static final int please_com_resume = 2131755331;

    public static final int please_input = 2131755332;

    public static final int please_input_2 = 2131755333;

    public static final int please_input_resume_name = 2131755334;

    public static final int please_mine = 2131755335;

    public static final int please_select = 2131755336;

    public static final int political = 2131755337;

    public static final int preview = 2131755338;

    public static final int preview_city = 2131755339;

    public static final int privacy = 2131755340;

    public static final int private_pro = 2131755341;

    public static final int pro_exp = 2131755342;

    public static final int pro_exp_detail = 2131755343;

    public static final int pro_intro = 2131755344;

    public static final int pro_name = 2131755345;

    public static final int pro_post = 2131755346;

    public static final int pro_skill = 2131755347;

    public static final int pro_skill_detail = 2131755348;

    public static final int proficiency = 2131755349;

    public static final int purchase_agreement = 2131755350;

    public static final int purchase_agreement_title = 2131755351;

    public static final int purchase_notice_tag1 = 2131755352;

    public static final int purchase_notice_tag10 = 2131755353;

    public static final int purchase_notice_tag11 = 2131755354;

    public static final int purchase_notice_tag17 = 2131755355;

    public static final int purchase_notice_tag19 = 2131755356;

    public static final int purchase_notice_tag2 = 2131755357;

    public static final int purchase_notice_tag20 = 2131755358;

    public static final int purchase_notice_tag21 = 2131755359;

    public static final int purchase_notice_tag22 = 2131755360;

    public static final int purchase_notice_tag3 = 2131755361;

    public static final int purchase_notice_tag4 = 2131755362;

    public static final int purchase_notice_tag4_huawei = 2131755363;

    public static final int purchase_notice_tag5 = 2131755364;

    public static final int purchase_notice_tag6 = 2131755365;

    public static final int purchase_notice_tag7 = 2131755366;

    public static final int purchase_notice_tag8 = 2131755367;

    public static final int purchase_notice_tag9 = 2131755368;

    public static final int purchase_notice_tag_18 = 2131755369;

    public static final int purchase_notice_title = 2131755370;

    public static final int recommend = 2131755371;

    public static final int renew_now = 2131755372;

    public static final int reset_model_name = 2131755373;

    public static final int resume_model = 2131755374;

    public static final int resume_name = 2131755375;

    public static final int resume_name2 = 2131755376;

    public static final int resume_name_hint = 2131755377;

    public static final int resume_preview = 2131755378;

    public static final int review_cover = 2131755379;

    public static final int review_resume = 2131755380;

    public static final int sample_reels = 2131755381;

    public static final int save = 2131755382;

    public static final int save_mime = 2131755383;

    public static final int saved = 2131755384;

    public static final int school = 2131755385;

    public static final int school_exp = 2131755386;

    public static final int search_menu_title = 2131755387;

    public static final int searchbar_scrolling_view_behavior = 2131755388;

    public static final int searchview_clear_text_content_description = 2131755389;

    public static final int searchview_navigation_content_description = 2131755390;

    public static final int see = 2131755391;

    public static final int select_birthday = 2131755392;

    public static final int select_cert_time = 2131755393;

    public static final int select_edu_exp = 2131755394;

    public static final int select_end_time = 2131755395;

    public static final int select_marriage = 2131755396;

    public static final int select_photo = 2131755397;

    public static final int select_sex = 2131755398;

    public static final int select_start_time = 2131755399;

    public static final int self_evaluation = 2131755400;

    public static final int self_evaluation_detail = 2131755401;

    public static final int set = 2131755402;

    public static final int sex = 2131755403;

    public static final int sex2 = 2131755404;

    public static final int share_file = 2131755405;

    public static final int side_sheet_accessibility_pane_title = 2131755406;

    public static final int side_sheet_behavior = 2131755407;

    public static final int skill_ = 2131755408;

    public static final int skill_name = 2131755409;

    public static final int start_time = 2131755410;

    public static final int start_time2 = 2131755411;

    public static final int statement = 2131755412;

    public static final int status_bar_notification_info_overflow = 2131755413;

    public static final int sub_now = 2131755414;

    public static final int terms_for_usage = 2131755415;

    public static final int three_month = 2131755416;

    public static final int three_month_price = 2131755417;

    public static final int three_month_tip = 2131755418;

    public static final int time_error = 2131755419;

    public static final int to_set = 2131755420;

    public static final int twelve_month = 2131755421;

    public static final int twelve_month_price = 2131755422;

    public static final int twelve_month_tip = 2131755423;

    public static final int unbind_sub_note_title = 2131755424;

    public static final int unmarried = 2131755425;

    public static final int user_agreement = 2131755426;

    public static final int user_info = 2131755427;

    public static final int vip_center = 2131755428;

    public static final int vip_img_tip1 = 2131755429;

    public static final int vip_img_tip2 = 2131755430;

    public static final int vip_img_tip3 = 2131755431;

    public static final int vip_super_good = 2131755432;

    public static final int vip_tip = 2131755433;

    public static final int vip_tip2 = 2131755434;

    public static final int vip_tip_more = 2131755435;

    public static final int want_money = 2131755436;

    public static final int want_money2 = 2131755437;

    public static final int warning = 2131755438;

    public static final int woman = 2131755439;

    public static final int y_m_d = 2131755440;

    private string() {
    }
  }

  public static final class xml {
    public static final int backup_rules = 2131951616;

    public static final int data_extraction_rules = 2131951617;

    public static final int file_paths = 2131951618;

    public static final int util_code_provider_paths = 2131951619;

    private xml() {
    }
  }

  private R() {
  }
}
