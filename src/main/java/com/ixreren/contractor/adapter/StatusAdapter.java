/*
 * Shows picture groups as selectable tabs with each group's picture count, flagging the selected
 * group with check 1. The list passed to the constructor is the one addList refills and
 * getCurrentList returns. addList flags the group whose id matches the given id. A tap moves the
 * flag to the tapped group, redraws, and hands that group's id and pictures to
 * StatusAdapterListener.
 */
package com.ixreren.contractor.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixreren.contractor.R;
import com.ixreren.contractor.model.OrderPictureM;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

public class StatusAdapter extends CommonAdapter<OrderPictureM.ObjectBean.OrderPicGroupListBean> {

    private List<OrderPictureM.ObjectBean.OrderPicGroupListBean> list = new ArrayList<>();
    private StatusAdapterListener mListener;

    public StatusAdapter(Context context, int layoutId, List<OrderPictureM.ObjectBean.OrderPicGroupListBean> datas,StatusAdapterListener mListener) {
        super(context, layoutId, datas);
        this.mListener = mListener;
        list = datas;
    }

    public List<OrderPictureM.ObjectBean.OrderPicGroupListBean> getCurrentList(){
        return list;
    }

    public void addList(List<OrderPictureM.ObjectBean.OrderPicGroupListBean> beans,String orderPicGroupId){
        list.clear();
        list.addAll(beans);
        if (list.size() > 0){
            for (int i = 0; i < list.size(); i++) {
                // equals is called on the given id, so it must be non-null whenever the list has
                // entries; if no group matches, every group is left unchecked.
                if (orderPicGroupId.equals(list.get(i).getOrderPicGroupId())){
                    list.get(i).setCheck(1);
                }else {
                    list.get(i).setCheck(0);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder holder, final OrderPictureM.ObjectBean.OrderPicGroupListBean item) {
        final TextView tv_Name = holder.getView(R.id.tv_name);
        TextView tv_Num = holder.getView(R.id.tv_num);
        tv_Name.setText(item.getPicGroupName());
        // The count comes from the picture list size, e.g. three pictures show "(3)";
        // getPictureList must not return null.
        tv_Num.setText("(" + item.getPictureList().size() + ")");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < list.size(); i++) {
                    // Positions are looked up when tapped; if the group is no longer in the list,
                    // indexOf is -1 and every group ends up unchecked.
                    if (list.indexOf(item) == i) {
                        list.get(i).setCheck(1);
                    } else {
                        list.get(i).setCheck(0);
                    }
                }
                notifyDataSetChanged();
                mListener.setPictureChange(item.getOrderPicGroupId(),item.getPictureList());
            }
        });

        // Check 0 uses the plain font color; any other value uses the highlight color for both
        // texts.
        if (item.getCheck() == 0) {
            tv_Name.setTextColor(mContext.getResources().getColor(R.color.Font_1));
            tv_Num.setTextColor(mContext.getResources().getColor(R.color.Font_1));
        } else {
            tv_Name.setTextColor(mContext.getResources().getColor(R.color.Lan));
            tv_Num.setTextColor(mContext.getResources().getColor(R.color.Lan));
        }
    }

    public interface StatusAdapterListener{
        void setPictureChange(String orderPicGroupId,List<OrderPictureM.ObjectBean.OrderPicGroupListBean.PictureListBean> list );
    }
}
