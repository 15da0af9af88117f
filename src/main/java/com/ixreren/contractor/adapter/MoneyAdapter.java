/*
 * Shows recharge amounts in an AdapterView, two items to a row, and keeps at most one picked
 * through taps. The pick lives in each item's check field, 1 for selected and 0 for not. A tap
 * sets the tapped item to 1 and every other item to 0, reports the amount through
 * MoneyAdapterListener.setMoney and redraws. addList only appends, and setHuanYuan clears every
 * selection without telling the listener.
 */
package com.ixreren.contractor.adapter;

import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixreren.contractor.R;
import com.ixreren.contractor.model.RechargeDataM;
import com.ixreren.contractor.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * item  是充值金额
 */
public class MoneyAdapter extends BaseAdapter {
    private List<RechargeDataM.ObjectBean.ChargeListBean> list = new ArrayList<RechargeDataM.ObjectBean.ChargeListBean>();
    private Context context;
    private MoneyAdapterListener mListener;

    public MoneyAdapter(Context context, MoneyAdapterListener mListener) {
        this.mListener = mListener;
        this.context = context;
    }

    public void addList(List<RechargeDataM.ObjectBean.ChargeListBean> datas) {
        // Appends without clearing, so adding the same data twice shows each amount twice.
        list.addAll(datas);
        notifyDataSetChanged();
    }


    /**
     * Resets every item to unchecked and redraws. The listener is not called, so it keeps the last
     * amount it was given.
     */
    public void setHuanYuan() {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setCheck(0);
        }
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            // A recycled view is reused as it is, so every field below is set again on each call
            // and nothing from the previous position remains.
            view = LayoutInflater.from(context).inflate(R.layout.item_chongzhi, null);
        }

        final TextView tv_XiangMu = view.findViewById(R.id.item_xiangmu);
        ImageView iv_Check = view.findViewById(R.id.iv_check);

        // 每行两项，按屏幕宽度计算每项宽度
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        int width = display.getWidth();
        // If CommonUtil.dip2px(context, 75) returns 225 on a screen 1080 pixels wide, each item is
        // (1080 - 225) / 2 = 427 pixels wide. The height is whatever dip2px returns for 70.
        int viewWidth = (width - CommonUtil.dip2px(context, 75)) / 2;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(viewWidth, CommonUtil.dip2px(context, 70));
        tv_XiangMu.setLayoutParams(params);

        tv_XiangMu.setText(list.get(i).getAmount() + "元");


        tv_XiangMu.setTextColor(context.getResources().getColor(R.color.black));
        // A new listener is attached on every call, so a recycled view reports the position it now
        // shows, captured as i.
        tv_XiangMu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (int j = 0; j < list.size(); j++) {
                    if (j == i) {
                        list.get(j).setCheck(1);
                        mListener.setMoney(list.get(i).getAmount());
                    } else {
                        list.get(j).setCheck(0);
                    }
                }
                notifyDataSetChanged();
            }
        });

        // This decides the final look and overrides the text color set above. Selected items get
        // the dui_luse tick, the bg_cheng background and white text; all others get duihao_hui,
        // bg_zhu and black text.
        if (list.get(i).getCheck() == 1) {

            iv_Check.setImageResource(R.mipmap.dui_luse);
            tv_XiangMu.setBackgroundResource(R.drawable.bg_cheng);
            tv_XiangMu.setTextColor(context.getResources().getColor(R.color.White));

        }else {
            iv_Check.setImageResource(R.mipmap.duihao_hui);
            tv_XiangMu.setBackgroundResource(R.drawable.bg_zhu);
            tv_XiangMu.setTextColor(context.getResources().getColor(R.color.black));
        }
        return view;
    }

    public interface MoneyAdapterListener {
        void setMoney(String amount);

    }
}
