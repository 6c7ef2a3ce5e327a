/*
 * Converts between JSON objects and OrderItemBase using a fixed key-to-field pairing: name to
 * productName, phone to skuName, privacyPhone to specName, privacyPhoneTip to note, and callType
 * to quantity. write and read use the same pairing, so any change must be made in both. Reading
 * starts from defaults and overwrites a field only when its value parses. Bad values are reported
 * through JsonParseErrorReporter and skipped, and unknown keys are skipped silently.
 */
package com.garmetro.didi.global.merchant.business.order.model;

import androidx.annotation.Keep;

import com.didi.soda.nova.gson.adapter.JsonParseErrorReporter;
import com.didi.soda.nova.gson.adapter.NullableTypeAdapter;
import com.didi.soda.nova.gson.adapter.TypeAdapterConfig;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@TypeAdapterConfig(mode = 0, nullable = false)
@Keep
public final class OrderUserModel2_TypeAdapter extends NullableTypeAdapter<OrderItemBase> {

    private static final String TAG = "OrderUserModel2_TypeAdapterTAG";
    private StringBuilder sb;
    @Override
    public void write(JsonWriter writer, OrderItemBase src) throws IOException {
        if (src == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        writer.name("name").value(src.productName);
        writer.name("phone").value(src.skuName);
        writer.name("privacyPhone").value(src.specName);
        writer.name("privacyPhoneTip").value(src.note);
        writer.name("callType").value(src.quantity);
        writer.endObject();
    }

    @Override
    public OrderItemBase readNullable(JsonReader reader) throws IOException {
        return read(reader, true);
    }

    @Override
    public OrderItemBase read(JsonReader reader, boolean isNullable) throws IOException {
        OrderItemBase target = new OrderItemBase();
        target.productName = "";
        target.skuName = "";
        target.specName = "";
        target.note = "";
        // -1 stays when callType is missing or unreadable; callers cannot tell it from a -1 in the
        // JSON.
        target.quantity = (int) -1;

        // A null reader yields the defaults.
        if (reader == null) {
            return target;
        }
        try {
            reader.beginObject();
            while (reader.hasNext()) {
                switch (reader.nextName()) {
                    case "name":
                        try {
                            // A JSON null for a string key is consumed quietly and the default
                            // kept.
                            if (reader.peek() == JsonToken.NULL) {
                                reader.nextNull();
                                break;
                            }
                            target.productName = reader.nextString();
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n" +
                                    "com.garmetro.didi.global.merchant.business.order.model.OrderUserModel2.name" + '\n' + e.getMessage());
                            reader.skipValue();
                        }
                        break;
                    case "phone":
                        try {
                            if (reader.peek() == JsonToken.NULL) {
                                reader.nextNull();
                                break;
                            }
                            target.skuName = reader.nextString();
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n" +
                                    "com.garmetro.didi.global.merchant.business.order.model.OrderUserModel2.phone" + '\n' + e.getMessage());
                            reader.skipValue();
                        }
                        break;
                    case "privacyPhone":
                        try {
                            if (reader.peek() == JsonToken.NULL) {
                                reader.nextNull();
                                break;
                            }
                            target.specName = reader.nextString();
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n" +
                                    "com.garmetro.didi.global.merchant.business.order.model.OrderUserModel2.privacyPhone" + '\n' + e.getMessage());
                            reader.skipValue();
                        }
                        break;
                    case "privacyPhoneTip":
                        try {
                            if (reader.peek() == JsonToken.NULL) {
                                reader.nextNull();
                                break;
                            }
                            target.note = reader.nextString();
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n" +
                                    "com.garmetro.didi.global.merchant.business.order.model.OrderUserModel2.privacyPhoneTip" + '\n' + e.getMessage());
                            reader.skipValue();
                        }
                        break;
                    case "callType":
                        try {
                            // quantity has no null check, so {"callType":null} is reported as a
                            // failure and quantity stays -1.
                            target.quantity = reader.nextInt();
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n" +
                                    "com.garmetro.didi.global.merchant.business.order.model.OrderUserModel2.callType" + '\n' + e.getMessage());
                            reader.skipValue();
                        }
                        break;
                    default:
                        reader.skipValue();
                        break;
                }
            }
            reader.endObject();
        } catch (Exception e) {
            if (isNullable) {
                reader.skipValue();
                return null;
            }
            reader.skipValue();
        }
        return target;
    }

    @Override
    public OrderItemBase read(JsonReader reader) throws IOException {
        return read(reader, false);
    }
}
