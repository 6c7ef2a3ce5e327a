/*
 * Builds a confirmation dialog's view in code. The Builder sets title, message and main action on
 * a dialog it creates up front, while setSubAction sits on the dialog itself. onCreate lays out a
 * dim full-screen shade holding a white box whose parts appear only when set. Each button runs its
 * Action, or dismisses the dialog when it has none.
 */
package com.didi.rfusion.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.didi.rfusion.widget.button.RFGhostButton;
import com.didi.rfusion.widget.button.RFMainButton;

/**
 * A dialog with a title, a message, a main action and an optional second one, centred over a
 * dimmed page.
 */
public class RFCommonDialog extends RFDialog {

    /**
     * These fields are read when onCreate builds the view, so they must be set before the dialog
     * is shown; later changes do not reach views already built.
     */
    private String title;
    private String message;
    private String mainText;
    private Action mainAction;
    private String subText;
    private Action subAction;

    public void setSubAction(String text, Action action) {
        subText = text;
        subAction = action;
    }

    @NonNull
    @Override
    protected View onCreate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        Context context = parent.getContext();
        // 16 dp in pixels, e.g. 32 px at density 2.0. The box uses it as padding, the message uses
        // half of it above and all of it below, and the box gets twice it as side margins.
        int pad = Math.round(16 * context.getResources().getDisplayMetrics().density);
        FrameLayout shade = new FrameLayout(context);
        shade.setBackground(new ColorDrawable(0x99000000));
        // A clickable shade consumes taps on the dim area, so they do not reach the views beneath.
        shade.setClickable(true);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(Color.WHITE);
        box.setPadding(pad, pad, pad, pad);
        // Title and message are skipped when null or empty. A button is skipped only when its text
        // is null, so an empty string still gives a blank button.
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            titleView.setTextColor(Color.BLACK);
            box.addView(titleView);
        }
        if (!TextUtils.isEmpty(message)) {
            TextView messageView = new TextView(context);
            messageView.setText(message);
            messageView.setTextColor(Color.DKGRAY);
            messageView.setPadding(0, pad / 2, 0, pad);
            box.addView(messageView);
        }
        // A button needs only its text; a null action is allowed and makes the button dismiss the
        // dialog.
        if (mainText != null) {
            RFMainButton main = new RFMainButton(context);
            main.setText(mainText);
            main.setOnClickListener(v -> act(mainAction));
            box.addView(main);
        }
        if (subText != null) {
            RFGhostButton sub = new RFGhostButton(context);
            sub.setText(subText);
            sub.setOnClickListener(v -> act(subAction));
            box.addView(sub);
        }
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        // Margins of twice the padding keep the box off the screen edges, and Gravity.CENTER
        // centres it vertically.
        lp.setMargins(pad * 2, 0, pad * 2, 0);
        shade.addView(box, lp);
        return shade;
    }

    /**
     * Passing the dialog lets the action decide whether to dismiss; an action that does not call
     * dismiss leaves the dialog open.
     */
    private void act(Action action) {
        if (action != null) {
            action.onAction(this);
        } else {
            dismiss();
        }
    }

    public static class Builder {
        /**
         * The dialog is made along with the Builder, so create returns that same object every time
         * it is called.
         */
        private final RFCommonDialog dialog = new RFCommonDialog();

        public Builder setTitle(String title) {
            dialog.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            dialog.message = message;
            return this;
        }

        public Builder setMainAction(String text, Action action) {
            dialog.mainText = text;
            dialog.mainAction = action;
            return this;
        }

        public RFCommonDialog create() {
            return dialog;
        }
    }
}
