/*
 * Binds each worker salary entry to a row showing name, avatar, an external-worker marker and an
 * editable amount. The amount is parsed as a number for display, and the shown text is written
 * back into the entry, so a bound entry holds the reformatted form. setList, setEmpty and
 * setItemAmount change the list passed to the constructor in place and ask for a redraw.
 */
package com.ixreren.contractor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixreren.contractor.R;
import com.ixreren.contractor.model.OrderMasterSalaryM;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

import net.grobas.view.PolygonImageView;

public class DeMarstJiZhangAdapter extends CommonAdapter<OrderMasterSalaryM.DataBean> {
    private List<OrderMasterSalaryM.DataBean> list = new ArrayList<>();
    DeMasterJiZhangListener listener;

    public DeMarstJiZhangAdapter(Context context, int layoutId, List<OrderMasterSalaryM.DataBean> datas, DeMasterJiZhangListener listener) {
        super(context, layoutId, datas);
        // Same list object as the one given to the superclass; the methods below change it in
        // place.
        this.list = datas;
        this.listener = listener;

    }

    public void setList(List<OrderMasterSalaryM.DataBean> datas) {
        list.clear();
        list.addAll(datas);
        notifyDataSetChanged();
    }

    public void setEmpty() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder holder, OrderMasterSalaryM.DataBean item) {
        PolygonImageView iv_Photo = holder.getView(R.id.ploygonImage);
        // An empty name clears the field.
        if (!TextUtils.isEmpty(item.getWorkerName())) {
            holder.setText(R.id.tv_name, item.getWorkerName());
        } else {
            holder.setText(R.id.tv_name, "");
        }
        TextView tv_WaiPin = holder.getView(R.id.tv_waipin);
        EditText et_JiZhang = holder.getView(R.id.et_jizhang);
        ImageView view = holder.getView(R.id.iv_del);
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.touxiang)
                .error(R.mipmap.touxiang)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(mContext).load(item.getWorkerHeadImg())
                .apply(options)
                .into(iv_Photo);
        //是否是外聘工人
        if (!TextUtils.isEmpty(item.getIsExternal())) {
            // Only "0" gives the white background; any other value, and a null or empty one, gives
            // the green drawable.
            if (item.getIsExternal().equals("0")) {
                tv_WaiPin.setBackgroundResource(R.color.White);
            } else {
                tv_WaiPin.setBackgroundResource(R.drawable.ova_switch_green);
            }
        } else {
            tv_WaiPin.setBackgroundResource(R.drawable.ova_switch_green);
        }
        if (!TextUtils.isEmpty(item.getAmount())) {
            // Double.parseDouble reformats the text, so "120" shows as "120.0"; text that is not a
            // number throws NumberFormatException.
            et_JiZhang.setText("" + Double.parseDouble(item.getAmount()));
        } else {
            et_JiZhang.setText("");
        }
        // Writes the shown text back, so after binding "120" the entry holds "120.0"; an empty
        // field leaves the entry unchanged.
        if (!TextUtils.isEmpty(et_JiZhang.getText())) {
            item.setAmount(et_JiZhang.getText().toString());
        }
    }

    /**
     * indexSalary must be a valid position in the list or get throws; only that one row is
     * rebound.
     */
    public void setItemAmount(String amount, int indexSalary) {
        list.get(indexSalary).setAmount(amount);
        notifyItemChanged(indexSalary);
    }

    public interface DeMasterJiZhangListener {
        public void changeAccount(String id, int type, String tell);
    }

}
