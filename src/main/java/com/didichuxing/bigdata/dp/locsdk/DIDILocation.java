/*
 * Wraps an android.location.Location and keeps SDK fields beside it: source, type, freshness,
 * validity, a timestamp and an extra Bundle. Coordinates, accuracy and similar values are read
 * straight from the wrapped fix. timestamp starts as the fix's own time, and fromProviderLocation
 * replaces it with the receive time. writeToParcel and CREATOR must write and read the same fields
 * in the same order.
 */
package com.didichuxing.bigdata.dp.locsdk;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.didichuxing.bigdata.dp.locsdk.trace.data.ETraceSource;

/**
 * A location fix as the location SDK hands it out: the platform fix with its source, its type, the
 * time it was taken, and whether it is still fresh and valid. It travels in the SDK's broadcasts,
 * so it is Parcelable.
 */
public class DIDILocation implements Parcelable {

    /**
     * Every coordinate getter reads through to this fix, so those getters need it to be non-null.
     */
    private final Location location;
    private String source;
    private int locationType;
    /**
     * Both flags start true; only the setters and unparcelling change them.
     */
    private boolean fresh = true;
    private boolean valid = true;
    private long timestamp;
    /**
     * Never null after construction; CREATOR replaces it with the bundle read from the parcel.
     */
    private Bundle extra = new Bundle();

    public DIDILocation(Location location) {
        this.location = location;
        // A null fix gives a timestamp of 0.
        this.timestamp = location == null ? 0 : location.getTime();
    }

    /**
     * Null for a null fix.
     */
    public static DIDILocation fromLocation(Location location, ETraceSource source, int locationType) {
        if (location == null) {
            return null;
        }
        DIDILocation result = new DIDILocation(location);
        // The source is stored as the enum's toString text, so getSource returns a String for
        // every factory.
        result.source = source == null ? null : source.toString();
        result.locationType = locationType;
        return result;
    }

    /**
     * A fix of the named provider received at the given time (ms since the epoch); null for a null
     * fix. Platform fixes are WGS84, the only coordinate type there is here.
     */
    public static DIDILocation fromProviderLocation(Location location, String provider, int coordinateType, long millis) {
        if (location == null) {
            return null;
        }
        // The provider name becomes the source, millis replaces the fix's own time, and
        // locationType stays 0.
        DIDILocation result = new DIDILocation(location);
        result.source = provider;
        result.timestamp = millis;
        return result;
    }

    public String getSource() {
        return source;
    }

    /**
     * Extra values the SDK attaches to the fix, such as the strategy flags.
     */
    public Bundle getExtra() {
        // This is the live bundle, so values put into it travel with the fix when it is parcelled.
        return extra;
    }

    public String getProvider() {
        return location.getProvider();
    }

    public double getLatitude() {
        return location.getLatitude();
    }

    public double getLongitude() {
        return location.getLongitude();
    }

    public double getAltitude() {
        return location.getAltitude();
    }

    public float getAccuracy() {
        return location.getAccuracy();
    }

    public float getBearing() {
        return location.getBearing();
    }

    public float getSpeed() {
        return location.getSpeed();
    }

    /**
     * This is the platform fix's own time; it can differ from getTimestamp, since a fix timed 1000
     * and received at 1500 gives 1000 here and 1500 from getTimestamp.
     */
    public long getTime() {
        return location.getTime();
    }

    /**
     * When the fix was taken (ms since the epoch).
     */
    public long getTimestamp() {
        return timestamp;
    }

    public int getLocationType() {
        return locationType;
    }

    public void setFresh(boolean fresh) {
        this.fresh = fresh;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in createFromParcel: location, source, type,
        // fresh, valid, timestamp, extra; changing one without the other misreads every later
        // field.
        dest.writeParcelable(location, flags);
        dest.writeString(source);
        dest.writeInt(locationType);
        // Booleans are written as the ints 1 and 0 and read back by comparing with 1.
        dest.writeInt(fresh ? 1 : 0);
        dest.writeInt(valid ? 1 : 0);
        dest.writeLong(timestamp);
        dest.writeBundle(extra);
    }

    public static final Creator<DIDILocation> CREATOR = new Creator<DIDILocation>() {
        @Override
        public DIDILocation createFromParcel(Parcel in) {
            // The constructor sets timestamp from the fix, and the parcelled timestamp then
            // overwrites it.
            DIDILocation result = new DIDILocation(in.readParcelable(Location.class.getClassLoader()));
            result.source = in.readString();
            result.locationType = in.readInt();
            result.fresh = in.readInt() == 1;
            result.valid = in.readInt() == 1;
            result.timestamp = in.readLong();
            // The SDK's class loader is passed so that values of SDK classes inside extra can be
            // rebuilt.
            result.extra = in.readBundle(DIDILocation.class.getClassLoader());
            return result;
        }

        @Override
        public DIDILocation[] newArray(int size) {
            return new DIDILocation[size];
        }
    };
}
