/*
 * Runs the settings screen: initView styles both system bars white and shows the installed version
 * name, and one click handler either closes the screen, opens the what's-new page, or opens
 * HideWebActivity with a page address under the "url" extra.
 */
package com.belmevel.flb.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.belmevel.flb.BaseActivity;
import com.belmevel.flb.R;

/**
 * 设置: the app's version, the what's-new page, and the user agreement and privacy policy pages.
 */
public class SettingsActivity extends BaseActivity {
    @BindView(R.id.banben_text)
    public TextView banben_text;

    /**
     * Set to this activity in initView, and onClick builds its intents from it, so onClick must
     * not run before initView.
     */
    private Activity context;

    @Override
    public int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    public void initView() {
        super.initView();
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true) //状态栏字体是深色，不写默认为亮色
                .init();
        // The navigation bar is coloured separately, since the ImmersionBar chain above only sets
        // the status bar.
        getWindow().setNavigationBarColor(getResources().getColor(R.color.white));
        context = this;
        // If the package cannot be found, the error is only printed and banben_text keeps the text
        // from its layout.
        try {
            banben_text.setText(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.black, R.id.jieshao, R.id.tv_xy, R.id.tv_ys})
    public void onClick(View v) {
        // Ids other than the four bound ones fall through the switch and do nothing.
        switch (v.getId()) {
            case R.id.black:
                finish();
                break;
            case R.id.jieshao:
                startActivity(new Intent(context, XinBanActivity.class));
                break;
            case R.id.tv_xy:
                Intent intentxy = new Intent(context, HideWebActivity.class);
                intentxy.putExtra("url", "http://www.app.example/agreement_user.html");
                startActivity(intentxy);
                break;
            case R.id.tv_ys:
                Intent intentys = new Intent(context, HideWebActivity.class);
                intentys.putExtra("url", "http://www.app.example/agreement_privacy.html");
                startActivity(intentys);
                break;
        }
    }
}
