package com.umeng;

public final class R {
    private R() {}

    public static final class drawable {
        private drawable() {}

        public static final int umeng_socialize_back_icon = 2131231018;
        public static final int umeng_socialize_btn_bg = 2131231019;
        public static final int umeng_socialize_copy = 2131231020;
        public static final int umeng_socialize_copyurl = 2131231021;
        public static final int umeng_socialize_delete = 2131231022;
        public static final int umeng_socialize_edit_bg = 2131231023;
        public static final int umeng_socialize_menu_default = 2131231025;
        public static final int umeng_socialize_more = 2131231026;
        public static final int umeng_socialize_share_music = 2131231029;
        public static final int umeng_socialize_share_video = 2131231030;
        public static final int umeng_socialize_share_web = 2131231031;
    }

    public static final class id {
        private id() {}

        public static final int progress_bar_parent = 2131297902;
        public static final int root = 2131297990;
        public static final int socialize_image_view = 2131298057;
        public static final int socialize_text_view = 2131298058;
        public static final int umeng_back = 2131298224;
        public static final int umeng_del = 2131298225;
        public static final int umeng_image_edge = 2131298226;
        public static final int umeng_share_btn = 2131298227;
        public static final int umeng_share_icon = 2131298228;
        public static final int umeng_socialize_follow = 2131298229;
        public static final int umeng_socialize_follow_check = 2131298230;
        public static final int umeng_socialize_share_bottom_area = 2131298231;
        public static final int umeng_socialize_share_edittext = 2131298232;
        public static final int umeng_socialize_share_titlebar = 2131298233;
        public static final int umeng_socialize_share_word_num = 2131298234;
        public static final int umeng_socialize_titlebar = 2131298235;
        public static final int umeng_title = 2131298236;
        public static final int umeng_web_title = 2131298237;
        public static final int webView = 2131298259;
    }

    public static final class layout {
        private layout() {}

        public static final int socialize_share_menu_item = 2131493212;
        public static final int umeng_socialize_oauth_dialog = 2131493243;
        public static final int umeng_socialize_share = 2131493244;
    }

    public static final class string {
        private string() {}

        public static final int app_name = 2131755517;
        public static final int umeng_socialize_sharetodouban = 2131755857;
        public static final int umeng_socialize_sharetolinkin = 2131755858;
        public static final int umeng_socialize_sharetorenren = 2131755859;
        public static final int umeng_socialize_sharetosina = 2131755860;
        public static final int umeng_socialize_sharetotencent = 2131755861;
        public static final int umeng_socialize_sharetotwitter = 2131755862;
    }

    public static final class style {
        private style() {}

        public static final int Theme_UMDefault = 2131821024;
        public static final int umeng_socialize_popup_dialog = 2131821275;
    }
}
