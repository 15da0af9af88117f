/*
 * Shows a paged list of balance records, labelling each by its type string, with the amount signed
 * and colored and a status line for withdrawals only. addList replaces the rows on page 1 and
 * appends them afterwards, with list_yuan as the previous rows for choosing between a full refresh
 * and a range insert. A tap opens the withdrawal detail screen for type "3" and the general record
 * detail screen for any other type, both with the record's id.
 */
package com.ixreren.contractor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixreren.contractor.R;
import com.ixreren.contractor.activity.MoneyRecordDeActivity;
import com.ixreren.contractor.activity.MoneyTiXianDeActivity;
import com.ixreren.contractor.model.MoneyRecordM;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 余额明细记录
 */
public class MoneyRecordAdapter extends CommonAdapter<MoneyRecordM.ObjectBean.BalanceLogBean> {


    /**
     * Same object as the constructor's datas, edited in place.
     */
    private List<MoneyRecordM.ObjectBean.BalanceLogBean> list = new ArrayList<>();
    private List<MoneyRecordM.ObjectBean.BalanceLogBean> list_yuan = new ArrayList<>();


    public MoneyRecordAdapter(Context context, int layoutId, List<MoneyRecordM.ObjectBean.BalanceLogBean> datas) {
        super(context, layoutId, datas);
        list = datas;
    }

    public void addList(int ye, List<MoneyRecordM.ObjectBean.BalanceLogBean> datas) {
        if (ye == 1) {
            list.clear();
        }
        list_yuan.clear();
        list_yuan.addAll(list);
        list.addAll(datas);
        if (list_yuan.size() == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(list_yuan.size(), list.size() - list_yuan.size());
        }
    }

    @Override
    public void convert(ViewHolder holder, final MoneyRecordM.ObjectBean.BalanceLogBean item) {

        TextView tv_Title = holder.getView(R.id.tv_title);

        holder.setText(R.id.tv_date, item.getCreateDate());
        TextView tv_Cost = holder.getView(R.id.tv_integral);
        TextView tv_Status = holder.getView(R.id.tv_status);

        // Hidden first so a recycled view from a withdrawal row does not keep its status line;
        // only the type "3" branch shows it again.
        tv_Status.setVisibility(View.GONE);
        //type 1 充值 2 消费 3 提现 其他 工资
        if ("1".equals(item.getType())) {
            tv_Title.setText("充值");
            tv_Cost.setTextColor(mContext.getResources().getColor(R.color.qing));
            tv_Cost.setText("+" + item.getAmount());

        } else if ("2".equals(item.getType())) {
            tv_Title.setText("消费");
            tv_Cost.setTextColor(mContext.getResources().getColor(R.color.Cheng));
            tv_Cost.setText("-" + item.getAmount());

        } else if ("3".equals(item.getType())) {
            tv_Title.setText("提现");
            tv_Cost.setTextColor(mContext.getResources().getColor(R.color.Cheng));
            tv_Cost.setText("-" + item.getAmount());
            tv_Status.setVisibility(View.VISIBLE);
            // A successful withdrawal keeps the minus sign. Status "2" and any other status show
            // the bare amount with no sign.
            if (item.getStatus().equals("1")) {
                tv_Status.setText("提现成功");
                tv_Status.setTextColor(mContext.getResources().getColor(R.color.green));
                tv_Cost.setText("-" + item.getAmount());
            } else if (item.getStatus().equals("2")) {
                tv_Status.setText("申请中");
                tv_Status.setTextColor(mContext.getResources().getColor(R.color.black));
                tv_Cost.setText("" + item.getAmount());
            } else {
                tv_Status.setText("提现失败");
                tv_Status.setTextColor(mContext.getResources().getColor(R.color.ChengHong));
                tv_Cost.setText("" + item.getAmount());
            }
        } else {
            tv_Title.setText("工资");
            tv_Cost.setTextColor(mContext.getResources().getColor(R.color.qing));
            tv_Cost.setText("+" + item.getAmount());

        }
//记录详情
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Withdrawals open their own detail screen without a type. Other records pass
                // their type along, a null type as "", which the detail screen reads as no known type.
                if ("3".equals(item.getType())) {
                    Intent intent = new Intent(mContext, MoneyTiXianDeActivity.class);
                    intent.putExtra("id", item.getBalanceLogId());
                    mContext.startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, MoneyRecordDeActivity.class);
                    intent.putExtra("type", item.getType() == null ? "" : item.getType());
                    intent.putExtra("id", item.getBalanceLogId());
                    mContext.startActivity(intent);
                }
            }
        });
    }


}
