/*
 * Builds the order-detail content rows from an OrderModel2 and pushes them to the contract view.
 * showOrderData stores the model, resets the shared lists and counter, then runs the prepare steps
 * in a fixed order; each step groups rows and hands them to addModules, which fills allModules
 * and, for most groups, visibleModules too. showModules shows visibleModules in expanded mode and
 * allModules otherwise, and the ExpandableRow callback flips that mode and redisplays without
 * rebuilding. Subclasses supply the order status, the enabled module ids and helper setup, which
 * runs at the end of onCreate.
 */
package com.garmetro.didi.global.merchant.business.order.ui.detail.content;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.didi.foundation.sdk.net.SFRpcException;
import com.didi.global.merchant.foundation.ability.log.Logger;
import com.didi.global.merchant.foundation.utility.utils.AppUtils;
import com.didi.sdk.util.collection.CollectionUtil;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.order.action.ActionCallback;
import com.garmetro.didi.global.merchant.business.order.action.OrderActionHandler;
import com.garmetro.didi.global.merchant.business.order.model.OrderDishModel2;
import com.garmetro.didi.global.merchant.business.order.model.OrderModel2;
import com.garmetro.didi.global.merchant.business.order.ui.detail.content.row.ActionItem;
import com.garmetro.didi.global.merchant.business.order.ui.detail.content.row.AddressItem;
import com.garmetro.didi.global.merchant.business.order.ui.detail.content.row.BlankRow;
import com.garmetro.didi.global.merchant.business.order.ui.detail.content.row.ChargeItem;
import com.garmetro.didi.global.merchant.business.order.ui.detail.content.row.ContentItem;
import com.garmetro.didi.global.merchant.business.order.ui.detail.content.row.DishItem;
import com.garmetro.didi.global.merchant.business.order.ui.detail.content.row.DishRow;
import com.garmetro.didi.global.merchant.business.order.ui.detail.content.row.ExpandableRow;
import com.garmetro.didi.global.merchant.business.order.ui.detail.content.row.ExtraItem;
import com.garmetro.didi.global.merchant.business.order.ui.detail.content.row.OrderCountRow;
import com.garmetro.didi.global.merchant.business.order.ui.detail.content.row.OrderDetailItem;
import com.garmetro.didi.global.merchant.business.order.ui.detail.content.row.PriceRow;
import com.garmetro.didi.global.merchant.business.order.ui.detail.content.row.ProductItem;
import com.garmetro.didi.global.merchant.business.order.ui.detail.content.row.PromotionItem;
import com.garmetro.didi.global.merchant.business.order.ui.detail.content.row.RemarkRow;
import com.garmetro.didi.global.merchant.business.order.ui.detail.content.row.ServiceItem;
import com.garmetro.didi.global.merchant.business.order.ui.detail.content.row.TagItem;
import com.garmetro.didi.global.merchant.business.order.widget.OrderExpandView2;
import com.garmetro.didi.global.merchant.common.track.MerchantTrackHelper;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("DeclarationOrder")
public abstract class NewOrderContentPresenter extends NewOrderContentContract.Presenter {
    /**
     * Built in onCreate; until then handleAction tracks the click but does not forward it.
     */
    private OrderActionHandler actionHandler;

    private Logger logger = Logger.getLogger("NewOrderContentPresente");

    /**
     * Set by each showOrderData call, including calls that build nothing; handleAction and
     * onDestroy use the last stored model.
     */
    private OrderModel2 orderModel;
    /**
     * Every row built for the current order, in build order.
     */
    private final List<ContentItem> allModules = new ArrayList<>();
    /**
     * The rows from groups added with visible false, in the same relative order; this is the list
     * shown in expanded mode.
     */
    private final List<ContentItem> visibleModules = new ArrayList<>();
    /**
     * Set only when prepareBillModule adds an ExpandableRow; showModules keeps that row's expanded
     * flag in step with the displayed list.
     */
    private ExpandableRow expandableModule = null;

    /**
     * Numbers the OrderCountRow rows. clearModules resets it to 1, so numbering restarts on each
     * showOrderData build.
     */
    private int sequence = 1;
    /**
     * Not touched by clearModules, so the user's choice carries over when the same presenter
     * rebuilds rows for a new model.
     */
    private boolean expanded = true;
    /**
     * One shared callback passed to every ExpandableRow this presenter creates.
     */
    private final OrderExpandView2.CallBack expandCallback = this::setCollapsed;

    @Override
    protected void onCreate() {
        super.onCreate();
        // The handler gets the scope context, the context and the dialog controller; its callbacks
        // only log success, failure or cancel for the action id.
        actionHandler = new OrderActionHandler(new ActionCallback() {
            @Override
            public void onActionSuccess(int action) {
                logger.info("onActionSuccess " + action);
            }

            @Override
            public void onActionFailure(int action, SFRpcException e) {
                logger.info("onActionFailure " + action);
            }

            @Override
            public void onActionCanceled(int action) {
                logger.info("onActionCanceled " + action);
            }
        }, getScopeContext(), this.getContext(), getDialogController());

        // Runs after actionHandler exists, so subclass setup can already trigger actions.
        initHelpers();
    }

    protected abstract void initHelpers();
    protected abstract int getOrderStatus();
    protected abstract List<Integer> getAvailableActions();

    private boolean isDecoratorEnabled() {
        int status = getOrderStatus();
        // Row decoration is on only for order status 1 or 2; every other status, including 3,
        // turns it off.
        return status == 2 || status == 1;
    }


    /**
     * 是否启用某个模块
     *
     * @param id 模块id
     * @return true 表示启用，false 表示禁用
     */
    private boolean isModuleEnabled(int id) {
        // The prepare steps use ids 1 to 5; the subclass list is re-read on every check, so a
        // changed list takes effect on the next showOrderData.
        return getAvailableActions().contains(id);
    }

    @Override
    @SuppressLint("DeclarationOrder")
    public void handleAction(int action) {
        // Tracking happens before the null check, so clicks are tracked even before onCreate has
        // built the handler.
        MerchantTrackHelper.trackOrderTabClick(orderModel, action);
        if (actionHandler != null) {
            actionHandler.handleAction(action, orderModel);
        }
    }

    protected void showOrderData(OrderModel2 model) {
        this.orderModel = model;

        // Any non-zero uiStatus keeps the new model for later actions but leaves the previously
        // shown rows unchanged.
        if (this.orderModel.uiStatus != 0) {
            return;
        }
        logger.info("showOrderData:" + model.orderId + "  " + model.isValid() + "  "
                + model.payMode);
        // Call order sets row order and the OrderCountRow numbering; moving a step renumbers the
        // later count rows.
        clearModules();
        prepareTitleModule();
        prepareTopModule();
        prepareUserModule();
        prepareBillModule();
        prepareExtraModule();
        prepareTrackModule();
        showModules();
    }

    private void prepareExtraModule() {
        // This group is not gated by a module id; it depends only on validity, and both rows it
        // can add go into the narrowed list.
        if (!orderModel.isValid()) {
            return;
        }

        List<ContentItem> narrowList = new ArrayList<>();
        addExtraInfoModule(narrowList);
        addRemarkModule(narrowList);
        addModules(narrowList, false);
    }

    @Override
    protected void onDestroy() {
        // Tracks with the last model passed to showOrderData, which is null if none was ever
        // passed.
        MerchantTrackHelper.trackOngoingOrderReturn(orderModel);
        super.onDestroy();
    }

    private void prepareTitleModule() {
        if (!isModuleEnabled(1)) {
            return;
        }
        logger.info("prepareTitleModule");
        List<ContentItem> list = new ArrayList<>();
        addTitleModule(list);
        addModules(list, false);
    }

    private void prepareTopModule() {
        if (!isModuleEnabled(2)) {
            return;
        }
        logger.info("prepareTopModule");
        List<ContentItem> list = new ArrayList<>();
        addTopModule(list);
        addModules(list, false);
    }

    private void prepareUserModule() {
        if (!isModuleEnabled(3)) {
            return;
        }
        logger.info("prepareUserModule");
        List<ContentItem> list = new ArrayList<>();

        // For invalid orders only the address row is built, because the customer and additional
        // rows need a valid order.
        if (orderModel.isValid()) {
            addCustomerModule(list);
        }

        addAddressModule(list);
        if (orderModel.isValid()) {
            addAdditionalModule(list);
        }

        addModules(list, false);
    }

    private void prepareBillModule() {
        if (!isModuleEnabled(4)) {
            return;
        }
        logger.info("prepareBillModule");
        List<ContentItem> list = new ArrayList<>();
        List<ContentItem> narrowList = new ArrayList<>();

        // For a valid order the count row (and the expandable row when narrow support holds) goes
        // into both lists first, then the dish, second count, price and optional blank rows go
        // into allModules only. With no earlier count rows the first count row gets 1 and the
        // second gets 2.
        if (orderModel.isValid()) {
            addIndexedModule(narrowList);
            if (hasNarrowSupport()) {
                addExpandableModule(narrowList);
            }
            logger.info("prepareBillModule:support narrow:" + hasNarrowSupport());
            addModules(narrowList, false);

            addDishModules(list);
            addIndexedModule(list);
            addPriceModule(list);
            // Adds the blank row here only when AppUtils.isEnabled() is true; when it is false,
            // prepareTrackModule adds it in its own narrowed group.
            if (AppUtils.isEnabled()) {
                addTrackingModule(list);
            }
        } else {
            // Invalid orders get refund and delivery rows, all added to allModules only, so they
            // are missing from the expanded view.
            addRefundModules(list);
            addDeliveryModule(list);
        }
        addModules(list, true);
    }

    private void prepareTrackModule() {
        List<ContentItem> list = new ArrayList<>();

        boolean newStyle = !AppUtils.isEnabled();

        // Runs before the module-5 check, so this count-and-blank group still appears when module
        // 5 is disabled.
        if (orderModel.isValid() && newStyle) {
            List<ContentItem> narrowList = new ArrayList<>();
            addIndexedModule(narrowList);
            addTrackingModule(narrowList);
            addModules(narrowList, false);
        }

        if (!isModuleEnabled(5)) {
            return;
        }
        logger.info("prepareTrackModule");
        // The numbered row goes with the charge row only in the old style; in the new style the
        // group above already took the next number.
        if (orderModel.isValid() && !newStyle) {
            addIndexedModule(list);
        }

        addTrackModule(list);
        addModules(list, false);
    }


    private void showModules() {
        // The decorator flag and the expandable row state are set before the data push, so the new
        // rows bind with them already applied.
        getLogicView().enableItemDecorator(isDecoratorEnabled());
        if (expandableModule != null) {
            expandableModule.setExpanded(isExpandedMode());
        }

        // Without narrow support this is always allModules, whatever the expanded flag says.
        List<ContentItem> list = isExpandedMode() ? visibleModules : allModules;
        getLogicView().showData(list);
        logger.info("showModules type:" + isExpandedMode());
        // Logs the class name of each shown row in order, to trace which row types were built.
        StringBuilder builder = new StringBuilder();
        for (ContentItem item : list) {
            builder.append(item.getClass().toString());
            builder.append("  ");
        }
        logger.info("showModules:", builder.toString());
    }

    /**
     * 清空所有模块
     */
    private void clearModules() {
        allModules.clear();
        visibleModules.clear();
        expandableModule = null;
        // Count rows are numbered from 1 again for each build; expanded is left as it was.
        sequence = 1;
    }

    private void addTitleModule(List<ContentItem> list) {
        list.add(new AddressItem(orderModel, getOrderStatus(), orderModel.remarkText));
    }

    private void addCustomerModule(List<ContentItem> list) {
        if (orderModel.rider != null) {
            list.add(new ServiceItem(orderModel, getOrderStatus()));
        }
    }

    private void addTopModule(List<ContentItem> list) {
        if (orderModel.defaultTag != null) {
            list.add(new TagItem(orderModel, getOrderStatus(), orderModel.defaultTag));
        }
    }

    private void addAddressModule(List<ContentItem> list) {
        list.add(new ActionItem(orderModel, getOrderStatus(), orderModel.address, orderModel.courier, orderModel.priceDetail, orderModel.imInfo));
    }

    private void addAdditionalModule(List<ContentItem> list) {
        if (orderModel.delivery != null) {
            list.add(new OrderDetailItem(orderModel, getOrderStatus()));
        }
    }

    private void addExpandableModule(List<ContentItem> list) {
        // The row starts with the current expanded flag and reports toggles back through
        // expandCallback.
        ExpandableRow row = new ExpandableRow(orderModel, getOrderStatus(), getContext().getString(R.string.FoodB_Optimization_View_Order_DySx), expanded, expandCallback);
        list.add(row);
        expandableModule = row;
    }

    private void addIndexedModule(List<ContentItem> list) {
        // Post-increment: the row takes the current number and the next count row gets one more,
        // e.g. 1 then 2 then 3.
        list.add(new OrderCountRow(orderModel, getOrderStatus(), sequence++));
    }

    private void addRefundModules(List<ContentItem> list) {
        if (orderModel.dishes != null && !orderModel.dishes.isEmpty()) {
            // Gift rows are checked only to choose the hasGift flag and to decide whether to
            // report an error.
            boolean hasGift = orderModel.giftDishes != null && !orderModel.giftDishes.isEmpty();
            // Gifts on an order whose status is not 3 are reported as a business error, but the
            // refund row is still built.
            if (getOrderStatus() != 3 && hasGift) {
                MerchantTrackHelper.trackBizError("order", "order_refund_content_show_err", "", "");
            }
            list.add(new DishItem(orderModel, getOrderStatus(), orderModel.shopName, false, hasGift, orderModel.dishes, orderModel.serviceFee, orderModel.fee, orderModel.refund));
        }

        if (orderModel.giftDishes != null && !orderModel.giftDishes.isEmpty()) {
            // The gift row gets no shop name, fees or refund and is flagged as gifts, so it
            // renders only the gift dishes.
            list.add(new DishItem(orderModel, getOrderStatus(), null, true, false, orderModel.giftDishes, null, null, null));
        }
    }

    private void addDishModules(List<ContentItem> list) {
        List<OrderDishModel2> dishes = orderModel.dishes;
        if (dishes != null && !dishes.isEmpty()) {
            // The shop name row is added only when the name is non-empty and there is at least one
            // dish.
            if (!TextUtils.isEmpty(orderModel.shopName)) {
                list.add(new RemarkRow(orderModel, getOrderStatus(), orderModel.shopName));
            }
            for (int i = 0; i < dishes.size(); i++) {
                OrderDishModel2 dishModel = dishes.get(i);
                // The flag is true for all but the last dish; with 3 dishes it is true, true,
                // false.
                list.add(new DishRow(orderModel, getOrderStatus(), dishModel, i < dishes.size() - 1));
            }
        }
    }

    private void addPriceModule(List<ContentItem> list) {
        list.add(new PriceRow(orderModel, getOrderStatus(), orderModel.tagGroups, orderModel.billGroups, orderModel.bills, orderModel.channel));
    }

    private void addDeliveryModule(List<ContentItem> list) {
        list.add(new ProductItem(orderModel, getOrderStatus(), orderModel.packFee, orderModel.feeItems));
    }

    private void addTrackingModule(List<ContentItem> list) {
        list.add(new BlankRow(orderModel, getOrderStatus()));
    }

    private void addExtraInfoModule(List<ContentItem> list) {
        if (orderModel.chat != null) {
            list.add(new ExtraItem(orderModel, getOrderStatus()));
        }
    }

    private void addRemarkModule(List<ContentItem> list) {
        if (!CollectionUtil.isEmpty(orderModel.dishOptions)) {
            list.add(new PromotionItem(orderModel, getOrderStatus()));
        }
    }

    private void addTrackModule(List<ContentItem> list) {
        if ((orderModel.promotions != null && !orderModel.promotions.isEmpty())) {
            list.add(new ChargeItem(orderModel, getOrderStatus(), orderModel.promotions));
        }
    }

    private boolean hasNarrowSupport() {
        // Matches the conditions under which prepareExtraModule can add an ExtraItem or
        // PromotionItem, so collapsing applies only when such rows exist.
        return orderModel.isValid() && (orderModel.chat != null || !CollectionUtil.isEmpty(orderModel.dishOptions));
    }

    private boolean isExpandedMode() {
        // Expanded mode needs narrow support; without it allModules is shown and the expanded flag
        // has no effect.
        return hasNarrowSupport() && expanded;
    }

    // modules added with visible == true go only into the full list, not the narrowed one
    private void addModules(List<ContentItem> list, boolean visible) {
        // Every group goes into allModules, so all rows built for the order are in that list.
        allModules.addAll(list);
        if (!visible) {
            visibleModules.addAll(list);
        }
    }

    /**
     * collapsed true clears expanded, so the next showModules shows allModules; rows are
     * redisplayed without rebuilding or renumbering.
     */
    private void setCollapsed(boolean collapsed) {
        expanded = !collapsed;
        showModules();
    }
}
