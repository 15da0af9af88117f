/*
 * Shows one page of at most eight idle workers taken from a larger list, each with a name, a
 * Glide-loaded avatar and a selection mark. The constructor copies the page's slice of the full
 * list into mList, and getView lays those rows out as two rows of four when it sets margins and
 * dividers. Tapping the mark or the avatar flips the worker's check flag between 0 and 1 in both
 * the slice and the full list. The adapter then refreshes and passes the full list to
 * AssignmentActivity.setDataChange, so selections on other pages are kept.
 */
package com.ixreren.contractor.adapter;

import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixreren.contractor.R;
import com.ixreren.contractor.activity.AssignmentActivity;
import com.ixreren.contractor.model.InpartMasterM;
import com.ixreren.contractor.utils.CommonUtil;
import com.ixreren.contractor.utils.DensityUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import net.grobas.view.PolygonImageView;

/**
 * @Description: 闲时适配器
 */

public class AssignPersonAdapter extends BaseAdapter {
    private AssignmentActivity mContext;

    /**
     * Full list from the caller. Clicks write to it at the absolute index, and it is the list
     * handed back to the activity.
     */
    private List<InpartMasterM.DataBean.LeisureListBean> yuanList;
    /**
     * Entries for this page only; getView and the click handlers index into it by position.
     */
    private List<InpartMasterM.DataBean.LeisureListBean> mList;
    private int type;

    private PackageManager pm;

    /**
     * mid is the zero-based page number that selects the slice shown.
     */
    public AssignPersonAdapter(AssignmentActivity context, List<InpartMasterM.DataBean.LeisureListBean> appInfoList, int mid, int mtype) {
        this.mContext = context;
        this.yuanList = appInfoList;
        this.type = mtype;
        this.page = mid;
        pm = context.getPackageManager();
        mList = new ArrayList<>();
        // For mid = 2 and 20 workers, the bounds are 16 to 24, and the size check stops the loop
        // at 19, so the page holds 4 items. A mid beyond the data gives an empty page.
        int start = mid * APP_PAGE_SIZE;
        int end = start + APP_PAGE_SIZE;
        for (int i = start; i < appInfoList.size() && i < end; i++) {
            mList.add(appInfoList.get(i));
        }

    }

    // 页 大 小
    public static final int APP_PAGE_SIZE = 8;
    /**
     * Page number, needed to convert a row position into a yuanList index.
     */
    private int page;

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int i) {
        // Returns the position within the page, so ids are not unique across pages.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        // Recycled views carry over earlier margins, visibility and listeners, so all of them are
        // reset below for every bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_assign_products, viewGroup, false);
        }
        final LinearLayout lay_Top = (LinearLayout) convertView.findViewById(R.id.lay_top);
        final ImageView iv_Xuan = (ImageView) convertView.findViewById(R.id.iv_xuan);
        final TextView tv_Name = (TextView) convertView.findViewById(R.id.tv_name);
        final PolygonImageView iv_Image = (PolygonImageView) convertView.findViewById(R.id.iv_image);
        final TextView tv_Phone = (TextView) convertView.findViewById(R.id.tv_phone);
        final View bottom = convertView.findViewById(R.id.view_bottom);
        tv_Name.setText(mList.get(position).getWorkerName());

        //item的缝隙控制
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Outer margins for a block of two rows of four. Positions 0-3 get 20dp on top and 4-7 get
        // 20dp at the bottom. Position 0 and position 4 get 20dp on the left, position 3 and
        // position 7 get 20dp on the right, and all remaining sides use 10dp.
        if (position == 0) {
            params.setMargins(CommonUtil.dip2px(mContext, 20), CommonUtil.dip2px(mContext, 20),
                    CommonUtil.dip2px(mContext, 10), CommonUtil.dip2px(mContext, 10)
            );
        } else if (position < 3) {
            params.setMargins(CommonUtil.dip2px(mContext, 10), CommonUtil.dip2px(mContext, 20),
                    CommonUtil.dip2px(mContext, 10), CommonUtil.dip2px(mContext, 10)
            );
        } else if (position == 3) {
            params.setMargins(CommonUtil.dip2px(mContext, 10), CommonUtil.dip2px(mContext, 20),
                    CommonUtil.dip2px(mContext, 20), CommonUtil.dip2px(mContext, 10)
            );
        } else if (position == 4) {
            params.setMargins(CommonUtil.dip2px(mContext, 20), CommonUtil.dip2px(mContext, 10),
                    CommonUtil.dip2px(mContext, 10), CommonUtil.dip2px(mContext, 20)
            );
        } else if (position == 7) {
            params.setMargins(CommonUtil.dip2px(mContext, 10), CommonUtil.dip2px(mContext, 10),
                    CommonUtil.dip2px(mContext, 20), CommonUtil.dip2px(mContext, 20)
            );
        } else {
            params.setMargins(CommonUtil.dip2px(mContext, 10), CommonUtil.dip2px(mContext, 10),
                    CommonUtil.dip2px(mContext, 10), CommonUtil.dip2px(mContext, 20)
            );
        }
        lay_Top.setLayoutParams(params);

        //图片适应缩放
        DensityUtil util = new DensityUtil(mContext);
        // Avatar side = (screen width - 145dp) / 4 in pixels. With 1080px and 145dp at 435px, the
        // side would be 645 / 4 = 161px.
        final LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams((util.getScreenWidth() - CommonUtil.dip2px(mContext, 145)) / 4, (util.getScreenWidth() - CommonUtil.dip2px(mContext, 145)) / 4);
        iv_Image.setLayoutParams(params1);

        //电话图标
        final LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams((util.getScreenWidth() - CommonUtil.dip2px(mContext, 120)) / 4, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The phone label is a quarter of the width after removing 120dp, a little wider than the
        // avatar.
        tv_Phone.setLayoutParams(params2);

        // Placeholder and error share one image, so a missing or failed avatar shows the default
        // picture.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.touxiang)
                .error(R.mipmap.touxiang)
                .diskCacheStrategy(DiskCacheStrategy.ALL);   //缓存全尺寸
        //加载网络图片use Glide
        Glide.with(mContext).load(mList.get(position).getWorkerHeadImg()).apply(options).into(iv_Image);

        //切割线控制
        final LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, CommonUtil.dip2px(mContext, 0.5f));
        // Drops the divider for the trailing incomplete row. With 7 items, 7 % 4 = 3, so positions
        // 4, 5 and 6 hide it. When the count is a multiple of 4, the remainder is 0 and no item
        // hides it.
        if (mList.size() - position <= mList.size() % 4) {
            bottom.setVisibility(View.GONE);
        } else {
            // The first column gets a 10dp left inset and the last column a 10dp right inset; the
            // middle columns span the full width.
            if (position % 4 == 0) {
                bottom.setVisibility(View.VISIBLE);
                params3.setMargins(CommonUtil.dip2px(mContext, 10), 0, 0, 0);
            } else if (position % 4 == 3) {
                bottom.setVisibility(View.VISIBLE);
                params3.setMargins(0, 0, CommonUtil.dip2px(mContext, 10), 0);
            } else {
                bottom.setVisibility(View.VISIBLE);
                params3.setMargins(0, 0, 0, 0);
            }
        }
        bottom.setLayoutParams(params3);


        tv_Phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        iv_Xuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A flag of 0 becomes 1 and anything else becomes 0. The full-list index is
                // position + page * APP_PAGE_SIZE, so position 5 on page 1 updates yuanList index
                // 13.
                if (mList.get(position).getCheck() == 0) {
                    mList.get(position).setCheck(1);
                    yuanList.get(position + page * APP_PAGE_SIZE).setCheck(1);
                } else {
                    mList.get(position).setCheck(0);
                    yuanList.get(position + page * APP_PAGE_SIZE).setCheck(0);
                }
                // Refreshes the mark icons, then gives the activity the complete list rather than
                // this page alone.
                notifyDataSetChanged();
                mContext.setDataChange(yuanList);
            }
        });
        // The avatar acts as a second tap target with the same toggle.
        iv_Image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mList.get(position).getCheck() == 0) {
                    mList.get(position).setCheck(1);
                    yuanList.get(position + page * APP_PAGE_SIZE).setCheck(1);
                } else {
                    mList.get(position).setCheck(0);
                    yuanList.get(position + page * APP_PAGE_SIZE).setCheck(0);
                }
                notifyDataSetChanged();
                mContext.setDataChange(yuanList);

            }
        });

        if (type == 0) {
            // Only a check value of 0 shows the unselected icon; any other value shows the checked
            // one.
            if (mList.get(position).getCheck() == 0) {
                iv_Xuan.setImageResource(R.mipmap.quan_huibai);
            } else {
                iv_Xuan.setImageResource(R.mipmap.duihao_hong);
            }
        } else {
            if (mList.get(position).getCheck() == 0) {
                iv_Xuan.setImageResource(R.mipmap.quan_huibai);
            } else {
                iv_Xuan.setImageResource(R.mipmap.duihao_hong);
            }
        }

        return convertView;
    }

}
