/*
 * Converts OutPushEntity to and from JSON using Gson's streaming API, and hands the nested
 * linkContent object to the adapter the registry returns for LinkContent. Reading starts from
 * empty strings and a default link, then overwrites each field found. A field that is null keeps
 * its default, a field that fails is reported and skipped, and unknown keys are ignored. A failure
 * of the whole object yields null for root reads and the partly filled entity otherwise.
 */
package com.garmetro.didi.global.merchant.common.push.model;

import androidx.annotation.Keep;

import com.didi.soda.nova.gson.adapter.JsonParseErrorReporter;
import com.didi.soda.nova.gson.adapter.NullableTypeAdapter;
import com.didi.soda.nova.gson.adapter.TypeAdapterConfig;
import com.didi.soda.nova.gson.adapter.TypeAdapterRegistry;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@Keep
@TypeAdapterConfig(mode = 0, nullable = false)
public final class OutPushEntity_TypeAdapter extends NullableTypeAdapter<OutPushEntity> {

    private static final String TAG = "OutPushEntity_TypeAdapterTAG";
    /**
     * A new builder is made per error report, so one message never includes another's text.
     */
    private StringBuilder sb;

    public OutPushEntity_TypeAdapter() {
        super();
    }

    @Override
    public void write(JsonWriter out, OutPushEntity value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        out.beginObject();
        // The three strings are always written, with null ones as JSON null, while linkContent is
        // left out entirely when it is null.
        out.name("title").value(value.title);
        out.name("content").value(value.content);
        out.name("sound").value(value.sound);
        if (value.linkContent != null) {
            out.name("linkContent");
            // The nested adapter writes the object right after its name; its own null branch is
            // not reached here because of the guard above.
            TypeAdapterRegistry.getAdapter(OutPushEntity.LinkContent.class).write(out, value.linkContent);
        }
        out.endObject();
    }

    @Override
    public OutPushEntity readNullable(JsonReader in) throws IOException {

        return read(in, true);
    }

    @Override
    public OutPushEntity read(JsonReader in, boolean isRoot) throws IOException {

        OutPushEntity value = new OutPushEntity();
        // Strings default to empty rather than null, so absent or null keys never leave a null
        // title, content or sound.
        value.title = "";
        value.content = "";
        value.sound = "";
        // The adapter is fetched once and reused for the nested read below.
        TypeAdapter linkContentAdapter = TypeAdapterRegistry.getAdapter(OutPushEntity.LinkContent.class);
        // When the registry hands back OutPushEntity_LinkContent_TypeAdapter, reading from a null
        // reader returns a fresh default link (type -1, url empty). This means linkContent is
        // non-null even when its key is missing.
        value.linkContent = (OutPushEntity.LinkContent) linkContentAdapter.read(null);

        // A null reader returns the defaults, including that default link.
        if (in == null) {
            return value;
        }

        try {
            in.beginObject();
            while (in.hasNext()) {
                String currentName = in.nextName();
                switch (currentName) {
                    case "title":
                        try {
                            // A JSON null leaves title empty. The break leaves the switch, not the
                            // loop, so parsing continues with the next name.
                            if (in.peek() == JsonToken.NULL) {
                                in.nextNull();
                                break;
                            }
                            value.title = in.nextString();
                        } catch (Exception e) {
                            sb = new StringBuilder();

                            JsonParseErrorReporter.report(sb.append("\n")
                                    .append("JSONParserError ERROR_JSON_FIELD\n")
                                    .append("com.garmetro.didi.global.merchant.common.push.model.OutPushEntity.title\n")
                                    .append(e.getMessage())
                                    .toString());

                            in.skipValue();
                        }
                        break;
                    case "content":
                        try {
                            if (in.peek() == JsonToken.NULL) {
                                in.nextNull();
                                break;
                            }
                            value.content = in.nextString();
                        } catch (Exception e) {
                            sb = new StringBuilder();

                            JsonParseErrorReporter.report(sb.append("\n")
                                    .append("JSONParserError ERROR_JSON_FIELD\n")
                                    .append("com.garmetro.didi.global.merchant.common.push.model.OutPushEntity.content\n")
                                    .append(e.getMessage())
                                    .toString());

                            in.skipValue();
                        }
                        break;
                    case "sound":
                        try {
                            if (in.peek() == JsonToken.NULL) {
                                in.nextNull();
                                break;
                            }
                            value.sound = in.nextString();
                        } catch (Exception e) {
                            sb = new StringBuilder();

                            JsonParseErrorReporter.report(sb.append("\n")
                                    .append("JSONParserError ERROR_JSON_FIELD\n")
                                    .append("com.garmetro.didi.global.merchant.common.push.model.OutPushEntity.sound\n")
                                    .append(e.getMessage())
                                    .toString());

                            in.skipValue();
                        }
                        break;
                    case "linkContent":
                        try {
                            // linkContent is handled differently from the strings. A null is
                            // reported as an error, then consumed, and the default link is kept. A
                            // non-object such as a string or an array is reported and skipped.
                            // Only an object is parsed.
                            JsonToken peek = in.peek();
                            if (peek == JsonToken.NULL) {
                                sb = new StringBuilder();
                                JsonParseErrorReporter.report(sb.append("\n")
                                        .append("JSONParserError ERROR_JSON_FIELD\n")
                                        .append("com.garmetro.didi.global.merchant.common.push.model.OutPushEntity.linkContent\n")
                                        .append("Expected JSONObject but was JsonToken.NULL")
                                        .toString());

                                in.nextNull();
                                break;
                            }
                            if (peek == JsonToken.BEGIN_OBJECT) {
                                // With the LinkContent adapter in this package, this is the
                                // non-root read, so a broken nested object yields a partly filled
                                // link instead of null.
                                value.linkContent = (OutPushEntity.LinkContent) linkContentAdapter.read(in);
                            } else {
                                sb = new StringBuilder();
                                JsonParseErrorReporter.report(sb.append("\n")
                                        .append("JSONParserError ERROR_JSON_FIELD\n")
                                        .append("com.garmetro.didi.global.merchant.common.push.model.OutPushEntity.linkContent\n")
                                        .append("Expected JSONObject but was " + peek)
                                        .toString());
                                in.skipValue();
                            }
                        } catch (Exception e) {
                            // Catches anything thrown while peeking or during the nested read; the
                            // report carries the exception message, and the value is skipped.
                            sb = new StringBuilder();

                            JsonParseErrorReporter.report(sb.append("\n")
                                    .append("JSONParserError ERROR_JSON_FIELD\n")
                                    .append("com.garmetro.didi.global.merchant.common.push.model.OutPushEntity.linkContent\n")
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
    public OutPushEntity read(JsonReader in) throws IOException {
        return read(in, false);
    }
}
