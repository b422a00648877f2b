/*
 * Renders the user's profile page in one of two states, chosen by whether the token stored under
 * "token" is empty: login_not hides the member area, and login_success fills name, phone and
 * avatar from stored values and then calls browse. browse asks the server whether the account has
 * browse rights and sets the member badge, texts and stored vip status from the answer. Clicks on
 * the four annotated views reread the token and either send the user to LoginActivity or open the
 * matching screen. The exit row confirms and then calls exitLogin, which clears the stored token
 * and posts events. A LoginWrap "login_success" event makes getUserInfo refetch the profile, store
 * it and re-render. StartActivity.TOKEN is static state shared with other screens, so it is
 * reloaded from storage before each decision.
 */
package com.belmevel.flb.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.belmevel.flb.BaseFragment;
import com.belmevel.flb.MainActivity;
import com.belmevel.flb.R;
import com.belmevel.flb.StartActivity;
import com.belmevel.flb.activity.BrowseActivity;
import com.belmevel.flb.activity.FeedbackActivity;
import com.belmevel.flb.activity.GuanYuActivity;
import com.belmevel.flb.activity.LoginActivity;
import com.belmevel.flb.activity.SettingsActivity;
import com.belmevel.flb.activity.VipActivity;
import com.belmevel.flb.bean.AuthorityBean;
import com.belmevel.flb.bean.ExitLoginBean;
import com.belmevel.flb.bean.UserBeanAll;
import com.belmevel.flb.network.HttpService;
import com.belmevel.flb.tools.HomeWrap;
import com.belmevel.flb.tools.LoginWrap;
import com.belmevel.flb.util.CustomDialog;
import com.belmevel.flb.util.CustomloadingDialog;
import com.belmevel.flb.util.Log;
import com.belmevel.flb.util.SpUtils;
import com.belmevel.flb.util.Tos;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment {


   @BindView(R.id.mine_icon_1)
   public RoundedImageView mine_icon_1;
   @BindView(R.id.mine_name)
   public TextView mine_name;
   @BindView(R.id.mine_phone)
   public TextView mine_phone;
    @BindView(R.id.guanyuwo_btn)
    public RelativeLayout guanyuwo_btn;



    @BindView(R.id.text_vip)
    public TextView text_vip;
    @BindView(R.id.kaitonghuiyuan)
    public TextView kaitonghuiyuan;

    private static String TAG = "MineFragment";




    /**
     * Last parsed browse response, overwritten by every successful browse call.
     */
    private AuthorityBean authorityBeanbean;

    @BindView(R.id.browse_view)
    public RelativeLayout browse_view;


    @BindView(R.id.settings_view)
    public RelativeLayout settings_view;

    @BindView(R.id.fankui_btn)
    public RelativeLayout fankui_btn;

    @BindView(R.id.settings_exit)
    public RelativeLayout settings_exit;
    @BindView(R.id.hy_ly)
    public LinearLayout hy_ly;

    @BindView(R.id.name_ll)
    public LinearLayout name_ll;

    @BindView(R.id.now_login)
    public TextView now_login;

    @BindView(R.id.exit_btn)
    public TextView exit_btn;
    @BindView(R.id.usersf_text)
    public TextView usersf_text;

    /**
     * Kept in a field so the two button listeners built in initData can dismiss the same dialog
     * they belong to.
     */
    public CustomDialog dialog;
    /**
     * Must be set before showTwoButtonDiaLog runs; the exit-row listener builds a fresh one on
     * every click.
     */
    public CustomDialog.Builder builder;


    private UserBeanAll userBeanAll;

    private String User_phone;
    private String User_nickname;
    private String User_avatar;
    private String User_vipStatus;
    /**
     * Read when a browse answer arrives to build the remaining-days text, so it has to hold the
     * current value before that answer comes back.
     */
    private  String User_vipDay ;

    private String User_location;
    @BindView(R.id.pthybt)
    public ImageView pthybt;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    private CustomloadingDialog customloadingDialog ;
    /**
     * Holds only browse subscriptions, added in onSubscribe, so onDestroy can cancel any that are
     * still pending.
     */
    private final CompositeDisposable browseRequests = new CompositeDisposable();
    /**
     * 销毁
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the loading dialog from staying on screen after the fragment that
        // owns it is gone.
        if(customloadingDialog!=null){
            customloadingDialog.dismiss();
        }

        EventBus.getDefault().unregister(this);
        // A browse answer still on its way would reach a fragment with no activity or views.
        browseRequests.clear();
    }
    private ExitLoginBean mExitLoginBean;

    /**
     * 未登录
     */
    private void login_not(){

        // Both exit_btn and text_vip show the same not-logged-in text, and the avatar falls back
        // to the default icon.
        exit_btn.setText("暂未登陆");
        text_vip.setText("暂未登陆");
        now_login.setVisibility(View.VISIBLE);
        name_ll.setVisibility(View.GONE);
        hy_ly.setVisibility(View.GONE);
        usersf_text.setVisibility(View.GONE);

        mine_icon_1.setImageDrawable(getResources().getDrawable(R.mipmap.iconmoren));

    }
    /**
     * 登录成功
     */
    private void login_success(){
        exit_btn.setText("退出登录");

        now_login.setVisibility(View.GONE);
        hy_ly.setVisibility(View.VISIBLE);
        name_ll.setVisibility(View.VISIBLE);


        // toString() is called on each stored value, so this relies on SpUtils.get returning a
        // non-null object for these keys.
        User_phone = SpUtils.get(getActivity(), "User_phone").toString();
        User_avatar = SpUtils.get(getActivity(), "User_avatar").toString();
        User_nickname = SpUtils.get(getActivity(), "User_nickname").toString();

        mine_name.setText(User_nickname);
        mine_phone.setText(User_phone);

        // The default icon is shown while the avatar URL loads.
        Glide.with(getActivity()).load(User_avatar).placeholder(R.mipmap.iconmoren).
                into(mine_icon_1);

        // The badge itself is not drawn from this stored status; browse decides it and writes the
        // status back.
        User_vipStatus = SpUtils.get(getActivity(), "User_vipStatus").toString();
        User_vipDay = SpUtils.get(getActivity(), "User_vipDay").toString();


        // Runs on every render of the logged-in state, so the member badge is refreshed each time
        // the profile is filled.
        browse("Bearer "+ StartActivity.TOKEN);



    }

    private void showTwoButtonDiaLog(String msg, String positiveStr, String negativeStr,
                                     View.OnClickListener positiveButtonClickListener, View.OnClickListener negativeButtonClickListener){
        // builder must already exist; the resulting dialog replaces whatever the field held
        // before.
        dialog = builder.setMessage(msg)
                .setPositiveButton(positiveStr, positiveButtonClickListener)
                .setNegativeButton(negativeStr, negativeButtonClickListener)
                .createTwoButtonDialog();
        dialog.show();
    }

    @OnClick({   R.id.browse_view ,

            R.id.fankui_btn,
            R.id.vip_view,

            R.id.now_login,
    })

    public void onClick(View v) {
        // The token is reread on each click, so a logout done elsewhere is seen here. The browse
        // refresh runs before the check, for every click.
        StartActivity.TOKEN = SpUtils.get(getActivity(), "token").toString();
        browse("Bearer "+ StartActivity.TOKEN);

        // An empty token means logged out, which is what exitLogin stores on success. All four
        // views, now_login included, go to LoginActivity in that case.
        if (StartActivity.TOKEN.equals("")) {
            Tos.show(getActivity(), "您尚未登录");
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
        else{
            switch (v.getId()) {
                case R.id.now_login:{
                    Intent intent_login = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent_login);
                }
                break;

                case R.id.browse_view:{
                    Intent intent_browse = new Intent(getActivity(), BrowseActivity.class);
                    startActivity(intent_browse);
                }
                break;

                case R.id.fankui_btn:{
                    Intent intent_feedback = new Intent(getActivity(), FeedbackActivity.class);
                    startActivity(intent_feedback);
                }
                break;

                case R.id.vip_view:{
                    Intent intent_vip = new Intent(getActivity(), VipActivity.class);
                    startActivity(intent_vip);
                }
                break;


                default:
                    break;
            }
        }

    }
    @Override
    @Subscribe
    public void initData() {
        // The loading dialog is created here, before any request can try to show it.
        super.initData();
        customloadingDialog = new CustomloadingDialog(getActivity());
        // Unregistering first lets initData run again without EventBus rejecting a second
        // registration of the same subscriber.
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().register(this);

        StartActivity.TOKEN = SpUtils.get(getActivity(), "token").toString();
        if (StartActivity.TOKEN.equals("")) {

            login_not();

        }
        else{
            login_success();

        }

        // Uses StartActivity.TOKEN as last loaded rather than rereading storage; an empty token
        // goes straight to login without a dialog.
        settings_exit.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
                  if (StartActivity.TOKEN.equals("")) {
                      startActivity(new Intent(getActivity(), LoginActivity.class));
                  }

                  else{
                     builder = new CustomDialog.Builder(getActivity());
                      showTwoButtonDiaLog("确定退出登录？", "确定", "取消", new View.OnClickListener() {
                          @Override
                          public void onClick(View v) {
                              // The header is built here because exitLogin takes the full "Bearer
                              // ..." value.
                              exitLogin("Bearer "+ StartActivity.TOKEN);
                              dialog.dismiss();
                          }
                      }, new View.OnClickListener() {
                          @Override
                          public void onClick(View v) {
                              dialog.dismiss();
                          }
                      });

                  }
            }
        });

        // Settings and the about screen open without any token check, unlike the views routed
        // through onClick.
        settings_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent_settings = new Intent(getActivity(), SettingsActivity.class);
                startActivity(intent_settings);
            }
        });

        guanyuwo_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent_guanyu = new Intent(getActivity(), GuanYuActivity.class);
                startActivity(intent_guanyu);
            }
        });



    }

    /**
     * Takes the full authorization header. The request runs on the io scheduler and the answer is
     * delivered on the main thread, which the view updates in onNext require.
     */
    public void  browse(String token){

        new HttpService().GetBroPre(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered so onDestroy can cancel the request before it reaches views
                        // that are gone.
                        browseRequests.add(d);
                    }

                    @Override
                    @RequiresApi(api = 23)
                    public void onNext(String s) {

                        if(customloadingDialog!=null){
                            customloadingDialog.dismiss();
                        }

                        authorityBeanbean = JSON.parseObject(s, AuthorityBean.class);

                        // Only code 200 changes anything; any other code leaves the badge, texts
                        // and stored status as they were.
                        switch (authorityBeanbean.getCode()) {
                            case 200:
                                // For example, a true status with User_vipDay "30" stores "1" and
                                // shows "会员剩余 30 天". A false status stores "0" and shows the
                                // plain-user look.
                                if (authorityBeanbean.getBrowse_status()) {

                                    SpUtils.put(getActivity(), "User_vipStatus", "1");
                                    usersf_text.setTextColor(getActivity().getColor(R.color.orange));
                                    usersf_text.setText("会员用户");
                                    usersf_text.setVisibility(View.VISIBLE);
                                    kaitonghuiyuan.setText("会员剩余 "+User_vipDay+" 天");
                                    text_vip.setText("查看会员权益");

                                    pthybt.setBackgroundResource(R.mipmap.hyyh);

                                } else {

                                    SpUtils.put(getActivity(), "User_vipStatus", "0");

                                    usersf_text.setTextColor(getActivity().getColor(R.color.addcl));
                                    usersf_text.setText("普通用户");
                                    usersf_text.setVisibility(View.VISIBLE);
                                    kaitonghuiyuan.setText("开通会员");
                                    text_vip.setText("开通会员，废品收货不困难");

                                    pthybt.setBackgroundResource(R.mipmap.pthy);

                                }
                                break;

                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        // On failure only the loading dialog is closed; the badge keeps its
                        // previous state.
                        if(customloadingDialog!=null){
                            customloadingDialog.dismiss();
                        }

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Takes the full header like browse. customloadingDialog must already exist from initData,
     * because it is shown without a null check.
     */
    public void  exitLogin(String token){
        //开始等待动画
        customloadingDialog.show();
        new HttpService().ExitLogin(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        mExitLoginBean = JSON.parseObject(s, ExitLoginBean.class);
                        switch (mExitLoginBean.getCode()) {
                            case 200:

                                // Storing an empty token is what every later token check reads as
                                // logged out.
                                SpUtils.put(getActivity(), "token", "");

                                // This fragment also receives the event. onGetMessage1 then finds
                                // the now-empty token and switches to login_not.
                                EventBus.getDefault().post(LoginWrap.getInstance("login_success"));
                                EventBus.getDefault().post(HomeWrap.getInstance("exitLogin"));
                                Intent intent0 = new Intent(getActivity(), MainActivity.class);
                                startActivity(intent0);
                                break;
                            case 401:
                            case 403:
                                // 401 and 403 are both handed to LoginActivity.orLogin and leave
                                // the stored token unchanged.
                                LoginActivity.orLogin(getActivity(), 0);
                                break;
                            default:
                                Tos.show(getActivity(), mExitLoginBean.getMsg());
                                break;
                        }
                        if(customloadingDialog!=null){


                        if (customloadingDialog != null) {
                            customloadingDialog.dismiss();
                        }

                        }
                        // Runs after every answer whatever its code, but not after a transport
                        // error.
                        JVerificationInterface.clearPreLoginCache();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request keeps the user logged in; only the dialog closes.
                        if(customloadingDialog!=null){
                            customloadingDialog.dismiss();
                        }

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取用户信息
     */
    public void  getUserInfo(String token) {
        //开始等待动画
        customloadingDialog.show();
        // Unlike browse and exitLogin, this adds the "Bearer " prefix itself, so callers pass the
        // bare token.
        new HttpService().GetUserInfo("Bearer "+ token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {

                        if(customloadingDialog!=null){
                            customloadingDialog.dismiss();
                        }

                        // Only code 200 stores anything; 401 and 403 go to LoginActivity.orLogin,
                        // and any other code shows the server's message.
                        userBeanAll = JSON.parseObject(s, UserBeanAll.class);

                        switch (userBeanAll.getCode()) {
                            case 200:


                                // Everything is written to storage first because login_success
                                // reads each value back from SpUtils rather than from this
                                // response.
                                SpUtils.put(getActivity(), "User_phone", userBeanAll.getUser().getPhone());
                                SpUtils.put(getActivity(), "User_avatar", userBeanAll.getUser().getAvatar());
                                SpUtils.put(getActivity(), "User_nickname", userBeanAll.getUser().getNickname());
                                // Start time and sort are written only when present, so an absent
                                // value leaves the previously stored one in place.
                                if (userBeanAll.getUser().getVipStartTime()!=null)
                                SpUtils.put(getActivity(), "User_vipStartTime", userBeanAll.getUser().getVipStartTime().toString());
                                if ( userBeanAll.getUser().getVipSort() !=null )
                                SpUtils.put(getActivity(), "User_vipSort", userBeanAll.getUser().getVipSort());


                                SpUtils.put(getActivity(), "User_vipStatus", "" + userBeanAll.getUser().getVipStatus());
                                SpUtils.put(getActivity(), "User_vipDay", "" + userBeanAll.getUser().getVipDay());

                                // Also set directly so the field already holds the new count if a
                                // browse answer arrives.
                                User_vipDay = "" + userBeanAll.getUser().getVipDay();
                                SpUtils.put(getActivity(), "User_location", userBeanAll.getUser().getLocation());
                                if (userBeanAll.getUser().getVipEndTime()!=null) {
                                    Log.d("MineFragment_User", userBeanAll.getUser().getVipEndTime());
                                    SpUtils.put(getActivity(), "User_vipEndTime", userBeanAll.getUser().getVipEndTime());
                                }

                                // Re-renders from the values just stored and starts a browse call
                                // for the badge.
                                login_success();



                                break;
                            case 401:
                            case 403:
                                LoginActivity.orLogin(getActivity(), 0);
                                break;
                            default:
                                Tos.show(getActivity(), userBeanAll.getMsg());
                                break;
                        }


                    }

                    @Override
                    public void onError(Throwable e) {

                        //结束等待动画
                        if(customloadingDialog!=null){
                            customloadingDialog.dismiss();
                        }

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Delivered on the main thread, so it can touch views directly. Messages other than
     * "login_success" are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage1(LoginWrap message) {

        Log.d("niball", "Mine-----------message" + message);
        if (message.message.equals("login_success")) {

            StartActivity.TOKEN = SpUtils.get(getActivity(), "token").toString();
            // Both a login and a logout post "login_success"; the stored token tells them apart,
            // with an empty token clearing the page and any other value refetching the profile.
            if (StartActivity.TOKEN.equals("")) {
                login_not();
            }
            else{
                StartActivity.TOKEN = SpUtils.get(getActivity(), "token").toString();

                getUserInfo(StartActivity.TOKEN);

            }



        }
    }
}
