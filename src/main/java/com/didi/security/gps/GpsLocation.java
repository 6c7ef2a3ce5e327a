/*
 * Turns an Android Location into plain provider, latitude, longitude and accuracy fields. It first
 * parses the text of Location.toString(), and if a number in that text fails to parse it reads the
 * Location getters instead; toString() writes the fields back out in a bracketed form.
 */
package com.didi.security.gps;

import android.location.Location;

public class GpsLocation {
    public double latitude = 0.0;
    public double longitude = 0.0;
    public float accuracy = 0.0f;
    public String provider = "NULL";

    public GpsLocation(Location location) {
        try {
            this.parseLocationString(location.toString());
        } catch (NumberFormatException numberFormatException) {
            // Only a NumberFormatException leads here; any other exception thrown while parsing
            // leaves the constructor.
            this.provider = location.getProvider();
            this.latitude = location.getLatitude();
            this.longitude = location.getLongitude();
            this.accuracy = location.getAccuracy();
        }
    }

    // Reads provider, latitude, longitude and accuracy from the text of Location.toString().
    private void parseLocationString(String text) {
        // Each step finds the next delimiter and keeps the text after it. The provider ends at the
        // first space after "[", the latitude at the comma, the longitude at the next space, and
        // the accuracy runs from the next "=" to the following space; for "X[gps 1.5,2.5 hAcc=7
        // y]" this gives "gps", 1.5, 2.5 and 7.
        int n = text.indexOf("[");
        text = text.substring(n + 1);
        n = text.indexOf(" ");
        this.provider = text.substring(0, n);
        text = text.substring(n + 1);
        n = text.indexOf(",");
        this.latitude = Double.parseDouble(text.substring(0, n));
        text = text.substring(n + 1);
        n = text.indexOf(" ");
        this.longitude = Double.parseDouble(text.substring(0, n));
        text = text.substring(n + 1);
        n = text.indexOf("=");
        text = text.substring(n + 1);
        n = text.indexOf(" ");
        this.accuracy = Float.parseFloat(text.substring(0, n));
    }

    public String toString() {
        // %f prints six decimals, so an accuracy of 7 appears as "7.000000".
        return String.format("%s[%f, %f acc=%f]", this.provider, this.latitude, this.longitude, Float.valueOf(this.accuracy));
    }
}
