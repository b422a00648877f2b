/*
 * Shows a paged list of notices fetched through HttpService, with pull-to-refresh and pull-up
 * loading, and opens a detail screen for a tapped row. Every fetch goes through Notice, which
 * appends the parsed records to dataBean on the main thread. The adapter displays that same list,
 * so dataBean, page and the adapter are state shared by refresh, load-more and item clicks.
 * Refresh clears the list and restarts at page 1, load-more asks for the next page, and pending
 * requests are disposed when the screen is destroyed.
 */
package com.belmevel.flb.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.belmevel.flb.BaseActivity;
import com.belmevel.flb.R;
import com.belmevel.flb.bean.NoticeBean;
import com.belmevel.flb.network.HttpService;
import com.belmevel.flb.util.CustomloadingDialog;
import com.belmevel.flb.util.Tos;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class GGActivity extends BaseActivity {
    @BindView(R.id.txt_title)
    public TextView txt_title;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    private static String TAG = "Home_GG";
    private InfoListAdapter adapter;
    private Activity thisContext;
    private CustomloadingDialog customloadingDialog;
    /**
     * Holds the last parsed response; each new response overwrites it.
     */
    private NoticeBean mNoticeBean;
    /**
     * Collects every request started by Notice so that onDestroy can cancel them together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Records from all pages loaded since the last refresh; it is the list the adapter shows and
     * the one item clicks index by position.
     */
    private List<NoticeBean.DataDTO.RecordsDTO> dataBean = new ArrayList<>();
    /**
     * Last page number requested. Load-more pre-increments it, refresh resets it to 1 and a failed
     * request steps it back, so the same page is asked again.
     */
    public int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_gg;
    }

    /**
     * Fetches one page and, on the main thread, appends its records to dataBean. A non-200 code
     * shows the server message and leaves the list unchanged. A failed request says so and steps
     * the page counter back.
     */
    private void Notice(int pageNo, int pageSize) {
        new HttpService().Notice(pageNo, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription here is what lets onDestroy cancel it, so
                        // no callback reaches the views after teardown.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(String string) {
                        mNoticeBean = JSON.parseObject(string, NoticeBean.class);
                        if (mNoticeBean.getCode() == 200) {
                            // Records are appended, not replaced: page 1 followed by page 2 gives
                            // 20 rows when both pages are full.
                            dataBean.addAll(mNoticeBean.getData().getRecords());
                            // The whole accumulated list is handed over each time, so the rows
                            // match dataBean and a click position indexes straight into it.
                            adapter.setNewData(dataBean);
                        } else {
                            // Only the server message is shown here; page keeps whatever value
                            // load-more gave it.
                            Tos.show(thisContext, mNoticeBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Example: page is 2, load-more raises it to 3 and asks for page 3; on
                        // failure page drops back to 2, so the next pull asks for 3 again. If a
                        // refresh has reset page to 1 meanwhile, 3 no longer matches and page
                        // stays 1.
                        if (page == pageNo) {
                            page--;
                        }
                        Tos.show(thisContext, "出错啦,请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void Refresh() {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        // The next page is loaded only on a pull of the footer, not merely by scrolling to the end
        // of the list.
        refreshLayout.setEnableAutoLoadMore(false);
        // Once loading finishes, the list scrolls so the newly added rows come into view.
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setRefreshHeader(new ClassicsHeader(thisContext));
        refreshLayout.setRefreshFooter(new ClassicsFooter(thisContext));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Pre-increment: with page at 1 this requests page 2 and leaves page at 2, the
                // value onError compares against.
                Notice(++page, 10);
                // The footer closes at once while the request is still in flight; the new rows
                // appear later, when onNext appends them.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing before the request lets the first page rebuild the list from scratch;
                // the adapter is told at once, so no row stays on screen for a record gone.
                dataBean.clear();
                adapter.notifyDataSetChanged();
                // With page back at 1, the next load-more asks for page 2.
                page = 1;
                Notice(1, 10);
                refreshLayout.finishRefresh();
            }
        });
    }

    @OnClick({R.id.collect_back})
    public void onClick(View v) {
        // Only the back control is bound to this handler, so any other id does nothing.
        if (v.getId() == R.id.collect_back) {
            finish();
        }
    }

    @Override
    public void initView() {
        super.initView();
        // Kept so the anonymous callbacks and the adapter can reach the activity.
        thisContext = this;
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true) //状态栏字体是深色，不写默认为亮色
                .init();
        // The navigation bar is painted white to match the status bar set just above.
        thisContext.getWindow().setNavigationBarColor(getResources().getColor(R.color.white));

        txt_title.setText("热点公告");
        customloadingDialog = new CustomloadingDialog(thisContext);
        // The first page is requested before the adapter exists; observeOn delivers onNext through
        // the main-thread scheduler, so it runs only after this method has set the adapter.
        Notice(1, 10);
        Refresh();

        recyclerView.setLayoutManager(new LinearLayoutManager(thisContext));
        // The assignment inside the call stores the adapter in the field that onNext and onRefresh
        // use.
        recyclerView.setAdapter(adapter = new GGActivity.InfoListAdapter(thisContext));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(thisContext, GGDetailActivity.class);
                // The record travels under the key gg, which GGDetailActivity reads back as a
                // Serializable extra.
                intent.putExtra("gg", dataBean.get(position));
                startActivity(intent);
            }
        });
    }

    /**
     * This is an inner class, so the Glide call below uses the outer activity rather than
     * mActivity.
     */
    public class InfoListAdapter extends BaseQuickAdapter<NoticeBean.DataDTO.RecordsDTO, BaseViewHolder> {
        private Activity mActivity;

        public InfoListAdapter(Activity activity) {
            super(R.layout.item_home_gg_list);
            this.mActivity = activity;
        }

        @SuppressLint("SimpleDateFormat")
        @Override
        public void convert(BaseViewHolder helper, NoticeBean.DataDTO.RecordsDTO item) {
            TextView notice_title = helper.getView(R.id.notice_title);
            TextView notice_time = helper.getView(R.id.notice_time);
            TextView notice_see = helper.getView(R.id.notice_see);
            ImageView notice_img = helper.getView(R.id.notice_img);

            // Shows only the zero-padded month and day, with no year or time.
            SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");
            String createTime = sdf.format(item.getCreateTime());

            notice_title.setText(item.getTitle());
            notice_time.setText(createTime);
            // The watch count is shown with a suffix appended.
            notice_see.setText(item.getWatchNum() + "次");


            // The placeholder image stays until the cover image has loaded.
            Glide.with(thisContext).load(item.getCoverImg()).placeholder(R.mipmap.zhanwei1).into(notice_img);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels every pending request, so no response tries to update the views of a destroyed
        // screen.
        disposables.dispose();
        // The dialog is created in initView, so it can be null if the screen ends before that ran.
        if (customloadingDialog != null) {
            customloadingDialog.dismiss();
        }
    }
}
