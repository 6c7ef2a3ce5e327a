/*
 * Runs a long-lived foreground service that keeps polling work going for the merchant app. Static
 * helpers build the start intents and start or stop the service. onCreate posts a low-priority
 * ongoing notification, subscribes handleDeviceError to ErrorRepo and takes a wake lock from
 * LongevityManager, and onDestroy undoes each of these. Every handled intent leads to
 * startCheckTimer, which runs a single 15-second timer. Each tick refreshes network and Bluetooth
 * state into ErrorRepo, runs a battery diagnosis, releases order data when needed, drives
 * OnlineTimeRecordService and reports long gaps between ticks.
 */
package com.garmetro.didi.global.merchant.common.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.didi.global.merchant.foundation.ability.bluetooth.BleManager;
import com.didi.global.merchant.foundation.ability.log.Logger;
import com.didi.global.merchant.foundation.model.ErrorInfo;
import com.didi.global.merchant.foundation.repo.ErrorRepo;
import com.didi.global.merchant.foundation.repo.RepoFactory;
import com.didi.global.merchant.foundation.skeleton.service.BaseService;
import com.didi.global.merchant.foundation.utility.utils.LocalizationUtils;
import com.didichuxing.foundation.util.NetworkUtil;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.account.common.model.Shop;
import com.garmetro.didi.global.merchant.business.account.common.repos.MerchantRepo;
import com.garmetro.didi.global.merchant.business.order.domain.OrderDomain;
import com.garmetro.didi.global.merchant.business.setting.SettingServiceImpl;
import com.garmetro.didi.global.merchant.common.doctor.DoctorManager;
import com.garmetro.didi.global.merchant.common.doctor.event.impl.BatteryEvent;
import com.garmetro.didi.global.merchant.common.keepalive.LongevityManager;
import com.garmetro.didi.global.merchant.common.printer.LEDeviceRepo;
import com.garmetro.didi.global.merchant.common.track.MerchantTrackHelper;
import com.garmetro.didi.global.merchant.common.tts.MerchantTtsPlayer;
import com.garmetro.didi.global.merchant.main.activity.MainActivity;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static com.didi.global.merchant.foundation.utility.utils.ServiceLogUtils.logServiceMessage;

@SuppressLint({"RETURN_COUNT", "MULTIPLE_STRING_LITERALS"})
public class MerchantService extends BaseService {

    private static final String MERCHANT_SERVICE_TAG = "MerchantServiceTAG";
    // Extra key whose int value selects the action in onHandleIntent; 101 and 160 are the only
    // values it handles, and a missing extra counts as 101.
    private static final String INTENT_KEY = "MerchantService.Key.Intent";
    private static final int VALUE_INTENT_POLLING = 101;
    private static final int VALUE_INTENT_WAKE_UP_LONGEVITY = 160;
    private static final String FORE_CHANNEL_ID = "MERCHANT_FORE_SERVICE_CHANNEL_ID";

    // Owns the check timer subscription: it is created in onCreate, and disposing it in onDestroy
    // stops the timer.
    private io.reactivex.disposables.CompositeDisposable compositeDisposable;
    private io.reactivex.disposables.Disposable timerDisposable;

    // Cancelables to cancel in onDestroy; onCreate adds the ErrorRepo status subscription here.
    private List<com.didi.app.nova.skeleton.tools.Cancelable> pendingTasks = new ArrayList<>();
    private Notification notification;
    private Logger logger = Logger.getLogger("MerchantService" + toString());
    // Wall-clock time of the previous timer tick, kept so onTimerTick can detect gaps longer than
    // two minutes.
    private long lastTickMillis;
    // Taken at the end of onCreate and handed back to LongevityManager in onDestroy.
    private PowerManager.WakeLock wakeLock;


    public MerchantService() {
        super("MerchantService");
        logServiceMessage(getLogTag(), "MerchantService constructor");
    }

    // 开启 service
    public static Intent makePollingIntent(Context context) {
        // Builds an explicit intent tagged with the polling action, meant to be passed to start.
        Logger.info("MerchantService", "makeIntentForPolling");
        Intent intent = new Intent(context, MerchantService.class);
        intent.putExtra(INTENT_KEY, VALUE_INTENT_POLLING);
        return intent;
    }

    // 唤醒service
    public static Intent makeWakeUpLongevityIntent(Context context) {
        // Same as makePollingIntent but tagged 160; onHandleIntent starts the same timer for it
        // and only adds a log line.
        Logger.getLogger("MerchantServiceTAG").info("makeIntentForWakeUpLongevity");
        Intent intent = new Intent(context, MerchantService.class);
        intent.putExtra(INTENT_KEY, VALUE_INTENT_WAKE_UP_LONGEVITY);
        return intent;
    }

    /**
     * service开启
     */
    public static void start(Context context,Intent intent) {
        // startService is tried first; when it throws, as Android 8 and later do for background
        // starts, ContextCompat.startForegroundService is used instead, which obliges the service
        // to call startForeground soon. Failures of both attempts are logged and tracked but not
        // rethrown.
        try {
            MerchantTrackHelper.trackStabilityEvent("service_start");
            Logger.info("MerchantService","start");
            MerchantTrackHelper.trackServiceStart();
            context.startService(intent);
        } catch (Exception e) {
            try {
                ContextCompat.startForegroundService(context,intent);
            }catch (Exception e1){
                Logger.info("MerchantService", "start err -> " + e1.getMessage());
                logServiceMessage(MERCHANT_SERVICE_TAG, "start err -> " + e1.getMessage());
                MerchantTrackHelper.trackServiceError(1, e1.getMessage());
                MerchantTrackHelper.trackBizError("foreservice","service_start_failed","","");
            }
        }
    }

    /**
     * service 关闭
     */
    public static void stop(Context context) {
        MerchantTrackHelper.trackStabilityEvent("service_stop");
        Logger.info("MerchantService","stop");
        logServiceMessage(MERCHANT_SERVICE_TAG, "stop");
        // Exceptions from stopService are tracked and swallowed, so stop never throws to its
        // caller.
        try {
            context.stopService(new Intent(context, MerchantService.class));
        } catch (Exception e) {
            Logger.info("MerchantService", "stop fail msg: " + e.getMessage());
            logServiceMessage(MERCHANT_SERVICE_TAG, "stop fail msg: " + e.getMessage());
            MerchantTrackHelper.trackBizError("foreservice","service_stop_exception","",e.getMessage());
        }
    }

    /**
     * 创建前台service
     */
    @Override
    public void onCreate() {
        super.onCreate();
        MerchantTrackHelper.trackStabilityEvent("service_on_create");
        logger.info("onCreate");
        logServiceMessage(getLogTag(), "OnCreate");

        NotificationManager notificationManager = (NotificationManager) getApplication().getSystemService(NOTIFICATION_SERVICE);
        // Without a NotificationManager the method returns before building the notification, going
        // foreground, subscribing to errors or taking the wake lock.
        if(notificationManager == null){
            MerchantTrackHelper.trackBizError("foreservice","service_notify_manager_not_found","","");
            return;
        }
        // Notification channels exist only from API 26; the channel is created once and reused,
        // with low importance so the ongoing notification stays quiet.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = notificationManager.getNotificationChannel(FORE_CHANNEL_ID);
            if (notificationChannel == null) {
                notificationManager.createNotificationChannel(new NotificationChannel(FORE_CHANNEL_ID, getApplication().getString(R.string.merchant_app_name), NotificationManager.IMPORTANCE_LOW));
            }
        }

        // Tapping the notification opens MainActivity.
        Intent intent = new Intent(this, MainActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);
        notification = new NotificationCompat.Builder(this, FORE_CHANNEL_ID)
                								.setPriority(Notification.PRIORITY_LOW)
                								.setContentIntent(pendingIntent)
                								.setSmallIcon(R.drawable.merchant_ic_notification_alpha)
                								.setTicker("Ticker")
                								.setContentTitle(getString(R.string.merchant_app_name))
                								.setContentText((MerchantService.this).getString(R.string.merchant_common_app_running))
                								.build();

        // The notification field must be built before this call, because
        // startForegroundNotification posts whatever the field holds.
        startForegroundNotification();
        logger.info("onCreate startForeground");
        compositeDisposable = new io.reactivex.disposables.CompositeDisposable();
        // Registering in onCreate gives one subscription per service instance, however many start
        // commands arrive.
        pendingTasks.add(registerErrorListener());
        logger.info("service start");
        logServiceMessage(getLogTag(), "service start");
        wakeLock = LongevityManager.acquireWakeLock(this);

    }

    /**
     * 注销
     */
    @Override
    public void onDestroy() {
        // Cancelling the ErrorRepo subscription first means handleDeviceError stops receiving
        // status once the service is being destroyed.
        for (com.didi.app.nova.skeleton.tools.Cancelable task : pendingTasks) {
            task.cancel();
        }
        pendingTasks.clear();
        // This is null when onCreate returned early; disposing it stops the check timer.
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
        super.onDestroy();
        logServiceMessage(getLogTag(), "onDestroy");
        MerchantTrackHelper.trackStabilityEvent("service_on_destroy");
        LongevityManager.releaseWakeLock(wakeLock);
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        MerchantTrackHelper.trackStabilityEvent("service_on_start_command");
        // Posting the foreground notification on every start command meets the startForeground
        // deadline when start fell back to startForegroundService.
        startForegroundNotification();
        logger.info("onStartCommand startForeground");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent becomes an empty one, so the action falls back to polling.
        if (intent == null) {
            intent = new Intent();
        }
        int action = intent.getIntExtra(INTENT_KEY, VALUE_INTENT_POLLING);
        MerchantTrackHelper.trackStabilityEvent("onHandleIntent");
        logger.info("onHandleIntent " + action);
        logger.info("onHandleIntent -> " + intent.toUri(0));
        logServiceMessage(getLogTag(), "onHandleIntent -> " + intent.toUri(0));
        // Unknown action values match no case and do nothing.
        switch (action) {
            case VALUE_INTENT_POLLING:
                startCheckTimer();
                break;
            case VALUE_INTENT_WAKE_UP_LONGEVITY:
                logger.info("VALUE_INTENT_WAKE_UP_LONGEVITY");
                startCheckTimer();
                break;
        }
    }

    /**
     * 通知结果
     */
    com.didi.app.nova.skeleton.tools.Cancelable registerErrorListener() {
        // Subscribes handleDeviceError to ErrorRepo status; the returned Cancelable is kept in
        // pendingTasks so onDestroy can cancel it.
        return RepoFactory.getRepo(ErrorRepo.class).addStatusHandler(null, errorInfo -> handleDeviceError(errorInfo));
    }

    // Seconds timestamp of the last printer alert; 0 lets the first alert pass the two-minute
    // check.
    private long lastPrinterAlertSeconds = 0;

    // flag 0x1: network error, flag 0x10: printer error
    private boolean handleDeviceError(ErrorInfo errorInfo) {
        if ((errorInfo.getChangedFlags() & 1) == 1) {
            if ((errorInfo.getErrorFlags() & 1) != 0) {
                logger.info("subscribeTTSNotify network disconnect");
                logServiceMessage(getLogTag(), "subscribeTTSNotify network disconnect");
                MerchantTtsPlayer.play("DEVICE_ERROR_NETWORK_DISCONNECTED");
            }
        }

        if ((errorInfo.getChangedFlags() & 0x10) == 0x10) {
            if ((errorInfo.getErrorFlags() & 0x10) != 0) {
                boolean isPrinterSwitchOn = RepoFactory.getRepo(SettingServiceImpl.class).getSettingConfig().printerEnable;
                // isPushOpened already requires isPrinterSwitchOn, so the check below amounts to
                // both settings being on.
                boolean isPushOpened = isPrinterSwitchOn && RepoFactory.getRepo(SettingServiceImpl.class).getSettingConfig().voicePrompt;
                if (isPrinterSwitchOn && isPushOpened) {
                    // has pending order
                    if (OrderDomain.hasPendingOrders()) {
                        // play every 2 minutes
                        long timePassed = LocalizationUtils.DateUtils.getCurrentTimestampSeconds() - lastPrinterAlertSeconds;
                        // Example: an alert at 1000 s and a new error at 1090 s give 90, under
                        // 120, so it is skipped; at 1130 s the gap is 130 and the alert plays.
                        long thresholdSeconds = 60 * 2;
                        if (timePassed < thresholdSeconds) {
                            logger.info("only one printer disconn in 2 min");
                            logServiceMessage(getLogTag(),"only one printer disconn in 2 min");
                            return false;
                        } else {
                            // Pending orders are checked again here; with rank 1 the alert plays
                            // without needing that re-check.
                            Shop shop = RepoFactory.getRepo(MerchantRepo.class).getShop();
                            // double check
                            if (shop.getRank() == 1 || OrderDomain.hasPendingOrders()) {
                                logger.info("play printer disconn tts");
                                logServiceMessage(getLogTag(), "play printer disconn tts");
                                // The timestamp moves only when the alert actually plays, so
                                // skipped checks do not push the window back.
                                lastPrinterAlertSeconds = LocalizationUtils.DateUtils.getCurrentTimestampSeconds();
                                MerchantTtsPlayer.play("DEVICE_ERROR_PRINTER_DISCONNECTED");
                            } else {
                                logger.info("no orders printer disconn");
                                logServiceMessage(getLogTag(), "no orders printer disconn");
                                return false;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * 心跳、定时器
     */
    void startCheckTimer() {
        // Keeps a single timer: repeated start commands return here while the current subscription
        // is live.
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            logger.info("checkTimer -> already start");
            logServiceMessage(getLogTag(), "checkTimer -> already start");
            return;
        }

        lastTickMillis = System.currentTimeMillis();
        // The first tick comes 5 s after start and then one every 15 s; the 100 ms debounce only
        // delays each tick by that much, since ticks are far apart. Errors from the stream are
        // logged only.
        timerDisposable = io.reactivex.Flowable.interval(5, 15, TimeUnit.SECONDS)
                .debounce(100, TimeUnit.MILLISECONDS)
                .subscribe(this::onTimerTick, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.info("OnLogErrorConsumer", "ERROR", throwable.toString());
                        logServiceMessage("OnLogErrorConsumer", throwable.toString());
                    }
                });
        compositeDisposable.add(timerDisposable);

        // Fills ErrorRepo right away instead of waiting 5 s for the first tick.
        refreshNetworkState();
        refreshBluetoothState();
    }

    // Runs on each timer tick: refreshes connectivity and printer state, diagnoses the battery,
    // may release order data, advances the shop-status poller and then checks how late this tick
    // arrived.
    private void onTimerTick(Long aLong) throws Exception {
        refreshNetworkState();
        reportDoctorEvent();
        refreshBluetoothState();

        // Order data is released when the shop has rank 1 or has pending orders, as decided by
        // shouldRefreshOrder.
        if (shouldRefreshOrder()) {
            OrderDomain.releaseOrderData();
        }

        // 营业时长统计，每 30s 调用一次 update（详见方法内部处理）
        OnlineTimeRecordService.getInstance().tick();



        // Ticks should arrive 15000 ms apart, so a gap over 120000 ms means ticks were held up; a
        // gap of 150000 ms, for example, is tracked with the shop rank, or -1 when there is no
        // shop. The previous time is updated on every tick.
        long currentMillis = System.currentTimeMillis();
        long deltaMillis = currentMillis - lastTickMillis;
        if (deltaMillis > TimeUnit.MINUTES.toMillis(2)) {
            Shop shop = RepoFactory.getRepo(MerchantRepo.class).getShop();
            MerchantTrackHelper.trackMonitor("timer_timeout", shop != null ? shop.getRank() : -1, String.valueOf(deltaMillis));
        }
        lastTickMillis = currentMillis;

    }

    /**
     * 网络状态
     */
    void refreshNetworkState() {
        // Called when the timer starts and on each tick; the connectivity result is stored through
        // setWifiOn.
        boolean isNetworkConnected = NetworkUtil.isNetworkConnected(getApplicationContext());
        RepoFactory.getRepo(ErrorRepo.class).setWifiOn(isNetworkConnected);
    }

    void reportDoctorEvent() {
        // Runs one battery diagnosis through DoctorManager on every tick.
        DoctorManager.diagnose(new BatteryEvent());
    }

    /**
     * 打印机状态
     */
    void refreshBluetoothState() {
        BluetoothDevice device = RepoFactory.getRepo(LEDeviceRepo.class).getDevice();
        // No saved printer device counts as disconnected.
        if (device == null) {
            RepoFactory.getRepo(ErrorRepo.class).setNotificationOn(false);
            return;
        }

        boolean isBluetoothConnected = BleManager.getInstance().isDeviceConnected(device);
        RepoFactory.getRepo(ErrorRepo.class).setNotificationOn(isBluetoothConnected);
    }

    @SuppressLint("ReturnCount")
    boolean shouldRefreshOrder() {
        MerchantRepo repo = RepoFactory.getRepo(MerchantRepo.class);
        Shop shop = repo.getShop();
        // Not login
        if (null == shop) {
            logger.info("shouldRefreshOrder -> shop is null, isLogin=" + repo.hasActiveMerchant());
            logServiceMessage(getLogTag(), "shouldRefreshOrder -> shop is null, isLogin=" + repo.hasActiveMerchant());
            return false;
        }

        // 营业中
        int onlineType = shop.getRank();
        if (onlineType == 1) {
            logger.info("shouldRefreshOrder -> true -> open");
            logServiceMessage(getLogTag(), "shouldRefreshOrder -> true -> open");
            return true;
        }

        //停业／订单
        logger.info("shouldRefreshOrder -> true -> close");
        logServiceMessage(getLogTag(), "shouldRefreshOrder -> true -> close");
        if (OrderDomain.hasPendingOrders()) {
            logger.info("shouldRefreshOrder -> true -> onlineType：" + onlineType);
            logServiceMessage(getLogTag(), "shouldRefreshOrder -> -> onlineType：" + onlineType);
            return true;
        } else {
            return false;
        }
    }

    /**
     * 获取log 标签
     */
    private String getLogTag() {
        // Appends this instance's toString() so log lines from separate service instances can be
        // told apart.
        return MERCHANT_SERVICE_TAG + toString();
    }

    private void startForegroundNotification() {
        // Uses id 1 each time, so repeated calls update the same notification rather than adding
        // another.
        startForeground(1, notification);
    }

    @Override
    protected boolean shouldStopSelf() {
        return false;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is used only through start
        // intents.
        return null;
    }

}
