/*
 * Base for MVP pages that wraps the content view a subclass builds, attaches a hidden new-order
 * notification view to it and binds ButterKnife views. inflateView calls createContentView once,
 * then creates the notification, then binds, so the notification field is only set after
 * inflation. Push handlers pass an action string to the show and dismiss methods. Only "new_order"
 * shows the notification, while "new_order" or "close_notification" hides it. Any exception from
 * either method is caught, printed and sent to monitoring instead of reaching the caller.
 */
package com.garmetro.didi.global.merchant.common.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.didi.app.nova.skeleton.conductor.ChangeHandlerFrameLayout;
import com.didi.app.nova.skeleton.mvp.MvpView;
import com.didi.global.merchant.foundation.skeleton.dialog.DialogController;
import com.didi.global.merchant.foundation.widget.toast.ToastUtils;
import com.garmetro.didi.global.merchant.common.track.MerchantTrackHelper;
import com.garmetro.didi.global.merchant.common.widget.ntf.NewOrderNtf;

public abstract class BaseOrderPage<P extends BaseMainPresenter> extends MvpView<P> {

    /**
     * Created in inflateView and stays null before it; it is attached to the page only when the
     * content root is a ViewGroup.
     */
    private NewOrderNtf orderNotification;

    /**
     * 在Page中使用DialogController  请使用此方法
     */
    public DialogController getDialogController() {
        // The dialog controller is the hosting context itself, so a page hosted by a context that
        // does not implement it fails fast here instead of returning null.
        if (getContext() instanceof DialogController) {
            return (DialogController) getContext();
        }
        throw new IllegalStateException("The page should attach to the activity that implements IDialogController.");
    }

    @NonNull
    @Override
    protected View inflateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = createContentView(inflater, container);

        orderNotification = new NewOrderNtf(getContext());
        // When the content root is not a ViewGroup, the notification object still exists but is
        // never added to any layout, so switchView and hideNtf act on a detached view.
        if (view instanceof ViewGroup) {
            ((ViewGroup) view).addView(orderNotification);
            // Added as the last child and hidden at once, so it takes no space until a "new_order"
            // push calls switchView.
            orderNotification.setVisibility(View.GONE);
        }

        // Binding runs on the root returned by the subclass, after the notification has been
        // appended, and the same root is what the page displays.
        ButterKnife.bind(this, view);
        return view;
    }

    protected abstract View createContentView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container);

    protected abstract ChangeHandlerFrameLayout getContainer();

    /**
     * A call before inflateView hits a null field; the resulting exception is caught below and
     * tracked as a show error rather than crashing.
     */
    protected void showNewOrderNotification(String pushAction, boolean isOrderVoice) {
        try {
            if ("new_order".equals(pushAction)) {
                orderNotification.switchView(isOrderVoice);
            }
        } catch (Exception e) {
            e.printStackTrace();
            MerchantTrackHelper.trackMonitor("order_new_order_notification_show_error", 0, e.getMessage());
        }
    }

    protected void dismissNewOrderNotification(String pushAction) {
        try {
            if ("new_order".equals(pushAction) ||
                    "close_notification".equals(pushAction)) {
                orderNotification.hideNtf();
            }
        } catch (Exception e) {
            e.printStackTrace();
            MerchantTrackHelper.trackMonitor("order_new_order_notification_dismiss_error", 0, e.getMessage());
        }
    }

    void showToast(String toastMessage) {
        // Toasts are dropped while the page's scope lifecycle is inactive, and also when the
        // message is null or empty.
        if (getScopeContext().getLifecycle().isActive()) {
            if (!TextUtils.isEmpty(toastMessage)) {
                ToastUtils.showWithContext(getContext(), toastMessage);
            }
        }
    }
}
