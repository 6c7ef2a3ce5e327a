/*
 * Renders a full-height selectable list popup with a close icon, a title, a subtitle, a scrolling
 * list of checkbox rows and a confirm button. A single-choice or multi-choice selection strategy
 * is picked for each render. That strategy owns the selected items, wires each row's click handler
 * and keeps the confirm button enabled only while the selection is valid. Confirm passes the
 * current selection to model.selectListener. Item clicks and the close icon are reported through
 * the listeners given to the constructor.
 */
package com.garmetro.didi.global.merchant.common.dialog.list.full;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.res.ResourcesCompat;

import com.didi.app.nova.support.util.DisplayUtils;
import com.didi.app.nova.support.util.ViewUtils;
import com.didi.global.merchant.foundation.utility.utils.ConditionalFuncUtils;
import com.didi.global.merchant.foundation.utility.utils.StringUtils;
import com.didi.global.merchant.foundation.widget.IconTextView;
import com.garmetro.didi.global.merchant.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rui.button.ButtonFactory;
import rui.style.TextStyles;
import rui.widget.popup.PopupContainer;
import rui.widget.popup.base.PopupViews;
import rui.widget.popup.type.list.FactoryPopupList;
import rui.widget.popup.type.list.PopupList;

@SuppressLint("MemberName")
public class FactoryFullPopupList extends FactoryPopupList {
    private FullPopupListModel.OnCloseListener closeListener;
    private FullPopupListModel.OnItemSelectedListener itemSelectedListener;
    private ISelectData selectData;
    /**
     * -1 means the standard subtitle is used. Any other value is taken as a color resource for a
     * custom subtitle view.
     */
    private int headerColorRes = -1;

    /**
     * Calls must come in this order: defaultSelect, then add for each row, then relateToButton.
     * Rows are checked against getSelect while they are built, and the button's initial enabled
     * state depends on the defaults.
     */
    private interface ISelectData {
        void defaultSelect(List<Object> data);

        void add(Object o, View v);

        void relateToButton(Button button);

        List<Object> getSelect();
    }

    FactoryFullPopupList(FullPopupListModel.OnCloseListener closeListener,
            FullPopupListModel.OnItemSelectedListener itemSelectedListener) {
        this.closeListener = closeListener;
        this.itemSelectedListener = itemSelectedListener;
    }

    /**
     * Both key helpers ignore their argument and return a fixed button style key. selectByBrand
     * chooses between them.
     */
    private static String mainOrangeKey(Object o) {
        return "BUTTON_MAIN_ORANGE";
    }

    private static String gradientDarkKey(Object o) {
        return "BUTTON_GRADIENT_DARK";
    }

    @Override
    public void render(PopupContainer container, PopupList model) {
        // A new strategy is made on each render, so selection state from an earlier render is
        // discarded.
        if (model.multiSelect) {
            selectData = new DataMulti(model.allowEmpty, itemSelectedListener);
        } else {
            selectData = new DataSingle(model.allowEmpty, itemSelectedListener);
        }
        // Defaults are loaded before any row exists, so createItemView can mark them as checked
        // through getSelect().contains.
        selectData.defaultSelect(model.defaultSelected);

        Context context = container.getContext();
        container.addView(PopupViews.createTitle(context, model.title));

        if (headerColorRes == -1) {
            container.addView(PopupViews.createSubTitle(context, model.subTitle));
        } else {
            container.addView(createTitleView(context, model.subTitle, headerColorRes));
        }

        ScrollView scrollView = PopupViews.createScrollView(context);
        LinearLayout itemContainer = PopupViews.createListLayout(context);
        scrollView.addView(itemContainer);
        // Only FullPopupListItem rows carry a subtitle. Other items get an empty one, which
        // showSubTitle always keeps hidden.
        for (Object item : model.items) {
            if (item instanceof FullPopupListItem) {
                FullPopupListItem specialItem = (FullPopupListItem) item;
                View childView = createItemView(context, ((PopupList.Item) item).title(), specialItem.getSubtitle(), selectData.getSelect().contains(item));
                selectData.add(item, childView);
                itemContainer.addView(childView);
            } else {
                View childView = createItemView(context, ((PopupList.Item) item).title(), "", selectData.getSelect().contains(item));
                selectData.add(item, childView);
                itemContainer.addView(childView);
            }
        }
        container.addView(scrollView);

        LinearLayout buttonContainer = PopupViews.createButtonLayout(context);
        // The label falls back to the shared confirm string when buttonText is empty. The null
        // click listener is replaced just below.
        Button confirmButton = ButtonFactory.createButton(context, TextUtils.isEmpty(model.buttonText) ? context.getString(R.string.merchant_common_confirm) : model.buttonText,
                ConditionalFuncUtils.selectByBrand(null, FactoryFullPopupList::mainOrangeKey, FactoryFullPopupList::gradientDarkKey),
                Integer.MIN_VALUE, null);
        confirmButton.setOnClickListener(view -> {
            if (model.selectListener != null) {
                model.selectListener.onSelect(selectData.getSelect());
            }
        });
        // This must follow the button's creation and the loading of the defaults, because it sets
        // the button's initial enabled state from them.
        selectData.relateToButton(confirmButton);

        buttonContainer.addView(confirmButton);
        container.addView(buttonContainer);

        IconTextView closeButton = createIconView(context, context.getString(R.string.merchant_common_icon_delete01));
        closeButton.setOnClickListener(this::handleClose);
        // Index 0 places the close icon above the title.
        container.addView(closeButton, 0);
    }

    private IconTextView createIconView(Context context, String iconValue) {
        IconTextView titleView = new IconTextView(context);
        titleView.setText(iconValue);
        ViewUtils.setTextColorRes(titleView, R.color.merchant_color_333740);
        ViewUtils.setTextSizeRes(titleView, R.dimen.merchant_font_36px);
        int padding = DisplayUtils.dpToPx(context, 20f);
        titleView.setPadding(padding, 0, padding, padding);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        titleView.setLayoutParams(params);
        return titleView;
    }

    /**
     * Single-choice strategy. It maps each item to its row so a new click can uncheck the previous
     * row. Once something is selected nothing can deselect it, so the button stays enabled.
     * Clicking the selected row again just checks it again and notifies the listener again.
     */
    private static class DataSingle implements ISelectData {
        private boolean allowEmpty;
        private Button confirmButton;
        private HashMap<Object, View> map = new HashMap<>();
        private Object currentSelected = null;

        private FullPopupListModel.OnItemSelectedListener listener;

        public DataSingle(boolean allowEmpty, FullPopupListModel.OnItemSelectedListener listener) {
            this.allowEmpty = allowEmpty;
            this.listener = listener;
        }

        @Override
        public void defaultSelect(List<Object> data) {
            // Only the first default item is used. A null or empty list leaves nothing selected.
            if (data != null && data.size() > 0) {
                currentSelected = data.get(0);
            }
        }

        @Override
        public void add(Object o, View v) {
            CheckBox cb = v.findViewById(R.id.merchant_cb_check);
            map.put(o, v);
            v.setOnClickListener(view -> {
                if (this.currentSelected != null) {
                    View lastItem = map.get(this.currentSelected);
                    CheckBox checkBox = lastItem.findViewById(R.id.merchant_cb_check);
                    checkBox.setChecked(false);
                    showSubTitle(lastItem,false);
                }
                this.currentSelected = o;
                cb.setChecked(true);
                showSubTitle(v,true);
                if (confirmButton != null) {
                    confirmButton.setEnabled(true);
                }
                if (listener != null) {
                    listener.onItemSelected((PopupList.Item) o);
                }
            });
        }

        @Override
        public void relateToButton(Button button) {
            confirmButton = button;
            // The button is enabled when empty selections are allowed or a default item exists.
            // For example, with allowEmpty false and no defaults it stays disabled until the first
            // click.
            confirmButton.setEnabled(allowEmpty || currentSelected != null);
        }

        @Override
        public List<Object> getSelect() {
            // Builds a new list of zero or one element on each call, so callers cannot change the
            // selection through it.
            List<Object> data = new ArrayList<>();
            if (currentSelected != null) {
                data.add(currentSelected);
            }
            return data;
        }

        /**
         * The subtitle is shown only on a checked row whose subtitle text is non-empty. It is
         * hidden in every other case.
         */
        private void showSubTitle(View v,boolean checked){
            TextView subTitle = v.findViewById(R.id.merchant_tv_sub_title);
            if(!StringUtils.isEmpty(subTitle.getText().toString()) && checked){
                subTitle.setVisibility(View.VISIBLE);
            }else{
                subTitle.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Multi-choice strategy. Each click toggles the item in currentSelected, found by equals. The
     * listener is told only when an item is added, not when one is removed. For example, with
     * allowEmpty false and defaults [A], clicking A empties the list and disables the button.
     * Clicking B then gives [B], enables the button and reports B.
     */
    private static class DataMulti implements ISelectData {
        private boolean allowEmpty;
        private Button confirmButton;
        private List<Object> currentSelected = new ArrayList<>();

        private FullPopupListModel.OnItemSelectedListener listener;

        public DataMulti(boolean allowEmpty, FullPopupListModel.OnItemSelectedListener listener) {
            this.allowEmpty = allowEmpty;
            this.listener = listener;
        }

        @Override
        public void defaultSelect(List<Object> data) {
            if (data != null) {
                // The defaults are appended as given, so repeated entries stay repeated.
                currentSelected.addAll(data);
            }
        }

        @Override
        public void add(Object o, View v) {
            CheckBox cb = v.findViewById(R.id.merchant_cb_check);
            v.setOnClickListener(view -> {
                if (currentSelected.contains(o)) {
                    cb.setChecked(false);
                    showSubTitle(v,false);
                    currentSelected.remove(o);
                } else {
                    showSubTitle(v,true);
                    cb.setChecked(true);
                    currentSelected.add(o);
                    if (listener != null) {
                        listener.onItemSelected((PopupList.Item) o);
                    }
                }
                if (confirmButton != null) {
                    confirmButton.setEnabled(allowEmpty || !currentSelected.isEmpty());
                }
            });
        }

        @Override
        public void relateToButton(Button button) {
            confirmButton = button;
            confirmButton.setEnabled(allowEmpty || !currentSelected.isEmpty());
        }

        @Override
        public List<Object> getSelect() {
            // Returns the internal list itself, so a change made by the select listener changes
            // the popup's selection.
            return currentSelected;
        }

        private void showSubTitle(View v,boolean checked){
            TextView subTitle = v.findViewById(R.id.merchant_tv_sub_title);
            if(!StringUtils.isEmpty(subTitle.getText().toString()) && checked){
                subTitle.setVisibility(View.VISIBLE);
            }else{
                subTitle.setVisibility(View.GONE);
            }
        }
    }

    private View createItemView(Context context, String title, String subTitle, boolean isChecked) {
        // The layout is inflated with no parent. Layout attributes on the XML root are not
        // applied, and the scroll list's LinearLayout supplies default params when the row is
        // added.
        View view = LayoutInflater.from(context).inflate(R.layout.merchant_item_pop_list_app, null, false);


        TextView tvTitle = view.findViewById(R.id.merchant_tv_title);
        tvTitle.setText(title);
        CheckBox cbCheck = view.findViewById(R.id.merchant_cb_check);
        cbCheck.setChecked(isChecked);
        TextView tvSubTitle = view.findViewById(R.id.merchant_tv_sub_title);
        // The subtitle text is set, but its visibility is left as the layout defines it.
        // showSubTitle only changes visibility after a click.
        tvSubTitle.setText(subTitle);

        return view;
    }

    /**
     * Used in place of the standard subtitle when headerColorRes is set. It keeps the subtitle
     * text style with 20dp side padding and the given color.
     */
    private TextView createTitleView(Context context, CharSequence title, @ColorRes int textColorRes) {
        TextView titleView = new TextView(context);
        TextStyles.applySubTitle(titleView);
        titleView.setText(title);
        titleView.setPadding(DisplayUtils.dpToPx(context, 20f), 0, DisplayUtils.dpToPx(context, 20f), 0);

        titleView.setTextColor(ResourcesCompat.getColor(context.getResources(), textColorRes, null));
        return titleView;
    }

    /**
     * Only forwards the click. Nothing in this class dismisses the popup.
     */
    private void handleClose(View view) {
        if (closeListener != null) {
            closeListener.onCloseClick();
        }
    }
}
