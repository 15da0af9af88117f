package me.yokeyword.indexablelistview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the indexable sticky list: a ListView of the adapter's titled groups, the current
 * group's title kept at the top, and an index bar on the right that jumps to a group.
 */
public class IndexableStickyListView extends FrameLayout {

    private final ListView mListView;
    private final IndexBar mIndexBar;
    private IndexableAdapter<?> mAdapter;
    private TextView mStickyTitle;
    private View mSticky;
    private OnItemContentClickListener mListener;

    public interface OnItemContentClickListener {
        void onItemClick(View v, IndexEntity indexEntity);
    }

    public IndexableStickyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mListView = new ListView(context);
        addView(mListView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mIndexBar = new IndexBar(context);
        addView(mIndexBar, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END));
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object row = mAdapter.getItem(position);
                if (mListener != null && row instanceof IndexEntity) {
                    mListener.onItemClick(view, (IndexEntity) row);
                }
            }
        });
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                updateSticky(firstVisibleItem);
            }
        });
    }

    public void setAdapter(IndexableAdapter<?> adapter) {
        mAdapter = adapter;
        mListView.setAdapter(adapter);
        if (mSticky != null) {
            removeView(mSticky);
        }
        mStickyTitle = adapter.onCreateTitleViewHolder(this);
        mSticky = IndexableAdapter.rootOf(mStickyTitle);
        mSticky.setVisibility(GONE);
        addView(mSticky, 1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    @SafeVarargs
    @SuppressWarnings("unchecked")
    public final <T extends IndexEntity> void bindDatas(List<T> items, IndexHeaderEntity<T>... headers) {
        ((IndexableAdapter<T>) mAdapter).setDatas(items, Arrays.asList(headers));
        mAdapter.notifyDataSetChanged();
        mIndexBar.requestLayout();
        mIndexBar.invalidate();
        updateSticky(mListView.getFirstVisiblePosition());
    }

    public void setOnItemContentClickListener(OnItemContentClickListener listener) {
        mListener = listener;
    }

    private void updateSticky(int first) {
        if (mSticky == null) {
            return;
        }
        for (int i = Math.min(first, mAdapter.getCount() - 1); i >= 0; i--) {
            Object row = mAdapter.getItem(i);
            if (row instanceof String) {
                mStickyTitle.setText((String) row);
                mSticky.setVisibility(VISIBLE);
                return;
            }
        }
        mSticky.setVisibility(GONE);
    }

    /**
     * The group index labels, top to bottom; touching one scrolls its group to the top.
     */
    private class IndexBar extends View {

        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int mPadding;

        IndexBar(Context context) {
            super(context);
            mPaint.setColor(Color.GRAY);
            mPaint.setTextAlign(Paint.Align.CENTER);
            mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
            mPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        }

        private List<String> indexes() {
            return mAdapter == null ? Arrays.<String>asList() : mAdapter.mIndexes;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            float width = 0;
            for (String index : indexes()) {
                width = Math.max(width, mPaint.measureText(index));
            }
            setMeasuredDimension(resolveSize((int) width + 2 * mPadding, widthMeasureSpec),
                    resolveSize((int) (indexes().size() * mPaint.getFontSpacing()) + 2 * mPadding, heightMeasureSpec));
        }

        private float cellHeight(int count) {
            return Math.min((getHeight() - 2 * mPadding) / (float) count, mPaint.getFontSpacing());
        }

        @Override
        protected void onDraw(Canvas canvas) {
            List<String> indexes = indexes();
            if (indexes.isEmpty()) {
                return;
            }
            float cell = cellHeight(indexes.size());
            float top = (getHeight() - cell * indexes.size()) / 2 - mPaint.ascent();
            for (int i = 0; i < indexes.size(); i++) {
                canvas.drawText(indexes.get(i), getWidth() / 2f, top + i * cell, mPaint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            List<String> indexes = indexes();
            if (indexes.isEmpty()) {
                return false;
            }
            float cell = cellHeight(indexes.size());
            float top = (getHeight() - cell * indexes.size()) / 2;
            int i = (int) ((event.getY() - top) / cell);
            i = Math.max(0, Math.min(indexes.size() - 1, i));
            mListView.setSelection(mAdapter.mIndexPositions.get(i));
            return true;
        }
    }
}
