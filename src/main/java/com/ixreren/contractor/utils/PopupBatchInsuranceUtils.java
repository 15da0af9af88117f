/*
 * Builds a bottom dialog where the user checks several people and exactly one insurance plan.
 * getInfoDialog refills two shared lists, six people and three plans A/B/C, and then shows a new
 * CustomCreameDialog. That dialog's onCreateView binds the lists to two horizontal RecyclerViews.
 * Toggling a person flips its check flag and rewrites the "已选" label through setYiXuan, while
 * tapping a plan makes it the only checked one. Confirm calls the callback's doWork and dismisses,
 * and cancel and the delete icon only dismiss. The adapters and setYiXuan use the outer instance's
 * fields, so they always act on whatever the latest getInfoDialog call set up.
 */
package com.ixreren.contractor.utils;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixreren.contractor.R;
import com.ixreren.contractor.model.InsuranceDataM;
import com.ixreren.contractor.model.PeopleDataM;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

import net.grobas.view.PolygonImageView;

/* 批量投保 */
public class PopupBatchInsuranceUtils {

    private static PopupBatchInsuranceUtils popupWindowPrivinceListUtils;
    /**
     * These views are outer fields so that setYiXuan, an outer method, can write tv_Xuan; they are
     * assigned in the newest dialog's onCreateView.
     */
    private TextView tv_date,tv_Num,tv_Xuan,tv_SiGongDe;

    private Context activity;
    private PopupYearWindowCallBack callBack;
    /**
     * Person entries; check 0 means not selected and 1 means selected, as read by setYiXuan and
     * MasterXuanAdapter.
     */
    private List<PeopleDataM> list = new ArrayList<>();

    /**
     * The most recently shown dialog; each getInfoDialog call replaces it.
     */
    CustomCreameDialog dialog;
    private List<InsuranceDataM.InsuranceBean> list_InsType = new ArrayList<>();//保险方案

    public static synchronized PopupBatchInsuranceUtils getInstance() {
        if (popupWindowPrivinceListUtils == null) {
            popupWindowPrivinceListUtils = new PopupBatchInsuranceUtils();
        }
        return popupWindowPrivinceListUtils;
    }

    public void getInfoDialog(Context context, PopupYearWindowCallBack callBack) {
        activity = context;
        this.callBack = callBack;
        // 单例复用时先清空上次的数据
        list.clear();
        list_InsType.clear();

        // Fills six people with ids 0 to 5, an empty picture string and check 0, so nobody starts
        // selected.
        for (int i = 0; i < 6; i++) {
            PeopleDataM bean = new PeopleDataM();
            if(i==0){
                bean.setName("赵信");
                bean.setPhone("15700000001");
            }else if(i==1){
                bean.setName("曙光");
                bean.setPhone("15700000002");
            }else if(i==2){
                bean.setName("维恩");
                bean.setPhone("15700000003");
            }else if(i==3){
                bean.setName("锤石");
                bean.setPhone("15700000004");
            }else if(i==4){
                bean.setName("光辉");
                bean.setPhone("15700000005");
            }else if(i==5){
                bean.setName("鳄鱼");
                bean.setPhone("15700000006");
            }
            bean.setPicture("");
            bean.setId(i);
            bean.setCheck(0);
            list.add(bean);
        }

        // Three plans, all unchecked, so no plan is selected until the user taps one; baoe and
        // jifen are shown later with the "保额" prefix and "积分" suffix.
        for (int i = 0; i < 3; i++) {
            InsuranceDataM.InsuranceBean bean = new InsuranceDataM.InsuranceBean();
            if(i==0){
                bean.setCheck(0);
                bean.setBaoe("10W");
                bean.setJifen("100");
                bean.setTypeName("A");
            }else if(i==1){
                bean.setCheck(0);
                bean.setBaoe("20W");
                bean.setJifen("200");
                bean.setTypeName("B");
            }else if(i==2){
                bean.setCheck(0);
                bean.setBaoe("30W");
                bean.setJifen("300");
                bean.setTypeName("C");
            }
            list_InsType.add(bean);
        }
        // onCreateView reads list and list_InsType, so both must be filled before the dialog is
        // created and shown.
        dialog = new CustomCreameDialog(activity);
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
    }

    /**
     * Dialog body: onCreateView inflates the layout and binds the adapters, and setUiBeforShow
     * wires click handlers onto the views that onCreateView assigned.
     */
    class CustomCreameDialog extends BottomBaseDialog<CustomCreameDialog> {

        TextView tv_Cancel,tv_Cer,tv_DateXiu,tv_NumXiu;
        RecyclerView recyclerMaster,recyclerInsurance;
        ImageView iv_Delete;

        public CustomCreameDialog(Context context) {
            super(context);
        }

        @Override
        public View onCreateView() {
            View inflate = View.inflate(mContext, R.layout.popu_batch_insurance, null);

            tv_Cancel = (TextView)inflate.findViewById(R.id.tv_cancel);
            tv_Cer = (TextView)inflate.findViewById(R.id.tv_cer);
            tv_DateXiu = (TextView)inflate.findViewById(R.id.tv_date_xiu);
            tv_NumXiu = (TextView)inflate.findViewById(R.id.tv_num_xiu);
            tv_SiGongDe = (TextView)inflate.findViewById(R.id.tv_sigong_de);
            tv_date = (TextView)inflate.findViewById(R.id.tv_date);
            tv_Num = (TextView)inflate.findViewById(R.id.tv_num);
            tv_Xuan = (TextView)inflate.findViewById(R.id.tv_xuan);
            iv_Delete = (ImageView)inflate.findViewById(R.id.iv_delete);
            recyclerMaster = (RecyclerView)inflate.findViewById(R.id.recyclerView);
            recyclerInsurance = (RecyclerView)inflate.findViewById(R.id.recycle);

            // Each RecyclerView gets its own LinearLayoutManager because one layout manager cannot
            // be attached to two RecyclerViews.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
            linearLayoutManager.setOrientation(OrientationHelper.HORIZONTAL);
            recyclerMaster.setLayoutManager(linearLayoutManager);

            LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(activity);
            linearLayoutManager1.setOrientation(OrientationHelper.HORIZONTAL);
            recyclerInsurance.setLayoutManager(linearLayoutManager1);

            recyclerInsurance.setItemAnimator(new DefaultItemAnimator());//设置默认动画
            recyclerMaster.setItemAnimator(new DefaultItemAnimator());//设置默认动画

            // Both adapters receive the outer lists themselves, so check flags changed in click
            // handlers are what the next bind reads.
            MasterXuanAdapter adapter_Master = new MasterXuanAdapter(activity, R.layout.item_xuan_insurance, list);
            recyclerMaster.setAdapter(adapter_Master);

            InsuranceTypeAdapter adapter_InsType = new InsuranceTypeAdapter(activity, R.layout.item_type_insurance, list_InsType);
            recyclerInsurance.setAdapter(adapter_InsType);

            return inflate;
        }

        @Override
        public void setUiBeforShow() {

            tv_Cer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // doWork runs before dismiss and receives no arguments.
                    callBack.doWork();
                    dismiss();
                }
            });

            tv_Cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });

            tv_DateXiu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                }
            });

            tv_NumXiu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });

            iv_Delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        }
    }

    /**
     * Joins the names of checked people with "、" and drops the trailing separator, which is a
     * single character. For example, with ids 1 and 3 checked it yields "已选：" followed by those
     * two names joined by "、". With nobody checked it yields "已选：".
     */
    private void setYiXuan(){
        StringBuffer buffer = new StringBuffer();
        for(int i=0;i<list.size();i++){
            if(list.get(i).getCheck()==1){
                buffer.append(list.get(i).getName());
                buffer.append("、");
            }
        }
        if(buffer.length()>0){
            buffer.delete(buffer.length()-1,buffer.length());
            tv_Xuan.setText("已选："+buffer.toString());
        }else {
            tv_Xuan.setText("已选："+"");
        }
    }

    /**
     * Binds one person: name, avatar and a selection mark that toggles on tap.
     */
    class MasterXuanAdapter extends CommonAdapter<PeopleDataM> {

        public MasterXuanAdapter(Context context, int layoutId, List<PeopleDataM> datas) {
            super(context, layoutId, datas);
        }

        @Override
        public void convert(ViewHolder holder, PeopleDataM item) {

            PolygonImageView iv_Image = holder.getView(R.id.iv_image);
            ImageView iv_Xuan = holder.getView(R.id.iv_xuan);
            holder.setText(R.id.tv_name,item.getName());

            // The logo drawable stands in while the avatar loads and when loading fails.
            RequestOptions options = new RequestOptions().centerCrop()
                    .placeholder(R.mipmap.logo_img)
                    .error(R.mipmap.logo_img)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(mContext).load(item.getPicture()).apply(options).into(iv_Image);

            // A new listener is attached on every bind so that it always captures the item
            // currently shown in this holder.
            iv_Xuan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(item.getCheck()==0){
                        item.setCheck(1);
                    }else {
                        item.setCheck(0);
                    }
                    // Rebinds only this row by its position in list, then refreshes the summary
                    // label.
                    notifyItemChanged(list.indexOf(item));
                    setYiXuan();
                }
            });

            // The mark is reset on every bind so that recycled views never keep another item's
            // state.
            if(item.getCheck() == 0){
                iv_Xuan.setImageResource(R.mipmap.quan_huibai);
            }else {
                iv_Xuan.setImageResource(R.mipmap.duihao_hong);
            }
        }
    }

    /**
     * Binds one plan card with its points, coverage and name; a single plan can be checked at a
     * time.
     */
    class InsuranceTypeAdapter extends CommonAdapter<InsuranceDataM.InsuranceBean> {

        public InsuranceTypeAdapter(Context context, int layoutId, List<InsuranceDataM.InsuranceBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        public void convert(ViewHolder holder, InsuranceDataM.InsuranceBean item) {

            ImageView iv_Xuan = holder.getView(R.id.iv_xuan);
            TextView tv_Type = holder.getView(R.id.tv_name);

            holder.setText(R.id.tv_jifen,item.getJifen()+"积分");
            holder.setText(R.id.tv_baoe,"保额"+item.getBaoe());
            tv_Type.setText(item.getTypeName());

            LinearLayout lay_Left = holder.getView(R.id.lay_left);
            DensityUtil mDensityUtil = new DensityUtil(activity);
            int Width = mDensityUtil.getScreenWidth();
            // Each card is a third of the screen width minus 3dp. For example, on a 1080 px screen
            // where 3dp is 9 px, the card is (1080 − 9) / 3 = 357 px.
            LinearLayout.LayoutParams menu = new LinearLayout.LayoutParams((Width-CommonUtil.dip2px(activity, 3.0F))/3, ViewGroup.LayoutParams.WRAP_CONTENT);//宽为屏幕三分之一
            lay_Left.setLayoutParams(menu);

            iv_Xuan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Sets the tapped plan to 1 and every other plan to 0. For example, tapping B
                    // while A is checked leaves A at 0 and B at 1. notifyDataSetChanged redraws
                    // every card because two of them change.
                    for(int i=0;i<list_InsType.size();i++){

                        if(i==list_InsType.indexOf(item)){
                            list_InsType.get(i).setCheck(1);
                        }else {
                            list_InsType.get(i).setCheck(0);
                        }
                    }
                    notifyDataSetChanged();
                }
            });

            // Unchecked plans show a gray mark and Font_4 text; the checked plan shows a green
            // mark and green text.
            if(item.getCheck() == 0){
                iv_Xuan.setImageResource(R.mipmap.duihao_hui);
                tv_Type.setTextColor(activity.getResources().getColor(R.color.Font_4));
            }else {
                iv_Xuan.setImageResource(R.mipmap.dui_luse);
                tv_Type.setTextColor(activity.getResources().getColor(R.color.green));
            }
        }
    }

    /**
     * Only doWork is called by this dialog.
     */
    public interface PopupYearWindowCallBack {

        void doWork();

        void doBack();
    }
}
