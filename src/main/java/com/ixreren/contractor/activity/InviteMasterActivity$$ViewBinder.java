/*
 * Binds the invite screen's views onto an InviteMasterActivity. Each of the five ids is looked up
 * as a required view, cast, and stored in the matching field, and the four share layouts also get
 * a click listener. ButterKnife.bind(this) in the activity runs bind, so the fields can be used
 * only after that call; unbind sets them back to null.
 */
package com.ixreren.contractor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.contractor.R;

public class InviteMasterActivity$$ViewBinder<T extends InviteMasterActivity> implements ButterKnife.ViewBinder<T> {


    /**
     * If a view is missing, findRequiredView fails, and the description string names the field and
     * method that needed it, which makes the failure easy to trace.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_ma, "field 'ivMa'");
        target.ivMa = finder.castView(view, R.id.iv_ma, "field 'ivMa'");
        view = finder.findRequiredView(source, R.id.lay_message, "field 'layMessage' and method 'onClick'");
        target.layMessage = finder.castView(view, R.id.lay_message, "field 'layMessage'");
        // Each of the four layout listeners is a debouncing listener that passes the clicked view
        // to target.onClick, where the view id picks the share platform.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lay_weixin, "field 'layWeixin' and method 'onClick'");
        target.layWeixin = finder.castView(view, R.id.lay_weixin, "field 'layWeixin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lay_quan, "field 'layQuan' and method 'onClick'");
        target.layQuan = finder.castView(view, R.id.lay_quan, "field 'layQuan'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lay_qq, "field 'layQq' and method 'onClick'");
        target.layQq = finder.castView(view, R.id.lay_qq, "field 'layQq'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears the five view fields set in bind, so the target no longer holds those views.
     */
    @Override
    public void unbind(T target) {
        target.ivMa = null;
        target.layMessage = null;
        target.layWeixin = null;
        target.layQuan = null;
        target.layQq = null;
    }
}
