/*
 * Tags ground overlays as map elements without adding any methods.
 */
package com.didi.common.map.api;

public interface GroundOverlayElement extends MapElement {
}
