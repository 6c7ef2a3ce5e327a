/*
 * Template for a small dialog page that is only a content frame. inflateLayout inflates the frame
 * and passes its container to inflateContent, and setupComponents later passes the bound container
 * to setupContent. Both hooks do nothing by default. A back press closes the whole dialog.
 */
package com.garmetro.didi.global.merchant.business.common.ui.dialog.base.page;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.didi.global.merchant.foundation.skeleton.dialog.BaseBiClientDialogPage;
import com.garmetro.didi.global.merchant.R;

public class BaseSmallDialogPage extends BaseBiClientDialogPage {
    @BindView(R.id.merchant_fl_dialog_content_container)
    FrameLayout mContentContainer;

    @NonNull
    @Override
    protected final View inflateLayout(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        // The return value of inflateContent is ignored, so subclasses must attach their views to
        // the container themselves.
        View rootView = inflater.inflate(R.layout.merchant_dialog_common_small_pad, container, false);
        ViewGroup contentContainer = rootView.findViewById(R.id.merchant_fl_dialog_content_container);
        inflateContent(inflater, contentContainer);
        return rootView;
    }

    @Override
    public boolean onHandleBack() {
        // super handles the back press first, but its result is ignored; the dialog is then closed
        // and true is returned.
        super.onHandleBack();
        getDialogController().closeDialog();
        return true;
    }

    /**
     * 首先，根据基类提供的模版所展示的dialog内容有
     * {@link #mContentContainer}定义的View容器
     * <p>
     * 子类通过
     * {@link #inflateContent(LayoutInflater, ViewGroup)}将自己的View填充到{@link #mContentContainer} 中
     * <p>
     * 数据填充处理通过复写{@link #setupContent(ViewGroup)}
     *
     * @see #inflateContent(LayoutInflater, ViewGroup)
     * @see #setupContent(ViewGroup)
     */
    @Override
    public final void setupComponents(View view) {
        setupContent(mContentContainer);
    }

    /**
     * 子类通过复写此处实现自己的View放入{@link #mContentContainer}
     *
     * @return 子View
     */
    public View inflateContent(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        // By default nothing is added and null is returned.
        return null;
    }

    /**
     * 在子类复写此处实现自己的数据填充，事件处理
     *
     * @param contentContainer 子view动态绑定的父布局
     */
    public void setupContent(ViewGroup contentContainer) {

    }
}
