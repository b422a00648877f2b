/*
 * Displays one record that ActivityBJ passes as the Serializable extra slidingBeanList: its title,
 * content, market change with a matching arrow image, and an HTML body rendered in a web view.
 * Everything is read once in initView, and the only action is back, which finishes the screen.
 */
package com.belmevel.flb.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.belmevel.flb.BaseActivity;
import com.belmevel.flb.R;
import com.belmevel.flb.bean.NationBeans;
import com.belmevel.flb.util.CustomWebView;

public class ActivityBJDetail extends BaseActivity{
    @BindView(R.id.txt_name)
    public TextView txt_name;//标题
    @BindView(R.id.txt_count)
    public TextView txt_count;//涨跌
    @BindView(R.id.txt_mianze)
    public TextView txt_mianze;//总均价
    @BindView(R.id.wabview)//内容
    public CustomWebView wabview;
    @BindView(R.id.homebaojiaimg)//箭头
    public ImageView homebaojiaimg;
    //接收传递来的对象
    private NationBeans.DataBean.RecordsBean quotation;

    @Override
    public int getLayoutId() {
        return R.layout.activity_homeinfo1_detail;
    }


    @OnClick({R.id.collect_back})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.collect_back:
                finish();
                break;
        }
    }

    @Override
    public void initView() {
        super.initView();

        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        getWindow().setNavigationBarColor(getResources().getColor(R.color.white));

        // The extra is required; without it quotation is null and the next line throws.
        quotation= (NationBeans.DataBean.RecordsBean) getIntent().getSerializableExtra("slidingBeanList");
        txt_name.setText(quotation.getTitle());
        txt_mianze.setText(quotation.getContent());
        // Zero keeps the layout's default image, and a negative value prints with its sign, so -3
        // shows as 下跌-3.
        if(quotation.getMarket()==0){
            txt_count.setText("无变化");
        }else if(quotation.getMarket()>0){
            txt_count.setText("上涨"+ quotation.getMarket());
            homebaojiaimg.setBackgroundResource(R.mipmap.homebjss);
        }else if(quotation.getMarket()<0){
            txt_count.setText("下跌"+quotation.getMarket());
            homebaojiaimg.setBackgroundResource(R.mipmap.homebjxj);
        }

        // The HTML is loaded with no base URL, so relative links and images inside it have nothing
        // to resolve against.
        wabview.loadDataWithBaseURL(null,quotation.getText(), "text/html","UTF-8", null);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
