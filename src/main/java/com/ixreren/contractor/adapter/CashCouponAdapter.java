/*
 * Shows cash coupons in a RecyclerView with amount, minimum spend, expiry, remark and a title
 * chosen by coupon type. It supports paged loading through addList.
 */
package com.ixreren.contractor.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ixreren.contractor.R;
import com.ixreren.contractor.model.CashCouponDataM;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

public class CashCouponAdapter extends CommonAdapter<CashCouponDataM.ObjectBean.CouponListBean> {

    private List<CashCouponDataM.ObjectBean.CouponListBean> list = new ArrayList<>();
    /**
     * Scratch copy used only by addList to remember how many rows existed before new ones are
     * appended.
     */
    private List<CashCouponDataM.ObjectBean.CouponListBean> list_yuan = new ArrayList<>();

    public CashCouponAdapter(Context context, int layoutId, List<CashCouponDataM.ObjectBean.CouponListBean> datas) {
        super(context, layoutId, datas);
        list = datas;
    }

    @Override
    public void convert(ViewHolder holder, CashCouponDataM.ObjectBean.CouponListBean item) {

        holder.setText(R.id.tv_money, item.getAmount());
        holder.setText(R.id.tv_manmoney, "满" + item.getRequireAmount() + "元可用");
        holder.setText(R.id.tv_date, item.getExpireDate() + "到期");

        final TextView tv_Title = holder.getView(R.id.tv_title);
        holder.setText(R.id.tv_remark, item.getRemark());

        // Type "1" gets the recharge-reward title, and every other type, including unknown ones,
        // gets the system-reward title.
        if (item.getType().equals("1")) {
            tv_Title.setText("充值奖励");
        } else {
            tv_Title.setText("系统奖励");
        }

    }

    /**
     * ye is the page number, and page 1 clears the list first. For example, with 10 rows shown and
     * 5 coupons arriving for page 2, the old size is 10 and notifyItemRangeInserted(10, 5) updates
     * only the new rows. When the list was empty beforehand, a full refresh is used instead.
     */
    public void addList(int ye,List<CashCouponDataM.ObjectBean.CouponListBean> orders) {
        if (ye == 1){
            list.clear();
        }

        list_yuan.clear();
        list_yuan.addAll(list);
        list.addAll(orders);

        if (list_yuan.size() == 0){
            notifyDataSetChanged();
        }else {
            notifyItemRangeInserted(list_yuan.size(), list.size() - list_yuan.size());
        }
    }


}
