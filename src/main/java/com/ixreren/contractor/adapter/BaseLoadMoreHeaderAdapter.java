package com.ixreren.contractor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * A RecyclerView adapter over a list that its owner fills page by page: one row (layout mLayoutId) per item,
 * bound by convert(), and after them always one load-more row (so an empty list still counts one row).
 * A tapped row reports its index in the list less one: the callers read the list at position + 1.
 */
public abstract class BaseLoadMoreHeaderAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_MORE = 1;

    protected Context mContext;
    protected RecyclerView mRecyclerView;
    protected List<T> mDatas;
    protected int mLayoutId;
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public BaseLoadMoreHeaderAdapter(Context mContext, RecyclerView recyclerView, List<T> mDatas, int mLayoutId) {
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
    public int getItemViewType(int position) {
        return position < getItemCount() - 1 ? TYPE_ITEM : TYPE_MORE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = viewType == TYPE_ITEM ? LayoutInflater.from(mContext).inflate(mLayoutId, parent, false)
                : new View(mContext);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_MORE) {
            return;
        }
        convert(mContext, holder, mDatas.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(v, holder.getAdapterPosition() - 1);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return (mDatas == null ? 0 : mDatas.size()) + 1;
    }
}
