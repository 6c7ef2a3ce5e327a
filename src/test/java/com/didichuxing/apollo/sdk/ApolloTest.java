/*
 * Initializes Apollo from the bundled settings before each test. It checks that file values win
 * over a caller's default. It checks that an unknown name yields an EmptyToggle whose answers are
 * the caller's defaults. It checks that setToggle overrides a toggle and its params, tells each
 * state listener once and lasts until refresh.
 */
package com.didichuxing.apollo.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.didi.global.merchant.foundation.utility.support.AppContextHolder;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Remote toggles answer from the settings file shipped in assets; a test can set one. */
@RunWith(RobolectricTestRunner.class)
public class ApolloTest {

    @Before
    public void setUp() {
        AppContextHolder.setAppContext(RuntimeEnvironment.getApplication());
        ApolloInitializer.init();
    }

    @Test
    public void togglesAndParamsComeFromTheSettingsFile() {
        assertTrue(Apollo.getToggle("B_Android_Kotlin", false).allow());
        // The file's false wins over the default true, just as the file's true won over false
        // above.
        assertFalse(Apollo.getToggle("B_Android_Service_Log_Grab", true).allow());
        assertEquals(Integer.valueOf(22000), Apollo.getToggle("B_Android_New_Order_Tts_Loop_Interval")
                .getExperiment().getParam("loopInterval", 1));
        IToggle unknown = Apollo.getToggle("no_such_toggle");
        assertTrue(unknown instanceof EmptyToggle);
        assertFalse(unknown.allow());
        // A default applies only to a name the file lacks.
        assertTrue(Apollo.getToggle("no_such_toggle", true).allow());
        assertEquals("x", unknown.getExperiment().getParam("whiteList", "x"));
    }

    @Test
    public void aSetToggleHoldsAndTellsListenersUntilRefresh() {
        // A one-element array lets the lambda count its calls.
        final int[] told = {0};
        Apollo.addToggleStateChangeListener(() -> told[0]++);
        JsonObject params = new JsonObject();
        params.addProperty("whiteList", "a.example,b.example");
        Apollo.setToggle("B_Android_Kotlin", false, params);

        assertFalse(Apollo.getToggle("B_Android_Kotlin", true).allow());
        assertEquals("a.example,b.example", Apollo.getToggle("B_Android_Kotlin").getExperiment().getParam("whiteList", ""));
        assertEquals(1, told[0]);

        // refresh drops the set value, so the file's true comes back.
        Apollo.refresh();
        assertTrue(Apollo.getToggle("B_Android_Kotlin").allow());
    }
}
