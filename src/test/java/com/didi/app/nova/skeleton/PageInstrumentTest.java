/*
 * Robolectric tests that drive a PageInstrument inside a FragmentActivity's content container. The
 * first walks a root page through push for result, finish with a bundle, back handling and host
 * destruction. The second checks that a BiClientPageDispatcher root builds its tablet page and
 * delegates to it. TestPage records its lifecycle callbacks in order, and most assertions compare
 * the last entry through last.
 */
package com.didi.app.nova.skeleton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.didi.app.nova.skeleton.internal.page.BiClientPageDispatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Pages on a PageInstrument: shown and resumed, stacked, results handed back, back pops. */
@RunWith(RobolectricTestRunner.class)
public class PageInstrumentTest {

    /**
     * events holds callback names in call order, and result holds the last bundle passed to
     * onPageResult.
     */
    static class TestPage extends Page {
        final List<String> events = new ArrayList<>();
        Bundle result;

        @NonNull
        @Override
        public View onInflateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
            events.add("inflate");
            // Each page gets a new view, so assertSame can tell which page's view sits in the
            // container.
            return new FrameLayout(container.getContext());
        }

        @Override
        public void onCreate(@NonNull View view) {
            super.onCreate(view);
            events.add("create");
        }

        @Override
        public void onResume() {
            super.onResume();
            events.add("resume");
        }

        @Override
        public void onPause() {
            super.onPause();
            events.add("pause");
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            events.add("destroy");
        }

        @Override
        public void onPageResult(Bundle result) {
            this.result = result;
        }
    }

    @Test
    public void pagesStackHandBackResultsAndPopOnBack() {
        // setup runs the activity through create, start and resume, so a root page is resumed at
        // once.
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        FrameLayout container = new FrameLayout(host.get());
        host.get().setContentView(container);
        PageInstrument instrument = PageInstrumentFactory.create(host.get(), container, null);

        TestPage first = new TestPage();
        instrument.setRootPage(first);
        // The root page receives inflate, create and resume in that order immediately.
        assertEquals(Arrays.asList("inflate", "create", "resume"), first.events);
        assertSame(first.getView(), container.getChildAt(0));

        TestPage second = new TestPage();
        // Pushing pauses the covered page, and the container then holds only the pushed page's
        // view, so its child count is 1.
        first.getScopeContext().getNavigator().pushForResult(second);
        assertEquals("pause", last(first));
        assertEquals("resume", last(second));
        assertEquals(1, container.getChildCount());
        assertSame(second.getView(), container.getChildAt(0));

        Bundle result = new Bundle();
        result.putString("picked", "logo");
        // Finishing with a bundle delivers it to the page that pushed for result, destroys the
        // pushed page and puts the first page's view back.
        second.getScopeContext().getNavigator().finish(result);
        assertEquals("logo", first.result.getString("picked"));
        assertEquals("destroy", last(second));
        assertEquals("resume", last(first));
        assertSame(first.getView(), container.getChildAt(0));

        TestPage third = new TestPage();
        instrument.pushPage(third);
        // handleBack pops and destroys a page above the root and returns true; with only the root
        // left, it returns false.
        assertTrue(instrument.handleBack());
        assertEquals("destroy", last(third));
        assertEquals(1, instrument.getBackstackSize());
        assertFalse(instrument.handleBack());

        // Destroying the host destroys the root page and its scope's lifecycle.
        host.pause().stop().destroy();
        assertTrue(first.isDestroyed());
        assertTrue(first.getScopeContext().getLifecycle().isDestroyed());
    }

    @Test
    public void dispatcherBuildsThePadPageAndHandsItsLifecycleOn() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        FrameLayout container = new FrameLayout(host.get());
        host.get().setContentView(container);
        PageInstrument instrument = PageInstrumentFactory.create(host.get(), container, null);
        TestPage pad = new TestPage();
        // The phone branch returns a new page and the tablet branch returns the prepared pad; the
        // test expects pad to be chosen.
        BiClientPageDispatcher dispatcher = new BiClientPageDispatcher() {
            @Override
            public Page createPhonePage() {
                return new TestPage();
            }

            @Override
            public Page createTabletPage() {
                return pad;
            }
        };

        instrument.setRootPage(dispatcher);
        assertSame(pad, dispatcher.getDelegate());
        assertEquals(Arrays.asList("inflate", "create", "resume"), pad.events);
        // The dispatcher exposes its delegate's view as its own.
        assertSame(pad.getView(), dispatcher.getView());

        // Pushing over the dispatcher pauses its delegate, and destroying the host destroys the
        // delegate.
        instrument.pushPage(new TestPage());
        assertEquals("pause", last(pad));
        host.pause().stop().destroy();
        assertEquals("destroy", last(pad));
    }

    private static String last(TestPage page) {
        // Throws IndexOutOfBoundsException when the page has no recorded events.
        return page.events.get(page.events.size() - 1);
    }
}
