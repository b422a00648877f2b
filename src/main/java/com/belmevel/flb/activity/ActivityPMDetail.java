/*
 * Shows one tender record: initView reads the record id and the "ACT" extra from the intent,
 * initData shows a loading dialog and requests the record, and the answer is parsed and handed to
 * setView, which fills the text rows, the picture and the HTML body. Requests go through the
 * protected detailFY and detail, and FY parsing and picture display through showDetailFY and
 * showImages, so subclasses such as ActivityCLDetail swap endpoints and rendering while keeping
 * the flow. Both request paths dismiss the dialog on the result or on error, and answer 401 or 403
 * by sending the user to login.
 */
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
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.belmevel.flb.BaseActivity;
import com.belmevel.flb.R;
import com.belmevel.flb.StartActivity;
import com.belmevel.flb.bean.AuctionDetailsBeans;
import com.belmevel.flb.bean.PMxqBeanFY;
import com.belmevel.flb.network.HttpService;
import com.belmevel.flb.util.CustomloadingDialog;
import com.belmevel.flb.util.SpUtils;
import com.belmevel.flb.util.Tos;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;

/**
 * 招投标 详情界面. "ACT" set ("FY") reads the detail from GetAutionDataFY, null reads the old
 * BASE_URL feed through GetAuctionDetails.
 */
public class ActivityPMDetail extends BaseActivity {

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
     * Set by setView from the loaded record; it stays null until a record arrives, and the call
     * button checks for that.
     */
    private String AuctionPhone;//拨打电话

    /**
     * Read from the "infoId" extra; 0 when the extra is absent.
     */
    private int infosId;
    /**
     * Only null versus non-null matters: any "ACT" value selects the FY request.
     */
    private String fyact; //FY 接口
    /**
     * The activity itself, stored in initView for use inside the anonymous observers.
     */
    protected Activity thisActivity;
    private CustomloadingDialog customloadingDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_homeinfo2_detail;
    }

    @Override
    public void initView() {
        super.initView();

        // Set before the dialog below and before any request, since both use it.
        thisActivity = this;

        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        getWindow().setNavigationBarColor(getResources().getColor(R.color.white));

        txt_title.setText("详情");
        // getIntExtra falls back to 0, so a missing id still sends a request, for record 0.
        infosId = getIntent().getIntExtra("infoId", 0);
        fyact = getIntent().getStringExtra("ACT");
        customloadingDialog = new CustomloadingDialog(thisActivity);
    }

    @Override
    public void initData() {
        super.initData();

        customloadingDialog.show();
        // The FY branch copies the saved token into the shared StartActivity.TOKEN before
        // requesting.
        if (fyact != null) {
            StartActivity.TOKEN = SpUtils.get(thisActivity, "token").toString();
            GetAutionDataFY(StartActivity.TOKEN, infosId);
        } else {
            // The non-FY request sends an empty token and user id and the id as text; for example,
            // infosId 42 becomes "42".
            GetAuctionDetails("", infosId + "", "");//进入请求拍卖详情
        }
    }

    @OnClick({R.id.collect_back, R.id.up_phone})
    public void onClick(View view) {
        switch (view.getId()) {

            // ACTION_DIAL only opens the dialer and never places the call; before a record has
            // loaded, AuctionPhone is null and the dialer opens with no number.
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

    /** The FY detail request; the factory-disposal and vehicle details ask their own paths. */
    protected Observable<String> detailFY(String token, int infosId) {
        return new HttpService().GetAutionDataFY(token, infosId);
    }

    /** The old BASE_URL detail request, likewise. */
    protected Observable<String> detail(String token, String infosId, String userId) {
        return new HttpService().GetAuctionDetails(token, infosId, userId);
    }

    /**
     * FY 接口; HttpService adds "Bearer " to the token.
     */
    private void GetAutionDataFY(String token, int infosId) {
        // Work runs on the IO scheduler and results arrive on the main thread, since onNext
        // touches views and the dialog.
        detailFY(token, infosId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String s) {
                        // Dismissed before showDetailFY so the dialog is gone whichever branch
                        // that takes.
                        customloadingDialog.dismiss();
                        showDetailFY(s);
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

    /** The FY answer: shown on 200, the login screen again on 401/403, else the server's message. */
    protected void showDetailFY(String s) {
        PMxqBeanFY data = JSON.parseObject(s, PMxqBeanFY.class);
        switch (data.getCode()) {
            case 200:
                PMxqBeanFY.DataBean dataBean = data.getData();
                // The FY times are joined as the server sent them; ActivityCLDetail overrides this
                // method to format them as dates.
                setView(dataBean.getTitle(), dataBean.getStartPrice(),
                        "起止时间：" + dataBean.getStartTime() + " 至 " + dataBean.getEndTime(),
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

    /***
     * 拍卖详情请求
     **/
    private void GetAuctionDetails(String token, String infosId, String userId) {
        detail(token, infosId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String s) {
                        customloadingDialog.dismiss();
                        // The old feed carries its status in state rather than code, but uses the
                        // same rules: 200 shows the record, 401 and 403 go to login, anything else
                        // shows the message.
                        AuctionDetailsBeans data = JSON.parseObject(s, AuctionDetailsBeans.class);
                        switch (data.getState()) {
                            case 200:
                                AuctionDetailsBeans.DataBean dataBean = data.getData();
                                // createTime is formatted as a year-month-day date, while endTime
                                // is printed as received.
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

    protected void setView(String titleText, String startPrice, String timeText, String linkMan, String areaName,
                         String phone, String imgsPath, String detail) {
        // Stored first so the call button can use the number as soon as the rows show.
        AuctionPhone = phone;
        title.setText(titleText);
        // Each row gets a fixed label prefix; a null value prints as the text "null".
        price.setText("预估：" + startPrice);
        time.setText(timeText);
        txt_name.setText("联系人：" + linkMan);
        txt_address.setText("地址：" + areaName);
        txt_phone.setText("电话：" + phone + "（请来电详谈）");

        // Overridable: the base loads imgsPath as one image, while ActivityCLDetail splits it into
        // a banner.
        showImages(imgsPath);

        // With a null base URL the WebView uses about:blank, so relative links in the body do not
        // resolve to any server; getHtmlData wraps the body before it loads as UTF-8 HTML.
        detailsTextDetails.loadDataWithBaseURL(null, getHtmlData(detail), "text/html", "utf-8", null);
    }

    /** The record's picture. */
    protected void showImages(String imgsPath) {
        // The zhanwei image is shown while the picture loads.
        Glide.with(thisActivity).load(imgsPath).placeholder(R.mipmap.zhanwei).into(mRoundedImageView);
    }

    /**
     * 获取详情Html标签
     */
    private String getHtmlData(String bodyHTML) {
        // The viewport meta fits the page to the screen width with zoom off, and the style caps
        // images at the page width with their aspect kept, so large images do not force sideways
        // scrolling.
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " + "<style>img{max-width: 100%; width:auto; height:auto!important;}</style>" + "</head>";
        // bodyHTML is inserted as is; for example, "<p>x</p>" gives head +
        // "<body><p>x</p></body></html>".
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
