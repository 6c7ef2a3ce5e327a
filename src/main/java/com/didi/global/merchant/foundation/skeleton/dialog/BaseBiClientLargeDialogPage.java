/*
 * Large dialog page built on a shared frame layout: inflateLayout inflates the frame and lets the
 * subclass fill its content container; onCreate then hides the loading view, sets the title and
 * close icon and wires the back view to close the dialog; setupComponents passes the container to
 * the setComponent hook.
 */
package com.didi.global.merchant.foundation.skeleton.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.didi.global.merchant.R;
import com.didi.global.merchant.foundation.widget.IconTextView;

public abstract class BaseBiClientLargeDialogPage extends BaseDialogPage implements View.OnClickListener {

    FrameLayout mContentContainer;
    TextView mTvTitle;

    @Override
    public void onCreate(@NonNull View view) {
        super.onCreate(view);
        initView();
    }

    @Override
    public int getLoadingViewId() {
        return R.id.merchant_custom_loading;
    }

    @Override
    public void setupComponents(View view) {
        // Depends on inflateLayout having already assigned mContentContainer.
        setComponent(mContentContainer);
    }

    protected void setComponent(ViewGroup parentView) {

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.merchant_view_back) {
            // Requires the host context to implement DialogController, otherwise
            // getDialogController throws.
            getDialogController().closeDialog();
        }
    }

    @NonNull
    @Override
    protected View inflateLayout(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View v =  layoutInflater.inflate(R.layout.merchant_dialog_common_large, viewGroup, false);
        mContentContainer =  v.findViewById(R.id.merchant_fl_content_container);
        inflateContent(layoutInflater, mContentContainer);
        return v;
    }

    protected abstract View inflateContent(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup);

    protected int getBackIconRes() {
        // A string resource id set as the close icon view's text; subclasses may return another.
        return R.string.merchant_common_icon_delete01;
    }

    private void initView() {
        hidePageLoading();
        mTvTitle = (TextView) findViewById(R.id.merchant_tv_title);
        findViewById(R.id.merchant_view_back).setOnClickListener(this);
        IconTextView mIconTextView = (IconTextView) findViewById(R.id.merchant_custom_itv_close);
        mTvTitle.setText(getTitleStr());
        mIconTextView.setText(getBackIconRes());
    }

    protected abstract String getTitleStr();
}
