/*
 * Builds the alert dialog's view tree into the page's vertical container from an
 * AlertDialogConfig. The container receives a title bar, then a white scrolling body that holds
 * either the custom view or the message text, then an optional divider and button bar. The
 * protected builders for the title and the message can be overridden by subclasses.
 */
package com.garmetro.didi.global.merchant.business.common.ui.dialog.type.alert;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.didi.app.nova.support.util.ViewUtils;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.factory.DialogRenderer;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.model.DialogConfig;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.header.DialogStyles;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.page.DialogPage;


public class AlertDialogFactory extends DialogRenderer {

    @Override
    public void create(DialogPage.DialogPageAbilities dialogPageAbilities, LinearLayout container,
                       DialogConfig dialogConfig) {
        // The unchecked cast means any config other than AlertDialogConfig fails here with
        // ClassCastException.
        buildDialog(dialogPageAbilities, container, (AlertDialogConfig) dialogConfig);
    }

    public void buildDialog(DialogPage.DialogPageAbilities dialogPageAbilities, LinearLayout container,
                            AlertDialogConfig config) {
        Context context = container.getContext();

        container.addView(buildTitleBar(context, container, config));
        NestedScrollView scrollView = new NestedScrollView(context);
        scrollView.setBackgroundColor(context.getResources().getColor(R.color.merchant_color_white));
        scrollView.setFillViewport(true);

        // A custom view takes precedence over the message. If both are null, the scroll view is
        // still added but stays empty.
        if (config.getCustomView() != null) {
            scrollView.addView(config.getCustomView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        } else if(config.getMessage() != null) {
            scrollView.addView(buildMessageView(context, config), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Weight 1.0 lets the scroll area take the leftover height, so long content scrolls while
        // the button bar stays below it.
        container.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F));

        // With no buttons, both the divider and the button bar are omitted.
        if (!config.getButtons().isEmpty()) {
            container.addView(DialogStyles.createHorizontalDivider(context));
            FrameLayout buttonContainer = DialogStyles.createButtonContainer(context);
            // The button bar is found by its "container" tag inside the frame that DialogStyles
            // creates.
            LinearLayout buttonBar = buttonContainer.findViewWithTag("container");
            DialogStyles.addButtons(context, buttonBar, config.getButtons());
            container.addView(buttonContainer);
        }
    }

    protected View buildTitleBar(Context context, LinearLayout container, AlertDialogConfig config) {
        return DialogStyles.createTitleView(context, container,
                config.getTitle(), config.isClosable());
    }

    protected View buildMessageView(Context context, AlertDialogConfig config) {

        TextView text = DialogStyles.createTextView(context);
        text.setText(config.getMessage());
        // The margins are set on the text inside a white wrapper, so the gap around the message is
        // white as well.
        FrameLayout.LayoutParams textParam = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        textParam.leftMargin = (int) ViewUtils.getDimension(context, R.dimen.merchant_pad_48_app_32_px);
        textParam.rightMargin = (int) ViewUtils.getDimension(context, R.dimen.merchant_pad_48_app_32_px);
        textParam.topMargin = (int) ViewUtils.getDimension(context, R.dimen.merchant_48px);
        textParam.bottomMargin = (int) ViewUtils.getDimension(context, R.dimen.merchant_48px);
        FrameLayout textLayoutWrapper = new FrameLayout(context);
        textLayoutWrapper.setBackgroundColor(context.getResources().getColor(R.color.merchant_color_white));
        textLayoutWrapper.addView(text, textParam);

        return textLayoutWrapper;
    }
}
