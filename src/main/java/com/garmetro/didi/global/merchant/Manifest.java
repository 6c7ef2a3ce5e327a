/*
 * Holds one permission-name string constant, grouped under a nested permission class.
 */
package com.garmetro.didi.global.merchant;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.garmetro.didi.global.merchant.pad.permission.C2D_MESSAGE";
    }
}
