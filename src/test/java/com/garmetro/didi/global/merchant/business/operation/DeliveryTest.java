/*
 * Drives the delivery item of the store-management hub on a landscape pad-sized screen and checks
 * both what the pages show and what the server state for the shop holds afterwards. A test either
 * signs in fresh or seeds the settings with ownDelivery, which must write them before signing in
 * so the app loads them. Store.open then routes to the delivery item. Values are typed through
 * enter. Every check of saved data polls Store.settings with app.waitUntil until it holds, rather
 * than reading it once after the tap.
 */
package com.garmetro.didi.global.merchant.business.operation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.didi.global.merchant.foundation.widget.loading.MerchantLoading;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.testing.MerchantApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import merchant.server.OperationState;

/** Delivery from the hub's item: method, ranges, extra fee, delivery hours and mixed delivery. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class DeliveryTest {
    /**
     * The rule gives the tests the app driver and the server state that Store.settings reads and
     * writes.
     */
    @Rule
    public final MerchantApp app = new MerchantApp();

    @Test
    public void ownDeliveryIsChosenAndARangeAdded() {
        Store.signIn(app);
        Store.open(app, "deliveryMethod");
        Store.click(app, "Own delivery");
        // Polls the server settings until the method is stored, so the range steps start from the
        // saved self-delivery mode.
        app.waitUntil("own delivery on the server", () -> Store.settings(app).deliverType == OperationState.DELIVERY_SELF);
        Store.click(app, "Add a delivery range");
        Store.click(app, R.id.merchant_include_delivery_range);
        Store.click(app, "Confirm");
        enter(R.id.merchant_include_delivery_period, "30");
        enter(R.id.merchant_include_delivery_fee, "20");
        Store.click(app, R.id.merchant_btn_confirm);
        Store.text(app, "0-3km");
        app.waitUntil("the range saved", () -> !Store.settings(app).areas.isEmpty());
        OperationState.DeliveryArea area = Store.settings(app).areas.get(0);
        // Traced: radius 3 comes from the picker, fee 20 becomes price 2000 (hundredths), and 30
        // minutes becomes 1800 (30 × 60 seconds).
        assertEquals("3 2000 1800", area.radius + " " + area.price + " " + area.avgDeliveryEta);
    }

    @Test
    public void anOuterRangeCheaperThanTheInnerOneIsRefused() {
        // The inner range costs 2000; the new outer range is typed as fee 10, which is 1000, so it
        // is cheaper and must be refused.
        ownDelivery(area("a1", 0, 3, 2000));
        Store.open(app, "deliveryMethod");
        Store.text(app, "0-3km");
        Store.click(app, "Add a delivery range");
        Store.click(app, R.id.merchant_include_delivery_range);
        Store.click(app, "Confirm");
        enter(R.id.merchant_include_delivery_period, "40");
        enter(R.id.merchant_include_delivery_fee, "10");
        Store.click(app, R.id.merchant_btn_confirm);
        Store.waitForToast(app, "The outer fee must be higher than the inner fee");
        // The refusal leaves only the seeded range in the settings.
        assertEquals(1, Store.settings(app).areas.size());
    }

    @Test
    public void theOuterRangeIsEditedThenDeleted() {
        // Range a2 (3-5 km, 3000) is the outer one and is listed second, at child index 1.
        ownDelivery(area("a1", 0, 3, 2000), area("a2", 3, 5, 3000));
        Store.open(app, "deliveryMethod");
        ViewGroup outer = Store.view(app, R.id.merchant_custom_range_items);
        app.waitUntil("both ranges listed", () -> outer.getChildCount() == 2);
        app.tap(outer.getChildAt(1).findViewById(R.id.merchant_custom_edit_delivery_item));
        enter(R.id.merchant_include_delivery_fee, "35");
        Store.click(app, R.id.merchant_btn_confirm);
        // A fee of 35 is saved as 3500, on the second area.
        app.waitUntil("fee saved", () -> Store.settings(app).areas.get(1).price == 3500);
        // Waits for the range list to show again once the editor is gone, before the row's delete
        // icon is tapped.
        Store.view(app, R.id.merchant_custom_range_items);
        app.tap(outer.getChildAt(1).findViewById(R.id.merchant_custom_delete_delivery_item));
        app.waitUntil("range deleted", () -> Store.settings(app).areas.size() == 1);
    }

    @Test
    public void extraFeeIsAddedAndDeleted() {
        ownDelivery(area("a1", 0, 3, 2000));
        Store.open(app, "deliveryMethod");
        Store.click(app, R.id.merchant_btn_add_delivery_fee);
        enter(R.id.merchant_include_additional_fee, "15");
        enter(R.id.merchant_include_client_pay, "5");
        Store.click(app, R.id.merchant_btn_confirm);
        // The row shows the extra fee and the order amount it applies to, each as a dollar amount.
        Store.text(app, "+$15.00 for $5.00");
        app.waitUntil("the fee saved", () -> Store.settings(app).feeOrderPrice != 0);
        // Typed 15 and 5 are stored in hundredths: feeOrderPrice 1500 and feeAdjustPrice 500.
        assertEquals(1500 + " " + 500, Store.settings(app).feeOrderPrice + " " + Store.settings(app).feeAdjustPrice);
        // The delete icon is looked up inside the extra-fee row, so it cannot be taken from a
        // range row.
        Store.tap(app, Store.view(app, R.id.merchant_include_additional_fee).findViewById(R.id.merchant_custom_delete_delivery_item));
        app.waitUntil("fee dropped", () -> Store.settings(app).feeOrderPrice == 0);
    }

    @Test
    public void aDeletedExtraFeeStaysGoneWhenAnotherItemSavesTheSettings() {
        // Seeds an extra fee before sign-in: 700 and 6000 hundredths, shown as +$7.00 for $60.00.
        Store.settings(app).feeOrderPrice = 700;
        Store.settings(app).feeAdjustPrice = 6000;
        ownDelivery(area("a1", 0, 3, 2000));
        Store.open(app, "deliveryMethod");
        Store.text(app, "+$7.00 for $60.00");
        View row = Store.view(app, R.id.merchant_include_additional_fee);
        TextView delete = row.findViewById(R.id.merchant_custom_delete_delivery_item);
        TextView edit = row.findViewById(R.id.merchant_custom_edit_delivery_item);
        // The gap between the end of Delete's text and the start of Edit's text must be at least
        // half a character height, e.g. at least 14 px for 28 px text.
        assertTrue("Delete and Edit read as two words", edit.getLeft() + edit.getTotalPaddingLeft()
                - (delete.getRight() - delete.getTotalPaddingRight()) >= delete.getTextSize() / 2);
        Store.tap(app, delete);
        // The delete is done once the loading indicator has gone, before another item is opened.
        app.waitUntil("the delete answered", () -> !MerchantLoading.isShowing());
        // The order-notes switch writes its value into the settings the app holds and emits them
        // again to every page of the hub, the delivery page among them.
        Store.click(app, "Order notes");
        Store.tap(app, Store.view(app, R.id.merchant_custom_im_btn_switch));
        app.waitUntil("the switch answered", () -> !MerchantLoading.isShowing());
        // The switch is checked for the value it stored, 2, which shows the settings were saved
        // again after the fee was deleted.
        assertEquals(2, Store.settings(app).orderRemarkSwitch);
        Store.click(app, "Delivery");
        Store.view(app, R.id.merchant_btn_add_delivery_fee);
        // Back on Delivery, the re-emitted settings must not bring back the deleted fee, on screen
        // or in the stored prices.
        assertFalse(app.shows("+$7.00 for $60.00"));
        assertEquals(0, Store.settings(app).feeOrderPrice + Store.settings(app).feeAdjustPrice);
    }

    @Test
    public void deliveryHoursAndMixedDeliveryAreSaved() {
        ownDelivery(area("a1", 0, 3, 2000));
        Store.open(app, "deliveryMethod");
        // The unedited delivery hours read All day.
        Store.text(app, "All day");
        Store.click(app, R.id.merchant_fl_delivery_mixed);
        // A tap on the mixed-delivery row stores enableMixedDelivery as 1.
        app.waitUntil("mixed delivery on", () -> Store.settings(app).enableMixedDelivery == 1);
        Store.click(app, R.id.merchant_custom_mtb_edit);
        Store.click(app, "Scheduled delivery hours");
        Store.click(app, "Add a time slot");
        Store.click(app, "Next");
        Store.click(app, "Confirm");
        Store.click(app, R.id.merchant_mb_confirm);
        Store.text(app, "08:00-22:00");
        // Compares the JSON text of enableTime, so the key order and the number of slots must
        // match exactly.
        app.waitUntil("the delivery hours saved", () -> "[{\"start\":\"08:00\",\"end\":\"22:00\"}]".equals(Store.settings(app).enableTime.toString()));
    }

    /**
     * Writes self delivery and appends the given areas to the server settings, then signs in so
     * the app loads them; it must run before Store.open.
     */
    private void ownDelivery(OperationState.DeliveryArea... areas) {
        Store.settings(app).deliverType = OperationState.DELIVERY_SELF;
        Store.settings(app).areas.addAll(java.util.Arrays.asList(areas));
        Store.signIn(app);
    }

    /**
     * Builds a range from `from` to `to` km whose price is in hundredths, as the saved ranges are,
     * with a fixed ETA of 30 minutes held as 1800 seconds.
     */
    private static OperationState.DeliveryArea area(String id, int from, int to, int price) {
        OperationState.DeliveryArea area = new OperationState.DeliveryArea();
        area.areaId = id;
        area.minRadius = from;
        area.radius = to;
        area.price = price;
        area.avgDeliveryEta = 30 * 60;
        return area;
    }

    /** Opens the editor row's input dialog, types the value and confirms it. */
    private void enter(int row, String value) {
        // The row opens the input dialog, Store.type fills the input field drawn on top, and
        // Confirm closes the dialog.
        Store.click(app, row);
        Store.type(app, value);
        Store.click(app, "Confirm");
    }
}
