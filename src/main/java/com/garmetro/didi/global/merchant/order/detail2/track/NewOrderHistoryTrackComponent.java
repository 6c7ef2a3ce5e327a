/*
 * Shows the tracking timeline of an order-history detail screen: onCreate reads the order id from
 * the scope arguments and subscribes to the order's model, and each model with uiStatus 0 has its
 * promotions list handed to the NewOrderTrackGroupView.
 */
package com.garmetro.didi.global.merchant.order.detail2.track;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.didi.global.merchant.foundation.skeleton.component.BaseComponent;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.order.domain.OrderDomain;
import com.garmetro.didi.global.merchant.business.order.model.OrderModel2;
import com.garmetro.didi.global.merchant.business.order.model.OrderTimeOffsetModel;
import com.garmetro.didi.global.merchant.business.order.widget.NewOrderTrackGroupView;

import java.util.List;

public class NewOrderHistoryTrackComponent extends BaseComponent {

    @BindView(R.id.merchant_custom_otgv_track)
    NewOrderTrackGroupView mOtgvTrack;


    public NewOrderHistoryTrackComponent(@NonNull ViewGroup container) {
        super(container);
    }

    @NonNull
    @Override
    protected View inflateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        // attachToRoot is true, so the layout becomes a child of container and container is what
        // gets returned.
        return inflater.inflate(R.layout.merchant_component_new_order_history_order_track,container,true);
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        String orderId = getScopeContext().getArguments().getString("orderId");

        OrderDomain.bindOrderModelByIds(getScopeContext(), orderId, null, model -> updateModel(model));
    }

    private void updateModel(OrderModel2 model) throws Exception {
        // A model whose uiStatus is not 0 leaves the timeline already shown unchanged.
        if (model.uiStatus != 0) {
            return;
        }
        // The timeline is fed from the model's promotions field, which holds OrderTimeOffsetModel
        // entries.
        setTrackData(model.promotions);
    }

    /**
     * Package-private, so code in the same package can also push timeline data directly.
     */
    void setTrackData(List<OrderTimeOffsetModel> value) {
        mOtgvTrack.setData(value);
    }


}
