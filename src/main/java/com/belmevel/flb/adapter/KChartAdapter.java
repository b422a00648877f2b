/*
 * Holds the K-line entities behind the chart library's BaseKChartAdapter. addHeaderData appends to
 * the end, addFooterData replaces the whole list and changeItem swaps one entry, each followed by
 * notifyDataSetChanged. getDate parses an entity's Date string.
 */
package com.belmevel.flb.adapter;

import com.github.zaldavex.kchartlib.chart.BaseKChartAdapter;
import com.belmevel.flb.bean.KLineEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * KLine适配器
 */
public class KChartAdapter extends BaseKChartAdapter {

    private List<KLineEntity> datas = new ArrayList<>();

    public KChartAdapter() {
    }

    public void addHeaderData(List<KLineEntity> data) {
        if (data != null && !data.isEmpty()) {
            datas.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * 用新数据替换全部数据
     */
    public void addFooterData(List<KLineEntity> data) {
        // A null or empty list is ignored, so an empty list keeps the old data rather than
        // clearing it.
        if (data != null && !data.isEmpty()) {
            datas.clear();

            datas.addAll(0, data);
            notifyDataSetChanged();
        }
    }

    public void changeItem(int position, KLineEntity data) {
        datas.set(position, data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public Date getDate(int position) {

        try {
            // Intraday rows carry "yyyy-MM-dd HH:mm:ss", daily rows "yyyy-MM-dd".
            String date = datas.get(position).Date;
            // The string's length picks the pattern. Any failure, including a bad index or a null
            // string, is caught and returns null.
            return new SimpleDateFormat(date.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd").parse(date);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }
}
