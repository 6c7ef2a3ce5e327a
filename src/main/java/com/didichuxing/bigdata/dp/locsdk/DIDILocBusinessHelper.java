package com.didichuxing.bigdata.dp.locsdk;

import android.content.Context;
import android.location.Location;

import com.didichuxing.bigdata.dp.locsdk.trace.data.ETraceSource;

import java.util.Queue;
import java.util.concurrent.ArrayBlockingQueue;

public class DIDILocBusinessHelper {

    private final int capacity = 20;

    private Queue<DIDILocation> locations = new ArrayBlockingQueue<>(20);

    private Context context;


    public static DIDILocBusinessHelper getInstance() {
        return SingletonHolder.sInstance;
    }

    private DIDILocBusinessHelper() {
    }

    private static class SingletonHolder {
        static DIDILocBusinessHelper sInstance = new DIDILocBusinessHelper();
    }

    public void start(Context context) {
        this.context = context;
        GpsManager.getInstance().registerListener(this.context, gpsListener);
    }

    public void stop() {
        GpsManager.getInstance().unregisterListener(context, gpsListener);
    }

    private GpsManager.GPSListener gpsListener = new GpsManager.GPSListener() {
        @Override
        public void onLocationChanged(Location location) {
            DIDILocation didiLocation = DIDILocation.fromLocation(location, ETraceSource.gps, 1);

            if (locations.size() == capacity) {
                locations.remove();
            }
            locations.offer(didiLocation);

        }
    };


}
