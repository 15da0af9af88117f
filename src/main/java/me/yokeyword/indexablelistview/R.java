package me.yokeyword.indexablelistview;

public final class R {
    public static final class attr {
        public static final int indexBar_selected_textColor = 2130772417;
        public static final int indexBar_textColor = 2130772418;
        public static final int indexBar_textSize = 2130772419;
        public static final int indexListView_rightOverlayColor = 2130772421;
        public static final int indexListView_type_overlay = 2130772420;
    }

    public static final class color {
        public static final int dafault_indexBar_selected_textColor = 2131624109;
        public static final int default_indexBar_textcolor = 2131624115;
        public static final int default_indexListView_rightOverlayColor = 2131624116;
    }

    public static final class dimen {
        public static final int default_indexBar_textSize = 2131361920;
    }

    public static final class drawable {
        public static final int bg_right_overlay = 2130837639;
        public static final int bg_translucent_4dp = 2130837643;
    }

    public static final class id {
        public static final int center = 2131689550;
        public static final int right = 2131689514;
    }

    public static final class string {
        public static final int app_name = 2131296393;
        public static final int no_results = 2131296351;
    }

    public static final class styleable {
        public static final int[] IndexableStickyListView = {2130772417, 2130772418, 2130772419, 2130772420, 2130772421};
        public static final int IndexableStickyListView_indexBar_selected_textColor = 0;
        public static final int IndexableStickyListView_indexBar_textColor = 1;
        public static final int IndexableStickyListView_indexBar_textSize = 2;
        public static final int IndexableStickyListView_indexListView_rightOverlayColor = 4;
        public static final int IndexableStickyListView_indexListView_type_overlay = 3;
    }
}
