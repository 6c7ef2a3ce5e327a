/*
 * Converts StoreCategoryChooseEntity to and from JSON of the form {"categories":[...]}, handing
 * each array element to the adapter registered for SelectableItemEntity. Reading always starts
 * from an empty list, so a missing, null or wrongly typed categories value leaves the list empty
 * rather than null. Each bad element is reported and skipped on its own, so one broken category
 * does not drop the rest.
 */
package com.garmetro.didi.global.merchant.business.operation.entity;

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
import java.util.List;

@Keep
@TypeAdapterConfig(mode = 0, nullable = false)
public final class StoreCategoryChooseEntity_TypeAdapter extends NullableTypeAdapter<StoreCategoryChooseEntity> {
    private static final String TAG = "StoreCategoryChooseEntity_TypeAdapterTAG";
    private StringBuilder sb;

    @Override
    public void write(JsonWriter jsonWriter, StoreCategoryChooseEntity obj) throws IOException {
        if (obj == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        // A null list leaves the key out entirely, while an empty list writes "categories":[].
        if (obj.categories != null) {
            jsonWriter.name("categories").beginArray();
            // The element adapter is looked up once and reused for every item.
            TypeAdapter adapter = TypeAdapterRegistry.getAdapter(SelectableItemEntity.class);
            for (SelectableItemEntity category : obj.categories) {
                adapter.write(jsonWriter, category);
            }
            jsonWriter.endArray();
        }
        jsonWriter.endObject();
    }

    @Override
    public StoreCategoryChooseEntity read(JsonReader jsonReader) throws IOException {
        return read(jsonReader, false);
    }

    @Override
    public StoreCategoryChooseEntity readNullable(JsonReader jsonReader) throws IOException {
        return read(jsonReader, true);
    }

    @Override
    public StoreCategoryChooseEntity read(JsonReader jsonReader, boolean nullable) throws IOException {
        StoreCategoryChooseEntity obj = new StoreCategoryChooseEntity();
        // The list is pre-set to empty so that callers reading an absent key see no categories
        // instead of null.
        obj.categories = new ArrayList<>();
        TypeAdapter adapter = TypeAdapterRegistry.getAdapter(SelectableItemEntity.class);
        if (jsonReader != null) {
            try {
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    int index = -1;
                    // Only "categories" sets index 0; the equals check guards against another name
                    // that happens to share the same hash.
                    switch (nextName.hashCode()) {
                        case 1296516636:
                            if (!nextName.equals("categories")) {
                                break;
                            } else {
                                index = 0;
                                break;
                            }
                    }
                    // Any other key is skipped whole, nested objects included.
                    if (index != 0) {
                        jsonReader.skipValue();
                    } else {
                        try {
                            JsonToken peek = jsonReader.peek();
                            // An explicit null is reported but consumed with nextNull, which keeps
                            // the reader aligned on the next name.
                            if (peek == JsonToken.NULL) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.operation.entity.StoreCategoryChooseEntity.categories\nExpected JSONArray but was JsonToken.NULL");
                                jsonReader.nextNull();
                            } else if (peek == JsonToken.BEGIN_ARRAY) {
                                jsonReader.beginArray();
                                while (jsonReader.hasNext()) {
                                    // An element that fails to read is reported and skipped; for
                                    // example, [a, broken, c] yields a list holding only a and c.
                                    try {
                                        ((List) obj.categories).add(adapter.read(jsonReader));
                                    } catch (Exception e) {
                                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.operation.entity.StoreCategoryChooseEntity.categories\n" + e.getMessage());
                                        jsonReader.skipValue();
                                    }
                                }
                                jsonReader.endArray();
                            } else {
                                // A non-array value such as a string or an object is reported and
                                // skipped, and the list stays empty.
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.operation.entity.StoreCategoryChooseEntity.categories\nExpected JSONArray but was " + peek);
                                jsonReader.skipValue();
                            }
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.operation.entity.StoreCategoryChooseEntity.categories\n" + e.getMessage());
                            jsonReader.skipValue();
                        }
                    }
                }
                jsonReader.endObject();
            } catch (Exception e2) {
                // If the outer object cannot be read, readNullable returns null, while read
                // returns the entity with whatever categories were gathered so far.
                if (nullable) {
                    jsonReader.skipValue();
                    return null;
                }
                jsonReader.skipValue();
            }
        }
        return obj;
    }
}
