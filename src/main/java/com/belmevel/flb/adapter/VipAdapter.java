/*
 * Shows membership plans as item_vip_icon rows in a RecyclerView, filling name, price, saving,
 * daily cost and description from each plan's value fields. The row at index mPosition gets the
 * selected frame drawables and every other row gets the grey ones. A tap reports the bound index
 * to an optional OnItemClickListener.
 */
package com.belmevel.flb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belmevel.flb.R;
import com.belmevel.flb.bean.VIPListBean;
import com.belmevel.flb.util.Log;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

/**
 * 文件描述：会员图标的Adapter
 */
public class VipAdapter extends RecyclerView.Adapter<VipAdapter.MyViewHolder> {

    public Context mContext;

    private List<VIPListBean.DataBean> newVipListBeans;
    private OnItemClickListener listener;
    private int mPosition;
    private View itemView;

    public VipAdapter(Context mContext, List<VIPListBean.DataBean> newVipListBeans) {
        this.mContext = mContext;
        this.newVipListBeans = newVipListBeans;
    }

    @Override
    public int getItemCount() {
        return newVipListBeans.size();
    }

    public int getmPosition() {
        return mPosition;
    }

    /**
     * This setter does not notify the adapter, so rows already on screen keep their old frame
     * until the caller refreshes them.
     */
    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {

        void onItemClick(int position);

    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        MyViewHolder.getNewVipTextBiaoti(holder).setText(newVipListBeans.get(position).getName());
        MyViewHolder.getNewVipTextXianjia(holder).setText("￥" + newVipListBeans.get(position).getValue1());
        Log.d("VIP", "--------------------价格1--------------------" + newVipListBeans.get(position).getValue1());
        Log.d("VIP", "--------------------价格3--------------------" + newVipListBeans.get(position).getValue3());

        // value1 and value2 must be numeric strings, or parseDouble throws and the bind fails.
        double value1 = Double.parseDouble(newVipListBeans.get(position).getValue1());
        double value2 = Double.parseDouble(newVipListBeans.get(position).getValue2());

        // The plan's saving, value3 - value1, as VipActivity's preview shows it.
        MyViewHolder.getMeitian(holder).setText("（立减：￥" + (Integer.parseInt(newVipListBeans.get(position).getValue3()) - Integer.parseInt(newVipListBeans.get(position).getValue1())) + "）");
        DecimalFormat df = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));
        // Divides value1 by value2 times 30.5, rounds to two decimals and parses the result back.
        // Locale.US keeps a dot separator that parseDouble can read. Value1 30 with value2 1 gives
        // 0.98360..., formatted ".98" because the pattern needs no integer digit, and shown as
        // 0.98. Value1 61 gives "2.00", shown as 2.0. A value2 of zero makes the quotient
        // infinite, and parseDouble throws on the formatted infinity symbol.
        MyViewHolder.getLijian(holder).setText("每天仅需："+Double.parseDouble(df.format(value1/(value2*30.5)))+"元");
        MyViewHolder.getText1(holder).setText(newVipListBeans.get(position).getValue4());

        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(position);
            }
        });
        // Both branches set the frame and the lijian background so a recycled row drops an earlier
        // selection. mPosition starts at 0, so the first row is selected until setmPosition
        // changes it.
        if (position == getmPosition()) {
            MyViewHolder.getGridItemLine(holder).setBackgroundResource(R.drawable.shape_vip_clo_kuang);
            MyViewHolder.getLijian(holder).setBackgroundResource(R.drawable.shape_vip_hui_kuang1);
        } else {
            MyViewHolder.getGridItemLine(holder).setBackgroundResource(R.drawable.shape_vip_hui_kuang);
            MyViewHolder.getLijian(holder).setBackgroundResource(R.drawable.shape_vip_hui_kuang2);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        itemView = LayoutInflater.from(mContext).inflate(R.layout.item_vip_icon, parent, false);
        return new MyViewHolder(itemView);
    }

    /**
     * Finds the row's views once when it is inflated, and the static getters hand them to
     * onBindViewHolder.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout grid_item_line;
        private ImageView img_hg;
        private TextView lijian;
        private TextView meitian;
        private TextView new_vip_text_biaoti;
        private TextView new_vip_text_xianjia;
        private TextView text1;

        public MyViewHolder(View view) {
            super(view);
            grid_item_line = view.findViewById(R.id.grid_item_line);
            lijian = view.findViewById(R.id.lijian);
            meitian = view.findViewById(R.id.meitian);
            new_vip_text_biaoti = view.findViewById(R.id.new_vip_text_biaoti);
            text1 = view.findViewById(R.id.text1);
            new_vip_text_xianjia = view.findViewById(R.id.new_vip_text_xianjia);
        }

        public static LinearLayout getGridItemLine(@NonNull MyViewHolder holder) {
            return holder.grid_item_line;
        }

        public static TextView getLijian(@NonNull MyViewHolder holder) {
            return holder.lijian;
        }

        public static TextView getMeitian(@NonNull MyViewHolder holder) {
            return holder.meitian;
        }

        public static TextView getNewVipTextBiaoti(@NonNull MyViewHolder holder) {
            return holder.new_vip_text_biaoti;
        }

        public static TextView getNewVipTextXianjia(@NonNull MyViewHolder holder) {
            return holder.new_vip_text_xianjia;
        }

        public static TextView getText1(@NonNull MyViewHolder holder) {
            return holder.text1;
        }
    }

}
