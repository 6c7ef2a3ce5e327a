/*
 * Connects a ServeMealEditPageApp to its inflated layout. The constructor looks up the title, time
 * field, delete view and confirm button by id, stores them in the page's fields, and routes clicks
 * on delete and confirm to the page's onClick. unbind reverses this and may run only once.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.serving.app;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garmetro.didi.global.merchant.R;

public class ServeMealEditPageApp_ViewBinding implements Unbinder {
  private ServeMealEditPageApp target;

  /**
   * These copies of the clickable views are kept apart from the page's fields, so unbind can still
   * remove the listeners after nulling those fields.
   */
  private View viewDelete;

  private View viewConfirm;

  @UiThread
  public ServeMealEditPageApp_ViewBinding(final ServeMealEditPageApp target, View source) {
    this.target = target;

    View view;
    // Required lookups fail when the id is missing from the layout or the view has another type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.merchant_tv_page_title, "field 'mTvTitle'", TextView.class);
    target.mEtTime = Utils.findRequiredViewAsType(source, R.id.merchant_et_time, "field 'mEtTime'", EditText.class);
    view = Utils.findRequiredView(source, R.id.merchant_custom_delete, "field 'mViewDelete' and method 'onClick'");
    target.mViewDelete = view;
    viewDelete = view;
    // The debouncing listener drops rapid repeated clicks. Both listeners call the same onClick,
    // which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.merchant_btn_confirm, "field 'mViewConfirm' and method 'onClick'");
    target.mViewConfirm = view;
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ServeMealEditPageApp target = this.target;
    // target is nulled by the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mEtTime = null;
    target.mViewDelete = null;
    target.mViewConfirm = null;

    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
