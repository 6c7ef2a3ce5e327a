/*
 * Converts PicManageEntity to and from JSON whose keys are the strings "1" to "4", standing for
 * mode, order, flag and count in that order. Writing emits all four as numbers. Reading starts
 * every field at -1, fills in each field that is present, and reports any value that fails to
 * parse before skipping it. read and readNullable both end in the same routine and differ only in
 * whether an unreadable object yields null.
 */
package com.garmetro.didi.global.merchant.business.operation.entity;

import androidx.annotation.Keep;

import com.didi.soda.nova.gson.adapter.JsonParseErrorReporter;
import com.didi.soda.nova.gson.adapter.NullableTypeAdapter;
import com.didi.soda.nova.gson.adapter.TypeAdapterConfig;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@Keep
@TypeAdapterConfig(mode = 0, nullable = false)
public final class PicManageEntity_TypeAdapter extends NullableTypeAdapter<PicManageEntity> {
    private static final String TAG = "PicManageEntity_TypeAdapterTAG";
    private StringBuilder sb;

    @Override
    public void write(JsonWriter jsonWriter, PicManageEntity obj) throws IOException {
        if (obj == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        // Field order and key names here must match the keys matched in read below; each int is
        // widened to long for the writer.
        jsonWriter.name("1").value((long) obj.mode);
        jsonWriter.name("2").value((long) obj.order);
        jsonWriter.name("3").value((long) obj.flag);
        jsonWriter.name("4").value((long) obj.count);
        jsonWriter.endObject();
    }

    @Override
    public PicManageEntity read(JsonReader jsonReader) throws IOException {
        return read(jsonReader, false);
    }

    @Override
    public PicManageEntity readNullable(JsonReader jsonReader) throws IOException {
        return read(jsonReader, true);
    }

    @Override
    public PicManageEntity read(JsonReader jsonReader, boolean nullable) throws IOException {
        PicManageEntity obj = new PicManageEntity();
        // -1 marks a field that is absent from the input; a null reader returns an entity with all
        // four fields at -1.
        obj.mode = -1;
        obj.order = -1;
        obj.flag = -1;
        obj.count = -1;
        if (jsonReader != null) {
            try {
                jsonReader.beginObject();
                // Keys may come in any order, and a repeated key overwrites the value read
                // earlier.
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    int index = -1;
                    // The name's hash picks a case and equals confirms it; "1" hashes to 49, "2"
                    // to 50 and so on, so any other name keeps index -1.
                    switch (nextName.hashCode()) {
                        case 49:
                            if (nextName.equals("1")) {
                                index = 0;
                            }
                            break;
                        case 50:
                            if (nextName.equals("2")) {
                                index = 1;
                            }
                            break;
                        case 51:
                            if (nextName.equals("3")) {
                                index = 2;
                            }
                            break;
                        case 52:
                            if (nextName.equals("4")) {
                                index = 3;
                            }
                            break;
                    }
                    switch (index) {
                        case 0:
                            try {
                                obj.mode = jsonReader.nextInt();
                            } catch (Exception e) {
                                // A value nextInt cannot read, such as the string "abc", is
                                // reported and then skipped so the loop can go on, and the field
                                // keeps its previous value.
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.operation.entity.PicManageEntity.1\n" + e.getMessage());
                                jsonReader.skipValue();
                            }
                            break;
                        case 1:
                            try {
                                obj.order = jsonReader.nextInt();
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.operation.entity.PicManageEntity.2\n" + e.getMessage());
                                jsonReader.skipValue();
                            }
                            break;
                        case 2:
                            try {
                                obj.flag = jsonReader.nextInt();
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.operation.entity.PicManageEntity.3\n" + e.getMessage());
                                jsonReader.skipValue();
                            }
                            break;
                        case 3:
                            try {
                                obj.count = jsonReader.nextInt();
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.operation.entity.PicManageEntity.4\n" + e.getMessage());
                                jsonReader.skipValue();
                            }
                            break;
                        default:
                            // Unknown keys are skipped whole, so extra fields in the input do not
                            // break the parse.
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
            } catch (Exception e2) {
                // When the object itself cannot be read, readNullable returns null, while read
                // returns the entity with whatever fields were set before the failure.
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
