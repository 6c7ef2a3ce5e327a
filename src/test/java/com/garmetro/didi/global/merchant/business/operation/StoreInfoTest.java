package com.garmetro.didi.global.merchant.business.operation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.testing.MerchantApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Store information, picture management and licences from the hub's items. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class StoreInfoTest {
    @Rule
    public final MerchantApp app = new MerchantApp();

    @Test
    public void theContactsShowAndTheAddressNoteIsSavedThenDeleted() {
        Store.signIn(app);
        Store.open(app, "storeInfo_kt");
        Store.text(app, "Account manager");
        Store.text(app, "Ana Lopez 5598765432");
        android.widget.TextView edit = Store.view(app, R.id.merchant_custom_address_desc_edit);
        assertTrue("Edit readable", ColorUtils.calculateContrast(edit.getCurrentTextColor(), Color.WHITE) >= 4.5);
        Store.click(app, R.id.merchant_custom_address_desc_edit);
        Store.type(app, "Blue door next to the bank");
        Store.click(app, "Confirm");
        Store.text(app, "Blue door next to the bank");
        assertEquals("Blue door next to the bank", Store.settings(app).addrDesc);
        Store.click(app, R.id.merchant_custom_address_desc_delete);
        app.waitUntil("note deleted", () -> Store.settings(app).addrDesc.isEmpty());
    }

    @Test
    public void theStoreCategoryIsChosen() {
        Store.signIn(app);
        Store.open(app, "storeInfo_kt");
        Store.text(app, "Mexican");
        Store.click(app, R.id.merchant_cl_category_dish);
        Store.click(app, "Mexican");
        Store.click(app, "Pizza");
        Store.click(app, "Confirm");
        app.waitUntil("category saved", () -> "14".equals(Store.settings(app).mainCategoryId));
        Store.text(app, "Pizza");
    }

    @Test
    public void theLogoAndAStorePhotoArePickedFromTheGallery() {
        Store.signIn(app);
        Store.open(app, "storeInfo_kt");
        Store.text(app, "Store front");
        Store.text(app, "Surroundings");
        float dp = app.application().getResources().getDisplayMetrics().density;
        for (int picture : new int[] {R.id.merchant_custom_store_face, R.id.merchant_custom_surroundings}) {
            android.view.View view = Store.view(app, picture);
            assertTrue("a picture of 120x90 dp", view.getWidth() >= 120 * dp && view.getHeight() >= 90 * dp);
        }
        Store.click(app, R.id.merchant_cl_logo);
        Store.click(app, "gallery_3.png");
        app.waitUntil("logo saved", () -> Store.settings(app).logoImg.endsWith("/gallery_3.png"));
        Store.click(app, R.id.merchant_cl_store_face);
        Store.click(app, "gallery_4.png");
        app.waitUntil("photo saved", () -> Store.settings(app).frontPhoto.endsWith("/gallery_4.png"));
    }

    @Test
    public void aLogoPictureIsCountedThenDeletedFromTheGallery() {
        Store.signIn(app);
        Store.open(app, "picManage");
        Store.text(app, "Logo");
        Store.click(app, "Logo");
        String logo = "ID: " + Store.settings(app).images.stream().filter(i -> i.type == 3).findFirst().get().id;
        Store.text(app, logo);
        assertFalse(app.top().findViewById(R.id.merchant_custom_btn_delete).isShown());
        Store.click(app, logo);
        android.widget.ImageView picture = Store.view(app, R.id.merchant_iv_img);
        app.waitUntil("the picture previewed across the screen",
                () -> picture.getDrawable() != null && picture.getWidth() > app.top().getWindow().getDecorView().getWidth() / 2);
        Store.click(app, R.id.merchant_cl_container);
        Store.click(app, R.id.merchant_custom_btn_select);
        Store.click(app, logo);
        Store.click(app, R.id.merchant_custom_btn_delete);
        Store.text(app, "Delete these photos?");
        Store.click(app, "Confirm");
        app.waitUntil("the picture deleted", () -> Store.settings(app).images.stream().noneMatch(i -> i.type == 3));
    }

    @Test
    public void aMenuPictureFromTheAlbumIsUploadedForReview() throws java.io.IOException {
        Store.signIn(app);
        Store.open(app, "picManage");
        Store.click(app, "Menu");
        Store.text(app, "ID: " + Store.settings(app).images.stream().filter(i -> i.type == 1).findFirst().get().id);
        java.io.File photo = new java.io.File(app.application().getFilesDir(), "dish.png");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(900, 900, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(android.graphics.Color.RED);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        Store.click(app, R.id.merchant_custom_btn_add);
        // Add first shows the picture tips to confirm once the page has them (an answer of its own);
        // before that it goes straight to the source picker
        app.waitUntil("the tips or the source picker", () -> app.shows("Confirm") || album() != null);
        if (album() == null) {
            Store.click(app, "Confirm");
        }
        app.tap(album());
        android.app.Activity picker = app.waitFor(com.garmetro.didi.global.merchant.common.gallery.ui.ImagePickerActivity.class);
        org.robolectric.Shadows.shadowOf(picker).receiveResult(new android.content.Intent(android.content.Intent.ACTION_GET_CONTENT).setType("image/*"),
                android.app.Activity.RESULT_OK, new android.content.Intent().setData(android.net.Uri.fromFile(photo)));
        app.waitUntil("the picture submitted for review",
                () -> Store.settings(app).images.stream().anyMatch(i -> i.type == 1 && i.status == 0));
        app.waitUntil("the upload's progress closed", () -> app.top().findViewById(R.id.merchant_tv_loading) == null);
    }

    @Test
    public void theShopsLicenceOpensItsPicture() {
        Store.signIn(app);
        Store.open(app, "businessHour");
        Store.text(app, "09:00-22:00");
        Store.click(app, "Business licences");
        Store.title(app, "Business licences");
        android.view.View arrow = Store.view(app, R.id.merchant_custom_arrow);
        assertTrue("the licence row's arrow", arrow.getWidth() > arrow.getPaddingLeft() + arrow.getPaddingRight());
        Store.click(app, "Business licence");
        app.waitUntil("the licence picture", () -> picture(app.top().getWindow().getDecorView()));
        Store.title(app, "Business licence");
    }

    @Test
    public void everyLicenceOfTheShopIsListedAndOpens() {
        Store.settings(app).docs.add("Health permit");
        Store.signIn(app);
        Store.open(app, "businessHour");
        Store.text(app, "09:00-22:00");
        Store.click(app, "Business licences");
        Store.text(app, "Business licence");
        Store.click(app, "Health permit");
        app.waitUntil("the permit picture", () -> picture(app.top().getWindow().getDecorView()));
        Store.title(app, "Health permit");
    }

    /** The source picker's album choice, once its dialog shows. */
    private static android.view.View album() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.view.View album = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(R.id.merchant_cl_album);
        return album != null && album.isShown() ? album : null;
    }

    /** Whether a shown scroll view holds a drawn picture, as the licence detail page does. */
    private static boolean picture(android.view.View view) {
        if (!view.isShown()) {
            return false;
        }
        if (view instanceof android.widget.ScrollView) {
            android.view.ViewGroup list = (android.view.ViewGroup) ((android.widget.ScrollView) view).getChildAt(0);
            return list.getChildCount() > 0 && list.getChildAt(0) instanceof android.widget.ImageView
                    && ((android.widget.ImageView) list.getChildAt(0)).getDrawable() != null;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (picture(((android.view.ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }
}
