/*
 * Base model that a DialogPage reads. It holds flags for the close button and for dismissing on
 * back, the renderer that fills the page, an optional close listener, and the two widths the page
 * chooses between. Subclasses assign mFactory; the page calls its create and onPageRetry.
 */
package com.garmetro.didi.global.merchant.business.common.ui.dialog.base.model;

import android.view.View;

import com.didi.app.nova.support.util.ViewUtils;
import com.didi.global.merchant.foundation.utility.support.AppContextHolder;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.factory.DialogRenderer;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.header.DialogStyles;


/**
 * @param <T> dialog factory
 */
public class DialogConfig<T extends DialogRenderer> {

    /**
     * By default there is no close button, and back is allowed to dismiss the dialog.
     */
    private boolean mClosable = false;
    private boolean mCancelable = true;

    protected T mFactory;
    private View.OnClickListener mOnCloseClickListener;

    public boolean isClosable() {
        return mClosable;
    }

    public void setClosable(boolean closable) {
        mClosable = closable;
    }

    public boolean isCancelable() {
        return mCancelable;
    }

    public void setCancelable(boolean cancelable) {
        mCancelable = cancelable;
    }

    public T getFactory() {
        return mFactory;
    }

    public View.OnClickListener getOnCloseClickListener() {
        return mOnCloseClickListener;
    }

    public void setOnCloseClickListener(View.OnClickListener onCloseClickListener) {
        mOnCloseClickListener = onCloseClickListener;
    }

    public int getAppWidth() {
        // The screen width minus a 15px dimension resource. For example, a 1080px screen with that
        // dimension resolving to 15 gives 1065.
        return DialogStyles.screenWidth() - (int) ViewUtils.getDimension(AppContextHolder.getAppContext(), R.dimen.merchant_15px);
    }

    public int getPadWidth() {
        // A fixed width from a dimension resource that does not depend on screen size.
        return (int) ViewUtils.getDimension(AppContextHolder.getAppContext(), R.dimen.merchant_820px);
    }

}
