/*
 * Collects RPC errors and on/off status bits and hands each one to registered handlers on the
 * Android main thread. RPC errors pass through a publish processor. Status uses a behavior
 * processor whose latest value is also the current state: the setters read its code, flip one bit
 * and emit a new value, and the getters test the same bits. Dispatch offers each emission to the
 * handlers of its channel, newest first, and stops at the first that returns true. onCreate must
 * run before the error and status methods, because it builds the processors and lists they use.
 */
package com.didi.global.merchant.foundation.repo;

import com.didi.app.nova.skeleton.NovaPage;
import com.didi.app.nova.skeleton.repo.Repo;
import com.didi.app.nova.skeleton.tools.Cancelable;
import com.didi.foundation.sdk.net.SFRpcException;
import com.didi.global.merchant.foundation.model.ErrorInfo;
import com.didi.global.merchant.foundation.utility.support.ErrorLogConsumer;
import com.didi.global.merchant.foundation.utility.support.ValuePredicate;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.processors.BehaviorProcessor;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

public class ErrorRepo extends Repo<Void> {

    private FlowableProcessor<ErrorDataWrapper> rpcSubject;
    /**
     * Its latest value holds the current switches: the code is a bit field where a set bit means
     * off (0x1 wifi, 0x10 notifications, 0x100 setting).
     */
    private BehaviorProcessor<ErrorDataWrapper> statusSubject;
    private BehaviorProcessor<ErrorDataWrapper> settingSubject;
    private List<ValuePredicate<ErrorInfo>> rpcHandlers;
    private List<ValuePredicate<ErrorInfo>> statusHandlers;
    private List<ValuePredicate<ErrorInfo>> settingHandlers;
    private LinkedHashMap<String, Boolean> switchStates;
    private boolean verboseEnabled = false;
    private boolean traceEnabled = false;

    @Override
    @Deprecated
    public void rejectLoad(Void request) {
        // Loading by request isn't supported here, so any call throws.
        throw new UnsupportedOperationException();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        rpcSubject = PublishProcessor.create();
        statusSubject = BehaviorProcessor.create();
        settingSubject = BehaviorProcessor.create();
        rpcHandlers = new LinkedList<>();
        statusHandlers = new LinkedList<>();
        settingHandlers = new LinkedList<>();
        switchStates = new LinkedHashMap<String, Boolean>() {
            { put("wifi_status_key", false);
                put("notification_status_key", false); }
        };

        // Each channel is subscribed once. observeOn makes handlers run on the main thread, not
        // the caller's. An exception thrown by a handler goes to ErrorLogConsumer.
        rpcSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::dispatchRpc, new ErrorLogConsumer());

        statusSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::dispatchStatus, new ErrorLogConsumer());

        settingSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::dispatchSetting, new ErrorLogConsumer());

        // getValue() returns null until a value is emitted. Seeding with code 0 lets the setters
        // read a value at once and makes every switch read as on.
        statusSubject.onNext(new ErrorDataWrapper(okInfo(17)));
        settingSubject.onNext(new ErrorDataWrapper(okInfo(256)));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        rpcHandlers.clear();
        statusHandlers.clear();
        settingHandlers.clear();
        switchStates.clear();

        // Completing ends the subscriptions made in onCreate, and completed processors ignore
        // later emissions.
        statusSubject.onComplete();
        settingSubject.onComplete();
        rpcSubject.onComplete();
    }

    public void onRpcError(SFRpcException e) {
        ErrorDataWrapper wrapper = new ErrorDataWrapper(rpcErrorInfo(e));
        rpcSubject.onNext(wrapper);
    }

    /**
     * Example from code 0: bit 0x1 is clear, which reads as on, so setWifiOn(false) doesn't return
     * early. It sets the bit, giving 1, and emits statusInfo(1, 1), after which isWifiOn() returns
     * false. getValue() updates at once, but handlers see the change later, on the main thread.
     */
    public void setWifiOn(boolean on) {
        int status = statusSubject.getValue().mData.getCode();

        // A set bit means the switch is off
        if (((status & 1) == 0) == on) {
            // Already in this state
            return;
        }

        if (on) {
            status &= ~1;
        } else {
            status |= 1;
        }

        // The first argument names the switch that changed. The second carries the whole bit
        // field, so the other switches keep their bits.
        statusSubject.onNext(new ErrorDataWrapper(statusInfo(
                1,
                status
        )));
    }

    public boolean isWifiOn() {
        return (statusSubject.getValue().mData.getCode() & 1) == 0;
    }

    /**
     * Unlike setWifiOn, this has no early return, so an unchanged state is still sent to handlers.
     * Example: from code 1, setNotificationOn(false) gives 0x11.
     */
    public void setNotificationOn(boolean on) {
        int status = statusSubject.getValue().mData.getCode();

        if (on) {
            status &= ~0x10;
        } else {
            status |= 0x10;
        }

        statusSubject.onNext(new ErrorDataWrapper(statusInfo(
                16,
                status
        )));
    }

    public boolean isNotificationOn() {
        return (statusSubject.getValue().mData.getCode() & 0x10) == 0;
    }

    /**
     * Does nothing unless trace is enabled. Otherwise it flips bit 0x100 in the status value and
     * emits it with key 256.
     */
    public void setSettingOn(boolean on) {
        if (!isTraceEnabled()){
            return;
        }

        int status = statusSubject.getValue().mData.getCode();

        if (on) {
            status &= ~0x100;
        } else {
            status |= 0x100;
        }

        statusSubject.onNext(new ErrorDataWrapper(statusInfo(
                256,
                status
        )));
    }

    public void setVerboseEnabled(boolean enabled) {
        verboseEnabled = enabled;
    }

    public boolean isVerboseEnabled() {
        return verboseEnabled;
    }

    public boolean isTraceEnabled() {
        return traceEnabled;
    }

    public void setTraceEnabled(boolean enabled) {
        traceEnabled = enabled;
    }

    public Cancelable addRpcHandler(
            NovaPage page,
            ValuePredicate<ErrorInfo> handler
    ) {
        // Inserting at the head makes the newest handler the first to see each error, so it can
        // claim the error before older handlers by returning true.
        rpcHandlers.add(0, handler);

        // Cancel removes the first equal entry. Since entries go in at the head, a handler added
        // twice loses its most recent entry on each cancel.
        Cancelable subscription = () -> removeRpcHandler(handler);
        // With a page, the cancel is passed to bindToScope together with that page. With a null
        // page, the caller must cancel it.
        if (page != null)
            bindToScope(page, subscription);

        return subscription;
    }

    private void removeRpcHandler(ValuePredicate<ErrorInfo> handler) {
        rpcHandlers.remove(handler);
    }

    public Cancelable addStatusHandler(
            NovaPage page,
            ValuePredicate<ErrorInfo> handler
    ) {
        statusHandlers.add(0, handler);

        Cancelable subscription = () -> removeStatusHandler(handler);
        if (page != null)
            bindToScope(page, subscription);

        return subscription;
    }

    private void removeStatusHandler(ValuePredicate<ErrorInfo> handler) {
        statusHandlers.remove(handler);
    }

    /**
     * The loop stops as soon as one handler returns true. If there are no handlers, or none claims
     * the error, it ends unhandled and nothing else happens.
     */
    private void dispatchRpc(ErrorDataWrapper data) {
        Iterator<ValuePredicate<ErrorInfo>> iterator = rpcHandlers.iterator();
        while (iterator.hasNext() && !data.mIsHandled) {
            data.mIsHandled = iterator.next().func(data.mData);
        }
    }

    private void dispatchStatus(ErrorDataWrapper data) {
        Iterator<ValuePredicate<ErrorInfo>> iterator = statusHandlers.iterator();
        while (iterator.hasNext() && !data.mIsHandled) {
            data.mIsHandled = iterator.next().func(data.mData);
        }
    }

    private void dispatchSetting(ErrorDataWrapper data) {
        Iterator<ValuePredicate<ErrorInfo>> iterator = settingHandlers.iterator();
        while (iterator.hasNext() && !data.mIsHandled) {
            data.mIsHandled = iterator.next().func(data.mData);
        }
    }

    static ErrorInfo rpcErrorInfo(SFRpcException e) {
        return new ErrorInfo(4096, e.getCode(), e.getMessage());
    }

    /**
     * The message is the literal text "NULL", not a null reference.
     */
    static ErrorInfo statusInfo(int key, int state) {
        return new ErrorInfo(key, state, "NULL");
    }

    static ErrorInfo okInfo(int errorKey) {
        return new ErrorInfo(errorKey, 0, "OK");
    }

    /**
     * Pairs one emitted ErrorInfo with whether a handler has claimed it. Each emission gets a new
     * wrapper that starts unclaimed, so no claim carries over between emissions.
     */
    static class ErrorDataWrapper {
        ErrorInfo mData;
        boolean mIsHandled;

        ErrorDataWrapper(ErrorInfo info) {
            mData = info;
            mIsHandled = false;
        }
    }
}
