package com.didichuxing.apollo.sdk.san;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.nio.ByteOrder;

public class Wireless {
    private Context context;

    public Wireless(Context context) {
        this.context = context;
    }

    public static class NoWifiInterface extends Exception {
    }

    public static class NoConnectivityManagerException extends Exception {
    }

    public static class NoWifiManagerException extends Exception {
    }

    private InetAddress getHostInetAddress() throws NoWifiManagerException, UnknownHostException {
        return InetAddress.getByName(getIpAs(String.class));
    }

    public <T> T getIpAs(Class<T> clazz)
            throws NoWifiManagerException, UnknownHostException {

        int ip = getWifiInfo().getIpAddress();

        if (ByteOrder.nativeOrder().equals(ByteOrder.LITTLE_ENDIAN)) {
            ip = Integer.reverseBytes(ip);
        }

        byte[] addrBytes = BigInteger.valueOf(ip).toByteArray();

        if (clazz.isInstance("")) {
            InetAddress inetAddress = InetAddress.getByAddress(addrBytes);
            return clazz.cast(inetAddress.getHostAddress());
        }
        InetAddress inetAddress = InetAddress.getByAddress(addrBytes);
        return clazz.cast(new BigInteger(inetAddress.getAddress()).intValue());

    }

    private WifiManager getWifiManager() throws NoWifiManagerException {
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wm == null)
            throw new NoWifiManagerException();
        return wm;
    }

    private WifiInfo getWifiInfo() throws NoWifiManagerException {
        return getWifiManager().getConnectionInfo();
    }

    public String getBroadcastAddress()
            throws NoWifiManagerException {

        final WifiManager wifiManager = getWifiManager();
        if (wifiManager == null) {
            return "";
        }

        try {
            final InetAddress addr = getHostInetAddress();
            final NetworkInterface iface = NetworkInterface.getByInetAddress(addr);
            if (iface == null) {
                return "";
            }

            for (InterfaceAddress ifaceAddr : iface.getInterfaceAddresses()) {
                if (addr != null && addr.equals(ifaceAddr.getAddress())) {
                    InetAddress broadcast = ifaceAddr.getBroadcast();
                    return broadcast.toString().replaceAll("/", "");
                }
            }
        } catch (SocketException | UnknownHostException e) {
            return "";
        }
        return "";
    }


}
