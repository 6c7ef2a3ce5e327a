/*
 * Keeps one process-wide Bluetooth manager that owns the adapter, the current device and one
 * connection operator, and publishes integer connection states through a BehaviorProcessor. init
 * must run first: it resolves the adapter, seeds state 0 and registers a receiver whose adapter
 * and ACL broadcasts release the operator, disconnect it silently or publish state 3. connect
 * replaces any previous operator with a Star or classic operator that pushes its own states into
 * the same processor. State queries compare the latest value with 2 or 3 for the current device,
 * and writeData hands bytes to the operator only off the main thread and once that check passes.
 */
package com.didi.global.merchant.foundation.ability.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.didi.app.nova.skeleton.NovaPage;
import com.didi.global.merchant.foundation.ability.log.Logger;
import com.didi.global.merchant.foundation.ability.net.RpcExceptionHelper;
import com.didi.global.merchant.foundation.utility.support.BroadcastRegistrar;
import com.didi.global.merchant.foundation.utility.support.DisposableCanceller;
import com.didi.global.merchant.foundation.utility.support.ErrorLogConsumer;
import com.didi.sdk.util.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.processors.BehaviorProcessor;

public class BleManager {

    private static BleManager instance;

    /**
     * 日志处理器
     */
    private Logger log = Logger.getLogger("merchant_printer_log_tag");

    /**
     * 蓝牙连接状态，基于RxJava2
     */
    private BehaviorProcessor<Integer> stateProcessor;

    /**
     * 蓝牙适配器，可用来进行搜索设备等操作
     */
    private BluetoothAdapter adapter;

    /**
     * 蓝牙状态广播的注册句柄
     */
    private BroadcastRegistrar receiverHandle;

    /**
     * 当前设备实例，注意此设备实例并不一定是连接好的，单纯用此实例判断是否已经连接是不对的
     */
    private BluetoothDevice device;

    /**
     * 蓝牙连接工具
     */
    private ConnectOperator connectOperator;

    /**
     * The processor starts empty, so state queries that unbox its value need init, or an operator
     * callback, to have published a value first.
     */
    private BleManager() {
        stateProcessor = BehaviorProcessor.create();
    }

    /**
     * Double-checked creation: the class lock is taken only while instance is null, and the inner
     * check stops two racing first callers from building two managers.
     */
    public static BleManager getInstance() {
        if (instance == null) {
            synchronized (BleManager.class) {
                if (instance == null) {
                    instance = new BleManager();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化BleManager
     */
    public final void init(Context ctx) {
        // Only the adapter lookup uses the application context; the receiver below is registered
        // with ctx as given.
        Context appCtx = ctx.getApplicationContext();
        // On API 18 and above the adapter comes from BluetoothManager, and a missing service
        // leaves adapter null; older levels use the default adapter.
        if (Build.VERSION.SDK_INT >= 18) {
            BluetoothManager manager = (BluetoothManager) appCtx.getSystemService(Context.BLUETOOTH_SERVICE);
            adapter = manager != null ? manager.getAdapter() : null;
        } else {
            adapter = BluetoothAdapter.getDefaultAdapter();
        }
        // Seeds state 0 so later getValue calls and new subscribers have a value to read.
        stateProcessor.onNext(0);
        // release unregisters only the handle from the most recent init, since each call
        // overwrites receiverHandle.
        registerReceiver(ctx);
    }

    private void registerReceiver(Context ctx) {
        receiverHandle = BroadcastRegistrar.from(ctx)
                .addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
                .addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
                .addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
                .register(new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        String action = intent.getAction();
                        // Read for every action, but only the disconnect branch uses it, and it
                        // may be null.
                        BluetoothDevice target = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                        if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                            // OFF:10,TURNING_ON:11,ON:12,TURNING_OFF:13
                            int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF);
                            // Any state other than ON, including TURNING_ON and TURNING_OFF,
                            // releases the operator with notify set to true.
                            if (blueState == BluetoothAdapter.STATE_ON) {
                                log.info("receiver:bluetooth open");
                                Logger.error("BT", "bluetooth open", new Object[0]);
                            } else {
                                log.info("receiver:bluetooth close");
                                releaseOperator(true);
                            }
                        } else if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {
                            log.info("receiver:bluetooth disConnect");
                            // Uses the stored device even when no operator exists; with no device
                            // the address is empty, so a broadcast that carries an address is
                            // ignored.
                            BluetoothDevice conn = getDevice(false);
                            String address = (conn != null && !TextUtils.isEmpty(conn.getAddress())) ? conn.getAddress() : "";
                            // A broadcast for a different device is ignored; one with no device or
                            // an empty address falls through and silently disconnects the current
                            // operator.
                            if (target != null && !TextUtils.isEmpty(target.getAddress()) && !target.getAddress().equals(address)) {
                                log.info("receiver:bluetooth address is different");
                                return;
                            }
                            // The operator stays referenced afterwards, so getConnectedDevice
                            // still returns the device.
                            disconnectWithoutNotice();
                        } else if (BluetoothDevice.ACTION_ACL_CONNECTED.equals(action)) {
                            log.info("receiver:bluetooth connected");
                            // Publishes 3 for any ACL connection; the broadcast's device is not
                            // compared with the current one.
                            stateProcessor.onNext(3);
                        }
                    }
                });
    }

    private void unregisterReceiver() {
        if (receiverHandle != null) {
            receiverHandle.unregister();
        }
    }

    /**
     * 手动释放BleManager资源
     */
    public final void release() {
        // Releases the operator first, without notice, then the receiver; the adapter and device
        // fields keep their values.
        releaseOperator(false);
        unregisterReceiver();
    }

    private boolean isAdapterAvailable() {
        return this.adapter != null;
    }

    /**
     * 判断蓝牙是否可用
     *
     * @return true可用，false不可用
     */
    public final boolean isEnabled() {
        try {
            // Any exception from the adapter is logged and turned into false.
            return isAdapterAvailable() && this.adapter.isEnabled();
        } catch (Exception e) {
            log.info("BleManager.isEnable throws : " + RpcExceptionHelper.stackTraceToString(e));
        }
        return false;
    }

    /**
     * 开启蓝牙
     *
     * @return true开启成功，false开启失败
     */
    public final boolean openBluetooth() {
        try {
            if (!isEnabled()) {
                // With a null adapter isEnabled is false and this call throws, which the catch
                // below turns into false.
                return this.adapter.enable();
            }
            return true;
        } catch (Exception e) {
            log.info("BleManager.openBluetooth throws : " + RpcExceptionHelper.stackTraceToString(e));
        }
        return false;
    }

    public final BluetoothDevice getConnectedDevice() {
        return getDevice(true);
    }

    public final BluetoothDevice getDevice(boolean checkState) {
        // With checkState true, returns null unless both an operator and a device exist; with
        // false it returns the stored device, which connect sets and nothing here clears, not even
        // release or disconnect.
        return checkState && (connectOperator == null || device == null) ? null : device;
    }

    /**
     * 连接一个设备
     *
     * @param deviceType 连接类型：Star连接（1），其他为普通连接。
     * @param context    上下文
     * @param device     设备实例
     * @param fail       连接失败回调
     */
    public final void connect(@BleConsts.ConnectType.Type int deviceType, Context context, BluetoothDevice device, ConnectOperator.IFailConnect fail) {
        this.device = device;
        // 检查并释放连接器
        releaseOperator(false);
        // Type 1 selects the Star operator reporting through publishState; every other value gets
        // the classic operator with publishConnectState, and both feed the same processor.
        if (deviceType == 1) {
            log.info("Star connect");
            connectOperator = new StarConnectOperator(context, this::publishState, fail);
        } else {
            log.info("Common connect");
            connectOperator = new ClassicConnectOperator(context, this::publishConnectState, fail);
        }
        // 开始连接
        connectOperator.connect(device);
    }

    private void publishState(int state) {
        this.stateProcessor.onNext(state);
    }

    /**
     * Identical to publishState: both push the raw state into stateProcessor.
     */
    private void publishConnectState(int state) {
        this.stateProcessor.onNext(state);
    }

    /**
     * 断开当前已连接的设备
     */
    public final void disconnect() {
        // Unlike disconnectWithoutNotice, this drops the operator, so afterwards
        // getConnectedDevice returns null, isDeviceConnected and isDeviceConnecting return false
        // and getDeviceState returns 1.
        releaseOperator(false);
    }

    /**
     * 静默断开设备。
     */
    public final void disconnectWithoutNotice() {
        if (this.connectOperator != null) {
            log.info("disconnectWithoutNotice");
            // The reference is kept, so isOperatorActive and getConnectedDevice still consult this
            // operator.
            this.connectOperator.disconnectSilently();
        }
    }

    /**
     * 释放连接器
     *
     * @param notify 是否要通知调用方
     */
    private void releaseOperator(boolean notify) {
        // notify is passed to the operator's disconnect; the field is nulled either way, so a
        // second call finds null and does nothing.
        if (this.connectOperator != null) {
            this.connectOperator.disconnect(notify);
        }
        this.connectOperator = null;
    }

    /**
     * 判断当前的设备连接器状态
     */
    public final boolean isOperatorActive() {
        return connectOperator != null && this.connectOperator.doConnect();
    }

    /**
     * 判断当前设备是否正在连接中
     *
     * @param device 设备
     * @return true：正在连接
     */
    public boolean isDeviceConnecting(@NonNull BluetoothDevice device) {
        if (connectOperator == null) {
            return false;
        }
        BluetoothDevice connectedDevice = getConnectedDevice();
        // True only for the current device while the latest state is 2; a different device or any
        // other state gives false.
        return device.equals(connectedDevice) && stateProcessor.getValue() == 2;
    }

    /**
     * 判断当前设备是否已连接
     *
     * @param device 设备
     * @return true：已连接
     */
    public boolean isDeviceConnected(@NonNull BluetoothDevice device) {
        if (connectOperator == null) {
            return false;
        }
        BluetoothDevice connectedDevice = getConnectedDevice();
        // Same check as isDeviceConnecting, but against state 3.
        return device.equals(connectedDevice) && stateProcessor.getValue() == 3;
    }

    /**
     * 获取设备名称
     * 注意：一些蓝牙功能并不能从device获取到deviceName
     *
     * @param device 当前设备
     * @return 设备名称
     */
    public String getDeviceName(BluetoothDevice device) {
        if (device == null) {
            return "";
        }
        // A null device or empty name gives an empty string; any other name is trimmed, so a name
        // with trailing spaces comes back without them.
        return !StringUtils.isEmpty(device.getName()) ? device.getName().trim() : "";
    }

    /**
     * 获取设备当前连接状态
     *
     * @param device 当前设备
     * @return 设备状态
     */
    public int getDeviceState(@NonNull BluetoothDevice device) {
        // Example: for the current device with 3 published this returns 3; for any other device,
        // or when no operator exists, it returns 1 without reading the processor.
        return device.equals(getConnectedDevice()) ? stateProcessor.getValue() : 1;
    }

    /**
     * 订阅蓝牙连接状态
     *
     * @param scope    可为null；不为null时订阅随其生命周期释放
     * @param consumer 订阅的行为
     */
    public void subscribe(NovaPage scope, @NonNull Consumer<Integer> consumer) {
        // BehaviorProcessor replays its latest state to each new subscriber, and
        // distinctUntilChanged drops repeats, so 2, 3, 3 arrives as 2, 3; delivery is on the main
        // thread and errors go to ErrorLogConsumer.
        io.reactivex.disposables.Disposable disposable = stateProcessor
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, new ErrorLogConsumer());
        // With a null scope nothing here disposes the subscription.
        if (scope != null) {
            scope.getLifecycle().addObserver(new DisposableCanceller(disposable));
        }
    }

    /**
     * 当前设备是否处于已连接状态
     *
     * @return 是否已连接设备
     */
    public boolean isConnectedState() {
        BluetoothDevice device = getConnectedDevice();
        if (device == null) {
            return false;
        }
        // The device is the current one by construction, so this reduces to the latest state being
        // 3.
        return 3 == getDeviceState(device);
    }

    /**
     * 创建搜索设备的工具
     */
    public SearchOperator createSearchOperator(Context ctx, long timeoutMillis, DeviceSearchListener listener) {
        // adapter is null until init runs, and stays null when no Bluetooth service is found.
        if (!isAdapterAvailable()) {
            throw new IllegalStateException("unSupport Bluetooth.");
        }
        return new ClassicSearchOperator(ctx, adapter, timeoutMillis, listener);
    }

    /**
     * 主动写入蓝牙数据
     * 注意此方法不能在主线程调用。
     *
     * @param data 要写入的数据
     * @return true表示写入成功，false表示写入失败
     * @throws Exception 有可能会抛出异常，请处理异常
     */
    public boolean writeData(byte[] data) throws Exception {
        // Calls on the main thread are rejected before any device check.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Can't write data on Main Thread.");
        }
        // 检查是否存在即将写入的目标设备
        BluetoothDevice device = getDevice(false);
        if (device == null) {
            throw new IllegalStateException("No device connected.");
        }
        // 检查目标设备是否已连接
        boolean isConnected = isDeviceConnected(getConnectedDevice());
        if (!isConnected) {
            throw new IllegalStateException(getConnectedDevice() + " is not connected.");
        }
        // 开始向打印机写入数据
        connectOperator.write(data);
        return true;
    }
}
