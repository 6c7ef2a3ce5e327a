/*
 * Runs the pairing part of a Bluetooth connection for Star devices without opening any socket or
 * stream. connect reports state 2, then either calls doConnect at once for a bonded device, or
 * registers a bond-state receiver and starts pairing by reflection. The receiver calls doConnect
 * when bonding succeeds and disconnects when it fails. doConnect only reports state 3 and a
 * non-failure callback, so write and closeStreams have nothing to act on.
 */
package com.didi.global.merchant.foundation.ability.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.didi.global.merchant.foundation.utility.support.BroadcastRegistrar;

import java.lang.reflect.Method;

public class StarConnectOperator extends ConnectOperator {
    public interface StarBtListener {
        void onConnectState(@BtConnectStatus.BluetoothConnectStatus int state);
    }

    private Context appContext;
    private StarBtListener listener;
    private IFailConnect failListener;
    /**
     * Kept as passed to connect and used for the bond-state check and log messages.
     */
    private BluetoothDevice device;
    private BroadcastRegistrar bondReceiver;

    StarConnectOperator(Context context, StarBtListener listener, IFailConnect failListener) {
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

    @Override
    boolean doConnect() {
        // 连接成功
        notifyState(3);
        // failed is false here, so IFailConnect is also told about success, with an empty message.
        if (failListener != null) {
            failListener.failCallback(false, "");
        }
        // Returns true in every case, because no link is opened here.
        return true;
    }

    @Override
    void connect(BluetoothDevice device) {
        // Used as given, unlike the classic operator, which looks the device up again through the
        // adapter.
        this.device = device;
        log.info("====================BT-CONNECT_START====================\n"
                + "Star开始连接蓝牙（" + this.device.getAddress() + "）");
        // 开始连接
        notifyState(2);
        // The receiver is registered before createBond so the bond-state change is caught;
        // doConnect then runs from the receiver.
        if (this.device.getBondState() != BluetoothDevice.BOND_BONDED) {
            registerBondReceiver();
            createBond(this.device);
        } else {
            log.info("Star蓝牙已配对（" + device.getAddress() + "）");
            doConnect();
        }
    }

    /**
     * Star 协议下不用
     */
    @Override
    void write(byte[] data) throws Exception {
    }

    @Override
    void disconnect(boolean notify) {
        log.info("Star断开蓝牙连接（" + device.getAddress() + "）"
                + "\n====================BT-CONNECT_END====================\n");
        unregisterBondReceiver();
        closeStreams();
        // Reports 1 when notify is true and 10 otherwise; closeStreams does nothing in this class.
        if (notify) {
            notifyState(1);
        } else {
            notifyState(10);
        }
    }

    @Override
    void disconnectSilently() {
        log.info("Star断开蓝牙连接（" + device.getAddress() + "）"
                + "\n====================BT-CONNECT_END====================\n");
        closeStreams();
    }

    @Override
    void closeStreams() {

    }

    private void registerBondReceiver() {
        unregisterBondReceiver();
        bondReceiver = BroadcastRegistrar.from(appContext).addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED).register(
                new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        String action = intent.getAction();
                        if (action == null) {
                            onBondFailed();
                            return;
                        }
                        switch (action) {
                            case BluetoothDevice.ACTION_BOND_STATE_CHANGED: {
                                int bondState = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE,
                                        BluetoothDevice.ERROR);
                                int previousState = intent.getIntExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE,
                                        BluetoothDevice.ERROR);
                                // Only the change out of BOND_BONDING settles pairing; the
                                // receiver is removed first so the result is handled only once.
                                if (previousState == BluetoothDevice.BOND_BONDING) {
                                    unregisterBondReceiver();
                                    if (bondState == BluetoothDevice.BOND_BONDED) {
                                        log.info("Star蓝牙配对成功（" + device.getAddress() + "）");
                                        doConnect();
                                    } else {
                                        log.info("Star蓝牙配对失败（" + device.getAddress() + "）");
                                        onBondFailed();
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

    /**
     * Reports only state 1 through disconnect; IFailConnect is not called when pairing fails here.
     */
    private void onBondFailed() {
        disconnect(true);
    }

    private void createBond(final BluetoothDevice device) {
        try {
            // An exception from the reflective call is only printed: no state is reported and the
            // receiver stays registered.
            Method createBondMethod = device.getClass().getMethod("createBond");
            createBondMethod.invoke(device);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
