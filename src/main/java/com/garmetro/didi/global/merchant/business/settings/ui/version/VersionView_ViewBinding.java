/*
 * Binds VersionView's views. The constructor looks up the required version text and check button
 * in source, stores the text view in target.mTvVersion, and gives the button a debouncing listener
 * that forwards to target.onClick. unbind undoes both and may run only once.
 */
package com.garmetro.didi.global.merchant.business.settings.ui.version;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garmetro.didi.global.merchant.R;

public class VersionView_ViewBinding implements Unbinder {
  private VersionView target;

  private View checkButton;

  @UiThread
  public VersionView_ViewBinding(final VersionView target, View source) {
    this.target = target;

    View view;
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.merchant_tv_version, "field 'mTvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.merchant_btn_check, "method 'onClick'");
    checkButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VersionView target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvVersion = null;

    // Removing the listener drops the anonymous listener's hold on target.
    checkButton.setOnClickListener(null);
    checkButton = null;
  }
}
