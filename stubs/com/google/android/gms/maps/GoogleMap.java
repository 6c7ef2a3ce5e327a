/*
 * Stand-in for the Google Maps SDK's map object (play-services-maps, which Maven Central does not
 * serve). The map adapter only keeps a reference to it; no map is drawn here.
 */
package com.google.android.gms.maps;

public final class GoogleMap {
}
