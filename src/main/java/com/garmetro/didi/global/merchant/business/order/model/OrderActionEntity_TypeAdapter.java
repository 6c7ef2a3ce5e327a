/*
 * Converts OrderActionEntity to and from JSON with Gson's streaming reader and writer, using the
 * keys text and type. A bad field never aborts the object: each field failure is reported through
 * JsonParseErrorReporter and its value skipped, leaving the default. The skipCheck flag decides
 * what a failure of the whole object yields. readNullable passes true and gets null, while the
 * plain read passes false and gets the default-filled entity.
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
public final class OrderActionEntity_TypeAdapter extends NullableTypeAdapter<OrderActionEntity> {

    private StringBuilder sb;
    private static final String TAG = "OrderActionEntity_TypeAdapterTAG";
    @Override
    public void write(JsonWriter out, OrderActionEntity value) throws IOException {

        if (value == null) {
            out.nullValue();
            return;
        }
        out.beginObject();
        out.name("text").value(value.text);
        out.name("type").value(value.type);
        out.endObject();
    }

    @Override
    public OrderActionEntity readNullable(JsonReader in) throws IOException {
        return read(in, true);
    }

    @Override
    public OrderActionEntity read(JsonReader in, boolean skipCheck) throws IOException {
        OrderActionEntity value = new OrderActionEntity();
        // A key that is missing, null or unreadable keeps these defaults: text stays empty and
        // type stays -1.
        value.text = "";
        value.type = -1;
        // A null reader returns the defaults rather than null, in both modes.
        if (in == null) {
            return value;
        }
        try {
            in.beginObject();
            while (in.hasNext()) {
                String nameOfKey = in.nextName();
                switch (nameOfKey) {
                    case "text":
                        try {
                            if (in.peek() == JsonToken.NULL) {
                                in.nextNull();
                            } else {
                                value.text = in.nextString();
                            }
                        } catch (Exception e) {

                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD"
                                    + "\ncom.garmetro.didi.global.merchant.business.order.model.OrderActionEntity.text"
                                    + "\n" + e.getMessage());

                            // Skipping the value after a failed read keeps the reader on the next
                            // key, so the loop can go on.
                            in.skipValue();
                        }
                        break;
                    case "type":

                        try {
                            // A null here, or a number that is not a valid int, throws and leaves
                            // type at -1.
                            value.type = in.nextInt();
                        } catch (Exception e) {

                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD"
                                    + "\ncom.garmetro.didi.global.merchant.business.order.model.OrderActionEntity.type"
                                    + "\n" + e.getMessage());

                            in.skipValue();
                        }
                        break;
                    default:
                        // Unknown keys are consumed and ignored.
                        in.skipValue();
                        break;
                }
            }
            in.endObject();
        } catch (Exception e) {
            // Reached when the value is not an object or a structural error escapes the field
            // handlers; skipValue tries to consume what is left before returning.
            if (skipCheck) {
                in.skipValue();
                return null;
            }
            in.skipValue();
        }
        return value;
    }

    @Override
    public OrderActionEntity read(JsonReader in) throws IOException {
        return read(in, false);
    }

}
