package com.belmevel.flb.util;

import android.content.Context;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.PreLoginListener;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.belmevel.flb.tools.QuckLoginWrap;

import org.greenrobot.eventbus.EventBus;

/**
 * One-click login through the carrier sign-in SDK. startLogin posts a QuckLoginWrap with the
 * login token, or with "" when the sign-in fails or is cancelled.
 */
public class QuckLogin {
    private static final String TAG = "QuckLogin";

    /**
     * Whether the network and SIM allow a one-click login.
     */
    public boolean netstart(Context context) {
        return JVerificationInterface.checkVerifyEnable(context);
    }

    /**
     * Asks the SDK to fetch the number ahead of the login (7000 = done); the SDK keeps it.
     */
    public void getphone(Context context) {
        JVerificationInterface.preLogin(context, 5000, new PreLoginListener() {
            @Override
            public void onResult(int code, String content) {
                Log.d(TAG, "预取号 code=" + code + " content=" + content);
            }
        });
    }

    public void startLogin(Context context) {
        JVerificationInterface.loginAuth(context, new VerifyListener() {
            @Override
            public void onResult(int code, String content, String operator) {
                Log.d(TAG, "一键登录 code=" + code + " operator=" + operator);
                EventBus.getDefault().post(QuckLoginWrap.getInstance(code == 6000 ? content : ""));
            }
        });
    }
}
