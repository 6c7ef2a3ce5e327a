/*
 * Connects to a classic Bluetooth device over an insecure RFCOMM socket and sends bytes to it.
 * connect first pairs the device when it is not bonded, using a bond-state broadcast receiver that
 * calls doConnect once bonding finishes; otherwise it calls doConnect directly. State changes go
 * to the ClassicBtListener as integer codes, and every failure path goes through notifyFailure,
 * which reports a message to IFailConnect and then disconnects. The socket, its output stream and
 * the receiver are shared fields that closeStreams and unregisterBondReceiver release and set to
 * null.
 */
package com.didi.global.merchant.foundation.ability.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.didi.global.merchant.foundation.ability.net.RpcExceptionHelper;
import com.didi.global.merchant.foundation.utility.support.BroadcastRegistrar;

import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.UUID;

class ClassicConnectOperator extends ConnectOperator {
    public interface ClassicBtListener {
        void onConnectState(@BtConnectStatus.BluetoothConnectStatus int state);
    }

    /**
     * Service record UUID passed to createInsecureRfcommSocketToServiceRecord; the peer must offer
     * this service for connect to succeed.
     */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    /**
     * Application context taken in the constructor and used to register the bond-state receiver.
     */
    private Context appContext;
    private ClassicBtListener listener;
    private IFailConnect failListener;
    private BluetoothDevice device;
    private BluetoothSocket socket;
    private OutputStream outputStream;
    /**
     * Non-null only while a bond-state receiver is registered; unregisterBondReceiver sets it to
     * null, so repeated unregister calls do nothing.
     */
    private BroadcastRegistrar bondReceiver;

    ClassicConnectOperator(Context context, ClassicBtListener listener, IFailConnect failListener) {
        this.appContext = context.getApplicationContext();
        this.listener = listener;
        this.failListener = failListener;
    }

    /**
     * 蓝牙连接状态
     */
    private void notifyState(@BtConnectStatus.BluetoothConnectStatus int state) {
        if (listener != null) {
            listener.onConnectState(state);
        }
    }

    /**
     * 执行连接 , 在该方法中 try 需要关闭上次的 socket
     * 在该方法中 finally 的情况需要检查 socket 的状态
     */
    @Override
    boolean doConnect() {
        try {
            log.info("蓝牙连接中...（" + device.getAddress() + "）");
            // Releases any socket from an earlier attempt before a new one is created, since the
            // fields hold only one socket at a time.
            closeStreams();
            socket = device.createInsecureRfcommSocketToServiceRecord(SPP_UUID);
            // Blocks until the RFCOMM link is up or throws, so the stream is taken only after a
            // successful connect.
            socket.connect();
            outputStream = socket.getOutputStream();
        } catch (Exception e) {
            log.info("蓝牙连接失败（" + device.getAddress() + "）， 异常为：\n" + RpcExceptionHelper.stackTraceToString(e));
            // notifyFailure also disconnects, so a failed attempt reports state 1 after the
            // failure message.
            notifyFailure(BleConsts.Error.TYPE_ERR_CONNECT, e.getMessage());
        } finally {
            // Runs after both paths; state 3 is reported only when the socket is actually
            // connected, so a failed attempt never reports it.
            if (isSocketConnected()) {
                log.info("蓝牙连接成功：（" + device.getAddress() + "）");
                // 连接成功
                notifyState(3);
            }
        }

        return isSocketConnected();
    }

    @Override
    void connect(BluetoothDevice device) {
        // Looks the device up again by address through the default adapter, so later calls use the
        // adapter's own BluetoothDevice for that address.
        this.device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(device.getAddress());
        log.info("====================BT-CONNECT_START====================\n"
                + "开始连接蓝牙（" + this.device.getAddress() + "）");
        // 开始连接
        notifyState(2);

        // The receiver is registered before createBond so the bond-state change that follows is
        // not missed; connecting then continues inside the receiver.
        if (this.device.getBondState() != BluetoothDevice.BOND_BONDED) {
            registerBondReceiver();
            createBond(this.device);
        } else {
            log.info("蓝牙已配对（" + device.getAddress() + "）");
            doConnect();
        }
    }

    @Override
    void write(byte[] data) throws Exception {
        int start = 0;
        // Sends data in 20-byte blocks. With 45 bytes, the loop writes bytes 0–19 and 20–39 and
        // stops at start 40, because 40 is not below 25; the tail then writes the last 5. A length
        // of exactly 20 skips the loop and goes out as one tail block.
        while (start < data.length - 20) {

            byte[] blockBuffer = new byte[20];
            System.arraycopy(data, start, blockBuffer, 0, blockBuffer.length);
            start += blockBuffer.length;

            // Blocks are dropped without error when the socket is not connected; only exceptions
            // from the stream itself reach the caller.
            if (isSocketConnected()) {
                outputStream.write(blockBuffer, 0, blockBuffer.length);
            }
        }

        if (data.length - start > 0) {
            byte[] blockBuffer = new byte[data.length - start];
            System.arraycopy(data, start, blockBuffer, 0, blockBuffer.length);

            if (isSocketConnected()) {
                outputStream.write(blockBuffer, 0, blockBuffer.length);
            }
        }

    }

    @Override
    void disconnect(boolean notify) {
        log.info("断开蓝牙连接（" + device.getAddress() + "）\n====================BT-CONNECT_END====================\n");
        // Unregistering first stops a pending pairing result from calling doConnect after the link
        // has been torn down.
        unregisterBondReceiver();
        closeStreams();
        // notify selects the reported code: 1 when true, 10 when false; disconnectSilently reports
        // nothing.
        if (notify) {
            notifyState(1);
        } else {
            notifyState(10);
        }
    }

    @Override
    void disconnectSilently() {
        log.info("断开蓝牙连接（" + device.getAddress() + "）\n====================BT-CONNECT_END_WITHOUT_NOTICE====================\n");
        // Unlike disconnect, this leaves the bond receiver registered and reports no state.
        closeStreams();
    }

    /**
     * 失败
     */
    private void notifyFailure(@BleConsts.Error.Type int type, String msg) {
        if (failListener != null) {
            // The first argument true marks the callback as a failure.
            failListener.failCallback(true, buildErrorMessage(type, msg));
        }
        disconnect(true);
    }

    @Override
    void closeStreams() {
        try {
            // Each field is set to null after closing, so isSocketConnected turns false and a
            // second call does nothing; an exception skips the remaining steps and is only
            // printed.
            if (socket != null) {
                socket.close();
                socket = null;
            }
            if (outputStream != null) {
                outputStream.close();
                outputStream = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isSocketConnected() {
        return socket != null && socket.isConnected();
    }

    private void registerBondReceiver() {
        // Drops any earlier receiver so at most one is registered at a time.
        unregisterBondReceiver();
        bondReceiver = BroadcastRegistrar.from(appContext).addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED).register(
                new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        String action = intent.getAction();
                        if (action == null) {
                            log.info("action is null");
                            notifyFailure(BleConsts.Error.TYPE_ERR_ACTION, "");
                            return;
                        }
                        switch (action) {
                            case BluetoothDevice.ACTION_BOND_STATE_CHANGED: {
                                int bondState = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE,
                                        BluetoothDevice.ERROR);
                                int previousState = intent.getIntExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE,
                                        BluetoothDevice.ERROR);
                                // Only a transition out of BOND_BONDING ends the pairing wait; the
                                // earlier change into bonding is ignored and leaves the receiver
                                // registered.
                                if (previousState == BluetoothDevice.BOND_BONDING) {
                                    // Unregistered before acting, so the pairing result is handled
                                    // only once.
                                    unregisterBondReceiver();
                                    if (bondState == BluetoothDevice.BOND_BONDED) {
                                        log.info("蓝牙配对成功（" + device.getAddress() + "）");
                                        doConnect();
                                    } else {
                                        log.info("蓝牙配对失败（" + device.getAddress() + "）");
                                        notifyFailure(BleConsts.Error.TYPE_ERR_PAIR, "");
                                    }
                                }
                            }
                            break;
                            default:
                                break;
                        }
                    }
                }
        );
    }

    private void unregisterBondReceiver() {
        if (bondReceiver != null) {
            bondReceiver.unregister();
            bondReceiver = null;
        }
    }

    private void createBond(final BluetoothDevice device) {
        try {
            // createBond is looked up and invoked by reflection; any exception from the lookup or
            // the call is reported as a pairing failure, which also disconnects.
            Method createBondMethod = device.getClass().getMethod("createBond");
            createBondMethod.invoke(device);
        } catch (Exception e) {
            log.info("createBond failed, " + e.getMessage());
            notifyFailure(BleConsts.Error.TYPE_ERR_PAIR, e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Builds the text for IFailConnect. TYPE_ERR_ACTION always says action is null, and an empty
     * msg falls back to a default per type; for example, TYPE_ERR_PAIR with "" gives "error type:"
     * plus the type, then ",msg : createBond failed".
     */
    private String buildErrorMessage(@BleConsts.Error.Type int type, String msg) {
        switch (type) {
            case BleConsts.Error.TYPE_ERR_ACTION:
                return "error type:" + type + ",msg : " + "action is null";
            case BleConsts.Error.TYPE_ERR_CONNECT: {
                if (TextUtils.isEmpty(msg)) {
                    msg = "connect failed";
                }
                return "error type:" + type + ",msg : " + msg;
            }
            case BleConsts.Error.TYPE_ERR_PAIR: {
                if (TextUtils.isEmpty(msg)) {
                    msg = "createBond failed";
                }
                return "error type:" + type + ",msg : " + msg;
            }
            default:
                return "error type:" + type + ",msg : " + (TextUtils.isEmpty(msg) ? "connect failed" : msg);

        }
    }
}
