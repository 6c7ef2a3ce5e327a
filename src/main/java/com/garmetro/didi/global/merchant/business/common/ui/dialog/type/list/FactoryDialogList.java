/*
 * Renders the list dialog as a title-and-subtitle header, a scrollable column of item rows, and an
 * optional button footer. Selection state is held in an ISelectData created on each render:
 * DataSingle keeps one checked row, and DataMulti toggles rows. That state is seeded from the
 * config's starting selection and then given each row view. A click then updates the checkbox, the
 * stored selection and any related button's enabled state, and it notifies the outer listener. The
 * button rule only takes effect once a button is passed to relateToButton.
 */
package com.garmetro.didi.global.merchant.business.common.ui.dialog.type.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.model.DialogConfig;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.header.DialogStyles;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.page.DialogPage;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.factory.DialogRenderer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class FactoryDialogList extends DialogRenderer {

    /**
     * defaultSelect has to run before rows are created and added, so that rows draw their starting
     * check state from getSelect().
     */
    public interface ISelectData {
        void add(DialogList.Item item, View view);

        void relateToButton(Button button);

        void defaultSelect(List<DialogList.Item> selectedItems);

        List<DialogList.Item> getSelect();
    }

    private static class DataSingle implements ISelectData {
        /**
         * Maps each added item to its checkbox so that the previous choice can be unchecked when
         * another row is clicked.
         */
        private HashMap<DialogList.Item, CheckBox> mMap = new HashMap<>();
        private DialogList.Item mCurrentSelected = null;
        private Button button;
        private boolean mAllowEmpty;
        private DialogList.OnSelectListener mOnSelectListener;

        public DataSingle(boolean allowEmpty, DialogList.OnSelectListener selectListener) {
            this.mAllowEmpty = allowEmpty;
            this.mOnSelectListener = selectListener;
        }

        @Override
        public void defaultSelect(List<DialogList.Item> selectedItems) {
            if (selectedItems != null && selectedItems.size() > 0) {
                // Only the first starting item is kept; for example, [A, B] selects just A.
                this.mCurrentSelected = selectedItems.get(0);
            }
        }

        @Override
        public void add(DialogList.Item item, View view) {
            CheckBox cb = (CheckBox) view.findViewById(R.id.merchant_cb_check);
            mMap.put(item, cb);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCurrentSelected != null) {
                        // A starting item must also be one of the rendered items; otherwise it has
                        // no checkbox in the map and this lookup returns null.
                        mMap.get(mCurrentSelected).setChecked(false);
                    }
                    mCurrentSelected = item;
                    // Clicking the selected row again keeps it checked, so once something is
                    // chosen, clicks can never return single mode to an empty selection.
                    cb.setChecked(true);
                    if (button != null) {
                        button.setEnabled(true);
                    }
                    // The listener gets an immutable one-element list.
                    mOnSelectListener.onSelect(Collections.singletonList(mCurrentSelected));
                }
            });
        }

        @Override
        public void relateToButton(Button button) {
            this.button = button;
            // The starting state is enabled when empty is allowed or a starting item exists.
            this.button.setEnabled(mAllowEmpty || mCurrentSelected != null);
        }

        @Override
        public List<DialogList.Item> getSelect() {
            // Returns a new list on each call, so callers cannot change the stored choice through
            // it.
            List<DialogList.Item> selected = new ArrayList<>();
            if (mCurrentSelected != null) {
                selected.add(mCurrentSelected);
            }
            return selected;
        }
    }

    private static class DataMulti implements ISelectData {
        private List<DialogList.Item> mCurrentSelected = new ArrayList<>();
        private Button button;
        private boolean mAllowEmpty;
        private DialogList.OnSelectListener mOnSelectListener;

        public DataMulti(boolean allowEmpty,
                                       DialogList.OnSelectListener selectListener) {
            this.mAllowEmpty = allowEmpty;
            this.mOnSelectListener = selectListener;
        }

        @Override
        public void defaultSelect(List<DialogList.Item> selectedItems) {
            if (selectedItems != null) {
                // Copies the given items in as they are, duplicates included.
                mCurrentSelected.addAll(selectedItems);
            }
        }

        @Override
        public void add(DialogList.Item item, View view) {
            CheckBox cb = (CheckBox) view.findViewById(R.id.merchant_cb_check);
            view.setOnClickListener(view1 -> {
                if (mCurrentSelected.contains(item)) {
                    cb.setChecked(false);
                    // remove drops only the first equal element.
                    mCurrentSelected.remove(item);
                } else {
                    cb.setChecked(true);
                    mCurrentSelected.add(item);
                }
                if (button != null) {
                    // For example, with allowEmpty false and one item checked, unchecking it
                    // leaves the list empty and disables the button.
                    button.setEnabled(mAllowEmpty || !mCurrentSelected.isEmpty());
                }
                // The listener receives the live internal list, which later clicks keep changing.
                mOnSelectListener.onSelect(mCurrentSelected);
            });
        }

        @Override
        public void relateToButton(Button button) {
            this.button = button;
            this.button.setEnabled(mAllowEmpty || !mCurrentSelected.isEmpty());
        }

        @Override
        public List<DialogList.Item> getSelect() {
            // Returns the live internal list, so changes made by a caller alter the selection
            // itself.
            return mCurrentSelected;
        }
    }

    private ISelectData selectData;
    private DialogList.OnSelectListener selectListener;
    private DialogList.OnItemViewCreateListener itemViewCreateListener;

    @Override
    public void create(DialogPage.DialogPageAbilities page, LinearLayout content, DialogConfig config) {
        renderContent(page, content, (DialogList) config);
    }

    public void renderContent(
            DialogPage.DialogPageAbilities page,
            LinearLayout content,
            DialogList list) {

        // The wrapper reads the field at click time, so a listener set or replaced after rendering
        // still receives events, and a null listener is skipped.
        DialogList.OnSelectListener selectListener = new DialogList.OnSelectListener() {
            @Override
            public void onSelect(List<DialogList.Item> currentSelected) {
                if (FactoryDialogList.this.selectListener != null) {
                    FactoryDialogList.this.selectListener.onSelect(currentSelected);
                }
            }
        };

        // Each render builds fresh state and drops any earlier selection made in the dialog.
        selectData = list.isMultiSelect() ? new DataMulti(list.isAllowEmpty(), selectListener)
                : new DataSingle(list.isAllowEmpty(), selectListener);
        selectData.defaultSelect(list.getSelectedItems());

        Context context = content.getContext();
        content.addView(DialogStyles.createTitleWithSubtitleView(context, content, list.getTitle(), list.getSubtitle(), list.isClosable()));

        NestedScrollView scrollView = new NestedScrollView(context);
        scrollView.setBackgroundColor(context.getResources().getColor(R.color.merchant_color_white));
        // Stretches the inner column to at least the viewport's height when there are few rows.
        scrollView.setFillViewport(true);
        final LinearLayout scrollContainer = new LinearLayout(context);
        scrollContainer.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(scrollContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A weight of 1 gives the scroll area the height that the header and footer leave.
        content.addView(scrollView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1));

        for (DialogList.Item item : list.getItems()) {
            // A custom row view must still hold the merchant_cb_check CheckBox that add() looks
            // up.
            View itemView = itemViewCreateListener == null
                    ? DialogStyles.createListItemView(context, scrollContainer, item.title(), selectData.getSelect().contains(item))
                    : itemViewCreateListener.onItemViewCreate(scrollContainer, item, selectData.getSelect().contains(item));
            selectData.add(item, itemView);
            scrollContainer.addView(itemView);
        }

        if (!list.getButtons().isEmpty()) {
            FrameLayout footer = DialogStyles.createButtonContainer(context);

            LinearLayout container = (LinearLayout) footer.findViewWithTag("container");
            DialogStyles.addButtons(context, container, list.getButtons());

            content.addView(footer);
        }
    }

    public void setSelectListener(DialogList.OnSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public void setItemViewCreateListener(DialogList.OnItemViewCreateListener itemViewCreateListener) {
        this.itemViewCreateListener = itemViewCreateListener;
    }

    /**
     * Null until the first render.
     */
    public ISelectData getSelectData() {
        return selectData;
    }
}
