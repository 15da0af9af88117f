/*
 * Binds each month-order operation entry to a timeline row. Each row has a date header split from
 * the entry's date string, a year label shown only for entries flagged first, and one inflated
 * sub-view per trail added to a container. The trail type string picks the layout and which fields
 * are filled: time, content, title, subtitle, sign-on counts or picture thumbnails. Tapping a type
 * "99" row hands the entry's year and date to the QianDaoListener given at construction. Tapping
 * the date header flips the entry's check flag and rebinds that row, and setData refills the list
 * that was passed to the constructor.
 */
package com.ixreren.contractor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixreren.contractor.R;
import com.ixreren.contractor.model.DeFragGenZhongM;
import com.ixreren.contractor.utils.CommonUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

public class DeFragGenZhongAdapter extends CommonAdapter<DeFragGenZhongM.MonthOrderOperationVo> {

    /**
     * Points at the same list object that is handed to the superclass constructor, so setData and
     * the header click read and change it in place.
     */
    private List<DeFragGenZhongM.MonthOrderOperationVo> list = new ArrayList<>();
    QianDaoListener mlistener;

    public DeFragGenZhongAdapter(Context context, int layoutId, List<DeFragGenZhongM.MonthOrderOperationVo> datas, QianDaoListener mlistener) {
        super(context, layoutId, datas);
        this.mlistener = mlistener;
        list = datas;
    }

    /**
     * Empties the held list and refills it from datas, keeping the same list object. If datas is
     * that same list instance, it is cleared before copying and ends up empty.
     */
    public void setData(List<DeFragGenZhongM.MonthOrderOperationVo> datas) {
        list.clear();
        list.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder holder, final DeFragGenZhongM.MonthOrderOperationVo item) {
        RelativeLayout layout_date = (RelativeLayout) holder.getView(R.id.layout_date);
        TextView tv_month = (TextView) holder.getView(R.id.tv_month);
        TextView tv_date = (TextView) holder.getView(R.id.tv_date);
        LinearLayout lay_Top = (LinearLayout) holder.getView(R.id.lay_top);
        TextView tv_Year = (TextView) holder.getView(R.id.tv_year);
        holder.getView(R.id.view_changxian);
        tv_Year.setText(item.getYear());
        // Splits the date at the first 月. For "3月15日", indexOf gives 1, so the month label is "3月"
        // and the next line gives "15日". With no 月, indexOf is -1, the month label is empty and
        // the whole string goes to the date label.
        tv_month.setText(item.getDate().substring(0, item.getDate().indexOf("月") + 1));
        tv_date.setText(item.getDate().substring(item.getDate().indexOf("月") + 1));
        // Rows are recycled, so trail views from an earlier binding must be removed before this
        // entry's trails are added, or they would pile up.
        lay_Top.removeAllViews();
        // Only an isFirst value of 1 shows the year; any other value hides it and frees its space.
        if (item.getIsFirst() == 1) {
            tv_Year.setVisibility(View.VISIBLE);
        } else {
            tv_Year.setVisibility(View.GONE);
        }
        // Trails are added in list order; a type that matches none of the branches below adds no
        // view.
        for (int i = 0; i < item.getTrails().size(); i++) {
            // Type "99" shows expected and actual sign-on counts and is the only trail row given a
            // click handler.
            if (item.getTrails().get(i).getTrailType().equals("99")) {
                View view1 = LayoutInflater.from(mContext).inflate(R.layout.view_qiandao, null);
                TextView tv_content = (TextView) view1.findViewById(R.id.tv_content);
                TextView view2 = (TextView) view1.findViewById(R.id.tv_look);
                tv_content.setText("应签到" + item.getTrails().get(i).getYgSignOnNum() + "人   实际签到" + item.getTrails().get(i).getSjSignOnNum() + "人");
                view1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the full date string, not only the month part, as the listener's
                        // month argument.
                        mlistener.getQianDaoList(item.getYear(), item.getDate());
                    }
                });
                lay_Top.addView(view1);
            } else if (item.getTrails().get(i).getTrailType().equals("90")) {
                View view1 = LayoutInflater.from(mContext).inflate(R.layout.view_quxiao_order, null);
                TextView tv_Time = (TextView) view1.findViewById(R.id.tv_time);
                TextView tv_Content = (TextView) view1.findViewById(R.id.tv_content);
                tv_Time.setText(item.getTrails().get(i).getTime());
                tv_Content.setText(item.getTrails().get(i).getTrailContent());
                lay_Top.addView(view1);
            } else if (item.getTrails().get(i).getTrailType().equals("29")) {
                // Unlike types "90", "10", "30" and "50", type "29" fills tv_content from the
                // trail title rather than its content.
                View view1 = LayoutInflater.from(mContext).inflate(R.layout.view_del_pic, null);
                TextView tv_Time = (TextView) view1.findViewById(R.id.tv_time);
                TextView tv_Content = (TextView) view1.findViewById(R.id.tv_content);
                tv_Time.setText(item.getTrails().get(i).getTime());
                tv_Content.setText(item.getTrails().get(i).getTrailTitle());
                lay_Top.addView(view1);
            } else if (item.getTrails().get(i).getTrailType().equals("10")) {
                View view1 = LayoutInflater.from(mContext).inflate(R.layout.view_start, null);
                TextView tv_Time = (TextView) view1.findViewById(R.id.tv_time);
                TextView tv_Content = (TextView) view1.findViewById(R.id.tv_content);
                tv_Time.setText(item.getTrails().get(i).getTime());
                tv_Content.setText(item.getTrails().get(i).getTrailContent());
                lay_Top.addView(view1);
            } else if (item.getTrails().get(i).getTrailType().equals("30")) {
                View view1 = LayoutInflater.from(mContext).inflate(R.layout.view_yanshou, null);
                TextView tv_Time = (TextView) view1.findViewById(R.id.tv_time);
                TextView tv_Content = (TextView) view1.findViewById(R.id.tv_content);
                tv_Time.setText(item.getTrails().get(i).getTime());
                tv_Content.setText(item.getTrails().get(i).getTrailContent());
                lay_Top.addView(view1);
            } else if (item.getTrails().get(i).getTrailType().equals("50")) {
                View view1 = LayoutInflater.from(mContext).inflate(R.layout.view_yanshou_ok, null);
                TextView tv_Time = (TextView) view1.findViewById(R.id.tv_time);
                TextView tv_Content = (TextView) view1.findViewById(R.id.tv_content);
                tv_Time.setText(item.getTrails().get(i).getTime());
                tv_Content.setText(item.getTrails().get(i).getTrailContent());
                lay_Top.addView(view1);
            } else if (item.getTrails().get(i).getTrailType().equals("40")) {
                View view1 = LayoutInflater.from(mContext).inflate(R.layout.view_yanshou_bohui, null);
                TextView tv_Time = (TextView) view1.findViewById(R.id.tv_time);
                TextView tv_Content = (TextView) view1.findViewById(R.id.tv_content);
                TextView tv_case = (TextView) view1.findViewById(R.id.tv_case);
                tv_Time.setText(item.getTrails().get(i).getTime());
                // Subtitle and content are set only when non-empty, so an empty value leaves the
                // layout's own text in place.
                if (!TextUtils.isEmpty(item.getTrails().get(i).getSubtitle())) {
                    tv_case.setText(item.getTrails().get(i).getSubtitle());
                }
                if (!TextUtils.isEmpty(item.getTrails().get(i).getTrailContent())) {
                    tv_Content.setText(item.getTrails().get(i).getTrailContent());
                }
                lay_Top.addView(view1);
            } else if (item.getTrails().get(i).getTrailType().equals("20") || item.getTrails().get(i).getTrailType().equals("21")) {
                View view1 = LayoutInflater.from(mContext).inflate(R.layout.view_picture_shang, null);
                TextView tv_Time = (TextView) view1.findViewById(R.id.tv_time);
                TextView tv_Content = (TextView) view1.findViewById(R.id.tv_title);
                tv_Time.setText(item.getTrails().get(i).getTime());
                tv_Content.setText(item.getTrails().get(i).getTrailTitle());
                TextView tv_Dian = (TextView) view1.findViewById(R.id.tv_dian);
                LinearLayout lay_Image = (LinearLayout) view1.findViewById(R.id.lay_image);
                lay_Image.removeAllViews();
                // With more than four pictures, only the first four get thumbnails and tv_dian is
                // shown. Six pictures give four thumbnails plus tv_dian, while exactly four give
                // four thumbnails with tv_dian hidden.
                if (item.getTrails().get(i).getPictures().size() > 4) {
                    tv_Dian.setVisibility(View.VISIBLE);
                    for (int j = 0; j < 4; j++) {
                        ImageView img = new ImageView(mContext);
                        // Each thumbnail is a square whose side comes from CommonUtil.dip2px
                        // applied to 40, with a right margin from the same call on 5.
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(CommonUtil.dip2px(mContext, 40), CommonUtil.dip2px(mContext, 40));
                        params.setMargins(0, 0, CommonUtil.dip2px(mContext, 5), 0);
                        // Loads use centerCrop, the not_1 image while loading and on error, and
                        // DiskCacheStrategy.ALL, which makes Glide cache both the source data and
                        // the transformed result.
                        RequestOptions options = new RequestOptions()
                                .centerCrop()
                                .placeholder(R.mipmap.not_1)
                                .error(R.mipmap.not_1)
                                .diskCacheStrategy(DiskCacheStrategy.ALL);
                        Log.i("Type", item.getTrails().get(i).getTrailType());
                        if (item.getTrails().get(i).getPictures().get(j).getFileType().equals("image")) {
                            Glide.with(mContext).load(item.getTrails().get(i).getPictures().get(j).getSmallFileUrl())
                                    .apply(options)
                                    .into(img);
                        } else {
                            Glide.with(mContext).load(item.getTrails().get(i).getPictures().get(j).getSmallFileUrl())
                                    .apply(options)
                                    .into(img);
                        }
                        img.setLayoutParams(params);
                        lay_Image.addView(img);
                    }
                } else {
                    tv_Dian.setVisibility(View.GONE);
                    // With zero pictures this loop adds nothing, and the row shows only time and
                    // title.
                    for (int j = 0; j < item.getTrails().get(i).getPictures().size(); j++) {
                        ImageView img = new ImageView(mContext);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(CommonUtil.dip2px(mContext, 40), CommonUtil.dip2px(mContext, 40));
                        params.setMargins(0, 0, CommonUtil.dip2px(mContext, 5), 0);
                        RequestOptions options = new RequestOptions()
                                .centerCrop()
                                .placeholder(R.mipmap.not_1)
                                .error(R.mipmap.not_1)
                                .diskCacheStrategy(DiskCacheStrategy.ALL);
                        if (item.getTrails().get(i).getPictures().get(j).getFileType().equals("1")) {
                            Glide.with(mContext).load(item.getTrails().get(i).getPictures().get(j).getSmallFileUrl())
                                    .apply(options)
                                    .into(img);
                        } else {
                            Glide.with(mContext).load(item.getTrails().get(i).getPictures().get(j).getSmallFileUrl())
                                    .apply(options)
                                    .into(img);
                        }
                        img.setLayoutParams(params);
                        lay_Image.addView(img);
                    }
                }
                lay_Top.addView(view1);

            }
        }
        // The listener captures item, so a click toggles the entry that was bound at this time.
        layout_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only 0 becomes 1; any other check value, not just 1, is reset to 0.
                if (item.getCheck() == 0) {
                    item.setCheck(1);
                } else {
                    item.setCheck(0);
                }
                // indexOf finds the position by equals on the held list; if the entry is no longer
                // in it, the result is -1.
                notifyItemChanged(list.indexOf(item));
            }
        });
    }


    /**
     * Implemented by the adapter's owner to react to taps on type "99" trail rows.
     */
    public interface QianDaoListener {


        public void getQianDaoList(String year, String month);
    }


}
