/*
 * Lists workers in a RecyclerView, showing name, age, years worked, average grade, skills,
 * certificates, an avatar and five star icons. The adapter's list is the caller's List object.
 * addList pages data into it: page 1 replaces the contents, and later pages append using a
 * snapshot of the old contents. Tapping a row opens MasterDeActivity for that worker, passing the
 * orderId given at construction and two fixed extras.
 */
package com.ixreren.contractor.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.ixreren.contractor.R;
import com.ixreren.contractor.activity.MasterDeActivity;
import com.ixreren.contractor.model.ExtraMasterListM;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

import net.grobas.view.PolygonImageView;

public class MasterAdapter extends CommonAdapter<ExtraMasterListM.DataBeanX.DataBean> {
    private List<ExtraMasterListM.DataBeanX.DataBean> list = new ArrayList<>();
    /**
     * Copy of the contents before the latest append, used only to compute the inserted range.
     */
    private List<ExtraMasterListM.DataBeanX.DataBean> list_yuan = new ArrayList<>();
    /**
     * Passed unchanged into every detail intent this adapter starts.
     */
    private String orderId;

    public MasterAdapter(Context context, int layoutId, List<ExtraMasterListM.DataBeanX.DataBean> datas, String orderId) {
        super(context, layoutId, datas);
        list = datas;
        this.orderId = orderId;
    }

    /**
     * For example, 15 rows plus 10 new gives notifyItemRangeInserted(15, 10). When page 1 clears
     * the list, the snapshot is empty and a full refresh replaces the old rows.
     */
    public void addList(int ye, List<ExtraMasterListM.DataBeanX.DataBean> datas) {
        if (ye == 1) {
            list.clear();
        }
        list_yuan.clear();
        list_yuan.addAll(list);
        list.addAll(datas);
        if (list_yuan.size() == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(list_yuan.size(), list.size() - list_yuan.size());
        }

    }

    @Override
    public void convert(ViewHolder holder, ExtraMasterListM.DataBeanX.DataBean item) {
        holder.setText(R.id.tv_name, item.getWorkerName());
        holder.setText(R.id.tv_age, item.getAge() + "岁");
        holder.setText(R.id.tv_year, "从业：" + item.getJobAge() + "年");
        holder.setText(R.id.tv_fenshu, item.getStarAvgGrade() + "分");
        holder.setText(R.id.tv_jineng, "技能：" + item.getSkillList().toString());
        // Certificates come from getZheng, which falls back to "无" when no certificate has a name.
        holder.setText(R.id.tv_zhengshu, "证书：" + getZheng(item));

        PolygonImageView iv_Image = (PolygonImageView) holder.getView(R.id.ploygonImage);
        ImageView iv_1 = (ImageView) holder.getView(R.id.iv_1);
        ImageView iv_2 = (ImageView) holder.getView(R.id.iv_2);
        ImageView iv_3 = (ImageView) holder.getView(R.id.iv_3);
        ImageView iv_4 = (ImageView) holder.getView(R.id.iv_4);
        ImageView iv_5 = (ImageView) holder.getView(R.id.iv_5);

        //头像加载选项
        RequestOptions options = new RequestOptions().centerCrop()
                .placeholder(R.mipmap.touxiang).error(R.mipmap.touxiang)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // The avatar is centre-cropped and cached by Glide, with the same placeholder shown while
        // loading and on error.
        Glide.with(mContext).load(item.getWorkerHeadImg()).apply(options).into(iv_Image);
        // Whether stars are filled depends on age being non-empty, not on the star number; an
        // empty age shows all five grey.
        if (!TextUtils.isEmpty(item.getAge())) {
            // The star number is parsed on every branch test and rounded up, so 3.2 gives 4 red
            // stars. Text that does not parse throws NumberFormatException. A ceiling outside 0 to
            // 5 matches no branch and leaves the icons as they were.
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
        } else {
            iv_1.setImageResource(R.mipmap.star_hui);
            iv_2.setImageResource(R.mipmap.star_hui);
            iv_3.setImageResource(R.mipmap.star_hui);
            iv_4.setImageResource(R.mipmap.star_hui);
            iv_5.setImageResource(R.mipmap.star_hui);
        }

        // The listener is set on each bind, so it always refers to the item currently bound to
        // this holder.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //师傅详情
                Intent intent = new Intent(mContext, MasterDeActivity.class);
                intent.putExtra("workerId", item.getWorkerId());
                intent.putExtra("orderId", orderId);
                // isWai is 1 and temporary is "3" for every worker opened from this list.
                intent.putExtra("isWai", 1);
                intent.putExtra("temporary", "3");
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Joins certificate names, skipping empty ones, with commas. For example, names "A", "" and
     * "B" give "A,B", and an empty list or all-empty names give "无".
     */
    private String getZheng(ExtraMasterListM.DataBeanX.DataBean item) {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < item.getSkillCertList().size(); i++) {
            if (!TextUtils.isEmpty(item.getSkillCertList().get(i).getCertificateName())) {
                buffer.append(item.getSkillCertList().get(i).getCertificateName());
                buffer.append(",");
            }
        }
        if (buffer.length() > 0) {
            // Drops the comma left after the last name.
            buffer.delete(buffer.length() - 1, buffer.length());
        }
        return TextUtils.isEmpty(buffer.toString()) ? "无" : buffer.toString();
    }

    private String getJiNeng(ExtraMasterListM.DataBeanX.DataBean item) {
        return item.getSkillList().toString().toString();
    }


}
