/*
 * Shows worker applications, each row with a formatted phone number, name, age and avatar, and
 * hands decisions back through ApplyAdapterListener. Accept and decline taps call agree or refuse
 * with the item's infoId and workerId plus the status word "accept" or "decline". Tapping the
 * avatar opens MasterDeActivity for that worker. addList and removeItem change the constructor's
 * list in place before redrawing, and removeItem also calls setFinlly afterwards.
 */
package com.ixreren.contractor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixreren.contractor.R;
import com.ixreren.contractor.activity.MasterDeActivity;
import com.ixreren.contractor.model.ApplyDataM;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.List;

import net.grobas.view.PolygonImageView;

public class ApplyAdapter extends CommonAdapter<ApplyDataM.DataBean> {

    private List<ApplyDataM.DataBean> list;
    /**
     * Must be non-null: every button tap and every removeItem call uses it without a check.
     */
    ApplyAdapterListener listener;

    public ApplyAdapter(Context context, int layoutId, List<ApplyDataM.DataBean> datas,ApplyAdapterListener listener) {
        super(context, layoutId, datas);
        this.list = datas;
        this.listener = listener;
    }

    public interface ApplyAdapterListener{

        void agree(String etInfoId, String workerId,String status);

        void refuse(String infoId, String workerId,String status);

        void setFinlly();
    }

    /**
     * Replaces the contents, not the list reference. Passing the adapter's own list back empties
     * it, since clear runs first.
     */
    public void addList(List<ApplyDataM.DataBean> datas){
        list.clear();
        list.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder holder, final ApplyDataM.DataBean item) {
        // Splits the number 3-4-rest, e.g. "13812345678" becomes "138 1234 5678". A number shorter
        // than 7 characters is shown as it is.
        String tel = item.getWorkerTel();
        holder.setText(R.id.tv_phone,"电话：" + (tel.length() < 7 ? tel : tel.substring(0,3) + " " + tel.substring(3,7) + " " + tel.substring(7)));
        holder.setText(R.id.tv_name,item.getWorkerName());
        holder.setText(R.id.tv_age,item.getWorkerAge() + "岁");
        PolygonImageView iv_Image = holder.getView(R.id.ploygonImage);
        TextView tv_Agree =  holder.getView(R.id.tv_agree);
        TextView tv_Cancel = holder.getView(R.id.tv_cancel);
        // The default avatar shows both while loading and when loading fails.
        // DiskCacheStrategy.ALL keeps both the original and the transformed image on disk.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.touxiang)
                .error(R.mipmap.touxiang)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(mContext).load(item.getWorkerHeadImg()).apply(options).into(iv_Image);

        tv_Agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.agree(item.getInfoId(),item.getWorkerId(),"accept");
            }
        });

        tv_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.refuse(item.getInfoId(),item.getWorkerId(),"decline");
            }
        });

        iv_Image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(mContext, MasterDeActivity.class);
                intent.putExtra("workerId",item.getWorkerId());
                intent.putExtra("temporary", "2");
                mContext.startActivity(intent);
            }
        });

    }

    public void removeItem(int index) {
        // index must lie within the list; otherwise remove throws IndexOutOfBoundsException before
        // the redraw and the setFinlly callback.
        list.remove(index);
        notifyDataSetChanged();

        listener.setFinlly();
    }
}
