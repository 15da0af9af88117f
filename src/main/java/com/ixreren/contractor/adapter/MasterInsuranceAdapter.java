/*
 * Shows one page of up to eight people in a BaseAdapter, built from a slice of a full list that
 * spans every page. Each cell gets margins from its position, an avatar and phone label sized from
 * the screen width, a picture loaded by Glide, and a divider under the first row. A tap on the
 * select icon flips the person's check flag in both the page slice and the full list, redraws the
 * page, and hands the full list to the popup helper. The icon shows the flag only when type is not
 * 0. A tap on the picture opens the person detail screen unless type is 1.
 */
package com.ixreren.contractor.adapter;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixreren.contractor.R;
import com.ixreren.contractor.activity.MasterInsuranceActivity;
import com.ixreren.contractor.activity.PeopleDetailActivity;
import com.ixreren.contractor.model.PeopleDataM;
import com.ixreren.contractor.utils.CommonUtil;
import com.ixreren.contractor.utils.DensityUtil;
import com.ixreren.contractor.utils.PopupMasterInsuranceBottomUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import net.grobas.view.PolygonImageView;

public class MasterInsuranceAdapter  extends BaseAdapter {
    /**
     * Typed as the activity so the adapter can inflate layouts, start Glide and launch screens
     * from it.
     */
    private MasterInsuranceActivity mContext;
    /**
     * This page's slice, holding the same element objects as yuanList.
     */
    private List<PeopleDataM> mList;
    /**
     * Full list across all pages; an index into it is position + page * APP_PAGE_SIZE.
     */
    private List<PeopleDataM> yuanList;
    private PackageManager pm;
    /**
     * Zero-based page index.
     */
    private int page;
    /**
     * Mode flag. With 0, the select icon gets no state image and a picture tap opens details. With
     * 1, the icon shows the check state and picture taps do nothing. Any other value both shows
     * the state and opens details.
     */
    private int type;
    /**
     * Cells per page; also the stride that maps a page position back to its index in the full
     * list.
     */
    public static final int APP_PAGE_SIZE = 8;
    public MasterInsuranceAdapter(MasterInsuranceActivity context, List<PeopleDataM> list, int page,int type)
    {
        super();
        this.mContext=context;
        this.yuanList=list;
        this.page=page;
        this.type=type;
        this.pm = context.getPackageManager();
        // Copies indices from page*8 up to but not including (page+1)*8, stopping early at the end
        // of the list. Page 2 of a 20-item list takes indices 16..19, which is four items. A page
        // past the end leaves the slice empty.
        this.mList = new ArrayList<PeopleDataM>();
        // 只取当前页的数据
        for (int i = (page * APP_PAGE_SIZE), j = (page + 1) * APP_PAGE_SIZE; i < list.size()
                && i < j; i++)
        {
            this.mList.add(list.get(i));
        }
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // No holder is cached, so every view is looked up again on each call, and anything set
        // below must be set again on reused cells.
        if(convertView==null){
            convertView= LayoutInflater.from(mContext).inflate(R.layout.item_marst_insurance,parent,false);
        }
        LinearLayout lay_Top=(LinearLayout)convertView.findViewById(R.id.lay_top);
        ImageView iv_Xuan=(ImageView)convertView.findViewById(R.id.iv_xuan);
        TextView tv_Name=(TextView)convertView.findViewById(R.id.tv_name);
        PolygonImageView iv_Image=(PolygonImageView)convertView.findViewById(R.id.iv_image);
        TextView tv_Phone=(TextView)convertView.findViewById(R.id.tv_phone);
        TextView tv_WaiPing=(TextView)convertView.findViewById(R.id.tv_waipin);
        TextView tv_IsOk=(TextView)convertView.findViewById(R.id.tv_isok);
        View view_bottom=(View)convertView.findViewById(R.id.view_bottom);

        tv_Name.setText(mList.get(position).getName());
        LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The margins treat positions 0 and 4 as left-edge cells with 20dp on the left, and 3 and
        // 7 as right-edge cells with 20dp on the right; every other side is 10dp.
        if (position==0){
            params.setMargins(CommonUtil.dip2px(mContext,20),CommonUtil.dip2px(mContext,10),CommonUtil.dip2px(mContext,10),CommonUtil.dip2px(mContext,10));
        }else if (position<3){
            params.setMargins(CommonUtil.dip2px(mContext,10),CommonUtil.dip2px(mContext,10),CommonUtil.dip2px(mContext,10),CommonUtil.dip2px(mContext,10));
        }else if (position==3){
            params.setMargins(CommonUtil.dip2px(mContext,10),CommonUtil.dip2px(mContext,10),CommonUtil.dip2px(mContext,20),CommonUtil.dip2px(mContext,10));
        }else if (position==4){
            params.setMargins(CommonUtil.dip2px(mContext,20),CommonUtil.dip2px(mContext,10),CommonUtil.dip2px(mContext,10),CommonUtil.dip2px(mContext,10));
        }else if (position==7){
            params.setMargins(CommonUtil.dip2px(mContext,10),CommonUtil.dip2px(mContext,10),CommonUtil.dip2px(mContext,20),CommonUtil.dip2px(mContext,10));
        }else {
            params.setMargins(CommonUtil.dip2px(mContext,10),CommonUtil.dip2px(mContext,10),CommonUtil.dip2px(mContext,10),CommonUtil.dip2px(mContext,10));
        }
        lay_Top.setLayoutParams(params);

        DensityUtil util=new DensityUtil(mContext);
        // The avatar is a square whose side is (screen width - 145dp)/4. Example: on a 1080px-wide
        // screen where 145dp converts to 435px, the side is (1080 - 435)/4 = 161px.
        LinearLayout.LayoutParams params1=new LinearLayout.LayoutParams((util.getScreenWidth()- CommonUtil.dip2px(mContext,145))/4,(util.getScreenWidth()- CommonUtil.dip2px(mContext,145))/4);
        iv_Image.setLayoutParams(params1);

        // The phone label is (screen width - 120dp)/4 wide and wraps its height.
        LinearLayout.LayoutParams params2=new LinearLayout.LayoutParams((util.getScreenWidth()- CommonUtil.dip2px(mContext,120))/4,LinearLayout.LayoutParams.WRAP_CONTENT);
        tv_Phone.setLayoutParams(params2);

        RequestOptions options = new RequestOptions()
                .centerCrop()
                //设置占位图
                .placeholder(R.mipmap.logo_img)
                //设置加载错误图
                .error(R.mipmap.logo_img)
                //缓存全尺寸
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(mContext)
                .load(mList.get(position).getPicture())
                .apply(options)
                .into(iv_Image);

        // The divider is a 0.5dp line shown only under positions 0..3, and only when the page
        // holds at least four people. Position 0 is inset 10dp on the left and position 3 is inset
        // 10dp on the right; positions 4 and up hide it.
        LinearLayout.LayoutParams params3=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, CommonUtil.dip2px(mContext,0.5f));
        if (mList.size()<4){
            view_bottom.setVisibility(View.GONE);
        }else {
            view_bottom.setVisibility(View.VISIBLE);
            if (position==0){
                params3.setMargins(CommonUtil.dip2px(mContext,10),0,0,0);
            }else if (position<3){
                params3.setMargins(0,0,0,0);
            }else if (position==3){
                params3.setMargins(0,0,CommonUtil.dip2px(mContext,10),0);
            }else {
                view_bottom.setVisibility(View.GONE);
            }
        }
        // Params are applied even when the divider is hidden, so a recycled cell never keeps the
        // insets of another position.
        view_bottom.setLayoutParams(params3);

        tv_Phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Flips the check flag between 0 and 1 whatever the type. In the full list it writes at
        // position + page*APP_PAGE_SIZE, so page 1, position 2 maps to index 10. It then redraws
        // this page and passes the full list to PopupMasterInsuranceBottomUtils.setNumChange.
        iv_Xuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    if (mList.get(position).getCheck()==0){
                        mList.get(position).setCheck(1);
                        yuanList.get(position+page*APP_PAGE_SIZE).setCheck(1);
                    }else {
                        mList.get(position).setCheck(0);
                        yuanList.get(position+page*APP_PAGE_SIZE).setCheck(0);
                    }
                    notifyDataSetChanged();
                    PopupMasterInsuranceBottomUtils.getInstance().setNumChange(yuanList);
            }
        });
        // With type 1 the tap is ignored; otherwise it opens PeopleDetailActivity with no extras.
        iv_Image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type==1){
                }else {
                    Intent intent=new Intent(mContext, PeopleDetailActivity.class);
                    mContext.startActivity(intent);
                }
            }
        });
        // Type 0 sets only a transparent background on the select icon. Other types pick the add
        // image or the tick image from the check flag.
        if (type==0){
            iv_Xuan.setBackgroundResource(R.color.WhiteTouMing);
        }else {
            if (mList.get(position).getCheck()==0){
                iv_Xuan.setImageResource(R.mipmap.add);
            }else {
                iv_Xuan.setImageResource(R.mipmap.dui_xiao);
            }
        }
        return convertView;
    }

}
