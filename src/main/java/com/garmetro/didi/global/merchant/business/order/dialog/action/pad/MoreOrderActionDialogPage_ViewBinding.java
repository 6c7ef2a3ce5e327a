/*
 * Binds mContainer of a MoreOrderActionDialogPage to its layout view, after the base page's own
 * bindings are done.
 */
package com.garmetro.didi.global.merchant.business.order.dialog.action.pad;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.page.BaseLargeDialogPage_ViewBinding;

public class MoreOrderActionDialogPage_ViewBinding extends BaseLargeDialogPage_ViewBinding {
  private MoreOrderActionDialogPage target;

  @UiThread
  public MoreOrderActionDialogPage_ViewBinding(MoreOrderActionDialogPage target, View source) {
    super(target, source);

    this.target = target;

    // Fails with an error naming mContainer when the view is absent from source or is not a
    // LinearLayout.
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.merchant_ll_container, "field 'mContainer'", LinearLayout.class);
  }

}
