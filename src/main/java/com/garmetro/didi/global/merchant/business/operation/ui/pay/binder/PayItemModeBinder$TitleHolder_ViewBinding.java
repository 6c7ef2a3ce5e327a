/*
 * Attaches and detaches the two views of PayItemModeBinder.TitleHolder. ButterKnife.bind looks up
 * this class by name, and the constructor finds each view in source and writes it into the
 * holder's package-private fields. unbind then clears those fields, and it can do so only once.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.pay.binder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garmetro.didi.global.merchant.R;

public class PayItemModeBinder$TitleHolder_ViewBinding implements Unbinder {
  private PayItemModeBinder.TitleHolder target;

  @UiThread
  public PayItemModeBinder$TitleHolder_ViewBinding(PayItemModeBinder.TitleHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or the view has another type, so the layout must
    // contain both views.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.merchant_tv_name, "field 'mTvName'", TextView.class);
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.merchant_iv_logo, "field 'mIvLogo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayItemModeBinder.TitleHolder target = this.target;
    // Clearing target first makes unbind single-use: a second call throws rather than nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mIvLogo = null;
  }
}
