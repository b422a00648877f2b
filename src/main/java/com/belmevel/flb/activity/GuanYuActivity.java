/*
 * Shows a static page from activity_guanyu under a white status bar and navigation bar; tapping
 * the view with id black closes the screen.
 */
package com.belmevel.flb.activity;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.belmevel.flb.BaseActivity;
import com.belmevel.flb.R;

public class GuanYuActivity extends BaseActivity {
    @BindView(R.id.black)
    public RelativeLayout black;

    private Activity context;

    private void initViews() {
        // The view is looked up from the content set for getLayoutId, so initViews has to run
        // after super.initView.
        black = findViewById(R.id.black);
        black.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guanyu;
    }

    @Override
    public void initView() {
        super.initView();
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true) //状态栏字体是深色，不写默认为亮色
                .init();
        getWindow().setNavigationBarColor(getResources().getColor(R.color.white));
        context = this;
        initViews();
    }
}
