/*
 * Shows call-card packages in a list-style view, each cell giving a call count with "次" and an
 * amount with "元", and keeps at most one cell selected. The selection lives in each bean's check
 * flag rather than in the adapter. Tapping a cell sets its flag to 1, clears every other flag,
 * passes that package's call times and amount to the listener, and redraws all cells. setHuanYuan
 * clears every flag without calling the listener.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixreren.contractor.R;
import com.ixreren.contractor.model.MobileNumDataM;
import com.ixreren.contractor.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class IntegralAdapter extends BaseAdapter {
    /**
     * Owned by the adapter; addList only appends to it, so nothing is ever removed except through
     * setHuanYuan resetting flags.
     */
    private List<MobileNumDataM.ObjectBean.CallcardListBean> list = new ArrayList<>();
    private IntegralAdapterListener mListener;
    private Context context;

    public IntegralAdapter(Context context, IntegralAdapterListener mListener) {
        this.mListener = mListener;
        this.context = context;
    }

    /**
     * Appends without clearing, so passing the same page twice shows its packages twice.
     */
    public void addList(List<MobileNumDataM.ObjectBean.CallcardListBean> datas) {
        list.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Sets every check flag back to 0 so no cell is drawn as selected; the listener is not told.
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
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        // A recycled cell is reused as is, so every view lookup and every style below must be
        // redone on each call.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_integral_buy, null);
        }
        TextView tv_XiangMu = (TextView) convertView.findViewById(R.id.item_tv_integral);
        TextView tv_Price = (TextView) convertView.findViewById(R.id.item_tv_price);
        ImageView iv_Check = (ImageView) convertView.findViewById(R.id.iv_check);

        FrameLayout lay = (FrameLayout) convertView.findViewById(R.id.lay_frame);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        int width = display.getWidth();
        // Integer division truncates. If dip2px(context, 75) returns 225 on a 1080-pixel-wide
        // display, each cell is (1080 - 225) / 2 = 427 pixels wide.
        int viewWidth = (width - CommonUtil.dip2px(context, 75))/2;

        // LinearLayout params are used, so the cell's frame is expected to sit inside a
        // LinearLayout in item_integral_buy; the height comes from dip2px(context, 70).
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(viewWidth, CommonUtil.dip2px(context, 70));
        lay.setLayoutParams(params);

        tv_XiangMu.setText(list.get(i).getCallTimes()+"次");
        tv_Price.setText(list.get(i).getAmount()+"元");

        // The click handler captures position i, so only the cell bound at that position becomes
        // the selected one.
        lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (int j = 0; j < list.size(); j++) {
                    if (j == i) {
                        list.get(j).setCheck(1);
                        // The listener is called once per tap, inside the loop, when j reaches the
                        // tapped position.
                        mListener.setIntegral(list.get(i).getCallTimes(), list.get(i).getAmount());
                    } else {
                        list.get(j).setCheck(0);
                    }
                }
                // The full redraw is what moves the check icon and background from the old
                // selection to the new one.
                notifyDataSetChanged();
            }
        });
        // Both branches set the icon and the background, because a recycled cell may still show
        // another item's selected style.
        if (list.get(i).getCheck()==1){
            iv_Check.setImageResource(R.mipmap.dui_luse);
            lay.setBackgroundResource(R.drawable.bg_cheng);
        }else {
            iv_Check.setImageResource(R.mipmap.duihao_hui);
            lay.setBackgroundResource(R.drawable.bg_qing);
        }


        return convertView;
    }

    /**
     * setIntegral is called on each tap; this adapter never calls setMoney.
     */
    public interface IntegralAdapterListener {
         void setIntegral(String title,String money);

        void setMoney(String money);
    }
}
