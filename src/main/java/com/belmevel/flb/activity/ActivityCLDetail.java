package com.belmevel.flb.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.gyf.immersionbar.ImmersionBar;
import com.belmevel.flb.BaseActivity;
import com.belmevel.flb.R;
import com.belmevel.flb.StartActivity;
import com.belmevel.flb.bean.AuctionDetailsBeans;
import com.belmevel.flb.bean.CLxqBeanFY;
import com.belmevel.flb.network.HttpService;
import com.belmevel.flb.util.CustomloadingDialog;
import com.belmevel.flb.util.GlideImageLoader;
import com.belmevel.flb.util.SpUtils;
import com.belmevel.flb.util.Tos;
import com.youth.banner.Banner;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Arrays;

/**
 * 报废车 详情界面 (views bound by ActivityCLDetail_ViewBinding). "ACT" set ("FY") reads the detail
 * from GetCarDataFY, null reads the old BASE_URL feed through GetCarDetails. The pictures of
 * imgsPath (comma-separated) page in the banner.
 */
public class ActivityCLDetail extends BaseActivity {

    @BindView(R.id.txt_title)
    public TextView txt_title;

    @BindView(R.id.title0)
    public TextView title0;
    @BindView(R.id.banner)
    public Banner homeBanner;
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

    private String AuctionPhone;//拨打电话

    private int infosId;
    private String fyact; //FY 接口
    private Activity thisActivity;
    private CustomloadingDialog customloadingDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_country_detail;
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
        title0.setText("报废车");
        infosId = getIntent().getIntExtra("infoId", 0);
        fyact = getIntent().getStringExtra("ACT");
        customloadingDialog = new CustomloadingDialog(thisActivity);
    }

    @Override
    public void initData() {
        super.initData();

        customloadingDialog.show();
        if (fyact != null) {
            StartActivity.TOKEN = SpUtils.get(thisActivity, "token").toString();
            GetCarDataFY(StartActivity.TOKEN, infosId);
        } else {
            GetCarDetails("", infosId + "", "");//进入请求报废车详情
        }
    }

    @OnClick({R.id.collect_back, R.id.up_phone})
    public void Onclick(View view) {
        switch (view.getId()) {

            case R.id.up_phone:  //打电话
                Intent intent = new Intent(Intent.ACTION_DIAL);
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

    /**
     * FY 接口; HttpService adds "Bearer " to the token.
     */
    private void GetCarDataFY(String token, int infosId) {
        new HttpService().GetCarDataFY(token, infosId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String s) {
                        customloadingDialog.dismiss();
                        CLxqBeanFY data = JSON.parseObject(s, CLxqBeanFY.class);
                        switch (data.getCode()) {
                            case 200:
                                CLxqBeanFY.DataBean dataBean = data.getData();
                                SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
                                setView(dataBean.getTitle(), dataBean.getStartPrice(),
                                        "起止时间：" + format.format(dataBean.getStartTime()) + " 至 " + format.format(dataBean.getEndTime()),
                                        dataBean.getAuctionUser(), dataBean.getAreaName(), dataBean.getAuctionPhone(),
                                        dataBean.getImgsPath(), dataBean.getAuctionDetail());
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
                        customloadingDialog.dismiss();
                        Tos.show(thisActivity, "出错啦,请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /***
     * 报废车详情请求
     **/
    private void GetCarDetails(String token, String infosId, String userId) {
        new HttpService().GetCarDetails(token, infosId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String s) {
                        customloadingDialog.dismiss();
                        AuctionDetailsBeans data = JSON.parseObject(s, AuctionDetailsBeans.class);
                        switch (data.getState()) {
                            case 200:
                                AuctionDetailsBeans.DataBean dataBean = data.getData();
                                setView(dataBean.getTitle(), dataBean.getStartPrice(),
                                        "发布时间：" + new SimpleDateFormat("yyyy年MM月dd日").format(dataBean.getCreateTime()) + "  截止时间：" + dataBean.getEndTime(),
                                        dataBean.getAuctionUser(), dataBean.getAreaName(), dataBean.getAuctionPhone(),
                                        dataBean.getImgsPath(), dataBean.getAuctionDetail());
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
                        customloadingDialog.dismiss();
                        Tos.show(thisActivity, "出错啦,请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void setView(String titleText, String startPrice, String timeText, String linkMan, String areaName,
                         String phone, String imgsPath, String detail) {
        AuctionPhone = phone;
        title.setText(titleText);
        price.setText("预估：" + startPrice);
        time.setText(timeText);
        txt_name.setText("联系人：" + linkMan);
        txt_address.setText("地址：" + areaName);
        txt_phone.setText("电话：" + phone + "（请来电详谈）");

        homeBanner.setImageLoader(new GlideImageLoader());
        homeBanner.setImages(Arrays.asList(imgsPath.split(",")));
        homeBanner.isAutoPlay(true);
        homeBanner.setDelayTime(4000);
        homeBanner.start();

        detailsTextDetails.loadDataWithBaseURL(null, getHtmlData(detail), "text/html", "utf-8", null);
    }

    /**
     * 获取详情Html标签
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " + "<style>img{max-width: 100%; width:auto; height:auto!important;}</style>" + "</head>";
        return head + "<body>" + bodyHTML + "</body></html>";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissed so the loading dialog does not outlive the activity's window.
        if (customloadingDialog != null) {
            customloadingDialog.dismiss();
        }
    }
}
