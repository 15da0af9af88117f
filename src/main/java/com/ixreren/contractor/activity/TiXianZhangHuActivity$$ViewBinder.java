/*
 * Binds the account screen's six views into the activity's fields and connects the confirm and
 * change buttons to its onClick through debouncing listeners. unbind nulls the same six fields.
 * Until bind runs, the activity's bound fields stay unset.
 */
package com.ixreren.contractor.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.contractor.R;

public class TiXianZhangHuActivity$$ViewBinder<T extends TiXianZhangHuActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Throws with this field description if the layout lacks the id, rather than leaving the field
    // null.
    view = finder.findRequiredView(source, R.id.et_zhanghao, "field 'etZhanghao'");
    target.etZhanghao = finder.castView(view, R.id.et_zhanghao, "field 'etZhanghao'");
    view = finder.findRequiredView(source, R.id.tv_cer, "field 'tvCer' and method 'onClick'");
    target.tvCer = finder.castView(view, R.id.tv_cer, "field 'tvCer'");
    // Repeated fast taps on the confirm button reach onClick once, avoiding duplicate save
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_weiwan, "field 'layWeiwan'");
    target.layWeiwan = finder.castView(view, R.id.lay_weiwan, "field 'layWeiwan'");
    view = finder.findRequiredView(source, R.id.tv_yihao, "field 'tvYihao'");
    target.tvYihao = finder.castView(view, R.id.tv_yihao, "field 'tvYihao'");
    view = finder.findRequiredView(source, R.id.tv_gai, "field 'tvGai' and method 'onClick'");
    target.tvGai = finder.castView(view, R.id.tv_gai, "field 'tvGai'");
    // The change button shares the same onClick; the activity switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_yiwan, "field 'layYiwan'");
    target.layYiwan = finder.castView(view, R.id.lay_yiwan, "field 'layYiwan'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field bind set.
    target.etZhanghao = null;
    target.tvCer = null;
    target.layWeiwan = null;
    target.tvYihao = null;
    target.tvGai = null;
    target.layYiwan = null;
  }
}
