/*
 * Lists parent business categories, each row showing the category name, an icon and a summary of
 * which child businesses are selected. Tapping the summary opens a popup from
 * PopupWindowConnectedServiceUtils. When the popup reports back with a row index and the chosen
 * children, the adapter stores them on that parent and rebinds that row. The list field is the
 * same List passed to the base class, and getCurrentList hands out that live list, so the caller
 * sees every selection made here.
 */
package com.ixreren.contractor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixreren.contractor.R;
import com.ixreren.contractor.model.ConnectedServiceData;
import com.ixreren.contractor.utils.PopupWindowConnectedServiceUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.List;

public class ConnectedServiceAdapter extends CommonAdapter<ConnectedServiceData.BusParentBean> {

    private List<ConnectedServiceData.BusParentBean> list;

    public ConnectedServiceAdapter(Context context, int layoutId, List<ConnectedServiceData.BusParentBean> datas) {
        super(context, layoutId, datas);
        list = datas;
    }

    @Override
    public void convert(ViewHolder holder, final ConnectedServiceData.BusParentBean item) {
        TextView tv_Content = holder.getView(R.id.tv_content);
        TextView tv_YeWu = holder.getView(R.id.tv_yewu);
        ImageView iv_Image = holder.getView(R.id.iv_yewu);

        // getName builds the summary from children whose selectFlag is "1". An empty result means
        // nothing is chosen, so the row shows the placeholder text in the hint colour instead of
        // black.
        if (!TextUtils.isEmpty(getName(item))){
            tv_Content.setText(getName(item));
            tv_Content.setGravity(Gravity.CENTER);
            tv_Content.setTextColor(mContext.getResources().getColor(R.color.black));
        }else {
            tv_Content.setText("未选择");
            tv_Content.setGravity(Gravity.CENTER);
            tv_Content.setTextColor(mContext.getResources().getColor(R.color.Font_hint));
        }
        tv_YeWu.setText(item.getBusName());

        // Positions 0 to 3 each get a fixed local icon, while rows past index 3 get no local icon
        // here.
        if (list.indexOf(item) == 0){
            iv_Image.setImageResource(R.mipmap.dengpao_hongse);
        }else if (list.indexOf(item) == 1){
            iv_Image.setImageResource(R.mipmap.tizi);
        }else if (list.indexOf(item) == 2){
            iv_Image.setImageResource(R.mipmap.setting_quan);
        }else if (list.indexOf(item) == 3){
            iv_Image.setImageResource(R.mipmap.sanlanxian);
        }

        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.sanlanxian)
                .error(R.mipmap.sanlanxian)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // Glide then loads the category's busIcon into the same view, using sanlanxian as both the
        // placeholder and the error image.
        Glide.with(mContext)
                .load(item.getBusIcon())
                .apply(options)
                .into(iv_Image);

        tv_Content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup gets the row's position from list.indexOf at tap time and hands it
                // back in doWork, where it picks the parent to update and the row to rebind.
                PopupWindowConnectedServiceUtils.getInstance().getCommonDialog(mContext, 1,
                        item.getBusName(), getName(item), list.indexOf(item),
                        item, new PopupWindowConnectedServiceUtils.PopupYearWindowCallBack() {
                            @Override
                            public void doWork() {

                            }

                            @Override
                            public void doWork(int index, List<ConnectedServiceData.BusParentBean.ChildBusBean> beanList) {
                                list.get(index).setSlectedList(beanList);
                                notifyItemChanged(index);
                            }

                            @Override
                            public void doBack() {

                            }
                });
            }
        });




    }

    private String getName(ConnectedServiceData.BusParentBean item) {
        // Joins the selected child names with "、" and then drops the trailing delimiter. For
        // children A, B and C with only A and C selected, the buffer goes from "A、C、" to "A、C".
        // With nothing selected, it returns an empty string.
        StringBuffer buffer = new StringBuffer();
        for (int i = 0 ; i < item.getChildBusList().size() ; i++){
            if (item.getChildBusList().get(i).getSelectFlag().equals("1")){
                buffer.append(item.getChildBusList().get(i).getBusName());
                buffer.append("、");
            }
        }
        if (buffer.length() > 0) {
            buffer.delete(buffer.length() - 1, buffer.length());
        }
        return buffer.toString();
    }

    /**
     * Returns the live list, not a copy, including any setSlectedList changes made through the
     * popup callback.
     */
    public List<ConnectedServiceData.BusParentBean> getCurrentList(){
        return list;
    }
}
