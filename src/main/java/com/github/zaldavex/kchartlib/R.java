package com.github.zaldavex.kchartlib;

public final class R {
    private R() {}

    public static final class attr {
        public static final int kc_background_color = 2130969182;
        public static final int kc_candle_line_width = 2130969183;
        public static final int kc_candle_solid = 2130969184;
        public static final int kc_candle_width = 2130969185;
        public static final int kc_d_color = 2130969186;
        public static final int kc_dea_color = 2130969187;
        public static final int kc_dif_color = 2130969188;
        public static final int kc_dn_color = 2130969189;
        public static final int kc_grid_line_color = 2130969190;
        public static final int kc_grid_line_width = 2130969191;
        public static final int kc_j_color = 2130969192;
        public static final int kc_k_color = 2130969193;
        public static final int kc_line_width = 2130969194;
        public static final int kc_ma10_color = 2130969195;
        public static final int kc_ma20_color = 2130969196;
        public static final int kc_ma5_color = 2130969197;
        public static final int kc_macd_color = 2130969198;
        public static final int kc_macd_width = 2130969199;
        public static final int kc_mb_color = 2130969200;
        public static final int kc_point_width = 2130969201;
        public static final int kc_ris3_color = 2130969202;
        public static final int kc_rsi1_color = 2130969203;
        public static final int kc_rsi2_color = 2130969204;
        public static final int kc_selected_line_color = 2130969205;
        public static final int kc_selected_line_width = 2130969206;
        public static final int kc_selector_background_color = 2130969207;
        public static final int kc_selector_text_size = 2130969208;
        public static final int kc_tab_background_color = 2130969209;
        public static final int kc_tab_indicator_color = 2130969210;
        public static final int kc_tab_text_color = 2130969211;
        public static final int kc_text_color = 2130969212;
        public static final int kc_text_size = 2130969213;
        public static final int kc_up_color = 2130969214;

        private attr() {}
    }

    public static final class color {
        public static final int app_line = 2131099682;
        public static final int chart_background = 2131099718;
        public static final int chart_green = 2131099719;
        public static final int chart_grid_line = 2131099720;
        public static final int chart_ma10 = 2131099721;
        public static final int chart_ma20 = 2131099722;
        public static final int chart_ma5 = 2131099723;
        public static final int chart_red = 2131099724;
        public static final int chart_selector = 2131099725;
        public static final int chart_tab_background = 2131099726;
        public static final int chart_tab_indicator = 2131099727;
        public static final int chart_text = 2131099728;
        public static final int chart_white = 2131099729;
        public static final int colorAccent = 2131099731;
        public static final int colorPrimary = 2131099732;
        public static final int colorPrimaryDark = 2131099733;
        public static final int tab_text_color_selector = 2131100328;

        private color() {}
    }

    public static final class dimen {
        public static final int chart_bottom_padding = 2131165270;
        public static final int chart_candle_line_width = 2131165271;
        public static final int chart_candle_width = 2131165272;
        public static final int chart_grid_line_width = 2131165273;
        public static final int chart_line_width = 2131165274;
        public static final int chart_point_width = 2131165275;
        public static final int chart_selector_text_size = 2131165276;
        public static final int chart_text_size = 2131165277;
        public static final int chart_top_padding = 2131165278;

        private dimen() {}
    }

    public static final class id {
        public static final int indicator = 2131296622;
        public static final int ll_container = 2131296659;
        public static final int tab_text = 2131296937;
        public static final int tv_fullScreen = 2131297014;

        private id() {}
    }

    public static final class layout {
        public static final int item_tab = 2131492977;
        public static final int layout_tab = 2131492986;

        private layout() {}
    }

    public static final class string {
        public static final int app_name = 2131755037;

        private string() {}
    }

    public static final class styleable {
        public static final int[] KChartView = new int[]{
                2130969182,
                2130969183,
                2130969184,
                2130969185,
                2130969186,
                2130969187,
                2130969188,
                2130969189,
                2130969190,
                2130969191,
                2130969192,
                2130969193,
                2130969194,
                2130969195,
                2130969196,
                2130969197,
                2130969198,
                2130969199,
                2130969200,
                2130969201,
                2130969202,
                2130969203,
                2130969204,
                2130969205,
                2130969206,
                2130969207,
                2130969208,
                2130969209,
                2130969210,
                2130969211,
                2130969212,
                2130969213,
                2130969214
        };
        public static final int KChartView_kc_background_color = 0;
        public static final int KChartView_kc_candle_line_width = 1;
        public static final int KChartView_kc_candle_solid = 2;
        public static final int KChartView_kc_candle_width = 3;
        public static final int KChartView_kc_d_color = 4;
        public static final int KChartView_kc_dea_color = 5;
        public static final int KChartView_kc_dif_color = 6;
        public static final int KChartView_kc_dn_color = 7;
        public static final int KChartView_kc_grid_line_color = 8;
        public static final int KChartView_kc_grid_line_width = 9;
        public static final int KChartView_kc_j_color = 10;
        public static final int KChartView_kc_k_color = 11;
        public static final int KChartView_kc_line_width = 12;
        public static final int KChartView_kc_ma10_color = 13;
        public static final int KChartView_kc_ma20_color = 14;
        public static final int KChartView_kc_ma5_color = 15;
        public static final int KChartView_kc_macd_color = 16;
        public static final int KChartView_kc_macd_width = 17;
        public static final int KChartView_kc_mb_color = 18;
        public static final int KChartView_kc_point_width = 19;
        public static final int KChartView_kc_ris3_color = 20;
        public static final int KChartView_kc_rsi1_color = 21;
        public static final int KChartView_kc_rsi2_color = 22;
        public static final int KChartView_kc_selected_line_color = 23;
        public static final int KChartView_kc_selected_line_width = 24;
        public static final int KChartView_kc_selector_background_color = 25;
        public static final int KChartView_kc_selector_text_size = 26;
        public static final int KChartView_kc_tab_background_color = 27;
        public static final int KChartView_kc_tab_indicator_color = 28;
        public static final int KChartView_kc_tab_text_color = 29;
        public static final int KChartView_kc_text_color = 30;
        public static final int KChartView_kc_text_size = 31;
        public static final int KChartView_kc_up_color = 32;

        private styleable() {}
    }
}
