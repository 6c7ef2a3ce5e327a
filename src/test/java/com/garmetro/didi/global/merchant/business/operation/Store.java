/*
 * Drives the store-management pages the way a merchant does, for the tests of this package. signIn
 * and open bring the app to a page. The finders walk the view tree of the topmost activity's
 * window, skip anything not shown, poll through app.waitUntil, and print the tree on failure.
 * click climbs from a matched text to its nearest clickable ancestor. tap sends a down/up pair
 * straight to a view, while touch sends it through the root so hit-testing picks the receiver.
 * settings reads the server state for shop SHOP, which tests both seed and assert on.
 */
package com.garmetro.didi.global.merchant.business.operation;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.didi.global.merchant.foundation.repo.RepoFactory;
import com.didi.soda.router.Router;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.account.common.model.Contractor;
import com.garmetro.didi.global.merchant.business.account.common.repos.MerchantRepo;
import com.garmetro.didi.global.merchant.main.activity.MainActivity;
import com.garmetro.didi.global.merchant.testing.MerchantApp;

import org.robolectric.shadows.ShadowToast;

import merchant.server.OperationState;

/** The store-management pages as a merchant reaches them, for the tests of this part. */
final class Store {
    /**
     * The shop whose settings and staff every test reads and seeds.
     */
    static final String SHOP = "300001";

    private Store() {
    }

    /**
     * Starts the app, signs in through its sign-in screen, picks the first shop as shop selection stores it
     * and agrees to the updated terms that home then asks for.
     */
    static void signIn(MerchantApp app) {
        app.signIn("5512340001");
        app.waitFor(MainActivity.class);
        // Switches the shop through the repository itself, to the first shop of the first
        // contractor.
        MerchantRepo repo = RepoFactory.getRepo(MerchantRepo.class);
        Contractor contractor = repo.getMerchant().getContractors().get(0);
        repo.switchShop(contractor, contractor.getShops().get(0));
        // Waits for the terms prompt; if it never shows, text fails with a tree dump.
        text(app, "Terms updated");
        click(app, "Confirm");
    }

    /** Opens store management on one of its items, as the sidebar's business-hours link does. */
    static void open(MerchantApp app, String subPathName) {
        Router.getInstance().path("gsodamerchant://router.example/storeManage").putString("subPathName", subPathName).open();
        // Lets the routed page finish opening before the caller looks for views.
        app.settle();
    }

    static OperationState.ShopSettings settings(MerchantApp app) {
        // Keyed by SHOP, so seeding before signIn changes what the app later loads.
        return app.state().operation.settings(app.state().shops.get(SHOP));
    }

    /** The shown view whose text is {@code text} (the one drawn on top), waiting for it. */
    static TextView text(MerchantApp app, String text) {
        // A one-slot array lets the polling lambda hand back the view it found.
        TextView[] found = new TextView[1];
        try {
            app.waitUntil("'" + text + "' shown", () -> (found[0] = find(app.top().getWindow().getDecorView(), text)) != null);
        } catch (AssertionError e) {
            // Prints the tree on timeout, then rethrows the original failure.
            dump(app.top().getWindow().getDecorView(), "");
            throw e;
        }
        return found[0];
    }

    /** Waits for the page's title to read {@code title}: its own title view, or a pushed page's in the pad's sub title bar. */
    static void title(MerchantApp app, String title) {
        app.waitUntil("the page titled '" + title + "'", () -> titled(app.top().getWindow().getDecorView(), title));
    }

    /**
     * Depth-first over shown views only; a match needs both the text and either the page-title id
     * or a parent with the sub title bar's id.
     */
    private static boolean titled(View view, String title) {
        if (!view.isShown()) {
            return false;
        }
        if (view instanceof TextView && title.contentEquals(((TextView) view).getText())
                && (view.getId() == R.id.merchant_tv_page_title || ((View) view.getParent()).getId() == R.id.merchant_fl_sub_title_bar)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (titled(((ViewGroup) view).getChildAt(i), title)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Prints one line per view, indented by depth: class, id name, HIDDEN, text, C when clickable,
     * DISABLED.
     */
    static void dump(View v, String ind) {
        String t = v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "";
        String id = "";
        // Views without a positive id, or whose id has no resource name, print no id.
        try { id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : ""; } catch (Exception e) { }
        System.out.println("DUMP " + ind + v.getClass().getSimpleName() + " " + id + (v.isShown() ? "" : " HIDDEN") + t + (v.isClickable() ? " C" : "") + (v.isEnabled() ? "" : " DISABLED"));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
        }
    }

    static void click(MerchantApp app, String text) {
        View view = text(app, text);
        // Climbs until it reaches a clickable ancestor, since the matched label itself often takes
        // no clicks.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        app.tap(view);
    }

    /** Clicks the view showing {@code text} inside the dialog that is up (the page's dialog frame). */
    static void clickInDialog(MerchantApp app, String text) {
        View[] found = new View[1];
        // Searches only under the dialog frame, so the same text on the page behind is ignored.
        app.waitUntil("'" + text + "' in the dialog", () -> (found[0] = find(app.top().findViewById(R.id.merchant_custom_fl_page_dialog), text)) != null);
        View view = found[0];
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        app.tap(view);
    }

    static void click(MerchantApp app, int id) {
        app.tap(view(app, id));
    }

    static <V extends View> V view(MerchantApp app, int id) {
        View[] found = new View[1];
        try {
            // Needs the view to exist and be shown; the failure message uses the id's resource
            // name.
            app.waitUntil("view " + app.application().getResources().getResourceEntryName(id), () -> (found[0] = app.top().findViewById(id)) != null && found[0].isShown());
        } catch (AssertionError e) {
            dump(app.top().getWindow().getDecorView(), "");
            throw e;
        }
        // Casts to whatever type the caller assigns; a wrong type fails at the caller with a
        // ClassCastException.
        @SuppressWarnings("unchecked") V view = (V) found[0];
        return view;
    }

    /** Types into the input field drawn on top (a dialog's, else the page's). */
    static void type(MerchantApp app, String text) {
        android.widget.EditText[] found = new android.widget.EditText[1];
        // input tries later children first, so a dialog's field wins over the page's.
        app.waitUntil("an input field", () -> (found[0] = input(app.top().getWindow().getDecorView())) != null);
        found[0].setText(text);
        app.settle();
    }

    /** Types into the input field of the row titled {@code title}. */
    static void typeIn(MerchantApp app, String title, String text) {
        View row = text(app, title);
        // Climbs from the title label until an ancestor holds a shown input field.
        while (input(row) == null) {
            row = (View) row.getParent();
        }
        input(row).setText(text);
        app.settle();
    }

    private static android.widget.EditText input(View view) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof android.widget.EditText) {
            return (android.widget.EditText) view;
        }
        if (view instanceof ViewGroup) {
            // From the last child to the first, because later children are drawn on top.
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                android.widget.EditText found = input(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view as a finger does (down then up at its middle), so that it is pressed while it clicks. */
    static void tap(MerchantApp app, View view) {
        // Fails before any event is sent if MerchantApp rejects the view.
        MerchantApp.assertTappable(view);
        long now = android.os.SystemClock.uptimeMillis();
        // Coordinates are local to the view, since the events go to the view itself.
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 50 ms after the down, as a short press.
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        app.settle();
    }

    /** A finger put down and lifted on the view's middle: the window hands the touch to whatever takes it there. */
    static void touch(MerchantApp app, View view) {
        int[] at = new int[2];
        // Coordinates are taken in the window, because the events go to the root view.
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        // Sent to the root, so an overlapping view can take the touch where tap would reach the
        // view directly.
        view.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        app.settle();
    }

    static void waitForToast(MerchantApp app, String text) {
        try {
            // Passes if any toast so far had this text, not only the latest one.
            app.waitUntil("toast '" + text + "'", () -> ShadowToast.showedToast(text));
        } catch (AssertionError e) {
            dump(app.top().getWindow().getDecorView(), "");
            // Adds the latest toast's text to the failure, to show what appeared instead.
            throw new AssertionError(e.getMessage() + "; last toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    private static TextView find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Last child first, so the view drawn on top is found, as in input.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
