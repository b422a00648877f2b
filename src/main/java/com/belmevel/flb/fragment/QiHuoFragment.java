/*
 * Loads the futures list in two chained requests and shows one row per quote. initData calls
 * getFutureList, whose reply, when its state is 200, supplies the codes that getFutureListWeb
 * sends as one comma-joined request. That second reply is scanned by a regular expression into
 * quoteList as {code, CSV} pairs, which then become the adapter's data. Each row shows fields of
 * its CSV, and a tap reads the same quoteList position to fill the detail screen's extras. Both
 * requests run on the IO scheduler and deliver on the main thread, where quoteList and the views
 * are changed.
 */
package com.belmevel.flb.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belmevel.flb.BaseFragment;
import com.belmevel.flb.R;
import com.belmevel.flb.activity.FuturesDetailActivity;
import com.belmevel.flb.bean.FuturesBeans;
import com.belmevel.flb.network.HttpService;
import com.belmevel.flb.util.CustomloadingDialog;
import com.belmevel.flb.util.Tos;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 期货fragment: the futures codes from FutureList, quoted through FutureListWeb; a row opens
 * FuturesDetailActivity.
 */
public class QiHuoFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * The host activity, taken once in initView and used as the Context for the dialog, the toasts
     * and the detail intent.
     */
    private Activity thisContext;
    private CustomloadingDialog customloadingDialog;
    private Adapter adapter;
    /**
     * One {code, quoted CSV} per line of the quote reply, in the order of the codes.
     */
    public List<String[]> quoteList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_qihuo;
    }

    @Override
    public void initView() {
        super.initView();
        // The dialog and the adapter are built here because getFutureList and its reply handlers
        // use both.
        thisContext = QiHuoFragment.this.getActivity();
        customloadingDialog = new CustomloadingDialog(thisContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(thisContext));
        recyclerView.setAdapter(adapter = new Adapter());
        adapter.setOnItemClickListener((adapter, view, i) -> {
            Intent intent = new Intent(thisContext, FuturesDetailActivity.class);
            intent.putExtra("type", quoteList.get(i)[0]);
            intent.putExtra("item", quoteList.get(i)[1]);
            // name is the text before the first comma of the CSV, the same value the row shows as
            // its title; type carries the code and item the whole CSV.
            intent.putExtra("name", quoteList.get(i)[1].split(",")[0]);
            startActivity(intent);
        });
    }

    @Override
    public void initData() {
        super.initData();
        getFutureList();
    }

    /**
     * 期货代码
     */
    private void getFutureList() {
        // Shown once for the whole chain: on success it stays up through the quote request and
        // closes when that request answers or fails.
        customloadingDialog.show();
        new HttpService().FutureList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String s) {
                        FuturesBeans futuresBeans = JSON.parseObject(s, FuturesBeans.class);
                        if (futuresBeans.getState() == 200) {
                            // The codes become one parameter; for example, codes A1 and B2 give
                            // "A1,B2".
                            getFutureListWeb(TextUtils.join(",", futuresBeans.getData().getFutures_code()));
                        } else {
                            customloadingDialog.dismiss();
                            Tos.show(thisContext, futuresBeans.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        customloadingDialog.dismiss();
                        Tos.show(thisContext, "出错啦,请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 期货行情: lines of the form var hq_str_CODE="f0,f1,...";
     */
    private void getFutureListWeb(String codes) {
        new HttpService().FutureListWeb(codes)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String s) {
                        customloadingDialog.dismiss();
                        // Cleared first so that a reload replaces the rows instead of adding to
                        // them.
                        quoteList.clear();
                        // Group 1 is the word characters after hq_str_ and group 2 is everything
                        // between the quotes, which may be empty; a line like hq_str_X1="n,1,2"
                        // gives "X1" and "n,1,2".
                        Matcher matcher = Pattern.compile("hq_str_(\\w+)=\"([^\"]*)\"").matcher(s);
                        while (matcher.find()) {
                            // A code the service does not know comes back with an empty quote.
                            if (matcher.group(2).split(",").length > 10) {
                                // Only quotes of at least 11 fields are kept, which lets convert
                                // read fields[8] and fields[10]; split drops trailing empty
                                // fields, so "a,b,,," counts as 2 and is skipped.
                                quoteList.add(new String[]{matcher.group(1), matcher.group(2)});
                            }
                        }
                        // Rows follow quoteList order, so the click handler's position indexes the
                        // same pair.
                        adapter.setNewData(quoteList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        customloadingDialog.dismiss();
                        Tos.show(thisContext, "出错啦,请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public class Adapter extends BaseQuickAdapter<String[], BaseViewHolder> {

        public Adapter() {
            super(R.layout.item_qihuo);
        }

        @Override
        public void convert(BaseViewHolder holder, String[] quote) {
            String[] fields = quote[1].split(",");
            TextView title = holder.getView(R.id.title);
            TextView price = holder.getView(R.id.price);
            TextView updown = holder.getView(R.id.txt_count_bfb);
            // Change against the previous settlement, coloured as KLineFragment colours it.
            BigDecimal change = new BigDecimal(fields[8]).subtract(new BigDecimal(fields[10]));
            title.setText(fields[0]);
            price.setText(fields[8]);
            // toPlainString shows no exponent and keeps the larger scale of the two inputs, so
            // "3510.0" minus "3490" prints "20.0".
            updown.setText(change.toPlainString());
            // Any positive change, such as 20, is red; no change or a fall, such as -5, takes
            // lvse.
            int color = getResources().getColor(change.signum() > 0 ? R.color.red : R.color.lvse);
            price.setTextColor(color);
            updown.setTextColor(color);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissed so the loading dialog does not outlive the fragment's window.
        if (customloadingDialog != null) {
            customloadingDialog.dismiss();
        }
    }
}
