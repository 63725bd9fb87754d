/*
 * Holds public static int fields, one per named string id, grouped by feature with fold comments
 * that have no effect on the compiled class. Callers read a field and pass its int on; nothing
 * here loads or formats text. The fields are not final, so they are not compile-time constants.
 * Each read fetches the current value at run time, any code can reassign a field, and no field can
 * serve as a switch case label. Each field has its own literal, so reassigning one never moves
 * another.
 */
package unnamed;

// String resource ids.
@SuppressWarnings({"WeakerAccess", "unused"})
public final class StringIds {
    // The constructor is private and empty so the class cannot be instantiated. Every member is
    // static and is reached through the class name.
    private StringIds() {}

    // <editor-fold desc="Generic">
    public static int unused = 2132021234;
    // </editor-fold>

    // <editor-fold desc="email verification">
    public static int emailVerification_header = 2132019182;
    // Declaration order is not numeric order here. Body is 2132019180, two below header at
    // 2132019182. Look up each id by its field and never derive one from another by adding or
    // subtracting.
    public static int emailVerification_body = 2132019180;
    // userVerifiedAlert, 2132019189, comes numerically after success, 2132019188, even though it
    // is declared earlier. Only the field name ties a value to its purpose.
    public static int emailVerification_userVerifiedAlert = 2132019189;
    public static int emailVerification_incorrectEmail = 2132019183;
    // Each _link field is a literal of its own, here 2132019184, one above its base field at
    // 2132019183. Reassigning the base field at run time leaves the link id unchanged.
    public static int emailVerification_incorrectEmail_link = 2132019184;
    public static int emailVerification_resendEmail = 2132019185;
    public static int emailVerification_resendEmail_link = 2132019186;

    // success
    public static int emailVerification_success = 2132019188;

    // No field holds 2132019181 or 2132019187, so this group's values from 2132019180 to
    // 2132019190 have two gaps.
    public static int emailVerification_verificationEmailSent = 2132019190;
    // </editor-fold>

    // <editor-fold desc="error values">
    public static int error_changeToCurrentEmailError = 2132019220;
    // The three error ids run from 2132019220 to 2132019222 in declaration order. error_a11y_label
    // in the Other strings group continues the run at 2132019223, so numeric neighbours can sit in
    // different groups.
    public static int error_genericEmailError = 2132019221;
    public static int error_unknownErrorTryAgainLater = 2132019222;
    // </editor-fold>

    // <editor-fold desc="androidx_startup">
    public static int androidx_startup = 2132018082;
    // </editor-fold>

    // <editor-fold desc="atlas : oobe interaction">

    public static int oobe_bonded_check = 2132020257;
    // Together with oobe_bonded_check above, the twelve oobe_ fields through
    // oobe_shoe_scan_stopped hold 2132020257 to 2132020268, one per line with no gap. Other groups
    // do have gaps, so even here, do not step from one id to the next by adding 1.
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

    // The atlas_oobe_ ids cover 2132018165 to 2132018176 without a gap, but not in declaration
    // order. scan_error at 2132018173 follows scan_end at 2132018171, and the two autodetect
    // fields declared last fill 2132018172 and 2132018176.
    public static int atlas_oobe_connected = 2132018165;
    public static int atlas_oobe_connecting = 2132018166;
    public static int atlas_oobe_disconnected = 2132018167;
    public static int atlas_oobe_gear_creation = 2132018168;
    public static int atlas_oobe_gear_creation_failure = 2132018169;
    public static int atlas_oobe_gear_creation_success = 2132018170;
    public static int atlas_oobe_scan_end = 2132018171;
    public static int atlas_oobe_scan_error = 2132018173;
    public static int atlas_oobe_shoe_info = 2132018174;
    public static int atlas_oobe_start_scanning = 2132018175;
    // This field is declared after atlas_oobe_start_scanning at 2132018175, yet its value,
    // 2132018172, is lower. Moving these lines changes no value.
    public static int atlas_oobe_scan_end_autodetect_cancel = 2132018172;
    public static int atlas_oobe_start_scanning_autodetect = 2132018176;
    // </editor-fold>

    // <editor-fold desc="Atlas FOTA text steps">
    public static int atlas_firmware_failure = 2132018161;
    // The four FOTA step ids run from 2132018161 to 2132018164 and end one below
    // atlas_oobe_connected at 2132018165, in the group above.
    public static int atlas_firmware_success = 2132018162;
    public static int atlas_firmware_version = 2132018163;
    public static int atlas_fota_start = 2132018164;
    // </editor-fold>

    // <editor-fold desc="Workout RSC generic states">
    public static int workout_rsc_disable_failed = 2132021623;
    // The workout ids across the next four groups are 2132021623 to 2132021626, then 2132021631 to
    // 2132021633, then 2132021635 and 2132021636. No field holds 2132021627 to 2132021630 or
    // 2132021634.
    public static int workout_rsc_disabled = 2132021624;
    public static int workout_rsc_enable_failed = 2132021625;
    public static int workout_rsc_enabled = 2132021626;
    // </editor-fold>

    // <editor-fold desc="Workout start for specific device">
    public static int workout_start_device = 2132021631;
    // Holds 2132021632, one above workout_start_device. Success and failure are kept as separate
    // fields, so each outcome has its own id.
    public static int workout_start_device_failed = 2132021632;
    // </editor-fold>

    // <editor-fold desc="Workout data states">
    public static int workout_state_read = 2132021633;
    // </editor-fold>

    // <editor-fold desc="Workout stop device">
    public static int workout_stop_device = 2132021635;
    public static int workout_stop_device_failed = 2132021636;
    // </editor-fold>

    // <editor-fold desc="Firmware Upgrade stage">
    public static int firmware_patch_transmit = 2132019359;
    // The six firmware upgrade ids run from 2132019359 to 2132019364 in declaration order. They
    // have no numeric link to the atlas_firmware_ ids near 2132018161.
    public static int firmware_update_check = 2132019360;
    public static int firmware_update_fail = 2132019361;
    public static int firmware_update_path = 2132019362;
    public static int firmware_update_retry = 2132019363;
    public static int firmware_update_success = 2132019364;
    // </editor-fold>

    // <editor-fold desc="Logging info">
    public static int log_ua_logging_version = 2132019797;
    // </editor-fold>

    // <editor-fold desc="Connection events">
    public static int log_device_connecting = 2132019791;
    // Declaration order differs from value order here. connecting is 2132019791 but connected,
    // declared after it, is 2132019790. disconnecting at 2132019793 sits above disconnected at
    // 2132019792.
    public static int log_device_connected = 2132019790;
    public static int log_device_disconnecting = 2132019793;
    public static int log_device_disconnected = 2132019792;
    // connection_attempt is 2132018518. Success, declared next, is 2132018520, while failed is
    // 2132018519, so the outcome fields do not follow their values' order.
    public static int connection_attempt = 2132018518;
    public static int connection_attempt_success = 2132018520;
    public static int connection_attempt_failed = 2132018519;
    public static int connection_scan_start = 2132018531;
    // The connection_ fields span 2132018518 to 2132018533, but no field holds 2132018524 to
    // 2132018526. The scan, check and reconnect ids are interleaved out of value order.
    public static int connection_device_discovered = 2132018522;
    public static int connection_device_discovered_out_of_range = 2132018523;
    public static int connection_scan_list = 2132018530;
    public static int connection_scan_stopped = 2132018532;
    public static int connection_bt_check = 2132018521;
    public static int connection_loc_check = 2132018527;
    public static int connection_shoe_info = 2132018533;
    public static int connection_reconnect = 2132018528;
    public static int connection_reconnect_success = 2132018529;
    // </editor-fold>

    // <editor-fold desc="Syncing events">
    public static int sync_date_update = 2132020916;
    // The sync_ fields use 2132020916 to 2132020923, while the fota_server_ fields declared among
    // them use 2132019397 to 2132019406. A fold does not imply a contiguous value range.
    public static int sync_failed = 2132020917;
    public static int sync_in_flight = 2132020918;
    public static int sync_started = 2132020919;
    public static int sync_success = 2132020920;
    public static int sync_workout_rejected = 2132020921;
    public static int sync_workouts_retrieved = 2132020922;
    // The ten fota_server_ ids run from 2132019397 to 2132019406 in declaration order. Each
    // _debug, _error and _success variant is its own field, not a flag combined with a base id.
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
    // Declared after the fota_server_ block, this field holds 2132020923, the value right after
    // sync_workouts_retrieved at 2132020922.
    public static int sync_workouts_time = 2132020923;
    // </editor-fold>

    // <editor-fold desc="change password">
    // error messages
    public static int changePassword_lengthError = 2132018391;
    public static int changePassword_matchError = 2132018392;

    // page
    public static int changePassword_newPassword = 2132018393;
    public static int changePassword_retypeNewPassword = 2132018394;
    public static int changePassword_title = 2132018395;
    // Holds 2132018390, the lowest changePassword_ id, although it is declared last. It comes
    // after the error ids 2132018391 and 2132018392 and the page ids 2132018393 to 2132018395.
    public static int changePassword_action = 2132018390;
    // </editor-fold>

    // <editor-fold desc="update email">
    public static int updateEmail_disclaimer = 2132021237;
    // The six updateEmail_ ids run from 2132021237 to 2132021242 with no gap. The unused field in
    // the Generic group holds 2132021234, and no field holds 2132021235 or 2132021236.
    public static int updateEmail_newEmailAddress = 2132021238;
    public static int updateEmail_retypeNewEmailAddress = 2132021239;
    public static int updateEmail_successMessage = 2132021240;
    public static int updateEmail_title = 2132021241;
    public static int updateEmail_tooManyAttempts = 2132021242;
    // </editor-fold>

    // <editor-fold desc="verify now view">
    public static int verifyNowView_action = 2132021258;
    // Holds 2132021259, one above verifyNowView_action. No field holds 2132021243 to 2132021257,
    // the values between this pair and the updateEmail_ range.
    public static int verifyNowView_body = 2132021259;
    // </editor-fold>

    // <editor-fold desc="Other strings">
    public static int abc_action_bar_home_description = 2132017155;
    // Every field in this group holds a larger value than the field declared before it, from
    // 2132017155 up to 2132020851. It opens with twenty-seven abc_ fields, from
    // abc_action_bar_home_description above to abc_toolbar_collapse_description, holding
    // 2132017155 to 2132017181 with no gap.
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
    // action_notNow and action_ok hold 2132017190 and 2132017191. No field holds the eight values
    // from 2132017182 to 2132017189.
    public static int action_notNow = 2132017190;
    public static int action_ok = 2132017191;
    // From here the prefixes mix and values jump, for example from 2132018095 on this line to
    // 2132018257 on the next. Neighbouring fields share no step size.
    public static int appbar_scrolling_view_behavior = 2132018095;
    public static int bottom_sheet_behavior = 2132018257;
    public static int bottomsheet_action_collapse = 2132018258;
    public static int bottomsheet_action_expand = 2132018259;
    public static int bottomsheet_action_expand_halfway = 2132018260;
    public static int bottomsheet_drag_handle_content_description = 2132018261;
    // The seven call_notification_ ids run from 2132018319 to 2132018325 with no gap.
    public static int call_notification_answer_action = 2132018319;
    public static int call_notification_answer_video_action = 2132018320;
    public static int call_notification_decline_action = 2132018321;
    public static int call_notification_hang_up_action = 2132018322;
    public static int call_notification_incoming_text = 2132018323;
    public static int call_notification_ongoing_text = 2132018324;
    public static int call_notification_screening_text = 2132018325;
    public static int character_counter_content_description = 2132018400;
    public static int character_counter_overflowed_content_description = 2132018401;
    public static int character_counter_pattern = 2132018402;
    public static int clear_text_end_icon_content_description = 2132018410;
    // Holds 2132019223, one above the last error_ id in the error values group.
    // error_icon_content_description, two lines down, skips to 2132019226.
    public static int error_a11y_label = 2132019223;
    public static int error_icon_content_description = 2132019226;
    public static int exposed_dropdown_menu_content_description = 2132019313;
    public static int fab_transformation_scrim_behavior = 2132019314;
    public static int fab_transformation_sheet_behavior = 2132019315;
    public static int hide_bottom_view_on_scroll_behavior = 2132019636;
    public static int icon_content_description = 2132019669;
    public static int item_view_role_description = 2132019701;
    // Holds 2132019810. The next field starts at 2132019812, and the fifteen m3_ fields from there
    // run to 2132019826 with no further gap.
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
    // The twenty-two material_ fields from here hold 2132019899 to 2132019920 with no gap.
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
    // The mtrl_ ids span 2132020009 to 2132020074 with gaps. After 2132020009 the next value is
    // 2132020012, and after 2132020062 it is 2132020065.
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
    // The thirty-seven mtrl_picker_ fields from here hold 2132020026 to 2132020062 with no gap.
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
    // The eight mtrl_switch_ fields hold 2132020065 to 2132020072. The two mtrl_timepicker_ fields
    // after them continue at 2132020073 and 2132020074.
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
    // The password toggle and path_password_ ids run from 2132020287 to 2132020291. The three
    // photoFlow_ ids follow at 2132020306 to 2132020308.
    public static int password_toggle_content_description = 2132020287;
    public static int path_password_eye = 2132020288;
    public static int path_password_eye_mask_strike_through = 2132020289;
    public static int path_password_eye_mask_visible = 2132020290;
    public static int path_password_strike_through = 2132020291;
    public static int photoFlow_chooseExistingPhoto = 2132020306;
    public static int photoFlow_profilePhoto = 2132020307;
    public static int photoFlow_takePhoto = 2132020308;
    // Like every field in the class, this one holds only an int id, 2132020669. The same holds for
    // sdk_version_code and sdk_version_name, whose values 2132020679 and 2132020680 are ids and
    // not the version itself.
    public static int sample_signing_key = 2132020669;
    public static int sdk_version_code = 2132020679;
    public static int sdk_version_name = 2132020680;
    // The search_menu_title, searchbar_ and searchview_ ids are 2132020683, 2132020686, 2132020687
    // and 2132020688. No field holds 2132020684 or 2132020685.
    public static int search_menu_title = 2132020683;
    public static int searchbar_scrolling_view_behavior = 2132020686;
    public static int searchview_clear_text_content_description = 2132020687;
    public static int searchview_navigation_content_description = 2132020688;
    // The two side_sheet_ ids are 2132020806 and 2132020807, with no gap.
    public static int side_sheet_accessibility_pane_title = 2132020806;
    public static int side_sheet_behavior = 2132020807;
    // Holds 2132020851, the largest value in the Other strings group. workout_stop_device_failed,
    // at 2132021636, is larger still.
    public static int status_bar_notification_info_overflow = 2132020851;
    // </editor-fold>
}
