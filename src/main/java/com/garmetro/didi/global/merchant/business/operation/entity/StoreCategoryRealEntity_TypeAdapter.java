/*
 * Converts StoreCategoryRealEntity to and from JSON with optional objects under mainCategory,
 * secondCategory and thirdCategory. Each nested object goes to the adapter registered for
 * StoreCategoryEntity. Reading first fills all three levels with default categories, so every
 * level is non-null afterward even when its key is missing, null or of the wrong type. Writing
 * skips any null level, so an entity with only mainCategory set produces a single key. Each level
 * is parsed inside its own try block, so a failure in one level is reported and skipped without
 * losing the others.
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

@Keep
@TypeAdapterConfig(mode = 0, nullable = false)
public final class StoreCategoryRealEntity_TypeAdapter extends NullableTypeAdapter<StoreCategoryRealEntity> {
    private static final String TAG = "StoreCategoryRealEntity_TypeAdapterTAG";
    private StringBuilder sb;

    @Override
    public void write(JsonWriter jsonWriter, StoreCategoryRealEntity obj) throws IOException {
        // A null entity writes JSON null rather than an empty object.
        if (obj == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        // Levels are written in main, second, third order, and a null level is left out rather
        // than written as null.
        if (obj.mainCategory != null) {
            jsonWriter.name("mainCategory");
            // The registry adapter writes the nested category; a level that was filled with
            // defaults on read comes back out as an object with empty id and name.
            TypeAdapterRegistry.getAdapter(StoreCategoryEntity.class).write(jsonWriter, obj.mainCategory);
        }
        if (obj.secondCategory != null) {
            jsonWriter.name("secondCategory");
            TypeAdapterRegistry.getAdapter(StoreCategoryEntity.class).write(jsonWriter, obj.secondCategory);
        }
        if (obj.thirdCategory != null) {
            jsonWriter.name("thirdCategory");
            TypeAdapterRegistry.getAdapter(StoreCategoryEntity.class).write(jsonWriter, obj.thirdCategory);
        }
        jsonWriter.endObject();
    }

    @Override
    public StoreCategoryRealEntity read(JsonReader jsonReader) throws IOException {
        return read(jsonReader, false);
    }

    @Override
    public StoreCategoryRealEntity readNullable(JsonReader jsonReader) throws IOException {
        return read(jsonReader, true);
    }

    @Override
    public StoreCategoryRealEntity read(JsonReader jsonReader, boolean nullable) throws IOException {
        StoreCategoryRealEntity obj = new StoreCategoryRealEntity();
        // Reading from a null reader yields an entity filled with default values
        TypeAdapter adapter = TypeAdapterRegistry.getAdapter(StoreCategoryEntity.class);
        obj.mainCategory = (StoreCategoryEntity) adapter.read(null);
        // With the StoreCategoryEntity adapter shown, each read(null) builds a new object, so the
        // three levels never share one instance and editing one default leaves the others
        // untouched.
        TypeAdapter secondAdapter = TypeAdapterRegistry.getAdapter(StoreCategoryEntity.class);
        obj.secondCategory = (StoreCategoryEntity) secondAdapter.read(null);
        TypeAdapter thirdAdapter = TypeAdapterRegistry.getAdapter(StoreCategoryEntity.class);
        obj.thirdCategory = (StoreCategoryEntity) thirdAdapter.read(null);
        if (jsonReader != null) {
            try {
                jsonReader.beginObject();
                // Keys may arrive in any order, and a repeated key replaces the level read
                // earlier.
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    int index = -1;
                    // The key's hash picks a case and equals confirms it; the cases sit in hash
                    // order, so thirdCategory comes before secondCategory while index still
                    // follows main, second, third.
                    switch (nextName.hashCode()) {
                        case -1615897129:
                            if (nextName.equals("mainCategory")) {
                                index = 0;
                                break;
                            }
                            break;
                        case -6008955:
                            if (nextName.equals("thirdCategory")) {
                                index = 2;
                                break;
                            }
                            break;
                        case 39235986:
                            if (nextName.equals("secondCategory")) {
                                index = 1;
                                break;
                            }
                            break;
                    }
                    switch (index) {
                        case 0:
                            try {
                                JsonToken peek = jsonReader.peek();
                                // An explicit null is reported and consumed, and mainCategory
                                // keeps its default object instead of becoming null.
                                if (peek == JsonToken.NULL) {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.operation.entity.StoreCategoryRealEntity.mainCategory\nExpected JSONObject but was JsonToken.NULL");
                                    jsonReader.nextNull();
                                    break;
                                } else {
                                    // Only an object token is handed to the nested adapter; for
                                    // example, {"mainCategory":{"id":"3"}} gives id "3", with name
                                    // "" coming from the nested defaults.
                                    if (peek == JsonToken.BEGIN_OBJECT) {
                                        obj.mainCategory = (StoreCategoryEntity) adapter.read(jsonReader);
                                    } else {
                                        // A string, number or array here is reported along with
                                        // the token found and then skipped, so the default stays
                                        // in place.
                                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.operation.entity.StoreCategoryRealEntity.mainCategory\nExpected JSONObject but was " + peek);
                                        jsonReader.skipValue();
                                    }
                                    break;
                                }
                            } catch (Exception e) {
                                // An error thrown inside the nested read is reported and the value
                                // skipped, which lets secondCategory and thirdCategory still
                                // parse.
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.operation.entity.StoreCategoryRealEntity.mainCategory\n" + e.getMessage());
                                jsonReader.skipValue();
                                break;
                            }
                        case 1:
                            try {
                                JsonToken peek2 = jsonReader.peek();
                                // Handled as for mainCategory: a null is reported and consumed,
                                // leaving the default second level.
                                if (peek2 == JsonToken.NULL) {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.operation.entity.StoreCategoryRealEntity.secondCategory\nExpected JSONObject but was JsonToken.NULL");
                                    jsonReader.nextNull();
                                    break;
                                } else {
                                    if (peek2 == JsonToken.BEGIN_OBJECT) {
                                        obj.secondCategory = (StoreCategoryEntity) secondAdapter.read(jsonReader);
                                    } else {
                                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.operation.entity.StoreCategoryRealEntity.secondCategory\nExpected JSONObject but was " + peek2);
                                        jsonReader.skipValue();
                                    }
                                    break;
                                }
                            } catch (Exception e2) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.operation.entity.StoreCategoryRealEntity.secondCategory\n" + e2.getMessage());
                                jsonReader.skipValue();
                                break;
                            }
                        case 2:
                            try {
                                JsonToken peek3 = jsonReader.peek();
                                // thirdCategory follows the same rules, with its own report text
                                // naming the field.
                                if (peek3 == JsonToken.NULL) {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.operation.entity.StoreCategoryRealEntity.thirdCategory\nExpected JSONObject but was JsonToken.NULL");
                                    jsonReader.nextNull();
                                    break;
                                } else {
                                    if (peek3 == JsonToken.BEGIN_OBJECT) {
                                        obj.thirdCategory = (StoreCategoryEntity) thirdAdapter.read(jsonReader);
                                    } else {
                                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.operation.entity.StoreCategoryRealEntity.thirdCategory\nExpected JSONObject but was " + peek3);
                                        jsonReader.skipValue();
                                    }
                                    break;
                                }
                            } catch (Exception e3) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.operation.entity.StoreCategoryRealEntity.thirdCategory\n" + e3.getMessage());
                                jsonReader.skipValue();
                                break;
                            }
                        default:
                            // Any key other than the three levels is skipped whole.
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
            } catch (Exception e4) {
                // A failure outside the per-field blocks, such as the input not being an object,
                // makes readNullable return null; read returns the entity with its defaults and
                // whatever levels were already set.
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
