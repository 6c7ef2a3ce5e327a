/*
 * Connects StoreOperationViewApp to its inflated layout. The constructor looks up three text
 * fields and nine clickable rows by id, and two of those rows also fill view fields. It keeps
 * every row and gives each one a debouncing listener that forwards to target.onClick. unbind
 * reverses this by clearing the target's fields and every listener, and it may be called only
 * once.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.home.app;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garmetro.didi.global.merchant.R;

public class StoreOperationViewApp_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a second call.
   */
  private StoreOperationViewApp target;

  /**
   * Each row is kept so unbind can remove the listener installed on it.
   */
  private View businessTimeView;

  private View deliveryView;

  private View mealTimeView;

  private View infoView;

  private View picManageView;

  private View contactView;

  private View qualificationView;

  private View payView;

  private View remarkSettingView;

  /**
   * Declared for the main thread, where view lookups and listener setup belong.
   */
  @UiThread
  public StoreOperationViewApp_ViewBinding(final StoreOperationViewApp target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view is not a TextView; the quoted
    // string names the field in that error.
    target.mTvDeliveryInfo = Utils.findRequiredViewAsType(source, R.id.merchant_tv_delivery_info, "field 'mTvDeliveryInfo'", TextView.class);
    target.mTvMealTimeInfo = Utils.findRequiredViewAsType(source, R.id.merchant_tv_meal_time_info, "field 'mTvMealTimeInfo'", TextView.class);
    target.mTvContactInfo = Utils.findRequiredViewAsType(source, R.id.merchant_tv_contact_info, "field 'mTvContactInfo'", TextView.class);
    // One lookup serves both as the mViewQualification field and as a click source, so the field
    // and the listener refer to the same view.
    qualificationView = Utils.findRequiredView(source, R.id.merchant_cl_qualification, "field 'mViewQualification' and method 'onClick'");
    target.mViewQualification = qualificationView;
    // The debouncing base swallows clicks that come too quickly after a previous one, so a fast
    // double tap forwards only once.
    qualificationView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    payView = Utils.findRequiredView(source, R.id.merchant_cl_pay, "field 'mViewPay' and method 'onClick'");
    target.mViewPay = payView;
    payView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // Rows with no matching field are looked up only to attach the listener; the description
    // mentions the method alone.
    businessTimeView = Utils.findRequiredView(source, R.id.merchant_cl_business_time, "method 'onClick'");
    businessTimeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    deliveryView = Utils.findRequiredView(source, R.id.merchant_cl_delivery, "method 'onClick'");
    deliveryView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    remarkSettingView = Utils.findRequiredView(source, R.id.merchant_cl_remark_setting, "method 'onClick'");
    remarkSettingView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    mealTimeView = Utils.findRequiredView(source, R.id.merchant_cl_meal_time, "method 'onClick'");
    mealTimeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    infoView = Utils.findRequiredView(source, R.id.merchant_cl_info, "method 'onClick'");
    infoView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    contactView = Utils.findRequiredView(source, R.id.merchant_cl_contact, "method 'onClick'");
    contactView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    picManageView = Utils.findRequiredView(source, R.id.merchant_cl_pic_manage, "method 'onClick'");
    picManageView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    StoreOperationViewApp target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the teardown so any repeated call hits the guard above.
    this.target = null;

    // Nulls the target's fields so the view object drops its references to the layout's views.
    target.mTvDeliveryInfo = null;
    target.mTvMealTimeInfo = null;
    target.mTvContactInfo = null;
    target.mViewQualification = null;
    target.mViewPay = null;

    // Listeners are removed before each reference is dropped; every anonymous listener captures
    // target, so leaving one attached would keep the view object reachable from the layout.
    qualificationView.setOnClickListener(null);
    qualificationView = null;
    payView.setOnClickListener(null);
    payView = null;
    businessTimeView.setOnClickListener(null);
    businessTimeView = null;
    deliveryView.setOnClickListener(null);
    deliveryView = null;
    remarkSettingView.setOnClickListener(null);
    remarkSettingView = null;
    mealTimeView.setOnClickListener(null);
    mealTimeView = null;
    infoView.setOnClickListener(null);
    infoView = null;
    contactView.setOnClickListener(null);
    contactView = null;
    picManageView.setOnClickListener(null);
    picManageView = null;
  }
}
