/*
 * Builds and sends analytics events for the merchant app through EventTracker, plus error reports
 * through OmegaSDK.trackError. Most public methods name one event, add their own fields and call
 * track(). Every tracker comes from createTracker, which first adds the shared device, foreground,
 * screen and current-shop fields from buildCommonParams. The monitor methods branch on whether the
 * event text contains "error". Such events become business-error reports with the shared fields
 * merged into their extras, and the rest become basic or biz monitor events. Two static fields
 * hold state between calls: currentPage is set by callers and copied into the sidebar events, and
 * lastOrderIds stops an unchanged new-order list from being reported twice.
 */
package com.garmetro.didi.global.merchant.common.track;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.didi.global.merchant.foundation.ability.bluetooth.BleConsts;
import com.didi.global.merchant.foundation.ability.log.Logger;
import com.didi.global.merchant.foundation.ability.tracker.EventTracker;
import com.didi.global.merchant.foundation.interconfig.MerchantLoginService;
import com.didi.global.merchant.foundation.repo.RepoFactory;
import com.didi.global.merchant.foundation.utility.support.AppContextHolder;
import com.didi.global.merchant.foundation.utility.support.MerchantActivityManager;
import com.didi.global.merchant.foundation.utility.utils.AppUtils;
import com.didi.global.merchant.foundation.utility.utils.DeviceInfoUtils;
import com.didi.nova.assembly.serial.Dispatcher;
import com.didi.sdk.util.collection.CollectionUtil;
import com.didi.soda.nova.util.json.JsonUtils;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.omega.sdk.init.OmegaSDK;
import com.garmetro.didi.global.merchant.business.account.common.model.Merchant;
import com.garmetro.didi.global.merchant.business.account.common.model.Shop;
import com.garmetro.didi.global.merchant.business.account.common.repos.MerchantRepo;
import com.garmetro.didi.global.merchant.business.account.shop.check.entity.ShopOpenCheckEntity;
import com.garmetro.didi.global.merchant.business.account.shop.check.entity.ShopOpenCheckItemModel;
import com.garmetro.didi.global.merchant.business.navigation.repos.NavigationRepo;
import com.garmetro.didi.global.merchant.business.operation.entity.BizDayItemEntity;
import com.garmetro.didi.global.merchant.business.order.domain.OrderDomain;
import com.garmetro.didi.global.merchant.business.order.entity.OrderListItem;
import com.garmetro.didi.global.merchant.business.order.model.OrderItemModel;
import com.garmetro.didi.global.merchant.business.order.model.OrderListItemEntity;
import com.garmetro.didi.global.merchant.business.order.model.OrderModel2;
import com.garmetro.didi.global.merchant.common.doctor.event.handler.BatteryEventHandler;
import com.garmetro.didi.global.merchant.common.keepalive.BatteryOptimizationHelper;
import com.garmetro.didi.global.merchant.common.repo.RepoLocator;
import com.garmetro.didi.global.merchant.common.net.NetParamsProvider;
import com.garmetro.didi.global.merchant.common.net.NetStateChangeReceiver;
import com.garmetro.didi.global.merchant.common.push.model.OutPushEntity;
import com.garmetro.didi.global.merchant.common.receiver.MerchantScreenReceiver;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MerchantTrackHelper {

    /**
     * Page label copied into the "page" field of the sidebar show, sidebar click and shop change
     * events. It is public and static, so whatever a caller last assigned is what gets sent, and
     * it is null until something sets it.
     */
    public static String currentPage;

    /**
     * Order ids from the last new-order list that was actually reported. It stays null until the
     * first report, and only the runnable in trackNewOrderList reads or replaces it.
     */
    private static List<String> lastOrderIds = null;

    public static void trackImOrderClick() {
        createTracker("sailing_b_x_im_order_ck").track();
    }

    public static void trackOrderRemark(int status) {
        // Sends the status integer unchanged as order_remark_status; no mapping or range check is
        // applied here.
        EventTracker eventTracker = createTracker("sailing_b_x_sidebar_orderremark_ck");
        eventTracker.putInt("order_remark_status", status);
        eventTracker.track();
    }

    public static void trackTabPopupLink() {
        createTracker("sailing_b_x_tab_popuplink_ck").track();
    }

    public static void trackTabPopupConfirm() {
        createTracker("sailing_b_x_tab_popupconfirm_ck").track();
    }

    public static void trackSidebarShow() {
        EventTracker eventTracker = createTracker("sailing_b_x_sidebar_common_sw");
        eventTracker.putString("page", currentPage);
        // Reads the navigation items from NavigationRepo at the moment of the call and sends them
        // serialized to JSON, so the event reflects the sidebar as it is now.
        eventTracker.putString("list", JsonUtils.toJson(RepoFactory.getRepo(NavigationRepo.class).getNavigationItems()));
        eventTracker.track();
    }

    public static void trackImageEntry(int type) {
        EventTracker eventTracker = createTracker("sailing_b_x_image_entry");
        eventTracker.putInt("type", type);
        eventTracker.track();
    }

    public static void trackImageBigPictures() {
        createTracker("sailing_b_x_image_bigpictures_ck").track();
    }

    public static void trackImageDetailedRules() {
        createTracker("sailing_b_x_image_detailedrules_ck").track();
    }

    public static void trackImageUploadDetailedRules() {
        createTracker("sailing_b_x_image_upload_detailedrules_ck").track();
    }

    /**
     * The sizes and times are passed through as given, with no unit conversion; callers decide the
     * units.
     */
    public static void trackImageResult(int uploadStatus, long originImgSize, long cutImgSize, long uploadImgTime, long saveImgTime, long uploadSaveImgTime) {
        EventTracker eventTracker = createTracker("sailing_b_x_image_result");
        eventTracker.putInt("uploadStatus", uploadStatus);
        eventTracker.putLong("originImgSize", originImgSize);
        eventTracker.putLong("cutImgSize", cutImgSize);
        eventTracker.putLong("uploadImgTime", uploadImgTime);
        eventTracker.putLong("saveImgTime", saveImgTime);
        eventTracker.putLong("uploadSaveImgTime", uploadSaveImgTime);
        eventTracker.track();
    }

    public static void trackSidebarClick(String entry) {
        EventTracker eventTracker = createTracker("sailing_b_x_sidebar_common_ck");
        // Uses the static currentPage value, so the reported page is whichever page last set it
        // before this click.
        eventTracker.putString("page", currentPage);
        eventTracker.putString("entry", entry);
        eventTracker.track();
    }

    public static void trackShopChange(String fromShopId, String toShopId) {
        EventTracker eventTracker = createTracker("sailing_b_x_sidebar_changeshop_ck");
        eventTracker.putString("page", currentPage);
        // Both shop ids are sent exactly as passed, and null is not filtered out.
        eventTracker.putString("from_shop_id", fromShopId);
        eventTracker.putString("to_shop_id", toShopId);
        eventTracker.track();
    }

    public static void trackChangeStatus(int poi) {
        EventTracker eventTracker = createTracker("sailing_b_x_change_status");
        eventTracker.putInt("poi", poi);
        eventTracker.track();
    }


    /**
     * 订单tab点击
     */
    public static void trackOrderTab(int tabType) {
        EventTracker eventTracker = createTracker("sailing_b_x_order_tablist_ck");
        eventTracker.putInt("tab_type", tabType);
        // The red-point flag depends on the tab. On tab 1 it is true when OrderDomain has pending
        // orders, and on tab 2 when it has selected orders. Any other tab always gets false; for
        // example, tabType 3 with 5 pending orders still sends redpoint=false.
        boolean hasRedPoint = (tabType == 1 && OrderDomain.getPendingCount() > 0) || (tabType == 2 && OrderDomain.getSelectedCount() > 0);
        eventTracker.putBoolean("redpoint", hasRedPoint);
        eventTracker.track();
    }

    /**
     * 进行中订单 - 订单详情点击
     */
    public static void trackOngoingOrderDetail(OrderItemModel model) {
        // A null model sends nothing; this early return keeps the field reads below from throwing.
        if (model == null) {
            return;
        }
        EventTracker eventTracker = createTracker("sailing_b_x_order_ing_detail_ck");
        // The order_status and order_rank fields are filled from model.quantity and model.typeCode
        // exactly as the code reads them.
        eventTracker.putString("order_id", model.orderId);
        eventTracker.putInt("order_status", model.quantity);
        eventTracker.putInt("order_rank", model.typeCode);
        eventTracker.track();
    }

    /**
     * 待接订单tab - 顾客电话呼叫点击
     */
    public static void trackNewOrderCallUser(OrderModel2 model) {
        // A null model sends nothing, so no event reaches the tracker.
        if (model == null) {
            return;
        }
        EventTracker eventTracker = createTracker("sailing_b_x_order_new_calluser_ck");
        eventTracker.putString("order_id", model.orderId);
        eventTracker.track();
    }

    /**
     * 进行中订单 - 顾客电话呼叫点击
     */
    public static void trackOngoingOrderCallUser(OrderModel2 model) {
        if (model == null) {
            return;
        }
        EventTracker eventTracker = createTracker("sailing_b_x_order_ing_calluser_ck");
        eventTracker.putString("order_id", model.orderId);
        eventTracker.putInt("order_status", model.orderKind);
        // order_warning is added only when the model carries a defaultTag; without one, the event
        // simply has no such key.
        if (model.defaultTag != null) {
            eventTracker.putString("order_warning", model.defaultTag.name);
        }
        eventTracker.track();
    }

    /**
     * 进行中订单 - 骑手电话呼叫点击
     */
    public static void trackOngoingOrderCallRider(OrderModel2 model) {
        if (model == null) {
            return;
        }
        EventTracker eventTracker = createTracker("sailing_b_x_order_ing_callrider_ck");
        eventTracker.putString("order_id", model.orderId);
        eventTracker.putInt("order_status", model.orderKind);
        // Same optional warning rule as the customer-call event: the tag name is sent only when
        // defaultTag is present.
        if (model.defaultTag != null) {
            eventTracker.putString("order_warning", model.defaultTag.name);
        }
        eventTracker.track();
    }

    /**
     * 进行中订单 - 退款点击
     */
    public static void trackOngoingOrderReturn(OrderModel2 model) {
        if (model == null) {
            return;
        }
        EventTracker eventTracker = createTracker("sailing_b_x_order_ing_return_ck");
        eventTracker.putString("order_id", model.orderId);
        eventTracker.putInt("order_status", model.orderKind);
        // Refund clicks carry the same order id, kind and optional warning fields as the other
        // ongoing-order events.
        if (model.defaultTag != null) {
            eventTracker.putString("order_warning", model.defaultTag.name);
        }
        eventTracker.track();
    }

    /**
     * 待接订单tab - 订单列表展示，订单列表与上次相同时不重复上报
     */
    public static void trackNewOrderList(final List<OrderListItem> list) {
        // A null or empty list sends nothing and does not touch lastOrderIds. The comparison and
        // tracking are handed to Dispatcher.execute, and the list itself is read later, inside
        // that runnable.
        if (list != null && !list.isEmpty()) {
            Dispatcher.execute(new Runnable() {
                @Override
                public void run() {
                    // Only the ids are kept, in list order, because the repeat check and the
                    // reported payload both use this id list.
                    List<String> orderIds = new ArrayList<>();
                    for (OrderListItem item : list) {
                        orderIds.add(item.orderId);
                    }
                    // List.equals is order-sensitive. [A, B] after [A, B] is skipped, but [B, A]
                    // after [A, B] counts as a change and is reported again.
                    if (MerchantTrackHelper.lastOrderIds != null) {
                        if (MerchantTrackHelper.lastOrderIds.equals(orderIds)) {
                            return;
                        }
                    }
                    // The new list is stored before tracking, so the next call with the same ids
                    // is suppressed.
                    MerchantTrackHelper.lastOrderIds = orderIds;
                    EventTracker eventTracker = MerchantTrackHelper.createTracker("sailing_b_x_order_new_list_sw");
                    eventTracker.putString("orderIds", JsonUtils.toJson(orderIds));
                    // receiveType is read from the setting repo when the runnable runs, not when
                    // trackNewOrderList was called.
                    eventTracker.putInt("receiveType", RepoLocator.getSettingRepo().getSettingConfig().receiverOrderType);
                    eventTracker.track();
                }
            });
        }
    }

    /**
     * 订单tab的选择
     */
    public static void trackOrderTabClick(OrderModel2 model, int opType) {
        if (model == null) {
            return;
        }

        EventTracker eventTracker = createTracker("sailing_b_x_order_tab_ck");
        eventTracker.putString("order_id", model.orderId);
        eventTracker.putInt("order_status", model.orderKind);
        // Like the ongoing-order events, order_warning appears only when defaultTag is non-null;
        // op_type is always sent.
        if (model.defaultTag != null) {
            eventTracker.putString("order_warning", model.defaultTag.name);
        }
        eventTracker.putInt("op_type", opType);
        eventTracker.track();
    }

    /**
     * 订单详情
     */
    public static void trackOrderDetail(String orderId, int tabType, int status, boolean orderDealBtnClick) {
        String eventId = "sailing_b_x_order_detail_ck";
        // Tab type 3 switches to the history event id while keeping the same fields. Every other
        // tab value, including 0 or negatives, uses the default id.
        if (tabType == 3) {
            eventId = "sailing_b_x_historyorder_detail_ck";
        }
        EventTracker eventTracker = createTracker(eventId);
        eventTracker.putString("order_id", orderId);
        eventTracker.putInt("order_status", status);
        // The click flag is sent as the string "1" or "0", not as a boolean or int.
        eventTracker.putString("ck_button", orderDealBtnClick ? "1" : "0");
        eventTracker.track();
    }

    /**
     * 历史订单详情
     */
    public static void trackHistoryOrderDetail(OrderListItemEntity entity) {
        // A null entity sends nothing.
        if (entity == null) {
            return;
        }
        EventTracker eventTracker = createTracker("sailing_b_x_order_history_detail_ck");
        eventTracker.putString("order_id", entity.orderId);
        eventTracker.putInt("order_status", entity.orderStatus);
        eventTracker.track();
    }

    public static void trackHistoryOrderList(int subsetType, int num) {
        EventTracker eventTracker = createTracker("sailing_b_x_historyorder_list_sw");
        eventTracker.putInt("subset_type", subsetType);
        eventTracker.putInt("order_num", num);
        eventTracker.track();
    }

    /**
     * 历史订单搜索
     *
     * @param searchWord 搜索词
     */
    public static void trackHistoryOrderSearch(String searchWord) {
        EventTracker eventTracker = createTracker("sailing_b_x_historyorder_search_ck");
        eventTracker.putString("search_word", searchWord);
        eventTracker.track();
    }

    public static void trackHistoryOrderSubset(int subsetType) {
        EventTracker eventTracker = createTracker("sailing_b_x_historyorder_subset_ck");
        eventTracker.putInt("subset_type", subsetType);
        eventTracker.track();
    }

    /**
     * 新增业务时间点击
     */
    public static void trackOpDateAdd() {
        createTracker("sailing_b_x_opdate_add_ck").track();
    }

    /**
     * 业务时间确认
     *
     * @param opDates 业务时间集合
     */
    public static void trackOpDateConfirm(List<BizDayItemEntity> opDates) {
        // When CollectionUtil.isEmpty reports the list as empty, nothing is sent. Otherwise the
        // whole list of entries is serialized to JSON as one string field.
        if (CollectionUtil.isEmpty(opDates)) {
            return;
        }
        EventTracker eventTracker = createTracker("sailing_b_x_opdate_comfirm_ck");
        eventTracker.putString("op_date", JsonUtils.toJson(opDates));
        eventTracker.track();
    }

    public static void trackSetDeliveryArea() {
        createTracker("sailing_b_x_set_deliveryarea_ck").track();
    }

    public static void trackPromiseTimeConfirm(int duration) {
        EventTracker eventTracker = createTracker("sailing_b_x_promisetime_alt_comfirm_ck");
        eventTracker.putInt("duration", duration);
        eventTracker.track();
    }

    public static void trackSetManual(int is_manual) {
        EventTracker eventTracker = createTracker("sailing_b_x_set_manual_ck");
        eventTracker.putInt("is_manual", is_manual);
        eventTracker.track();
    }

    public static void trackSetVoice(boolean hasVoice) {
        EventTracker eventTracker = createTracker("sailing_b_x_set_voice_ck");
        // Booleans in these setting events are sent as ints, 1 for true and 0 for false.
        eventTracker.putInt("has_voice", hasVoice ? 1 : 0);
        eventTracker.track();
    }

    public static void trackSetPrint(boolean print_switch) {
        EventTracker eventTracker = createTracker("sailing_b_x_set_print_ck");
        // The key print_swtich, like printauto_swtich below, is sent exactly as spelled here;
        // changing the spelling changes the reported field name.
        eventTracker.putInt("print_swtich", print_switch ? 1 : 0);
        eventTracker.track();
    }

    public static void trackSetPrintAuto(boolean printauto_swtich) {
        EventTracker eventTracker = createTracker("sailing_b_x_set_printauto_ck");
        eventTracker.putInt("printauto_swtich", printauto_swtich ? 1 : 0);
        eventTracker.track();
    }

    public static void trackSetPrintCheck(boolean is_success) {
        EventTracker eventTracker = createTracker("sailing_b_x_set_printcheck_ck");
        eventTracker.putInt("is_suc", is_success ? 1 : 0);
        eventTracker.track();
    }

    public static void trackSetPrintPieces(int pieces) {
        EventTracker eventTracker = createTracker("sailing_b_x_set_printpieces_ck");
        eventTracker.putInt("pieces", pieces);
        eventTracker.track();
    }

    public static void trackPrintTestTicket(String deviceName, int state) {
        // The printer events send the device name and status as given, with no null check on the
        // name.
        EventTracker eventTracker = createTracker("soda_b_x_print_test_ticket");
        eventTracker.putString("name", deviceName);
        eventTracker.putInt("status", state);
        eventTracker.track();
    }

    public static void trackPrinterPrintError(String deviceName, int state) {
        EventTracker eventTracker = createTracker("soda_b_x_printer_print_error_ck");
        eventTracker.putString("name", deviceName);
        eventTracker.putInt("status", state);
        eventTracker.track();
    }

    public static void trackBluetoothConnected(boolean connected) {
        EventTracker eventTracker = createTracker("soda_b_x_bluetooth_connected");
        eventTracker.putInt("connected", connected ? 1 : 0);
        eventTracker.track();
    }

    public static void trackPrintDevice(String deviceName, int state) {
        EventTracker eventTracker = createTracker("soda_b_x_print_device");
        eventTracker.putString("name", deviceName);
        eventTracker.putInt("status", state);
        eventTracker.track();
    }

    public static void trackSetUpdates(String curVersion, String toVersion) {
        EventTracker eventTracker = createTracker("sailing_b_x_set_updates_ck");
        eventTracker.putString("from_version", curVersion);
        eventTracker.putString("to_version", toVersion);
        eventTracker.track();
    }

    /**
     * 暂停营业弹框
     */
    public static void trackSuspendDialogShow(String orderId, int status) {
        // The three suspend events differ only in event id and share trackOrderDialog for their
        // fields.
        trackOrderDialog("sailing_b_x_order_suspend_sw", orderId, status);
    }

    public static void trackSuspendConfirmClick(String orderId, int status) {
        trackOrderDialog("sailing_b_x_order_suspend_confirm_ck", orderId, status);
    }

    public static void trackSuspendCancelClick(String orderId, int status) {
        trackOrderDialog("sailing_b_x_order_suspend_cancel_ck", orderId, status);
    }

    /**
     * 售罄弹框
     */
    public static void trackSoldOutDialogShow(String orderId, int status) {
        trackOrderDialog("sailing_b_x_order_soldout_sw", orderId, status);
    }

    public static void trackSoldOutDialogBack(String orderId, int status) {
        trackOrderDialog("sailing_b_x_order_soldout_back_ck", orderId, status);
    }

    public static void trackSellOutTodayClick(String orderId, int status, String itemIds) {
        // The today and forever sold-out clicks differ only in event id. itemIds is a caller-built
        // string, forwarded as is.
        trackSellOut("sailing_b_x_order_soldout_today_ck", orderId, status, itemIds);
    }

    public static void trackSellOutForeverClick(String orderId, int status, String itemIds) {
        trackSellOut("sailing_b_x_order_soldout_forever_ck", orderId, status, itemIds);
    }

    /**
     * Shared body for order dialogs: an order id plus an order status and nothing else beyond the
     * common fields.
     */
    private static void trackOrderDialog(String event, String orderId, int status) {
        EventTracker eventTracker = createTracker(event);
        eventTracker.putString("order_id", orderId);
        eventTracker.putInt("order_status", status);
        eventTracker.track();
    }

    /**
     * Like trackOrderDialog, but also sends the item id string under item_ids.
     */
    private static void trackSellOut(String event, String orderId, int status, String itemIds) {
        EventTracker eventTracker = createTracker(event);
        eventTracker.putString("order_id", orderId);
        eventTracker.putInt("order_status", status);
        eventTracker.putString("item_ids", itemIds);
        eventTracker.track();
    }

    /**
     * 法律条款弹框
     */
    public static void trackLawLinkClick() {
        createTracker("sailing_b_x_law_link_ck").track();
    }

    public static void trackLawConfirmClick() {
        createTracker("sailing_b_x_law_confirm_ck").track();
    }

    /**
     * 取消原因弹框
     */
    public static void trackOrderCancelReasonSw(String orderId, int status) {
        EventTracker eventTracker = createTracker("sailing_b_x_order_cancelreason_sw");
        eventTracker.putString("order_id", orderId);
        eventTracker.putInt("order_status", status);
        eventTracker.track();
    }

    public static void trackCancelReasonClick(String orderId, int status, String reason) {
        EventTracker eventTracker = createTracker("sailing_b_x_order_cancelreason_reason_ck");
        eventTracker.putString("order_id", orderId);
        eventTracker.putInt("order_status", status);
        eventTracker.putString("reason", reason);
        eventTracker.track();
    }

    /**
     * The PoiOne and PoiTwo wrappers only fix the poi value, 1 or 2, and all of them report under
     * one shared event id.
     */
    public static void trackCancelReasonPoiTwo(String orderId, int status, String reason) {
        trackCancelReason(orderId, status, 2, reason);
    }

    public static void trackCancelReasonPoiOne(String orderId, int status, String reason) {
        trackCancelReason(orderId, status, 1, reason);
    }

    public static void trackCancelReasonItemsSw(String orderId, int status) {
        EventTracker eventTracker = createTracker("sailing_b_x_order_cancelreason_items_sw");
        eventTracker.putString("order_id", orderId);
        eventTracker.putInt("order_status", status);
        eventTracker.track();
    }

    /**
     * 取消原因 - 商品选择点击
     *
     * @param orderId 订单id
     * @param status  订单状态
     */
    public static void trackCancelReasonItemsPoiTwo(String orderId, int status) {
        // This variant has no item selection to send, so item_id_list is always an empty string
        // here.
        trackCancelReasonItems(orderId, status, 2, "");
    }


    /**
     * 取消原因 - 商品选择点击
     *
     * @param orderId   订单id
     * @param status    订单状态
     * @param itemIdStr 商品ID集合
     */
    public static void trackCancelReasonItemsPoiOne(String orderId, int status, String itemIdStr) {
        trackCancelReasonItems(orderId, status, 1, itemIdStr);
    }

    /**
     * 取消原因 - 商品选择点击
     *
     * @param orderId   订单id
     * @param status    订单状态
     * @param itemIdStr 商品ID集合
     */
    public static void trackCancelReasonItemsPoiThree(String orderId, int status, String itemIdStr) {
        // The only cancel-reason helper called with poi 3; its item string is passed through
        // unchanged.
        trackCancelReasonItems(orderId, status, 3, itemIdStr);
    }

    public static void trackCancelReasonClosedPoiTwo(String orderId, int status) {
        trackCancelReasonClosed(orderId, status, 2);
    }

    public static void trackCancelReasonClosedPoiOne(String orderId, int status) {
        trackCancelReasonClosed(orderId, status, 1);
    }

    public static void trackCancelReasonAccidentPoiTwo(String orderId, int status) {
        trackCancelReasonAccident(orderId, status, 2);
    }

    public static void trackCancelReasonAccidentPoiOne(String orderId, int status) {
        trackCancelReasonAccident(orderId, status, 1);
    }

    public static void trackCancelReasonBusyPoiOne(String orderId, int status) {
        trackCancelReasonBusy(orderId, status, 1);
    }

    public static void trackCancelReasonBusyPoiTwo(String orderId, int status) {
        trackCancelReasonBusy(orderId, status, 2);
    }

    public static void trackCancelReasonBusySw(String orderId, int status) {
        EventTracker eventTracker = createTracker("sailing_b_x_order_cancelreason_busy_sw");
        eventTracker.putString("order_id", orderId);
        eventTracker.putInt("order_status", status);
        eventTracker.track();
    }

    public static void trackCancelReasonAccidentSw(String orderId, int status) {
        EventTracker eventTracker = createTracker("sailing_b_x_order_cancelreason_accident_sw");
        eventTracker.putString("order_id", orderId);
        eventTracker.putInt("order_status", status);
        eventTracker.track();
    }

    public static void trackCancelReasonClosedSw(String orderId, int status) {
        EventTracker eventTracker = createTracker("sailing_b_x_order_cancelreason_closed_sw");
        eventTracker.putString("order_id", orderId);
        eventTracker.putInt("order_status", status);
        eventTracker.track();
    }

    /**
     * The method arguments map onto differently named keys: data goes to type, success to enabled
     * and tried to frequency.
     */
    public static void trackTtsSpeak(String data, boolean success, int tried) {
        EventTracker eventTracker = createTracker("sailing_b_x_tts_speak");
        eventTracker.putString("type", data);
        eventTracker.putBoolean("enabled", success);
        eventTracker.putInt("frequency", tried);
        eventTracker.track();
    }

    /**
     * All cancel-reason click variants end here, so changing a key affects both poi values at
     * once.
     */
    private static void trackCancelReason(String orderId, int status, int poi, String reason) {
        EventTracker eventTracker = createTracker("sailing_b_x_order_cancelreason_ck");
        eventTracker.putString("order_id", orderId);
        eventTracker.putInt("order_status", status);
        eventTracker.putInt("poi", poi);
        eventTracker.putString("reason", reason);
        eventTracker.track();
    }

    /**
     * Items helper; itemIdStr is the pre-joined item id string passed by the public wrappers,
     * possibly empty.
     */
    private static void trackCancelReasonItems(String orderId, int status, int poi, String itemIdStr) {
        EventTracker eventTracker = createTracker("sailing_b_x_order_cancelreason_items_ck");
        eventTracker.putString("order_id", orderId);
        eventTracker.putInt("order_status", status);
        eventTracker.putInt("poi", poi);
        eventTracker.putString("item_id_list", itemIdStr);
        eventTracker.track();
    }

    private static void trackCancelReasonClosed(String orderId, int status, int poi) {
        EventTracker eventTracker = createTracker("sailing_b_x_order_cancelreason_closed_ck");
        eventTracker.putString("order_id", orderId);
        eventTracker.putInt("order_status", status);
        eventTracker.putInt("poi", poi);
        eventTracker.track();
    }

    private static void trackCancelReasonAccident(String orderId, int status, int poi) {
        EventTracker eventTracker = createTracker("sailing_b_x_order_cancelreason_accident_ck");
        eventTracker.putString("order_id", orderId);
        eventTracker.putInt("order_status", status);
        eventTracker.putInt("poi", poi);
        eventTracker.track();
    }

    private static void trackCancelReasonBusy(String orderId, int status, int poi) {
        EventTracker eventTracker = createTracker("sailing_b_x_order_cancelreason_busy_ck");
        eventTracker.putString("order_id", orderId);
        eventTracker.putInt("order_status", status);
        eventTracker.putInt("poi", poi);
        eventTracker.track();
    }

    public static void trackMessageCenterClick(int messageType) {
        EventTracker eventTracker = createTracker("sailing_b_x_messagecenter_ck");
        eventTracker.putInt("point", messageType);
        eventTracker.track();
    }

    public static void trackImDialog(int step, String messageId, int messageType) {
        // Only steps 1 and 2 create a tracker. Any other step leaves it null, and the null check
        // below returns without sending.
        EventTracker eventTracker = null;
        if (step == 1) {
            eventTracker = createTracker("sailing_b_x_im_dialog_sw");
        } else if (step == 2) {
            eventTracker = createTracker("sailing_b_x_im_dialog_ck");
            // Only the click step carries button_type, and its value is the messageType argument.
            eventTracker.putInt("button_type", messageType);
        }
        if (eventTracker == null) {
            return;
        }
        // A null or empty messageId is sent as an empty string instead, so the field is always
        // present.
        eventTracker.putString("message_id", TextUtils.isEmpty(messageId) ? "" : messageId);
        eventTracker.putInt("message_type", 4);
        eventTracker.track();
    }

    /**
     * 推送埋点
     *
     * @param step 1:展示 2:点击
     * @param type 推送类型
     */
    public static void trackPush(int step, String type) {
        EventTracker tracker = null;
        // Steps other than 1 or 2 create no tracker, and the check below then returns without
        // sending anything.
        if (step == 1) {
            tracker = createTracker("sailing_b_x_push_sw");
        } else if (step == 2) {
            tracker = createTracker("sailing_b_x_push_ck");
        }

        if (tracker == null) {
            return;
        }

        tracker.putString("type", type);
        tracker.track();
    }

    /**
     * 放假推送的点击埋点
     */
    public static void trackPushHoliday(int confirmType) {
        EventTracker eventTracker = createTracker("sailing_b_x_push_holiday_ck");
        eventTracker.putInt("confirm_type", confirmType);
        eventTracker.track();
    }

    /**
     * 外部推送埋点
     *
     * @param step 1:外放 2:点击
     */
    public static void trackOuterPush(int step, OutPushEntity outPushEntity) {
        EventTracker tracker = null;
        if (step == 1) {
            // As in trackPush, only steps 1 and 2 produce an event. The content field of the push
            // entity is what gets sent as type.
            tracker = createTracker("sailing_b_x_outerpush_out");
        } else if (step == 2) {
            tracker = createTracker("sailing_b_x_outerpush_ck");
        }

        if (tracker == null) {
            return;
        }

        tracker.putString("type", outPushEntity.content);
        tracker.track();
    }

    /**
     * 网络异常
     *
     * @param errorInfo 网络异常信息
     * @param endTime   异常结束时间点
     */
    public static void trackNetDisconnected(NetStateChangeReceiver.NetErrorInfo errorInfo, long endTime) {
        // Drops reports where the start lies after the end, which would give a negative duration.
        // For example, start 1000 and end 4000 send disconnected_time 3000, while start 5000 and
        // end 4000 send nothing.
        if (errorInfo.startTime > endTime) {
            //dont submit this case
            return;
        }
        EventTracker eventTracker = createTracker("sailing_b_x_net_disconnected");
        eventTracker.putLong("start_time", errorInfo.startTime);
        eventTracker.putLong("end_time", endTime);
        // The duration is computed here from the two timestamps instead of being passed in, so it
        // always equals end_time minus start_time.
        eventTracker.putLong("disconnected_time", endTime - errorInfo.startTime);
        eventTracker.putInt("shop_status", errorInfo.shopStatus);
        eventTracker.putInt("shop_biz_status", errorInfo.shopBizStatus);
        eventTracker.track();
    }


    /**
     * Long 链接断开
     */
    public static void trackSocketDisconnected(long socketDisconnectedTime, long endTime) {
        // Unlike trackNetDisconnected, this method does not check the order of the two times, so
        // disconnected_time can come out negative.
        EventTracker eventTracker = createTracker("sailing_b_x_socket_disconnected");
        eventTracker.putLong("start_time", socketDisconnectedTime);
        eventTracker.putLong("end_time", endTime);
        eventTracker.putLong("disconnected_time", endTime - socketDisconnectedTime);
        // Adds the logged-in account's phone and access key, read from MerchantLoginService when
        // the call is made.
        eventTracker.putString("phone", MerchantLoginService.getInstance().getPhone());
        eventTracker.putString("account_num", MerchantLoginService.getInstance().getAccessKey());
        eventTracker.track();
    }

    /**
     * 锁屏时长
     */
    public static void trackKeepAliveScreenOff(long startTime, long endTime) {
        // Every value is turned into a string because trackStability accepts only a String map.
        // For example, start 100 and end 700 give off_time "600".
        HashMap<String, String> params = new HashMap<>();
        params.put("start_time", String.valueOf(startTime));
        params.put("end_time", String.valueOf(endTime));
        params.put("off_time", String.valueOf(endTime - startTime));
        // Sent through the shared stability event, with keep_alive_screen_off_time as the event
        // field rather than as its own event id.
        trackStability("keep_alive_screen_off_time", params);
    }

    public static void trackPadRestartEnter() {
        createTracker("sailing_b_x_pad_restart_enter").track();
    }

    public static void trackLaunchTimeByModel(long launchTime, long splashTime, long mainTime) {
        EventTracker eventTracker = createTracker("sailing_b_x_launch_time_by_model");
        eventTracker.putLong("total_launch_time", launchTime);
        eventTracker.putLong("splash_launch_time", splashTime);
        eventTracker.putLong("main_launch_time", mainTime);
        eventTracker.track();
    }


    public static void trackJsonError(String msg) {
        EventTracker eventTracker = createTracker("sailing_b_x_json_error");
        eventTracker.putString("msg", msg);
        eventTracker.track();
    }

    /**
     * type is limited by the ServiceErrorType annotation, which is checked at source level only,
     * and errCode is sent under the key msg.
     */
    public static void trackServiceError(@ServiceErrorType int type, String errCode) {
        EventTracker eventTracker = createTracker("sailing_b_x_service_error");
        eventTracker.putInt("type", type);
        eventTracker.putString("msg", errCode);
        eventTracker.track();
    }

    public static void trackServiceStart() {
        createTracker("sailing_b_x_service_start").track();
    }

    public static void trackNoStoragePermissions() {
        createTracker("sailing_b_x_no_storage_permissions").track();
    }

    public static void trackBaPayTypeClick(String categoryId) {
        EventTracker eventTracker = createTracker("sailing_b_x_ba_paytype_ck");
        eventTracker.putString("cateId", categoryId);
        eventTracker.track();
    }


    // 开店检测展示
    public static void trackOpenCheckUnready(ShopOpenCheckEntity shopOpenCheckEntity) {
        if (shopOpenCheckEntity == null) {
            return;
        }

        if (!shopOpenCheckEntity.isCheckPassed()) {
            return;
        }
        // Counts the items whose isTypeEnabled is false and keeps them. The count and the list
        // always match, so unready_num equals the size of unready_list.
        int notReadyCount = 0;
        List<ShopOpenCheckItemModel> unreadyList = new ArrayList<>();
        for (ShopOpenCheckItemModel checkItem : shopOpenCheckEntity.itemList) {
            if (!checkItem.isTypeEnabled()) {
                notReadyCount++;
                unreadyList.add(checkItem);
            }
        }

        EventTracker eventTracker = createTracker("sailing_b_x_opencheck_common_sw");
        eventTracker.putInt("unready_num", notReadyCount);
        // The items themselves are serialized to JSON, so every field of ShopOpenCheckItemModel
        // goes into this one string.
        eventTracker.putString("unready_list", JsonUtils.toJson(unreadyList));
        eventTracker.track();
    }

    public static void trackNewOrderTts() {
        // Only selected orders that are not expanded are reported. If none qualify, the event is
        // still sent, with an empty id list.
        List<OrderItemModel> orders = OrderDomain.getSelectedOrders();
        List<String> orderIds = new ArrayList<>();
        for (OrderItemModel orderItemModel : orders) {
            if (!orderItemModel.expanded) {
                orderIds.add(orderItemModel.orderId);
            }
        }
        EventTracker eventTracker = createTracker("sailing_b_x_order_new_tts");
        eventTracker.putString("orderIds", JsonUtils.toJson(orderIds));
        eventTracker.track();
    }

    public static void trackUpload(int code, String message, Map<String, String> params) {
        final EventTracker tracker = createTracker("sailing_b_x_upload");
        // endTime is the wall-clock time in milliseconds when this method runs, not a value from
        // the caller.
        tracker.putLong("endTime", System.currentTimeMillis());
        tracker.putInt("code", code);
        tracker.putString("message", message);

        // Every caller entry becomes a string field on the event. params must be non-null, because
        // the loop reads it directly.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            tracker.putString(entry.getKey(), entry.getValue());
        }
        tracker.track();
    }


    /**
     * 图片选择来源类型
     */
    public static void trackImagePickerSourceType(int type) {
        EventTracker tracker = createTracker("sailing_b_x_image_picker_source_type");
        tracker.putInt("type", type);
        tracker.track();
    }

    public static void trackImagePickerResult(int code, String message, String imageInfo) {
        EventTracker tracker = createTracker("sailing_b_x_image_picker_result");
        tracker.putInt("code", code);
        tracker.putString("message", message);
        tracker.putString("imageInfo", imageInfo);
        tracker.track();
    }


    /**
     * clear cache
     *
     * @param size 缓存大小
     */
    public static void trackClearCache(String size) {
        final EventTracker tracker = MerchantTrackHelper.createTracker("sailing_b_x_clear_cache");
        tracker.putString("size", size);
        tracker.track();
    }

    public static void trackDeleteAccountClick() {
        createTracker("sailing_b_x_setting_deleteaccount_ck").track();
    }

    public static void trackWakeUp(String type, String action, long duration) {
        // Uses a tech_ event id instead of the sailing_b_x_ prefix, but goes through the same
        // createTracker path and gets the same common fields.
        EventTracker tracker = createTracker("tech_sailing_b_wake_up");
        tracker.putString("type", type);
        tracker.putString("action", action);
        tracker.putLong("duration", duration);
        tracker.track();
    }

    public static void trackKeepAliveIgnoringBatteryOptimizations(boolean ignoring) {
        EventTracker eventTracker = createTracker("tech_sailing_b_keep_alive_ignoring_battery_optimizations");
        // Sent as the string "1" or "0", unlike the int flags used by the settings events.
        eventTracker.putString("ignoring", ignoring ? "1" : "0");
        eventTracker.track();
    }

    public static void trackTimeoutNotificationClick() {
        createTracker("sailing_b_x_timeout_notification_ck").track();
    }

    public static void trackTimeoutNotificationSubmit() {
        createTracker("sailing_b_x_timeout_notification_submit_ck").track();
    }

    public static void trackTimeoutNotificationEdit() {
        createTracker("sailing_b_x_timeout_notification_edit_ck").track();
    }

    // 事件名含 error 时按业务错误上报
    public static void trackMonitor(String event, int code, String message) {
        try {
            // Error events go to trackBizError, with the module taken as the text before the first
            // underscore. For example, "print_error_x" gives module "print"; an event with no
            // underscore uses the whole string. A null event throws here and is caught below.
            if (event.contains("error")) {
                trackBizError(event.split("_")[0], event, String.valueOf(code), message);
            } else {
                EventTracker eventTracker = createTracker("tech_sailing_b_monitor_basic");
                eventTracker.putString("event", event);
                eventTracker.putInt("code", code);
                eventTracker.putString("message", message);
                eventTracker.track();
            }
        } catch (Exception e) {
            // Any failure is printed and swallowed, so a monitor call never throws back to its
            // caller.
            e.printStackTrace();
        }
    }

    public static void trackMonitorWithOrderId(String event, int code, String message, String orderId) {

        // Wraps the order id in a new map, which trackBizErrorWithExtras may then fill with the
        // common fields.
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        trackMonitorBizInternal(event, code, message, params);
    }

    public static void trackMonitorWithPrintType(String event, int code, String message, @BleConsts.ConnectType.Type int printType) {

        Map<String, Object> params = new HashMap<>();
        // The print type is boxed into the Object map and ends up either in the error extras or,
        // through putAll, on the biz monitor event.
        params.put("printType", printType);
        trackMonitorBizInternal(event, code, message, params);
    }

    public static void trackMonitorBiz(String event, int code, String message) {
        trackMonitorBizInternal(event, code, message, null);
    }

    private static void trackMonitorBizInternal(String event, int code, String message, @Nullable Map<String, Object> params) {
        try {
            // Same routing rule as trackMonitor, but the extra params travel along on both paths,
            // and non-error events use the biz monitor event id.
            if (event.contains("error")) {
                trackBizErrorWithExtras(event.split("_")[0], event, String.valueOf(code), message, params);
            } else {
                EventTracker eventTracker = createTracker("tech_sailing_b_monitor_biz");
                eventTracker.putString("event", event);
                eventTracker.putInt("code", code);
                eventTracker.putString("message", message);
                // The extra params are merged after the standard fields; trackMonitorBiz passes
                // null here.
                eventTracker.putAll(params);
                eventTracker.track();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackLongevity(Map<String, String> params) {
        try {
            EventTracker eventTracker = createTracker("tech_sailing_b_longevity_monitor");
            // createTracker has already added the common fields; this call builds and adds them
            // once more before the caller's params.
            addCommonParams(eventTracker);
            // Caller params are optional, and a null or empty map just skips this loop.
            if (params != null && !params.isEmpty()) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    eventTracker.putString(entry.getKey(), entry.getValue());
                }
            }
            // The shop status fields are read from the current shop and are left out when no shop
            // is loaded.
            Shop shopInfo = RepoFactory.getRepo(MerchantRepo.class).getShop();
            if (shopInfo != null) {
                eventTracker.putString("biz_status", String.valueOf(shopInfo.legacyType));
                eventTracker.putString("biz_status_v2", String.valueOf(shopInfo.rank));
            }
            // Reads the static charging flag from BatteryEventHandler as it is at call time.
            eventTracker.putString("charging", String.valueOf(BatteryEventHandler.charging));
            // The battery-optimization check runs only on API 23 and above, so is_ignore is
            // missing from events sent by older devices.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                eventTracker.putBoolean("is_ignore", BatteryOptimizationHelper.isBatteryOptimizationIgnored(AppContextHolder.getAppContext()));
            }
            eventTracker.putBoolean("is_pad", AppUtils.isEnabled());
            eventTracker.putBoolean("is_mdm_pad", AppUtils.isMdmRestricted(AppContextHolder.getAppContext()));
            // Reads the category parameter of two Apollo toggles, falling back to "undefined" when
            // the parameter is not set.
            eventTracker.putString("category_normal", Apollo.getToggle("B_Android_Longevity_Category").getExperiment().getParam("category", "undefined"));
            eventTracker.putString("category_ab", Apollo.getToggle("B_Android_Longevity_Category_AB").getExperiment().getParam("category", "undefined"));
            eventTracker.track();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackStabilityEvent(String event) {
        trackStability(event, null);
    }

    public static void trackStability(String event, HashMap<String, String> params) {
        try {
            // A null or empty event name sends nothing.
            if (TextUtils.isEmpty(event)) {
                return;
            }
            final EventTracker tracker = createTracker("omg_soda_stablity_track");
            addCommonParams(tracker);
            tracker.putString("event", event);
            // With no extra params, the event is sent with just the common fields and the event
            // name, and the method returns early.
            if (params == null || params.isEmpty()) {
                tracker.track();
                return;
            }
            // Each extra entry becomes a string field, added after the event name.
            for (Map.Entry<String, String> entry : params.entrySet()) {
                tracker.putString(entry.getKey(), entry.getValue());
            }
            tracker.track();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackBizError(String module, String event, String code, String message) {
        trackBizErrorWithExtras(module, event, code, message, null);
    }

    public static void trackBizErrorWithExtras(String module, String event, String code, String message, Map<String, Object> extras) {
        try {
            // A null extras map is replaced with a new one. A map passed in by the caller is
            // changed in place, because the common fields are added to it directly.
            if (extras == null) {
                extras = new HashMap<>();
            }
            // The common device and shop fields are merged into the extras, so error reports carry
            // the same context as ordinary events.
            extras.putAll(buildCommonParams());
            OmegaSDK.trackError(module, event, code, message, extras);
            // Logs the module, event, code, message and final extras, including the merged common
            // fields, after OmegaSDK.trackError has been called.
            Logger.getLogger("MerchantTrackHelperTAG").info("trackBizError mn %1$s, en %2$s, ec %3$s, em %4$s, ex %5$s", new Object[]{module, event, code, message, extras});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackHelpCenterHistoryClick() {
        createTracker("sailing_b_x_helpcenter_history_ck").track();
    }

    public static void trackHistoryOrderExport() {
        createTracker("sailing_b_x_historyorder_export_ck").track();
    }

    public static void trackHistoryOrderSendReport() {
        createTracker("sailing_b_x_historyorder_sendreport_ck").track();
    }

    public static void trackOptConfirm(String selectedOpts) {
        EventTracker tracker = createTracker("sailing_b_optconfirm_ck");
        // The tracker already exists, but it is only sent when both the shop and the merchant are
        // available.
        MerchantRepo merchantRepo = RepoFactory.getRepo(MerchantRepo.class);
        Shop shop = merchantRepo.getShop();
        Merchant merchant = merchantRepo.getMerchant();
        if (shop == null || merchant == null) {
            return;
        }
        // The put calls are chained because each returns the tracker. user_role is the shop
        // category turned into a string.
        tracker.putString("user_register_number", merchant.userId)
                .putString("user_role", String.valueOf(shop.category))
                .putString("user_selected_item", selectedOpts)
                .track();
    }

    public static EventTracker createTracker(String event) {
        // Every event in this class starts here, so the common fields are always attached, with
        // the values read at the moment the tracker is created.
        EventTracker eventTracker = EventTracker.create(event);
        addCommonParams(eventTracker);
        return eventTracker;
    }

    private static void addCommonParams(EventTracker eventTracker) {
        // A null tracker is ignored instead of throwing.
        if (eventTracker == null) {
            return;
        }

        eventTracker.putAll(buildCommonParams());
    }

    // 公共埋点参数：设备、前后台、屏幕及当前门店信息
    private static Map<String, Object> buildCommonParams() {
        // A new map is built on each call, so foreground, screen and shop values reflect the state
        // at that moment.
        Map<String, Object> result = new HashMap<>();
        result.put("IMEI", DeviceInfoUtils.getDeviceId());
        result.put("model", DeviceInfoUtils.getModel());
        result.put("terminal", NetParamsProvider.getTerminalType());
        // The foreground state and the MDM restriction are sent as the strings "1" or "0";
        // screen_st is the last screen type recorded by MerchantScreenReceiver, turned into a
        // string.
        result.put("device_fg", MerchantActivityManager.getInstance().isForeground() ? "1" : "0");
        result.put("screen_st", String.valueOf(MerchantScreenReceiver.lastScreenType));
        result.put("is_mdm_pad", AppUtils.isMdmRestricted(AppContextHolder.getAppContext()) ? "1" : "0");
        // When no shop is loaded, the four shop keys are left out, and events carry only the
        // device fields.
        Shop shop = RepoFactory.getRepo(MerchantRepo.class).getShop();
        if (shop != null) {
            result.put("shop_id", shop.getShopId());
            result.put("shop_status", String.valueOf(shop.openState));
            result.put("shop_biz_status", String.valueOf(shop.getRank()));
            result.put("country", shop.getDescription());
        }
        return result;
    }

    /**
     * Marker for trackServiceError's type parameter. With SOURCE retention it is dropped at
     * compile time and has no effect at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ServiceErrorType {
    }
}
