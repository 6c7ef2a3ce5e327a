/*
 * Adapts the SDK LocationService to the swarm LocationService2 API. Each location the service
 * pushes through its callback is converted to an android.location.Location, wrapped in a
 * LocationChangeEvent and handed to the registered ChangeListeners. getLocation converts the
 * service's last known location on demand. The Vector fields make concurrent add calls
 * synchronized.
 */
package com.didi.foundation.sdk.swarm;

import android.location.Location;
import android.os.Bundle;

import com.didi.foundation.sdk.location.LocationCallback;
import com.didi.foundation.sdk.location.LocationService;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.swarm.toolkit.ChangeListener;
import com.didichuxing.swarm.toolkit.LocationChangeEvent;
import com.didichuxing.swarm.toolkit.LocationListener2;
import com.didichuxing.swarm.toolkit.LocationService2;

import java.util.Vector;

/**
 * {@link LocationService2}的实现类
 *
 */
public final class LocationProviderImpl implements LocationService2 {
    private final Vector<ChangeListener> changeListeners = new Vector<ChangeListener>();
    private final Vector<LocationListener2> locationListeners = new Vector<LocationListener2>();

    public LocationProviderImpl() {

        // Registered once per instance, so each new LocationProviderImpl adds another callback to
        // the shared service.
        LocationService.getInstance().addLocationCallback(new LocationCallback() {
            @Override
            public void onLocationChanged(DIDILocation location) {
                dispatchLocation(location);
            }
        });
    }

    @Override
    public Location getLocation() {
        return toPlatformLocation(LocationService.getInstance().getLastLocation());
    }

    @Override
    public String getCityId() {
        // 城市id固定返回-1
        return "-1";
    }

    @Override
    public void addChangeListener(ChangeListener listener) {
        changeListeners.add(listener);
    }

    @Override
    public void addLocationListener(LocationListener2 listener) {
        locationListeners.add(listener);
    }

    private void dispatchLocation(final DIDILocation location) {
        if (changeListeners.isEmpty()) {
            return;
        }

        // One event is built per location and shared by all listeners, and conversion is skipped
        // entirely when no listener is registered.
        final LocationChangeEvent event = new LocationChangeEvent(
                this, toPlatformLocation(location));
        final Vector<ChangeListener> l = changeListeners;
        // Iterating a snapshot array lets a listener add another listener during dispatch without
        // a ConcurrentModificationException from the Vector.
        final ChangeListener[] listeners = l.toArray(new ChangeListener[l
                .size()]);
        for (final ChangeListener listener : listeners) {
            // Vector accepts null, so null entries added through addChangeListener are skipped
            // here.
            if (listener != null) {
                listener.onLocationChanged(event);
            }
        }
    }

    /**
     * 转换DIDILocation到系统Location
     */
    private Location toPlatformLocation(DIDILocation loc) {
        if (loc == null){
            return null;
        }
        Location location = new Location(loc.getProvider());
        Bundle extras = new Bundle ();
        // The extras carry the same fixed city id that getCityId returns.
        extras.putString("city_id", "-1");

        location.setLatitude(loc.getLatitude());
        location.setLongitude(loc.getLongitude());
        location.setAltitude(loc.getAltitude());
        location.setAccuracy(loc.getAccuracy());
        location.setBearing(loc.getBearing());
        location.setExtras(extras);
        location.setSpeed(loc.getSpeed());

        location.setTime(loc.getTime());
        return location;
    }
}
