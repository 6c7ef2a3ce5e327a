/*
 * Converts OrderContactDraft to and from a JSON object of three string keys that map to
 * differently named fields: name is "phone", phone is "callingCode" and address is "countryId".
 * Reading and writing use the same mapping, so a written draft reads back into the same fields.
 * Fields default to empty strings, and a null keeps the default. A bad value is reported under its
 * JSON key and skipped, and unknown keys are skipped. When the object as a whole fails,
 * readNullable returns null and read returns the partly filled draft.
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
public final class OrderShopInfoEntity_TypeAdapter extends NullableTypeAdapter<OrderContactDraft> {
    private static final String TAG = "OrderShopInfoEntity_TypeAdapterTAG";
    private StringBuilder sb;

    public OrderShopInfoEntity_TypeAdapter() {
        //構造,這里不需要實現
    }

    /**
     * Writes all three keys in the order phone, callingCode, countryId, and passes null fields to
     * JsonWriter.value as they are.
     */
    @Override
    public void write(JsonWriter writer, OrderContactDraft model) throws IOException {
        if (model == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        writer.name("phone");
        writer.value(model.name);
        writer.name("callingCode");
        writer.value(model.phone);
        writer.name("countryId");
        writer.value(model.address);
        writer.endObject();
    }

    @Override
    public OrderContactDraft readNullable(JsonReader reader) throws IOException {
        return read(reader, true);
    }

    @Override
    public OrderContactDraft read(JsonReader reader, boolean nullable) throws IOException {
        OrderContactDraft entity = new OrderContactDraft();
        entity.name = "";
        entity.phone = "";
        entity.address = "";
        // A null reader yields the empty-string defaults for both entry points.
        if (reader == null) {
            return entity;
        } else {
            try {
                reader.beginObject();

                while (reader.hasNext()) {
                    String name = reader.nextName();
                    byte type = -1;
                    // The mapping is shifted: the key "phone" fills name, "callingCode" fills
                    // phone, and "countryId" fills address. A name that matches no case keeps type
                    // -1.
                    switch(name.hashCode()) {
                    case -133056303:
                        if (name.equals("callingCode")) {
                            type = 1;
                        }
                        break;
                    case 106642798:
                        if (name.equals("phone")) {
                            type = 0;
                        }
                        break;
                    case 1352651601:
                        if (name.equals("countryId")) {
                            type = 2;
                        }
                    }

                    switch(type) {
                    case 0:
                        try {
                            // A JSON null keeps the empty default for name.
                            if (reader.peek() == JsonToken.NULL) {
                                reader.nextNull();
                            } else {
                                entity.name = reader.nextString();
                            }
                            continue;
                        } catch (Exception e) {
                            // Reports carry the JSON key, not the Java field, so a report about
                            // phone concerns the name field.
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderShopInfoEntity.phone\n" + e.getMessage());
                            reader.skipValue();
                            continue;
                        }
                    case 1:
                        try {
                            // Example: "callingCode": 52 is read by nextString as "52" into phone,
                            // while "callingCode": {} throws, is reported and skipped.
                            if (reader.peek() == JsonToken.NULL) {
                                reader.nextNull();
                            } else {
                                entity.phone = reader.nextString();
                            }
                            continue;
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderShopInfoEntity.callingCode\n" + e.getMessage());
                            reader.skipValue();
                            continue;
                        }
                    case 2:
                        try {
                            // A null for countryId keeps address empty.
                            if (reader.peek() == JsonToken.NULL) {
                                reader.nextNull();
                            } else {
                                entity.address = reader.nextString();
                            }
                            continue;
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderShopInfoEntity.countryId\n" + e.getMessage());
                            reader.skipValue();
                            continue;
                        }
                    default:
                        reader.skipValue();
                        break;
                    }
                }

                reader.endObject();
                return entity;
            } catch (Exception e) {
                if (nullable) {
                    reader.skipValue();
                    return null;
                }

                reader.skipValue();
                return entity;
            }
        }
    }

    @Override
    public OrderContactDraft read(JsonReader reader) throws IOException {
        // Plain Gson entry point: whole-object failures give the default or partly filled draft,
        // never null from this path.
        return read(reader, false);
    }
}
