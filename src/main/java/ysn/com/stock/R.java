package ysn.com.stock;

public final class R {
    private R() {}

    public static final class attr {
        public static final int alwaysShowDottedLine = 0x7f04002f;
        public static final int areaAlpha = 0x7f040036;
        public static final int bgColor = 0x7f040064;
        public static final int colorHorizontalDotted = 0x7f0400e6;
        public static final int colorHorizontalDottedDeepen = 0x7f0400e7;
        public static final int colorVerticalDotted = 0x7f040106;
        public static final int dottedLineSpace = 0x7f040160;
        public static final int dottedLineWidth = 0x7f040161;
        public static final int downColor = 0x7f040162;
        public static final int enableGradientBottom = 0x7f040180;
        public static final int enabledBottomTable = 0x7f040181;
        public static final int enabledSlide = 0x7f040182;
        public static final int equalColor = 0x7f04018c;
        public static final int fdfsv_heart_beat_fraction_rate = 0x7f0401b2;
        public static final int fdfsv_heart_beat_rate = 0x7f0401b3;
        public static final int fdfsv_heart_diameter = 0x7f0401b4;
        public static final int fdfsv_heart_init_alpha = 0x7f0401b5;
        public static final int fdfsv_heart_radius = 0x7f0401b6;
        public static final int fdfsv_is_enabled_slide = 0x7f0401b7;
        public static final int fdfsv_price_stroke_width = 0x7f0401b8;
        public static final int financeInFlowColor = 0x7f0401c9;
        public static final int gradientBottomColor = 0x7f0401fa;
        public static final int heartBeatFractionRate = 0x7f0401ff;
        public static final int heartBeatRate = 0x7f040200;
        public static final int heartDiameter = 0x7f040201;
        public static final int heartInitAlpha = 0x7f040202;
        public static final int heartRadius = 0x7f040203;
        public static final int leftTitle = 0x7f0402d2;
        public static final int mainInFlowColor = 0x7f0402ea;
        public static final int partBottomHorizontal = 0x7f040374;
        public static final int partTopHorizontal = 0x7f040375;
        public static final int partVertical = 0x7f040376;
        public static final int plv_line_color = 0x7f04038a;
        public static final int plv_slide_bg_color = 0x7f04038b;
        public static final int plv_slide_text_color = 0x7f04038c;
        public static final int plv_text_color = 0x7f04038d;
        public static final int plv_value_line_color = 0x7f04038e;
        public static final int priceColor = 0x7f040399;
        public static final int priceStrokeWidth = 0x7f04039a;
        public static final int retailInFlowColor = 0x7f0403b1;
        public static final int rightTitle = 0x7f0403b3;
        public static final int strokeWidth = 0x7f04044b;
        public static final int textColor = 0x7f0404aa;
        public static final int upColor = 0x7f040507;

        private attr() {}
    }


    public static final class color {
        public static final int capital_bg = 0x7f06003a;
        public static final int capital_column_line = 0x7f06003b;
        public static final int capital_finance_in_flow = 0x7f06003c;
        public static final int capital_main_in_flow = 0x7f06003d;
        public static final int capital_price = 0x7f06003e;
        public static final int capital_retail_in_flow = 0x7f06003f;
        public static final int capital_row_line = 0x7f060040;
        public static final int capital_text = 0x7f060041;
        public static final int mini_fen_shi_down = 0x7f06023f;
        public static final int mini_fen_shi_equal = 0x7f060240;
        public static final int mini_fen_shi_gradient_bottom = 0x7f060241;
        public static final int mini_fen_shi_up = 0x7f060242;
        public static final int stock_area_fq = 0x7f060293;
        public static final int stock_ave_price_line = 0x7f060294;
        public static final int stock_dotted_column_line = 0x7f060295;
        public static final int stock_dotted_row_line = 0x7f060296;
        public static final int stock_green = 0x7f060297;
        public static final int stock_lin10 = 0x7f060298;
        public static final int stock_lin20 = 0x7f060299;
        public static final int stock_lin30 = 0x7f06029a;
        public static final int stock_lin5 = 0x7f06029b;
        public static final int stock_line = 0x7f06029c;
        public static final int stock_middle_round_rect = 0x7f06029d;
        public static final int stock_price_line = 0x7f06029e;
        public static final int stock_red = 0x7f06029f;
        public static final int stock_slide_line = 0x7f0602a0;
        public static final int stock_text_title = 0x7f0602a1;

        private color() {}
    }


    public static final class styleable {
        public static final int[] CapitalView = {
                0x7f040064, 0x7f0401c9, 0x7f0402d2, 0x7f0402ea,
                0x7f040399, 0x7f0403b1, 0x7f0403b3, 0x7f0404aa
        };
        public static final int CapitalView_bgColor = 0;
        public static final int CapitalView_financeInFlowColor = 1;
        public static final int CapitalView_leftTitle = 2;
        public static final int CapitalView_mainInFlowColor = 3;
        public static final int CapitalView_priceColor = 4;
        public static final int CapitalView_retailInFlowColor = 5;
        public static final int CapitalView_rightTitle = 6;
        public static final int CapitalView_textColor = 7;
        public static final int[] FenShiView = {
                0x7f040182, 0x7f0401ff, 0x7f040200,
                0x7f040201, 0x7f040202, 0x7f040203, 0x7f04039a
        };
        public static final int FenShiView_enabledSlide = 0;
        public static final int FenShiView_heartBeatFractionRate = 1;
        public static final int FenShiView_heartBeatRate = 2;
        public static final int FenShiView_heartDiameter = 3;
        public static final int FenShiView_heartInitAlpha = 4;
        public static final int FenShiView_heartRadius = 5;
        public static final int FenShiView_priceStrokeWidth = 6;
        public static final int[] FiveDayFenShiView = {
                0x7f0401b2, 0x7f0401b3, 0x7f0401b4,
                0x7f0401b5, 0x7f0401b6, 0x7f0401b7, 0x7f0401b8
        };
        public static final int FiveDayFenShiView_fdfsv_heart_beat_fraction_rate = 0;
        public static final int FiveDayFenShiView_fdfsv_heart_beat_rate = 1;
        public static final int FiveDayFenShiView_fdfsv_heart_diameter = 2;
        public static final int FiveDayFenShiView_fdfsv_heart_init_alpha = 3;
        public static final int FiveDayFenShiView_fdfsv_heart_radius = 4;
        public static final int FiveDayFenShiView_fdfsv_is_enabled_slide = 5;
        public static final int FiveDayFenShiView_fdfsv_price_stroke_width = 6;
        public static final int[] GridView = {
                0x7f0400e6, 0x7f0400e7, 0x7f040106,
                0x7f040374, 0x7f040375, 0x7f040376
        };
        public static final int GridView_colorHorizontalDotted = 0;
        public static final int GridView_colorHorizontalDottedDeepen = 1;
        public static final int GridView_colorVerticalDotted = 2;
        public static final int GridView_partBottomHorizontal = 3;
        public static final int GridView_partTopHorizontal = 4;
        public static final int GridView_partVertical = 5;
        public static final int[] MiniFenShiView = {
                0x7f04002f, 0x7f040036, 0x7f040160, 0x7f040161,
                0x7f040162, 0x7f040180, 0x7f04018c, 0x7f0401fa, 0x7f04044b, 0x7f040507
        };
        public static final int MiniFenShiView_alwaysShowDottedLine = 0;
        public static final int MiniFenShiView_areaAlpha = 1;
        public static final int MiniFenShiView_dottedLineSpace = 2;
        public static final int MiniFenShiView_dottedLineWidth = 3;
        public static final int MiniFenShiView_downColor = 4;
        public static final int MiniFenShiView_enableGradientBottom = 5;
        public static final int MiniFenShiView_equalColor = 6;
        public static final int MiniFenShiView_gradientBottomColor = 7;
        public static final int MiniFenShiView_strokeWidth = 8;
        public static final int MiniFenShiView_upColor = 9;
        public static final int[] ProfitLossView = {
                0x7f04038a, 0x7f04038b, 0x7f04038c,
                0x7f04038d, 0x7f04038e
        };
        public static final int ProfitLossView_plv_line_color = 0;
        public static final int ProfitLossView_plv_slide_bg_color = 1;
        public static final int ProfitLossView_plv_slide_text_color = 2;
        public static final int ProfitLossView_plv_text_color = 3;
        public static final int ProfitLossView_plv_value_line_color = 4;
        public static final int[] StockView = {
                0x7f040181
        };
        public static final int StockView_enabledBottomTable = 0;

        private styleable() {}
    }

}
