/*
 * The owner passes in the list and then changes it; the adapter reads it on each count and bind,
 * so rows follow the list once the adapter is notified. Each bind calls convert for the item and
 * sets a fresh click listener on the row.
 */
package com.ixreren.contractor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * A RecyclerView adapter over a list that its owner fills page by page: one row (layout mLayoutId) per item,
 * bound by convert(). A tapped row reports its index in the list.
 */
public abstract class BaseLoadMoreAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context mContext;
    protected RecyclerView mRecyclerView;
    protected List<T> mDatas;
    protected int mLayoutId;
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public BaseLoadMoreAdapter(Context mContext, RecyclerView recyclerView, List<T> mDatas, int mLayoutId) {
        this.mContext = mContext;
        this.mRecyclerView = recyclerView;
        this.mDatas = mDatas;
        this.mLayoutId = mLayoutId;
    }

    public abstract void convert(Context mContext, RecyclerView.ViewHolder holder, T t);

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder is a bare wrapper of the inflated row, so convert has to find the row's views
        // from it.
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(mLayoutId, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        convert(mContext, holder, mDatas.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // The position is read at tap time rather than captured at bind time, so it
                    // stays right after rows above are inserted or removed.
                    mListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as no rows.
        return mDatas == null ? 0 : mDatas.size();
    }
}
