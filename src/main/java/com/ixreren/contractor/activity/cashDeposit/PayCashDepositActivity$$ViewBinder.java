/*
 * Fills the twelve view fields of a PayCashDepositActivity from its layout and clears them again.
 * bind asks the finder for each id in source; findRequiredView stops with the quoted field
 * description if an id is missing. castView then gives the view the field's own type. unbind sets
 * the same twelve fields back to null, so any field added to bind needs a matching line there.
 */
package com.ixreren.contractor.activity.cashDeposit;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixreren.contractor.R;

public class PayCashDepositActivity$$ViewBinder<T extends PayCashDepositActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // viewLime is declared as a plain View, so the found view is stored without a castView step.
    view = finder.findRequiredView(source, R.id.view_lime, "field 'viewLime'");
    target.viewLime = view;
    view = finder.findRequiredView(source, R.id.layout_cash_choice1, "field 'cashChoiceLayout1'");
    // castView picks its target type from the assignment, here the RelativeLayout field, and the
    // id and description go into its error message if the cast fails.
    target.cashChoiceLayout1 = finder.castView(view, R.id.layout_cash_choice1, "field 'cashChoiceLayout1'");
    view = finder.findRequiredView(source, R.id.layout_cash_choice2, "field 'cashChoiceLayout2'");
    target.cashChoiceLayout2 = finder.castView(view, R.id.layout_cash_choice2, "field 'cashChoiceLayout2'");
    view = finder.findRequiredView(source, R.id.layout_cash_choice3, "field 'cashChoiceLayout3'");
    target.cashChoiceLayout3 = finder.castView(view, R.id.layout_cash_choice3, "field 'cashChoiceLayout3'");
    view = finder.findRequiredView(source, R.id.layout_cash_choice4, "field 'cashChoiceLayout4'");
    target.cashChoiceLayout4 = finder.castView(view, R.id.layout_cash_choice4, "field 'cashChoiceLayout4'");
    view = finder.findRequiredView(source, R.id.iv_cash_chose1, "field 'ivChoice1'");
    target.ivChoice1 = finder.castView(view, R.id.iv_cash_chose1, "field 'ivChoice1'");
    view = finder.findRequiredView(source, R.id.iv_cash_chose2, "field 'ivChoice2'");
    target.ivChoice2 = finder.castView(view, R.id.iv_cash_chose2, "field 'ivChoice2'");
    view = finder.findRequiredView(source, R.id.iv_cash_chose3, "field 'ivChoice3'");
    target.ivChoice3 = finder.castView(view, R.id.iv_cash_chose3, "field 'ivChoice3'");
    view = finder.findRequiredView(source, R.id.iv_cash_chose4, "field 'ivChoice4'");
    target.ivChoice4 = finder.castView(view, R.id.iv_cash_chose4, "field 'ivChoice4'");
    view = finder.findRequiredView(source, R.id.et_amount, "field 'et_amount'");
    target.et_amount = finder.castView(view, R.id.et_amount, "field 'et_amount'");
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'tv_pay'");
    target.tv_pay = finder.castView(view, R.id.tv_pay, "field 'tv_pay'");
    view = finder.findRequiredView(source, R.id.to_title_right, "field 'to_title_right'");
    target.to_title_right = finder.castView(view, R.id.to_title_right, "field 'to_title_right'");
  }

  /**
   * Only the references held by the target are dropped; the views stay in their hierarchy.
   */
  @Override public void unbind(T target) {
    target.viewLime = null;
    target.cashChoiceLayout1 = null;
    target.cashChoiceLayout2 = null;
    target.cashChoiceLayout3 = null;
    target.cashChoiceLayout4 = null;
    target.ivChoice1 = null;
    target.ivChoice2 = null;
    target.ivChoice3 = null;
    target.ivChoice4 = null;
    target.et_amount = null;
    target.tv_pay = null;
    target.to_title_right = null;
  }
}
