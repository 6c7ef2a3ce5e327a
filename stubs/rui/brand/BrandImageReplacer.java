package rui.brand;

import android.widget.ImageView;

/**
 * Stand-in for the rui UI library (not served by any registry): swaps an image for the brand's
 * own. The project holds no brand images, so the image shown stays.
 */
public final class BrandImageReplacer {

    private BrandImageReplacer() {
    }

    public static void replace(ImageView view) {
    }
}
