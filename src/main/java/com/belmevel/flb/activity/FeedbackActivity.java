/*
 * Lets a user type feedback and submit it to the server. initView styles the system bars, loads
 * the saved token into StartActivity.TOKEN and wires the back and submit buttons. Submit checks
 * the text length, then setQuas shows a loading dialog and sends the text with a bearer token over
 * RxJava. The reply is parsed as a BannerBean, and only code 200 moves on to OKActivity. Every
 * subscription is collected in disposables, which onDestroy disposes.
 */
package com.belmevel.flb.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.gyf.immersionbar.ImmersionBar;
import com.belmevel.flb.BaseActivity;
import com.belmevel.flb.R;
import com.belmevel.flb.StartActivity;
import com.belmevel.flb.bean.BannerBean;
import com.belmevel.flb.network.HttpService;
import com.belmevel.flb.util.CustomloadingDialog;
import com.belmevel.flb.util.SpUtils;
import com.belmevel.flb.util.Tos;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class FeedbackActivity extends BaseActivity {


    @BindView(R.id.next)
    public TextView next;
    @BindView(R.id.black)
    public RelativeLayout black;
    @BindView(R.id.editText)
    public EditText editText;

    private Activity context;
    private CustomloadingDialog customloadingDialog;
    private BannerBean resultBean;
    /**
     * Holds each request subscription so onDestroy can cancel any that are still in flight and
     * keep their callbacks away from a finished activity.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initView() {
        super.initView();
        //顶部沉浸化
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        getWindow().setNavigationBarColor(getResources().getColor(R.color.white));
        this.context = this;
        customloadingDialog = new CustomloadingDialog(context);
        // This must run before any submit, since setQuas builds its Authorization value from this
        // static field.
        StartActivity.TOKEN = SpUtils.get(context, "token").toString();

        initViews();
    }

    private void initViews() {

        black = findViewById(R.id.black);
        black.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        next = findViewById(R.id.next);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Empty text gets its own prompt. Anything else goes on to the length check below.
                if (editText.getText().toString().equals("")) {
                    Tos.show(context, "请输入内容再提交");
                } else {
                    // Both bounds are inclusive. Text of 9 characters is refused, 10 and 250 are
                    // sent, and 251 is refused. The length counts UTF-16 chars.
                    if (editText.getText().toString().length() >= 10 && editText.getText().toString().length() <= 250) {

                        setQuas("Bearer " + StartActivity.TOKEN, editText.getText().toString());
                    } else {
                        Tos.show(context, "请控制在10-250个字");
                    }

                }
            }
        });
    }

    public void setQuas(String token, String ques) {
        // The dialog stays up until onNext or onError dismisses it.
        customloadingDialog.show();

        new HttpService().SetUserQuas(token, ques)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(String json) {
                        if (customloadingDialog != null) {
                            customloadingDialog.dismiss();
                        }
                        resultBean = JSON.parseObject(json, BannerBean.class);

                        // Only code 200 leads on. Any other code keeps the form open and says so.
                            if (resultBean.getCode() == 200) {


                                Tos.show(context, "提交成功");
                                startActivity(new Intent(context, OKActivity.class));
                                finish();

                            } else {
                                Tos.show(context, "提交失败");
                            }
                    }

                    @Override
                    public void onError(Throwable e) {

                        if (customloadingDialog != null) {
                            customloadingDialog.dismiss();
                        }
                        // A failed request shows the same failure toast as a non-200 reply. The
                        // activity stays open with the text in place, so the user can submit
                        // again.
                        Tos.show(context, "提交失败");


                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing drops any pending reply, so onNext and onError do not run against a destroyed
        // activity.
        disposables.dispose();
    }

}
