/*
 * Shows an order's pictures and videos in a grid and lets the user view or mark them. A cell with
 * file type 1 loads its real path. Any other file type loads a cover image and shows a play
 * button, which notifies the listener and opens the video player. When isBian is true, check marks
 * appear and a tap on either the image or the mark toggles the bean's check value. Otherwise an
 * image tap fills the images buffer through getImages and opens the pager through clickImage.
 * Selection is stored in the beans themselves, so it survives rebinding.
 */
package com.ixreren.contractor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ixreren.contractor.R;
import com.ixreren.contractor.model.OrderPictureM;
import com.ixreren.contractor.utils.CommonUtil;
import com.ixreren.contractor.utils.DensityUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureVideoPlayActivity;

import java.util.ArrayList;
import java.util.List;

import photoview.ImagePagerActivity;

public class OrderPictureAdapter extends BaseAdapter {
    private Context context;

    /**
     * Selection-mode switch read by getView; a change shows only on cells drawn afterwards.
     */
    boolean isBian = false;
    /**
     * Buffer filled by getImages and read by clickImage.
     */
    private List<String> images = new ArrayList<String>();

    private List<OrderPictureM.ObjectBean.OrderPicGroupListBean.PictureListBean> list = new ArrayList<>();

    OrderPictureAdapterListener mListener;

    public OrderPictureAdapter(Context context, OrderPictureAdapterListener mListen, List<OrderPictureM.ObjectBean.OrderPicGroupListBean.PictureListBean> list) {
        this.context = context;
        // Keeps the caller's list itself, so addList's clear and addAll act on the caller's
        // object.
        this.list = list;
        this.mListener = mListen;
    }

    public void addList(List<OrderPictureM.ObjectBean.OrderPicGroupListBean.PictureListBean> list) {
        // Clearing comes first, so passing this adapter's own list empties it and leaves nothing
        // to add.
        this.list.clear();
        this.list.addAll(list);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public interface OrderPictureAdapterListener {
        public void lookVideo(String path);
    }

    //获取所有图片的地址
    public List<String> getImages() {
        // Takes the real path of every entry, videos included, so index i of the result matches
        // adapter position i, which clickImage relies on.
        images.clear();

        for (int i = 0; i < list.size(); i++) {
            OrderPictureM.ObjectBean.OrderPicGroupListBean.PictureListBean pic_No = list.get(i);
            String url = pic_No.getRealPath();

            images.add(url);
        }



        return images;

    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        // convertView is reused when given, so the size, visibility, listeners and mark image
        // below are all set again to clear the last item's state.
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_orderde_picture, null);
        } else {
            view = convertView;
        }
        ImageView iv_Pictrue = view.findViewById(R.id.iv_picture);
        ImageView iv_Xuan = view.findViewById(R.id.iv_check);
        ImageView iv_Play = view.findViewById(R.id.iv_play);

        DensityUtil util = new DensityUtil(context);

        int width = util.getScreenWidth();

        // The side is three fifths of the screen width minus 44 dp, halved with integer division.
        // Example: width 1080 and dip2px(44) = 132 give (648 - 132) / 2 = 258 px.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((width * 3 / 5 - CommonUtil.dip2px(context, 44)) / 2, (width * 3 / 5 - CommonUtil.dip2px(context, 44)) / 2);
        iv_Pictrue.setLayoutParams(params);

        // fileType 1 loads the file itself; every other value loads getCover instead.
        if (list.get(position).getFileType() == 1) {
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.no_picture)
                    .error(R.drawable.no_picture)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(context).load(list.get(position).getRealPath()).apply(options).into(iv_Pictrue);
        } else {
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.no_picture)
                    .error(R.drawable.no_picture)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(context).load(list.get(position).getCover()).apply(options).into(iv_Pictrue);
        }


        //若是图片展示图片 不是则展示播放按钮
        if (list.get(position).getFileType() == 1) {
            iv_Play.setVisibility(View.GONE);
        } else {
            iv_Play.setVisibility(View.VISIBLE);
        }

        // Notifies the listener with the real path and also starts PictureVideoPlayActivity itself
        // with that path as video_path.
        iv_Play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.lookVideo(list.get(position).getRealPath());
                Intent intent = new Intent(context, PictureVideoPlayActivity.class);
                intent.putExtra("video_path", list.get(position).getRealPath());
                context.startActivity(intent);

            }
        });

        if (isBian) {
            iv_Xuan.setVisibility(View.VISIBLE);
        } else {
            iv_Xuan.setVisibility(View.GONE);
        }
        // Toggle: 0 becomes 1 and any other value becomes 0. notifyDataSetChanged then redraws the
        // cell so the mark image changes.
        iv_Xuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list.get(position).getCheck() == 0) {
                    list.get(position).setCheck(1);
                } else {
                    list.get(position).setCheck(0);
                }
                notifyDataSetChanged();
            }
        });

        iv_Pictrue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In selection mode an image tap toggles just like the mark does; otherwise it
                // builds the URL array and opens the pager.
                if (isBian) {

                    if (list.get(position).getCheck() == 0) {
                        list.get(position).setCheck(1);
                    } else {
                        list.get(position).setCheck(0);
                    }
                    notifyDataSetChanged();

                } else {
                    getImages();
                    clickImage(position);
                }

            }
        });
        // The mark image follows the bean's check value, so it is correct whenever the mark
        // becomes visible.
        if (list.get(position).getCheck() == 0) {
            iv_Xuan.setImageResource(R.mipmap.quan_huibai);
        } else {
            iv_Xuan.setImageResource(R.mipmap.duihao_hong);
        }

        return view;
    }

    /**
     * Sends the buffer as image_urls, with the tapped index and image_save false; getImages must
     * run first.
     */
    private void clickImage(int position) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        intent.putExtra("image_urls", (String[]) images.toArray(new String[images.size()]));
        intent.putExtra("image_index", position);
        intent.putExtra("image_save", false);
        context.startActivity(intent);

    }
}
