/*
 * Lists disposal entries fetched page by page from HttpService and shows them in a RecyclerView,
 * with pull-to-refresh, load-more, keyword search and a two-level province/city picker that
 * filters by area id. Every query resets or advances the shared paging and filter fields, and
 * GetCompanyListDataFY converts each reply row into a RecordsBean and appends it to
 * auctionBeanListlist, the list the adapter shows. How much of each row is shown depends on the
 * static StartActivity.TOKEN and StartActivity.VIPTOKEN values. A row tap re-reads the stored
 * token, asks the server for browse permission, and then shows a VIP popup or opens
 * ActivityQYDetail while saving the entry to the browse history.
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
import com.belmevel.flb.bean.QYBeanFY;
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
import java.util.Random;

/**
 * Screen state lives in fields shared by the click handlers, the refresh listener and the network
 * callbacks. All callbacks are delivered on the main thread, so these fields are only touched from
 * there.
 */
public class ActivityQY extends BaseActivity {
    private static String TAG = "Home_Info3";
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.txt_title)
    public TextView txt_title;
    /**
     * Holds this activity; it is used as the Context for adapters, dialogs, toasts and SpUtils.
     */
    private Activity thisContext;
    private InfoListAdapter adapter;
    private String token;
    private String areaId;
    /**
     * Page index sent to both list requests: load-more adds one, while refresh, search and area
     * choices set it back to 1.
     */
    private int page = 1;
    /**
     * Pool for the masked price text in convert; one entry is picked at random per bind.
     */
    private List<String> numlist = new ArrayList<String>();
    /**
     * Pool for the count text in convert; repeated entries make some values likelier.
     */
    private List<String> numlist2 = new ArrayList<String>();

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.address)
    public TextView address;
    @BindView(R.id.address_view)
    public LinearLayout address_view;
    @BindView(R.id.search_btn)
    public TextView search_btn;
    @BindView(R.id.search_edt)
    public EditText search_edt;


    /**
     * Replaced by the reply list in GetChoose; province dialog click positions index into it, so
     * it must match what proAdapter shows.
     */
    public List<SelectCityBeans.DataBean> provinceList = new ArrayList<>();
    /**
     * Replaced by the reply list in GetCityChoose; city click positions index into it.
     */
    public List<SelectCityBeans.DataBean> cityList = new ArrayList<>();

    private String addName;
    private String provinceName;
    private SetleteAddsAdapter proAdapter;
    private SetleteCityAdapter cityAdapter;

    /**
     * Holds the latest region reply, so the province and city calls overwrite each other's value.
     */
    public SelectCityBeans DATA;
    private CustomloadingDialog customloadingDialog;
    public CountDownTimer retryTimer;
    public CountDownTimer countdownTimer;


    /**
     * Rebuilt on every tap of the address view; the click handlers dismiss it once an area is
     * chosen.
     */
    public Dialog selcetAreaDialog;
    public View inflateArea;
    /**
     * View and window of the VIP prompt; initPopWindow builds both anew on each call.
     */
    public View mPopView;
    public PopupWindow mPopupWindow;

    private String auctionSort;
    private String biddingState;
    private String keyWord;
    /**
     * Page size passed to GetCompanyData; the list request uses pageSize instead.
     */
    private int limit = 10;
    private AuthorityBean authorityBeanbean;
    private AuctionListBeans autionBeans;
    private int pageNum = 1;
    /**
     * Page size sent to GetCompanyListDataFY on load-more and search; refresh and area choices
     * pass a literal 10.
     */
    private int pageSize = 10;
    private String auctionSortId;
    private String biddingType;
    private String keyWordfy;
    /**
     * Cleared together with auctionBeanListlist on refresh and area changes.
     */
    private List<AuctionListBeans.DataBean.RecordsBean> auctionBeanList = new ArrayList<>();
    /**
     * Rows from every loaded page accumulate here. The adapter is handed this same list object,
     * and loginorvip reads it by click position, so it has to stay in step with what is on screen.
     */
    private List<AuctionListBeans.DataBean.RecordsBean> auctionBeanListlist = new ArrayList<>();


    /**
     * Parsed reply of the latest list request; the rows are copied out of it into
     * auctionBeanListlist.
     */
    private QYBeanFY mQYBeanFY = new QYBeanFY();
    private List<QYBeanFY.RowsBean> mQYBeanFYList = new ArrayList<>();
    /**
     * Scratch object for the row being converted; a new instance is made per reply row, so earlier
     * list entries are not changed.
     */
    private AuctionListBeans.DataBean.RecordsBean fyRecordsBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_info2;
    }

    @Override
    public void initView() {
        super.initView();
        thisContext = this;
        ImmersionBar.with(ActivityQY.this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        thisContext.getWindow().setNavigationBarColor(getResources().getColor(R.color.white));

        txt_title.setText("工厂处置");
        address.setText("全国");

        customloadingDialog = new CustomloadingDialog(thisContext);
        // Builds the adapter before any request is sent, because the list callbacks call
        // setNewData on it.
        recyclerView.setLayoutManager(new LinearLayoutManager(thisContext));
        adapter = new InfoListAdapter(thisContext);
        recyclerView.setAdapter(adapter);
        // Every row tap goes through loginorvip, which decides between login, the VIP prompt and
        // the detail screen.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                loginorvip(position);

            }
        });


        // Ten entries, so convert picks each with equal chance.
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


        // Seventeen entries; only their relative frequency matters, because convert draws one
        // uniformly by index.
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

    @Override
    public void initData() {
        super.initData();

        token = "";
        page = 1;
        limit = 10;
        auctionSort = "";
        biddingState = "";
        keyWord = "";
        GetCompanyData(token, areaId, page, limit, auctionSort, biddingState, keyWord);
        GetCompanyListDataFY(page, pageSize, auctionSortId, areaId, biddingType, keyWordfy);

        pageNum = 1;
        pageSize = 10;
        auctionSortId = "";
        areaId = "";
        biddingType = "";
        keyWordfy = "";
        Refresh();
    }

    /**
     * 刷新加载
     */
    private void Refresh() {
        refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        refreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        // With auto-load off, the next page is requested only when the user drags the footer.
        refreshLayout.setEnableAutoLoadMore(false);//是否启用列表惯性滑动到底部时自动加载更多
        refreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        refreshLayout.setRefreshHeader(new ClassicsHeader(thisContext));//设置 Header 为经典风格
        refreshLayout.setRefreshFooter(new ClassicsFooter(thisContext));//设置 Footer 为经典风格

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                page += 1;
                GetCompanyData(token, areaId, page, limit, auctionSort, biddingState, keyWord);
                GetCompanyListDataFY(page, pageSize, auctionSortId, areaId, biddingType, keyWordfy);
                refreshlayout.finishLoadMore();

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {

                if (mQYBeanFYList != null) {
                    mQYBeanFYList.clear();
                }
                auctionBeanList.clear();
                auctionBeanListlist.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                keyWordfy = "";
                // Literal arguments are used here instead of the fields, so limit, pageSize and
                // the sort and bidding filters are ignored on refresh.
                GetCompanyData("", areaId, 1, 10, "", "", "");
                GetCompanyListDataFY(1, 10, "", areaId, "", "");

                refreshlayout.finishRefresh();
            }
        });
    }

    @OnClick({R.id.collect_back, R.id.search_btn, R.id.address_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.collect_back:
                finish();
                break;
            case R.id.search_btn:
                // Only a completely empty box is rejected; text made of spaces is sent as the
                // keyword.
                if (search_edt.getText().toString().equals("")) {
                    Tos.show(thisContext, "请输入搜索内容");
                } else {
                    // Clears the shown rows and goes back to page 1, so the search results replace
                    // the list instead of being appended to it.
                    auctionBeanListlist.clear();
                    adapter.notifyDataSetChanged();
                    keyWord = search_edt.getText().toString();
                    keyWordfy = search_edt.getText().toString();
                    page = 1;
                    GetCompanyData(token, areaId, page, limit, auctionSort, biddingState, keyWord);
                    GetCompanyListDataFY(page, pageSize, auctionSortId, areaId, biddingType, keyWordfy);
                }
                break;

            case R.id.address_view:
                // The province request is sent first, but its reply is delivered on the main
                // thread after this click handler returns. By then setAddress_view has created the
                // proAdapter the reply fills.
                GetChoose(1, 1);
                setAddress_view();
                break;
            default:

        }
    }

    /**
     * Builds and shows the region dialog. A province tap either resets to nationwide (position 0)
     * or loads that province's cities, and a city tap applies the area filter, reloads page 1 and
     * closes the dialog.
     */
    private void setAddress_view() {
        inflateArea = LayoutInflater.from(this).inflate(R.layout.address_dialog, null);

        RecyclerView mRecyclerViewPro = inflateArea.findViewById(R.id.recyclerView_pro);
        RecyclerView mRecyclerViewCity = inflateArea.findViewById(R.id.recyclerView_city);

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerViewPro.setLayoutManager(mLinearLayoutManager);
        proAdapter = new SetleteAddsAdapter(this);
        mRecyclerViewPro.setAdapter(proAdapter);

        // Position 0 is handled as the nationwide entry, so provinceList must have that entry
        // first for this branch to mean "all areas".
        proAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            provinceName = provinceList.get(position).getAreaName();
            proAdapter.setIndex(provinceName);
            int fid = provinceList.get(position).getAreaId();
            if (position == 0) {
                address.setText("全国");
                auctionBeanList.clear();
                auctionBeanListlist.clear();
                this.adapter.notifyDataSetChanged();
                page = 1;
                areaId = "";
                keyWordfy = "";
                // Clears areaId and sends empty filters, so the list reloads without a region.
                GetCompanyData("", "", 1, 10, "", "", "");
                GetCompanyListDataFY(1, 10, "", "", "", "");
                selcetAreaDialog.dismiss();
            } else {
                // The city request is sent with the province id, and cityAdapter is created just
                // below in this same callback. Because the reply arrives later on the main thread,
                // the adapter already exists when the reply fills it.
                GetCityChoose(fid, 2);

                LinearLayoutManager mLinearLayoutManager2 = new LinearLayoutManager(this);
                mLinearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
                mRecyclerViewCity.setLayoutManager(mLinearLayoutManager2);
                cityAdapter = new SetleteCityAdapter(this);
                mRecyclerViewCity.setAdapter(cityAdapter);
                // Every path clears the lists and resets the page before querying, so rows from
                // the old area don't mix with the new ones.
                cityAdapter.setOnItemClickListener((BaseQuickAdapter adapter1, View view1, int position1) -> {
                    auctionBeanList.clear();
                    auctionBeanListlist.clear();
                    this.adapter.notifyDataSetChanged();
                    page = 1;
                    keyWordfy = "";
                    // A city entry with areaId 0 stands for the whole province. It queries with the
                    // province's own id and labels the address with the province name.
                    if (cityList.get(position1).getAreaId() == 0) {
                        address.setText(provinceName);
                        areaId = String.valueOf(fid);
                        GetCompanyData("", areaId, 1, 10, "", "", "");
                        GetCompanyListDataFY(1, 10, "", areaId, "", "");
                    } else {
                        // A real city id becomes the filter, and its name is marked as selected
                        // and shown in the address label.
                        areaId = String.valueOf(cityList.get(position1).getAreaId());
                        addName = cityList.get(position1).getAreaName();
                        cityAdapter.setIndex(addName);
                        address.setText(addName);
                        GetCompanyData("", areaId, 1, 10, "", "", "");
                        GetCompanyListDataFY(1, 10, "", areaId, "", "");
                    }

                    selcetAreaDialog.dismiss();
                });
            }

        });

        // Uses the loading_dialog style, and a tap outside closes it without applying a region.
        selcetAreaDialog = new Dialog(this, R.style.loading_dialog);
        selcetAreaDialog.setCanceledOnTouchOutside(true);//设置点击外部区域时关闭对话框
        selcetAreaDialog.setContentView(inflateArea);
        //获取对话框所在的窗体
        Window dialogWindow = selcetAreaDialog.getWindow();
        dialogWindow.setNavigationBarColor(Color.TRANSPARENT);
        // Window size is set after setContentView: full width, height fitting its content.
        dialogWindow.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
        //获取对话框当前的参数值
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        // Cancels the dialog whenever it is dismissed.
        selcetAreaDialog.setOnDismissListener(dialogInterface -> {
            selcetAreaDialog.cancel();
        });
        selcetAreaDialog.show();
    }

    /**
     * Requests the region list for the given ids. A 200 reply replaces provinceList, 401 or 403
     * goes to the login flow, and any other code shows the server message. A network error is
     * ignored, so the dialog stays empty.
     */
    public void GetChoose(int parentId, int cid) {
        provinceList.clear();
        new HttpService().FYGetCityChoose(parentId, cid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String s) {
                        // The fastjson parse result is read without a null check, so getCode is
                        // called on whatever parseObject returns.
                        DATA = JSON.parseObject(s, SelectCityBeans.class);

                        switch (DATA.getCode()) {
                            case 200:
                                // Replaces the list reference instead of adding to it, so the
                                // clear above only affects the old list.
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
     * Same as GetChoose but for cities, which fill cityList and cityAdapter. It must be called
     * after cityAdapter exists for the reply to reach the screen.
     */
    public void GetCityChoose(int parentId, int cid) {
        cityList.clear();
        new HttpService().FYGetCityChoose(parentId, cid)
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

                                cityList = DATA.getData();
                                // cityAdapter is the one built in the most recent province click,
                                // so only the dialog shown now gets the reply.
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
     * Binds each RecordsBean into item_home_bt_list; what each row shows depends on the static
     * login and VIP values at bind time.
     */
    public class InfoListAdapter extends BaseQuickAdapter<AuctionListBeans.DataBean.RecordsBean, BaseViewHolder> {
        private Activity mActivity;

        public InfoListAdapter(Activity mActivity) {
            super(R.layout.item_home_bt_list);
            this.mActivity = mActivity;
        }

        @Override
        public void convert(BaseViewHolder helper, AuctionListBeans.DataBean.RecordsBean item) {
            // A missing create time stays 0 and is passed to TimeFormat as epoch milliseconds.
            long sendTime = 0;
            if (item.getCreateTime() != null) {
                sendTime = item.getCreateTime().getTime();
            }
            TimeFormat tf = new TimeFormat(mContext, sendTime);

            TextView t0 = helper.getView(R.id.title0);
            TextView title = helper.getView(R.id.title);
            TextView price = helper.getView(R.id.text1);
            TextView countText = helper.getView(R.id.cishu_text);
            TextView time = helper.getView(R.id.times0);
            TextView addressText = helper.getView(R.id.address_text);
            // Both branches pick the title the same way: HomeDataListTitle.listTitle only when
            // StartActivity.LISTtitleV1 is exactly "true", otherwise the raw title.
            if (item.getAreaName() != null && item.getAreaName().contains(" ")) {
                if (StartActivity.LISTtitleV1 != null) {
                    if (StartActivity.LISTtitleV1.equals("true")) {
                        title.setText(HomeDataListTitle.listTitle(item.getTitle()));
                    } else {
                        title.setText(item.getTitle());
                    }
                } else {
                    title.setText(item.getTitle());
                }

            } else {
                if (StartActivity.LISTtitleV1 != null) {
                    if (StartActivity.LISTtitleV1.equals("true")) {
                        title.setText(HomeDataListTitle.listTitle(item.getTitle()));
                    } else {
                        title.setText(item.getTitle());
                    }
                } else {
                    title.setText(item.getTitle());
                }
            }

            t0.setText("处置");
            // A new value is drawn from numlist2 on every bind, so the count shown for a row can
            // change when it is scrolled back into view or rebound. With repeated entries, "0" is
            // drawn 8 times in 17.
            countText.setText(numlist2.get(new Random().nextInt(numlist2.size())) + " 次");
            // Three cases: no token, a token with VIPTOKEN "1", and any other token. Only the VIP
            // case shows the real area name and the contact text; the other two mask the address
            // with asterisks.
            if (StartActivity.TOKEN.equals("")) {
                addressText.setText("地址：" + "*****");
                // For the literal price value checked here, the masked cases show a random numlist
                // entry followed by asterisks; any other price is shown as an estimate in all
                // three cases.
                if (item.getStartPrice().equals("电议")) {
                    price.setText("电话:" + numlist.get(new Random().nextInt(numlist.size())) + "********");
                } else {
                    price.setText("预估:" + item.getStartPrice());
                }
                // The time text is TimeFormat's detail string with its last five characters
                // removed.
                time.setText("发布时间：" + tf.getDetailTime().substring(0, tf.getDetailTime().length() - 5));
            } else {
                if (StartActivity.VIPTOKEN.equals("1")) {
                    addressText.setText("地址：" + item.getAreaName());
                    if (item.getStartPrice().equals("电议")) {
                        price.setText("请电联");
                    } else {
                        price.setText("预估:" + item.getStartPrice());
                    }
                    time.setText("发布时间：" + tf.getDetailTime().substring(0, tf.getDetailTime().length() - 5));
                } else {
                    addressText.setText("地址：" + "*****");
                    if (item.getStartPrice().equals("电议")) {
                        price.setText("电话:" + numlist.get(new Random().nextInt(numlist.size())) + "********");
                    } else {
                        price.setText("预估:" + item.getStartPrice());

                    }
                    time.setText("发布时间：" + tf.getDetailTime().substring(0, tf.getDetailTime().length() - 5));
                }
            }


        }
    }

    /**
     * Reloads the token from SpUtils on each tap. Without a token it opens LoginActivity for
     * result 10001; with one it asks for browse permission and then routes by the stored VIP
     * status.
     */
    public void loginorvip(int position) {
        StartActivity.TOKEN = SpUtils.get(thisContext, "token").toString();
        if (StartActivity.TOKEN.equals("")) {
            Tos.show(thisContext, "您尚未登录");
            Intent intent = new Intent(thisContext, LoginActivity.class);
            thisContext.startActivityForResult(intent, 10001);
        } else {
            // browse runs asynchronously, while VIPTOKEN is read right after from storage. This
            // tap therefore uses the value saved by an earlier browse reply, and the new reply
            // only affects later taps.
            browse("Bearer " + StartActivity.TOKEN);

            StartActivity.VIPTOKEN = SpUtils.get(thisContext, "User_vipStatus").toString();
            if (StartActivity.VIPTOKEN.equals("0")) {
                initPopWindow();
            } else {
                // Adds the tapped entry to the shared browse history and saves the whole list as
                // JSON under "browse_Home3", so the stored copy grows with each visit.
                MainActivity.browseList3.add(auctionBeanListlist.get(position));
                SpUtils.put(thisContext, "browse_Home3", JSON.toJSON(MainActivity.browseList3).toString());
                Intent intent = new Intent(thisContext, ActivityQYDetail.class);
                // The detail screen gets the entry id and its FYtype; rows built in
                // GetCompanyListDataFY carry "FY".
                intent.putExtra("infoId", auctionBeanListlist.get(position).getId());
                intent.putExtra("ACT", auctionBeanListlist.get(position).getFYtype());
                startActivity(intent);
            }
        }
    }

    /**
     * Sends the bearer token to GetBroPre. On 200 it stores "1" or "0" as User_vipStatus from the
     * browse flag and reloads VIPTOKEN, so the rows can be rebound with the new masking.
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
                    public void onNext(String s) {
                        authorityBeanbean = JSON.parseObject(s, AuthorityBean.class);
                        // Rebinds the list before the code is checked, so this happens for every
                        // parsed reply, including errors.
                        adapter.setNewData(auctionBeanListlist);


                        switch (authorityBeanbean.getCode()) {
                            case 200:

                                // Stores the flag first and then reads it back, so
                                // StartActivity.VIPTOKEN always matches what SpUtils holds.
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
                    public void onError(Throwable e) {
                        // A failed browse request only dismisses the loading dialog; the stored
                        // VIP status keeps its old value.
                        customloadingDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Tints the bars to match the overlay, then shows a full-screen popup. Closing it or
     * confirming restores the white bars, and confirming also opens VipActivity.
     */
    public void initPopWindow() {
        ImmersionBar.with(ActivityQY.this)
                .statusBarColor(R.color.aTM)
                .statusBarDarkFont(true)
                .init();
        thisContext.getWindow().setNavigationBarColor(getResources().getColor(R.color.aTM));

        mPopView = thisContext.getLayoutInflater().inflate(R.layout.dialog_open_vip, null);
        // MATCH_PARENT in both directions makes the prompt cover the whole screen, and outside
        // touches are off, so one of its two buttons has to be used to leave it.
        mPopupWindow = new PopupWindow(mPopView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setOutsideTouchable(false);
        final ImageView close_img = (ImageView) mPopView.findViewById(R.id.close_big);
        TextView okay = (TextView) mPopView.findViewById(R.id.okay_btn1);
        close_img.setOnClickListener(new View.OnClickListener() {
            //设置关闭按钮的点击事件
            @Override
            public void onClick(View arg0) {
                // The popup is closed before the bars are set back to white, so the screen returns
                // to how initView styled it.
                mPopupWindow.dismiss();
                ImmersionBar.with(thisContext)
                        .statusBarColor(R.color.white)
                        .statusBarDarkFont(true)
                        .init();
                thisContext.getWindow().setNavigationBarColor(getResources().getColor(R.color.white));
            }
        });
        okay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImmersionBar.with(thisContext)
                        .statusBarColor(R.color.white)
                        .statusBarDarkFont(true)
                        .init();
                thisContext.getWindow().setNavigationBarColor(getResources().getColor(R.color.white));
                mPopupWindow.dismiss();
                // Only the confirm button opens VipActivity; the close button just hides the
                // prompt.
                Intent i = new Intent(thisContext, VipActivity.class);
                thisContext.startActivity(i);
            }
        });
        mPopupWindow.showAtLocation(mPopView, Gravity.CENTER, 0, 0);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10001) {
            StartActivity.TOKEN = SpUtils.get(thisContext, "token").toString();
            if (StartActivity.TOKEN.equals("")) {
                Tos.show(thisContext, "您尚未登录");
            } else {
                browse("Bearer " + StartActivity.TOKEN);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        if (retryTimer != null) {
            retryTimer.cancel();
        }
        if (customloadingDialog != null) {
            customloadingDialog.dismiss();
        }
    }


    private void GetCompanyData(String username, String areaId, int page, int limit, String auctionSort, String biddingState, String keyWord) {

    }

    /**
     * Fetches one page with the given filters. A 200 reply has its rows converted into RecordsBean
     * entries and appended to auctionBeanListlist, 401 or 403 goes to login, and any other code
     * shows the message. Because rows are appended, callers clear the list first when they start a
     * new query.
     */
    private void GetCompanyListDataFY(int page, int pageSize, String auctionSortId, String areaId, String biddingType, String keyWordfy) {

        // Shown for each request and dismissed when its reply or failure arrives.
        customloadingDialog.show();
        new HttpService().GetCompanyListDataFY(page, pageSize, auctionSortId, areaId, biddingType, keyWordfy)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String s) {
                        // Logs the raw reply body.
                        Log.i("废鱼企业列表请求数据打印---------------------" + "s:" + s);
                        mQYBeanFY = JSON.parseObject(s, QYBeanFY.class);


                        switch (mQYBeanFY.getCode()) {
                            case 200:
                                // A null row list adds nothing, but the dialog is still dismissed
                                // and the adapter rebound below.
                                mQYBeanFYList = mQYBeanFY.getRows();
                                if (mQYBeanFYList != null) {
                                    for (int i = 0; i < mQYBeanFYList.size(); i++) {
                                        // The start time goes into createTime, so the publish time
                                        // shown in convert is the entry's start time.
                                        fyRecordsBean = new AuctionListBeans.DataBean.RecordsBean();
                                        fyRecordsBean.setFYtype("FY");
                                        fyRecordsBean.setId(mQYBeanFYList.get(i).getId());
                                        fyRecordsBean.setTitle(mQYBeanFYList.get(i).getTitle());
                                        fyRecordsBean.setStartPrice(mQYBeanFYList.get(i).getStartPrice());
                                        fyRecordsBean.setIndustryName(mQYBeanFYList.get(i).getIndustryName());
                                        fyRecordsBean.setAreaName(mQYBeanFYList.get(i).getAreaName());
                                        fyRecordsBean.setCreateTime(mQYBeanFYList.get(i).getStartTime());
                                        fyRecordsBean.setEndTime(mQYBeanFYList.get(i).getEndTime());
                                        fyRecordsBean.setBiddingSort(mQYBeanFYList.get(i).getBiddingSort());


                                        // Appending means a reply to load-more page 2, for
                                        // example, goes after the ten rows of page 1, giving
                                        // twenty on screen.
                                        auctionBeanListlist.add(fyRecordsBean);
                                        Log.i("ActivityCL", "auctionBeanListlist：" + auctionBeanListlist.size());
                                    }
                                }

                                customloadingDialog.dismiss();
                                Log.i("ActivityCL", "总列表数据List：" + auctionBeanListlist.size() + "----------" + auctionBeanListlist);
                                // The same list object is handed over again, so the adapter shows
                                // everything gathered across pages.
                                adapter.setNewData(auctionBeanListlist);

                                break;
                            case 401:
                            case 403:
                                customloadingDialog.dismiss();
                                LoginActivity.orLogin(thisContext, 0);

                                break;
                            default:
                                customloadingDialog.dismiss();
                                Tos.show(thisContext, mQYBeanFY.getMsg());
                                // On other codes the list is left as it was and only redrawn.
                                adapter.notifyDataSetChanged();

                                break;
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any stream error dismisses the dialog and shows a generic retry toast;
                        // the list stays unchanged.
                        customloadingDialog.dismiss();
                        Tos.show(thisContext, "出错啦,请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                    }
                });


    }

}
