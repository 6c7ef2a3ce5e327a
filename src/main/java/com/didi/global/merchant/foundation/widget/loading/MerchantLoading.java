/*
 * Shows one app-wide, reference-counted loading dialog on the current top activity. Each static
 * show increments the count and records the message; each hide decrements it. The dialog is
 * created only while the top activity is alive and the count is positive, and it is dismissed only
 * once the count drops to zero or below. The deprecated overloads all route to the default show.
 */
package com.didi.global.merchant.foundation.widget.loading;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.didi.app.nova.skeleton.NovaPage;
import com.didi.global.merchant.R;
import com.didi.global.merchant.foundation.ability.log.Logger;
import com.didi.global.merchant.foundation.skeleton.dialog.DialogController;
import com.didi.global.merchant.foundation.utility.support.MerchantActivityManager;
import com.didi.global.merchant.foundation.utility.utils.ConditionalFuncUtils;

public class MerchantLoading {
    /**
     * Created lazily by the first show. It is null before that and again after reset.
     */
    private static MerchantLoading sInstance;

    private Context context;
    /**
     * The number of show calls not yet matched by hide. hide does not clamp it, so extra hides
     * push it below zero, and a later show only displays the dialog once the count is above zero
     * again.
     */
    private int showCount;
    private Loading dialog;
    private Logger logger = Logger.getLogger("MerchantLoadingTAG");

    @StringRes
    private int messageRes;

    public static void show() {
        show(R.string.merchant_loading_hint_default);
    }

    public static void show(@StringRes int messageRes) {
        if (sInstance == null) {
            sInstance = new MerchantLoading();
        }
        sInstance.showCount++;
        // The latest message is only used when a new dialog is built. If a dialog is already
        // showing, its text is not updated.
        sInstance.messageRes = messageRes;
        sInstance.handleShowLoading();
    }

    public static void hide() {
        // A hide before any show has no effect.
        if (sInstance == null) return;
        sInstance.showCount--;
        sInstance.handleHideLoading();
    }

    /**
     * Drops the count and the dialog reference without dismissing any dialog that is currently
     * showing.
     */
    public static void reset() {
        sInstance = null;
    }

    private void handleShowLoading() {
        logger.debug("handleShowLoading " + showCount);
        // When there is no live activity, nothing is shown, but the count has already been
        // incremented.
        if (!isActive()) {
            logger.info("handleShowLoading !isActive");
            return;
        }
        if (showCount > 0) {
            showLoading();
        } else {
            logger.error("handleShowLoading mShowCount <= 0");
        }
    }

    private void handleHideLoading() {
        logger.debug("handleHideLoading " + showCount);
        if (!isActive()) {
            logger.info("handleHideLoading !isActive");
            return;
        }
        // The dialog stays up until every show has been balanced by a hide.
        if (showCount > 0) {
            logger.error("handleHideLoading mShowCount > 0");
        } else {
            hideLoading();
        }
    }

    private boolean isActive() {
        // Besides answering the question, this stores the top activity in context, and showLoading
        // uses it as the dialog's context. That is why isActive must run first.
        context = MerchantActivityManager.getInstance().getTopActivity();
        if (context == null) {
            logger.info("isActive false context null");
            return false;
        }
        // A context that is not an Activity counts as inactive.
        if (context instanceof Activity) {
            Activity activity;
            activity = (Activity) context;
            if (!activity.isDestroyed() && !activity.isFinishing()) {
                logger.info("isActive true");
                return true;
            }
        }
        logger.info("isActive false");
        return false;
    }

    private void showLoading() {
        logger.debug("showLoading");
        // A repeated show while the dialog is visible keeps the existing dialog.
        if (dialog != null && dialog.isShowing()) {
            logger.info("show isShowing " + showCount);
            return;
        }
        dialog = new Loading(context, messageRes);
        dialog.show();
    }

    private void hideLoading() {
        logger.debug("hideLoading");
        if (dialog != null) {
            // A failing dismiss is logged and swallowed. The references below are cleared either
            // way.
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
                logger.error("hide e " + e.getMessage());
            }
        }
        dialog = null;
        context = null;
    }

    /**
     * delete version
     */
    @Deprecated
    public static void show(NovaPage page, DialogController controller) {
        show(page, controller, R.string.merchant_loading_hint_default);
    }

    @Deprecated
    public static void show(NovaPage page, DialogController controller, @StringRes int messageRes) {
        // Page, controller and messageRes are all ignored here, so the default hint text is always
        // used.
        show();
    }

    @Deprecated
    public static boolean isShowing() {
        if (sInstance == null) {
            return false;
        }
        if (sInstance.dialog == null) {
            return false;
        }
        return sInstance.dialog.isShowing();
    }

    /**
     * A full-screen, non-cancelable dialog with a shadow background and an optional hint text.
     */
    public static class Loading extends Dialog {
        @StringRes
        private int mMessageRes;

        public Loading(@NonNull Context context, @StringRes int messageRes) {
            super(context, R.style.MerchantLoadingDialog);
            mMessageRes = messageRes;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            // ConditionalFuncUtils.selectByEnv picks one of two layouts, and the matching
            // selection picks which root view receives the shadow color.
            setContentView((Integer) ConditionalFuncUtils.selectByEnv(null,
                    it -> R.layout.merchant_layout_loading_pad,
                    it -> R.layout.merchant_layout_loading_app));
            ((View) ConditionalFuncUtils.selectByEnv(null,
                    it -> findViewById(R.id.merchant_cl_content),
                    it -> findViewById(R.id.merchant_ll_progress_root)))
                    .setBackgroundResource(R.color.merchant_color_dialog_shadow);

            TextView loadingHintView = findViewById(R.id.merchant_tv_loading);
            // A layout without the hint TextView is shown without text.
            if (loadingHintView != null) {
                loadingHintView.setText(mMessageRes);
            }
            // Back presses cannot dismiss the dialog, so only hide removes it.
            setCancelable(false);

        }

        @Override
        protected void onStart() {
            super.onStart();
            if (getWindow() != null) {
                // Matching the parent in both directions lets the shadow cover the whole window.
                getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
    }
}
