/*
 * Shows a result screen whose back control is hidden and whose next button closes the screen and
 * opens MainActivity.
 */
package com.belmevel.flb.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.belmevel.flb.BaseActivity;
import com.belmevel.flb.MainActivity;
import com.belmevel.flb.R;

public class OKActivity extends BaseActivity {
    @BindView(R.id.black)
    public RelativeLayout black;
    @BindView(R.id.next)
    public TextView next;
    @BindView(R.id.text)
    public TextView text;
    /**
     * Set in initView; getActivityContext returns it, so reading it before initView gives null.
     */
    private Activity context;

    /**************************************************
     * 功能说明：页面跳转
     **************************************************/
    private void initViews() {
        // Replaces the bound views with fresh lookups of the same ids before attaching listeners.
        black = findViewById(R.id.black);
        black.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The back control is hidden, so its finish listener cannot be reached by a tap.
        black.setVisibility(View.GONE);
        next = findViewById(R.id.next);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts MainActivity from the stored context right after finish; the activity is
                // still valid during this handler.
                finish();
                Intent intent = new Intent(getActivityContext(OKActivity.this), MainActivity.class);
                startActivity(intent);

            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        getWindow().setNavigationBarColor(getResources().getColor(R.color.white));
        context = this;
        initViews();
    }

    /**
     * Returns the stored activity, which is null until initView has run.
     */
    public static Activity getActivityContext(OKActivity activity) {
        return activity.context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ser;
    }
}
