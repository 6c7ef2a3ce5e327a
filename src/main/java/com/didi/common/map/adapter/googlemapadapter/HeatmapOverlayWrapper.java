/*
 * Pairs a Google Maps TileOverlay with the HeatmapTileProvider that feeds it, typed as a
 * TileOverlayElement; no operation on either is exposed.
 */
package com.didi.common.map.adapter.googlemapadapter;

import com.didi.common.map.api.TileOverlayElement;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.maps.android.heatmaps.HeatmapTileProvider;

public class HeatmapOverlayWrapper implements TileOverlayElement {
    private TileOverlay tileOverlay;
    private HeatmapTileProvider heatmapTileProvider;

    public HeatmapOverlayWrapper(TileOverlay tileOverlay,HeatmapTileProvider heatmapTileProvider) {
        this.tileOverlay = tileOverlay;
        this.heatmapTileProvider = heatmapTileProvider;
    }
}
