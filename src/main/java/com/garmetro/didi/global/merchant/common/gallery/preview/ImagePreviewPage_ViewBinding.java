/*
 * Wires ImagePreviewPage's views to its fields and sends clicks on the back, delete and container
 * views to its onClick. The constructor looks up each view by id. findRequiredView throws if an id
 * is missing from the inflated layout. Each click listener is a DebouncingOnClickListener, so
 * rapid repeat taps are dropped. References to the three clickable views are kept so that unbind
 * can clear their listeners and the target's fields.
 */
package com.garmetro.didi.global.merchant.common.gallery.preview;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garmetro.didi.global.merchant.R;

public class ImagePreviewPage_ViewBinding implements Unbinder {
    private ImagePreviewPage target;

    private View viewBack;
    private View viewDelete;
    private View viewContainer;

    @UiThread
    public ImagePreviewPage_ViewBinding(final ImagePreviewPage target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.merchant_custom_back, "field 'mViewBack' and method 'onClick'");
        target.mViewBack = view;
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mIvImg = Utils.findRequiredViewAsType(source, R.id.merchant_iv_img, "field 'mIvImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.merchant_cl_delete, "field 'mViewDelete' and method 'onClick'");
        target.mViewDelete = view;
        viewDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The container has no field on the page. It is bound only so that its taps reach onClick.
        view = Utils.findRequiredView(source, R.id.merchant_cl_container, "method 'onClick'");
        viewContainer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ImagePreviewPage target = this.target;
        // The target is cleared on the first call, so a second unbind returns here and does
        // nothing more.
        if (target == null) {
            return;
        }
        this.target = null;

        target.mViewBack = null;
        target.mIvImg = null;
        target.mViewDelete = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
        viewDelete.setOnClickListener(null);
        viewDelete = null;
        viewContainer.setOnClickListener(null);
        viewContainer = null;
    }
}
