/*
 * Single-choice picker with a confirm button. The root is hidden in initViews until setModel finds
 * items. setModel then seeds selectedItem from the model and enables confirm only if an item is
 * preselected. Each tap in the SingleSelectView stores the item, enables confirm and tells the
 * optional item listener. Confirm passes the stored item to the select listener. setModel also
 * posts a widening of the button's touch area.
 */
package com.garmetro.didi.global.merchant.common.component;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.didi.global.merchant.foundation.skeleton.component.BaseComponent;
import com.didi.global.merchant.foundation.widget.select.SingleSelectModel;
import com.didi.global.merchant.foundation.widget.select.SingleSelectView;
import com.didi.global.merchant.foundation.widget.select.item.SelectItem;
import com.didi.sdk.util.collection.CollectionUtil;
import com.garmetro.didi.global.merchant.R;

public class SingleSelectComponent extends BaseComponent {

    /**
     * Fired on the confirm tap; itemSelectedListener below fires on every tap in the list instead.
     */
    private OnSelectListener listener;
    private OnItemSelectedListener itemSelectedListener;

    @BindView(R.id.merchant_rl_root)
    RelativeLayout mRootView;
    @BindView(R.id.merchant_ssv)
    SingleSelectView mSingleSelectView;
    @BindView(R.id.merchant_btn_confirm)
    Button mBtnConfirm;
    /**
     * Exposed by getSelectedItem; null until the model preselects an item or the user taps one.
     */
    private SelectItem selectedItem;

    public SingleSelectComponent(@NonNull ViewGroup parentView) {
        super(parentView);
    }

    public void setModel(@NonNull SingleSelectModel model) {
        mRootView.setVisibility(!CollectionUtil.isEmpty(model.getItems()) ? View.VISIBLE : View.GONE);

        mSingleSelectView.setModel(model);
        selectedItem = model.getSelectedItem();
        mBtnConfirm.setEnabled(selectedItem != null);

        // Posting defers the work until after the pending layout pass, so getHitRect reads the
        // button's laid-out bounds.
        mBtnConfirm.post(()-> expandTouchArea());
    }

    private void expandTouchArea() {
        Rect rect = new Rect();
        mBtnConfirm.getHitRect(rect);

        // 扩大上下左右的点击范围
        rect.left -= 200;
        rect.top -= 50;
        rect.right += 100;
        rect.bottom += 50;
        // Example: a hit rect of (300, 20, 500, 80) becomes (100, -30, 600, 130), so touches up to
        // 200 px left, 100 px right and 50 px above or below still reach the button.
        TouchDelegate touchDelegate = new TouchDelegate(rect, mBtnConfirm);
        // A view holds a single TouchDelegate, so each setModel replaces the previous one rather
        // than adding another.
        mRootView.setTouchDelegate(touchDelegate);
    }

    public void setOnSelectListener(@NonNull OnSelectListener listener) {
        this.listener = listener;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener itemSelectedListener) {
        this.itemSelectedListener = itemSelectedListener;
    }

    /**
     * Null when nothing is preselected and nothing has been tapped.
     */
    @Nullable
    public SelectItem getSelectedItem() {
        return selectedItem;
    }

    @NonNull
    @Override
    protected View inflateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        // With attachToRoot true, inflate returns the container itself.
        return inflater.inflate(R.layout.merchant_component_common_single_select, container, true);
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        initViews();
    }

    private void initViews() {
        // Hidden until setModel shows it for a non-empty item list.
        mRootView.setVisibility(View.GONE);
        mSingleSelectView.setStyle("STYLE_LARGE");
        mSingleSelectView.setOnSelectListener((item, index) -> onItemSelect(item, index));
        mBtnConfirm.setOnClickListener(view -> onConfirmClick(view));
    }

    private void onItemSelect(SelectItem item, int index) {
        this.selectedItem = item;
        // The first tap turns confirm on; in this class only a setModel without a preselected item
        // turns it off again.
        if (!mBtnConfirm.isEnabled())
            mBtnConfirm.setEnabled(true);

        // The item listener runs on each tap, independently of confirm.
        if (itemSelectedListener != null) {
            itemSelectedListener.onItemSelected(item);
        }
    }

    private void onConfirmClick(View view) {
        if (listener != null) {
            listener.onSelect(selectedItem);
        }
    }

    public interface OnSelectListener {
        void onSelect(@NonNull SelectItem selectedItem);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(SelectItem selectItem);
    }
}
