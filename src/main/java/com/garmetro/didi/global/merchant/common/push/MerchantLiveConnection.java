/*
 * Keeps one long-lived connection to the push backend and attaches a fixed set of message
 * listeners to it. The constructor builds the listeners and a state listener once. init() fills
 * ConnectionParams from login and environment data, starts the service, and then adds the state
 * listener and every message listener; disconnect() removes them again. The state listener is
 * given rejoinPush, which joins push through the shop push service or a passport ticket, depending
 * on whether the login has a password set. Either way it calls connect() once that request
 * succeeds, and join failures are sent to tracking.
 */
package com.garmetro.didi.global.merchant.common.push;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.core.util.Consumer;

import com.didi.foundation.sdk.liveconnection.ConnectionParams;
import com.didi.foundation.sdk.liveconnection.LiveConnectionService;
import com.didi.foundation.sdk.liveconnection.MessageListener;
import com.didi.foundation.sdk.liveconnection.StateListener;
import com.didi.foundation.sdk.location.LocationService;
import com.didi.foundation.sdk.net.SFRpcException;
import com.didi.global.merchant.foundation.ability.env.EnvironmentRepo;
import com.didi.global.merchant.foundation.ability.log.Logger;
import com.didi.global.merchant.foundation.ability.net.BaseRpcCallback;
import com.didi.global.merchant.foundation.interconfig.MerchantLoginService;
import com.didi.global.merchant.foundation.repo.RepoFactory;
import com.didi.soda.nova.util.json.JsonUtils;
import com.garmetro.didi.global.merchant.common.net.MerchantRpcServices;
import com.garmetro.didi.global.merchant.common.push.listeners.CashOrderRiderArrivalListener;
import com.garmetro.didi.global.merchant.common.push.listeners.CustomerCancelRequestListener;
import com.garmetro.didi.global.merchant.common.push.listeners.EtaReminderListener;
import com.garmetro.didi.global.merchant.common.push.listeners.LiveConnectionListener;
import com.garmetro.didi.global.merchant.common.push.listeners.NewOrderListener;
import com.garmetro.didi.global.merchant.common.push.listeners.OrderDelayListener;
import com.garmetro.didi.global.merchant.common.push.listeners.OrderPushListener;
import com.garmetro.didi.global.merchant.common.push.listeners.OrderTimeoutOfflineListener;
import com.garmetro.didi.global.merchant.common.push.listeners.PlatformShopOfflineListener;
import com.garmetro.didi.global.merchant.common.push.listeners.PushOrderCanceledListener;
import com.garmetro.didi.global.merchant.common.push.listeners.PushShopOpenCloseListener;
import com.garmetro.didi.global.merchant.common.push.listeners.RefundRequestListener;
import com.garmetro.didi.global.merchant.common.push.listeners.SelfDeliveryUrgeListener;
import com.garmetro.didi.global.merchant.common.push.listeners.ShopOfflinePlatformListener;
import com.garmetro.didi.global.merchant.common.push.listeners.ShopRestartListener;
import com.garmetro.didi.global.merchant.common.push.listeners.SoldOutRiskListener;
import com.garmetro.didi.global.merchant.common.push.listeners.UnreceivedOrderReminderListener;
import com.garmetro.didi.global.merchant.common.push.model.PushJoinEntity;
import com.garmetro.didi.global.merchant.common.push.model.PushTicketEntity;
import com.garmetro.didi.global.merchant.common.track.MerchantTrackHelper;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("FinalClass")
public class MerchantLiveConnection {

    /**
     * Holder idiom: the single instance is created when getInstance() first touches this class,
     * and class initialization runs only once.
     */
    @SuppressLint("HideUtilityClassConstructor")
    private static class InstanceHolder {
        private static MerchantLiveConnection sInstance = new MerchantLiveConnection();
    }

    /**
     * Built once and reused across init/disconnect cycles, so removeStateListener receives the
     * same object that addStateListener registered.
     */
    private StateListener connectionListener;
    private Logger logger = Logger.getLogger("MerchantLiveConnection");
    /**
     * The same instances are added on every init() and removed on disconnect(), so removal is
     * passed the very objects that were added.
     */
    private List<MessageListener> listeners = new ArrayList<>();
    /**
     * Set by init() and cleared by disconnect(); inside this class it is read only by the init log
     * line.
     */
    private boolean initialized = false;

    private MerchantLiveConnection() {
        // The method reference makes rejoinPush the state listener's callback;
        // LiveConnectionListener decides when it runs.
        connectionListener = new LiveConnectionListener(this::rejoinPush);
        // This is the only place listeners are created, once per instance; disconnect() keeps
        // them, so a later init() registers them again.
        createMessageListeners();
    }

    private void rejoinPush() {
        MerchantTrackHelper.trackMonitor("push_join", 0, "");
        // Each attempt is tracked as push_join; a failure is tracked as push_join_error with the
        // RPC code and message.
        joinPush((cause) -> reportJoinError(cause));
    }

    private static void reportJoinError(SFRpcException cause) {
        MerchantTrackHelper.trackMonitor("push_join_error", cause.getCode(), cause.getMessage());
    }

    public static MerchantLiveConnection getInstance() {
        return InstanceHolder.sInstance;
    }

    public void init(Context context) {
        logger.info("init, mInitialized = " + initialized);
        // 初始化长链服务
        ConnectionParams params = new ConnectionParams();
        params.setContext(context);
        // The host depends on the kind of login: the phone number when a password is set,
        // otherwise the user id. joinPush makes the same split.
        if (MerchantLoginService.getInstance().isPasswordSet()) {
            String phone = MerchantLoginService.getInstance().getPhone();
            logger.info("使用手机号登录，手机号为:" + phone);
            params.setHost(phone);
        } else {
            String uid = MerchantLoginService.getInstance().getUserId();
            logger.info("使用邮箱登录，传入uid为:" + uid);
            params.setHost(uid);
        }
        params.setToken(MerchantLoginService.getInstance().getToken());
        // The same 50024 value is sent as appid in the passport push ticket.
        params.setTicket(String.valueOf(50024));
        params.setPort(13);
        params.setPath(RepoFactory.getRepo(EnvironmentRepo.class).getLiveConnectionIp());
        params.setTimeout(Integer.valueOf(RepoFactory.getRepo(EnvironmentRepo.class).getLiveConnectionPort()));
        params.setLatitude(LocationService.getInstance().getLatitude());
        params.setLongitude(LocationService.getInstance().getLongitude());
        // The log callback and the listeners are attached only after start() has been called.
        LiveConnectionService.getInstance().start(context, params);
        LiveConnectionService.getInstance().setCallback(this::log);

        // init() adds these without checking initialized, so each init() needs a disconnect()
        // before the next one to keep a single registration per listener.
        LiveConnectionService.getInstance().addStateListener(connectionListener);
        registerListeners();
        initialized = true;
    }

    private void log(String log) {
        logger.info(log);
    }

    /**
     * Both join paths call this once their request succeeds.
     */
    public void connect() {
        LiveConnectionService.getInstance().connect();
    }

    /**
     * Removes the state listener first, so no rejoin fires after disconnect. Message listeners are
     * removed, to be added again by the next init().
     */
    public void disconnect() {
        unregisterListeners();
        LiveConnectionService.getInstance().removeStateListener(connectionListener);
        LiveConnectionService.getInstance().pause();
        LiveConnectionService.getInstance().resume();
        initialized = false;
    }

    private void registerListeners() {
        logger.info("registerListeners");
        for (MessageListener listener : listeners) {
            LiveConnectionService.getInstance().addMessageListener(listener);
        }
    }

    /**
     * Sixteen listeners, registered with the service in this list order.
     */
    private void createMessageListeners() {
        logger.info("createMessageListeners");
        listeners.add(new NewOrderListener());
        listeners.add(new PushOrderCanceledListener());
        listeners.add(new OrderDelayListener());
        listeners.add(new SoldOutRiskListener());
        listeners.add(new UnreceivedOrderReminderListener());
        listeners.add(new PushShopOpenCloseListener());
        listeners.add(new CashOrderRiderArrivalListener());
        listeners.add(new OrderTimeoutOfflineListener());
        listeners.add(new ShopRestartListener());
        listeners.add(new CustomerCancelRequestListener());
        listeners.add(new SelfDeliveryUrgeListener());
        listeners.add(new RefundRequestListener());
        listeners.add(new PlatformShopOfflineListener());
        listeners.add(new ShopOfflinePlatformListener());
        listeners.add(new EtaReminderListener());
        listeners.add(new OrderPushListener());
    }

    private void unregisterListeners() {
        for (MessageListener listener : listeners) {
            LiveConnectionService.getInstance().removeMessageListener(listener);
        }
    }

    /**
     * Chooses the join RPC by login kind, matching the host choice in init(); on failure the
     * consumer receives the exception.
     */
    private void joinPush(Consumer<SFRpcException> consumer) {
        if (MerchantLoginService.getInstance().isPasswordSet()) {
            joinPushByShop(consumer);
        } else {
            joinPushByPassport(consumer);
        }
    }

    private void joinPushByPassport(Consumer<SFRpcException> consumer) {
        // The ticket is the login token with app id 50024, serialized to JSON.
        PushTicketEntity pushTicketEntity = new PushTicketEntity();
        pushTicketEntity.appid = 50024;
        pushTicketEntity.ticket = MerchantLoginService.getInstance().getToken();
        String pushTicket = JsonUtils.toJson(pushTicketEntity);
        MerchantRpcServices.passportPushService()
                .requestPushTicket(pushTicket, new BaseRpcCallback<Object>() {
                    @Override
                    public void onRpcSuccess(Object data) {
                        logger.info("request passport push ticket failed");
                        connect();
                    }

                    @Override
                    public void onRpcFailure(SFRpcException ex) {
                        super.onRpcFailure(ex);
                        // The consumer may be null; rejoinPush always passes one.
                        if (consumer != null) {
                            consumer.accept(ex);
                        }
                    }
                });
    }

    private void joinPushByShop(Consumer<SFRpcException> consumer) {
        MerchantRpcServices.pushService()
                .joinPush(new BaseRpcCallback<PushJoinEntity>() {
                    @Override
                    public void onRpcSuccess(PushJoinEntity pushJoinEntity) {
                        // connect() follows whatever joined holds; the value is only logged.
                        logger.info("joinPush ret = " + pushJoinEntity.joined);
                        connect();
                    }

                    @Override
                    public void onRpcFailure(SFRpcException ex) {
                        super.onRpcFailure(ex);
                        if (consumer != null) {
                            consumer.accept(ex);
                        }
                    }
                });
    }
}
