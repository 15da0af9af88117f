/*
 * Shows skill names in list rows and highlights checked skills: a check value of 1 draws the name
 * in the Lan color, and any other value draws it in black.
 */
package com.ixreren.contractor.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ixreren.contractor.R;
import com.ixreren.contractor.model.ExterMasterSkillM;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.List;

public class ExterMasterSkillAdapter extends CommonAdapter<ExterMasterSkillM.ObjectBean.SkillListBean> {

    public ExterMasterSkillAdapter(Context context, int layoutId, List<ExterMasterSkillM.ObjectBean.SkillListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder,final ExterMasterSkillM.ObjectBean.SkillListBean item) {
        TextView tv_Name = holder.getView(R.id.popu_recy2_tv_name);
        tv_Name.setText(item.getSkillName());
        // Both branches set a color because a recycled row view may still carry the previous
        // skill's highlight.
        if (item.getCheck()==1){
            tv_Name.setTextColor(mContext.getResources().getColor(R.color.Lan));
        }else {
            tv_Name.setTextColor(mContext.getResources().getColor(R.color.black));
        }

    }
}
