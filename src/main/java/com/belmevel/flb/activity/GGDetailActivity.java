/*
 * Shows one notice passed from GGActivity: its title, full creation time, view count, cover image
 * and HTML body in a WebView. initView sets up the WebView first, then reads the record from the
 * intent extra gg and fills the views; without that extra the screen keeps its layout defaults.
 */
package com.belmevel.flb.activity;

import android.app.Activity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.belmevel.flb.BaseActivity;
import com.belmevel.flb.R;
import com.belmevel.flb.bean.NoticeBean;

import java.text.SimpleDateFormat;

public class GGDetailActivity extends BaseActivity {
    private Activity thisActivity;

    @BindView(R.id.txt_title)
    public TextView txt_title;
    @BindView(R.id.time)
    public TextView time;
    @BindView(R.id.price)
    public TextView price;
    @BindView(R.id.details_text_details)
    public WebView webview;
    @BindView(R.id.mRoundedImageView)
    public RoundedImageView mRoundedImageView;

    /**
     * Set from the intent in initView; null when the extra is absent.
     */
    public NoticeBean.DataDTO.RecordsDTO notice;


    @Override
    public int getLayoutId() {
        return R.layout.activity_homegg_detail;
    }

    /**
     * Wraps the stored HTML fragment in a full page whose viewport tag fits the device width and
     * whose CSS caps images at the screen width with proportional height.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto!important;}</style></head><body>";
        String end = "</body></html>";
        return head + bodyHTML + end;
    }

    private void setweb() {
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新窗口
        webSettings.setUseWideViewPort(true);//将图片调整到适合webView的大小
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        webSettings.setBlockNetworkImage(false);//解决图片不显示
        // Pages loaded from file URLs may neither read other files nor reach other origins.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
    }

    @OnClick({R.id.collect_back})
    public void onClick(View v) {
        if (v.getId() == R.id.collect_back) {
            finish();
        }
    }

    @Override
    public void initView() {
        super.initView();
        thisActivity = this;
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true) //状态栏字体是深色，不写默认为亮色
                .init();
        thisActivity.getWindow().setNavigationBarColor(getResources().getColor(R.color.white));
        // The settings are applied before loadDataWithBaseURL below, so the body is laid out with
        // them.
        setweb();
        notice = (NoticeBean.DataDTO.RecordsDTO) getIntent().getSerializableExtra("gg");

        if (notice != null) {
            // Unlike the list row, this pattern keeps the year and the time down to the second.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
            String createtime = sdf.format(notice.getCreateTime());
            txt_title.setText(notice.getTitle());
            time.setText(createtime);
            price.setText(notice.getWatchNum() + "次浏览");
            String htmlData = getHtmlData(notice.getContent());
            // With a null base URL, relative links and image paths in the body have no base to
            // resolve against.
            webview.loadDataWithBaseURL(null, htmlData, "text/html", "utf-8", null);
            Glide.with(this).load(notice.getCoverImg()).placeholder(R.mipmap.zhanwei).into(mRoundedImageView);
        }
    }


}
