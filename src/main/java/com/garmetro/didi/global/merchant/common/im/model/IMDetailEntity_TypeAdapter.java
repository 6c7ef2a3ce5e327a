/*
 * Converts ImSessionInfo to and from a flat JSON object. Writing lists the seven fields in a fixed
 * order. Reading first fills defaults and then overwrites each field whose value parses, in
 * whatever order the keys arrive. A field that fails is reported through JsonParseErrorReporter
 * under its ImSessionInfo path and skipped, so the remaining keys are still read. The two public
 * read methods pass the nullable flag, which chooses between null and the partly filled entity
 * when the object itself cannot be read.
 */
package com.garmetro.didi.global.merchant.common.im.model;

import androidx.annotation.Keep;

import com.didi.soda.nova.gson.adapter.JsonParseErrorReporter;
import com.didi.soda.nova.gson.adapter.NullableTypeAdapter;
import com.didi.soda.nova.gson.adapter.TypeAdapterConfig;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Maps ImSessionInfo to a flat JSON object keyed by its field names. Every string defaults to ""
 * and imFlag to -1.
 */
@TypeAdapterConfig(mode = 0, nullable = false)
@Keep
public final class IMDetailEntity_TypeAdapter extends NullableTypeAdapter<ImSessionInfo> {
    private static final String TAG = "IMDetailEntity_TypeAdapterTAG";
    private StringBuilder sb;

    @Override
    public void write(JsonWriter writer, ImSessionInfo entity) throws IOException {
        if (entity == null) {
            writer.nullValue();
        } else {
            writer.beginObject();
            writer.name("secret").value(entity.secret);
            writer.name("imFlag").value(entity.imFlag);
            writer.name("bUid").value(entity.bUid);
            writer.name("cUid").value(entity.cUid);
            writer.name("cNickName").value(entity.cNickName);
            writer.name("cHeadLogo").value(entity.cHeadLogo);
            writer.name("orderId").value(entity.orderId);
            writer.endObject();
        }
    }

    @Override
    public ImSessionInfo readNullable(JsonReader reader) throws IOException {
        return this.read(reader, true);
    }

    @Override
    public ImSessionInfo read(JsonReader reader) throws IOException {
        return this.read(reader, false);
    }

    @Override
    public ImSessionInfo read(JsonReader reader, boolean nullable) throws IOException {
        ImSessionInfo entity = new ImSessionInfo();
        entity.secret = "";
        entity.imFlag = -1;
        entity.bUid = "";
        entity.cUid = "";
        entity.cNickName = "";
        entity.cHeadLogo = "";
        entity.orderId = "";
        if (reader != null) {
            try {
                reader.beginObject();
                while (reader.hasNext()) {
                    String name = reader.nextName();
                    // The key match is exact and case-sensitive, and a repeated key overwrites the
                    // value read earlier.
                    switch (name) {
                        case "secret": {
                            try {
                                // A JSON null is consumed without a report and leaves the ""
                                // default.
                                if (reader.peek() == JsonToken.NULL) {
                                    reader.nextNull();
                                } else {
                                    entity.secret = reader.nextString();
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.common.im.model.ImSessionInfo.secret\n" + e.getMessage());
                                reader.skipValue();
                            }
                            break;
                        }
                        case "imFlag": {
                            try {
                                // The only numeric field. A null, a fraction or an out-of-range
                                // number throws, is reported and skipped, and imFlag stays -1.
                                entity.imFlag = reader.nextInt();
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.common.im.model.ImSessionInfo.imFlag\n" + e.getMessage());
                                reader.skipValue();
                            }
                            break;
                        }
                        case "bUid": {
                            try {
                                // Same string rules as secret: a null keeps "", and a boolean,
                                // array or object is reported and skipped.
                                if (reader.peek() == JsonToken.NULL) {
                                    reader.nextNull();
                                } else {
                                    entity.bUid = reader.nextString();
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.common.im.model.ImSessionInfo.bUid\n" + e.getMessage());
                                reader.skipValue();
                            }
                            break;
                        }
                        case "cUid": {
                            try {
                                // Same string rules; a number token is stored as its text.
                                if (reader.peek() == JsonToken.NULL) {
                                    reader.nextNull();
                                } else {
                                    entity.cUid = reader.nextString();
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.common.im.model.ImSessionInfo.cUid\n" + e.getMessage());
                                reader.skipValue();
                            }
                            break;
                        }
                        case "cNickName": {
                            try {
                                // Same string rules; a null keeps the "" default without a report.
                                if (reader.peek() == JsonToken.NULL) {
                                    reader.nextNull();
                                } else {
                                    entity.cNickName = reader.nextString();
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.common.im.model.ImSessionInfo.cNickName\n" + e.getMessage());
                                reader.skipValue();
                            }
                            break;
                        }
                        case "cHeadLogo": {
                            try {
                                // Same string rules; a nested object here is reported and skipped.
                                if (reader.peek() == JsonToken.NULL) {
                                    reader.nextNull();
                                } else {
                                    entity.cHeadLogo = reader.nextString();
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.common.im.model.ImSessionInfo.cHeadLogo\n" + e.getMessage());
                                reader.skipValue();
                            }
                            break;
                        }
                        case "orderId": {
                            try {
                                // Same string rules; an orderId sent as a number is kept as its
                                // decimal text.
                                if (reader.peek() == JsonToken.NULL) {
                                    reader.nextNull();
                                } else {
                                    entity.orderId = reader.nextString();
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.common.im.model.ImSessionInfo.orderId\n" + e.getMessage());
                                // skipValue consumes the value that failed so the loop resumes at
                                // the next name.
                                reader.skipValue();
                            }
                            break;
                        }
                        default: {
                            // Unrecognised keys are consumed without a report.
                            reader.skipValue();
                            break;
                        }
                    }
                }
                reader.endObject();
            } catch (Exception e) {
                // Reached when the input is not an object or its structure fails, for example an
                // array in place of the object. Nullable callers get null; others get the entity
                // holding fields read so far plus defaults.
                if (nullable) {
                    reader.skipValue();
                    return null;
                }
                reader.skipValue();
            }
        }
        return entity;
    }
}
