/*
 * Fills each row's name and money text views from an AccountWageBean, using the item layout given
 * to the constructor.
 */
package com.ixreren.contractor.adapter;

import android.content.Context;

import com.ixreren.contractor.R;
import com.ixreren.contractor.model.AccountWageBean;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.List;

import net.grobas.view.PolygonImageView;

public class AccountWageAdapter extends CommonAdapter<AccountWageBean> {
    public AccountWageAdapter(Context context, int layoutId, List<AccountWageBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, AccountWageBean item) {
        holder.setText(R.id.tv_name,item.getName());
        // The text from getMoney is shown as given, with no unit or formatting added.
        holder.setText(R.id.tv_money,item.getMoney());
        PolygonImageView ploygonImage = holder.getView(R.id.ploygonImage);
    }
}
