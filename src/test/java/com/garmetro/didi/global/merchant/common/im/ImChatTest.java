/*
 * Opens home with a new order on a large landscape screen and looks through the whole view tree
 * for a shown chat bubble. While none shows, it scrolls the order detail's list down by half its
 * height on each poll. It then taps the bubble and checks that the IM SDK's chat activity names
 * the customer and the order. bubble is a depth-first search of the decor view, used both while
 * polling and for the tap.
 */
package com.garmetro.didi.global.merchant.common.im;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.didi.beatles.im.access.IMChatActivity;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.home.OrderFlows;
import com.garmetro.didi.global.merchant.business.order.widget.ImBubbleView;
import com.garmetro.didi.global.merchant.testing.MerchantApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A chat with the customer opened from the chat bubble of a new order's detail on home, in the IM SDK's chat screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class ImChatTest {

    @Rule
    public final MerchantApp app = new MerchantApp();

    @Test
    public void chatBubbleOpensTheChatWithTheCustomer() {
        OrderFlows.openHome(app);
        String orderId = OrderFlows.place();
        OrderFlows.skipBanner(app);
        // the merchant scrolls the order's detail down to the customer where the screen is short
        app.waitUntil("the order's chat bubble", () -> {
            // Looks before scrolling, so a bubble already on screen is taken without moving the
            // list.
            if (bubble(app.top().getWindow().getDecorView()) != null) {
                return true;
            }
            RecyclerView detail = app.top().findViewById(R.id.merchant_rv);
            // Half the list's own height per poll, so no stretch of the detail scrolls past
            // between two looks.
            detail.scrollBy(0, detail.getHeight() / 2);
            return false;
        });
        // Searched again, because the bubble found inside the poll is not kept.
        app.tap(bubble(app.top().getWindow().getDecorView()));
        app.waitFor(IMChatActivity.class);
        // The chat screen names the order's customer and carries the order id, which shows it
        // opened for this order.
        assertTrue(app.shows("Ana"));
        assertTrue(app.shows("Order " + orderId));
    }



    /**
     * Returns the first ImBubbleView met in depth-first order that is shown, meaning it and all
     * its ancestors are visible and it is attached; returns null when there is none.
     */
    private static View bubble(View view) {
        if (view instanceof ImBubbleView && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = bubble(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
