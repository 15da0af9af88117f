/*
 * Lists PeopleDataM entries, filling each row's tv_name with the person's name. The constructor
 * keeps the caller's list as its own. setData clears that same list object, refills it from the
 * argument and redraws, so the caller's list changes too.
 */
package com.ixreren.contractor.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ixreren.contractor.R;
import com.ixreren.contractor.model.PeopleDataM;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

import net.grobas.view.PolygonImageView;

public class AccidentInsuranceAdapter extends CommonAdapter<PeopleDataM> {

    private List<PeopleDataM> list = new ArrayList<>();
    private AccidentInsuranceAdapterListener mListener;

    public AccidentInsuranceAdapter(Context context, int layoutId, List<PeopleDataM> datas, AccidentInsuranceAdapterListener mListener) {
        super(context, layoutId, datas);
        list = datas;
        this.mListener = mListener;
    }

    /**
     * Callback type passed to the constructor and stored; it declares no methods.
     */
    public interface AccidentInsuranceAdapterListener{

    }

    public void setData(List<PeopleDataM> datas){
        // Passing the adapter's own list back into setData empties it, because clear runs before
        // addAll.
        list.clear();
        list.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder holder, PeopleDataM item) {
        holder.setText(R.id.tv_name,item.getName());
        TextView tv_waipin =holder.getView(R.id.tv_waipin);
        PolygonImageView ploygonImage = holder.getView(R.id.ploygonImage);



    }
}
