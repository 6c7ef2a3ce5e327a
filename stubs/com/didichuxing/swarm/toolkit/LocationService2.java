/*
 * Stand-in for the Swarm toolkit: the device location as a service.
 */
package com.didichuxing.swarm.toolkit;

import android.location.Location;

public interface LocationService2 {

    Location getLocation();

    String getCityId();

    void addChangeListener(ChangeListener listener);

    void addLocationListener(LocationListener2 listener);
}
