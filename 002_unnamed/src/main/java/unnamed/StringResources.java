/*
 * Maps each name to a fixed int through public static fields and offers no methods; callers read a
 * field such as StringResources.app_name to get its number. The fields are not final, so they are
 * not compile-time constants: javac does not copy their values into calling classes, they cannot
 * serve as switch case labels or annotation values, and an assignment anywhere changes what every
 * later read sees. Across the whole table the values strictly increase from one field to the next,
 * so no two fields share a number.
 */
package unnamed;

/**
 * Being final with only a private constructor, the class cannot be subclassed and can be
 * instantiated only from inside itself; nothing in it does so, so it serves purely as a holder of
 * static fields read by name.
 */
public final class StringResources {
    /**
     * The twenty-seven fields from here through abc_toolbar_collapse_description take consecutive
     * values one apart, so a field's value equals the first one plus its offset in the run:
     * abc_search_hint sits eighteen places down and holds 2132017155 + 18 = 2132017173.
     */
    public static int abc_action_bar_home_description = 2132017155;
    public static int abc_action_bar_up_description = 2132017156;
    public static int abc_action_menu_overflow_description = 2132017157;
    public static int abc_action_mode_done = 2132017158;
    public static int abc_activity_chooser_view_see_all = 2132017159;
    public static int abc_activitychooserview_choose_application = 2132017160;
    public static int abc_capital_off = 2132017161;
    public static int abc_capital_on = 2132017162;
    public static int abc_menu_alt_shortcut_label = 2132017163;
    public static int abc_menu_ctrl_shortcut_label = 2132017164;
    public static int abc_menu_delete_shortcut_label = 2132017165;
    public static int abc_menu_enter_shortcut_label = 2132017166;
    public static int abc_menu_function_shortcut_label = 2132017167;
    public static int abc_menu_meta_shortcut_label = 2132017168;
    public static int abc_menu_shift_shortcut_label = 2132017169;
    public static int abc_menu_space_shortcut_label = 2132017170;
    public static int abc_menu_sym_shortcut_label = 2132017171;
    public static int abc_prepend_shortcut_label = 2132017172;
    public static int abc_search_hint = 2132017173;
    public static int abc_searchview_description_clear = 2132017174;
    public static int abc_searchview_description_query = 2132017175;
    public static int abc_searchview_description_search = 2132017176;
    public static int abc_searchview_description_submit = 2132017177;
    public static int abc_searchview_description_voice = 2132017178;
    public static int abc_shareactionprovider_share_with = 2132017179;
    public static int abc_shareactionprovider_share_with_application = 2132017180;
    public static int abc_toolbar_collapse_description = 2132017181;
    /**
     * These three fields take three consecutive values after a large jump from the previous run;
     * app_name then sits ten above androidx_startup (2132018082 + 10 = 2132018092), so a new value
     * placed between them keeps the ascending order only if it falls in 2132018083 to 2132018091.
     */
    public static int androidx_compose_foundation_autofill = 2132018080;
    public static int androidx_compose_ui_autofill = 2132018081;
    public static int androidx_startup = 2132018082;
    public static int app_name = 2132018092;

    /**
     * Although this constructor sits among the field declarations, its position has no effect:
     * static fields are assigned in textual order during class initialization, which runs on first
     * access to any of these non-constant fields, while a constructor body runs only for new
     * instances and, being private, cannot be called from other classes.
     */
    private StringResources() {}

    /**
     * Declared after the constructor, this field still follows app_name in value, three higher at
     * 2132018095, so the ascending order runs unbroken across the constructor.
     */
    public static int appbar_scrolling_view_behavior = 2132018095;
    /**
     * The sixteen fields starting here hold a consecutive run of values, the last being the first
     * plus fifteen (2132018161 + 15 = 2132018176); the next field, bottom_sheet_behavior, jumps to
     * 2132018257.
     */
    public static int atlas_firmware_failure = 2132018161;
    public static int atlas_firmware_success = 2132018162;
    public static int atlas_firmware_version = 2132018163;
    public static int atlas_fota_start = 2132018164;
    public static int atlas_oobe_connected = 2132018165;
    public static int atlas_oobe_connecting = 2132018166;
    public static int atlas_oobe_disconnected = 2132018167;
    public static int atlas_oobe_gear_creation = 2132018168;
    public static int atlas_oobe_gear_creation_failure = 2132018169;
    public static int atlas_oobe_gear_creation_success = 2132018170;
    public static int atlas_oobe_scan_end = 2132018171;
    public static int atlas_oobe_scan_end_autodetect_cancel = 2132018172;
    public static int atlas_oobe_scan_error = 2132018173;
    public static int atlas_oobe_shoe_info = 2132018174;
    public static int atlas_oobe_start_scanning = 2132018175;
    public static int atlas_oobe_start_scanning_autodetect = 2132018176;
    /**
     * Five consecutive values here span two name spellings, bottom_sheet_ and bottomsheet_, so the
     * run is continuous even though the prefixes differ; it ends at 2132018261.
     */
    public static int bottom_sheet_behavior = 2132018257;
    public static int bottomsheet_action_collapse = 2132018258;
    public static int bottomsheet_action_expand = 2132018259;
    public static int bottomsheet_action_expand_halfway = 2132018260;
    public static int bottomsheet_drag_handle_content_description = 2132018261;
    /**
     * Seven call_notification_ fields take the consecutive values 2132018319 through 2132018325;
     * the character_counter_ fields that follow resume at 2132018400, seventy-five higher.
     */
    public static int call_notification_answer_action = 2132018319;
    public static int call_notification_answer_video_action = 2132018320;
    public static int call_notification_decline_action = 2132018321;
    public static int call_notification_hang_up_action = 2132018322;
    public static int call_notification_incoming_text = 2132018323;
    public static int call_notification_ongoing_text = 2132018324;
    public static int call_notification_screening_text = 2132018325;
    /**
     * The three character_counter_ fields are one apart, 2132018400 to 2132018402, and
     * clear_text_end_icon_content_description comes eight above the last of them.
     */
    public static int character_counter_content_description = 2132018400;
    public static int character_counter_overflowed_content_description = 2132018401;
    public static int character_counter_pattern = 2132018402;
    /**
     * Values here are not contiguous: close_drawer is 2132018411 and close_sheet 2132018413,
     * leaving 2132018412 held by no field in this table, which shows that gaps are allowed as long
     * as the order keeps rising.
     */
    public static int clear_text_end_icon_content_description = 2132018410;
    public static int close_drawer = 2132018411;
    public static int close_sheet = 2132018413;
    /**
     * Thirteen connection_ fields split into two consecutive runs, 2132018518 to 2132018523 and
     * 2132018527 to 2132018533; the three values between them, 2132018524 to 2132018526, belong to
     * no field here.
     */
    public static int connection_attempt = 2132018518;
    public static int connection_attempt_failed = 2132018519;
    public static int connection_attempt_success = 2132018520;
    public static int connection_bt_check = 2132018521;
    public static int connection_device_discovered = 2132018522;
    public static int connection_device_discovered_out_of_range = 2132018523;
    public static int connection_loc_check = 2132018527;
    public static int connection_reconnect = 2132018528;
    public static int connection_reconnect_success = 2132018529;
    public static int connection_scan_list = 2132018530;
    public static int connection_scan_start = 2132018531;
    public static int connection_scan_stopped = 2132018532;
    public static int connection_shoe_info = 2132018533;
    /**
     * The spacing widens from here: default_error_message and default_popup_window_title are three
     * apart, and the following fields step by hundreds, such as 2132018870 to 2132019152 for
     * dropdown_menu, a difference of 282.
     */
    public static int default_error_message = 2132018867;
    public static int default_popup_window_title = 2132018870;
    public static int dropdown_menu = 2132019152;
    /**
     * error_a11y_label and error_icon_content_description are three apart, 2132019223 and
     * 2132019226, with nothing in this table between them.
     */
    public static int error_a11y_label = 2132019223;
    public static int error_icon_content_description = 2132019226;
    /**
     * exposed_dropdown_menu_content_description and the two fab_transformation_ fields form one
     * consecutive run of three, 2132019313 to 2132019315, though their name prefixes differ.
     */
    public static int exposed_dropdown_menu_content_description = 2132019313;
    public static int fab_transformation_scrim_behavior = 2132019314;
    public static int fab_transformation_sheet_behavior = 2132019315;
    /**
     * Six firmware_ fields take 2132019359 to 2132019364; after a step of 33, the ten fota_server_
     * fields take 2132019397 to 2132019406, each run one apart.
     */
    public static int firmware_patch_transmit = 2132019359;
    public static int firmware_update_check = 2132019360;
    public static int firmware_update_fail = 2132019361;
    public static int firmware_update_path = 2132019362;
    public static int firmware_update_retry = 2132019363;
    public static int firmware_update_success = 2132019364;
    public static int fota_server_firmware_patch_retrieving = 2132019397;
    public static int fota_server_firmware_patch_retrieving_debug = 2132019398;
    public static int fota_server_firmware_patch_retrieving_error = 2132019399;
    public static int fota_server_firmware_patch_retrieving_success = 2132019400;
    public static int fota_server_firmware_update_state_retrieving_error = 2132019401;
    public static int fota_server_firmware_update_state_retrieving_success = 2132019402;
    public static int fota_server_firmware_upgrade_paths_retrieving = 2132019403;
    public static int fota_server_firmware_upgrade_paths_retrieving_debug = 2132019404;
    public static int fota_server_firmware_upgrade_paths_retrieving_error = 2132019405;
    public static int fota_server_firmware_upgrade_paths_retrieving_success = 2132019406;
    /**
     * The two header fields are five apart, 2132019598 and 2132019603, and the five fields after
     * them step irregularly up to 2132019701, so no rule for their spacing can be read from the
     * values.
     */
    public static int headerLastWeek = 2132019598;
    public static int headerThisWeek = 2132019603;
    public static int hide_bottom_view_on_scroll_behavior = 2132019636;
    public static int icon_content_description = 2132019669;
    public static int in_progress = 2132019672;
    public static int indeterminate = 2132019678;
    public static int item_view_role_description = 2132019701;
    /**
     * Five log_ fields run consecutively from 2132019790 to 2132019794; log_ua_logging_version
     * then skips two values to 2132019797, and longText lands ten above it at 2132019807.
     */
    public static int log_device_connected = 2132019790;
    public static int log_device_connecting = 2132019791;
    public static int log_device_disconnected = 2132019792;
    public static int log_device_disconnecting = 2132019793;
    public static int log_in = 2132019794;
    public static int log_ua_logging_version = 2132019797;
    public static int longText = 2132019807;
    /**
     * m3_exceed_max_badge_text_suffix stands alone at 2132019810; from the next field onward the
     * values run without a gap through every m3_ and m3c_ field, 2132019812 to 2132019892, so 81
     * fields in a row are one apart, for example m3c_dialog is the 37th m3c_ field and holds
     * 2132019827 + 36 = 2132019863.
     */
    public static int m3_exceed_max_badge_text_suffix = 2132019810;
    public static int m3_ref_typeface_brand_medium = 2132019812;
    public static int m3_ref_typeface_brand_regular = 2132019813;
    public static int m3_ref_typeface_plain_medium = 2132019814;
    public static int m3_ref_typeface_plain_regular = 2132019815;
    public static int m3_sys_motion_easing_emphasized = 2132019816;
    public static int m3_sys_motion_easing_emphasized_accelerate = 2132019817;
    public static int m3_sys_motion_easing_emphasized_decelerate = 2132019818;
    public static int m3_sys_motion_easing_emphasized_path_data = 2132019819;
    public static int m3_sys_motion_easing_legacy = 2132019820;
    public static int m3_sys_motion_easing_legacy_accelerate = 2132019821;
    public static int m3_sys_motion_easing_legacy_decelerate = 2132019822;
    public static int m3_sys_motion_easing_linear = 2132019823;
    public static int m3_sys_motion_easing_standard = 2132019824;
    public static int m3_sys_motion_easing_standard_accelerate = 2132019825;
    public static int m3_sys_motion_easing_standard_decelerate = 2132019826;
    public static int m3c_bottom_sheet_collapse_description = 2132019827;
    public static int m3c_bottom_sheet_dismiss_description = 2132019828;
    public static int m3c_bottom_sheet_drag_handle_description = 2132019829;
    public static int m3c_bottom_sheet_expand_description = 2132019830;
    public static int m3c_bottom_sheet_pane_title = 2132019831;
    public static int m3c_date_input_headline = 2132019832;
    public static int m3c_date_input_headline_description = 2132019833;
    public static int m3c_date_input_invalid_for_pattern = 2132019834;
    public static int m3c_date_input_invalid_not_allowed = 2132019835;
    public static int m3c_date_input_invalid_year_range = 2132019836;
    public static int m3c_date_input_label = 2132019837;
    public static int m3c_date_input_no_input_description = 2132019838;
    public static int m3c_date_input_title = 2132019839;
    public static int m3c_date_picker_headline = 2132019840;
    public static int m3c_date_picker_headline_description = 2132019841;
    public static int m3c_date_picker_navigate_to_year_description = 2132019842;
    public static int m3c_date_picker_no_selection_description = 2132019843;
    public static int m3c_date_picker_scroll_to_earlier_years = 2132019844;
    public static int m3c_date_picker_scroll_to_later_years = 2132019845;
    public static int m3c_date_picker_switch_to_calendar_mode = 2132019846;
    public static int m3c_date_picker_switch_to_day_selection = 2132019847;
    public static int m3c_date_picker_switch_to_input_mode = 2132019848;
    public static int m3c_date_picker_switch_to_next_month = 2132019849;
    public static int m3c_date_picker_switch_to_previous_month = 2132019850;
    public static int m3c_date_picker_switch_to_year_selection = 2132019851;
    public static int m3c_date_picker_title = 2132019852;
    public static int m3c_date_picker_today_description = 2132019853;
    public static int m3c_date_picker_year_picker_pane_title = 2132019854;
    public static int m3c_date_range_input_invalid_range_input = 2132019855;
    public static int m3c_date_range_input_title = 2132019856;
    public static int m3c_date_range_picker_day_in_range = 2132019857;
    public static int m3c_date_range_picker_end_headline = 2132019858;
    public static int m3c_date_range_picker_scroll_to_next_month = 2132019859;
    public static int m3c_date_range_picker_scroll_to_previous_month = 2132019860;
    public static int m3c_date_range_picker_start_headline = 2132019861;
    public static int m3c_date_range_picker_title = 2132019862;
    public static int m3c_dialog = 2132019863;
    public static int m3c_dropdown_menu_collapsed = 2132019864;
    public static int m3c_dropdown_menu_expanded = 2132019865;
    public static int m3c_dropdown_menu_toggle = 2132019866;
    public static int m3c_floating_toolbar_collapse = 2132019867;
    public static int m3c_floating_toolbar_expand = 2132019868;
    public static int m3c_search_bar_search = 2132019869;
    public static int m3c_snackbar_dismiss = 2132019870;
    public static int m3c_snackbar_pane_title = 2132019871;
    public static int m3c_suggestions_available = 2132019872;
    public static int m3c_time_input_dialog_title = 2132019873;
    public static int m3c_time_picker_am = 2132019874;
    public static int m3c_time_picker_dialog_title = 2132019875;
    public static int m3c_time_picker_hour = 2132019876;
    public static int m3c_time_picker_hour_24h_suffix = 2132019877;
    public static int m3c_time_picker_hour_selection = 2132019878;
    public static int m3c_time_picker_hour_suffix = 2132019879;
    public static int m3c_time_picker_hour_text_field = 2132019880;
    public static int m3c_time_picker_minute = 2132019881;
    public static int m3c_time_picker_minute_selection = 2132019882;
    public static int m3c_time_picker_minute_suffix = 2132019883;
    public static int m3c_time_picker_minute_text_field = 2132019884;
    public static int m3c_time_picker_period_toggle_description = 2132019885;
    public static int m3c_time_picker_pm = 2132019886;
    public static int m3c_time_picker_toggle_keyboard = 2132019887;
    public static int m3c_time_picker_toggle_touch = 2132019888;
    public static int m3c_tooltip_long_press_label = 2132019889;
    public static int m3c_tooltip_pane_description = 2132019890;
    public static int m3c_wide_navigation_rail_close_rail = 2132019891;
    public static int m3c_wide_navigation_rail_pane_title = 2132019892;
    /**
     * The twenty-two material_ fields take 2132019899 to 2132019920 with no gap, starting seven
     * above the last m3c_ value: 2132019892 + 7 = 2132019899.
     */
    public static int material_clock_display_divider = 2132019899;
    public static int material_clock_toggle_content_description = 2132019900;
    public static int material_hour_24h_suffix = 2132019901;
    public static int material_hour_selection = 2132019902;
    public static int material_hour_suffix = 2132019903;
    public static int material_minute_selection = 2132019904;
    public static int material_minute_suffix = 2132019905;
    public static int material_motion_easing_accelerated = 2132019906;
    public static int material_motion_easing_decelerated = 2132019907;
    public static int material_motion_easing_emphasized = 2132019908;
    public static int material_motion_easing_linear = 2132019909;
    public static int material_motion_easing_standard = 2132019910;
    public static int material_slider_range_end = 2132019911;
    public static int material_slider_range_start = 2132019912;
    public static int material_slider_value = 2132019913;
    public static int material_timepicker_am = 2132019914;
    public static int material_timepicker_clock_mode_description = 2132019915;
    public static int material_timepicker_hour = 2132019916;
    public static int material_timepicker_minute = 2132019917;
    public static int material_timepicker_pm = 2132019918;
    public static int material_timepicker_select_time = 2132019919;
    public static int material_timepicker_text_input_mode_description = 2132019920;
    /**
     * Sixty-two mtrl_ fields form three runs: this one alone at 2132020009, then fifty-one
     * consecutive values 2132020012 to 2132020062, then ten consecutive values 2132020065 to
     * 2132020074; inside the middle run, mtrl_picker_confirm sits twenty fields after its start,
     * giving 2132020012 + 20 = 2132020032.
     */
    public static int mtrl_badge_numberless_content_description = 2132020009;
    public static int mtrl_checkbox_button_icon_path_checked = 2132020012;
    public static int mtrl_checkbox_button_icon_path_group_name = 2132020013;
    public static int mtrl_checkbox_button_icon_path_indeterminate = 2132020014;
    public static int mtrl_checkbox_button_icon_path_name = 2132020015;
    public static int mtrl_checkbox_button_path_checked = 2132020016;
    public static int mtrl_checkbox_button_path_group_name = 2132020017;
    public static int mtrl_checkbox_button_path_name = 2132020018;
    public static int mtrl_checkbox_button_path_unchecked = 2132020019;
    public static int mtrl_checkbox_state_description_checked = 2132020020;
    public static int mtrl_checkbox_state_description_indeterminate = 2132020021;
    public static int mtrl_checkbox_state_description_unchecked = 2132020022;
    public static int mtrl_chip_close_icon_content_description = 2132020023;
    public static int mtrl_exceed_max_badge_number_content_description = 2132020024;
    public static int mtrl_exceed_max_badge_number_suffix = 2132020025;
    public static int mtrl_picker_a11y_next_month = 2132020026;
    public static int mtrl_picker_a11y_prev_month = 2132020027;
    public static int mtrl_picker_announce_current_range_selection = 2132020028;
    public static int mtrl_picker_announce_current_selection = 2132020029;
    public static int mtrl_picker_announce_current_selection_none = 2132020030;
    public static int mtrl_picker_cancel = 2132020031;
    public static int mtrl_picker_confirm = 2132020032;
    public static int mtrl_picker_date_header_selected = 2132020033;
    public static int mtrl_picker_date_header_title = 2132020034;
    public static int mtrl_picker_date_header_unselected = 2132020035;
    public static int mtrl_picker_day_of_week_column_header = 2132020036;
    public static int mtrl_picker_end_date_description = 2132020037;
    public static int mtrl_picker_invalid_format = 2132020038;
    public static int mtrl_picker_invalid_format_example = 2132020039;
    public static int mtrl_picker_invalid_format_use = 2132020040;
    public static int mtrl_picker_invalid_range = 2132020041;
    public static int mtrl_picker_navigate_to_current_year_description = 2132020042;
    public static int mtrl_picker_navigate_to_year_description = 2132020043;
    public static int mtrl_picker_out_of_range = 2132020044;
    public static int mtrl_picker_range_header_only_end_selected = 2132020045;
    public static int mtrl_picker_range_header_only_start_selected = 2132020046;
    public static int mtrl_picker_range_header_selected = 2132020047;
    public static int mtrl_picker_range_header_title = 2132020048;
    public static int mtrl_picker_range_header_unselected = 2132020049;
    public static int mtrl_picker_save = 2132020050;
    public static int mtrl_picker_start_date_description = 2132020051;
    public static int mtrl_picker_text_input_date_hint = 2132020052;
    public static int mtrl_picker_text_input_date_range_end_hint = 2132020053;
    public static int mtrl_picker_text_input_date_range_start_hint = 2132020054;
    public static int mtrl_picker_text_input_day_abbr = 2132020055;
    public static int mtrl_picker_text_input_month_abbr = 2132020056;
    public static int mtrl_picker_text_input_year_abbr = 2132020057;
    public static int mtrl_picker_today_description = 2132020058;
    public static int mtrl_picker_toggle_to_calendar_input_mode = 2132020059;
    public static int mtrl_picker_toggle_to_day_selection = 2132020060;
    public static int mtrl_picker_toggle_to_text_input_mode = 2132020061;
    public static int mtrl_picker_toggle_to_year_selection = 2132020062;
    public static int mtrl_switch_thumb_group_name = 2132020065;
    public static int mtrl_switch_thumb_path_checked = 2132020066;
    public static int mtrl_switch_thumb_path_morphing = 2132020067;
    public static int mtrl_switch_thumb_path_name = 2132020068;
    public static int mtrl_switch_thumb_path_pressed = 2132020069;
    public static int mtrl_switch_thumb_path_unchecked = 2132020070;
    public static int mtrl_switch_track_decoration_path = 2132020071;
    public static int mtrl_switch_track_path = 2132020072;
    public static int mtrl_timepicker_cancel = 2132020073;
    public static int mtrl_timepicker_confirm = 2132020074;
    /**
     * navigation_menu and not_selected are 39 apart (2132020126 and 2132020165) and are followed
     * by twelve oobe_ fields running consecutively from 2132020257 to 2132020268.
     */
    public static int navigation_menu = 2132020126;
    public static int not_selected = 2132020165;
    public static int oobe_bonded_check = 2132020257;
    public static int oobe_bt_state_check = 2132020258;
    public static int oobe_entrance = 2132020259;
    public static int oobe_location_permission_check = 2132020260;
    public static int oobe_multiple_shoes = 2132020261;
    public static int oobe_shoe_connect_attempt = 2132020262;
    public static int oobe_shoe_connect_failed = 2132020263;
    public static int oobe_shoe_connect_success = 2132020264;
    public static int oobe_shoe_discovered = 2132020265;
    public static int oobe_shoe_discovered_out_of_range = 2132020266;
    public static int oobe_shoe_scan_started = 2132020267;
    public static int oobe_shoe_scan_stopped = 2132020268;
    /**
     * The four path_ fields continue password_toggle_content_description's value without a gap,
     * giving five consecutive values 2132020287 to 2132020291; perfWeekly follows seven higher at
     * 2132020298.
     */
    public static int password_toggle_content_description = 2132020287;
    public static int path_password_eye = 2132020288;
    public static int path_password_eye_mask_strike_through = 2132020289;
    public static int path_password_eye_mask_visible = 2132020290;
    public static int path_password_strike_through = 2132020291;
    public static int perfWeekly = 2132020298;
    /**
     * range_end and range_start are adjacent, 2132020415 and 2132020416, and the twelve
     * rollouts_dev_tool fields that follow take 2132020561 to 2132020572 without a gap.
     */
    public static int range_end = 2132020415;
    public static int range_start = 2132020416;
    public static int rollouts_dev_tool = 2132020561;
    public static int rollouts_dev_tool_back = 2132020562;
    public static int rollouts_dev_tool_effective_variant = 2132020563;
    public static int rollouts_dev_tool_override_apply = 2132020564;
    public static int rollouts_dev_tool_override_clear = 2132020565;
    public static int rollouts_dev_tool_override_label = 2132020566;
    public static int rollouts_dev_tool_override_pick = 2132020567;
    public static int rollouts_dev_tool_refresh = 2132020568;
    public static int rollouts_dev_tool_refresh_failed = 2132020569;
    public static int rollouts_dev_tool_remote_missing = 2132020570;
    public static int rollouts_dev_tool_remote_variant = 2132020571;
    public static int rollouts_dev_tool_reset_all = 2132020572;
    /**
     * The three sdk_ fields take 2132020678 to 2132020680; search_menu_title jumps three to
     * 2132020683 and searchbar_scrolling_view_behavior three more to 2132020686, after which the
     * two searchview_ fields continue one apart.
     */
    public static int sdk_name = 2132020678;
    public static int sdk_version_code = 2132020679;
    public static int sdk_version_name = 2132020680;
    public static int search_menu_title = 2132020683;
    public static int searchbar_scrolling_view_behavior = 2132020686;
    public static int searchview_clear_text_content_description = 2132020687;
    public static int searchview_navigation_content_description = 2132020688;
    public static int see_next_week = 2132020697;
    public static int see_previous_week = 2132020698;
    public static int selected = 2132020709;
    /**
     * The side_sheet_ fields are adjacent at 2132020806 and 2132020807; from there the steps are 9
     * to snackbar_pane_title and 32 to state_empty, then one apart across the three state_ fields
     * and status_bar_notification_info_overflow, 2132020848 to 2132020851.
     */
    public static int side_sheet_accessibility_pane_title = 2132020806;
    public static int side_sheet_behavior = 2132020807;
    public static int snackbar_pane_title = 2132020816;
    public static int state_empty = 2132020848;
    public static int state_off = 2132020849;
    public static int state_on = 2132020850;
    public static int status_bar_notification_info_overflow = 2132020851;
    public static int summary = 2132020881;
    public static int switch_role = 2132020914;
    /**
     * Eight sync_ fields take the consecutive values 2132020916 to 2132020923, two above
     * switch_role's 2132020914.
     */
    public static int sync_date_update = 2132020916;
    public static int sync_failed = 2132020917;
    public static int sync_in_flight = 2132020918;
    public static int sync_started = 2132020919;
    public static int sync_success = 2132020920;
    public static int sync_workout_rejected = 2132020921;
    public static int sync_workouts_retrieved = 2132020922;
    public static int sync_workouts_time = 2132020923;
    /**
     * The spacing is uneven again here: tab is 2132020927, template_percent nine higher, then
     * tooltip_description 46 above that at 2132020982, with tooltip_label next to it.
     */
    public static int tab = 2132020927;
    public static int template_percent = 2132020936;
    public static int tooltip_description = 2132020982;
    public static int tooltip_label = 2132020983;
    /**
     * The next two fields are three apart, 2132021231 and 2132021234, after a step of 248 from the
     * previous field's 2132020983.
     */
    public static int under_armour = 2132021231;
    public static int unused = 2132021234;
    /**
     * Nine workout_ fields close the table in three runs, 2132021623 to 2132021626, 2132021631 to
     * 2132021633, and 2132021635 to 2132021636, so workout_stop_device_failed holds the largest
     * value of all the fields.
     */
    public static int workout_rsc_disable_failed = 2132021623;
    public static int workout_rsc_disabled = 2132021624;
    public static int workout_rsc_enable_failed = 2132021625;
    public static int workout_rsc_enabled = 2132021626;
    public static int workout_start_device = 2132021631;
    public static int workout_start_device_failed = 2132021632;
    public static int workout_state_read = 2132021633;
    public static int workout_stop_device = 2132021635;
    public static int workout_stop_device_failed = 2132021636;
}
