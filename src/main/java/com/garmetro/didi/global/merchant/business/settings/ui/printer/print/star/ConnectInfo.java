/*
 * Holds the six strings that describe one printer connection. They are set in one constructor call
 * and stay publicly writable after that; toString renders all of them for logging.
 */
package com.garmetro.didi.global.merchant.business.settings.ui.printer.print.star;

import android.annotation.SuppressLint;

/**
 * connect info
 */
@SuppressLint("MemberName")
public class ConnectInfo {
    public String modelName;
    public String portName;
    public String macAddress;
    public String portSettings;
    public String deviceName;
    public String deviceAddress;

    @SuppressLint("ParameterNumber")
    public ConnectInfo(String modelName, String portName, String macAddress, String portSettings, String deviceName, String deviceAddress) {
        this.modelName = modelName;
        this.portName = portName;
        this.macAddress = macAddress;
        this.portSettings = portSettings;
        this.deviceName = deviceName;
        this.deviceAddress = deviceAddress;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, so a null field shows as 'null' and an empty one
        // as '', which keeps the two cases apart in logs.
        return "ConnectInfo{" +
                "modelName='" + modelName + '\'' +
                ", portName='" + portName + '\'' +
                ", macAddress='" + macAddress + '\'' +
                ", portSettings='" + portSettings + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", deviceAddress='" + deviceAddress + '\'' +
                '}';
    }
}
