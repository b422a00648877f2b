/*
 * Shows one personal-sale listing. initView reads the infoId and ACT extras and hides
 * msginfo_view, then initData picks a request, so initView must run first or infosId is 0 and the
 * ACT path is never taken. With ACT present, GetPerSellDataFY fills the views straight from the
 * response and loads its HTML into the WebView; without it, GetAuctionDetails stores the data bean
 * and calls setView. Both requests run on the io scheduler and deliver on the main thread. Both
 * send 401 and 403 to login and toast any other non-200 message. The phone number saved from
 * either response is what up_phone dials.
 */
package com.belmevel.flb.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.belmevel.flb.BaseActivity;
import com.belmevel.flb.R;
import com.belmevel.flb.StartActivity;
import com.belmevel.flb.bean.GRxqBeanFY;
import com.belmevel.flb.bean.PerSellDetailsBeans;
import com.belmevel.flb.network.HttpService;
import com.belmevel.flb.tools.HomeDataListTitle;
import com.belmevel.flb.util.Log;
import com.belmevel.flb.util.TimeFormat;
import com.belmevel.flb.util.Tos;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 个人出售 详情界面
 */
public class ActivityGRDetail extends BaseActivity {


    /**
     * Hidden unconditionally in initView, whichever request path is taken.
     */
    @BindView(R.id.msginfo_view)
    public LinearLayout msginfo_view; //废料邦过来的时候隐藏提示！
    @BindView(R.id.txt_title)
    public TextView txt_title;

    @BindView(R.id.mRoundedImageView)
    public RoundedImageView mRoundedImageView;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.price)
    public TextView price;
    @BindView(R.id.time)
    public TextView time;
    @BindView(R.id.txt_name)
    public TextView txt_name;
    @BindView(R.id.txt_address)
    public TextView txt_address;
    @BindView(R.id.txt_phone)
    public TextView txt_phone;
    @BindView(R.id.up_phone)
    public TextView up_phone;


    @BindView(R.id.details_text_details)
    public WebView detailsTextDetails;

    /**
     * Filled only by the non-ACT path and read by setView; dataBeanFY is its counterpart for the
     * ACT path.
     */
    private PerSellDetailsBeans.DataBean dataBean;
    private GRxqBeanFY.DataBean dataBeanFY;

    private GRxqBeanFY dataBeansFY;
    /**
     * Set from whichever response succeeds and null until then; onClick builds the dial intent
     * from it.
     */
    private String AuctionPhone;//拨打电话

    /**
     * token and userId are private and never reassigned in this class, so GetAuctionDetails is
     * always sent empty strings for both, while the ACT path uses StartActivity.TOKEN.
     */
    private String token = "";
    private String userId = "";
    /**
     * Stays null unless a non-ACT response carries an image path other than the fixed URL checked
     * in GetAuctionDetails; with null, Glide shows the placeholder.
     */
    private String imagepath;

    private int infosId;
    /**
     * Non-null only when the intent carries an ACT extra, and that alone selects the request in
     * initData.
     */
    private String fyact; //废料邦接口
    /**
     * Lets the anonymous observers reach the activity, where this would mean the observer itself.
     */
    private Activity thisActivity;

    @Override
    public int getLayoutId() {
        return R.layout.activity_homeinfo2_2_detail;
    }

    @Override
    public void initData() {
        super.initData();

        // Both branches use infosId and fyact read in initView; the ACT branch passes the id as an
        // int, the other as text, e.g. 0 becomes "0".
        if (fyact != null) {
            GetPerSellDataFY(StartActivity.TOKEN,infosId);
        }else {
            GetAuctionDetails(token, infosId + "", userId);//进入请求拍卖详情
        }
    }

    @Override
    public void initView() {
        super.initView();

        thisActivity = this;

        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        getWindow().setNavigationBarColor(getResources().getColor(R.color.white));

        txt_title.setText("详情");
        // Defaults to 0 when the intent has no infoId extra.
        infosId = getIntent().getIntExtra("infoId", 0);
        fyact = getIntent().getStringExtra("ACT");
        msginfo_view.setVisibility(View.GONE);//废料邦过来的时候隐藏提示！
    }



    @OnClick({R.id.collect_back, R.id.up_phone})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.up_phone:  //打电话
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // Before any successful response the intent has no data, and the dialer opens
                // without a number.
                if (AuctionPhone != null) {
                    intent.setData(Uri.parse("tel:" + AuctionPhone));
                }
                startActivity(intent); //启动
                break;
            case R.id.collect_back:
                finish();
                break;
        }
    }


    public List<String> stringList = new ArrayList<>();
    public int count = 0;

    /**
     * 废料邦接口
     */
    private void GetPerSellDataFY(String token, int infosId) {
        Log.d("ActivityQYDetail", "废料邦个人出售详情请求参数：token=" + token);
        Log.d("ActivityQYDetail", "废料邦个人出售详情请求参数：infosId=" + infosId);
        HttpService httpService = new HttpService();
        // subscribeOn runs the request on the io scheduler and observeOn delivers onNext on the
        // main thread, which the view updates below need.
        httpService.GetPerSellDataFY(token,infosId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String s) {
                        dataBeansFY = JSON.parseObject(s, GRxqBeanFY.class);
                        Log.i("废料邦个人出售详情请求数据打印---------------------s:"+s);

                        // Only 200 fills the views; this response reports status through getCode,
                        // while the other path uses getState.
                        int state = dataBeansFY.getCode();
                        switch (state) {
                            case 200:
                                dataBeanFY = dataBeansFY.getData();
                                AuctionPhone = dataBeanFY.getPhone();
                                title.setText(dataBeanFY.getTitle());

                                price.setText("联系人：" + dataBeanFY.getLinkMan());

                                // getCreateTime is formatted as year, month and day joined by the
                                // characters 年, 月 and 日.
                                time.setText("发布时间：" + new SimpleDateFormat("yyyy年MM月dd日").format(dataBeanFY.getCreateTime()));

                                txt_name.setText("联系人：" + "个人");
                                txt_address.setText("地址：" + dataBeanFY.getAreaName());
                                txt_phone.setText("电话：" + dataBeanFY.getPhone() + "（请来电详谈）");

                                // The image path from the response is loaded as is, with zhanwei
                                // shown while it loads.
                                Glide.with(thisActivity).load(dataBeanFY.getImgsPath()).placeholder(R.mipmap.zhanwei).into(mRoundedImageView);

                                // The body is wrapped by getHtmlData first; setView, which
                                // configures the WebView settings, is not called on this path.
                                detailsTextDetails.loadDataWithBaseURL(null, getHtmlData(dataBeanFY.getDetail()), "text/html", "utf-8", null);


                                break;
                            // 401 and 403 both fall through to LoginActivity.orLogin with 0.
                            case 401:
                            case 403:
                                //重新登录
                                LoginActivity.orLogin(thisActivity, 0);
                                break;
                            default:
                                Tos.show(thisActivity, dataBeansFY.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error the observable reports ends here with a generic toast and no
                        // retry, leaving the views as the layout set them.
                        Tos.show(thisActivity, "出错啦,请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /***
     * 个人出售详情请求
     **/
    private void GetAuctionDetails(String token, String infosId, String userId) {

        HttpService httpService = new HttpService();
        httpService.GetPersonalSellDetails(token, infosId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String s) {
                        PerSellDetailsBeans data = JSON.parseObject(s, PerSellDetailsBeans.class);
                        // Status comes from getState here, unlike the ACT response's getCode.
                        int state = data.getState();
                        switch (state) {
                            case 200:
                                // Cleared on every successful response of this path.
                                stringList.clear();
                                dataBean = data.getData();

                                AuctionPhone = dataBean.getPhone();

                                // the default placeholder image is not shown
                                if (!dataBean.getImgsPath().equals("https://storage.example/user/sys/20200924/1600927648058.png?Expires=1916287648&OSSAccessKeyId=ACCESS_KEY_ID&Signature=SIGNATURE")) {
                                    // Only a path that differs from the fixed URL is kept;
                                    // otherwise imagepath keeps its previous value, null on the
                                    // first response.
                                    imagepath = dataBean.getImgsPath();

                                }

                                // setView reads dataBean and imagepath, so both are set before
                                // this call.
                                setView();


                                break;
                            case 401:
                            case 403:
                                //重新登录
                                LoginActivity.orLogin(thisActivity, 0);

                                break;
                            default:
                                Tos.show(thisActivity, data.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Tos.show(thisActivity, "出错啦,请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 获取详情Html标签
     */
    private String getHtmlData(String bodyHTML) {
        // The viewport meta fits the page to the device width and turns off user zoom, and the img
        // rule keeps images within the page width with their ratio kept. Example: "<p>x</p>"
        // becomes this head followed by "<body><p>x</p></body></html>"; a null body is appended as
        // the text null.
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " + "<style>img{max-width: 100%; width:auto; height:auto!important;}</style>" + "</head>";
        return head + "<body>" + bodyHTML + "</body></html>";
    }


    private void setView() {

        /**时间戳**/
        long createTime = dataBean.getCreateTime().getTime();
        // TimeFormat gets the creation time in milliseconds; the titles below use its
        // getDetailTime1 text with the last five characters cut off.
        TimeFormat timeFormat = new TimeFormat(mContext, createTime);

        String s = null;

        // The contains check keeps indexOf from returning -1. Example: area "AA BB CC" gives s =
        // "AA" and substring(3) = "BB CC", so the title is the trimmed time, then "BB CC", then
        // the listing title. Without a space the whole area name is used, and a null area is
        // appended as the text null.
        if (dataBean.getAreaName() != null && dataBean.getAreaName().contains(" ")) {
            int length = dataBean.getAreaName().indexOf(" "); //第一个空格的位置
            s = dataBean.getAreaName().substring(0,length);
            if (null != StartActivity.LISTtitleV1) {
                // When StartActivity.LISTtitleV1 is "true", the title passes through
                // HomeDataListTitle.listTitle; null or any other value keeps the raw title.
                if (StartActivity.LISTtitleV1.equals("true")){
                    title.setText(timeFormat.getDetailTime1().substring(0, timeFormat.getDetailTime1().length() - 5)  + dataBean.getAreaName().substring(s.length()+1) +
                            HomeDataListTitle.listTitle(dataBean.getTitle()));
                }else{
                    title.setText(timeFormat.getDetailTime1().substring(0, timeFormat.getDetailTime1().length() - 5)  + dataBean.getAreaName().substring(s.length()+1) +
                            dataBean.getTitle());
                }
            }else{
                title.setText(timeFormat.getDetailTime1().substring(0, timeFormat.getDetailTime1().length() - 5)  + dataBean.getAreaName().substring(s.length()+1) +
                        dataBean.getTitle());
            }
        }else{
            if (null != StartActivity.LISTtitleV1) {
                if (StartActivity.LISTtitleV1.equals("true")){
                    title.setText(timeFormat.getDetailTime1().substring(0, timeFormat.getDetailTime1().length() - 5)  + dataBean.getAreaName() +
                            HomeDataListTitle.listTitle(dataBean.getTitle()));
                }else{
                    title.setText(timeFormat.getDetailTime1().substring(0, timeFormat.getDetailTime1().length() - 5)  + dataBean.getAreaName() +
                            dataBean.getTitle());
                }
            }else{
                title.setText(timeFormat.getDetailTime1().substring(0, timeFormat.getDetailTime1().length() - 5)  + dataBean.getAreaName() +
                        dataBean.getTitle());
            }
        }


        // price shows the contact name rather than a price, as in the ACT path.
        price.setText("联系人：" + dataBean.getLinkMan());

        time.setText("发布时间：" + new SimpleDateFormat("yyyy年MM月dd日").format(dataBean.getCreateTime()));

        // The contact name is the fixed 无 on this path, where the ACT path shows 个人.
        txt_name.setText("联系人：" +"无");
        txt_address.setText("地址：" + dataBean.getAreaName());
        txt_phone.setText("电话：" + dataBean.getPhone()+"（请来电详谈）");

        // imagepath is null unless the response path passed the check in GetAuctionDetails, so the
        // placeholder covers the fixed-URL case.
        Glide.with(this).load(imagepath).placeholder(R.mipmap.zhanwei).into(mRoundedImageView);


        // These WebView settings are applied only after a successful non-ACT response.
        WebSettings webSettings = detailsTextDetails.getSettings();

        // 设置与Js交互的权限
        webSettings.setJavaScriptEnabled(true);
        // 设置缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 设置可以支持缩放
        webSettings.setSupportZoom(true);
        // 设置出现缩放工具
        webSettings.setBuiltInZoomControls(true);
        // 隐藏缩放按钮
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");// 设置编码格式
        // 设置最大渲染优先级
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setSavePassword(true);
        // 支持自定义local storage,必须设置，要不然页面中有JS执行时，只会出现白屏的现象
        webSettings.setDomStorageEnabled(true);
        // 设置数据库可用
        webSettings.setDatabaseEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 自适应
        webSettings.setUseWideViewPort(true);
        // 自适应配置
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setBlockNetworkImage(false);

        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setAllowUniversalAccessFromFileURLs(true);

        detailsTextDetails.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            // Returning true means the WebView never navigates by itself: tel: links go to a VIEW
            // intent, http and https links open through another app, and any other scheme is
            // dropped.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } else if (url.startsWith("http:") ||
                        url.startsWith("https:")) {

                    /*一般访问网络*/
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
                return true;
            }

        });

        // On this path the detail WebView ends hidden; only the ACT path loads HTML into it.
        detailsTextDetails.setVisibility(View.GONE);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
