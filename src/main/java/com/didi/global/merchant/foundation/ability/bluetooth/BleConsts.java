/*
 * Integer codes for the two connection kinds and the three failure kinds, with empty annotation
 * types used to mark int parameters that hold these codes.
 */
package com.didi.global.merchant.foundation.ability.bluetooth;

public class BleConsts {
    public static class ConnectType {
        public static final int TYPE_COMMON = 0x00;
        public static final int TYPE_STAR = 0x01;

        public @interface Type {
        }
    }


    public static class Error {
        public static final int TYPE_ERR_PAIR = 0x00; //配对失败
        public static final int TYPE_ERR_CONNECT = 0x01; //连接失败
        public static final int TYPE_ERR_ACTION = 0x02; //系统问题

        public @interface Type {
        }
    }
}
