/*
 * Drives the app-upgrade check. A config request supplies an interval, and an upgrade request
 * follows when the user asked or the interval has passed. The response goes to a listener that by
 * default shows a dialog, downloads the package, reports progress in a dialog or notification and
 * tracks events. State for the current update lives in the single instance and is shared by the
 * dialog and listener callbacks: the force flag, the task, version and type ids, the download
 * entity and url, the start time, the retry count and the report params. checkUpdate must run
 * first, because it sets appContext, which those callbacks use.
 */
package com.didichuxing.upgrade.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.didichuxing.upgrade.R;
import com.didichuxing.upgrade.bean.DownloadEntity;
import com.didichuxing.upgrade.bean.UpdateResponse;
import com.didichuxing.upgrade.common.CommonInfoProvider;
import com.didichuxing.upgrade.common.Preferences;
import com.didichuxing.upgrade.notification.UpgradeNotifier;
import com.didichuxing.upgrade.report.OmegaHelper;
import com.didichuxing.upgrade.request.CubeRequester;
import com.didichuxing.upgrade.request.UpgradeRequester;
import com.didichuxing.upgrade.util.AppUtil;
import com.didichuxing.upgrade.util.Logger;
import com.didichuxing.upgrade.util.StorageUtil;
import com.didichuxing.upgrade.util.ToastUtil;
import com.didichuxing.upgrade.util.UpdateFileUtil;
import com.didichuxing.upgrade.view.DialogHelper;
import com.didichuxing.upgrade.view.UpgradeDialog;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 版本更新主逻辑处理类
 *
 * {@link #checkUpdate(Context, boolean)} 检测更新，内部会接入 {@link #requestUpgrade(Context, int, boolean)}请求服务器、展示弹窗、通知栏等
 * {@link #downloadUpdate(Context, UpdateResponse, UpgradeListener)} 下载更新包，内部会接入 {@link UpgradeDownloader}下载Apk包、差分包
 * {@link #defaultListener} 内部默认的回调实现，内部会接入 {@link UpgradeNotifier}通知栏、{@link DialogHelper}Dialog弹窗、{@link OmegaHelper}上报等
 */
public class UpgradeController {

    private static UpgradeController instance;

    /**
     * Set on each checkUpdate call and read by the dialog and listener callbacks for preferences,
     * notifications and toasts; it stays null until the first checkUpdate.
     */
    private Context appContext;

    /**
     * 内部自己的线程切换Handler类，如果切换线程的地方需要立马切到主线程执行某方法
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 当前弹窗是否为强制更新弹窗
     */
    private boolean forceUpdate = false;

    /**
     * 本次更新的task id，相关的上报都会携带该task id
     */
    private int taskId;
    /**
     * 本次更新的version id，相关的上报都会携带该version id
     */
    private int versionId;
    /**
     * 本次检测更新的策略类型，2 为灰度更新
     */
    private int updateType;

    /**
     * 与本次需要下载的 Apk 文件相关的 实体类，主要用于 {@link UpgradeDownloader#download(Context, DownloadEntity, UpgradeListener)} 方法中的入参
     */
    private DownloadEntity downloadEntity;

    /**
     * 弹窗中点击确认更新时的下载地址
     */
    private String downloadUrl;
    /**
     * 开始下载某个Apk 文件的时间戳
     */
    private long downloadStartTime;

    /**
     * 下载失败的重试次数，超过最大重试次数 {@link UpgradeConfig#maxRetryCount} 后最终失败时重置
     */
    private int retryCount = 0;

    /**
     * 日志上报的时候所有公共上传参数
     */
    private Map<String, Object> reportParams = new HashMap<>();

    /**
     * Lets init do its work only once per instance, even though both checkUpdate and
     * checkUpdateDelayed call it.
     */
    private boolean initialized = false;
    /**
     * True from the start of checkUpdate until the cube request fails, the upgrade request
     * finishes, or the interval check skips the request; while it is set, checkUpdateDelayed
     * schedules nothing.
     */
    private boolean requesting = false;

    /**
     * Creates the controller on the first call and returns that same object on every later call.
     */
    public static UpgradeController getInstance() {
        if (instance == null) {
            instance = new UpgradeController();
        }
        return instance;
    }

    private UpgradeController() {
    }

    /**
     * 启动应用的时候检测是否有上一个版本的升级，有则上报
     */
    private void reportPreviousUpgrade() {
        // Reads what onPatchSuccess stored, so a report here means a package was produced earlier
        // and the app now runs with a higher version code.
        Preferences preferences = Preferences.getInstance(appContext);

        int pTaskId = preferences.getInt("key_task_id", 0);
        int pVersionId = preferences.getInt("key_version_id", 0);
        int pUpdateType = preferences.getInt("key_update_type", 0);

        int pAppVersionCode = preferences.getInt("key_app_version", 0);
        int appVersionCode = AppUtil.getVersionCode();

        // Example: a stored app version of 100 and a running version of 101, with non-zero task
        // and version ids, sends the first-start event; with equal codes nothing happens and the
        // stored ids stay for a later start.
        if (pTaskId != 0 && pVersionId != 0 && pAppVersionCode < appVersionCode) {
            Map<String, Object> params = new HashMap<>();
            params.put("version_id", pVersionId);
            params.put("task_id", pTaskId);
            params.put("update_type", pUpdateType);
            OmegaHelper.getInstance().track("appupdate_init_first_start", params);

            // report over then clear previous data
            preferences.putInt("key_task_id", 0);
            // With the ids at zero, the condition above fails on later starts until onPatchSuccess
            // stores new ones, so the event is sent once per upgrade.
            preferences.putInt("key_version_id", 0);
            preferences.putInt("key_update_type", 0);

            //put latest app version
            preferences.putInt("key_app_version", appVersionCode);
        }
    }

    /**
     * 检测更新
     *
     * @param fromUser 是否是用户主动触发
     */
    void checkUpdate(Context context, boolean fromUser) {
        // Stored before anything else because the callbacks, isIntervalElapsed and
        // shouldShowDialog all read appContext.
        appContext = context;

        init(context);

        // Only automatic checks, such as the one from checkUpdateDelayed, report a previous
        // upgrade; a user-triggered check never sends the first-start event.
        if (!fromUser) {
            reportPreviousUpgrade();
        }

        requesting = true;
        // The cube request supplies the interval; on success, control continues in requestUpgrade,
        // which clears requesting when it finishes or skips.
        CubeRequester.request(context, new CubeRequester.CubeCallback() {
            @Override
            public void onSuccess(int maxVersionCode, int interval) {
                requestUpgrade(context, interval, fromUser);
            }

            @Override
            public void onFailed(int errorCode) {
                Logger.log("UpgradeSDK", "request cube failed. errorCode = " + errorCode);
                requesting = false;
                if (fromUser) {
                    // The loading dialog and toast go through the main-looper handler, so this
                    // branch works on whichever thread runs the callback.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            DialogHelper.getInstance().dismissLoading();
                            ToastUtil.show(context, context.getString(R.string.no_need_upgrade_tips));
                        }
                    });
                }
            }
        });
    }

    public void checkUpdateDelayed(final Context context, long delay) {
        // Skips scheduling while a check is in flight; a check that is posted but not yet started
        // does not set requesting, so two delayed calls in a row both post.
        if (requesting) {
            Logger.log("UpgradeSDK", "initializing --- ");
            return;
        }

        // Initializes right away rather than when the delayed task runs, so the utilities are
        // ready during the delay.
        init(context);

        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs as an automatic check, so it reports a previous upgrade and is subject to
                // the interval.
                checkUpdate(context, false);
            }
        }, delay);
    }


    /**
     * 设置是否为调试模式
     */
    public void setDebugMode(boolean debugMode) {
        Logger.setDebug(debugMode);
    }

    /**
     * 主动下载更新包
     */
    public void downloadUpdate(Context context, UpdateResponse response, UpgradeListener callback) {
        // Unlike the dialog's confirm path, this sets none of downloadEntity, downloadUrl or the
        // report ids, and the given callback receives the download events.
        DownloadEntity entity = DownloadEntity.fromResponse(response);
        UpgradeDownloader.getInstance().download(context, entity, callback);
    }

    /**
     * 设置当前的纬度信息
     */
    public void setLatitudeGetter(UpgradeConfig.IGetLatitude latitudeGetter) {
        UpgradeConfig.latitudeGetter = latitudeGetter;
    }

    /**
     * 设置当前的经度信息
     */
    public void setLongitudeGetter(UpgradeConfig.IGetLongitude longitudeGetter) {
        UpgradeConfig.longitudeGetter = longitudeGetter;
    }

    /**
     * 设置当前的城市编码
     */
    public void setCityIdGetter(UpgradeConfig.IGetCityId cityIdGetter) {
        UpgradeConfig.cityIdGetter = cityIdGetter;
    }

    /**
     * 设置当前的系统语言
     */
    public void setLanguageGetter(UpgradeConfig.IGetLanguage languageGetter) {
        UpgradeConfig.languageGetter = languageGetter;
    }

    /**
     * 设置当前用户手机号
     */
    public void setPhoneGetter(UpgradeConfig.IGetPhone phoneGetter) {
        UpgradeConfig.phoneGetter = phoneGetter;
    }

    /**
     * 设置当前用户id
     */
    public void setUidGetter(UpgradeConfig.IGetUid getter) {
        UpgradeConfig.uidGetter = getter;
    }

    /**
     * 设置当前Apk包的打包渠道号
     */
    public void setChannel(String channel) {
        UpgradeConfig.channel = channel;
    }

    public void setListener(UpgradeListener callback) {
        // A null listener restores defaultListener; a custom listener takes over the dialog,
        // notification and retry handling, because requestUpgrade and the dialog pass events only
        // to callback.
        this.callback = callback == null ? defaultListener : callback;
    }

    private void init(Context context) {
        if (initialized) {
            return;
        }
        initialized = true;

        // Passes the application context to AppUtil but the given context to the download engine.
        AppUtil.init(context.getApplicationContext());
        com.didichuxing.download.engine.load.DownloadEngine.getInstance().init(context);
    }

    private void requestUpgrade(final Context context, int interval, final boolean fromUser) {
        // A user-triggered check always requests; an automatic one requests only once the interval
        // since the last ignore has passed.
        if (fromUser || isIntervalElapsed(interval)) {

            CommonInfoProvider.getInstance().init(context);
            Map<String, String> params = CommonInfoProvider.getInstance().getCommonParams();

            UpgradeRequester requester = new UpgradeRequester(params, new UpgradeRequester.RequestCallback() {
                @Override
                public void requestSucceed(UpdateResponse response) {
                    requesting = false;
                    DialogHelper.getInstance().dismissLoading();
                    // Needs 100 * 1024 * 1024 = 104,857,600 bytes free; with less, only the space
                    // toast is shown and the listener is not called.
                    if (!StorageUtil.hasEnoughSpace(100 * 1024 * 1024)) {
                        ToastUtil.show(context, context.getString(R.string.space_not_enough));
                    } else if (!fromUser || isUpdateNeeded(response, fromUser)) {
                        callback.onRequestSuccess(fromUser, response);
                    } else {
                        ToastUtil.show(context, context.getString(R.string.no_need_upgrade_tips));
                    }
                }

                @Override
                public void requestFailed(int errorCode) {
                    // The listener is told before requesting is cleared and the loading dialog is
                    // closed; only user checks get a toast.
                    callback.onRequestFailed(errorCode);
                    requesting = false;
                    DialogHelper.getInstance().dismissLoading();
                    if (fromUser) {
                        ToastUtil.show(context, context.getString(R.string.no_need_upgrade_tips));
                    }
                }
            });

            // The start event is tracked right after execute is called, so it is sent whatever the
            // request later returns.
            requester.execute();

            OmegaHelper.getInstance().track("appupdate_request_start");
        } else {
            // The interval has not yet passed, so no request is made and only the in-flight flag
            // is cleared.
            requesting = false;
        }
    }

    /**
     * 判断距上次记录的弹窗时间是否已超过服务端下发的间隔（秒），间隔无效时默认6小时
     */
    private boolean isIntervalElapsed(int interval) {
        // A zero or negative interval becomes 6 * 60 * 60 = 21,600 seconds.
        if (interval <= 0) {
            interval = 6 * 60 * 60;
        }

        long serverInterval = 1000 * interval;
        // Written only by onClickIgnore for non-forced dialogs; with no stored time it reads 0, so
        // the difference equals the current epoch time and the check passes.
        long lastShowDialogTime = Preferences.getInstance(appContext).getLong("key_update_interval", 0);
        Logger.log("UpgradeSDK", "last show dialog time = " + lastShowDialogTime);

        // Example: an interval of 3600 gives 3,600,000 ms, so an ignore 2,000,000 ms ago returns
        // false and one 4,000,000 ms ago returns true.
        long localInterval = System.currentTimeMillis() - lastShowDialogTime;
        boolean isEnough = localInterval >= serverInterval;
        if (!isEnough) {
            Logger.log("UpgradeSDK", "not enough interval time. local interval = " + localInterval + "  server interval = " + serverInterval);
        }

        return isEnough;
    }

    private boolean isUpdateNeeded(UpdateResponse response, boolean fromUser) {
        // A usable response needs needUpdate, at least one of the full or patch url, and a
        // non-empty md5, file name, file hash and version name; shouldShowDialog is evaluated
        // last, only when all of these hold.
        return response != null
                && response.needUpdate
                && (!TextUtils.isEmpty(response.downloadUrl) || !TextUtils.isEmpty(response.patchUrl))
                && !TextUtils.isEmpty(response.md5)
                && !TextUtils.isEmpty(response.fileName)
                && !TextUtils.isEmpty(response.fileHash)
                && !TextUtils.isEmpty(response.versionName)
                && shouldShowDialog(fromUser);
    }

    private boolean shouldShowDialog(boolean fromUser) {
        if (fromUser) {
            return true;
        }

        // updateType here is the field that defaultListener sets from a response, not a value read
        // from the response being checked.
        if (updateType != 2) {
            return true;
        } else {
            String versionName = AppUtil.getVersionName(appContext);
            String lastGreyVersion = Preferences.getInstance(appContext).getString("key_last_version", "");
            // onShow stores the version name when a grey dialog appears, so an automatic grey
            // check shows at most one dialog per installed version name; user checks return true
            // above and skip this test.
            if (lastGreyVersion.equals(versionName)) {
                Logger.log("UpgradeSDK", "The current version has show upgrade dialog in grey-upgrade mode.");
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Handles the upgrade dialog's buttons and visibility, using the force flag, ids and report
     * params that defaultListener set before showing the dialog.
     */
    private UpgradeDialog.DialogListener dialogListener = new UpgradeDialog.DialogListener() {
        @Override
        public void onClickConfirm(UpdateResponse response) {
            if (response == null) {
                return;
            }

            // Kept in the field so that onDownloadFailed can restart the same download on a retry.
            downloadEntity = DownloadEntity.fromResponse(response);

            Logger.log("UpgradeSDK", "click confirm : file url = " + downloadEntity.url);
            Map<String, Object> params = new HashMap<>();
            params.put("task_id", taskId);
            params.put("version_id", versionId);
            params.put("update_type", updateType);
            // download_type is 1 for a delta package and 2 for a full one.
            params.put("download_type", downloadEntity.isDelta ? 1 : 2);
            OmegaHelper.getInstance().track("appupdate_alert_update_ck", params);

            downloadUrl = response.downloadUrl;
            // A file already downloaded for this url is installed directly, and no new download
            // starts.
            if (UpdateFileUtil.isDownloaded(response.downloadUrl)) {
                UpdateFileUtil.install(appContext, response.downloadUrl, true);
            } else {
                // Non-forced updates close the dialog and move progress to the notification;
                // forced ones keep the dialog open, and onDownloadProgress updates it.
                if (!response.forceUpdate) {
                    DialogHelper.getInstance().dismiss();
                    UpgradeNotifier.getInstance().showNotification(appContext);
                }
                // Events go to callback, so progress, retry and patch handling follow whichever
                // listener is set.
                UpgradeDownloader.getInstance().download(appContext, downloadEntity, callback);
                //点击可以进行下载后，这里以toast形式提示一下
                Toast.makeText(appContext, R.string.click_to_download, Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onClickIgnore() {
            DialogHelper.getInstance().dismiss();
            Logger.log("UpgradeSDK", "click ignore");
            OmegaHelper.getInstance().track("appupdate_alert_ignore_ck", reportParams);
            // Only a non-forced ignore records the time that isIntervalElapsed measures from;
            // ignoring a forced dialog leaves the schedule unchanged.
            if (!forceUpdate) {
                long time = System.currentTimeMillis();
                Logger.log("UpgradeSDK", "set show dialog time = " + time);
                Preferences.getInstance(appContext).putLong("key_update_interval", time);
            }
        }

        @Override
        public void onDismiss() {
            Logger.log("UpgradeSDK", "dialog dismiss");
        }

        @Override
        public void onShow() {
            Logger.log("UpgradeSDK", "dialog show");
            OmegaHelper.getInstance().track("appupdate_alert_sw", reportParams);
            // Records the version name that shouldShowDialog compares against for grey updates
            // (updateType 2).
            if (updateType == 2) {
                Preferences.getInstance(appContext).putString("key_last_version", AppUtil.getVersionName(appContext));
            }
        }
    };

    /**
     * Default handling of request and download events; it sets the shared state that
     * dialogListener and the retry logic read.
     */
    private UpgradeListener defaultListener = new UpgradeListener() {

        @Override
        public void onRequestSuccess(boolean fromUser, UpdateResponse response) {
            Logger.log("UpgradeSDK", "onRequestSuccess ");

            // Checked again here because automatic checks skip isUpdateNeeded in requestUpgrade.
            if (isUpdateNeeded(response, fromUser)) {

                // These fields are set before the dialog is shown, so the dialog callbacks and
                // later download events report the same ids and choose dialog or notification by
                // the same force flag.
                forceUpdate = response.forceUpdate;

                taskId = response.taskId;
                versionId = response.versionId;
                updateType = response.updateType;

                reportParams.put("task_id", taskId);
                reportParams.put("version_id", versionId);
                reportParams.put("update_type", updateType);
                OmegaHelper.getInstance().track("appupdate_request_need_update", reportParams);

                DialogHelper.getInstance().show(appContext, response, dialogListener);
            } else {
                Logger.log("UpgradeSDK", "当前已是最新版本，无需升级");
            }
        }

        @Override
        public void onRequestFailed(int errorCode) {
            Logger.log("UpgradeSDK", "onRequestFailed errorCode = " + errorCode);
            Map<String, Object> params = new HashMap<>();
            params.put("error_code", errorCode);
            OmegaHelper.getInstance().track("appupdate_request_fail", params);
        }

        @Override
        public void onDownloadStart() {
            Logger.log("UpgradeSDK", "onDownloadStart ");
            // Shows 0% at once and stamps the start time that the success and failure reports use
            // for time_long.
            onDownloadProgress(0);
            downloadStartTime = System.currentTimeMillis();
        }

        @Override
        public void onDownloadProgress(int progress) {
            // Forced updates show progress in the dialog and others in the notification, matching
            // where onClickConfirm left the user.
            if (forceUpdate) {
                DialogHelper.getInstance().updateProgress(progress);
            } else {
                UpgradeNotifier.getInstance().updateProgress(appContext, progress);
            }
        }

        @Override
        public void onDownloadSuccess() {
            Logger.log("UpgradeSDK", "onDownloadSuccess ");

            // Reporting runs on a new thread; this method neither installs nor notifies, and the
            // install notification comes from onPatchSuccess.
            new Thread("UpgradeSDK-report") {
                @Override
                public void run() {
                    Map<String, Object> params = new HashMap<>();
                    params.putAll(reportParams);
                    if (UpgradeConfig.phoneGetter != null) {
                        params.put("phone", UpgradeConfig.phoneGetter.getPhone());
                    }
                    params.put("time_long", System.currentTimeMillis() - downloadStartTime);
                    params.put("network", AppUtil.getNetworkType());
                    params.put("operator", AppUtil.getOperator(appContext.getApplicationContext()));
                    params.put("ip", AppUtil.getIp(downloadUrl));
                    OmegaHelper.getInstance().track("appupdate_download_success", params);
                }
            }.start();
        }

        @Override
        public void onDownloadFailed(final int errorCode, final String errorReason) {
            // Counts this failure first. Example with maxRetryCount 3: failures one to three each
            // schedule a new download after 3000 ms, and the fourth ends the attempt and resets
            // the count to 0. Code 4 never retries and shows the not-enough-space toast.
            retryCount++;
            if (retryCount <= UpgradeConfig.maxRetryCount && errorCode != 4) {
                Logger.log("UpgradeSDK", "onRetry ---  retry times = " + retryCount);
                if (downloadEntity != null) {
                    Logger.log("UpgradeSDK", "start retry . errorCode = " + errorCode + "  error reason = " + errorReason);
                    mainHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            UpgradeDownloader.getInstance().download(appContext, downloadEntity, callback);

                            Map<String, Object> params = new HashMap<>();
                            params.putAll(reportParams);
                            params.put("retry_reason", errorReason);
                            params.put("retry_times", retryCount);
                            OmegaHelper.getInstance().track("appupdate_download_retry", params);
                        }
                    }, 3000);
                } else {
                    // With no entity to retry, this recurses with code 1, which increments the
                    // count again, so it repeats until the count passes maxRetryCount and the
                    // final branch runs.
                    onDownloadFailed(1, "retry but the entity is null.");
                }
            } else {
                if (errorCode == 4) {
                    ToastUtil.show(appContext, appContext.getString(R.string.space_not_enough));
                }
                Logger.log("UpgradeSDK", "onDownloadFailed errorCode = " + errorCode + "  error reason = " + errorReason);

                // A final failure clears both the notification and the dialog, so even a forced
                // update's dialog closes.
                UpgradeNotifier.getInstance().cancelNotification(appContext);
                DialogHelper.getInstance().dismiss();

                new Thread("UpgradeSDK-report") {
                    @Override
                    public void run() {
                        Map<String, Object> params = new HashMap<>();
                        params.put("error_code", errorCode);
                        params.put("version_id", versionId);
                        params.put("task_id", taskId);
                        params.put("update_type", updateType);
                        params.put("error_reason", errorReason);
                        if (UpgradeConfig.phoneGetter != null) {
                            params.put("phone", UpgradeConfig.phoneGetter.getPhone());
                        }
                        params.put("time_long", System.currentTimeMillis() - downloadStartTime);
                        params.put("network", AppUtil.getNetworkType());
                        params.put("operator", AppUtil.getOperator(appContext.getApplicationContext()));
                        params.put("ip", AppUtil.getIp(downloadUrl));
                        OmegaHelper.getInstance().track("appupdate_download_fail", params);
                    }
                }.start();

                // Reset so that the next download gets the full number of retries.
                retryCount = 0;// 失败后清零重试计数
            }
        }

        @Override
        public void onPatchStart() {
            Logger.log("UpgradeSDK", "onPatchStart ");
        }

        @Override
        public void onPatchFailed(int errorCode) {
            Logger.log("UpgradeSDK", "onPatchFailed errorCode = " + errorCode);
            // A patch failure ends the flow like a final download failure, but with no retry.
            UpgradeNotifier.getInstance().cancelNotification(appContext);
            DialogHelper.getInstance().dismiss();

            Map<String, Object> params = new HashMap<>();
            params.put("error_code", errorCode);
            params.put("version_id", versionId);
            params.put("task_id", taskId);
            params.put("update_type", updateType);
            OmegaHelper.getInstance().track("appupdate_patch_fail", params);
        }

        @Override
        public void onPatchSuccess(File apkFile) {
            String apkPath = apkFile.getAbsolutePath();
            Logger.log("UpgradeSDK", "onPatchSuccess file = " + apkPath);
            UpgradeNotifier.getInstance().cancelNotification(appContext);

            //下载成功后提醒安装，传递文件地址在通知栏上
            UpgradeNotifier.getInstance().showInstallNotification(appContext, apkPath);

            //如果是强制升级则弹出安装弹窗，否则关闭弹窗
            if (forceUpdate) {
                // Forced updates keep the user in an install dialog; others rely on the install
                // notification shown above.
                DialogHelper.getInstance().showInstallDialog(forceUpdate, apkPath);
            } else {
                DialogHelper.getInstance().dismiss();
            }
            // Persisting the ids and the current version code lets reportPreviousUpgrade send the
            // first-start event on a later automatic start with a higher version code.
            Preferences preferences = Preferences.getInstance(appContext);
            preferences.putInt("key_task_id", taskId);
            preferences.putInt("key_version_id", versionId);
            preferences.putInt("key_update_type", updateType);
            preferences.putInt("key_app_version", AppUtil.getVersionCode());
        }
    };

    /**
     * Must stay after defaultListener: field initializers run in text order, so defaultListener is
     * already assigned when this line runs, and moving it above would leave callback null.
     */
    private UpgradeListener callback = defaultListener;

}
