/*
 * Shows a paged list of quote records filtered by an industry tab and an optional area, and lets a
 * record open only after login and VIP checks. initView sets up the tab strip, the record list and
 * the pull-to-refresh layout, then fetches the industry tabs; that response selects the first tab
 * and loads the first page through FYgetContList. Tab clicks, refresh and area picks empty
 * allRecords and set pageNum to 1 before reloading, while load-more only advances pageNum, so each
 * response is appended to allRecords. A record tap runs loginorvip, which reads the saved token
 * and VIP flag, calls browse to update that flag, and then opens the login screen, a VIP popup or
 * the detail screen.
 */
package com.belmevel.flb.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.view.Gravity;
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
import com.belmevel.flb.BaseFragment;
import com.belmevel.flb.R;
import com.belmevel.flb.StartActivity;
import com.belmevel.flb.activity.ActivityBJDetail;
import com.belmevel.flb.activity.LoginActivity;
import com.belmevel.flb.activity.VipActivity;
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

/**
 * 报价fragment
 */
public class BJFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_baojia;
    }

    /**
     * Host activity cached in initView; every request callback, dialog and popup uses it, so none
     * of them work before initView has run.
     */
    private Activity thisContext;
    // 地区选择弹框
    public SelectCityBeans DATA;
    /**
     * Roots of the VIP popup and the area dialog, inflated again each time they open.
     */
    public View mPopView, inflateArea;
    public PopupWindow mPopupWindow;
    public Dialog selcetAreaDialog;
    private SetleteAddsAdapter proAdapter;
    /**
     * Last parsed list response.
     */
    public NationBeans nationBeans;
    /**
     * pageRecords holds only the latest page; allRecords gathers every page loaded since the last
     * reset and is what the list adapter is given.
     */
    public List<NationBeans.DataBean.RecordsBean> pageRecords = new  ArrayList<>();
    public List<NationBeans.DataBean.RecordsBean> allRecords = new  ArrayList<>();

    //页签数据集合
    private TypeListAdapter tabAdapter;
    @BindView(R.id.contract_tab_recycler)
    public RecyclerView contractTabRecycler;
    /**
     * Last tab response; tab clicks index into its data by position, so it must match what
     * tabAdapter shows.
     */
    public SelectIndustryBeans industryBeans;
    public List<SelectIndustryBeans.DataBean> industryList;
    public CountDownTimer secondCountdownTimer;
    public CountDownTimer countdownTimer;
    @BindView(R.id.text)
    public TextView text;   //行业分类名称
    @BindView(R.id.address)
    public TextView address;  //地区名称
    @BindView(R.id.address_view)
    public LinearLayout address_view;   //地区布局
    /**
     * Industry id sent with every list request; 0 until the tab response sets it from the first
     * tab.
     */
    public int industryId;
    /**
     * Rows of the area dialog, replaced on each area fetch; row clicks index into it by position.
     */
    public List<SelectCityBeans.DataBean> areaList = new ArrayList<>();  //地区集合
    /**
     * Sent with every list request; set back to empty when the first area row is chosen.
     */
    public String areaId = "";
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    private Adapter adapter;
    /**
     * Advanced by onLoadMore; a tab change, refresh or area selection starts again from 1.
     */
    public int pageNum = 1;
    /**
     * Records requested per page.
     */
    public int pageSize = 10;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.textrecyclerView)
    public TextView textrecyclerView;
    /**
     * Last VIP-check response from browse.
     */
    private AuthorityBean authorityBeanbean;
    private CustomloadingDialog customloadingDialog;
    private BrowseBean mBrowseBean;
    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initView() {
        super.initView();
        thisContext = BJFragment.this.getActivity();
        // White status bar with dark icons; initPopWindow changes these colors and its buttons
        // restore these same values.
        ImmersionBar.with(thisContext).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        thisContext.getWindow().setNavigationBarColor(getResources().getColor(R.color.white));
        customloadingDialog = new CustomloadingDialog(thisContext);
        mBrowseBean = new BrowseBean();
        //视图与数据绑定
        LinearLayoutManager manager = new LinearLayoutManager(thisContext, RecyclerView.HORIZONTAL, false);
        contractTabRecycler.setLayoutManager(manager);
        contractTabRecycler.setAdapter(tabAdapter = new TypeListAdapter(thisContext));
        // Selecting a tab restarts paging: the list is emptied, page 1 of the chosen industry is
        // requested with the current area, and the strip is redrawn so only the chosen name is
        // bold.
        tabAdapter.setOnItemClickListener((adapter, view, position) -> {
            tabAdapter.setIndex(industryBeans.getData().get(position).getIndustryName());
            //真正业务操作_获取id对应的数据
            industryId = industryBeans.getData().get(position).getId();
            allRecords.clear();
            this.adapter.notifyDataSetChanged();
            pageNum = 1;
            FYgetContList(pageNum, pageSize, industryId, areaId);
            tabAdapter.notifyDataSetChanged();
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(thisContext));
        recyclerView.setAdapter(adapter = new Adapter(thisContext));
        // Taps go through the login and VIP check rather than straight to the detail screen.
        adapter.setOnItemClickListener((adapter, view, i) -> {
                loginorvip(i);
        });
        // The tab response sets industryId and then requests the first page.
        initTradeInfo(108);

        Refresh();
    }
    /**
     * Enables pull-to-refresh and pull-up load-more; auto load is off, so a next page is requested
     * only when the user pulls the footer.
     */
    public void Refresh(){
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setRefreshHeader(new ClassicsHeader(thisContext));
        refreshLayout.setRefreshFooter(new ClassicsFooter(thisContext));

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                // Pages append: from pageNum 1, one pull requests page 2 and its rows are added
                // after the first 10, giving 20 rows.
                pageNum++;
                FYgetContList(pageNum,pageSize,industryId,areaId);
                refreshLayout.finishLoadMore();

            }
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh drops every loaded page and asks for page 1 again with the same industry
                // and area.
                allRecords.clear();
                adapter.notifyDataSetChanged();
                pageNum = 1;
                FYgetContList(1,pageSize,industryId,areaId);
                refreshLayout.finishRefresh();
            }
        });
    }



    /**
     * 页签adapter
     */
    public class TypeListAdapter extends BaseQuickAdapter<SelectIndustryBeans.DataBean, BaseViewHolder> {

        private Activity mActivity;
        /**
         * Name of the selected industry; rows are matched by name, not by id or position.
         */
        private String index;

        public TypeListAdapter(Activity activity) {
            super(R.layout.item_type_list);
            this.mActivity = activity;
        }

        public String getIndex() {
            return index;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        @Override
        public void convert(BaseViewHolder holder, SelectIndustryBeans.DataBean dataBean) {
            LinearLayout line1 = holder.getView(R.id.line1);
            TextView text = holder.getView(R.id.text);
            // Shows the industry name with the suffix 类 appended.
            text.setText(dataBean.getIndustryName()+"类");
            // While no tab is selected, the row keeps the layout's own color and weight.
            if (index!=null){
                // Because names are compared, two industries sharing a name would both render
                // bold.
                if (getIndex().equals(dataBean.getIndustryName())) {
                    text.setTextColor(getResources().getColor(R.color.black1));
                    text.setTypeface(null, Typeface.BOLD);
                } else {
                    text.setTextColor(getResources().getColor(R.color.gray1));
                    text.setTypeface(null, Typeface.NORMAL);
                }
            }
        }
    }

    /**
     * 获取页签数据
     */
    private void initTradeInfo(int code) {
        // Network errors are ignored here, so on failure the tab strip stays empty and no list
        // loads.
        new HttpService().FYGetTradeChoose(code)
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
                        industryBeans = com.alibaba.fastjson.JSON.parseObject(s, SelectIndustryBeans.class);
                        // 200 applies the tabs, 401 and 403 send the user to login, and any other
                        // code shows the server message.
                        switch (industryBeans.getCode()) {
                            case 200:

                                industryList = industryBeans.getData();
                                tabAdapter.setNewData(industryList);
                                // Needs at least one industry: the first one becomes the
                                // highlighted tab and the source of industryId.
                                tabAdapter.setIndex(industryList.get(0).getIndustryName());
                                tabAdapter.notifyDataSetChanged();
                                industryId = industryBeans.getData().get(0).getId();


                                // Loads with the current pageNum, which is 1 unless a load-more
                                // ran first.
                                FYgetContList(pageNum,pageSize,industryId,areaId);
                                break;
                            case 401:
                            case 403:
                                LoginActivity.orLogin(thisContext, 0);
                                break;
                            default:
                                Tos.show(thisContext, industryBeans.getMsg());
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


    public class Adapter extends BaseQuickAdapter<NationBeans.DataBean.RecordsBean, BaseViewHolder> {
        private Activity mActivity;

        public Adapter(Activity activity) {
            super(R.layout.item_home_list);
            this.mActivity = activity;
        }


        @Override
        public void convert(BaseViewHolder holder, NationBeans.DataBean.RecordsBean recordsBean) {
            // createTime must be set; its milliseconds feed TimeFormat.
            long time =recordsBean.getCreateTime().getTime();
            TimeFormat t = new TimeFormat(mContext, time);
            ImageView image = holder.getView(R.id.image);
            TextView title0 = holder.getView(R.id.title0);
            TextView title = holder.getView(R.id.title);
            TextView text = holder.getView(R.id.text);
            TextView times = holder.getView(R.id.times);
            // The image view in the shared item layout is hidden for these rows.
            image.setVisibility(View.GONE);
            title.setText(recordsBean.getTitle());
            text.setText(recordsBean.getContent());
            // Drops the last five characters of the detailed time: a 16-character value keeps its
            // first 11.
            times.setText("发布日期：" + t.getDetailTime().substring(0, t.getDetailTime().length() - 5));

        }
    }
    /**
     * 获取地区列表
     */
    public void FYGetChoose(int parentId, int level) {
        // Cleared before the request; on success the response list replaces it.
        areaList.clear();
        new HttpService().FYGetCityChoose(parentId,level)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        DATA = JSON.parseObject(s, SelectCityBeans.class);
                        switch (DATA.getCode()) {
                            case 200:

                                areaList = DATA.getData();
                                // The adapter gets the same list that row clicks index into, so
                                // positions line up.
                                proAdapter.setNewData(areaList);
                                break;
                            case 401:
                            case 403:
                                LoginActivity.orLogin(thisContext, 0);
                                break;
                            default:
                                Tos.show(thisContext, DATA.getMsg());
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
     * Builds a new dialog and adapter on every opening; a row click resets paging and reloads page
     * 1 filtered by the picked area.
     */
    private void setAddress_view() {
        // 这个inflateArea是弹框的布局
        inflateArea = LayoutInflater.from(thisContext).inflate(R.layout.address_1, null);
        RecyclerView proRecyclerView = inflateArea.findViewById(R.id.recyclerView_pro);
        LinearLayoutManager manager2 = new LinearLayoutManager(thisContext);
        manager2.setOrientation(RecyclerView.VERTICAL);
        proRecyclerView.setLayoutManager(manager2);
        proRecyclerView.setAdapter(proAdapter = new SetleteAddsAdapter(thisContext));
        proAdapter.setOnItemClickListener((adapter, view, position) -> {
            pageRecords.clear();
            allRecords.clear();
            this.adapter.notifyDataSetChanged();
            // The label shows the picked row's name, even for the first row.
            address.setText(areaList.get(position).getAreaName());
            // The first row clears the area filter; any other row sends its id as a string, so
            // areaId 42 becomes "42".
            if (position==0){

                areaId = "";
            }else {
                areaId = "" + areaList.get(position).getAreaId();
            }
            pageNum = 1;
            FYgetContList(1,pageSize,industryId,areaId);
            selcetAreaDialog.dismiss();
        });

        selcetAreaDialog = new Dialog(thisContext, R.style.loading_dialog);
        selcetAreaDialog.setCanceledOnTouchOutside(true);
        selcetAreaDialog.setContentView(inflateArea);
        Window window = selcetAreaDialog.getWindow();
        window.setNavigationBarColor(Color.TRANSPARENT);
        window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 设置宽度充满屏幕
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(lp);
        selcetAreaDialog.setOnDismissListener(dialog -> selcetAreaDialog.cancel());

        selcetAreaDialog.show();
    }
    /**
     * 获取列表
     */
    public void FYgetContList(int pageNum, int pageSize, int industryId,String areaId) {
        // Shown for every request; onNext and onError both dismiss it.
        customloadingDialog.show();
        new HttpService().FYNationList( pageNum, pageSize,industryId, areaId)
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
                        switch (nationBeans.getCode()) {
                            case 200:
                                // The page is appended, not swapped, so callers must clear
                                // allRecords before asking for page 1, and load-more depends on it
                                // being kept.
                                pageRecords = nationBeans.getData().getRecords();
                                allRecords.addAll(pageRecords);
                                // The adapter is given the whole accumulated list each time.
                                adapter.setNewData(allRecords);
                                // 隐藏没有数据的文本
                                textrecyclerView.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                                break;
                            case 401:
                            case 403:
                                LoginActivity.orLogin(thisContext, 0);
                                break;
                            default:
                                // Any code other than 200, 401 or 403 replaces the list with the
                                // empty-state text, even if earlier pages were shown.
                                textrecyclerView.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (customloadingDialog != null) {
                            customloadingDialog.dismiss();
                        }
                        // Network or parse failures only show a toast; the records already shown
                        // stay.
                        Tos.show(thisContext,"出错啦,请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    @OnClick({R.id.address_view})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.address_view:
                // The area fetch starts first, but its result is delivered on the main thread
                // after this click handler returns, and by then setAddress_view has created the
                // proAdapter it fills.
                FYGetChoose(1,1);
                setAddress_view();
                break;
        }
    }

    /**
     * Asks the server whether the token may browse details and saves the answer as "1" or "0"
     * under User_vipStatus, copied into StartActivity.VIPTOKEN, for loginorvip to read on later
     * taps.
     */
    public void browse(String token){
        new HttpService().GetBroPre(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        authorityBeanbean = JSON.parseObject(s, AuthorityBean.class);
                        // Re-applies the accumulated records to the list before the code is
                        // handled.
                        adapter.setNewData(allRecords);
                        switch (authorityBeanbean.getCode()) {
                            case 200:
                                if (authorityBeanbean.getBrowse_status()){
                                    SpUtils.put(thisContext,"User_vipStatus", "1");
                                    StartActivity.VIPTOKEN = SpUtils.get(thisContext,"User_vipStatus").toString();
                                }else {
                                    SpUtils.put(thisContext,"User_vipStatus", "0");
                                    StartActivity.VIPTOKEN = SpUtils.get(thisContext,"User_vipStatus").toString();
                                }
                                adapter.notifyDataSetChanged();

                                break;
                            case 401:
                            case 403:
                                LoginActivity.orLogin(thisContext, 0);
                                break;
                            default:
                                Tos.show(thisContext, authorityBeanbean.getMsg());
                                adapter.notifyDataSetChanged();
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the loading dialog is dismissed; the saved flag keeps its previous
                        // value.
                        customloadingDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    //vip弹框
    public void initPopWindow() {

        // Tints the status and navigation bars with the popup's color while it shows; both buttons
        // set them back to white.
        ImmersionBar.with(thisContext).statusBarColor(R.color.aTM).statusBarDarkFont(true).init();
        thisContext.getWindow().setNavigationBarColor(getResources().getColor(R.color.aTM));

       //整个弹窗
        mPopView = thisContext.getLayoutInflater().inflate(R.layout.dialog_open_vip, null);
        // Full-screen popup that outside touches do not dismiss, so the close and open buttons are
        // the ways out.
        mPopupWindow = new PopupWindow(mPopView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setOutsideTouchable(false);
        //关闭按钮
        ImageView close_big = mPopView.findViewById(R.id.close_big);
        //开通vip按钮
        TextView okay_btn1 = mPopView.findViewById(R.id.okay_btn1);

        close_big.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                ImmersionBar.with(thisContext).statusBarColor(R.color.white).statusBarDarkFont(true).init();
                thisContext.getWindow().setNavigationBarColor(BJFragment.this.getResources().getColor(R.color.white));
            }
        });

        okay_btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImmersionBar.with(thisContext).statusBarColor(R.color.white).statusBarDarkFont(true).init();
                thisContext.getWindow().setNavigationBarColor(BJFragment.this.getResources().getColor(R.color.white));
                mPopupWindow.dismiss();
                // The bars are restored and the popup is closed before the VIP screen opens.
                thisContext.startActivity(new Intent(thisContext, VipActivity.class));
            }
        });


        //show
        mPopupWindow.showAtLocation(mPopView, Gravity.CENTER, 0, 0);
    }
    //登录及VIP校验，通过后跳转详情
    public void loginorvip(int i){
        // The token is read again from storage on every tap; an empty string counts as logged out.
        StartActivity.TOKEN = SpUtils.get(thisContext,"token").toString();//token
        if (StartActivity.TOKEN.equals("")){

            Tos.show(thisContext,"您尚未登录");
            Intent intent = new Intent(thisContext, LoginActivity.class);
            // Request code 10001 is the one onActivityResult checks, so that the VIP check runs
            // after login.
            thisContext.startActivityForResult(intent, 10001);
        }else {
            //已登录  接下来判断是否为VIP
            browse("Bearer " + StartActivity.TOKEN);
            // Reads the flag stored under User_vipStatus; browse writes a new value when its
            // response arrives.
            StartActivity.VIPTOKEN = SpUtils.get(thisContext,"User_vipStatus").toString();
            // Only "0" shows the VIP popup; any other stored value opens the detail.
            if (StartActivity.VIPTOKEN.equals("0")){
                //弹出开通VIP弹窗
                initPopWindow();
            }else {
                //跳详情
                Intent intent = new Intent(thisContext, ActivityBJDetail.class);
                // The record at the tapped position in allRecords is passed under slidingBeanList.
                intent.putExtra("slidingBeanList",allRecords.get(i));
                thisContext.startActivity(intent);

            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After returning from login, only the VIP flag is refreshed; the tapped record is not
        // opened.
        if (requestCode == 10001){
            StartActivity.TOKEN = SpUtils.get(thisContext,"token").toString();//token
            if (StartActivity.TOKEN.equals("")){
                Tos.show(thisContext,"您尚未登录");
            }else {
                //已登录  接下来判断是否为VIP
                browse("Bearer " + StartActivity.TOKEN);
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Timers and the loading dialog are released so they do not outlive the fragment.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        if (secondCountdownTimer != null) {
            secondCountdownTimer.cancel();
        }
        if (customloadingDialog != null) {
            customloadingDialog.dismiss();
        }
    }







}
