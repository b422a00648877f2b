/*
 * Hosts three tabs, HOME, QI and MINE, in one container. It switches fragments by hiding and
 * showing them, and it recolors the tab bar and status bar. BaseActivity's onCreate first calls
 * initView, which finds the tab views, builds the fragment list, shows HOME and, when allowed,
 * starts the SDKs. It then calls initData, which reloads the browse histories into static lists.
 * State held in static fields, such as those lists, ST and the back-press count, is shared by
 * every instance in the process. Pressing back twice within two seconds leaves the app.
 */
package com.belmevel.flb;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.RequestCallback;

import com.alibaba.fastjson.JSON;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;
import com.belmevel.flb.bean.AuctionListBeans;
import com.belmevel.flb.bean.PerSellListBeans;
import com.belmevel.flb.fragment.HomeFragment;
import com.belmevel.flb.fragment.MineFragment;
import com.belmevel.flb.fragment.QiHuoFragment;
import com.belmevel.flb.util.Log;
import com.belmevel.flb.util.QuckLogin;
import com.belmevel.flb.util.SpUtils;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {

    public LinearLayout tabBarLayout;
    public LinearLayout homeTab;
    public TextView homeTabText;
    public TextView qiHuoTabText;
    public TextView tipText;
    public RelativeLayout qiHuoTab;
    public LinearLayout mineTab;
    public TextView mineTabText;
    /**
     * The browse lists are static, so they outlive this activity instance; initData fills them
     * from SpUtils only while they are empty.
     */
    public static List<AuctionListBeans.DataBean.RecordsBean> browseList2 = new ArrayList();
    public static List<AuctionListBeans.DataBean.RecordsBean> browseList3 = new ArrayList();
    public static List<PerSellListBeans.DataBean.RecordsBean> browseList4 = new ArrayList();
    public static List<AuctionListBeans.DataBean.RecordsBean> browseList6 = new ArrayList();
    private static String TAG = "MainActivity";
    private static final int HOME = 0;
    private static final int QI= 1;
    private static final int MINE = 2;
    private Fragment mCurrentFragment;
    private List<Fragment> mFragmentList;
    private HomeFragment homeFragment;
    private QiHuoFragment qihuoFragment;
    private MineFragment mineFragment;
    public static int mCurrentIndex = 0;
    private Activity thisContext;
    /**
     * Set in initView from the stored ST value; only "1" lets the SDKs start.
     */
    public static String ST = "0";
    /**
     * Counts back presses made in the last two seconds. exit() leaves the app once the count
     * reaches 2, and exitHandler lowers it two seconds after each press.
     */
    private static int isExit = 0;
    /**
     * Receives the channel and data OpenInstall reports on a wake-up; it is handed to getWakeUp in
     * openinstall and in onNewIntent.
     */
    public AppWakeUpAdapter appWakeUpListener = new AppWakeUpAdapter() {
        @Override
        public void onWakeUp(AppData appData) {
            String channelCode = appData.getChannel();
            String intentData = appData.getData();
        }
    };

    /**
     * index must be HOME, QI or MINE, because it indexes mFragmentList directly.
     */
    private void changeFragment(int index) {
        clearSelected();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Every fragment held is hidden, not only mCurrentFragment: after a recreation the fragment
        // manager restores the tab that was showing, which this instance has not switched to.
        for (Fragment added : getSupportFragmentManager().getFragments()) {
            transaction.hide(added);
        }
        Fragment fragment = mFragmentList.get(index);
        // Fragments are tagged with their class name, so an instance the fragment manager already
        // holds, such as one restored after recreation, is reused instead of a second copy being
        // added.
        Fragment tempFragment = getSupportFragmentManager().findFragmentByTag(fragment.getClass().getName());
        if (tempFragment != null) {
            fragment = tempFragment;
        }
        mCurrentFragment = fragment;
        if (!fragment.isAdded()) {
            transaction.add(R.id.content, fragment, fragment.getClass().getName());
        } else {
            transaction.show(fragment);
        }
        // Lets the commit go through even after the activity state is saved, though the change may
        // then be lost if that state is restored.
        transaction.commitAllowingStateLoss();
        changeTabState(index);
    }


    /**
     * Only the chosen tab is marked selected and its text turned blue, because clearSelected has
     * already unset the others. HOME leaves tipText as it is, while QI and MINE hide it. An index
     * outside 0 to 2 changes nothing, which leaves no tab selected.
     */
    private void changeTabState(int index) {
        switch (index) {
            case HOME:
                homeTab.setSelected(true);
                tabBarLayout.setBackgroundResource(R.color.white);

                homeTabText.setTextColor(this.getColor(R.color.blue));
                qiHuoTabText.setTextColor(this.getColor(R.color.black));
                mineTabText.setTextColor(this.getColor(R.color.black));
                //这句就是设置尾部虚拟按键的颜色
                ImmersionBar.with(this)
                        .statusBarColor(R.color.white)
                        .statusBarDarkFont(true)
                        .init();
                thisContext.getWindow().setNavigationBarColor(getResources().getColor(R.color.white));
                break;
            case QI:
                qiHuoTab.setSelected(true);
                tipText.setVisibility(View.GONE);    //隐藏
                tabBarLayout.setBackgroundResource(R.color.white);
                qiHuoTabText.setTextColor(this.getColor(R.color.blue));
                homeTabText.setTextColor(this.getColor(R.color.black));
                mineTabText.setTextColor(this.getColor(R.color.black));
                //这句就是设置尾部虚拟按键的颜色
                ImmersionBar.with(this)
                        .statusBarColor(R.color.white)
                        .statusBarDarkFont(true)
                        .init();
                thisContext.getWindow().setNavigationBarColor(getResources().getColor(R.color.white));
                break;
            case MINE:
                mineTab.setSelected(true);
                tipText.setVisibility(View.GONE);    //隐藏
                tabBarLayout.setBackgroundResource(R.color.white);
                homeTabText.setTextColor(this.getColor(R.color.black));
                qiHuoTabText.setTextColor(this.getColor(R.color.black));
                mineTabText.setTextColor(this.getColor(R.color.blue));
                // Only MINE gets a minetopblue status bar; the other two tabs use white.
                ImmersionBar.with(this)
                        .statusBarColor(R.color.minetopblue)
                        .statusBarDarkFont(true)
                        .init();
                thisContext.getWindow().setNavigationBarColor(getResources().getColor(R.color.white));
                break;
            default:
                break;
        }

    }

    private void clearSelected() {
        homeTab.setSelected(false);
        qiHuoTab.setSelected(false);
        mineTab.setSelected(false);
    }

    /**
     * Runs after onKeyDown has raised isExit. Below 2 it shows a toast and posts a message that
     * lowers the count after 2000 ms; at 2 or more it opens the home screen and kills the process.
     * Example: a first press gives 1 and a toast. A second press within 2 s gives 2 and exits.
     * After 2 s the count is back to 0, so the next press gives 1 again.
     */
    private void exit() {
        if (isExit < 2) {
            Toast.makeText(getApplicationContext(), "再按一次退出程序",
                    Toast.LENGTH_SHORT).show();
            // 利用handler延迟发送更改状态信息
            exitHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            // 带有activity的系统task，退出某个task(关闭程序)的方法如下：
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.addCategory(Intent.CATEGORY_HOME);
            home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(home);
            // 杀死该应用进程，关闭程序
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Each list rewrites its whole key when a row is opened, so a new process starts from the stored history.
        restore(browseList2, "browse_Home2", AuctionListBeans.DataBean.RecordsBean.class);
        restore(browseList3, "browse_Home3", AuctionListBeans.DataBean.RecordsBean.class);
        restore(browseList4, "browse_Home4", PerSellListBeans.DataBean.RecordsBean.class);
        restore(browseList6, "browse_Home6", AuctionListBeans.DataBean.RecordsBean.class);
    }

    /**
     * Adds the stored JSON array, parsed as type, only when the list is empty and the stored text
     * is not empty. The static lists survive a recreated activity in the same process, so filling
     * them again would duplicate entries.
     */
    private <T> void restore(List<T> browseList, String key, Class<T> type) {
        String stored = SpUtils.get(this, key).toString();
        if (browseList.isEmpty() && !stored.equals("")) {
            browseList.addAll(JSON.parseArray(stored, type));
        }
    }

    @Override
    @SuppressLint({"WrongViewCast", "CutPasteId"})
    public void initView() {
        super.initView();
        // thisContext must be set first, because the window calls here and in changeTabState go
        // through it.
        thisContext = this;
        //这句就是设置尾部虚拟按键的颜色
        ImmersionBar.with(this)
                .statusBarColor(R.color.bluessss)
                .statusBarDarkFont(true)
                .init();
        thisContext.getWindow().setNavigationBarColor(getResources().getColor(R.color.white));
        tabBarLayout = findViewById(R.id.linear);
        homeTab = findViewById(R.id.txt_home);
        homeTabText = findViewById(R.id.txt_home_text);
        qiHuoTabText = findViewById(R.id.txt_homek_text);
        tipText = findViewById(R.id.tixingtext);
        qiHuoTab = findViewById(R.id.txt_homek);
        mineTab = findViewById(R.id.txt_mine);
        mineTabText = findViewById(R.id.txt_txt_mine_text);
        homeTab.setOnClickListener(view -> changeFragment(HOME));
        qiHuoTab.setOnClickListener(view -> changeFragment(QI));
        mineTab.setOnClickListener(view -> changeFragment(MINE));
        if (mFragmentList == null) {
            mFragmentList = new ArrayList<Fragment>(3);
        }
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
        }
        if (qihuoFragment == null) {
            qihuoFragment = new QiHuoFragment();
        }
        if (mineFragment == null) {
            mineFragment = new MineFragment();
        }
        mFragmentList.add(homeFragment);
        mFragmentList.add(qihuoFragment);
        mFragmentList.add(mineFragment);
        mCurrentIndex = 0;
        // HOME is shown on every creation, and its styling replaces the bluessss status bar color
        // set above with white.
        changeFragment(HOME);
        ST = SpUtils.get(thisContext,"ST").toString();
        //查看是否开启手机网
        if(ST.equals("1") && isConnectInternet()){
            initUm();
            openinstall();
            jiguang();

            //Bugly
            // 初始化Bugly
            CrashReport.initCrashReport(getApplicationContext());
        }



    }


    public void initUm() {
            Log.d(TAG,"------------友盟初始化------------");
            UMConfigure.preInit(thisContext,"YOUR_UMENG_APP_KEY", "");
            UMConfigure.init(thisContext, "YOUR_UMENG_APP_KEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE , "");
    }

    public boolean isConnectInternet()
    {
        ConnectivityManager conn =  (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);

        // A null active network counts as no connection, so the method returns false.
        NetworkInfo info = conn.getActiveNetworkInfo();
        if(info != null)
        {
            return info.isAvailable();
        }

        return false;
    }

    public void jiguang() {
        Log.d(TAG,"------------极光初始化------------");
        // Stores BT as "1" when init reports 8000 and as "0" for any other code. On 8000 it calls
        // getphone only if netstart returns true and no jiguangphone value is stored yet.
        JVerificationInterface.init(thisContext, new RequestCallback<String>() {
            @Override
            public void onResult(int code, String msg) {
                Log.d("QuckLogin", "初始化-----------code =" + code + "msg =" + msg);
                if (code != 8000) {
                    //SDK初始化失败
                    SpUtils.put(thisContext,"BT","0");
                } else {
                    SpUtils.put(thisContext,"BT","1");
                    Log.d(TAG,"------------极光8000------------");
                    //极光预取号
                    QuckLogin quckLogin = new QuckLogin();
                    if(quckLogin.netstart(thisContext)){
                        Log.d(TAG,"------------极光预取号------------");
                        if(SpUtils.get(thisContext,"jiguangphone").toString().equals("")){
                            quckLogin.getphone(thisContext);
                        }
                    }
                }

            }
        });
        JVerificationInterface.setDebugMode(true);
        cn.jpush.android.api.JPushInterface.setDebugMode(true);
        cn.jpush.android.api.JPushInterface.init(thisContext);
        cn.jiguang.api.utils.JCollectionAuth.setAuth(thisContext,true);  //采集
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        appWakeUpListener = null;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // super.onKeyDown is skipped for the back key, so each press only feeds the counter in
            // exit().
            isExit++;
            exit();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    public static int getExitCount() {
        return isExit;
    }

    public static void setExitCount(int isExit) {
        MainActivity.isExit = isExit;
    }

    /**
     * Each message lowers isExit by one, so a press stops counting toward leaving two seconds
     * after it was made.
     */
    public Handler exitHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            MainActivity.setExitCount(MainActivity.getExitCount() - 1);
        }

        ;
    };

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent delivered to the running activity is checked for an OpenInstall wake-up, as
        // openinstall does for the launch intent.
        OpenInstall.getWakeUp(intent, appWakeUpListener);
    }


    public void openinstall() {
        Log.d(TAG,"------------Openinstall初始化------------");
        // Clipboard reading is switched off before init, and the launch intent is then checked for
        // a wake-up.
        OpenInstall.clipBoardEnabled(false);
        OpenInstall.init(thisContext);
        OpenInstall.getWakeUp(getIntent(), appWakeUpListener);
    }

    @Override
    public int getLayoutId() {return R.layout.activity_main;}
}
