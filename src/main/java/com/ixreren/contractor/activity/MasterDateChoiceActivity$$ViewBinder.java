/*
 * Copies views from the inflated layout into the activity's fields by resource id, and sends
 * clicks on the two month-arrow views to the activity's onClick. bind must run after the
 * activity's content view is set, because every lookup uses findRequiredView, which throws when an
 * id is not found in the source. unbind clears the same thirteen fields, so the activity stops
 * holding those views.
 */
package com.ixreren.contractor.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.contractor.R;
import com.ixreren.contractor.utils.KCalendar;

import net.grobas.view.PolygonImageView;

public class MasterDateChoiceActivity$$ViewBinder<T extends com.ixreren.contractor.activity.MasterDateChoiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each found view is cast to its field's type before
    // it is assigned.
    View view;
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.lay_search, "field 'laySearch'");
    target.laySearch = finder.castView(view, R.id.lay_search, "field 'laySearch'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.ploygonImage, "field 'ploygonImage'");
    target.ploygonImage = finder.castView(view, R.id.ploygonImage, "field 'ploygonImage'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_month, "field 'tvMonth'");
    target.tvMonth = finder.castView(view, R.id.tv_month, "field 'tvMonth'");
    view = finder.findRequiredView(source, R.id.tv_year, "field 'tvYear'");
    target.tvYear = finder.castView(view, R.id.tv_year, "field 'tvYear'");
    // The description names both the field and the click method, so a failed lookup reports which
    // binding broke.
    view = finder.findRequiredView(source, R.id.month_pre, "field 'monthPre' and method 'onClick'");
    target.monthPre = finder.castView(view, R.id.month_pre, "field 'monthPre'");
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled, so a fast double tap moves the calendar one month, not two.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // Each lookup stands alone, so the calendar binding sitting between the two arrow bindings has
    // no effect on the result.
    view = finder.findRequiredView(source, R.id.popupwindow_calendar, "field 'calendar'");
    target.calendar = finder.castView(view, R.id.popupwindow_calendar, "field 'calendar'");
    view = finder.findRequiredView(source, R.id.month_next, "field 'monthNext' and method 'onClick'");
    target.monthNext = finder.castView(view, R.id.month_next, "field 'monthNext'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_close, "field 'layout_close'");
    target.layout_close = finder.castView(view, R.id.layout_close, "field 'layout_close'");
    view = finder.findRequiredView(source, R.id.lay_all, "field 'layAll'");
    target.layAll = finder.castView(view, R.id.lay_all, "field 'layAll'");
    view = finder.findRequiredView(source, R.id.lay_dan, "field 'layDan'");
    target.layDan = finder.castView(view, R.id.lay_dan, "field 'layDan'");
  }

  /**
   * Only the fields are nulled; the click listeners set in bind remain on the views.
   */
  @Override
  public void unbind(T target) {
    target.tvNum = null;
    target.laySearch = null;
    target.recyclerView = null;
    target.ploygonImage = null;
    target.tvName = null;
    target.tvMonth = null;
    target.tvYear = null;
    target.monthPre = null;
    target.calendar = null;
    target.monthNext = null;
    target.layout_close = null;
    target.layAll = null;
    target.layDan = null;
  }
}
