/*
 * Sets up and tears down the main screen. onCreate registers a connectivity receiver, an RPC error
 * handler, IM, notification and order-count subscriptions, refreshes Apollo and the app config,
 * opens /main as the new root page, and schedules printer reconnection and cache cleanup.
 * onDestroy cancels the pendingTasks entries, disposes disposables, unregisters the receiver and
 * IM, and dismisses every notification type collected in notificationKeys. Every view call casts
 * the logic view to BaseOrderPage. The new-order notification needs the context to be a
 * BaseMainActivity so it can ask whether the stack is at its root.
 */
package com.garmetro.didi.global.merchant.common.activity;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;

import androidx.annotation.CallSuper;

import com.didi.app.nova.skeleton.mvp.MvpPresenter;
import com.didi.app.nova.skeleton.tools.Cancelable;
import com.didi.foundation.sdk.net.SFRpcException;
import com.didi.foundation.sdk.utils.ScheduleTask;
import com.didi.global.merchant.foundation.ability.bluetooth.BleManager;
import com.didi.global.merchant.foundation.ability.log.Logger;
import com.didi.global.merchant.foundation.interconfig.MerchantLoginService;
import com.didi.global.merchant.foundation.model.ErrorInfo;
import com.didi.global.merchant.foundation.repo.ErrorRepo;
import com.didi.global.merchant.foundation.repo.RepoFactory;
import com.didi.global.merchant.foundation.utility.support.AppContextHolder;
import com.didi.global.merchant.foundation.utility.support.BroadcastRegistrar;
import com.didi.global.merchant.foundation.utility.support.RequestCallback;
import com.didi.global.merchant.foundation.utility.utils.FileUtils;
import com.didi.soda.router.Router;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.foundation.util.NetworkUtil;
import com.garmetro.didi.global.merchant.business.account.common.repos.MerchantRepo;
import com.garmetro.didi.global.merchant.business.config.AppConfigRepo;
import com.garmetro.didi.global.merchant.business.order.domain.OrderDomain;
import com.garmetro.didi.global.merchant.business.setting.SettingServiceImpl;
import com.garmetro.didi.global.merchant.common.im.MerchantIM;
import com.garmetro.didi.global.merchant.common.im.model.IMContent;
import com.garmetro.didi.global.merchant.common.net.NetStateChangeReceiver;
import com.garmetro.didi.global.merchant.common.notification.MerchantNtfManager;
import com.garmetro.didi.global.merchant.common.printer.LEDeviceRepo;
import com.garmetro.didi.global.merchant.common.printer.MerchantPrinter;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public abstract class BaseMainPresenter<V extends BaseOrderPage> extends MvpPresenter<V> {
    private Logger log = Logger.getLogger("BaseMainPresenter");
    protected List<Cancelable> pendingTasks;
    protected CompositeDisposable disposables;
    private BroadcastRegistrar connectivityReceiver;
    /**
     * Time of the last generic error toast in milliseconds; it starts at 0, so the first
     * qualifying error always shows a toast.
     */
    private long lastErrorToastTime;
    /**
     * Minimum gap between generic error toasts: 5000 ms.
     */
    private long errorToastIntervalMs = TimeUnit.SECONDS.toMillis(5);
    /**
     * Every notification type received; being a set, each type is dismissed only once on destroy.
     */
    private Set<String> notificationKeys;

    @CallSuper
    @Override
    protected void onCreate() {
        super.onCreate();
        registerNetReceiver();
        pendingTasks = new ArrayList<>();
        disposables = new CompositeDisposable();
        notificationKeys = new HashSet<>();
        // The handler's Cancelable is kept so onDestroy can remove it from ErrorRepo.
        pendingTasks.add(registerErrorHandler());
        // Seeds ErrorRepo with the connectivity state at startup.
        RepoFactory.getRepo(ErrorRepo.class).setWifiOn(NetworkUtil.isNetworkConnected(this.getContext()));

        // Reconnection is delayed by one second; the no-argument Handler posts to the looper of
        // the thread running onCreate.
        new Handler().postDelayed(this::reconnectPrinter, TimeUnit.SECONDS.toMillis(1));

        Apollo.refresh();
        // refresh app config
        refreshAppConfig();
        subscribeIm();
        // resetRoot true makes BaseMainActivity.openPage install the main page as the root instead
        // of pushing it.
        Router.getInstance().path("/main").putBoolean("resetRoot", true).open();
        subscribeNotifications();
        clearCacheIfEnabled(AppContextHolder.getAppContext());
    }

    @CallSuper
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterNetReceiver();
        // Once disposed, the CompositeDisposable also disposes anything added to it later.
        disposables.dispose();
        if (pendingTasks != null) {
            for (Cancelable task : pendingTasks) {
                task.cancel();
            }
            pendingTasks.clear();
        }

        // Dismisses each notification type seen during this presenter's lifetime.
        if (notificationKeys != null && notificationKeys.size() > 0) {
            for (String key : notificationKeys) {
                ((BaseOrderPage) getLogicView()).dismissNewOrderNotification(key);
            }
            notificationKeys.clear();
        }
        MerchantIM.getInstance().unregisterMessageReceiver(getContext());
    }

    protected void onImMessage(IMContent content) {
    }

    private void subscribeIm() {
        MerchantIM.getInstance().registerMessageReceiver(getContext(), this::onImMessage);
    }

    private Cancelable registerErrorHandler() {
        // handleError returns true in every branch, so every error it receives is reported as
        // handled.
        return RepoFactory.getRepo(ErrorRepo.class).addRpcHandler(null, this::handleError);
    }

    private boolean handleError(ErrorInfo errorInfo) {
        // Two codes get a toast with no rate limit plus a side effect: the one logged as shop
        // forbidden updates the shop status, and the one logged as error token logs the user out.
        switch (errorInfo.getCode()) {
            case 12000:
                log.info("shop forbidden");
                ((BaseOrderPage) getLogicView()).showToast(errorInfo.getMessage());
                RepoFactory.getRepo(MerchantRepo.class).updateShopStatus(6);
                return true;
            case 990003:
                log.info("error token");
                ((BaseOrderPage) getLogicView()).showToast(errorInfo.getMessage());
                MerchantLoginService.getInstance().logout();
                return true;
            default:
                log.info(errorInfo.getMessage(), new Throwable());
                // Example: errors at 0 s, 3 s and 6 s produce toasts at 0 s and 6 s only, because
                // the timestamp changes only when a toast is shown. Codes of zero or below are
                // never toasted but are still logged with a stack trace.
                boolean showErrorToast = System.currentTimeMillis() - lastErrorToastTime > errorToastIntervalMs;
                if (showErrorToast && errorInfo.getCode() > 0) {

                    ((BaseOrderPage) this.getLogicView()).showToast(errorInfo.getMessage());
                    lastErrorToastTime = System.currentTimeMillis();
                }
                return true;
        }
    }

    private void reconnectPrinter() {
        SettingServiceImpl service = RepoFactory.getRepo(SettingServiceImpl.class);
        // Does nothing unless auto print is on; it then connects only if openBluetooth returns
        // true and a saved device exists.
        if (!service.getSettingConfig().autoPrintReceipt) {
            return;
        }

        if (BleManager.getInstance().openBluetooth()) {
            BluetoothDevice device = RepoFactory.getRepo(LEDeviceRepo.class).getDevice();
            if (device != null)
                MerchantPrinter.connect(device, true, false);
        }
    }

    private void refreshAppConfig() {
        final AppConfigRepo appConfig = RepoFactory.getRepo(AppConfigRepo.class);
        // The result is only logged; neither callback changes presenter state.
        appConfig.fetchConfig(this.getScopeContext(), new RequestCallback() {
            @Override
            public void onSuccess() {
                log.info("refreshAppConfig onSuccess.");
            }

            @Override
            public void onFailure(SFRpcException e) {
                log.info("refreshAppConfig onFailure.");
            }
        });
    }

    private void registerNetReceiver() {
        // The registrar is kept so onDestroy can unregister the receiver.
        connectivityReceiver = BroadcastRegistrar.from(getContext())
                .addAction("android.net.conn.CONNECTIVITY_CHANGE")
                .register(new NetStateChangeReceiver());
    }

    private void unregisterNetReceiver() {
        if (connectivityReceiver != null) {
            connectivityReceiver.unregister();
        }
    }

    private void subscribeNotifications() {
        MerchantNtfManager.getInstance().subscribeMessage(getScopeContext(), this::onNotification);

        OrderDomain.bindSelectedCount(getScopeContext(), this::onNewOrderCount);
    }

    /**
     * Dismisses the new_order notification when the selected count is exactly 1; any other count
     * leaves it showing.
     */
    private void onNewOrderCount(Integer integer) throws Exception {
        if (integer.intValue() == 1) {
            ((BaseOrderPage)getLogicView()).dismissNewOrderNotification("new_order");
        }
    }

    private void onNotification(String type) {
        // put all notification type to memory, the collected elements will be cancelled when presenter destroy.
        notificationKeys.add(type);
        // Types other than new_order and close_notification are stored for dismissal but otherwise
        // ignored.
        if ("new_order".equals(type)) {
            onNewOrderNotify(type);
        } else if ("close_notification".equals(type)) {
            onCloseNotification(type);
        }
    }

    private void onNewOrderNotify(String type) {
        // isRootPage tells the page how to show the notification; under any other context nothing
        // is shown.
        if (getContext() instanceof BaseMainActivity) {
            ((BaseOrderPage) getLogicView()).showNewOrderNotification(type, ((BaseMainActivity) getContext()).isRootPage());
        }
    }

    private void onCloseNotification(String type) {
        if (getContext() instanceof BaseMainActivity) {
            ((BaseOrderPage) getLogicView()).dismissNewOrderNotification(type);
        }
    }

    private void clearCacheIfEnabled(Context context) {
        // Cleanup runs only when the Apollo toggle allows it, and it is posted to ScheduleTask
        // rather than run inside onCreate.
        if (Apollo.getToggle("B_Android_Clear_Cache").allow()) {
            ScheduleTask.getInstance().post(() -> clearPicturesCache(context));
        }
    }

    private static void clearPicturesCache(final Context context) {
        // Clears files under Pictures that FileUtils treats as expired for a one-day age, which is
        // 86,400,000 ms.
        FileUtils.clearExpiredFiles(context, "Pictures", TimeUnit.DAYS.toMillis(1));
    }
}
