/*
 * Stand-in for the Google Maps SDK's tile overlay handle (play-services-maps is not on Maven
 * Central). The heatmap wrapper only holds it.
 */
package com.google.android.gms.maps.model;

/**
 * Has no members, unlike the Maps SDK's TileOverlay, which has remove and clearTileCache.
 */
public final class TileOverlay {
}
