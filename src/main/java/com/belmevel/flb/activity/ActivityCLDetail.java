/*
 * Reuses the whole load-and-display flow of ActivityPMDetail and changes only the variable steps:
 * the layout, the title text, the two request methods, the parsing of the FY answer and the
 * picture display. The parent's initData picks which request to call, so the overridden detailFY
 * or detail is what actually runs, and both results end in the shared setView.
 */
package com.belmevel.flb.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.belmevel.flb.R;
import com.belmevel.flb.bean.CLxqBeanFY;
import com.belmevel.flb.network.HttpService;
import com.belmevel.flb.util.GlideImageLoader;
import com.belmevel.flb.util.Tos;
import com.youth.banner.Banner;

import io.reactivex.Observable;

import java.text.SimpleDateFormat;
import java.util.Arrays;

/**
 * 报废车 详情界面 (views bound by ActivityCLDetail_ViewBinding): the tender detail screen on its
 * own layout, reading GetCarDataFY (CLxqBeanFY, dates shown as days) or, without "ACT",
 * GetCarDetails. The pictures of imgsPath (comma-separated) page in the banner.
 */
public class ActivityCLDetail extends ActivityPMDetail {

    @BindView(R.id.title0)
    public TextView title0;
    @BindView(R.id.banner)
    public Banner homeBanner;

    @Override
    public int getLayoutId() {
        return R.layout.activity_country_detail;
    }

    @Override
    public void initView() {
        // super runs first because the parent reads the intent extras and builds the loading
        // dialog that initData later shows.
        super.initView();
        title0.setText("报废车");
    }

    @Override
    protected Observable<String> detailFY(String token, int infosId) {
        return new HttpService().GetCarDataFY(token, infosId);
    }

    @Override
    protected Observable<String> detail(String token, String infosId, String userId) {
        return new HttpService().GetCarDetails(token, infosId, userId);
    }

    @Override
    protected void showDetailFY(String s) {
        CLxqBeanFY data = JSON.parseObject(s, CLxqBeanFY.class);
        switch (data.getCode()) {
            case 200:
                CLxqBeanFY.DataBean dataBean = data.getData();
                // Unlike the parent, which prints the FY times as received, this formats them as
                // dates; SimpleDateFormat.format accepts a Date or a Number of epoch milliseconds,
                // and any other type of value throws.
                SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
                setView(dataBean.getTitle(), dataBean.getStartPrice(),
                        "起止时间：" + format.format(dataBean.getStartTime()) + " 至 " + format.format(dataBean.getEndTime()),
                        dataBean.getAuctionUser(), dataBean.getAreaName(), dataBean.getAuctionPhone(),
                        dataBean.getImgsPath(), dataBean.getAuctionDetail());
                break;
            case 401:
            case 403:
                //重新登录
                LoginActivity.orLogin(thisActivity, 0);
                break;
            default:
                Tos.show(thisActivity, data.getMsg());
                break;
        }
    }

    @Override
    protected void showImages(String imgsPath) {
        homeBanner.setImageLoader(new GlideImageLoader());
        // split(",") yields one banner page per comma-separated path; a path with no comma gives a
        // single page.
        homeBanner.setImages(Arrays.asList(imgsPath.split(",")));
        homeBanner.isAutoPlay(true);
        // 4000 ms between pages while autoplay is on; start comes last so the loader and images
        // set above are used.
        homeBanner.setDelayTime(4000);
        homeBanner.start();
    }
}
