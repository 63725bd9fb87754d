package zendesk.core;

public final class R {

    public static final class attr {
        public static int alpha = 2130968640;
        public static int font = 2130969371;
        public static int fontProviderAuthority = 2130969373;
        public static int fontProviderCerts = 2130969374;
        public static int fontProviderFetchStrategy = 2130969376;
        public static int fontProviderFetchTimeout = 2130969377;
        public static int fontProviderPackage = 2130969378;
        public static int fontProviderQuery = 2130969379;
        public static int fontStyle = 2130969381;
        public static int fontVariationSettings = 2130969382;
        public static int fontWeight = 2130969383;
        public static int ttcIndex = 2130970413;

        private attr() {
        }
    }

    public static final class color {
        public static int notification_action_color_filter = 2131100804;
        public static int notification_icon_bg_color = 2131100805;
        public static int ripple_material_light = 2131100829;
        public static int secondary_text_default_material_light = 2131100837;

        private color() {
        }
    }

    public static final class dimen {
        public static int compat_button_inset_horizontal_material = 2131165334;
        public static int compat_button_inset_vertical_material = 2131165335;
        public static int compat_button_padding_horizontal_material = 2131165336;
        public static int compat_button_padding_vertical_material = 2131165337;
        public static int compat_control_corner_material = 2131165338;
        public static int compat_notification_large_icon_max_height = 2131165339;
        public static int compat_notification_large_icon_max_width = 2131165340;
        public static int notification_action_icon_size = 2131166449;
        public static int notification_action_text_size = 2131166450;
        public static int notification_big_circle_margin = 2131166451;
        public static int notification_content_margin_start = 2131166452;
        public static int notification_large_icon_height = 2131166453;
        public static int notification_large_icon_width = 2131166454;
        public static int notification_main_column_padding_top = 2131166455;
        public static int notification_media_narrow_margin = 2131166456;
        public static int notification_right_icon_size = 2131166457;
        public static int notification_right_side_padding_top = 2131166458;
        public static int notification_small_icon_background_padding = 2131166459;
        public static int notification_small_icon_size_as_large = 2131166460;
        public static int notification_subtext_size = 2131166461;
        public static int notification_top_pad = 2131166462;
        public static int notification_top_pad_large_text = 2131166463;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int notification_action_background = 2131231791;
        public static int notification_bg = 2131231792;
        public static int notification_bg_low = 2131231793;
        public static int notification_bg_low_normal = 2131231794;
        public static int notification_bg_low_pressed = 2131231795;
        public static int notification_bg_normal = 2131231796;
        public static int notification_bg_normal_pressed = 2131231797;
        public static int notification_icon_background = 2131231800;
        public static int notification_template_icon_bg = 2131231806;
        public static int notification_template_icon_low_bg = 2131231807;
        public static int notification_tile_bg = 2131231808;
        public static int notify_panel_notification_icon_bg = 2131231809;

        private drawable() {
        }
    }

    public static final class id {
        public static int action_container = 2131361877;
        public static int action_divider = 2131361879;
        public static int action_image = 2131361884;
        public static int action_text = 2131361896;
        public static int actions = 2131361898;
        public static int async = 2131362020;
        public static int blocking = 2131362313;
        public static int chronometer = 2131362579;
        public static int forever = 2131363118;
        public static int icon = 2131363456;
        public static int icon_group = 2131363460;
        public static int info = 2131363505;
        public static int italic = 2131363541;
        public static int line1 = 2131363603;
        public static int line3 = 2131363604;
        public static int normal = 2131363938;
        public static int notification_background = 2131363946;
        public static int notification_main_column = 2131363947;
        public static int notification_main_column_container = 2131363948;
        public static int right_icon = 2131364367;
        public static int right_side = 2131364369;
        public static int tag_transition_group = 2131364817;
        public static int tag_unhandled_key_event_manager = 2131364818;
        public static int tag_unhandled_key_listeners = 2131364819;
        public static int text = 2131364851;
        public static int text2 = 2131364852;
        public static int time = 2131364985;
        public static int title = 2131364992;

        private id() {
        }
    }

    public static final class integer {
        public static int status_bar_notification_info_maxnum = 2131427423;

        private integer() {
        }
    }

    public static final class layout {
        public static int notification_action = 2131559026;
        public static int notification_action_tombstone = 2131559027;
        public static int notification_template_custom_big = 2131559040;
        public static int notification_template_icon_group = 2131559041;
        public static int notification_template_part_chronometer = 2131559045;
        public static int notification_template_part_time = 2131559046;

        private layout() {
        }
    }

    public static final class string {
        public static int status_bar_notification_info_overflow = 2132020851;

        private string() {
        }
    }

    public static final class style {
        public static int TextAppearance_Compat_Notification = 2132083541;
        public static int TextAppearance_Compat_Notification_Info = 2132083542;
        public static int TextAppearance_Compat_Notification_Line2 = 2132083544;
        public static int TextAppearance_Compat_Notification_Time = 2132083547;
        public static int TextAppearance_Compat_Notification_Title = 2132083549;
        public static int Widget_Compat_NotificationActionContainer = 2132084035;
        public static int Widget_Compat_NotificationActionText = 2132084036;

        private style() {
        }
    }

    public static final class styleable {
        public static int ColorStateListItem_alpha = 3;
        public static int ColorStateListItem_android_alpha = 1;
        public static int ColorStateListItem_android_color = 0;
        public static int ColorStateListItem_android_lStar = 2;
        public static int ColorStateListItem_lStar = 4;
        public static int FontFamilyFont_android_font = 0;
        public static int FontFamilyFont_android_fontStyle = 2;
        public static int FontFamilyFont_android_fontVariationSettings = 4;
        public static int FontFamilyFont_android_fontWeight = 1;
        public static int FontFamilyFont_android_ttcIndex = 3;
        public static int FontFamilyFont_font = 5;
        public static int FontFamilyFont_fontStyle = 6;
        public static int FontFamilyFont_fontVariationSettings = 7;
        public static int FontFamilyFont_fontWeight = 8;
        public static int FontFamilyFont_ttcIndex = 9;
        public static int FontFamily_fontProviderAuthority = 0;
        public static int FontFamily_fontProviderCerts = 1;
        public static int FontFamily_fontProviderFallbackQuery = 2;
        public static int FontFamily_fontProviderFetchStrategy = 3;
        public static int FontFamily_fontProviderFetchTimeout = 4;
        public static int FontFamily_fontProviderPackage = 5;
        public static int FontFamily_fontProviderQuery = 6;
        public static int FontFamily_fontProviderSystemFontFamily = 7;
        public static int GradientColorItem_android_color = 0;
        public static int GradientColorItem_android_offset = 1;
        public static int GradientColor_android_centerColor = 7;
        public static int GradientColor_android_centerX = 3;
        public static int GradientColor_android_centerY = 4;
        public static int GradientColor_android_endColor = 1;
        public static int GradientColor_android_endX = 10;
        public static int GradientColor_android_endY = 11;
        public static int GradientColor_android_gradientRadius = 5;
        public static int GradientColor_android_startColor = 0;
        public static int GradientColor_android_startX = 8;
        public static int GradientColor_android_startY = 9;
        public static int GradientColor_android_tileMode = 6;
        public static int GradientColor_android_type = 2;
        public static int[] ColorStateListItem = {16843173, 16843551, 16844359, 2130968640, 2130969526};
        public static int[] FontFamily = {2130969373, 2130969374, 2130969375, 2130969376, 2130969377, 2130969378, 2130969379, 2130969380};
        public static int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969371, 2130969381, 2130969382, 2130969383, 2130970413};
        public static int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static int[] GradientColorItem = {16843173, 16844052};

        private styleable() {
        }
    }

    public static final class xml {
        public static int zendesk_user_attachments = 2132213777;

        private xml() {
        }
    }

    private R() {
    }
}
