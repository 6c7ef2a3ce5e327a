/*
 * Detail page for a historical order, registered on the router under "/orderDetail" and routed
 * through OrderDetailInterceptor. It inflates its layout, and
 * NewOrderHistoryDetailPage_ViewBinding fills its five FrameLayout fields. setupComponents then
 * puts one child component each into the top, track, content and loading containers. The bottom
 * container is given no component.
 */
package com.garmetro.didi.global.merchant.order.detail2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.didi.app.nova.support.util.ViewUtils;
import com.didi.global.merchant.foundation.skeleton.page.BasePage;
import com.didi.soda.router.Router;
import com.didi.soda.router.annotation.RouterInterceptor;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.common.interceptor.OrderDetailInterceptor;
import com.garmetro.didi.global.merchant.order.detail2.content.NewOrderHistoryContentComponent;
import com.garmetro.didi.global.merchant.order.detail2.loading.NewOrderHistoryLoadingComponent;
import com.garmetro.didi.global.merchant.order.detail2.top.NewOrderHistoryTopComponent;
import com.garmetro.didi.global.merchant.order.detail2.track.NewOrderHistoryTrackComponent;

@RouterInterceptor(interceptor = OrderDetailInterceptor.class)
public class NewOrderHistoryDetailPage extends BasePage {

    public NewOrderHistoryDetailPage() {
        // Registration happens in the constructor, so every new instance registers itself under
        // the same path.
        Router.register("/orderDetail", this);
    }

    /**
     * Filled by the view binding class and set back to null on unbind; the components below need
     * these fields already bound.
     */
    @BindView(R.id.merchant_fl_top)
    FrameLayout mFlTop;

    @BindView(R.id.merchant_fl_content)
    FrameLayout mFlContent;

    @BindView(R.id.merchant_fl_trace)
    FrameLayout mFlTrace;

    @BindView(R.id.merchant_fl_loading)
    FrameLayout mFlLoading;

    @BindView(R.id.merchant_fl_bottom)
    FrameLayout mFlBottom;


    @Override
    @NonNull
    public View inflateLayout(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        // attachToRoot is false, so the caller adds the returned view to the container.
        return inflater.inflate(R.layout.merchant_page_new_order_history_detail, container, false);
    }

    @Override
    public void setupComponents(View pageView) {
        super.setupComponents(pageView);
        // Each component gets its own container as parent; these calls fail if the bound fields
        // are still null.
        addComponent(new NewOrderHistoryTopComponent(mFlTop));
        addComponent(new NewOrderHistoryTrackComponent(mFlTrace));
        addComponent(new NewOrderHistoryContentComponent(mFlContent));
        addComponent(new NewOrderHistoryLoadingComponent(mFlLoading));
        ViewUtils.setGone(mFlBottom);       //隐藏底部区域（历史订单详情中底部没有）
    }

}
