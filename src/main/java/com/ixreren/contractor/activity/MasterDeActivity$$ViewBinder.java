/*
 * Connects MasterDeActivity's annotated fields to the views of its inflated layout and wires its
 * click handling. bind looks up each layout id in source through the ButterKnife finder, casts the
 * found view to the field's declared type and stores it on target. For the four views whose
 * description mentions method 'onClick', it also installs a listener that forwards to
 * target.onClick. unbind clears the same fields, so bind must run after the layout has been set
 * and before any field is read.
 */
package com.ixreren.contractor.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.contractor.R;

public class MasterDeActivity$$ViewBinder<T extends com.ixreren.contractor.activity.MasterDeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Required lookups mean a missing id makes findRequiredView fail at bind time with an error
   * carrying the quoted description. A layout change that drops or renames an id therefore
   * surfaces here rather than as a later null field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each lookup is followed at once by the cast into
    // its field and, for click targets, by the listener. Keep that pairing adjacent when entries
    // are added.
    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    // castView checks the found view against the field's type, so changing a field from ImageView
    // to another widget also requires the layout element to match.
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.tv_common_title, "field 'tvCommonTitle'");
    target.tvCommonTitle = finder.castView(view, R.id.tv_common_title, "field 'tvCommonTitle'");
    view = finder.findRequiredView(source, R.id.to_title_right, "field 'toTitleRight'");
    target.toTitleRight = finder.castView(view, R.id.to_title_right, "field 'toTitleRight'");
    view = finder.findRequiredView(source, R.id.btn_fenxian, "field 'btnFenxian'");
    target.btnFenxian = finder.castView(view, R.id.btn_fenxian, "field 'btnFenxian'");
    view = finder.findRequiredView(source, R.id.rel_title, "field 'relTitle'");
    target.relTitle = finder.castView(view, R.id.rel_title, "field 'relTitle'");
    // ploygonImage is cast to the field's PolygonImageView type; showMasterDetail loads the
    // worker's head image into it through Glide.
    view = finder.findRequiredView(source, R.id.ploygonImage, "field 'ploygonImage'");
    target.ploygonImage = finder.castView(view, R.id.ploygonImage, "field 'ploygonImage'");
    view = finder.findRequiredView(source, R.id.iv_1, "field 'iv1'");
    target.iv1 = finder.castView(view, R.id.iv_1, "field 'iv1'");
    view = finder.findRequiredView(source, R.id.iv_2, "field 'iv2'");
    target.iv2 = finder.castView(view, R.id.iv_2, "field 'iv2'");
    view = finder.findRequiredView(source, R.id.iv_3, "field 'iv3'");
    target.iv3 = finder.castView(view, R.id.iv_3, "field 'iv3'");
    view = finder.findRequiredView(source, R.id.iv_4, "field 'iv4'");
    target.iv4 = finder.castView(view, R.id.iv_4, "field 'iv4'");
    view = finder.findRequiredView(source, R.id.iv_5, "field 'iv5'");
    target.iv5 = finder.castView(view, R.id.iv_5, "field 'iv5'");
    view = finder.findRequiredView(source, R.id.tv_fen, "field 'tvFen'");
    target.tvFen = finder.castView(view, R.id.tv_fen, "field 'tvFen'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_age, "field 'tvAge'");
    target.tvAge = finder.castView(view, R.id.tv_age, "field 'tvAge'");
    view = finder.findRequiredView(source, R.id.tv_shengfen_renzheng, "field 'tvShengfenRenzheng'");
    target.tvShengfenRenzheng = finder.castView(view, R.id.tv_shengfen_renzheng, "field 'tvShengfenRenzheng'");
    view = finder.findRequiredView(source, R.id.tv_nianxian, "field 'tvNianxian'");
    target.tvNianxian = finder.castView(view, R.id.tv_nianxian, "field 'tvNianxian'");
    view = finder.findRequiredView(source, R.id.tv_congye_year, "field 'tvCongyeYear'");
    target.tvCongyeYear = finder.castView(view, R.id.tv_congye_year, "field 'tvCongyeYear'");
    view = finder.findRequiredView(source, R.id.tv_fanwei, "field 'tvFanwei'");
    target.tvFanwei = finder.castView(view, R.id.tv_fanwei, "field 'tvFanwei'");
    view = finder.findRequiredView(source, R.id.lay_fanwei, "field 'layFanwei'");
    target.layFanwei = finder.castView(view, R.id.lay_fanwei, "field 'layFanwei'");
    view = finder.findRequiredView(source, R.id.tv_zhuanyejineng, "field 'tvZhuanyejineng'");
    target.tvZhuanyejineng = finder.castView(view, R.id.tv_zhuanyejineng, "field 'tvZhuanyejineng'");
    view = finder.findRequiredView(source, R.id.lay_jineng, "field 'layJineng'");
    target.layJineng = finder.castView(view, R.id.lay_jineng, "field 'layJineng'");
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    // The field is declared as MyGridView, so the element with this id must be that view class for
    // the cast to pass.
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.tv_pinglunnum, "field 'tvPinglunnum'");
    target.tvPinglunnum = finder.castView(view, R.id.tv_pinglunnum, "field 'tvPinglunnum'");
    view = finder.findRequiredView(source, R.id.tv_de_leix, "field 'tvDeLeix'");
    target.tvDeLeix = finder.castView(view, R.id.tv_de_leix, "field 'tvDeLeix'");
    view = finder.findRequiredView(source, R.id.iv_de1, "field 'ivDe1'");
    target.ivDe1 = finder.castView(view, R.id.iv_de1, "field 'ivDe1'");
    view = finder.findRequiredView(source, R.id.iv_de2, "field 'ivDe2'");
    target.ivDe2 = finder.castView(view, R.id.iv_de2, "field 'ivDe2'");
    view = finder.findRequiredView(source, R.id.iv_de3, "field 'ivDe3'");
    target.ivDe3 = finder.castView(view, R.id.iv_de3, "field 'ivDe3'");
    view = finder.findRequiredView(source, R.id.iv_de4, "field 'ivDe4'");
    target.ivDe4 = finder.castView(view, R.id.iv_de4, "field 'ivDe4'");
    view = finder.findRequiredView(source, R.id.iv_de5, "field 'ivDe5'");
    target.ivDe5 = finder.castView(view, R.id.iv_de5, "field 'ivDe5'");
    view = finder.findRequiredView(source, R.id.tv_de_fen, "field 'tvDeFen'");
    target.tvDeFen = finder.castView(view, R.id.tv_de_fen, "field 'tvDeFen'");
    view = finder.findRequiredView(source, R.id.tv_de_name, "field 'tvDeName'");
    target.tvDeName = finder.castView(view, R.id.tv_de_name, "field 'tvDeName'");
    view = finder.findRequiredView(source, R.id.tv_de_dete, "field 'tvDeDete'");
    target.tvDeDete = finder.castView(view, R.id.tv_de_dete, "field 'tvDeDete'");
    view = finder.findRequiredView(source, R.id.tv_de_content, "field 'tvDeContent'");
    target.tvDeContent = finder.castView(view, R.id.tv_de_content, "field 'tvDeContent'");
    // The description names both the field and the handler, so a failed lookup reports everything
    // that depends on this id.
    view = finder.findRequiredView(source, R.id.lay_pingjia, "field 'layPingjia' and method 'onClick'");
    target.layPingjia = finder.castView(view, R.id.lay_pingjia, "field 'layPingjia'");
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick, which hands
    // the clicked view to target.onClick. The activity then branches on view.getId(), so all four
    // listeners share one method.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // Same wiring as the previous click target: lookup, cast into its field, then a forwarding
    // listener.
    view = finder.findRequiredView(source, R.id.lay_bottom_left, "field 'layBottomLeft' and method 'onClick'");
    target.layBottomLeft = finder.castView(view, R.id.lay_bottom_left, "field 'layBottomLeft'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_bottom_right, "field 'tvBottomRight' and method 'onClick'");
    target.tvBottomRight = finder.castView(view, R.id.tv_bottom_right, "field 'tvBottomRight'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // layWaipin and layNeibu get no listener here; the activity only toggles their visibility in
    // init.
    view = finder.findRequiredView(source, R.id.lay_waipin, "field 'layWaipin'");
    target.layWaipin = finder.castView(view, R.id.lay_waipin, "field 'layWaipin'");
    view = finder.findRequiredView(source, R.id.tv_goutong, "field 'tvGoutong' and method 'onClick'");
    target.tvGoutong = finder.castView(view, R.id.tv_goutong, "field 'tvGoutong'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lay_neibu, "field 'layNeibu'");
    target.layNeibu = finder.castView(view, R.id.lay_neibu, "field 'layNeibu'");
    // dialog_viewPager and layout_dialog hold the in-screen cover dialog. The activity sets the
    // pager's adapter and touch blocking in init, so these must be bound before init runs.
    view = finder.findRequiredView(source, R.id.dialog_viewPager, "field 'dialog_viewPager'");
    target.dialog_viewPager = finder.castView(view, R.id.dialog_viewPager, "field 'dialog_viewPager'");
    view = finder.findRequiredView(source, R.id.layout_dialog, "field 'layout_dialog'");
    target.layout_dialog = finder.castView(view, R.id.layout_dialog, "field 'layout_dialog'");
  }

  /**
   * Nulls each field that bind assigned, dropping the activity's references to its views;
   * listeners set on the views are not removed here.
   */
  @Override
  public void unbind(T target) {
    // Field order mirrors bind, which makes it easy to check that a newly bound field is also
    // cleared.
    target.btnBack = null;
    target.tvCommonTitle = null;
    target.toTitleRight = null;
    target.btnFenxian = null;
    target.relTitle = null;
    target.ploygonImage = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.iv4 = null;
    target.iv5 = null;
    target.tvFen = null;
    target.tvName = null;
    target.tvAge = null;
    target.tvShengfenRenzheng = null;
    target.tvNianxian = null;
    target.tvCongyeYear = null;
    target.tvFanwei = null;
    target.layFanwei = null;
    target.tvZhuanyejineng = null;
    target.layJineng = null;
    target.gridView = null;
    target.tvPinglunnum = null;
    target.tvDeLeix = null;
    target.ivDe1 = null;
    target.ivDe2 = null;
    target.ivDe3 = null;
    target.ivDe4 = null;
    target.ivDe5 = null;
    target.tvDeFen = null;
    target.tvDeName = null;
    target.tvDeDete = null;
    target.tvDeContent = null;
    target.layPingjia = null;
    target.layBottomLeft = null;
    target.tvBottomRight = null;
    target.layWaipin = null;
    target.tvGoutong = null;
    target.layNeibu = null;
    target.dialog_viewPager = null;
    target.layout_dialog = null;
  }
}
