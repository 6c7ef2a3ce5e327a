/*
 * Converts between JSON objects and OrderTagInfo, mapping title to label, amount to code and
 * displayText to detail. Reading starts from defaults (label and detail empty, code -1) and
 * replaces each only when its value parses. Failures are reported through JsonParseErrorReporter
 * and the bad value is skipped so the remaining keys still load. read returns the partly filled
 * object when the object itself is broken; readNullable returns null instead.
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
public final class OrderTipItemEntity_TypeAdapter extends NullableTypeAdapter<OrderTagInfo> {

    private static final String TAG = "OrderTipItemEntity_TypeAdapterTAG";
    private StringBuilder sb;
    @Override
    public void write(JsonWriter writer, OrderTagInfo src) throws IOException {
        if (src == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        writer.name("title").value(src.label);
        writer.name("amount").value(src.code);
        writer.name("displayText").value(src.detail);
        writer.endObject();
    }

    @Override
    public OrderTagInfo readNullable(JsonReader reader) throws IOException {
        return read(reader, true);
    }

    @Override
    public OrderTagInfo read(JsonReader reader, boolean isNullable) throws IOException {
        OrderTagInfo target = new OrderTagInfo();
        target.label = "";
        // -1 stays when amount is missing or fails to parse, and cannot be told apart from a real
        // -1 in the JSON.
        target.code = (int) -1;
        target.detail = "";

        // A null reader yields the defaults instead of throwing.
        if (reader == null) {
            return target;
        }
        try {
            reader.beginObject();
            while (reader.hasNext()) {
                switch (reader.nextName()) {
                    case "title":
                        try {
                            // A JSON null for a string field is consumed without a report and
                            // leaves the empty default.
                            if (reader.peek() == JsonToken.NULL) {
                                reader.nextNull();
                                break;
                            }
                            target.label = reader.nextString();
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n" +
                                    "com.garmetro.didi.global.merchant.business.order.model.OrderTipItemEntity.title" + '\n' + e.getMessage());
                            reader.skipValue();
                        }
                        break;
                    case "amount":
                        try {
                            // Unlike the string fields, amount has no null check: {"amount":null}
                            // makes nextInt throw, so the failure is reported, the null skipped,
                            // and code stays -1.
                            target.code = reader.nextInt();
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n" +
                                    "com.garmetro.didi.global.merchant.business.order.model.OrderTipItemEntity.amount" + '\n' + e.getMessage());
                            reader.skipValue();
                        }
                        break;
                    case "displayText":
                        try {
                            if (reader.peek() == JsonToken.NULL) {
                                reader.nextNull();
                                break;
                            }
                            target.detail = reader.nextString();
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n" +
                                    "com.garmetro.didi.global.merchant.business.order.model.OrderTipItemEntity.displayText" + '\n' + e.getMessage());
                            reader.skipValue();
                        }
                        break;
                    // Keys other than the three are skipped silently, with no report.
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
    public OrderTagInfo read(JsonReader reader) throws IOException {
        return read(reader, false);
    }
}
