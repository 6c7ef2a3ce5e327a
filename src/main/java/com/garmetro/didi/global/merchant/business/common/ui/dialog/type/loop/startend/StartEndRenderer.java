/*
 * Drives the two-step picker. It holds one StartTimePanel and one EndTimePanel for its lifetime,
 * wires their button Runnables either to switch steps or to confirm, and shows the start step
 * first. A step switch clears the shared content container and rebuilds it with the other panel,
 * while each panel keeps its own wheel indices. On confirm, those indices are mapped back through
 * the model's lists and the resulting strings are passed to the listener.
 */
package com.garmetro.didi.global.merchant.business.common.ui.dialog.type.loop.startend;

import android.widget.LinearLayout;

import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.model.DialogConfig;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.page.DialogPage;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.factory.DialogRenderer;

public class StartEndRenderer extends DialogRenderer {

    /**
     * Created once per renderer, so the indices persist across step switches and across any later
     * populate on the same renderer.
     */
    private StartTimePanel startPanel = new StartTimePanel();
    private EndTimePanel endPanel = new EndTimePanel();
    private DialogStartEnd.Listener listener;

    @Override
    public void create(DialogPage.DialogPageAbilities ability, LinearLayout content, DialogConfig config) {
        populate(ability, content, (DialogStartEnd)config);
    }

    private void onStartNext(LinearLayout content, DialogStartEnd model) {
        showEndPanel(content, model);
    }

    private void onEndPrevious(LinearLayout content, DialogStartEnd model) {
        showStartPanel(content, model);
    }

    /**
     * With no listener set, confirm does nothing. For example, start indices 1 and 0 over start
     * lists ["08","09"] and ["00","30"] report "09" and "00".
     */
    private void onConfirmed(DialogStartEnd model) {
        if (listener != null) {
            String startLeft = model.getStartLeftItems().get(startPanel.getLeftIndex());
            String startRight = model.getStartRightItems().get(startPanel.getRightIndex());
            String endLeft = model.getEndLeftItems().get(endPanel.getLeftIndex());
            String endRight = model.getEndRightItems().get(endPanel.getRightIndex());
            listener.onConfirm(startLeft, startRight, endLeft, endRight);
        }
    }

    public void populate(DialogPage.DialogPageAbilities ability, LinearLayout content, final DialogStartEnd model) {
        // The lambdas capture content and model, so later step switches rebuild into the same
        // container with the same data.
        startPanel.setOnNext(() -> onStartNext(content, model));
        endPanel.setOnPrevious(() -> onEndPrevious(content, model));
        endPanel.setOnConfirm(() -> onConfirmed(model));

        showStartPanel(content, model);
    }

    public StartTimePanel getStartPanel() {
        return startPanel;
    }

    public EndTimePanel getEndPanel() {
        return endPanel;
    }

    public void setListener(DialogStartEnd.Listener listener) {
        this.listener = listener;
    }

    private void showStartPanel(LinearLayout content, DialogStartEnd model) {
        // clearContent removes every child of the container, so calling it on the outgoing panel
        // also clears views the other panel built.
        endPanel.clearContent(content, model);
        startPanel.buildContent(content, model);
    }

    private void showEndPanel(LinearLayout content, DialogStartEnd model) {
        startPanel.clearContent(content, model);
        endPanel.buildContent(content, model);
    }
}
