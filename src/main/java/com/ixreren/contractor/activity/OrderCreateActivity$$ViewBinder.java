/*
 * Wires the order-creation screen's layout views into OrderCreateActivity's fields and sets up its
 * click handling. bind looks up each id in the source, casts it to the field's declared type and
 * stores it on the target. Seven of the rows also get a debounced click listener that forwards to
 * target.onClick. unbind nulls the same nineteen fields so the activity stops holding the views.
 * bind must run after the layout is set, since every lookup is required.
 */
package com.ixreren.contractor.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.contractor.R;

/**
 * Generic over subtypes so one binder can fill the fields of any OrderCreateActivity subclass; the
 * fields are assigned directly, so they must not be private.
 */
public class OrderCreateActivity$$ViewBinder<T extends OrderCreateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local holds each looked-up view in turn and is reassigned before each use, so a listener
    // attached below always goes to the view found just above it.
    View view;
    // findRequiredView fails with the given description when the id is absent from the source. A
    // layout missing any of these ids therefore stops binding at that point instead of leaving a
    // null field.
    view = finder.findRequiredView(source, R.id.lay_order_type, "field 'layOrderType' and method 'onClick'");
    target.layOrderType = finder.castView(view, R.id.lay_order_type, "field 'layOrderType'");
    // The debouncing listener drops a click that arrives before the previous one has been
    // dispatched, so a double tap does not open two screens. Every row forwards to the same
    // activity method, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_shigong_time, "field 'layShigongTime' and method 'onClick'");
    target.layShigongTime = finder.castView(view, R.id.lay_shigong_time, "field 'layShigongTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_shigong_address, "field 'layShigongAddress' and method 'onClick'");
    target.layShigongAddress = finder.castView(view, R.id.lay_shigong_address, "field 'layShigongAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_mobile, "field 'layMobile' and method 'onClick'");
    target.layMobile = finder.castView(view, R.id.lay_mobile, "field 'layMobile'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_shigong_huanjing, "field 'layShigongHuanjing' and method 'onClick'");
    target.layShigongHuanjing = finder.castView(view, R.id.lay_shigong_huanjing, "field 'layShigongHuanjing'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_shigong_picture, "field 'layShigongPicture' and method 'onClick'");
    target.layShigongPicture = finder.castView(view, R.id.lay_shigong_picture, "field 'layShigongPicture'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_shigong_total, "field 'layShigongTotal' and method 'onClick'");
    target.layShigongTotal = finder.castView(view, R.id.lay_shigong_total, "field 'layShigongTotal'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views are only stored and get no listener, so these ids never reach onClick
    // through this binder.
    view = finder.findRequiredView(source, R.id.lay_shigong_beizhu, "field 'layShigongBeizhu'");
    target.layShigongBeizhu = finder.castView(view, R.id.lay_shigong_beizhu, "field 'layShigongBeizhu'");
    view = finder.findRequiredView(source, R.id.tv_peoplenum, "field 'tvPeoplenum'");
    target.tvPeoplenum = finder.castView(view, R.id.tv_peoplenum, "field 'tvPeoplenum'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.tv_construction_time, "field 'tvConstructionTime'");
    target.tvConstructionTime = finder.castView(view, R.id.tv_construction_time, "field 'tvConstructionTime'");
    view = finder.findRequiredView(source, R.id.tv_days, "field 'tvDays'");
    target.tvDays = finder.castView(view, R.id.tv_days, "field 'tvDays'");
    view = finder.findRequiredView(source, R.id.tv_goutong, "field 'tv_goutong'");
    target.tv_goutong = finder.castView(view, R.id.tv_goutong, "field 'tv_goutong'");
    view = finder.findRequiredView(source, R.id.et_money, "field 'etMoney'");
    target.etMoney = finder.castView(view, R.id.et_money, "field 'etMoney'");
    view = finder.findRequiredView(source, R.id.et_beizhu, "field 'etBeizhu'");
    target.etBeizhu = finder.castView(view, R.id.et_beizhu, "field 'etBeizhu'");
    view = finder.findRequiredView(source, R.id.lay_image, "field 'layImage'");
    target.layImage = finder.castView(view, R.id.lay_image, "field 'layImage'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_weather, "field 'tvWeather'");
    target.tvWeather = finder.castView(view, R.id.tv_weather, "field 'tvWeather'");
  }

  @Override
  public void unbind(T target) {
    // Clearing these references drops the views of a destroyed layout. After unbind the target's
    // fields are null and must not be touched until bind runs again.
    target.layOrderType = null;
    target.layShigongTime = null;
    target.layShigongAddress = null;
    target.layMobile = null;
    target.layShigongHuanjing = null;
    target.layShigongPicture = null;
    target.layShigongTotal = null;
    target.layShigongBeizhu = null;
    target.tvPeoplenum = null;
    target.tvType = null;
    target.gridView = null;
    target.tvConstructionTime = null;
    target.tvDays = null;
    target.tv_goutong = null;
    target.etMoney = null;
    target.etBeizhu = null;
    target.layImage = null;
    target.tvAddress = null;
    target.tvWeather = null;
  }
}
