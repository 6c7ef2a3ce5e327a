/*
 * Singleton hub that broadcasts merchant notifications to pages over two RxJava PublishProcessors:
 * one carries raw message strings, the other the shared NotificationInfo holding the last message
 * and type. publishMessage stores the message and emits it at once. publishType stores the type
 * and emits the info only once a non-empty message has been stored, so callers set the message
 * first. Subscribers get events on the main thread, and only those published after they subscribe.
 * Each subscription's disposal is tied to a page's lifecycle.
 */
package com.garmetro.didi.global.merchant.common.notification;

import android.annotation.SuppressLint;

import com.didi.app.nova.skeleton.NovaPage;
import com.didi.sdk.util.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.processors.PublishProcessor;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@SuppressLint("FinalClass")
public class MerchantNtfManager {
    /**
     * One mutable instance is reused for every emission, so all info subscribers get the same
     * object, whose fields later publish calls overwrite.
     */
    private NotificationInfo notificationInfo = new NotificationInfo();
    private PublishProcessor<String> publishProcessor = PublishProcessor.create();
    private PublishProcessor<NotificationInfo> infoPublishProcessor = PublishProcessor.create();

    @Retention(RetentionPolicy.SOURCE)
    public @interface NotificationType {

    }

    /**
     * The instance is created lazily on first call, and class initialization makes that creation
     * thread-safe.
     */
    public static MerchantNtfManager getInstance() {
        return Holder.INSTANCE;
    }

    private MerchantNtfManager() {
    }

    public synchronized void publishMessage(String msg) {
        notificationInfo.message = msg;
        publishProcessor.onNext(msg);
    }

    public void publishType(int type) {
        notificationInfo.type = type;
        // Example: publishType(2) before any message emits nothing, but the type is still stored.
        if (StringUtils.isEmpty(notificationInfo.message)) {
            return;
        }
        infoPublishProcessor.onNext(notificationInfo);
    }

    public void subscribeMessage(NovaPage page, Consumer<String> action) {
        // With a null page no subscription is made, and the action is never called.
        if (page == null) {
            return;
        }
        Disposable disposable = publishProcessor.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread()).subscribe(action);
        // The end of the subscription is bound to the page's lifecycle rather than left to the
        // caller.
        page.getLifecycle().addObserver(disposable::dispose);
    }


    public void subscribeInfo(NovaPage page, Consumer<NotificationInfo> action) {
        if (page == null) {
            return;
        }
        Disposable disposable = infoPublishProcessor.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread()).subscribe(action);
        page.getLifecycle().addObserver(disposable::dispose);
    }

    private static final class Holder {
        private static final MerchantNtfManager INSTANCE = new MerchantNtfManager();

    }
}
