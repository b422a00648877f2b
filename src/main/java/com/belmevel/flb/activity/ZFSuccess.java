/*
 * A result screen that shows the amount paid from StartActivity.ShiFuMan. Like ZFError, it posts a
 * LoginWrap "login_success" event and a HomeWrap "home_data" event on the default EventBus
 * whenever the user leaves. black only closes the screen, while next also starts MainActivity
 * before closing. onDestroy posts the pair again on every exit, so the button and Back paths
 * deliver it twice.
 */
package com.belmevel.flb.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.belmevel.flb.BaseActivity;
import com.belmevel.flb.MainActivity;
import com.belmevel.flb.R;
import com.belmevel.flb.StartActivity;
import com.belmevel.flb.tools.HomeWrap;
import com.belmevel.flb.tools.LoginWrap;

import org.greenrobot.eventbus.EventBus;

public  class  ZFSuccess extends BaseActivity {
    @BindView(R.id.black)
    public RelativeLayout black;
    @BindView(R.id.next)
    public TextView next;
    @BindView(R.id.fukuan_text)
    public TextView fukuan_text;


    @Override
    public int getLayoutId() {
        return R.layout.activity_zfsuccess;
    }


    @Override
    public void initView() {
        super.initView();
        ImmersionBar.with(this)
                .statusBarColor(R.color.deepskyblue)
                .statusBarDarkFont(true)
                .init();
        getWindow().   setNavigationBarColor (getResources().getColor(R.color.white));
        // The static ShiFuMan is read once during setup and appended after the prefix, so later
        // changes to it are not shown here.
        fukuan_text.setText("实付款:￥" + (StartActivity.ShiFuMan));


        black.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(LoginWrap.getInstance("login_success"));
                EventBus.getDefault().post(HomeWrap.getInstance("home_data"));
                finish();
            }
        });
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(LoginWrap.getInstance("login_success"));
                EventBus.getDefault().post(HomeWrap.getInstance("home_data"));
                // Only next starts MainActivity; black just closes, returning to whatever screen
                // lies beneath.
                startActivity(new Intent(ZFSuccess.this, MainActivity.class));
                finish();
            }
        });
    }





    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs for every exit path, adding a second post after the button and Back handlers.
        EventBus.getDefault().post(LoginWrap.getInstance("login_success"));
        EventBus.getDefault().post(HomeWrap.getInstance("home_data"));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back posts both events and finishes the screen, then the base class handles the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(LoginWrap.getInstance("login_success"));
            EventBus.getDefault().post(HomeWrap.getInstance("home_data"));
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
