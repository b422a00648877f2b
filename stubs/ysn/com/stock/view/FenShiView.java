// Stand-in for the ysn stock chart library (not served): a time-division chart renderer is not rebuilt; this plain view keeps the data and interceptor it is handed.
package ysn.com.stock.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import ysn.com.stock.interceptor.FenShiUnitInterceptor;

public class FenShiView extends View {

    private Object data;
    private FenShiUnitInterceptor interceptor;

    public FenShiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(Object data) {
        this.data = data;
        invalidate();
    }

    public Object getData() {
        return data;
    }

    public void setInterceptor(FenShiUnitInterceptor interceptor) {
        this.interceptor = interceptor;
    }
}
