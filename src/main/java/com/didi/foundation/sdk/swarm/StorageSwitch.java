/*
 * Storage switch whose isOptimizedOn always returns false, so plain storage is selected.
 */
package com.didi.foundation.sdk.swarm;

import com.didichuxing.swarm.toolkit.SwarmComponent;

public class StorageSwitch implements SwarmComponent {

    public static boolean isOptimizedOn() {
        return false;
    }
}
