/*
 * Binds the views of PicManageEditView to its fields and routes clicks to its onClick method. The
 * constructor finds each required view by id in source and casts it to the field's type. Eight
 * clickable views get a debouncing listener that forwards to target.onClick. unbind nulls the
 * target's fields, detaches those listeners and drops its own references, and a second call
 * throws.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.pic.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.didi.rfusion.widget.button.RFMainButton;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.operation.ui.pic.detail.widget.PicManageFilterView;
import com.garmetro.didi.global.merchant.business.operation.ui.pic.detail.widget.PicManageStateView;

public class PicManageEditView_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is how a repeated unbind is detected.
   */
  private PicManageEditView target;

  /**
   * Each clickable view is kept here so that unbind can remove its listener even after the
   * target's fields are nulled.
   */
  private View ivCircleAppView;

  private View btnAddOrDelView;

  private View closeView;

  private View stateAddView;

  private View stateDelView;

  private View ivCirclePadView;

  private View stateSelectView;

  private View stateCancelView;

  @UiThread
  public PicManageEditView_ViewBinding(PicManageEditView target, View source) {
    this.target = target;

    View view;
    // Title views for both the app and the pad layout are bound, so both must exist in the
    // inflated layout.
    target.mViewTitleApp = Utils.findRequiredView(source, R.id.merchant_include_title_app, "field 'mViewTitleApp'");
    target.mTvTitleApp = Utils.findRequiredViewAsType(source, R.id.merchant_tv_page_title, "field 'mTvTitleApp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.merchant_iv_page_icon, "field 'mIvCircleApp' and method 'onClick'");
    target.mIvCircleApp = Utils.castView(view, R.id.merchant_iv_page_icon, "field 'mIvCircleApp'", ImageView.class);
    ivCircleAppView = view;
    // The debouncing listener filters rapid repeat clicks before anything reaches the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls the same onClick, so the target must tell the views apart by
        // the view's id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.merchant_btn_add_or_del, "field 'mBtnAddOrDel' and method 'onClick'");
    target.mBtnAddOrDel = Utils.castView(view, R.id.merchant_btn_add_or_del, "field 'mBtnAddOrDel'", RFMainButton.class);
    btnAddOrDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mViewTitlePad = Utils.findRequiredView(source, R.id.merchant_include_title_pad, "field 'mViewTitlePad'");
    // The close view is stored in both the target field and closeView in one assignment; it needs
    // no cast because the field is a plain View.
    closeView = target.mViewClose = Utils.findRequiredView(source, R.id.merchant_custom_iv_close, "field 'mViewClose' and method 'onClick'");
    closeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTVTitlePad = Utils.findRequiredViewAsType(source, R.id.merchant_tv_title, "field 'mTVTitlePad'", TextView.class);
    target.mViewLine = Utils.findRequiredView(source, R.id.merchant_view_title_line, "field 'mViewLine'");
    view = Utils.findRequiredView(source, R.id.merchant_custom_btn_add, "field 'mStateAdd' and method 'onClick'");
    target.mStateAdd = Utils.castView(view, R.id.merchant_custom_btn_add, "field 'mStateAdd'", PicManageStateView.class);
    stateAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.merchant_custom_btn_delete, "field 'mStateDel' and method 'onClick'");
    target.mStateDel = Utils.castView(view, R.id.merchant_custom_btn_delete, "field 'mStateDel'", PicManageStateView.class);
    stateDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.merchant_iv_page_icon_pad, "field 'mIvCirclePad' and method 'onClick'");
    target.mIvCirclePad = Utils.castView(view, R.id.merchant_iv_page_icon_pad, "field 'mIvCirclePad'", ImageView.class);
    ivCirclePadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.merchant_custom_btn_select, "field 'mStateSelect' and method 'onClick'");
    target.mStateSelect = Utils.castView(view, R.id.merchant_custom_btn_select, "field 'mStateSelect'", PicManageStateView.class);
    stateSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.merchant_custom_btn_cancel, "field 'mStateCancel' and method 'onClick'");
    target.mStateCancel = Utils.castView(view, R.id.merchant_custom_btn_cancel, "field 'mStateCancel'", PicManageStateView.class);
    stateCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The filter view is bound without a click listener, so unbind has nothing to detach for it.
    target.mFilterView = Utils.findRequiredViewAsType(source, R.id.merchant_custom_fl_filter, "field 'mFilterView'", PicManageFilterView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets this.target be cleared first while the target's fields are still
    // reachable.
    PicManageEditView target = this.target;
    // A second unbind, after target has been cleared, fails here instead of nulling fields again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling the fields drops the target's references to the bound views.
    target.mViewTitleApp = null;
    target.mTvTitleApp = null;
    target.mIvCircleApp = null;
    target.mBtnAddOrDel = null;
    target.mViewTitlePad = null;
    target.mViewClose = null;
    target.mTVTitlePad = null;
    target.mViewLine = null;
    target.mStateAdd = null;
    target.mStateDel = null;
    target.mIvCirclePad = null;
    target.mStateSelect = null;
    target.mStateCancel = null;
    target.mFilterView = null;

    // Removing each listener stops the view from keeping the anonymous listener, and through it
    // the target, alive.
    ivCircleAppView.setOnClickListener(null);
    ivCircleAppView = null;
    btnAddOrDelView.setOnClickListener(null);
    btnAddOrDelView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    stateAddView.setOnClickListener(null);
    stateAddView = null;
    stateDelView.setOnClickListener(null);
    stateDelView = null;
    ivCirclePadView.setOnClickListener(null);
    ivCirclePadView = null;
    stateSelectView.setOnClickListener(null);
    stateSelectView = null;
    stateCancelView.setOnClickListener(null);
    stateCancelView = null;
  }
}
