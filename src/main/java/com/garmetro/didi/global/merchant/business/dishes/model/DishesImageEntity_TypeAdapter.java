/*
 * Converts a DishesImageEntity to and from a JSON object with the keys id, imageName and
 * downloadUrl. The selected flag is neither written nor read, so parsed images start unselected.
 * Reading seeds empty strings, maps each key to a branch number, and parses that field with
 * per-value report-and-skip handling. readNullable and read(reader) both call read(reader,
 * isNullSafe), which decides what a failed object returns.
 */
package com.garmetro.didi.global.merchant.business.dishes.model;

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
public final class DishesImageEntity_TypeAdapter extends NullableTypeAdapter<DishesImageEntity> {
    private static final String TAG = "DishesImageEntity_TypeAdapterTAG";
    private StringBuilder sb;

    @Override
    public void write(JsonWriter writer, DishesImageEntity value) throws IOException {
        // A null image becomes JSON null; imageId is written under the key id.
        if (value == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        writer.name("id").value(value.imageId);
        writer.name("imageName").value(value.imageName);
        writer.name("downloadUrl").value(value.downloadUrl);
        writer.endObject();
    }

    @Override
    public DishesImageEntity readNullable(JsonReader reader) throws IOException {
        return read(reader, true);
    }

    @Override
    public DishesImageEntity read(JsonReader reader, boolean isNullSafe) throws IOException {
        // Missing or null keys leave these empty strings in place, so any model this method
        // returns has non-null imageId, imageName and downloadUrl.
        DishesImageEntity model = new DishesImageEntity();
        model.imageId = "";
        model.imageName = "";
        model.downloadUrl = "";
        if (reader != null) {
            try {
                reader.beginObject();
                while (reader.hasNext()) {
                    // c selects the field branch: 0 for id, 1 for imageName, 2 for downloadUrl,
                    // and its initial value for any other key. Each hash comparison is confirmed
                    // by equals, so a different key with a colliding hash still falls to the skip
                    // branch.
                    char c = 65535;
                    String name = reader.nextName();
                    int hashCode = name.hashCode();
                    if (hashCode != -1211148345) {
                        if (hashCode != -878349690) {
                            if (hashCode == 3355 && name.equals("id")) {
                                c = 0;
                            }
                        } else if (name.equals("imageName")) {
                            c = 1;
                        }
                    } else if (name.equals("downloadUrl")) {
                        c = 2;
                    }
                    // A JSON null is consumed and keeps the default; a value nextString cannot
                    // read is reported with the field path and skipped, leaving the other fields
                    // intact.
                    if (c == 0) {
                        try {
                            if (reader.peek() == JsonToken.NULL) {
                                reader.nextNull();
                            } else {
                                model.imageId = reader.nextString();
                            }
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.dishes.model.DishesImageEntity.id" + "\n" + e.getMessage());
                            reader.skipValue();
                        }
                    } else if (c != 1) {
                        if (c != 2) {
                            reader.skipValue();
                        } else {
                            try {
                                if (reader.peek() == JsonToken.NULL) {
                                    reader.nextNull();
                                } else {
                                    model.downloadUrl = reader.nextString();
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.dishes.model.DishesImageEntity.downloadUrl" + "\n" + e.getMessage());
                                reader.skipValue();
                            }
                        }
                    } else {
                        try {
                            if (reader.peek() == JsonToken.NULL) {
                                reader.nextNull();
                            } else {
                                model.imageName = reader.nextString();
                            }
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.dishes.model.DishesImageEntity.imageName" + "\n" + e.getMessage());
                            reader.skipValue();
                        }
                    }
                }
                reader.endObject();
            } catch (Exception e) {
                // If the object itself cannot be read, for example when the value is an array, the
                // current value is skipped. Null-safe callers get null, while plain read returns
                // the model with whatever was parsed.
                if (isNullSafe) {
                    reader.skipValue();
                    return null;
                }
                reader.skipValue();
            }
        }
        return model;
    }

    @Override
    public DishesImageEntity read(JsonReader reader) throws IOException {
        return read(reader, false);
    }
}
