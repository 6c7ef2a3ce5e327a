/*
 * Receives the preview model when delete is tapped on the preview page.
 */
package com.garmetro.didi.global.merchant.common.gallery.preview;

public interface PreviewDeleteListener {

    void onDelete(ImagePreviewModel bean);

}
