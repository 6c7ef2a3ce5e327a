/*
 * Converts PushCommonEntity to and from JSON using Gson's streaming API. Its note field travels
 * under the JSON key shopId in both directions, and osType is an int that defaults to -1. Parsing
 * keeps the defaults for absent, null or unparseable fields, reports each failed field, and skips
 * unknown keys. It returns null only when a root read fails as a whole.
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

@Keep
@TypeAdapterConfig(mode = 0, nullable = false)
public final class PushCommonEntity_TypeAdapter extends NullableTypeAdapter<PushCommonEntity> {

    private static final String TAG = "PushCommonEntity_TypeAdapterTAG";
    private StringBuilder sb;

    public PushCommonEntity_TypeAdapter() {
        super();
    }

    @Override
    public void write(JsonWriter out, PushCommonEntity value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        out.beginObject();
        // Both keys are always written, with note under shopId, so a written entity reads back
        // into the same fields.
        out.name("osType").value(value.osType);
        out.name("shopId").value(value.note);
        out.endObject();
    }

    @Override
    public PushCommonEntity readNullable(JsonReader in) throws IOException {

        // This is the root entry: a structural failure returns null.
        return read(in, true);
    }

    @Override
    public PushCommonEntity read(JsonReader in, boolean isRoot) throws IOException {

        PushCommonEntity value = new PushCommonEntity();
        // osType stays -1 and note stays empty whenever their keys are absent, null or
        // unparseable.
        value.osType = -1;
        value.note = "";

        // A null reader yields the defaults without parsing.
        if (in == null) {
            return value;
        }

        try {
            in.beginObject();
            while (in.hasNext()) {
                String currentName = in.nextName();
                switch (currentName) {
                    case "osType":
                        try {
                            // There is no null check here. A JSON null or a non-numeric string
                            // makes nextInt throw, and the value is reported and skipped. So
                            // {"osType":"x","shopId":"42"} gives osType -1 and note 42.
                            value.osType = in.nextInt();
                        } catch (Exception e) {
                            sb = new StringBuilder();

                            JsonParseErrorReporter.report(sb.append("\n")
                                    .append("JSONParserError ERROR_JSON_FIELD\n")
                                    .append("com.garmetro.didi.global.merchant.common.push.model.PushCommonEntity.osType\n")
                                    .append(e.getMessage())
                                    .toString());

                            in.skipValue();
                        }
                        break;
                    case "shopId":
                        try {
                            // A JSON null keeps note empty instead of storing null.
                            if (in.peek() == JsonToken.NULL) {
                                in.nextNull();
                                break;
                            }
                            value.note = in.nextString();
                        } catch (Exception e) {
                            sb = new StringBuilder();

                            JsonParseErrorReporter.report(sb.append("\n")
                                    .append("JSONParserError ERROR_JSON_FIELD\n")
                                    .append("com.garmetro.didi.global.merchant.common.push.model.PushCommonEntity.shopId\n")
                                    .append(e.getMessage())
                                    .toString());

                            in.skipValue();
                        }
                        break;
                    default:
                        // Keys other than osType and shopId are skipped whatever their type,
                        // nested objects included.
                        in.skipValue();
                        break;
                }
            }
            in.endObject();
        } catch (Exception e) {
            if (isRoot) {
                in.skipValue();
                return null;
            }
            in.skipValue();
        }
        return value;
    }

    @Override
    public PushCommonEntity read(JsonReader in) throws IOException {
        // This is the non-root entry: failures return the partly filled entity, never null.
        return read(in, false);
    }
}
