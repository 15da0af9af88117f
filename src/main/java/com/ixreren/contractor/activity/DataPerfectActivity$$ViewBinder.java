/*
 * Connects DataPerfectActivity's layout views to its fields and click handling for ButterKnife.
 * bind looks up each required view by id in the source, casts it into the matching target field,
 * and for clickable ids attaches a listener that forwards to target.onClick; unbind clears the
 * same fields again. bind needs the layout to be set already, because findRequiredView fails when
 * an id cannot be found.
 */
package com.ixreren.contractor.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.contractor.R;

public class DataPerfectActivity$$ViewBinder<T extends DataPerfectActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description is only used in the error that findRequiredView and castView raise
    // when the view is missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.et_company, "field 'etCompany'");
    target.etCompany = finder.castView(view, R.id.et_company, "field 'etCompany'");
    view = finder.findRequiredView(source, R.id.lay_order_type, "field 'layOrderType' and method 'onClick'");
    target.layOrderType = finder.castView(view, R.id.lay_order_type, "field 'layOrderType'");
    // DebouncingOnClickListener drops a second click that arrives before the first one has been
    // handled, so a double tap opens one screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.gridView, "field 'gv'");
    target.gv = finder.castView(view, R.id.gridView, "field 'gv'");
    view = finder.findRequiredView(source, R.id.tv_renzheng, "field 'tvRenzheng'");
    target.tvRenzheng = finder.castView(view, R.id.tv_renzheng, "field 'tvRenzheng'");
    view = finder.findRequiredView(source, R.id.lay_renzheng, "field 'layRenzheng' and method 'onClick'");
    target.layRenzheng = finder.castView(view, R.id.lay_renzheng, "field 'layRenzheng'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.lay_yewu_type, "field 'layYewuType' and method 'onClick'");
    target.layYewuType = finder.castView(view, R.id.lay_yewu_type, "field 'layYewuType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tvArea'");
    target.tvArea = finder.castView(view, R.id.tv_area, "field 'tvArea'");
    view = finder.findRequiredView(source, R.id.lay_area, "field 'layArea' and method 'onClick'");
    target.layArea = finder.castView(view, R.id.lay_area, "field 'layArea'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_tiao, "field 'lay_tiao'");
    target.lay_tiao = finder.castView(view, R.id.lay_tiao, "field 'lay_tiao'");
    // tv_jump, tv_cer and tv_wan have no field on the activity; they are looked up only to attach
    // the click forwarder.
    view = finder.findRequiredView(source, R.id.tv_jump, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cer, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_wan, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners attached in bind stay on the
    // views.
    target.etCompany = null;
    target.layOrderType = null;
    target.gv = null;
    target.tvRenzheng = null;
    target.layRenzheng = null;
    target.tvType = null;
    target.layYewuType = null;
    target.tvArea = null;
    target.layArea = null;
    target.lay_tiao = null;
  }
}
