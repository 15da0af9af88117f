/*
 * Connects PermissionTransferActivity's three annotated fields to views in its inflated layout:
 * bind looks up and casts each one, and unbind clears them again so the activity stops holding
 * those views.
 */
package com.ixreren.contractor.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixreren.contractor.R;

import net.grobas.view.PolygonImageView;

public class PermissionTransferActivity$$ViewBinder<T extends com.ixreren.contractor.activity.PermissionTransferActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails with the quoted field name if the id is absent, and castView
    // converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.ploygonImage, "field 'ploygonImage'");
    target.ploygonImage = finder.castView(view, R.id.ploygonImage, "field 'ploygonImage'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'zyRecl'");
    target.zyRecl = finder.castView(view, R.id.recyclerView, "field 'zyRecl'");
  }

  @Override
  public void unbind(T target) {
    target.ploygonImage = null;
    target.tvName = null;
    target.zyRecl = null;
  }
}
