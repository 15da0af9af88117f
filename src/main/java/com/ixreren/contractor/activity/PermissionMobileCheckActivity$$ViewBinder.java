/*
 * Binds the phone check screen's views into a PermissionMobileCheckActivity. bind fills nine
 * target fields by id: the image, the name and phone labels, the send-code label, the four digit
 * boxes and the code input. It sends debounced clicks on the image and the send-code label to
 * target.onClick(View). unbind nulls the same nine fields.
 */
package com.ixreren.contractor.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.contractor.R;

public class PermissionMobileCheckActivity$$ViewBinder<T extends com.ixreren.contractor.activity.PermissionMobileCheckActivity>
        implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The image is both stored and clickable, so its description names the field and the method
    // for ButterKnife's report if the id is missing.
    view = finder.findRequiredView(source, R.id.ploygonImage, "field 'ploygonImage' and method 'onClick'");
    target.ploygonImage = finder.castView(view, R.id.ploygonImage, "field 'ploygonImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_yan, "field 'tvYan' and method 'onClick'");
    target.tvYan = finder.castView(view, R.id.tv_yan, "field 'tvYan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_1 to tv_4 are the boxes the activity fills one character each from etYan, so all four
    // must exist in the layout or binding fails.
    view = finder.findRequiredView(source, R.id.tv_1, "field 'tv1'");
    target.tv1 = finder.castView(view, R.id.tv_1, "field 'tv1'");
    view = finder.findRequiredView(source, R.id.tv_2, "field 'tv2'");
    target.tv2 = finder.castView(view, R.id.tv_2, "field 'tv2'");
    view = finder.findRequiredView(source, R.id.tv_3, "field 'tv3'");
    target.tv3 = finder.castView(view, R.id.tv_3, "field 'tv3'");
    view = finder.findRequiredView(source, R.id.tv_4, "field 'tv4'");
    target.tv4 = finder.castView(view, R.id.tv_4, "field 'tv4'");
    view = finder.findRequiredView(source, R.id.et_yan, "field 'etYan'");
    target.etYan = finder.castView(view, R.id.et_yan, "field 'etYan'");
  }

  @Override public void unbind(T target) {
    target.ploygonImage = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvYan = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.etYan = null;
  }
}
