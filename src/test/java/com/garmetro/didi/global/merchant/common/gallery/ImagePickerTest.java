/*
 * Drives the gallery flow through the MerchantApp rule. It signs in with a photo on disk, pushes
 * the gallery debug page, taps the picker button and the album choice, and hands the photo back as
 * the album's activity result. It then waits for the upload to reach the server's media store and
 * for the preview page to open, and deletes from there. Every step waits on app or server state,
 * because the upload and the page changes finish later than the calls that start them.
 */
package com.garmetro.didi.global.merchant.common.gallery;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.debug.ui.gallery.DebugGalleryPage;
import com.garmetro.didi.global.merchant.common.Signed;
import com.garmetro.didi.global.merchant.common.gallery.preview.ImagePreviewPage;
import com.garmetro.didi.global.merchant.common.gallery.ui.ImagePickerActivity;
import com.garmetro.didi.global.merchant.testing.MerchantApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;

/**
 * An image picked from the album as the image picker's page picks it: cropped square, compressed,
 * uploaded to /common/image/upload, previewed from its URL and deleted from the preview.
 */
@RunWith(RobolectricTestRunner.class)
public class ImagePickerTest {

    @Rule
    public final MerchantApp app = new MerchantApp();

    @Test
    public void albumImageIsUploadedAndPreviewed() throws IOException {
        app.termsAgreed();
        Signed.in(app, "5512340001");
        File photo = Signed.photo(app);
        // what the debug page's "ImagePicker" button pushes
        app.topPage().getScopeContext().getNavigator().push(new DebugGalleryPage());
        // Lets the pushed page lay out before its button is clicked.
        app.settle();
        app.click(R.id.merchant_btn_item);
        // The album choice lives in the dialog that the item's button shows, so it is found on the
        // latest dialog.
        app.tap(ShadowDialog.getLatestDialog().findViewById(R.id.merchant_cl_album));
        ImagePickerActivity picker = app.waitFor(ImagePickerActivity.class);
        // the album answers with the chosen photo
        shadowOf(picker).receiveResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"),
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The server keeps uploaded images in its media map under keys starting with "img"; any
        // such key means the upload arrived.
        app.waitUntil("the image uploaded", () -> app.state().media.keySet().stream().anyMatch(key -> key.startsWith("img")));
        // the preview button opens the uploaded image once the app has the upload's answer
        app.waitUntil("the uploaded image previewed", () -> {
            // Clicks again on every poll: a click before the app has the upload's answer leaves
            // the page in place, and the loop ends on the first click that opens the preview.
            app.click(R.id.merchant_btn_preview);
            return app.topPage() instanceof ImagePreviewPage;
        });
        app.click(R.id.merchant_cl_delete);
        // Deleting from the preview returns to the gallery page, and that return is what the test
        // waits for.
        app.waitForPage(DebugGalleryPage.class);
    }
}
