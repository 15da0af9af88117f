/*
 * Binds review entries into a RecyclerView list and lets callers append further pages of reviews.
 * addList edits the list given to the constructor, then triggers either a full refresh or an
 * insertion of just the new range. convert fills each row with the order type, the score, the
 * reviewer, the time and the content. It also sets a row of five star images, where the number of
 * red stars is the score rounded up.
 */
package com.ixreren.contractor.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixreren.contractor.R;
import com.ixreren.contractor.model.MasterEvaluationListM;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

public class MasterEvaluationAdapter extends CommonAdapter<MasterEvaluationListM.DataBeanX.DataBean> {

    /**
     * The same list object that the constructor receives and also passes to the superclass, so the
     * edits made in addList change the data the adapter binds.
     */
    private List<MasterEvaluationListM.DataBeanX.DataBean> list=new ArrayList<>();
    /**
     * Scratch snapshot of list's contents taken before an append; only its size is read, to find
     * the index where the new rows start.
     */
    private List<MasterEvaluationListM.DataBeanX.DataBean> list_yuan=new ArrayList<>();

    public MasterEvaluationAdapter(Context context, int layoutId, List<MasterEvaluationListM.DataBeanX.DataBean> datas) {
        super(context, layoutId, datas);
        list=datas;
    }

    /**
     * ye is the page number: 1 drops every current row before appending, and any other value
     * appends. Example: 20 rows are shown and 10 arrive with ye=2, so rows 20..29 are announced as
     * inserted. With ye=1 the snapshot is empty, so the whole list is refreshed. Appending to an
     * empty list also takes the full-refresh path.
     */
    public void addList(int ye,List<MasterEvaluationListM.DataBeanX.DataBean> strings){
        if (ye==1){
            list.clear();
        }
        // The snapshot is taken after the optional clear, so its size equals the index of the
        // first newly added row.
        list_yuan.clear();
        list_yuan.addAll(list);
        list.addAll(strings);
        if (list_yuan.size()==0){
            //全部刷新
            notifyDataSetChanged();
        }else {
            //从一个位置开始插入，插入新增数量个数据
            notifyItemRangeInserted(list_yuan.size(), list.size() - list_yuan.size());
        }
    }

    @Override
    public void convert(ViewHolder holder, MasterEvaluationListM.DataBeanX.DataBean item) {
        TextView tv_Name=holder.getView(R.id.tv_name);
        ImageView iv_1=holder.getView(R.id.iv_1);
        ImageView iv_2=holder.getView(R.id.iv_2);
        ImageView iv_3=holder.getView(R.id.iv_3);
        ImageView iv_4=holder.getView(R.id.iv_4);
        ImageView iv_5=holder.getView(R.id.iv_5);
        TextView tv_leix=holder.getView(R.id.tv_leix);
        TextView tv_fen=holder.getView(R.id.tv_fen);
        TextView tv_date=holder.getView(R.id.tv_dete);
        TextView tv_content=holder.getView(R.id.tv_content);
        LinearLayout view=holder.getView(R.id.lay_top);
        tv_leix.setText(item.getOrderTypeName());
        tv_fen.setText(item.getStarNum()+"分");
        tv_Name.setText("评论人："+item.getAppraiserName());
        tv_date.setText(item.getEvaluateTime());
        // The score is rounded up before choosing how many red stars to show. For example, 3.2
        // gives a ceiling of 4.0, so the first four stars are red and the fifth is grey. A score
        // whose ceiling falls outside 0 through 5 matches no branch, and the five images keep
        // whatever they were last set to in this recycled holder.
        if (Math.ceil(Double.valueOf(item.getStarNum()))==0){
            iv_1.setImageResource(R.mipmap.star_hui);
            iv_2.setImageResource(R.mipmap.star_hui);
            iv_3.setImageResource(R.mipmap.star_hui);
            iv_4.setImageResource(R.mipmap.star_hui);
            iv_5.setImageResource(R.mipmap.star_hui);
        }else if (Math.ceil(Double.valueOf(item.getStarNum()))==1){
            iv_1.setImageResource(R.mipmap.star_hong);
            iv_2.setImageResource(R.mipmap.star_hui);
            iv_3.setImageResource(R.mipmap.star_hui);
            iv_4.setImageResource(R.mipmap.star_hui);
            iv_5.setImageResource(R.mipmap.star_hui);
        }else if (Math.ceil(Double.valueOf(item.getStarNum()))==2){
            iv_1.setImageResource(R.mipmap.star_hong);
            iv_2.setImageResource(R.mipmap.star_hong);
            iv_3.setImageResource(R.mipmap.star_hui);
            iv_4.setImageResource(R.mipmap.star_hui);
            iv_5.setImageResource(R.mipmap.star_hui);
        }else if (Math.ceil(Double.valueOf(item.getStarNum()))==3){
            iv_1.setImageResource(R.mipmap.star_hong);
            iv_2.setImageResource(R.mipmap.star_hong);
            iv_3.setImageResource(R.mipmap.star_hong);
            iv_4.setImageResource(R.mipmap.star_hui);
            iv_5.setImageResource(R.mipmap.star_hui);
        }else if (Math.ceil(Double.valueOf(item.getStarNum()))==4){
            iv_1.setImageResource(R.mipmap.star_hong);
            iv_2.setImageResource(R.mipmap.star_hong);
            iv_3.setImageResource(R.mipmap.star_hong);
            iv_4.setImageResource(R.mipmap.star_hong);
            iv_5.setImageResource(R.mipmap.star_hui);
        }else if (Math.ceil(Double.valueOf(item.getStarNum()))==5){
            iv_1.setImageResource(R.mipmap.star_hong);
            iv_2.setImageResource(R.mipmap.star_hong);
            iv_3.setImageResource(R.mipmap.star_hong);
            iv_4.setImageResource(R.mipmap.star_hong);
            iv_5.setImageResource(R.mipmap.star_hong);
        }
        tv_content.setText(item.getEvaluateContent());
    }
}
