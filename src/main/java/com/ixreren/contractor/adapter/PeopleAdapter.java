/*
 * Binds people into a four-column grid with edge-aware margins, screen-sized avatars and row
 * dividers, and always labels the first entry as administrator. Each item's check field holds its
 * selection: tapping the select icon flips it, re-binds that row and hands the whole list to the
 * listener. With type 1, entries after the first show the select icon and avatar taps do nothing.
 * With any other type the icon is hidden and avatar taps open the detail screen. Each bind
 * recomputes grid position from indexOf on the list.
 */
package com.ixreren.contractor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixreren.contractor.R;
import com.ixreren.contractor.activity.PeopleDetailActivity;
import com.ixreren.contractor.model.PeopleDataM;
import com.ixreren.contractor.utils.CommonUtil;
import com.ixreren.contractor.utils.DensityUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.List;

import net.grobas.view.PolygonImageView;

public class PeopleAdapter extends CommonAdapter<PeopleDataM> {

    /**
     * The list passed to the constructor, changed in place by addList and the tap handler.
     * Positions come from indexOf on it, so equal items share the first match's index.
     */
    private List<PeopleDataM> list;
    private PeopleAdapterListener mListener;
    private int type = 0;//0，1

    public PeopleAdapter(Context context, int layoutId, List<PeopleDataM> datas, int type, PeopleAdapterListener mListener) {
        super(context, layoutId, datas);
        list = datas;
        this.type = type;
        this.mListener = mListener;
    }

    /**
     * Forwards the current list to the listener. The listener must be non-null here and in the tap
     * handler.
     */
    public void sendList() {
        mListener.setList(list);
    }

    public void setPeopleNum(List<PeopleDataM> list) {
        mListener.setNumber(list);
    }

    /**
     * Clears before adding, so passing this adapter's own list leaves it empty. Redraws every row.
     */
    public void addList(List<PeopleDataM> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder holder, final PeopleDataM item) {
        LinearLayout lay_Top = holder.getView(R.id.lay_top);
        TextView tv_GuanLi = holder.getView(R.id.tv_guanli);
        ImageView iv_Xuan = holder.getView(R.id.iv_xuan);
        holder.setText(R.id.tv_name, item.getName());
        final PolygonImageView iv_Image = holder.getView(R.id.iv_image);
        TextView tv_Phone = holder.getView(R.id.tv_phone);
        View bottom = holder.getView(R.id.view_bottom);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins are in dp, left/top/right/bottom: 20 on grid edges and 10 inside. The first-row
        // branches are checked first, so a first row never gets a 20 bottom even when it is also
        // the last row. Index 0 gets 20/20/10/10, indices 1 and 2 get 10/20/10/10, and index 3
        // gets 10/20/20/10.
        if (list.indexOf(item) == 0) {
            params.setMargins(CommonUtil.dip2px(mContext, 20), CommonUtil.dip2px(mContext, 20), CommonUtil.dip2px(mContext, 10), CommonUtil.dip2px(mContext, 10));
        } else if (list.indexOf(item) < 4 && list.indexOf(item) != 0 && list.indexOf(item) != 3) {
            params.setMargins(CommonUtil.dip2px(mContext, 10), CommonUtil.dip2px(mContext, 20), CommonUtil.dip2px(mContext, 10), CommonUtil.dip2px(mContext, 10));
        } else if (list.indexOf(item) == 3) {
            params.setMargins(CommonUtil.dip2px(mContext, 10), CommonUtil.dip2px(mContext, 20), CommonUtil.dip2px(mContext, 20), CommonUtil.dip2px(mContext, 10));
        } else if (list.indexOf(item) % 4 == 0 && (list.size() - list.indexOf(item)) <= 4) {
            params.setMargins(CommonUtil.dip2px(mContext, 20), CommonUtil.dip2px(mContext, 10), CommonUtil.dip2px(mContext, 10), CommonUtil.dip2px(mContext, 20));
        } else if (list.indexOf(item) % 4 == 0) {
            params.setMargins(CommonUtil.dip2px(mContext, 20), CommonUtil.dip2px(mContext, 10), CommonUtil.dip2px(mContext, 10), CommonUtil.dip2px(mContext, 10));
        } else if (list.indexOf(item) % 4 == 3 && list.indexOf(item) == list.size() - 1) {
            params.setMargins(CommonUtil.dip2px(mContext, 10), CommonUtil.dip2px(mContext, 10), CommonUtil.dip2px(mContext, 20), CommonUtil.dip2px(mContext, 20));
        } else if (list.indexOf(item) % 4 == 3) {
            params.setMargins(CommonUtil.dip2px(mContext, 10), CommonUtil.dip2px(mContext, 10), CommonUtil.dip2px(mContext, 20), CommonUtil.dip2px(mContext, 10));
        } else if (list.indexOf(item) / 4 == (list.size() - 1) / 4) {
            params.setMargins(CommonUtil.dip2px(mContext, 10), CommonUtil.dip2px(mContext, 10), CommonUtil.dip2px(mContext, 10), CommonUtil.dip2px(mContext, 20));
        } else {
            params.setMargins(CommonUtil.dip2px(mContext, 10), CommonUtil.dip2px(mContext, 10), CommonUtil.dip2px(mContext, 10), CommonUtil.dip2px(mContext, 10));
        }

        lay_Top.setLayoutParams(params);
        DensityUtil util = new DensityUtil(mContext);
        // The square avatar side is a quarter of the screen width less 145dp. With width 1080 and
        // 145dp as 435 px, (1080 - 435) / 4 gives 161 px after integer division.
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams((util.getScreenWidth() - CommonUtil.dip2px(mContext, 145)) / 4,
                (util.getScreenWidth() - CommonUtil.dip2px(mContext, 145)) / 4);
        iv_Image.setLayoutParams(params1);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams((util.getScreenWidth() - CommonUtil.dip2px(mContext, 120))/4,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        tv_Phone.setLayoutParams(params2);
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.logo_img)
                .error(R.mipmap.logo_img)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(mContext)
                .load(item.getPicture())
                .apply(options)
                .into(iv_Image);


        //底部分割线

        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, CommonUtil.dip2px(mContext,0.5f));
        // Hides dividers in an incomplete last row: for size 10, size % 4 is 2, so indices 8 and 9
        // lose theirs and index 7 keeps its. A size divisible by 4 hides none.
        if ((list.size() - list.indexOf(item)) <= list.size() % 4) {
            bottom.setVisibility(View.GONE);
        } else if (list.indexOf(item) % 4 == 0) {
            bottom.setVisibility(View.VISIBLE);
            params3.setMargins(CommonUtil.dip2px(mContext, 10), 0, 0, 0);
        } else if (list.indexOf(item) % 4 == 3) {
            bottom.setVisibility(View.VISIBLE);
            params3.setMargins(0, 0, CommonUtil.dip2px(mContext, 10), 0);
        } else {
            bottom.setVisibility(View.VISIBLE);
            params3.setMargins(0, 0, 0, 0);
        }
        bottom.setLayoutParams(params3);


        // The type check below overrides the select-icon visibility set here.
        if (list.indexOf(item) == 0) {
            tv_GuanLi.setBackgroundResource(R.drawable.ova_switch_cheng);
            tv_GuanLi.setText("管理员");
            iv_Xuan.setVisibility(View.GONE);
        } else {
            tv_GuanLi.setBackgroundResource(R.color.WhiteTouMing);
            tv_GuanLi.setText("");
            iv_Xuan.setVisibility(View.VISIBLE);
        }
        tv_Phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // The first entry never shows a select icon, so it cannot be toggled here.
        if (type == 1) {
            if (list.indexOf(item) == 0) {
                iv_Xuan.setVisibility(View.GONE);
            } else {
                iv_Xuan.setVisibility(View.VISIBLE);
            }
        } else {
            iv_Xuan.setVisibility(View.GONE);
        }
        iv_Xuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any nonzero value counts as checked and resets to 0.
                if (item.getCheck() == 0) {
                    list.get(list.indexOf(item)).setCheck(1);
                } else {
                    list.get(list.indexOf(item)).setCheck(0);
                }
                notifyItemChanged(list.indexOf(item));
                mListener.setYiChuList(list);
            }
        });
        iv_Image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type != 1) {
                    Intent intent = new Intent(mContext, PeopleDetailActivity.class);
                    mContext.startActivity(intent);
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
     * setYiChuList gets the whole list after each toggle, setList gets it through sendList, and
     * setNumber gets whatever setPeopleNum is passed.
     */
    public interface PeopleAdapterListener {
        void setYiChuList(List<PeopleDataM> list);

        void setList(List<PeopleDataM> list);

        void setNumber(List<PeopleDataM> list);
    }
}
