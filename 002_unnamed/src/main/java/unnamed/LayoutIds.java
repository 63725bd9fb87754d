/*
 * Integer identifiers for layout resources, one public static field per layout name, with a
 * private constructor so the class is not instantiated. Each value has 0x7f in the top byte, the
 * same second byte 0x0d, and an entry number in the low 16 bits. The fields are not final, so any
 * code can reassign one at run time and later readers see the new value.
 */
package unnamed;

public final class LayoutIds {
    /**
     * Values rise through the class in declaration order. Entries 0x0000 to 0x001b are
     * consecutive, but the list is not dense overall, so an ID cannot be derived by adding an
     * offset to a neighbouring field.
     */
    public static int abc_action_bar_title_item = 0x7f0d0000;

    public static int abc_action_bar_up_container = 0x7f0d0001;

    public static int abc_action_menu_item_layout = 0x7f0d0002;

    public static int abc_action_menu_layout = 0x7f0d0003;

    public static int abc_action_mode_bar = 0x7f0d0004;

    public static int abc_action_mode_close_item_material = 0x7f0d0005;

    public static int abc_activity_chooser_view = 0x7f0d0006;

    public static int abc_activity_chooser_view_list_item = 0x7f0d0007;

    public static int abc_alert_dialog_button_bar_material = 0x7f0d0008;

    public static int abc_alert_dialog_material = 0x7f0d0009;

    public static int abc_alert_dialog_title_material = 0x7f0d000a;

    public static int abc_cascading_menu_item_layout = 0x7f0d000b;

    public static int abc_dialog_title_material = 0x7f0d000c;

    public static int abc_expanded_menu_layout = 0x7f0d000d;

    public static int abc_list_menu_item_checkbox = 0x7f0d000e;

    public static int abc_list_menu_item_icon = 0x7f0d000f;

    public static int abc_list_menu_item_layout = 0x7f0d0010;

    public static int abc_list_menu_item_radio = 0x7f0d0011;

    public static int abc_popup_menu_header_item_layout = 0x7f0d0012;

    public static int abc_popup_menu_item_layout = 0x7f0d0013;

    public static int abc_screen_content_include = 0x7f0d0014;

    public static int abc_screen_simple = 0x7f0d0015;

    public static int abc_screen_simple_overlay_action_mode = 0x7f0d0016;

    public static int abc_screen_toolbar = 0x7f0d0017;

    public static int abc_search_dropdown_item_icons_2line = 0x7f0d0018;

    public static int abc_search_view = 0x7f0d0019;

    public static int abc_select_dialog_material = 0x7f0d001a;

    public static int abc_tooltip = 0x7f0d001b;

    /**
     * The numbering jumps from 0x001b to 0x0028, skipping the 12 entry numbers 0x001c to 0x0027.
     */
    public static int activity_change_email = 0x7f0d0028;

    public static int activity_change_password = 0x7f0d0029;

    public static int activity_display_profile_photo = 0x7f0d002a;

    public static int activity_email_verification = 0x7f0d002b;

    /**
     * Entry 0x002c is skipped between activity_email_verification and activity_photo_flow.
     */
    public static int activity_photo_flow = 0x7f0d002d;

    /**
     * A further gap runs from 0x002e to 0x0070 before custom_dialog.
     */
    public static int custom_dialog = 0x7f0d0071;

    /**
     * Entries 0x0078 to 0x0086 are consecutive.
     */
    public static int design_bottom_navigation_item = 0x7f0d0078;

    public static int design_bottom_sheet_dialog = 0x7f0d0079;

    public static int design_layout_snackbar = 0x7f0d007a;

    public static int design_layout_snackbar_include = 0x7f0d007b;

    public static int design_layout_tab_icon = 0x7f0d007c;

    public static int design_layout_tab_text = 0x7f0d007d;

    public static int design_menu_item_action_area = 0x7f0d007e;

    public static int design_navigation_item = 0x7f0d007f;

    public static int design_navigation_item_header = 0x7f0d0080;

    public static int design_navigation_item_separator = 0x7f0d0081;

    public static int design_navigation_item_subheader = 0x7f0d0082;

    public static int design_navigation_menu = 0x7f0d0083;

    public static int design_navigation_menu_item = 0x7f0d0084;

    public static int design_text_input_end_icon = 0x7f0d0085;

    public static int design_text_input_start_icon = 0x7f0d0086;

    /**
     * Gaps run on from here to the end of the class, e.g. 0x0090 to 0x0135 before fragment_camera
     * and 0x0154 to 0x01e8 before the next name.
     */
    public static int dialog_profile_photo = 0x7f0d0090;

    public static int fragment_camera = 0x7f0d0135;

    public static int fragment_change_email = 0x7f0d0139;

    public static int fragment_change_password = 0x7f0d013a;

    public static int fragment_crop_image = 0x7f0d0147;

    public static int fragment_email_verification = 0x7f0d0154;

    public static int ime_base_split_test_activity = 0x7f0d01e8;

    public static int ime_secondary_split_test_activity = 0x7f0d01e9;

    /**
     * Jumps from 0x01e9 to 0x0220. Entries 0x0224 and 0x0225 are skipped before
     * m3_side_sheet_dialog.
     */
    public static int m3_alert_dialog = 0x7f0d0220;

    public static int m3_alert_dialog_actions = 0x7f0d0221;

    public static int m3_alert_dialog_title = 0x7f0d0222;

    public static int m3_auto_complete_simple_item = 0x7f0d0223;

    public static int m3_side_sheet_dialog = 0x7f0d0226;

    public static int material_chip_input_combo = 0x7f0d0229;

    public static int material_clock_display = 0x7f0d022a;

    public static int material_clock_display_divider = 0x7f0d022b;

    public static int material_clock_period_toggle = 0x7f0d022c;

    public static int material_clock_period_toggle_land = 0x7f0d022d;

    public static int material_clockface_textview = 0x7f0d022e;

    public static int material_clockface_view = 0x7f0d022f;

    public static int material_radial_view_group = 0x7f0d0230;

    public static int material_textinput_timepicker = 0x7f0d0231;

    public static int material_time_chip = 0x7f0d0232;

    public static int material_time_input = 0x7f0d0233;

    public static int material_timepicker = 0x7f0d0234;

    public static int material_timepicker_dialog = 0x7f0d0235;

    public static int material_timepicker_textinput_display = 0x7f0d0236;

    /**
     * Entries 0x024a to 0x0269 are consecutive.
     */
    public static int mtrl_alert_dialog = 0x7f0d024a;

    public static int mtrl_alert_dialog_actions = 0x7f0d024b;

    public static int mtrl_alert_dialog_title = 0x7f0d024c;

    public static int mtrl_alert_select_dialog_item = 0x7f0d024d;

    public static int mtrl_alert_select_dialog_multichoice = 0x7f0d024e;

    public static int mtrl_alert_select_dialog_singlechoice = 0x7f0d024f;

    public static int mtrl_auto_complete_simple_item = 0x7f0d0250;

    public static int mtrl_calendar_day = 0x7f0d0251;

    public static int mtrl_calendar_day_of_week = 0x7f0d0252;

    public static int mtrl_calendar_days_of_week = 0x7f0d0253;

    public static int mtrl_calendar_horizontal = 0x7f0d0254;

    public static int mtrl_calendar_month = 0x7f0d0255;

    public static int mtrl_calendar_month_labeled = 0x7f0d0256;

    public static int mtrl_calendar_month_navigation = 0x7f0d0257;

    public static int mtrl_calendar_months = 0x7f0d0258;

    public static int mtrl_calendar_vertical = 0x7f0d0259;

    public static int mtrl_calendar_year = 0x7f0d025a;

    public static int mtrl_layout_snackbar = 0x7f0d025b;

    public static int mtrl_layout_snackbar_include = 0x7f0d025c;

    public static int mtrl_navigation_rail_item = 0x7f0d025d;

    public static int mtrl_picker_actions = 0x7f0d025e;

    public static int mtrl_picker_dialog = 0x7f0d025f;

    public static int mtrl_picker_fullscreen = 0x7f0d0260;

    public static int mtrl_picker_header_dialog = 0x7f0d0261;

    public static int mtrl_picker_header_fullscreen = 0x7f0d0262;

    public static int mtrl_picker_header_selection_text = 0x7f0d0263;

    public static int mtrl_picker_header_title_text = 0x7f0d0264;

    public static int mtrl_picker_header_toggle = 0x7f0d0265;

    public static int mtrl_picker_text_input_date = 0x7f0d0266;

    public static int mtrl_picker_text_input_date_range = 0x7f0d0267;

    public static int mtrl_search_bar = 0x7f0d0268;

    public static int mtrl_search_view = 0x7f0d0269;

    public static int notification_action = 0x7f0d0272;

    public static int notification_action_tombstone = 0x7f0d0273;

    /**
     * Entries 0x0274 to 0x027f are skipped between the notification action entries and the
     * template entries.
     */
    public static int notification_template_custom_big = 0x7f0d0280;

    public static int notification_template_icon_group = 0x7f0d0281;

    public static int notification_template_part_chronometer = 0x7f0d0285;

    public static int notification_template_part_time = 0x7f0d0286;

    public static int notnow_menu_item = 0x7f0d0288;

    public static int profile_header_stats = 0x7f0d02c4;

    public static int profile_header_stats_view = 0x7f0d02c5;

    public static int profile_header_view = 0x7f0d02c6;

    public static int profile_toolbar_view = 0x7f0d02c7;

    /**
     * Entries 0x02c8 to 0x02de are skipped after profile_toolbar_view.
     */
    public static int select_dialog_item_material = 0x7f0d02df;

    public static int select_dialog_multichoice_material = 0x7f0d02e0;

    public static int select_dialog_singlechoice_material = 0x7f0d02e1;

    public static int support_simple_spinner_dropdown_item = 0x7f0d02fa;

    public static int texture_view = 0x7f0d02fd;

    /**
     * Entries 0x02fd to 0x0303 are consecutive.
     */
    public static int thumbprint_activity_base = 0x7f0d02fe;

    public static int thumbprint_appbar_client_theme = 0x7f0d02ff;

    public static int thumbprint_appbar_email_verification = 0x7f0d0300;

    public static int thumbprint_appbar_shadow = 0x7f0d0301;

    public static int thumbprint_appbar_transparent = 0x7f0d0302;

    public static int thumbprint_fragment_base = 0x7f0d0303;

    /**
     * verify_now_view holds the highest value, 0x7f0d031b.
     */
    public static int verify_now_view = 0x7f0d031b;

    /**
     * The private constructor blocks instantiation; all access is through the static fields.
     */
    private LayoutIds() {
    }
}
