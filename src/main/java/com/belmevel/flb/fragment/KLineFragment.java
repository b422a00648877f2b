/*
 * Shows a candlestick chart and a price header for one symbol. initData sets up the chart and
 * requests intraday rows for the current period; each JSON row string is split into date, open,
 * high, low, close and volume, turned into KLineEntity objects in the shared entities list and
 * handed to the adapter on the main thread. A KLineWrap event from EventBus changes the period and
 * reloads, choosing the daily endpoint when the period is empty. initviews fills the header from
 * the comma-separated quoteData passed to getInstance, formatting prices and the change against
 * field 10. Fetches are collected in a CompositeDisposable that releaseResources clears along with
 * the bus registration.
 */
package com.belmevel.flb.fragment;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.github.zaldavex.kchartlib.chart.BaseKChartView;
import com.github.zaldavex.kchartlib.chart.KChartView;
import com.github.zaldavex.kchartlib.chart.formatter.DateFormatter;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.utils.HttpUtils;
import com.belmevel.flb.BaseFragment;
import com.belmevel.flb.R;
import com.belmevel.flb.adapter.KChartAdapter;
import com.belmevel.flb.bean.KLineEntity;
import com.belmevel.flb.network.HttpService;
import com.belmevel.flb.tools.KLineWrap;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class KLineFragment extends BaseFragment {

    @BindView(R.id.kchart_view)
    public KChartView mKChartView;
    @BindView(R.id.ll_status)
    public LinearLayout mLlStatus;

    @BindView(R.id.txt_mai_price)
    public TextView txt_mai_price;
    @BindView(R.id.txt_mai_price1)
    public TextView txt_mai_price1;
    @BindView(R.id.txt_cang_price)
    public TextView txt_cang_price;
    @BindView(R.id.txt_ts)
    public TextView txt_ts;
    @BindView(R.id.txt_ts1)
    public TextView txt_ts1;
    @BindView(R.id.txt_count_price)
    public TextView txt_count_price;
    @BindView(R.id.txt_count_bfb)
    public TextView txt_count_bfb;
    @BindView(R.id.txt_count_bf1)
    public TextView txt_count_bf1;

    public int position;
    /**
     * symbol and quoteData are set by getInstance; symbol goes to every fetch, and quoteData feeds
     * initviews.
     */
    public String symbol;
    public String quoteData;
    public List<String> minuteData;
    public List<String> dailyData;

    /**
     * Period sent with the first intraday request; onGetMessage1 overwrites it with each event's
     * message.
     */
    public String period = "5m";
    /**
     * Scratch arrays reused across calls: row holds the last parsed chart row, and quoteFields the
     * split quote after initviews has widened fields 6 to 8.
     */
    public String[] row;
    public String[] quoteFields;

    private KChartAdapter mAdapter;
    /**
     * Holds the subscription of every fetch started here, so releaseResources can cancel those
     * still running.
     */
    private final CompositeDisposable requests = new CompositeDisposable();
    /**
     * Shared by both fetch paths and cleared at the start of each parse, so it holds only the rows
     * of the latest response.
     */
    public List<KLineEntity> entities = new ArrayList<>();


    /**
     * Fields are set directly on the new instance; initData and initviews read them later.
     */
    public static KLineFragment getInstance(int position, String symbol,String quoteData) {
        KLineFragment fragment = new KLineFragment();
        fragment.position = position;
        fragment.symbol = symbol;
        fragment.quoteData = quoteData;
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_kline;
    }

    @Override
    public void releaseResources() {
        super.releaseResources();
        // Pairs with register in initData; after this no KLineWrap events reach onGetMessage1.
        EventBus.getDefault().unregister(this);
        // Rows still on their way would reach views that are no longer bound.
        requests.clear();
    }

    @Override
    public void initData() {
        super.initData();
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(false).init();
        getActivity().getWindow().setNavigationBarColor(getResources().getColor(R.color.white));
        EventBus.getDefault().register(this);//注册订阅者
        //k线图
        mAdapter = new KChartAdapter();
        // The adapter is attached before any data arrives; fetch callbacks later fill it through
        // getAdapter.
        mKChartView.setAdapter(mAdapter);
        mKChartView.setDateTimeFormatter(new DateFormatter());


        // Portrait grid; onConfigurationChanged switches to 3 by 8 in landscape and back to 4 by 4
        // in portrait.
        mKChartView.setGridRows(4);
        mKChartView.setGridColumns(4);
        // Selection only logs the touched entity's close price; point is cast to KLineEntity, the
        // type this fragment puts in the adapter.
        mKChartView.setOnSelectedChangedListener(new BaseKChartView.OnSelectedChangedListener() {
            @Override
            public void onSelectedChanged(BaseKChartView view, Object point, int index) {
                KLineEntity data = (KLineEntity) point;
                Log.i("onSelectedChanged", "index:" + index + " closePrice:" + data.getClosePrice());
            }
        });
        // The first load uses the intraday endpoint with the current period, 5m unless it has been
        // changed.
        getKLineByType(period, symbol);
    }

    //接口获取KLine数据
    private void getKLineByType(String period, String symbol) {
        // The network call runs on an io thread and its callbacks on the main thread.
        new HttpService().GetKLine(period, symbol).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                requests.add(d);
            }

            @SuppressLint("WrongConstant")
            @Override
            public void onNext(String s) {
                // The response is a JSON array; each element becomes one string holding a single
                // row.
                minuteData = JSON.parseArray(s, String.class);
                Log.d("onNext: ", minuteData.toString());
                // The loading state lasts until refreshEnd, after the rows are in the adapter.
                mKChartView.showLoading();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Parsing and adapter updates run inside this posted runnable on the main
                        // thread, the thread the adapter and chart view are used from.
                        HttpUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                entities.clear();
                                for (int i = 0; i < minuteData.size(); i++) {
                                    KLineEntity entity = new KLineEntity();
                                    // Brackets and quotes are stripped and the rest is split on
                                    // commas: the element ["t","10","12","9","11","500"] gives row
                                    // {t,10,12,9,11,500}, read below as date, open, high, low and
                                    // close, with volume last. Each row needs at least six values,
                                    // and indexes 1 to 5 must parse as floats.
                                    row = minuteData.get(i).replace("[", "").replace("]", "").replace("\"", "").split(",");
                                    entity.setDate(row[0]);
                                    entity.setClose(Float.parseFloat(row[4]));
                                    entity.setHigh(Float.parseFloat(row[2]));
                                    entity.setLow(Float.parseFloat(row[3]));   //最低
                                    entity.setOpen(Float.parseFloat(row[1]));  //开盘
                                    // K, D, J and the MA fields are filled from the same row's
                                    // values, not computed from earlier rows.
                                    entity.setK(Float.parseFloat(row[1]));
                                    entity.setD(Float.parseFloat(row[2]));
                                    entity.setMA5Price(Float.parseFloat(row[1]));
                                    entity.setMA10Price(Float.parseFloat(row[2]));
                                    entity.setMA20Price(Float.parseFloat(row[3]));
                                    entity.setJ(Float.parseFloat(row[3]));
                                    entity.setVolume(Float.parseFloat(row[5]));
                                    entities.add(entity);
                                }

                                // The whole list is passed after the loop; notifyDataSetChanged
                                // then redraws the chart from the adapter.
                                getAdapter(KLineFragment.this).addFooterData(entities);
                                getAdapter(KLineFragment.this).notifyDataSetChanged();
                                mKChartView.startAnimation();
                                mKChartView.refreshEnd();
                            }
                        });
                    }
                }).start();
                // The header is refreshed on each intraday result from quoteData, which does not
                // change here; the daily path does not call this.
                refreshQuote(KLineFragment.this);

            }

            @Override
            public void onError(Throwable e) {
                // Errors are only logged: the chart keeps its previous rows, and no loading state
                // was started.
                Log.e("onError: ", String.valueOf(e.getMessage()));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void getKLineByType1d(String period, String symbol) {
        // Same flow as getKLineByType, against the daily endpoint; onGetMessage1 reaches it only
        // with a null or empty period.
        new HttpService().GetKLine1d(period, symbol).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                requests.add(d);
            }

            @SuppressLint("WrongConstant")
            @Override
            public void onNext(String s) {
                dailyData = JSON.parseArray(s, String.class);
                mKChartView.showLoading();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        HttpUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                entities.clear();
                                for (int i = 0; i < dailyData.size(); i++) {
                                    KLineEntity entity = new KLineEntity();
                                    // Daily column order is date, open, high, low, close, volume,
                                    // as in the intraday rows.
                                    row = dailyData.get(i).replace("[", "").replace("]", "").replace("\"", "").split(",");
                                    entity.setDate(row[0]);
                                    entity.setClose(Float.parseFloat(row[4]));
                                    entity.setHigh(Float.parseFloat(row[2]));
                                    entity.setLow(Float.parseFloat(row[3]));
                                    entity.setOpen(Float.parseFloat(row[1]));
                                    entity.setK(Float.parseFloat(row[1]));
                                    entity.setD(Float.parseFloat(row[4]));
                                    // MA5Price is the mean of open and close: open 10 and close 12
                                    // give 11. D takes the close and J the volume, and MA10 and
                                    // MA20 are not set on this path.
                                    entity.setMA5Price((Float.parseFloat(row[4]) + Float.parseFloat(row[1])) / 2);
                                    entity.setJ(Float.parseFloat(row[5]));
                                    entity.setVolume(Float.parseFloat(row[5]));
                                    entities.add(entity);
                                }
                                getAdapter(KLineFragment.this).addFooterData(entities);
                                getAdapter(KLineFragment.this).notifyDataSetChanged();
                                mKChartView.startAnimation();
                                mKChartView.refreshEnd();
                            }
                        });
                    }
                }).start();
                Log.d("onNext: ", dailyData.toString());
            }

            @Override
            public void onError(Throwable e) {
                Log.e("onError: ", String.valueOf(e.getMessage()));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Static accessor used from the anonymous callbacks; it returns null until initData has
     * created the adapter.
     */
    public static KChartAdapter getAdapter(KLineFragment fragment) {
        return fragment.mAdapter;
    }

    /**
     * Static entry point to the private initviews, called after each intraday result.
     */
    public static void refreshQuote(KLineFragment fragment) {
        fragment.initviews();
    }

    // 初始化数据
    private void initviews() {
        // Null or empty quoteData leaves the header views unchanged. Otherwise quoteFields must
        // hold at least 14 comma-separated values, with fields 6, 7, 8 and 10 parseable as
        // decimals.
        if (!TextUtils.isEmpty(quoteData)) {
            quoteFields = quoteData.split(",");
            // Prices with fewer than two decimals get them, as the rules below read two digits after
            // the '.': "12.5" becomes "12.50" and "12" becomes "12.00".
            for (int f = 6; f <= 8; f++) {
                // setScale is only asked to keep or widen the scale, so it needs no rounding mode
                // and never drops digits.
                BigDecimal price = new BigDecimal(quoteFields[f]);
                quoteFields[f] = price.setScale(Math.max(2, price.scale())).toPlainString();
            }

            // Keeps two decimals when the first two decimal digits are above zero, otherwise shows
            // the integer part. "12.345" becomes "12.34" and "12.00" becomes "12".
            if (Integer.valueOf(String.valueOf(quoteFields[7]).substring(String.valueOf(quoteFields[7]).indexOf(".") + 1, String.valueOf(quoteFields[7]).indexOf(".") + 3)) > 0) {
                txt_mai_price.setText(String.valueOf(quoteFields[7]).substring(0,String.valueOf(quoteFields[7]).indexOf(".") + 3));
            } else {
                txt_mai_price.setText(String.valueOf(quoteFields[7]).substring(0,String.valueOf(quoteFields[7]).indexOf(".")));
            }
            // Same rule for field 6: "12.05" reads "05", which is 5, so it shows "12.05"; "12.001"
            // reads "00" and shows "12".
            if (Integer.valueOf(String.valueOf(quoteFields[6]).substring(String.valueOf(quoteFields[6]).indexOf(".") + 1, String.valueOf(quoteFields[6]).indexOf(".") + 3)) > 0) {
                txt_mai_price1.setText(String.valueOf(quoteFields[6]).substring(0,String.valueOf(quoteFields[6]).indexOf(".") + 3));
            } else {
                txt_mai_price1.setText(String.valueOf(quoteFields[6]).substring(0,String.valueOf(quoteFields[6]).indexOf(".")));
            }
            // Fields 11 to 13 are shown as given.
            txt_ts.setText(quoteFields[12]);
            txt_ts1.setText(quoteFields[11]);
            txt_cang_price.setText(quoteFields[13]);

            int bf = 0;
            // Change against the reference price, subtracted exactly. For 10.5 and 10.0 it is 0.5.
            double pricewithcy = new BigDecimal(quoteFields[8]).subtract(new BigDecimal(quoteFields[10])).doubleValue();

            // Same rule for field 8, shown in txt_count_price.
            if (Integer.valueOf(String.valueOf(quoteFields[8]).substring(String.valueOf(quoteFields[8]).indexOf(".") + 1, String.valueOf(quoteFields[8]).indexOf(".") + 3)) > 0) {
                txt_count_price.setText(String.valueOf(quoteFields[8]).substring(0,String.valueOf(quoteFields[8]).indexOf(".") + 3));
            } else {
                txt_count_price.setText(String.valueOf(quoteFields[8]).substring(0,String.valueOf(quoteFields[8]).indexOf(".")));
            }

            // 保留小数位后位数
            String valuesA = String.valueOf(pricewithcy).substring(String.valueOf(pricewithcy).indexOf(".") + 1, String.valueOf(pricewithcy).length());

            // 涨跌处理
            if (pricewithcy > 0) {
                txt_mai_price.setTextColor(getResources().getColor(R.color.red));
                txt_mai_price1.setTextColor(getResources().getColor(R.color.red));
                txt_count_bfb.setTextColor(getResources().getColor(R.color.red));
                txt_count_bf1.setTextColor(getResources().getColor(R.color.red));
                txt_count_price.setTextColor(getResources().getColor(R.color.red));
            } else {
                txt_mai_price.setTextColor(getResources().getColor(R.color.lvse));
                txt_mai_price1.setTextColor(getResources().getColor(R.color.lvse));
                txt_count_bfb.setTextColor(getResources().getColor(R.color.lvse));
                txt_count_bf1.setTextColor(getResources().getColor(R.color.lvse));
                txt_count_price.setTextColor(getResources().getColor(R.color.lvse));
            }

            // bf is the first two decimal digits as a number, or all of them when there are two or
            // fewer: 0.123 gives 12, 0.5 gives 5 and 0.004 gives 0.
            if (valuesA.length() > 2) {
                bf = Integer.valueOf(String.valueOf(pricewithcy).substring(String.valueOf(pricewithcy).indexOf(".") + 1, String.valueOf(pricewithcy).indexOf(".") + 3));
            } else {
                bf = Integer.valueOf(String.valueOf(pricewithcy).substring(String.valueOf(pricewithcy).indexOf(".") + 1, String.valueOf(pricewithcy).length()));
            }

            // 比例, worked out in decimal so that 10.1 against 10 gives 1.0, not 0.9999….
            Double perCent = new BigDecimal(quoteFields[8]).subtract(new BigDecimal(quoteFields[10])).multiply(new BigDecimal(100)).divide(new BigDecimal(quoteFields[10]), MathContext.DECIMAL64).doubleValue();
            int bf1 = 0;

            // Same digit extraction for the percentage: 2.5 gives "5" and 1.234 gives "234".
            String valuesB = String.valueOf(perCent).substring(String.valueOf(perCent).indexOf(".") + 1, String.valueOf(perCent).length());
            if (valuesB.length() > 2) {
                bf1 = Integer.valueOf(String.valueOf(perCent).substring(String.valueOf(perCent).indexOf(".") + 1, String.valueOf(perCent).indexOf(".") + 3));
            } else {
                bf1 = Integer.valueOf(String.valueOf(perCent).substring(String.valueOf(perCent).indexOf(".") + 1, String.valueOf(perCent).length()));
            }

            // A change with nonzero leading decimals shows them, cut to two: 0.5 gives "0.5/" and
            // 0.123 gives "0.12/". Otherwise only the integer part is shown: 0.004 gives "0/" and
            // 1.0 gives "1/".
            if (bf > 0) {
                if (valuesA.length() > 2) {
                    txt_count_bfb.setText(String.valueOf(pricewithcy).substring(0, String.valueOf(pricewithcy).indexOf(".") + 3) + "/");
                } else {
                    txt_count_bfb.setText(String.valueOf(pricewithcy) + "/");
                }
            } else {
                txt_count_bfb.setText(String.valueOf(pricewithcy).substring(0, String.valueOf(pricewithcy).indexOf(".")) + "/");
            }

            // The percentage follows the same rule with "%": 10.25 against 10 gives 2.5 and
            // "2.5%", 10.1234 against 10 gives 1.234 and "1.23%", and 10.5 against 10.0 gives 5.0
            // and "5%".
            if (bf1 > 0) {
                if (valuesB.length() > 2) {
                    txt_count_bf1.setText(String.valueOf(perCent).substring(0, String.valueOf(perCent).indexOf(".") + 3) + "%");
                } else {
                    txt_count_bf1.setText(String.valueOf(perCent).substring(0, String.valueOf(perCent).indexOf(".") + 1 + valuesB.length()) + "%");
                }
            } else {
                txt_count_bf1.setText(String.valueOf(perCent).substring(0, String.valueOf(perCent).indexOf(".")) + "%");
            }

        }
    }

    /**
     * Orientation is read from the current resources, not from newConfig; only landscape and
     * portrait change anything.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mLlStatus.setVisibility(View.GONE);
            mKChartView.setGridRows(3);
            mKChartView.setGridColumns(8);
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            mLlStatus.setVisibility(View.VISIBLE);
            mKChartView.setGridRows(4);
            mKChartView.setGridColumns(4);
        }
    }


    /**
     * Runs on the main thread between register in initData and unregister in releaseResources;
     * getView() must be non-null when an event arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)  //在ui线程执行
    public void onGetMessage1(KLineWrap message) {
        period = message.message;
        // The chart view is looked up again in this fragment's own layout, replacing the bound
        // reference.
        mKChartView = getView().findViewById(R.id.kchart_view);
        // A null or empty message selects the daily endpoint, which receives that same value as
        // its period; any other text, such as 5m, goes to the intraday endpoint as the period.
        if (TextUtils.isEmpty(period)) {
            getKLineByType1d(period, symbol);
        } else {
            getKLineByType(period, symbol);
        }

    }


}
