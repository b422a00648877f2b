/*
 * Drives the phone-number login screen, which has two paths to a session token. On the
 * verification-code path, getCode requests a code and loginIn submits the phone number and the
 * code. On the quick path, a QuckLoginWrap event carrying a token reaches onGetMessage1 and then
 * getQuckToken. Both paths store the token in SpUtils and StartActivity.TOKEN, then call
 * getUserInfo, which saves profile fields, posts LoginWrap and HomeWrap events and closes the
 * screen. Requests run on the RxJava io scheduler, deliver results on the main thread and share
 * one loading dialog, while the static orLogin helpers let other screens clear stored credentials.
 */
package com.belmevel.flb.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.fm.openinstall.OpenInstall;
import com.gyf.immersionbar.ImmersionBar;
import com.belmevel.flb.BaseActivity;
import com.belmevel.flb.R;
import com.belmevel.flb.StartActivity;
import com.belmevel.flb.bean.LoginBeans;
import com.belmevel.flb.bean.QuckLoginBeans;
import com.belmevel.flb.bean.UserBeanAll;
import com.belmevel.flb.bean.UserInfoBean;
import com.belmevel.flb.network.HttpService;
import com.belmevel.flb.tools.HomeWrap;
import com.belmevel.flb.tools.LoginWrap;
import com.belmevel.flb.tools.QuckLoginWrap;
import com.belmevel.flb.util.Base64Utils;
import com.belmevel.flb.util.CustomloadingDialog;
import com.belmevel.flb.util.Log;
import com.belmevel.flb.util.QuckLogin;
import com.belmevel.flb.util.SpUtils;
import com.belmevel.flb.util.TimeCount;
import com.belmevel.flb.util.ToolKits;
import com.belmevel.flb.util.Tos;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.login_jump)
    public RelativeLayout login_jump;
    @BindView(R.id.login_get_code)
    public TextView loginGetCode;
    @BindView(R.id.login_input_phone)
    public EditText loginInputPhone;
    @BindView(R.id.login_input_code)
    public EditText loginInputCode;
    @BindView(R.id.login_cb)
    public CheckBox loginCb;
    @BindView(R.id.login_sign_in)
    public TextView loginSignIn;
    /**
     * Countdown tied to the get-code view; it is built once in initView and started only after a
     * number passes both checks in onClick.
     */
    public TimeCount timeCount;
    /**
     * Read from the SpUtils key "jiguangphone" in initView and only tested before the quick-login
     * attempt.
     */
    public String jiguangPhone;
    /**
     * One dialog shared by every request method: each method shows it before subscribing and
     * dismisses it from its observer. onGetMessage1 replaces it with a fresh instance, and
     * onDestroy dismisses whichever instance is current.
     */
    private CustomloadingDialog customloadingDialog;
    /**
     * Holds the last parsed code-login reply; only loginIn writes and reads it.
     */
    private UserInfoBean userInfoBean;
    /**
     * Holds the last parsed user-info reply and is overwritten on every getUserInfo response.
     */
    private UserBeanAll userBeanAll;
    /**
     * Set to this in initView and null before then, so toasts, dialog creation and getActivity all
     * depend on initView having run.
     */
    private Activity context;


    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }


    @Override
    public void initView() {
        super.initView();
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        getWindow().setNavigationBarColor(this.getResources().getColor(R.color.white));
        // Unregistering first keeps a repeated initView from registering this subscriber twice,
        // which EventBus rejects with an exception. The registration lets onGetMessage1 receive
        // QuckLoginWrap events until onDestroy.
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().register(this);
        // Must come before the dialog is constructed on the next line, because the dialog takes
        // context.
        context = this;
        customloadingDialog = new CustomloadingDialog(context);

        // Created with 60000L, 1000L and the get-code view; onClick starts it only once a code
        // request has been issued.
        timeCount = new TimeCount(60000L, 1000L, loginGetCode);
        jiguangPhone = SpUtils.get(this, "jiguangphone").toString();
        // Quick login is attempted only when the stored "BT" value is exactly "1"; any other value
        // leaves the user on the code form.
        if (SpUtils.get(context, "BT").toString().equals("1")) {
            OpenInstall.reportRegister();
            if (jiguangPhone != null) {
                // startLogin returns nothing that is used here; this class reacts to quick-login
                // results only through QuckLoginWrap events in onGetMessage1.
                QuckLogin quckLogin = new QuckLogin();
                quckLogin.startLogin(context);
            }
        }
    }


    /**
     * All five clickable views share this handler and are told apart by view id. The two agreement
     * links open LoginXYActivity with the page address in the "lianjie" extra.
     */
    @OnClick({R.id.tv_xy, R.id.tv_ys, R.id.login_jump, R.id.login_get_code, R.id.login_sign_in})
    public void onClick(View v) {
        int[] location = new int[2];
        loginCb.getLocationOnScreen(location);

        switch (v.getId()) {
            case R.id.tv_xy:
                Intent intentxy = new Intent(this, LoginXYActivity.class);
                intentxy.putExtra("lianjie", "http://www.agreements.example/flb_agreement_user.html");
                startActivity(intentxy);
                break;
            case R.id.tv_ys:
                Intent intentys = new Intent(this, LoginXYActivity.class);
                intentys.putExtra("lianjie", "http://www.agreements.example/flb_agreement_privacy.html");
                startActivity(intentys);
                break;
            case R.id.login_jump:
                // Closes the screen without logging in, so no token is written.
                context.finish();
                break;

            case R.id.login_get_code:
                // Length is checked before format. For example, a 10-digit entry falls to the
                // outer else, while 11 digits rejected by ToolKits.isPhoneNumber fall to the inner
                // else.
                if (loginInputPhone.getText().toString().length() == 11) {
                    if (ToolKits.isPhoneNumber(loginInputPhone.getText().toString())) {
                        // The literal suffix "2022" is appended before encoding, so an 11-digit
                        // number becomes a 15-character string for getCode. The countdown starts
                        // as soon as the request is issued, whatever the server replies.
                        getCode(loginInputPhone.getText() + "2022");
                        Log.d("niball", "code--------------------" + (loginInputPhone.getText() + "2022"));
                        timeCount.start();
                    } else {
                        Tos.show(context, "请输入正确的手机号码");
                    }

                } else {
                    Tos.show(context, "请输入手机号码");
                }
                break;

            case R.id.login_sign_in:
                // Sign-in needs, in order, a number accepted by ToolKits.isPhoneNumber, a
                // 6-character code and the agreement box checked. The first failing check decides
                // which toast appears, and loginIn runs only if all three pass.
                if (ToolKits.isPhoneNumber(loginInputPhone.getText().toString())) {
                    if (loginInputCode.getText().equals("") || loginInputCode.getText().length() != 6) {
                        Tos.show(context, "请输入正确验证码");
                    } else {
                        if (loginCb.isChecked()) {
                            loginIn();
                        } else {
                            Tos.show(context, "请先勾选我已阅读并同意相关服务条款");
                        }
                    }
                } else {
                    Tos.show(context, "请输入手机号码");
                }
                break;
        }

    }

    public void getCode(String phone) {
        customloadingDialog.show();
        // The whole string, suffix included, is Base64-encoded and sent with the fixed app
        // identifier.
        String base64Code = Base64Utils.getBase64(phone);
        Log.d("niball", "base64.code--------------------" + base64Code);
        HttpService httpService = new HttpService();
        httpService.GetCode(base64Code, "FEILIAOBANG")
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (customloadingDialog != null) {
                            customloadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onNext(String json) {
                        LoginBeans loginBeans = JSON.parseObject(json, LoginBeans.class);
                        if (customloadingDialog != null) {
                            customloadingDialog.dismiss();
                        }
                        // Only code 200 produces a toast; other codes and stream errors just close
                        // the dialog.
                        if (loginBeans.getCode() == 200) {

                            Tos.show(LoginActivity.this, "验证码获取成功");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (customloadingDialog != null) {
                            customloadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (customloadingDialog != null) {
                            customloadingDialog.dismiss();
                        }
                    }
                });

    }

    public void getQuckToken(String token) {
        customloadingDialog.show();
        Base64Utils.getBase64(token);
        HttpService httpService = new HttpService();
        // Sends the token as received, together with "10001" and the app identifier, to exchange
        // it for a session token.
        httpService.QuickLogin(token, "10001", "FEILIAOBANG")
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String string) {
                        customloadingDialog.dismiss();
                        QuckLoginBeans quckLoginBeans = JSON.parseObject(string, QuckLoginBeans.class);
                        // Any code other than 200 shows a toast and leaves the user on the code
                        // form. On 200 the returned token is saved to SpUtils and
                        // StartActivity.TOKEN before getUserInfo uses it.
                        if (quckLoginBeans.getCode() != 200) {
                            Tos.show(getActivity(LoginActivity.this), "一键登录请求失败，请使用验证码登录");
                        } else {
                            OpenInstall.reportRegister();
                            SpUtils.put(getActivity(LoginActivity.this), "token", quckLoginBeans.getToken());
                            StartActivity.TOKEN = quckLoginBeans.getToken();
                            getUserInfo(quckLoginBeans.getToken());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only closes the dialog and shows no message, unlike
                        // getUserInfo.
                        customloadingDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    //获取用户信息
    public void getUserInfo(String token) {
        customloadingDialog.show();
        HttpService httpService = new HttpService();

        // The token is sent with the "Bearer " prefix. Code 200 stores the profile; 401 and 403 go
        // through orLogin with 0, which clears credentials and reopens this screen; any other code
        // shows the server's message.
        httpService.GetUserInfo("Bearer " + token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(String userBean) {
                customloadingDialog.dismiss();
                userBeanAll = JSON.parseObject(userBean, UserBeanAll.class);
                switch (userBeanAll.getCode()) {
                    case 200:
                        SpUtils.put(getActivity(LoginActivity.this), "User_phone", userBeanAll.getUser().getPhone());
                        SpUtils.put(getActivity(LoginActivity.this), "User_avatar", userBeanAll.getUser().getAvatar());
                        SpUtils.put(getActivity(LoginActivity.this), "User_nickname", userBeanAll.getUser().getNickname());
                        // Optional fields are written only when present, so a null VIP start time,
                        // sort or end time leaves any earlier value under that key unchanged.
                        if (userBeanAll.getUser().getVipStartTime() != null) {
                            // SimpleDateFormat.format(Object) accepts a Date or a Number of epoch
                            // milliseconds and renders year, month, day, hours, minutes and
                            // seconds.
                            SpUtils.put(getActivity(LoginActivity.this), "User_vipStartTime", new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss").format(userBeanAll.getUser().getVipStartTime()));
                        }
                        if (userBeanAll.getUser().getVipSort() != null) {
                            SpUtils.put(getActivity(LoginActivity.this), "User_vipSort", userBeanAll.getUser().getVipSort());
                        }
                        // Appending "" turns these values into text before they are stored.
                        SpUtils.put(getActivity(LoginActivity.this), "User_vipStatus", userBeanAll.getUser().getVipStatus() + "");
                        SpUtils.put(getActivity(LoginActivity.this), "User_vipDay", userBeanAll.getUser().getVipDay() + "");
                        SpUtils.put(getActivity(LoginActivity.this), "User_location", userBeanAll.getUser().getLocation());//定位
                        if (userBeanAll.getUser().getVipEndTime() != null) {
                            Log.d("LoginActivity_User", userBeanAll.getUser().getVipEndTime());
                            SpUtils.put(getActivity(LoginActivity.this), "User_vipEndTime", userBeanAll.getUser().getVipEndTime());
                        }
                        // Both events are posted before this screen finishes. orLogin and orLogin1
                        // post the same "login_success" message, so subscribers receive it on
                        // sign-out as well as sign-in.
                        EventBus.getDefault().post(LoginWrap.getInstance("login_success"));
                        EventBus.getDefault().post(HomeWrap.getInstance("home_data"));
                        if (customloadingDialog != null) {
                            customloadingDialog.dismiss();
                        }
                        getActivity(LoginActivity.this).finish();
                        break;
                    case 401:
                        orLogin(LoginActivity.this, 0);
                        break;

                    case 403:
                        orLogin(LoginActivity.this, 0);
                        break;

                    default:
                        Tos.show(getActivity(LoginActivity.this), userBeanAll.getMsg());
                        break;


                }
            }


            @Override
            public void onError(Throwable e) {
                customloadingDialog.dismiss();
                // Unlike getQuckToken, a failure here also shows a generic error toast.
                Tos.show(getActivity(LoginActivity.this), "出错啦,请稍后重试");
            }

            @Override
            public void onComplete() {
            }
        });


    }

    public void loginIn() {
        customloadingDialog.show();
        HttpService httpService = new HttpService();
        // Submits the typed number and code, with null as the third argument.
        httpService.Login(loginInputPhone.getText().toString(), loginInputCode.getText().toString(), null, "FEILIAOBANG")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(String json) {
                if (customloadingDialog != null) {
                    customloadingDialog.dismiss();
                }
                userInfoBean = JSON.parseObject(json, UserInfoBean.class);
                switch (userInfoBean.getCode()) {
                    case 200:
                        SpUtils.put(getActivity(LoginActivity.this), "token", userInfoBean.getToken());
                        Log.i("HuoDong", "userInfoBean.getToken()----loginIn--------------------------" + (userInfoBean.getToken() != null ? "set" : "null"));
                        // The global token is read back from SpUtils rather than taken from the
                        // reply, so it matches the value just stored.
                        StartActivity.TOKEN = SpUtils.get(getActivity(LoginActivity.this), "token").toString();
                        Log.i("HuoDong", "StartActivity.TOKEN----loginIn--------------------------" + (StartActivity.TOKEN != null ? "set" : "null"));
                        OpenInstall.reportRegister();
                        getUserInfo(userInfoBean.getToken());
                        // Finishes without waiting for the user-info reply requested on the
                        // previous line.
                        getActivity(LoginActivity.this).finish();
                        break;
                    // Here 401 and 403 only show a toast; getUserInfo handles them by also
                    // clearing stored credentials through orLogin.
                    case 401:
                        Tos.show(getActivity(LoginActivity.this), "登录失效，请重新登录");
                        break;

                    case 403:
                        Tos.show(getActivity(LoginActivity.this), "登录失效，请重新登录");
                        break;

                    default:
                        Tos.show(getActivity(LoginActivity.this), userInfoBean.getMsg());
                        break;

                }
            }

            @Override
            public void onError(Throwable e) {
                if (customloadingDialog != null) {
                    customloadingDialog.dismiss();
                }
            }

            @Override
            public void onComplete() {

            }
        });

    }


    //账号退出登录时
    public static void orLogin(Activity activity, int i) {
        // Clears the token and three profile keys, then posts LoginWrap("login_success") so
        // listeners refresh. With i equal to 1 it stops there; any other value also shows the
        // expired-session toast and opens LoginActivity for a result with request code 10001. VIP
        // and location keys are left as they are.
        SpUtils.put(activity, "token", "");//清空token
        SpUtils.put(activity, "User_phone", "");
        SpUtils.put(activity, "User_avatar", "");
        SpUtils.put(activity, "User_nickname", "");
        EventBus.getDefault().post(LoginWrap.getInstance("login_success"));
        if (i != 1) {
            Tos.show(activity, "登录失效，请重新登录");
            activity.startActivityForResult(new Intent(activity, LoginActivity.class), 10001);
        }
    }

    //账号注销登录时
    public static void orLogin1(Activity activity) {
        // Does the same clearing and posts the same event as orLogin with i equal to 1, and never
        // shows a toast or opens a screen.
        SpUtils.put(activity, "token", "");//清空token
        SpUtils.put(activity, "User_phone", "");

        SpUtils.put(activity, "User_avatar", "");
        SpUtils.put(activity, "User_nickname", "");
        EventBus.getDefault().post(LoginWrap.getInstance("login_success"));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so no QuckLoginWrap event reaches this instance
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
        if (customloadingDialog != null) {
            customloadingDialog.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage1(QuckLoginWrap quckLoginWrap) {
        // A new dialog is built for each event from context, which initView sets.
        customloadingDialog = new CustomloadingDialog(context);
        // A non-empty message is treated as the quick-login token; an empty one is only logged and
        // leaves the user on the code form.
        if (!(quckLoginWrap.message.equals(""))) {
            getQuckToken(quckLoginWrap.message);
        } else {
            Log.d("快捷登录失败，请使用验证码登录");
        }

    }

    /**
     * Returns context, which initView sets to the activity itself. Before initView it is null.
     */
    public static Activity getActivity(LoginActivity activity) {
        return activity.context;
    }

}
