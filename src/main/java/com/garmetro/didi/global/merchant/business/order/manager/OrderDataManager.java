/*
 * Keeps the merchant app's order state in one process-wide instance: the new and ongoing order
 * lists, the selected tab, the selected order on each tab, the home-screen detail and the detail
 * page's order. Lists and details arrive through OrderCacheManager subscriptions set up in init
 * and are republished through Rx processors. Each delivered list also triggers follow-up work
 * chosen by the receive type: auto-confirming, printing, stored-id bookkeeping, notifications,
 * vibration and voice prompts. Screens observe the processors and call the refresh, selection and
 * order-action methods, whose requests run as tasks on four SerialTaskQueue instances: one for
 * actions, one for each list and one for details. The constructor runs init, and release completes
 * the processors and clears queues and subscriptions; because release resets mInit, a later init
 * call builds fresh ones.
 */
package com.garmetro.didi.global.merchant.business.order.manager;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.didi.foundation.sdk.net.SFRpcException;
import com.didi.global.merchant.foundation.ability.net.BaseRpcCallback;
import com.didi.global.merchant.foundation.model.NullData;
import com.didi.global.merchant.foundation.repo.RepoFactory;
import com.didi.global.merchant.foundation.utility.utils.ConditionalFuncUtils;
import com.didi.global.merchant.foundation.utility.utils.DeviceInfoUtils;
import com.didi.global.merchant.foundation.utility.utils.LocalizationUtils;
import com.didi.global.merchant.foundation.utility.utils.ServiceLocator;
import com.didi.nova.assembly.serial.SerialTaskQueue;
import com.didi.sdk.util.collection.CollectionUtil;
import com.garmetro.didi.global.merchant.business.account.common.model.Shop;
import com.garmetro.didi.global.merchant.business.account.common.repos.MerchantRepo;
import com.garmetro.didi.global.merchant.business.config.AppConfigRepo;
import com.garmetro.didi.global.merchant.business.order.OrderTtsPlayer;
import com.garmetro.didi.global.merchant.business.order.cache.OrderCacheManager;
import com.garmetro.didi.global.merchant.business.order.entity.DailyOrdersEntity;
import com.garmetro.didi.global.merchant.business.order.entity.NewOrderUpdate;
import com.garmetro.didi.global.merchant.business.order.entity.OrderDetailEntity;
import com.garmetro.didi.global.merchant.business.order.model.OrderConfirmEntity;
import com.garmetro.didi.global.merchant.business.order.model.OrderItemModel;
import com.garmetro.didi.global.merchant.business.order.model.OrderModel2;
import com.garmetro.didi.global.merchant.business.order.storage.OrderStorage2;
import com.garmetro.didi.global.merchant.business.order.storage.RefundOrderStorage;
import com.garmetro.didi.global.merchant.business.order.task.ConfirmOrderTask;
import com.garmetro.didi.global.merchant.business.order.task.OrderActionTask;
import com.garmetro.didi.global.merchant.business.order.task.PullNewOrderListTask;
import com.garmetro.didi.global.merchant.business.order.task.PullOngoingOrderListTask;
import com.garmetro.didi.global.merchant.business.order.task.PullOrderDetailTask;
import com.garmetro.didi.global.merchant.business.order.util.OrderDialogUtil;
import com.garmetro.didi.global.merchant.business.order.util.OrderErrorConsumer;
import com.garmetro.didi.global.merchant.business.order.util.OrderLogger;
import com.garmetro.didi.global.merchant.business.setting.storage.SettingConfig;
import com.garmetro.didi.global.merchant.business.settings.domain.SettingsFacade;
import com.garmetro.didi.global.merchant.common.repo.RepoLocator;
import com.garmetro.didi.global.merchant.common.im.ImMessageHelper;
import com.garmetro.didi.global.merchant.common.notification.MerchantNtfManager;
import com.garmetro.didi.global.merchant.common.printer.MerchantPrinter;
import com.garmetro.didi.global.merchant.common.track.MerchantTrackHelper;
import com.garmetro.didi.global.merchant.common.tts.MerchantTtsPlayer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.Flowable;
import io.reactivex.processors.BehaviorProcessor;
import io.reactivex.processors.PublishProcessor;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据管理
 */
@SuppressLint({"HideUtilityClassConstructor", "ParameterNumber"})
public final class OrderDataManager {
    private OrderLogger mLogger = OrderLogger.create("OrderDataManagerTAG");

    // Time in seconds of the last list delivered by the cache; refreshOnTimer measures the polling
    // interval from it.
    private BehaviorProcessor<Long> mLastRefreshTime;
    // Selected tab, with 1 for new orders and every other value handled as the ongoing tab; as a
    // BehaviorProcessor it returns the last tab from getValue and replays it to new observers.
    private BehaviorProcessor<Integer> mSelectedTabProcessor;

    // Selected order per tab. The selection methods write the new id into this object rather than
    // replacing it; it is replaced by a fresh noOrderSelected() on release and when an observed
    // list turns out empty.
    private OrderItemModel mSelectedNewOrder;
    private OrderItemModel mSelectedOngoingOrder;

    // Latest lists from the cache. getNewOrders and getOngoingOrders return these very instances,
    // and re-emitting the current value is how list observers are made to recompute the pinned
    // flags.
    private BehaviorProcessor<List<OrderItemModel>> mNewOrderListProcessor;
    private BehaviorProcessor<List<OrderItemModel>> mOngoingOrderListProcessor;
    // Detail shown beside the list on the home screen, fed only by notifyHomeDetail from the
    // stored detail of whichever tab is selected.
    private BehaviorProcessor<OrderModel2> mHomeDetailProcessor;
    // 被选择的订单的详情
    private OrderModel2 mSelectedNewOrderDetail;
    private OrderModel2 mSelectedOngoingOrderDetail;

    // 指定了详情的订单的订单信息
    private String mDetailOrderId = "";
    // Both are set by observeOrderDetail and are not cleared when that subscription is disposed;
    // only init and release reset them.
    private String mDetailExtra = null;
    // A PublishProcessor keeps no value, so a detail page subscribed through observeOrderDetail
    // receives only details emitted after it subscribed.
    private PublishProcessor<OrderModel2> mDetailPageProcessor;

    // Holds the cache subscriptions from init and the chains started for each delivered list.
    // release calls clear rather than dispose, so the same container can take new subscriptions
    // after a later init.
    private CompositeDisposable mDisposables = new CompositeDisposable();

    // 各种控制队列
    private SerialTaskQueue mActionTaskQueue;
    // Separate queues keep list, detail and action requests apart; lists and details are appended
    // in Replace mode, actions in Normal mode.
    private SerialTaskQueue mNewOrderTaskQueue;
    private SerialTaskQueue mOngoingOrderTaskQueue;
    private SerialTaskQueue mDetailTaskQueue;

    // Guards init and release, so a repeated call of either is ignored until the other one has
    // run.
    private boolean mInit;

    //单例内部类
    private static final class InnerHolder {
        /**
         * Holder-class idiom: INSTANCE is created when InnerHolder is first touched, which happens
         * in getInstance, and JVM class initialisation makes that creation thread-safe.
         */
        private static final OrderDataManager INSTANCE = new OrderDataManager();
    }


    //单例外部类提供访问接口
    public static OrderDataManager getInstance() {
        return OrderDataManager.InnerHolder.INSTANCE;
    }


    // Runs init at creation, so the instance returned by getInstance is already set up.
    private OrderDataManager() {
        init();
    }

    // Builds every processor and queue, starts the cache, then subscribes to it; a call while
    // mInit is true returns at once, so the work happens once per init/release cycle.
    public void init() {
        mLogger.logDebug("init mInit " + mInit);
        if (mInit) {
            return;
        }
        mInit = true;
        // 订单列表tab
        mSelectedTabProcessor = BehaviorProcessor.createDefault(resolveInitialTab());

        // 选中的订单
        mSelectedNewOrder = OrderItemModel.noOrderSelected();
        mSelectedOngoingOrder = OrderItemModel.noOrderSelected();

        // Starting the clock at the current time makes refreshOnTimer wait one full polling
        // interval after init before its first request.
        mLastRefreshTime = BehaviorProcessor.createDefault(LocalizationUtils.DateUtils.getCurrentTimestampSeconds());
        // Empty defaults mean getNewOrders and getOngoingOrders return a list rather than null
        // before the first delivery.
        mNewOrderListProcessor = BehaviorProcessor.createDefault(new ArrayList<OrderItemModel>());
        mOngoingOrderListProcessor = BehaviorProcessor.createDefault(new ArrayList<OrderItemModel>());
        mHomeDetailProcessor = BehaviorProcessor.createDefault(OrderModel2.createEmpty());

        mSelectedNewOrderDetail = OrderModel2.createEmpty();
        mSelectedOngoingOrderDetail = OrderModel2.createEmpty();

        mDetailOrderId = "";
        mDetailExtra = null;
        // 详情
        mDetailPageProcessor = PublishProcessor.create();

        // 订单处理队列
        mActionTaskQueue = new SerialTaskQueue();

        // 各种的列表队列，避免重复刷新
        mNewOrderTaskQueue = new SerialTaskQueue();
        mOngoingOrderTaskQueue = new SerialTaskQueue();
        mDetailTaskQueue = new SerialTaskQueue();

        // The cache is initialised before its streams are subscribed below; ImMessageHelper's
        // processors are created here and completed in release.
        OrderCacheManager.getInstance().init();
        ImMessageHelper.getInstance().initProcessors();

        // 收列表
        mDisposables.add(OrderCacheManager.getInstance().subscribeNewOrderList(new Consumer<List<OrderItemModel>>() {
            @Override
            public void accept(List<OrderItemModel> orderEntities) {
                onNewOrderListChanged(orderEntities);
            }
        }));
        mDisposables.add(OrderCacheManager.getInstance().subscribeOngoingOrderList(new Consumer<List<OrderItemModel>>() {
            @Override
            public void accept(List<OrderItemModel> orderEntities) {
                onOngoingListChanged(orderEntities);
            }
        }));
        mDisposables.add(OrderCacheManager.getInstance().subscribeOrderDetail(new Consumer<OrderModel2>() {
            @Override
            public void accept(OrderModel2 orderDetailEntity) {
                onOrderDetailChanged(orderDetailEntity);
            }
        }));

        // The shop's new-order prompt count comes with the new-order list; it becomes the local
        // voice setting.
        mDisposables.add(OrderCacheManager.getInstance().subscribeNewOrderTtsTimes(times -> {
            // Read-modify-write of the whole settings object: only newOrderPrompt is replaced and
            // the rest is saved back as read. processNewOrders reads this value, where -1 selects
            // looping prompts.
            SettingConfig config = SettingsFacade.getSettingConfig();
            config.newOrderPrompt = times;
            SettingsFacade.saveSettingConfig(config);
        }));

        // Every shop change goes to onShopChanged, which refreshes both lists for a shop of rank
        // 1.
        mDisposables.add(RepoFactory.getRepo(MerchantRepo.class)
                .subscribeShopChanges(null, new Consumer<Shop>() {
                    @Override
                    public void accept(Shop shop) throws Exception {
                        onShopChanged(shop);
                    }
                }));
    }

    private void onShopChanged(Shop shop) throws Exception {
        // A null shop or any rank other than 1 does nothing; the refresh covers both lists
        // whatever the receive type.
        if (shop != null && shop.getRank() == 1) {
            refreshNewOrders();
            refreshOngoingOrders();
        }
    }

    // Undoes init in the same groups: processors completed, selections and details reset, queues
    // and internal subscriptions cleared, then the cache and IM processors shut down. A second
    // call without an init between returns early.
    public void release() {
        mLogger.logDebug("release mInit " + mInit);
        if (!mInit) {
            return;
        }
        mInit = false;

        // Completed processors ignore later onNext calls, and observers still subscribed receive
        // onComplete.
        mSelectedTabProcessor.onComplete();

        mSelectedNewOrder = OrderItemModel.noOrderSelected();
        mSelectedOngoingOrder = OrderItemModel.noOrderSelected();

        mLastRefreshTime.onComplete();
        mNewOrderListProcessor.onComplete();
        mOngoingOrderListProcessor.onComplete();
        mHomeDetailProcessor.onComplete();

        mSelectedNewOrderDetail = OrderModel2.createEmpty();
        mSelectedOngoingOrderDetail = OrderModel2.createEmpty();

        mDetailOrderId = "";
        mDetailExtra = null;
        mDetailPageProcessor.onComplete();

        mActionTaskQueue.clear();

        mNewOrderTaskQueue.clear();
        mOngoingOrderTaskQueue.clear();
        mDetailTaskQueue.clear();

        mDisposables.clear();

        OrderCacheManager.getInstance().clear();
        ImMessageHelper.getInstance().completeProcessors();
    }


    //******************************************************************************************************************
    // Public method called by outside.
    //******************************************************************************************************************

    /**
     * 新订单数量
     *
     * @param consumer 消耗
     * @return 可观察值
     */
    @SuppressWarnings("WeakerAccess")
    public Disposable observeNewOrderCount(Consumer<Integer> consumer) {
        // Counts come straight from the cache; this class keeps no copy of them.
        return OrderCacheManager.getInstance().subscribeNewOrderRedCount(consumer);
    }

    /**
     * 新订单数量
     *
     * @return 数量
     */
    @SuppressWarnings("WeakerAccess")
    public int getNewOrderCount() {
        // Synchronous counterpart of observeNewOrderCount, read from the cache at call time.
        return OrderCacheManager.getInstance().getNewOrderRedCount();
    }

    /**
     * 进行中订单数量
     *
     * @param consumer 消耗
     * @return 可观察值
     */
    @SuppressWarnings("WeakerAccess")
    public Disposable observeOngoingOrderCount(Consumer<Integer> consumer) {
        return OrderCacheManager.getInstance().subscribeOngoingOrderRedCount(consumer);
    }

    /**
     * 进行中订单数量
     *
     * @return 数量
     */
    @SuppressWarnings("WeakerAccess")
    public int getOngoingOrderCount() {
        return OrderCacheManager.getInstance().getOngoingOrderRedCount();
    }

    /**
     * tab切换，新-1  进行中-2
     *
     * @param newTab 新tab
     */
    @SuppressWarnings("WeakerAccess")
    public void selectOrderTab(int newTab) {
        // Choosing the tab already shown does nothing: no emission, no home-detail update and no
        // refresh.
        if (mSelectedTabProcessor.getValue() == newTab) {
            return;
        }
        mLogger.logDebug("updateOrderSelectedTab tabType: " + newTab);
        mSelectedTabProcessor.onNext(newTab);
        // Of the two functions handed to selectByEnv only the first has an effect, pushing the new
        // tab's stored detail to the home detail; the second just returns null.
        ConditionalFuncUtils.selectByEnv(
                null,
                extra -> {
                    notifyHomeDetail();
                    return null;
                },
                extra -> null);
        // Update order list mediately after tab changed.
        refreshOrderList();
    }

    /**
     * tab选择的可观察值
     *
     * @param consumer 消耗值，接收通知值
     * @return 可观察值
     */
    @SuppressWarnings("WeakerAccess")
    public Disposable observeSelectedTab(Consumer<Integer> consumer) {
        // Emissions are moved to the main thread, and a new observer receives the current tab at
        // once.
        return mSelectedTabProcessor
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, new OrderErrorConsumer());
    }

    /**
     * 订单点击
     *
     * @param orderItem 订单
     */
    @SuppressWarnings("WeakerAccess")
    public void selectOrderItem(@NonNull OrderItemModel orderItem) {
        int tab = getSelectedTab();
        // enabled is forced true on the caller's item because both selection handlers ignore items
        // whose enabled flag is false.
        orderItem.enabled = true;
        // Tab 1 is the new-order tab; every other value takes the ongoing branch.
        if (tab == 1) {
            // 选中了同一个订单
            if (orderItem.orderId.equals(mSelectedNewOrder.orderId)) {
                // Clicking the current selection again returns before any fetch or list
                // re-emission.
                return;
            }
            mLogger.logInfo("updateOrderSelectedItem id: %1$s, tab: new", orderItem.orderId);
            // 首先要更新的是home detail，其次才是列表
            onNewOrderSelectedLocally(orderItem);
        } else {
            // 选中了同一个订单
            if (orderItem.orderId.equals(mSelectedOngoingOrder.orderId)) {
                return;
            }
            mLogger.logInfo("updateOrderSelectedItem id: %1$s, tab: ongoing", orderItem.orderId);
            onOngoingOrderSelectedLocally(orderItem);
        }
    }

    /**
     * 订单列表
     *
     * @param consumer 消耗
     * @return 可观察值
     */
    @SuppressWarnings("WeakerAccess")
    public Disposable observeNewOrderList(Consumer<List<OrderItemModel>> consumer) {
        // Each list marks the selection by setting pinned on the shared items, then sends out
        // copies, so observers never hold the processor's own objects. Example: list [A, B] with B
        // selected gives copies with pinned false and true. This happens only when selectByEnv
        // takes the first function; the second passes the list through unchanged.
        return mNewOrderListProcessor
                .subscribeOn(Schedulers.computation())
                .map(orderItemEntities -> ConditionalFuncUtils.selectByEnv(
                        null,
                        extra -> {
                            List<OrderItemModel> list = new ArrayList<>();
                            for (OrderItemModel model : orderItemEntities) {
                                model.pinned = model.orderId.equals(mSelectedNewOrder.orderId);
                                list.add(model.copy());
                            }
                            // An empty list resets the selection and its detail to fresh
                            // placeholders, so a later list has no old id to match against.
                            if (list.isEmpty()) {
                                mSelectedNewOrderDetail = OrderModel2.createEmpty();
                                mSelectedNewOrder = OrderItemModel.noOrderSelected();
                            }
                            return list;
                        },
                        extra -> orderItemEntities))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, new OrderErrorConsumer());
    }

    /**
     * 订单列表
     *
     * @param consumer 消耗
     * @return 可观察值
     */
    public Disposable observeOngoingOrderList(Consumer<List<OrderItemModel>> consumer) {
        // Same steps as observeNewOrderList, applied to the ongoing selection and its detail.
        return mOngoingOrderListProcessor
                .subscribeOn(Schedulers.computation())
                .map(orderItemEntities -> ConditionalFuncUtils.selectByEnv(
                        null,
                        extra -> {
                            List<OrderItemModel> list = new ArrayList<>();
                            for (OrderItemModel model : orderItemEntities) {
                                model.pinned = model.orderId.equals(mSelectedOngoingOrder.orderId);
                                list.add(model.copy());
                            }
                            if (list.isEmpty()) {
                                mSelectedOngoingOrderDetail = OrderModel2.createEmpty();
                                mSelectedOngoingOrder = OrderItemModel.noOrderSelected();
                            }
                            return list;
                        },
                        extra -> orderItemEntities))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, new OrderErrorConsumer());
    }

    /**
     * 所有的订单详情
     *
     * @param consumer 详情
     * @return 详情
     */
    @SuppressWarnings("WeakerAccess")
    public Disposable observeHomeDetail(Consumer<OrderModel2> consumer) {
        // New observers receive the current home detail at once; it starts as
        // OrderModel2.createEmpty() and is replaced only by notifyHomeDetail.
        return mHomeDetailProcessor.observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, new OrderErrorConsumer());
    }

    /**
     * 重新获取已选择的订单详情
     */
    @SuppressWarnings("WeakerAccess")
    public void reloadSelectedDetail() {
        // The id comes from the last published home detail rather than from the selections, and
        // the "NO_ORDER_SELECT" id is skipped. The extra is null here, while refreshOrderDetail
        // passes the detail page's extra.
        String orderId = mHomeDetailProcessor.getValue().orderId;
        if (!"NO_ORDER_SELECT".equals(orderId)) {
            fetchOrderDetail(orderId, null);
        }
    }

    /**
     * 获取订单详情
     *
     * @param orderId 订单id
     * @param extra   额外的信息
     */
    @SuppressWarnings("WeakerAccess")
    public void fetchOrderDetail(final String orderId, String extra) {
        // The monitor event with code 0 is tracked at call time, before the task is queued.
        MerchantTrackHelper.trackMonitorWithOrderId("order_detail", 0, "", orderId);

        PullOrderDetailTask action = new PullOrderDetailTask(orderId, extra, new BaseRpcCallback<OrderDetailEntity>() {
            @Override
            public void onRpcSuccess(OrderDetailEntity entity) {
                // Success only clears the IM quick-message cache when the detail reports IM
                // enabled; within this file, details reach screens through onOrderDetailChanged,
                // which init subscribes to the cache's detail stream.
                if (entity.im != null && entity.im.isImEnabled()) {
                    ImMessageHelper.getInstance().clearQuickMessageCache(entity.im.cUid);
                }
            }

            @Override
            public void onRpcFailure(SFRpcException e) {
                super.onRpcFailure(e);
                MerchantTrackHelper.trackMonitorWithOrderId("order_detail_error", e.getCode(), e.getMessage(), orderId);
            }
        });

        // All detail requests share this queue in Replace mode, apart from the list and action
        // queues.
        mDetailTaskQueue.append(action, SerialTaskQueue.AppendMode.Replace);
    }

    /**
     * 详情页订单
     *
     * @param orderId       订单id
     * @param customerPhone 额外的信息
     * @param consumer      消耗
     * @return 可观察值
     */
    @SuppressWarnings("WeakerAccess")
    public Disposable observeOrderDetail(String orderId, String customerPhone, Consumer<OrderModel2> consumer) {
        // The id and extra are recorded before subscribing, so onOrderDetailChanged and
        // refreshOrderDetail match this order at once; since the PublishProcessor replays nothing,
        // the detail still has to be requested after subscribing.
        mDetailOrderId = orderId;
        mDetailExtra = customerPhone;
        return mDetailPageProcessor.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, new OrderErrorConsumer());
    }

    // Runs on every ongoing-list emission: retainRefunded is given the ids of expanded orders,
    // then canceled orders not marked refunded are collected and only the first goes to the
    // consumer. Example: [A expanded, canceled, not refunded; B canceled] gives [A, B] and the
    // consumer gets A; with no such orders the consumer is not called.
    @SuppressWarnings("WeakerAccess")
    public Disposable observeUnseenOrder(final Consumer<OrderItemModel> consumer) {
        final RefundOrderStorage refundOrderStorage = ServiceLocator.get(RefundOrderStorage.class);

        return mOngoingOrderListProcessor
                .doOnNext(new Consumer<List<OrderItemModel>>() {
                    @Override
                    public void accept(List<OrderItemModel> orderItemEntities) throws Exception {
                        List<String> allRefundOrderIds = new ArrayList<>();
                        for (OrderItemModel model : orderItemEntities) {
                            if (model.expanded) {
                                allRefundOrderIds.add(model.orderId);
                            }
                        }
                        refundOrderStorage.retainRefunded(allRefundOrderIds);
                    }
                })
                .flatMapSingle(orderItemEntities -> Flowable.fromIterable(orderItemEntities)
                        .filter(orderItem -> orderItem.isCanceled() && !refundOrderStorage.isRefunded(orderItem.orderId))
                        .toList())
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<OrderItemModel>>() {
                    @Override
                    public void accept(List<OrderItemModel> orderItemEntities) throws Exception {
                        if (!orderItemEntities.isEmpty()) {
                            consumer.accept(orderItemEntities.get(0));
                        }
                    }
                }, new OrderErrorConsumer());
    }

    /**
     * 按照时间间隔请求接口
     */
    @SuppressWarnings("WeakerAccess")
    public void refreshOnTimer() {
        // The stored timestamp and pollingInterval are compared in the seconds of
        // getCurrentTimestampSeconds. Example: interval 30, last delivery at 1000, now 1020 gives
        // 20 and returns; at 1035 it gives 35 and both lists refresh.
        final long refreshTimeInterval = RepoFactory.getRepo(AppConfigRepo.class).getConfig().pollingInterval;

        long refreshInterval = LocalizationUtils.DateUtils.getCurrentTimestampSeconds() - mLastRefreshTime.getValue();
        if (refreshInterval < refreshTimeInterval) {
            return;
        }
        mLogger.logDebug("refreshOrdersForTimer refreshTimeInterval " + refreshInterval);
        // A failed request leaves the timestamp unchanged, so the next tick after the interval
        // tries again.
        refreshNewOrders();
        refreshOngoingOrders();
    }

    /**
     * 根据接单模式刷新订单列表
     */
    public void refreshOrderList() {
        // Receive type 1 refreshes only the list on the selected tab; every other value refreshes
        // both. selectOrderTab calls this right after switching, so with type 1 the newly shown
        // list is reloaded.
        int receiveType = getReceiveType();
        if (receiveType == 1) {
            if (getSelectedTab() == 1) {
                mLogger.logDebug("refreshOrderList receiveType manual new");
                refreshNewOrders();
            } else {
                mLogger.logDebug("refreshOrderList receiveType manual ongoing");
                refreshOngoingOrders();
            }
        } else {
            mLogger.logDebug("refreshOrderList receiveType: " + receiveType);
            refreshNewOrders();
            refreshOngoingOrders();
        }
    }

    /**
     * 获取新订单列表
     *
     * @return 订单列表
     */
    @NonNull
    public List<OrderItemModel> getNewOrders() {
        // Returns the processor's current list itself; its items are the same objects whose pinned
        // flag the list observers rewrite.
        return mNewOrderListProcessor.getValue();
    }

    /**
     * 获取未读的新订单id
     *
     * @return 订单id列表
     */
    public Observable<List<String>> getUnseenOrderIds() {
        // The new list is read once when this method runs, not on subscription, and the ids of
        // items with expanded false are collected on the computation thread. On error the ids
        // gathered so far are returned instead of an error.
        final List<String> allUnseenOrderIds = new ArrayList<>();
        return Observable.just(mNewOrderListProcessor.getValue())
                .map(orderItemEntities -> {
                    for (OrderItemModel orderItem : orderItemEntities) {
                        if (!orderItem.expanded) {
                            allUnseenOrderIds.add(orderItem.orderId);
                        }
                    }
                    return allUnseenOrderIds;
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(throwable -> {
                    mLogger.logError("getNewCount e " + throwable.getMessage());
                    return allUnseenOrderIds;
                });
    }

    /**
     * 获取进行中的订单
     *
     * @return 进行中的订单列表
     */
    @NonNull
    public List<OrderItemModel> getOngoingOrders() {
        // Same as getNewOrders, for the ongoing list.
        return mOngoingOrderListProcessor.getValue();
    }

    /**
     * 设置订单ack
     *
     * @param orderId  订单id
     * @param ack      操作类型
     * @param callback 回调
     * @return 任务
     */
    public com.didi.app.nova.skeleton.tools.Cancelable setAck(final String orderId, final int ack, final BaseRpcCallback<NullData> callback) {
        // Each action method wraps one repository call in an OrderActionTask and appends it in
        // Normal mode to the shared action queue: execute makes the call, onProcessException
        // tracks the failure after the base handling, and getTag names the task. The Cancelable
        // returned is the one the queue gives back.
        OrderActionTask<NullData> action = new OrderActionTask<NullData>(orderId, ack, callback) {
            @Override
            protected NullData execute() {
                mLogger.logDebug("execute");
                MerchantTrackHelper.trackMonitorWithOrderId("order_ack", 0, "", orderId);
                return RepoLocator.getOrderRepo().setAckEvent(orderId, ack);
            }

            @Override
            protected void onProcessException(SFRpcException e) {
                super.onProcessException(e);
                MerchantTrackHelper.trackMonitorWithOrderId("order_ack_error", e.getCode(), e.getMessage(), orderId);
            }

            @Override
            protected String getTag() {
                return "setAck";
            }
        };

        return mActionTaskQueue.append(action, SerialTaskQueue.AppendMode.Normal);
    }

    /**
     * 取消订单
     *
     * @param orderId            订单id
     * @param cancelReason       取消原因
     * @param cancelReasonId     取消原因id
     * @param soldOutSpuIdsStr   售罄菜品
     * @param soldOutSpuNumInput 售罄类型
     * @param callback           回调
     * @return 任务
     */
    public com.didi.app.nova.skeleton.tools.Cancelable cancelOrder(final String orderId, final String cancelReason, final String cancelReasonId, final String soldOutSpuIdsStr, final int soldOutSpuNumInput, final BaseRpcCallback<NullData> callback) {
        // The task carries code 101, and cancelOrderV2 receives the reason and sold-out arguments
        // exactly as given.
        OrderActionTask<NullData> action = new OrderActionTask<NullData>(orderId, 101, callback) {
            @Override
            protected NullData execute() {
                mLogger.logDebug("execute");
                MerchantTrackHelper.trackMonitorWithOrderId("order_cancel", 0, "", orderId);
                return RepoLocator.getOrderRepo()
                        .cancelOrderV2(orderId, cancelReason, cancelReasonId,
                                soldOutSpuIdsStr, soldOutSpuNumInput);
            }

            @Override
            protected void onProcessException(SFRpcException e) {
                super.onProcessException(e);
                MerchantTrackHelper.trackMonitorWithOrderId("order_cancel_error", e.getCode(), e.getMessage(), orderId);
            }

            @Override
            protected String getTag() {
                return "cancelOrder";
            }
        };
        return mActionTaskQueue.append(action, SerialTaskQueue.AppendMode.Normal);
    }

    /**
     * 延迟出餐
     *
     * @param orderId  订单id
     * @param time     延迟时间
     * @param callback 回调
     * @return 延迟任务
     */
    public com.didi.app.nova.skeleton.tools.Cancelable delayOrderTime(final String orderId, final int time, final BaseRpcCallback<NullData> callback) {
        // Same shape as setAck; time goes to delayMeal as given.
        OrderActionTask<NullData> action = new OrderActionTask<NullData>(orderId, 205, callback) {
            @Override
            protected NullData execute() {
                mLogger.logDebug("execute");
                MerchantTrackHelper.trackMonitorWithOrderId("order_delay", 0, "", orderId);
                return RepoLocator.getOrderRepo().delayMeal(orderId, time);
            }

            @Override
            protected void onProcessException(SFRpcException e) {
                super.onProcessException(e);
                MerchantTrackHelper.trackMonitorWithOrderId("order_delay_error", e.getCode(), e.getMessage(), orderId);
            }

            @Override
            protected String getTag() {
                return "delayMeal";
            }
        };
        return mActionTaskQueue.append(action, SerialTaskQueue.AppendMode.Normal);
    }

    /**
     * 批量接单
     *
     * @param orderIds 订单id列表
     * @param callback 回调
     * @return 任务
     */
    public com.didi.app.nova.skeleton.tools.Cancelable batchConfirm(final List<String> orderIds, final BaseRpcCallback<OrderConfirmEntity> callback) {
        // Confirms several orders in one ConfirmOrderTask on the same action queue; within this
        // file autoConfirmOrders calls it with the ids of unexpanded orders.
        ConfirmOrderTask action = new ConfirmOrderTask(orderIds, callback);
        return mActionTaskQueue.append(action, SerialTaskQueue.AppendMode.Normal);
    }

    /**
     * 确认出餐
     *
     * @param orderId  订单id
     * @param callback 回调
     * @return 任务
     */
    public com.didi.app.nova.skeleton.tools.Cancelable confirmOrderIn(final String orderId, final BaseRpcCallback<NullData> callback) {
        // Built with code 2; both the start and failure events carry the order id.
        OrderActionTask<NullData> action = new OrderActionTask<NullData>(orderId, 2, callback) {
            @Override
            protected NullData execute() {
                mLogger.logDebug("execute");
                MerchantTrackHelper.trackMonitorWithOrderId("order_meal_confirm", 0, "", orderId);
                return RepoLocator.getOrderRepo().prepareOrder(orderId);
            }

            @Override
            protected void onProcessException(SFRpcException e) {
                super.onProcessException(e);
                MerchantTrackHelper.trackMonitorWithOrderId("order_meal_confirm_error", e.getCode(), e.getMessage(), orderId);
            }

            @Override
            protected String getTag() {
                return "confirmMeal";
            }

        };
        return mActionTaskQueue.append(action, SerialTaskQueue.AppendMode.Normal);
    }

    /**
     * 确认收款
     *
     * @param orderId  订单id
     * @param callback 回调
     * @return 任务
     */
    public com.didi.app.nova.skeleton.tools.Cancelable confirmOrderReceipt(final String orderId, final BaseRpcCallback<NullData> callback) {
        // Built with code 206 and calls payConfirm; tracking mirrors confirmOrderIn.
        OrderActionTask<NullData> action = new OrderActionTask<NullData>(orderId, 206, callback) {
            @Override
            protected NullData execute() {
                mLogger.logDebug("execute");
                MerchantTrackHelper.trackMonitorWithOrderId("order_cash_confirm", 0, "", orderId);
                return RepoLocator.getOrderRepo().payConfirm(orderId);
            }

            @Override
            protected void onProcessException(SFRpcException e) {
                super.onProcessException(e);
                MerchantTrackHelper.trackMonitorWithOrderId("order_cash_confirm_error", e.getCode(), e.getMessage(), orderId);
            }

            @Override
            protected String getTag() {
                return "confirmCash";
            }
        };
        return mActionTaskQueue.append(action, SerialTaskQueue.AppendMode.Normal);
    }

    /**
     * 确认送达
     *
     * @param orderId  订单id
     * @param callback 回调
     * @return 任务
     */
    public com.didi.app.nova.skeleton.tools.Cancelable confirmScratchCard(final String orderId, final BaseRpcCallback<NullData> callback) {
        // Built with code 300 and calls completeOrder; tracking mirrors confirmOrderIn.
        OrderActionTask<NullData> action = new OrderActionTask<NullData>(orderId, 300, callback) {
            @Override
            protected NullData execute() {
                mLogger.logDebug("execute");
                MerchantTrackHelper.trackMonitorWithOrderId("order_arrived_confirm", 0, "", orderId);
                return RepoLocator.getOrderRepo().completeOrder(orderId);
            }

            @Override
            protected void onProcessException(SFRpcException e) {
                super.onProcessException(e);
                MerchantTrackHelper.trackMonitorWithOrderId("order_arrived_confirm_error", e.getCode(), e.getMessage(), orderId);
            }

            @Override
            protected String getTag() {
                return "confirmArrival";
            }
        };
        return mActionTaskQueue.append(action, SerialTaskQueue.AppendMode.Normal);
    }

    /**
     * 退款
     *
     * @param orderId      订单id
     * @param refundReason 退款原因
     * @param callback     回调
     * @return 任务
     */
    public com.didi.app.nova.skeleton.tools.Cancelable refundOrder(final String orderId, final String refundReason, final BaseRpcCallback<NullData> callback) {
        // Unlike most actions, the refund event is tracked when this method is called rather than
        // in execute, and neither event carries the order id.
        MerchantTrackHelper.trackMonitor("order_refund", 0, "");

        OrderActionTask<NullData> action = new OrderActionTask<NullData>(orderId, 102, callback) {
            @Override
            protected NullData execute() {
                mLogger.logDebug("execute");
                return RepoLocator.getOrderRepo().fullRefund(orderId, refundReason);
            }

            @Override
            protected void onProcessException(SFRpcException e) {
                super.onProcessException(e);
                MerchantTrackHelper.trackMonitor("order_refund_error", e.getCode(), e.getMessage());
            }

            @Override
            protected String getTag() {
                return "fullRefund";
            }
        };
        return mActionTaskQueue.append(action, SerialTaskQueue.AppendMode.Normal);
    }

    /**
     * 处理用户取消
     *
     * @param orderId      订单id
     * @param isAccept     是否接受
     * @param resonId      原因id
     * @param reasonRemark 原因
     * @param readId       申请id
     * @param callback     回调
     * @return 任务
     */
    public com.didi.app.nova.skeleton.tools.Cancelable processCustomerRequestCancel(final String orderId, final int isAccept, final String resonId, final String reasonRemark, final String readId, final BaseRpcCallback<NullData> callback) {
        // Tracking happens in execute without the order id; all five arguments reach applyCancel
        // unchanged.
        OrderActionTask<NullData> action = new OrderActionTask<NullData>(orderId, 4, callback) {
            @Override
            protected NullData execute() {
                mLogger.logDebug("execute");
                MerchantTrackHelper.trackMonitor("order_customer_refund_process", 0, "");
                return RepoLocator.getOrderRepo().applyCancel(orderId, isAccept, resonId, reasonRemark, readId);
            }

            @Override
            protected void onProcessException(SFRpcException e) {
                super.onProcessException(e);
                MerchantTrackHelper.trackMonitor("order_customer_refund_process_error", e.getCode(), e.getMessage());
            }

            @Override
            protected String getTag() {
                return "processCustomerRequestCancel";
            }
        };
        return mActionTaskQueue.append(action, SerialTaskQueue.AppendMode.Normal);
    }

    /**
     * 售后
     *
     * @param orderId     订单id
     * @param isAccept    售后接受
     * @param reasonId    原因id
     * @param reasonRemak 原因输入
     * @param callback    回调
     * @return 任务
     */
    public com.didi.app.nova.skeleton.tools.Cancelable processAfterSale(final String orderId, final int isAccept, final String reasonId, final String reasonRemak, final BaseRpcCallback<NullData> callback) {
        // No onProcessException override here, so a failure gets only OrderActionTask's own
        // handling and no tracking event.
        OrderActionTask<NullData> action = new OrderActionTask<NullData>(orderId, 5, callback) {
            @Override
            protected NullData execute() {
                mLogger.logDebug("execute");
                return RepoLocator.getOrderRepo().applyRefund(orderId, isAccept, reasonId, reasonRemak);
            }

            @Override
            protected String getTag() {
                return "processAfterSale";
            }
        };
        return mActionTaskQueue.append(action, SerialTaskQueue.AppendMode.Normal);
    }

    // Read from settings on every call. In this class 0 leads to auto-confirming new orders and
    // prompting from the ongoing list, 1 to prompting from the new list, and other values only
    // publish and reselect.
    public int getReceiveType() {
        return RepoLocator.getSettingRepo().getSettingConfig().receiverOrderType;
    }


    /**
     * 刷新列表，若为详情页的订单则同时刷新详情
     *
     * @param orderId 订单id
     */
    public void refreshOrderDetail(String orderId) {
        // Both lists refresh on every call; the detail is refetched only when orderId equals the
        // detail page's recorded id, with the extra recorded alongside it.
        refreshNewOrders();
        refreshOngoingOrders();

        if (mDetailOrderId.equals(orderId)) {
            fetchOrderDetail(orderId, mDetailExtra);
        }
    }


    /**
     * 获取新订单
     */
    public void refreshNewOrders() {
        // Tracked on every call. Success only reports the new orders to tracking; within this file
        // the list reaches the processor through the cache subscription in init.
        MerchantTrackHelper.trackMonitor("order_new_list", 0, "");

        PullNewOrderListTask action = new PullNewOrderListTask(new BaseRpcCallback<NewOrderUpdate>() {
            @Override
            public void onRpcSuccess(NewOrderUpdate result) {
                MerchantTrackHelper.trackNewOrderList(result.newOrders);
            }

            @Override
            public void onRpcFailure(SFRpcException e) {
                super.onRpcFailure(e);
                // A failure re-emits the current list unchanged, so list observers get a fresh
                // emission and recompute pinned even though no data arrived.
                mNewOrderListProcessor.onNext(mNewOrderListProcessor.getValue());
                MerchantTrackHelper.trackMonitor("order_new_list_error", e.getCode(), e.getMessage());
            }
        });

        // Replace mode on the new-list queue, as for the ongoing list and the detail.
        mNewOrderTaskQueue.append(action, SerialTaskQueue.AppendMode.Replace);
    }

    /**
     * 获取进行中的订单
     */
    @SuppressWarnings("WeakerAccess")
    public void refreshOngoingOrders() {
        MerchantTrackHelper.trackMonitor("order_ongoing_list",0 ,"");

        // Success does nothing here; as with the new list, the data arrives through the cache
        // subscription.
        PullOngoingOrderListTask action = new PullOngoingOrderListTask(new BaseRpcCallback<DailyOrdersEntity>() {
            @Override
            public void onRpcFailure(SFRpcException e) {
                super.onRpcFailure(e);
                // Same re-emission on failure as refreshNewOrders.
                mOngoingOrderListProcessor.onNext(mOngoingOrderListProcessor.getValue());
                MerchantTrackHelper.trackMonitor("order_ongoing_list_error", e.getCode(), e.getMessage());
            }

            @Override
            public void onRpcSuccess(DailyOrdersEntity result) {
            }
        } );
        mOngoingOrderTaskQueue.append(action, SerialTaskQueue.AppendMode.Replace);
    }


    //******************************************************************************************************************
    // Private method
    //******************************************************************************************************************

    /**
     * 获取初始默认tab
     *
     * @return 默认tab
     */
    private int resolveInitialTab() {
        // Receive type 1 starts on tab 1, any other type on tab 2.
        if (getReceiveType() == 1) {
            return 1;
        } else {
            return 2;
        }
    }



    //******************************************************************************************************************
    // Get status
    //******************************************************************************************************************
    @SuppressLint("DeclarationOrder")
    public int getSelectedTab() {
        // Unboxes the processor value, which createDefault sets at init.
        return mSelectedTabProcessor.getValue();
    }

    // Keeps the current selection if its id is still in the list, otherwise falls back to the
    // first item and marks it pinned; an empty list gives a placeholder. Example: [A, B] with B
    // selected returns B; [A, B] with C selected returns A pinned; [] returns noOrderSelected().
    private OrderItemModel findSelectedOrder(List<OrderItemModel> orderEntities, OrderItemModel selectedOrderEntity) {
        OrderItemModel orderEntity;
        if (!CollectionUtil.isEmpty(orderEntities)) {
            orderEntity = null;

            for (OrderItemModel item : orderEntities) {
                if (item.orderId.equals(selectedOrderEntity.orderId)) {
                    orderEntity = item;
                    break;
                }
            }

            if (orderEntity == null) {
                // 已选中的已经不在最新的列表中了，选择第一个作为默认选中的订单项
                orderEntity = orderEntities.get(0);
                // The fallback item is changed in place, so the pinned flag also shows in the list
                // the processor holds.
                orderEntity.pinned = true;
            }
        } else {
            orderEntity = OrderItemModel.noOrderSelected();
        }
        return orderEntity;
    }


    /**
     * 处理新订单
     *
     * @param orderEntities 订单实体
     */
    private void processNewOrders(List<OrderItemModel> orderEntities) {
        // Collects the ids of items with expanded false; none stops prompts and closes the
        // notification, otherwise unknown ids are added to OrderStorage2, a real increase raises
        // the alerts, and the voice prompt mode is chosen last.
        mLogger.logDebug("processNewOrder list " + orderEntities);

        mDisposables.add(Observable.just(orderEntities).subscribeOn(Schedulers.computation())
                .map(orderItemEntities -> {
                    List<String> newOrderIds = new ArrayList<>();
                    for (OrderItemModel orderItemModel : orderItemEntities) {
                        if (!orderItemModel.expanded) {
                            newOrderIds.add(orderItemModel.orderId);
                        }
                    }
                    return newOrderIds;
                })
                .filter(newOrderIds -> {
                    if (CollectionUtil.isEmpty(newOrderIds)) {
                        // 1 当前列表为空 停止新单提醒
                        OrderTtsPlayer.getInstance().stop();
                        // 关闭新单通知
                        MerchantNtfManager.getInstance().publishMessage("close_notification");
                        // Returning false ends the chain, so nothing below runs for an empty id
                        // list.
                        return false;
                    }
                    return true;
                })
                .subscribe(new Consumer<List<String>>() {
                    @Override
                    public void accept(List<String> orderIds) throws Exception {
                        // The stored list is extended in place and written back only when at least
                        // one id was new. Example: stored [A] and incoming [A, B] adds B, sets
                        // hasNewIncreasedOrder and saves [A, B]; incoming [A] again leaves storage
                        // untouched.
                        OrderStorage2 orderStorage = ServiceLocator.get(OrderStorage2.class);
                        List<String> storedOrders = orderStorage.getOrderIds();
                        boolean hasNewIncreasedOrder = false;
                        for (String orderId : orderIds) {
                            if (!storedOrders.contains(orderId)) {
                                hasNewIncreasedOrder = true;
                                storedOrders.add(orderId);
                            }
                        }

                        mLogger.logDebug("processNewOrder hasNewIncreasedOrder " + hasNewIncreasedOrder);

                        if (hasNewIncreasedOrder) {
                            orderStorage.setOrderIds(storedOrders);

                            if (getReceiveType() == 1) {
                                // 2 手动接单时 更新红点
                                MerchantNtfManager.getInstance().publishMessage("new_order");
                            }

                            // 3 震动
                            ConditionalFuncUtils.selectByEnv(
                                    null,
                                    extra -> null,
                                    extra -> {
                                        // Vibration happens only when selectByEnv takes the second
                                        // function; the first just returns null.
                                        long[] pattern = new long[]{100, 2000, 100, 2000, 100, 2000};
                                        DeviceInfoUtils.vibrate(pattern);
                                        return null;
                                    });
                        }

                        // 4 播报
                        mLogger.logDebug("playOrderTts hasNewIncreasedOrder " + hasNewIncreasedOrder);

                        // Receive type 0 reaches this point only from onOngoingListChanged, type 1
                        // only from onNewOrderListChanged.
                        boolean isOrderOutOfManualDelay = getReceiveType() == 0;


                        // -1 selects looping. With type 0 the loop is stopped and a single prompt
                        // plays only on a real increase; with type 1 the looping player is started
                        // on every call that gets here, new ids or not. Any other setting stops
                        // the loop and plays once per increase.
                        if (RepoLocator.getSettingRepo().getSettingConfig().newOrderPrompt == -1) {
                            // 循环播报
                            if (isOrderOutOfManualDelay) {
                                OrderTtsPlayer.getInstance().stop();
                                if (hasNewIncreasedOrder) {
                                    mLogger.logDebug("newOrderTts: loop-autoConfirm");
                                    MerchantTtsPlayer.play("NEW_ORDER_ARRIVAL");
                                }
                            } else {
                                mLogger.logDebug("newOrderTts: loop-manualConfirm");
                                OrderTtsPlayer.getInstance().start();
                            }
                        }  else {
                            OrderTtsPlayer.getInstance().stop();
                            if (hasNewIncreasedOrder) {
                                mLogger.logDebug("newOrderTts: noLoop");
                                MerchantTtsPlayer.play("NEW_ORDER_ARRIVAL");
                            }
                        }
                    }
                }, new OrderErrorConsumer()));
    }

    // Confirms in one batch the ids of items with expanded false, but only for a non-empty list
    // and an existing shop of rank 1; on success the result is shown through OrderDialogUtil.
    // Example: [A expanded, B, C] confirms [B, C]; if every item is expanded nothing is sent.
    private void autoConfirmOrders(final List<OrderItemModel> orderEntities) {
        mLogger.logDebug("autoConfirmOrder newList " + orderEntities);

        mDisposables.add(Observable.just(orderEntities)
                .subscribeOn(Schedulers.computation())
                .filter(orderItemEntities -> !CollectionUtil.isEmpty(orderItemEntities))
                .filter(orderItemEntities -> {
                    // 自动接单时店铺状态要正常
                    Shop shop = RepoFactory.getRepo(MerchantRepo.class).getShop();
                    // The shop is read when the list is processed, not when it was fetched.
                    return shop != null && shop.getRank() == 1;
                })
                .map(orderItemEntities -> {
                    List<String> newOrderIds = new ArrayList<>();
                    for (OrderItemModel orderItemModel : orderItemEntities) {
                        if (!orderItemModel.expanded) {
                            newOrderIds.add(orderItemModel.orderId);
                        }
                    }
                    return newOrderIds;
                })
                .filter(newOrderIds -> !CollectionUtil.isEmpty(newOrderIds))
                .subscribe(new Consumer<List<String>>() {
                    @Override
                    public void accept(List<String> newOrderList) throws Exception {
                        batchConfirm(newOrderList, new BaseRpcCallback<OrderConfirmEntity>() {
                            @Override
                            public void onRpcSuccess(OrderConfirmEntity result) {
                                OrderDialogUtil.showOrderConfirm(
                                        OrderDialogUtil.getDialogController(),
                                        result, null);
                            }
                        });
                    }
                }, new OrderErrorConsumer()));
    }


    //******************************************************************************************************************
    // Private client method.
    //******************************************************************************************************************

    /**
     * 处理新订单列表改变
     *
     * @param orderEntities 订单列表
     */
    private void onNewOrderListChanged(@NonNull List<OrderItemModel> orderEntities) {
        // The list is published before the selection is resolved. mLastRefreshTime moves only here
        // and in onOngoingListChanged, that is, only when the cache delivers a list. Receive types
        // other than 0 and 1 just publish and reselect. Lists are published on the one single
        // thread, so they reach the screen in the order they arrived.
        mDisposables.add(Observable.just(orderEntities).subscribeOn(Schedulers.single())
                .map(orderEntityList -> {
                    mLogger.logDebug("onNewListDataChanged list " + orderEntityList);
                    mNewOrderListProcessor.onNext(orderEntityList);

                    mLastRefreshTime.onNext(LocalizationUtils.DateUtils.getCurrentTimestampSeconds());

                    // autoConfirmOrders and processNewOrders start their own chains on the
                    // computation thread and return at once, so the reselection below does not
                    // wait for them.
                    int receiveType = getReceiveType();
                    if (receiveType == 0) {
                        autoConfirmOrders(orderEntityList);
                    } else if (receiveType == 1) {
                        processNewOrders(orderEntityList);
                    }

                    // The resolved item goes to onNewOrderSelectedLocally, which ignores
                    // placeholders and items whose enabled flag is false, and for an unchanged id
                    // still refetches the detail and re-emits the list.
                    OrderItemModel orderEntity = findSelectedOrder(orderEntityList, mSelectedNewOrder);
                    return orderEntity;
                })
                .subscribe(new Consumer<OrderItemModel>() {
                    @Override
                    public void accept(final OrderItemModel orderEntity) throws Exception {
                        ConditionalFuncUtils.selectByEnv(
                                null,
                                extra -> {
                                    onNewOrderSelectedLocally(orderEntity);
                                    return null;
                                },
                                extra -> null);
                    }
                }, new OrderErrorConsumer()) );
    }

    /**
     * 处理进行中列表改变
     *
     * @param orderEntities 订单实体
     */
    private void onOngoingListChanged(@NonNull List<OrderItemModel> orderEntities) {
        // Same order on the same single thread as onNewOrderListChanged: publish, stamp the
        // refresh time, then type-specific work and reselection. Type 0 prints and runs the prompt
        // logic on this list; type 1 only prints; other types do neither.
        mDisposables.add(Observable.just(orderEntities).subscribeOn(Schedulers.single())
                .map(orderEntityList -> {
                    mLogger.logDebug("onOngoingListDataChanged list " + orderEntityList);
                    mOngoingOrderListProcessor.onNext(orderEntityList);

                    mLastRefreshTime.onNext(LocalizationUtils.DateUtils.getCurrentTimestampSeconds());

                    int type = getReceiveType();
                    if (type == 0) {
                        printOngoingOrders(orderEntityList);
                        processNewOrders(orderEntityList);
                    } else if (type == 1) {
                        printOngoingOrders(orderEntityList);
                    }

                    OrderItemModel orderEntity = findSelectedOrder(orderEntityList, mSelectedOngoingOrder);
                    return orderEntity;
                })
                .subscribe(new Consumer<OrderItemModel>() {
                    @Override
                    public void accept(final OrderItemModel orderEntity) throws Exception {
                        ConditionalFuncUtils.selectByEnv(
                                null,
                                extra -> {
                                    onOngoingOrderSelectedLocally(orderEntity);
                                    return null;
                                },
                                extra -> null);
                    }
                }, new OrderErrorConsumer()));
    }

    // Print order according to user setting.
    private void printOngoingOrders(List<OrderItemModel> orderEntities) {
        // Prints only when the list is non-empty, both the auto-print and test-print settings are
        // on, and a shop exists.
        mDisposables.add(Observable.just(orderEntities)
                .subscribeOn(Schedulers.computation())
                .filter(orderItemList -> !CollectionUtil.isEmpty(orderItemList))
                .filter(orderItemList -> RepoLocator.getSettingRepo().isAutoPrintEnabled()
                        && RepoLocator.getSettingRepo().isTestPrintEnabled())
                .subscribe(new Consumer<List<OrderItemModel>>() {
                    @Override
                    public void accept(List<OrderItemModel> orderItemEntities) throws Exception {
                        Shop shop = RepoFactory.getRepo(MerchantRepo.class).getShop();
                        if (shop == null) {
                            return;
                        }
                        String shopName = shop.getShopName();

                        mLogger.logDebug("printOrders subscribe list " + orderItemEntities);
                        boolean hasNewPrintOrder = false;
                        OrderStorage2 orderStorage = ServiceLocator.get(OrderStorage2.class);
                        // Ids already in the no-need-print list are skipped; every other id is
                        // added to it, urgent ones included although they are not printed, so no
                        // order is handled twice here. Example: stored [A] and list [A, B urgent,
                        // C] prints C and saves [A, B, C].
                        List<String> storedOrders = orderStorage.getNoNeedPrintOrderIds();
                        for (OrderItemModel orderItemEntity : orderItemEntities) {
                            String orderId = orderItemEntity.orderId;
                            if (!storedOrders.contains(orderId)) {
                                boolean isUrgent = orderItemEntity.urgent;
                                if (!isUrgent) {
                                    MerchantPrinter.print(orderId, 0);
                                }
                                if (!hasNewPrintOrder) {
                                    hasNewPrintOrder = true;
                                }
                                storedOrders.add(orderId);
                            }
                        }
                        if (hasNewPrintOrder) {
                            orderStorage.setNoNeedPrintOrderIds(storedOrders);
                        }
                    }
                }, new OrderErrorConsumer()));
    }

    // Order detail change.
    public void onOrderDetailChanged(@NonNull final OrderModel2 detailInfoEntity) {
        // Through the first selectByEnv function, a detail is stored and pushed to the home detail
        // only when it belongs to the selection of the shown tab; a detail for the other tab's
        // selection is not stored. The detail-page check below runs either way.
        ConditionalFuncUtils.selectByEnv(
                null,
                extra -> {
                    if (getSelectedTab() == 1) {
                        if (detailInfoEntity.orderId.equals(mSelectedNewOrder.orderId)) {
                            mSelectedNewOrderDetail = detailInfoEntity;
                            notifyHomeDetail();
                        }
                    } else {
                        if (detailInfoEntity.orderId.equals(mSelectedOngoingOrder.orderId)) {
                            mSelectedOngoingOrderDetail = detailInfoEntity;
                            notifyHomeDetail();
                        }
                    }
                    return null;
                },
                extra -> null);

        // Detail-page emission depends only on the recorded id, not on tab or selection.
        if (mDetailOrderId.equals(detailInfoEntity.orderId)) {
            mLogger.logDebug("onOrderDetailChanged mDetailPage order " + detailInfoEntity);
            mDetailPageProcessor.onNext(detailInfoEntity);
        }
    }

    // Publishes the stored detail of the shown tab, which is either a fetched detail or the one
    // built by OrderModel2.create when the selection changed; the "NO_ORDER_SELECT" id is never
    // published.
    private void notifyHomeDetail() {
        OrderModel2 orderEntity = getSelectedTab() == 1 ?
                mSelectedNewOrderDetail : mSelectedOngoingOrderDetail;
        if ("NO_ORDER_SELECT".equals(orderEntity.orderId)) {
            return;
        }
        mLogger.logDebug("notifyHomeDetailDataChanged order " + orderEntity);
        mHomeDetailProcessor.onNext(orderEntity);
    }

    // 更新桌面 刷新详情 再更新订单列表
    private void onNewOrderSelectedLocally(OrderItemModel orderItem) {
        // Placeholder ids and items with enabled false are ignored; selectOrderItem sets enabled
        // first, but reselection after a list delivery passes list items as they are.
        if ("NO_ORDER_SELECT".equals(orderItem.orderId)) {
            return;
        }

        if (!orderItem.enabled) {
            return;
        }

        mLogger.logDebug("新订单选中项更新");

        // The id is written into the existing selection object, and the detail is rebuilt with
        // OrderModel2.create only when the id changes, so reselecting the same order keeps its
        // fetched detail on screen while it reloads.
        mSelectedNewOrder.orderId = orderItem.orderId;
        if (!mSelectedNewOrderDetail.orderId.equals(mSelectedNewOrder.orderId)) {
            mSelectedNewOrderDetail = OrderModel2.create(mSelectedNewOrder.orderId);
        }
        notifyHomeDetail();

        mLogger.logDebug("刷新对应的详情 id " + orderItem.orderId);
        fetchOrderDetail(orderItem.orderId, null);

        // Re-emitting the same list makes observeNewOrderList recompute pinned against the new
        // selection.
        mNewOrderListProcessor.onNext(mNewOrderListProcessor.getValue());
    }

    // Ongoing-tab twin of onNewOrderSelectedLocally: same checks and order of steps, using the
    // ongoing selection, detail and list processor.
    private void onOngoingOrderSelectedLocally(OrderItemModel orderItem) {
        if ("NO_ORDER_SELECT".equals(orderItem.orderId)) {
            return;
        }

        if (!orderItem.enabled) {
            return;
        }

        mLogger.logDebug("进行中订单选中项更新");

        mSelectedOngoingOrder.orderId = orderItem.orderId;
        if (!mSelectedOngoingOrderDetail.orderId.equals(mSelectedOngoingOrder.orderId)) {
            mSelectedOngoingOrderDetail = OrderModel2.create(mSelectedOngoingOrder.orderId);
        }
        notifyHomeDetail();

        mLogger.logDebug("刷新对应的详情 id " + orderItem.orderId);
        fetchOrderDetail(orderItem.orderId, null);

        mOngoingOrderListProcessor.onNext(mOngoingOrderListProcessor.getValue());
    }

}
