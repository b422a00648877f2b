/*
 * Binds a list of quotation entries to RecyclerView rows built from item_home_baojia.
 * onCreateViewHolder inflates a row and MyViewHolder finds its views once. onBindViewHolder then
 * fills those views from the entry at the given index, colouring the market figure by its sign and
 * formatting the creation time. A tapped row's bound index goes to an optional
 * OnItemClickListener.
 */
package com.belmevel.flb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belmevel.flb.R;
import com.belmevel.flb.bean.HomeBeans1;
import com.belmevel.flb.util.TimeFormat;

import java.util.List;

public class BaoJiaAdapter extends RecyclerView.Adapter<BaoJiaAdapter.MyViewHolder> {

    public Context mContext;

    /**
     * The constructor stores the caller's list by reference without copying it, so changes the
     * caller makes appear once the adapter is notified.
     */
    private List<HomeBeans1.DataBean.QuotationBean> homebaojiaBeans;
    private OnItemClickListener listener;
    private int mPosition;
    /**
     * Overwritten on every onCreateViewHolder call, so it refers only to the most recently
     * inflated row.
     */
    private View itemView;

    public BaoJiaAdapter(Context mContext, List<HomeBeans1.DataBean.QuotationBean> homebaojiaBeans) {
        this.mContext = mContext;
        this.homebaojiaBeans = homebaojiaBeans;
    }

    @Override
    public int getItemCount() {
        return homebaojiaBeans.size();
    }

    public int getmPosition() {
        return mPosition;
    }

    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
    }

    /**
     * The click lambda reads this field at tap time, so a listener set after binding still
     * receives clicks, and null leaves taps without effect.
     */
    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener=listener;
    }

    public interface OnItemClickListener{

        void onItemClick(int position);

    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // Each branch below sets visibility, image, colour and text together, because a recycled
        // holder keeps whatever the previous entry left on it.
        MyViewHolder.getHomebaojiatitle(holder).setText(homebaojiaBeans.get(position).getTitle());
        // The sign of market picks the case. A positive value shows homebjss in bjred with an
        // explicit plus, so an integer 5 becomes "+5". Zero hides the image and uses addcl. A
        // negative value shows homebjxj in blue, and concatenation supplies its own minus sign, so
        // -3 stays "-3".
        if (homebaojiaBeans.get(position).getMarket()>0){
            MyViewHolder.getHomebaojiaimg(holder).setVisibility(View.VISIBLE);
            MyViewHolder.getHomebaojiaimg(holder).setBackgroundResource(R.mipmap.homebjss);
            MyViewHolder.getHomebaojianum(holder).setTextColor(mContext.getResources().getColor(R.color.bjred));
            MyViewHolder.getHomebaojianum(holder).setText("+"+homebaojiaBeans.get(position).getMarket());
        }else if (homebaojiaBeans.get(position).getMarket()==0){
            MyViewHolder.getHomebaojiaimg(holder).setVisibility(View.GONE);
            MyViewHolder.getHomebaojianum(holder).setTextColor(mContext.getResources().getColor(R.color.addcl));
            MyViewHolder.getHomebaojianum(holder).setText(homebaojiaBeans.get(position).getMarket()+"");
        } else {
            MyViewHolder.getHomebaojiaimg(holder).setVisibility(View.VISIBLE);
            MyViewHolder.getHomebaojiaimg(holder).setBackgroundResource(R.mipmap.homebjxj);
            MyViewHolder.getHomebaojianum(holder).setTextColor(mContext.getResources().getColor(R.color.blue));
            MyViewHolder.getHomebaojianum(holder).setText(homebaojiaBeans.get(position).getMarket()+"");
        }
        // The divider is hidden only at index 3, whatever the list length, and the else branch
        // undoes that hide on recycled holders.
        if (position==3){
            MyViewHolder.getXianview(holder).setVisibility(View.GONE);
        } else {
            MyViewHolder.getXianview(holder).setVisibility(View.VISIBLE);
        }

        long time = homebaojiaBeans.get(position).getCreateTime().getTime();
        TimeFormat timeFormat = new TimeFormat(mContext, time);
        // The last five characters of the detail string are cut off, so that string must be at
        // least five characters long or substring throws StringIndexOutOfBoundsException.
        MyViewHolder.getHomebaojiatime(holder).setText(timeFormat.getDetailTime1().substring(0, timeFormat.getDetailTime1().length() - 5));

        // The lambda captures the index this row was bound with rather than reading a live adapter
        // position.
        holder.itemView.setOnClickListener(v -> {
            if (listener!=null){
                listener.onItemClick(position);
            }
        });

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        itemView = LayoutInflater.from(mContext).inflate(R.layout.item_home_baojia, parent, false);
        return new MyViewHolder(itemView);
    }

    /**
     * Caches the row's views by id at creation so binding does not search the layout each time,
     * and the static getters hand them to onBindViewHolder.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView homebaojiaimg;
        private TextView homebaojiatitle;
        private TextView homebaojianum;
        private TextView homebaojiatime;
        private View xianview;

        public MyViewHolder(View view) {
            super(view);
            homebaojiaimg = view.findViewById(R.id.homebaojiaimg);
            homebaojiatitle = view.findViewById(R.id.homebaojiatitle);
            homebaojianum = view.findViewById(R.id.homebaojianum);
            homebaojiatime = view.findViewById(R.id.homebaojiatime);
            xianview = view.findViewById(R.id.xianview);

        }

        public static ImageView getHomebaojiaimg(@NonNull MyViewHolder holder) {
            return holder.homebaojiaimg;
        }

        public static TextView getHomebaojianum(@NonNull MyViewHolder holder) {
            return holder.homebaojianum;
        }

        public static TextView getHomebaojiatime(@NonNull MyViewHolder holder) {
            return holder.homebaojiatime;
        }

        public static TextView getHomebaojiatitle(@NonNull MyViewHolder holder) {
            return holder.homebaojiatitle;
        }

        public static View getXianview(@NonNull MyViewHolder holder) {
            return holder.xianview;
        }
    }

}
