/*
 * Shows the user's browsing history, split into four category tabs: tendering, personal disposal,
 * factory disposal and scrapped vehicles. initView builds the tab strip and two vertical lists. It
 * opens on the tendering tab, loading the records stored through SpUtils under "browse_Home2".
 * Tapping a tab parses the JSON array stored under that tab's key (browse_Home2, 3, 4 or 6), shows
 * the matching list or the empty-state text, and re-binds the row click so each record opens that
 * category's detail activity. Refresh only wires up the pull-to-refresh gestures; it never reloads
 * data.
 */
package com.belmevel.flb.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.belmevel.flb.BaseActivity;
import com.belmevel.flb.R;
import com.belmevel.flb.StartActivity;
import com.belmevel.flb.bean.AuctionListBeans;
import com.belmevel.flb.bean.PerSellListBeans;
import com.belmevel.flb.tools.HomeDataListTitle;
import com.belmevel.flb.util.Log;
import com.belmevel.flb.util.SpUtils;
import com.belmevel.flb.util.TimeFormat;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Holds a separate record list per tab, plus one shared adapter for the three auction-type tabs.
 * The personal-disposal tab has its own list, adapter and RecyclerView, because its rows use a
 * different bean type and layout.
 */
public class BrowseActivity extends BaseActivity {
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * Used only by the personal-disposal tab with InfoListAdapter. recyclerView serves the other
     * three tabs through BrowseAdapter, so at most one of the two is visible at a time.
     */
    @BindView(R.id.recyclerView1)
    public RecyclerView recyclerView1;
    @BindView(R.id.contract_tab_recycler)
    public RecyclerView contractTabRecycler;

    /**
     * Set at the start of initView and used as the Context for layout managers, adapters, SpUtils
     * reads and intents. Refresh also reads it, so it must be assigned before Refresh runs.
     */
    private Activity thisActivity;
    @BindView(R.id.collect_back)
    public RelativeLayout collect_back;
    @BindView(R.id.txt_title)
    public TextView txt_title;

    /**
     * Empty-state text, shown instead of both lists when the selected tab's stored history is null
     * or an empty string.
     */
    @BindView(R.id.null_view)
    public TextView null_view;

    private BrowseAdapter listadapter;
    private InfoListAdapter mInfoListAdapter;
    /**
     * The numeric suffixes follow the SpUtils keys "browse_Home2", "browse_Home3", "browse_Home4"
     * and "browse_Home6". List 4 holds PerSellListBeans records; the others hold AuctionListBeans
     * records. Each is replaced wholesale by a fresh JSON.parseArray result whenever its tab is
     * loaded.
     */
    private List<AuctionListBeans.DataBean.RecordsBean> browseList2 = new ArrayList<>();
    private List<AuctionListBeans.DataBean.RecordsBean> browseList3 = new ArrayList<>();
    private List<PerSellListBeans.DataBean.RecordsBean> browseList4 = new ArrayList<>();
    private List<AuctionListBeans.DataBean.RecordsBean> browseList6 = new ArrayList<>();

    /**
     * Tab labels in display order. The click handler switches on these exact strings, so renaming
     * a label here also requires renaming its case below.
     */
    private List<String> typeList = new ArrayList<>();
    private TypeListAdapter tabAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_browse;
    }

    @Override
    public void initData() {
        super.initData();
        // Only configures the refresh gestures. The history lists are filled in initView, not
        // here.
        Refresh();
    }

    @Override
    public void initView() {
        super.initView();
        thisActivity=this;
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        this.getWindow().setNavigationBarColor(getResources().getColor(R.color.white));

        collect_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Screen title, meaning "browsing history".
        txt_title.setText("浏览记录");

        //初始化列表项目
        typeList.add("招投标");
        typeList.add("个人处理");
        typeList.add("工厂处置");
        typeList.add("报废车");

        // Horizontal layout so the four category labels form a single scrollable tab row.
        LinearLayoutManager manager = new LinearLayoutManager(thisActivity, LinearLayoutManager.HORIZONTAL, false);
        contractTabRecycler.setLayoutManager(manager);
        contractTabRecycler.setAdapter(tabAdapter = new TypeListAdapter(thisActivity));
        tabAdapter.setNewData(typeList);
        // Highlights the first tab to match the initial load at the end of initView, which also
        // reads browse_Home2.
        tabAdapter.setIndex("招投标");
        // Tab click handler. listadapter and mInfoListAdapter are assigned further down in
        // initView, but this handler runs only on a later tap, by which time both exist.
        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                switch (typeList.get(position)){
                    case "个人处理":
                       // Empties the previous list before it is replaced. If the stored value is
                       // missing, the list stays empty and only the empty-state text is shown.
                       if (browseList4 != null){
                           browseList4.clear();
                       }
                        // The stored value counts as present only if it is non-null and not equal
                        // to the empty string. Anything else is handed to JSON.parseArray, which
                        // throws if the text is not a JSON array.
                        if ((SpUtils.get(thisActivity,"browse_Home4") != null) && (!SpUtils.get(thisActivity,"browse_Home4").equals(""))){
                            recyclerView.setVisibility(View.GONE);
                            recyclerView1.setVisibility(View.VISIBLE);
                            null_view.setVisibility(View.GONE);
                            // The personal-disposal tab parses into PerSellListBeans records and
                            // shows them in recyclerView1. Every other tab parses into
                            // AuctionListBeans records and uses recyclerView.
                            browseList4 = JSON.parseArray(SpUtils.get(thisActivity,"browse_Home4").toString(),PerSellListBeans.DataBean.RecordsBean.class);
                            mInfoListAdapter.setNewData(browseList4);
                            // Re-registers the same routing already set at initView. Because the
                            // anonymous listener reads the browseList4 field at click time, it
                            // always indexes the list most recently parsed.
                            mInfoListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    Intent intent = new Intent(thisActivity, ActivityGRDetail.class);
                                    intent.putExtra("infoId", browseList4.get(position).getId());
                                    intent.putExtra("ACT", browseList4.get(position).getFYtype());
                                    startActivity(intent);
                                }
                            });
                        }else {
                            recyclerView.setVisibility(View.GONE);
                            recyclerView1.setVisibility(View.GONE);
                            null_view.setVisibility(View.VISIBLE);
                        }
                        break;
                    case "工厂处置":
                        if (browseList3 != null){
                            browseList3.clear();
                        }
                        if ((SpUtils.get(thisActivity,"browse_Home3") != null) && (!SpUtils.get(thisActivity,"browse_Home3").equals(""))){
                            recyclerView.setVisibility(View.VISIBLE);
                            recyclerView1.setVisibility(View.GONE);
                            null_view.setVisibility(View.GONE);
                            browseList3 = JSON.parseArray(SpUtils.get(thisActivity,"browse_Home3").toString(),AuctionListBeans.DataBean.RecordsBean.class);
                            listadapter.setNewData(browseList3);
                            // listadapter is shared by three tabs, so its click listener must be
                            // replaced on every tab switch. Otherwise a tap would open the
                            // previous tab's detail activity with an index into the wrong list.
                            listadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    // Every detail screen receives the record id as "infoId" and
                                    // its FYtype as "ACT"; only the target activity differs per
                                    // tab.
                                    Intent intent = new Intent(thisActivity, ActivityQYDetail.class);
                                    intent.putExtra("infoId", browseList3.get(position).getId());
                                    intent.putExtra("ACT", browseList3.get(position).getFYtype());
                                    startActivity(intent);
                                }
                            });
                        }else {
                            recyclerView.setVisibility(View.GONE);
                            recyclerView1.setVisibility(View.GONE);
                            null_view.setVisibility(View.VISIBLE);
                        }
                        break;
                    case "报废车":
                       if (browseList6 != null){
                           browseList6.clear();
                       }
                        if ((SpUtils.get(thisActivity,"browse_Home6") != null) && (!SpUtils.get(thisActivity,"browse_Home6").equals(""))){
                            recyclerView.setVisibility(View.VISIBLE);
                            recyclerView1.setVisibility(View.GONE);
                            null_view.setVisibility(View.GONE);
                            browseList6 = JSON.parseArray(SpUtils.get(thisActivity,"browse_Home6").toString(),AuctionListBeans.DataBean.RecordsBean.class);
                            listadapter.setNewData(browseList6);
                            listadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    Intent intent = new Intent(thisActivity, ActivityCLDetail.class);
                                    intent.putExtra("infoId", browseList6.get(position).getId());
                                    intent.putExtra("ACT", browseList6.get(position).getFYtype());
                                    startActivity(intent);
                                }
                            });
                        }else {
                            recyclerView.setVisibility(View.GONE);
                            recyclerView1.setVisibility(View.GONE);
                            null_view.setVisibility(View.VISIBLE);
                        }
                        break;
                    case "招投标":
                        if (browseList2 != null){
                            browseList2.clear();
                        }
                        if ((SpUtils.get(thisActivity,"browse_Home2") != null) && (!SpUtils.get(thisActivity,"browse_Home2").equals(""))){
                            recyclerView.setVisibility(View.VISIBLE);
                            recyclerView1.setVisibility(View.GONE);
                            null_view.setVisibility(View.GONE);
                            browseList2 = JSON.parseArray(SpUtils.get(thisActivity,"browse_Home2").toString(),AuctionListBeans.DataBean.RecordsBean.class);
                            listadapter.setNewData(browseList2);
                            listadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    Intent intent = new Intent(thisActivity, ActivityPMDetail.class);
                                    intent.putExtra("infoId", browseList2.get(position).getId());
                                    intent.putExtra("ACT", browseList2.get(position).getFYtype());
                                    startActivity(intent);
                                }
                            });
                        }else {
                            recyclerView.setVisibility(View.GONE);
                            recyclerView1.setVisibility(View.GONE);
                            null_view.setVisibility(View.VISIBLE);
                        }
                        break;
                    default:
                        break;
                }
                // Stores the selected label, then re-binds every tab row so the old tab loses its
                // bold styling and the new one gains it. Updating only the tapped row would leave
                // two tabs highlighted.
                tabAdapter.setIndex(typeList.get(position));
                tabAdapter.notifyDataSetChanged();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(thisActivity));
        recyclerView.setAdapter(listadapter = new BrowseAdapter(thisActivity));

        recyclerView1.setLayoutManager(new LinearLayoutManager(thisActivity));
        recyclerView1.setAdapter(mInfoListAdapter = new InfoListAdapter(thisActivity));
        // Row clicks in the personal list open ActivityGRDetail using browseList4, which is read
        // when the click happens rather than when this listener is created.
        mInfoListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(thisActivity, ActivityGRDetail.class);
                intent.putExtra("infoId", browseList4.get(position).getId());
                intent.putExtra("ACT", browseList4.get(position).getFYtype());
                startActivity(intent);
            }
        });
        // Initial state on opening the screen: it repeats the tendering-tab branch of the click
        // handler, so browse_Home2 is shown without a tap.
        if ((SpUtils.get(thisActivity,"browse_Home2") != null) && !SpUtils.get(thisActivity,"browse_Home2").equals("")){
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView1.setVisibility(View.GONE);
            null_view.setVisibility(View.GONE);
            browseList2 = JSON.parseArray(SpUtils.get(thisActivity,"browse_Home2").toString(), AuctionListBeans.DataBean.RecordsBean.class);
            listadapter.setNewData(browseList2);
            listadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(thisActivity, ActivityPMDetail.class);
                    intent.putExtra("infoId", browseList2.get(position).getId());
                    intent.putExtra("ACT", browseList2.get(position).getFYtype());
                    startActivity(intent);
                }
            });
        }else {
            // Logs "no browsing records at all" before switching to the empty-state view.
            Log.i("没有任何浏览啊");
            recyclerView.setVisibility(View.GONE);
            recyclerView1.setVisibility(View.GONE);
            null_view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 下拉刷新Refresh
     */
    private void Refresh() {
        //开启下拉刷新
        refreshLayout.setEnableRefresh(true);
        //开启加载更多
        refreshLayout.setEnableLoadMore(true);
        //关闭自动加载更多
        refreshLayout.setEnableAutoLoadMore(false);
        //开启加载被挤占的内容
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        // Uses the library's classic header and footer views for the pull-down and pull-up
        // indicators.
        refreshLayout.setRefreshHeader(new ClassicsHeader(thisActivity));
        refreshLayout.setRefreshFooter(new ClassicsFooter(thisActivity));
        //设置SmartRefreshLayout的事件监听
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // Load-more finishes immediately without fetching anything. The gesture shows its
            // footer animation, but the list contents stay the same.
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh likewise ends at once; the stored history is only re-read when a
                // tab is tapped.
                refreshLayout.finishRefresh();
            }
        });

    }
    /**
     * Row binder for the tendering, factory-disposal and scrapped-vehicle tabs, using the
     * AuctionListBeans record type and the item_info2_list layout.
     */
    public class BrowseAdapter extends BaseQuickAdapter<AuctionListBeans.DataBean.RecordsBean, BaseViewHolder> {
        private Activity mActivity;
        public BrowseAdapter(Activity mActivity) {
            super(R.layout.item_info2_list);
            this.mActivity = mActivity;
        }

        @Override
        public void convert(BaseViewHolder helper, AuctionListBeans.DataBean.RecordsBean item) {
            TextView title = helper.getView(R.id.title);
            TextView title0 = helper.getView(R.id.title0);
            TextView times0 = helper.getView(R.id.times0);
            TextView address = helper.getView(R.id.address_text);
            Date dt = item.getCreateTime();
            // A record without a create time falls back to 0 milliseconds rather than failing.
            long millis = 0;
            if (dt != null)
                millis = dt.getTime();
            title0.setText("废旧物资");
            // mContext is the field inherited from BaseQuickAdapter, not mActivity.
            TimeFormat timeFormat = new TimeFormat(mContext, millis);
            // When the area name has a space, only the part after the first space goes into the
            // title. For example, "A B C" gives areaCode "A", and substring(2) yields "B C".
            if (item.getAreaName() != null && item.getAreaName().contains(" ")){

                String areaCode = item.getAreaName().substring(0,item.getAreaName().indexOf(" "));

                // Static flag set elsewhere in StartActivity. Only the exact string "true" routes
                // the title through HomeDataListTitle.listTitle; null or any other value uses the
                // raw title.
                if (StartActivity.LISTtitleV1 !=null){
                    if ( StartActivity.LISTtitleV1.equals("true")){
                        // getDetailTime1 minus its last five characters forms the prefix, so a
                        // 16-character string keeps its first 11. The formatted text must be at
                        // least five characters long, or substring throws.
                        title.setText((timeFormat.getDetailTime1().substring(0, timeFormat.getDetailTime1().length() - 5)) + item.getAreaName().substring(areaCode.length()+1) + HomeDataListTitle.listTitle(item.getTitle()));
                    }else {
                        title.setText((timeFormat.getDetailTime1().substring(0, timeFormat.getDetailTime1().length() - 5)) + item.getAreaName().substring(areaCode.length()+1) + item.getTitle());
                    }
                }else {
                    title.setText((timeFormat.getDetailTime1().substring(0, timeFormat.getDetailTime1().length() - 5)) + item.getAreaName().substring(areaCode.length()+1) + item.getTitle());
                }
            }
            else{
                // Without a space in the area name, the whole area name is concatenated. Java
                // string concatenation writes a null area name as the text "null".
                if (StartActivity.LISTtitleV1 != null){
                    if ( StartActivity.LISTtitleV1.equals("true")){
                        title.setText((timeFormat.getDetailTime1().substring(0, timeFormat.getDetailTime1().length() - 5)) + item.getAreaName() + HomeDataListTitle.listTitle(item.getTitle()));
                    }else {
                        title.setText((timeFormat.getDetailTime1().substring(0, timeFormat.getDetailTime1().length() - 5)) + item.getAreaName() + item.getTitle());
                    }
                }else {
                    title.setText((timeFormat.getDetailTime1().substring(0, timeFormat.getDetailTime1().length() - 5)) + item.getAreaName() + item.getTitle());
                }
            }
            address.setText("地址：" + item.getAreaName());
            // The date line uses getDetailTime with the same rule of dropping the last five
            // characters.
            times0.setText(timeFormat.getDetailTime().substring(0, timeFormat.getDetailTime().length() - 5));
        }
    }
    /**
     * Row binder for the personal-disposal tab, using PerSellListBeans records and the
     * item_info4_list layout. It adds a cover image and has no listTitle flag.
     */
    public class InfoListAdapter extends BaseQuickAdapter<PerSellListBeans.DataBean.RecordsBean, BaseViewHolder> {
        private Activity mActivity;

        public InfoListAdapter(Activity mActivity) {
            super(R.layout.item_info4_list);
            this.mActivity = mActivity;
        }

        @Override
        public void convert(BaseViewHolder helper, PerSellListBeans.DataBean.RecordsBean item) {
            RoundedImageView mine_icon = helper.getView(R.id.mine_icon);
            TextView title = helper.getView(R.id.title);
            TextView times0 = helper.getView(R.id.times0);
            TextView address = helper.getView(R.id.address_text);
            // Glide loads the cover only when the URL differs from this one fixed address; for
            // that address the view keeps whatever image the layout or a recycled row gave it.
            // getCoverImg must be non-null, because equals is called on it directly.
            if (!item.getCoverImg().equals("https://storage.example/user/sys/20210316/1615889676813.png?Expires=1931249676&OSSAccessKeyId=YOUR_ACCESS_KEY_ID&Signature=YOUR_SIGNATURE")) {
                Glide.with(mActivity).load(item.getCoverImg()).placeholder(R.mipmap.zhanwei1)
                        .into(mine_icon);
            }
            // Unlike BrowseAdapter, there is no null check here, so every record must carry a
            // create time.
            long millis = item.getCreateTime().getTime();
            TimeFormat timeFormat = new TimeFormat(mContext, millis);
            if (item.getAreaName() != null && item.getAreaName().contains(" ")){
                String areaCode = item.getAreaName().substring(0,item.getAreaName().indexOf(" "));
                // Same area trimming as BrowseAdapter: text after the first space is kept, and the
                // trimmed time precedes it.
                title.setText((timeFormat.getDetailTime1().substring(0, timeFormat.getDetailTime1().length() - 5)) + item.getAreaName().substring(areaCode.length()+1) + item.getTitle());
            }
            else{
                title.setText((timeFormat.getDetailTime1().substring(0, timeFormat.getDetailTime1().length() - 5)) + item.getAreaName() + item.getTitle());
            }
            //地址-日期

            address.setText("地址：" + item.getAreaName());
            times0.setText(timeFormat.getDetailTime().substring(0, timeFormat.getDetailTime().length() - 5));

        }
    }

    /**
     * Renders the category tab labels, styling the one equal to index as selected.
     */
    public class TypeListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        private Activity mActivity;
        /**
         * Label of the selected tab, compared by string equality against each item during binding.
         */
        private String index;

        public TypeListAdapter(Activity mActivity) {
            super(R.layout.item_type_list);
            this.mActivity = mActivity;
        }

        @Override
        public void convert(BaseViewHolder helper, String item) {
            LinearLayout line1 = helper.getView(R.id.line1);
            TextView text = helper.getView(R.id.text);
            text.setText(item);
            // While index is null, no color or typeface is set, so the tabs keep the layout
            // defaults.
            if (getIndex() != null){
                if (getIndex().equals(item)){
                    // Selected tab: black1 color and bold. All others are reset to gray1 and
                    // normal, which matters because rows are recycled and could keep an earlier
                    // bold style.
                    text.setTextColor(getResources().getColor(R.color.black1));

                    text.setTypeface(null, Typeface.BOLD);
                }else{
                    text.setTextColor(getResources().getColor(R.color.gray1));
                    text.setTypeface(null, Typeface.NORMAL);
                }
            }

        }

        public String getIndex() {
            return index;
        }

        /**
         * Changing the index alone does not restyle anything; callers must also call
         * notifyDataSetChanged, as the tab click handler does.
         */
        public void setIndex(String index) {
            this.index = index;
        }
    }

}
