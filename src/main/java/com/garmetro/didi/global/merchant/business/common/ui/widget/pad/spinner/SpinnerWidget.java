/*
 * Shows a tappable text field with an arrow that opens a dropdown list of string items, supporting
 * single choice, multiple choice and a weekday mode chosen through setDataType. Each name is
 * wrapped in an ItemModel holding a state flag, and that list is shared by reference with
 * SpinnerWidgetAdapter, which builds the rows and reports taps back to this widget through
 * SpinnerItemListener. On each tap the widget updates the flags, refreshes the adapter, rewrites
 * the displayed text for the current mode and forwards the event to an outside listener. Callers
 * set the items first, then the mode, then any initial selection, because that last step only
 * marks items already present.
 */
package com.garmetro.didi.global.merchant.business.common.ui.widget.pad.spinner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.didi.global.merchant.foundation.widget.IconTextView;
import com.garmetro.didi.global.merchant.R;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class SpinnerWidget extends LinearLayout implements SpinnerItemListener {
    private Context context;
    public TextView valueText;
    private IconTextView arrowIcon;

    /**
     * Recreated on every showPopup, so it stays null until the dropdown has opened once; the row
     * click handlers that reach onSpinnerItemSelected and onSpinnerItemCancelSelected only exist
     * after that point.
     */
    private SpinnerWidgetAdapter adapter;
    /**
     * Replaced wholesale by setItemsData; an open dropdown keeps showing the old list until it is
     * reopened, because the adapter holds the list it was given.
     */
    private List<ItemModel> items = new ArrayList<>();
    /**
     * Set by showPopup; togglePopup also checks isShowing because a touch outside dismisses the
     * window without clearing this field.
     */
    private PopupWindow popupWindow = null;
    private SpinnerItemListener itemSelectListener;
    /**
     * Expected to be one of the three TYPE constants; with any other value the selection and text
     * switches below do nothing, as none has a default branch.
     */
    private int dataType = TYPE_SINGLE;
    private static final int TYPE_SINGLE = 1;
    private static final int TYPE_MULTIPLE = 2;
    private static final int TYPE_WEEKDAY = 3;

    public SpinnerWidget(Context context) {
        this(context, null);
    }

    public SpinnerWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpinnerWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    /**
     * Inflates the row layout into this view and takes the first attribute of the SpinnerWidget
     * styleable as the starting text. A click anywhere on the widget then opens or closes the
     * dropdown.
     */
    public void init(Context context, AttributeSet attrs) {

        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.merchant_widget_common_single_select_spinner_item_pad, this, true);
        valueText = (TextView) findViewById(R.id.merchant_tv_item_name);
        arrowIcon = (IconTextView) findViewById(R.id.merchant_custom_spinner_change);

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SpinnerWidget);
            String spinnerTextValue = a.getString(0);
            valueText.setText(spinnerTextValue);
            a.recycle();
        }

        setOnClickListener(view -> togglePopup(view));
    }


    private void togglePopup(View view) {
        if (popupWindow != null && popupWindow.isShowing()) {
            dismissPopup();
        } else {
            showPopup();
        }
    }

    /**
     * Builds a new list and a new window on each call, so the rows always reflect the current
     * items and their flags. The window is wider than this view by the merchant_24px dimension and
     * shifted sideways by the merchant_n12px dimension. Being focusable and outside-touchable lets
     * a tap elsewhere close it, which runs onPopupDismissed.
     */
    private void showPopup() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.merchant_widget_operation_single_select_spinner_dropdown_listview, null, false);
        ListView listView = (ListView) contentView.findViewById(R.id.listView);
        adapter = new SpinnerWidgetAdapter(getContext(), items, this);
        listView.setAdapter(adapter);

        popupWindow = new PopupWindow(contentView, getWidth() + getResources().getDimensionPixelOffset(R.dimen.merchant_24px), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.merchant_bg_shawow));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(() -> onPopupDismissed());
        int offset = context.getResources().getDimensionPixelOffset(R.dimen.merchant_n12px);
        popupWindow.showAsDropDown(this, offset, 0);
        // The arrow stays at 270 degrees while the dropdown is open; onPopupDismissed turns it
        // back to 90.
        arrowIcon.setRotation(270);
    }

    private void onPopupDismissed() {
        arrowIcon.setRotation(90);
    }


    /**
     * Wraps each name as an unselected ItemModel in input order; duplicate names become separate
     * entries, and the name-based loops below update them together.
     */
    private List<ItemModel> buildItems(List<String> data) {
        List<ItemModel> items = new ArrayList<>();
        for (String itemName : data) {
            items.add(new ItemModel(itemName, ItemModel.STATE_TYPE_UNSELECTED));
        }
        return items;
    }

    /**
     * Expects a window to exist. Dismissing also fires the dismiss listener, which resets the
     * arrow.
     */
    public void dismissPopup() {
        popupWindow.dismiss();
        popupWindow = null;
    }

    public void setItemsData(List<String> itemsData) {
        items = buildItems(itemsData);
    }

    public void setDataType(int type) {
        dataType = type;
    }

    /**
     * Marks the items whose names appear in selectedData without clearing ones already selected,
     * then writes the text for the current mode. Single mode changes nothing, and null or empty
     * input returns early.
     */
    public void setInitSelectedData(List<String> selectedData) {
        if (selectedData == null || selectedData.size() == 0) {
            return;
        }
        switch (dataType) {
            case TYPE_SINGLE:
                break;
            case TYPE_MULTIPLE:
                // With items A, B, C and selectedData [A, C], the builder holds "A ,C ,"; deleting
                // the last character leaves "A ,C " with a trailing space.
                StringBuilder sb = new StringBuilder();
                for (ItemModel model : items) {
                    if (selectedData.contains(model.mItemName)) {
                        model.mItemState = ItemModel.STATE_TYPE_SELECTED;
                        sb.append(model.mItemName);
                        sb.append(" ,");
                    }
                }
                // An empty builder means no item name matched, so the text is cleared.
                if (sb.length() == 0) {
                    valueText.setText("");
                } else {
                    valueText.setText(sb.deleteCharAt(sb.length() - 1).toString());
                }


                break;
            case TYPE_WEEKDAY:
                for (ItemModel model : items) {
                    if (selectedData.contains(model.mItemName)) {
                        model.mItemState = ItemModel.STATE_TYPE_SELECTED;
                    }
                }
                valueText.setText(getWeekDayString());
                break;
        }
    }

    /**
     * Marks every item with exactly this name as selected, whatever dataType is, and does not
     * clear earlier selections. If nothing matches, the given string is still shown as it is; two
     * items sharing the name would show it twice.
     */
    public void setInitSelectedData(String selectedData) {
        if (TextUtils.isEmpty(selectedData)) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (ItemModel model : items) {
            if (selectedData.equals(model.mItemName)) {
                model.mItemState = ItemModel.STATE_TYPE_SELECTED;
                sb.append(model.mItemName);
            }
        }
        if (sb.length() == 0) {
            valueText.setText(selectedData);
        } else {
            valueText.setText(sb.toString());
        }
    }

    public void setSpinnerOnItemSelectListener(SpinnerItemListener listener) {
        itemSelectListener = listener;
    }

    /**
     * Sets the color to the merchant_color_666666 resource; later taps rewrite the text through
     * refreshText but leave this color.
     */
    public void setSpinnerText(String text) {
        valueText.setText(text);
        valueText.setTextColor(getResources().getColor(R.color.merchant_color_666666));
    }

    /**
     * Updates the shared flags, redraws the rows, rebuilds the text, and only then tells the
     * outside listener, so that listener can already read the new state through
     * getSelectedDataList.
     */
    @Override
    public void onSpinnerItemSelected(String itemName) {
        setItemSelected(itemName);
        adapter.notifyDataSetChanged();
        refreshText();
        if (itemSelectListener != null) {
            itemSelectListener.onSpinnerItemSelected(itemName);
        }
    }

    /**
     * Follows the same order as onSpinnerItemSelected, using setItemUnselected for the flag
     * change.
     */
    @Override
    public void onSpinnerItemCancelSelected(String itemName) {
        setItemUnselected(itemName);
        adapter.notifyDataSetChanged();
        refreshText();
        if (itemSelectListener != null) {
            itemSelectListener.onSpinnerItemCancelSelected(itemName);
        }
    }

    /**
     * In single mode every other item is cleared, so only one name stays selected unless names
     * repeat. In the other modes only the matching items are set, and the rest keep their flags.
     */
    private void setItemSelected(String itemName) {
        switch (dataType) {
            case TYPE_SINGLE:
                for (ItemModel model : items) {
                    if (model.mItemName.equals(itemName)) {
                        model.mItemState = ItemModel.STATE_TYPE_SELECTED;
                    } else {
                        model.mItemState = ItemModel.STATE_TYPE_UNSELECTED;
                    }
                }
                break;
            case TYPE_MULTIPLE:
            case TYPE_WEEKDAY:
                for (ItemModel model : items) {
                    if (model.mItemName.equals(itemName)) {
                        model.mItemState = ItemModel.STATE_TYPE_SELECTED;
                    }
                }
                break;
        }
    }

    /**
     * In multiple and weekday modes, only the items with this name are cleared.
     */
    private void setItemUnselected(String itemName) {
        switch (dataType) {
            case TYPE_SINGLE:
                for (ItemModel model : items) {
                    if (model.mItemName.equals(itemName)) {
                        model.mItemState = ItemModel.STATE_TYPE_SELECTED;
                    } else {
                        model.mItemState = ItemModel.STATE_TYPE_UNSELECTED;
                    }
                }
                break;
            case TYPE_MULTIPLE:
            case TYPE_WEEKDAY:
                for (ItemModel model : items) {
                    if (model.mItemName.equals(itemName)) {
                        model.mItemState = ItemModel.STATE_TYPE_UNSELECTED;
                    }
                }
                break;
        }
    }

    /**
     * Single mode shows the last selected name in list order and leaves the text unchanged when
     * none is selected. Multiple mode joins names as setInitSelectedData does; sb.length() > 1
     * holds whenever a name was appended, since each append adds at least the two-character
     * separator. Weekday mode delegates to getWeekDayString.
     */
    private void refreshText() {
        switch (dataType) {
            case TYPE_SINGLE:
                for (ItemModel model : items) {
                    if (model.mItemState == ItemModel.STATE_TYPE_SELECTED) {
                        valueText.setText(model.mItemName);
                    }
                }
                break;
            case TYPE_MULTIPLE:
                StringBuilder sb = new StringBuilder();
                for (ItemModel model : items) {
                    if (model.mItemState == ItemModel.STATE_TYPE_SELECTED) {
                        sb.append(model.mItemName);
                        sb.append(" ,");
                    }
                }
                if (sb.length() > 1) {
                    valueText.setText(sb.deleteCharAt(sb.length() - 1).toString());
                } else {
                    valueText.setText("");
                }
                break;
            case TYPE_WEEKDAY:
                valueText.setText(getWeekDayString());
                break;
        }
    }

    /**
     * Joins the selected names with the merchant_common_comma string, then drops the final
     * character, which removes the separator only when that resource is one character long. The
     * count may then replace the joined list with a summary string.
     */
    private String getWeekDayString() {
        StringBuilder result = new StringBuilder();
        int count = 0;
        for (ItemModel item : items) {
            if (item.mItemState == ItemModel.STATE_TYPE_SELECTED) {
                count += 1;
                result.append(item.mItemName).append(getContext().getString(R.string.merchant_common_comma));
            }
        }
        int len = result.length();
        if (len > 0) {
            result.setLength(len - 1);
        }
        // Cases 5 and 2 read indices 5 and 6, so in this mode items must hold at least seven
        // entries. For example, selecting entries 0 to 4 of seven gives count 5 with entries 5 and
        // 6 unselected, so the text becomes the monday string, "~", then the friday string.
        // Exactly 5 and 6 selected gives the weekend string, and 7 selected gives the everyday
        // string.
        switch (count) {
            case 5:
                if (items.get(5).mItemState == ItemModel.STATE_TYPE_UNSELECTED
                        && items.get(6).mItemState == ItemModel.STATE_TYPE_UNSELECTED) {
                    result.setLength(0);
                    result.append(getContext().getString(R.string.merchant_common_monday))
                            .append("~").append(getContext().getString(R.string.merchant_common_friday));
                }
                break;
            case 2:
                if (items.get(5).mItemState == ItemModel.STATE_TYPE_SELECTED
                        && items.get(6).mItemState == ItemModel.STATE_TYPE_SELECTED) {
                    result.setLength(0);
                    result.append(getContext().getString(R.string.merchant_common_weekend));
                }
                break;
            case 7:
                result.setLength(0);
                result.append(getContext().getString(R.string.merchant_common_everyday));
                break;
        }
        return result.toString();
    }

    /**
     * Returns a new list of the selected names in item order; changing it does not change the
     * selection.
     */
    public List<String> getSelectedDataList() {
        List<String> weekDayList = new ArrayList<>();
        for (ItemModel model : items) {
            if (model.mItemState == ItemModel.STATE_TYPE_SELECTED) {
                weekDayList.add(model.mItemName);
            }
        }
        return weekDayList;
    }

    /**
     * Shows rows from the very list it was given, not a copy, so flag changes the widget makes
     * appear after notifyDataSetChanged.
     */
    static class SpinnerWidgetAdapter extends BaseAdapter {
        List<ItemModel> mData;
        Context mContext;
        LayoutInflater mInflater = null;
        SpinnerItemListener mItemSelectListener;

        SpinnerWidgetAdapter(Context context, List<ItemModel> data, SpinnerItemListener listener) {
            mContext = context;
            mData = data;
            mInflater = LayoutInflater.from(mContext);
            mItemSelectListener = listener;
        }

        @Override
        public int getCount() {
            return mData == null ? 0 : mData.size();
        }

        @Override
        public Object getItem(int i) {
            return mData.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * Reuses a recycled row and its ViewHolder from the tag when one is available, inflating
         * only for new rows. A reused row still carries the previous item's text, icon and
         * handler, so initItemData rebinds all three.
         */
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder = null;
            if (view == null) {
                view = mInflater.inflate(R.layout.merchant_widget_operation_single_select_spinner_dropdown_item, null);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            ItemModel model = mData.get(i);
            initItemData(view, holder, model);

            return view;
        }

        /**
         * The check icon is visible only for selected items.
         */
        private void initItemData(View view, ViewHolder holder, final ItemModel model) {
            holder.mTv.setText(model.mItemName);
            if (model.mItemState == ItemModel.STATE_TYPE_SELECTED) {
                holder.mItvSelectState.setVisibility(View.VISIBLE);
            } else {
                holder.mItvSelectState.setVisibility(View.GONE);
            }

            // The state is read before the listener is notified, so tapping a selected row reports
            // a cancel and tapping an unselected row reports a selection. The row then flips its
            // own icon to match, and the widget's notifyDataSetChanged rebinds every row from the
            // flags.
            view.setOnClickListener(view1 -> {
                boolean mIsOnSelected = model.mItemState == ItemModel.STATE_TYPE_SELECTED;
                if (mItemSelectListener != null) {
                    if (mIsOnSelected) {
                        mItemSelectListener.onSpinnerItemCancelSelected(model.mItemName);
                    } else {
                        mItemSelectListener.onSpinnerItemSelected(model.mItemName);
                    }
                }
                if (mIsOnSelected) {
                    holder.mItvSelectState.setVisibility(View.GONE);
                } else {
                    holder.mItvSelectState.setVisibility(View.VISIBLE);
                }

            });
        }
    }

    /**
     * Pairs a name with one of the two state constants; the widget reads and writes these fields
     * directly.
     */
    static class ItemModel {
        static final int STATE_TYPE_UNSELECTED = 1;
        static final int STATE_TYPE_SELECTED = 2;
        private String mItemName;
        private int mItemState = STATE_TYPE_UNSELECTED;

        ItemModel(String itemName, int type) {
            mItemName = itemName;
            mItemState = type;
        }

        /**
         * Two models match only when the name is non-empty and equal and the states are the same,
         * so a model with an empty name equals nothing, not even itself.
         */
        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof ItemModel)) {
                return false;
            }

            if (!TextUtils.isEmpty(mItemName) && mItemName.equals(((ItemModel) obj).mItemName) &&
                    mItemState == ((ItemModel) obj).mItemState) {
                return true;
            }
            return false;
        }

        /**
         * Adds the name's hash to the state times 31, so models that are equal under equals share
         * a hash.
         */
        @Override
        public int hashCode() {
            return mItemName.hashCode() + mItemState * 31;
        }
    }

    /**
     * Caches the name text and the check icon, looked up once for each inflated row.
     */
    private static class ViewHolder {
        TextView mTv;
        IconTextView mItvSelectState;

        ViewHolder(View view) {
            mTv = (TextView) view.findViewById(R.id.merchant_tv_item_name);
            mItvSelectState = (IconTextView) view.findViewById(R.id.merchant_custom_select_state);

        }
    }
}
