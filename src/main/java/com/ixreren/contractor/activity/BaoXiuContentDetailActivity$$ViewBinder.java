/*
 * Connects the seven view fields of the detail screen to views in its inflated layout, and clears
 * them again later. bind looks up each view id through the finder and casts it to the field's
 * type. unbind resets the same seven fields to null, so the two methods must name the same fields.
 */
package com.ixreren.contractor.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixreren.contractor.R;
import com.ixreren.contractor.view.CustomGridView;

public class BaoXiuContentDetailActivity$$ViewBinder<T extends BaoXiuContentDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls finds a required view by id and then casts it. The string names the field
   * in the error ButterKnife raises when the id is absent from the source view tree.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_options, "field 'tv_options'");
    target.tv_options = finder.castView(view, R.id.tv_options, "field 'tv_options'");
    view = finder.findRequiredView(source, R.id.layout_file_onLines, "field 'layout_file_onLines'");
    target.layout_file_onLines = finder.castView(view, R.id.layout_file_onLines, "field 'layout_file_onLines'");
    view = finder.findRequiredView(source, R.id.rv_files_list, "field 'rv_files_list'");
    target.rv_files_list = finder.castView(view, R.id.rv_files_list, "field 'rv_files_list'");
    view = finder.findRequiredView(source, R.id.layout_baoxiu_desc, "field 'layout_baoxiu_desc'");
    target.layout_baoxiu_desc = finder.castView(view, R.id.layout_baoxiu_desc, "field 'layout_baoxiu_desc'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tv_desc'");
    target.tv_desc = finder.castView(view, R.id.tv_desc, "field 'tv_desc'");
    view = finder.findRequiredView(source, R.id.layout_baoxiu_pic, "field 'layout_baoxiu_pic'");
    target.layout_baoxiu_pic = finder.castView(view, R.id.layout_baoxiu_pic, "field 'layout_baoxiu_pic'");
    view = finder.findRequiredView(source, R.id.gv_image_list, "field 'gv_image_list'");
    target.gv_image_list = finder.castView(view, R.id.gv_image_list, "field 'gv_image_list'");
  }

  /**
   * Releases the view references so the target no longer holds views once its layout is gone.
   */
  @Override public void unbind(T target) {
    target.tv_options = null;
    target.layout_file_onLines = null;
    target.rv_files_list = null;
    target.layout_baoxiu_desc = null;
    target.tv_desc = null;
    target.layout_baoxiu_pic = null;
    target.gv_image_list = null;
  }
}
