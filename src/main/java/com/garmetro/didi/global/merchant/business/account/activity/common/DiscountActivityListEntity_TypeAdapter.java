/*
 * Converts DiscountActivityListEntity to and from JSON; its only field is the dataContent array of
 * items. On both paths each element is delegated to the DiscountActivityItemEntity adapter from
 * TypeAdapterRegistry, so per-item defaults and error reporting come from that adapter. A returned
 * entity always has a non-null list: a missing, null or non-array dataContent leaves it empty.
 * Problems are reported through JsonParseErrorReporter rather than thrown. read and readNullable
 * differ only when the enclosing object itself is malformed.
 */
package com.garmetro.didi.global.merchant.business.account.activity.common;

import androidx.annotation.Keep;

import com.didi.soda.nova.gson.adapter.NullableTypeAdapter;
import com.didi.soda.nova.gson.adapter.TypeAdapterConfig;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;

@TypeAdapterConfig(
        nullable = false,
        mode = 0
)
@Keep
public final class DiscountActivityListEntity_TypeAdapter extends NullableTypeAdapter<DiscountActivityListEntity> {
    private StringBuilder sb;

    private static final String TAG = "DiscountActivityListEntity_TypeAdapterTAG";

    public DiscountActivityListEntity_TypeAdapter() {
    }

    public void write(JsonWriter out, DiscountActivityListEntity obj) throws IOException {
        if (obj == null) {
            out.nullValue();
        } else {
            out.beginObject();

            // A null list drops the key, and read turns a missing key into an empty list, so null
            // becomes [] after a round trip.
            if (obj.dataContent != null) {
                out.name("dataContent").beginArray();

                // Fetched once per write and reused for every element; a null element is passed to
                // it unchanged.
                TypeAdapter itemAdapter = com.didi.soda.nova.gson.adapter.TypeAdapterRegistry.getAdapter(DiscountActivityItemEntity.class);
                for (DiscountActivityItemEntity value : obj.dataContent) {
                    itemAdapter.write(out, value);
                }
                out.endArray();
            }
            out.endObject();
        }
    }

    public DiscountActivityListEntity readNullable(JsonReader in) throws IOException {
        return this.read(in, true);
    }

    public DiscountActivityListEntity read(JsonReader in) throws IOException {
        return this.read(in, false);
    }

    public DiscountActivityListEntity read(JsonReader in, boolean nullable) throws IOException {
        DiscountActivityListEntity result = new DiscountActivityListEntity();

        // Starts with an empty list so callers can iterate without a null check, even when the key
        // is absent or invalid.
        result.dataContent = new ArrayList();
        TypeAdapter itemAdapter = com.didi.soda.nova.gson.adapter.TypeAdapterRegistry.getAdapter(DiscountActivityItemEntity.class);

        if (in != null) {
            try {
                in.beginObject();
                while (in.hasNext()) {
                    switch (in.nextName()) {

                        case "dataContent":

                            try {
                                // An explicit null is reported as an error, unlike a missing key,
                                // and the list stays empty.
                                if (in.peek() == JsonToken.NULL) {
                                    com.didi.soda.nova.gson.adapter.JsonParseErrorReporter.report(new StringBuilder().append("\n").append("JSONParserError ERROR_JSON_FIELD").append("\n").append("com.garmetro.didi.global.merchant.business.account.activity.common.DiscountActivityListEntity.dataContent").append("\n").append("Expected JSONArray but was JsonToken.NULL").toString());
                                    in.nextNull();
                                } else {
                                    if (in.peek() == JsonToken.BEGIN_ARRAY) {
                                        in.beginArray();
                                        while (in.hasNext()) {
                                            // If the registry returns
                                            // DiscountActivityItemEntity_TypeAdapter, its read
                                            // catches its own structural failures and returns a
                                            // defaulted item. A non-object element such as 5 is
                                            // then added as an all-default item rather than
                                            // landing in this catch.
                                            try {
                                                //获取array
                                                DiscountActivityItemEntity item = (DiscountActivityItemEntity) itemAdapter.read(in);
                                                result.dataContent.add(item);
                                            } catch (Exception e) {
                                                com.didi.soda.nova.gson.adapter.JsonParseErrorReporter.report(new StringBuilder().append("\n").append("JSONParserError ERROR_JSON_FIELD").append("\n").append("com.garmetro.didi.global.merchant.business.account.activity.common.DiscountActivityListEntity.dataContent").append("\n").append(e.getMessage()).toString());
                                                in.skipValue();
                                            }
                                        }
                                        // Closes the array so the next name of the enclosing
                                        // object can be read.
                                        in.endArray();
                                    } else {
                                        // Any other token, for example an object where an array
                                        // was expected, is reported and skipped, leaving the list
                                        // empty.
                                        com.didi.soda.nova.gson.adapter.JsonParseErrorReporter.report(new StringBuilder().append("\n").append("JSONParserError ERROR_JSON_FIELD").append("\n").append("com.garmetro.didi.global.merchant.business.account.activity.common.DiscountActivityListEntity.dataContent").append("\n").append("Expected JSONArray but was ").append(in.peek()).toString());
                                        in.skipValue();
                                    }
                                }
                            } catch (Exception e) {
                                com.didi.soda.nova.gson.adapter.JsonParseErrorReporter.report(new StringBuilder().append("\n").append("JSONParserError ERROR_JSON_FIELD").append("\n").append("com.garmetro.didi.global.merchant.business.account.activity.common.DiscountActivityListEntity.dataContent").append("\n").append(e.getMessage()).toString());
                                in.skipValue();
                            }
                            break;

                        default:
                            in.skipValue();
                            break;
                    }
                }
                in.endObject();
            } catch (Exception e) {
                // Same fallback as the item adapter: null when nullable, otherwise the entity with
                // whatever items were collected before the failure.
                if (nullable) {
                    in.skipValue();
                    return null;
                } else {
                    in.skipValue();
                }
            }
        }

        return result;
    }
}
