/*
 * Shows the membership purchase screen: it reads the stored user profile, loads the VIP plans from
 * the server into a three-column grid, and lets the user pick a plan and a payment method before
 * placing an order. The chosen plan id is kept in vipId and the chosen method in zfType. Click
 * handlers write both fields, and the pay button reads them. An order is requested through
 * HttpService; a WeChat order's returned fields go to the WeChat SDK, while an Alipay order string
 * goes to PayTask on a worker thread whose result returns through mHandler. initView must run
 * first, because it creates centext and the loading dialog that every request uses.
 */
package com.belmevel.flb.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.belmevel.flb.BaseActivity;
import com.belmevel.flb.R;
import com.belmevel.flb.StartActivity;
import com.belmevel.flb.adapter.VipAdapter;
import com.belmevel.flb.bean.AuthResult;
import com.belmevel.flb.bean.OrderBean;
import com.belmevel.flb.bean.OrderBean1;
import com.belmevel.flb.bean.VIPListBean;
import com.belmevel.flb.network.HttpService;
import com.belmevel.flb.util.CustomloadingDialog;
import com.belmevel.flb.util.PayResult;
import com.belmevel.flb.util.SpUtils;
import com.belmevel.flb.util.Tos;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 介绍： 会员充值
 */

public class VipActivity extends BaseActivity {

    /**
     * 返回
     */
    @BindView(R.id.collect_back)
    public ImageView collect_back;

    /**
     * Row for choosing WeChat payment; tapping it or its checkbox sets zfType to 1 in Onclick.
     */
    @BindView(R.id.new_vip_rel_view_vx)
    public RelativeLayout new_vip_rel_view_vx;
    /**
     * Checked together with the WeChat row; Onclick always clears the Alipay box at the same time,
     * so only one method shows as chosen.
     */
    @BindView(R.id.new_vip_img_vx_chkbt)
    public CheckBox new_vip_img_vx_chkbt;
    /**
     * Row for choosing Alipay payment; tapping it or its checkbox sets zfType to 2 in Onclick.
     */
    @BindView(R.id.new_vip_rel_view_zfb)
    public RelativeLayout new_vip_rel_view_zfb;
    /**
     * Alipay checkbox, kept opposite to the WeChat checkbox by Onclick.
     */
    @BindView(R.id.new_vip_img_zfb_chkbt)
    public CheckBox new_vip_img_zfb_chkbt;
    /**
     * Shows the selected plan's value3 with a "￥" prefix; initView sets a strike-through paint
     * flag on it, so it is drawn as a crossed-out price.
     */
    @BindView(R.id.new_vip_text_yuanjia)
    public TextView new_vip_text_yuanjia;
    //开通会员
    @BindView(R.id.but_mn)
    public TextView but_mn;

    //图片
    @BindView(R.id.mine_icon)
    public RoundedImageView mine_icon;

    //名字
    @BindView(R.id.mine_name)
    public TextView mine_name;

    //到期时间
    @BindView(R.id.vip_day)
    public TextView vip_day;

    /**
     * Holds the plan grid; its adapter and three-column GridLayoutManager are attached only after
     * the plan list request returns code 200.
     */
    @BindView(R.id.vip_RecyclerView)
    public RecyclerView vip_RecyclerView;

    //优惠价
    @BindView(R.id.yiyouhui)
    public TextView yiyouhui;

    //vip时长
    @BindView(R.id.vip_yongjiu)
    public TextView vip_yongjiu;

    //vip时长
    @BindView(R.id.vip_on_day)
    public TextView vip_on_day;

    public View mPopView;
    public PopupWindow mPopupWindow;

    /**
     * Content view inflated from dialog_vip_window111 each time initPopWindow111 runs.
     */
    public View mPopView111;
    /**
     * Full-screen popup created and shown by initPopWindow111, dismissed by its close and confirm
     * buttons.
     */
    public PopupWindow mPopupWindow111;

    //支付
    @BindView(R.id.up_phone)
    public RelativeLayout up_phone;


    /**
     * Profile values read from SpUtils in initView; User_vipStatus equal to "1" is the case
     * treated as an active member throughout this class.
     */
    private String User_vipStatus, User_vipDay, User_phone, User_avatar, User_nickname;

    /**
     * Created in initView; each request shows it before subscribing and dismisses it in both
     * onNext and onError.
     */
    private CustomloadingDialog customloadingDialog;

    private VipAdapter adapter;

    /**
     * Last parsed plan list response; its data list becomes vipBeans on code 200.
     */
    private VIPListBean mVIPListBean;

    /**
     * Last parsed Alipay order response; its data string is copied into orderInfo.
     */
    private OrderBean mOrderBean;

    /**
     * Last parsed WeChat order response; the posted Runnable reads it, so it uses whatever
     * response is stored when that Runnable runs.
     */
    private OrderBean1 mOrderBean1;

    /**
     * Set to this activity in initView and used as the Context for the dialog, toasts, login
     * redirect and adapter.
     */
    private Activity centext;

    /**
     * Stored token from SpUtils, used only for the plan list request; the order requests use
     * StartActivity.TOKEN instead.
     */
    private String token;
    /**
     * Set only when User_vipStatus is "1" and the stored end time parses as yyyy-MM-dd; otherwise
     * it stays null.
     */
    private Date vipend_date;//到期时间
    private VIPListBean.DataBean vipBean;
    /**
     * Payment method read by the pay buttons: 1 places a WeChat order, 2 an Alipay order, and any
     * other value places no order.
     */
    private int zfType = 1; //1微信   2支付宝
    private int zfType111 = 1; //1微信   2支付宝
    /**
     * Starts empty so the end-date parse in initView is skipped for non-members.
     */
    private String User_vipendtime = "";
    /**
     * Replaced by the server's list on a successful plan load; the adapter and its click listener
     * index into this same list.
     */
    private List<VIPListBean.DataBean> vipBeans = new ArrayList<>();
    /**
     * Plan id sent with an order from the pay button; it is 1 until the plan list loads and is
     * then overwritten with the first plan's id.
     */
    private int vipId = 1;//默认第一个
    /**
     * Plan id that the popup's confirm button sends with its order.
     */
    private int zzvipId;

    /**
     * Butter Knife routes clicks on these views here; a row and its checkbox share a case, so
     * tapping either one selects the same payment method.
     */
    @OnClick({R.id.collect_back, R.id.up_phone, R.id.new_vip_rel_view_zfb, R.id.new_vip_img_zfb_chkbt,
            R.id.new_vip_rel_view_vx, R.id.new_vip_img_vx_chkbt, R.id.but_mn})
    public void Onclick(View view) {
        switch (view.getId()) {
            // Back arrow closes the screen without placing an order.
            case R.id.collect_back: {
                //返回
                finish();
            }
            break;
            case R.id.new_vip_rel_view_vx:
            case R.id.new_vip_img_vx_chkbt: {
                zfType = 1;
                new_vip_img_vx_chkbt.setChecked(true);
                new_vip_img_zfb_chkbt.setChecked(false);
            }
            break;
            case R.id.new_vip_rel_view_zfb:
            case R.id.new_vip_img_zfb_chkbt: {
                zfType = 2;
                new_vip_img_zfb_chkbt.setChecked(true);
                new_vip_img_vx_chkbt.setChecked(false);
            }
            break;
            // Places an order for the currently selected plan with the method chosen above; the
            // result is handled asynchronously by the order method's observer.
            case R.id.up_phone: {
                if (zfType == 2) {
                    ZFBOrder(StartActivity.TOKEN, vipId);
                } else if (zfType == 1) {
                    WXOrder(StartActivity.TOKEN, vipId);
                }
            }
            break;
        }
    }

    /**
     * Requests a WeChat prepay order for vipId using a Bearer header and a fixed channel tag, then
     * launches WeChat payment with the returned fields. The payment outcome is not handled in this
     * class; only the order response is.
     */
    public void WXOrder(String token, int vipId) {
        customloadingDialog.show();
        // The request runs on the IO scheduler and is observed on the main thread, so onNext and
        // onError can touch views and the dialog directly.
        new HttpService()
                .WXOrder("Bearer " + token, vipId, "FEILIAOBANG")
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更显UI
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String body) {
                        customloadingDialog.dismiss();
                        // The response body is parsed into OrderBean1, and its code field, not the
                        // HTTP status, chooses the branch below.
                        mOrderBean1 = JSON.parseObject(body, OrderBean1.class);
                        switch (mOrderBean1.getCode()) {
                            case 200: {
                                // Checks that WeChat is installed before building the request; if
                                // it is missing, the user only gets a toast and no request is
                                // sent.
                                if (isWeiXinInstalled(getApplicationContext())) {
                                    customloadingDialog.dismiss();
                                    // onNext runs on the main thread, so this Handler is bound to
                                    // the main looper, and the payment request is sent on a later
                                    // pass of that loop.
                                    new Handler().post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The app is registered with the SDK before sendReq,
                                            // as the SDK requires before it sends any request.
                                            IWXAPI api = WXAPIFactory.createWXAPI(VipActivity.this, "YOUR_WX_PAY_APP_ID");
                                            api.registerApp("YOUR_WX_PAY_APP_ID");
                                            PayReq request = new PayReq(); //调起微信APP的对象
                                            //将服务器返回的支付参数json串解析赋值给request
                                            request.appId = "YOUR_WX_PAY_APP_ID"; //APPID
                                            // Partner id, prepay id, nonce, timestamp and sign are
                                            // copied unchanged from the server response; the
                                            // package value is the fixed string the SDK expects
                                            // for app payment.
                                            request.partnerId = mOrderBean1.getData().getPartnerId();//商户号
                                            request.prepayId = mOrderBean1.getData().getPrepayId();//预支付返回prepayid
                                            request.packageValue = "Sign=WXPay";//扩展字段，这里固定填写Sign=WXPay
                                            request.nonceStr = mOrderBean1.getData().getNonceStr();//随机字符串
                                            request.timeStamp = mOrderBean1.getData().getTimeStamp();//时间戳
                                            request.sign = mOrderBean1.getData().getSign();//我们获得的签名
                                            // sendReq only hands the request to WeChat; success or
                                            // failure is reported outside this activity.
                                            api.sendReq(request);
                                        }
                                    });
                                } else {
                                    Tos.show(getApplicationContext(), "请您先安装微信");
                                }
                            }
                            break;
                            // An expired or forbidden login sends the user to LoginActivity with
                            // flag 0; this screen stays open.
                            case 401:
                            case 403: {
                                LoginActivity.orLogin(centext, 0);
                            }
                            break;
                            // Any other code shows the server's message text as a toast.
                            default: {
                                Tos.show(centext, mOrderBean1.getMsg());
                            }
                            break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        customloadingDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Uses the same response handling as WXOrder, including the install check and the main-thread
     * launch of the WeChat request, but gets its order from HttpService.WXOrderDS.
     */
    public void WXOrderDS(String token, int vipId) {
        customloadingDialog.show();
        new HttpService()
                .WXOrderDS("Bearer ")
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更显UI
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String body) {
                        customloadingDialog.dismiss();
                        // The response is parsed into the shared mOrderBean1 field, so the posted
                        // Runnable reads these fields.
                        mOrderBean1 = JSON.parseObject(body, OrderBean1.class);
                        switch (mOrderBean1.getCode()) {
                            case 200: {
                                if (isWeiXinInstalled(getApplicationContext())) {
                                    new Handler().post(new Runnable() {
                                        @Override
                                        public void run() {
                                            IWXAPI api = WXAPIFactory.createWXAPI(VipActivity.this, "YOUR_WX_PAY_APP_ID");
                                            api.registerApp("YOUR_WX_PAY_APP_ID");
                                            PayReq request = new PayReq(); //调起微信APP的对象
                                            //将服务器返回的支付参数json串解析赋值给request
                                            request.appId = "YOUR_WX_PAY_APP_ID"; //APPID
                                            request.partnerId = mOrderBean1.getData().getPartnerId();//商户号
                                            request.prepayId = mOrderBean1.getData().getPrepayId();//预支付返回prepayid
                                            request.packageValue = "Sign=WXPay";//扩展字段，这里固定填写Sign=WXPay
                                            request.nonceStr = mOrderBean1.getData().getNonceStr();//随机字符串
                                            request.timeStamp = mOrderBean1.getData().getTimeStamp();//时间戳
                                            request.sign = mOrderBean1.getData().getSign();//我们获得的签名
                                            api.sendReq(request);
                                        }
                                    });
                                } else {
                                    Tos.show(getApplicationContext(), "请您先安装微信");
                                }
                            }
                            break;
                            // The 401 and 403 codes redirect to login, the same as in WXOrder.
                            case 401:
                            case 403: {
                                LoginActivity.orLogin(centext, 0);
                            }
                            break;
                            default: {
                                Tos.show(centext, mOrderBean1.getMsg());
                            }
                            break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        customloadingDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 判断是否安装微信
     *
     * @param context
     * @return
     */
    public static boolean isWeiXinInstalled(Context context) {
        IWXAPI iWXAPI = WXAPIFactory.createWXAPI(context, WX_APP_ID, false);
        return iWXAPI.isWXAppInstalled();
    }

    /**
     * Alipay order string from the last successful ZFBOrder; it is written on the main thread just
     * before the pay thread starts, and that thread reads it.
     */
    public String orderInfo = null;

    /**
     * 阿里支付
     *
     * @param token
     * @param vipId
     */
    public void ZFBOrder(String token, int vipId) {
        customloadingDialog.show();
        new HttpService()
                .ZFBOrder("Bearer " + token, vipId, "FEILIAOBANG")
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更显UI
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String body) {
                        customloadingDialog.dismiss();
                        mOrderBean = JSON.parseObject(body, OrderBean.class);
                        switch (mOrderBean.getCode()) {
                            case 200: {
                                // orderInfo must be set before start(); starting the thread
                                // afterwards makes the new value visible to payRunnable.
                                orderInfo = mOrderBean.getData();
                                // payV2 blocks until the Alipay flow ends, so it runs on its own
                                // thread rather than the main thread.
                                Thread payThread = new Thread(payRunnable);
                                payThread.start();
                            }
                            break;
                            // The 401 and 403 codes redirect to login without closing this screen.
                            case 401:
                            case 403: {
                                LoginActivity.orLogin(centext, 0);
                            }
                            break;
                            default: {
                                Tos.show(centext, mOrderBean.getMsg());
                            }
                            break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        customloadingDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Runs PayTask.payV2 with its loading UI turned on, then wraps the returned result map in a
     * Message tagged SDK_PAY_FLAG so mHandler handles it on the main thread.
     */
    public Runnable payRunnable = new Runnable() {
        @Override
        public void run() {
            PayTask alipay = new PayTask(VipActivity.this);
            Map<String, String> result = alipay.payV2(orderInfo, true);
            //调用完支付宝返回的参数通过handler传递
            Message msg1 = new Message();
            // The tag tells mHandler to read obj as a payment result map.
            msg1.what = SDK_PAY_FLAG;
            msg1.obj = result;
            mHandler.sendMessage(msg1);
        }
    };

    /**
     * Message tags for mHandler; only SDK_PAY_FLAG is sent by the code in this class.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * Created while the activity is constructed on the main thread, so it is bound to the main
     * looper, and handleMessage can start activities and show toasts.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        shuaxinType = 1;
                        Tos.show(getApplicationContext(), "支付成功");
                        Intent success = new Intent(VipActivity.this, ZFSuccess.class);
                        startActivity(success);
                        finish();
                    } else {
                        Tos.show(getApplicationContext(), "支付失败");
                        Intent error = new Intent(VipActivity.this, ZFError.class);
                        error.putExtra("type", 2);
                        startActivity(error);
                    }
                    break;
                }
                // Auth results are parsed, but no action is taken on them.
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    authResult.getResultStatus();
                    break;
                }
                default:
                    break;
            }
        }

    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip1;
    }

    /**
     * Public static app id used only by isWeiXinInstalled; the payment calls pass their own string
     * literal to createWXAPI.
     */
    public static String WX_APP_ID = "YOUR_WX_APP_ID"; // 微信id
    private final String WX_APPID = "YOUR_WX_PAY_APP_ID"; // 微信id

    @Override
    public void initView() {
        super.initView();
        ImmersionBar.with(this)
                .statusBarColor(R.color.vipgree0) //顶部按钮颜色
                .statusBarDarkFont(true)
                .init();
        getWindow().setNavigationBarColor(getResources().getColor(R.color.white));
        centext = this;
        customloadingDialog = new CustomloadingDialog(centext);
        // Each value is read from SpUtils and converted with toString, so these fields hold the
        // cached strings from the last login.
        token = SpUtils.get(centext, "token").toString();
        User_vipStatus = SpUtils.get(centext, "User_vipStatus").toString();
        User_vipDay = SpUtils.get(centext, "User_vipDay").toString();
        User_phone = SpUtils.get(centext, "User_phone").toString();
        User_avatar = SpUtils.get(centext, "User_avatar").toString();
        User_nickname = SpUtils.get(centext, "User_nickname").toString();
        // Adds the strike-through flag to the paint flags, so the original price is drawn crossed
        // out.
        new_vip_text_yuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // The end time is read only for active members; for others User_vipendtime stays empty,
        // and the parse below is skipped.
        if (User_vipStatus.equals("1")) {
            User_vipendtime = SpUtils.get(centext, "User_vipEndTime").toString();
        }
        if (!User_vipendtime.equals("")) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            try {
                // A parse failure only prints a stack trace and leaves vipend_date null.
                vipend_date = simpleDateFormat.parse(User_vipendtime);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mine_name.setText(User_nickname);
        // Glide loads the avatar URL into the round image and shows the wode000 image while it
        // loads.
        Glide.with(centext).load(User_avatar).placeholder(R.mipmap.wode000).into(mine_icon);
        // Members see the cached remaining-day count, for example "会员剩余30天" when User_vipDay is
        // "30"; everyone else sees the not-subscribed text.
        if (User_vipStatus.equals("1")) {//剩余天数
            vip_day.setText("会员剩余" + User_vipDay + "天");
        } else {
            vip_day.setText("未开通会员");
        }
        // The plan list is fetched last, after every view and the dialog are ready.
        getVIPList(token);
    }

    /**
     * Loads the plan list with the raw stored token, fills the header price fields from the first
     * plan, and builds the grid, whose click listener updates the same fields for the tapped plan.
     */
    public void getVIPList(String token) {
        customloadingDialog.show();
        new HttpService()
                .GetVIPList(token)
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更显UI
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String body) {
                        customloadingDialog.dismiss();
                        mVIPListBean = JSON.parseObject(body, VIPListBean.class);
                        switch (mVIPListBean.getCode()) {
                            case 200: {
                                // The old list is cleared, and then the field is pointed at the
                                // server's list, which becomes the adapter's data below.
                                vipBeans.clear();
                                vipBeans = mVIPListBean.getData();
                                Date date = new Date();
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                                // A copy of the current time, used as the start date for
                                // non-members.
                                Date date1 = new Date(date.getTime());
                                Calendar calendar = Calendar.getInstance();
                                // Validity preview for the first plan: value2 "12", "24", "36" or
                                // "60" adds 1, 2, 3 or 5 years to the member's end date, or to
                                // today for non-members. For example, a non-member with "24" sees
                                // today plus two years as yyyy-MM-dd. Any other value2 shows the
                                // permanent-unlock text instead.
                                switch (vipBeans.get(0).getValue2()) {
                                    case "12": {
                                        // clear() resets all calendar fields before setTime, so
                                        // only the chosen base date is used for the year addition.
                                        calendar.clear();
                                        if (User_vipStatus.equals("1")) {
                                            calendar.setTime(vipend_date);
                                        } else {
                                            calendar.setTime(date1);
                                        }
                                        calendar.add(Calendar.YEAR, 1);
                                        vip_on_day.setText("购买后有效期至：" + simpleDateFormat.format(calendar.getTime()));
                                    }
                                    break;
                                    case "24": {
                                        calendar.clear();
                                        if (User_vipStatus.equals("1")) {
                                            calendar.setTime(vipend_date);
                                        } else {
                                            calendar.setTime(date1);
                                        }
                                        calendar.add(Calendar.YEAR, 2);
                                        vip_on_day.setText("购买后有效期至：" + simpleDateFormat.format(calendar.getTime()));
                                    }
                                    break;
                                    case "36": {
                                        calendar.clear();
                                        if (User_vipStatus.equals("1")) {
                                            calendar.setTime(vipend_date);
                                        } else {
                                            calendar.setTime(date1);
                                        }
                                        calendar.add(Calendar.YEAR, 3);
                                        vip_on_day.setText("购买后有效期至：" + simpleDateFormat.format(calendar.getTime()));
                                    }
                                    break;
                                    case "60": {
                                        calendar.clear();
                                        if (User_vipStatus.equals("1")) {
                                            calendar.setTime(vipend_date);
                                        } else {
                                            calendar.setTime(date1);
                                        }
                                        calendar.add(Calendar.YEAR, 5);
                                        vip_on_day.setText("购买后有效期至：" + simpleDateFormat.format(calendar.getTime()));
                                    }
                                    break;
                                    default:
                                        calendar.clear();
                                        vip_on_day.setText("永久解锁，无期限");
                                        break;
                                }
                                // The first plan is preselected: its id becomes vipId, so the pay
                                // button works before any tap.
                                vipId = vipBeans.get(0).getId();//默认第一个
                                but_mn.setText("￥" + vipBeans.get(0).getValue1() + " 立即开通");
                                new_vip_text_yuanjia.setText("￥" + vipBeans.get(0).getValue3());
                                //优惠 = 原价(value3) - 现价(value1)
                                int i = Integer.parseInt(vipBeans.get(0).getValue3()) - Integer.parseInt(vipBeans.get(0).getValue1());
                                yiyouhui.setText("￥" + i);//优惠价
                                // The price is also stored in the static StartActivity.ShiFuMan
                                // field, so it can be read outside this activity.
                                StartActivity.ShiFuMan = vipBeans.get(0).getValue1();//支付金额
                                // A new adapter is created on each successful load; the
                                // GridLayoutManager lays the plans out in three columns.
                                adapter = new VipAdapter(centext, vipBeans);
                                vip_RecyclerView.setAdapter(adapter);
                                vip_RecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
                                // A tap repeats the first-plan setup for the tapped position:
                                // validity preview, plan id, price, original price, saving and the
                                // shared amount.
                                adapter.setOnItemClickListener(new VipAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(int position) {
                                        Date date = new Date();
                                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                                        Date date1 = new Date(date.getTime());
                                        Calendar calendar = Calendar.getInstance();
                                        // The year mapping is the same as for the first plan
                                        // above; for example, "60" for a member adds five years to
                                        // vipend_date.
                                        switch (vipBeans.get(position).getValue2()) {
                                            case "12": {
                                                calendar.clear();
                                                if (User_vipStatus.equals("1")) {
                                                    calendar.setTime(vipend_date);
                                                } else {
                                                    calendar.setTime(date1);
                                                }
                                                calendar.add(Calendar.YEAR, 1);
                                                vip_on_day.setText("购买后有效期至：" + simpleDateFormat.format(calendar.getTime()));
                                            }
                                            break;
                                            case "24": {
                                                calendar.clear();
                                                if (User_vipStatus.equals("1")) {
                                                    calendar.setTime(vipend_date);
                                                } else {
                                                    calendar.setTime(date1);
                                                }
                                                calendar.add(Calendar.YEAR, 2);
                                                vip_on_day.setText("购买后有效期至：" + simpleDateFormat.format(calendar.getTime()));
                                            }
                                            break;
                                            case "36": {
                                                calendar.clear();
                                                if (User_vipStatus.equals("1")) {
                                                    calendar.setTime(vipend_date);
                                                } else {
                                                    calendar.setTime(date1);
                                                }
                                                calendar.add(Calendar.YEAR, 3);
                                                vip_on_day.setText("购买后有效期至：" + simpleDateFormat.format(calendar.getTime()));
                                            }
                                            break;
                                            case "60": {
                                                calendar.clear();
                                                if (User_vipStatus.equals("1")) {
                                                    calendar.setTime(vipend_date);
                                                } else {
                                                    calendar.setTime(date1);
                                                }
                                                calendar.add(Calendar.YEAR, 5);
                                                vip_on_day.setText("购买后有效期至：" + simpleDateFormat.format(calendar.getTime()));
                                            }
                                            break;
                                            default:
                                                calendar.clear();
                                                vip_on_day.setText("永久解锁，无期限");
                                                break;
                                        }

                                        // The tapped plan's id replaces vipId, so the next
                                        // pay-button order is for this plan.
                                        vipId = vipBeans.get(position).getId();

                                        but_mn.setText("￥" + vipBeans.get(position).getValue1() + " 立即开通");

                                        new_vip_text_yuanjia.setText("￥" + vipBeans.get(position).getValue3());
                                        yiyouhui.setText("￥" + (Integer.parseInt(vipBeans.get(position).getValue3()) - Integer.parseInt(vipBeans.get(position).getValue1())));//优惠价
                                        StartActivity.ShiFuMan = vipBeans.get(position).getValue1();//支付金额
                                        // The adapter is given the selected position and then
                                        // redraws every item, so the grid shows the new selection.
                                        adapter.setmPosition(position);
                                        adapter.notifyDataSetChanged();
                                    }
                                });
                            }
                            break;
                            case 401:
                            case 403: {
                                // Unlike the order paths, a login failure here closes this screen
                                // before opening the login flow.
                                finish();
                                LoginActivity.orLogin(centext, 0);
                            }
                            break;
                            default: {
                                // Other codes show the server's message; the grid stays empty, and
                                // vipId keeps its default of 1.
                                Tos.show(centext, mVIPListBean.getMsg());
                            }
                            break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        customloadingDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Shows a full-screen payment popup with its own WeChat and Alipay selectors, which write the
     * shared zfType. Its confirm button orders zzvipId. While the popup is open the status and
     * navigation bars use the addcl colour, and closing or confirming restores them to white.
     */
    public void initPopWindow111() {
        ImmersionBar.with(centext)
                .statusBarColor(R.color.addcl) //顶部按钮颜色
                .statusBarDarkFont(true)
                .init();
        getWindow().setNavigationBarColor(getResources().getColor(R.color.addcl));
        mPopView111 = centext.getLayoutInflater().inflate(R.layout.dialog_vip_window111, null);
        mPopupWindow111 = new PopupWindow(mPopView111, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // With outside touches off, only the close or confirm buttons dismiss the popup.
        mPopupWindow111.setOutsideTouchable(false);//点击外面不消失
        ImageView close_big = mPopView111.findViewById(R.id.close_big);
        TextView okay_btn = mPopView111.findViewById(R.id.okay_btn);
        RelativeLayout rel_vx = mPopView111.findViewById(R.id.rel_vx);
        RelativeLayout rel_zfb = mPopView111.findViewById(R.id.rel_zfb);
        CheckBox cb_wx = mPopView111.findViewById(R.id.cb_wx);
        CheckBox cb_zfb = mPopView111.findViewById(R.id.cb_zfb);
        // Each of the four listeners sets zfType and keeps the two checkboxes opposite, the same
        // rule as Onclick.
        cb_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zfType = 1;
                cb_wx.setChecked(true);
                cb_zfb.setChecked(false);
            }
        });
        rel_vx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zfType = 1;
                cb_wx.setChecked(true);
                cb_zfb.setChecked(false);
            }
        });
        rel_zfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zfType = 2;
                cb_zfb.setChecked(true);
                cb_wx.setChecked(false);
            }
        });
        cb_zfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zfType = 2;
                cb_zfb.setChecked(true);
                cb_wx.setChecked(false);
            }
        });
        // Closing places no order; it dismisses the popup and restores the white bar colours set
        // in initView.
        close_big.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow111.dismiss();
                ImmersionBar.with(VipActivity.this)
                        .statusBarColor(R.color.white) //顶部按钮颜色
                        .statusBarDarkFont(true)
                        .init();
                getWindow().setNavigationBarColor(getResources().getColor(R.color.white));
            }
        });
        // Confirm places the order with the current zfType and dismisses the popup right away,
        // without waiting for the request to finish.
        okay_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (zfType == 2) {
                    ZFBOrder(StartActivity.TOKEN, zzvipId);
                } else if (zfType == 1) {
                    WXOrder(StartActivity.TOKEN, zzvipId);
                }
                mPopupWindow111.dismiss();
                ImmersionBar.with(VipActivity.this)
                        .statusBarColor(R.color.white) //顶部按钮颜色
                        .statusBarDarkFont(true)
                        .init();
                getWindow().setNavigationBarColor(getResources().getColor(R.color.white));
            }
        });
        // The popup is anchored centred on the screen; it is full-size, so it covers the activity.
        mPopupWindow111.showAtLocation(mPopView111, Gravity.CENTER, 0, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (customloadingDialog != null) {
            customloadingDialog.dismiss();
        }
    }

}
