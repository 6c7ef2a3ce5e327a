/*
 * Displays a qualification image inside a scrolling vertical column built in code rather than from
 * a layout file. inflateLayout creates the column and keeps it in container, so showImages works
 * only after the layout has been inflated.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.qualification;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

import com.didi.app.nova.skeleton.image.ImageLoader;
import com.didi.global.merchant.foundation.skeleton.page2.PageBase;

import java.util.List;

/**
 * 展示商家营业证件的View。
 */
public class QualificationDetailView extends PageBase<QualificationDetailPresenter> {

    private LinearLayout container;

    public QualificationDetailView() {

    }

    public void showImages(List<String> images) {
        // Null or empty input leaves whatever is already shown.
        if (images == null || images.isEmpty()) {
            return;
        }
        // Only the first URL is loaded, so three images still produce one ImageView.
        container.removeAllViews();
        ImageView imageView = new ImageView(getContext());
        // The load is tied to the page's scope context.
        ImageLoader.with(getScopeContext()).load(images.get(0)).into(imageView);
        container.addView(imageView);
    }

    @Override
    protected View inflateLayout(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        Context context = container.getContext();
        ScrollView scrollView = new ScrollView(context);
        this.container = new LinearLayout(context);
        this.container.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(this.container);
        return scrollView;
    }
}
