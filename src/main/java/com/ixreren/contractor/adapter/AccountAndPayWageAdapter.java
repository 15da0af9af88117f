/*
 * Binds each AccountPayWageBean to a row with a name, an editable amount and an online-payment
 * switch. Typed amounts are written back into the bean as they change. Tapping the switch icon
 * flips the bean's check flag and redraws the whole list, so the label and icon are recomputed
 * from the bean on the next bind.
 */
package com.ixreren.contractor.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixreren.contractor.R;
import com.ixreren.contractor.model.AccountPayWageBean;
import com.ixreren.contractor.view.MyWatcher;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.List;

import net.grobas.view.PolygonImageView;

public class AccountAndPayWageAdapter extends CommonAdapter<AccountPayWageBean> {
    public AccountAndPayWageAdapter(Context context, int layoutId, List<AccountPayWageBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, final AccountPayWageBean item) {
        PolygonImageView view1 = holder.getView(R.id.ploygonImage);
        holder.setText(R.id.tv_name, item.getName());
        final ImageView iv_Xuan = holder.getView(R.id.iv_xuan);
        final TextView tv_online = holder.getView(R.id.tv_online);
        final EditText et_Money = holder.getView(R.id.et_money);
        // A recycled row's EditText still carries the previous item's watcher in its tag. Removing
        // it before setText stops the new text from being written into that other item. Only an
        // EditText with no tag yet gets the MyWatcher, so it is attached once per view.
        Object oldWatcher = et_Money.getTag();
        if (oldWatcher instanceof TextWatcher) {
            et_Money.removeTextChangedListener((TextWatcher) oldWatcher);
        } else {
            et_Money.addTextChangedListener(new MyWatcher(5, 1));
        }
        et_Money.setText(item.getInputMoney());
        TextWatcher moneyWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                item.setInputMoney(et_Money.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        et_Money.addTextChangedListener(moneyWatcher);
        et_Money.setTag(moneyWatcher);
        iv_Xuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A check value of 0 becomes 1, and any other value becomes 0.
                if (item.getCheck() == 0) {
                    item.setCheck(1);
                } else {

                    item.setCheck(0);
                }
                notifyDataSetChanged();
            }
        });
        // Only check 1 shows online payment as on; every other value shows it as off.
        if (item.getCheck() == 1) {
            tv_online.setText("线上支付：开");
            iv_Xuan.setImageResource(R.mipmap.xuan_luse);
        } else {
            tv_online.setText("线上支付：关");
            iv_Xuan.setImageResource(R.mipmap.xuan_hui);
        }
    }
}
