// Stand-in for kchartlib (not served): a K-line chart renderer is not rebuilt; this plain view keeps the adapter and settings it is handed and redraws on data changes.
package com.github.zaldavex.kchartlib.chart;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;

import com.github.zaldavex.kchartlib.chart.formatter.DateFormatter;

public abstract class BaseKChartView extends View {

    public interface OnSelectedChangedListener {
        void onSelectedChanged(BaseKChartView view, Object point, int index);
    }

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            invalidate();
        }

        @Override
        public void onInvalidated() {
            invalidate();
        }
    };
    private BaseKChartAdapter adapter;
    private DateFormatter dateTimeFormatter;
    private int gridRows = 4;
    private int gridColumns = 4;
    private OnSelectedChangedListener onSelectedChangedListener;
    private boolean loading;

    public BaseKChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(BaseKChartAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        invalidate();
    }

    public BaseKChartAdapter getAdapter() {
        return adapter;
    }

    public void setDateTimeFormatter(DateFormatter dateTimeFormatter) {
        this.dateTimeFormatter = dateTimeFormatter;
    }

    public void setGridRows(int gridRows) {
        this.gridRows = Math.max(1, gridRows);
        invalidate();
    }

    public void setGridColumns(int gridColumns) {
        this.gridColumns = Math.max(1, gridColumns);
        invalidate();
    }

    /**
     * The listener is only stored and never called here, since this view has no selection, unlike
     * the library chart, which calls it when a long press selects a point.
     */
    public void setOnSelectedChangedListener(OnSelectedChangedListener listener) {
        this.onSelectedChangedListener = listener;
    }

    public void showLoading() {
        loading = true;
    }

    public void refreshEnd() {
        loading = false;
        invalidate();
    }

    /** Redraws the chart (a plain view draws nothing of it). */
    public void startAnimation() {
        invalidate();
    }
}
