/*
 * Stores the chosen Bluetooth printer device and announces changes to it. setDevice persists the
 * device inside an LEPrinterConfig through LEDeviceStorage, then pushes 1 for a device or 0 for
 * null to a PublishProcessor. Pages receive these values on the main thread through observeStatus.
 * getConfig falls back to a new empty config when storage holds nothing, so getDevice then returns
 * null. statusProcessor exists only after onCreate.
 */
package com.garmetro.didi.global.merchant.common.printer;

import android.bluetooth.BluetoothDevice;

import com.didi.app.nova.skeleton.NovaPage;
import com.didi.app.nova.skeleton.repo.Repo;
import com.didi.foundation.sdk.storage.BaseStorage;
import com.didi.global.merchant.foundation.utility.support.DisposableCanceller;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.processors.PublishProcessor;

public class LEDeviceRepo extends Repo<LEPrinterConfig> {
    private PublishProcessor<Integer> statusProcessor;
    private LEDeviceStorage storage = new LEDeviceStorage();
    @Override
    @Deprecated
    public void setValue(LEPrinterConfig config) {
        // Direct value updates are refused, so changes must go through setDevice.
        throw new UnsupportedOperationException();
    }

    private void addDisposable(NovaPage page, Disposable disposable) {
        // With a null page the subscription still exists but is not tied to any scope.
        if (page != null) {
            bindToScope(page, new DisposableCanceller(disposable));
        }
    }

    public void observeStatus(NovaPage page, Consumer<Integer> consumer) {
        addDisposable(page, statusProcessor.observeOn(AndroidSchedulers.mainThread()).subscribe(consumer));
    }

    @Override
    protected void onCreate() {
        statusProcessor = PublishProcessor.create();
    }

    @Override
    protected void onDestroy() {
        statusProcessor.onComplete();
    }

    public void setDevice(BluetoothDevice device) {
        LEPrinterConfig config = getConfig();
        config.device = device;
        storage.setData(config);
        if (device != null) {
            // A PublishProcessor keeps no last value, so only subscribers present at this call see
            // the change.
            statusProcessor.onNext(1);
        } else {
            statusProcessor.onNext(0);
        }
    }

    public BluetoothDevice getDevice() {
        return getConfig().device;
    }

    LEPrinterConfig getConfig() {
        return storage.getData() == null ? new LEPrinterConfig() : storage.getData();
    }

    public static class LEDeviceStorage extends BaseStorage<LEPrinterConfig> {

        public LEDeviceStorage() {
            super("cache.bluetooth.connect.device", LEPrinterConfig.class, false);
        }
    }
}
