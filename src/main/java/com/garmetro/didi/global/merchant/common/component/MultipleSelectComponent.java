/*
 * Wraps a MultipleSelectView and a confirm button in one component, with the views filled in by
 * the matching _ViewBinding class. setModel pushes the model into the select view and seeds
 * selectedItems from its preselection. Each callback from the select view then replaces
 * selectedItems with the full checked list. A confirm tap hands the latest list to the registered
 * listener. initViews runs from onViewCreated, so the views it touches must be bound before then.
 */
package com.garmetro.didi.global.merchant.common.component;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.didi.global.merchant.foundation.skeleton.component.BaseComponent;
import com.didi.global.merchant.foundation.widget.select.MultipleSelectModel;
import com.didi.global.merchant.foundation.widget.select.MultipleSelectView;
import com.didi.sdk.util.collection.CollectionUtil;
import com.garmetro.didi.global.merchant.R;

import java.util.List;

/**
 * Multi-choice picker with a confirm button. The root starts hidden and is shown by setModel when
 * the model has items, and confirm is enabled only while at least one item is checked.
 */
public class MultipleSelectComponent extends BaseComponent {

    /**
     * May stay null; confirm taps are then ignored.
     */
    private OnSelectListener listener;

    @BindView(R.id.merchant_rl_root)
    RelativeLayout mRootView;
    @BindView(R.id.merchant_msv)
    MultipleSelectView mMultipleSelectView;
    @BindView(R.id.merchant_btn_confirm)
    Button mBtnConfirm;
    /**
     * Written only by setModel and onMultipleSelect; the confirm listener receives whatever list
     * is stored here at the moment of the tap.
     */
    private List<String> selectedItems;

    public MultipleSelectComponent(@NonNull ViewGroup parentView) {
        super(parentView);
    }

    public void setModel(@NonNull MultipleSelectModel model) {
        // An empty item list hides the whole component, confirm button included, so nothing can be
        // confirmed.
        mRootView.setVisibility(!CollectionUtil.isEmpty(model.getItems()) ? View.VISIBLE : View.GONE);

        mMultipleSelectView.setModel(model);
        // Preselected texts from the model. When there are none, confirm stays disabled until the
        // user checks an item.
        selectedItems = model.getSelected();
        mBtnConfirm.setEnabled(!CollectionUtil.isEmpty(selectedItems));
    }

    @NonNull
    @Override
    protected View inflateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        // With attachToRoot true, inflate returns the container rather than the layout's own root
        // view.
        return inflater.inflate(R.layout.merchant_component_common_multiple_select, container, true);
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        initViews();
    }

    private void initViews() {
        // Stays hidden until setModel decides visibility from the item count.
        mRootView.setVisibility(View.GONE);
        mMultipleSelectView.setStyle("STYLE_LARGE");
        mMultipleSelectView.setOnSelectListener((checkedItems, currentItem, isChecked, index) -> onMultipleSelect(checkedItems, currentItem, isChecked, index));
        mBtnConfirm.setOnClickListener(view -> onConfirmClick(view));
    }

    /**
     * Only checkedItems is used, and it replaces the stored list wholesale; unchecking the last
     * item leaves an empty list and disables confirm again.
     */
    private void onMultipleSelect(List checkedItems, String currentItem, boolean isChecked, int index) {
        this.selectedItems = checkedItems;
        mBtnConfirm.setEnabled(!CollectionUtil.isEmpty(selectedItems));
    }

    private void onConfirmClick(View view) {
        // Without a listener the tap is a no-op.
        if (listener != null) {
            listener.onSelect(selectedItems);
        }
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Called on a confirm tap with the checked texts at that moment.
     */
    public interface OnSelectListener {
        void onSelect(@NonNull List<String> selectedItems);
    }
}
