// Stand-in for kchartlib (not served): the K-line chart view, a plain view (see BaseKChartView).
package com.github.zaldavex.kchartlib.chart;

import android.content.Context;
import android.util.AttributeSet;

public class KChartView extends BaseKChartView {

    public KChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
