/*
 * Converts OutPushEntity.LinkContent to and from JSON using Gson's streaming API. Reading starts
 * from defaults (type -1, url empty) and fills in the fields it finds. Each field that fails to
 * parse is reported and skipped, and unknown keys are ignored. When the whole object fails, the
 * root flag passed to read decides whether the caller gets null or the defaults.
 */
package com.garmetro.didi.global.merchant.common.push.model;

import androidx.annotation.Keep;

import com.didi.soda.nova.gson.adapter.JsonParseErrorReporter;
import com.didi.soda.nova.gson.adapter.NullableTypeAdapter;
import com.didi.soda.nova.gson.adapter.TypeAdapterConfig;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.garmetro.didi.global.merchant.common.push.model.OutPushEntity.LinkContent;

import java.io.IOException;

@Keep
@TypeAdapterConfig(mode = 0, nullable = false)
public final class OutPushEntity_LinkContent_TypeAdapter extends NullableTypeAdapter<LinkContent> {

    private static final String TAG = "OutPushEntity_LinkContent_TypeAdapterTAG";
    /**
     * A new builder is made for each error report, so no text carries over between reports.
     */
    private StringBuilder sb;

    public OutPushEntity_LinkContent_TypeAdapter() {
        super();
    }

    @Override
    public void write(JsonWriter out, LinkContent value) throws IOException {
        // A null value becomes JSON null; otherwise both fields are always written, with a null
        // url written as JSON null.
        if (value == null) {
            out.nullValue();
            return;
        }
        out.beginObject();
        out.name("type").value(value.type);
        out.name("url").value(value.url);
        out.endObject();
    }

    /**
     * This is the root entry: on a structural failure the caller gets null instead of a partly
     * filled object.
     */
    @Override
    public LinkContent readNullable(JsonReader in) throws IOException {

        return read(in, true);
    }

    @Override
    public LinkContent read(JsonReader in, boolean isRoot) throws IOException {

        LinkContent value = new LinkContent();
        value.type = -1;
        value.url = "";

        // A null reader returns the defaults without parsing; OutPushEntity_TypeAdapter calls
        // read(null) to seed its linkContent.
        if (in == null) {
            return value;
        }

        try {
            in.beginObject();
            while (in.hasNext()) {
                String currentName = in.nextName();
                switch (currentName) {
                    case "type":
                        // There is no null check here. For {"type":null} or {"type":"abc"},
                        // nextInt throws, the error is reported, the value is skipped, and type
                        // stays -1.
                        try {
                            value.type = in.nextInt();
                        } catch (Exception e) {
                            sb = new StringBuilder();

                            JsonParseErrorReporter.report(sb.append("\n")
                                    .append("JSONParserError ERROR_JSON_FIELD\n")
                                    .append("com.garmetro.didi.global.merchant.common.push.model.OutPushEntity.LinkContent.type\n")
                                    .append(e.getMessage())
                                    .toString());

                            in.skipValue();
                        }
                        break;
                    case "url":
                        try {
                            // A JSON null leaves url at its empty default instead of storing null.
                            if (in.peek() == JsonToken.NULL) {
                                in.nextNull();
                                break;
                            }
                            value.url = in.nextString();
                        } catch (Exception e) {
                            sb = new StringBuilder();

                            JsonParseErrorReporter.report(sb.append("\n")
                                    .append("JSONParserError ERROR_JSON_FIELD\n")
                                    .append("com.garmetro.didi.global.merchant.common.push.model.OutPushEntity.LinkContent.url\n")
                                    .append(e.getMessage())
                                    .toString());

                            in.skipValue();
                        }
                        break;
                    default:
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
    public LinkContent read(JsonReader in) throws IOException {
        return read(in, false);
    }
}
