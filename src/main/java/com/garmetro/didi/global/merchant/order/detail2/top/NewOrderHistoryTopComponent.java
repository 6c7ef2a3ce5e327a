/*
 * Renders the header of an order-history detail screen. onCreate reads the order id from the scope
 * arguments and subscribes to that order's model through OrderDomain. Each model that arrives is
 * drawn by updateView: the number, an optional tracking code, and an optional cancel-tip row. The
 * last accepted model is kept so that the help-center and printer clicks in onClick, and the tip
 * row's own actions, can pass it to the OrderActionHandler built in onCreate. Until a model with
 * uiStatus 0 has arrived, the help-center and printer clicks do nothing.
 */
package com.garmetro.didi.global.merchant.order.detail2.top;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.didi.app.nova.support.util.ViewUtils;
import com.didi.foundation.sdk.net.SFRpcException;
import com.didi.global.merchant.foundation.ability.log.Logger;
import com.didi.global.merchant.foundation.skeleton.component.BaseComponent;
import com.didi.global.merchant.foundation.utility.utils.StringUtils;
import com.didi.global.merchant.foundation.widget.listview.DragViewHolder;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.order.action.ActionCallback;
import com.garmetro.didi.global.merchant.business.order.action.OrderActionHandler;
import com.garmetro.didi.global.merchant.business.order.domain.OrderDomain;
import com.garmetro.didi.global.merchant.business.order.model.OrderModel2;
import com.garmetro.didi.global.merchant.business.order.ui.detail.content.row.TagItem;
import com.garmetro.didi.global.merchant.business.order.ui.detail.content.item.OrderCancelTipItem;

public class NewOrderHistoryTopComponent extends BaseComponent {
    @BindView(R.id.merchant_cl_top_container)
    ViewGroup mClTopContainer;
    @BindView(R.id.merchant_custom_number)
    TextView mTvNum;

    @BindView(R.id.merchant_tv_delivery_method)
    TextView mTvDeliveryMethod;

    @BindView(R.id.merchant_fl_order_cancel_tip_container)
    ViewGroup mVgOrderCancelTipContainer;

    @BindView(R.id.merchant_tv_helper_center)
    View mTvHelpCenter;

    @BindView(R.id.merchant_tv_printer)
    View mTvPrinter;

    /**
     * Used only to log the outcome of actions passed to actionHandler.
     */
    private Logger logger = Logger.getLogger("NewOrderHistoryTopCompo");

    /**
     * Last model that passed updateView's checks; it stays null until then, and onClick skips its
     * actions while it is null.
     */
    private OrderModel2 orderModel;
    private OrderActionHandler actionHandler;

    public NewOrderHistoryTopComponent(@NonNull ViewGroup container) {
        super(container);
    }

    @NonNull
    @Override
    protected View inflateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        // With a non-null root and no attach flag, LayoutInflater attaches the layout to container
        // and returns container itself.
        return inflater.inflate(R.layout.merchant_component_new_order_history_detail_top, container);
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        String orderId = getScopeContext().getArguments().getString("orderId");

        // Every model delivered for this order id goes to updateView, which ignores null models
        // and those whose uiStatus is not 0.
        OrderDomain.bindOrderModelByIds(getScopeContext(), orderId, null, model -> updateView(model));

        //操作的业务相关初始化
        actionHandler = new OrderActionHandler(new ActionCallback() {
            @Override
            public void onActionSuccess(int action) {
                // Action outcomes are only logged; none of these callbacks redraws the header.
                logger.info("onActionSuccess " + action);
            }

            @Override
            public void onActionFailure(int action, SFRpcException exception) {
                logger.info("onActionFailure " + action);
            }

            @Override
            public void onActionCanceled(int action) {
                logger.info("onActionCanceled " + action);
            }
        },getScopeContext(),getView().getContext(),getDialogController());
    }

    /**
     * The annotation lists no ids, so the generated binding attaches this method to the close,
     * help-center and printer views itself.
     */
    @OnClick
    void onClick(View view) {
        int i = view.getId();
        // Close needs no model and finishes the screen even before any data has loaded.
        if (i == R.id.merchant_custom_close) {
            getScopeContext().getNavigator().finish();
        } else if (i == R.id.merchant_tv_helper_center) {
            // 帮助中心
            if(orderModel!=null&&actionHandler!=null)
            actionHandler.handleAction(500,orderModel);
        }else if (i == R.id.merchant_tv_printer) {
            // 打印
            if(orderModel!=null&&actionHandler!=null)
                actionHandler.handleAction(400,orderModel);
        }
    }

    /**
     * Returning early leaves the views and the saved model as they were, so a later non-ready
     * update does not blank a header already drawn.
     */
    private void updateView(OrderModel2 model) {
        if (model == null || model.uiStatus != 0) {
            return;
        }

        //保存model
        orderModel = model;

        // 运单号
        mTvNum.setText(model.remarkText);

        // The delivery-method line is shown only for a non-empty tracking code and is hidden
        // otherwise, so it does not keep an old value.
        if (!StringUtils.isEmpty(model.getTrackingCode())) {
            // 配送方式
            mTvDeliveryMethod.setVisibility(View.VISIBLE);
            // 配送方式
            mTvDeliveryMethod.setText(model.getTrackingCode());
        } else {
            mTvDeliveryMethod.setVisibility(View.GONE);
        }

        // Cleared on each update so that repeated models replace the tip row instead of stacking
        // new ones.
        mVgOrderCancelTipContainer.removeAllViews();
        //显示取消提示
        if (model.defaultTag != null) {
            // The cast requires the header's parent to supply FrameLayout params. With a tip row
            // below, the bottom margin is 0 so the header meets the tip; otherwise the 24px margin
            // is restored.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mClTopContainer.getLayoutParams();
            layoutParams.bottomMargin = 0;
            mClTopContainer.setLayoutParams(layoutParams);
            // The tip row's action callback captures this update's model and sends the chosen
            // action code to performAction.
            DragViewHolder contentHolder = new OrderCancelTipItem(i -> performAction(model, i)).createItemHolder();
            // Inflated without attaching so that the container's layout params are applied, then
            // added explicitly on the next line.
            ViewGroup cancelContainer = (ViewGroup) LayoutInflater.from(getView().getContext()).inflate(contentHolder.getLayoutId(), mVgOrderCancelTipContainer, false);
            mVgOrderCancelTipContainer.addView(cancelContainer);
            // The holder must find its views through initView before setData fills them.
            contentHolder.initView(cancelContainer);
            contentHolder.setData(new TagItem(model, 3, model.defaultTag));
        } else {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mClTopContainer.getLayoutParams();
            layoutParams.bottomMargin = (int) ViewUtils.getDimension(mClTopContainer.getContext(), R.dimen.merchant_24px);
            mClTopContainer.setLayoutParams(layoutParams);
        }

    }

    /**
     * Forwards tip-row actions to the same handler used for help center and printing.
     */
    private void performAction(OrderModel2 model, int action) {
        actionHandler.handleAction(action, model);
    }

}
