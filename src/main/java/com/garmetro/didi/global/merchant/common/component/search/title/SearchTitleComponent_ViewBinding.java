/*
 * Binds the search component's views: the constructor finds the search field and the close view
 * under source, stores them in the target's fields and routes close clicks to target.onClick.
 * unbind reverses all of this.
 */
package com.garmetro.didi.global.merchant.common.component.search.title;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garmetro.didi.global.merchant.R;

public class SearchTitleComponent_ViewBinding implements Unbinder {
  private SearchTitleComponent target;

  private View closeView;

  @UiThread
  public SearchTitleComponent_ViewBinding(final SearchTitleComponent target, View source) {
    this.target = target;

    View view;
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.merchant_et_search_key, "field 'mEtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.merchant_custom_close, "field 'mViewClose' and method 'onClick'");
    target.mViewClose = view;
    closeView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, then forwards the
    // rest to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchTitleComponent target = this.target;
    // A second unbind throws, since target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearch = null;
    target.mViewClose = null;

    // Removing the listener releases the close view's hold on the target.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
