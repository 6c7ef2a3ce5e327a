/*
 * Dialog page that places and animates itself by environment through
 * ConditionalFuncUtils.selectByEnv: one branch centres it with pad margins, the other pins it to
 * the bottom, applies the app dialog style and slides it up on entry. Layout parameters are
 * computed once in onCreate, so setOverrideAppTopMargin must be called before then; the entry
 * animation is posted to the view and removed in onDestroy.
 */
package com.didi.global.merchant.foundation.skeleton.dialog;

import android.animation.ObjectAnimator;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.didi.app.nova.support.util.ViewUtils;
import com.didi.global.merchant.R;
import com.didi.global.merchant.foundation.utility.utils.ConditionalFuncUtils;

import rui.util.UiUtils;

public abstract class BaseBiClientDialogPage extends BaseDialogPage {

    /**
     * Sentinel meaning no app top margin override has been set; because of it, Integer.MIN_VALUE
     * itself cannot serve as an override.
     */
    private static final int NO_VALUE = Integer.MIN_VALUE;

    private static final int DIALOG_ANIMATION_DURATION = 150;

    private int mOverrideAppTopMargin = NO_VALUE;
    private Runnable mDialogEnterAnimateRunnable;

    @Override
    public void onCreate(@NonNull View view) {
        super.onCreate(view);
        // Copies the current params into FrameLayout params so gravity and margins can be set,
        // then hands them to the branch for the current environment.
        ConditionalFuncUtils.selectByEnv(
                new FrameLayout.LayoutParams(view.getLayoutParams()),
                lp -> {
                    // pad 则位于中间
                    lp.gravity = Gravity.CENTER;
                    lp.topMargin = getPadTopMargin();
                    lp.bottomMargin = getPadBottomMargin();
                    view.setLayoutParams(lp);
                    return null;
                },
                lp -> {
                    // app 则位于底部
                    lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                    // Uses the override if one was set, else the merchant_300px dimension; for
                    // example setOverrideAppTopMargin(0) before onCreate yields a top margin of 0.
                    lp.topMargin = (mOverrideAppTopMargin != Integer.MIN_VALUE ? mOverrideAppTopMargin : (int) ViewUtils.getDimension(view.getContext(), R.dimen.merchant_300px));
                    lp.bottomMargin = (int) ViewUtils.getDimension(view.getContext(), R.dimen.merchant_20px);
                    view.setLayoutParams(lp);
                    return null;
                }
        );
        ConditionalFuncUtils.selectByEnv(
                view,
                (View v) -> {
                    return null;
                },
                (View v) -> {
                    UiUtils.applyDialogStyle(view);
                    return null;
                }
        );
        // Posted rather than run now so the view has been laid out and getHeight returns its real
        // height when the animation starts.
        mDialogEnterAnimateRunnable = () ->
                ConditionalFuncUtils.selectByEnv(
                        null,
                        (Void v) -> {
                            // pad 不做动画
                            return null;
                        },
                        (Void v) -> {
                            // The runnable runs later from the view's queue, so the page may
                            // already be destroyed or have lost its view.
                            if (isDestroyed()) {
                                return null;
                            }
                            View localView = this.getView();
                            if (localView == null) {
                                return null;
                            }
                            // Starts one full view height below its place and moves to 0 over 150
                            // ms, for example 600 px down to 0.
                            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(localView, View.TRANSLATION_Y,
                                    localView.getHeight(), 0);
                            objectAnimator.setDuration(DIALOG_ANIMATION_DURATION);
                            objectAnimator.start();
                            UiUtils.onDialogEntered(this.getView());
                            return null;
                        });
        getView().post(mDialogEnterAnimateRunnable);
    }

    public void setOverrideAppTopMargin(int topMargin) {
        this.mOverrideAppTopMargin = topMargin;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops a still-pending entry runnable so it cannot run against a destroyed page.
        getView().removeCallbacks(mDialogEnterAnimateRunnable);
    }

    protected int getPadTopMargin() {
        return (int) ViewUtils.getDimension(getBaseContext(), R.dimen.merchant_45px);
    }

    protected int getPadBottomMargin() {
        return (int) ViewUtils.getDimension(getBaseContext(), R.dimen.merchant_45px);
    }

}
