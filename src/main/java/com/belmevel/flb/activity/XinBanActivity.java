/*
 * A simple screen that shows the activity_jieshao layout and closes when its black area is tapped.
 */
package com.belmevel.flb.activity;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.belmevel.flb.BaseActivity;
import com.belmevel.flb.R;

public class XinBanActivity   extends BaseActivity {
    @BindView(R.id.black)
    public RelativeLayout black;
    //本类的上下文对象
    private Activity context;
    @Override
    public int getLayoutId() {
        return R.layout.activity_jieshao;
    }
    /**
     * Looks black up by id and makes a tap on it finish the activity.
     */
    private void initViews() {
        black=findViewById(R.id.black);
        black.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    @Override
    public void initView() {
        // The base setup runs first, then the status and navigation bar colours, then the click
        // handler.
        super.initView();
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        // The navigation bar is set to white to match the status bar colour chosen above.
        getWindow().   setNavigationBarColor (getResources().getColor(R.color.white));
        context=this;
        initViews();
    }





}
