/*
 * Forms the first step of the start/end picker. It supplies the start item lists and selections to
 * StartEndPanel, builds a header with the start label and an optional close button, and offers a
 * single "next" button. That button runs the Runnable that StartEndRenderer injects through
 * setOnNext, which switches the container to the end step.
 */
package com.garmetro.didi.global.merchant.business.common.ui.dialog.type.loop.startend;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.model.DialogButton;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.header.DialogStyles;

import java.util.ArrayList;
import java.util.List;

public class StartTimePanel extends StartEndPanel {

    /**
     * Stays null until the renderer's populate sets it; until then, a click on "next" does
     * nothing.
     */
    private Runnable nextAction;

    @Override
    public List<String> getLeftItems(DialogStartEnd model) {
        return model.getStartLeftItems();
    }

    @Override
    public List<String> getRightItems(DialogStartEnd model) {
        return model.getStartRightItems();
    }

    @Override
    public String getLeftSelection(DialogStartEnd model) {
        return model.getStartLeftSelection();
    }

    @Override
    public String getRightSelection(DialogStartEnd model) {
        return model.getStartRightSelection();
    }

    @Override
    public List<DialogButton> createButtonItems(Context context) {
        List<DialogButton> btns = new ArrayList<>();
        btns.add(new DialogButton(context.getString(R.string.merchant_common_next_step),
                DialogStyles.buttonTextStyle(),
                Integer.MIN_VALUE,
                v -> onNextClicked(v)));
        return btns;
    }

    private void onNextClicked(View v) {
        if (nextAction != null) {
            nextAction.run();
        }
    }

    @Override
    public View createHeader(Context context, LinearLayout parent, DialogStartEnd model) {
        // The title view is built with the dialog's closable flag; StartEndPanel then finds the
        // close view by id to attach the close listener.
        View header = DialogStyles.createTitleView(
                context,
                parent,
                context.getString(R.string.merchant_store_manage_business_time_start_time_label),
                model.isClosable());
        return header;
    }

    public void setOnNext(Runnable action) {
        nextAction = action;
    }
}
