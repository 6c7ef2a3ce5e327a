/*
 * Configures a two-step picker for a start value and an end value, where each step shows two
 * wheels (left and right). It holds four item lists and four initial selections, and installs a
 * StartEndRenderer whose StartTimePanel and EndTimePanel track the wheel indices. getSelection
 * maps those panel indices back into the item lists. setListener forwards the callback to the
 * renderer, which calls onConfirm from the end step's confirm button. The dialog width comes from
 * a dimension resource.
 */
package com.garmetro.didi.global.merchant.business.common.ui.dialog.type.loop.startend;

import com.didi.app.nova.support.util.ViewUtils;
import com.didi.global.merchant.foundation.utility.support.AppContextHolder;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.model.DialogConfig;

import java.util.ArrayList;
import java.util.List;


public class DialogStartEnd extends DialogConfig<StartEndRenderer> {

    /**
     * The lists default to empty, and the setters replace the reference, so a caller's list is
     * used directly.
     */
    private List<String>    startLeftItems = new ArrayList<>();
    private List<String>    startRightItems = new ArrayList<>();
    private List<String>    endLeftItems = new ArrayList<>();
    private List<String>    endRightItems = new ArrayList<>();

    /**
     * Selections may be null or absent from their list; WheelIndexHelper then resolves them to
     * index 0.
     */
    private String          startLeftSelection;
    private String          startRightSelection;
    private String          endLeftSelection;
    private String          endRightSelection;

    private String          defaultSide = "left";

    /**
     * Plain holder for the four chosen strings, in the same order as Listener.onConfirm.
     */
    public static class SelectionData {
        public String mStartLeft;
        public String mStartRight;
        public String mEndLeft;
        public String mEndRight;

        public SelectionData(String startLeft, String startRight, String endLeft, String endRight) {
            mStartLeft = startLeft;
            mStartRight = startRight;
            mEndLeft = endLeft;
            mEndRight = endRight;
        }
    }

    public DialogStartEnd() {
        mFactory = new StartEndRenderer();
    }

    /**
     * Reads each panel's current indices, so it is valid only after both panels have run
     * buildContent. Before that, an index is still Integer.MIN_VALUE and List.get throws.
     * EndTimePanel calls this from its header after its own indices are resolved and after the
     * start step was built.
     */
    public SelectionData getSelection() {
        String startLeft = startLeftItems.get(getFactory().getStartPanel().getLeftIndex());
        String startRight = startRightItems.get(getFactory().getStartPanel().getRightIndex());
        String endLeft = endLeftItems.get(getFactory().getEndPanel().getLeftIndex());
        String endRight = endRightItems.get(getFactory().getEndPanel().getRightIndex());

        return new SelectionData(startLeft, startRight, endLeft, endRight);
    }

    public List<String> getStartLeftItems() {
        return startLeftItems;
    }

    public void setStartLeftItems(List<String> items) {
        startLeftItems = items;
    }

    public List<String> getStartRightItems() {
        return startRightItems;
    }

    public void setStartRightItems(List<String> items) {
        startRightItems = items;
    }

    public List<String> getEndLeftItems() {
        return endLeftItems;
    }

    public void setEndLeftItems(List<String> items) {
        endLeftItems = items;
    }

    public List<String> getEndRightItems() {
        return endRightItems;
    }

    public void setEndRightItems(List<String> items) {
        endRightItems = items;
    }

    public String getStartLeftSelection() {
        return startLeftSelection;
    }

    public void setStartLeftSelection(String s) {
        startLeftSelection = s;
    }

    public String getStartRightSelection() {
        return startRightSelection;
    }

    public void setStartRightSelection(String s) {
        startRightSelection = s;
    }

    public String getEndLeftSelection() {
        return endLeftSelection;
    }

    public void setEndLeftSelection(String s) {
        endLeftSelection = s;
    }

    public String getEndRightSelection() {
        return endRightSelection;
    }

    public void setEndRightSelection(String s) {
        endRightSelection = s;
    }

    /**
     * The renderer reads the listener only when confirm is pressed, so this can be set before or
     * after the dialog is rendered.
     */
    public void setListener(DialogStartEnd.Listener listener) {
        StartEndRenderer renderer = getFactory();
        renderer.setListener(listener);
    }

    /**
     * onConfirm receives the strings picked on the start and end steps, in the order start-left,
     * start-right, end-left, end-right.
     */
    public interface Listener {
        void onConfirm(String startLeft, String startRight, String endLeft, String endRight);
        void onCloseClicked();
    };

    @Override
    public int getPadWidth() {
        return (int)ViewUtils.getDimension(AppContextHolder.getAppContext(), R.dimen.merchant_540px);
    }
}
