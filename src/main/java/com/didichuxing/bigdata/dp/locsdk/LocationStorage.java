/*
 * Keeps the single most recent location in a lazily created singleton and broadcasts each update
 * to local receivers. It also keeps a history of up to 20 fixes, skipping any fix identical to the
 * one before it. setContext must be called before updateLocation, because the broadcast uses that
 * context. Readers get the current fix through getCurrentLocation, which marks a stale fix as not
 * fresh.
 */
package com.didichuxing.bigdata.dp.locsdk;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.Queue;
import java.util.concurrent.ArrayBlockingQueue;

/*
 * 负责存一个 “最新定位”。
 * 如果定位更新，最新定位的“广播”将发出。
 *
 */

public class LocationStorage {
    private Context context;
    /**
     * Volatile so that a reader on another thread sees the newest reference written by
     * updateLocation.
     */
    private volatile DIDILocation currentLocation = null;
    private final int capacity = 20; // 队列尺寸20
    /**
     * Bounded history; updateLocation makes room before each offer, so an offer never fails for
     * lack of space.
     */
    private Queue<DIDILocation> locationQueue = new ArrayBlockingQueue<DIDILocation>(capacity);

    private LocationStorage() {
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public static LocationStorage getInstance() {
        return SingletonHolder.sInstance;
    }

    private static class SingletonHolder {
        static LocationStorage sInstance = new LocationStorage();
    }

    /**
     * Every update becomes current and is broadcast, even a duplicate. A fix matching the previous
     * one in longitude, latitude, accuracy and type is not queued.
     */
    void updateLocation(DIDILocation location, String type) {
        final DIDILocation lastLocation=currentLocation; //存储上一次位置
        currentLocation = location;
        broadcastLocation(currentLocation);

        AbTestUtils.compareLocations(lastLocation,currentLocation, type);

        if (lastLocation != null) {
            boolean isSameLocation = true;
            if (Double.compare(lastLocation.getLongitude(), location.getLongitude()) != 0
                    || Double.compare(lastLocation.getLatitude(), location.getLatitude()) != 0
                    || Float.compare(lastLocation.getAccuracy(), location.getAccuracy()) != 0
                    || lastLocation.getLocationType() != location.getLocationType()) { //经纬度、精度或类型有变化
                isSameLocation = false;
            }

            // 与上一次相同的定位不再存储
            if (isSameLocation) {
                return;
            }
        }
        // When 20 fixes are stored, the oldest is dropped so the 21st can be added.
        if (locationQueue.size() == capacity) {
            locationQueue.remove();
        }
        locationQueue.offer(location);
    }

    private void broadcastLocation(DIDILocation location) {
        Intent intent = new Intent("com.didichuxing.bigdata.dp.locsdk.LocationStorage.ACTION_UPDATE_CURRENT_LOCATION");
        intent.putExtra("com.didichuxing.bigdata.dp.locsdk.LocationStorage.INTENT_EXTRA_DATA_LOCATION", location);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Example: a fix stamped 31 000 ms ago is flagged not fresh on the shared object. Nothing here
     * sets it back to fresh.
     */
    DIDILocation getCurrentLocation() {
        if (currentLocation != null &&
                System.currentTimeMillis() - currentLocation.getTimestamp() > 30 * 1000L) {
            currentLocation.setFresh(false);
        }

        return currentLocation;
    }

    void setLocationValid(boolean valid) {

        // Does nothing before the first update.
        if (currentLocation != null) {
            currentLocation.setValid(valid);
        }

    }
}
