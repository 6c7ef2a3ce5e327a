/*
 * Converts between JSON objects and OrderUserInfoEntity, including the three package-private
 * fields, which it can reach because it sits in the same package. JSON keys match field names
 * except calling_code and country_id, which map to callingCode and countryId. read fills a fresh
 * entity with defaults, walks the object's keys, and overwrites a field only when its value
 * parses. Each field failure is reported through JsonParseErrorReporter and the value skipped so
 * parsing continues. read and readNullable share one body and differ only in what a structurally
 * broken object yields.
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
public final class OrderUserInfoEntity_TypeAdapter extends NullableTypeAdapter<OrderUserInfoEntity> {

    private static final String TAG = "OrderUserInfoEntity_TypeAdapterTAG";
    private StringBuilder sb;
    @Override
    public void write(JsonWriter writer, OrderUserInfoEntity src) throws IOException {
        if (src == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        writer.name("name").value(src.name);
        writer.name("calling_code").value(src.callingCode);
        writer.name("country_id").value(src.countryId);
        writer.name("shopPhone").value(src.shopPhone);
        writer.name("phone").value(src.phone);
        writer.name("telephone").value(src.telephone);
        writer.name("tips").value(src.tips);
        writer.name("onCall").value(src.onCall);
        writer.endObject();
    }

    /**
     * Same parse as read, but a structurally broken object comes back as null.
     */
    @Override
    public OrderUserInfoEntity readNullable(JsonReader reader) throws IOException {
        return read(reader, true);
    }

    @Override
    public OrderUserInfoEntity read(JsonReader reader, boolean isNullable) throws IOException {
        OrderUserInfoEntity target = new OrderUserInfoEntity();
        // Strings default to "" rather than null, so fields of a returned entity are never null.
        target.name = "";
        target.callingCode = "";
        target.countryId = "";
        target.shopPhone = "";
        target.phone = "";
        target.telephone = "";
        target.tips = "";
        // -1 survives when onCall is absent or unreadable, and cannot be told apart from a -1 sent
        // in the JSON.
        target.onCall = (int) -1;

        // A null reader returns the default entity.
        if (reader == null) {
            return target;
        }
        try {
            reader.beginObject();
            while (reader.hasNext()) {
                switch (reader.nextName()) {
                    case "name":
                        try {
                            // A JSON null is consumed and the default kept; this is not treated as
                            // an error and nothing is reported.
                            if (reader.peek() == JsonToken.NULL) {
                                reader.nextNull();
                                break;
                            }
                            target.name = reader.nextString();
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n" +
                                    "com.garmetro.didi.global.merchant.business.order.model.OrderUserInfoEntity.name" + '\n' + e.getMessage());
                            reader.skipValue();
                        }
                        break;
                    // calling_code and country_id use snake case in JSON, unlike the other keys;
                    // write uses the same spelling.
                    case "calling_code":
                        try {
                            if (reader.peek() == JsonToken.NULL) {
                                reader.nextNull();
                                break;
                            }
                            target.callingCode = reader.nextString();
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n" +
                                    "com.garmetro.didi.global.merchant.business.order.model.OrderUserInfoEntity.calling_code" + '\n' + e.getMessage());
                            reader.skipValue();
                        }
                        break;
                    case "country_id":
                        try {
                            if (reader.peek() == JsonToken.NULL) {
                                reader.nextNull();
                                break;
                            }
                            target.countryId = reader.nextString();
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n" +
                                    "com.garmetro.didi.global.merchant.business.order.model.OrderUserInfoEntity.country_id" + '\n' + e.getMessage());
                            reader.skipValue();
                        }
                        break;
                    case "shopPhone":
                        try {
                            if (reader.peek() == JsonToken.NULL) {
                                reader.nextNull();
                                break;
                            }
                            target.shopPhone = reader.nextString();
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n" +
                                    "com.garmetro.didi.global.merchant.business.order.model.OrderUserInfoEntity.shopPhone" + '\n' + e.getMessage());
                            reader.skipValue();
                        }
                        break;
                    case "phone":
                        try {
                            if (reader.peek() == JsonToken.NULL) {
                                reader.nextNull();
                                break;
                            }
                            target.phone = reader.nextString();
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n" +
                                    "com.garmetro.didi.global.merchant.business.order.model.OrderUserInfoEntity.phone" + '\n' + e.getMessage());
                            reader.skipValue();
                        }
                        break;
                    case "telephone":
                        try {
                            if (reader.peek() == JsonToken.NULL) {
                                reader.nextNull();
                                break;
                            }
                            target.telephone = reader.nextString();
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n" +
                                    "com.garmetro.didi.global.merchant.business.order.model.OrderUserInfoEntity.telephone" + '\n' + e.getMessage());
                            reader.skipValue();
                        }
                        break;
                    case "tips":
                        try {
                            if (reader.peek() == JsonToken.NULL) {
                                reader.nextNull();
                                break;
                            }
                            target.tips = reader.nextString();
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n" +
                                    "com.garmetro.didi.global.merchant.business.order.model.OrderUserInfoEntity.tips" + '\n' + e.getMessage());
                            reader.skipValue();
                        }
                        break;
                    case "onCall":
                        try {
                            // No null check here: a JSON null makes nextInt throw, so it is
                            // reported and onCall stays -1.
                            target.onCall = reader.nextInt();
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n" +
                                    "com.garmetro.didi.global.merchant.business.order.model.OrderUserInfoEntity.onCall" + '\n' + e.getMessage());
                            reader.skipValue();
                        }
                        break;
                    // Unrecognized keys are skipped without a report.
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
    public OrderUserInfoEntity read(JsonReader reader) throws IOException {
        return read(reader, false);
    }
}
