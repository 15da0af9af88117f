/*
 * Wires the account fragment's layout views to its fields and its single click handler. bind looks
 * up each id in the source, casts it into the matching target field, and gives every tappable
 * layout a debouncing listener that forwards to target.onClick. unbind nulls the same fields
 * again, so it only makes sense after bind, and the target must not touch those fields afterwards.
 * AccountFragment drives both through ButterKnife.bind in onCreateView and ButterKnife.unbind in
 * onDestroyView.
 */
package com.ixreren.contractor.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.contractor.R;

/**
 * The type parameter lets one binder fill the package-private fields of AccountFragment or of any
 * subclass of it.
 */
public class AccountFragment$$ViewBinder<T extends com.ixreren.contractor.fragment.AccountFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each field assignment and listener must use it
    // before the next findRequiredView overwrites it.
    View view;
    // findRequiredView fails rather than returning null when the id is not in the inflated layout;
    // the quoted text names the field and method in that error, so a layout that drops an id fails
    // at bind time rather than later with a null field.
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    // castView converts the found view to the field's declared type, here a TextView; a view of
    // another type under this id makes binding fail instead of leaving a wrongly typed field.
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.lay_tixian, "field 'layTixian' and method 'onClick'");
    target.layTixian = finder.castView(view, R.id.lay_tixian, "field 'layTixian'");
    // The debouncing listener ignores further taps that arrive before the first one has been
    // handled, so a quick double tap does not post two validation requests or open a screen twice.
    // Each clickable layout gets its own listener, but all of them call the same onClick, which
    // tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view; passing it through is what lets onClick switch on getId().
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_chongzhi, "field 'layChongzhi' and method 'onClick'");
    target.layChongzhi = finder.castView(view, R.id.lay_chongzhi, "field 'layChongzhi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_integral, "field 'layIntegral' and method 'onClick'");
    target.layIntegral = finder.castView(view, R.id.lay_integral, "field 'layIntegral'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_account_safe, "field 'layAccountSafe' and method 'onClick'");
    target.layAccountSafe = finder.castView(view, R.id.lay_account_safe, "field 'layAccountSafe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_record, "field 'layRecord' and method 'onClick'");
    target.layRecord = finder.castView(view, R.id.lay_record, "field 'layRecord'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Text-only views like this one get no listener; only the layouts named in the fragment's
    // @OnClick annotation do.
    view = finder.findRequiredView(source, R.id.tv_jifen, "field 'tvJifen'");
    target.tvJifen = finder.castView(view, R.id.tv_jifen, "field 'tvJifen'");
    view = finder.findRequiredView(source, R.id.tv_quan, "field 'tvQuan'");
    target.tvQuan = finder.castView(view, R.id.tv_quan, "field 'tvQuan'");
    view = finder.findRequiredView(source, R.id.lay_quan, "field 'layQuan' and method 'onClick'");
    target.layQuan = finder.castView(view, R.id.lay_quan, "field 'layQuan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_insurance_card, "field 'layIinsuranceCard' and method 'onClick'");
    target.layIinsuranceCard = finder.castView(view, R.id.lay_insurance_card, "field 'layIinsuranceCard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.lay_ka, "field 'layKa' and method 'onClick'");
    target.layKa = finder.castView(view, R.id.lay_ka, "field 'layKa'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_money_behind, "field 'tvMoneyBehind'");
    target.tvMoneyBehind = finder.castView(view, R.id.tv_money_behind, "field 'tvMoneyBehind'");
    view = finder.findRequiredView(source, R.id.tv_insurance_card, "field 'tvIinsuranceCard'");
    target.tvIinsuranceCard = finder.castView(view, R.id.tv_insurance_card, "field 'tvIinsuranceCard'");
    view = finder.findRequiredView(source, R.id.tv_leiji, "field 'tvLeiji'");
    target.tvLeiji = finder.castView(view, R.id.tv_leiji, "field 'tvLeiji'");
    view = finder.findRequiredView(source, R.id.tv_keyon, "field 'tvKeYon'");
    target.tvKeYon = finder.castView(view, R.id.tv_keyon, "field 'tvKeYon'");
    view = finder.findRequiredView(source, R.id.tv_suodin, "field 'tvSuoDin'");
    target.tvSuoDin = finder.castView(view, R.id.tv_suodin, "field 'tvSuoDin'");
    view = finder.findRequiredView(source, R.id.tv_daishoukuan, "field 'tvDaiShouKuan'");
    target.tvDaiShouKuan = finder.castView(view, R.id.tv_daishoukuan, "field 'tvDaiShouKuan'");
    view = finder.findRequiredView(source, R.id.lay_yaijin, "field 'layYaijin' and method 'onClick'");
    target.layYaijin = finder.castView(view, R.id.lay_yaijin, "field 'layYaijin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_weijiaona, "field 'tvWeijiaona'");
    target.tvWeijiaona = finder.castView(view, R.id.tv_weijiaona, "field 'tvWeijiaona'");
    view = finder.findRequiredView(source, R.id.lay_baozhengjin, "field 'layBaozhengjin' and method 'onClick'");
    target.layBaozhengjin = finder.castView(view, R.id.lay_baozhengjin, "field 'layBaozhengjin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This layout is bound and clickable, but onClick has an empty case for its id, so taps on it
    // have no effect.
    view = finder.findRequiredView(source, R.id.lay_daishoukuan, "field 'layDaiShouKuan' and method 'onClick'");
    target.layDaiShouKuan = finder.castView(view, R.id.lay_daishoukuan, "field 'layDaiShouKuan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the listeners set in bind stay attached to the views
   * themselves. Because of this step, asynchronous callbacks in the fragment must check fields
   * such as tvWeijiaona for null.
   */
  @Override
  public void unbind(T target) {
    target.tvMoney = null;
    target.layTixian = null;
    target.layChongzhi = null;
    target.layIntegral = null;
    target.layAccountSafe = null;
    target.layRecord = null;
    target.tvJifen = null;
    target.tvQuan = null;
    target.layQuan = null;
    target.layIinsuranceCard = null;
    target.tvNum = null;
    target.layKa = null;
    target.tvMoneyBehind = null;
    target.tvIinsuranceCard = null;
    target.tvLeiji = null;
    target.tvKeYon = null;
    target.tvSuoDin = null;
    target.tvDaiShouKuan = null;
    target.layYaijin = null;
    target.tvWeijiaona = null;
    target.layBaozhengjin = null;
    target.layDaiShouKuan = null;
  }
}
