/*
 * Converts IMContent.IMButton to and from a JSON object with the keys title, url and type. Writing
 * emits all three keys. Reading starts from a button filled with defaults and overwrites each
 * field that is present and readable. A bad field value is reported through JsonParseErrorReporter
 * and skipped instead of failing the whole object. The two public read entry points differ only in
 * the nullable flag, which decides what a failure outside any single field returns.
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

@TypeAdapterConfig(mode = 0, nullable = false)
@Keep
public final class IMContent_IMButton_TypeAdapter extends NullableTypeAdapter<IMContent.IMButton> {
    private static final String TAG = "IMContent_IMButton_TypeAdapterTAG";
    private StringBuilder sb;

    @Override
    public void write(JsonWriter writer, IMContent.IMButton button) throws IOException {
        if (button == null) {
            writer.nullValue();
        } else {
            writer.beginObject();
            writer.name("title").value(button.mTtitle);
            writer.name("url").value(button.mUrl);
            writer.name("type").value(button.mType);
            writer.endObject();
        }
    }

    @Override
    public IMContent.IMButton readNullable(JsonReader reader) throws IOException {
        return this.read(reader, true);
    }

    @Override
    public IMContent.IMButton read(JsonReader reader) throws IOException {
        return this.read(reader, false);
    }

    @Override
    public IMContent.IMButton read(final JsonReader reader, boolean nullable) throws IOException {
        IMContent.IMButton button = new IMContent.IMButton();
        button.mTtitle = "";
        button.mUrl = "";
        button.mType = -1;
        if (reader != null) {
            try {
                reader.beginObject();
                while (reader.hasNext()) {
                    String name = reader.nextName();
                    // map the JSON name to a field index, -1 for unknown names
                    int h = -1;
                    // The hash only narrows the candidates and equals confirms the name, so a
                    // different name with the same hash keeps h at -1 and ends in default.
                    switch (name.hashCode()) {
                        case 3575610:
                            if (name.equals("type")) {
                                h = 2;
                                break;
                            }
                            break;
                        case 110371416:
                            if (name.equals("title")) {
                                h = 0;
                                break;
                            }
                            break;
                        case 116079:
                            if (name.equals("url")) {
                                h = 1;
                                break;
                            }
                            break;
                    }
                    switch (h) {
                        case 0: {
                            try {
                                // A JSON null is consumed so the reader stays in step, and the ""
                                // default is kept without a report.
                                if (reader.peek() == JsonToken.NULL) {
                                    reader.nextNull();
                                } else {
                                    // nextString also accepts a number token and returns its text,
                                    // so "title": 5 stores "5". A boolean, array or object throws
                                    // and goes to the catch.
                                    button.mTtitle = reader.nextString();
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.common.im.model.IMContent.IMButton.title\n" + e.getMessage());
                                // The value that failed has not been consumed yet, so skipping it
                                // leaves the loop positioned at the next name.
                                reader.skipValue();
                            }
                            break;
                        }
                        case 1: {
                            try {
                                if (reader.peek() == JsonToken.NULL) {
                                    reader.nextNull();
                                } else {
                                    button.mUrl = reader.nextString();
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.common.im.model.IMContent.IMButton.url\n" + e.getMessage());
                                reader.skipValue();
                            }
                            break;
                        }
                        case 2: {
                            try {
                                // There is no null check here, so a JSON null, a fraction such as
                                // 2.5 or a value beyond int range throws, is reported and skipped,
                                // and type stays -1.
                                button.mType = reader.nextInt();
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.common.im.model.IMContent.IMButton.type\n" + e.getMessage());
                                reader.skipValue();
                            }
                            break;
                        }
                        default: {
                            // Unknown keys are skipped without a report.
                            reader.skipValue();
                            break;
                        }
                    }
                }
                reader.endObject();
            } catch (Exception e) {
                // Reached when the input is not an object (a string "abc" makes beginObject throw)
                // or the object structure fails. Nullable callers get null; others get the button
                // with whatever fields were read before the failure.
                if (nullable) {
                    reader.skipValue();
                    return null;
                }
                reader.skipValue();
            }
        }
        return button;
    }
}
