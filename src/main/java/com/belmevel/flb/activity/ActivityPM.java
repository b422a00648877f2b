/*
 * Shows one scrollable list that merges records from two auction feeds, with area filtering,
 * keyword search and paging. Requests run on an io thread and their responses are handled on the
 * main thread. GetAutionData and GetAutionListDataFY both append to auctionBeanListlist and hand
 * that same list to InfoListAdapter, so rows from both feeds appear in the order their responses
 * arrive. Tapping a row checks the stored token and status flag, then opens the detail screen, the
 * VIP popup or the login screen.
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
import com.belmevel.flb.bean.PMBeanFY;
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

public class ActivityPM extends BaseActivity {
    private final static String TAG = "Home_Info2";

    @BindView(R.id.recyclerView) public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout) public SmartRefreshLayout refreshLayout;

    @BindView(R.id.address_view) public LinearLayout address_view;
    @BindView(R.id.address) public TextView address;

    @BindView(R.id.search_btn) public TextView search_btn;
    @BindView(R.id.search_edt) public EditText search_edt;

    @BindView(R.id.text) public TextView text;
    @BindView(R.id.txt_title) public TextView txt_title;
    public View inflateArea;
    /**
     * Filled by GetChoose and GetCityChoose. Each reply replaces the list object outright, and the
     * dialog's click handlers index into whichever list is current, so a position must refer to
     * the list the adapter was last given.
     */
    public List<SelectCityBeans.DataBean> provinceList = new ArrayList<>();
    public List<SelectCityBeans.DataBean> cityList = new ArrayList<>();
    /**
     * Last parsed region reply. GetChoose and GetCityChoose share this field, and each overwrites
     * it.
     */
    public SelectCityBeans DATA;
    public Dialog selcetAreaDialog;
    /**
     * Both adapters are created fresh inside setAddress_view every time the area dialog opens, so
     * they are null until the first open.
     */
    private SetleteAddsAdapter proAdapter;
    private SetleteCityAdapter cityAdapter;

    private InfoListAdapter adapter;
    private Activity thisContext;
    private CustomloadingDialog customloadingDialog;
    public PopupWindow mPopupWindow;
    public View mPopView;
    private String token;
    public CountDownTimer timer, secondTimer;

    /**
     * Filters for the two feeds. The first feed reads keyWord, auctionSort and biddingState; the
     * second reads keyWordfy, auctionSortId and biddingType. Both feeds read areaId. An empty
     * areaId means no area filter, as set by the first province row.
     */
    private String keyWord,keyWordfy, areaId, auctionSort, biddingState;
    private String auctionSortId,biddingType;

    private String provinceName, addName;
    /**
     * A single page counter drives both feeds. The first feed is sized by limit and the second by
     * pageSize; initData sets both to 8.
     */
    private int page = 1;
    private int limit = 10;
    private int pageNum = 1;
    private int pageSize = 8;
    /**
     * Filled once in initView. convert picks a random entry from each list on every bind.
     */
    private List<String> numlist=new ArrayList<>();
    private List<String> numlist2=new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_info2;
    }

    private AuctionListBeans autionBeans;
    /**
     * auctionBeanList holds only the latest page from the first feed. auctionBeanListlist is the
     * combined list shown on screen, and every fetch path appends to it.
     */
    private List<AuctionListBeans.DataBean.RecordsBean> auctionBeanList = new ArrayList<>();
    private List<AuctionListBeans.DataBean.RecordsBean> auctionBeanListlist = new ArrayList<>();
    /**
     * Reused as a scratch object: each converted row gets a new instance, which is then added to
     * auctionBeanListlist.
     */
    private AuctionListBeans.DataBean.RecordsBean fyRecordsBean;
    private PMBeanFY mPMBeanFY =new PMBeanFY();
    private List<PMBeanFY.RowsBean> mPMBeanFYList=new ArrayList<>();
    /**
     * The area button starts the province request and then builds the dialog in the same call. The
     * reply is delivered later on the main thread, so proAdapter already exists when GetChoose's
     * onNext runs.
     */
    @OnClick({R.id.collect_back,R.id.address_view,R.id.search_btn})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.collect_back:
                finish();
                break;
            case R.id.address_view:
                GetChoose(1,1);
                setAddress_view();
                break;
            case R.id.search_btn:

                // An empty box only shows a toast. The list and the page counter are left as they
                // were.
                if (search_edt.getText().toString().equals("")) {
                    Tos.show(thisContext,"请输入搜索内容");
                } else {
                    // The list is cleared before the page-1 requests so the search results don't
                    // pile onto the old rows. The same text becomes the keyword for both feeds.
                    auctionBeanListlist.clear();
                    adapter.notifyDataSetChanged();
                    keyWord = search_edt.getText().toString();
                    keyWordfy = search_edt.getText().toString();
                    page = 1;
                    GetAutionData(token, areaId, page, limit, auctionSort, biddingState, keyWord);
                    GetAutionListDataFY(page, pageSize, auctionSortId, areaId, biddingType, keyWordfy);
                }
                break;
        }

    }

    /**
     * Runs the first fetch of both feeds and then wires pull-to-refresh. GetAutionListDataFY calls
     * customloadingDialog.show(), and both responses use adapter, so initView must already have
     * created them.
     */
    @Override
    public void initData () {
        super.initData();
        token = "";
        page = 1;
        // The values set here and below reach only the calls that come after them. The requests
        // just below still see the field initialisers, such as a null areaId.
        limit = 8;
        auctionSort = "";
        biddingState = "";
        keyWord = "";

        GetAutionData(token, areaId, page, limit, auctionSort, biddingState, keyWord);
        GetAutionListDataFY(page,pageSize,auctionSortId,areaId,biddingType,keyWordfy);

        // From here on, the second feed's filters are empty strings rather than null. Later
        // searches, refreshes and load-mores pass these values.
        pageNum=1;
        pageSize=8;
        auctionSortId="";
        areaId="";
        biddingType="";
        keyWordfy="";

        Refresh();

    }

    /**
     * Loads the top-level region list, with the region id and level passed straight to the
     * service. provinceList is emptied before the request, so a tap made before the reply arrives
     * sees an empty list.
     */
    public void GetChoose(int regionId,int level) {
        provinceList.clear();
        new HttpService().FYGetCityChoose(regionId, level)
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
                                // Replaces the list object instead of filling it, so the clear
                                // above only matters until this reply arrives. A failed request
                                // leaves the list empty, because onError does nothing.
                                provinceList = DATA.getData();
                                proAdapter.setNewData(provinceList);
                                break;
                            // Codes 401 and 403 both go to LoginActivity.orLogin. Any other code
                            // shows the server's message.
                            case 401:
                            case 403:
                                LoginActivity.orLogin(thisContext,0);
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
     * Same as GetChoose, but for the cities of one province, called with level 2. The result fills
     * cityList and cityAdapter, which the province click handler creates right after starting this
     * request.
     */
    public void GetCityChoose(int regionId,int level) {
        cityList.clear();
        new HttpService().FYGetCityChoose(regionId, level)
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
                                cityAdapter.setNewData(cityList);
                                break;
                            case 401:
                            case 403:
                                LoginActivity.orLogin(thisContext,0);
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
     * Fetches one page of the first feed and appends it, without clearing, to the combined list.
     * Only code 200 adds rows; codes 401 and 403 send the user to login; any other code and any
     * network error are ignored without a message.
     */
    private void GetAutionData(String token, String areaId, int page, int limit, String auctionSort, String biddingState, String keyWord) {
        new HttpService().GetAutionData(token,areaId, page , limit,auctionSort, biddingState, keyWord)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String s) {
                        Log.i("招标拍卖请求数据打印---------------------s:" + s);
                        autionBeans = JSON.parseObject(s, AuctionListBeans.class);
                        switch (autionBeans.getState()){
                            case 200:
                                // Keeps just this page. addAll then puts it after whatever the
                                // second feed has already added, so the combined list keeps
                                // growing with each load-more.
                                auctionBeanList = autionBeans.getData().getRecords();
                                auctionBeanListlist.addAll(auctionBeanList);
                                adapter.setNewData(auctionBeanListlist);
                                break;
                            case 401:
                            case 403:
                                LoginActivity.orLogin(thisContext,0);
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
     * Fetches one page of the second feed and turns each row into a RecordsBean marked with FYtype
     * "FY". That way the shared adapter can show it, and loginorvip can pass the marker on as the
     * "ACT" extra.
     */
    private void GetAutionListDataFY(int page,int pageSize,String auctionSortId,String areaId,String biddingType,String keyWordfy) {
        // The dialog shown here is dismissed on every path below: code 200, 401/403, any other
        // code, and onError.
        customloadingDialog.show();
        new HttpService().GetAutionListDataFY(page, pageSize, auctionSortId, areaId, biddingType, keyWordfy)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String s) {
                        Log.i("示例平台拍卖列表请求数据打印---------------------s:" + s);
                        mPMBeanFY=JSON.parseObject(s, PMBeanFY.class);
                        switch (mPMBeanFY.getCode()){
                            case 200:
                                mPMBeanFYList=mPMBeanFY.getRows();
                                // With null rows nothing is appended, but the adapter is still
                                // handed the combined list so earlier rows stay visible.
                                if (mPMBeanFYList!=null){
                                    for (int i=0;i<mPMBeanFYList.size();i++){
                                        fyRecordsBean=new AuctionListBeans.DataBean.RecordsBean();
                                        fyRecordsBean.setFYtype("FY");
                                        fyRecordsBean.setId(mPMBeanFYList.get(i).getId());
                                        fyRecordsBean.setTitle(mPMBeanFYList.get(i).getTitle());
                                        fyRecordsBean.setStartPrice(mPMBeanFYList.get(i).getStartPrice());
                                        fyRecordsBean.setIndustryName(mPMBeanFYList.get(i).getIndustryName());
                                        fyRecordsBean.setAreaName(mPMBeanFYList.get(i).getAreaName());
                                        fyRecordsBean.setCreateTime(mPMBeanFYList.get(i).getCreateTime());
                                        fyRecordsBean.setEndTime(mPMBeanFYList.get(i).getEndTime());
                                        fyRecordsBean.setBiddingSort(mPMBeanFYList.get(i).getBiddingSort());
                                        auctionBeanListlist.add(fyRecordsBean);
                                    }
                                }

                                customloadingDialog.dismiss();
                                Log.i("ActivityPM","列表数据List："+auctionBeanListlist.size()+"----------"+auctionBeanListlist);
                                adapter.setNewData(auctionBeanListlist);
                                break;
                            case 401:
                            case 403:
                                customloadingDialog.dismiss();
                                LoginActivity.orLogin(thisContext,0);
                                break;
                            // Any code other than 200, 401 or 403 shows the server's message and
                            // redraws the list unchanged.
                            default:
                                customloadingDialog.dismiss();
                                Tos.show(thisContext, mPMBeanFY.getMsg());
                                adapter.notifyDataSetChanged();
                                break;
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
     * Sets up pull-to-refresh and manual load-more. Auto load-more is off, so the next page is
     * fetched only when the user pulls up past the footer.
     */
    private void Refresh() {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setRefreshHeader(new ClassicsHeader(thisContext));
        refreshLayout.setRefreshFooter(new ClassicsFooter(thisContext));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // One counter advances both feeds together. For example, from page 1 both feeds
                // are asked for page 2: the first with limit rows, the second with pageSize rows.
                page++;
                GetAutionData(token, areaId, page, limit, auctionSort, biddingState, keyWord);

                GetAutionListDataFY(page,pageSize,auctionSortId,areaId,biddingType,keyWordfy);

                // Finishes the footer right away, before either reply arrives. The new rows appear
                // whenever onNext runs.
                refreshLayout.finishLoadMore();
            }
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh drops any search keyword but keeps the current areaId. It clears every
                // list and asks both feeds for page 1 of 8 with empty sort, state and type.
                page = 1;
                keyWord = "";
                keyWordfy = "";
                if (mPMBeanFYList != null) {
                    mPMBeanFYList.clear();
                }
                auctionBeanList.clear();
                auctionBeanListlist.clear();
                adapter.notifyDataSetChanged();
                GetAutionData("", areaId, 1, 8, "", "", "");
                GetAutionListDataFY(1,8,"",areaId,"","");
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Builds and shows a new area dialog on every call. The province adapter is created empty and
     * is filled when GetChoose's reply arrives.
     */
    private void setAddress_view() {
        View view = LayoutInflater.from(this).inflate(R.layout.address_dialog, null);
        inflateArea = view;
        RecyclerView proView = view.findViewById(R.id.recyclerView_pro);
        RecyclerView cityView = view.findViewById(R.id.recyclerView_city);
        //recyclerView布局器，这里用的线性布局
        LinearLayoutManager manager = new LinearLayoutManager(this);
        //设置为垂直布局，这也是默认的
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        //设置布局管理器
        proView.setLayoutManager(manager);
        //设置适配器
        proAdapter = new SetleteAddsAdapter(this);
        proView.setAdapter(proAdapter);
        //單擊
        proAdapter.setOnItemClickListener((adapter, view1, position) -> {
            // The province name is kept in a field because the city handler later shows it when
            // the whole-province entry is picked.
            provinceName = provinceList.get(position).getAreaName();
            proAdapter.setIndex(provinceName);
            int proId = provinceList.get(position).getAreaId();
            // The first province row is handled as the nationwide choice: areaId becomes empty,
            // the label is reset, and both feeds reload page 1 without loading any cities.
            if (position == 0) {
                address.setText("全国");
                auctionBeanList.clear();
                auctionBeanListlist.clear();
                this.adapter.notifyDataSetChanged();
                page = 1;
                areaId = "";
                keyWord = "";
                keyWordfy = "";
                GetAutionData("", "", 1, 8, "", "", "");
                GetAutionListDataFY(1,8,"","","","");
                selcetAreaDialog.dismiss();
            } else {
                // Starts the city request, then sets up a new adapter and layout manager for the
                // city list. Each province tap replaces the previous city adapter.
                GetCityChoose(proId,2);
                LinearLayoutManager manager1 = new LinearLayoutManager(this);
                //设置为垂直布局，这也是默认的
                manager1.setOrientation(LinearLayoutManager.VERTICAL);
                //设置布局管理器
                cityView.setLayoutManager(manager1);
                //设置适配器
                cityAdapter = new SetleteCityAdapter(this);
                cityView.setAdapter(cityAdapter);
                //設置項目點擊事件監聽
                cityAdapter.setOnItemClickListener((clickedAdapter, clickedView, cityPosition) -> {
                    // A city pick follows the same reset as a province pick: it clears the lists,
                    // sets page to 1, drops the keywords, and reloads page 1 of both feeds for the
                    // new area.
                    auctionBeanList.clear();
                    auctionBeanListlist.clear();
                    this.adapter.notifyDataSetChanged();
                    page = 1;
                    keyWord = "";
                    keyWordfy = "";
                    // A city with areaId 0 stands for the whole province. The label shows the
                    // province name and both feeds are requested with the province's own id.
                    if (cityList.get(cityPosition).getAreaId() == 0) {
                        address.setText(provinceName);
                        areaId = String.valueOf(proId);
                        GetAutionData("", areaId, 1, 8, "", "", "");
                        GetAutionListDataFY(1,8,"",areaId,"","");
                    } else {
                        areaId = String.valueOf(cityList.get(cityPosition).getAreaId());
                        addName = cityList.get(cityPosition).getAreaName();
                        cityAdapter.setIndex(addName);
                        address.setText(addName);
                        GetAutionData("",areaId, 1, 8, "", "", "");
                        GetAutionListDataFY(1,8,"",areaId,"","");
                    }
                    selcetAreaDialog.dismiss();
                });
            }
        });
        // A new Dialog is made for each open. Tapping outside it closes it, and it is laid out
        // full width and as tall as its content.
        selcetAreaDialog = new Dialog(this, R.style.loading_dialog);
        selcetAreaDialog.setCanceledOnTouchOutside(true);
        selcetAreaDialog.setContentView(inflateArea);
        Window dialogWindow = selcetAreaDialog.getWindow();
        dialogWindow.setNavigationBarColor(Color.TRANSPARENT);
        dialogWindow.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        // Dismissing the dialog also calls cancel() on it.
        selcetAreaDialog.setOnDismissListener(dialog -> selcetAreaDialog.cancel());
        selcetAreaDialog.show();

    }

    /**
     * Sets up the status bar, title, loading dialog and list adapter. This must run before any
     * fetch, because the fetch callbacks use customloadingDialog and adapter.
     */
    @Override
    public void initView () {
        super.initView();
        thisContext = this;
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        thisContext.getWindow().setNavigationBarColor(getResources().getColor(R.color.white));
        txt_title.setText("招投标");
        address.setText("全国");

        customloadingDialog=new CustomloadingDialog(thisContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(thisContext));
        adapter = new InfoListAdapter(thisContext);
        recyclerView.setAdapter(adapter);

        // Row taps go through loginorvip, which decides between the login screen, the VIP popup
        // and the detail screen.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                loginorvip(position);
            }
        });

        // Ten entries. For the price "电议", convert picks one at random and shows it before a row
        // of asterisks to users without the status flag.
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

        // Seventeen entries, eight of them "0". So each bind shows "0 次" with a chance of 8/17,
        // and the value is drawn again every time a row is rebound.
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
     * Asks the service for the user's browse permission and stores the answer as "User_vipStatus":
     * "1" or "0". It also copies the answer into StartActivity.VIPTOKEN, which convert and
     * loginorvip read.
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
                        authorityBeanbean = JSON.parseObject(s, AuthorityBean.class) ;
                        // Puts the combined list back into the adapter before the code is even
                        // checked, so the rows stay in place whatever the reply says.
                        adapter.setNewData(auctionBeanListlist);
                        switch (authorityBeanbean.getCode()){
                            case 200:
                                if (authorityBeanbean.getBrowse_status()) {
                                    SpUtils.put(thisContext,"User_vipStatus","1");
                                    StartActivity.VIPTOKEN=SpUtils.get(thisContext,"User_vipStatus").toString();
                                }else {
                                    SpUtils.put(thisContext,"User_vipStatus","0");
                                    StartActivity.VIPTOKEN=SpUtils.get(thisContext,"User_vipStatus").toString();
                                }
                                // Redraws every row so that convert's masking follows the new
                                // status.
                                adapter.notifyDataSetChanged();
                                break;
                            case 401:
                            case 403:
                                LoginActivity.orLogin(thisContext,0);
                                break;
                            default:
                                Tos.show(thisContext, authorityBeanbean.getMsg());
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

    private AuthorityBean authorityBeanbean;

    /**
     * Shows a full-screen VIP prompt and tints the status and navigation bars to match it. Both
     * buttons reset the bars to white; the confirm button then opens VipActivity.
     */
    public void initPopWindow() {
        ImmersionBar.with(thisContext)
                .statusBarColor(R.color.aTM)
                .statusBarDarkFont(true)
                .init();
        thisContext.getWindow().setNavigationBarColor(getResources().getColor(R.color.aTM));

        mPopView=thisContext.getLayoutInflater().inflate(R.layout.dialog_open_vip,null);
        mPopupWindow=new PopupWindow(mPopView, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        // With outside touches disabled, the popup closes only through its two buttons.
        mPopupWindow.setOutsideTouchable(false);
        ImageView closeBigImg = (ImageView) mPopView.findViewById(R.id.close_big);
        TextView view = (TextView) mPopView.findViewById(R.id.okay_btn1);
        closeBigImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
                ImmersionBar.with(thisContext)
                        .statusBarColor(R.color.white)
                        .statusBarDarkFont(true)
                        .init();
                thisContext.getWindow().setNavigationBarColor(getResources().getColor(R.color.white));

            }
        });
        view.setOnClickListener(new View.OnClickListener() {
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
        mPopupWindow.showAtLocation(mPopView, Gravity.CENTER,0,0);
    }

    /**
     * Without a stored token, the user is sent to login with request code 10001, which
     * onActivityResult handles. With a token, a browse request is started in the background.
     */
    public void loginorvip(int position){
        StartActivity.TOKEN=SpUtils.get(thisContext,"token").toString();
        if (StartActivity.TOKEN.equals("")) {
            Tos.show(thisContext, "您尚未登录");
            Intent intent = new Intent(thisContext, LoginActivity.class);
            thisContext.startActivityForResult(intent, 10001);
        } else {
            browse("Bearer "+StartActivity.TOKEN);
            // Reads the status saved before this tap's browse reply arrives. A status change shows
            // up only on a later tap.
            StartActivity.VIPTOKEN=SpUtils.get(thisContext,"User_vipStatus").toString();

            // Only the exact value "0" shows the VIP popup. Any other stored value opens the
            // detail screen.
            if (StartActivity.VIPTOKEN.equals("0")) {
                initPopWindow();
            } else {
                // Appends the tapped record to the shared browse list and saves the whole list as
                // JSON under "browse_Home2", each time the detail screen opens.
                MainActivity.browseList2.add(auctionBeanListlist.get(position));
                SpUtils.put(thisContext,"browse_Home2", JSON.toJSON(MainActivity.browseList2).toString());
                Intent intent = new Intent(thisContext, ActivityPMDetail.class);
                intent.putExtra("infoId", auctionBeanListlist.get(position).getId());
                // "ACT" carries FYtype: "FY" for rows from the second feed, or whatever the first
                // feed's record holds.
                intent.putExtra("ACT",auctionBeanListlist.get(position).getFYtype());
                startActivity(intent);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After returning from login, the token is read again. If it is now set, browse updates
        // the stored status; it does not reopen the tapped row.
        if (requestCode == 10001 ) {
            StartActivity.TOKEN=SpUtils.get(thisContext,"token").toString();
            if (StartActivity.TOKEN.equals("")) {
                Tos.show(thisContext, "您尚未登录");
            } else {
                browse("Bearer "+StartActivity.TOKEN);
            }
        }
    }
    /**
     * Cancels the timers only if they were assigned, and closes the loading dialog so it does not
     * outlive the activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
        if (secondTimer != null) {
            secondTimer.cancel();
        }
        if (customloadingDialog != null) {
            customloadingDialog.dismiss();
        }
    }

    /**
     * Inner class, so convert reads the activity's numlist and numlist2 and the static
     * StartActivity flags each time a row is bound.
     */
    public class InfoListAdapter extends BaseQuickAdapter<AuctionListBeans.DataBean.RecordsBean, BaseViewHolder> {

        private Activity mActivity;
        private String key;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public InfoListAdapter(Activity mActivity) {
            super(R.layout.item_home_bt_list);
            this.mActivity = mActivity;
        }

        @SuppressLint({"SetTextI18n", "SuspiciousIndentation"})
        @Override
        public void convert(BaseViewHolder helper, final AuctionListBeans.DataBean.RecordsBean item) {
            // A missing create time falls back to 0 millis, which is then formatted like any other
            // time.
            long updateTime = 0;
            if (item.getCreateTime() != null) {
                updateTime =item.getCreateTime().getTime();
            }
            TimeFormat fLBTimeFormat=new TimeFormat(mContext,updateTime);
            TextView title = helper.getView(R.id.title);
            TextView title0 = helper.getView(R.id.title0);
            TextView title1_text = helper.getView(R.id.text1);
            TextView cishu_text = helper.getView(R.id.cishu_text);
            TextView time0 = helper.getView(R.id.times0);
            TextView address = helper.getView(R.id.address_text);
            title0.setText("招标");
            // Both branches apply the same title rule: HomeDataListTitle.listTitle is used only
            // when StartActivity.LISTtitleV1 equals "true", and the raw title otherwise, including
            // when the flag is null.
            if (item.getAreaName() !=null && item.getAreaName().contains(" ")) {
                if (StartActivity.LISTtitleV1 != null) {
                    if (StartActivity.LISTtitleV1.equals("true")) {
                        title.setText(HomeDataListTitle.listTitle(item.getTitle()));
                    }else {
                        title.setText(item.getTitle());
                    }
                }else {
                    title.setText(item.getTitle());
                }
            } else {

                if (StartActivity.LISTtitleV1 != null) {
                    if (StartActivity.LISTtitleV1.equals("true")) {
                        title.setText(HomeDataListTitle.listTitle(item.getTitle()));
                    }else {
                        title.setText(item.getTitle());
                    }
                }else {
                    title.setText(item.getTitle());
                }
            }

            cishu_text.setText(numlist2.get(new Random().nextInt(numlist2.size()))+" 次");
            // Three display cases. With an empty token or a status other than "1", the address is
            // masked and "电议" gets a random masked number. With status "1", the real area name is
            // shown and "电议" becomes "请电联".
            if (StartActivity.TOKEN.equals("")) {
                address.setText("地址：*****");
                // Uses equals on the price, so a row with no start price cannot be bound.
                if (item.getStartPrice().equals("电议")) {
                    title1_text.setText("电话:" +numlist.get(new Random().nextInt(numlist.size()))+ "********");
                } else {
                    title1_text.setText("预估:" + item.getStartPrice());
                }
                // Drops the last five characters of the formatted time. For example, a
                // 16-character string keeps its first 11, so the formatted time must be at least
                // five characters long.
                time0.setText("发布时间：" + fLBTimeFormat.getDetailTime().substring(0, fLBTimeFormat.getDetailTime().length()-5));

            } else if (StartActivity.VIPTOKEN.equals("1")){
                // Only this branch shows the record's real area name; the other two show the
                // masked "地址：*****".
                address.setText(item.getAreaName());
                if (item.getStartPrice().equals("电议")) {
                    title1_text.setText("请电联");
                } else {
                    title1_text.setText("预估:" + item.getStartPrice());
                }
                time0.setText("发布时间：" + fLBTimeFormat.getDetailTime().substring(0, fLBTimeFormat.getDetailTime().length()-5));

            } else {
                address.setText("地址：*****");
                if (item.getStartPrice().equals("电议")) {
                    title1_text.setText("电话:" +numlist.get(new Random().nextInt(numlist.size()))+ "********");
                } else {
                    title1_text.setText("预估:" + item.getStartPrice());
                }
                time0.setText("发布时间：" + fLBTimeFormat.getDetailTime().substring(0, fLBTimeFormat.getDetailTime().length()-5));

            }
        }
    }
}
