/*
 * Shows one page of at most eight busy workers from a larger list, each with a name, a
 * Glide-loaded avatar and a selection mark. The constructor copies this page's slice of the full
 * list into mList, and getView binds rows from that slice, treating positions as two rows of four
 * for margins and dividers. Tapping the mark or the avatar flips the worker's check flag between 0
 * and 1 in both lists and redraws the page. It then hands the whole list to
 * AssignmentActivity.setDataBusyChange, so the activity sees selections from every page.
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
 * @Description: 忙时适配器
 */

public class AssignBusyAdapter extends BaseAdapter {
    private AssignmentActivity mContext;

    /**
     * Full list from the caller. Clicks update the entry at its absolute index here, and this
     * list, not the page slice, is what gets reported back to the activity.
     */
    private List<InpartMasterM.DataBean.BusyListBean> yuanList;
    /**
     * Only this page's entries; every position-based lookup in getView reads from this list.
     */
    private List<InpartMasterM.DataBean.BusyListBean> mList;
    private int type;

    private PackageManager pm;

    /**
     * mid is the zero-based page number and picks which slice of appInfoList this adapter shows.
     */
    public AssignBusyAdapter(AssignmentActivity context, List<InpartMasterM.DataBean.BusyListBean> appInfoList, int mid, int mtype) {
        this.mContext = context;
        this.yuanList = appInfoList;
        this.type = mtype;
        this.page = mid;
        pm = context.getPackageManager();
        mList = new ArrayList<>();
        // Slice bounds: for mid = 1 and 11 workers, start = 8 and end = 16, and the size check
        // stops the loop after index 10, giving 3 items. A page past the end of the list leaves
        // mList empty and getCount returns 0.
        int start = mid * APP_PAGE_SIZE;
        int end = start + APP_PAGE_SIZE;
        for (int i = start; i < appInfoList.size() && i < end; i++) {
            mList.add(appInfoList.get(i));
        }

    }

    // 页 大 小
    public static final int APP_PAGE_SIZE = 8;
    /**
     * Page index from the constructor, used to turn a page-local position back into an index in
     * yuanList.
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
        // Ids are page-local positions, so the same ids repeat on every page.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        // A recycled row keeps the margins, visibility and listeners it was last given, which is
        // why every branch below sets them again.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_assign_products2, viewGroup, false);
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
        // Margins frame a block of two rows of four. Positions 0-3 get 20dp on top and positions
        // 4-7 get 20dp at the bottom. The first and last item of each row (0, 3, 4, 7) get 20dp on
        // their outer side, and all other sides use 10dp.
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
        // The square avatar side is a quarter of the screen width left after removing 145dp. If
        // 145dp came to 435px on a 1080px-wide screen, each side would be (1080 - 435) / 4 = 161px
        // after integer division.
        final LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams((util.getScreenWidth() - CommonUtil.dip2px(mContext, 145)) / 4, (util.getScreenWidth() - CommonUtil.dip2px(mContext, 145)) / 4);
        iv_Image.setLayoutParams(params1);

        //电话图标
        final LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams((util.getScreenWidth() - CommonUtil.dip2px(mContext, 120)) / 4, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The phone label uses the same quarter split but removes only 120dp, so it is slightly
        // wider than the avatar.
        tv_Phone.setLayoutParams(params2);

        // The same drawable serves as placeholder and error image, so a failed load looks the same
        // as one still in progress.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.touxiang)
                .error(R.mipmap.touxiang)
                .diskCacheStrategy(DiskCacheStrategy.ALL);   //缓存全尺寸
        //加载网络图片use Glide
        Glide.with(mContext).load(mList.get(position).getWorkerHeadImg()).apply(options).into(iv_Image);

        //切割线控制
        final LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, CommonUtil.dip2px(mContext, 0.5f));
        // Hides the divider for items in a last, partly filled row. With 6 items, 6 % 4 = 2, so
        // positions 4 and 5 (6 - 4 = 2, 6 - 5 = 1) lose it while 0-3 keep it. With 4 or 8 items
        // the remainder is 0, and every item keeps it.
        if (mList.size() - position <= mList.size() % 4) {
            bottom.setVisibility(View.GONE);
        } else {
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
                // Any value other than 0 counts as set and is cleared to 0. position + page *
                // APP_PAGE_SIZE maps back to the full list, so position 3 on page 2 is yuanList
                // index 19.
                if (mList.get(position).getCheck() == 0) {
                    mList.get(position).setCheck(1);
                    yuanList.get(position + page * APP_PAGE_SIZE).setCheck(1);
                } else {
                    mList.get(position).setCheck(0);
                    yuanList.get(position + page * APP_PAGE_SIZE).setCheck(0);
                }
                // Redraws so the mark shows the new flag, then reports the full list rather than
                // only this page.
                notifyDataSetChanged();
                mContext.setDataBusyChange(yuanList);
            }
        });
        // Tapping the avatar toggles the selection exactly as tapping the mark does.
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
                mContext.setDataBusyChange(yuanList);
            }
        });

        if (type == 0) {
            // Any nonzero check value shows the checked icon.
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
