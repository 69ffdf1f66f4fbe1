package com.eldedor.medical;

/**
 * Every field is a static final int set from a literal, so each is a compile-time constant. Java
 * copies the value into every class that reads it. That is what lets these names serve as switch
 * case labels and annotation arguments. The cost is that changing a value here does not reach
 * classes compiled earlier; they keep the old number until they are rebuilt too.
 */
public final class R2 {

    /**
     * Style values run without gaps from 0x187e to 0x18ef, one per name: 0x18ef - 0x187e + 1 = 114
     * entries. Names are in ASCII order and values rise with that order. Every Widget_ name, with
     * its capital W, therefore comes before the lowercase names.
     */
    public static final class style {

        /**
         * Each field below is exactly one greater than the one above. Inserting a name mid-list
         * while keeping that pattern shifts every later value by one. Because of inlining, every
         * class that reads any of them must then be rebuilt in the same step.
         */
        public static final int Widget_MaterialComponents_BottomNavigationView_Colored = 0x187e;

        public static final int Widget_MaterialComponents_BottomNavigationView_PrimarySurface =
                0x187f;

        public static final int Widget_MaterialComponents_BottomSheet = 0x1880;

        public static final int Widget_MaterialComponents_BottomSheet_Modal = 0x1881;

        public static final int Widget_MaterialComponents_Button = 0x1882;

        public static final int Widget_MaterialComponents_Button_Icon = 0x1883;

        public static final int Widget_MaterialComponents_Button_OutlinedButton = 0x1884;

        public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon = 0x1885;

        public static final int Widget_MaterialComponents_Button_TextButton = 0x1886;

        public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 0x1887;

        public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Flush = 0x1888;

        public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 0x1889;

        public static final int Widget_MaterialComponents_Button_TextButton_Icon = 0x188a;

        public static final int Widget_MaterialComponents_Button_TextButton_Snackbar = 0x188b;

        public static final int Widget_MaterialComponents_Button_UnelevatedButton = 0x188c;

        public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 0x188d;

        public static final int Widget_MaterialComponents_CardView = 0x188e;

        public static final int Widget_MaterialComponents_CheckedTextView = 0x188f;

        public static final int Widget_MaterialComponents_Chip_Action = 0x1890;

        public static final int Widget_MaterialComponents_Chip_Choice = 0x1891;

        public static final int Widget_MaterialComponents_Chip_Entry = 0x1892;

        public static final int Widget_MaterialComponents_Chip_Filter = 0x1893;

        public static final int Widget_MaterialComponents_ChipGroup = 0x1894;

        public static final int Widget_MaterialComponents_CompoundButton_CheckBox = 0x1895;

        public static final int Widget_MaterialComponents_CompoundButton_RadioButton = 0x1896;

        public static final int Widget_MaterialComponents_CompoundButton_Switch = 0x1897;

        public static final int Widget_MaterialComponents_ExtendedFloatingActionButton = 0x1898;

        public static final int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon = 0x1899;

        public static final int Widget_MaterialComponents_FloatingActionButton = 0x189a;

        public static final int Widget_MaterialComponents_Light_ActionBar_Solid = 0x189b;

        public static final int Widget_MaterialComponents_MaterialButtonToggleGroup = 0x189c;

        public static final int Widget_MaterialComponents_MaterialCalendar = 0x189d;

        public static final int Widget_MaterialComponents_MaterialCalendar_Day = 0x189e;

        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Invalid = 0x189f;

        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Selected = 0x18a0;

        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Today = 0x18a1;

        public static final int Widget_MaterialComponents_MaterialCalendar_DayTextView = 0x18a2;

        public static final int Widget_MaterialComponents_MaterialCalendar_Fullscreen = 0x18a3;

        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton =
                0x18a4;

        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderDivider = 0x18a5;

        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout = 0x18a6;

        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection = 0x18a7;

        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen =
                0x18a8;

        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderTitle = 0x18a9;

        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton =
                0x18aa;

        public static final int Widget_MaterialComponents_MaterialCalendar_Item = 0x18ab;

        public static final int Widget_MaterialComponents_MaterialCalendar_Year = 0x18ac;

        public static final int Widget_MaterialComponents_MaterialCalendar_Year_Selected = 0x18ad;

        public static final int Widget_MaterialComponents_MaterialCalendar_Year_Today = 0x18ae;

        public static final int Widget_MaterialComponents_NavigationView = 0x18af;

        public static final int Widget_MaterialComponents_PopupMenu = 0x18b0;

        public static final int Widget_MaterialComponents_PopupMenu_ContextMenu = 0x18b1;

        public static final int Widget_MaterialComponents_PopupMenu_ListPopupWindow = 0x18b2;

        public static final int Widget_MaterialComponents_PopupMenu_Overflow = 0x18b3;

        public static final int Widget_MaterialComponents_ShapeableImageView = 0x18b4;

        public static final int Widget_MaterialComponents_Slider = 0x18b5;

        public static final int Widget_MaterialComponents_Snackbar = 0x18b6;

        public static final int Widget_MaterialComponents_Snackbar_FullWidth = 0x18b7;

        public static final int Widget_MaterialComponents_Snackbar_TextView = 0x18b8;

        public static final int Widget_MaterialComponents_TabLayout = 0x18b9;

        public static final int Widget_MaterialComponents_TabLayout_Colored = 0x18ba;

        public static final int Widget_MaterialComponents_TabLayout_PrimarySurface = 0x18bb;

        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 0x18bc;

        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense =
                0x18bd;

        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 0x18be;

        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense =
                0x18bf;

        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 0x18c0;

        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 0x18c1;

        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu =
                0x18c2;

        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu =
                0x18c3;

        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 0x18c4;

        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense =
                0x18c5;

        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu =
                0x18c6;

        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu =
                0x18c7;

        public static final int Widget_MaterialComponents_TextView = 0x18c8;

        public static final int Widget_MaterialComponents_Toolbar = 0x18c9;

        public static final int Widget_MaterialComponents_Toolbar_Primary = 0x18ca;

        public static final int Widget_MaterialComponents_Toolbar_PrimarySurface = 0x18cb;

        public static final int Widget_MaterialComponents_Toolbar_Surface = 0x18cc;

        public static final int Widget_MaterialComponents_Tooltip = 0x18cd;

        public static final int Widget_Support_CoordinatorLayout = 0x18ce;

        /**
         * This is the first lowercase name. In ASCII, 'W' (0x57) precedes 'a' (0x61), so this
         * entry follows Widget_Support_CoordinatorLayout at 0x18ce rather than sitting where a
         * case-blind sort would put it.
         */
        public static final int activity_topicDetails_imagewh = 0x18cf;

        public static final int dialog_change_clarity = 0x18d0;

        public static final int dialog_loading_style = 0x18d1;

        public static final int dialog_pay_theme = 0x18d2;

        public static final int full_screen = 0x18d3;

        public static final int hasseedoctor_tb_style = 0x18d4;

        public static final int sel_pic_popupwindow_anim_style = 0x18d5;

        public static final int style_activity_myinformation_image = 0x18d6;

        public static final int style_activity_myinformation_textView = 0x18d7;

        public static final int style_activity_myinformation_textView_base = 0x18d8;

        public static final int style_activity_myinformation_textView_content = 0x18d9;

        public static final int style_activity_recharege_textView = 0x18da;

        public static final int style_activity_updatePwd_editText = 0x18db;

        public static final int style_app_titlebar_text = 0x18dc;

        public static final int style_fragment_me_img_params = 0x18dd;

        public static final int style_fragment_me_linear_params = 0x18de;

        public static final int style_fragment_me_relative_params = 0x18df;

        public static final int style_integral_shop_linear_topText1 = 0x18e0;

        public static final int style_integral_shop_linear_topText2 = 0x18e1;

        public static final int style_integral_shop_linear_topText3 = 0x18e2;

        public static final int style_integral_shop_linear_topText4 = 0x18e3;

        public static final int style_integral_shop_linear_topText5 = 0x18e4;

        public static final int style_integral_shop_linear_topback = 0x18e5;

        public static final int style_line = 0x18e6;

        public static final int style_linear_me_textView_params = 0x18e7;

        public static final int style_rating = 0x18e8;

        public static final int style_register_text_red_rating = 0x18e9;

        public static final int style_regsiterok_editText = 0x18ea;

        public static final int style_text_1 = 0x18eb;

        public static final int text_11_ffffffff = 0x18ec;

        public static final int text_15_blue_white = 0x18ed;

        public static final int text_15_ffffffff = 0x18ee;

        /**
         * This is the last style value. The string, plurals and menu values all lie below 0x187e,
         * so style values never overlap the other kinds here.
         */
        public static final int time_text_style = 0x18ef;
    }

    /**
     * String values likewise run without gaps from 0x1550 to 0x1602: 0x1602 - 0x1550 + 1 = 179
     * entries. They are also in ASCII name order, with values rising one per name.
     */
    public static final class string {

        /**
         * HD comes first because uppercase 'H' precedes every lowercase letter in ASCII. It
         * follows the same ordering as the rest and needs no moving.
         */
        public static final int HD = 0x1550;

        public static final int abc_action_bar_home_description = 0x1551;

        public static final int abc_action_bar_up_description = 0x1552;

        public static final int abc_action_menu_overflow_description = 0x1553;

        public static final int abc_action_mode_done = 0x1554;

        public static final int abc_activity_chooser_view_see_all = 0x1555;

        public static final int abc_activitychooserview_choose_application = 0x1556;

        public static final int abc_capital_off = 0x1557;

        public static final int abc_capital_on = 0x1558;

        public static final int abc_menu_alt_shortcut_label = 0x1559;

        public static final int abc_menu_ctrl_shortcut_label = 0x155a;

        public static final int abc_menu_delete_shortcut_label = 0x155b;

        public static final int abc_menu_enter_shortcut_label = 0x155c;

        public static final int abc_menu_function_shortcut_label = 0x155d;

        public static final int abc_menu_meta_shortcut_label = 0x155e;

        public static final int abc_menu_shift_shortcut_label = 0x155f;

        public static final int abc_menu_space_shortcut_label = 0x1560;

        public static final int abc_menu_sym_shortcut_label = 0x1561;

        public static final int abc_prepend_shortcut_label = 0x1562;

        public static final int abc_search_hint = 0x1563;

        public static final int abc_searchview_description_clear = 0x1564;

        public static final int abc_searchview_description_query = 0x1565;

        public static final int abc_searchview_description_search = 0x1566;

        public static final int abc_searchview_description_submit = 0x1567;

        public static final int abc_searchview_description_voice = 0x1568;

        public static final int abc_shareactionprovider_share_with = 0x1569;

        public static final int abc_shareactionprovider_share_with_application = 0x156a;

        public static final int abc_toolbar_collapse_description = 0x156b;

        public static final int action_settings = 0x156c;

        public static final int activity_about_title_text = 0x156d;

        public static final int activity_curriculum_title_text = 0x156e;

        public static final int activity_doctorprove_title_text = 0x156f;

        public static final int activity_forget_pwd_title_text = 0x1570;

        public static final int activity_homeSearch_button_clearHistory_text = 0x1571;

        public static final int activity_homesearch_textView_history_text = 0x1572;

        public static final int activity_homesearch_textView_hotSearch_text = 0x1573;

        public static final int activity_living_title_text = 0x1574;

        public static final int activity_login_confirm_button_text = 0x1575;

        public static final int activity_login_editText_PleaseInputPwd_text = 0x1576;

        public static final int activity_login_editText_PleseInputNum = 0x1577;

        public static final int activity_login_textView_forgetPwd_text = 0x1578;

        public static final int activity_login_tip_please_input_phone = 0x1579;

        public static final int activity_login_tip_please_input_pwd = 0x157a;

        public static final int activity_login_title = 0x157b;

        public static final int activity_meeting_title_text = 0x157c;

        public static final int activity_message_title_text = 0x157d;

        public static final int activity_mycollected_title_text = 0x157e;

        public static final int activity_mycurriculumactivity_purchased_text = 0x157f;

        public static final int activity_mycurriculumactivity_text_bianji = 0x1580;

        public static final int activity_myfollow_app_title_text = 0x1581;

        public static final int activity_myinformation_title_text = 0x1582;

        public static final int activity_register_againvalidatecode_text = 0x1583;

        public static final int activity_register_button_validateCode_text = 0x1584;

        public static final int activity_register_editText_phoneNum_text = 0x1585;

        public static final int activity_register_editText_validateCode_text = 0x1586;

        public static final int activity_register_textView_tip1_text = 0x1587;

        public static final int activity_resetpwd_button_confirm_text = 0x1588;

        public static final int activity_resetpwd_editText_repassPwd_hit = 0x1589;

        public static final int activity_resetpwd_tip1 = 0x158a;

        public static final int activity_resetpwd_tip2 = 0x158b;

        public static final int activity_resetpwd_tip3 = 0x158c;

        public static final int activity_resetpwd_tip4 = 0x158d;

        public static final int activity_set_relative_about_bolow_textView_text = 0x158e;

        public static final int activity_set_relative_logout_below_textView_text = 0x158f;

        public static final int activity_set_relative_updatePwd_blow_textView_text = 0x1590;

        public static final int activity_set_title_text = 0x1591;

        public static final int activity_suggestionback_title_text = 0x1592;

        public static final int activity_updatePwd_button_submit_text = 0x1593;

        public static final int activity_updatePwd_editText_newPwd_hit = 0x1594;

        public static final int activity_updatePwd_editText_oldPwd_hit = 0x1595;

        public static final int activity_updatePwd_editText_repassNewPwd_hint = 0x1596;

        public static final int all_images = 0x1597;

        public static final int app_login_cancel = 0x1598;

        public static final int app_name = 0x1599;

        public static final int app_search_tip_no_data = 0x159a;

        public static final int app_tip_no_login = 0x159b;

        public static final int app_tip_no_net = 0x159c;

        public static final int app_tip_pleaseInputSearchContent = 0x159d;

        public static final int appbar_scrolling_view_behavior = 0x159e;

        public static final int bottom_sheet_behavior = 0x159f;

        public static final int brvah_load_complete = 0x15a0;

        public static final int brvah_load_end = 0x15a1;

        public static final int brvah_load_failed = 0x15a2;

        public static final int brvah_loading = 0x15a3;

        public static final int certificateTip = 0x15a4;

        public static final int character_counter_content_description = 0x15a5;

        public static final int character_counter_overflowed_content_description = 0x15a6;

        public static final int character_counter_pattern = 0x15a7;

        public static final int chip_text = 0x15a8;

        public static final int clear_text_end_icon_content_description = 0x15a9;

        public static final int click_two_exit_app = 0x15aa;

        public static final int complete = 0x15ab;

        public static final int consumptionrecord_title_text = 0x15ac;

        public static final int error_icon_content_description = 0x15ad;

        public static final int exposed_dropdown_menu_content_description = 0x15ae;

        public static final int fab_transformation_scrim_behavior = 0x15af;

        public static final int fab_transformation_sheet_behavior = 0x15b0;

        public static final int hide_bottom_view_on_scroll_behavior = 0x15b1;

        public static final int icon_content_description = 0x15b2;

        public static final int ijkplayer_dummy = 0x15b3;

        public static final int item_view_role_description = 0x15b4;

        public static final int listview_header_hint_normal = 0x15b5;

        public static final int listview_header_hint_release = 0x15b6;

        public static final int listview_header_last_time = 0x15b7;

        public static final int listview_loading = 0x15b8;

        public static final int loading_done = 0x15b9;

        public static final int material_slider_range_end = 0x15ba;

        public static final int material_slider_range_start = 0x15bb;

        public static final int meeting_comment_tip = 0x15bc;

        public static final int meeting_comment_tip_success = 0x15bd;

        public static final int mtrl_badge_numberless_content_description = 0x15be;

        public static final int mtrl_chip_close_icon_content_description = 0x15bf;

        public static final int mtrl_exceed_max_badge_number_content_description = 0x15c0;

        public static final int mtrl_exceed_max_badge_number_suffix = 0x15c1;

        public static final int mtrl_picker_a11y_next_month = 0x15c2;

        public static final int mtrl_picker_a11y_prev_month = 0x15c3;

        public static final int mtrl_picker_announce_current_selection = 0x15c4;

        public static final int mtrl_picker_cancel = 0x15c5;

        public static final int mtrl_picker_confirm = 0x15c6;

        public static final int mtrl_picker_date_header_selected = 0x15c7;

        public static final int mtrl_picker_date_header_title = 0x15c8;

        public static final int mtrl_picker_date_header_unselected = 0x15c9;

        public static final int mtrl_picker_day_of_week_column_header = 0x15ca;

        public static final int mtrl_picker_invalid_format = 0x15cb;

        public static final int mtrl_picker_invalid_format_example = 0x15cc;

        public static final int mtrl_picker_invalid_format_use = 0x15cd;

        public static final int mtrl_picker_invalid_range = 0x15ce;

        public static final int mtrl_picker_navigate_to_year_description = 0x15cf;

        public static final int mtrl_picker_out_of_range = 0x15d0;

        public static final int mtrl_picker_range_header_only_end_selected = 0x15d1;

        public static final int mtrl_picker_range_header_only_start_selected = 0x15d2;

        public static final int mtrl_picker_range_header_selected = 0x15d3;

        public static final int mtrl_picker_range_header_title = 0x15d4;

        public static final int mtrl_picker_range_header_unselected = 0x15d5;

        public static final int mtrl_picker_save = 0x15d6;

        public static final int mtrl_picker_text_input_date_hint = 0x15d7;

        public static final int mtrl_picker_text_input_date_range_end_hint = 0x15d8;

        public static final int mtrl_picker_text_input_date_range_start_hint = 0x15d9;

        public static final int mtrl_picker_text_input_day_abbr = 0x15da;

        public static final int mtrl_picker_text_input_month_abbr = 0x15db;

        public static final int mtrl_picker_text_input_year_abbr = 0x15dc;

        public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x15dd;

        public static final int mtrl_picker_toggle_to_day_selection = 0x15de;

        public static final int mtrl_picker_toggle_to_text_input_mode = 0x15df;

        public static final int mtrl_picker_toggle_to_year_selection = 0x15e0;

        public static final int nomore_loading = 0x15e1;

        public static final int password_toggle_content_description = 0x15e2;

        public static final int path_password_eye = 0x15e3;

        public static final int path_password_eye_mask_strike_through = 0x15e4;

        public static final int path_password_eye_mask_visible = 0x15e5;

        public static final int path_password_strike_through = 0x15e6;

        public static final int piece = 0x15e7;

        public static final int pref_key_enable_background_play = 0x15e8;

        public static final int pref_key_enable_detached_surface_texture = 0x15e9;

        public static final int pref_key_enable_no_view = 0x15ea;

        public static final int pref_key_enable_surface_view = 0x15eb;

        public static final int pref_key_enable_texture_view = 0x15ec;

        public static final int pref_key_last_directory = 0x15ed;

        public static final int pref_key_media_codec_handle_resolution_change = 0x15ee;

        public static final int pref_key_pixel_format = 0x15ef;

        public static final int pref_key_player = 0x15f0;

        public static final int pref_key_using_media_codec = 0x15f1;

        public static final int pref_key_using_media_codec_auto_rotate = 0x15f2;

        public static final int pref_key_using_mediadatasource = 0x15f3;

        public static final int pref_key_using_opensl_es = 0x15f4;

        public static final int query_self_tip = 0x15f5;

        public static final int recordaddTip2 = 0x15f6;

        public static final int refresh_done = 0x15f7;

        public static final int refreshing = 0x15f8;

        public static final int register_pass_digits = 0x15f9;

        public static final int search_menu_title = 0x15fa;

        public static final int select_complete = 0x15fb;

        public static final int serviceIntroduc = 0x15fc;

        public static final int smooth = 0x15fd;

        public static final int standard = 0x15fe;

        public static final int status_bar_notification_info_overflow = 0x15ff;

        public static final int title_activity_advertisement = 0x1600;

        public static final int yl_teacher_title_text = 0x1601;

        /**
         * This is the last string value. The range 0x1603 through 0x187d, between here and the
         * first style value, is used by none of the kinds in this class.
         */
        public static final int you_have_a_select_limit = 0x1602;
    }

    /**
     * The single plural sits at 0x154f, directly below the first string value 0x1550.
     */
    public static final class plurals {

        public static final int mtrl_badge_content_description = 0x154f;
    }

    /**
     * The single menu value, 0x154e, is the smallest in the class. Together the kinds are
     * disjoint: menu 0x154e, plurals 0x154f, string 0x1550 to 0x1602, style 0x187e to 0x18ef. A
     * new value placed in any of these ranges would share a number with an existing name of
     * another kind.
     */
    public static final class menu {

        public static final int menu_patient_center = 0x154e;
    }

}
