/*
 * A result screen whose two buttons, black and next, both post a LoginWrap "login_success" event
 * and a HomeWrap "home_data" event on the default EventBus and then close it. Back posts the same
 * pair and finishes. onDestroy posts the pair again whenever the screen goes away, so the button
 * and Back paths deliver it twice. This screen never starts another activity itself.
 */
package com.belmevel.flb.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.belmevel.flb.BaseActivity;
import com.belmevel.flb.R;
import com.belmevel.flb.tools.HomeWrap;
import com.belmevel.flb.tools.LoginWrap;

import org.greenrobot.eventbus.EventBus;

public class ZFError  extends BaseActivity {
    @BindView(R.id.black)
    public RelativeLayout black;
    @BindView(R.id.next)
    public TextView next;
    @Override
    public int getLayoutId() {
        return R.layout.activity_zferror;
    }


    @Override
    public void initView() {
        super.initView();
        ImmersionBar.with(this)
                .statusBarColor(R.color.deepskyblue)
                .statusBarDarkFont(true)
                .init();
        getWindow().   setNavigationBarColor (getResources().getColor(R.color.white));

        // black and next have identical handlers: post the pair, then close.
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
                finish();
            }
        });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Posts on every destroy, whatever caused it, including after the handlers above have
        // already posted.
        EventBus.getDefault().post(LoginWrap.getInstance("login_success"));
        EventBus.getDefault().post(HomeWrap.getInstance("home_data"));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back posts both events and finishes the screen before the default key handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(LoginWrap.getInstance("login_success"));
            EventBus.getDefault().post(HomeWrap.getInstance("home_data"));
            finish();
        }
        // The key is still passed to the base class after finish().
        return super.onKeyDown(keyCode, event);
    }
}
