/*
 * Shows an editable list of contacts, each row with a name field, a phone field, a duty label and
 * a delete button, backed by a List shared with the base class. Typing writes back into the row's
 * bean. Tapping the duty label asks the host through ConnectMobileListener.setPop to pick a duty,
 * and the host then calls setItemChange with that position to store the choice. Rows with isAdd ==
 * 1 edit separate input fields instead of the customer name and phone. The host reads the edited
 * data through getCurrentList and changes rows with addList, addView and addHistorys.
 */
package com.ixreren.contractor.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixreren.contractor.R;
import com.ixreren.contractor.model.HistoryDataM;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ContectMobileAdapter extends CommonAdapter<HistoryDataM.HistoryBean> {

    private List<HistoryDataM.HistoryBean> list = new ArrayList<>();
    /**
     * Host callbacks for the duty picker and for deletions. It must be set, because the click
     * handlers call it directly.
     */
    private ConnectMobileListener listener;
    private HashMap<Integer, String> map = new HashMap<>();
    private HashMap<Integer, String> mapName = new HashMap<>();


    public ContectMobileAdapter(Context context, int layoutId, List<HistoryDataM.HistoryBean> datas, ConnectMobileListener connectMobileListener) {
        super(context, layoutId, datas);
        list = datas;
        listener =  connectMobileListener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // A holder marked non-recyclable is not reused for another position, so the text watchers
        // added in convert stay tied to the item they were created for.
        holder.setIsRecyclable(false); //默认为true，需要改为false；
    }


    @Override
    public void convert(ViewHolder holder, final HistoryDataM.HistoryBean item) {
        final EditText et_Name = holder.getView(R.id.et_name);
        final EditText et_Mobile = holder.getView(R.id.et_phone);
        final TextView tv_ZhiWei = holder.getView(R.id.tv_zhiwei);
        ImageView iv_Delete = holder.getView(R.id.iv_delete);

        // An empty name or phone is rendered as an empty string, so a field never shows text left
        // over from earlier content.
        if (!TextUtils.isEmpty(item.getCustomerName())){
            et_Name.setText(item.getCustomerName());
        }else {
            et_Name.setText("");
        }

        if (!TextUtils.isEmpty(item.getCustomerTel())){
            et_Mobile.setText(item.getCustomerTel());
        }else {
            et_Mobile.setText("");
        }

        if (TextUtils.isEmpty(item.getCustomerDutyName())){
            tv_ZhiWei.setText("未选择");
        }else {
            tv_ZhiWei.setText(item.getCustomerDutyName());
        }

        // Rows with isAdd == 1 show the typed-in input values, overriding the customer name and
        // phone set just above.
        if (item.getIsAdd() == 1){
            if (!TextUtils.isEmpty(item.getInputStringName())){
                et_Name.setText(item.getInputStringName());
            }else {
                et_Name.setText("");
            }

            if (!TextUtils.isEmpty(item.getGetInputStringPhone())){
                et_Mobile.setText(item.getGetInputStringPhone());
            }else {
                et_Mobile.setText("");
            }
        }


        tv_ZhiWei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is computed at tap time, and the host must pass it back to
                // setItemChange after the user picks a duty.
                listener.setPop(list.indexOf(item));
            }
        });

            final int index = list.indexOf(item);
            String str_name = item.getInputStringName();
            et_Name.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                    Log.i("before",charSequence.toString());
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                        // Only non-empty text is stored, so clearing the field leaves the bean's
                        // previous name. The -1 check skips items that were already removed from
                        // the list.
                        if (list.indexOf(item) != -1 && !TextUtils.isEmpty(editable.toString())){
                            // The isAdd flag picks the target field, mirroring the display rule in
                            // convert, so what is typed here is what shows on the next bind.
                            if (item.getIsAdd() == 1){
                                item.setInputStringName(editable.toString());
                                list.get(list.indexOf(item)).setInputStringName(editable.toString());
                            }else {
                                item.setCustomerName(editable.toString());
                                list.get(list.indexOf(item)).setCustomerName(editable.toString());
                            }
                            Log.i("mapName", mapName.toString());
                        }
                }
            });


            String str_mobile = item.getGetInputStringPhone();
            et_Mobile.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                        // Same rules as the name watcher, applied to the phone fields: non-empty
                        // text only, only for items still in the list, with isAdd choosing between
                        // the input phone and the customer phone.
                        if (list.indexOf(item) != -1 && !TextUtils.isEmpty(editable.toString())){
                            if (item.getIsAdd() == 1){
                                item.setGetInputStringPhone(editable.toString());
                                list.get(list.indexOf(item)).setGetInputStringPhone(editable.toString());
                            }else {
                                item.setCustomerTel(editable.toString());
                                list.get(list.indexOf(item)).setCustomerTel(editable.toString());
                            }
                            Log.i("map1", map.toString());
                        }
                }
            });

        iv_Delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Removal is by object, followed by a full refresh that shifts later rows up. The
                // listener is told afterwards, so the host already sees the shortened list.
                list.remove(item);
                notifyDataSetChanged();
                listener.setDelete();

            }
        });
    }

    public interface ConnectMobileListener{
        void setPop(int index);

        void setDelete();
    }

    /**
     * index is the position sent earlier through setPop. The duty name becomes the row's label,
     * and the id is stored alongside it for the host to read later.
     */
    public void setItemChange(int index, String zhiwei, String id){
        list.get(index).setCustomerDutyName(zhiwei);
        list.get(index).setCustomerdutyId(id);
        Log.i("mapName", mapName.toString());
        notifyDataSetChanged();
    }

    /**
     * Replaces all rows in place, so the list object returned by getCurrentList stays the same.
     */
    public void addList(List<HistoryDataM.HistoryBean> datas){
        list.clear();
        list.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Appends one row at the end and redraws the whole list.
     */
    public void addView(HistoryDataM.HistoryBean bean){
        list.add(bean);
        notifyDataSetChanged();
    }

    public List<HistoryDataM.HistoryBean> getCurrentList() {
        return list;
    }

    /**
     * Appends the given entries after the current rows without clearing them, unlike addList.
     */
    public void addHistorys(List<HistoryDataM.HistoryBean> historys){
        list.addAll(historys);
        notifyDataSetChanged();

    }
}
