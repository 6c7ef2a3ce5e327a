package com.didi.foundation.sdk.utils;

/**
 * IP 地址工具类
 */
public class IpAddressUtil {

}
