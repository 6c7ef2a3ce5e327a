/*
 * Converts OrderAfterSaleReasonEntity to and from JSON, mapping images to the string array key img
 * and reason to the key reason. Writing emits img only for a non-null list but always emits
 * reason. Reading starts from an empty list and an empty reason and fills in whatever parses. Each
 * field or array element that fails is reported through JsonParseErrorReporter and skipped, so the
 * rest still loads. readNullable returns null when the object as a whole cannot be read, while the
 * plain read returns the values gathered so far.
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
import java.util.ArrayList;

@TypeAdapterConfig(mode = 0, nullable = false)
@Keep
public final class OrderAfterSaleReasonEntity_TypeAdapter extends NullableTypeAdapter<OrderAfterSaleReasonEntity> {

    private StringBuilder sb;
    private static final String TAG = "OrderAfterSaleReasonEntity_TypeAdapterTAG";
    @Override
    public void write(JsonWriter out, OrderAfterSaleReasonEntity value) throws IOException {

        if (value == null) {
            out.nullValue();
            return;
        }
        out.beginObject();
        // A null images list leaves out img rather than writing JSON null, so a round trip reads
        // it back as an empty list.
        if (value.images != null) {
            out.name("img").beginArray();
            for (String listItem_images : value.images) {
                out.value(listItem_images);
            }
            out.endArray();
        }
        // Unlike img, reason is written even when it is null; reading a null reason back gives the
        // empty default.
        out.name("reason").value(value.reason);
        out.endObject();
    }

    @Override
    public OrderAfterSaleReasonEntity readNullable(JsonReader in) throws IOException {
        return read(in, true);
    }

    @Override
    public OrderAfterSaleReasonEntity read(JsonReader in, boolean skipCheck) throws IOException {
        OrderAfterSaleReasonEntity value = new OrderAfterSaleReasonEntity();
        // Because of these defaults, any entity this method returns has a non-null images list and
        // a non-null reason, even when keys are missing, null or unreadable.
        value.images = new ArrayList<String>();
        value.reason = "";
        if (in == null) {
            return value;
        }
        try {
            in.beginObject();
            while (in.hasNext()) {
                String nameOfKey = in.nextName();
                switch (nameOfKey) {
                    case "img":

                        try {
                            if (in.peek() == JsonToken.NULL) {
                                // A null img is reported as an error and leaves the empty list,
                                // while a null reason below is accepted silently.
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD"
                                        + "\ncom.garmetro.didi.global.merchant.business.order.model.OrderAfterSaleReasonEntity.img"
                                        + "\n" + "Expected JSONArray but was JsonToken.NULL");
                                in.nextNull();
                            } else if (in.peek() != JsonToken.BEGIN_ARRAY) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD"
                                        + "\ncom.garmetro.didi.global.merchant.business.order.model.OrderAfterSaleReasonEntity.img"
                                        + "\n" + "Expected JSONArray but was "
                                        + in.peek());
                                in.skipValue();
                            } else {
                                in.beginArray();
                                for (; in.hasNext(); ) {
                                    try {
                                        // nextString throws on a null or nested element, which is
                                        // reported and skipped. Example: ["a", null, "b"] gives a
                                        // list of a and b.
                                        value.images.add(in.nextString());
                                    } catch (Exception e) {

                                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD"
                                                + "\ncom.garmetro.didi.global.merchant.business.order.model.OrderAfterSaleReasonEntity.img"
                                                + "\n" + e.getMessage());

                                        in.skipValue();
                                    }
                                }
                                in.endArray();
                            }
                        } catch (Exception e) {

                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD"
                                    + "\ncom.garmetro.didi.global.merchant.business.order.model.OrderAfterSaleReasonEntity.img"
                                    + "\n" + e.getMessage());

                            // Skipping after a failure consumes the rest of the img value, so the
                            // next key can be read.
                            in.skipValue();
                        }
                        break;
                    case "reason":

                        try {
                            if (in.peek() == JsonToken.NULL) {
                                in.nextNull();
                            } else {
                                value.reason = in.nextString();
                            }
                        } catch (Exception e) {

                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD"
                                    + "\ncom.garmetro.didi.global.merchant.business.order.model.OrderAfterSaleReasonEntity.reason"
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
            // A value that is not an object, such as a bare string, lands here. readNullable then
            // yields null, and the plain read yields the defaults.
            if (skipCheck) {
                in.skipValue();
                return null;
            }
            in.skipValue();
        }
        return value;
    }

    @Override
    public OrderAfterSaleReasonEntity read(JsonReader in) throws IOException {
        return read(in, false);
    }

}
