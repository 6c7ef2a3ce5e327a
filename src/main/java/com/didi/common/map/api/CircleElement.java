package com.didi.common.map.api;

/**
 * Circles carry only the id, removal and native object of MapElement.
 */
public interface CircleElement extends MapElement {
}
