/*
 * Converts IMContent.SodaButton to and from a JSON object with optional negativeBtn and
 * positiveBtn members. Each nested button is handled by the adapter that TypeAdapterRegistry
 * returns for IMContent.IMButton. Reading first fills both buttons with that adapter's result for
 * a null reader, so a missing key still leaves a button object. Nested values that are null or not
 * objects are reported through JsonParseErrorReporter and skipped, which keeps the current value.
 * The nullable flag matters only when the surrounding object itself cannot be read.
 */
package com.garmetro.didi.global.merchant.common.im.model;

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

@TypeAdapterConfig(mode = 0, nullable = false)
@Keep
public final class IMContent_SodaButton_TypeAdapter extends NullableTypeAdapter<IMContent.SodaButton> {
    private static final String TAG = "IMContent_SodaButton_TypeAdapterTAG";
    private StringBuilder sb;

    @Override
    public void write(JsonWriter writer, IMContent.SodaButton button) throws IOException {
        if (button == null) {
            writer.nullValue();
        } else {
            writer.beginObject();
            if (button.mNegativeBtn != null) {
                writer.name("negativeBtn");
                TypeAdapterRegistry.getAdapter(IMContent.IMButton.class).write(writer, button.mNegativeBtn);
            }
            if (button.mPositiveBtn != null) {
                writer.name("positiveBtn");
                TypeAdapterRegistry.getAdapter(IMContent.IMButton.class).write(writer, button.mPositiveBtn);
            }
            writer.endObject();
        }
    }

    @Override
    public IMContent.SodaButton readNullable(JsonReader reader) throws IOException {
        return this.read(reader, true);
    }

    @Override
    public IMContent.SodaButton read(JsonReader reader) throws IOException {
        return this.read(reader, false);
    }

    @Override
    public IMContent.SodaButton read(JsonReader reader, boolean nullable) throws IOException {
        // Each registry adapter is fetched once and reused below for the actual nested object, so
        // the default value and the parsed value come from the same adapter.
        IMContent.SodaButton button = new IMContent.SodaButton();
        // reading null yields the default button values
        TypeAdapter negativeAdapter = TypeAdapterRegistry.getAdapter(IMContent.IMButton.class);
        button.mNegativeBtn = (IMContent.IMButton) negativeAdapter.read(null);
        TypeAdapter positiveAdapter = TypeAdapterRegistry.getAdapter(IMContent.IMButton.class);
        button.mPositiveBtn = (IMContent.IMButton) positiveAdapter.read(null);
        if (reader != null) {
            try {
                reader.beginObject();
                while (reader.hasNext()) {
                    int h = -1;
                    String name = reader.nextName();
                    // As in the button adapter, the hash only picks a candidate and equals
                    // confirms it. Any other name keeps h at -1.
                    switch (name.hashCode()) {
                        case -131269213:
                            if (name.equals("positiveBtn")) {
                                h = 1;
                                break;
                            }
                            break;
                        case 289837543:
                            if (name.equals("negativeBtn")) {
                                h = 0;
                                break;
                            }
                            break;
                    }
                    switch (h) {
                        case 0: {
                            try {
                                // Peeking first lets the token type be checked before any input is
                                // consumed.
                                JsonToken token = reader.peek();
                                // An explicit null is reported here, unlike null string fields
                                // elsewhere, then consumed so the current button stays.
                                if (token == JsonToken.NULL) {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.common.im.model.IMContent.SodaButton.negativeBtn\nExpected JSONObject but was JsonToken.NULL");
                                    reader.nextNull();
                                } else {
                                    if (token == JsonToken.BEGIN_OBJECT) {
                                        // Only an object token is handed to the nested adapter, so
                                        // it is never asked to parse a string, number or array
                                        // here.
                                        button.mNegativeBtn = (IMContent.IMButton) negativeAdapter.read(reader);
                                    } else {
                                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.common.im.model.IMContent.SodaButton.negativeBtn\nExpected JSONObject but was " + token);
                                        // Example: "negativeBtn": "ok" reports "Expected
                                        // JSONObject but was STRING" and skips the string.
                                        reader.skipValue();
                                    }
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.common.im.model.IMContent.SodaButton.negativeBtn\n" + e.getMessage());
                                // An exception from peek or from the nested read lands here, and
                                // skipValue moves past the value so the loop can read the next
                                // name.
                                reader.skipValue();
                            }
                            break;
                        }
                        case 1: {
                            try {
                                JsonToken token = reader.peek();
                                if (token == JsonToken.NULL) {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.common.im.model.IMContent.SodaButton.positiveBtn\nExpected JSONObject but was JsonToken.NULL");
                                    reader.nextNull();
                                } else {
                                    if (token == JsonToken.BEGIN_OBJECT) {
                                        // Same checks as for negativeBtn, reported under the
                                        // positiveBtn path.
                                        button.mPositiveBtn = (IMContent.IMButton) positiveAdapter.read(reader);
                                    } else {
                                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.common.im.model.IMContent.SodaButton.positiveBtn\nExpected JSONObject but was " + token);
                                        reader.skipValue();
                                    }
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.common.im.model.IMContent.SodaButton.positiveBtn\n" + e.getMessage());
                                reader.skipValue();
                            }
                            break;
                        }
                        default: {
                            // Unknown keys are consumed without a report.
                            reader.skipValue();
                            break;
                        }
                    }
                }
                reader.endObject();
            } catch (Exception e) {
                // Reached when the input itself is not an object, for example a JSON array.
                // Nullable callers get null; others get the button holding whatever was read
                // before the failure, with the initial values for the rest.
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
