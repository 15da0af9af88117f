/*
 * Binds the thirteen views RecordDetailsActivity fills from a record: twelve TextViews and the
 * layRecordXianqin LinearLayout. Each is found with findRequiredView, which fails with the quoted
 * field description when the id is missing from source, and is then cast to the field's declared
 * type. No click listener is attached here; the click on layRecordXianqin is set up by the
 * activity once data arrives. unbind nulls every field, so the target holds none of these views
 * after it runs.
 */
package com.ixreren.contractor.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixreren.contractor.R;

public class RecordDetailsActivity$$ViewBinder<T extends RecordDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The order of these pairs does not matter, but each castView must use the view returned by
    // the findRequiredView just before it, since view is a reused local.
    view = (View) finder.findRequiredView(source, R.id.tv_record_baoxiaocishu, "field 'tvRecordBaoxiaocishu'");
    target.tvRecordBaoxiaocishu = (TextView) finder.castView(view, R.id.tv_record_baoxiaocishu, "field 'tvRecordBaoxiaocishu'");
    view = (View) finder.findRequiredView(source, R.id.tv_record_chuanjian, "field 'tvRecordChuanjian'");
    target.tvRecordChuanjian = (TextView) finder.castView(view, R.id.tv_record_chuanjian, "field 'tvRecordChuanjian'");
    view = (View) finder.findRequiredView(source, R.id.tv_record_fukuan, "field 'tvRecordFukuan'");
    target.tvRecordFukuan = (TextView) finder.castView(view, R.id.tv_record_fukuan, "field 'tvRecordFukuan'");
    view = (View) finder.findRequiredView(source, R.id.tv_record_xiaofei, "field 'tvRecordXiaofei'");
    target.tvRecordXiaofei = (TextView) finder.castView(view, R.id.tv_record_xiaofei, "field 'tvRecordXiaofei'");
    view = (View) finder.findRequiredView(source, R.id.tv_record_leixin, "field 'tvRecordLeixin'");
    target.tvRecordLeixin = (TextView) finder.castView(view, R.id.tv_record_leixin, "field 'tvRecordLeixin'");
    view = (View) finder.findRequiredView(source, R.id.tv_record_dindanhao, "field 'tvRecordDindanhao'");
    target.tvRecordDindanhao = (TextView) finder.castView(view, R.id.tv_record_dindanhao, "field 'tvRecordDindanhao'");
    view = (View) finder.findRequiredView(source, R.id.tv_record_shigonshijian, "field 'tvRecordShigonshijian'");
    target.tvRecordShigonshijian = (TextView) finder.castView(view, R.id.tv_record_shigonshijian, "field 'tvRecordShigonshijian'");
    view = (View) finder.findRequiredView(source, R.id.tv_record_jiesushij, "field 'tvRecordJiesushij'");
    target.tvRecordJiesushij = (TextView) finder.castView(view, R.id.tv_record_jiesushij, "field 'tvRecordJiesushij'");
    view = (View) finder.findRequiredView(source, R.id.tv_record_tianshu, "field 'tvRecordTianshu'");
    target.tvRecordTianshu = (TextView) finder.castView(view, R.id.tv_record_tianshu, "field 'tvRecordTianshu'");
    view = (View) finder.findRequiredView(source, R.id.tv_record_xianxidz, "field 'tvRecordXianxidz'");
    target.tvRecordXianxidz = (TextView) finder.castView(view, R.id.tv_record_xianxidz, "field 'tvRecordXianxidz'");
    view = (View) finder.findRequiredView(source, R.id.tv_record_shigorenshu, "field 'tvRecordShigorenshu'");
    target.tvRecordShigorenshu = (TextView) finder.castView(view, R.id.tv_record_shigorenshu, "field 'tvRecordShigorenshu'");
    view = (View) finder.findRequiredView(source, R.id.tv_record_baoxianrenshu, "field 'tvRecordBaoxianrenshu'");
    target.tvRecordBaoxianrenshu = (TextView) finder.castView(view, R.id.tv_record_baoxianrenshu, "field 'tvRecordBaoxianrenshu'");
    // The only non-TextView here; castView fails if the view with this id is not a LinearLayout.
    view = (View) finder.findRequiredView(source, R.id.lay_record_xianqin, "field 'layRecordXianqin'");
    target.layRecordXianqin = (LinearLayout) finder.castView(view, R.id.lay_record_xianqin, "field 'layRecordXianqin'");
  }

  /**
   * Must clear exactly the fields bind assigns; a field added to bind but not here would keep its
   * view after unbind.
   */
  @Override public void unbind(T target) {
    target.tvRecordBaoxiaocishu = null;
    target.tvRecordChuanjian = null;
    target.tvRecordFukuan = null;
    target.tvRecordXiaofei = null;
    target.tvRecordLeixin = null;
    target.tvRecordDindanhao = null;
    target.tvRecordShigonshijian = null;
    target.tvRecordJiesushij = null;
    target.tvRecordTianshu = null;
    target.tvRecordXianxidz = null;
    target.tvRecordShigorenshu = null;
    target.tvRecordBaoxianrenshu = null;
    target.layRecordXianqin = null;
  }
}
