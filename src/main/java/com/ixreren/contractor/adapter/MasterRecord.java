/*
 * Binds worker records into a RecyclerView list, where each row shows name, age, years of work,
 * average score, skills, certificates, a Glide-loaded head image and a five-star strip. Tapping a
 * row opens MasterDeActivity for that worker. Rows live in list, the same object handed to the
 * base adapter. addList edits that list in place page by page and uses list_yuan as a snapshot of
 * the previous rows to choose between a full refresh and a range insert. The orderId given at
 * construction goes to every detail screen opened from this list.
 */
package com.ixreren.contractor.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.ixreren.contractor.R;
import com.ixreren.contractor.activity.MasterDeActivity;
import com.ixreren.contractor.model.ExtraMasterRecordListM;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

import net.grobas.view.PolygonImageView;

/**
 * 师傅记录列表适配器
 */

public class MasterRecord extends CommonAdapter<ExtraMasterRecordListM.DataBeanX.DataBean> {


    /**
     * Same object as the constructor's datas; after construction it is only cleared and appended
     * to, never reassigned.
     */
    private List<ExtraMasterRecordListM.DataBeanX.DataBean> list = new ArrayList<>();
    /**
     * Scratch copy of the rows as they were before the latest addList, kept only to learn the old
     * size.
     */
    private List<ExtraMasterRecordListM.DataBeanX.DataBean> list_yuan = new ArrayList<>();
    /**
     * Order the list was opened for; it is forwarded unchanged with each detail screen.
     */
    private String orderId = "";

    public MasterRecord(Context context, int layoutId, List<ExtraMasterRecordListM.DataBeanX.DataBean> datas,String orderId) {
        super(context, layoutId, datas);
        this.orderId=orderId;
        list = datas;
    }

    /**
     * Page 1 replaces the rows and any other page appends to them. list_yuan holds the old rows so
     * only the new range is notified: with 10 rows shown and 10 loaded, positions 10 to 19 are
     * inserted.
     */
    public void addList(int ye, List<ExtraMasterRecordListM.DataBeanX.DataBean> datas) {
        if (ye == 1) {
            list.clear();
        }
        list_yuan.clear();
        list_yuan.addAll(list);
        list.addAll(datas);
        // On page 1 the list was just cleared, so list_yuan is empty and the whole list is
        // refreshed. The same happens when a later page arrives while no rows were shown. A later
        // page with no new rows inserts a range of zero.
        if (list_yuan.size() == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(list_yuan.size(), list.size() - list_yuan.size());
        }
    }


    @Override
    public void convert(ViewHolder holder, final ExtraMasterRecordListM.DataBeanX.DataBean item) {

        holder.setText(R.id.tv_name, item.getWorkerName());
        holder.setText(R.id.tv_age, item.getAge() + "岁");
        holder.setText(R.id.tv_year, "从业：" + item.getJobAge() + "年");
        holder.setText(R.id.tv_fenshu, item.getStarAvgGrade() + "分");
        holder.setText(R.id.tv_jineng, "技能：" + item.getSkillList().toString());
        holder.setText(R.id.tv_zhengshu, "证书：" + getZheng(item));



        PolygonImageView iv_Image = holder.getView(R.id.ploygonImage);

        ImageView iv_1 = holder.getView(R.id.iv_1);
        ImageView iv_2 = holder.getView(R.id.iv_2);
        ImageView iv_3 = holder.getView(R.id.iv_3);
        ImageView iv_4 = holder.getView(R.id.iv_4);
        ImageView iv_5 = holder.getView(R.id.iv_5);

        // Placeholder and error image are both no_picture, so a missing head image and a failed
        // one look the same. DiskCacheStrategy.ALL keeps both the fetched and the transformed
        // images on disk.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.no_picture)
                .error(R.drawable.no_picture)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(mContext)
                .load(item.getWorkerHeadImg())
                .apply(options)
                .into(iv_Image);


        // The star number is rounded up before matching, so "3.2" lights four red stars and "0.5"
        // lights one. Each branch sets all five images because a recycled row may still show
        // another worker's stars. A rounded value outside 0 to 5 matches no branch and leaves the
        // images as they were.
        if (Math.ceil(Double.valueOf(item.getStarNum())) == 0) {
            iv_1.setImageResource(R.mipmap.star_hui);
            iv_2.setImageResource(R.mipmap.star_hui);
            iv_3.setImageResource(R.mipmap.star_hui);
            iv_4.setImageResource(R.mipmap.star_hui);
            iv_5.setImageResource(R.mipmap.star_hui);
        } else if (Math.ceil(Double.valueOf(item.getStarNum())) == 1) {
            iv_1.setImageResource(R.mipmap.star_hong);
            iv_2.setImageResource(R.mipmap.star_hui);
            iv_3.setImageResource(R.mipmap.star_hui);
            iv_4.setImageResource(R.mipmap.star_hui);
            iv_5.setImageResource(R.mipmap.star_hui);
        } else if (Math.ceil(Double.valueOf(item.getStarNum())) == 2) {
            iv_1.setImageResource(R.mipmap.star_hong);
            iv_2.setImageResource(R.mipmap.star_hong);
            iv_3.setImageResource(R.mipmap.star_hui);
            iv_4.setImageResource(R.mipmap.star_hui);
            iv_5.setImageResource(R.mipmap.star_hui);
        } else if (Math.ceil(Double.valueOf(item.getStarNum())) == 3) {
            iv_1.setImageResource(R.mipmap.star_hong);
            iv_2.setImageResource(R.mipmap.star_hong);
            iv_3.setImageResource(R.mipmap.star_hong);
            iv_4.setImageResource(R.mipmap.star_hui);
            iv_5.setImageResource(R.mipmap.star_hui);
        } else if (Math.ceil(Double.valueOf(item.getStarNum())) == 4) {
            iv_1.setImageResource(R.mipmap.star_hong);
            iv_2.setImageResource(R.mipmap.star_hong);
            iv_3.setImageResource(R.mipmap.star_hong);
            iv_4.setImageResource(R.mipmap.star_hong);
            iv_5.setImageResource(R.mipmap.star_hui);
        } else if (Math.ceil(Double.valueOf(item.getStarNum())) == 5) {
            iv_1.setImageResource(R.mipmap.star_hong);
            iv_2.setImageResource(R.mipmap.star_hong);
            iv_3.setImageResource(R.mipmap.star_hong);
            iv_4.setImageResource(R.mipmap.star_hong);
            iv_5.setImageResource(R.mipmap.star_hong);
        }


//师傅详情
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MasterDeActivity.class);
                intent.putExtra("workerId", item.getWorkerId());
                intent.putExtra("orderId", orderId);
                intent.putExtra("isWai",1);
                intent.putExtra("temporary","3");
                mContext.startActivity(intent);
            }
        });
    }


    // 拼接证书名称，用逗号分隔
    private String getZheng(ExtraMasterRecordListM.DataBeanX.DataBean item) {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < item.getSkillCertList().size(); i++) {
            if (!TextUtils.isEmpty(item.getSkillCertList().get(i).getCertificateName())) {
                buffer.append(item.getSkillCertList().get(i).getCertificateName());
                buffer.append(",");
            }
        }
        // Removes the comma after the last name, so certificates "A", "" and "B" give "A,B". Blank
        // names are skipped, so a list of only blank names ends empty and yields "无".
        if (buffer.length() > 0) {
            buffer.delete(buffer.length() - 1, buffer.length());
        }
        return TextUtils.isEmpty(buffer.toString()) ? "无" : buffer.toString();
    }
}
