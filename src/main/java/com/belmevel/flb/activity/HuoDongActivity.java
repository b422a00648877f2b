/*
 * Shows one campaign page and lets the user join its draw. initView reads the campaign name and
 * HTML body from SpUtils, renders the body in the WebView and, when a token is stored, asks the
 * server whether this user has already joined. GetOneAct (status) and OneAct (sign-up) both
 * overwrite mHuoDongBean and set the up_phone button's text and background to a joined or
 * not-joined look. Tapping the button without a token opens LoginActivity for a result, and
 * onActivityResult rereads the token and repeats the status query. The token and VIP status live
 * in static fields of StartActivity, which other screens share.
 */
package com.belmevel.flb.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.gyf.immersionbar.ImmersionBar;
import com.belmevel.flb.BaseActivity;
import com.belmevel.flb.MainActivity;
import com.belmevel.flb.R;
import com.belmevel.flb.StartActivity;
import com.belmevel.flb.bean.HomeBeans1;
import com.belmevel.flb.bean.HuoDongBean;
import com.belmevel.flb.network.HttpService;
import com.belmevel.flb.util.CustomDialog;
import com.belmevel.flb.util.CustomloadingDialog;
import com.belmevel.flb.util.Log;
import com.belmevel.flb.util.SpUtils;
import com.belmevel.flb.util.Tos;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class HuoDongActivity extends BaseActivity {
    private String ACTtime;

    @BindView(R.id.up_phone)
    public TextView up_phone;
    @BindView(R.id.collect_back)
    public ImageView collect_back;

    private String ACTdata;
    private String ACTname;
    public CustomDialog.Builder dialogBuilder;
    public CustomDialog dialog;
    private HuoDongBean mHuoDongBean;
    private Activity thisContext;
    private HomeBeans1.DataBean.LuckyDrawBean databean;

    @BindView(R.id.details_text_details)
    public WebView detailsTextDetails;
    private CustomloadingDialog customloadingDialog;

    public static final String CSS_STYLE = "<style> " +
            "{font-size:14px;line-height:20px;}" +
            "p {color:#FFFFFF;" +
            "}" +
            "</style>";
    /**
     * Wraps a stored fragment in a full page whose viewport fits the device width and whose img
     * rule caps images at the view width while keeping their aspect ratio; for example "<p>x</p>"
     * becomes the head followed by "<body><p>x</p></body></html>".
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html>" +
                "<head>" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> "+
                "<style>img{max-width: 100%; width:auto; height:auto!important;}</style>" +
                "</head>";

        return head + "<body>" + bodyHTML + "</body></html>";
    }
    /**
     * initView calls this before loadDataWithBaseURL so the settings already apply to the first
     * load; the wide viewport together with overview mode scales the page to fit the view.
     */
    private void setweb() {
        WebSettings webSettings = detailsTextDetails.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setAllowFileAccessFromFileURLs(true);
        //这个属性设置是否允许在 File URL 中使用脚本访问其他的源(包括其他的 File URL）
        webSettings.setAllowUniversalAccessFromFileURLs(true);
    }
    /**
     * Needs dialogBuilder to be set first, which OneAct does just before calling. The dialog is
     * kept in a field so the button listeners can dismiss it.
     */
    private void showTwoButtonDiaLog(String message, String BtYES, String BtNo, final View.OnClickListener Yes ,
                                     final View.OnClickListener No) {
        dialog = dialogBuilder
                .setMessage(message)
                .setPositiveButton(BtYES,Yes)
                .setNegativeButton(BtNo,No)
                .createTwoButtonDialog();
        dialog.show();
    }
    /**
     * The token is sent with a "Bearer " prefix. The request runs on the IO scheduler, and the
     * result arrives on the main thread so the views can be changed.
     */
    public void GetOneAct(final String token, final String ACTname){
        new HttpService().GetOneAct( "Bearer "+token, ACTname)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(final String value) {
                        mHuoDongBean = JSON.parseObject(value, HuoDongBean.class);
                        if (mHuoDongBean.getCode() == 200){
                             // A true data flag gives the joined label with huodongbtn0, and false
                             // gives the join label with huodongbtn1.
                             if (mHuoDongBean.getData()==true){
                                 up_phone.setText("已参与抽奖");
                                 up_phone.setBackgroundResource(R.mipmap.huodongbtn0);
                             }else {
                                 up_phone.setBackgroundResource(R.mipmap.huodongbtn1);
                                 up_phone.setText("参加抽奖活动");
                             }
                        }else {
                            // Any code other than 200 only shows the server message and leaves the
                            // button as it was.
                            Tos.show(thisContext,mHuoDongBean.getMsg());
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
     * Sends the sign-up request and maps the returned code onto the button state and a message.
     */
    public void OneAct(final String token, final String ACTname) {
        new HttpService().OneAct( "Bearer "+token, ACTname)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(final String value) {
                        mHuoDongBean = JSON.parseObject(value, HuoDongBean.class);
                        switch (mHuoDongBean.getCode()){
                            case 200:
                                Tos.show(thisContext,"已成功报名");
                                up_phone.setBackgroundResource(R.mipmap.huodongbtn0);
                                up_phone.setText("已参与抽奖");
                                break;
                            // These two codes show the server's message but still put the button
                            // in the joined state, as 200 does.
                            case 503:
                            case 10400:
                                Tos.show(thisContext,mHuoDongBean.getMsg());
                                up_phone.setBackgroundResource(R.mipmap.huodongbtn0);
                                up_phone.setText("已参与抽奖");
                                break;
                            // This code resets the button to the join state and offers a dialog
                            // whose positive button opens VipActivity; both buttons dismiss the
                            // dialog.
                            case 10401:
                                up_phone.setBackgroundResource(R.mipmap.huodongbtn1);
                                up_phone.setText("参加抽奖活动");
                                // A new builder is made on every such reply, bound to this
                                // activity.
                                dialogBuilder = new CustomDialog.Builder(thisContext);
                                showTwoButtonDiaLog(mHuoDongBean.getMsg(), "去开通", "取消", (new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        startActivity(new Intent(thisContext, VipActivity.class));
                                        dialog.dismiss();
                                    }
                                }), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                                break;
                                // Any other code resets the button to the join state and shows the
                                // server message.
                                default:
                                    up_phone.setBackgroundResource(R.mipmap.huodongbtn1);
                                    up_phone.setText("参加抽奖活动");
                                    Tos.show(thisContext,mHuoDongBean.getMsg());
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
    public int getLayoutId() {
        return R.layout.activity_huodong;
    }

    @Override
    public void initView() {
        super.initView();
        // Must be set first, because SpUtils, the dialogs and every listener below use
        // thisContext.
        thisContext = this;
        ImmersionBar.with(this)
                .statusBarColor(R.color.huodongred)
                .statusBarDarkFont(true)
                .init();
        getWindow().setNavigationBarColor(getResources().getColor(R.color.white));
        customloadingDialog = new CustomloadingDialog(thisContext);
        // Copies the stored VIP status and token into StartActivity's static fields; the click
        // handler and onActivityResult read the token from there.
        StartActivity.VIPTOKEN = SpUtils.get(thisContext,"User_vipStatus").toString();
        StartActivity.TOKEN = SpUtils.get(thisContext,"token").toString();
        // A transparent page lets the activity background show through.
        detailsTextDetails.setBackgroundColor(Color.TRANSPARENT);
        setweb();
        // The campaign name is the parameter sent with both the status and the sign-up request.
        ACTname = SpUtils.get(thisContext,"ACTname").toString();
        ACTtime = SpUtils.get(thisContext,"ACTtime").toString();
        ACTdata = SpUtils.get(thisContext,"ACTdata").toString();
        // An empty body skips the load, so the WebView stays blank.
        if (!ACTdata.equals("")) {
            detailsTextDetails.loadDataWithBaseURL(null, getHtmlData(ACTdata), "text/html", "utf-8", null);
        }
        // Without a token no status query runs, and the button keeps its look from the layout.
        if (!StartActivity.TOKEN.equals("")){
            GetOneAct(StartActivity.TOKEN,ACTname);
        }

        up_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("HuoDong","StartActivity.TOKEN-------onclick--------------------------"+StartActivity.TOKEN);
                // An empty token counts as not logged in: a message is shown and the login screen
                // opens instead of sending the sign-up request.
                if (StartActivity.TOKEN.equals("")){
                    Tos.show(thisContext,"您尚未登录");
                    Intent intent = new Intent(thisContext, LoginActivity.class);
                    // Request code 878 is the one that onActivityResult checks for.
                    thisContext.startActivityForResult(intent, 878);
                }else {
                    OneAct(StartActivity.TOKEN,ACTname);
                }
            }

        });
        // The back icon opens MainActivity and finishes this screen itself.
        collect_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(thisContext, MainActivity.class));
                thisContext.finish();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,@Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked; the token is read again from SpUtils, and the status is
        // refreshed only if login stored a nonempty one.
        if(requestCode == 878){
            StartActivity.TOKEN = SpUtils.get(thisContext,"token").toString();
            if (!StartActivity.TOKEN.equals("")){
                GetOneAct(StartActivity.TOKEN,ACTname);
            }

        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back starts MainActivity. The default handling still runs afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startActivity(new Intent(thisContext, MainActivity.class));
        }
        return super.onKeyDown(keyCode, event);
    }
}
