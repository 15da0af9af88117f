/*
 * Shows one page of up to eight company workers in a BaseAdapter, sliced from a full list in the
 * same way as the insurance grid. The entry at overall index 0 gets a label and can never be
 * checked. Any other entry can be checked from the select icon when type is not 0, or from the
 * avatar when type is 1. Checking updates both lists, redraws the page and hands the full list to
 * PopupMasterManaBottomUtils. When type is not 1, the avatar opens the worker detail screen
 * instead, and the phone label always opens the dialer with the worker's number.
 */
package com.ixreren.contractor.adapter;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixreren.contractor.R;
import com.ixreren.contractor.activity.MasterDeActivity;
import com.ixreren.contractor.activity.PersonManaActivity;
import com.ixreren.contractor.model.CompnayPersonM;
import com.ixreren.contractor.utils.CommonUtil;
import com.ixreren.contractor.utils.DensityUtil;
import com.ixreren.contractor.utils.PopupMasterManaBottomUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import net.grobas.view.PolygonImageView;

public class MasterManaAdapter  extends BaseAdapter {
    /**
     * Typed as the activity so the adapter can inflate layouts and start the dialer and detail
     * screens.
     */
    private PersonManaActivity mContext;
    /**
     * Current page's slice, sharing its element objects with yuanList.
     */
    private List<CompnayPersonM.DataBean> mList;
    /**
     * Full list across all pages; overall index 0 is the labelled entry that cannot be checked.
     */
    private List<CompnayPersonM.DataBean> yuanList;
    private PackageManager pm;
    private int page;
    /**
     * With 1, selection is enabled and shows a check image. Any other value shows no check image
     * and makes the avatar open details.
     */
    private int type;
    /**
     * Page size, and the stride that maps a page position to its index in the full list.
     */
    public static final int APP_PAGE_SIZE = 8;
    public MasterManaAdapter(PersonManaActivity context, List<CompnayPersonM.DataBean> list, int page, int type)
    {
        super();
        this.mContext=context;
        this.yuanList=list;
        this.page=page;
        this.type=type;
        this.pm = context.getPackageManager();
        // Keeps indices from page*8 up to but not including (page+1)*8, cut off at the end of the
        // list. A 10-worker list gives page 0 eight entries and page 1 two.
        this.mList = new ArrayList<CompnayPersonM.DataBean>();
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
        // No holder is cached, so views are looked up on every call, and each one touched below
        // must be set again on reused cells.
        if(convertView==null){
            convertView=LayoutInflater.from(mContext).inflate(R.layout.item_tuijian_products,parent,false);
        }
        LinearLayout lay_Top=(LinearLayout)convertView.findViewById(R.id.lay_top);
        ImageView iv_Xuan=(ImageView)convertView.findViewById(R.id.iv_xuan);
        TextView tv_Name=(TextView)convertView.findViewById(R.id.tv_name);
        PolygonImageView iv_Image=(PolygonImageView)convertView.findViewById(R.id.iv_image);
        TextView tv_Phone=(TextView)convertView.findViewById(R.id.tv_phone);
        TextView tv_WaiPing=(TextView)convertView.findViewById(R.id.tv_waipin);
        TextView tv_IsOk=(TextView)convertView.findViewById(R.id.tv_isok);
        View view_bottom=(View)convertView.findViewById(R.id.view_bottom);
        TextView tv_GuanLi=(TextView)convertView.findViewById(R.id.tv_guanli);

        tv_Name.setText(mList.get(position).getWorkerName());
        LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The first row (positions 0..3) uses 15dp top and bottom margins, and later positions use
        // 10dp. Positions 0 and 4 take 20dp on the left, positions 3 and 7 take 20dp on the right,
        // and every other side is 10dp.
        if (position==0){
            params.setMargins(CommonUtil.dip2px(mContext,20),CommonUtil.dip2px(mContext,15),CommonUtil.dip2px(mContext,10),CommonUtil.dip2px(mContext,15));
        }else if (position<3){
            params.setMargins(CommonUtil.dip2px(mContext,10),CommonUtil.dip2px(mContext,15),CommonUtil.dip2px(mContext,10),CommonUtil.dip2px(mContext,15));
        }else if (position==3){
            params.setMargins(CommonUtil.dip2px(mContext,10),CommonUtil.dip2px(mContext,15),CommonUtil.dip2px(mContext,20),CommonUtil.dip2px(mContext,15));
        }else if (position==4){
            params.setMargins(CommonUtil.dip2px(mContext,20),CommonUtil.dip2px(mContext,10),CommonUtil.dip2px(mContext,10),CommonUtil.dip2px(mContext,10));
        }else if (position==7){
            params.setMargins(CommonUtil.dip2px(mContext,10),CommonUtil.dip2px(mContext,10),CommonUtil.dip2px(mContext,20),CommonUtil.dip2px(mContext,10));
        }else {
            params.setMargins(CommonUtil.dip2px(mContext,10),CommonUtil.dip2px(mContext,10),CommonUtil.dip2px(mContext,10),CommonUtil.dip2px(mContext,10));
        }
        lay_Top.setLayoutParams(params);

        DensityUtil util=new DensityUtil(mContext);
        // The avatar here is a fixed 60dp square, unlike the phone label, whose width depends on
        // the screen.
        LinearLayout.LayoutParams params1=new LinearLayout.LayoutParams(CommonUtil.dip2px(mContext,60),CommonUtil.dip2px(mContext,60));
        iv_Image.setLayoutParams(params1);

        // The phone label is (screen width - 120dp)/4 wide and 30dp high.
        LinearLayout.LayoutParams params2=new LinearLayout.LayoutParams((util.getScreenWidth()- CommonUtil.dip2px(mContext,120))/4,CommonUtil.dip2px(mContext,30));
        tv_Phone.setLayoutParams(params2);

        RequestOptions options = new RequestOptions()
                .centerCrop()
                //设置占位图
                .placeholder(R.mipmap.touxiang)
                //设置加载错误图
                .error(R.mipmap.touxiang)
                //缓存全尺寸
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(mContext)
                .load(mList.get(position).getWorkerHeadImg())
                .apply(options)
                .into(iv_Image);

        // The 0.5dp divider is shown only under positions 0..3, and only when the page holds four
        // or more workers. Position 0 is inset 10dp on the left and position 3 is inset 10dp on
        // the right; later positions hide it.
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
        view_bottom.setLayoutParams(params3);

        // ACTION_DIAL opens the dialer with the number filled in; it does not place the call
        // itself.
        tv_Phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
				mContext.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+mList.get(position).getWorkerTel())));
            }
        });

        // Type 0 ignores the tap. Otherwise, for every entry except overall index 0, it flips the
        // check flag between 0 and 1 in this page and in the full list at position +
        // page*APP_PAGE_SIZE. It then redraws and passes the full list to the popup helper.
        iv_Xuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type==0){
                }else {
                    // 第一项是管理员，不可选
                    if (page*APP_PAGE_SIZE+position==0){
                    }else {
                        if (mList.get(position).getCheck()==0){
                            mList.get(position).setCheck(1);
                            yuanList.get(position+page*APP_PAGE_SIZE).setCheck(1);
                        }else {
                            mList.get(position).setCheck(0);
                            yuanList.get(position+page*APP_PAGE_SIZE).setCheck(0);
                        }
                        notifyDataSetChanged();
                        PopupMasterManaBottomUtils.getInstance().setNumChange(yuanList);
                    }
                }
            }
        });
        // With type 1 the avatar acts like the select icon, with the same exception for index 0.
        // Otherwise it opens MasterDeActivity with the workerId and with temporary set to the
        // string "1".
        iv_Image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type==1){
                    if (page*APP_PAGE_SIZE+position==0){

                    }else {
                        if (mList.get(position).getCheck()==0){
                            mList.get(position).setCheck(1);
                            yuanList.get(position+page*APP_PAGE_SIZE).setCheck(1);
                        }else {
                            mList.get(position).setCheck(0);
                            yuanList.get(position+page*APP_PAGE_SIZE).setCheck(0);
                        }
                        notifyDataSetChanged();
                        PopupMasterManaBottomUtils.getInstance().setNumChange(yuanList);
                    }
                }else {
                    Intent intent=new Intent(mContext, MasterDeActivity.class);
                    intent.putExtra("workerId",mList.get(position).getWorkerId());
                    intent.putExtra("temporary","1");
                    mContext.startActivity(intent);
                }
            }
        });

        // Both branches set the label, because a recycled cell that last showed the index-0 entry
        // would otherwise keep its label and background.
        if (page*APP_PAGE_SIZE+position==0){
            tv_GuanLi.setBackgroundResource(R.drawable.ova_switch_cheng);
            tv_GuanLi.setText("管理员");
            iv_Xuan.setImageResource(R.color.WhiteTouMing);
        }else {
            tv_GuanLi.setBackgroundResource(R.color.WhiteTouMing);
            tv_GuanLi.setText("");
        }
        // Runs after the label block and decides the final select image. The index-0 entry, and
        // every cell outside type 1, get the transparent colour. Other entries show the ring or
        // the tick according to their check flag.
        if (type==1){
            if (page*APP_PAGE_SIZE+position==0){
                iv_Xuan.setImageResource(R.color.WhiteTouMing);
            }else {
                if (mList.get(position).getCheck()==0){
                    iv_Xuan.setImageResource(R.mipmap.quan_huibai);
                }else {
                    iv_Xuan.setImageResource(R.mipmap.duihao_hong);
                }
            }
        }else {
            iv_Xuan.setImageResource(R.color.WhiteTouMing);
        }
        return convertView;
    }

}
