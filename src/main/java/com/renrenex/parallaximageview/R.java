package com.renrenex.parallaximageview;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int direction = 2130968875;
        public static final int distance = 2130968877;
        public static final int src = 2130969373;

        private attr() {
        }
    }

    public static final class id {
        public static final int forward = 2131362008;
        public static final int nativeImageView;
        public static final int reverse = 2131362175;
        static {
            nativeImageView = 2131362122;
        }

        private id() {
        }
    }

    public static final class layout {
        public static final int view_parallax_image;
        static {
            view_parallax_image = 2131558542;
        }

        private layout() {
        }
    }

    public static final class styleable {
        public static final int ParallaxImageView_direction;
        public static final int ParallaxImageView_distance;
        public static final int ParallaxImageView_src;
        public static final int[] ParallaxImageView;
        static {
            ParallaxImageView_direction = 0;
            ParallaxImageView_distance = 1;
            ParallaxImageView_src = 2;
            ParallaxImageView = new int[]{2130968875, 2130968877, 2130969373};
        }

        private styleable() {
        }
    }
}
