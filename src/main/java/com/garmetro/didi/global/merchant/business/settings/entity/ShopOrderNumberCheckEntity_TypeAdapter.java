/*
 * Gson adapter that converts NamedEntity to and from a JSON object, with the id under the key
 * checkStatus and the name under the key notice. Reading starts from the defaults id -1 and name
 * "", fills in whichever known keys appear and skips unknown ones. A value of the wrong type is
 * reported and skipped instead of ending the parse. readNullable and read differ only in what a
 * broken object yields: null, or the partly filled entity.
 */
package com.garmetro.didi.global.merchant.business.settings.entity;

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
public final class ShopOrderNumberCheckEntity_TypeAdapter extends NullableTypeAdapter<NamedEntity> {
    private static final String TAG = "ShopOrderNumberCheckEntity_TypeAdapterTAG";
    private StringBuilder sb;

    @Override
    public void write(JsonWriter jsonWriter, NamedEntity namedEntity) throws IOException {
        if (namedEntity == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("checkStatus").value(namedEntity.id);
        jsonWriter.name("notice").value(namedEntity.name);
        jsonWriter.endObject();
    }

    @Override
    public NamedEntity readNullable(JsonReader jsonReader) throws IOException {
        return read(jsonReader, true);
    }

    @Override
    public NamedEntity read(JsonReader jsonReader) throws IOException {
        return read(jsonReader, false);
    }

    @Override
    public NamedEntity read(JsonReader jsonReader, boolean nullable) throws IOException {
        NamedEntity namedEntity = new NamedEntity();
        // These defaults survive when a key is absent, null or unreadable. For example,
        // {"notice":"Closed"} reads as id -1 with name "Closed".
        namedEntity.id = -1;
        namedEntity.name = "";
        if (jsonReader == null) {
            return namedEntity;
        }
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                // Starts at a value that no branch below handles, so any unmatched key falls
                // through to skipValue.
                char c = 65535;
                int hashCode = nextName.hashCode();
                // The hash comparison narrows the candidates and equals confirms the key, so a
                // different name that happens to share a hash still ends up skipped.
                if (hashCode != -1039690024) {
                    if (hashCode == 768129818 && nextName.equals("checkStatus")) {
                        c = 0;
                    }
                } else if (nextName.equals("notice")) {
                    c = 1;
                }
                if (c == 0) {
                    try {
                        // For a non-integer value such as "x", the error is reported with the
                        // field path, the value is skipped and id stays -1. Parsing then continues
                        // with the next key.
                        namedEntity.id = jsonReader.nextInt();
                    } catch (Exception e) {
                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.settings.entity.ShopOrderNumberCheckEntity.checkStatus\n" + e.getMessage());
                        jsonReader.skipValue();
                    }
                } else if (c != 1) {
                    jsonReader.skipValue();
                } else {
                    try {
                        // A JSON null notice is consumed and leaves name as "". That keeps
                        // fetchNotice's isEmpty check working on a string.
                        if (jsonReader.peek() == JsonToken.NULL) {
                            jsonReader.nextNull();
                        } else {
                            namedEntity.name = jsonReader.nextString();
                        }
                    } catch (Exception e2) {
                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.settings.entity.ShopOrderNumberCheckEntity.notice\n" + e2.getMessage());
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
        } catch (Exception unused) {
            // Reached when the object itself cannot be read, for example when the token is not an
            // object. The reader skips what remains. nullable callers get null, while read callers
            // get the entity with whatever fields were filled so far.
            if (nullable) {
                jsonReader.skipValue();
                return null;
            }
            jsonReader.skipValue();
        }
        return namedEntity;
    }
}
