/*
 * Looks up forty-five child views by resource id and stores each one in a same-named field of a
 * WaitOrderDetailsActivity, then clears those fields again on request. The ButterKnife Finder
 * passed into bind decides how each lookup runs against the untyped source object, so one method
 * serves any source the finder understands. Every field set in bind is set back to null in unbind,
 * in the same order. bind must run before the activity reads any of these fields, and unbind must
 * run last. After unbind the fields are null until bind runs again.
 */
package com.ixreren.contractor.waitOrder;

import android.view.View;

import butterknife.ButterKnife;

import com.ixreren.contractor.R;

/**
 * The type bound T accepts the activity or any subclass, so one binder fills the inherited fields
 * of subclasses too. No click or other listeners are attached here; only fields are assigned.
 */
public class WaitOrderDetailsActivity$$ViewBinder<T extends WaitOrderDetailsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // A single local is reused for every lookup. Each assignment copies it into the target, so
        // overwriting it on the next step loses nothing.
        View view;
        // The third argument is only text for the finder's error message. It names the Java field,
        // not the id, so a failure points straight at the field that could not be filled.
        view = finder.findRequiredView(source, R.id.tv_waitOrder_type_name, "field 'tv_waitOrder_type_name'");
        // castView infers its result type from the field on the left. Changing a field's declared
        // type changes the cast with it, and a view of the wrong class fails here rather than at a
        // later use.
        target.tv_waitOrder_type_name = finder.castView(view, R.id.tv_waitOrder_type_name, "field 'tv_waitOrder_type_name'");
        view = finder.findRequiredView(source, R.id.tv_waitOrder_orderId, "field 'tv_waitOrder_orderId'");
        target.tv_waitOrder_orderId = finder.castView(view, R.id.tv_waitOrder_orderId, "field 'tv_waitOrder_orderId'");
        view = finder.findRequiredView(source, R.id.tv_brandName, "field 'tv_brandName'");
        target.tv_brandName = finder.castView(view, R.id.tv_brandName, "field 'tv_brandName'");
        view = finder.findRequiredView(source, R.id.layout_baoxiu_content, "field 'layout_baoxiu_content'");
        target.layout_baoxiu_content = finder.castView(view, R.id.layout_baoxiu_content, "field 'layout_baoxiu_content'");
        view = finder.findRequiredView(source, R.id.tv_waitOrder_time, "field 'tv_waitOrder_time'");
        target.tv_waitOrder_time = finder.castView(view, R.id.tv_waitOrder_time, "field 'tv_waitOrder_time'");
        view = finder.findRequiredView(source, R.id.tv_waitOrder_content, "field 'tv_waitOrder_content'");
        target.tv_waitOrder_content = finder.castView(view, R.id.tv_waitOrder_content, "field 'tv_waitOrder_content'");
        view = finder.findRequiredView(source, R.id.tv_waitOrder_store_name, "field 'tv_waitOrder_store_name'");
        target.tv_waitOrder_store_name = finder.castView(view, R.id.tv_waitOrder_store_name, "field 'tv_waitOrder_store_name'");
        view = finder.findRequiredView(source, R.id.gv_image_list, "field 'gv_image_list'");
        target.gv_image_list = finder.castView(view, R.id.gv_image_list, "field 'gv_image_list'");
        view = finder.findRequiredView(source, R.id.tv_waitOrder_address_title, "field 'tv_waitOrder_address_title'");
        target.tv_waitOrder_address_title = finder.castView(view, R.id.tv_waitOrder_address_title, "field 'tv_waitOrder_address_title'");
        view = finder.findRequiredView(source, R.id.tv_waitOrder_address, "field 'tv_waitOrder_address'");
        target.tv_waitOrder_address = finder.castView(view, R.id.tv_waitOrder_address, "field 'tv_waitOrder_address'");
        view = finder.findRequiredView(source, R.id.map_layout, "field 'map_layout'");
        target.map_layout = finder.castView(view, R.id.map_layout, "field 'map_layout'");
        view = finder.findRequiredView(source, R.id.tv_matters_attention, "field 'tv_matters_attention'");
        target.tv_matters_attention = finder.castView(view, R.id.tv_matters_attention, "field 'tv_matters_attention'");
        view = finder.findRequiredView(source, R.id.tv_waitOrder_people_num, "field 'tv_waitOrder_people_num'");
        target.tv_waitOrder_people_num = finder.castView(view, R.id.tv_waitOrder_people_num, "field 'tv_waitOrder_people_num'");
        // The two sendBack blocks bind the same shape twice, a container followed by its code and
        // name text fields. They are kept as separate fields so each container can be shown or
        // hidden on its own.
        view = finder.findRequiredView(source, R.id.layout_hj_sendBack, "field 'layout_hj_sendBack'");
        target.layout_hj_sendBack = finder.castView(view, R.id.layout_hj_sendBack, "field 'layout_hj_sendBack'");
        view = finder.findRequiredView(source, R.id.layout_ysd_sendBack, "field 'layout_ysd_sendBack'");
        target.layout_ysd_sendBack = finder.castView(view, R.id.layout_ysd_sendBack, "field 'layout_ysd_sendBack'");
        view = finder.findRequiredView(source, R.id.tv_hj_sendBack_code, "field 'tv_hj_sendBack_code'");
        target.tv_hj_sendBack_code = finder.castView(view, R.id.tv_hj_sendBack_code, "field 'tv_hj_sendBack_code'");
        view = finder.findRequiredView(source, R.id.tv_hj_sendBack_name, "field 'tv_hj_sendBack_name'");
        target.tv_hj_sendBack_name = finder.castView(view, R.id.tv_hj_sendBack_name, "field 'tv_hj_sendBack_name'");
        view = finder.findRequiredView(source, R.id.tv_ysd_sendBack_code, "field 'tv_ysd_sendBack_code'");
        target.tv_ysd_sendBack_code = finder.castView(view, R.id.tv_ysd_sendBack_code, "field 'tv_ysd_sendBack_code'");
        view = finder.findRequiredView(source, R.id.tv_ysd_sendBack_name, "field 'tv_ysd_sendBack_name'");
        target.tv_ysd_sendBack_name = finder.castView(view, R.id.tv_ysd_sendBack_name, "field 'tv_ysd_sendBack_name'");
        view = finder.findRequiredView(source, R.id.layout_beizhu, "field 'layout_beizhu'");
        target.layout_beizhu = finder.castView(view, R.id.layout_beizhu, "field 'layout_beizhu'");
        view = finder.findRequiredView(source, R.id.tv_beizhu_content, "field 'tv_beizhu_content'");
        target.tv_beizhu_content = finder.castView(view, R.id.tv_beizhu_content, "field 'tv_beizhu_content'");
        view = finder.findRequiredView(source, R.id.layout_file_onLines, "field 'layout_file_onLines'");
        target.layout_file_onLines = finder.castView(view, R.id.layout_file_onLines, "field 'layout_file_onLines'");
        // Only the view itself is captured here. Any adapter or layout manager must be attached by
        // the activity after bind returns.
        view = finder.findRequiredView(source, R.id.rv_files_list, "field 'rv_files_list'");
        target.rv_files_list = finder.castView(view, R.id.rv_files_list, "field 'rv_files_list'");
        view = finder.findRequiredView(source, R.id.layout_dqd_bottom, "field 'layout_dqd_bottom'");
        target.layout_dqd_bottom = finder.castView(view, R.id.layout_dqd_bottom, "field 'layout_dqd_bottom'");
        view = finder.findRequiredView(source, R.id.tv_dqd_bottom, "field 'tv_dqd_bottom'");
        target.tv_dqd_bottom = finder.castView(view, R.id.tv_dqd_bottom, "field 'tv_dqd_bottom'");
        view = finder.findRequiredView(source, R.id.layout_notice, "field 'layout_notice'");
        target.layout_notice = finder.castView(view, R.id.layout_notice, "field 'layout_notice'");
        view = finder.findRequiredView(source, R.id.iv_notice, "field 'iv_notice'");
        target.iv_notice = finder.castView(view, R.id.iv_notice, "field 'iv_notice'");
        view = finder.findRequiredView(source, R.id.tv_xuzhi, "field 'tv_xuzhi'");
        target.tv_xuzhi = finder.castView(view, R.id.tv_xuzhi, "field 'tv_xuzhi'");
        view = finder.findRequiredView(source, R.id.layout_ybj_bottom, "field 'layout_ybj_bottom'");
        target.layout_ybj_bottom = finder.castView(view, R.id.layout_ybj_bottom, "field 'layout_ybj_bottom'");
        view = finder.findRequiredView(source, R.id.layout_ybj_cancel, "field 'layout_ybj_cancel'");
        target.layout_ybj_cancel = finder.castView(view, R.id.layout_ybj_cancel, "field 'layout_ybj_cancel'");
        view = finder.findRequiredView(source, R.id.tv_ybj_cancel, "field 'tv_ybj_cancel'");
        target.tv_ybj_cancel = finder.castView(view, R.id.tv_ybj_cancel, "field 'tv_ybj_cancel'");
        view = finder.findRequiredView(source, R.id.layout_ybj_change, "field 'layout_ybj_change'");
        target.layout_ybj_change = finder.castView(view, R.id.layout_ybj_change, "field 'layout_ybj_change'");
        view = finder.findRequiredView(source, R.id.tv_ybj_change, "field 'tv_ybj_change'");
        target.tv_ybj_change = finder.castView(view, R.id.tv_ybj_change, "field 'tv_ybj_change'");
        view = finder.findRequiredView(source, R.id.layout_insurance, "field 'layout_insurance'");
        target.layout_insurance = finder.castView(view, R.id.layout_insurance, "field 'layout_insurance'");
        view = finder.findRequiredView(source, R.id.tv_insurance_title, "field 'tv_insurance_title'");
        target.tv_insurance_title = finder.castView(view, R.id.tv_insurance_title, "field 'tv_insurance_title'");
        view = finder.findRequiredView(source, R.id.tv_insurance_gg, "field 'tv_insurance_gg'");
        target.tv_insurance_gg = finder.castView(view, R.id.tv_insurance_gg, "field 'tv_insurance_gg'");
        // From here to the end the fields follow the lower part of the screen. Their order matches
        // unbind, which keeps a missing entry easy to spot when the two lists are compared.
        view = finder.findRequiredView(source, R.id.layout_djd_bottom, "field 'layout_djd_bottom'");
        target.layout_djd_bottom = finder.castView(view, R.id.layout_djd_bottom, "field 'layout_djd_bottom'");
        view = finder.findRequiredView(source, R.id.layout_call_kefu, "field 'layout_call_kefu'");
        target.layout_call_kefu = finder.castView(view, R.id.layout_call_kefu, "field 'layout_call_kefu'");
        view = finder.findRequiredView(source, R.id.layout_jieDan, "field 'layout_jieDan'");
        target.layout_jieDan = finder.castView(view, R.id.layout_jieDan, "field 'layout_jieDan'");
        view = finder.findRequiredView(source, R.id.tv_jd_amount, "field 'tv_jd_amount'");
        target.tv_jd_amount = finder.castView(view, R.id.tv_jd_amount, "field 'tv_jd_amount'");
        // The id and field name differ here, view_phone against viewPhone, and the error text uses
        // the field name.
        view = finder.findRequiredView(source, R.id.view_phone, "field 'viewPhone'");
        // No castView call is made, so the field takes the plain View. This compiles only if the
        // field is declared as View or a supertype of it. Narrowing the field's type would need a
        // castView call like the other steps.
        target.viewPhone = view;
        // The amount views come as a container and an inner text field. Both are required even
        // when the activity has no amount to show.
        view = finder.findRequiredView(source, R.id.layout_wait_order_dueInAmount, "field 'layout_wait_order_dueInAmount'");
        target.layout_wait_order_dueInAmount = finder.castView(view, R.id.layout_wait_order_dueInAmount, "field 'layout_wait_order_dueInAmount'");
        view = finder.findRequiredView(source, R.id.tv_wait_order_dueInAmount, "field 'tv_wait_order_dueInAmount'");
        target.tv_wait_order_dueInAmount = finder.castView(view, R.id.tv_wait_order_dueInAmount, "field 'tv_wait_order_dueInAmount'");
        // The final pair has the same container-plus-text shape. Adding a field means adding a
        // lookup pair here and a matching null assignment in unbind.
        view = finder.findRequiredView(source, R.id.layout_jdApplyRemarks, "field 'layout_jdApplyRemarks'");
        target.layout_jdApplyRemarks = finder.castView(view, R.id.layout_jdApplyRemarks, "field 'layout_jdApplyRemarks'");
        view = finder.findRequiredView(source, R.id.tv_jdApplyRemarks, "field 'tv_jdApplyRemarks'");
        target.tv_jdApplyRemarks = finder.castView(view, R.id.tv_jdApplyRemarks, "field 'tv_jdApplyRemarks'");
    }

    /**
     * Drops every reference taken in bind so the target no longer holds the view tree. Views
     * themselves are not touched, removed or reset; only the fields are cleared.
     */
    @Override
    public void unbind(T target) {
        // The list mirrors bind one for one. A field added to bind but left out here would keep
        // its view reachable after unbind.
        target.tv_waitOrder_type_name = null;
        target.tv_waitOrder_orderId = null;
        target.tv_brandName = null;
        target.layout_baoxiu_content = null;
        target.tv_waitOrder_time = null;
        target.tv_waitOrder_content = null;
        target.tv_waitOrder_store_name = null;
        target.gv_image_list = null;
        target.tv_waitOrder_address_title = null;
        target.tv_waitOrder_address = null;
        target.map_layout = null;
        target.tv_matters_attention = null;
        target.tv_waitOrder_people_num = null;
        target.layout_hj_sendBack = null;
        target.layout_ysd_sendBack = null;
        target.tv_hj_sendBack_code = null;
        target.tv_hj_sendBack_name = null;
        target.tv_ysd_sendBack_code = null;
        target.tv_ysd_sendBack_name = null;
        target.layout_beizhu = null;
        target.tv_beizhu_content = null;
        target.layout_file_onLines = null;
        target.rv_files_list = null;
        target.layout_dqd_bottom = null;
        target.tv_dqd_bottom = null;
        target.layout_notice = null;
        target.iv_notice = null;
        target.tv_xuzhi = null;
        target.layout_ybj_bottom = null;
        target.layout_ybj_cancel = null;
        target.tv_ybj_cancel = null;
        target.layout_ybj_change = null;
        target.tv_ybj_change = null;
        target.layout_insurance = null;
        target.tv_insurance_title = null;
        target.tv_insurance_gg = null;
        target.layout_djd_bottom = null;
        target.layout_call_kefu = null;
        target.layout_jieDan = null;
        target.tv_jd_amount = null;
        // viewPhone is cleared like the cast fields, even though bind stored it without a cast.
        target.viewPhone = null;
        target.layout_wait_order_dueInAmount = null;
        target.tv_wait_order_dueInAmount = null;
        target.layout_jdApplyRemarks = null;
        // After this line every bound field is null. Any activity code that touches these views
        // after unbind will hit a NullPointerException unless bind has run again.
        target.tv_jdApplyRemarks = null;
    }
}
