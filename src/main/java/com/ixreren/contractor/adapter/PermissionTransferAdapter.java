/*
 * Binds permission-transfer candidates as rows with avatar, name and a single-choice select icon.
 * Tapping a row's icon sets check 1 on that item and 0 on every other one, then redraws the whole
 * list so only one tick shows.
 */
package com.ixreren.contractor.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixreren.contractor.R;
import com.ixreren.contractor.model.PermissionTransM;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.List;

import net.grobas.view.PolygonImageView;

public class PermissionTransferAdapter extends CommonAdapter<PermissionTransM.PermissionTranBean> {

    /**
     * The list the constructor receives. The tap handler and addList change its items in place.
     */
    private List<PermissionTransM.PermissionTranBean> list;
    private PermissionTransferListener mListener;

    public PermissionTransferAdapter(Context context, int layoutId, List<PermissionTransM.PermissionTranBean> datas, PermissionTransferListener mListener) {
        super(context, layoutId, datas);
        list = datas;
        this.mListener = mListener;
    }

    @Override
    public void convert(ViewHolder holder, final PermissionTransM.PermissionTranBean item) {
        PolygonImageView iv_Pictrue = holder.getView(R.id.ploygonImage);
        TextView tv_Name = holder.getView(R.id.tv_name);
        ImageView iv_Xuan = holder.getView(R.id.iv_xuan);
        View view_Bottom = holder.getView(R.id.view_bottom);
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.logo_img)
                .error(R.mipmap.logo_img)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(mContext)
                .load(item.getPicture())
                .apply(options)
                .into(iv_Pictrue);
        tv_Name.setText(item.getName());
        // Only the row at the last index hides its bottom divider.
        if (list.indexOf(item)==(list.size()-1)){
            view_Bottom.setVisibility(View.GONE);
        }else {
            view_Bottom.setVisibility(View.VISIBLE);
        }
        iv_Xuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Single selection works by comparing positions through indexOf, so among equal
                // items only the first match is checked.
                for (int i=0;i<list.size();i++){
                    if (i==list.indexOf(item)){
                        list.get(i).setCheck(1);
                    }else {
                        list.get(i).setCheck(0);
                    }
                }
                notifyDataSetChanged();
            }
        });
        // Only check 1 shows dui_luse; any other value shows duihao_hui.
        if (item.getCheck() == 1) {
            iv_Xuan.setImageResource(R.mipmap.dui_luse);
        } else {
            iv_Xuan.setImageResource(R.mipmap.duihao_hui);
        }

    }
    /**
     * Replaces the contents in place and redraws all rows. Selection then follows the new items'
     * own check values.
     */
    public void addList(List<PermissionTransM.PermissionTranBean> list){
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }
    public interface PermissionTransferListener {

    }
}
