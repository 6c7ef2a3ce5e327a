/*
 * Keeps one shared, in-memory cache of merchant orders and pushes every change to subscribers
 * through RxJava BehaviorProcessors, each of which replays its latest value to new subscribers.
 * Update methods take a single static lock, rebuild or mutate the new and ongoing order maps
 * (keyed by order ID, highlighted entries first), and emit them with their red counts and TTS
 * count. Detail models live in a plain map beside the lists. updateOrderDetail stores a model and,
 * when a list summary's tags, statuses or payment type disagree with it, disables that summary and
 * patches it. getOrderDetail returns a cached model only while it still matches a summary. init
 * must run before any other call and again after clear.
 */
package com.garmetro.didi.global.merchant.business.order.cache;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.global.merchant.foundation.utility.support.ErrorLogConsumer;
import com.didi.global.merchant.foundation.utility.utils.FuncUtils;
import com.garmetro.didi.global.merchant.business.order.entity.DailyOrdersEntity;
import com.garmetro.didi.global.merchant.business.order.entity.NewOrderUpdate;
import com.garmetro.didi.global.merchant.business.order.entity.OrderDetailEntity;
import com.garmetro.didi.global.merchant.business.order.entity.OrderListItem;
import com.garmetro.didi.global.merchant.business.order.model.OrderItemModel;
import com.garmetro.didi.global.merchant.business.order.model.OrderModel2;
import com.garmetro.didi.global.merchant.business.order.util.OrderLogger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import io.reactivex.processors.BehaviorProcessor;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * <p> desc：商家订单数据缓存
 */
@SuppressLint("HideUtilityClassConstructor")
public final class OrderCacheManager {

    /**
     * The JVM creates INSTANCE once, when InnerHolder is first loaded by the first call here.
     */
    public static OrderCacheManager getInstance() {
        return InnerHolder.INSTANCE;
    }

    private static final class InnerHolder {
        private static final OrderCacheManager INSTANCE = new OrderCacheManager();
    }

    /**
     * Static monitor taken by every method that changes the lists or the detail map.
     */
    private static final Object lock = new Object();

    private OrderLogger logger;
    private OrderCacheManager() {
        logger = OrderLogger.create("OrderCacheManagerTAG");
    }

    /**
     * All processors and orderModelMap stay null until init runs, so calling any other method
     * first throws NullPointerException.
     */
    private BehaviorProcessor<Integer> newOrderRedCount;
    private BehaviorProcessor<Integer> ongoingOrderRedCount;
    private BehaviorProcessor<LinkedHashMap<String, OrderItemModel>> newOrderList;
    private BehaviorProcessor<LinkedHashMap<String, OrderItemModel>> ongoingOrderList;
    /**
     * Detail models by order ID, including entries flagged deleted; these are not emitted on their
     * own, only through orderDetailProcessor.
     */
    private LinkedHashMap<String, OrderModel2> orderModelMap;
    private BehaviorProcessor<OrderModel2> orderDetailProcessor;
    private BehaviorProcessor<Integer> ttsTimesProcessor;

    /**
     * Each call creates new processors, so subscriptions made earlier stay attached to the old
     * ones and get nothing further.
     */
    public void init() {
        newOrderRedCount = BehaviorProcessor.createDefault(0);
        ongoingOrderRedCount = BehaviorProcessor.createDefault(0);
        newOrderList = BehaviorProcessor.createDefault(new LinkedHashMap<>());
        ongoingOrderList = BehaviorProcessor.createDefault(new LinkedHashMap<>());
        orderModelMap = new LinkedHashMap<>();
        // Subscribers to the detail stream get this empty model first when no real detail has been
        // published yet.
        orderDetailProcessor = BehaviorProcessor.createDefault(OrderModel2.createEmpty());
        // TTS count starts at 3 until the first updateNewOrders supplies ttsNumber.
        ttsTimesProcessor = BehaviorProcessor.createDefault(3);
    }

    /**
     * 清除数据时调用
     */
    public void clear() {
        // Completing a processor ends its subscriptions, makes later onNext calls no-ops and makes
        // getValue return null, so updates have no effect until init runs again.
        newOrderRedCount.onComplete();
        ongoingOrderRedCount.onComplete();
        newOrderList.onComplete();
        ongoingOrderList.onComplete();
        orderDetailProcessor.onComplete();
        orderModelMap.clear();
        ttsTimesProcessor.onComplete();
    }

    /**
     * No distinctUntilChanged here, so re-emitting the same mutated map still reaches the consumer
     * each time.
     */
    public Disposable subscribeNewOrderList(Consumer<List<OrderItemModel>> consumer) {
        logger.logDebug("subscribeNewOrderList");
        // Values are copied into a new list, so the consumer gets a snapshot in map order:
        // highlighted entries first, then the others.
        return newOrderList.subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(map ->
                        consumer.accept(new ArrayList<>(map.values())),
                        new ErrorLogConsumer());
    }

    /**
     * Same delivery as the new-order list: highlight entries, then serving entries, as a fresh
     * list on the main thread.
     */
    public Disposable subscribeOngoingOrderList(Consumer<List<OrderItemModel>> consumer) {
        logger.logDebug("subscribeOngoingOrderList");
        return ongoingOrderList.subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(map ->
                            consumer.accept(new ArrayList<>(map.values())),
                        new ErrorLogConsumer());
    }

    /**
     * Receives every published model, including the per-ID models from deleteNewOrders and error
     * models that never enter orderModelMap.
     */
    public Disposable subscribeOrderDetail(Consumer<OrderModel2> consumer) {
        logger.logDebug("subscribeOrderDetail");
        return orderDetailProcessor.subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, new ErrorLogConsumer());
    }

    /**
     * distinctUntilChanged drops repeats of the previous value: counts 2, 2, 3 reach the consumer
     * as 2, 3.
     */
    public Disposable subscribeNewOrderRedCount(Consumer<Integer> consumer) {
        logger.logDebug("subscribeNewOrderRedCount");
        return newOrderRedCount.subscribeOn(Schedulers.computation())
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, new ErrorLogConsumer());
    }

    /**
     * Returns 0 when getValue is null, as it is after clear.
     */
    public int getNewOrderRedCount() {
        Integer count = newOrderRedCount.getValue();
        return count == null ? 0 : count;
    }

    public Disposable subscribeOngoingOrderRedCount(Consumer<Integer> consumer) {
        logger.logDebug("subscribeOngoingOrderRedCount");
        return ongoingOrderRedCount.subscribeOn(Schedulers.computation())
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, new ErrorLogConsumer());
    }

    public int getOngoingOrderRedCount() {
        Integer count = ongoingOrderRedCount.getValue();
        return count == null ? 0 : count;
    }

    /**
     * Repeated TTS values are suppressed just as repeated red counts are.
     */
    public Disposable subscribeNewOrderTtsTimes(Consumer<Integer> consumer) {
        logger.logDebug("subscribeNewOrderTtsTimes");
        return ttsTimesProcessor.subscribeOn(Schedulers.computation())
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, new ErrorLogConsumer());
    }

    /**
     * 删除新订单
     *
     * @param orderIds 订单ID列表
     */
    public void deleteNewOrders(@NonNull List<String> orderIds) {
        // Removes the IDs from the current map in place and re-emits that same instance once,
        // after all removals. Each ID also leaves orderModelMap, and a model from
        // OrderModel2.create is published for it, even when the ID was never cached. An empty list
        // just re-emits the unchanged map.
        synchronized (lock) {
            logger.logDebug("deleteNewOrders");
            LinkedHashMap<String, OrderItemModel> map = this.newOrderList.getValue();
            if (map != null) {
                for (String orderId : orderIds) {
                    map.remove(orderId);
                    orderModelMap.remove(orderId);
                    publishOrderDetail(OrderModel2.create(orderId));
                }
                this.newOrderList.onNext(map);
            }
        }
    }

    /**
     * 删除订单详情
     *
     * @param orderId 订单ID
     */
    public void deleteOrderDetail(String orderId) {
        synchronized (lock) {
            logger.logDebug("deleteOrderDetail");
            // Does nothing for an uncached ID. Otherwise it flags the same object deleted, sets
            // uiStatus to 10 and publishes it. The entry stays in the map, but getOrderDetail then
            // returns null and updateOrderDetailError treats it as absent.
            OrderModel2 orderModel = this.orderModelMap.get(orderId);
            if(orderModel == null) {
                return;
            }
            orderModel.deleted = true;
            orderModel.uiStatus = 10;
            orderModelMap.put(orderModel.orderId, orderModel);
            publishOrderDetail(orderModel);
        }
    }

    /**
     * 更新新订单数据
     *
     * @param newOrderUpdate 更新数据
     */
    public void updateNewOrders(@NonNull NewOrderUpdate newOrderUpdate) {
        synchronized (lock) {
            logger.logDebug("updateNewOrders");
            // Builds a fresh map, so orders missing from the update drop out. If an ID appears in
            // both lists, the newOrders entry wins but keeps the earlier position.
            LinkedHashMap<String, OrderItemModel> list = new LinkedHashMap<>();
            for (OrderListItem entity : newOrderUpdate.highlight) {
                OrderItemModel model = OrderItemModel.fromEntity(entity);
                model.expanded = true;
                list.put(entity.orderId, model);
            }
            for (OrderListItem entity : newOrderUpdate.newOrders) {
                OrderItemModel model = OrderItemModel.fromEntity(entity);
                model.expanded = false;
                list.put(entity.orderId, model);
            }
            // Emits in a fixed order: list, then red count, then TTS count. The count comes from
            // the update itself, not from the size of the map.
            this.newOrderList.onNext(list);
            this.newOrderRedCount.onNext(newOrderUpdate.count);
            this.ttsTimesProcessor.onNext(newOrderUpdate.ttsNumber);
        }
    }

    /**
     * 进行中订单数据列表
     *
     * @param ongoingOrders dto
     */
    public void updateOngoingOrders(@NonNull DailyOrdersEntity ongoingOrders) {
        synchronized (lock) {
            logger.logDebug("updateOngoingOrders");
            // Rebuilt from scratch, like the new-order map. A serving entry that repeats a
            // highlight ID replaces it with expanded false but keeps the highlight's position. No
            // TTS value is emitted here.
            LinkedHashMap<String, OrderItemModel> list = new LinkedHashMap<>();

            for (OrderListItem entity : ongoingOrders.highlight) {
                OrderItemModel model = OrderItemModel.fromEntity(entity);
                model.expanded = true;
                list.put(entity.orderId, model);
            }
            for (OrderListItem entity : ongoingOrders.serving) {
                OrderItemModel model = OrderItemModel.fromEntity(entity);
                model.expanded = false;
                list.put(entity.orderId, model);
            }
            this.ongoingOrderList.onNext(list);
            this.ongoingOrderRedCount.onNext(ongoingOrders.count);
        }
    }

    /**
     * 获取订单数据
     * @param orderId orderId
     * @return OrderModel2
     */
    @Nullable
    public OrderModel2 getOrderDetail(String orderId) {
        // Returns a model only while it still matches its list summary, with the ongoing map
        // checked before the new map. An order in neither list counts as changed. On a mismatch
        // the model is flagged deleted, so later calls return null until updateOrderDetail stores
        // a fresh one.
        OrderModel2 orderModel = orderModelMap.get(orderId);
        if(orderModel == null) {
            return null;
        }

        if (orderModel.deleted) {
            return null;
        }

        LinkedHashMap<String, OrderItemModel> ongoingMap = ongoingOrderList.getValue();
        LinkedHashMap<String, OrderItemModel> newMap = newOrderList.getValue();
        OrderItemModel ongoingItem = ongoingMap == null? null : ongoingMap.get(orderId);
        OrderItemModel newItem = newMap == null? null : newMap.get(orderId);
        boolean noChanged;
        // An ID present in both maps is judged against its ongoing entry only.
        if(ongoingItem != null) {
             noChanged = isSameExtraFields(ongoingItem, orderModel);
        } else if(newItem!= null){
            noChanged = isSameExtraFields(newItem, orderModel);
        } else {
            noChanged = false;
        }

        if (noChanged) {
            return orderModel;
        } else {
            orderModel.deleted = true;
            orderModelMap.put(orderModel.orderId, orderModel);
            return null;
        }

    }

    /**
     * 更新错误数据到订单
     *
     * @param orderId 订单ID
     * @param errorCode 错误码
     * @param errorMsg 错误信息
     */
    public void updateOrderDetailError(@NonNull String orderId, int errorCode, String errorMsg) {
        synchronized (lock) {
            logger.logDebug("updateOrderDetailError");
            OrderModel2 orderModel2 = orderModelMap.get(orderId);
            // A missing or deleted entry gets a new model with uiStatus 20 that is published but
            // not stored. A live entry is changed in place, gets uiStatus 21 and stays cached.
            if(orderModel2 == null || orderModel2.deleted){
                orderModel2 = new OrderModel2();
                orderModel2.orderId = orderId;
                orderModel2.uiStatus = 20;
            } else {
                orderModel2.uiStatus = 21;

            }
            // The error code is carried in subStatus and the message in remark; for example, code
            // 5 with "timeout" gives subStatus 5 and remark "timeout".
            orderModel2.subStatus = errorCode;
            orderModel2.remark = errorMsg;
            publishOrderDetail(orderModel2);
        }
    }

    /**
     * 更新订单数据
     *
     * @param orderDetail dto
     */
    public OrderModel2 updateOrderDetail(@NonNull OrderDetailEntity orderDetail) {
        synchronized (lock) {
            logger.logDebug("updateOrderDetail");
            // param1 is the detail model and param2 is the list summary built from the same
            // entity.
            FuncUtils.Tuple2<OrderModel2, OrderItemModel> tup = OrderModel2.toModelAndSummary(orderDetail);
            OrderModel2 orderModel = tup.param1;
            // Clearing deleted and setting uiStatus to 0 makes an entry that was flagged earlier
            // returnable again by getOrderDetail.
            orderModel.deleted = false;
            orderModel.uiStatus = 0;
            OrderItemModel orderItemModel = tup.param2;
            orderModelMap.put(orderDetail.orderId, orderModel);
            publishOrderDetail(orderModel);

            // Each map is re-emitted only when its summary for this order exists and disagrees
            // with the new detail; otherwise the list streams stay quiet.
            LinkedHashMap<String, OrderItemModel> newMap = newOrderList.getValue();
            if (newMap != null) {
                OrderItemModel newItem = newMap.get(orderDetail.orderId);
                if (newItem != null && !isSameExtraFields(newItem, orderModel)) {
                    logger.logDebug("updateOrderDetail newItem changed");
                    // The summary is disabled and takes the tags and statuses of the fresh
                    // summary. The same object is put back under its key before the map is
                    // re-emitted.
                    newItem.enabled = false;
                    copyExtraFields(newItem, orderItemModel);
                    newMap.put(orderDetail.orderId, newItem);
                    newOrderList.onNext(newMap);
                }
            }

            LinkedHashMap<String, OrderItemModel> ongoingMap = ongoingOrderList.getValue();
            if (ongoingMap != null) {
                OrderItemModel ongoingItem = ongoingMap.get(orderDetail.orderId);
                if (ongoingItem != null && !isSameExtraFields(ongoingItem, orderModel)) {
                    logger.logDebug("updateOrderDetail ongoingItem changed");
                    ongoingItem.enabled = false;
                    copyExtraFields(ongoingItem, orderItemModel);
                    ongoingMap.put(orderDetail.orderId, ongoingItem);
                    ongoingOrderList.onNext(ongoingMap);
                }
            }
            // Returns the instance now held in orderModelMap, so changes the caller makes to it
            // also change the cache.
            return orderModel;
        }
    }

    /**
     * Emits straight to the detail stream without taking the lock or touching orderModelMap.
     */
    public void publishOrderDetail(OrderModel2 model) {
        orderDetailProcessor.onNext(model);
    }

    /**
     * Copies from the second argument into the first, whatever the parameter names say. Only
     * references are assigned, so both items then share the same list objects.
     */
    private void copyExtraFields(@NonNull OrderItemModel source, @NonNull OrderItemModel target) {
        source.tagList = target.tagList;
        source.statusList = target.statusList;
        source.extraTags = target.extraTags;
    }

    @SuppressLint("ReturnCount")
    private boolean isSameExtraFields(@NonNull OrderItemModel listItem, @NonNull OrderModel2 detailModel2) {
        if(listItem.orderType != detailModel2.payMode) {
            return false;
        }
        if(listItem.tagList == null){
            if(detailModel2.tags != null) {
                return false;
            }
        } else if(!listItem.tagList.equals(detailModel2.tags)) {
            return false;
        }

        if(listItem.statusList == null){
            if(detailModel2.statuses != null) {
                return false;
            }
        } else if(!listItem.statusList.equals(detailModel2.statuses)) {
            return false;
        }

        if(listItem.extraTags == null){
            if(detailModel2.extraTags != null) {
                return false;
            }
        } else if(!listItem.extraTags.equals(detailModel2.extraTags)) {
            return false;
        }
        return true;
    }
}
