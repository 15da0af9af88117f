/*
 * Shows a paged list of messages and draws unread rows (read status "0") darker than read ones.
 * Only the first row gets a top divider, and the last row has no bottom divider. A tap picks a
 * detail screen from the message type code and passes the message id, then marks the item read in
 * memory and rebinds that row. addList fills list as the other paged adapters do, with list_yuan
 * holding the previous rows to decide between a full refresh and a range insert. removeItem drops
 * a row with an animation and calls MessageListListener.setEmpty once no rows are left.
 */
package com.ixreren.contractor.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixreren.contractor.R;
import com.ixreren.contractor.activity.MessageDeBusinessActivity;
import com.ixreren.contractor.activity.MessageDeInviteActivity;
import com.ixreren.contractor.activity.MessageDeOrderActivity;
import com.ixreren.contractor.activity.MessageDeSystemActivity;
import com.ixreren.contractor.activity.WebViewActivity;
import com.ixreren.contractor.model.MyMessListM;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

public class MessageListAdapter extends CommonAdapter<MyMessListM.DataBean.MessageBean> {

    /**
     * Same object as the constructor's datas, edited in place.
     */
    private List<MyMessListM.DataBean.MessageBean> list = new ArrayList<>();
    private List<MyMessListM.DataBean.MessageBean> list_yuan = new ArrayList<>();
    private int type = 0;
    private MessageListListener mListener;

    public MessageListAdapter(Context context, int type, int layoutId, List<MyMessListM.DataBean.MessageBean> datas, MessageListListener mListener) {
        super(context, layoutId, datas);
        list = datas;
        this.mListener = mListener;
        this.type = type;
    }

    public void addList(int ye, List<MyMessListM.DataBean.MessageBean> datas) {
        if (ye == 1) {
            list.clear();
        }
        list_yuan.clear();
        list_yuan.addAll(list);
        list.addAll(datas);
        // With 20 rows shown and 5 more loaded, positions 20 to 24 are inserted. Page 1 or an
        // empty list refreshes everything instead.
        if (list_yuan.size() == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(list_yuan.size(), list.size() - list_yuan.size());
        }

    }

    /**
     * The position is looked up before removal, since afterwards indexOf could no longer find the
     * item. indexOf matches by equals, so the first equal message is the one affected.
     */
    public void removeItem(final MyMessListM.DataBean.MessageBean messageBean) {
        notifyItemRemoved(list.indexOf(messageBean));
        list.remove(messageBean);
        // The last row is gone, so the host is told it can show its empty state.
        if (list.size() == 0) {
            mListener.setEmpty();
        }
    }

    /**
     * Drops every row and redraws; unlike removeItem it does not call the listener.
     */
    public void setEmpty() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder holder, final MyMessListM.DataBean.MessageBean item) {

        TextView tv_Title = holder.getView(R.id.item_tv_title);
        TextView tv_Content = holder.getView(R.id.item_tv_content);
        TextView tv_Date = holder.getView(R.id.item_tv_date);
        TextView tv_Type = holder.getView(R.id.item_tv_type);
        View view_Bottom = holder.getView(R.id.xian_bottom_chang);
        View view_Top = holder.getView(R.id.view_top);

        // The position comes from indexOf rather than the holder, so it reflects the current
        // contents of list. Each bind therefore scans the list.
        if (list.indexOf(item) == 0) {
            view_Top.setVisibility(View.VISIBLE);
        } else {
            view_Top.setVisibility(View.GONE);
        }

        LinearLayout lay_Zheng = holder.getView(R.id.lay_zheng);



        // Reset to visible on every bind because a recycled view may be the old last row, whose
        // bottom line was hidden below.
        view_Bottom.setVisibility(View.VISIBLE);
        tv_Title.setText(item.getTitle());
        tv_Content.setText(item.getContent());
        tv_Date.setText(item.getSendTime());
        if (item.getReadStatus().equals("0")) {////未读
            lay_Zheng.setBackgroundResource(R.drawable.list_item_selector);

            tv_Title.setTextColor(mContext.getResources().getColor(R.color.black));
            tv_Content.setTextColor(mContext.getResources().getColor(R.color.black));
            tv_Type.setTextColor(mContext.getResources().getColor(R.color.black));
            tv_Date.setTextColor(mContext.getResources().getColor(R.color.Font_hint));
        } else {
            lay_Zheng.setBackgroundResource(R.drawable.list_item_mohuselector);

            tv_Title.setTextColor(mContext.getResources().getColor(R.color.black_ban));
            tv_Content.setTextColor(mContext.getResources().getColor(R.color.black_ban));
            tv_Type.setTextColor(mContext.getResources().getColor(R.color.black_ban));
            tv_Date.setTextColor(mContext.getResources().getColor(R.color.Font_hint_Ban));
        }
        // With no message type the type text is left unset, so the view keeps whatever a recycled
        // row left in it.
        if (!TextUtils.isEmpty(item.getMessageType())) {
            tv_Type.setText(item.getMessageType());
        }

        if (list.indexOf(item) == list.size() - 1) {
            view_Bottom.setVisibility(View.GONE);
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank code is ignored. A code not listed below leaves intent null, so the tap
                // does nothing and the row stays unread.
                if (!TextUtils.isEmpty(item.getMessageTypeCode())) {
                    Intent intent = null;
                    if (item.getMessageTypeCode().equals("11")) {
                        intent = new Intent(mContext, MessageDeOrderActivity.class);
                    } else if (item.getMessageTypeCode().equals("12")) {
                        intent = new Intent(mContext, MessageDeOrderActivity.class);
                    } else if (item.getMessageTypeCode().equals("14")) {
                        intent = new Intent(mContext, MessageDeInviteActivity.class);
                    } else if (item.getMessageTypeCode().equals("22")) {
                        intent = new Intent(mContext, MessageDeOrderActivity.class);
                    } else if (item.getMessageTypeCode().equals("21")) {
                        intent = new Intent(mContext, MessageDeBusinessActivity.class);
                    } else if (item.getMessageTypeCode().equals("31")) {
                        intent = new Intent(mContext, MessageDeSystemActivity.class);
                    }  else if (item.getMessageTypeCode().equals("32")) {
                        intent = new Intent(mContext, MessageDeBusinessActivity.class);
                    } else if (item.getMessageTypeCode().equals("16")) {
                        intent = new Intent(mContext, MessageDeOrderActivity.class);
                    } else if (item.getMessageTypeCode().equals("19")) {
                        intent = new Intent(mContext, MessageDeSystemActivity.class);
                    } else if (item.getMessageTypeCode().equals("33")) {
                        // 内容为网页时用 WebView 打开
                        if ("page".equals(item.getContentType())) {
                            // For a "page" content type, the content itself is the address handed
                            // to WebViewActivity in a Bundle under "bundle", with the message type
                            // as its title.
                            Bundle bundle_xing = new Bundle();
                            bundle_xing.putString("url", item.getContent());
                            bundle_xing.putString("title", item.getMessageType());
                            intent = new Intent(mContext, WebViewActivity.class);
                            intent.putExtra("bundle", bundle_xing);
                        } else {
                            intent = new Intent(mContext, MessageDeSystemActivity.class);
                        }
                    }

                    if (intent != null) {
                        intent.putExtra("messageId", item.getMessageListId());
                        mContext.startActivity(intent);
                        // Read status changes only on this in-memory item. Rebinding the row
                        // switches it to the dimmed read colors and the mohu background.
                        item.setReadStatus("1");
                        notifyItemChanged(list.indexOf(item));
                    }

                }
            }
        });
    }

    /**
     * Called by removeItem when it has taken out the last row.
     */
    public interface MessageListListener {
        void setEmpty();
    }
}
