/*
 * Converts a DishesImageListEntity to and from a JSON object whose single known key, imgList,
 * holds an array of images. Each element goes through the adapter that TypeAdapterRegistry returns
 * for DishesImageEntity, so the element format is whatever that adapter writes and reads. Reading
 * starts from an empty list. A null value, a non-array value or a broken element is reported
 * rather than thrown, so one bad entry does not discard the rest.
 */
package com.garmetro.didi.global.merchant.business.dishes.model;

import androidx.annotation.Keep;

import com.didi.soda.nova.gson.adapter.JsonParseErrorReporter;
import com.didi.soda.nova.gson.adapter.NullableTypeAdapter;
import com.didi.soda.nova.gson.adapter.TypeAdapterConfig;
import com.didi.soda.nova.gson.adapter.TypeAdapterRegistry;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@TypeAdapterConfig(mode = 0, nullable = false)
@Keep
public final class DishesImageListResultEntity_TypeAdapter extends NullableTypeAdapter<DishesImageListEntity> {
    private static final String TAG = "DishesImageListResultEntity_TypeAdapterTAG";
    private StringBuilder sb;

    @Override
    public void write(JsonWriter writer, DishesImageListEntity value) throws IOException {
        if (value == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        // A null list omits the imgList key entirely, so the object is written as {}; an empty
        // list writes imgList as [].
        if (value.images != null) {
            writer.name("imgList").beginArray();
            TypeAdapter adapter = TypeAdapterRegistry.getAdapter(DishesImageEntity.class);
            Iterator it = value.images.iterator();
            while (it.hasNext()) {
                adapter.write(writer, (DishesImageEntity) it.next());
            }
            writer.endArray();
        }
        writer.endObject();
    }

    @Override
    public DishesImageListEntity readNullable(JsonReader reader) throws IOException {
        return read(reader, true);
    }

    @Override
    public DishesImageListEntity read(JsonReader reader, boolean isNullSafe) throws IOException {
        DishesImageListEntity model = new DishesImageListEntity();
        // The list is created up front, so a missing, null or non-array imgList still leaves
        // images as an empty list rather than null. The element adapter is looked up once, before
        // any parsing.
        model.images = new ArrayList();
        TypeAdapter adapter = TypeAdapterRegistry.getAdapter(DishesImageEntity.class);
        if (reader != null) {
            try {
                reader.beginObject();
                while (reader.hasNext()) {
                    String name = reader.nextName();
                    // Only the exact key imgList is parsed. The hash test is confirmed by equals,
                    // and every other key is skipped along with its whole value.
                    if (name.hashCode() != 1916674817 || !name.equals("imgList")) {
                        reader.skipValue();
                    } else {
                        try {
                            // A null imgList is reported and consumed, leaving the empty list; any
                            // other non-array token is reported with its token type and skipped.
                            if (reader.peek() == JsonToken.NULL) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.dishes.model.DishesImageListResultEntity.imgList" + "\nExpected JSONArray but was JsonToken.NULL");
                                reader.nextNull();
                            } else if (reader.peek() != JsonToken.BEGIN_ARRAY) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.dishes.model.DishesImageListResultEntity.imgList" + "\nExpected JSONArray but was " + reader.peek());
                                reader.skipValue();
                            } else {
                                reader.beginArray();
                                while (reader.hasNext()) {
                                    // Each element is parsed on its own. When reading one element
                                    // throws, that element is reported and skipped and the loop
                                    // continues, so an array with one such element among three
                                    // yields two images.
                                    try {
                                        ((List) model.images).add(adapter.read(reader));
                                    } catch (Exception e) {
                                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.dishes.model.DishesImageListResultEntity.imgList" + "\n" + e.getMessage());
                                        reader.skipValue();
                                    }
                                }
                                reader.endArray();
                            }
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.dishes.model.DishesImageListResultEntity.imgList" + "\n" + e.getMessage());
                            reader.skipValue();
                        }
                    }
                }
                reader.endObject();
            } catch (Exception e) {
                // A failure outside the per-field handling, such as the value not being an object,
                // skips the current value. Null-safe callers get null, and other callers get the
                // model with whatever images were read.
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
    public DishesImageListEntity read(JsonReader reader) throws IOException {
        return read(reader, false);
    }
}
