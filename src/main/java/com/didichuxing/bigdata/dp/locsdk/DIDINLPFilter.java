package com.didichuxing.bigdata.dp.locsdk;

import android.content.Context;
import android.location.Location;
import android.net.wifi.WifiInfo;
import android.os.SystemClock;

import java.util.Set;

public class DIDINLPFilter {

    private final long maxLocationAge = ConfigSwitches.getInstance().getMaxLocationAge();

    private final Set<String> blockedBssids = ConfigSwitches.getInstance().getBlockedBssids();


    private final boolean requireBearing = ConfigSwitches.getInstance().isRequireBearing();


    private Context context;
    private boolean enabled;
    private PassiveGpsListener passiveListener;

    public DIDINLPFilter(Context context, boolean enable) {
        this.context = context;
        this.enabled = enable;
    }

    public void start() {

        if (!enabled) {
            return;
        }

        startPassiveListener();
    }

    public void stop() {

        if (!enabled) {
            return;
        }

        stopPassiveListener();
    }

    public boolean isValid(DIDILocation location, Location lastGpsFix) {
        if (!enabled) {
            return false;
        }
        return location != null;
    }

    public boolean isFiltered(Location inputLocation) {
        if (!enabled) {
            return false;
        }

        boolean filtered = false;
        if (inputLocation == null) {
            filtered = true;
        }

        if (!filtered && passiveListener != null) {

            // 取最近收到的位置
            final Location lastPassiveLocation = passiveListener.getLastLocation();

            // 是否存在未过期的最新位置
            final boolean hasUnexpiredPassive = lastPassiveLocation != null && (SystemClock.elapsedRealtime()
                    - passiveListener.getLastRecvTick() <= maxLocationAge);


            filtered = !((requireBearing && inputLocation.hasBearing()) || hasUnexpiredPassive);
        }

        if (!filtered) {
            // check bssid
            WifiInfo wifiInfo = WifiManagerWrapper.getInstance().getConnectionInfo();
            if (wifiInfo != null && wifiInfo.getBSSID() != null) {
                String selfBssid = wifiInfo.getBSSID()
                        .replace(":", "")
                        .toLowerCase();
                filtered = blockedBssids.contains(selfBssid);
            }

        }


        return filtered;
    }

    private void startPassiveListener() {
        passiveListener = new PassiveGpsListener();


        if (context != null && passiveListener != null) {
            GpsManager.getInstance().registerListener(context, passiveListener);
        }

    }

    private void stopPassiveListener() {
        if (context != null && passiveListener != null) {
            GpsManager.getInstance().unregisterListener(context, passiveListener);
        }
    }


    private class PassiveGpsListener implements GpsManager.GPSListener {

        private transient Location mLastLocation;

        private transient long mLastRecvTick;

        @Override
        public void onLocationChanged(Location location) {
            mLastLocation = location;
            mLastRecvTick = SystemClock.elapsedRealtime();
        }

        /**
         * 返回最后收到的位置
         */
        Location getLastLocation() {
            return mLastLocation;
        }

        /**
         * 返回收到位置的时刻
         */
        long getLastRecvTick() {
            return mLastRecvTick;
        }
    }
}
