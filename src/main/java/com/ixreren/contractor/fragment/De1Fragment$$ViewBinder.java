/*
 * Wires De1Fragment's views to its fields and click handler using ButterKnife. bind looks up each
 * required view by resource id in the given source, casts it to the matching field's type and
 * stores it on the target. It also attaches a debouncing click listener to twelve views, and each
 * listener forwards to target.onClick. unbind later sets every field that bind filled back to
 * null, so the two are meant to be called as a pair: bind once the layout exists, unbind when
 * those views are discarded. Lookups run in a fixed order, so a failure part-way leaves earlier
 * fields set and later ones untouched.
 */
package com.ixreren.contractor.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.contractor.R;

/**
 * T is bound to De1Fragment or a subclass, and the binder writes the fields directly. Each field
 * must therefore stay non-private and non-final, with a declared type the looked-up view can be
 * assigned to.
 */
public class De1Fragment$$ViewBinder<T extends De1Fragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder supplies the lookup strategy for source and the errors thrown on failure; this
   * method only decides which id goes to which field. Each quoted string names the field or method
   * that needs the view and is used in the message when the id is missing or the view has the
   * wrong type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener must be attached right after its own
    // findRequiredView. Moving a setOnClickListener below the next lookup would put it on the
    // wrong view.
    View view;
    // findRequiredView never hands back null: a missing id throws, which aborts bind and leaves
    // every later field unset.
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
    // castView infers its result type from the field being assigned, so changing a field's
    // declared type changes the cast without edits here. A layout view of an incompatible class
    // fails at bind time rather than at first use.
    target.tv_address = finder.castView(view, R.id.tv_address, "field 'tv_address'");
    // The description mentions both the field and onClick because this view is stored as a field
    // and also acts as a click source.
    view = finder.findRequiredView(source, R.id.tv_address_copy, "field 'tv_address_copy' and method 'onClick'");
    target.tv_address_copy = finder.castView(view, R.id.tv_address_copy, "field 'tv_address_copy'");
    // DebouncingOnClickListener drops a click that arrives before it re-enables itself on the main
    // thread. In ButterKnife its enabled flag is static, so a tap on one bound view briefly blocks
    // taps on every other view using this listener type.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the final parameter captured by this anonymous class, so the listener keeps
        // referring to the fragment for as long as the view holds the listener; unbind does not
        // remove it.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_height, "field 'tv_height'");
    target.tv_height = finder.castView(view, R.id.tv_height, "field 'tv_height'");
    view = finder.findRequiredView(source, R.id.tv_beizhu, "field 'tv_beizhu'");
    target.tv_beizhu = finder.castView(view, R.id.tv_beizhu, "field 'tv_beizhu'");
    view = finder.findRequiredView(source, R.id.tv_jizhang, "field 'tv_jizhang'");
    target.tv_jizhang = finder.castView(view, R.id.tv_jizhang, "field 'tv_jizhang'");
    view = finder.findRequiredView(source, R.id.tv_jizhang_remark, "field 'tv_jizhang_remark'");
    target.tv_jizhang_remark = finder.castView(view, R.id.tv_jizhang_remark, "field 'tv_jizhang_remark'");
    view = finder.findRequiredView(source, R.id.tv_brandName, "field 'tv_brandName'");
    target.tv_brandName = finder.castView(view, R.id.tv_brandName, "field 'tv_brandName'");
    // Layout rows such as this one are click sources as well as fields. Their clicks reach the
    // same onClick as the text views do, with the row itself passed as the argument.
    view = finder.findRequiredView(source, R.id.lay_shigong_address, "field 'layShigongAddress' and method 'onClick'");
    target.layShigongAddress = finder.castView(view, R.id.lay_shigong_address, "field 'layShigongAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.lay_shigong_huanjing, "field 'layShigongHuanjing' and method 'onClick'");
    target.layShigongHuanjing = finder.castView(view, R.id.lay_shigong_huanjing, "field 'layShigongHuanjing'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_right, "field 'iv_right'");
    target.iv_right = finder.castView(view, R.id.iv_right, "field 'iv_right'");
    view = finder.findRequiredView(source, R.id.lay_lianxi, "field 'layLianxi'");
    target.layLianxi = finder.castView(view, R.id.lay_lianxi, "field 'layLianxi'");
    // tv_beizu here and tv_beizhu earlier are separate ids bound to separate fields, tvBeizu and
    // tv_beizhu; keep them apart when editing either one.
    view = finder.findRequiredView(source, R.id.tv_beizu, "field 'tvBeizu'");
    target.tvBeizu = finder.castView(view, R.id.tv_beizu, "field 'tvBeizu'");
    // The bottom-left and bottom-right views both forward to onClick, so their behaviour can
    // differ only through how onClick treats the view it receives.
    view = finder.findRequiredView(source, R.id.tv_bottom_left, "field 'tvBottomLeft' and method 'onClick'");
    target.tvBottomLeft = finder.castView(view, R.id.tv_bottom_left, "field 'tvBottomLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bottom_right, "field 'tvBottomRight' and method 'onClick'");
    target.tvBottomRight = finder.castView(view, R.id.tv_bottom_right, "field 'tvBottomRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_bottom, "field 'layBottom'");
    target.layBottom = finder.castView(view, R.id.lay_bottom, "field 'layBottom'");
    // map is cast to whatever type its field declares; a different view class under this id in the
    // layout makes the cast throw during bind.
    view = finder.findRequiredView(source, R.id.map, "field 'map'");
    target.map = finder.castView(view, R.id.map, "field 'map'");
    view = finder.findRequiredView(source, R.id.tv_address_de, "field 'tvAddressDe'");
    target.tvAddressDe = finder.castView(view, R.id.tv_address_de, "field 'tvAddressDe'");
    view = finder.findRequiredView(source, R.id.tv_shigongheight, "field 'tvShigongheight'");
    target.tvShigongheight = finder.castView(view, R.id.tv_shigongheight, "field 'tvShigongheight'");
    view = finder.findRequiredView(source, R.id.lay_pingjia, "field 'layPingjia'");
    target.layPingjia = finder.castView(view, R.id.lay_pingjia, "field 'layPingjia'");
    // The field name mRefresh does not follow the id rl_myorder_refresh, so a rename of one does
    // not carry over to the other; the description string tracks the field name.
    view = finder.findRequiredView(source, R.id.rl_myorder_refresh, "field 'mRefresh'");
    target.mRefresh = finder.castView(view, R.id.rl_myorder_refresh, "field 'mRefresh'");
    view = finder.findRequiredView(source, R.id.scroll, "field 'scroll'");
    target.scroll = finder.castView(view, R.id.scroll, "field 'scroll'");
    view = finder.findRequiredView(source, R.id.tv_pinglun_num, "field 'tvPinglunNum'");
    target.tvPinglunNum = finder.castView(view, R.id.tv_pinglun_num, "field 'tvPinglunNum'");
    view = finder.findRequiredView(source, R.id.tv_contact, "field 'tv_contact'");
    target.tv_contact = finder.castView(view, R.id.tv_contact, "field 'tv_contact'");
    view = finder.findRequiredView(source, R.id.lay_lianxiren, "field 'layLianxiren' and method 'onClick'");
    target.layLianxiren = finder.castView(view, R.id.lay_lianxiren, "field 'layLianxiren'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_beizhu, "field 'lay_beizhu' and method 'onClick'");
    target.lay_beizhu = finder.castView(view, R.id.lay_beizhu, "field 'lay_beizhu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_by_orderDetail, "field 'layout_by_orderDetail'");
    target.layout_by_orderDetail = finder.castView(view, R.id.layout_by_orderDetail, "field 'layout_by_orderDetail'");
    view = finder.findRequiredView(source, R.id.tv_waitOrder_type_name, "field 'tv_waitOrder_type_name'");
    target.tv_waitOrder_type_name = finder.castView(view, R.id.tv_waitOrder_type_name, "field 'tv_waitOrder_type_name'");
    view = finder.findRequiredView(source, R.id.tv_waitOrder_orderId, "field 'tv_waitOrder_orderId'");
    target.tv_waitOrder_orderId = finder.castView(view, R.id.tv_waitOrder_orderId, "field 'tv_waitOrder_orderId'");
    view = finder.findRequiredView(source, R.id.tv_waitOrder_store_name, "field 'tv_waitOrder_store_name'");
    target.tv_waitOrder_store_name = finder.castView(view, R.id.tv_waitOrder_store_name, "field 'tv_waitOrder_store_name'");
    view = finder.findRequiredView(source, R.id.tv_waitOrder_time, "field 'tv_waitOrder_time'");
    target.tv_waitOrder_time = finder.castView(view, R.id.tv_waitOrder_time, "field 'tv_waitOrder_time'");
    view = finder.findRequiredView(source, R.id.tv_waitOrder_content, "field 'tv_waitOrder_content'");
    target.tv_waitOrder_content = finder.castView(view, R.id.tv_waitOrder_content, "field 'tv_waitOrder_content'");
    // gv_image_list and gridView come from distinct ids. The binder only stores the references and
    // configures no adapter or data on either.
    view = finder.findRequiredView(source, R.id.gv_image_list, "field 'gv_image_list'");
    target.gv_image_list = finder.castView(view, R.id.gv_image_list, "field 'gv_image_list'");
    view = finder.findRequiredView(source, R.id.layout_workmate, "field 'layout_workmate'");
    target.layout_workmate = finder.castView(view, R.id.layout_workmate, "field 'layout_workmate'");
    view = finder.findRequiredView(source, R.id.my_gy, "field 'my_gy'");
    target.my_gy = finder.castView(view, R.id.my_gy, "field 'my_gy'");
    view = finder.findRequiredView(source, R.id.tv_my_fri_num, "field 'tv_my_fri_num'");
    target.tv_my_fri_num = finder.castView(view, R.id.tv_my_fri_num, "field 'tv_my_fri_num'");
    view = finder.findRequiredView(source, R.id.layout_matters_attention, "field 'layout_matters_attention'");
    target.layout_matters_attention = finder.castView(view, R.id.layout_matters_attention, "field 'layout_matters_attention'");
    view = finder.findRequiredView(source, R.id.layout_hj_sendBack, "field 'layout_hj_sendBack'");
    target.layout_hj_sendBack = finder.castView(view, R.id.layout_hj_sendBack, "field 'layout_hj_sendBack'");
    view = finder.findRequiredView(source, R.id.tv_hj_sendBack_code, "field 'tv_hj_sendBack_code'");
    target.tv_hj_sendBack_code = finder.castView(view, R.id.tv_hj_sendBack_code, "field 'tv_hj_sendBack_code'");
    // The id tv_hj_sendBack and the field tv_hj_sendBack_name differ here too. The id, the field
    // assignment and the description string have to be kept consistent by hand.
    view = finder.findRequiredView(source, R.id.tv_hj_sendBack, "field 'tv_hj_sendBack_name'");
    target.tv_hj_sendBack_name = finder.castView(view, R.id.tv_hj_sendBack, "field 'tv_hj_sendBack_name'");
    view = finder.findRequiredView(source, R.id.layout_ysd_sendBack, "field 'layout_ysd_sendBack'");
    target.layout_ysd_sendBack = finder.castView(view, R.id.layout_ysd_sendBack, "field 'layout_ysd_sendBack'");
    view = finder.findRequiredView(source, R.id.tv_ysd_sendBack_code, "field 'tv_ysd_sendBack_code'");
    target.tv_ysd_sendBack_code = finder.castView(view, R.id.tv_ysd_sendBack_code, "field 'tv_ysd_sendBack_code'");
    view = finder.findRequiredView(source, R.id.tv_waitOrder_people_num, "field 'tv_waitOrder_people_num'");
    target.tv_waitOrder_people_num = finder.castView(view, R.id.tv_waitOrder_people_num, "field 'tv_waitOrder_people_num'");
    view = finder.findRequiredView(source, R.id.layout_file_onLines, "field 'layout_file_onLines'");
    target.layout_file_onLines = finder.castView(view, R.id.layout_file_onLines, "field 'layout_file_onLines'");
    view = finder.findRequiredView(source, R.id.tv_waitOrder_file_onLine, "field 'tv_waitOrder_file_onLine'");
    target.tv_waitOrder_file_onLine = finder.castView(view, R.id.tv_waitOrder_file_onLine, "field 'tv_waitOrder_file_onLine'");
    // rv_files_list is assigned like the other fields; nothing here sets a layout manager, adapter
    // or contents on it.
    view = finder.findRequiredView(source, R.id.rv_files_list, "field 'rv_files_list'");
    target.rv_files_list = finder.castView(view, R.id.rv_files_list, "field 'rv_files_list'");
    view = finder.findRequiredView(source, R.id.tv_matters_attention, "field 'tv_matters_attention'");
    target.tv_matters_attention = finder.castView(view, R.id.tv_matters_attention, "field 'tv_matters_attention'");
    view = finder.findRequiredView(source, R.id.layout_baoxiu_content, "field 'layout_baoxiu_content'");
    target.layout_baoxiu_content = finder.castView(view, R.id.layout_baoxiu_content, "field 'layout_baoxiu_content'");
    view = finder.findRequiredView(source, R.id.layout_orderdetail, "field 'layout_orderdetail'");
    target.layout_orderdetail = finder.castView(view, R.id.layout_orderdetail, "field 'layout_orderdetail'");
    // lay_jizhang is another field that doubles as a click source, sharing the same onClick and
    // the same debounce gate as the other eleven listeners.
    view = finder.findRequiredView(source, R.id.lay_jizhang, "field 'lay_jizhang' and method 'onClick'");
    target.lay_jizhang = finder.castView(view, R.id.lay_jizhang, "field 'lay_jizhang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order_no, "field 'tvOrderNo'");
    target.tvOrderNo = finder.castView(view, R.id.tv_order_no, "field 'tvOrderNo'");
    // layOrderType receives clicks while tv_order_type, bound next, is only stored, so a tap on
    // the text inside the row is delivered with the row as the clicked view.
    view = finder.findRequiredView(source, R.id.lay_order_type, "field 'layOrderType' and method 'onClick'");
    target.layOrderType = finder.castView(view, R.id.lay_order_type, "field 'layOrderType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order_type, "field 'tv_order_type'");
    target.tv_order_type = finder.castView(view, R.id.tv_order_type, "field 'tv_order_type'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.lay_shigong_time, "field 'layShigongTime' and method 'onClick'");
    target.layShigongTime = finder.castView(view, R.id.lay_shigong_time, "field 'layShigongTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order_time, "field 'tv_order_time'");
    target.tv_order_time = finder.castView(view, R.id.tv_order_time, "field 'tv_order_time'");
    view = finder.findRequiredView(source, R.id.tv_shigongtime, "field 'tvShigongtime'");
    target.tvShigongtime = finder.castView(view, R.id.tv_shigongtime, "field 'tvShigongtime'");
    view = finder.findRequiredView(source, R.id.tv_xiugai_type, "field 'tv_xiugai_type'");
    target.tv_xiugai_type = finder.castView(view, R.id.tv_xiugai_type, "field 'tv_xiugai_type'");
    // tv_shoulong is a text view that is also a click source; unlike the other tv_xiugai fields
    // around it, it gets a listener.
    view = finder.findRequiredView(source, R.id.tv_shoulong, "field 'tv_shoulong' and method 'onClick'");
    target.tv_shoulong = finder.castView(view, R.id.tv_shoulong, "field 'tv_shoulong'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_xiugai_shigong, "field 'tv_xiugai_shigong'");
    target.tv_xiugai_shigong = finder.castView(view, R.id.tv_xiugai_shigong, "field 'tv_xiugai_shigong'");
    view = finder.findRequiredView(source, R.id.tv_xiugai_jizhang, "field 'tv_xiugai_jizhang'");
    target.tv_xiugai_jizhang = finder.castView(view, R.id.tv_xiugai_jizhang, "field 'tv_xiugai_jizhang'");
    view = finder.findRequiredView(source, R.id.tv_xiugai_shigongheight, "field 'tv_xiugai_shigongheight'");
    target.tv_xiugai_shigongheight = finder.castView(view, R.id.tv_xiugai_shigongheight, "field 'tv_xiugai_shigongheight'");
    view = finder.findRequiredView(source, R.id.tv_xiugai_contact, "field 'tv_xiugai_contact'");
    target.tv_xiugai_contact = finder.castView(view, R.id.tv_xiugai_contact, "field 'tv_xiugai_contact'");
    view = finder.findRequiredView(source, R.id.tv_beizhu_xiugai, "field 'tv_beizhu_xiugai'");
    target.tv_beizhu_xiugai = finder.castView(view, R.id.tv_beizhu_xiugai, "field 'tv_beizhu_xiugai'");
    // There is no castView here: the view is stored as found, so the map_layout field takes a View
    // and any view class under this id is accepted.
    view = finder.findRequiredView(source, R.id.map_layout, "field 'map_layout'");
    target.map_layout = view;
    // tv_pingjia is bound for its click only and no field receives it. unbind therefore has
    // nothing to clear for it, and its listener stays until the view itself is discarded.
    view = finder.findRequiredView(source, R.id.tv_pingjia, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * unbind nulls every field bind assigned, in the same order, so the fragment stops holding the
   * views once its layout is discarded. It touches fields only: listeners stay attached, and
   * tv_pingjia, which has no field, is not visited.
   */
  @Override
  public void unbind(T target) {
    target.tv_address = null;
    target.tv_address_copy = null;
    target.tv_height = null;
    target.tv_beizhu = null;
    target.tv_jizhang = null;
    target.tv_jizhang_remark = null;
    target.tv_brandName = null;
    target.layShigongAddress = null;
    target.gridView = null;
    target.layShigongHuanjing = null;
    target.iv_right = null;
    target.layLianxi = null;
    target.tvBeizu = null;
    target.tvBottomLeft = null;
    target.tvBottomRight = null;
    target.layBottom = null;
    target.map = null;
    target.tvAddressDe = null;
    target.tvShigongheight = null;
    target.layPingjia = null;
    target.mRefresh = null;
    target.scroll = null;
    target.tvPinglunNum = null;
    target.tv_contact = null;
    target.layLianxiren = null;
    target.lay_beizhu = null;
    target.layout_by_orderDetail = null;
    target.tv_waitOrder_type_name = null;
    target.tv_waitOrder_orderId = null;
    target.tv_waitOrder_store_name = null;
    target.tv_waitOrder_time = null;
    target.tv_waitOrder_content = null;
    target.gv_image_list = null;
    target.layout_workmate = null;
    target.my_gy = null;
    target.tv_my_fri_num = null;
    target.layout_matters_attention = null;
    target.layout_hj_sendBack = null;
    target.tv_hj_sendBack_code = null;
    target.tv_hj_sendBack_name = null;
    target.layout_ysd_sendBack = null;
    target.tv_ysd_sendBack_code = null;
    target.tv_waitOrder_people_num = null;
    target.layout_file_onLines = null;
    target.tv_waitOrder_file_onLine = null;
    target.rv_files_list = null;
    target.tv_matters_attention = null;
    target.layout_baoxiu_content = null;
    target.layout_orderdetail = null;
    target.lay_jizhang = null;
    target.tvOrderNo = null;
    target.layOrderType = null;
    target.tv_order_type = null;
    target.tvType = null;
    target.layShigongTime = null;
    target.tv_order_time = null;
    target.tvShigongtime = null;
    target.tv_xiugai_type = null;
    target.tv_shoulong = null;
    target.tv_xiugai_shigong = null;
    target.tv_xiugai_jizhang = null;
    target.tv_xiugai_shigongheight = null;
    target.tv_xiugai_contact = null;
    target.tv_beizhu_xiugai = null;
    // map_layout was assigned without a cast but is cleared like the rest. Any field added to bind
    // needs a matching line in this method, or its view stays referenced after unbind.
    target.map_layout = null;
  }
}
