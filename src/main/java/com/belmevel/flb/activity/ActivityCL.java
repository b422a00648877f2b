/*
 * Shows a paged list of listings fetched from a server. The user can narrow the list by region
 * through a two-level province and city dialog, or by a search keyword, and can open a detail
 * screen by tapping a row. initView sets up the list adapter, and initData sends the first request
 * and wires pull-to-refresh and load-more. After that, each refresh, area choice or search clears
 * auctionBeanListlist, resets page to 1 and requests again with the current areas and keyword.
 * GetCarListDataFY turns each returned row into an AuctionListBeans record tagged "FY" and appends
 * it to auctionBeanListlist, which the adapter shows. A row tap goes through loginorvip, which
 * needs a stored token and shows a membership popup instead of the detail screen while the stored
 * membership flag is "0".
 */
package com.belmevel.flb.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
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
import com.belmevel.flb.bean.AuctionListBeans;
import com.belmevel.flb.bean.AuthorityBean;
import com.belmevel.flb.bean.CLBeanFY;
import com.belmevel.flb.bean.SelectCityBeans;
import com.belmevel.flb.network.HttpService;
import com.belmevel.flb.tools.HomeDataListTitle;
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

public class ActivityCL extends BaseActivity {

    @BindView(R.id.txt_title)
    public TextView txt_title;
    @BindView(R.id.text)
    public TextView text;
    @BindView(R.id.search_edt)
    public EditText search_edt;
    @BindView(R.id.search_btn)
    public TextView search_btn;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.address_view)
    public LinearLayout address_view;

    @BindView(R.id.address)
    public TextView address;
    /**
     * Rebuilt on every tap of the area bar, with inflateArea as its content.
     */
    public Dialog selcetAreaDialog;
    public View mPopView;
    public View inflateArea;
    public PopupWindow mPopupWindow;
    public CountDownTimer countDownTimer;
    public CountDownTimer backupCountDownTimer;
    private SetleteAddsAdapter proAdapter;
    private SetleteCityAdapter cityAdapter;

    /**
     * Holds the last parsed region response, and GetChoose and GetCityChoose both overwrite it.
     */
    public SelectCityBeans DATA;
    /**
     * On success, each region list is replaced by the server's own list object, so a dialog
     * position indexes straight into it. Position 0 of provinceList is handled as the nationwide
     * entry.
     */
    public List<SelectCityBeans.DataBean> provinceList = new ArrayList<>();
    public List<SelectCityBeans.DataBean> cityList = new ArrayList<>();
    private List<String> numlist = new ArrayList<>();
    private List<String> numlist2 = new ArrayList<>();

    private InfoListAdapter adapter;
    private Activity thisContext;

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    /**
     * page is used by both list requests on load-more and search. onLoadMore advances it, while
     * refresh, area selection and search start again from page 1.
     */
    private int page = 1;
    private int limit = 8;
    private AuctionListBeans autionBeans;


    private int pageNum = 1;
    /**
     * Sent as the page size by load-more and search. Refresh and area selection pass a literal 8
     * instead.
     */
    private int pageSize = 8;

    private String token;
    /**
     * Region id sent as areaId to the listing request. The first province entry sets it to an
     * empty string and resets the label at the same time.
     */
    private String areas;
    private String auctionSort;
    private String biddingState;
    private String keyWord;

    private AuthorityBean authorityBeanbean;

    private String addName;//地区名
    private String provinceName;
    private CustomloadingDialog customloadingDialog;
    /**
     * Scratch holder; onNext creates a fresh instance for every converted row, so each list entry
     * is a distinct object.
     */
    private AuctionListBeans.DataBean.RecordsBean fyRecordsBean;


    private String auctionSortId;
    private String areaId;
    private String biddingType;
    /**
     * Keyword sent to the listing request. Refresh and area selection clear it so that a later
     * load-more does not reuse an old search.
     */
    private String keyWordfy;

    private List<AuctionListBeans.DataBean.RecordsBean> auctionBeanList = new ArrayList<>();
    /**
     * Backs the list adapter, because setNewData receives this same list. loginorvip indexes it by
     * adapter position, so rows and list entries must stay in the same order.
     */
    private List<AuctionListBeans.DataBean.RecordsBean> auctionBeanListlist = new ArrayList<>();

    private CLBeanFY mCLBeanFY = new CLBeanFY();
    /**
     * Refers to the rows of the last response, and onRefresh empties it.
     */
    private List<CLBeanFY.RowsBean> mCLBeanFYList = new ArrayList<>();

    private void GetCarData(String token, String areas, int page, int limit, String auctionSort, String biddingState, String keyWord) {
    }


    /**
     * Sends the request on an IO thread and handles the reply on the main thread. Rows are
     * appended, never replaced, so callers that want a fresh list clear auctionBeanListlist first,
     * and load-more relies on this to grow the list. Example: page 1 returns 8 rows, onLoadMore
     * asks for page 2, and 5 more rows bring the list to 13.
     */
    private void GetCarListDataFY(int page, int pageSize, String auctionSortId, String areaId, String biddingType, String keyWordfy) {
        new HttpService().GetCarListDataFY(page, pageSize, auctionSortId, areaId, biddingType, keyWordfy)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @SuppressLint("SuspiciousIndentation")
                    @Override
                    public void onNext(String s) {
                        Log.i("星河报废车列表请求数据打印---------------------s:" + s);
                        mCLBeanFY = JSON.parseObject(s, CLBeanFY.class);

                        // 200 converts the rows, 401 and 403 send the user to login, and any other
                        // code shows the server's message and leaves the list unchanged.
                        int code = mCLBeanFY.getCode();
                        switch (code) {
                            case 200:
                                mCLBeanFYList = mCLBeanFY.getRows();
                                // A reply without rows appends nothing, but the loading dialog is
                                // still dismissed and the adapter still redrawn.
                                if (mCLBeanFYList != null) {
                                    for (int a = 0; a < mCLBeanFYList.size(); a++) {
                                        fyRecordsBean = new AuctionListBeans.DataBean.RecordsBean();
                                        // The "FY" tag travels with the record and is passed to
                                        // the detail screen as the "ACT" extra in loginorvip.
                                        fyRecordsBean.setFYtype("FY");
                                        fyRecordsBean.setId(mCLBeanFYList.get(a).getId());
                                        fyRecordsBean.setTitle(mCLBeanFYList.get(a).getTitle());
                                        fyRecordsBean.setStartPrice(mCLBeanFYList.get(a).getStartPrice());
                                        fyRecordsBean.setIndustryName(mCLBeanFYList.get(a).getIndustryName());
                                        fyRecordsBean.setAreaName(mCLBeanFYList.get(a).getAreaName());
                                        fyRecordsBean.setCreateTime(mCLBeanFYList.get(a).getCreateTime());
                                        fyRecordsBean.setEndTime(mCLBeanFYList.get(a).getEndTime());
                                        fyRecordsBean.setBiddingSort(mCLBeanFYList.get(a).getBiddingSort());
                                        auctionBeanListlist.add(fyRecordsBean);
                                    }
                                }
                                customloadingDialog.dismiss();
                                Log.i("ActivityCL", "列表数据List：" + auctionBeanListlist.size() + "----------" + auctionBeanListlist);
                                // The adapter gets the same accumulated list object, so it shows
                                // old and new pages together.
                                adapter.setNewData(auctionBeanListlist);
                                break;
                            case 401:
                            case 403:
                                LoginActivity.orLogin(thisContext, 0);
                                break;
                            default:
                                Tos.show(thisContext, mCLBeanFY.getMsg());
                                adapter.notifyDataSetChanged();
                                break;
                        }
                    }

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
     * Configures SmartRefreshLayout. Auto load-more is off, so the next page loads only when the
     * user pulls up at the bottom.
     */
    private void Refresh() {
        refreshLayout.setEnableRefresh(true);//启用下拉刷新功能
        refreshLayout.setEnableLoadMore(true);//启用上拉加载功能
        refreshLayout.setEnableAutoLoadMore(false);//是否在列表滚动到底部时自动加载更多
        refreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载的时候滚动内容显示新的内容
        refreshLayout.setRefreshHeader(new ClassicsHeader(thisContext));
        refreshLayout.setRefreshFooter(new ClassicsFooter(thisContext));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {//刷新
                // The list is emptied and redrawn before the request goes out, so old rows
                // disappear at once instead of when the reply arrives.
                auctionBeanListlist.clear();
                adapter.notifyDataSetChanged();
                auctionBeanList.clear();
                if (mCLBeanFYList != null) {
                    mCLBeanFYList.clear();
                }
                page = 1;
                keyWordfy = "";
                // Refresh always asks for page 1 with size 8 in the current region, and drops any
                // search keyword.
                GetCarData("", areas, 1, 8, "", "", "");
                GetCarListDataFY(1, 8, "", areas, "", "");
                // The indicator is closed as soon as the requests are sent, not when the reply
                // arrives.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {//加载更多
                // The page is advanced before the request, so the first load-more asks for page 2.
                // The stored pageSize and keyWordfy go with it, so a search stays in effect while
                // paging.
                page++;
                GetCarData(token, areas, page, limit, auctionSort, biddingState, keyWord);
                GetCarListDataFY(page, pageSize, auctionSortId, areas, biddingType, keyWordfy);
                refreshLayout.finishLoadMore();
            }
        });
    }


    /**
     * Builds the area dialog each time it is opened. The province list is requested by GetChoose
     * just before this runs, and its reply is delivered into the proAdapter created here.
     */
    private void setAddress_view() {

        inflateArea = LayoutInflater.from(ActivityCL.this).inflate(R.layout.address_dialog, null);
        RecyclerView recyclerView_pro = inflateArea.findViewById(R.id.recyclerView_pro);
        RecyclerView recyclerView_city = inflateArea.findViewById(R.id.recyclerView_city);

        LinearLayoutManager manager2 = new LinearLayoutManager(ActivityCL.this);
        manager2.setOrientation(RecyclerView.VERTICAL);
        recyclerView_pro.setLayoutManager(manager2);
        recyclerView_pro.setAdapter(proAdapter = new SetleteAddsAdapter(ActivityCL.this));

        proAdapter.setOnItemClickListener((adapter, view, position) -> {
            provinceName = provinceList.get(position).getAreaName();
            proAdapter.setIndex(provinceName);
            int provinceId = provinceList.get(position).getAreaId();
            // The first province entry means nationwide. It restores the initial label, clears the
            // region, reloads page 1 without filters and closes the dialog.
            if (position == 0) {
                address.setText("全国");
                auctionBeanList.clear();
                auctionBeanListlist.clear();
                this.adapter.notifyDataSetChanged();
                page = 1;
                areas = "";
                keyWordfy = "";
                GetCarData("", "", 1, 8, "", "", "");
                GetCarListDataFY(1, 8, "", "", "", "");
                selcetAreaDialog.dismiss();
            } else {
                // courseSort 2 asks for the cities under this province. The city adapter is created
                // just below, before that response can be delivered.
                GetCityChoose(provinceId, 2);
                LinearLayoutManager manager3 = new LinearLayoutManager(ActivityCL.this);
                manager3.setOrientation(RecyclerView.VERTICAL);
                recyclerView_city.setLayoutManager(manager3);
                recyclerView_city.setAdapter(cityAdapter = new SetleteCityAdapter(ActivityCL.this));

                // Each province tap creates a new city adapter and listener, so the listener
                // always captures the provinceId of the latest tapped province.
                cityAdapter.setOnItemClickListener((adapter1, view1, position1) -> {
                    auctionBeanList.clear();
                    auctionBeanListlist.clear();
                    this.adapter.notifyDataSetChanged();
                    page = 1;
                    keyWordfy = "";
                    // A city with areaId 0 stands for the whole province. The label shows the
                    // province name, and the request is sent with the province's own id.
                    if (cityList.get(position1).getAreaId() == 0) {
                        address.setText(provinceName);
                        areas = String.valueOf(provinceId);
                        GetCarData("", areas, 1, 8, "", "", "");
                        GetCarListDataFY(1, 8, "", areas, "", "");
                    } else {
                        // A real city puts its own id into areas and its name on the label before
                        // page 1 is reloaded.
                        areas = String.valueOf(cityList.get(position1).getAreaId());
                        addName = cityList.get(position1).getAreaName();
                        cityAdapter.setIndex(addName);
                        address.setText(addName);
                        GetCarData("", areas, 1, 8, "", "", "");
                        GetCarListDataFY(1, 8, "", areas, "", "");
                    }
                    // Both city branches close the dialog after sending their requests.
                    selcetAreaDialog.dismiss();
                });
            }
        });

        // Full-width panel whose height follows its content, closed by a touch outside.
        selcetAreaDialog = new Dialog(ActivityCL.this, R.style.loading_dialog);
        selcetAreaDialog.setCanceledOnTouchOutside(true);
        selcetAreaDialog.setContentView(inflateArea);
        Window window2 = selcetAreaDialog.getWindow();
        window2.setNavigationBarColor(Color.TRANSPARENT);
        window2.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
        WindowManager.LayoutParams lp2 = window2.getAttributes();
        lp2.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp2.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window2.setAttributes(lp2);
        // cancel() is called on dismiss so the dialog also goes through its cancel path.
        selcetAreaDialog.setOnDismissListener(dialog -> selcetAreaDialog.cancel());
        selcetAreaDialog.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_info2;
    }

    @OnClick({R.id.address_view, R.id.collect_back, R.id.search_btn})
    public void onClick(View view) {
        // Handles the back button, the area bar and the search button.
        switch (view.getId()) {
            case R.id.collect_back:
                finish();
                break;
            case R.id.address_view:
                // Provinces are requested with parentId 1 and courseSort 1 before the dialog is
                // built. The reply lands in the proAdapter that setAddress_view creates
                // synchronously, ahead of any delivery.
                GetChoose(1, 1);
                setAddress_view();
                break;
            case R.id.search_btn:
                // Only an exactly empty field is rejected with a prompt, so text made of spaces is
                // still sent as a search.
                if (search_edt.getText().toString().equals("")) {
                    Tos.show(thisContext, "请输入搜索内容");
                } else {
                    // Old rows are cleared so the search results are not added under them. The
                    // request asks for page 1 with the current page size.
                    auctionBeanListlist.clear();
                    adapter.notifyDataSetChanged();
                    // The same text is kept in both keyword fields, so the listing request and the
                    // other list request search for the same words.
                    keyWord = search_edt.getText().toString();
                    keyWordfy = search_edt.getText().toString();
                    page = 1;
                    GetCarData(token, areas, page, limit, auctionSort, biddingState, keyWord);
                    GetCarListDataFY(page, pageSize, auctionSortId, areas, biddingType, keyWordfy);
                }
                break;
        }
    }


    /**
     * Clears provinceList and then requests the children of parentId. On 200 the province list
     * becomes the server's list and is pushed into proAdapter, so proAdapter must already exist
     * when the reply arrives. Errors are ignored, and the dialog keeps whatever list it had.
     */
    public void GetChoose(int parentId, int courseSort) {
        provinceList.clear();
        new HttpService().FYGetCityChoose(parentId, courseSort)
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
     * Same flow as GetChoose, but it fills cityList and cityAdapter. setAddress_view calls it with
     * courseSort 2 and the tapped province's id.
     */
    public void GetCityChoose(int parentId, int courseSort) {
        cityList.clear();
        new HttpService().FYGetCityChoose(parentId, courseSort)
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

    @Override
    public void initData() {
        super.initData();
        // Resets the query fields used by the first request to their starting values: no region,
        // page 1, 8 per page, no keyword.
        token = "";
        areas = "";
        page = 1;
        limit = 8;
        auctionSort = "";
        biddingState = "";
        keyWord = "";

        GetCarData(token, areas, page, limit, auctionSort, biddingState, keyWord);
        GetCarListDataFY(page, pageSize, auctionSortId, areaId, biddingType, keyWordfy);


        // These fields are assigned after the first request has gone out, so they shape only later
        // refresh, load-more and search requests.
        pageNum = 1;
        pageSize = 8;
        auctionSortId = "";
        areaId = "";
        biddingType = "";
        keyWordfy = "";

        // Wires the pull-to-refresh and load-more listeners once the first request has been sent.
        Refresh();
    }

    private static String TAG = "Home_Info6";

    @Override
    public void initView() {
        super.initView();
        thisContext = this;
        ImmersionBar.with(ActivityCL.this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        thisContext.getWindow().setNavigationBarColor(getResources().getColor(R.color.white));

        txt_title.setText("车辆处置");
        address.setText("全国");
        customloadingDialog = new CustomloadingDialog(thisContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(thisContext));
        recyclerView.setAdapter(adapter = new InfoListAdapter(thisContext));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                loginorvip(position);
            }
        });


        numlist.add("135");
        numlist.add("136");
        numlist.add("153");
        numlist.add("187");
        numlist.add("180");
        numlist.add("132");
        numlist.add("181");
        numlist.add("183");
        numlist.add("155");
        numlist.add("133");

        numlist2.add("0");
        numlist2.add("0");
        numlist2.add("0");
        numlist2.add("0");
        numlist2.add("0");
        numlist2.add("0");
        numlist2.add("1");
        numlist2.add("2");
        numlist2.add("0");
        numlist2.add("1");
        numlist2.add("2");
        numlist2.add("3");
        numlist2.add("0");
        numlist2.add("1");
        numlist2.add("2");
        numlist2.add("3");
        numlist2.add("7");

    }

    /**
     * Shows a full-screen membership popup (-1 is MATCH_PARENT for both sizes) and switches the
     * bars to the aTM colour while it is up. Touches outside do not dismiss it, and both buttons
     * restore the white bars. The confirm button also opens VipActivity.
     */
    public void initPopWindow() {
        ImmersionBar.with(thisContext)
                .statusBarColor(R.color.aTM)
                .statusBarDarkFont(true)
                .init();
        thisContext.getWindow().setNavigationBarColor(getResources().getColor(R.color.aTM));

        mPopView = thisContext.getLayoutInflater().inflate(R.layout.dialog_open_vip, null);
        mPopupWindow = new PopupWindow(mPopView, -1, -1);
        mPopupWindow.setOutsideTouchable(false);
        ImageView close_big = (ImageView) mPopView.findViewById(R.id.close_big);
        TextView okay_btn = (TextView) mPopView.findViewById(R.id.okay_btn1);
        close_big.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                ImmersionBar.with(thisContext)
                        .statusBarColor(R.color.white)
                        .statusBarDarkFont(true)
                        .init();
                thisContext.getWindow().setNavigationBarColor(getResources().getColor(R.color.white));
            }
        });
        okay_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImmersionBar.with(thisContext)
                        .statusBarColor(R.color.white)
                        .statusBarDarkFont(true)
                        .init();
                thisContext.getWindow().setNavigationBarColor(getResources().getColor(R.color.white));
                mPopupWindow.dismiss();
                thisContext.startActivity(new Intent(thisContext, VipActivity.class));
            }
        });
        mPopupWindow.showAtLocation(mPopView, Gravity.CENTER, 0, 0);
    }


    /**
     * Reads the token from storage on every tap. An empty token starts login with request code
     * 10001, which onActivityResult handles. Otherwise browse refreshes the membership flag in the
     * background, but the decision below uses the flag already stored. Example: stored "0" shows
     * the popup even if the reply then stores "1", and the next tap opens the details.
     */
    public void loginorvip(int position) {
        StartActivity.TOKEN = SpUtils.get(thisContext, "token").toString();
        if (StartActivity.TOKEN.equals("")) {
            Tos.show(thisContext, "您尚未登录");
            Intent intent = new Intent(thisContext, LoginActivity.class);
            thisContext.startActivityForResult(intent, 10001);
        } else {
            String auth = "Bearer " + StartActivity.TOKEN;
            browse(auth);
            StartActivity.VIPTOKEN = SpUtils.get(thisContext, "User_vipStatus").toString();
            if (StartActivity.VIPTOKEN.equals("0")) {
                initPopWindow();
            } else {
                // Each tap appends the record, even a repeat, to the shared browse list and saves
                // the whole list as JSON under the key "browse_Home6".
                MainActivity.browseList6.add(auctionBeanListlist.get(position));
                SpUtils.put(thisContext, "browse_Home" + 6, JSON.toJSON(MainActivity.browseList6).toString());
                Intent intent = new Intent(thisContext, ActivityCLDetail.class);
                // The detail screen gets the record id and its "FY" tag.
                intent.putExtra("infoId", auctionBeanListlist.get(position).getId());
                intent.putExtra("ACT", auctionBeanListlist.get(position).getFYtype());
                startActivity(intent);
            }
        }
    }

    /**
     * Asks the server for the browse status with the given Bearer header. On 200 it stores "1" or
     * "0" under User_vipStatus and mirrors that value into StartActivity.VIPTOKEN.
     */
    public void browse(String token) {
        new HttpService().GetBroPre(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String value) {
                        authorityBeanbean = JSON.parseObject(value, AuthorityBean.class);
                        // The list is redrawn for any reply, before the code is checked.
                        adapter.setNewData(auctionBeanListlist);
                        int code = authorityBeanbean.getCode();
                        switch (code) {
                            case 200:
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
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        customloadingDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10001) {
            StartActivity.TOKEN = SpUtils.get(thisContext, "token").toString();
            if (StartActivity.TOKEN.equals("")) {
                Tos.show(thisContext, "您尚未登录");
            } else {
                String auth = "Bearer " + StartActivity.TOKEN;
                browse(auth);
            }
        }
    }


    /**
     * Renders each record into item_info2_list. The key field is only stored and returned, and
     * nothing in this class reads it.
     */
    public class InfoListAdapter extends BaseQuickAdapter<AuctionListBeans.DataBean.RecordsBean, BaseViewHolder> {
        private Activity mActivity;
        private String key;

        public InfoListAdapter(Activity thisContext) {
            super(R.layout.item_info2_list);
            mActivity = thisContext;
        }


        @Override
        public void convert(BaseViewHolder helper, AuctionListBeans.DataBean.RecordsBean item) {
            long timestamp = item.getCreateTime().getTime();
            TimeFormat timeFormat = new TimeFormat(mContext, timestamp);

            TextView type0 = helper.getView(R.id.title0);
            TextView title = helper.getView(R.id.title);
            TextView text = helper.getView(R.id.text);
            TextView times0 = helper.getView(R.id.times0);
            TextView address_text = helper.getView(R.id.address_text);
            // Every row shows the same fixed type label, whatever the record's source.
            type0.setText("报废车");
            // The title is formatted the same way in both branches, depending on the LISTtitleV1
            // flag.
            if (item.getAreaName() != null && item.getAreaName().contains(" ")) {
                if (StartActivity.LISTtitleV1 != null && StartActivity.LISTtitleV1.equals("true")) {
                    title.setText(HomeDataListTitle.listTitle(item.getTitle()));
                } else {
                    title.setText(item.getTitle());
                }
            } else if (StartActivity.LISTtitleV1 != null && StartActivity.LISTtitleV1.equals("true")) {
                title.setText(HomeDataListTitle.listTitle(item.getTitle()));
            } else {
                title.setText(item.getTitle());
            }

            address_text.setText("地址：" + item.getAreaName());
            // Drops the last five characters of the formatted time. A 19-character string shows
            // its first 14, and a string shorter than 5 characters would make substring throw.
            times0.setText("发布日期：" + timeFormat.getDetailTime().substring(0, timeFormat.getDetailTime().length() - 5));
        }


        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {//禁用此计时器并停止计时。
            countDownTimer.cancel();
        }
        if (backupCountDownTimer != null) {//禁用此计时器并停止计时。
            backupCountDownTimer.cancel();
        }
        if (customloadingDialog != null) {
            customloadingDialog.dismiss();
        }
    }

}
