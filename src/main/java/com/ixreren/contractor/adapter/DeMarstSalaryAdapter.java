/*
 * Binds each worker's pay record into a row showing the name, an external-hire badge, a paid or
 * unpaid label, and a nested list of payment entries. convert inflates one payment view per entry
 * into the row's payment container. list refers to the list passed to the constructor, and setList
 * refills it in place.
 */
package com.ixreren.contractor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixreren.contractor.R;
import com.ixreren.contractor.model.DeMarstSalaryBean;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

import net.grobas.view.PolygonImageView;

public class DeMarstSalaryAdapter extends CommonAdapter<DeMarstSalaryBean> {

    /**
     * Same object as the constructor's datas; setList clears and refills it, so the caller's list
     * changes too, and convert uses it for the last-row divider test.
     */
    private List<DeMarstSalaryBean> list = new ArrayList<>();

    private DeMarstSalaryAdapterListener mListener;

    public interface DeMarstSalaryAdapterListener {
    }

    public DeMarstSalaryAdapter(Context context, int layoutId, List<DeMarstSalaryBean> datas, DeMarstSalaryAdapterListener mListener) {
        super(context, layoutId, datas);
        this.list = datas;
        this.mListener = mListener;
    }

    public void setList(List<DeMarstSalaryBean> datas) {
        list.clear();
        list.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder holder, final DeMarstSalaryBean item) {

        PolygonImageView view = (PolygonImageView) holder.getView(R.id.ploygonImage);
        holder.setText(R.id.tv_name, item.getName());
        TextView tv_WaiPin = (TextView) holder.getView(R.id.tv_waipin);
        LinearLayout lay_Bottom = (LinearLayout) holder.getView(R.id.lay_fukuan);

        View view_Bottom = holder.getView(R.id.view_bottom);
        View view1 = holder.getView(R.id.view);
        TextView tv_Pay = (TextView) holder.getView(R.id.tv_pay);
        // "1" shows the external-hire badge; any other value hides it.
        if (item.getIsWaiPin().equals("1")) {
            tv_WaiPin.setVisibility(View.VISIBLE);
        } else {
            tv_WaiPin.setVisibility(View.GONE);
        }
        // The pay label is always visible; only its text depends on whether the status is "1".
        if (item.getIsPayStatus().equals("1")) {
            tv_Pay.setText("已支付");
            tv_Pay.setVisibility(View.VISIBLE);
        } else {
            tv_Pay.setText("未支付");
            tv_Pay.setVisibility(View.VISIBLE);
        }

        // indexOf returns the first equal item, so only the item at the last position hides its
        // divider.
        if (list.indexOf(item) == list.size() - 1) {
            view_Bottom.setVisibility(View.GONE);
        } else {
            view_Bottom.setVisibility(View.VISIBLE);
        }


        // A recycled row still holds the payment views of its previous item, so the container is
        // emptied before this item's entries are added.
        lay_Bottom.removeAllViews();
        if (item.getPays().size() > 0) {
            for (int i = 0; i < item.getPays().size(); i++) {
                View view2 = LayoutInflater.from(mContext).inflate(R.layout.view_gongqian, null);
                TextView tv_Pay_Status = (TextView) view2.findViewById(R.id.tv_fukuan);
                // "1" is a booked payment, "2" an actual payment, and every other value is shown
                // as an additional payment.
                if (item.getPays().get(i).getMoneyStatus().equals("1")) {
                    tv_Pay_Status.setText("记账付款");
                } else if (item.getPays().get(i).getMoneyStatus().equals("2")) {
                    tv_Pay_Status.setText("实际付款");
                } else {
                    tv_Pay_Status.setText("追加付款");
                }
                TextView tv_Date = (TextView) view2.findViewById(R.id.tv_date);
                tv_Date.setText(item.getPays().get(i).getDate());
                TextView tv_Money = (TextView) view2.findViewById(R.id.tv_money);
                tv_Money.setText(item.getPays().get(i).getMoney());
                View view_Bot = view2.findViewById(R.id.view_bottom);
                // Only the last entry hides its divider; e.g. with 3 payments, i = 2 hides it.
                if (i == (item.getPays().size() - 1)) {
                    view_Bot.setVisibility(View.GONE);
                } else {
                    view_Bot.setVisibility(View.VISIBLE);
                }
                lay_Bottom.addView(view2);
            }
        }
    }


}
