/*
 * Shows a pull-to-refresh list of personal listings from the server, filtered by an area picked in
 * a province/city dialog and by a search keyword, and opens a listing's detail screen only for a
 * logged-in user whose stored VIP status is not "0". GetPerSellListDataFY turns each response row
 * into a RecordsBean tagged "FY" and appends it to auctionBeanListlist, the one list the adapter
 * shows. Refresh, area choices and search clear that list and reset page to 1 before requesting,
 * while load-more raises page and appends the next page. The area filter lives in the areas field,
 * so later refreshes, loads and searches reuse the last choice. Login state is the stored "token"
 * and VIP state the stored "User_vipStatus", both copied into StartActivity's static fields, and
 * browse asks the server for the VIP state and rewrites it.
 */
package com.belmevel.flb.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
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
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.belmevel.flb.BaseActivity;
import com.belmevel.flb.MainActivity;
import com.belmevel.flb.R;
import com.belmevel.flb.StartActivity;
import com.belmevel.flb.adapter.SetleteAddsAdapter;
import com.belmevel.flb.adapter.SetleteCityAdapter;
import com.belmevel.flb.bean.AuthorityBean;
import com.belmevel.flb.bean.GRBeanFY;
import com.belmevel.flb.bean.PerSellListBeans;
import com.belmevel.flb.bean.SelectCityBeans;
import com.belmevel.flb.network.HttpService;
import com.belmevel.flb.util.CustomloadingDialog;
import com.belmevel.flb.util.Log;
import com.belmevel.flb.util.SpUtils;
import com.belmevel.flb.util.TimeFormat;
import com.belmevel.flb.util.Tos;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ActivityGR extends BaseActivity {

    @BindView(R.id.text)
    public TextView text;
    @BindView(R.id.txt_title)
    public TextView txt_title;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.address_view)
    public LinearLayout address_view;
    @BindView(R.id.address)
    public TextView address;
    @BindView(R.id.search_edt)
    public EditText search_edt;
    @BindView(R.id.search_btn)
    public TextView search_btn;
    @BindView(R.id.null_view)
    public TextView null_view;
    /**
     * Province adapter, rebuilt each time the area dialog opens; GetChoose's response is pushed
     * into whichever instance is current.
     */
    private SetleteAddsAdapter proAdapter;
    /**
     * Replaced wholesale by the server's province list in GetChoose; the dialog's click handler
     * treats entry 0 as nationwide.
     */
    public List<SelectCityBeans.DataBean> provinceList = new ArrayList<>();
    /**
     * City list for the chosen province, replaced by GetCityChoose; positions reported by the city
     * adapter index into it.
     */
    public List<SelectCityBeans.DataBean> cityList = new ArrayList<>();
    private SetleteCityAdapter cityAdapter;
    public View inflateArea;
    /**
     * Area dialog created anew by setAddress_view; the province and city click handlers dismiss it
     * after a choice.
     */
    public Dialog selcetAreaDialog;
    /**
     * Last parsed area response, shared by GetChoose and GetCityChoose, so it holds whichever of
     * the two answered last.
     */
    public SelectCityBeans DATA;
    private String provinceName;
    private String addName;
    /**
     * Area filter sent by refresh, load-more and search; an empty string means nationwide,
     * otherwise it holds the decimal areaId of a province or city.
     */
    private String areas;
    private Activity thisContext;
    private CustomloadingDialog customloadingDialog;
    private String token;
    /**
     * Page counter for load-more; reset to 1 whenever the list is cleared and raised before each
     * next-page request.
     */
    private int page = 1;
    private int limit = 8;
    private String auctionSort;
    private String biddingState;
    private String keyWord;
    private PerSellListBeans autionBeans;
    private List<PerSellListBeans.DataBean.RecordsBean> auctionBeanList = new ArrayList<>();
    /**
     * Backing list shown by the adapter: every listing response appends to it and every new query
     * clears it first, so item-click positions index into it.
     */
    private List<PerSellListBeans.DataBean.RecordsBean> auctionBeanListlist = new ArrayList<>();
    private InfoListAdapter adapter;
    private GRBeanFY mGRBeanFY;
    /**
     * Rows of the last listing response; its entries are copied into new RecordsBean objects, so
     * clearing it does not change what is shown.
     */
    private List<GRBeanFY.RowsBean> mGRBeanFYList = new ArrayList<>();
    private int pageNum = 1;
    /**
     * Page size used by load-more and search; refresh and area choices pass 10 directly.
     */
    private int pageSize = 10;
    private String areaId;
    private String industryId;
    private String keywordfy;
    /**
     * Reassigned to a new instance on each loop pass, so every appended entry is a separate
     * object.
     */
    private PerSellListBeans.DataBean.RecordsBean fyRecordsBean;
    private AuthorityBean authorityBeanbean;
    public CountDownTimer countDownTimer;
    public CountDownTimer secondCountDownTimer;
    public View mPopView;
    public PopupWindow mPopupWindow;
    private static String TAG = "Home_Info4";

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_info2;
    }

    @Override
    public void initView() {
        super.initView();
        // Kept as an Activity reference so the anonymous listeners and RxJava callbacks below can
        // reach the activity.
        thisContext = this;

        //通过 with 方法拿到 ImmersionBar
        ImmersionBar.with(this)
                //指定状态栏颜色
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                //一次性初始化
                .init();

        // The navigation bar matches the white status bar; initPopWindow switches both to aTM, and
        // its buttons switch them back.
        thisContext.getWindow().setNavigationBarColor(thisContext.getResources().getColor(R.color.white));

        txt_title.setText("个人处理");
        // The starting label matches the empty area filter set in initData.
        address.setText("全国");
        // Shown by GetPerSellData; dismissed on a successful listing response, on a failed browse
        // call and in onDestroy.
        customloadingDialog = new CustomloadingDialog(thisContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(thisContext));
        // The adapter is created and stored in the field in one step, so initData and every
        // callback can call setNewData on it.
        recyclerView.setAdapter(adapter = new InfoListAdapter(thisContext));

        // Taps go through loginorvip, which chooses between login, the VIP prompt and the detail
        // screen.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                loginorvip(position);
            }
        });
    }

    /**
     * Tints the system bars aTM while the full-screen VIP prompt is open; each of its two buttons
     * restores white bars and dismisses it, and the confirm button also opens VipActivity.
     */
    public void initPopWindow(){//开通VIP会员的弹出框

        //通过 with 方法拿到 ImmersionBar
        ImmersionBar.with(thisContext)
                //指定状态栏颜色
                .statusBarColor(R.color.aTM)
                .statusBarDarkFont(true)
                //一次性初始化
                .init();

        thisContext.getWindow().setNavigationBarColor(thisContext.getResources().getColor(R.color.aTM));

        mPopView = thisContext.getLayoutInflater().inflate(R.layout.dialog_open_vip, null);
        // MATCH_PARENT in both directions makes the popup cover the whole activity.
        mPopupWindow = new PopupWindow(mPopView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Outside touches do not close it, so only the two buttons dismiss the prompt.
        mPopupWindow.setOutsideTouchable(false);
        ImageView close_big = mPopView.findViewById(R.id.close_big);
        TextView okar_btn = mPopView.findViewById(R.id.okay_btn1);
        close_big.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                //通过 with 方法拿到 ImmersionBar
                ImmersionBar.with(thisContext)
                        //指定状态栏颜色
                        .statusBarColor(R.color.white)
                        .statusBarDarkFont(true)
                        //一次性初始化
                        .init();

                thisContext.getWindow().setNavigationBarColor(thisContext.getResources().getColor(R.color.white));
            }
        });
        okar_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //通过 with 方法拿到 ImmersionBar
                ImmersionBar.with(thisContext)
                        //指定状态栏颜色
                        .statusBarColor(R.color.white)
                        .statusBarDarkFont(true)
                        //一次性初始化
                        .init();

                thisContext.getWindow().setNavigationBarColor(thisContext.getResources().getColor(R.color.white));

                mPopupWindow.dismiss();

                thisContext.startActivity(new Intent(thisContext, VipActivity.class));
            }
        });
        // Anchored on its own content view, centred with no offset.
        mPopupWindow.showAtLocation(mPopView, Gravity.CENTER, 0, 0);
    }

    //判断是否登录或VIP
    public void loginorvip(int position) {

        // Re-read from storage on every tap so a login finished elsewhere is seen; an empty string
        // means not logged in.
        StartActivity.TOKEN = SpUtils.get(thisContext, "token").toString();
        if (StartActivity.TOKEN.equals("")) {
            Tos.show(thisContext, "您尚未登录");
            Intent intent = new Intent(thisContext, LoginActivity.class);
            // Request code 10001 is handled in onActivityResult, which refreshes the VIP status
            // but does not open the tapped item.
            thisContext.startActivityForResult(intent, 10001);
        } else {
            // browse runs asynchronously, so the check below still uses the stored status; the
            // refreshed value applies from the next tap.
            browse("Bearer " + StartActivity.TOKEN);
            StartActivity.VIPTOKEN = SpUtils.get(thisContext, "User_vipStatus").toString();
            // Only "0" blocks access; any other stored value, including "1", opens the detail
            // screen.
            if (StartActivity.VIPTOKEN.equals("0")) {
                initPopWindow();
            } else {
                // The tapped record is appended to MainActivity's shared history list, then the
                // whole list is saved as JSON under "browse_Home4"; tapping the same item twice
                // adds it twice.
                MainActivity.browseList4.add(auctionBeanListlist.get(position));
                //添加缓存
                SpUtils.put(thisContext, "browse_Home4", JSON.toJSON(MainActivity.browseList4).toString());
                Intent intent = new Intent(thisContext, ActivityGRDetail.class);
                // The detail screen gets the record id and its type tag, which is "FY" for rows
                // built by GetPerSellListDataFY.
                intent.putExtra("infoId", auctionBeanListlist.get(position).getId());
                intent.putExtra("ACT",auctionBeanListlist.get(position).getFYtype());
               startActivity(intent);
            }
        }
    }


    /**
     * 获取拍卖列表信息
     */
    private void GetPerSellData(String areaName, String kindName, int page, int limit, String type, String auctionSort, String keyWord) {

        // Opens the loading dialog before the request; state 200 appends the returned records to
        // the shared list, 401 and 403 go to LoginActivity.orLogin, and other states only redraw.
        customloadingDialog.show();
        new HttpService().GetPerSellData(areaName, kindName, page, limit, type, auctionSort, keyWord).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String s) {


                Log.i("请求数据打印---------------------s:" + s);

                // Runs on the main thread because of observeOn, which the adapter calls below
                // depend on.
                autionBeans = JSON.parseObject(s, PerSellListBeans.class);


                switch (autionBeans.getState()) {
                    case 200:
                        //获取拍卖数据列表
                        auctionBeanList = autionBeans.getData().getRecords();
                        // Appended rather than replaced, so callers must clear auctionBeanListlist
                        // before asking for page 1.
                        auctionBeanListlist.addAll(auctionBeanList);
                        adapter.setNewData(auctionBeanListlist);
                        break;
                    case 401:
                    case 403:
                        //返回登录页
                        LoginActivity.orLogin(thisContext, 0);
                        break;

                    default:
                        adapter.notifyDataSetChanged();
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
     * 处理服务端
     *
     * @param pageNum
     * @param pageSize
     * @param areaId
     * @param industryId
     * @param keyword
     */
    private void GetPerSellListDataFY(int pageNum, int pageSize, String areaId, String industryId, String keyword) {

        Log.i("示例平台个人出售列表请求参数参数参数参数打印---------------------pageNum:" + pageNum);
        Log.i("示例平台个人出售列表请求参数参数参数参数打印---------------------pageSize:" + pageSize);
        Log.i("示例平台个人出售列表请求参数参数参数参数打印---------------------areaId:" + areaId);
        Log.i("示例平台个人出售列表请求参数参数参数参数打印---------------------industryId:" + industryId);
        Log.i("示例平台个人出售列表请求参数参数参数参数打印---------------------keyword:" + keyword);

        // The request runs on the io scheduler and its callbacks on the main thread, where the
        // adapter and toasts are touched.
        new HttpService().GetPerSellListDataFY(pageNum, pageSize, areaId, industryId, keyword).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String s) {


                mGRBeanFY = JSON.parseObject(s, GRBeanFY.class);

                Log.i("示例平台个人出售列表请求数据打印---------------------s:" + s);

                // The code picks the branch: 200 appends rows, 401 or 403 sends the user to login,
                // and any other code shows the server message.
                switch (mGRBeanFY.getCode()) {
                    case 200:
                        //获取拍卖数据列表
                        mGRBeanFYList = mGRBeanFY.getRows();

                        // A null rows field appends nothing; the list keeps its current entries
                        // and is redrawn unchanged.
                        if (mGRBeanFYList != null) {
                            for (int i = 0; i < mGRBeanFYList.size(); i++) {
                                // Each row becomes a RecordsBean so one adapter type shows it;
                                // only id, title, createTime, coverImg, industryName and areaName
                                // are copied, plus the "FY" type tag.
                                fyRecordsBean = new PerSellListBeans.DataBean.RecordsBean();
                                fyRecordsBean.setFYtype("FY");
                                fyRecordsBean.setId(mGRBeanFYList.get(i).getId());
                                fyRecordsBean.setTitle(mGRBeanFYList.get(i).getTitle());
                                fyRecordsBean.setCreateTime(mGRBeanFYList.get(i).getCreateTime());
                                fyRecordsBean.setCoverImg(mGRBeanFYList.get(i).getCoverImg());
                                fyRecordsBean.setIndustryName(mGRBeanFYList.get(i).getIndustryName());
                                fyRecordsBean.setAreaName(mGRBeanFYList.get(i).getAreaName());
                                // Added after any earlier pages; after page 1 and one load-more
                                // with 10 rows each, the list holds 20 entries.
                                auctionBeanListlist.add(fyRecordsBean);
                            }
                        }
                        customloadingDialog.dismiss();

                        Log.i("ActivityGR", "列表数据List：" + auctionBeanListlist.size() + "----------" + auctionBeanListlist);
                        // The same list instance is passed each time, so the adapter keeps showing
                        // the growing list.
                        adapter.setNewData(auctionBeanListlist);
                        break;
                    case 401:
                    case 403:
                        //返回登录页
                        LoginActivity.orLogin(thisContext, 0);
                        break;

                    default:
                        Tos.show(thisContext, mGRBeanFY.getMsg());
                        adapter.notifyDataSetChanged();
                        break;
                }
            }

            // Network or parse failures only show a generic toast and leave the list as it was.
            @Override
            public void onError(Throwable e) {
                Tos.show(thisContext, "出错啦,请稍后重试");

            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Sets up pull-to-refresh and manual load-more on the SmartRefreshLayout; called once from
     * initData.
     */
    private void Refresh() {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        // With auto load-more off, the next page is fetched only when the user pulls up at the
        // end.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setEnableScrollContentWhenLoaded(true);

        refreshLayout.setRefreshHeader(new ClassicsHeader(thisContext));
        refreshLayout.setRefreshFooter(new ClassicsFooter(thisContext));

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page goes up first, so the first load-more after a fresh list asks for page 2
                // with pageSize 10, in the current areas, industryId and keywordfy.
                page++;
                GetPerSellListDataFY(page, pageSize, areas, industryId, keywordfy);

                // Finished at once rather than when the response arrives, so the footer closes
                // while the request is still running.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                
                // All three lists are emptied first because the request appends. It then asks for
                // page 1 of 10 in the last chosen area held in areas, with no industry or keyword.
                auctionBeanListlist.clear();
                adapter.notifyDataSetChanged();
                auctionBeanList.clear();
                // The rows field is null when a response carried no rows.
                if (mGRBeanFYList != null) {
                    mGRBeanFYList.clear();
                }
                page = 1;
                keywordfy = "";

                GetPerSellListDataFY(1, 10, areas, "", "");


                // As with load-more, the header closes before the response comes back.
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * ButterKnife routes the back button, the area picker and the search button here.
     */
    @OnClick({R.id.collect_back, R.id.address_view, R.id.search_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.collect_back:
                finish();
                break;
            case R.id.address_view:
                // The province request starts first; its response is delivered on the main thread
                // after this handler returns, so setAddress_view has already created the
                // proAdapter it fills.
                GetChoose(1, 1);
                setAddress_view();
                break;
            case R.id.search_btn:
                // An empty search box only shows a prompt and sends nothing.
                if (search_edt.getText().toString().equals("")) {
                    Tos.show(thisContext, "请输入搜索内容");
                } else {
                    // Cleared because results append. The search asks for page 1 in the stored
                    // areas and industryId.
                    auctionBeanListlist.clear();
                    adapter.notifyDataSetChanged();
                    // keyWord and keywordfy get the same text; only keywordfy is sent, and later
                    // load-more calls reuse it.
                    keyWord = search_edt.getText().toString();
                    keywordfy = search_edt.getText().toString();
                    page = 1;
                    GetPerSellListDataFY(page, pageSize, areas, industryId, keywordfy);
                }
                break;
        }
    }

    /**
     * Resets the query state, sends the first request, then wires refresh and load-more.
     */
    @Override
    public void initData() {
        super.initData();

        token = "";
        areas = "";
        page = 1;
        limit = 8;
        auctionSort = "";
        biddingState = "";
        keyWord = "";
        // Sent before the assignments below, so areaId, industryId and keywordfy are still null
        // here, while pageSize is already 10 from its initializer.
        GetPerSellListDataFY(1, pageSize, areaId, industryId, keywordfy);

        // From here on industryId and keywordfy are empty strings, and load-more and search send
        // those.
        pageNum = 1;
        pageSize = 10;
        areaId = "";
        industryId = "";
        keywordfy = "";
        Refresh();
    }

    /**
     * Asks the server whether the given bearer token may browse details, stores the answer under
     * "User_vipStatus" as "1" or "0" and mirrors it in StartActivity.VIPTOKEN, which loginorvip
     * reads on the next tap.
     */
    public void browse(String token) {

        new HttpService().GetBroPre(token).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String s) {

                authorityBeanbean = JSON.parseObject(s, AuthorityBean.class);
                // Rebinding the list here also redraws it before the code is checked.
                adapter.setNewData(auctionBeanListlist);
                switch (authorityBeanbean.getCode()) {
                    case 200:

                        // true maps to "1" and false to "0"; loginorvip blocks only on "0".
                        if (authorityBeanbean.getBrowse_status()) {
                            SpUtils.put(thisContext, "User_vipStatus", "1");
                            StartActivity.VIPTOKEN = SpUtils.get(thisContext, "User_vipStatus").toString();
                        } else {
                            SpUtils.put(thisContext, "User_vipStatus", "0");
                            StartActivity.VIPTOKEN = SpUtils.get(thisContext, "User_vipStatus").toString();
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

            // A failed call leaves the stored status unchanged.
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
     * Binds one RecordsBean per item_info4_list row: cover image, title, area and a shortened
     * publish date.
     */
    public class InfoListAdapter extends BaseQuickAdapter<PerSellListBeans.DataBean.RecordsBean, BaseViewHolder> {
        private Activity mActivity;

        public InfoListAdapter(Activity context) {
            super(R.layout.item_info4_list);
            this.mActivity = context;
        }

        @Override
        public void convert(BaseViewHolder helper, PerSellListBeans.DataBean.RecordsBean item) {

            // createTime must be non-null; its millisecond value feeds TimeFormat.
            long time = item.getCreateTime().getTime();
            TimeFormat timeFormat = new TimeFormat(mContext, time);

            RoundedImageView roundedImageView = helper.getView(R.id.mine_icon);
            TextView title = helper.getView(R.id.title);
            TextView times = helper.getView(R.id.times0);
            TextView address = helper.getView(R.id.address_text);


            // One fixed cover address is replaced by the local placeholder image instead of being
            // loaded; any other address is loaded with Glide, showing the same placeholder until
            // it arrives.
            if (item.getCoverImg().equals("https://storage.example/user/sys/20210316/1615889676813.png?Expires=1931249676&OSSAccessKeyId=YOUR_ACCESS_KEY_ID&Signature=YOUR_SIGNATURE")){
                roundedImageView.setBackgroundResource(R.mipmap.zhanwei1);
            }else {
                Glide.with(mActivity).load(item.getCoverImg()).placeholder(R.mipmap.zhanwei1).into(roundedImageView);

            }

            title.setText(item.getTitle());
            address.setText("地址：" + item.getAreaName());
            // The last five characters of the detailed time text are cut off; a 16-character
            // string keeps its first 11.
            times.setText("发布日期：" + timeFormat.getDetailTime().substring(0, timeFormat.getDetailTime().length() - 5));

        }
    }

    /**
     * Loads the areas under parentId at the given level into provinceList; the address click
     * passes 1 and 1. The list is emptied first, then replaced on code 200 and pushed into
     * proAdapter.
     */
    public void GetChoose(int parentId, int level) {
        provinceList.clear();
        new HttpService().FYGetCityChoose(parentId, level).subscribeOn(Schedulers.io())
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

                                // The field now points at the response's list, so the click
                                // handler's positions match what proAdapter shows.
                                provinceList = DATA.getData();
                                proAdapter.setNewData(provinceList);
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
     * 获取市
     *
     * @param parentId
     * @param level
     */
    public void GetCityChoose(int parentId, int level) {
        // Same request as GetChoose but fills cityList and cityAdapter; setAddress_view calls it
        // with the province's areaId and level 2, then creates cityAdapter in the same handler,
        // before the response is delivered.
        cityList.clear();
        new HttpService().FYGetCityChoose(parentId, level).subscribeOn(Schedulers.io())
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

                                cityList = DATA.getData();
                                cityAdapter.setNewData(cityList);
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
     * Builds the area dialog on each open: province taps either reset to nationwide or load that
     * province's cities, and city taps set areas and reload page 1.
     */
    private void setAddress_view() {
        inflateArea = LayoutInflater.from(this).inflate(R.layout.address_dialog, null);
        RecyclerView recyclerView_pro = inflateArea.findViewById(R.id.recyclerView_pro);
        RecyclerView recyclerView_city = inflateArea.findViewById(R.id.recyclerView_city);
        LinearLayoutManager layoutProvince = new LinearLayoutManager(this);
        layoutProvince.setOrientation(RecyclerView.VERTICAL);
        recyclerView_pro.setLayoutManager(layoutProvince);
        // A new adapter replaces the field, so GetChoose's pending response fills the list in this
        // dialog.
        recyclerView_pro.setAdapter(proAdapter = new SetleteAddsAdapter(this));

        proAdapter.setOnItemClickListener((adapter, view, position) -> {

            // provinceName is kept for the whole-province case in the city handler.
            provinceName = provinceList.get(position).getAreaName();
            proAdapter.setIndex(provinceName);
            int parentId = provinceList.get(position).getAreaId();
            // Position 0 means nationwide: it clears the filter and lists, asks for page 1 of 10
            // with no filters and closes the dialog without loading cities.
            if (position == 0) {
                address.setText("全国");
                auctionBeanList.clear();
                auctionBeanListlist.clear();
                this.adapter.notifyDataSetChanged();
                page = 1;
                areas = "";
                keywordfy = "";
                GetPerSellListDataFY(1, 10, "", "", "");
                selcetAreaDialog.dismiss();
            } else {
                // Other provinces load their cities; the city adapter is rebuilt on every province
                // tap, so only the latest province's city taps are handled.
                GetCityChoose(parentId, 2);

                LinearLayoutManager layoutCity = new LinearLayoutManager(this);
                layoutCity.setOrientation(RecyclerView.VERTICAL);
                recyclerView_city.setLayoutManager(layoutCity);
                recyclerView_city.setAdapter(cityAdapter = new SetleteCityAdapter(this));

                cityAdapter.setOnItemClickListener((adapter1, view1, position1) -> {


                    // Both lists are cleared before the new query because GetPerSellListDataFY
                    // appends.
                    auctionBeanList.clear();
                    auctionBeanListlist.clear();
                    this.adapter.notifyDataSetChanged();
                    page = 1;
                    keywordfy = "";

                    // A city with areaId 0 stands for the whole province. The label shows the
                    // province name, and the query is sent with the province's own id.
                    if (cityList.get(position1).getAreaId() == 0) {

                        address.setText(provinceName);
                        // Choosing the whole-province entry under a province with areaId 5 sets
                        // areas to "5".
                        areas = String.valueOf(parentId);
                        GetPerSellListDataFY(1, 10, areas, "", "");

                    } else {

                        // Kept in areas so pull-to-refresh, load-more and search repeat the chosen city.
                        areas = String.valueOf(cityList.get(position1).getAreaId());
                        // The city name becomes both the label and the highlighted entry.
                        addName = cityList.get(position1).getAreaName();
                        cityAdapter.setIndex(addName);
                        address.setText(addName);
                        GetPerSellListDataFY(1, 10, areas, "", "");
                    }
                    selcetAreaDialog.dismiss();
                });
            }
        });
        // Styled as a full-width, content-height application panel window with a transparent
        // navigation bar.
        selcetAreaDialog = new Dialog(this, R.style.loading_dialog);
        // Touching outside closes the dialog and leaves the current area unchanged.
        selcetAreaDialog.setCanceledOnTouchOutside(true);

        selcetAreaDialog.setContentView(inflateArea);

        Window dialogWindow = selcetAreaDialog.getWindow();

        dialogWindow.setNavigationBarColor(Color.TRANSPARENT);

        dialogWindow.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialogWindow.setAttributes(lp);

        selcetAreaDialog.setOnDismissListener(dialog -> {

            selcetAreaDialog.cancel();
        });

        selcetAreaDialog.show();

    }

    /**
     * Handles the return from LoginActivity, started by loginorvip with code 10001.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 10001:

                // Login is judged again from the stored token; on success the VIP flag is
                // refreshed so the next tap can open details.
                StartActivity.TOKEN = SpUtils.get(thisContext, "token").toString();
                if (StartActivity.TOKEN.equals("")) {
                    Tos.show(thisContext, "您尚未登录");
                } else {

                    browse("Bearer " + StartActivity.TOKEN);
                }

                break;
        }
    }

    /**
     * Cancels any timers that were set and closes the loading dialog so it does not outlive the
     * activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (secondCountDownTimer != null) {
            secondCountDownTimer.cancel();
        }
        if (customloadingDialog != null) {
            customloadingDialog.dismiss();
        }

    }
}
