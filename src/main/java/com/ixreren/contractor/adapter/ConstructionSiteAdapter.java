/*
 * Lists search results as name and address rows. On a row tap it hands the tapped SearchBean to
 * the listener given at construction, so the host screen decides what choosing an address does.
 */
package com.ixreren.contractor.adapter;

import android.content.Context;
import android.view.View;

import com.ixreren.contractor.R;
import com.ixreren.contractor.model.SearchBean;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.List;

public class ConstructionSiteAdapter extends CommonAdapter<SearchBean> {

    /**
     * Must be non-null, because every row tap calls it without a check.
     */
    private ConstructionSiteAdapterListener listener;

    public ConstructionSiteAdapter(Context context, int layoutId, List<SearchBean> datas, ConstructionSiteAdapterListener ConstructionSiteAdapterListener) {
        super(context, layoutId, datas);

        listener = ConstructionSiteAdapterListener;
    }

    @Override
    public void convert(ViewHolder holder, final SearchBean bean) {

        holder.setText(R.id.tv_name, bean.getItemName());
        holder.setText(R.id.tv_address, bean.getItemAddress());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.setAddress(bean);
            }
        });
    }


    public interface ConstructionSiteAdapterListener {
        void setAddress(SearchBean bean);
    }


}
