/*
 * Converts a ShopUserStatusEntity to and from a JSON object whose single key, edit, maps to the
 * enabled flag. write emits that key. The two read entry points share read(reader, isNullable),
 * which accepts the flag as a boolean, number or string and leaves it false when absent or
 * unparseable.
 */
package com.garmetro.didi.global.merchant.business.staff.entity;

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
public final class ShopUserListActionEntity_TypeAdapter extends NullableTypeAdapter<ShopUserStatusEntity> {
    private static final String TAG = "ShopUserListActionEntity_TypeAdapterTAG";

    private StringBuilder sb;
    /**
     * A null status is written as a JSON null; otherwise the object always carries edit.
     */
    @Override
    public void write(JsonWriter jsonWriter, ShopUserStatusEntity status) throws IOException {
        if (status == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("edit");
        jsonWriter.value(status.enabled);
        jsonWriter.endObject();
    }
    @Override
    public ShopUserStatusEntity read(JsonReader jsonReader) throws IOException {
        return read(jsonReader, false);
    }

    @Override
    public ShopUserStatusEntity readNullable(JsonReader jsonReader) throws IOException {
        return read(jsonReader, true);
    }

    @Override
    public ShopUserStatusEntity read(JsonReader jsonReader, boolean isNullable) throws IOException {
        ShopUserStatusEntity status = new ShopUserStatusEntity();
        // false is the result for a missing edit key and for a null reader.
        status.enabled = false;

        if (jsonReader == null) {
            return status;
        }

        try {
            jsonReader.beginObject();

            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                int i2 = -1;
                // The name is first matched by hash and then confirmed with equals, because
                // distinct strings can share a hash. i2 stays -1 for any other key, which falls
                // through to the default skip.
                switch(nextName.hashCode()) {
                    case 3108362:
                        if (nextName.equals("edit")) {
                            i2 = 0;
                        } break;
                } switch(i2) {
                    case 0:
                        try {
                            JsonToken peek = jsonReader.peek();
                            // A string goes through Boolean.parseBoolean, so "TRUE" gives true and
                            // "yes" gives false. A number is true when non-zero, so 2 gives true.
                            // A fractional number such as 1.5 makes nextInt throw and is reported.
                            if (peek == JsonToken.NULL) {
                                jsonReader.nextNull();
                            } else if (peek == JsonToken.STRING) {
                                status.enabled = Boolean.parseBoolean(jsonReader.nextString());
                            } else if (peek == JsonToken.NUMBER) {
                                status.enabled = jsonReader.nextInt() != 0;
                            } else {
                                status.enabled = jsonReader.nextBoolean();
                            }
                        } catch (Exception e) {
                            // skipValue consumes the rejected value so the key loop stays aligned.
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.staff.entity.ShopUserListActionEntity.edit\n" + e.getMessage());
                            jsonReader.skipValue();
                        } break;
                    default:
                        jsonReader.skipValue();
                }
            }

            jsonReader.endObject();
        } catch (Exception e) {
            if (isNullable) {
                jsonReader.skipValue();
                return null;
            } else {
                jsonReader.skipValue();
            }
        }

        return status;
    }
}
