package com.didi.googlelogin;

public final class R {

    public static final class attr {
        public static final int buttonSize = 2130968687;
        public static final int circleCrop = 2130968733;
        public static final int colorScheme = 2130968756;
        public static final int imageAspectRatio = 2130968953;
        public static final int imageAspectRatioAdjust = 2130968954;
        public static final int scopeUris = 2130969374;

        private attr() {
        }
    }

    public static final class color {
        public static final int common_google_signin_btn_text_dark = 2131099842;
        public static final int common_google_signin_btn_text_dark_default = 2131099843;
        public static final int common_google_signin_btn_text_dark_disabled = 2131099844;
        public static final int common_google_signin_btn_text_dark_focused = 2131099845;
        public static final int common_google_signin_btn_text_dark_pressed = 2131099846;
        public static final int common_google_signin_btn_text_light = 2131099847;
        public static final int common_google_signin_btn_text_light_default = 2131099848;
        public static final int common_google_signin_btn_text_light_disabled = 2131099849;
        public static final int common_google_signin_btn_text_light_focused = 2131099850;
        public static final int common_google_signin_btn_text_light_pressed = 2131099851;
        public static final int common_google_signin_btn_tint = 2131099852;

        private color() {
        }
    }

    public static final class drawable {
        public static final int common_full_open_on_phone = 2131230987;
        public static final int common_google_signin_btn_icon_dark = 2131230988;
        public static final int common_google_signin_btn_icon_dark_focused = 2131230989;
        public static final int common_google_signin_btn_icon_dark_normal = 2131230990;
        public static final int common_google_signin_btn_icon_dark_normal_background = 2131230991;
        public static final int common_google_signin_btn_icon_disabled = 2131230992;
        public static final int common_google_signin_btn_icon_light = 2131230993;
        public static final int common_google_signin_btn_icon_light_focused = 2131230994;
        public static final int common_google_signin_btn_icon_light_normal = 2131230995;
        public static final int common_google_signin_btn_icon_light_normal_background = 2131230996;
        public static final int common_google_signin_btn_text_dark = 2131230997;
        public static final int common_google_signin_btn_text_dark_focused = 2131230998;
        public static final int common_google_signin_btn_text_dark_normal = 2131230999;
        public static final int common_google_signin_btn_text_dark_normal_background = 2131231000;
        public static final int common_google_signin_btn_text_disabled = 2131231001;
        public static final int common_google_signin_btn_text_light = 2131231002;
        public static final int common_google_signin_btn_text_light_focused = 2131231003;
        public static final int common_google_signin_btn_text_light_normal = 2131231004;
        public static final int common_google_signin_btn_text_light_normal_background = 2131231005;
        public static final int googleg_disabled_color_18 = 2131231065;
        public static final int googleg_standard_color_18 = 2131231066;
        public static final int one_google_login_image_icon;

        static {
            one_google_login_image_icon = 2131231762;
        }

        private drawable() {
        }
    }

    public static final class id {
        public static final int adjust_height = 2131361857;
        public static final int adjust_width = 2131361858;
        public static final int auto = 2131361888;
        public static final int dark = 2131362064;
        public static final int icon_only = 2131362223;
        public static final int light = 2131362455;
        public static final int none = 2131363600;
        public static final int standard = 2131363899;
        public static final int wide = 2131364163;

        private id() {
        }
    }

    public static final class integer {
        public static final int google_play_services_version = 2131427336;

        private integer() {
        }
    }

    public static final class string {
        public static final int app_name = 2131886291;
        public static final int common_google_play_services_enable_button = 2131886367;
        public static final int common_google_play_services_enable_text = 2131886368;
        public static final int common_google_play_services_enable_title = 2131886369;
        public static final int common_google_play_services_install_button = 2131886370;
        public static final int common_google_play_services_install_text = 2131886371;
        public static final int common_google_play_services_install_title = 2131886372;
        public static final int common_google_play_services_notification_channel_name = 2131886373;
        public static final int common_google_play_services_notification_ticker = 2131886374;
        public static final int common_google_play_services_unknown_issue = 2131886375;
        public static final int common_google_play_services_unsupported_text = 2131886376;
        public static final int common_google_play_services_update_button = 2131886377;
        public static final int common_google_play_services_update_text = 2131886378;
        public static final int common_google_play_services_update_title = 2131886379;
        public static final int common_google_play_services_updating_text = 2131886380;
        public static final int common_google_play_services_wear_update_text = 2131886381;
        public static final int common_open_on_phone = 2131886384;
        public static final int common_signin_button_text = 2131886385;
        public static final int common_signin_button_text_long = 2131886386;

        private string() {
        }
    }

    public static final class styleable {
        public static final int[] LoadingImageView = {R.attr.circleCrop, R.attr.imageAspectRatio, R.attr.imageAspectRatioAdjust};
        public static final int LoadingImageView_circleCrop = 0;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 2;
        public static final int[] SignInButton = {R.attr.buttonSize, R.attr.colorScheme, R.attr.scopeUris};
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;

        private styleable() {
        }
    }
}
