/*
 * Bottom action bar for a historical order. showData either hides the main button or fills it from
 * the main item of the list, keeping the item's code in the view tag. A click passes that code to
 * the presenter's handleAction. The helper and print buttons send the fixed codes 500 and 400
 * through onClick, which the view binding class wires.
 */
package com.garmetro.didi.global.merchant.order.detail2.bottom;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.order.model.OrderActionList;
import com.garmetro.didi.global.merchant.business.order.ui.detail.bottom.NewOrderBottomContract;

public class NewOrderHistoryBottomView extends NewOrderBottomContract.View {

    @BindView(R.id.merchant_custom_main_action)
    TextView mTvConfirm;

    @Override
    public void showData(OrderActionList items) {
        if (items.mainItem == null) {
            // INVISIBLE keeps the button's space in the layout, unlike GONE, so the bar does not
            // reflow.
            mTvConfirm.setVisibility(View.INVISIBLE);
        } else {
            mTvConfirm.setVisibility(View.VISIBLE);
            // The code travels in the tag, and onConfirmClick reads it back as an Integer; a later
            // showData overwrites it.
            mTvConfirm.setTag(items.mainItem.code);
            mTvConfirm.setText(items.mainItem.title);
            mTvConfirm.setOnClickListener(this::onConfirmClick);
        }
    }

    private void onConfirmClick(View view) {
        // The cast throws if the tag holds anything other than an Integer.
        getPresenter().handleAction((Integer) view.getTag());
    }

    @Override
    protected View inflateLayout(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // With a non-null root and no attachToRoot flag, LayoutInflater attaches the layout to
        // parent and returns parent itself, not the inflated root.
        return inflater.inflate(R.layout.merchant_component_order_history_detail_bottom, parent);
    }

    /**
     * The ids carry no filter here; the binding class attaches this method only to the helper and
     * print views, and any other id falls through with no action.
     */
    @OnClick
    void onClick(View view) {
        int id = view.getId();
        if (id == R.id.merchant_custom_helper) {
            getPresenter().handleAction(500);
        } else if (id == R.id.merchant_custom_print) {
            getPresenter().handleAction(400);
        }
    }
}
