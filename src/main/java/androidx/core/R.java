package androidx.core;

public final class R {
    private R() {
    }

    public static final class styleable {
        public static final int[] ColorStateListItem = new int[]{16843173, 16843551, 2130903079};
        public static final int ColorStateListItem_alpha = 2;
        public static final int ColorStateListItem_android_alpha = 1;
        public static final int ColorStateListItem_android_color = 0;
        public static final int[] FontFamily = new int[]{2130903264, 2130903265, 2130903266, 2130903267, 2130903268, 2130903269};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int[] FontFamilyFont = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130903262, 2130903270, 2130903271, 2130903272, 2130903589};
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] GradientColor = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static final int[] GradientColorItem = new int[]{16843173, 16844052};
        public static final int GradientColorItem_android_color = 0;
        public static final int GradientColorItem_android_offset = 1;
        public static final int GradientColor_android_centerColor = 7;
        public static final int GradientColor_android_centerX = 3;
        public static final int GradientColor_android_centerY = 4;
        public static final int GradientColor_android_endColor = 1;
        public static final int GradientColor_android_endX = 10;
        public static final int GradientColor_android_endY = 11;
        public static final int GradientColor_android_gradientRadius = 5;
        public static final int GradientColor_android_startColor = 0;
        public static final int GradientColor_android_startX = 8;
        public static final int GradientColor_android_startY = 9;
        public static final int GradientColor_android_tileMode = 6;
        public static final int GradientColor_android_type = 2;

        private styleable() {
        }
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131820825;
        public static final int TextAppearance_Compat_Notification_Info = 2131820826;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131820828;
        public static final int TextAppearance_Compat_Notification_Time = 2131820831;
        public static final int TextAppearance_Compat_Notification_Title = 2131820833;
        public static final int Widget_Compat_NotificationActionContainer = 2131821004;
        public static final int Widget_Compat_NotificationActionText = 2131821005;

        private style() {
        }
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow = 2131755114;

        private string() {
        }
    }

    public static final class layout {
        public static final int notification_action = 2131492956;
        public static final int notification_action_tombstone = 2131492957;
        public static final int notification_template_custom_big = 2131492964;
        public static final int notification_template_icon_group = 2131492965;
        public static final int notification_template_part_chronometer = 2131492969;
        public static final int notification_template_part_time = 2131492970;

        private layout() {
        }
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131361807;

        private integer() {
        }
    }

    public static final class id {
        public static final int action_container = 2131296277;
        public static final int action_divider = 2131296279;
        public static final int action_image = 2131296280;
        public static final int action_text = 2131296287;
        public static final int actions = 2131296288;
        public static final int async = 2131296298;
        public static final int blocking = 2131296305;
        public static final int chronometer = 2131296326;
        public static final int forever = 2131296415;
        public static final int icon = 2131296448;
        public static final int icon_group = 2131296449;
        public static final int info = 2131296467;
        public static final int italic = 2131296469;
        public static final int line1 = 2131296486;
        public static final int line3 = 2131296487;
        public static final int normal = 2131296522;
        public static final int notification_background = 2131296523;
        public static final int notification_main_column = 2131296524;
        public static final int notification_main_column_container = 2131296525;
        public static final int right_icon = 2131296581;
        public static final int right_side = 2131296582;
        public static final int tag_transition_group = 2131296662;
        public static final int tag_unhandled_key_event_manager = 2131296663;
        public static final int tag_unhandled_key_listeners = 2131296664;
        public static final int text = 2131296665;
        public static final int text2 = 2131296666;
        public static final int time = 2131296694;
        public static final int title = 2131296695;
        public static final int accessibility_action_clickable_span = com.quabezo.depc.academy.R.id.accessibility_action_clickable_span;
        public static final int accessibility_custom_action_0 = com.quabezo.depc.academy.R.id.accessibility_custom_action_0;
        public static final int accessibility_custom_action_1 = com.quabezo.depc.academy.R.id.accessibility_custom_action_1;
        public static final int accessibility_custom_action_2 = com.quabezo.depc.academy.R.id.accessibility_custom_action_2;
        public static final int accessibility_custom_action_3 = com.quabezo.depc.academy.R.id.accessibility_custom_action_3;
        public static final int accessibility_custom_action_4 = com.quabezo.depc.academy.R.id.accessibility_custom_action_4;
        public static final int accessibility_custom_action_5 = com.quabezo.depc.academy.R.id.accessibility_custom_action_5;
        public static final int accessibility_custom_action_6 = com.quabezo.depc.academy.R.id.accessibility_custom_action_6;
        public static final int accessibility_custom_action_7 = com.quabezo.depc.academy.R.id.accessibility_custom_action_7;
        public static final int accessibility_custom_action_8 = com.quabezo.depc.academy.R.id.accessibility_custom_action_8;
        public static final int accessibility_custom_action_9 = com.quabezo.depc.academy.R.id.accessibility_custom_action_9;
        public static final int accessibility_custom_action_10 = com.quabezo.depc.academy.R.id.accessibility_custom_action_10;
        public static final int accessibility_custom_action_11 = com.quabezo.depc.academy.R.id.accessibility_custom_action_11;
        public static final int accessibility_custom_action_12 = com.quabezo.depc.academy.R.id.accessibility_custom_action_12;
        public static final int accessibility_custom_action_13 = com.quabezo.depc.academy.R.id.accessibility_custom_action_13;
        public static final int accessibility_custom_action_14 = com.quabezo.depc.academy.R.id.accessibility_custom_action_14;
        public static final int accessibility_custom_action_15 = com.quabezo.depc.academy.R.id.accessibility_custom_action_15;
        public static final int accessibility_custom_action_16 = com.quabezo.depc.academy.R.id.accessibility_custom_action_16;
        public static final int accessibility_custom_action_17 = com.quabezo.depc.academy.R.id.accessibility_custom_action_17;
        public static final int accessibility_custom_action_18 = com.quabezo.depc.academy.R.id.accessibility_custom_action_18;
        public static final int accessibility_custom_action_19 = com.quabezo.depc.academy.R.id.accessibility_custom_action_19;
        public static final int accessibility_custom_action_20 = com.quabezo.depc.academy.R.id.accessibility_custom_action_20;
        public static final int accessibility_custom_action_21 = com.quabezo.depc.academy.R.id.accessibility_custom_action_21;
        public static final int accessibility_custom_action_22 = com.quabezo.depc.academy.R.id.accessibility_custom_action_22;
        public static final int accessibility_custom_action_23 = com.quabezo.depc.academy.R.id.accessibility_custom_action_23;
        public static final int accessibility_custom_action_24 = com.quabezo.depc.academy.R.id.accessibility_custom_action_24;
        public static final int accessibility_custom_action_25 = com.quabezo.depc.academy.R.id.accessibility_custom_action_25;
        public static final int accessibility_custom_action_26 = com.quabezo.depc.academy.R.id.accessibility_custom_action_26;
        public static final int accessibility_custom_action_27 = com.quabezo.depc.academy.R.id.accessibility_custom_action_27;
        public static final int accessibility_custom_action_28 = com.quabezo.depc.academy.R.id.accessibility_custom_action_28;
        public static final int accessibility_custom_action_29 = com.quabezo.depc.academy.R.id.accessibility_custom_action_29;
        public static final int accessibility_custom_action_30 = com.quabezo.depc.academy.R.id.accessibility_custom_action_30;
        public static final int accessibility_custom_action_31 = com.quabezo.depc.academy.R.id.accessibility_custom_action_31;
        public static final int tag_accessibility_actions = com.quabezo.depc.academy.R.id.tag_accessibility_actions;
        public static final int tag_accessibility_clickable_spans = com.quabezo.depc.academy.R.id.tag_accessibility_clickable_spans;
        public static final int tag_accessibility_heading = com.quabezo.depc.academy.R.id.tag_accessibility_heading;
        public static final int tag_accessibility_pane_title = com.quabezo.depc.academy.R.id.tag_accessibility_pane_title;
        public static final int tag_screen_reader_focusable = com.quabezo.depc.academy.R.id.tag_screen_reader_focusable;

        private id() {
        }
    }

    public static final class drawable {
        public static final int notification_action_background = 2131165397;
        public static final int notification_bg = 2131165398;
        public static final int notification_bg_low = 2131165399;
        public static final int notification_bg_low_normal = 2131165400;
        public static final int notification_bg_low_pressed = 2131165401;
        public static final int notification_bg_normal = 2131165402;
        public static final int notification_bg_normal_pressed = 2131165403;
        public static final int notification_icon_background = 2131165404;
        public static final int notification_template_icon_bg = 2131165405;
        public static final int notification_template_icon_low_bg = 2131165406;
        public static final int notification_tile_bg = 2131165407;
        public static final int notify_panel_notification_icon_bg = 2131165408;

        private drawable() {
        }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131099733;
        public static final int compat_button_inset_vertical_material = 2131099734;
        public static final int compat_button_padding_horizontal_material = 2131099735;
        public static final int compat_button_padding_vertical_material = 2131099736;
        public static final int compat_control_corner_material = 2131099737;
        public static final int compat_notification_large_icon_max_height = 2131099738;
        public static final int compat_notification_large_icon_max_width = 2131099739;
        public static final int notification_action_icon_size = 2131099854;
        public static final int notification_action_text_size = 2131099855;
        public static final int notification_big_circle_margin = 2131099856;
        public static final int notification_content_margin_start = 2131099857;
        public static final int notification_large_icon_height = 2131099858;
        public static final int notification_large_icon_width = 2131099859;
        public static final int notification_main_column_padding_top = 2131099860;
        public static final int notification_media_narrow_margin = 2131099861;
        public static final int notification_right_icon_size = 2131099862;
        public static final int notification_right_side_padding_top = 2131099863;
        public static final int notification_small_icon_background_padding = 2131099864;
        public static final int notification_small_icon_size_as_large = 2131099865;
        public static final int notification_subtext_size = 2131099866;
        public static final int notification_top_pad = 2131099867;
        public static final int notification_top_pad_large_text = 2131099868;

        private dimen() {
        }
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131034239;
        public static final int notification_icon_bg_color = 2131034240;
        public static final int ripple_material_light = 2131034253;
        public static final int secondary_text_default_material_light = 2131034255;

        private color() {
        }
    }

    public static final class attr {
        public static final int alpha = 2130903079;
        public static final int font = 2130903262;
        public static final int fontProviderAuthority = 2130903264;
        public static final int fontProviderCerts = 2130903265;
        public static final int fontProviderFetchStrategy = 2130903266;
        public static final int fontProviderFetchTimeout = 2130903267;
        public static final int fontProviderPackage = 2130903268;
        public static final int fontProviderQuery = 2130903269;
        public static final int fontStyle = 2130903270;
        public static final int fontVariationSettings = 2130903271;
        public static final int fontWeight = 2130903272;
        public static final int ttcIndex = 2130903589;

        private attr() {
        }
    }
}
