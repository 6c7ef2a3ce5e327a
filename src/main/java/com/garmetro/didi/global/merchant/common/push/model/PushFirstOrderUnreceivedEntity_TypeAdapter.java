/*
 * Converts PushFirstOrderUnreceivedEntity to and from JSON using Gson's streaming API, covering
 * openTimeStr, text, shopId and osType. The three strings default to empty and osType to -1. Each
 * field found overwrites its default, a JSON null keeps it, and a field that fails to parse is
 * reported with its full field path and skipped. Unknown keys are ignored, and a failure of the
 * whole object returns null only in root mode.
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
public final class PushFirstOrderUnreceivedEntity_TypeAdapter extends NullableTypeAdapter<PushFirstOrderUnreceivedEntity> {

    private static final String TAG = "PushFirstOrderUnreceivedEntity_TypeAdapterTAG";
    /**
     * A new builder is made for each report, so one message never includes another's text.
     */
    private StringBuilder sb;

    public PushFirstOrderUnreceivedEntity_TypeAdapter() {
        super();
    }

    @Override
    public void write(JsonWriter out, PushFirstOrderUnreceivedEntity value) throws IOException {
        // A null entity is written as JSON null rather than as an empty object.
        if (value == null) {
            out.nullValue();
            return;
        }
        out.beginObject();
        // For a non-null entity all four keys are written in this order. Null strings become JSON
        // null, which the reader maps back to empty strings, so a null text round-trips as empty.
        out.name("openTimeStr").value(value.openTimeStr);
        out.name("text").value(value.text);
        out.name("shopId").value(value.shopId);
        out.name("osType").value(value.osType);
        out.endObject();
    }

    @Override
    public PushFirstOrderUnreceivedEntity readNullable(JsonReader in) throws IOException {

        // This is the root entry: a structural failure returns null instead of a partial entity.
        return read(in, true);
    }

    @Override
    public PushFirstOrderUnreceivedEntity read(JsonReader in, boolean isRoot) throws IOException {

        PushFirstOrderUnreceivedEntity value = new PushFirstOrderUnreceivedEntity();
        // Defaults are set before the null-reader check, so both paths return a fully populated
        // entity.
        value.openTimeStr = "";
        value.text = "";
        value.shopId = "";
        value.osType = -1;

        // A null reader returns the defaults without parsing.
        if (in == null) {
            return value;
        }

        try {
            in.beginObject();
            while (in.hasNext()) {
                String currentName = in.nextName();
                switch (currentName) {
                    case "openTimeStr":
                        try {
                            // The null check comes before nextString because nextString throws on
                            // a JSON null; breaking here keeps the empty default.
                            if (in.peek() == JsonToken.NULL) {
                                in.nextNull();
                                break;
                            }
                            value.openTimeStr = in.nextString();
                        } catch (Exception e) {
                            sb = new StringBuilder();

                            JsonParseErrorReporter.report(sb.append("\n")
                                    .append("JSONParserError ERROR_JSON_FIELD\n")
                                    .append("com.garmetro.didi.global.merchant.common.push.model.PushFirstOrderUnreceivedEntity.openTimeStr\n")
                                    .append(e.getMessage())
                                    .toString());

                            in.skipValue();
                        }
                        break;
                    case "text":
                        try {
                            if (in.peek() == JsonToken.NULL) {
                                in.nextNull();
                                break;
                            }
                            value.text = in.nextString();
                        } catch (Exception e) {
                            sb = new StringBuilder();

                            JsonParseErrorReporter.report(sb.append("\n")
                                    .append("JSONParserError ERROR_JSON_FIELD\n")
                                    .append("com.garmetro.didi.global.merchant.common.push.model.PushFirstOrderUnreceivedEntity.text\n")
                                    .append(e.getMessage())
                                    .toString());

                            in.skipValue();
                        }
                        break;
                    case "shopId":
                        try {
                            // shopId is kept as a string. A numeric JSON value is also accepted,
                            // because nextString returns the text of a number token.
                            if (in.peek() == JsonToken.NULL) {
                                in.nextNull();
                                break;
                            }
                            value.shopId = in.nextString();
                        } catch (Exception e) {
                            sb = new StringBuilder();

                            JsonParseErrorReporter.report(sb.append("\n")
                                    .append("JSONParserError ERROR_JSON_FIELD\n")
                                    .append("com.garmetro.didi.global.merchant.common.push.model.PushFirstOrderUnreceivedEntity.shopId\n")
                                    .append(e.getMessage())
                                    .toString());

                            in.skipValue();
                        }
                        break;
                    case "osType":
                        try {
                            // Unlike the string fields, osType has no null check. {"osType":null}
                            // throws in nextInt, is reported and skipped, and osType stays -1; a
                            // fractional value such as 1.5 fails the same way.
                            value.osType = in.nextInt();
                        } catch (Exception e) {
                            sb = new StringBuilder();

                            JsonParseErrorReporter.report(sb.append("\n")
                                    .append("JSONParserError ERROR_JSON_FIELD\n")
                                    .append("com.garmetro.didi.global.merchant.common.push.model.PushFirstOrderUnreceivedEntity.osType\n")
                                    .append(e.getMessage())
                                    .toString());

                            // Skipping after a failed read consumes the bad token, so the loop
                            // resumes at the next key.
                            in.skipValue();
                        }
                        break;
                    default:
                        // Unknown keys are skipped whole, nested arrays and objects included.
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
    public PushFirstOrderUnreceivedEntity read(JsonReader in) throws IOException {
        // This is the non-root entry: failures return the partly filled entity, never null.
        return read(in, false);
    }
}
