/*
 * Converts FileUploadResultEntity to and from JSON with Gson's streaming reader and writer.
 * Writing emits an object with url and key, or a JSON null for a null value. Reading starts from
 * an entity whose fields are empty strings, fills the names it recognizes and skips the rest. An
 * error inside one field is reported and that field's value is skipped without stopping the read.
 * Only an error outside a field makes the result depend on nullOnError, which readNullable sets to
 * true and read(in) sets to false.
 */
package com.garmetro.didi.global.merchant.common.net.upload;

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
public final class FileUploadResultEntity_TypeAdapter extends NullableTypeAdapter<FileUploadResultEntity> {
    private StringBuilder stringBuilder;

    private static final String TAG = "FileUploadResultEntity_TypeAdapterTAG";

    public FileUploadResultEntity_TypeAdapter() {
    }

    @Override
    public void write(JsonWriter out, FileUploadResultEntity value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.beginObject();
            out.name("url").value(value.url);
            out.name("key").value(value.key);
            out.endObject();
        }
    }

    @Override
    public FileUploadResultEntity readNullable(JsonReader in) throws IOException {
        return this.read(in, true);
    }

    @Override
    public FileUploadResultEntity read(JsonReader in, boolean nullOnError) throws IOException {
        // Both fields default to empty strings, so a missing or JSON-null url or key reaches
        // callers as an empty string rather than null.
        FileUploadResultEntity entity = new FileUploadResultEntity();
        entity.url = "";
        entity.key = "";

        // A null reader yields the entity with empty defaults instead of throwing.
        if (in == null) {
            return entity;
        }

        try {
            in.beginObject();

            while (in.hasNext()) {
                String name = in.nextName();
                int fieldIndex = -1;

                // The hash switch only narrows the candidate and the equals check decides, so
                // another name with the same hash keeps fieldIndex at -1 and is skipped.
                switch (name.hashCode()) {
                case 106079:
                    if (name.equals("key")) {
                        fieldIndex = 1;
                        break;
                    }

                    break;
                case 116079:
                    if (name.equals("url")) {
                        fieldIndex = 0;
                        break;
                    }

                    break;
                default:
                    break;
                }

                // Each matched case ends in continue, so only unmatched names fall through to the
                // skipValue below.
                switch (fieldIndex) {
                case 0:
                    try {
                        // A JSON null has to be consumed with nextNull; the field keeps its empty
                        // default.
                        if (in.peek() == JsonToken.NULL) {
                            in.nextNull();
                            continue;
                        }

                        entity.url = in.nextString();
                        continue;
                    } catch (Exception exception) {
                        // When nextString fails, for example on an object value, the error is
                        // reported with the field path and the value is skipped, so the remaining
                        // fields still parse.
                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.common.net.upload.FileUploadResultEntity.url\n" + exception.getMessage());
                        in.skipValue();
                        continue;
                    }
                case 1:
                    try {
                        if (in.peek() == JsonToken.NULL) {
                            in.nextNull();
                            continue;
                        }

                        entity.key = in.nextString();
                        continue;
                    } catch (Exception exception) {
                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.common.net.upload.FileUploadResultEntity.key\n" + exception.getMessage());
                        in.skipValue();
                    }

                    continue;
                default:
                    break;
                }

                in.skipValue();
            }

            in.endObject();
        } catch (Exception exception) {
            // Example: a top-level array makes beginObject throw; readNullable then returns null,
            // while read(in) returns the entity with its empty defaults.
            if (nullOnError) {
                entity = null;
            }

            in.skipValue();
        }

        return entity;
    }

    @Override
    public FileUploadResultEntity read(JsonReader in) throws IOException {
        // This plain read keeps the partly filled entity on a structural error instead of
        // returning null.
        return read(in, false);
    }
}
