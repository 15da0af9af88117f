/*
 * Binds evaluation records to RecyclerView rows and supports paged loading. addList writes into
 * the same list handed to the constructor and superclass, then chooses between a full refresh and
 * a range-insert notification. convert fills each row with type name, grade text, appraiser, time
 * and content, shows a tag grid only when tags exist, and turns the average grade into five star
 * images.
 */
package com.ixreren.contractor.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixreren.contractor.R;
import com.ixreren.contractor.model.EvaluationM;
import com.ixreren.contractor.view.MyGridView;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

public class EvaluationAdapter extends CommonAdapter<EvaluationM.DataBeanX.DataBean> {
    /**
     * Same reference passed to super(), kept so addList can clear and append to it; the caller's
     * list changes as well.
     */
    private List<EvaluationM.DataBeanX.DataBean> list = new ArrayList<>();
    /**
     * Scratch copy rebuilt on each addList call; only its size is read.
     */
    private List<EvaluationM.DataBeanX.DataBean> list_yuan = new ArrayList<>();
    /**
     * Kept for building the tag adapter in convert.
     */
    private Context context;

    public EvaluationAdapter(Context context, int layoutId, List<EvaluationM.DataBeanX.DataBean> datas) {
        super(context, layoutId, datas);
        this.list = datas;
        this.context = context;
    }


    /**
     * ye is the page number: 1 replaces all rows, any other value appends. list_yuan only
     * snapshots the old rows to count them. Example: 10 rows plus 5 new gives
     * notifyItemRangeInserted(10, 5). If the list was empty before appending, the whole adapter is
     * refreshed.
     */
    public void addList(int ye, List<EvaluationM.DataBeanX.DataBean> datas) {
        if (ye == 1) {
            list.clear();
        }
        list_yuan.clear();
        list_yuan.addAll(list);
        list.addAll(datas);
        // After a page-1 call the snapshot is empty, so a first page always takes the full-refresh
        // path.
        if (list_yuan.size() == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(list_yuan.size(), list.size() - list_yuan.size());
        }
    }


    @Override
    public void convert(ViewHolder holder, EvaluationM.DataBeanX.DataBean item) {
        // Each bind looks up every row view by id, so the layout given as layoutId must contain
        // all of them.
        TextView tv_Name = holder.getView(R.id.tv_name);
        ImageView iv_1 = holder.getView(R.id.iv_1);
        ImageView iv_2 = holder.getView(R.id.iv_2);
        ImageView iv_3 = holder.getView(R.id.iv_3);
        ImageView iv_4 = holder.getView(R.id.iv_4);
        ImageView iv_5 = holder.getView(R.id.iv_5);
        TextView tv_fen = holder.getView(R.id.tv_fen);
        TextView tv_date = holder.getView(R.id.tv_dete);
        TextView tv_content = holder.getView(R.id.tv_content);
        TextView tv_leix = holder.getView(R.id.tv_leix);
        LinearLayout view = holder.getView(R.id.lay_top);
        MyGridView gv_tab = holder.getView(R.id.gv_tab);


        tv_leix.setText(item.getOrderTypeName());
        tv_fen.setText(item.getStarAvgGrade()+"分");
        tv_Name.setText(item.getAppraiserName());
        tv_date.setText(item.getEvaluateTime());
        // A null or an empty tag list hides the grid with GONE so it takes no space; otherwise a
        // new tag adapter is built on every bind, since a recycled row may still hold the previous
        // item's tags.
        if (item.getEvalutagList() != null && item.getEvalutagList().size() > 0) {
            gv_tab.setVisibility(View.VISIBLE);
            PingJiaListTabAdapter adapter = new PingJiaListTabAdapter(item.getEvalutagList(), context);
            gv_tab.setAdapter(adapter);
        } else {
            gv_tab.setVisibility(View.GONE);
        }

        // the average grade is rounded up to a whole number of red stars
        if (Math.ceil(Double.valueOf(item.getStarAvgGrade()))==0){
            iv_1.setImageResource(R.mipmap.star_hui);

            iv_2.setImageResource(R.mipmap.star_hui);

            iv_3.setImageResource(R.mipmap.star_hui);

            iv_4.setImageResource(R.mipmap.star_hui);

            iv_5.setImageResource(R.mipmap.star_hui);

        }else if (Math.ceil(Double.valueOf(item.getStarAvgGrade()))==1){
            iv_1.setImageResource(R.mipmap.star_hong);

            iv_2.setImageResource(R.mipmap.star_hui);

            iv_3.setImageResource(R.mipmap.star_hui);

            iv_4.setImageResource(R.mipmap.star_hui);

            iv_5.setImageResource(R.mipmap.star_hui);
        }else if (Math.ceil(Double.valueOf(item.getStarAvgGrade()))==2){
            iv_1.setImageResource(R.mipmap.star_hong);

            iv_2.setImageResource(R.mipmap.star_hong);

            iv_3.setImageResource(R.mipmap.star_hui);

            iv_4.setImageResource(R.mipmap.star_hui);

            iv_5.setImageResource(R.mipmap.star_hui);
        }else if (Math.ceil(Double.valueOf(item.getStarAvgGrade()))==3){
            iv_1.setImageResource(R.mipmap.star_hong);

            iv_2.setImageResource(R.mipmap.star_hong);

            iv_3.setImageResource(R.mipmap.star_hong);

            iv_4.setImageResource(R.mipmap.star_hui);

            iv_5.setImageResource(R.mipmap.star_hui);
        }else if (Math.ceil(Double.valueOf(item.getStarAvgGrade()))==4){
            iv_1.setImageResource(R.mipmap.star_hong);

            iv_2.setImageResource(R.mipmap.star_hong);

            iv_3.setImageResource(R.mipmap.star_hong);

            iv_4.setImageResource(R.mipmap.star_hong);

            iv_5.setImageResource(R.mipmap.star_hui);
        }else if (Math.ceil(Double.valueOf(item.getStarAvgGrade()))==5){
            iv_1.setImageResource(R.mipmap.star_hong);

            iv_2.setImageResource(R.mipmap.star_hong);

            iv_3.setImageResource(R.mipmap.star_hong);

            iv_4.setImageResource(R.mipmap.star_hong);

            iv_5.setImageResource(R.mipmap.star_hong);

        }

        tv_content.setText(item.getEvaluateContent());

    }


}
