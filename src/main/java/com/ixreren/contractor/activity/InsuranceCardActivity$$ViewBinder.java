/*
 * Binds the insurance card screen's views to its fields. For each view it looks up the required
 * view by id, casts it to the field's type and stores it on the target. Eleven of the views also
 * get a click listener that forwards to the target's single onClick(View), where a switch on the
 * view id sorts out which one fired. The unbind method clears every field that bind assigned, so
 * the activity stops holding view references.
 */
package com.ixreren.contractor.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.contractor.R;

/**
 * Sets up the butter knife bindings for a generated view class.
 */
public class InsuranceCardActivity$$ViewBinder<T extends com.ixreren.contractor.activity.InsuranceCardActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once the target's content view exists, because each findRequiredView looks the id up in
   * that layout. The quoted text names the field and method, and ButterKnife uses it in the error
   * it throws when an id is missing or the cast fails. One local, view, is reused for every
   * lookup, so each listener is attached right after its own lookup and before the next one
   * overwrites the local.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // viewLime is a plain View, so it is stored without castView. The activity only reads its
    // position and height when it places its popups.
    view = finder.findRequiredView(source, R.id.view_lime, "field 'viewLime'");
    target.viewLime = view;
    view = finder.findRequiredView(source, R.id.to_title_right, "field 'toTitleRight' and method 'onClick'");
    target.toTitleRight = finder.castView(view, R.id.to_title_right, "field 'toTitleRight'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled. That keeps a fast double tap from running onClick twice, for example opening two
    // confirm dialogs.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // Each preset card has two clickable parts, the check image and the surrounding layout, and
    // both are wired to onClick. The activity's switch only handles the layout ids, so a tap on
    // the image reaches onClick without changing the selection.
    view = finder.findRequiredView(source, R.id.iv_cash_chose1, "field 'ivCashChose1' and method 'onClick'");
    target.ivCashChose1 = finder.castView(view, R.id.iv_cash_chose1, "field 'ivCashChose1'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_cash_choice1, "field 'layoutCashChoice1' and method 'onClick'");
    target.layoutCashChoice1 = finder.castView(view, R.id.layout_cash_choice1, "field 'layoutCashChoice1'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_cash_chose2, "field 'ivCashChose2' and method 'onClick'");
    target.ivCashChose2 = finder.castView(view, R.id.iv_cash_chose2, "field 'ivCashChose2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_cash_choice2, "field 'layoutCashChoice2' and method 'onClick'");
    target.layoutCashChoice2 = finder.castView(view, R.id.layout_cash_choice2, "field 'layoutCashChoice2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_cash_chose3, "field 'ivCashChose3' and method 'onClick'");
    target.ivCashChose3 = finder.castView(view, R.id.iv_cash_chose3, "field 'ivCashChose3'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_cash_choice3, "field 'layoutCashChoice3' and method 'onClick'");
    target.layoutCashChoice3 = finder.castView(view, R.id.layout_cash_choice3, "field 'layoutCashChoice3'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_cash_chose4, "field 'ivCashChose4' and method 'onClick'");
    target.ivCashChose4 = finder.castView(view, R.id.iv_cash_chose4, "field 'ivCashChose4'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_cash_choice4, "field 'layoutCashChoice4' and method 'onClick'");
    target.layoutCashChoice4 = finder.castView(view, R.id.layout_cash_choice4, "field 'layoutCashChoice4'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The purchase-count EditText also gets a click listener. In the activity, tapping it clears
    // every preset selection, so a typed count is the only source of the amount.
    view = finder.findRequiredView(source, R.id.et_purchase_times, "field 'etPurchaseTimes' and method 'onClick'");
    target.etPurchaseTimes = finder.castView(view, R.id.et_purchase_times, "field 'etPurchaseTimes'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // tvUserFoRules only shows text, so it is bound without a listener.
    view = finder.findRequiredView(source, R.id.tv_user_fo_rules, "field 'tvUserFoRules'");
    target.tvUserFoRules = finder.castView(view, R.id.tv_user_fo_rules, "field 'tvUserFoRules'");
    view = finder.findRequiredView(source, R.id.tv_confirm_buy, "field 'tvConfirmBuy' and method 'onClick'");
    target.tvConfirmBuy = finder.castView(view, R.id.tv_confirm_buy, "field 'tvConfirmBuy'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // From here on, the price and count TextViews are display-only fields. The activity's saveData
    // fills them, and its onClick later reads them back.
    view = finder.findRequiredView(source, R.id.tv_ziting, "field 'tv_ziting'");
    target.tv_ziting = finder.castView(view, R.id.tv_ziting, "field 'tv_ziting'");
    view = finder.findRequiredView(source, R.id.tv_card_dabaocishu1, "field 'tvCardDabaocishu1'");
    target.tvCardDabaocishu1 = finder.castView(view, R.id.tv_card_dabaocishu1, "field 'tvCardDabaocishu1'");
    view = finder.findRequiredView(source, R.id.tv_card_dabaojiage1, "field 'tvCardDabaojiage1'");
    target.tvCardDabaojiage1 = finder.castView(view, R.id.tv_card_dabaojiage1, "field 'tvCardDabaojiage1'");
    view = finder.findRequiredView(source, R.id.tv_card_dabaocishu2, "field 'tvCardDabaocishu2'");
    target.tvCardDabaocishu2 = finder.castView(view, R.id.tv_card_dabaocishu2, "field 'tvCardDabaocishu2'");
    view = finder.findRequiredView(source, R.id.tv_card_dabaojiage2, "field 'tvCardDabaojiage2'");
    target.tvCardDabaojiage2 = finder.castView(view, R.id.tv_card_dabaojiage2, "field 'tvCardDabaojiage2'");
    view = finder.findRequiredView(source, R.id.tv_card_dabaocishu3, "field 'tvCardDabaocishu3'");
    target.tvCardDabaocishu3 = finder.castView(view, R.id.tv_card_dabaocishu3, "field 'tvCardDabaocishu3'");
    view = finder.findRequiredView(source, R.id.tv_card_dabaojiage3, "field 'tvCardDabaojiage3'");
    target.tvCardDabaojiage3 = finder.castView(view, R.id.tv_card_dabaojiage3, "field 'tvCardDabaojiage3'");
    view = finder.findRequiredView(source, R.id.tv_card_dabaocishu4, "field 'tvCardDabaocishu4'");
    target.tvCardDabaocishu4 = finder.castView(view, R.id.tv_card_dabaocishu4, "field 'tvCardDabaocishu4'");
    view = finder.findRequiredView(source, R.id.tv_card_dabaojiage4, "field 'tvCardDabaojiage4'");
    target.tvCardDabaojiage4 = finder.castView(view, R.id.tv_card_dabaojiage4, "field 'tvCardDabaojiage4'");
  }

  /**
   * Sets each bound field to null, in the same set that bind assigned. The click listeners stay
   * attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.viewLime = null;
    target.toTitleRight = null;
    target.ivCashChose1 = null;
    target.layoutCashChoice1 = null;
    target.ivCashChose2 = null;
    target.layoutCashChoice2 = null;
    target.ivCashChose3 = null;
    target.layoutCashChoice3 = null;
    target.ivCashChose4 = null;
    target.layoutCashChoice4 = null;
    target.etPurchaseTimes = null;
    target.tvUserFoRules = null;
    target.tvConfirmBuy = null;
    target.tv_ziting = null;
    target.tvCardDabaocishu1 = null;
    target.tvCardDabaojiage1 = null;
    target.tvCardDabaocishu2 = null;
    target.tvCardDabaojiage2 = null;
    target.tvCardDabaocishu3 = null;
    target.tvCardDabaojiage3 = null;
    target.tvCardDabaocishu4 = null;
    target.tvCardDabaojiage4 = null;
  }
}
