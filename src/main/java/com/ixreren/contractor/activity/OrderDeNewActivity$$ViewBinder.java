/*
 * Binds the detail screen's views to an OrderDeNewActivity and routes its clicks. bind looks up 21
 * views by resource id in the inflated source, casts each to its field type and stores it on the
 * target. It gives eight of them (the four tab frames, the weather row, the two acceptance buttons
 * and the rating row) a debounced listener that calls target.onClick. unbind clears the same 21
 * fields. ButterKnife.bind calls bind once the activity has set its content view.
 */
package com.ixreren.contractor.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.contractor.R;

/**
 * The bound type is T rather than the concrete class, so a subclass of OrderDeNewActivity can use
 * this binder and keep the same field names.
 */
public class OrderDeNewActivity$$ViewBinder<T extends OrderDeNewActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the object whose views are searched (here the activity itself), while target
     * receives the fields; the finder decides how lookups are done for that kind of source.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is absent from the layout, and the quoted text becomes
        // part of that error message. A layout that drops any of these ids therefore fails at bind
        // time, not later at first use.
        view = finder.findRequiredView(source, R.id.rel_title, "field 'ViewTop'");
        // castView infers the field type from the assignment and fails with the same description
        // if the view has a different class.
        target.ViewTop = finder.castView(view, R.id.rel_title, "field 'ViewTop'");
        view = finder.findRequiredView(source, R.id.iv_ziliao, "field 'ivZiliao'");
        target.ivZiliao = finder.castView(view, R.id.iv_ziliao, "field 'ivZiliao'");
        view = finder.findRequiredView(source, R.id.tv_ziliao, "field 'tvZiliao'");
        target.tvZiliao = finder.castView(view, R.id.tv_ziliao, "field 'tvZiliao'");
        // The description names both the field and the method so that a failed lookup reports
        // every binding that depends on this id.
        view = finder.findRequiredView(source, R.id.lay_ziliao, "field 'layZiliao' and method 'onClick'");
        target.layZiliao = finder.castView(view, R.id.lay_ziliao, "field 'layZiliao'");
        // ButterKnife's debouncing listener shares one enabled flag and re-enables it only on a
        // later main-thread pass. A second click in the same pass is dropped, including
        // performClick calls made from code.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_genzhong, "field 'ivGenzhong'");
        target.ivGenzhong = finder.castView(view, R.id.iv_genzhong, "field 'ivGenzhong'");
        view = finder.findRequiredView(source, R.id.tv_genzhong, "field 'tvGenzhong'");
        target.tvGenzhong = finder.castView(view, R.id.tv_genzhong, "field 'tvGenzhong'");
        view = finder.findRequiredView(source, R.id.lay_genzhong, "field 'layGenzhong' and method 'onClick'");
        target.layGenzhong = finder.castView(view, R.id.lay_genzhong, "field 'layGenzhong'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_picture, "field 'ivPicture'");
        target.ivPicture = finder.castView(view, R.id.iv_picture, "field 'ivPicture'");
        view = finder.findRequiredView(source, R.id.tv_picture, "field 'tvPicture'");
        target.tvPicture = finder.castView(view, R.id.tv_picture, "field 'tvPicture'");
        view = finder.findRequiredView(source, R.id.lay_picture, "field 'layPicture' and method 'onClick'");
        target.layPicture = finder.castView(view, R.id.lay_picture, "field 'layPicture'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_shifu, "field 'ivShifu'");
        target.ivShifu = finder.castView(view, R.id.iv_shifu, "field 'ivShifu'");
        view = finder.findRequiredView(source, R.id.tv_shifu, "field 'tvShifu'");
        target.tvShifu = finder.castView(view, R.id.tv_shifu, "field 'tvShifu'");
        view = finder.findRequiredView(source, R.id.lay_shifu, "field 'layShifu' and method 'onClick'");
        target.layShifu = finder.castView(view, R.id.lay_shifu, "field 'layShifu'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // mContainer is the frame the activity's fragment adapter uses as its container for the
        // four tab fragments.
        view = finder.findRequiredView(source, R.id.fragment_main_fl, "field 'mContainer'");
        target.mContainer = finder.castView(view, R.id.fragment_main_fl, "field 'mContainer'");
        view = finder.findRequiredView(source, R.id.layout_yswc_bottom, "field 'layout_yswc_bottom'");
        target.layout_yswc_bottom = finder.castView(view, R.id.layout_yswc_bottom, "field 'layout_yswc_bottom'");
        view = finder.findRequiredView(source, R.id.tv_pingjia_num, "field 'tv_pingjia_num'");
        target.tv_pingjia_num = finder.castView(view, R.id.tv_pingjia_num, "field 'tv_pingjia_num'");
        view = finder.findRequiredView(source, R.id.layout_pingjia, "field 'layout_pingjia' and method 'onClick'");
        target.layout_pingjia = finder.castView(view, R.id.layout_pingjia, "field 'layout_pingjia'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_dys_bottom, "field 'layout_dys_bottom'");
        target.layout_dys_bottom = finder.castView(view, R.id.layout_dys_bottom, "field 'layout_dys_bottom'");
        view = finder.findRequiredView(source, R.id.tv_you_wen_ti, "field 'tv_you_wen_ti' and method 'onClick'");
        target.tv_you_wen_ti = finder.castView(view, R.id.tv_you_wen_ti, "field 'tv_you_wen_ti'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_yanshou_agree, "field 'tv_yanshou_agree' and method 'onClick'");
        target.tv_yanshou_agree = finder.castView(view, R.id.tv_yanshou_agree, "field 'tv_yanshou_agree'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lay_tianqi, "field 'lay_tianqi' and method 'onClick'");
        target.lay_tianqi = finder.castView(view, R.id.lay_tianqi, "field 'lay_tianqi'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the field references are cleared; the click listeners set in bind stay attached to the
     * views.
     */
    @Override public void unbind(T target) {
        target.ViewTop = null;
        target.ivZiliao = null;
        target.tvZiliao = null;
        target.layZiliao = null;
        target.ivGenzhong = null;
        target.tvGenzhong = null;
        target.layGenzhong = null;
        target.ivPicture = null;
        target.tvPicture = null;
        target.layPicture = null;
        target.ivShifu = null;
        target.tvShifu = null;
        target.layShifu = null;
        target.mContainer = null;
        target.layout_yswc_bottom = null;
        target.tv_pingjia_num = null;
        target.layout_pingjia = null;
        target.layout_dys_bottom = null;
        target.tv_you_wen_ti = null;
        target.tv_yanshou_agree = null;
        target.lay_tianqi = null;
    }
}
