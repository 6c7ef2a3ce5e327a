/*
 * Converts SelectableItemEntity to and from a JSON object whose "id" key holds the label field and
 * whose "name" key holds the remark field. Reading starts both fields at "", fills them from
 * whichever keys are present, and reports and skips a bad value. The nullable flag decides what an
 * unparseable object becomes.
 */
package com.garmetro.didi.global.merchant.business.operation.entity;

import androidx.annotation.Keep;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.didi.soda.nova.gson.adapter.JsonParseErrorReporter;
import com.didi.soda.nova.gson.adapter.NullableTypeAdapter;
import com.didi.soda.nova.gson.adapter.TypeAdapterConfig;

import java.io.IOException;

@TypeAdapterConfig(mode = 0, nullable = false)
@Keep
public final class CategoryDetailEntity_TypeAdapter extends NullableTypeAdapter<SelectableItemEntity> {
    
    private static final String TAG = "CategoryDetailEntity_TypeAdapterTAG";
    
    private StringBuilder sb;

    public CategoryDetailEntity_TypeAdapter() {
        
    }

    @Override
    public void write(JsonWriter out, SelectableItemEntity value) throws IOException {
        // A null entity is written as JSON null. Reading that back fails at beginObject, which
        // gives null from readNullable and an instance with both fields "" from read.
        if (value == null) {
            out.nullValue();
            return;
        }
        out.beginObject();
        // Keys are written in the order id then name, but the reader accepts them in any order.
        out.name("id")
           .value(value.label);
        out.name("name")
           .value(value.remark);
        out.endObject();
    }

    @Override
    public SelectableItemEntity readNullable(JsonReader in) throws IOException {
        return read(in, true);
    }

    @Override
    public SelectableItemEntity read(JsonReader in) throws IOException {
        return read(in, false);
    }

    @Override
    public SelectableItemEntity read(JsonReader in, boolean isNullable) throws IOException {
        // default value.
        final SelectableItemEntity instance = new SelectableItemEntity();
        // Both fields default to "". An absent key, a JSON null, or a value that nextString
        // rejects, such as an object, leaves "" in place.
        instance.label = "";
        instance.remark = "";
        if (in != null) {
            try {
                in.beginObject();
                l0_while: while (in.hasNext()) {
                    String name = "";
                    // A repeated key overwrites the earlier value, since each case simply assigns.
                    // Unknown keys break out of the switch and have their value skipped after it.
                    switch (name = in.nextName()) {
                    case "name":
                        try {
                            if (in.peek() == JsonToken.NULL) {
                                in.nextNull();
                            } else {
                                instance.remark = in.nextString();
                            }
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n" + "com.garmetro.didi.global.merchant.business.operation.entity.CategoryDetailEntity.name" + "\n" + e.getMessage());
                            in.skipValue();
                        }
                        continue l0_while;
                    case "id":
                        try {
                            if (in.peek() == JsonToken.NULL) {
                                in.nextNull();
                            } else {
                                // A numeric id is kept as text, so 42 becomes the label "42".
                                instance.label = in.nextString();
                            }
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n" + "com.garmetro.didi.global.merchant.business.operation.entity.CategoryDetailEntity.id" + "\n" + e.getMessage());
                            in.skipValue();
                        }
                        continue l0_while;
                    default: break;
                    }
                    in.skipValue();
                }
                in.endObject();
            } catch (Exception e) {
                // With isNullable the failed value is skipped and null is returned. Otherwise the
                // instance is returned with any fields read before the failure.
                if (isNullable) {
                    in.skipValue();
                    return null;
                }
                in.skipValue();
            }
        }
        return instance;
    }
}
