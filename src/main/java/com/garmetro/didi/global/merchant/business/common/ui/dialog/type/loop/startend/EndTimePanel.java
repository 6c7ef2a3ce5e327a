/*
 * Forms the second step of the start/end picker. It supplies the end item lists and selections to
 * the shared StartEndPanel logic. It builds a header that shows the end label together with the
 * start value already chosen, and offers "previous" and "confirm" buttons. Clicks run Runnables
 * that StartEndRenderer injects through setOnPrevious and setOnConfirm, which return to the start
 * step or report all four values.
 */
package com.garmetro.didi.global.merchant.business.common.ui.dialog.type.loop.startend;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.didi.app.nova.support.util.ViewUtils;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.model.DialogButton;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.header.DialogStyles;

import java.util.ArrayList;
import java.util.List;


public class EndTimePanel extends StartEndPanel {

    /**
     * Both actions stay null until the renderer's populate sets them; until then, clicks do
     * nothing.
     */
    private Runnable previousAction;
    private Runnable confirmAction;

    @Override
    public List<String> getLeftItems(DialogStartEnd model) {
        return model.getEndLeftItems();
    }

    @Override
    public List<String> getRightItems(DialogStartEnd model) {
        return model.getEndRightItems();
    }

    @Override
    public String getLeftSelection(DialogStartEnd model) {
        return model.getEndLeftSelection();
    }

    @Override
    public String getRightSelection(DialogStartEnd model) {
        return model.getEndRightSelection();
    }

    @Override
    public List<DialogButton> createButtonItems(Context context) {
        List<DialogButton> btns = new ArrayList<>();

        // The grey type string is what StartEndPanel.setButtonsEnabled matches to restore grey
        // text when the buttons are re-enabled.
        btns.add(new DialogButton(context.getString(R.string.merchant_common_previous_step),
                "BUTTON_TEXT_GREY",
                Integer.MIN_VALUE,
                v -> onPreviousClicked(v)));
        btns.add(new DialogButton(context.getString(R.string.merchant_common_confirm),
                DialogStyles.buttonTextStyle(),
                Integer.MIN_VALUE,
                v -> onConfirmClicked(v)));
        return btns;
    }

    private void onPreviousClicked(View v) {
        if (previousAction != null) {
            previousAction.run();
        }
    }

    private void onConfirmClicked(View v) {
        if (confirmAction != null) {
            confirmAction.run();
        }
    }

    @Override
    public View createHeader(Context context, LinearLayout parent, DialogStartEnd model) {
        // Inflated with attachToRoot set to false because buildContent adds the returned header to
        // the container itself.
        LinearLayout header = (LinearLayout) LayoutInflater.from(context).inflate(
                R.layout.merchant_dialog_title_start_end_end,
                parent,
                false);

        // End title
        TextView title = (TextView)header.findViewById(R.id.merchant_tv_title);
        title.setText(context.getString(R.string.merchant_store_manage_business_time_end_time_label));

        // close button
        if (!model.isClosable()) {
            View btn_close = header.findViewById(R.id.merchant_custom_close);
            ViewUtils.setGone(btn_close);
        }

        // Works because buildContent resolves this panel's indices before creating the header. For
        // example, start items "09" and "30" selected on the start step display as "09:30".
        DialogStartEnd.SelectionData selection_data = model.getSelection();
        TextView start_time = (TextView)header.findViewById(R.id.merchant_tv_start_time);
        start_time.setText(selection_data.mStartLeft + ":" + selection_data.mStartRight);

        return header;
    }

    public void setOnPrevious(Runnable action) {
        previousAction = action;
    }

    public void setOnConfirm(Runnable action) {
        confirmAction = action;
    }
}
