/*
 * Defines the contract each connection operator implements: connect starts pairing or connecting,
 * doConnect opens the link, write sends bytes, and the disconnect methods and closeStreams release
 * the link.
 */
package com.didi.global.merchant.foundation.ability.bluetooth;

import android.bluetooth.BluetoothDevice;

public abstract class ConnectOperator extends BaseBluetoothOperator {
    public interface IFailConnect {
        void failCallback(boolean failed, String msg);
    }

    abstract boolean doConnect();

    abstract void connect(BluetoothDevice device);

    abstract void write(byte[] data) throws Exception;

    abstract void disconnect(boolean notice);

    abstract void disconnectSilently();

    abstract void closeStreams();
}
