/*
 * Converts a PushCommonEntity to and from a JSON object with two string members, "text" for tag
 * and "shopId" for note. write outputs both names for a non-null entity and a JSON null otherwise.
 * read(JsonReader, boolean) sets both fields to "" first, then walks the object's members. It
 * keeps the default for null values, reports and skips values that cannot be read as strings, and
 * skips unknown names. The two public read methods differ only in the nullable flag, which matters
 * only when a failure escapes the per-member handling.
 */
package com.garmetro.didi.global.merchant.common.push.model;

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
public final class PushOrderEntity_TypeAdapter extends NullableTypeAdapter<PushCommonEntity> {
    private StringBuilder sb;
    private static final String TAG = PushOrderEntity_TypeAdapter.class.getSimpleName() + "TAG";

    public PushOrderEntity_TypeAdapter() {
    }

    @Override
    public void write(JsonWriter out, PushCommonEntity value) throws IOException {
        if(value == null) {
            out.nullValue();
        } else {
            out.beginObject();
            // A null tag or note is written as JSON null, which read() turns back into "" rather
            // than null.
            out.name("text").value(value.tag);
            out.name("shopId").value(value.note);
            out.endObject();
        }

    }

    @Override
    public PushCommonEntity readNullable(JsonReader in) throws IOException {
        return this.read(in, true);
    }

    @Override
    public PushCommonEntity read(JsonReader jsonReader, boolean nullable) throws IOException {
        PushCommonEntity instance = new PushCommonEntity();
        // These defaults survive whenever a member is missing, null or rejected.
        instance.tag = "";
        instance.note = "";
        if(jsonReader != null) {
            try {
                jsonReader.beginObject();

                while(jsonReader.hasNext()) {
                    String name = jsonReader.nextName();
                    byte index = -1;
                    // Each case value is the hashCode of the name that equals then confirms. A
                    // colliding name keeps index -1 and is skipped.
                    switch(name.hashCode()) {
                        case -903151951:
                            if(name.equals("shopId")) {
                                index = 1;
                            }
                            break;
                        case 3556653:
                            if(name.equals("text")) {
                                index = 0;
                            }
                    }

                    switch(index) {
                        case 0:
                            try {
                                JsonToken jsonToken = jsonReader.peek();
                                if(jsonToken == JsonToken.NULL) {
                                    jsonReader.nextNull();
                                } else {
                                    // Numbers are accepted and stored as their text, so 7 becomes
                                    // "7". Booleans, objects and arrays throw.
                                    instance.tag = jsonReader.nextString();
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.common.push.model.PushOrderEntity.text\n"
                                        + e.getMessage());
                                // Skipping the whole bad value keeps the reader on the next member
                                // name.
                                jsonReader.skipValue();
                            }
                            break;
                        case 1:
                            try {
                                JsonToken jsonToken = jsonReader.peek();
                                if(jsonToken == JsonToken.NULL) {
                                    jsonReader.nextNull();
                                } else {
                                    // The JSON name "shopId" fills note, mirroring write.
                                    instance.note = jsonReader.nextString();
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.common.push.model.PushOrderEntity.shopId\n"
                                        + e.getMessage());
                                jsonReader.skipValue();
                            }
                            break;
                        default:
                            // Members other than text and shopId are skipped whole.
                            jsonReader.skipValue();
                    }
                }

                jsonReader.endObject();
            } catch (Exception e) {
                // skipValue runs on both branches. nullable chooses null or the entity with
                // whatever was read before the failure.
                if(nullable) {
                    jsonReader.skipValue();
                    return null;
                }
                jsonReader.skipValue();

                return instance;
            }
        }
        // Returned after a full parse, or as the all-default entity when jsonReader is null.
        return instance;
    }

    @Override
    public PushCommonEntity read(JsonReader in) throws IOException {
        // Passes nullable as false: an outer failure returns the partly filled entity, not null.
        return this.read(in, false);
    }
}
