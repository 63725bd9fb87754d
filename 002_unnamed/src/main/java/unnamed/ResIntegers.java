/*
 * Holds integer resource identifiers as public static fields, one per named resource, and a
 * private constructor keeps other classes from creating instances. The fields are not final, so
 * any code can reassign them and later readers see the new value. Values rise in step with the
 * alphabetical order of the names, and numbers missing from the sequence have no field here.
 */
package unnamed;

public final class ResIntegers {
    private ResIntegers() {
    }

    /**
     * The first two ids, 2131427328 and 2131427329, start the run. coachmark_anim_duration at
     * 2131427333 is followed by config_tooltipAnimTime at 2131427335, skipping one number.
     */
    public static int abc_config_activityDefaultDur = 2131427328;
    public static int abc_config_activityShortDur = 2131427329;
    public static int app_bar_elevation_anim_duration = 2131427330;
    public static int bottom_sheet_slide_duration = 2131427331;
    public static int cancel_button_image_alpha = 2131427332;
    public static int coachmark_anim_duration = 2131427333;
    public static int config_tooltipAnimTime = 2131427335;
    public static int default_animation_timeout = 2131427336;
    public static int design_snackbar_text_max_lines = 2131427338;
    public static int design_tab_indicator_anim_duration_ms = 2131427339;
    /**
     * The two exo entries sit at 2131427342 and 2131427343, three above
     * design_tab_indicator_anim_duration_ms. hide_password_duration then jumps to 2131427348.
     */
    public static int exo_media_button_opacity_percentage_disabled = 2131427342;
    public static int exo_media_button_opacity_percentage_enabled = 2131427343;
    public static int hide_password_duration = 2131427348;
    public static int m3_badge_max_number = 2131427351;
    public static int m3_btn_anim_delay_ms = 2131427352;
    public static int m3_btn_anim_duration_ms = 2131427353;
    public static int m3_card_anim_delay_ms = 2131427354;
    public static int m3_card_anim_duration_ms = 2131427355;
    public static int m3_chip_anim_duration = 2131427356;
    /**
     * The sixteen m3_sys_motion_duration fields run without gaps from 2131427357 to 2131427372:
     * extra_long, long, medium and short, each numbered 1 to 4.
     */
    public static int m3_sys_motion_duration_extra_long1 = 2131427357;
    public static int m3_sys_motion_duration_extra_long2 = 2131427358;
    public static int m3_sys_motion_duration_extra_long3 = 2131427359;
    public static int m3_sys_motion_duration_extra_long4 = 2131427360;
    public static int m3_sys_motion_duration_long1 = 2131427361;
    public static int m3_sys_motion_duration_long2 = 2131427362;
    public static int m3_sys_motion_duration_long3 = 2131427363;
    public static int m3_sys_motion_duration_long4 = 2131427364;
    public static int m3_sys_motion_duration_medium1 = 2131427365;
    public static int m3_sys_motion_duration_medium2 = 2131427366;
    public static int m3_sys_motion_duration_medium3 = 2131427367;
    public static int m3_sys_motion_duration_medium4 = 2131427368;
    public static int m3_sys_motion_duration_short1 = 2131427369;
    public static int m3_sys_motion_duration_short2 = 2131427370;
    public static int m3_sys_motion_duration_short3 = 2131427371;
    public static int m3_sys_motion_duration_short4 = 2131427372;
    public static int m3_sys_motion_path = 2131427373;
    /**
     * The six corner-family ids skip 2131427374, 2131427376 and 2131427380, so they are not
     * consecutive.
     */
    public static int m3_sys_shape_corner_extra_large_corner_family = 2131427375;
    public static int m3_sys_shape_corner_extra_small_corner_family = 2131427377;
    public static int m3_sys_shape_corner_full_corner_family = 2131427378;
    public static int m3_sys_shape_corner_large_corner_family = 2131427379;
    public static int m3_sys_shape_corner_medium_corner_family = 2131427381;
    public static int m3_sys_shape_corner_small_corner_family = 2131427382;
    /**
     * The material_motion group runs from 2131427384 to 2131427390 with no gap; 2131427383 is
     * skipped just before it.
     */
    public static int material_motion_duration_long_1 = 2131427384;
    public static int material_motion_duration_long_2 = 2131427385;
    public static int material_motion_duration_medium_1 = 2131427386;
    public static int material_motion_duration_medium_2 = 2131427387;
    public static int material_motion_duration_short_1 = 2131427388;
    public static int material_motion_duration_short_2 = 2131427389;
    public static int material_motion_path = 2131427390;
    /**
     * The mtrl fields run from 2131427391 to 2131427411 without a gap, covering badge, button,
     * calendar, card, chip, switch, tab and view entries.
     */
    public static int mtrl_badge_max_character_count = 2131427391;
    public static int mtrl_btn_anim_delay_ms = 2131427392;
    public static int mtrl_btn_anim_duration_ms = 2131427393;
    public static int mtrl_calendar_header_orientation = 2131427394;
    public static int mtrl_calendar_selection_text_lines = 2131427395;
    public static int mtrl_calendar_year_selector_span = 2131427396;
    public static int mtrl_card_anim_delay_ms = 2131427397;
    public static int mtrl_card_anim_duration_ms = 2131427398;
    public static int mtrl_chip_anim_duration = 2131427399;
    public static int mtrl_switch_thumb_motion_duration = 2131427400;
    public static int mtrl_switch_thumb_post_morphing_duration = 2131427401;
    public static int mtrl_switch_thumb_pre_morphing_duration = 2131427402;
    public static int mtrl_switch_thumb_pressed_duration = 2131427403;
    public static int mtrl_switch_thumb_viewport_center_coordinate = 2131427404;
    public static int mtrl_switch_thumb_viewport_size = 2131427405;
    public static int mtrl_switch_track_viewport_height = 2131427406;
    public static int mtrl_switch_track_viewport_width = 2131427407;
    public static int mtrl_tab_indicator_anim_duration_ms = 2131427408;
    /**
     * The three mtrl_view fields take the consecutive ids 2131427409, 2131427410 and 2131427411.
     */
    public static int mtrl_view_gone = 2131427409;
    public static int mtrl_view_invisible = 2131427410;
    public static int mtrl_view_visible = 2131427411;
    /**
     * The last two ids jump from 2131427411 to 2131427422 and 2131427423.
     */
    public static int show_password_duration = 2131427422;
    public static int status_bar_notification_info_maxnum = 2131427423;
}
