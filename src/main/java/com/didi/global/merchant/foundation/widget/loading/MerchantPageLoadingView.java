/*
 * A FrameLayout that switches between loading, error and empty states. Each state is inflated
 * lazily from its ViewStub on first use, with a layout taken from XML attributes or a default.
 * Every show method makes this container visible, shows its own state and hides the other two,
 * while hide hides the whole container. The view starts in the loading state, and tapping the
 * error view returns it to loading and notifies the retry listener.
 */
package com.didi.global.merchant.foundation.widget.loading;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.app.nova.support.util.ViewUtils;
import com.didi.global.merchant.R;

public class MerchantPageLoadingView extends FrameLayout {
    private View loadingView;
    private View errorView;
    private View emptyView;

    private ViewStub loadingStub;
    private ViewStub errorStub;
    private ViewStub emptyStub;

    private TextView errorTextView;

    /**
     * Notified after a tap on the error view has already switched back to the loading state.
     */
    private OnRetryListener retryListener;


    @LayoutRes
    private int loadingLayoutId;
    @LayoutRes
    private int errorLayoutId;
    @LayoutRes
    private int emptyLayoutId;
    @ColorInt
    private int backgroundColor;
    private boolean errorRetryEnabled;
    @DrawableRes
    private int emptyImageId;
    private String emptyTipText;
    private String emptySubTipText;


    public MerchantPageLoadingView(@NonNull Context context) {
        this(context, null);
    }

    public MerchantPageLoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MerchantPageLoadingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Missing attributes fall back to the default layouts, the page background color, retry
        // enabled and the default empty image. The tip texts are null when they are not set.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.MerchantPageLoadingView);
        if (typedArray != null) {
            loadingLayoutId = typedArray.getResourceId(R.styleable.MerchantPageLoadingView_loadingLayoutId, R.layout.merchant_layout_default_loading);
            errorLayoutId = typedArray.getResourceId(R.styleable.MerchantPageLoadingView_errorLayoutId, R.layout.merchant_layout_default_error);
            emptyLayoutId = typedArray.getResourceId(R.styleable.MerchantPageLoadingView_emptyLayoutId, R.layout.merchant_layout_default_empty);
            backgroundColor = typedArray.getColor(R.styleable.MerchantPageLoadingView_backgroundColorId, ViewUtils.getColor(getContext(), R.color.merchant_color_page_bg));
            errorRetryEnabled = typedArray.getBoolean(R.styleable.MerchantPageLoadingView_errorRetryEnabled, true);
            emptyImageId = typedArray.getResourceId(R.styleable.MerchantPageLoadingView_emptyImageId, R.drawable.merchant_ic_empty);
            emptyTipText = typedArray.getString(R.styleable.MerchantPageLoadingView_emptyTipText);
            emptySubTipText = typedArray.getString(R.styleable.MerchantPageLoadingView_emptySubTipText);
            typedArray.recycle();
        }
        // Must run after the attributes are read, because it applies backgroundColor and inflates
        // the loading layout.
        initViews();
    }

    private void initViews() {
        // Attaches the container layout, which holds the three stubs, to this view.
        inflate(getContext(), R.layout.merchant_page_loading_view, this);
        loadingStub = this.findViewById(R.id.vb_loading);
        errorStub = this.findViewById(R.id.vb_error);
        emptyStub = this.findViewById(R.id.vb_empty);
        setBackgroundColor(this.backgroundColor);
        showLoadingView();
    }

    public void setOnRetryListener(OnRetryListener listener) {
        this.retryListener = listener;
    }

    public void showLoadingView() {
        // A ViewStub can inflate only once, so the inflated view is kept and reused afterwards.
        if (loadingView == null) {
            loadingStub.setLayoutResource(this.loadingLayoutId);
            loadingView = loadingStub.inflate();
            // The no-op listener consumes taps so they are not handled by anything under the
            // loading state.
            loadingView.setOnClickListener(v -> onLoadingViewClick(v));
        }
        // In the layout editor preview, the container's visibility is left as set in XML.
        if (!isInEditMode()) showSelf();
        loadingView.setVisibility(VISIBLE);

        hideErrorView();
        hideEmptyView();
    }

    public void showErrorView(int errorCode, String desc) {
        if (errorView == null) {
            errorStub.setLayoutResource(this.errorLayoutId);
            errorView = errorStub.inflate();
            // 初始化异常界面文字内容控件
            errorTextView = errorView.findViewById(R.id.merchant_custom_loading_error_tv_id);
            // 初始化重试控件
            TextView errorRetryTextView = errorView.findViewById(R.id.merchant_custom_loading_error_retry_tv_id);
            // With retry enabled, the retry label is shown and the whole error view becomes
            // tappable. With it disabled, no click listener is attached.
            if (this.errorRetryEnabled) {
                if (errorRetryTextView != null) {
                    errorRetryTextView.setVisibility(VISIBLE);
                }
                errorView.setOnClickListener(v -> onRetryClick(v));
            }
        }
        showSelf();
        // An empty or null desc keeps the previous text, or the layout's default text.
        if (errorTextView != null && !TextUtils.isEmpty(desc)) {
            errorTextView.setText(desc);
        }
        errorView.setVisibility(VISIBLE);

        hideLoadingView();
        hideEmptyView();
    }

    /**
     * Switching to loading before calling the listener lets the listener synchronously move to the
     * error or empty state.
     */
    private void onRetryClick(View view) {
        showLoadingView();
        if (retryListener != null) {
            retryListener.onRetry();
        }
    }

    public void showEmptyView() {
        if (emptyView == null) {
            emptyStub.setLayoutResource(this.emptyLayoutId);
            // Image and tip texts are applied only at this first inflation.
            emptyView = emptyStub.inflate();
            // 初始化空白界面图片控件, 提供默认样式
            ImageView emptyImageView = emptyView.findViewById(R.id.merchant_custom_loading_empty_iv_id);
            if (emptyImageView != null) {
                emptyImageView.setImageResource(emptyImageId);
            }
            TextView emptyTipTextView = emptyView.findViewById(R.id.merchant_custom_loading_empty_tip_tv_id);
            if (emptyTipTextView != null) {
                // A null tip text leaves the label blank.
                emptyTipTextView.setText(emptyTipText);
            }
            TextView emptySubTipTextView = emptyView.findViewById(R.id.merchant_custom_loading_empty_sub_tip_tv_id);
            if (emptySubTipTextView != null) {
                // The sub tip is hidden when its text is empty or null.
                if (TextUtils.isEmpty(emptySubTipText)) {
                    emptySubTipTextView.setVisibility(GONE);
                } else {
                    emptySubTipTextView.setText(emptySubTipText);
                    emptySubTipTextView.setVisibility(VISIBLE);
                }
            }
            emptyView.setOnClickListener(v -> onEmptyViewClick(v));
        }
        showSelf();
        emptyView.setVisibility(VISIBLE);

        hideLoadingView();
        hideErrorView();
    }

    /**
     * Only the container is hidden. The inner state views keep their visibility, and the next show
     * call resets them.
     */
    public void hide() {
        hideSelf();
    }

    private void hideLoadingView() {
        if (loadingView != null) {
            loadingView.setVisibility(GONE);
        }
    }

    private void hideErrorView() {
        if (errorView != null) {
            errorView.setVisibility(GONE);
        }
    }

    private void hideEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(GONE);
        }
    }

    private void showSelf() {
        setVisibility(VISIBLE);
    }

    private void hideSelf() {
        setVisibility(GONE);
    }

    private static void onEmptyViewClick(View view) {
        // no-op, the click is consumed here
    }

    private static void onLoadingViewClick(View view) {
        // no-op, the click is consumed here
    }

    /**
     * Implemented by the host to reload data after the user taps the error view.
     */
    public interface OnRetryListener {
        void onRetry();
    }


}
