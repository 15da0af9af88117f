/*
 * Connects each view field of ExternalMasterActivity to its layout id and routes taps on the four
 * filter and tab layouts to the activity's onClick. bind looks up every view through the Finder,
 * casts it to the field's declared type, and stores it on the target. For the four clickable
 * layouts it also attaches a listener that calls target.onClick. unbind clears the same fields
 * that bind set. bind needs the activity's content view already inflated, which is why the
 * activity calls ButterKnife.bind right after setContentView.
 */
package com.ixreren.contractor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.contractor.R;
import com.ixreren.contractor.view.CustomRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds no state of its own, so a single instance can bind and unbind any number of activities of
 * this type.
 */
public class ExternalMasterActivity$$ViewBinder<T extends ExternalMasterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when the id is missing from source, and the quoted text names the
   * field in that error. A layout without any one of these ids therefore stops binding at that
   * view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tuijian, "field 'tvTuijian'");
    target.tvTuijian = finder.castView(view, R.id.tv_tuijian, "field 'tvTuijian'");
    view = finder.findRequiredView(source, R.id.lay_tuijian, "field 'layTuijian' and method 'onClick'");
    target.layTuijian = finder.castView(view, R.id.lay_tuijian, "field 'layTuijian'");
    // The debouncing listener drops repeat taps that land before its re-enable post runs, so a
    // fast double tap on this layout reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_record, "field 'tvRecord'");
    target.tvRecord = finder.castView(view, R.id.tv_record, "field 'tvRecord'");
    view = finder.findRequiredView(source, R.id.iv_record, "field 'ivRecord'");
    target.ivRecord = finder.castView(view, R.id.iv_record, "field 'ivRecord'");
    view = finder.findRequiredView(source, R.id.lay_record, "field 'layRecord' and method 'onClick'");
    target.layRecord = finder.castView(view, R.id.lay_record, "field 'layRecord'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // viewLeft and viewRight are declared as plain View, so the found view is stored without a
    // cast.
    view = finder.findRequiredView(source, R.id.view_left, "field 'viewLeft'");
    target.viewLeft = view;
    view = finder.findRequiredView(source, R.id.view_right, "field 'viewRight'");
    target.viewRight = view;
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tvArea'");
    target.tvArea = finder.castView(view, R.id.tv_area, "field 'tvArea'");
    view = finder.findRequiredView(source, R.id.iv_area, "field 'ivArea'");
    target.ivArea = finder.castView(view, R.id.iv_area, "field 'ivArea'");
    view = finder.findRequiredView(source, R.id.lay_area, "field 'layArea' and method 'onClick'");
    target.layArea = finder.castView(view, R.id.lay_area, "field 'layArea'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_jineng, "field 'tvJineng'");
    target.tvJineng = finder.castView(view, R.id.tv_jineng, "field 'tvJineng'");
    view = finder.findRequiredView(source, R.id.iv_jineng, "field 'ivJineng'");
    target.ivJineng = finder.castView(view, R.id.iv_jineng, "field 'ivJineng'");
    view = finder.findRequiredView(source, R.id.lay_jineng, "field 'layJineng' and method 'onClick'");
    target.layJineng = finder.castView(view, R.id.lay_jineng, "field 'layJineng'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field name and the id differ here; the field recruitmentRecl is filled from master_recl.
    view = finder.findRequiredView(source, R.id.master_recl, "field 'recruitmentRecl'");
    target.recruitmentRecl = finder.castView(view, R.id.master_recl, "field 'recruitmentRecl'");
    view = finder.findRequiredView(source, R.id.lay_empty, "field 'layEmpty'");
    target.layEmpty = finder.castView(view, R.id.lay_empty, "field 'layEmpty'");
    view = finder.findRequiredView(source, R.id.rl_myorder_refresh, "field 'mRefresh'");
    target.mRefresh = finder.castView(view, R.id.rl_myorder_refresh, "field 'mRefresh'");
    view = finder.findRequiredView(source, R.id.lay_view, "field 'layView'");
    target.layView = finder.castView(view, R.id.lay_view, "field 'layView'");
    view = finder.findRequiredView(source, R.id.layout_tab, "field 'layout_tab'");
    target.layout_tab = finder.castView(view, R.id.layout_tab, "field 'layout_tab'");
  }

  /**
   * Nulls all 18 fields that bind assigned. The click listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.tvTuijian = null;
    target.layTuijian = null;
    target.tvRecord = null;
    target.ivRecord = null;
    target.layRecord = null;
    target.viewLeft = null;
    target.viewRight = null;
    target.tvArea = null;
    target.ivArea = null;
    target.layArea = null;
    target.tvJineng = null;
    target.ivJineng = null;
    target.layJineng = null;
    target.recruitmentRecl = null;
    target.layEmpty = null;
    target.mRefresh = null;
    target.layView = null;
    target.layout_tab = null;
  }
}
