/*
 * Holds named int IDs for strings, one static field per name, grouped by prefixes such as abc_,
 * atlas_, connection_, firmware_, fota_, oobe_, sync_ and workout_. The names are in alphabetical
 * order, and the values rise with them, with gaps between groups and inside some groups. The
 * fields are public and static but not final, so they are not compile-time constants. Each read
 * goes to the field at run time, and any code can reassign a value.
 */
package unnamed;

/**
 * Only static fields and a private constructor; nothing here looks values up or checks them.
 */
public final class StringResourceIds {
    /**
     * The abc_ block runs without gaps from 2132017155 to 2132017181, one higher per field in
     * declaration order.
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
     * After the abc_ block the values jump from 2132017181 to 2132018082, so neighbouring names
     * need not have consecutive values.
     */
    public static int androidx_startup = 2132018082;
    public static int app_name = 2132018092;
    /**
     * The sixteen atlas_ fields are consecutive from 2132018161 to 2132018176.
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
     * The seven call_notification_ fields run from 2132018319 to 2132018325.
     */
    public static int call_notification_answer_action = 2132018319;
    public static int call_notification_answer_video_action = 2132018320;
    public static int call_notification_decline_action = 2132018321;
    public static int call_notification_hang_up_action = 2132018322;
    public static int call_notification_incoming_text = 2132018323;
    public static int call_notification_ongoing_text = 2132018324;
    public static int call_notification_screening_text = 2132018325;
    /**
     * The connection_ group skips from 2132018523 to 2132018527 between
     * connection_device_discovered_out_of_range and connection_loc_check, so it is not one
     * unbroken run.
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
     * The six firmware_ fields run from 2132019359 to 2132019364 without gaps.
     */
    public static int firmware_patch_transmit = 2132019359;
    public static int firmware_update_check = 2132019360;
    public static int firmware_update_fail = 2132019361;
    public static int firmware_update_path = 2132019362;
    public static int firmware_update_retry = 2132019363;
    public static int firmware_update_success = 2132019364;
    /**
     * The ten fota_server_ fields run from 2132019397 to 2132019406 without gaps.
     */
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
     * The four log_device_ values are consecutive, and then log_ua_logging_version skips ahead to
     * 2132019797.
     */
    public static int log_device_connected = 2132019790;
    public static int log_device_connecting = 2132019791;
    public static int log_device_disconnected = 2132019792;
    public static int log_device_disconnecting = 2132019793;
    public static int log_ua_logging_version = 2132019797;
    /**
     * The twelve oobe_ fields run from 2132020257 to 2132020268 without gaps.
     */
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
    public static int search_menu_title = 2132020683;
    public static int status_bar_notification_info_overflow = 2132020851;
    /**
     * The eight sync_ fields run from 2132020916 to 2132020923 without gaps.
     */
    public static int sync_date_update = 2132020916;
    public static int sync_failed = 2132020917;
    public static int sync_in_flight = 2132020918;
    public static int sync_started = 2132020919;
    public static int sync_success = 2132020920;
    public static int sync_workout_rejected = 2132020921;
    public static int sync_workouts_retrieved = 2132020922;
    public static int sync_workouts_time = 2132020923;
    public static int unused = 2132021234;
    /**
     * The workout_ values run from 2132021623 to 2132021626, then 2132021631 to 2132021633, then
     * 2132021635 and 2132021636, so adding one to a workout_ value does not always give the next
     * field's value.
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

    /**
     * Private, so no code outside the class can create an instance, and every field is reached
     * through the class name.
     */
    private StringResourceIds() {
    }
}
