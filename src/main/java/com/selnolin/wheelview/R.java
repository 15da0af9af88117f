package com.selnolin.wheelview;

public final class R {
    public static final class color {
        public static final int province_line_border = 2131624223;
    }

    public static final class drawable {
        public static final int wheel_bg = 2130838195;
        public static final int wheel_val = 2130838196;
    }

    public static final class string {
        public static final int app_name = 2131296393;
    }
}
