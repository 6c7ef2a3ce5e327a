/*
 * Checks that BaseStorage keeps its values in the named file rather than in the instance: each
 * write goes through a new storage object and each read through yet another. setUp runs the
 * application listener's onCreate before each test so the storage has its context. One file holds
 * the default data slot, a named slot and a long side by side. Clearing the default slot also
 * removes its "storage.data" key. The subclass built with the two-argument constructor must read
 * back what it wrote.
 */
package com.didi.foundation.sdk.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.didi.foundation.sdk.application.FoundationApplicationListener;
import com.didi.global.merchant.foundation.ability.env.Environment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A stored parcelable reads back in a later storage of the same file, as the app's storages rely on. */
@RunWith(RobolectricTestRunner.class)
public class BaseStorageTest {

    static class EnvStorage extends BaseStorage<Environment> {
        EnvStorage() {
            super("cache.environment", Environment.class, false);
        }
    }

    static class EnvParcelableStorage extends BaseStorage<Environment> {
        EnvParcelableStorage() {
            super("cache.environment.both", Environment.class);
        }
    }

    @Before
    public void setUp() {
        new FoundationApplicationListener().onCreate(RuntimeEnvironment.getApplication());
    }

    /**
     * Only apiHost varies, so the value in each slot can be told apart after reading.
     */
    private static Environment environment(String apiHost) {
        Environment env = new Environment();
        env.type = "dev";
        env.apiHost = apiHost;
        env.passportDebug = true;
        return env;
    }

    @Test
    public void parcelableAndValuesRoundTripAcrossInstances() {
        new EnvStorage().setData(environment("http://127.0.0.1:8080"));
        new EnvStorage().setData("other", environment("http://127.0.0.1:9090"));
        new EnvStorage().setLong("when", 42L);

        EnvStorage again = new EnvStorage();
        assertEquals("http://127.0.0.1:8080", again.getData().apiHost);
        assertTrue(again.getData().passportDebug);
        assertEquals("http://127.0.0.1:9090", again.getData("other").apiHost);
        assertEquals(42L, again.getLong("when"));

        // Setting null clears the slot rather than storing an empty value, so a later instance
        // finds neither data nor the key.
        again.setData(null);
        assertNull(new EnvStorage().getData());
        assertFalse(new EnvStorage().has("storage.data"));
    }

    @Test
    public void theDualStorageReadsWhatItWrote() {
        new EnvParcelableStorage().setData(environment("http://127.0.0.1:7070"));
        assertEquals("dev", new EnvParcelableStorage().getData().type);
    }
}
