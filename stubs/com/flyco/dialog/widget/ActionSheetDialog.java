package com.flyco.dialog.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.base.BottomBaseDialog;

/**
 * Stand-in for FlycoDialog's ActionSheetDialog: a bottom sheet with an optional title, a list of items and a
 * cancel button. A tap on an item goes to the OnOperItemClickL; cancel closes the sheet.
 */
public class ActionSheetDialog extends BottomBaseDialog<ActionSheetDialog> {

    private final String[] mItems;
    private OnOperItemClickL mListener;
    private String mTitle = "提示";
    private boolean mTitleShow = true;
    private float mTitleTextSize = 14;
    private int mTitleTextColor = Color.GRAY;
    private int mItemTextColor = Color.BLACK;
    private float mItemTextSize = 17;
    private String mCancelText = "取消";
    private int mCancelTextColor = Color.BLACK;
    private float mCancelTextSize = 17;
    private LayoutAnimationController mLac;

    public ActionSheetDialog(Context context, String[] items, View animateView) {
        super(context);
        mItems = items;
    }

    @Override
    public View onCreateView() {
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        if (mTitleShow) {
            root.addView(text(mTitle, mTitleTextSize, mTitleTextColor));
        }
        ListView list = new ListView(mContext);
        // With no layoutAnimation call this is null and the items appear without animation,
        // whereas the library sets a default slide-in.
        list.setLayoutAnimation(mLac);
        list.setAdapter(new ArrayAdapter<String>(mContext, android.R.layout.simple_list_item_1, mItems) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView tv = (TextView) super.getView(position, convertView, parent);
                tv.setGravity(Gravity.CENTER);
                tv.setTextColor(mItemTextColor);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, mItemTextSize);
                return tv;
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mListener != null) {
                    mListener.onOperItemClick(parent, view, position, id);
                }
            }
        });
        root.addView(list);
        TextView cancel = text(mCancelText, mCancelTextSize, mCancelTextColor);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.addView(cancel);
        return root;
    }

    private TextView text(String s, float sp, int color) {
        TextView tv = new TextView(mContext);
        tv.setText(s);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(0, dp2px(12), 0, dp2px(12));
        return tv;
    }

    /**
     * Empty here because styling happens once in onCreateView, so setters called after the first
     * show have no visible effect, unlike the library, which reapplies them in this method on
     * every show.
     */
    @Override
    public void setUiBeforShow() {
    }

    public void setOnOperItemClickL(OnOperItemClickL listener) {
        mListener = listener;
    }

    public ActionSheetDialog title(String title) {
        mTitle = title;
        return this;
    }

    public ActionSheetDialog isTitleShow(boolean show) {
        mTitleShow = show;
        return this;
    }

    public ActionSheetDialog titleTextSize_SP(float sp) {
        mTitleTextSize = sp;
        return this;
    }

    public ActionSheetDialog titleTextColor(int color) {
        mTitleTextColor = color;
        return this;
    }

    public ActionSheetDialog itemTextColor(int color) {
        mItemTextColor = color;
        return this;
    }

    public ActionSheetDialog itemTextSize(float sp) {
        mItemTextSize = sp;
        return this;
    }

    public ActionSheetDialog cancelText(String text) {
        mCancelText = text;
        return this;
    }

    public ActionSheetDialog cancelText(int color) {
        mCancelTextColor = color;
        return this;
    }

    public ActionSheetDialog cancelTextSize(float sp) {
        mCancelTextSize = sp;
        return this;
    }

    public ActionSheetDialog layoutAnimation(LayoutAnimationController lac) {
        mLac = lac;
        return this;
    }
}
