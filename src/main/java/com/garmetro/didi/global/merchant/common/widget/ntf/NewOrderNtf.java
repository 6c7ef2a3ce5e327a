/*
 * Holds the new-order notice, which is either a full shade or a smaller tip, and tracks whether it
 * is showing. switchView on a hidden notice makes it visible and shows the shade when needAnnoy is
 * true, otherwise the tip. A call while it is already shown only refreshes the shade's order
 * count. A tap on either child sends its int type through dispatchTouch to MerchantNtfManager and
 * then hides everything, while a cancel from the tip only hides. The tip can also take the user
 * back to the main page first.
 */
package com.garmetro.didi.global.merchant.common.widget.ntf;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.global.merchant.foundation.utility.utils.ConditionalFuncUtils;
import com.didi.soda.router.Router;
import com.garmetro.didi.global.merchant.common.activity.BaseMainActivity;
import com.garmetro.didi.global.merchant.common.notification.MerchantNtfManager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class NewOrderNtf extends FrameLayout {
    /**
     * A source-only marker for the int touch-type parameters; it declares no allowed values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TYPE {
    }

    private NewOrderShadeView shadeView;
    private FrameLayout tipView;

    /**
     * True from the first switchView until hideNtf; it stops later switchView calls from
     * re-choosing which child to show.
     */
    private boolean shown;

    public NewOrderNtf(@NonNull Context context) {
        this(context, null);
    }

    public NewOrderNtf(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewOrderNtf(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public void switchView(boolean needAnnoy) {
        if (shown) {
            // While shown, a repeat call only refreshes the count text, even if the tip rather
            // than the shade is the visible part.
            shadeView.showNewOrderNum();
        } else {
            shown = true;
            setVisibility(VISIBLE);
            if (needAnnoy) {
                shadeView.show();
                ((NtfView) tipView).dismiss();
            } else {
                shadeView.dismiss();
                ((NtfView) tipView).show();
            }
        }
    }

    /**
     * Resets the shown flag so the next switchView again picks between shade and tip.
     */
    public void hideNtf() {
        shown = false;
        shadeView.dismiss();
        ((NtfView) tipView).dismiss();
        setVisibility(GONE);
    }

    private void dispatchTouch(@TYPE int type) {
        // The type is published before hiding, so the manager hears about the touch even though
        // the views are hidden right after.
        MerchantNtfManager.getInstance().publishType(type);
        hideNtf();
    }

    private void initViews(Context context) {
        shadeView = new NewOrderShadeView(context) {
            @Override
            public void onTouch(View v, @TYPE int shadeViewYESorIgnoreORClose) {
                dispatchTouch(shadeViewYESorIgnoreORClose);
            }
        };
        // tipView comes from selectByEnv, which is given one lambda that builds the pad tip and
        // one that builds the app tip; both builders return NtfView implementations, which the
        // casts elsewhere rely on.
        tipView = ConditionalFuncUtils.selectByEnv(null, o -> createPadTip(context, o), o -> createAppTip(context, o));
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(shadeView);
        addView(tipView);
        // Starts hidden with shown false, so the first switchView makes the notice appear.
        hideNtf();
    }

    private FrameLayout createPadTip(Context context, Object param) {
        return new NewOrderPadTipView(context) {
            @Override
            public void onTouch(View view, @TYPE int type) {
                openMainPage();
                dispatchTouch(type);
            }

            @Override
            public void onCancel(View view) {
                hideNtf();
            }
        };
    }

    private FrameLayout createAppTip(Context context, Object param) {
        return new NewOrderTipView(context) {
            @Override
            public void onTouch(View view, @TYPE int type) {
                openMainPage();
                dispatchTouch(type);
            }

            @Override
            public void onCancel(View view) {
                hideNtf();
            }
        };
    }

    private void openMainPage() {
        // Navigates only when the host is a BaseMainActivity that is not already on its root page;
        // in any other context nothing happens.
        if ((getContext() instanceof BaseMainActivity) && !((BaseMainActivity) getContext()).isRootPage()) {
            // Opens /main with page_launcher_mode set to clear_top.
            Router.build().putString("page_launcher_mode", "clear_top").path("/main").open();
        }
    }
}
