/*
 * Stand-in for the remote-toggle SDK's location adapter: the device location, from the
 * foundation's location service.
 */
package com.didi.sdk.apollo.service;

import android.location.Location;

import com.didi.foundation.sdk.swarm.LocationProviderImpl;
import com.didichuxing.swarm.toolkit.ChangeListener;
import com.didichuxing.swarm.toolkit.LocationListener2;
import com.didichuxing.swarm.toolkit.LocationService2;

public class ApolloLocationService implements LocationService2 {

    private final LocationProviderImpl delegate = new LocationProviderImpl();

    @Override
    public Location getLocation() {
        return delegate.getLocation();
    }

    @Override
    public String getCityId() {
        return delegate.getCityId();
    }

    @Override
    public void addChangeListener(ChangeListener listener) {
        delegate.addChangeListener(listener);
    }

    @Override
    public void addLocationListener(LocationListener2 listener) {
        delegate.addLocationListener(listener);
    }
}
