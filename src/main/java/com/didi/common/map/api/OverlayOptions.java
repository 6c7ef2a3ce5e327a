/*
 * Shared overlay settings: z-index, visibility and clickability, defaulting to 0, visible and not
 * clickable; only z-index has a chaining setter.
 */
package com.didi.common.map.api;

public abstract class OverlayOptions {
    protected int zIndex = 0;
    protected boolean visible = true;
    protected boolean clickable = false;

    public OverlayOptions setZIndex(int zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public int getZIndex() {
        return zIndex;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isClickable() {
        return clickable;
    }
}
