/*
 * Lets a Robolectric test read what the app sent to its connected Bluetooth printer and tell when
 * the app's print queue is idle. Both reach private fields of app singletons by reflection, so
 * they depend on those field names as written.
 */
package com.garmetro.didi.global.merchant.testing;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothSocket;

import com.didi.global.merchant.foundation.ability.bluetooth.BleManager;
import com.garmetro.didi.global.merchant.common.printer.MerchantPrinter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PipedInputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** What the app prints on the Bluetooth printer it is connected to, as it reaches the paper. */
public final class Paper {

    private final PipedInputStream in;
    /**
     * Keeps every byte drained so far, so printed() returns all output since this Paper was made,
     * not only the newest.
     */
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    private Paper(PipedInputStream in) {
        this.in = in;
    }

    /** The paper of the printer that the app's Bluetooth manager is connected to now. */
    public static Paper ofConnectedPrinter() {
        try {
            // Call this only once the manager holds a socket. A renamed field becomes an
            // AssertionError that fails the test.
            return new Paper(shadowOf((BluetoothSocket) field(field(BleManager.getInstance(), "connectOperator"), "socket"))
                    .getOutputStreamSink());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** All that has reached the paper so far. */
    public String printed() {
        try {
            // Takes only bytes already available, so it never blocks. Output written later shows
            // up on a later call.
            while (in.available() > 0) {
                printed.write(in.read());
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        // Decoding the whole buffer each time keeps a multi-byte UTF-8 character intact when its
        // bytes arrive across two calls.
        return printed.toString(StandardCharsets.UTF_8);
    }

    /**
     * Whether the app's print queue has ended every task. A task ends on the main thread after its
     * work, and the queue outlives each test's app in this process: a test that prints waits for
     * this, or the next test's print of the same order would be taken for one still running.
     */
    public static boolean printerQueueDone() {
        try {
            Field instance = MerchantPrinter.class.getDeclaredField("instance");
            instance.setAccessible(true);
            Object queue = field(instance.get(null), "taskQueue");
            // Both must hold, because an empty waiting list can still have its last task running
            // on the main thread.
            return field(queue, "running") == null && ((List<?>) field(queue, "waiting")).isEmpty();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Looks only at fields declared on the owner's runtime class, so a field inherited from a
     * superclass is not found.
     */
    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
