/*
 * Empty tag type for tile overlays, not extending MapElement.
 */
package com.didi.common.map.api;

public interface TileOverlayElement {
}
