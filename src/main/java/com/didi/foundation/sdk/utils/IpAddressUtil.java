/*
 * Two filters for NetworkUtil lookups: one keeps network interfaces that are neither loopback nor
 * virtual, and the other keeps only IPv4 addresses.
 */
package com.didi.foundation.sdk.utils;

import com.didichuxing.foundation.util.NetworkUtil;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;

/**
 * IP 地址工具类
 */
public class IpAddressUtil {

    /**
     * 筛选规则，过滤环回地址和虚拟地址
     */
    static final class LoopbackAndVirtualFilter implements NetworkUtil.NetworkInterfaceFilter {
        LoopbackAndVirtualFilter() {
        }

        @Override
        public boolean accept(NetworkInterface networkInterface) {
            boolean z = false;
            // If either check throws SocketException, z stays false and the interface is rejected
            // instead of the error escaping.
            try {
                if (!networkInterface.isLoopback() && !networkInterface.isVirtual()) {
                    z = true;
                }
            } catch (SocketException unused) {
            }
            return z;
        }
    }

    /**
     * 筛选规则，只返回 IPv4 地址
     */
    static final class Ipv4Filter implements NetworkUtil.InetAddressFilter {
        Ipv4Filter() {
        }

        @Override
        public boolean accept(InetAddress inetAddress) {
            // IPv6 addresses and null both fail the instanceof test and are rejected.
            return inetAddress instanceof Inet4Address;
        }
    }
}
