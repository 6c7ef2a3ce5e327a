/*
 * Shows an order's extra actions as a vertical list of ActionPadView rows inside a large dialog
 * page. Each row holds its action code in the view tag. A click reads the code back from the tag
 * and passes it to the IActionClick listener.
 */
package com.garmetro.didi.global.merchant.business.order.dialog.action.pad;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.page.BaseLargeDialogPage;
import com.garmetro.didi.global.merchant.business.order.model.OrderActionSnapshot;
import com.garmetro.didi.global.merchant.business.order.widget.action.ActionPadView;

import java.util.List;

public class MoreOrderActionDialogPage extends BaseLargeDialogPage {

    @BindView(R.id.merchant_ll_container)
    LinearLayout mContainer;

    private List<OrderActionSnapshot> actions;
    private IActionClick clickListener;

    public MoreOrderActionDialogPage(List<OrderActionSnapshot> actions, IActionClick clickListener) {
        this.actions = actions;
        this.clickListener = clickListener;
    }

    @Override
    public void onCreate(@NonNull View view) {
        super.onCreate(view);

        // Needs mContainer bound before it runs, because rows are added to it directly.
        populateActions();
    }

    @Override
    public String getTitle() {
        return getString(R.string.merchant_order_detail_more_action);
    }

    @Override
    public View inflateContent(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        // With attachToRoot true, inflate attaches the layout to container and returns container
        // itself.
        return inflater.inflate(R.layout.merchant_dialog_order_more_action_pad, container, true);
    }

    private void populateActions() {
        // Clearing the container first means a second call replaces the rows instead of adding
        // duplicates.
        mContainer.removeAllViews();
        for (OrderActionSnapshot snapshot : actions) {
            ActionPadView view = new ActionPadView(getBaseContext());
            view.setActionName(snapshot.title);
            view.setTag(snapshot.code);
            view.setOnClickListener(this::onActionClicked);
            mContainer.addView(view);
        }
    }

    private void onActionClicked(View view) {
        if(clickListener != null) {
            // The tag set in populateActions is cast back to Integer and unboxed into the int
            // code. A null listener makes clicks do nothing.
            clickListener.onClick((Integer)view.getTag());
        }
    }

    public interface IActionClick {
        void onClick(int actionCode);
    }
}
