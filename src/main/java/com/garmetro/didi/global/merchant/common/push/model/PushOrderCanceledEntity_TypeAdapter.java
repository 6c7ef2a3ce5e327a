/*
 * Converts a PushOrderCanceledEntity to and from a JSON object with three string members: "type"
 * into type, "text" into tag and "shopId" into note. write emits all three names in that order,
 * writing JSON null for any null field. read(JsonReader, boolean) starts every field at "" and
 * overwrites it only when the member holds a readable value. Nulls keep the default, and any other
 * failure is reported through JsonParseErrorReporter and skipped, so the remaining members still
 * parse. Failures outside this per-member handling reach the outer catch, where the nullable flag
 * picks null or the partly read entity.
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

@TypeAdapterConfig(mode = 0, nullable = false)
@Keep
public final class PushOrderCanceledEntity_TypeAdapter extends NullableTypeAdapter<PushOrderCanceledEntity> {
    private StringBuilder sb;
    private static final String TAG = PushOrderCanceledEntity_TypeAdapter.class.getSimpleName() + "TAG";

    public PushOrderCanceledEntity_TypeAdapter() {
    }

    @Override
    public void write(JsonWriter out, PushOrderCanceledEntity value) throws IOException {
        if(value == null) {
            out.nullValue();
        } else {
            out.beginObject();
            // The names and their order match what read() accepts, so a written entity reads back
            // with the same values.
            out.name("type").value(value.type);
            out.name("text").value(value.tag);
            out.name("shopId").value(value.note);
            out.endObject();
        }

    }

    @Override
    public PushOrderCanceledEntity readNullable(JsonReader in) throws IOException {
        return this.read(in, true);
    }

    @Override
    public PushOrderCanceledEntity read(JsonReader jsonReader, boolean nullable) throws IOException {
        PushOrderCanceledEntity instance = new PushOrderCanceledEntity();
        // Empty-string defaults mean callers see "" rather than null for any member that is
        // missing, null or unreadable.
        instance.type = "";
        instance.tag = "";
        instance.note = "";
        if(jsonReader != null) {
            try {
                jsonReader.beginObject();

                while(jsonReader.hasNext()) {
                    String name = jsonReader.nextName();
                    byte index = -1;
                    // The case values are the hashCodes of the names checked by equals inside
                    // them. equals rules out a different name that happens to share the hash.
                    switch(name.hashCode()) {
                        case -903151951:
                            if(name.equals("shopId")) {
                                index = 2;
                            }
                            break;
                        case 3556653:
                            if(name.equals("text")) {
                                index = 1;
                            }
                            break;
                        case 3575610:
                            if(name.equals("type")) {
                                index = 0;
                            }
                    }

                    // Declared once outside the switch so each case reuses it for its peek.
                    JsonToken jsonToken;
                    switch(index) {
                        case 0:
                            try {
                                jsonToken = jsonReader.peek();
                                if(jsonToken == JsonToken.NULL) {
                                    jsonReader.nextNull();
                                } else {
                                    // nextString takes a string, or a number as its text.
                                    // Booleans, objects and arrays throw and are handled below.
                                    instance.type = jsonReader.nextString();
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.common.push.model.PushOrderCanceledEntity.type\n"
                                        + e.getMessage());
                                // skipValue consumes the whole rejected value, even an entire
                                // object, so the next nextName lines up.
                                jsonReader.skipValue();
                            }
                            // Each case ends with a break after its try/catch, so no value is ever
                            // read into the wrong field.
                            break;
                        case 1:
                            try {
                                jsonToken = jsonReader.peek();
                                if(jsonToken == JsonToken.NULL) {
                                    jsonReader.nextNull();
                                } else {
                                    // The JSON name "text" fills tag, the same pairing write uses.
                                    instance.tag = jsonReader.nextString();
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.common.push.model.PushOrderCanceledEntity.text\n"
                                        + e.getMessage());
                                jsonReader.skipValue();
                            }
                            break;
                        case 2:
                            try {
                                jsonToken = jsonReader.peek();
                                if(jsonToken == JsonToken.NULL) {
                                    jsonReader.nextNull();
                                } else {
                                    // "shopId" fills note, the same pairing write uses.
                                    instance.note = jsonReader.nextString();
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.common.push.model.PushOrderCanceledEntity.shopId\n"
                                        + e.getMessage());
                                jsonReader.skipValue();
                            }
                            break;
                        default:
                            // Unknown members are skipped, so extra fields do not fail the parse.
                            jsonReader.skipValue();
                    }
                }

                // Consumes the closing brace so the reader ends just past this object.
                jsonReader.endObject();
            } catch (Exception e) {
                // skipValue runs either way. nullable decides whether the caller gets null or the
                // fields read before the failure.
                if(nullable) {
                    jsonReader.skipValue();
                    return null;
                }
                jsonReader.skipValue();

                return instance;
            }
        }
        // Returned after a complete parse or, with a null reader, as the all-default entity.
        return instance;
    }

    @Override
    public PushOrderCanceledEntity read(JsonReader in) throws IOException {
        // Passes nullable as false, so a failure in the outer catch still yields an entity.
        return this.read(in, false);
    }
}
