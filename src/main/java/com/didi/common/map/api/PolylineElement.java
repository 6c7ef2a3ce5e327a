/*
 * Tags polylines as map elements without adding any methods.
 */
package com.didi.common.map.api;

public interface PolylineElement extends MapElement {
}
