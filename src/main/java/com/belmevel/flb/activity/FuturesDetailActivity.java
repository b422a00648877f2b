/*
 * Shows one contract on two pages, a K-line chart and a time-division chart, switched by a radio
 * group. initView reads type, item and name from the launching intent and builds both fragments
 * from them. initHomeTab then wires the pager and the radio group so each follows the other and
 * restyles the header. Tapping the period label opens a popup whose buttons post a KLineWrap with
 * the chosen period on the default EventBus and update the label.
 */
package com.belmevel.flb.activity;

import android.graphics.Typeface;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.belmevel.flb.BaseActivity;
import com.belmevel.flb.R;
import com.belmevel.flb.fragment.KLineFragment;
import com.belmevel.flb.fragment.TimeDivisionFragment;
import com.belmevel.flb.tools.KLineWrap;
import com.belmevel.flb.util.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FuturesDetailActivity extends BaseActivity implements View.OnClickListener {


    private String name;
    /**
     * Intent extras, passed unchanged into both fragments' getInstance calls.
     */
    public String type, item;

    @BindView(R.id.home_vp)
    public NoScrollViewPager homeVp;
    @BindView(R.id.home_rb_auction)
    public RadioButton homeRbAuction;
    @BindView(R.id.home_rb_enterprise)
    public RadioButton homeRbEnterprise;
    @BindView(R.id.home_rg)
    public RadioGroup homeRg;
    @BindView(R.id.zbgg_logo)
    public TextView zbgg_logo;
    @BindView(R.id.qycz_logo)
    public TextView qycz_logo;
    @BindView(R.id.txt_selectd_time)
    public TextView txt_selectd_time;
    @BindView(R.id.txt_title)
    public TextView txt_title;
    /**
     * Rebuilt on every open. Only the touch listener sets it to null, so onClick treats a null
     * popup and a hidden one alike.
     */
    private PopupWindow popupwindow;
    /**
     * The order of pages fixes the indexes used below: 0 is the K-line fragment and 1 the
     * time-division one.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private FuturesDetailActivity.ContractAdapter mAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_futures_detail;
    }

    @Override
    public void initView() {
        super.initView();
        //顶部沉浸化
        ImmersionBar.with(this).statusBarColor(R.color.TM).statusBarDarkFont(false).init();
        getWindow().setNavigationBarColor(getResources().getColor(R.color.white));
        // Any extra is null if the launcher left it out. name goes into the title as is.
        type = getIntent().getStringExtra("type");
        item = getIntent().getStringExtra("item");
        name = getIntent().getStringExtra("name");
        initFragments();
        txt_title.setText(name);
        EventBus.getDefault().unregister(this);
        Log.d("initView: ", type);

    }

    private void initFragments() {

        mFragments.add(KLineFragment.getInstance(1, type, item));
        mFragments.add(TimeDivisionFragment.getInstance(1, type, item));

    }

    @Override
    public void initData() {
        super.initData();
        // The adapter reads mFragments directly, so initFragments must have filled it before this
        // runs.
        initHomeTab();
    }


    private void initHomeTab() {
        mAdapter = new ContractAdapter(getSupportFragmentManager(), mFragments);
        // The adapter shares mFragments, so the pager has exactly the two pages added in
        // initFragments.
        homeVp.setAdapter(mAdapter);
        // With only two pages, a limit of 4 keeps both fragments alive, so switching pages does
        // not tear down a chart.
        homeVp.setOffscreenPageLimit(4);
        // Radio checks drive the pager: the auction button shows page 0 and the enterprise button
        // page 1. Any other id does nothing.
        homeRg.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.home_rb_auction:
                    homeVp.setCurrentItem(0);
                    break;
                case R.id.home_rb_enterprise:
                    homeVp.setCurrentItem(1);
                    break;
                default:
                    break;
            }
        });
        homeVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The pager drives the radio group in turn, so a swipe or a setCurrentItem keeps
                // both in step. The selected tab gets 18sp bold black1 text and the other 16sp
                // normal gray text.
                switch (position) {
                    case 0:
                        homeRbAuction.setChecked(true);
                        homeRbEnterprise.setChecked(false);
                        homeRbAuction.setTextSize(18);
                        homeRbAuction.setTextColor(getResources().getColor(R.color.black1));
                        homeRbEnterprise.setTextSize(16);
                        homeRbEnterprise.setTextColor(getResources().getColor(R.color.gray));
                        homeRbAuction.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        homeRbEnterprise.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                        // Only the K-line page shows the period label, so the popup can be opened
                        // only from that page.
                        zbgg_logo.setVisibility(View.VISIBLE);
                        txt_selectd_time.setVisibility(View.VISIBLE);
                        qycz_logo.setVisibility(View.GONE);


                        break;
                    case 1:
                        homeRbAuction.setChecked(false);
                        homeRbEnterprise.setChecked(true);
                        zbgg_logo.setVisibility(View.GONE);
                        qycz_logo.setVisibility(View.VISIBLE);
                        txt_selectd_time.setVisibility(View.GONE);

                        homeRbAuction.setTextSize(16);
                        homeRbEnterprise.setTextSize(18);
                        homeRbAuction.setTextColor(getResources().getColor(R.color.gray));
                        homeRbEnterprise.setTextColor(getResources().getColor(R.color.black1));
                        homeRbAuction.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        homeRbEnterprise.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        break;
                    default:
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Last period chosen in the popup, in the same form it was posted to EventBus.
     */
    public String selectedPeriod = "";

    public void initmPopupWindowView() {

        // 获取自定义布局文件的视图
        View customView = getLayoutInflater().inflate(R.layout.time_layout, null, false);
        // Width and height are raw pixels, 300 by 600, so the popup's size on screen varies with
        // screen density.
        popupwindow = new PopupWindow(customView, 300, 600);


        customView.findViewById(R.id.button2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 在这里处理按钮2的点击事件
                selectedPeriod = "5m";
                // Each button posts a fresh KLineWrap to EventBus subscribers, then closes the
                // popup and writes the period onto the label.
                EventBus.getDefault().post(KLineWrap.getInstance(selectedPeriod));

                // dismiss leaves popupwindow non-null, but it is no longer showing, so the next
                // tap on the label still builds a new popup.
                popupwindow.dismiss();
                txt_selectd_time.setText(selectedPeriod);
            }
        });

        customView.findViewById(R.id.button3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 在这里处理按钮3的点击事件
                selectedPeriod = "15m";
                EventBus.getDefault().post(KLineWrap.getInstance(selectedPeriod));

                popupwindow.dismiss();
                txt_selectd_time.setText(selectedPeriod);
            }
        });

        customView.findViewById(R.id.button4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 在这里处理按钮4的点击事件
                selectedPeriod = "30m";
                EventBus.getDefault().post(KLineWrap.getInstance(selectedPeriod));

                popupwindow.dismiss();
                txt_selectd_time.setText(selectedPeriod);
            }
        });

        customView.findViewById(R.id.button5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 在这里处理按钮5的点击事件
                selectedPeriod = "60m";
                EventBus.getDefault().post(KLineWrap.getInstance(selectedPeriod));

                popupwindow.dismiss();
                txt_selectd_time.setText(selectedPeriod);
            }
        });

        customView.findViewById(R.id.button6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 在这里处理按钮6的点击事件
                selectedPeriod = "";
                // Unlike the other buttons, this one shows a label text that differs from the
                // period it posts.
                EventBus.getDefault().post(KLineWrap.getInstance(selectedPeriod));
                popupwindow.dismiss();
                txt_selectd_time.setText("1d");
            }
        });

        // 触摸弹窗视图时关闭弹窗
        customView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the event unconsumed. Nulling the field means the next
                // tap on the label builds a new popup.
                if (popupwindow != null && popupwindow.isShowing()) {
                    popupwindow.dismiss(); // 关闭
                    popupwindow = null;
                }
                return false;
            }
        });

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @OnClick({R.id.txt_selectd_time, R.id.collect_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_selectd_time:
                // A tap toggles the popup. With no popup or a hidden one, it builds a fresh popup
                // and shows it 5 px below the label. With one showing, it only closes it.
                if (popupwindow == null || !popupwindow.isShowing()) {
                    initmPopupWindowView();
                    popupwindow.showAsDropDown(v, 0, 5);

                } else {
                    popupwindow.dismiss();
                    return;
                }
                break;
            case R.id.collect_back:
                finish();
                break;

        }
    }

    /**
     * getCount and getItem read the activity's mFragments, not the fragments field. initHomeTab
     * passes that same list in.
     */
    public class ContractAdapter extends FragmentPagerAdapter {
        public List<Fragment> fragments;


        public ContractAdapter(@NonNull FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
