/*
 * Shows a paged list of records filtered by an industry tab and an area, and opens one record in
 * ActivityBJDetail when the user's cached status allows it. initView builds both lists, then
 * initTradeInfo fetches the tabs and, on success, starts the first FYgetContList for the first
 * tab. Tab taps, area picks and pull-to-refresh reset pageNum and recordList before reloading,
 * while a pull-up fetches the next page into the same list. industryId, areaId and pageNum are the
 * shared filter state that every list request reads. Tapping a row checks the stored token, calls
 * browse to refresh the stored permission flag, and then shows either the VIP popup or the detail
 * screen.
 */
package com.belmevel.flb.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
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
import com.belmevel.flb.StartActivity;
import com.belmevel.flb.adapter.SetleteAddsAdapter;
import com.belmevel.flb.bean.AuthorityBean;
import com.belmevel.flb.bean.BrowseBean;
import com.belmevel.flb.bean.NationBeans;
import com.belmevel.flb.bean.SelectCityBeans;
import com.belmevel.flb.bean.SelectIndustryBeans;
import com.belmevel.flb.network.HttpService;
import com.belmevel.flb.util.CustomloadingDialog;
import com.belmevel.flb.util.SpUtils;
import com.belmevel.flb.util.TimeFormat;
import com.belmevel.flb.util.Tos;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ActivityBJ extends BaseActivity {
    @BindView(R.id.contract_tab_recycler)
    public RecyclerView contractTabRecycler;//类型
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;//资讯列表
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;//菊花
    /**
     * Shown in place of recyclerView when a list response returns a code other than 200, 401 or
     * 403.
     */
    @BindView(R.id.textrecyclerView)
    public TextView textrecyclerView;
    @BindView(R.id.text)
    public TextView text;//暂无资讯
    @BindView(R.id.address_view)
    public LinearLayout address_view;//地市View
    @BindView(R.id.address)
    public TextView address;//显示地市名
    private Activity thisContext;
    private CustomloadingDialog customloadingDialog;


    private TypeListAdapter tabAdapter;
    /**
     * Tab data from the last successful tab response; the tab click handler reads
     * industryBeans.getData() directly rather than this list.
     */
    public List<SelectIndustryBeans.DataBean> industryList;
    private Adapter adapter;

    private BrowseBean mBrowseBean;

    /**
     * 全国地市 选择
     */

    //地点数组
    public SelectCityBeans DATA;
    /**
     * Holds the areas last returned by FYGetChoose; area-row clicks index into it by position, so
     * it must match what proAdapter shows.
     */
    public List<SelectCityBeans.DataBean> cityList = new ArrayList<>();

    public View mPopView;
    public PopupWindow mPopupWindow;
    public View inflateArea;
    public CountDownTimer firstTimer;
    public CountDownTimer secondTimer;
    /**
     * Rebuilt each time the area picker opens; the area click handler dismisses it after starting
     * the reload.
     */
    public Dialog selcetAreaDialog;

    private SetleteAddsAdapter proAdapter;//省Adapter
    public NationBeans nationBeans;
    private AuthorityBean authorityBeanbean;
    /**
     * Number of the last requested page, starting at 1; onLoadMore pre-increments it, so the first
     * pull-up after a fresh load asks for page 2.
     */
    public int pageNum = 1;//页数
    public int pageSize = 10;//数
    /**
     * Rows of the most recent successful page, replaced on each 200 response and appended onto
     * recordList.
     */
    public List<NationBeans.DataBean.RecordsBean> pageRecords = new ArrayList<>();
    /**
     * Pages are appended here and the adapter is given this same list instance. It is cleared,
     * and the adapter told, before a fresh first-page load: tab change, area pick or
     * pull-to-refresh.
     */
    public List<NationBeans.DataBean.RecordsBean> recordList = new ArrayList<>();
    private String addName;
    private String provinceName;
    public SelectIndustryBeans industryBeans;
    /**
     * Industry filter sent with each list request, set to the first industry when the tabs load
     * and to the tapped one on a tab click.
     */
    public int industryId;
    /**
     * Area filter sent with each list request; it starts empty and goes back to empty when the
     * first area row is picked.
     */
    public String areaId = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_info1;
    }


    @Override
    public void initData() {
        super.initData();
    }

    @OnClick({R.id.collect_back, R.id.address_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.collect_back:
                finish();
                break;
            case R.id.address_view:
                // FYGetChoose runs before setAddress_view creates proAdapter, but its response is
                // delivered on the main thread only after this click handler returns, so
                // proAdapter exists by the time onNext fills it.
                FYGetChoose(1, 1);
                setAddress_view();
                break;
        }
    }

    @Override
    public void initView() {
        super.initView();
        // The activity itself, kept so nested listeners and the static getThisContext helper can
        // reach it.
        thisContext = this;
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        thisContext.getWindow().setNavigationBarColor(getResources().getColor(R.color.white));
        customloadingDialog = new CustomloadingDialog(thisContext);
        mBrowseBean = new BrowseBean();
        // Horizontal manager, so the industry tabs form a single scrolling strip.
        LinearLayoutManager manager = new LinearLayoutManager(thisContext, RecyclerView.HORIZONTAL, false);
        contractTabRecycler.setLayoutManager(manager);

        tabAdapter = new TypeListAdapter(thisContext);

        contractTabRecycler.setAdapter(tabAdapter);

        // Tab click: highlight the tab by name, switch industryId, empty the rows and restart at
        // page 1 with the current areaId.
        tabAdapter.setOnItemClickListener((adapter, view, position) -> {
            tabAdapter.setIndex(industryBeans.getData().get(position).getIndustryName());
            industryId = industryBeans.getData().get(position).getId();
            recordList.clear();
            // this.adapter is required here, because the lambda's own adapter parameter is the tab
            // adapter.
            this.adapter.notifyDataSetChanged();
            pageNum = 1;
            FYgetContList(pageNum, pageSize, industryId, areaId);
            tabAdapter.notifyDataSetChanged();
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(thisContext));
        adapter = new Adapter(thisContext);
        recyclerView.setAdapter(adapter);

        // Row taps go through loginorvip, which chooses between the login screen, the VIP popup
        // and the detail screen.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            loginorvip(position);
        });
        // 108 is passed as the trade type for the tab request; the first list load waits for that
        // response.
        initTradeInfo(108);//tap类型 数据
        Refresh();//刷新
    }

    //tab类型 数据
    private void initTradeInfo(int tradeType) {
        // No loading dialog is shown and errors are ignored, so a failed request leaves both the
        // tab strip and the list empty.
        HttpService httpService = new HttpService();
        httpService.FYGetTradeChoose(tradeType)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        // A 200 response selects the first industry both for highlighting and as
                        // industryId, then loads page pageNum (1 at startup); the data list is
                        // expected to have at least one entry.
                        industryBeans = JSON.parseObject(s, SelectIndustryBeans.class);
                        int code = industryBeans.getCode();
                        switch (code) {
                            case 200:
                                industryList = industryBeans.getData();
                                tabAdapter.setNewData(industryList);
                                tabAdapter.setIndex(industryList.get(0).getIndustryName());
                                tabAdapter.notifyDataSetChanged();
                                industryId = industryBeans.getData().get(0).getId();
                                FYgetContList(pageNum, pageSize, industryId, areaId);
                                break;
                            // 401 and 403 send the user to login through LoginActivity.orLogin,
                            // the same handling all four requests in this class use.
                            case 401:
                            case 403:
                                LoginActivity.orLogin(thisContext, 0);
                                break;
                            default:
                                Tos.show(getThisContext(ActivityBJ.this), industryBeans.getMsg());
                                break;
                        }
                    }


                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    //获取资讯 数据
    public void FYgetContList(int pageNum, int pageSize, int industryId, String areaId) {
        // Shown before every list request. It is dismissed in onNext whatever the response code, and
        // in onError.
        customloadingDialog.show();
        // The parameters shadow the fields with the same names, so this method never changes
        // pageNum or the filters; callers update those first.
        new HttpService().FYNationList(pageNum, pageSize, industryId, areaId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String s) {
                        if (customloadingDialog != null) {
                            customloadingDialog.dismiss();
                        }
                        nationBeans = JSON.parseObject(s, NationBeans.class);
                        int code = nationBeans.getCode();
                        switch (code) {
                            case 200:
                                // Pages accumulate rather than replace: after pages 1 and 2 with a
                                // page size of 10, recordList holds up to 20 rows.
                                pageRecords = nationBeans.getData().getRecords();
                                recordList.addAll(pageRecords);
                                adapter.setNewData(recordList);
                                textrecyclerView.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                                break;
                            case 401:
                            case 403:
                                LoginActivity.orLogin(thisContext, 0);
                                break;
                            default:
                                // Any other code hides the list and shows textrecyclerView
                                // instead, and it stays that way until a later 200 response.
                                textrecyclerView.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Apart from closing the dialog, an error only shows a toast; the rows
                        // already in recordList stay.
                        customloadingDialog.dismiss();
                        Tos.show(getThisContext(ActivityBJ.this), "出错啦,请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    //全国地市 选择
    public void FYGetChoose(int level, int parent_id) {
        // Cleared before the request, then replaced by the response list on success.
        cityList.clear();
        HttpService httpService = new HttpService();
        httpService.FYGetCityChoose(level, parent_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String s) {
                        DATA = JSON.parseObject(s, SelectCityBeans.class);
                        int code = DATA.getCode();
                        switch (code) {
                            case 200:
                                cityList = DATA.getData();
                                // proAdapter here is the one created by the setAddress_view call
                                // that follows FYGetChoose in onClick.
                                proAdapter.setNewData(cityList);
                                break;
                            case 401:
                            case 403:
                                LoginActivity.orLogin(thisContext, 0);
                                break;
                            default:
                                Tos.show(getThisContext(ActivityBJ.this), DATA.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Tab strip adapter that bolds the item whose name equals index and greys the rest; matching
     * is by industry name, so two industries with the same name would both be highlighted.
     */
    public class TypeListAdapter extends BaseQuickAdapter<SelectIndustryBeans.DataBean, BaseViewHolder> {
        private Activity mActivity;
        private String index;

        public TypeListAdapter(Activity mContext) {
            super(R.layout.item_type_list);
            this.mActivity = mContext;

        }

        public String getIndex() {
            return index;
        }

        @Override
        public void convert(BaseViewHolder helper, SelectIndustryBeans.DataBean data) {
            LinearLayout line1=helper.getView(R.id.line1);
            TextView tvName = helper.getView(R.id.text);
            // Each label is the industry name followed by the suffix 类.
            tvName.setText(data.getIndustryName()+"类");
            // While index is still null, no color or typeface is set, so the items keep the layout
            // defaults.
            if (getIndex()!=null){
                if (getIndex().equals(data.getIndustryName())) {
                    tvName.setTextColor(getResources().getColor(R.color.black1));
                    tvName.setTypeface(null, Typeface.BOLD);
                } else {
                    tvName.setTextColor(getResources().getColor(R.color.gray1));
                    tvName.setTypeface(null,Typeface.NORMAL);
                }
            }

        }

        public void setIndex(String index) {
            this.index = index;
        }

    }

    /**
     * This and the other static accessors below only read or write fields of the given instance
     * and add no logic.
     */
    public static AuthorityBean getAuthorityBean(ActivityBJ activityBJ) {
        return activityBJ.authorityBeanbean;
    }

    public static void setAuthorityBean(ActivityBJ activityBJ, AuthorityBean authorityBeanbean) {
        activityBJ.authorityBeanbean = authorityBeanbean;
    }

    /**
     * 全国地市 选择
     */

    private void setAddress_view() {
        // A new view, adapter and Dialog are built on every open, so proAdapter is replaced each
        // time the picker is shown.
        inflateArea = LayoutInflater.from(this).inflate(R.layout.address_1, null);
        RecyclerView recyclerView_pro = inflateArea.findViewById(R.id.recyclerView_pro);
        LinearLayoutManager manager2 = new LinearLayoutManager(this);
        manager2.setOrientation(RecyclerView.VERTICAL);
        recyclerView_pro.setLayoutManager(manager2);
        proAdapter = new SetleteAddsAdapter(this);
        recyclerView_pro.setAdapter(proAdapter);
        // Area click: empty both lists, show the picked name, set areaId and reload page 1, then
        // close the dialog.
        proAdapter.setOnItemClickListener((adapter, view, position) -> {
            pageRecords.clear();
            recordList.clear();
            this.adapter.notifyDataSetChanged();
            address.setText(cityList.get(position).getAreaName());
            // Row 0 sends an empty areaId; any other row sends its id as text, so an id of 12
            // becomes "12".
            if (position==0) {
                this.areaId="";
            }else {
                this.areaId=cityList.get(position).getAreaId()+"";
            }
            pageNum = 1;
            FYgetContList(1, pageSize, industryId, areaId);
            selcetAreaDialog.dismiss();
        });
        selcetAreaDialog = new Dialog(this, R.style.loading_dialog);//这里也可设置dialog样式
        selcetAreaDialog.setCanceledOnTouchOutside(true);
        selcetAreaDialog.setContentView(inflateArea);
        Window window = selcetAreaDialog.getWindow();
        window.setNavigationBarColor(Color.TRANSPARENT);//底部虚拟键，透明
        window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Full screen width, with the height of its content.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        selcetAreaDialog.setOnDismissListener((e) -> {
            selcetAreaDialog.cancel();
        });
        selcetAreaDialog.show();
    }

    /**
     * 刷新 方法
     */

    public void Refresh() {
        refreshLayout.setEnableRefresh(true);//启用下拉刷新功能
        refreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        // Auto load-more is off, so the next page is requested only by an explicit pull-up.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        refreshLayout.setRefreshHeader(new ClassicsHeader(thisContext));
        refreshLayout.setRefreshFooter(new ClassicsFooter(thisContext));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //上拉加载
                //请求数据
                FYgetContList(++pageNum, pageSize, industryId, areaId);
                // finishLoadMore runs right after the request starts, so the footer closes before
                // the page arrives.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //下拉刷新
                //请求数据
                recordList.clear();
                // Rows are emptied and pageNum reset before page 1 is fetched, so a refresh shows
                // only the new first page.
                adapter.notifyDataSetChanged();
                pageNum = 1;
                FYgetContList(1, pageSize, industryId, areaId);
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * 查询浏览权限
     */
    public void browse(String token) {
        // Sends the given bearer token to ask for the user's browse permission, and caches the
        // answer as "1" or "0" under User_vipStatus, copied into StartActivity.VIPTOKEN;
        // loginorvip reads that cache.
        HttpService httpService = new HttpService();
        httpService.GetBroPre(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String s) {
                        authorityBeanbean = JSON.parseObject(s, AuthorityBean.class);
                        // recordList is rebound before the code is checked, so the notify calls in
                        // the 200 and default branches redraw the current rows.
                        adapter.setNewData(recordList);
                        int code = authorityBeanbean.getCode();
                        switch (code) {
                            case 200:
                                // Later taps check the stored string, not this boolean.
                                if (authorityBeanbean.getBrowse_status()) {
                                    SpUtils.put(thisContext, "User_vipStatus", "1");
                                    StartActivity.VIPTOKEN = SpUtils.get(thisContext, "User_vipStatus").toString();
                                } else {
                                    SpUtils.put(thisContext, "User_vipStatus", "0");
                                    StartActivity.VIPTOKEN = SpUtils.get(thisContext, "User_vipStatus").toString();
                                }
                                adapter.notifyDataSetChanged();
                                break;
                            case 401://过期
                            case 403://过期
                                LoginActivity.orLogin(thisContext, 0);
                                break;
                            default:
                                Tos.show(getThisContext(ActivityBJ.this), authorityBeanbean.getMsg());
                                adapter.notifyDataSetChanged();
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        customloadingDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 获取Adapter
     */

    public static Adapter getAdapter(ActivityBJ activityBJ) {
        return activityBJ.adapter;
    }

    /**
     * 获取当前Context
     */

    public static Activity getThisContext(ActivityBJ activityBJ) {
        return activityBJ.thisContext;
    }

    public static CustomloadingDialog getCustomloadingDialog(ActivityBJ activityBJ) {
        return activityBJ.customloadingDialog;
    }

    public static SetleteAddsAdapter getProAdapter(ActivityBJ activityBJ) {
        return activityBJ.proAdapter;
    }


    public static TypeListAdapter getTabAdapter(ActivityBJ activityBJ) {
        return activityBJ.tabAdapter;
    }

    /**
     * 资讯列表
     */
    public class Adapter extends BaseQuickAdapter<NationBeans.DataBean.RecordsBean, BaseViewHolder> {
        private Activity mActivity;

        public Adapter(Activity mContext) {
            super(R.layout.item_home_list);
            this.mActivity = mContext;
        }

        @Override
        public void convert(BaseViewHolder helper, NationBeans.DataBean.RecordsBean data) {
            // getCreateTime is expected to be non-null; its millisecond value feeds TimeFormat.
            long createTime = data.getCreateTime().getTime();
            TimeFormat timeFormat = new TimeFormat(mContext, createTime);

            ImageView picture = helper.getView(R.id.image);
            TextView title0 = helper.getView(R.id.title0);
            TextView title = helper.getView(R.id.title);
            TextView text = helper.getView(R.id.text);
            TextView dates = helper.getView(R.id.times);
            // The image is always hidden, so a row shows only its title, content and date.
            picture.setVisibility(View.GONE);
            title.setText(data.getTitle());
            text.setText(data.getContent());
            // The last five characters of getDetailTime are dropped before the prefix is added;
            // the string must be at least five characters long, or substring throws.
            dates.setText("发布日期：" + timeFormat.getDetailTime().substring(0,timeFormat.getDetailTime().length()-5));
        }
    }

    /**
     * Adapter数据点击
     */
    public void loginorvip(int position) {
        //storageKey: "token"
        StartActivity.TOKEN = SpUtils.get(thisContext, "token").toString();
        // An empty stored token means the user is not logged in, so the login screen opens with
        // request code 10001, which onActivityResult handles.
        if (StartActivity.TOKEN.equals("")) {
            Tos.show(thisContext, "您尚未登录");
            Intent intent = new Intent(thisContext, LoginActivity.class);
            thisContext.startActivityForResult(intent, 10001);
        } else {
            //如果已登录则判断权限
            String token = "Bearer " + StartActivity.TOKEN;
            // browse runs asynchronously, so the status read next is whatever was stored before
            // this tap; the new answer only affects later taps.
            browse(token);
            StartActivity.VIPTOKEN = SpUtils.get(thisContext, "User_vipStatus").toString();
            // Only the exact string "0" shows the VIP popup; "1" or any other value opens the
            // detail screen.
            if (StartActivity.VIPTOKEN.equals("0")) {
                //充值VIP
                initPopWindow();
            } else {
                Intent intent = new Intent(thisContext, ActivityBJDetail.class);
                // The record is passed under the key slidingBeanList, which ActivityBJDetail reads
                // back as a Serializable.
                intent.putExtra("slidingBeanList", recordList.get(position));
                thisContext.startActivity(intent);
            }
        }
    }

    /**
     * 充值VIP P
     */
    public void initPopWindow() {
        // The bars are tinted aTM while the popup covers the screen, and both buttons set them
        // back to white.
        ImmersionBar.with(thisContext)
                .statusBarColor(R.color.aTM)
                .statusBarDarkFont(true)
                .init();
        thisContext.getWindow().setNavigationBarColor(getResources().getColor(R.color.aTM));
        mPopView = thisContext
                .getLayoutInflater().inflate(R.layout.dialog_open_vip, null);
        // A full-screen PopupWindow that ignores outside touches acts as a modal dialog.
        mPopupWindow = new PopupWindow(mPopView,
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        mPopupWindow.setOutsideTouchable(false);//防止点击外部消失
        ImageView close_big = mPopView.findViewById(R.id.close_big);
        TextView okay_btn1 = mPopView.findViewById(R.id.okay_btn1);
        close_big.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                ImmersionBar.with(getThisContext(ActivityBJ.this))
                        .statusBarColor(R.color.white)
                        .statusBarDarkFont(true)
                        .init();
                getThisContext(ActivityBJ.this).getWindow().setNavigationBarColor(getResources().getColor(R.color.white));
            }
        });
        // Confirm restores the bar colors, closes the popup and opens VipActivity.
        okay_btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImmersionBar.with(getThisContext(ActivityBJ.this))
                        .statusBarColor(R.color.white)
                        .statusBarDarkFont(true)
                        .init();
                getThisContext(ActivityBJ.this).getWindow().setNavigationBarColor(getResources().getColor(R.color.white));
                mPopupWindow.dismiss();
                Intent intent = new Intent(getThisContext(ActivityBJ.this), VipActivity.class);
                getThisContext(ActivityBJ.this).startActivity(intent);
            }
        });
        //伪装Dialog
        mPopupWindow.showAtLocation(mPopView,
                Gravity.CENTER, 0, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //data是从下一个页面返回来的数据
        switch (requestCode) {
            // After returning from the login that loginorvip opened, only the permission is
            // refreshed; the tapped row is not opened here.
            case 10001://解锁数据时登录返回
                //判断是否登陆
                StartActivity.TOKEN = SpUtils.get(thisContext, "token").toString();
                if (StartActivity.TOKEN.equals("")) {
                    Tos.show(thisContext, "您尚未登录");
                } else {
                    //如果已登录则判断权限
                    String token = "Bearer " + StartActivity.TOKEN;
                    browse(token);
                }
                break;
        }
    }


    /**
     * 销毁操作
     */
    @Override
    public void onDestroy() {
        // Cancels the timers if they are set, and dismisses the loading dialog so it does not stay
        // attached after the activity is destroyed.
        super.onDestroy();
        //CountDownTimer防止内存泄露，需要关闭掉计时器
        if (firstTimer != null) {
            firstTimer.cancel();
        }
        if (secondTimer != null) {
            secondTimer.cancel();
        }
        if (customloadingDialog != null) {
            customloadingDialog.dismiss();
        }
    }

    /**
     * 重写手机原生Back
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity before the default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
