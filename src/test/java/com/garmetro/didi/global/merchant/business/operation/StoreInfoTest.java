package com.garmetro.didi.global.merchant.business.operation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.testing.MerchantApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Store information and licences from the hub's items: address note, category, licence picture. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class StoreInfoTest {
    @Rule
    public final MerchantApp app = new MerchantApp();

    @Test
    public void theAddressNoteIsSavedThenDeleted() {
        Store.signIn(app);
        Store.open(app, "storeInfo_kt");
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
        assertTrue(app.shows("Pizza"));
    }

    @Test
    public void theShopsLicenceOpensItsPicture() {
        Store.signIn(app);
        Store.open(app, "businessHour");
        Store.text(app, "09:00-22:00");
        Store.click(app, "Business licences");
        Store.click(app, "Business licence");
        app.waitUntil("the licence picture", () -> picture(app.top().getWindow().getDecorView()));
    }

    /** Whether a shown scroll view holds a picture, as the licence detail page does. */
    private static boolean picture(android.view.View view) {
        if (!view.isShown()) {
            return false;
        }
        if (view instanceof android.widget.ScrollView) {
            android.view.ViewGroup list = (android.view.ViewGroup) ((android.widget.ScrollView) view).getChildAt(0);
            return list.getChildCount() > 0 && list.getChildAt(0) instanceof android.widget.ImageView;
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
