/*
 * Writes LEPrinterConfig as an object with one device field holding the Bluetooth address. Reading
 * asks the default BluetoothAdapter for the remote device with that address.
 */
package com.garmetro.didi.global.merchant.common.printer;

import android.bluetooth.BluetoothAdapter;

import androidx.annotation.Keep;

import com.didi.soda.nova.gson.adapter.NullableTypeAdapter;
import com.didi.soda.nova.gson.adapter.TypeAdapterConfig;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * JSON adapter for LEPrinterConfig, as the printer storage keeps it. The device is kept by its
 * Bluetooth address and read back as the adapter's device of that address.
 */
@TypeAdapterConfig(mode = 0, nullable = false)
@Keep
public final class LEPrinterConfig_TypeAdapter extends NullableTypeAdapter<LEPrinterConfig> {

    @Override
    public void write(JsonWriter out, LEPrinterConfig value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        out.beginObject();
        // A null device is written as "device": null.
        out.name("device").value(value.device == null ? null : value.device.getAddress());
        out.endObject();
    }

    @Override
    public LEPrinterConfig read(JsonReader in, boolean nullable) throws IOException {
        LEPrinterConfig bean = new LEPrinterConfig();
        // A null reader yields a config whose device is null.
        if (in == null) {
            return bean;
        }
        in.beginObject();
        while (in.hasNext()) {
            // The name is consumed before peek, so an unknown key, or a device value that is not a
            // string, has its value skipped and leaves device null.
            if ("device".equals(in.nextName()) && in.peek() == JsonToken.STRING) {
                // getRemoteDevice throws IllegalArgumentException for a malformed address string.
                bean.device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(in.nextString());
            } else {
                in.skipValue();
            }
        }
        in.endObject();
        return bean;
    }
}
