package com.belmevel.flb.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belmevel.flb.R;
import com.belmevel.flb.bean.SelectCityBeans;

/**
 * Lists areas as item_text rows showing each area's name and highlights the row whose name equals
 * the string given to setIndex. setIndex redraws every row so the highlight moves at once.
 */
public class SetleteAddsAdapter extends BaseQuickAdapter<SelectCityBeans.DataBean, BaseViewHolder> {

    private Activity mActivity;

    private String mindex;

    public SetleteAddsAdapter(Activity mActivity) {
        super(R.layout.item_text);
        this.mActivity = mActivity;

    }

    public String getMindex() {
        return mindex;
    }

    public void setIndex(String mindex) {
        this.mindex = mindex;
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder helper, SelectCityBeans.DataBean item) {
        TextView text = helper.getView(R.id.text);
        text.setText(item.getAreaName());


        // Matching is by name, so duplicate names are all highlighted and a null index highlights
        // none. Resource 0 clears the background a recycled row carried.
        if (getMindex()!=null && getMindex().equals(item.getAreaName()))//设置选中效果
        {
            text.setBackgroundResource(R.color.app_line);
        } else {
            text.setBackgroundResource(0);
        }
    }


}
