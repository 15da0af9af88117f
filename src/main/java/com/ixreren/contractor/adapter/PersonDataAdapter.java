/*
 * Binds company workers into a single-choice list of avatars and names. Tapping either the avatar
 * or the select icon checks that worker, unchecks all others, redraws every row and reports the
 * worker to the listener. A worker id of "-1" marks an entry for all workers: it shows a fixed
 * local image instead of a loaded avatar and is reported with isAll true.
 */
package com.ixreren.contractor.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.ixreren.contractor.R;
import com.ixreren.contractor.model.CompnayPersonM;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

import net.grobas.view.PolygonImageView;

public class PersonDataAdapter extends CommonAdapter<CompnayPersonM.DataBean> {

    /**
     * The constructor replaces this initial empty list. getCurrentList hands out this live
     * reference, so callers see and change the adapter's own items.
     */
    private List<CompnayPersonM.DataBean> list = new ArrayList<>();
    PersonDataAdapterListener listener;

    public PersonDataAdapter(Context context, int layoutId, List<CompnayPersonM.DataBean> datas, PersonDataAdapterListener listener) {
        super(context, layoutId, datas);
        list = datas;
        this.listener = listener;
    }

    /**
     * Clears and refills in place, then redraws all rows.
     */
    public void setListData(List<CompnayPersonM.DataBean> listData) {
        list.clear();
        list.addAll(listData);
        notifyDataSetChanged();
    }

    public List<CompnayPersonM.DataBean> getCurrentList() {
        return list;
    }

    @Override
    public void convert(ViewHolder holder, final CompnayPersonM.DataBean item) {
        PolygonImageView iv_Image = holder.getView(R.id.iv_image);
        ImageView iv_Xuan = holder.getView(R.id.iv_xuan);
        holder.setText(R.id.tv_name, item.getWorkerName());
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.touxiang)
                .error(R.mipmap.touxiang)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // getWorkerId must not be null here or in the click handlers, since equals is called on
        // its result.
        if (item.getWorkerId().equals("-1")) {
            iv_Image.setImageResource(R.mipmap.quan);
        } else {
            Glide.with(mContext)
                    .load(item.getWorkerHeadImg())
                    .apply(options)
                    .into(iv_Image);
        }
        iv_Xuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same single-selection pass as the avatar handler below: the item at
                // indexOf(item) gets 1, and every other item gets 0.
                for (int i = 0; i < list.size(); i++) {
                    if (i == list.indexOf(item)) {
                        list.get(i).setCheck(1);
                    } else {
                        list.get(i).setCheck(0);
                    }
                }
                notifyDataSetChanged();
                // The listener gets the id, the item, and whether it is the "-1" entry.
                if (item.getWorkerId().equals("-1")) {
                    listener.setUserIds(item.getWorkerId(), item,true);
                } else {
                    listener.setUserIds(item.getWorkerId(), item,false);
                }
            }
        });
        iv_Image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < list.size(); i++) {
                    if (i == list.indexOf(item)) {
                        list.get(i).setCheck(1);
                    } else {
                        list.get(i).setCheck(0);
                    }
                }
                notifyDataSetChanged();
                StringBuffer buffer = new StringBuffer();
                if (item.getWorkerId().equals("-1")) {
                    listener.setUserIds(item.getWorkerId(), item,true);
                } else {
                    listener.setUserIds(item.getWorkerId(), item,false);
                }
            }
        });
        // 0 shows quan_huibai; any other value shows duihao_hong.
        if (item.getCheck() == 0) {
            iv_Xuan.setImageResource(R.mipmap.quan_huibai);
        } else {
            iv_Xuan.setImageResource(R.mipmap.duihao_hong);
        }

    }

    /**
     * Receives each selection; isAll is true only for workerId "-1".
     */
    public interface PersonDataAdapterListener {
        void setUserIds(String userId, CompnayPersonM.DataBean dataBean,boolean isAll);

    }
}
