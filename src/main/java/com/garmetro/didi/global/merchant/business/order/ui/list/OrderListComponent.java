/*
 * Shows a scrolling list of orders on the home screen. onViewCreated binds one of two order
 * streams from OrderDomain to the adapter, which replaces its whole list on each delivery. Each
 * row shows its number, its status texts joined on one line and its tags joined on another. A tap
 * hands the order back to OrderDomain as the selected one.
 */
package com.garmetro.didi.global.merchant.business.order.ui.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.global.merchant.foundation.skeleton.component.BaseComponent;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.order.domain.OrderDomain;
import com.garmetro.didi.global.merchant.business.order.model.OrderItemModel;
import com.garmetro.didi.global.merchant.business.order.model.OrderStatusModel2;
import com.garmetro.didi.global.merchant.business.order.model.OrderTagModel2;

import java.util.ArrayList;
import java.util.List;

/**
 * One of the home screen's order lists: type 1 lists the new orders, type 2 the ongoing ones.
 * Tapping an order selects it, and the home detail then shows it.
 */
public class OrderListComponent extends BaseComponent {

    private final int listType;
    private final OrderAdapter adapter = new OrderAdapter();

    public OrderListComponent(@NonNull ViewGroup viewGroup, int listType) {
        super(viewGroup);
        this.listType = listType;
    }

    @NonNull
    @Override
    protected View inflateView(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // The list is built in code, added to the parent with full width and wrapped height, and
        // also returned as the component's view.
        RecyclerView recyclerView = new RecyclerView(viewGroup.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(viewGroup.getContext()));
        recyclerView.setAdapter(adapter);
        viewGroup.addView(recyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return recyclerView;
    }

    @Override
    protected void onViewCreated() {
        // 1 picks the new-order stream; any other value, not only 2, picks the selected orders.
        if (listType == 1) {
            OrderDomain.bindOrderList(getScopeContext(), adapter::setOrders);
        } else {
            OrderDomain.bindSelectedOrders(getScopeContext(), adapter::setOrders);
        }
    }

    private static final class OrderAdapter extends RecyclerView.Adapter<OrderHolder> {
        private final List<OrderItemModel> orders = new ArrayList<>();

        void setOrders(List<OrderItemModel> list) {
            // Clears then copies, so the adapter owns its list and a null delivery empties it; the
            // whole list then redraws.
            orders.clear();
            if (list != null) {
                orders.addAll(list);
            }
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public OrderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new OrderHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.merchant_item_home_order, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull OrderHolder holder, int position) {
            holder.bind(orders.get(position));
        }

        @Override
        public int getItemCount() {
            return orders.size();
        }
    }

    private static final class OrderHolder extends RecyclerView.ViewHolder {
        private final View unseenView;
        private final TextView numberView;
        private final TextView statusView;
        private final TextView tagsView;

        OrderHolder(@NonNull View itemView) {
            super(itemView);
            unseenView = itemView.findViewById(R.id.merchant_view_order_unseen);
            numberView = itemView.findViewById(R.id.merchant_custom_onv_order_number);
            statusView = itemView.findViewById(R.id.merchant_tv_order_status);
            tagsView = itemView.findViewById(R.id.merchant_tv_order_tags);
        }

        void bind(OrderItemModel order) {
            // The selected state follows pinned, and the unseen mark turns invisible once the
            // order is expanded; INVISIBLE keeps its space, so the row does not shift.
            itemView.setSelected(order.pinned);
            unseenView.setVisibility(order.expanded ? View.INVISIBLE : View.VISIBLE);
            numberView.setText(order.note);
            // Status texts join with " · "; for example New, null, Paid gives New · Paid.
            StringBuilder status = new StringBuilder();
            if (order.statusList != null) {
                for (OrderStatusModel2 item : order.statusList) {
                    append(status, item.statusText);
                }
            }
            statusView.setText(status);
            StringBuilder tags = new StringBuilder();
            // Walks tagList and then extraTags, skipping a null list, so all tags share one line.
            for (List<OrderTagModel2> list : new List[]{order.tagList, order.extraTags}) {
                if (list != null) {
                    for (OrderTagModel2 tag : list) {
                        append(tags, tag.name);
                    }
                }
            }
            tagsView.setText(tags);
            // The listener is reset on each bind, so a reused holder selects its current order.
            itemView.setOnClickListener(v -> OrderDomain.setSelectedOrderItem(order));
        }

        private static void append(StringBuilder sb, String text) {
            if (text != null && !text.isEmpty()) {
                // Null or empty texts are skipped; the separator goes only before a text that
                // follows another.
                sb.append(sb.length() == 0 ? "" : " · ").append(text);
            }
        }
    }
}
