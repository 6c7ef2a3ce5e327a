/*
 * Stand-in for the Swarm toolkit: told of each new location.
 */
package com.didichuxing.swarm.toolkit;

public interface ChangeListener {

    void onLocationChanged(LocationChangeEvent event);
}
