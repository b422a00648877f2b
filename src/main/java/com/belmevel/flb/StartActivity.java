/*
 * Shows the launch screen that gates the app on privacy consent and then hands off to the next
 * activity. onCreate waits until the start image is laid out, then checks the stored "is_first"
 * flag. If it is null or empty, initPopWindow shows the full-screen agreement popup; otherwise
 * WeChat registration runs and initDatas starts a one-second timer. Declining the first popup
 * opens the shorter popup from initPopWindow1, where declining again clears the flag and kills the
 * process; accepting in either popup stores the flag and takes the same timer path. When the timer
 * finishes, the stored "ACT" value chooses between MainActivity and WActivity.
 */
package com.belmevel.flb;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.johnwa.spannabletext.ITextListener;
import com.johnwa.spannabletext.SpannableText;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.belmevel.flb.activity.LoginXYActivity;
import com.belmevel.flb.activity.WActivity;
import com.belmevel.flb.util.Log;
import com.belmevel.flb.util.SpUtils;

public class StartActivity extends AppCompatActivity {
    public PopupWindow mPopupWindow1;
    public View mPopView1;
    private Activity context;
    public CountDownTimer countDownTimer;
    public static String VIPTOKEN = "", TOKEN = "", ShiFuMan = "", LISTtitleV1 = "", LISTtitleV2 = "", LISTtitleV3 = "", LISTtitleV4 = "",
            remark = "";

    /**
     * Copy of the stored "ACT" value made in onCreate; the routing decision in onFinish reads the
     * store again instead of using this field.
     */
    private String ACT;
    /**
     * Passed to setParam after url1, so it is the link paired with the second highlighted title in
     * both popups.
     */
    private String url2 ="http://www.agreements.example/agreement_privacy.html";
    /**
     * Passed to setParam first, so it is the link paired with the first highlighted title in both
     * popups.
     */
    private String url1="http://www.agreements.example/agreement_user.html";
    /**
     * Consent text for the first popup; the two bracketed titles in it must match the strings
     * given to setParam exactly, or SpannableText has nothing to turn into links.
     */
    private String content1 = "亲爱的用户，感谢您信任并使用废料邦！\n　　为了更好的保护您的权益，同时遵守相关监管要求，我们制定并更新了《废料邦用户协议》和《隐私政策》，请您在点击同意之前仔细阅读并充分理解相关条款。我们将通过隐私政策向您说明如下：\n　　1.为向您提供基本服务，我们会遵循正当、合法、必要的原则收集和使用必要的信息；\n　　2.我们会采取业界先进的安全措施保护您的个人信息安全，未经您的同意，我们不会共享或对外提供您的信息；\n　　3.我们择了openinstall作为合作方,来进行数据统计和分析。openinstall SDK可能会收集您的设备信息，信息种类包括：设备品牌、设备型号、操作系统版本、IP地址、粘贴板（剪切板）、Android ID、设备序列号（SerialNumber）、设备传感器（传感器数量）、本地存储权限、IMEI、IDFA、OAID、Mac地址，用于数据统计和分析\n　　4.我们集成了友盟SDK来做信息综合统计分析，SDK可能会收集您的设备信息（设备序列号/读写手机外置存储信息/已安装APP信息/IMEI/MAC/Android ID/IDFA/OpenUDID/GUID/IP地址/SIM卡IMSI信息），来确保信息的精准和服务的稳定；\n　　5.我们集成了极光安全认证SDK，为APP 用户提供一键登录、号码验证、安全校验服务。SDK可能收集个人信息类型包括：设备标识符（包括IMEI、IDFA、Android ID、GAID、MAC、OAID、IMSI、MEID、UAID、ICCID ）、设备硬件信息（包括设备型号、设备屏幕分辨率、设备硬件制造商、设备产品名称）、操作系统信息（包括操作系统版本、系统名称、系统语言）、网络信息（包括网络类型、运营商名称、基站信息、IP地址、WiFi信息、SSID、BSSID）、精确位置信息、软件列表信息（包括软件列表及软件运行列表信息）。\n　　6.为了向用户提供信息推送服务，我们集成了极光推送 SDK。可能会收集个人信息类型：设备标识符（包括IMEI、IDFA、AndroidID、GAID、MAC、OAID、IMSI、MEID、UAID）、设备硬件信息（包括设备型号、设备屏幕分辨率、设备硬件制造商、设备产品名称）、操作系统信息（包括操作系统版本、系统名称、系统语言）、网络信息（包括网络类型、运营商名称、基站信息、IP地址、WiFi信息、SSID、BSSID）、推送信息日志、精确位置信息、软件列表信息（包括软件列表及软件运行列表信息）。\n　　7.中国电信认证（cn.com.chinatelecom），处理的个人信息类型：网络 IP 地址、网络类型、注册手机号码、本机号码、国际移动用户标识码、应用进程信息、网络连接类型、网络状态信息、网络地址、运营商类型、手机设备类型、手机设备厂商、手机操作系统类型及版本。\n　　8.中国联通认证，处理的个人信息类型：网络类型、网络地址、运营商类型、本机手机号、手机设备类型、手机操作系统、硬件厂商。\n　　9.中国移动认证，处理的个人信息类型：网络类型、网络地址、运营商类型、本机号码、手机设备类型、手机操作系统、硬件厂商。\n　　10.我们继承了腾讯bugly，为提高服务稳定性，便于相关服务崩溃后快速准确定位存在的问题。SDK可能会收集个人信息类型包括： Crash环境 (Crash信息及线程堆栈，ROM/RAM/SD卡容量、网络/语言状态App信息:包名、版本所属进程名)、设备信息、设备厂商、设备名称、操作系统版本、运营商代码，App运行状态，闪退、卡顿、网络信息、日志信息;\n　　11.如您有任何疑问、意见或建议，您可通过隐私政策中公布的联系方式与应用研发方取得联系。继续使用本应用即标识您同意接受此用户协议与隐私政策，我们依法尽全力保护您的个人信息。";
    /**
     * Shorter text for the second popup; its first title differs from content1's, so setParam in
     * initPopWindow1 passes a different first title.
     */
    private String content2 = "　　您可以阅读完整版《用户协议》和《隐私政策》";
    public View mPopView;
    public PopupWindow mPopupWindow;

    /**
     * With time = 1 the total is 1000 ms and the tick interval is also 1000 ms, so onTick does
     * nothing and only onFinish matters. time * 1000 is computed in int, so time must stay at or
     * below 2147483 to avoid overflow.
     */
    private void initDatas(int time) {
        //倒计时代码块，time * 1000为总共需要倒计时的时间，1000为每次递减的时间
        countDownTimer = new CountDownTimer(time * 1000, 1000) {
            //每次递减的时候回调的方法，从总时间一直往下减
            @Override
            public void onTick(long millisUntilFinished) {

            }

            //倒计时完成后回调的方法
            @Override
            public void onFinish() {
                // Reads the store when the timer ends, so a value written after onCreate is seen.
                // An empty string opens MainActivity; any other value opens WActivity.
                ACT = SpUtils.get(StartActivity.this, "ACT").toString();
                Log.i("StartActivity", "-------ACT--------ACT:" + ACT);
                if (ACT.equals("")) {
                    Intent mainIntent = new Intent(StartActivity.this, MainActivity.class);
                    startActivity(mainIntent);
                } else {
                    Intent wIntent = new Intent(StartActivity.this, WActivity.class);
                    startActivity(wIntent);
                }


            }
        }.start();//调用start后才会开始执行倒计时任务
    }

    /**
     * The status and navigation bars are tinted to match the popup while it covers the screen,
     * then retinted by whichever button closes it.
     */
    public void initPopWindow() {
        ImmersionBar.with(context).statusBarColor(R.color.home_bottom_title)
                .statusBarDarkFont(true)
                .init();
                getWindow().setNavigationBarColor(getResources().getColor(R.color.home_bottom_title));

        mPopView = context.getLayoutInflater().inflate(R.layout.dialog_hide_type, null);
        mPopupWindow = new PopupWindow(mPopView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Touches outside do not dismiss it, and the back key is swallowed in onKeyDown, so only
        // the two buttons can close this popup.
        mPopupWindow.setOutsideTouchable(false);
        TextView mCloseButton1 = mPopView.findViewById(R.id.okay_btn1);
        TextView mCloseButton = mPopView.findViewById(R.id.okay_btn);
        TextView mtv = mPopView.findViewById(R.id.text);

        // A tap on a highlighted title opens LoginXYActivity with the string the listener receives
        // under the "lianjie" extra; the popup stays open underneath.
        SpannableText text = new SpannableText(context, new ITextListener() {
            @Override
            public void onClickText(String str) {
                Intent intent = new Intent(context, LoginXYActivity.class);
                intent.putExtra("lianjie", str);
                startActivity(intent);


            }
        });
        text.setParam(content1, "《废料邦用户协议》", "《隐私政策》",url1, url2);
        text.setTargetStyle(R.color.blue, false);
        //实现文字点击部分
        text.setTextView(mtv);


        // Declining does not exit here: it restores white bars and offers the second popup.
        mCloseButton1.setOnClickListener(view -> {
            mPopupWindow.dismiss();
            ImmersionBar.with(context).statusBarColor(R.color.white)
                    .statusBarDarkFont(true)
                    .init();
                    getWindow().setNavigationBarColor(getResources().getColor(R.color.white));

            initPopWindow1();

        });

        // Accepting records consent before registering with WeChat and starting the hand-off
        // timer.
        mCloseButton.setOnClickListener(view -> {
            mPopupWindow.dismiss();
            ImmersionBar.with(context).statusBarColor(R.color.TM)
                    .statusBarDarkFont(true)
                    .init();
                    getWindow().setNavigationBarColor(getResources().getColor(R.color.white));

            // A non-empty "is_first" is what onCreate tests, so later launches skip both popups.
            // "ST" is written but not read in this class.
            SpUtils.put(context, "is_first", "is_first");
            SpUtils.put(context, "ST", "1");
            // On every path, WeChat registration runs only after consent is stored or was already
            // stored.
            IWXAPI api = WXAPIFactory.createWXAPI(getApplicationContext(), "YOUR_WECHAT_APP_ID", true);
            api.registerApp("YOUR_WECHAT_APP_ID");
            initDatas(1);
        });
        //显示PopupWindow
        mPopupWindow.showAtLocation(mPopView, Gravity.CENTER, 0, 0);
    }

    /**
     * Second-chance popup shown only after the first one is declined; it repeats the consent
     * choice with shorter text.
     */
    public void initPopWindow1() {
        ImmersionBar.with(context).statusBarColor(R.color.home_bottom_title)
                .statusBarDarkFont(true)
                .init();
                getWindow().setNavigationBarColor(getResources().getColor(R.color.home_bottom_title));
        mPopView1 = context.getLayoutInflater().inflate(R.layout.dialog_hide_type1, null);
        mPopupWindow1 = new PopupWindow(mPopView1,ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Unlike the first popup, this one is marked outside-touchable.
        mPopupWindow1.setOutsideTouchable(true);
        TextView mCloseButton1 = mPopView1.findViewById(R.id.okay_btn1);
        TextView mCloseButton = mPopView1.findViewById(R.id.okay_btn);
        TextView mtv1 = mPopView1.findViewById(R.id.tv_text);


        SpannableText text = new SpannableText(context, new ITextListener() {
            @Override
            public void onClickText(String str) {
                Intent intent = new Intent(context, LoginXYActivity.class);
                intent.putExtra("lianjie", str);
                startActivity(intent);


            }
        });
        text.setParam(content2, "《用户协议》", "《隐私政策》",url1, url2);

        text.setTargetStyle(R.color.blue, false);
        //实现文字点击部分
        text.setTextView(mtv1);

        mCloseButton1.setOnClickListener(view -> {
            mPopupWindow1.dismiss();
            ImmersionBar.with(context).statusBarColor(R.color.TM)
                    .statusBarDarkFont(true)
                    .init();
                    getWindow().setNavigationBarColor(getResources().getColor(R.color.white));

            // Resetting the flag to an empty string makes onCreate show the first popup again on
            // the next launch.
            SpUtils.put(context, "is_first", "");
            // Sends the user to the home screen and then ends the process, so nothing keeps
            // running after consent is refused.
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.addCategory(Intent.CATEGORY_HOME);
            home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(home);
            android.os.Process.killProcess(android.os.Process.myPid());

        });

        // Same outcome as accepting in the first popup; registration and the flag writes both
        // finish before the timer starts.
        mCloseButton.setOnClickListener(view -> {
            mPopupWindow1.dismiss();
            ImmersionBar.with(context).statusBarColor(R.color.TM)
                    .statusBarDarkFont(true)
                    .init();
                    getWindow().setNavigationBarColor(getResources().getColor(R.color.white));
            IWXAPI api = WXAPIFactory.createWXAPI(getApplicationContext(), "YOUR_WECHAT_APP_ID", true);
            api.registerApp("YOUR_WECHAT_APP_ID");
            SpUtils.put(context, "is_first", "is_first");
            SpUtils.put(context, "ST", "1");
            initDatas(1);
        });
        //显示PopupWindow
        mPopupWindow1.showAtLocation(mPopView, Gravity.CENTER, 0, 0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        context = StartActivity.this;
        ImmersionBar.with(this).statusBarColor(R.color.TM)
                .statusBarDarkFont(true)
                .init();
                getWindow().setNavigationBarColor(getResources().getColor(R.color.white));

        // This copy is never used for routing; onFinish reads "ACT" again.
        ACT = SpUtils.get(this, "ACT").toString();

        // Posting onto start_img defers the popup until the view is attached, because
        // showAtLocation needs an attached view to place the window.
        findViewById(R.id.start_img).post(() -> {


            Log.i("---------------First:" + SpUtils.get(context, "is_first"));

            // Both a missing value and an empty string count as a first launch; the null check
            // comes first so equals is never called on null.
            if (SpUtils.get(context, "is_first") == null || SpUtils.get(context, "is_first").equals("")) {
                initPopWindow();
            } else {
                IWXAPI api = WXAPIFactory.createWXAPI(getApplicationContext(), "YOUR_WECHAT_APP_ID", true);
                api.registerApp("YOUR_WECHAT_APP_ID");
                initDatas(1);
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Always consumes the back key, so the user can neither close a consent popup nor leave
        // the screen before the hand-off; other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//监控/拦截/屏蔽返回键
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();

    }


}
