/*
 * Drives one full start of the app under Robolectric and saves a screenshot at each stop. The
 * MerchantApp rule owns the app and the server replacement. The single test launches, signs in,
 * picks a shop, confirms the terms and opens the sidebar. Each step waits for the screen it needs
 * before shooting it, so the steps only work in this order. shoot draws whichever activity is on
 * top into a PNG under target/screens.
 */
package com.garmetro.didi.global.merchant;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.didi.unifylogin.view.LoginActivity;
import com.garmetro.didi.global.merchant.business.account.shop.ui.ShopSelectDispatcher;
import com.garmetro.didi.global.merchant.business.home.ui.HomePage;
import com.garmetro.didi.global.merchant.testing.MerchantApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Starts the app (README, "Starting the app"): the server replacement on loopback, the launcher
 * activity under Robolectric, the app routing itself from splash through sign-in and shop selection
 * to home with its sidebar, and a PNG of each screen in target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1024dp-h640dp-land")
public class StartApp {

    @Rule
    public final MerchantApp app = new MerchantApp();

    @Test
    public void start() throws IOException {
        System.out.println("server replacement on " + MerchantApp.server().baseUrl());
        // The number at the front of each shot's name keeps the PNGs sorted in the order the
        // screens appeared.
        shoot("1-splash", app.launch());
        shoot("2-sign-in", app.waitFor(LoginActivity.class));
        app.type(com.didi.one.unifylogin.login.R.id.login_unify_account, "two.shops@merchant.test");
        app.click(com.didi.one.unifylogin.login.R.id.login_unify_sign_in);
        app.waitForPage(ShopSelectDispatcher.class);
        shoot("3-shop-selection", app.top());
        app.click("Pollos Dos Norte");
        app.waitForPageInStack(HomePage.class);
        // The terms prompt comes up once home is in the stack, so the shot waits for its Confirm
        // text rather than for the page alone.
        app.waitUntil("the terms", () -> app.shows("Confirm"));
        shoot("4-home-terms", app.top());
        app.click("Confirm");
        shoot("5-home", app.top());
        app.click(R.id.merchant_fl_home_menu);
        // The drawer opens with an animation, so the shot waits until DrawerLayout reports the
        // start drawer open.
        app.waitUntil("the sidebar open", () -> ((DrawerLayout) app.top().findViewById(R.id.merchant_custom_dl_home_drawer))
                .isDrawerOpen(Gravity.START));
        shoot("6-home-sidebar", app.top());
    }

    private static void shoot(String name, Activity activity) throws IOException {
        // The decor view is the window's root, so the shot holds everything the activity's window
        // draws. It must already be laid out, since a zero width or height makes createBitmap
        // throw.
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        // Drawing gives real pixels only because the class runs in the native graphics mode.
        screen.draw(new Canvas(bitmap));
        File file = new File("target/screens", name + ".png");
        // mkdirs creates target/screens on the first shot and does nothing once the folder exists.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(name + ": " + activity.getClass().getSimpleName() + " -> " + file);
    }
}
