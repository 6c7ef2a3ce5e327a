/*
 * Sets up the Router with a scheme base and an outcome callback, registers a handler for the
 * scheme and lets OrderPage register "/order" to itself. It opens that route four ways: with the
 * guard letting it through, with the guard refusing it, for an unknown path, and for a route from
 * the app's table. Each time it checks what the handler receives and which code is reported.
 */
package com.didi.soda.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.didi.soda.router.annotation.RouterInterceptor;
import com.garmetro.didi.global.merchant.business.account.shop.check.detail.ShopOpenCheckDeliveryPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * A route a page registers opens it through the scheme's handler, known from init on; its guard can
 * refuse it.
 */
@RunWith(RobolectricTestRunner.class)
public class RouterTest {

    /**
     * This field is static so Guard can read it without a link to the test, and the test sets it
     * before each open.
     */
    static boolean refuse;

    public static class Guard implements RouteInterceptor {
        @Override
        public boolean intercept(Request request, InterceptorChain chain) {
            // Returning true refuses the route: the test then expects code 403 and no call to the
            // handler.
            return refuse;
        }
    }

    @RouterInterceptor(Guard.class)
    public static class OrderPage {
        public OrderPage() {
            Router.register("/order", this);
        }
    }

    @Test
    public void registeredRouteOpensThroughHandlerUnlessItsGuardRefuses() {
        List<RouteResponse> outcomes = new ArrayList<>();
        Router.init("gsodamerchant://router.example", outcomes::add);
        List<Request> shown = new ArrayList<>();
        RouteHandler handler = (request, callback) -> shown.add(request);
        Router.register("gsodamerchant://router.example", handler);
        new OrderPage();

        refuse = false;
        // The query parameter arrives in the extras as the string "7", next to the int added with
        // putInt.
        Router.getInstance().path("gsodamerchant://router.example/order?orderId=7").putInt("orderType", 3).open();
        assertEquals(1, shown.size());
        assertSame(OrderPage.class, shown.get(0).getTarget());
        assertEquals("7", shown.get(0).getExtras().getString("orderId"));
        assertEquals(3, shown.get(0).getExtras().getInt("orderType"));
        assertEquals(200, outcomes.get(0).getCode());

        refuse = true;
        // A bare path resolves against the scheme base given to init.
        Router.build().path("/order").open();
        assertEquals(1, shown.size());
        assertEquals(403, outcomes.get(1).getCode());

        Router.build().path("/nowhere").open();
        assertEquals(404, outcomes.get(2).getCode());
        // An unknown path reports 404 and carries no bundle.
        assertNull(outcomes.get(2).getBundle());

        // A page of the app's route table is known from init on, before any of it was made.
        Router.getInstance().path("/shopOpenCheckNotice").open();
        // refuse is still true here, but the guard belongs only to OrderPage, so this page opens.
        assertSame(ShopOpenCheckDeliveryPage.class, shown.get(1).getTarget());
    }
}
