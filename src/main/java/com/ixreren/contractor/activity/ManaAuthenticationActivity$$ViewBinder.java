/*
 * Connects ManaAuthenticationActivity's view fields to the views in its layout, wires click
 * handling, and clears those fields again. bind looks up each id in source through the Finder,
 * casts the view to the field's type and stores it on target. For the six clickable ids it also
 * attaches a listener that forwards to target.onClick, so the activity's switch on view id decides
 * what each tap does. unbind undoes only the field assignments, setting all 25 fields to null.
 */
package com.ixreren.contractor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.contractor.R;

/**
 * Every field written here must be visible from this package, because the binder assigns the
 * activity's fields directly rather than through setters.
 */
public class ManaAuthenticationActivity$$ViewBinder<T extends com.ixreren.contractor.activity.ManaAuthenticationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener must be attached right after its own
    // lookup, before the next assignment replaces view.
    View view;
    // findRequiredView fails with an error built from this description if the id is not found in
    // source. A layout missing any of these ids therefore cannot be bound. The text mentions
    // onClick because this view also gets a listener below.
    view = finder.findRequiredView(source, R.id.iv_1, "field 'iv1' and method 'onClick'");
    // castView checks the found view against the field's declared type, here ImageView. The
    // description string only feeds the error message.
    target.iv1 = finder.castView(view, R.id.iv_1, "field 'iv1'");
    // ButterKnife's DebouncingOnClickListener ignores a rapid repeat click. A quick double tap
    // therefore starts the scan or gallery flow once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view. onClick switches on its id, so iv_1 and tv_chongpai_zheng, which
        // both forward here, land in branches that set the same type.
        target.onClick(p0);
      }
    });
    // Layouts and text views without a handler only need the lookup and the cast.
    view = finder.findRequiredView(source, R.id.lay_zheng, "field 'layZheng'");
    target.layZheng = finder.castView(view, R.id.lay_zheng, "field 'layZheng'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_xingbie, "field 'tvXingbie'");
    target.tvXingbie = finder.castView(view, R.id.tv_xingbie, "field 'tvXingbie'");
    view = finder.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday'");
    target.tvBirthday = finder.castView(view, R.id.tv_birthday, "field 'tvBirthday'");
    view = finder.findRequiredView(source, R.id.iv_zheng, "field 'ivZheng'");
    target.ivZheng = finder.castView(view, R.id.iv_zheng, "field 'ivZheng'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_shenfenhao, "field 'tvShenfenhao'");
    target.tvShenfenhao = finder.castView(view, R.id.tv_shenfenhao, "field 'tvShenfenhao'");
    // tv_chongpai_zheng is a second entry point for the iv_1 action, and its listener is wired the
    // same way.
    view = finder.findRequiredView(source, R.id.tv_chongpai_zheng, "field 'tvChongpaiZheng' and method 'onClick'");
    target.tvChongpaiZheng = finder.castView(view, R.id.tv_chongpai_zheng, "field 'tvChongpaiZheng'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image1, "field 'image1'");
    target.image1 = finder.castView(view, R.id.image1, "field 'image1'");
    view = finder.findRequiredView(source, R.id.lay_zheng_you, "field 'layZhengYou'");
    target.layZhengYou = finder.castView(view, R.id.lay_zheng_you, "field 'layZhengYou'");
    view = finder.findRequiredView(source, R.id.iv_2, "field 'iv2' and method 'onClick'");
    target.iv2 = finder.castView(view, R.id.iv_2, "field 'iv2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_fan, "field 'layFan'");
    target.layFan = finder.castView(view, R.id.lay_fan, "field 'layFan'");
    view = finder.findRequiredView(source, R.id.tv_jiguan, "field 'tvJiguan'");
    target.tvJiguan = finder.castView(view, R.id.tv_jiguan, "field 'tvJiguan'");
    view = finder.findRequiredView(source, R.id.iv_fan, "field 'ivFan'");
    target.ivFan = finder.castView(view, R.id.iv_fan, "field 'ivFan'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_chongpai_fan, "field 'tvChongpaiFan' and method 'onClick'");
    target.tvChongpaiFan = finder.castView(view, R.id.tv_chongpai_fan, "field 'tvChongpaiFan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image2, "field 'image2'");
    target.image2 = finder.castView(view, R.id.image2, "field 'image2'");
    view = finder.findRequiredView(source, R.id.lay_fan_you, "field 'layFanYou'");
    target.layFanYou = finder.castView(view, R.id.lay_fan_you, "field 'layFanYou'");
    // iv_3 and tv_chongpai_photo open the gallery rather than the scanner, but that choice is made
    // in onClick, not here.
    view = finder.findRequiredView(source, R.id.iv_3, "field 'iv3' and method 'onClick'");
    target.iv3 = finder.castView(view, R.id.iv_3, "field 'iv3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_photo, "field 'layPhoto'");
    target.layPhoto = finder.castView(view, R.id.lay_photo, "field 'layPhoto'");
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto'");
    target.ivPhoto = finder.castView(view, R.id.iv_photo, "field 'ivPhoto'");
    view = finder.findRequiredView(source, R.id.tv_chongpai_photo, "field 'tvChongpaiPhoto' and method 'onClick'");
    target.tvChongpaiPhoto = finder.castView(view, R.id.tv_chongpai_photo, "field 'tvChongpaiPhoto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image3, "field 'image3'");
    target.image3 = finder.castView(view, R.id.image3, "field 'image3'");
    view = finder.findRequiredView(source, R.id.lay_photo_you, "field 'layPhotoYou'");
    target.layPhotoYou = finder.castView(view, R.id.lay_photo_you, "field 'layPhotoYou'");
  }

  /**
   * Sets each field assigned in bind back to null so the target stops referencing its views. The
   * click listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.iv1 = null;
    target.layZheng = null;
    target.tvName = null;
    target.tvXingbie = null;
    target.tvBirthday = null;
    target.ivZheng = null;
    target.tvAddress = null;
    target.tvShenfenhao = null;
    target.tvChongpaiZheng = null;
    target.image1 = null;
    target.layZhengYou = null;
    target.iv2 = null;
    target.layFan = null;
    target.tvJiguan = null;
    target.ivFan = null;
    target.tvDate = null;
    target.tvChongpaiFan = null;
    target.image2 = null;
    target.layFanYou = null;
    target.iv3 = null;
    target.layPhoto = null;
    target.ivPhoto = null;
    target.tvChongpaiPhoto = null;
    target.image3 = null;
    target.layPhotoYou = null;
  }
}
