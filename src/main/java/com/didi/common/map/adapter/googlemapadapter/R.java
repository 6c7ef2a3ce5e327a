package com.didi.common.map.adapter.googlemapadapter;

public final class R {
    public static final class attr {
        public static final int font = 2130968891;
        public static final int fontProviderAuthority = 2130968893;
        public static final int fontProviderCerts = 2130968894;
        public static final int fontProviderFetchStrategy = 2130968895;
        public static final int fontProviderFetchTimeout = 2130968896;
        public static final int fontProviderPackage = 2130968897;
        public static final int fontProviderQuery = 2130968898;
        public static final int fontStyle = 2130968899;
        public static final int fontWeight = 2130968901;
        public static final int map_vendor = 2130969128;

        private attr() {
        }
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131034112;

        private bool() {
        }
    }

    public static final class color {
        public static final int didi_nav_line_color_night = 2131099876;
        public static final int notification_action_color_filter = 2131100344;
        public static final int notification_icon_bg_color = 2131100345;
        public static final int notification_material_background_media_default_color = 2131100346;
        public static final int primary_text_default_material_dark = 2131100356;
        public static final int ripple_material_light = 2131100415;
        public static final int secondary_text_default_material_dark = 2131100467;
        public static final int secondary_text_default_material_light = 2131100468;

        private color() {
        }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165374;
        public static final int compat_button_inset_vertical_material = 2131165375;
        public static final int compat_button_padding_horizontal_material = 2131165376;
        public static final int compat_button_padding_vertical_material = 2131165377;
        public static final int compat_control_corner_material = 2131165378;
        public static final int notification_action_icon_size = 2131167720;
        public static final int notification_action_text_size = 2131167721;
        public static final int notification_big_circle_margin = 2131167722;
        public static final int notification_content_margin_start = 2131167723;
        public static final int notification_large_icon_height = 2131167724;
        public static final int notification_large_icon_width = 2131167725;
        public static final int notification_main_column_padding_top = 2131167726;
        public static final int notification_media_narrow_margin = 2131167727;
        public static final int notification_right_icon_size = 2131167728;
        public static final int notification_right_side_padding_top = 2131167729;
        public static final int notification_small_icon_background_padding = 2131167730;
        public static final int notification_small_icon_size_as_large = 2131167731;
        public static final int notification_subtext_size = 2131167732;
        public static final int notification_top_pad = 2131167733;
        public static final int notification_top_pad_large_text = 2131167734;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int navigation_icon = 2131231725;
        public static final int notification_action_background = 2131231726;
        public static final int notification_bg = 2131231727;
        public static final int notification_bg_low = 2131231728;
        public static final int notification_bg_low_normal = 2131231729;
        public static final int notification_bg_low_pressed = 2131231730;
        public static final int notification_bg_normal = 2131231731;
        public static final int notification_bg_normal_pressed = 2131231732;
        public static final int notification_icon_background = 2131231733;
        public static final int notification_template_icon_bg = 2131231734;
        public static final int notification_template_icon_low_bg = 2131231735;
        public static final int notification_tile_bg = 2131231736;
        public static final int notify_panel_notification_icon_bg = 2131231737;
        public static final int zichedian_location_test = 2131232090;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action0 = 2131361833;
        public static final int action_container = 2131361842;
        public static final int action_divider = 2131361844;
        public static final int action_image = 2131361845;
        public static final int action_text = 2131361851;
        public static final int actions = 2131361852;
        public static final int async = 2131361884;
        public static final int blocking = 2131361899;
        public static final int cancel_action = 2131361978;
        public static final int chronometer = 2131362005;
        public static final int didi = 2131362085;
        public static final int end_padder = 2131362117;
        public static final int forever = 2131362182;
        public static final int google = 2131362201;
        public static final int icon = 2131362218;
        public static final int icon_group = 2131362222;
        public static final int info = 2131362392;
        public static final int italic = 2131362397;
        public static final int line1 = 2131362457;
        public static final int line3 = 2131362458;
        public static final int media_actions = 2131362527;
        public static final int normal = 2131363601;
        public static final int notification_background = 2131363602;
        public static final int notification_main_column = 2131363603;
        public static final int notification_main_column_container = 2131363604;
        public static final int omega_event_tracker_tag = 2131363616;
        public static final int right_icon = 2131363764;
        public static final int right_side = 2131363765;
        public static final int status_bar_latest_event_content = 2131363906;
        public static final int tencent = 2131363938;
        public static final int text = 2131363940;
        public static final int text2 = 2131363941;
        public static final int time = 2131363961;
        public static final int title = 2131363972;

        private id() {
        }
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 2131427332;
        public static final int status_bar_notification_info_maxnum = 2131427349;

        private integer() {
        }
    }

    public static final class layout {
        public static final int notification_action = 2131558992;
        public static final int notification_action_tombstone = 2131558993;
        public static final int notification_media_action = 2131558994;
        public static final int notification_media_cancel_action = 2131558995;
        public static final int notification_template_big_media = 2131558996;
        public static final int notification_template_big_media_custom = 2131558997;
        public static final int notification_template_big_media_narrow = 2131558998;
        public static final int notification_template_big_media_narrow_custom = 2131558999;
        public static final int notification_template_custom_big = 2131559000;
        public static final int notification_template_icon_group = 2131559001;
        public static final int notification_template_lines_media = 2131559002;
        public static final int notification_template_media = 2131559003;
        public static final int notification_template_media_custom = 2131559004;
        public static final int notification_template_part_chronometer = 2131559005;
        public static final int notification_template_part_time = 2131559006;

        private layout() {
        }
    }

    public static final class raw {
        public static final int map_style = 2131820556;

        private raw() {
        }
    }

    public static final class string {
        public static final int app_name = 2131886291;
        public static final int google_style_json = 2131886468;
        public static final int status_bar_notification_info_overflow = 2131888120;

        private string() {
        }
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131952104;
        public static final int TextAppearance_Compat_Notification_Info = 2131952105;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131952106;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131952107;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131952108;
        public static final int TextAppearance_Compat_Notification_Media = 2131952109;
        public static final int TextAppearance_Compat_Notification_Time = 2131952110;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131952111;
        public static final int TextAppearance_Compat_Notification_Title = 2131952112;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131952113;
        public static final int Widget_Compat_NotificationActionContainer = 2131952283;
        public static final int Widget_Compat_NotificationActionText = 2131952284;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] FontFamily;
        public static final int[] FontFamilyFont;
        public static final int[] Map_View;
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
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
        public static final int Map_View_map_vendor = 0;

        static {
            int[] iArr = new int[6];
            iArr[0] = 2130968893;
            iArr[1] = 2130968894;
            iArr[2] = 2130968895;
            iArr[3] = 2130968896;
            iArr[4] = 2130968897;
            iArr[5] = 2130968898;
            FontFamily = iArr;
            iArr = new int[10];
            iArr[0] = 16844082;
            iArr[1] = 16844083;
            iArr[2] = 16844095;
            iArr[3] = 16844143;
            iArr[4] = 16844144;
            iArr[5] = 2130968891;
            iArr[6] = 2130968899;
            iArr[7] = 2130968900;
            iArr[8] = 2130968901;
            iArr[9] = 2130969538;
            FontFamilyFont = iArr;
            iArr = new int[1];
            iArr[0] = 2130969128;
            Map_View = iArr;
        }

        private styleable() {
        }
    }
}
