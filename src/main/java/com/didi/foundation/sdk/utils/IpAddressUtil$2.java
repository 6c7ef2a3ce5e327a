package com.didi.foundation.sdk.utils;

import com.didichuxing.foundation.util.NetworkUtil;

import java.net.Inet4Address;
import java.net.InetAddress;

/**
 * 筛选规则，只返回 IPv4 地址
 */
final class IpAddressUtil$2 implements NetworkUtil.InetAddressFilter {
    IpAddressUtil$2() {
    }

    @Override
    public boolean accept(InetAddress inetAddress) {
        // Inet6Address instances fail this check, so IPv6 addresses are dropped.
        return inetAddress instanceof Inet4Address;
    }
}
