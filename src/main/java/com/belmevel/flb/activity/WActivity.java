/*
 * Shows a splash screen for three seconds, with an image loaded from the stored "ACT" value and a
 * countdown label, then opens MainActivity and closes. Tapping the label skips straight to
 * MainActivity, and tapping the image opens HuoDongActivity instead. Both taps cancel the timer
 * first so its onFinish can't launch a second screen. The static helpers read fields off a given
 * instance.
 */
package com.belmevel.flb.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.belmevel.flb.MainActivity;
import com.belmevel.flb.R;
import com.belmevel.flb.util.SpUtils;

public class WActivity  extends AppCompatActivity {

    private RoundedImageView img_home_act;
    private TextView txt_time;
    /**
     * Set to this in onCreate; getThisActivity returns it, so it is null before onCreate runs.
     */
    private Activity thisContext;
    private String TAG="WActivity";

    /**
     * The stored "ACT" value, passed to Glide as the image source.
     */
    private String ACT;
    /**
     * Created and started in onCreate through jumpMain; the click handlers and onDestroy cancel
     * it, so they rely on onCreate having run.
     */
    public CountDownTimer countDownTimer;
    //初始化数据
    private void initDatas(int countSec) {

        /*
         * 倒计时：
         * 1.确定总的时间和每次减去的时间
         * 2.设置一个倒计时的规则
         * 3.启动
         */
        //1.数据 总的时间和每次减去的时间
        countDownTimer= new CountDownTimer(1000 * countSec, 1000) {
            //2.倒计时的监听的触发规则
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division floors the remaining time: with 2400 ms left the label shows "2
                // 跳过" while the log prints 3.
                int count = (int) (millisUntilFinished / 1000);

                Log.d(TAG, "onTick: "+(count+1));
                txt_time.setText(count+" 跳过");

            }
            //每次倒计时完毕自动调用onFinish();
            @Override
            public void onFinish() {

                // Runs only if the timer wasn't cancelled, meaning neither view was tapped and the
                // screen wasn't destroyed first.
                startActivity(new Intent(getThisActivity(WActivity.this), MainActivity.class));
                getThisActivity(WActivity.this).finish();
            }
        }.start();
    }
    private void jumpMain(){
        // Three seconds with one tick per second.
        initDatas(3);
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_w);
        thisContext=this;

        ImmersionBar.with(this)
                .statusBarColor(R.color.touming)
                .statusBarDarkFont(true)
                .init();

        getWindow().   setNavigationBarColor (getResources().getColor(R.color.white));

        ACT= SpUtils.get(this,"ACT").toString();

        img_home_act=findViewById(R.id.img_home_act);
        txt_time=findViewById(R.id.txt_time);

        txt_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getThisActivity(WActivity.this), MainActivity.class));
                // Cancelled after starting MainActivity but before finishing, so the timer can't
                // reach onFinish and open MainActivity again.
                countDownTimer.cancel();
                getThisActivity(WActivity.this).finish();

            }
        });
        img_home_act.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getThisActivity(WActivity.this), HuoDongActivity.class));
                countDownTimer.cancel();
                getThisActivity(WActivity.this).finish();

            }
        });

        Glide.with(thisContext).load(ACT).into(img_home_act);
        jumpMain();
    }

    public static String getTag(WActivity activity) {
        return activity.TAG;
    }

    public static Activity getThisActivity(WActivity activity) {
        return activity.thisContext;
    }

    public static TextView getTxtTime(WActivity activity) {
        return activity.txt_time;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A screen left by Back during the countdown no longer opens MainActivity afterwards.
        countDownTimer.cancel();
    }

}
