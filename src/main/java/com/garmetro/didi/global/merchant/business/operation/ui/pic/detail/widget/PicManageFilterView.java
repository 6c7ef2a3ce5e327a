/*
 * Shows the current filter label in a bar and, on tap, drops a list popup under the view so the
 * user can pick one entry. setFilterData copies the strings into the shared list and inflates the
 * bar once. The popup's adapter reads that same list and selectedIndex, so the tick follows the
 * last pick. A pick updates the label, passes its index and text to the listener, and closes the
 * popup, whose dismiss listener turns the arrow back.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.pic.detail.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.common.ui.widget.common.MerchantRadioView;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * The filter of store pics.
 * <p>
 * 门店图片筛选框
 */
public class PicManageFilterView extends FrameLayout {

    private Context context;
    private TextView filterText;

    /**
     * The view owns this list. setFilterData replaces its contents but keeps the same reference,
     * so an adapter built on it sees the new entries.
     */
    private List<String> filterList = new ArrayList<>();

    /**
     * Row index marked as chosen in the popup. It starts at 0, which matches the first entry that
     * initView shows.
     */
    private int selectedIndex;

    private View arrowView;

    private PopupWindow popupWindow;

    private ISelectListener selectListener;

    public interface ISelectListener {

        void onItemSelect(int index, String menuName);
    }

    public PicManageFilterView(@NonNull Context context) {
        this(context, null);
    }

    public PicManageFilterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PicManageFilterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * The listener may be null, in which case a pick only changes the label.
     */
    public void setOnItemClick(ISelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * The list must hold at least one entry, because initView shows entry 0.
     */
    public void setFilterData(List<String> filterList) {
        if (this.filterList.size() > 0) {
            this.filterList.clear();
        }
        this.filterList.addAll(filterList);
        initView();
    }

    private void initView() {
        // filterText is null only before the first call, so repeated setFilterData calls reuse the
        // bar instead of inflating a second copy into this view.
        if (filterText == null) {
            LayoutInflater.from(context).inflate(R.layout.merchant_layout_operation_pic_manage_spinner, this, true);
        }
        filterText = findViewById(R.id.merchant_tv_pic_filter);
        arrowView = findViewById(R.id.merchant_custom_spinner_change);
        filterText.setText(filterList.get(0));
        findViewById(R.id.merchant_cl_filter).setOnClickListener(view -> onFilterClick(view));
    }

    private void onFilterClick(View view) {
        showFilterPopup();
    }

    private void showFilterPopup() {
        // Ignores taps when no data has been set.
        if (filterList.size() <= 0) {
            return;
        }
        // A tap while the popup is showing does nothing. Otherwise a new popup and adapter are
        // built, so each opening lists the current entries.
        if (popupWindow == null || !popupWindow.isShowing()) {
            popupWindow = new PopupWindow(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            View popupView = LayoutInflater.from(context).inflate(R.layout.merchant_layout_operation_pic_manage_filter, null);
            // This local ListView shadows the field of the same name, so the data is read through
            // this.filterList.
            ListView filterList = popupView.findViewById(R.id.merchant_lv_filter);
            SpinnerAdapter adapter = new SpinnerAdapter(this.filterList);
            filterList.setAdapter(adapter);
            filterList.setOnItemClickListener((parent, view, position, id) -> onFilterItemSelected(parent, view, position, id));
            popupWindow.setContentView(popupView);
            // Focus, the transparent background and outside touch are set together so that
            // touching outside the popup can dismiss it.
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(
                    new ColorDrawable(
                            context.getResources().getColor(R.color.transparent)
                    )
            );
            popupWindow.setOutsideTouchable(true);
            popupWindow.setOnDismissListener(() -> resetArrow());
            popupWindow.setClippingEnabled(false);
            popupWindow.showAsDropDown(this);
            // The arrow is at 270 degrees while the popup is open. resetArrow returns it to 90 on
            // any dismiss, whether by a pick or an outside touch.
            arrowView.setRotation(270);
        }
    }

    private void onFilterItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // selectedIndex is kept for the next popup, whose adapter ticks this row.
        selectedIndex = position;
        filterText.setText(filterList.get(position));
        if (selectListener != null) {
            selectListener.onItemSelect(position, filterList.get(position));
        }
        // Dismissing also runs resetArrow through the dismiss listener.
        popupWindow.dismiss();
    }

    private void resetArrow() {
        arrowView.setRotation(90);
    }

    /**
     * Caches a row's two child views in the row's tag so recycled rows skip findViewById.
     */
    static class ViewHolder {

        MerchantRadioView mRadioView;

        TextView mTvFilterName;
    }

    /**
     * Non-static so that getView can read the outer selectedIndex. The list it receives is the
     * outer list itself.
     */
    class SpinnerAdapter extends BaseAdapter {

        private List<String> mFilterList;

        SpinnerAdapter(List<String> filter) {
            this.mFilterList = filter;
        }

        @Override
        public int getCount() {
            return mFilterList.size();
        }

        @Override
        public Object getItem(int position) {
            return mFilterList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions serve as ids.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            View view = convertView;
            // A new row is inflated, its children are looked up once and stored in its tag. A
            // recycled row reuses them.
            if (view == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.merchant_item_operation_pic_manage_spinner, parent, false);
                holder.mRadioView = view.findViewById(R.id.merchant_custom_pic_filter_select_state);
                holder.mTvFilterName = view.findViewById(R.id.merchant_tv_pic_filter_name);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Unselected rows hide the radio with INVISIBLE, which keeps its space so names stay
            // aligned. A recycled row that was ticked earlier is hidden again here.
            if (selectedIndex == position) {
                holder.mRadioView.setVisibility(View.VISIBLE);
                holder.mRadioView.setState(true);
            } else {
                holder.mRadioView.setVisibility(View.INVISIBLE);
            }
            holder.mTvFilterName.setText(mFilterList.get(position));
            return view;
        }

    }
}
