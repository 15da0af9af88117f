/*
 * Looks up every view OrderDeActivity needs by resource id, casts each into the matching activity
 * field, and gives the four tab layouts a click listener that forwards to target.onClick. bind
 * assigns thirteen fields and unbind nulls the same thirteen. findRequiredView fails when an id is
 * absent from source, and the quoted description names the field in that failure, so bind only
 * works after the activity's layout is inflated.
 */
package com.ixreren.contractor.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.contractor.R;
import com.ixreren.contractor.view.NoScrollViewPager;

public class OrderDeActivity$$ViewBinder<T extends OrderDeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single scratch variable is reused for each lookup. After a layout lookup it still holds
    // that layout, so setOnClickListener must come right after the layout's own lookup and before
    // the next one.
    View view;
    view = finder.findRequiredView(source, R.id.iv_ziliao, "field 'ivZiliao'");
    target.ivZiliao = finder.castView(view, R.id.iv_ziliao, "field 'ivZiliao'");
    view = finder.findRequiredView(source, R.id.tv_ziliao, "field 'tvZiliao'");
    target.tvZiliao = finder.castView(view, R.id.tv_ziliao, "field 'tvZiliao'");
    view = finder.findRequiredView(source, R.id.lay_ziliao, "field 'layZiliao' and method 'onClick'");
    target.layZiliao = finder.castView(view, R.id.lay_ziliao, "field 'layZiliao'");
    // The debouncing listener lets one click through and drops further clicks until that one has
    // been posted, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_genzhong, "field 'ivGenzhong'");
    target.ivGenzhong = finder.castView(view, R.id.iv_genzhong, "field 'ivGenzhong'");
    view = finder.findRequiredView(source, R.id.tv_genzhong, "field 'tvGenzhong'");
    target.tvGenzhong = finder.castView(view, R.id.tv_genzhong, "field 'tvGenzhong'");
    view = finder.findRequiredView(source, R.id.lay_genzhong, "field 'layGenzhong' and method 'onClick'");
    target.layGenzhong = finder.castView(view, R.id.lay_genzhong, "field 'layGenzhong'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_picture, "field 'ivPicture'");
    target.ivPicture = finder.castView(view, R.id.iv_picture, "field 'ivPicture'");
    view = finder.findRequiredView(source, R.id.tv_picture, "field 'tvPicture'");
    target.tvPicture = finder.castView(view, R.id.tv_picture, "field 'tvPicture'");
    view = finder.findRequiredView(source, R.id.lay_picture, "field 'layPicture' and method 'onClick'");
    target.layPicture = finder.castView(view, R.id.lay_picture, "field 'layPicture'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_shifu, "field 'ivShifu'");
    target.ivShifu = finder.castView(view, R.id.iv_shifu, "field 'ivShifu'");
    view = finder.findRequiredView(source, R.id.tv_shifu, "field 'tvShifu'");
    target.tvShifu = finder.castView(view, R.id.tv_shifu, "field 'tvShifu'");
    view = finder.findRequiredView(source, R.id.lay_shifu, "field 'layShifu' and method 'onClick'");
    target.layShifu = finder.castView(view, R.id.lay_shifu, "field 'layShifu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The pager gets no listener here; page changes are handled in the activity's init.
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
  }

  @Override
  public void unbind(T target) {
    // Dropping these references keeps the activity from holding views after unbind. Each field set
    // in bind is cleared here.
    target.ivZiliao = null;
    target.tvZiliao = null;
    target.layZiliao = null;
    target.ivGenzhong = null;
    target.tvGenzhong = null;
    target.layGenzhong = null;
    target.ivPicture = null;
    target.tvPicture = null;
    target.layPicture = null;
    target.ivShifu = null;
    target.tvShifu = null;
    target.layShifu = null;
    target.viewPager = null;
  }
}
