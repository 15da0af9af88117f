/*
 * Connects InsuranceDetailsActivity's fields to views in its layout and releases them again. bind
 * looks up 23 ids through the Finder in a fixed order, casts each view to the field's declared
 * type (TextView, RelativeLayout, ViewPager or LinearLayout) and writes it into the target;
 * viewLime is kept as a plain View. unbind nulls the same 23 fields. No listeners are attached, so
 * this binder only assigns fields.
 */
package com.ixreren.contractor.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixreren.contractor.R;

/**
 * Generic over T, so subclasses of InsuranceDetailsActivity can use it. Every field it writes must
 * be non-private for these direct assignments to compile.
 */
public class InsuranceDetailsActivity$$ViewBinder<T extends InsuranceDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The first view that is missing or has the wrong type stops bind with an exception, and fields
   * assigned before it keep their values.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup. It only carries each view from findRequiredView
    // to castView.
    View view;
    // Each field takes two steps. findRequiredView finds the id under source and throws if it is
    // absent. castView then converts the view to the field type and throws if it is another class.
    // The quoted string only labels the error message.
    view = (View) finder.findRequiredView(source, R.id.tv_lay_insurance_date, "field 'tv_lay_insurance_date'");
    target.tv_lay_insurance_date = (TextView) finder.castView(view, R.id.tv_lay_insurance_date, "field 'tv_lay_insurance_date'");
    // The two RelativeLayout fields are bound before their same-named TextViews. Order only
    // decides which error appears first when several ids are missing.
    view = (View) finder.findRequiredView(source, R.id.layout_recognizee_name, "field 'layout_recognizee_name'");
    target.layout_recognizee_name = (RelativeLayout) finder.castView(view, R.id.layout_recognizee_name, "field 'layout_recognizee_name'");
    view = (View) finder.findRequiredView(source, R.id.layout_recognizee_idcard, "field 'layout_recognizee_idcard'");
    target.layout_recognizee_idcard = (RelativeLayout) finder.castView(view, R.id.layout_recognizee_idcard, "field 'layout_recognizee_idcard'");
    view = (View) finder.findRequiredView(source, R.id.tv_insurance_date, "field 'tv_insurance_date'");
    target.tv_insurance_date = (TextView) finder.castView(view, R.id.tv_insurance_date, "field 'tv_insurance_date'");
    view = (View) finder.findRequiredView(source, R.id.tv_insurance_time, "field 'tv_insurance_time'");
    target.tv_insurance_time = (TextView) finder.castView(view, R.id.tv_insurance_time, "field 'tv_insurance_time'");
    // From here the TextViews are bound in pairs: a field, then the same name with _value, e.g.
    // tv_recognizee_name then tv_recognizee_name_value.
    view = (View) finder.findRequiredView(source, R.id.tv_recognizee_name, "field 'tv_recognizee_name'");
    target.tv_recognizee_name = (TextView) finder.castView(view, R.id.tv_recognizee_name, "field 'tv_recognizee_name'");
    view = (View) finder.findRequiredView(source, R.id.tv_recognizee_name_value, "field 'tv_recognizee_name_value'");
    target.tv_recognizee_name_value = (TextView) finder.castView(view, R.id.tv_recognizee_name_value, "field 'tv_recognizee_name_value'");
    view = (View) finder.findRequiredView(source, R.id.tv_recognizee_address, "field 'tv_recognizee_address'");
    target.tv_recognizee_address = (TextView) finder.castView(view, R.id.tv_recognizee_address, "field 'tv_recognizee_address'");
    view = (View) finder.findRequiredView(source, R.id.tv_recognizee_address_value, "field 'tv_recognizee_address_value'");
    target.tv_recognizee_address_value = (TextView) finder.castView(view, R.id.tv_recognizee_address_value, "field 'tv_recognizee_address_value'");
    view = (View) finder.findRequiredView(source, R.id.tv_recognizee_idcard, "field 'tv_recognizee_idcard'");
    target.tv_recognizee_idcard = (TextView) finder.castView(view, R.id.tv_recognizee_idcard, "field 'tv_recognizee_idcard'");
    view = (View) finder.findRequiredView(source, R.id.tv_recognizee_idcard_value, "field 'tv_recognizee_idcard_value'");
    target.tv_recognizee_idcard_value = (TextView) finder.castView(view, R.id.tv_recognizee_idcard_value, "field 'tv_recognizee_idcard_value'");
    view = (View) finder.findRequiredView(source, R.id.tv_insuranceName, "field 'tv_insuranceName'");
    target.tv_insuranceName = (TextView) finder.castView(view, R.id.tv_insuranceName, "field 'tv_insuranceName'");
    view = (View) finder.findRequiredView(source, R.id.tv_insuranceName_value, "field 'tv_insuranceName_value'");
    target.tv_insuranceName_value = (TextView) finder.castView(view, R.id.tv_insuranceName_value, "field 'tv_insuranceName_value'");
    view = (View) finder.findRequiredView(source, R.id.tv_insurance_amount, "field 'tv_insurance_amount'");
    target.tv_insurance_amount = (TextView) finder.castView(view, R.id.tv_insurance_amount, "field 'tv_insurance_amount'");
    view = (View) finder.findRequiredView(source, R.id.tv_insurance_amount_value, "field 'tv_insurance_amount_value'");
    target.tv_insurance_amount_value = (TextView) finder.castView(view, R.id.tv_insurance_amount_value, "field 'tv_insurance_amount_value'");
    view = (View) finder.findRequiredView(source, R.id.tv_insurance_insurer, "field 'tv_insurance_insurer'");
    target.tv_insurance_insurer = (TextView) finder.castView(view, R.id.tv_insurance_insurer, "field 'tv_insurance_insurer'");
    view = (View) finder.findRequiredView(source, R.id.tv_insurance_insurer_value, "field 'tv_insurance_insurer_value'");
    target.tv_insurance_insurer_value = (TextView) finder.castView(view, R.id.tv_insurance_insurer_value, "field 'tv_insurance_insurer_value'");
    // layout_insuranceName comes after the tv_insuranceName pair, unlike the two recognizee
    // layouts bound at the top.
    view = (View) finder.findRequiredView(source, R.id.layout_insuranceName, "field 'layout_insuranceName'");
    target.layout_insuranceName = (RelativeLayout) finder.castView(view, R.id.layout_insuranceName, "field 'layout_insuranceName'");
    view = (View) finder.findRequiredView(source, R.id.tv_insurance_status, "field 'tv_insurance_status'");
    target.tv_insurance_status = (TextView) finder.castView(view, R.id.tv_insurance_status, "field 'tv_insurance_status'");
    view = (View) finder.findRequiredView(source, R.id.tv_do, "field 'tv_do'");
    target.tv_do = (TextView) finder.castView(view, R.id.tv_do, "field 'tv_do'");
    view = (View) finder.findRequiredView(source, R.id.view_lime, "field 'viewLime'");
    // No castView here, because the field is typed View, so any view class under this id is
    // accepted.
    target.viewLime = view;
    view = (View) finder.findRequiredView(source, R.id.dialog_viewPager, "field 'dialog_viewPager'");
    // The cast target is android.support.v4.view.ViewPager, as imported. A view of any other
    // ViewPager class under this id fails castView.
    target.dialog_viewPager = (ViewPager) finder.castView(view, R.id.dialog_viewPager, "field 'dialog_viewPager'");
    view = (View) finder.findRequiredView(source, R.id.layout_dialog, "field 'layout_dialog'");
    target.layout_dialog = (LinearLayout) finder.castView(view, R.id.layout_dialog, "field 'layout_dialog'");
  }

  /**
   * Clears the binder's references so the activity stops holding views after unbinding. The views
   * themselves are left unchanged.
   */
  @Override
  public void unbind(T target) {
    // Fields are cleared in the order they were bound. Any field added to bind needs a matching
    // line here, or it keeps its view.
    target.tv_lay_insurance_date = null;
    target.layout_recognizee_name = null;
    target.layout_recognizee_idcard = null;
    target.tv_insurance_date = null;
    target.tv_insurance_time = null;
    target.tv_recognizee_name = null;
    target.tv_recognizee_name_value = null;
    target.tv_recognizee_address = null;
    target.tv_recognizee_address_value = null;
    target.tv_recognizee_idcard = null;
    target.tv_recognizee_idcard_value = null;
    target.tv_insuranceName = null;
    target.tv_insuranceName_value = null;
    target.tv_insurance_amount = null;
    target.tv_insurance_amount_value = null;
    target.tv_insurance_insurer = null;
    target.tv_insurance_insurer_value = null;
    target.layout_insuranceName = null;
    target.tv_insurance_status = null;
    target.tv_do = null;
    target.viewLime = null;
    target.dialog_viewPager = null;
    target.layout_dialog = null;
  }
}
