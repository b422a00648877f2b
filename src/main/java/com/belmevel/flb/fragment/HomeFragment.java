/*
 * Drives the app's home screen: initData reads the stored login token, shows a loading view, and
 * fires the home-data request and the auction-list request, then builds the list adapter and a
 * main-looper Handler. The home response fills the marquee, the lucky-draw image, the banner and a
 * four-column quotation grid, then posts message 111 so the Handler compares the remote and local
 * version names and may offer an update dialog. List rows mask the address and price unless
 * StartActivity.VIPTOKEN is "1", and browse() refreshes that flag from the server and from
 * preferences. Row taps go through loginorvip, and HomeWrap events on EventBus re-run browse.
 */
package com.belmevel.flb.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Outline;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.sunfusheng.marqueeview.MarqueeView;
import com.belmevel.flb.BaseFragment;
import com.belmevel.flb.MainActivity;
import com.belmevel.flb.R;
import com.belmevel.flb.StartActivity;
import com.belmevel.flb.activity.ActivityBJ;
import com.belmevel.flb.activity.ActivityCL;
import com.belmevel.flb.activity.ActivityGR;
import com.belmevel.flb.activity.ActivityPM;
import com.belmevel.flb.activity.ActivityPMDetail;
import com.belmevel.flb.activity.ActivityQY;
import com.belmevel.flb.activity.GGActivity;
import com.belmevel.flb.activity.HuoDongActivity;
import com.belmevel.flb.activity.LoginActivity;
import com.belmevel.flb.activity.VipActivity;
import com.belmevel.flb.adapter.BaoJiaAdapter;
import com.belmevel.flb.bean.AuctionListBeans;
import com.belmevel.flb.bean.AuthorityBean;
import com.belmevel.flb.bean.HomeBeans1;
import com.belmevel.flb.bean.PMBeanFY;
import com.belmevel.flb.network.HttpService;
import com.belmevel.flb.tools.HomeDataListTitle;
import com.belmevel.flb.tools.HomeWrap;
import com.belmevel.flb.util.CustomloadingDialog;
import com.belmevel.flb.util.GlideImageLoader;
import com.belmevel.flb.util.Log;
import com.belmevel.flb.util.SpUtils;
import com.belmevel.flb.util.TimeFormat;
import com.belmevel.flb.util.Tos;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */

public class HomeFragment extends BaseFragment {

    /**
     * Tag used only by the banner-sizing log call in initBanner.
     */
    private static String TAG = "HomeFragment";
    /**
     * Last parsed home response; the img_home_act click reads its lucky-draw object, and the image
     * is only made visible once a response carrying one has been stored here.
     */
    public HomeBeans1 homeBeans;
    /**
     * Host activity captured at the start of initData; later calls use it as the Context for
     * preferences, adapters and activity launches.
     */
    private Activity thisContext;
    /**
     * Created at the end of initData on the current looper; its only message is what=111, posted
     * after a successful home response.
     */
    private Handler handlerHome;
    /**
     * Digits of the installed versionName with dots removed, set by the Handler and compared again
     * in onActivityResult.
     */
    public int localVersionCode;
    private CustomloadingDialog customloadingDialog;
    public int versionCode;
    public String versionName;
    /**
     * The remote version fields come from androidVersion in the Handler; showDiaLog and
     * onActivityResult read them afterwards, so they are empty until message 111 has been handled.
     */
    public String remoteVersionName;
    public String updateContent;
    public String downloadUrl;
    public int remoteVersionCode;
    public Dialog updateDialog;
    /**
     * Filled once in initData; convert() appends a random entry of numlist to the phone text and
     * shows a random entry of numlist2 as the count.
     */
    private List<String> numlist = new ArrayList<>();
    private List<String> numlist2 = new ArrayList<>();
    /**
     * Last parsed authority reply from browse().
     */
    private AuthorityBean authorityBeanbean;
    private AuctionListBeans autionBeans1;

    /**
     * The popup and its view are inflated again on every initPopWindow call, so these hold only
     * the most recent popup.
     */
    public View mPopView;
    public PopupWindow mPopupWindow;

    private BaoJiaAdapter baojiaadapter;

    @BindView(R.id.baojiarecyclerView)
    public RecyclerView baojiarecyclerView;
    /**
     * Replaced by the server's quotation list on each successful home response and handed to a new
     * BaoJiaAdapter.
     */
    public List<HomeBeans1.DataBean.QuotationBean> quotations = new ArrayList<HomeBeans1.DataBean.QuotationBean>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }



    /**
     * Hidden when the home response has no lucky draw; otherwise shows its value2 image and opens
     * HuoDongActivity when tapped.
     */
    @BindView(R.id.img_home_act)
    public RoundedImageView img_home_act;

    @BindView(R.id.home_banner) public Banner homeBanner;


    @BindView(R.id.newinfo_btn)
    public Button newinfo_btn;



    @BindView(R.id.home_btn2)
    public TextView home_btn2;
    @BindView(R.id.home_btn3)
    public TextView home_btn3;
    @BindView(R.id.home_btn4)
    public TextView home_btn4;

    @BindView(R.id.home_btn6)
    public TextView home_btn6;

    @BindView(R.id.homebaojia)
    public LinearLayout homebaojia;

    @BindView(R.id.home_marquee)
    public MarqueeView homeMarquee;


    @BindView(R.id.linejrhy)
    public RelativeLayout linejrhy;


    /**
     * 触发事件
     *
     * @param view
     */
    @OnClick({R.id.home_btn2, R.id.home_btn3, R.id.home_btn4, R.id.home_btn6, R.id.newinfo_btn, R.id.img_home_act, R.id.linejrhy, R.id.homebaojia})
    public void onClick(View view) {
        // ButterKnife routes taps on the eight bound ids here; home_btn3 and linejrhy share the
        // ActivityQY case, and every other case opens its own screen through the fragment.
        switch (view.getId()) {
            case R.id.home_btn2:
                Intent intent1 = new Intent(getActivity(), ActivityPM.class);
                startActivity(intent1);
                break;
            case R.id.home_btn3:
            case R.id.linejrhy:
                Intent intent2 = new Intent(getActivity(), ActivityQY.class);
                startActivity(intent2);
                break;
            case R.id.home_btn4:
                Intent intent3 = new Intent(getActivity(), ActivityGR.class);
                startActivity(intent3);
                break;
            case R.id.home_btn6:
                Intent intent4 = new Intent(getActivity(), ActivityCL.class);
                startActivity(intent4);
                break;
            case R.id.newinfo_btn:
                Intent intent6 = new Intent(getActivity(), GGActivity.class);
                startActivity(intent6);
                break;
            case R.id.homebaojia:
            {
                Intent intent7 = new Intent(getActivity(), ActivityBJ.class);
                startActivity(intent7);
                break;
            }
            case R.id.img_home_act:
                Intent intent = new Intent(thisContext, HuoDongActivity.class);
                // Passes the lucky-draw object from the last home response under the key
                // huodongbean, so homeBeans must already hold a response when this image is
                // tapped.
                intent.putExtra("huodongbean", homeBeans.getData().getLucky_draw());
                thisContext.startActivity(intent);
                break;
        }
    }

    /**
     * 轮播广告url
     **/
    public List<String> bannerImages = new ArrayList<>();
    /**
     * Filled in step with bannerImages, so the same index gives the image and the link of one
     * banner.
     */
    public List<String> bannerLinks = new ArrayList<>();

    /**
     * A single blank entry lets the marquee start before any server text exists.
     */
    public List<String> defaultMarquee = Arrays.asList(new String[]{" "}); // 默认的跑马灯数组
    /**
     * Starts as a mutable copy of the placeholder and is replaced by the server's web news list in
     * GETAPPHome.
     */
    public List<String> marqueeTexts = new ArrayList<>(defaultMarquee);

    /**
     * Created in initData; both network callbacks use it, which works because they are delivered
     * on the main looper after initData has returned.
     */
    private InfoListAdapter adapter;
    @BindView(R.id.tuijian_line_view)
    public LinearLayout tuijian_line_view;


    /**
     * Binds one auction record to item_home_bt_listhome and chooses which details are visible from
     * StartActivity.TOKEN and StartActivity.VIPTOKEN at bind time, so notifyDataSetChanged
     * re-applies the masking after those flags change.
     */
    public class InfoListAdapter extends BaseQuickAdapter<AuctionListBeans.DataBean.RecordsBean, BaseViewHolder> {
        /**
         * Passed to TimeFormat as its Context for every bound row.
         */
        private Activity mActivity;

        public InfoListAdapter(Activity activity) {
            super(R.layout.item_home_bt_listhome);
            this.mActivity = activity;
        }


        @Override
        public void convert(BaseViewHolder helper, AuctionListBeans.DataBean.RecordsBean item) {
            // A record without a create time is formatted from 0 milliseconds instead of failing.
            long creatTime = 0;
            if (item.getCreateTime() != null) {
                creatTime = item.getCreateTime().getTime();
            }
            TimeFormat timeFormat = new TimeFormat(mActivity, creatTime);
            TextView title = helper.getView(R.id.title);
            TextView title0 = helper.getView(R.id.title0);
            TextView text1 = helper.getView(R.id.text1);
            TextView cishu_text = helper.getView(R.id.cishu_text);
            TextView times0 = helper.getView(R.id.times0);
            TextView address_text = helper.getView(R.id.address_text);
            // s1 is the area name up to its first space, and the titles below use what follows
            // that space; the area name must contain a space, since indexOf returning -1 makes
            // substring throw. Example: "Zhejiang Hangzhou" gives s1 "Zhejiang" and substring(9)
            // "Hangzhou".
            String s1 = item.getAreaName().substring(0, item.getAreaName().indexOf(" "));
            // Set from title_modify_status in the home response; only the exact string "true"
            // routes the title through HomeDataListTitle.listTitle, while null or any other value
            // uses the raw title.
            String lisTitle1 = StartActivity.LISTtitleV1;
            if (lisTitle1 != null) {
                if (lisTitle1.equals("true")) {//true使用美化方案，false原始标题
                    // The title joins the detail time with its last five characters cut off, the
                    // part of the area name after the first space, and the rewritten title.
                    title.setText(timeFormat.getDetailTime1().substring(0, timeFormat.getDetailTime1().length() - 5) + "" + item.getAreaName().substring(s1.length() + 1) + HomeDataListTitle.listTitle(item.getTitle()));
                } else {//true使用美化方案，false原始标题

                    title.setText(timeFormat.getDetailTime1().substring(0, timeFormat.getDetailTime1().length() - 5) + "" + item.getAreaName().substring(s1.length() + 1) + item.getTitle());
                }
            } else {
                title.setText(timeFormat.getDetailTime1().substring(0, timeFormat.getDetailTime1().length() - 5) + "" + item.getAreaName().substring(s1.length() + 1) + item.getTitle());
            }
            title0.setText("处置");
            // Picks one of the 17 numlist2 entries uniformly; 8 of them are "0", so "0 次" shows
            // with a chance of 8/17.
            cishu_text.setText(numlist2.get(new Random().nextInt(numlist2.size())) + " " + "次");
            // Three cases: no token masks the address, a VIPTOKEN of exactly "1" shows the full
            // area and "请电联", and any other VIP value masks the address the same way as the
            // no-token case.
            if (StartActivity.TOKEN.equals("")) {
                address_text.setText("地址：*****");
                if(item.getStartPrice().equals("电议")){
                    // When the price is "电议", a random numlist entry followed by eight asterisks
                    // is shown; any other price string is shown as the estimate.
                    text1.setText("电话:" + numlist.get(new Random().nextInt(numlist.size())) + "********");
                }else {
                    text1.setText("预估:" + item.getStartPrice());
                }
                // The publish time is getDetailTime() with its last five characters removed, the
                // same trim as the title.
                times0.setText("发布时间：" + timeFormat.getDetailTime().substring(0, timeFormat.getDetailTime().length() - 5));
            } else if (StartActivity.VIPTOKEN.equals("1")) {
                address_text.setText("地址：" + item.getAreaName());
                if(item.getStartPrice().equals("电议")){
                    text1.setText("请电联");
                }else {
                    text1.setText("预估:" + item.getStartPrice());
                }
                times0.setText("发布时间：" + timeFormat.getDetailTime().substring(0, timeFormat.getDetailTime().length() - 5));
            } else {
                address_text.setText("地址：*****");
                if(item.getStartPrice().equals("电议")){
                    text1.setText("电话:" + numlist.get(new Random().nextInt(numlist.size())) + "********");
                }else {
                    text1.setText("预估:" + item.getStartPrice());
                }
                times0.setText("发布时间：" + timeFormat.getDetailTime().substring(0, timeFormat.getDetailTime().length() - 5));
            }


        }
    }

    /**
     * Hidden while the first home request runs and revealed by either of its callbacks.
     */
    @BindView(R.id.my_ScrollView)
    public NestedScrollView my_ScrollView;
    @BindView(R.id.loading_progress)
    public LinearLayout loading_progress;
    /**
     * Stored just before message 111 is posted, so the Handler reads the version of the same
     * response.
     */
    public HomeBeans1.DataBean.AndroidVersionBean androidVersion;

    /**
     * 获取首页数据
     */
    public void  GETAPPHome() {
        // The request runs on the io scheduler and is observed on the main thread, so onNext and
        // onError may touch views; no Disposable is kept, so nothing cancels it when the fragment
        // goes away.
        HttpService appHome = new HttpService();
        Observable<String> GETAPPHome = appHome.GETAPPHome();
        GETAPPHome.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }
                    @Override
                    public void onNext(@NonNull String s) {
                        // Only code 200 updates the screen; any other code shows a failure toast,
                        // and both paths then reveal the content.
                        homeBeans = JSON.parseObject(s, HomeBeans1.class);
                        if (homeBeans.getCode() == 200) {
                            // The remark is copied to a static for the rest of the app and saved
                            // to preferences only when it is not null.
                            StartActivity.remark=homeBeans.getData().getApi_use_status().getValue1();
                            Log.i("HomeJM", "mHomeBeans----------" + homeBeans);
                            Log.i("HomeJM", "homedata....getValue1----------" + homeBeans.getData().getApi_use_status().getValue1());
                            Log.i("HomeJM", "getValue1----------" +  StartActivity.remark);
                            if( StartActivity.remark != null)
                                SpUtils.put(thisContext, "remark",  StartActivity.remark);

                            // When the response has no title_modify_status, the four statics keep
                            // their earlier values.
                            if (homeBeans.getData().getTitle_modify_status() != null) {
                                StartActivity.LISTtitleV1 = homeBeans.getData().getTitle_modify_status().getValue1();
                                StartActivity.LISTtitleV2 = homeBeans.getData().getTitle_modify_status().getValue2();
                                StartActivity.LISTtitleV3 = homeBeans.getData().getTitle_modify_status().getValue3();
                                StartActivity.LISTtitleV4 = homeBeans.getData().getTitle_modify_status().getValue4();
                            }
                            // The three lists are cleared first so a repeated response does not
                            // add a second set of banners.
                            quotations.clear();
                            bannerImages.clear();
                            bannerLinks.clear();
                            // Falls back to looking the marquee up in the root view when the
                            // binding left the field null.
                            if (homeMarquee == null) {
                                homeMarquee = getView().findViewById(R.id.home_marquee);
                            }
                            // The server list replaces marqueeTexts, and flipping is stopped and
                            // restarted so the new texts begin at once.
                            marqueeTexts = homeBeans.getData().getWebNews();
                            homeMarquee.startWithList(marqueeTexts);
                            if (homeMarquee != null) {
                                // homeMarquee 跑马灯
                                homeMarquee.stopFlipping();
                                homeMarquee.startFlipping();
                            }
                            // With a lucky draw, four of its fields are saved as strings under the
                            // ACT keys and its image is loaded with a placeholder; without one,
                            // the same keys are set to "" and the image is hidden, so readers of
                            // those preferences never see values from an earlier response.
                            if(homeBeans.getData().getLucky_draw() != null){
                                img_home_act.setVisibility(View.VISIBLE);
                                SpUtils.put(getActivity(), "ACT",homeBeans.getData().getLucky_draw().getValue4().toString());
                                SpUtils.put(getActivity(), "ACTtime", homeBeans.getData().getLucky_draw().getCreateTime().toString());
                                SpUtils.put(getActivity(), "ACTname",homeBeans.getData().getLucky_draw().getName().toString());
                                SpUtils.put(getActivity(), "ACTdata", homeBeans.getData().getLucky_draw().getValue3().toString());
                                Glide.with(getActivity())
                                        .load(homeBeans.getData().getLucky_draw().getValue2())
                                        .placeholder(R.mipmap.huodong)
                                        .into(img_home_act);
                            }else {
                                SpUtils.put(getActivity(), "ACT","");
                                SpUtils.put(getActivity(), "ACTtime", "");
                                SpUtils.put(getActivity(), "ACTname","");
                                SpUtils.put(getActivity(), "ACTdata", "");
                                img_home_act.setVisibility(View.GONE);
                            }
                            // Each banner contributes its value1 as an image and its value2 as a
                            // link, keeping the two lists the same length.
                            for (int i = 0; i < homeBeans.getData().getBanners().size(); i++) {
                                String url_value = homeBeans.getData().getBanners().get(i).getValue1();
                                String url_link = homeBeans.getData().getBanners().get(i).getValue2();
                                bannerImages.add(url_value);
                                bannerLinks.add(url_link);
                            }
                            // initBanner runs only after bannerImages has been refilled, since it
                            // sizes and loads from that list.
                            initBanner();
                            quotations = homeBeans.getData().getQuotation();
                            // A new adapter and grid are installed on every response; every item
                            // click opens ActivityBJ whatever the position.
                            baojiaadapter = new BaoJiaAdapter(thisContext, quotations);
                            baojiarecyclerView.setAdapter(baojiaadapter);
                            baojiarecyclerView.setLayoutManager(new GridLayoutManager(thisContext, 4));

                            baojiaadapter.setOnItemClickListener(new BaoJiaAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(int position) {
                                    Intent intent1 = new Intent(getActivity(), ActivityBJ.class);
                                    startActivity(intent1);
                                }
                            });
                            androidVersion = homeBeans.getData().getAndroid_version();

                            // The version check is handed to handlerHome rather than done inline;
                            // the Handler runs it on the same looper after this callback returns.
                            Message message = new Message();
                            message.what = 111;
                            handlerHome.sendMessage(message);
                        } else {
                            Tos.show(getActivity(), "数据获取失败");
                        }
                        // The loading view is swapped for the content for both success and non-200
                        // codes.
                        loading_progress.setVisibility(View.GONE);
                        my_ScrollView.setVisibility(View.VISIBLE);

                    }
                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A failed request also gives way to the content, with the refusal's message.
                        Tos.show(getActivity(), "数据获取失败");
                        loading_progress.setVisibility(View.GONE);
                        my_ScrollView.setVisibility(View.VISIBLE);
                    }
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Backing list of InfoListAdapter; loginorvip indexes it with the tapped adapter position, so
     * its order must match what the adapter shows.
     */
    private List<AuctionListBeans.DataBean.RecordsBean> auctionBeanListlist = new ArrayList<>();
    private List<AuctionListBeans.DataBean.RecordsBean> auctionBeanList1 = new ArrayList<>();
    /**
     * Holds the last parsed auction-list response; its rows are copied into auctionBeanListlist.
     */
    private PMBeanFY mPMBeanFY = new PMBeanFY();
    private List<PMBeanFY.RowsBean> mPMBeanFYList = new ArrayList<PMBeanFY.RowsBean>();
    private AuctionListBeans.DataBean.RecordsBean fyRecordsBean;

    /**
     * 获取拍卖 数据
     */
    private void GetAutionListDataFY(int pageNo, int pageSize, String keyword, String order, String areaCode, String catagoryCode) {
        // The loading dialog is dismissed whatever the answer, and when the request fails.
        customloadingDialog.show();
        // Page number, page size, keyword, order, area code and category code are passed straight
        // to HttpService.
        HttpService httpServiceFY = new HttpService();
        Observable<String> auctionListsdataFY = httpServiceFY.GetAutionListDataFY(pageNo, pageSize, keyword, order, areaCode, catagoryCode);
        auctionListsdataFY.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(String s) {
                        Log.i("样例站拍卖列表请求数据打印---------------------s:" + s);
                        // The dialog is dismissed right after parsing, before the code is checked,
                        // so it closes for every code.
                        mPMBeanFY = JSON.parseObject(s, PMBeanFY.class);
                        customloadingDialog.dismiss();
                        switch (mPMBeanFY.getCode()) {
                            case 200:
                                // Each row is copied into a new RecordsBean tagged with FYtype
                                // "FY"; rows are appended without clearing, so another call adds
                                // its page after the records already shown.
                                mPMBeanFYList = mPMBeanFY.getRows();
                                //根据数据拆分数据
                                if (mPMBeanFYList != null) {
                                    for (int i = 0; i < mPMBeanFYList.size(); i++) {
                                        fyRecordsBean = new AuctionListBeans.DataBean.RecordsBean();
                                        fyRecordsBean.setFYtype("FY");
                                        fyRecordsBean.setId(mPMBeanFYList.get(i).getId());
                                        fyRecordsBean.setTitle(mPMBeanFYList.get(i).getTitle());
                                        fyRecordsBean.setStartPrice(mPMBeanFYList.get(i).getStartPrice());
                                        fyRecordsBean.setIndustryName(mPMBeanFYList.get(i).getIndustryName());
                                        fyRecordsBean.setAreaName(mPMBeanFYList.get(i).getAreaName());
                                        fyRecordsBean.setCreateTime(mPMBeanFYList.get(i).getCreateTime());
                                        fyRecordsBean.setEndTime(mPMBeanFYList.get(i).getEndTime());
                                        fyRecordsBean.setBiddingSort(mPMBeanFYList.get(i).getBiddingSort());
                                        auctionBeanListlist.add(fyRecordsBean);

                                    }
                                }
                                // The section holding the list is made visible only on code 200.
                                adapter.setNewData(auctionBeanListlist);
                                tuijian_line_view.setVisibility(View.VISIBLE);
                                break;
                            // Codes 401 and 403 hand over to LoginActivity.orLogin with 0, the
                            // same value browse() uses outside the exitLogin event.
                            case 401:
                            case 403:
                                LoginActivity.orLogin(thisContext, 0);
                                break;
                            default:
                                // Any other code keeps the current rows and only refreshes them.
                                adapter.notifyDataSetChanged();
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a failed request the list keeps its previous rows.
                        customloadingDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    @Override
    public void initData() {
        // Order matters: thisContext and the loading dialog must exist before the requests below,
        // because their callbacks use them.
        super.initData();
        thisContext = getActivity();
        // EventBus throws when an already registered subscriber registers again, so unregistering
        // first lets initData run more than once.
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().register(this);
        // Captured here and read later inside the Handler's closure.
        Intent intent = thisContext.getIntent();
        customloadingDialog = new CustomloadingDialog(getActivity());

        // Ten entries; convert() shows one of them at random beside eight asterisks.
        numlist.add("135");
        numlist.add("136");
        numlist.add("153");
        numlist.add("187");
        numlist.add("180");
        numlist.add("132");
        numlist.add("181");
        numlist.add("183");
        numlist.add("155");
        numlist.add("133");
        // Seventeen entries with repeats; the repeats weight the random pick in convert(), eight
        // of them being "0".
        numlist2.add("0");
        numlist2.add("0");
        numlist2.add("0");
        numlist2.add("0");
        numlist2.add("0");
        numlist2.add("0");
        numlist2.add("1");
        numlist2.add("2");
        numlist2.add("0");
        numlist2.add("1");
        numlist2.add("2");
        numlist2.add("3");
        numlist2.add("0");
        numlist2.add("1");
        numlist2.add("2");
        numlist2.add("3");
        numlist2.add("7");

        // Both statics are refreshed from preferences before any row is bound, since convert()
        // calls equals on them; SpUtils.get must therefore return non-null for these keys.
        StartActivity.TOKEN = SpUtils.get(thisContext, "token").toString();
        StartActivity.VIPTOKEN = SpUtils.get(thisContext, "User_vipStatus").toString();
        // 不输出令牌本身，只标明是否存在
        Log.i("HuoDong", "Home.TOKEN--------------------------" + (StartActivity.TOKEN.equals("") ? "" : "***"));
        // The authority check runs only when a token is stored; its reply rewrites User_vipStatus.
        if (!StartActivity.TOKEN.equals("")) {
            browse("Bearer " + StartActivity.TOKEN, 0);
        }
        // Content stays hidden until a GETAPPHome callback swaps it back.
        loading_progress.setVisibility(View.VISIBLE);
        my_ScrollView.setVisibility(View.GONE);
        //初始化数据
        homeMarquee.startWithList(marqueeTexts);

        // The auction list is requested as page 1 with 17 records and every filter empty.
        GETAPPHome();
        GetAutionListDataFY(1, 17, "", "",  "","" );//默认显示数据
        // The adapter is created after the requests are fired; their callbacks are posted to the
        // main looper and so run only after initData returns, when adapter and handlerHome are
        // set.
        recyclerView.setLayoutManager(new LinearLayoutManager(thisContext));
        recyclerView.setAdapter(adapter = new InfoListAdapter(thisContext));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                loginorvip(position);
            }
        });

        //版本更新
        handlerHome = new Handler(Looper.myLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                if (msg.what == 111) {
                    try {
                        // On NameNotFoundException versionName keeps its previous value.
                        PackageManager packageManager = getActivity().getPackageManager();
                        PackageInfo packageInfo = packageManager.getPackageInfo(getActivity().getPackageName(), 0);
                        versionCode = packageInfo.versionCode;
                        versionName = packageInfo.versionName;

                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    // The update notes arrive with literal backslash-n pairs, which are turned
                    // into real line breaks for the dialog.
                    remoteVersionName = androidVersion.getValue1();
                    String value2 = androidVersion.getValue2();
                    updateContent = value2.replace("\\n", "\n");
                    downloadUrl = androidVersion.getValue3();

                    // Versions are compared as integers made by deleting dots, so each name must
                    // contain only digits and dots or parseInt throws NumberFormatException.
                    // Example: remote "2.1.0" gives 210, local "2.0.5" gives 205, and 210 > 205
                    // shows the dialog.
                    String remoteCode = remoteVersionName.replace(".", "");
                    remoteVersionCode = Integer.parseInt(remoteCode);
                    String localCode = versionName.replace(".", "");
                    localVersionCode = Integer.parseInt(localCode);

                    boolean showDialog = intent.getBooleanExtra("showDialog", false);

                    // The update dialog appears only when the remote number is strictly greater.
                    if (remoteVersionCode > localVersionCode) {
                          showDiaLog();

                    }
                }
                // The base Handler runs for every message, including what=111.
                super.handleMessage(msg);
            }
        };
    }

    /**
     * Asks the server whether the token may browse details; i only chooses the argument passed to
     * LoginActivity.orLogin on 401 or 403, 1 when called for the exitLogin event and 0 otherwise.
     */
    public void browse(String authorizationBearer, int i) {
        HttpService httpService = new HttpService();
        Observable<String> browsePreview = httpService.GetBroPre(authorizationBearer);
        browsePreview.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(String value) {
                authorityBeanbean = JSON.parseObject(value, AuthorityBean.class);
                // The list is re-bound to auctionBeanListlist before the code is examined,
                // whatever the reply.
                adapter.setNewData(auctionBeanListlist);
                switch (authorityBeanbean.getCode()) {
                    case 200:
                        // The result is written to User_vipStatus as "1" or "0" and VIPTOKEN is
                        // re-read from preferences, then the rows are refreshed so convert()
                        // applies the new masking.
                        if (authorityBeanbean.getBrowse_status()) {
                            SpUtils.put(getActivity(), "User_vipStatus", "1");
                            StartActivity.VIPTOKEN = SpUtils.get(thisContext, "User_vipStatus").toString();
                        } else {
                            SpUtils.put(getActivity(), "User_vipStatus", "0");
                            StartActivity.VIPTOKEN = SpUtils.get(thisContext, "User_vipStatus").toString();
                        }
                        adapter.notifyDataSetChanged();
                        break;
                    case 401:
                    case 403:
                        if (i == 1) {
                            LoginActivity.orLogin(getActivity(), 1);
                        } else {
                            LoginActivity.orLogin(getActivity(), 0);
                        }
                        break;
                    default:
                        // Any other code shows the server's own msg text.
                        Tos.show(getActivity(), authorityBeanbean.getMsg());
                        break;
                }
            }

            // On a failed request VIPTOKEN keeps its previous value.
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }
    /**
     * Tints the status and navigation bars with aTM, then shows the open-VIP prompt as a
     * full-screen popup; both of its buttons restore white bars before leaving.
     */
    public void initPopWindow() {
        ImmersionBar.with(this.getActivity())
                .statusBarColor(R.color.aTM)
                .statusBarDarkFont(true)
                .init();
        this.getActivity().getWindow().setNavigationBarColor(getResources().getColor(R.color.aTM));

        mPopView = this.getActivity().getLayoutInflater().inflate(R.layout.dialog_open_vip, null);
        mPopupWindow = new PopupWindow(mPopView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Touches outside do not close the popup, so only the two buttons dismiss it.
        mPopupWindow.setOutsideTouchable(false);
        ImageView close_big = mPopView.findViewById(R.id.close_big);
        TextView okay_btn1 = mPopView.findViewById(R.id.okay_btn1);
        //关闭按钮
        close_big.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                ImmersionBar.with(thisContext)
                        .statusBarColor(R.color.white)
                        .statusBarDarkFont(true)
                        .init();
                thisContext.getWindow().setNavigationBarColor(getResources().getColor(R.color.white));
            }
        });
        //马上选购
        okay_btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImmersionBar.with(thisContext)
                        .statusBarColor(R.color.white)
                        .statusBarDarkFont(true)
                        .init();
                thisContext.getWindow().setNavigationBarColor(getResources().getColor(R.color.white));
                // The popup is dismissed before VipActivity starts.
                mPopupWindow.dismiss();
                Intent intent = new Intent(thisContext, VipActivity.class);
                thisContext.startActivity(intent);
            }
        });
        // Centred on the screen with no offset, using its own view as the anchor for the window
        // token.
        mPopupWindow.showAtLocation(mPopView, Gravity.CENTER, 0, 0);

    }
    
    /**
     * Re-reads the token and starts a new authority check, but that check is asynchronous, so the
     * VIP test below uses the status stored by an earlier reply and the fresh one applies to the
     * next tap. A VIPTOKEN of "0" shows the popup, any other value opens the detail, and an empty
     * token shows the not-logged-in toast.
     */
    public void loginorvip(int position) {
        StartActivity.TOKEN = SpUtils.get(thisContext, "token").toString();
        browse("Bearer " + StartActivity.TOKEN, 0);
        if (!StartActivity.TOKEN.equals("")) {
            StartActivity.VIPTOKEN = SpUtils.get(thisContext, "User_vipStatus").toString();
            if (StartActivity.VIPTOKEN.equals("0")) {

                initPopWindow();
            } else {
                // Each opened record is appended to MainActivity.browseList2 and the whole list is
                // saved as JSON under browse_Home2; opening the same record twice appends it
                // twice.
                MainActivity.browseList2.add(auctionBeanListlist.get(position));
                SpUtils.put(thisContext, "browse_Home2", JSON.toJSON(MainActivity.browseList2).toString());
                Intent intent = new Intent(thisContext, ActivityPMDetail.class);//查看详情
                // The detail screen receives the record id and its FYtype, which is "FY" for rows
                // built in GetAutionListDataFY.
                intent.putExtra("infoId", auctionBeanListlist.get(position).getId());
                intent.putExtra("ACT", auctionBeanListlist.get(position).getFYtype());
                startActivity(intent);
            }

        } else {
            Tos.show(thisContext, "您尚未登录");
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {//更新弹框
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode) {
            if (remoteVersionCode > localVersionCode) {
                UIData uiData =
                        UIData.create()
                                .setTitle("新版本更新")
                                .setContent(updateContent)
                                .setDownloadUrl(downloadUrl);
                AllenVersionChecker.getInstance()
                        .downloadOnly(uiData)
                        .executeMission(getActivity());
            }

        } else {
            Tos.show(getActivity(), "已取消安装");
        }

    }
    public void showDiaLog() {
        // Builds a new dialog on each call with the remote version name prefixed by "V" and the
        // converted update notes.
        updateDialog = new Dialog(getActivity(),R.style.dialog);
        updateDialog.setContentView(R.layout.diaolog_update);
        ImageView update_close = updateDialog.findViewById(R.id.update_close);
        TextView update_version_code = updateDialog.findViewById(R.id.update_version_code);
        TextView update_read_me = updateDialog.findViewById(R.id.update_read_me);
        TextView update_now = updateDialog.findViewById(R.id.update_now);
        update_version_code.setText("V" + remoteVersionName);
        update_read_me.setText(updateContent);
        // Touches outside do not close the dialog; update_close is the way to dismiss it.
        updateDialog.setCanceledOnTouchOutside(false);
        Window dialogWindow = updateDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The window is placed with a vertical offset of 40 and the attributes are applied before
        // show.
        lp.x = 0;
        lp.y = 40;
        updateDialog.onWindowAttributesChanged(lp);
        updateDialog.show();
        update_close.setOnClickListener(v -> {
            updateDialog.dismiss();
        });
        // Opens the app's store page through a market: URI; when no installed app handles it,
        // ActivityNotFoundException is caught and the dialog stays open.
        update_now.setOnClickListener(v -> {
            Uri uri = Uri.parse("market://details?id=com.belmevel.flb");
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            try {
                thisContext.startActivity(it);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Tears down in the reverse of initData's set-up: the loading dialog, any version-checker
        // missions for this activity, and the EventBus registration.
        super.onDestroy();
        if (customloadingDialog != null) {
            customloadingDialog.dismiss();
        }
        AllenVersionChecker.getInstance().cancelAllMission(thisContext);
        EventBus.getDefault().unregister(this);
    }

    /**
     * 监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage1(HomeWrap homeWrap) {
        // Runs on the main thread; the token is re-read from preferences first, so a logout that
        // cleared it sends "Bearer " with an empty token.
        Log.d("homeevent", "Home-----------message" + homeWrap);

        StartActivity.TOKEN = SpUtils.get(thisContext, "token").toString();
        // Only the exitLogin message restarts the marquee with the current texts and calls browse
        // with 1; every other message calls browse with 0.
        if (homeWrap.message.equals("exitLogin")) {
            homeMarquee.startWithList(marqueeTexts);
            if (homeMarquee != null) {
                homeMarquee.stopFlipping();
                homeMarquee.startFlipping();
            }
            browse("Bearer " + StartActivity.TOKEN, 1);
        } else {
            browse("Bearer " + StartActivity.TOKEN, 0);
        }

    }

    /**
     * Shows the auction records through InfoListAdapter with a vertical LinearLayoutManager set in
     * initData.
     */
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;


    /**
     * Configures and starts the banner from bannerImages; the first image is also fetched as a
     * Bitmap only to size the banner.
     */
    private void initBanner() {
        // Re-finds the banner from the root view when there is one, since the response may arrive
        // after the bound view was replaced.
        if (getView() != null) {
            homeBanner = getView().findViewById(R.id.home_banner);
        }
        //设置图片加载器
        homeBanner.setImageLoader(new GlideImageLoader());
        //设置所有的数据
        if (bannerImages.size() > 0) {
            // Only the first banner image decides the height, and the layout params change once
            // that load finishes, which can be after start().
            Glide.with(getActivity())          // fragment或activity
                    .asBitmap()
                    .load(bannerImages.get(0))      // 网络地址
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            int width = resource.getWidth();
                            int height = resource.getHeight();
                            WindowManager manager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
                            DisplayMetrics localDisplayMetrics = new DisplayMetrics();
                            manager.getDefaultDisplay().getMetrics(localDisplayMetrics);//获取设备的分辨率
                            int width1 = localDisplayMetrics.widthPixels;
                            // The scale uses the screen width minus 22 pixels, while the width
                            // param is set to the full screen width. Example: a 1080-pixel screen
                            // and a 750x300 image give bs = 1058/750 ≈ 1.4107 and a height of
                            // (int)(300 × 1.4107) = 423.
                            double bs = ((double) width1 - 22) / width;
                            double he = (int) (height * bs);
                            android.util.Log.d(TAG, "onResourceReady:   he" + he + "    bs:" + bs + " width:" + height + "    width1:" + width);
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) homeBanner.getLayoutParams();
                            params.height = (int) he;
                            params.width = width1;
                            homeBanner.setLayoutParams(params);
                        }
                    });

            // Images are set only when the list is not empty; with no banners the banner is
            // started with nothing assigned.
            homeBanner.setImages(bannerImages);
        }

        //设置轮播动画
        homeBanner.setBannerAnimation(Transformer.Default);
        //设置自动轮播，默认为true
        homeBanner.isAutoPlay(true);
        //设置轮播图片间隔时间
        homeBanner.setDelayTime(4000);
        //设置指示器位置（当banner模式中有指示器时）
        homeBanner.setIndicatorGravity(6);

        // Clips the banner to a rounded rectangle of radius 20 pixels; the click listener and
        // start() sit inside this branch, so the banner starts only on API 21 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            homeBanner.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(),
                            20);//20为圆角半径
                }
            });
            homeBanner.setClipToOutline(true);

            //banner设置方法全部调用完毕时最后调用
            homeBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {


                }
            });
            homeBanner.start();
        }

    }

    /**
     * The framework recreates fragments through a public no-argument constructor, so this must
     * stay.
     */
    public HomeFragment() {

    }

}
