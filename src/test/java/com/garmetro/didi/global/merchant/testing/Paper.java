package com.garmetro.didi.global.merchant.testing;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothSocket;

import com.didi.global.merchant.foundation.ability.bluetooth.BleManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PipedInputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;

/** What the app prints on the Bluetooth printer it is connected to, as it reaches the paper. */
public final class Paper {

    private final PipedInputStream in;
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    private Paper(PipedInputStream in) {
        this.in = in;
    }

    /** The paper of the printer that the app's Bluetooth manager is connected to now. */
    public static Paper ofConnectedPrinter() {
        try {
            return new Paper(shadowOf((BluetoothSocket) field(field(BleManager.getInstance(), "connectOperator"), "socket"))
                    .getOutputStreamSink());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** All that has reached the paper so far. */
    public String printed() {
        try {
            while (in.available() > 0) {
                printed.write(in.read());
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return printed.toString(StandardCharsets.UTF_8);
    }

    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
