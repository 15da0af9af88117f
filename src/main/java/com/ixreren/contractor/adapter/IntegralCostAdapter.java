/*
 * Lists trade records in a RecyclerView and shows each with a signed, coloured figure. The type
 * given at construction decides whether that figure is money or integral. The adapter's list is
 * the same List object passed to the constructor, so addList, removeItem and setEmpty change the
 * caller's list in place. addList pages data in, and removeItem calls the listener once the last
 * record is gone.
 */
package com.ixreren.contractor.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ixreren.contractor.R;
import com.ixreren.contractor.model.TradeRecordM;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

public class IntegralCostAdapter extends CommonAdapter<TradeRecordM.TradeBean> {
    /**
     * Replaced in the constructor by the caller's list; the ArrayList created here is never used.
     */
    private List<TradeRecordM.TradeBean> list = new ArrayList<>();
    /**
     * Holds a copy of the contents as they were before the latest append, used only to find where
     * the new rows start.
     */
    private List<TradeRecordM.TradeBean> list_yuan = new ArrayList<>();
    /**
     * Type 1 shows money for every record type; any other type shows integral for record types "1"
     * to "3" and money otherwise.
     */
    private int type;

    public interface IntegralCostListener {
        void setEmpty();
    }

    private IntegralCostListener mListener;

    public IntegralCostAdapter(Context context, int layoutId, List<TradeRecordM.TradeBean> datas, IntegralCostListener mListener, int type) {
        super(context, layoutId, datas);
        list = datas;
        this.mListener = mListener;
        this.type = type;
    }

    /**
     * ye 1 is the first page and replaces the contents; other pages append. list_yuan keeps the
     * old size so only the new range is notified, for example 20 old plus 10 new gives
     * notifyItemRangeInserted(20, 10).
     */
    public void addList(int ye, List<TradeRecordM.TradeBean> datas) {
        if (ye == 1) {
            list.clear();
        }
        list_yuan.clear();
        list_yuan.addAll(list);
        list.addAll(datas);
        // An empty snapshot means either the first load or a page 1 that just cleared old rows, so
        // a full refresh is needed to drop any stale rows. A later page with no data notifies an
        // insert of 0 items.
        if (list_yuan.size() == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(list_yuan.size(), list.size() - list_yuan.size());
        }

    }

    public void removeItem(TradeRecordM.TradeBean item) {
        // The index is taken before removal, since indexOf would give -1 once the item is gone;
        // indexOf matches the first element equal to item.
        notifyItemRemoved(list.indexOf(item));
        list.remove(item);
        // The listener is called only when the list becomes empty here, not when setEmpty empties
        // it.
        if (list.size() == 0) {
            mListener.setEmpty();
        }
    }

    /**
     * Clears the caller's list too and does not call the listener.
     */
    public void setEmpty() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder holder, TradeRecordM.TradeBean item) {
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_date, item.getCreate_time());

        TextView tv_Cost = (TextView) holder.getView(R.id.tv_integral);
        // The colour is reset on each bind, because the record types below do not all set the same
        // colour on a reused holder.
        tv_Cost.setTextColor(mContext.getResources().getColor(R.color.Font_1));

        // getRecordType().equals is called directly, so a null record type throws here.
        if (type==1){
            // With type 1, record types "1" and "2" show minus money in Cheng, and "3" shows plus
            // money in green.
            if (item.getRecordType().equals("1")){
                tv_Cost.setText("-"+item.getMoney());
                tv_Cost.setTextColor(mContext.getResources().getColor(R.color.Cheng));
            } else if (item.getRecordType().equals("2")){
                tv_Cost.setText("-"+item.getMoney());
                tv_Cost.setTextColor(mContext.getResources().getColor(R.color.Cheng));
            } else if (item.getRecordType().equals("3")){
                tv_Cost.setText("+"+item.getMoney());
                tv_Cost.setTextColor(mContext.getResources().getColor(R.color.green));
            }else {
                // Any other record type under type 1 shows plus money, but in Cheng rather than
                // green.
                tv_Cost.setText("+"+item.getMoney());
                tv_Cost.setTextColor(mContext.getResources().getColor(R.color.Cheng));
            }
        }else {
            // With any other type, record types "1" to "3" all show minus integral in Cheng.
            if (item.getRecordType().equals("1")){
                tv_Cost.setText("-"+item.getIntegral());
                tv_Cost.setTextColor(mContext.getResources().getColor(R.color.Cheng));
            } else if (item.getRecordType().equals("2")){
                tv_Cost.setText("-"+item.getIntegral());
                tv_Cost.setTextColor(mContext.getResources().getColor(R.color.Cheng));
            } else if (item.getRecordType().equals("3")){
                tv_Cost.setText("-"+item.getIntegral());
                tv_Cost.setTextColor(mContext.getResources().getColor(R.color.Cheng));
            }else {
                // The fallback shows money, not integral, with a plus sign in green.
                tv_Cost.setText("+"+item.getMoney());
                tv_Cost.setTextColor(mContext.getResources().getColor(R.color.green));
            }
        }

    }
}
