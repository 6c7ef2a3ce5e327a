/*
 * Each constant carries a width-over-height ratio; ImageRequest adds a centre crop only when the
 * ratio is positive.
 */
package com.didi.app.nova.skeleton.image;

/**
 * The shape an image is cut to around its centre: square, 4:3, or as it is.
 */
public enum FitType {
    FIT_1_1(1f),
    FIT_4_3(4f / 3f),
    FIT_None(0f);

    /** Width over height; 0 keeps the image's own. */
    final float ratio;

    FitType(float ratio) {
        this.ratio = ratio;
    }
}
