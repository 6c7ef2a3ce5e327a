package com.didi.foundation.sdk.utils;

import com.didichuxing.foundation.util.NetworkUtil;

import java.net.NetworkInterface;
import java.net.SocketException;

/**
 * 筛选规则，过滤环回地址和虚拟地址
 */
final class IpAddressUtil$1 implements NetworkUtil.NetworkInterfaceFilter {
    IpAddressUtil$1() {
    }

    @Override
    public boolean accept(NetworkInterface networkInterface) {
        boolean z = false;
        // isLoopback can throw; the interface is then rejected, since z stays false.
        try {
            if (!networkInterface.isLoopback() && !networkInterface.isVirtual()) {
                z = true;
            }
        } catch (SocketException unused) {
        }
        return z;
    }
}
