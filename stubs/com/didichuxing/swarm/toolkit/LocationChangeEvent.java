/*
 * Stand-in for the Swarm toolkit: a new location and the service it came from.
 */
package com.didichuxing.swarm.toolkit;

import android.location.Location;

import java.util.EventObject;

public class LocationChangeEvent extends EventObject {

    private final Location location;

    public LocationChangeEvent(Object source, Location location) {
        super(source);
        this.location = location;
    }

    public Location getLocation() {
        return location;
    }
}
