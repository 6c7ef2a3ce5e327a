/*
 * Bottom bar view for an order, with a confirm button for the main action and a more button for
 * the rest. Each choice reaches the presenter's handleAction as an int code. The extra actions
 * open either as a MoreOrderActionDialogPage or as a SheetDialog of buttons, chosen by
 * ConditionalFuncUtils.selectByEnv. Both close their dialog before the action runs.
 */
package com.garmetro.didi.global.merchant.business.order.ui.detail.bottom;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.didi.app.nova.skeleton.support.dialog.SheetDialog;
import com.didi.global.merchant.foundation.utility.utils.ConditionalFuncUtils;
import com.didi.sdk.util.collection.CollectionUtil;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.type.sheet.ButtonSheetFactory;
import com.garmetro.didi.global.merchant.business.order.dialog.action.pad.MoreOrderActionDialogPage;
import com.garmetro.didi.global.merchant.business.order.model.OrderActionList;
import com.garmetro.didi.global.merchant.business.order.model.OrderActionSnapshot;

import java.util.List;

public class NewOrderBottomView extends NewOrderBottomContract.View {

    @BindView(R.id.merchant_tv_more)
    TextView mTvMore;
    @BindView(R.id.merchant_tv_confirm)
    TextView mTvConfirm;


    public NewOrderBottomView() {
        super();
    }

    @Override
    protected android.view.View inflateLayout(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        // With attachToRoot true, inflate adds the layout to container and returns container
        // itself, not the layout's own root.
        android.view.View root = inflater.inflate(R.layout.merchant_layout_new_order_bottom, container, true);
        return root;
    }


    @Override
    @SuppressLint("DeclarationOrder")
    public void showData(OrderActionList actions) {
        // INVISIBLE keeps the confirm button's space when there is no main action, while the more
        // button below uses GONE and frees its space.
        if (actions.mainItem == null) {
            mTvConfirm.setVisibility(android.view.View.INVISIBLE);
        } else {
            mTvConfirm.setVisibility(android.view.View.VISIBLE);
            // The code travels in the view tag and is unboxed back to int in onConfirmClicked.
            mTvConfirm.setTag(actions.mainItem.code);
            mTvConfirm.setText(actions.mainItem.title);
            mTvConfirm.setOnClickListener(this::onConfirmClicked);
        }

        if (CollectionUtil.isEmpty(actions.items)) {
            mTvMore.setVisibility(android.view.View.GONE);
        } else {
            mTvMore.setVisibility(android.view.View.VISIBLE);
            mTvMore.setText(getContext().getString(R.string.merchant_order_detail_more_action));
            // The listener captures the list from this call, so a later showData replaces it with
            // the newer actions.
            mTvMore.setOnClickListener(v -> onMoreClicked(actions, v));
        }
    }

    private void onConfirmClicked(android.view.View v) {
        Object tag = mTvConfirm.getTag();
        // No tag means no main action was bound, so the click is ignored.
        if (tag == null) {
            return;
        }
        getPresenter().handleAction((int) tag);
    }

    private void onMoreClicked(OrderActionList actions, android.view.View v) {
        showMoreActions(actions.items);
    }


    private void showMoreActions(@NonNull List<OrderActionSnapshot> items) {
        // Neither function uses its argument and both return null; only the dialog they show
        // matters.
        ConditionalFuncUtils.selectByEnv(
                null,
                none -> showMoreDialog(items, none),
                none -> showActionDialog(items, none));
    }

    private Object showMoreDialog(@NonNull List<OrderActionSnapshot> items, Object none) {
        MoreOrderActionDialogPage page = new MoreOrderActionDialogPage(items, (code) -> onActionSelected(code));
        getDialogController().showPage(page);
        return null;
    }

    private void onActionSelected(int code) {
        // Like the sheet below, the page closes before the action runs.
        getDialogController().closeDialog();
        getPresenter().handleAction(code);
    }


    private Object showActionDialog(@NonNull List<OrderActionSnapshot> items, Object none) {
        // Cancelable sheet with a close button that only dismisses it. Each action button captures
        // its own snapshot, dismisses the sheet and then dispatches that snapshot's code.
        SheetDialog dialog = new SheetDialog(getContext());
        dialog.setCancelable(true);
        ButtonSheetFactory factory = new ButtonSheetFactory();
        factory.showCancel = true;
        factory.cancelText = getString(R.string.merchant_common_close);
        factory.cancelListener = (v) -> dismissDialog(dialog, v);
        for (OrderActionSnapshot strategy : items) {
            factory.addButton(strategy.title, (v) -> onDialogItemClicked(dialog, strategy, v));
        }
        dialog.setModel(factory);
        // Shown through the scope's navigator under a fixed tag, rather than through the dialog
        // controller that the page variant uses.
        getScopeContext().getNavigator().showDialog(dialog, "NewOrderBottomViewTAG");
        return null;
    }

    private static void dismissDialog(SheetDialog dialog, android.view.View v) {
        dialog.dismiss();
    }

    private void onDialogItemClicked(SheetDialog dialog, OrderActionSnapshot strategy, android.view.View v) {
        dialog.dismiss();
        getPresenter().handleAction(strategy.code);
    }
}
