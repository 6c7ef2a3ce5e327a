/*
 * Builds the two order tabs and wires them to OrderDomain in both directions. A tap writes the
 * selected type: 1 for new, 2 for ongoing. Three bindings on the component's scope push the
 * selected type and both counts back into the tab views. The views are looked up in inflateView,
 * which runs before onViewCreated, so the bindings set up there can already use them.
 */
package com.garmetro.didi.global.merchant.business.order.ui.tab;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.didi.global.merchant.foundation.skeleton.component.BaseComponent;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.common.ui.widget.pad.widget.OrderTabView;
import com.garmetro.didi.global.merchant.business.order.domain.OrderDomain;

/**
 * The home screen's tab bar: new orders (tab 1) and ongoing orders (tab 2), each with its count.
 * Tapping a tab selects it; the selection and the counts follow the order streams.
 */
public class OrderTabComponent extends BaseComponent {

    /**
     * Both tab fields stay null until inflateView has run.
     */
    private OrderTabView newTab;
    private OrderTabView ongoingTab;

    public OrderTabComponent(@NonNull ViewGroup viewGroup) {
        super(viewGroup);
    }

    @NonNull
    @Override
    protected View inflateView(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // With attachToRoot true, inflate returns the parent viewGroup itself, so the lookups
        // below search the parent's whole subtree.
        View view = layoutInflater.inflate(R.layout.merchant_component_order_tab, viewGroup, true);
        newTab = view.findViewById(R.id.merchant_custom_tab_new);
        ongoingTab = view.findViewById(R.id.merchant_custom_tab_ongoing);
        return view;
    }

    @Override
    protected void onViewCreated() {
        newTab.setIcon(R.string.merchant_common_icon_new);
        newTab.setText(R.string.merchant_order_tab_new);
        ongoingTab.setIcon(R.string.merchant_common_icon_ongoing);
        ongoingTab.setText(R.string.merchant_order_tab_ongoing);
        // A tap only writes the type to OrderDomain; the highlight changes later, when the binding
        // below echoes the value back.
        newTab.setOnClickListener(v -> OrderDomain.setOrderSelectedType(1));
        ongoingTab.setOnClickListener(v -> OrderDomain.setOrderSelectedType(2));

        // Any value other than 1 or 2 leaves both tabs unselected.
        OrderDomain.bindSelectedCount(getScopeContext(), tab -> {
            newTab.setSelected(tab == 1);
            ongoingTab.setSelected(tab == 2);
        });
        // The new tab shows the order count and the ongoing tab shows the pending count, each from
        // its own stream.
        OrderDomain.bindOrderCount(getScopeContext(), count -> showCount(newTab, count));
        OrderDomain.bindPendingCount(getScopeContext(), count -> showCount(ongoingTab, count));
    }

    private static void showCount(OrderTabView tab, Integer count) {
        // Null, zero or a negative count clears the badge, so 0 shows nothing and 3 shows 3.
        if (count == null || count <= 0) {
            tab.clearNumber();
        } else {
            tab.setNumber(count);
        }
    }
}
