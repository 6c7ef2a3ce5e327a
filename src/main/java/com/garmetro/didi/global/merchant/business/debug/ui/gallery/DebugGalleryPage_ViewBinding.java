/*
 * Binds the gallery debug page's twelve buttons to its single onClick method, following
 * ButterKnife's generated-binder pattern. The constructor looks up each button by id in the
 * inflated source view and keeps a reference to it. It then installs a debouncing listener that
 * forwards the clicked view to target.onClick, where the id decides the action. unbind may be
 * called only once: it drops the target, then removes every listener and view reference.
 */
package com.garmetro.didi.global.merchant.business.debug.ui.gallery;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garmetro.didi.global.merchant.R;

public class DebugGalleryPage_ViewBinding implements Unbinder {
    /**
     * unbind clears this field and uses it to detect a second unbind. The listeners capture the
     * constructor parameter instead, so they stop reaching the page only once their listener is
     * removed.
     */
    private DebugGalleryPage target;

    /**
     * Each button view is kept only so unbind can remove its listener and drop the reference.
     */
    private View ratioOneOneButton;
    private View ratioFourThreeButton;
    private View quality80Button;
    private View quality90Button;
    private View quality100Button;
    private View customizeButton;
    private View itemButton;
    private View avatarButton;
    private View logoButton;
    private View previewButton;
    private View preview2Button;
    private View preview3Button;

    @UiThread
    public DebugGalleryPage_ViewBinding(final DebugGalleryPage target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks this id. The description string names the
        // bound method in that error message.
        view = Utils.findRequiredView(source, R.id.merchant_btn_1_1, "method 'onClick'");
        ratioOneOneButton = view;
        // DebouncingOnClickListener suppresses a click that follows another too closely and passes
        // the rest to doClick. Every button then goes through the same onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The remaining buttons repeat the same pattern with their own id and field. Their order
        // here does not matter, because each listener passes its view and onClick switches on the
        // id.
        view = Utils.findRequiredView(source, R.id.merchant_btn_4_3, "method 'onClick'");
        ratioFourThreeButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.merchant_btn_80, "method 'onClick'");
        quality80Button = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.merchant_btn_90, "method 'onClick'");
        quality90Button = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.merchant_btn_100, "method 'onClick'");
        quality100Button = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.merchant_btn_customize, "method 'onClick'");
        customizeButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.merchant_btn_item, "method 'onClick'");
        itemButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.merchant_btn_avatar, "method 'onClick'");
        avatarButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.merchant_btn_logo, "method 'onClick'");
        logoButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.merchant_btn_preview, "method 'onClick'");
        previewButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.merchant_btn_preview2, "method 'onClick'");
        preview2Button = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.merchant_btn_preview3, "method 'onClick'");
        preview3Button = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind fails fast instead of dereferencing views that are already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first so that a repeated call hits the check above.
        target = null;

        // Removing each listener detaches the anonymous class that holds the page, and then the
        // view reference is dropped. Every field is non-null here because the constructor set them
        // all.
        ratioOneOneButton.setOnClickListener(null);
        ratioOneOneButton = null;
        ratioFourThreeButton.setOnClickListener(null);
        ratioFourThreeButton = null;
        quality80Button.setOnClickListener(null);
        quality80Button = null;
        quality90Button.setOnClickListener(null);
        quality90Button = null;
        quality100Button.setOnClickListener(null);
        quality100Button = null;
        customizeButton.setOnClickListener(null);
        customizeButton = null;
        itemButton.setOnClickListener(null);
        itemButton = null;
        avatarButton.setOnClickListener(null);
        avatarButton = null;
        logoButton.setOnClickListener(null);
        logoButton = null;
        previewButton.setOnClickListener(null);
        previewButton = null;
        preview2Button.setOnClickListener(null);
        preview2Button = null;
        preview3Button.setOnClickListener(null);
        preview3Button = null;
    }
}
