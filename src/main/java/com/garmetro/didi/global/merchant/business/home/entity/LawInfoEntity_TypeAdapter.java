/*
 * Reads and writes LawInfoEntity as a JSON object with needAck, version and link fields, using
 * Gson's streaming reader and writer. Reading starts from defaults and overwrites each field it
 * recognises. A field value that fails to parse is reported and skipped, and unknown names are
 * skipped. The nullable flag, set by readNullable and cleared by read, decides whether a
 * structural failure yields null or the partly filled entity.
 */
package com.garmetro.didi.global.merchant.business.home.entity;

import androidx.annotation.Keep;

import com.didi.soda.nova.gson.adapter.JsonParseErrorReporter;
import com.didi.soda.nova.gson.adapter.NullableTypeAdapter;
import com.didi.soda.nova.gson.adapter.TypeAdapterConfig;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@TypeAdapterConfig(
        mode = 0,
        nullable = false
)
@Keep
public final class LawInfoEntity_TypeAdapter extends NullableTypeAdapter<LawInfoEntity> {
    private static final String TAG = "LawInfoEntity_TypeAdapterTAG";

    private StringBuilder sb;

    @Override
    public void write(JsonWriter writer, LawInfoEntity object) throws IOException {
        // A null entity is written as a JSON null instead of an object.
        if (object == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        // Fields are written in a fixed order; a null link comes out as a JSON null through
        // JsonWriter.
        writer.name("needAck").value(object.needAck);
        writer.name("version").value(object.version);
        writer.name("link").value(object.link);
        writer.endObject();
    }

    @Override
    public LawInfoEntity readNullable(JsonReader jr) throws IOException {
        return read(jr, true);
    }

    @Override
    public LawInfoEntity read(JsonReader jr) throws IOException {
        return read(jr, false);
    }

    @Override
    public LawInfoEntity read(JsonReader jr, boolean nullable) throws IOException {
        LawInfoEntity entity = new LawInfoEntity();
        // Defaults are set before parsing, so absent fields, JSON nulls and failed values all
        // leave false, -1 and an empty string.
        entity.needAck = false;
        entity.version = -1;
        entity.link = "";
        // A null reader yields the default entity rather than null, even when nullable is true.
        if (jr == null) {
            return entity;
        }
        try {
            jr.beginObject();
            while (jr.hasNext()) {
                switch (jr.nextName()) {
                    case "needAck":
                        try {
                            JsonToken tk = jr.peek();
                            if (tk == JsonToken.NULL) {
                                jr.nextNull();
                            } else if (tk == JsonToken.STRING) {
                                String v = jr.nextString();
                                // Boolean.parseBoolean gives true only for "true" in any letter
                                // case, so the string "1" yields false.
                                entity.needAck = Boolean.parseBoolean(v);
                            } else if (tk == JsonToken.NUMBER) {
                                int intValue = jr.nextInt();
                                // 0 gives false and any other integer, such as 2, gives true; a
                                // fractional number fails nextInt and lands in the catch.
                                entity.needAck = (intValue != 0);
                            } else {
                                // Any other token goes to nextBoolean, which throws for objects or
                                // arrays; that value is then reported and skipped.
                                entity.needAck = jr.nextBoolean();
                            }
                        } catch (Exception e) {
                            StringBuilder sb = new StringBuilder();
                            sb.append("\n");
                            sb.append("JSONParserError ERROR_JSON_FIELD\n");
                            sb.append("com.garmetro.didi.global.merchant.business.home.entity.LawInfoEntity");
                            sb.append(".");
                            sb.append("needAck");
                            sb.append("\n");
                            sb.append(e.getMessage());
                            JsonParseErrorReporter.report(sb.toString());
                            // Skipping the failed value keeps the reader positioned at the next
                            // name, so one bad field doesn't stop the rest of the object.
                            jr.skipValue();
                        }
                        break;
                    case "version":
                        try {
                            // JsonReader.nextInt also accepts a quoted integer such as "3"; any
                            // other value is reported and version keeps -1.
                            entity.version = jr.nextInt();
                        } catch (Exception e) {
                            StringBuilder sb = new StringBuilder();
                            sb.append("\n");
                            sb.append("JSONParserError ERROR_JSON_FIELD\n");
                            sb.append("com.garmetro.didi.global.merchant.business.home.entity.LawInfoEntity");
                            sb.append(".");
                            sb.append("version");
                            sb.append("\n");
                            sb.append(e.getMessage());
                            JsonParseErrorReporter.report(sb.toString());
                            jr.skipValue();
                        }
                        break;
                    case "link":
                        try {
                            JsonToken tk = jr.peek();
                            if (tk == JsonToken.NULL) {
                                jr.nextNull();
                            } else {
                                // nextString also returns a number as its text, so 42 becomes
                                // "42".
                                entity.link = jr.nextString();
                            }
                        } catch (Exception e) {
                            StringBuilder sb = new StringBuilder();
                            sb.append("\n");
                            sb.append("JSONParserError ERROR_JSON_FIELD\n");
                            sb.append("com.garmetro.didi.global.merchant.business.home.entity.LawInfoEntity");
                            sb.append(".");
                            sb.append("link");
                            sb.append("\n");
                            sb.append(e.getMessage());
                            JsonParseErrorReporter.report(sb.toString());
                            jr.skipValue();
                        }
                        break;
                    default:
                        // Unknown names are skipped, so extra fields in the input don't break
                        // parsing.
                        jr.skipValue();
                }
            }
            jr.endObject();
        } catch (Exception e) {
            // A failure outside the per-field handlers, such as a non-object value, returns null
            // only in nullable mode; otherwise the entity with whatever fields were read so far is
            // returned.
            if (nullable) {
                jr.skipValue();
                return null;
            }
            jr.skipValue();
        }
        return entity;
    }
}
