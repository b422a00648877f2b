/*
 * Shows an intraday chart and a price header for one stock. getInstance stores the symbol and a
 * comma-separated quote record, and loadData asks HttpService for 5m rows. Each response is turned
 * into FenshiBeans points, packed into JSON text shaped like FenShiTime and handed to the chart
 * view. initviews then fills the text views from the quote record. Parsing and view updates run on
 * the main thread, and the request handle kept from onSubscribe is disposed when resources are
 * released.
 */
package com.belmevel.flb.fragment;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.utils.HttpUtils;
import com.belmevel.flb.BaseFragment;
import com.belmevel.flb.R;
import com.belmevel.flb.bean.FenShiTime;
import com.belmevel.flb.bean.FenshiBeans;
import com.belmevel.flb.network.HttpService;
import com.belmevel.flb.util.FenShiInterceptor;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.math.MathContext;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import ysn.com.stock.view.FenShiView;

public class TimeDivisionFragment extends BaseFragment {


    /**
     * Fields of the row being parsed. They are overwritten for each row and finally reset to the
     * first row's fields before the chart JSON is built.
     */
    public String[] currentFields;

    public String stockCode;
    @BindView(R.id.fen_shi_activity_view2)
    public FenShiView fen_shi_activity_view2;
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
    public String quoteData;


    /**
     * Raw rows of the latest response, one string per row, each a bracketed comma-separated list.
     */
    public List<String> klineRows;
    /**
     * Chart points rebuilt from klineRows on each response. The list is cleared first so that a
     * second response does not append to the first.
     */
    public List<FenshiBeans> fenShiList = new ArrayList<>();
    /**
     * Set in onSubscribe and read by releaseResources.
     */
    private Disposable request;

    /**
     * Parses text like yyyy-MM-dd HH:mm:ss in the device's default time zone and returns
     * milliseconds since the epoch as a decimal string. Text that does not match throws
     * ParseException, which both callers catch and print.
     */
    public static String dateToStamp(String time) throws ParseException {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = simpleDateFormat.parse(time);
        return String.valueOf(date.getTime());
    }

    /**
     * Sets the inputs directly as fields: the response handler reads stockCode through loadData,
     * and the response handler and initviews read quoteData.
     */
    public static TimeDivisionFragment getInstance(int tabType, String symbol, String quoteData) {
        TimeDivisionFragment timeDivisionFragment = new TimeDivisionFragment();
        timeDivisionFragment.tabType = tabType;
        timeDivisionFragment.stockCode = symbol;
        timeDivisionFragment.quoteData = quoteData;
        return timeDivisionFragment;
    }


    public int tabType;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_time_division;
    }

    @Override
    public void loadData() {
        super.loadData();
        // The period is the fixed literal 5m, and the rows come back through getKLineByType.
        getKLineByType("5m", stockCode);

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void releaseResources() {
        super.releaseResources();
        // Rows still on their way would reach views that are no longer bound.
        request.dispose();
    }


    private void getKLineByType(String period, String stockCode) {

        // The request runs on the io scheduler and results are observed on the main thread, so
        // onNext and onError may touch views.
        new HttpService().GetKLine(period, stockCode)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        request = d;
                    }

                    @Override
                    public void onNext(String s) {

                        // Each element of the response array is kept as its own JSON text rather
                        // than parsed into values.
                        klineRows = JSON.parseArray(s, String.class);
                        fenShiList.clear();
                        // The worker thread only posts back to the UI thread, so the loop and all
                        // view updates below run on the main thread after this onNext returns.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                HttpUtils.runOnUiThread(new Runnable() {
                                    @SuppressLint("WrongConstant")
                                    @Override
                                    public void run() {
                                        for (int i = 0; i < klineRows.size(); i++) {
                                            // Stripping brackets and double quotes and then
                                            // splitting on commas gives the row's values in order;
                                            // a six-value row gives six strings. Index 3 is not
                                            // read, and Double.valueOf throws
                                            // NumberFormatException on a non-numeric value.
                                            currentFields = klineRows.get(i).replace("[", "")
                                                    .replace("]", "").replace("\"", "").split(",");

                                            FenshiBeans fenshiBeans = new FenshiBeans();
                                            try {

                                                // If the time does not parse, the setter is skipped
                                                // and the loop goes on with the other fields.
                                                fenshiBeans.setRealDateTime(dateToStamp(currentFields[0]));
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }
                                            fenshiBeans.setTrade(Double.valueOf(currentFields[1]));
                                            fenshiBeans.setAvgPrice(Double.valueOf(currentFields[2]));
                                            fenshiBeans.setAmount(Double.valueOf(currentFields[4]));
                                            fenshiBeans.setVolume(Double.valueOf(currentFields[5]));
                                            fenShiList.add(fenshiBeans);
                                        }
                                        // With no rows yet (before trading starts) the chart stays
                                        // empty and only the header is filled.
                                        if (klineRows.isEmpty()) {
                                            initviews();
                                            return;
                                        }
                                        // The first row supplies the top-level date and trade.
                                        currentFields = klineRows.get(0).replace("[", "")
                                                .replace("]", "").replace("\"", "").split(",");
                                        // Wrapping the list as the single element of a JSONArray
                                        // serializes it as [[...]]. The substring drops the outer
                                        // pair and leaves the list's own array text, and the
                                        // backslashes are then removed.
                                        JSON json = new JSONArray(Collections.singletonList(fenShiList));
                                        JSONObject jsonObject = new JSONObject();
                                        jsonObject.put("code", "3000033");
                                        jsonObject.put("data", json.toString().substring(1, json.toString().length() - 1).replace("\\", ""));


                                        try {
                                            jsonObject.put("date", dateToStamp(currentFields[0]));
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                        // The settlement value is field 5 of the quote record.
                                        jsonObject.put("settlement", quoteData.split(",")[5]);
                                        jsonObject.put("changepercent", 0.78);
                                        jsonObject.put("name", "aaa");
                                        // Like date, trade comes from the first row's fields.
                                        jsonObject.put("trade", Double.valueOf(currentFields[1]));
                                        String fenshijson = jsonObject.toString().replace("\\", "");
                                        // unquote the embedded "data" array so it parses as a JSON array
                                        fenshijson = fenshijson.substring(0, fenshijson.indexOf("[") - 1) + fenshijson.substring(fenshijson.indexOf("["), fenshijson.lastIndexOf("]") + 1) + fenshijson.substring(fenshijson.indexOf("]") + 2, fenshijson.length());
                                        Log.d("onNext11124: ", klineRows.toString());
                                        // The rebuilt text is read as FenShiTime and becomes the
                                        // chart's data. The interceptor and the header are applied
                                        // afterwards.
                                        fen_shi_activity_view2.setData(JSON.parseObject(fenshijson, FenShiTime.class));
                                        fen_shi_activity_view2.setInterceptor(new FenShiInterceptor());
                                        initviews();
                                    }
                                });


                            }
                        }).start();

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged, so the chart and header keep their earlier
                        // content.
                        Log.e("onError: ", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    /**
     * quoteData is a comma-separated record. Fields 6, 7, 8 and 10 are numbers.
     */
    private void initviews() {
        // A null or empty record leaves every header view untouched.
        if(!TextUtils.isEmpty(quoteData)){

            // Indexes up to 13 are read below, so the record needs at least 14 fields.
            String[] datas = quoteData.split(",");
            // Prices with fewer than two decimals get them, as the rules below read two digits after
            // the '.': "12.5" becomes "12.50" and "12" becomes "12.00".
            for (int f = 6; f <= 8; f++) {
                BigDecimal price = new BigDecimal(datas[f]);
                datas[f] = price.setScale(Math.max(2, price.scale())).toPlainString();
            }
            // This reads the two digits after the '.'. If they are above zero, two decimals are
            // shown, cut rather than rounded, otherwise only the integer part: 12.50 gives 12.50,
            // 12.345 gives 12.34, 12.00 and 12.005 give 12.
            int ii =  Integer.valueOf(String.valueOf(datas[7]).substring(String.valueOf(datas[7]).indexOf(".")+1,String.valueOf(datas[7]).indexOf(".")+3));
            if (ii>0){
                txt_mai_price.setText(String.valueOf(datas[7]).substring(0,String.valueOf(datas[7]).indexOf(".")+3));
            }else {
                txt_mai_price.setText(String.valueOf(datas[7]).substring(0,String.valueOf(datas[7]).indexOf(".")));
            }
            // Field 6 follows the same two-decimal rule into txt_mai_price1.
            int i = Integer.valueOf(String.valueOf(datas[6]).substring(String.valueOf(datas[6]).indexOf(".")+1,String.valueOf(datas[6]).indexOf(".")+3));
            if (i>0){
                txt_mai_price1.setText(String.valueOf(datas[6]).substring(0,String.valueOf(datas[6]).indexOf(".")+3));
            }else {
                txt_mai_price1.setText(String.valueOf(datas[6]).substring(0,String.valueOf(datas[6]).indexOf(".")));
            }

            txt_ts.setText(datas[12]);
            txt_ts1.setText(datas[11]);
            txt_cang_price.setText(datas[13]);
            // This text is replaced below by field 8 under the two-decimal rule.
            txt_count_price.setText(datas[3]);
            // This is the change between field 8 and field 10, subtracted exactly. A positive change
            // colours the views red, while zero or a negative change uses lvse.
            double  m =   new BigDecimal(datas[8]).subtract(new BigDecimal(datas[10])).doubleValue();

            // Field 8 follows the same rule, so 9.80 shows as 9.80 and 9.00 as 9.
            int   k = Integer.valueOf(String.valueOf(datas[8]).substring(String.valueOf(datas[8]).indexOf(".")+1,String.valueOf(datas[8]).indexOf(".")+3));

            if (k>0){
                txt_count_price.setText(String.valueOf(datas[8]).substring(0,String.valueOf(datas[8]).indexOf(".")+3));

            }else {
                txt_count_price.setText(String.valueOf(datas[8]).substring(0,String.valueOf(datas[8]).indexOf(".")));

            }

            if (m>0){
                txt_mai_price.setTextColor(getResources().getColor(R.color.red));
                txt_mai_price1.setTextColor(getResources().getColor(R.color.red));
                txt_count_bfb.setTextColor(getResources().getColor(R.color.red));
                txt_count_bf1.setTextColor(getResources().getColor(R.color.red));
                txt_count_price.setTextColor(getResources().getColor(R.color.red));
            }else {
                txt_mai_price.setTextColor(getResources().getColor(R.color.lvse));
                txt_mai_price1.setTextColor(getResources().getColor(R.color.lvse));
                txt_count_bfb.setTextColor(getResources().getColor(R.color.lvse));
                txt_count_bf1.setTextColor(getResources().getColor(R.color.lvse));
                txt_count_price.setTextColor(getResources().getColor(R.color.lvse));
            }

            // These are the decimal digits of the change's double text, limited to the first two.
            // For 0.5 that gives "5" and 5, for -1.234 it gives "234" and 23, and for 2.0 it gives
            // "0" and 0.
            String ee = String.valueOf(m).substring(String.valueOf(m).indexOf(".")+1,String.valueOf(m).length());
            int e1 = 0;
            if (ee.length()>2){
                e1 = Integer.valueOf(String.valueOf(m).substring(String.valueOf(m).indexOf(".")+1,String.valueOf(m).indexOf(".")+3));
            }else {
                e1 = Integer.valueOf(String.valueOf(m).substring(String.valueOf(m).indexOf(".")+1,String.valueOf(m).length()));
            }
            // This is the percentage change relative to field 10, worked out in decimal so that
            // 10.1 against 10 gives 1.0, not 0.9999…. For example, 10.5 against 10 gives 5.0. When
            // field 10 is zero, the division throws ArithmeticException.
            Double n = new BigDecimal(datas[8]).subtract(new BigDecimal(datas[10])).multiply(new BigDecimal(100)).divide(new BigDecimal(datas[10]), MathContext.DECIMAL64).doubleValue();
            // The percentage gets the same digit extraction, so 1.2345 gives 23 and 5.0 gives 0.
            String ee1 = String.valueOf(n).substring(String.valueOf(n).indexOf(".")+1,String.valueOf(n).length());
            int n1  = 0 ;
            if (ee1.length()>2){
                n1 = Integer.valueOf(String.valueOf(n).substring(String.valueOf(n).indexOf(".")+1,String.valueOf(n).indexOf(".")+3));
            }else {
                n1 = Integer.valueOf(String.valueOf(n).substring(String.valueOf(n).indexOf(".")+1,String.valueOf(n).length()));
            }

            // A change whose first two decimals are zero shows only its integer part, so 3.004
            // gives 3/. Otherwise at most two decimals remain, so -1.234 gives -1.23/ and 0.5
            // gives 0.5/.
            if (e1>0){
                if (ee.length()>2){
                    txt_count_bfb.setText(String.valueOf(m).substring(0,String.valueOf(m).indexOf(".")+3)+"/");
                }else {
                    txt_count_bfb.setText(String.valueOf(m)+"/");
                }
            }else {
                txt_count_bfb.setText(String.valueOf(m).substring(0,String.valueOf(m).indexOf("."))+"/");
            }

            // The percentage uses the same rule with a % suffix, so 1.2345 gives 1.23%, 2.5 gives
            // 2.5% and 5.0 gives 5%.
            if (n1>0){
                if (ee1.length()>2){
                    txt_count_bf1.setText(String.valueOf(n).substring(0,String.valueOf(n).indexOf(".")+3)+"%");
                }else
                    txt_count_bf1.setText(String.valueOf(n).substring(0,String.valueOf(n).indexOf(".")+1+ee1.length())+"%");

            }else {
                txt_count_bf1.setText(String.valueOf(n).substring(0,String.valueOf(n).indexOf("."))+"%");
            }






        }
    }
}
