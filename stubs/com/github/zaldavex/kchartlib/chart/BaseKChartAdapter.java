// Stand-in for kchartlib (not served): the rows a K-line chart shows, with observers told of changes.
package com.github.zaldavex.kchartlib.chart;

import android.database.DataSetObservable;
import android.database.DataSetObserver;

import java.util.Date;

public abstract class BaseKChartAdapter {

    private final DataSetObservable observable = new DataSetObservable();

    public abstract int getCount();

    public abstract Object getItem(int position);

    public abstract Date getDate(int position);

    /** Observers are told the data changed, or that there is none when it is empty. */
    public void notifyDataSetChanged() {
        if (getCount() > 0) {
            observable.notifyChanged();
        } else {
            observable.notifyInvalidated();
        }
    }

    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    public void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }
}
