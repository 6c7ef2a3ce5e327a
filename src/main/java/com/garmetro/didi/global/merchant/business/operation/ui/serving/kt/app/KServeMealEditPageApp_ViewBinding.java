/*
 * Connects a KServeMealEditPageApp to its layout. The constructor fills the page's title, time,
 * delete and confirm fields from the view tree and sends clicks on delete and confirm to its
 * onClick. unbind clears those fields, detaches both listeners, and throws on a second call.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.serving.kt.app;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garmetro.didi.global.merchant.R;

public final class KServeMealEditPageApp_ViewBinding implements Unbinder {
  private KServeMealEditPageApp target;

  /**
   * Copies of the clickable views outlive the target's fields, so unbind can detach the listeners
   * after nulling those fields.
   */
  private View viewDelete;

  private View viewConfirm;

  @UiThread
  public KServeMealEditPageApp_ViewBinding(final KServeMealEditPageApp target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.merchant_tv_page_title, "field 'mTvTitle'", TextView.class);
    target.mEtTime = Utils.findRequiredViewAsType(source, R.id.merchant_et_time, "field 'mEtTime'", EditText.class);
    // Required lookup fails if the delete view is absent from the layout. The same holds for the
    // confirm button below.
    view = Utils.findRequiredView(source, R.id.merchant_custom_delete, "field 'mViewDelete' and method 'onClick'");
    target.mViewDelete = view;
    viewDelete = view;
    // Debouncing drops rapid repeated taps. Delete and confirm share one onClick, which must
    // branch on the view id.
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
    KServeMealEditPageApp target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks the bindings as spent, so a repeated unbind hits the check above.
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
