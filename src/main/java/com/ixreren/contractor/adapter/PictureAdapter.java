/*
 * Shows pictures and videos as a square four-column grid with an edit mode for multi-selection.
 * Outside edit mode, tapping a tile opens a full-screen pager over all picture URLs, and a play
 * button on video items starts the video player. In edit mode the check icons appear and taps
 * toggle each item's check value. setCancel or setDeleteFinish leaves the mode and clears every
 * check, and setDeleteFinish first removes the chosen items.
 */
package com.ixreren.contractor.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ixreren.contractor.R;
import com.ixreren.contractor.model.PictureBean;
import com.ixreren.contractor.utils.CommonUtil;
import com.ixreren.contractor.utils.DensityUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureVideoPlayActivity;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

import photoview.ImagePagerActivity;

public class PictureAdapter extends CommonAdapter<PictureBean> {

    private List<PictureBean> list = new ArrayList<>();
    /**
     * Edit-mode flag, set by setBianJi and cleared by setCancel and setDeleteFinish. convert reads
     * it for icon visibility and tap behaviour.
     */
    boolean isBian = false;
    /**
     * Scratch list of URLs rebuilt by getImages. clickImage reads it, so getImages must run first.
     */
    private List<String> images = new ArrayList<>();

    public PictureAdapter(Context context, int layoutId, List<PictureBean> datas) {
        super(context, layoutId, datas);
        list = datas;
    }

    public void setBianJi() {
        isBian = true;
        notifyDataSetChanged();
    }

    public void setCancel() {
        isBian = false;
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setCheck(0);
        }
        notifyDataSetChanged();
    }

    public void setDeleteFinish(List<PictureBean> deletes) {
        isBian = false;
        // removeAll matches by equals and removes every occurrence of each given item.
        list.removeAll(deletes);
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setCheck(0);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends to the existing items rather than replacing them, then redraws all rows.
     */
    public void addUrlList(List<PictureBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public List<PictureBean> getCurrentList() {
        return list;
    }

    /**
     * Rebuilds the URLs in list order, so URL positions match item positions. The same list object
     * is returned each time and is cleared by the next call.
     */
    public List<String> getImages() {
        images.clear();
        for (int i = 0; i < list.size(); i++) {
            images.add(list.get(i).getPictureurl());
        }
        return images;
    }

    @Override
    public void convert(ViewHolder holder, final PictureBean item) {
        ImageView iv_Pictrue = holder.getView(R.id.iv_picture);
        ImageView iv_Xuan = holder.getView(R.id.iv_check);
        ImageView iv_Play = holder.getView(R.id.iv_play);
        DensityUtil util = new DensityUtil(mContext);
        int width = util.getScreenWidth();
        // The square tile side is a quarter of the screen width less 52dp. With width 1080 and
        // 52dp as 156 px, (1080 - 156) / 4 gives 231 px.
        FrameLayout.LayoutParams frame = new FrameLayout.LayoutParams((width - CommonUtil.dip2px(mContext, 52)) / 4,
                (width - CommonUtil.dip2px(mContext, 52)) / 4);
        iv_Pictrue.setLayoutParams(frame);

        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.not_1)
                .error(R.mipmap.not_1)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(mContext)
                .load(item.getPictureurl())
                .apply(options)
                .into(iv_Pictrue);
        Log.i("HttpUrl", item.getPictureurl());
        if (isBian) {
            iv_Xuan.setVisibility(View.VISIBLE);
        } else {
            iv_Xuan.setVisibility(View.GONE);
        }

        // Only isVideo 0 hides the play button; any other value shows it.
        if (item.getIsVideo() == 0) {
            iv_Play.setVisibility(View.GONE);

        } else {
            iv_Play.setVisibility(View.VISIBLE);
        }
        iv_Play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PictureVideoPlayActivity.class);
                // The player reads the video URL under the "video_path" key.
                intent.putExtra("video_path", item.getVideoUrl());
                mContext.startActivity(intent);
            }
        });
        iv_Xuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getCheck() == 0) {
                    item.setCheck(1);
                } else {
                    item.setCheck(0);
                }
                notifyItemChanged(list.indexOf(item));
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In edit mode a tap on the tile acts like the check icon: it toggles between 0
                // and 1 and re-binds only this row.
                if (isBian) {
                    if (item.getCheck() == 0) {
                        item.setCheck(1);
                    } else {
                        item.setCheck(0);
                    }
                    notifyItemChanged(list.indexOf(item));
                } else {
                    //打开大图
                    getImages();
                    clickImage(images.indexOf(item.getPictureurl()));
                }
            }
        });

        if (item.getCheck() == 0) {
            iv_Xuan.setImageResource(R.mipmap.quan_huibai);
        } else {
            iv_Xuan.setImageResource(R.mipmap.duihao_hong);
        }
    }

    // 大图查看
    private void clickImage(int position) {
        Intent intent = new Intent(mContext, ImagePagerActivity.class);
        // The pager gets every URL as an array, the start index, and image_save set to false.
        intent.putExtra("image_urls", images.toArray(new String[images.size()]));
        intent.putExtra("image_index", position);
        intent.putExtra("image_save", false);
        mContext.startActivity(intent);
    }
}
