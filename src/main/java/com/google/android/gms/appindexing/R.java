package com.google.android.gms.appindexing;

public final class R {
    public static final class attr {
        public static final int buttonSize = 2130772560;
        public static final int circleCrop = 2130772434;
        public static final int colorScheme = 2130772561;
        public static final int imageAspectRatio = 2130772433;
        public static final int imageAspectRatioAdjust = 2130772432;
        public static final int scopeUris = 2130772562;
    }
    public static final class color {
        public static final int common_action_bar_splitter = 2131624089;
        public static final int common_google_signin_btn_text_dark = 2131624354;
        public static final int common_google_signin_btn_text_dark_default = 2131624090;
        public static final int common_google_signin_btn_text_dark_disabled = 2131624091;
        public static final int common_google_signin_btn_text_dark_focused = 2131624092;
        public static final int common_google_signin_btn_text_dark_pressed = 2131624093;
        public static final int common_google_signin_btn_text_light = 2131624355;
        public static final int common_google_signin_btn_text_light_default = 2131624094;
        public static final int common_google_signin_btn_text_light_disabled = 2131624095;
        public static final int common_google_signin_btn_text_light_focused = 2131624096;
        public static final int common_google_signin_btn_text_light_pressed = 2131624097;
        public static final int common_plus_signin_btn_text_dark = 2131624356;
        public static final int common_plus_signin_btn_text_dark_default = 2131624098;
        public static final int common_plus_signin_btn_text_dark_disabled = 2131624099;
        public static final int common_plus_signin_btn_text_dark_focused = 2131624100;
        public static final int common_plus_signin_btn_text_dark_pressed = 2131624101;
        public static final int common_plus_signin_btn_text_light = 2131624357;
        public static final int common_plus_signin_btn_text_light_default = 2131624102;
        public static final int common_plus_signin_btn_text_light_disabled = 2131624103;
        public static final int common_plus_signin_btn_text_light_focused = 2131624104;
        public static final int common_plus_signin_btn_text_light_pressed = 2131624105;
    }
    public static final class drawable {
        public static final int common_full_open_on_phone = 2130837694;
        public static final int common_google_signin_btn_icon_dark = 2130837695;
        public static final int common_google_signin_btn_icon_dark_disabled = 2130837696;
        public static final int common_google_signin_btn_icon_dark_focused = 2130837697;
        public static final int common_google_signin_btn_icon_dark_normal = 2130837698;
        public static final int common_google_signin_btn_icon_dark_pressed = 2130837699;
        public static final int common_google_signin_btn_icon_light = 2130837700;
        public static final int common_google_signin_btn_icon_light_disabled = 2130837701;
        public static final int common_google_signin_btn_icon_light_focused = 2130837702;
        public static final int common_google_signin_btn_icon_light_normal = 2130837703;
        public static final int common_google_signin_btn_icon_light_pressed = 2130837704;
        public static final int common_google_signin_btn_text_dark = 2130837705;
        public static final int common_google_signin_btn_text_dark_disabled = 2130837706;
        public static final int common_google_signin_btn_text_dark_focused = 2130837707;
        public static final int common_google_signin_btn_text_dark_normal = 2130837708;
        public static final int common_google_signin_btn_text_dark_pressed = 2130837709;
        public static final int common_google_signin_btn_text_light = 2130837710;
        public static final int common_google_signin_btn_text_light_disabled = 2130837711;
        public static final int common_google_signin_btn_text_light_focused = 2130837712;
        public static final int common_google_signin_btn_text_light_normal = 2130837713;
        public static final int common_google_signin_btn_text_light_pressed = 2130837714;
        public static final int common_ic_googleplayservices = 2130837715;
        public static final int common_plus_signin_btn_icon_dark = 2130837716;
        public static final int common_plus_signin_btn_icon_dark_disabled = 2130837717;
        public static final int common_plus_signin_btn_icon_dark_focused = 2130837718;
        public static final int common_plus_signin_btn_icon_dark_normal = 2130837719;
        public static final int common_plus_signin_btn_icon_dark_pressed = 2130837720;
        public static final int common_plus_signin_btn_icon_light = 2130837721;
        public static final int common_plus_signin_btn_icon_light_disabled = 2130837722;
        public static final int common_plus_signin_btn_icon_light_focused = 2130837723;
        public static final int common_plus_signin_btn_icon_light_normal = 2130837724;
        public static final int common_plus_signin_btn_icon_light_pressed = 2130837725;
        public static final int common_plus_signin_btn_text_dark = 2130837726;
        public static final int common_plus_signin_btn_text_dark_disabled = 2130837727;
        public static final int common_plus_signin_btn_text_dark_focused = 2130837728;
        public static final int common_plus_signin_btn_text_dark_normal = 2130837729;
        public static final int common_plus_signin_btn_text_dark_pressed = 2130837730;
        public static final int common_plus_signin_btn_text_light = 2130837731;
        public static final int common_plus_signin_btn_text_light_disabled = 2130837732;
        public static final int common_plus_signin_btn_text_light_focused = 2130837733;
        public static final int common_plus_signin_btn_text_light_normal = 2130837734;
        public static final int common_plus_signin_btn_text_light_pressed = 2130837735;
    }
    public static final class id {
        public static final int adjust_height = 2131689585;
        public static final int adjust_width = 2131689586;
        public static final int auto = 2131689548;
        public static final int dark = 2131689602;
        public static final int icon_only = 2131689599;
        public static final int light = 2131689603;
        public static final int none = 2131689507;
        public static final int normal = 2131689523;
        public static final int standard = 2131689600;
        public static final int wide = 2131689601;
        public static final int wrap_content = 2131689542;
    }
    public static final class integer {
        public static final int google_play_services_version = 2131558412;
    }
    public static final class string {
        public static final int accept = 2131296372;
        public static final int auth_google_play_services_client_facebook_display_name = 2131296397;
        public static final int auth_google_play_services_client_google_display_name = 2131296398;
        public static final int common_google_play_services_api_unavailable_text = 2131296275;
        public static final int common_google_play_services_enable_button = 2131296276;
        public static final int common_google_play_services_enable_text = 2131296277;
        public static final int common_google_play_services_enable_title = 2131296278;
        public static final int common_google_play_services_install_button = 2131296279;
        public static final int common_google_play_services_install_text_phone = 2131296280;
        public static final int common_google_play_services_install_text_tablet = 2131296281;
        public static final int common_google_play_services_install_title = 2131296282;
        public static final int common_google_play_services_invalid_account_text = 2131296283;
        public static final int common_google_play_services_invalid_account_title = 2131296284;
        public static final int common_google_play_services_network_error_text = 2131296285;
        public static final int common_google_play_services_network_error_title = 2131296286;
        public static final int common_google_play_services_notification_ticker = 2131296287;
        public static final int common_google_play_services_restricted_profile_text = 2131296288;
        public static final int common_google_play_services_restricted_profile_title = 2131296289;
        public static final int common_google_play_services_sign_in_failed_text = 2131296290;
        public static final int common_google_play_services_sign_in_failed_title = 2131296291;
        public static final int common_google_play_services_unknown_issue = 2131296292;
        public static final int common_google_play_services_unsupported_text = 2131296293;
        public static final int common_google_play_services_unsupported_title = 2131296294;
        public static final int common_google_play_services_update_button = 2131296295;
        public static final int common_google_play_services_update_text = 2131296296;
        public static final int common_google_play_services_update_title = 2131296297;
        public static final int common_google_play_services_updating_text = 2131296298;
        public static final int common_google_play_services_updating_title = 2131296299;
        public static final int common_google_play_services_wear_update_text = 2131296300;
        public static final int common_open_on_phone = 2131296301;
        public static final int common_signin_button_text = 2131296302;
        public static final int common_signin_button_text_long = 2131296303;
    }
    public static final class styleable {
        /**
         * Attributes for the LoadingImageView.
         * @see #LoadingImageView_circleCrop
         * @see #LoadingImageView_imageAspectRatio
         * @see #LoadingImageView_imageAspectRatioAdjust
         */
        public static final int[] LoadingImageView = {
            2130772432, 2130772433, 2130772434
        };
        /**
         * <p>This symbol is the offset where the {@link R.attr#circleCrop}
         * attribute's value can be found in the {@link #LoadingImageView} array.
         */
        public static final int LoadingImageView_circleCrop = 2;
        /**
         * <p>This symbol is the offset where the {@link R.attr#imageAspectRatio}
         * attribute's value can be found in the {@link #LoadingImageView} array.
         */
        public static final int LoadingImageView_imageAspectRatio = 1;
        /**
         * <p>This symbol is the offset where the {@link R.attr#imageAspectRatioAdjust}
         * attribute's value can be found in the {@link #LoadingImageView} array.
         */
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        /**
         * Attributes for the SignInButton.
         * @see #SignInButton_buttonSize
         * @see #SignInButton_colorScheme
         * @see #SignInButton_scopeUris
         */
        public static final int[] SignInButton = {
            2130772560, 2130772561, 2130772562
        };
        /**
         * <p>This symbol is the offset where the {@link R.attr#buttonSize}
         * attribute's value can be found in the {@link #SignInButton} array.
         */
        public static final int SignInButton_buttonSize = 0;
        /**
         * <p>This symbol is the offset where the {@link R.attr#colorScheme}
         * attribute's value can be found in the {@link #SignInButton} array.
         */
        public static final int SignInButton_colorScheme = 1;
        /**
         * <p>This symbol is the offset where the {@link R.attr#scopeUris}
         * attribute's value can be found in the {@link #SignInButton} array.
         */
        public static final int SignInButton_scopeUris = 2;
    }
}
