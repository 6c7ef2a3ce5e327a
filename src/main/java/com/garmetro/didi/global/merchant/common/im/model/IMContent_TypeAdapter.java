/*
 * Converts a whole IMContent message to and from a flat JSON object, one key per field. The
 * sodaButtons member is handed to the adapter that TypeAdapterRegistry returns for
 * IMContent.SodaButton. Reading begins by setting every string to "", every number to -1 and
 * sodaButtons to that adapter's null-reader result. It then walks the object's keys in whatever
 * order they arrive, overwriting only fields whose value parses. Each field failure is reported
 * through JsonParseErrorReporter with the field's path and skipped, so one bad value does not lose
 * the rest of the message. The nullable flag decides whether a failure of the object itself yields
 * null or the partly filled message.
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
public final class IMContent_TypeAdapter extends NullableTypeAdapter<IMContent> {
    private static final String TAG = "IMContent_TypeAdapterTAG";
    private StringBuilder sb;

    @Override
    public void write(JsonWriter writer, IMContent content) throws IOException {
        if (content == null) {
            writer.nullValue();
        } else {
            writer.beginObject();
            writer.name("action").value(content.action);
            writer.name("content").value(content.content);
            writer.name("luncherMode").value(content.luncherMode);
            writer.name("overTime").value(content.overTime);
            writer.name("template").value(content.template);
            writer.name("timestamp").value(content.timestamp);
            writer.name("title").value(content.title);
            writer.name("type").value(content.type);
            writer.name("sodaMsgType").value(content.sodaMsgType);
            // sodaButtons is the one member left out when null, so reading the output back gives
            // it the default from the SodaButton adapter instead of null.
            if (content.sodaButtons != null) {
                writer.name("sodaButtons");
                TypeAdapterRegistry.getAdapter(IMContent.SodaButton.class).write(writer, content.sodaButtons);
            }
            writer.name("shopId").value(content.shopId);
            writer.name("imgUrl").value(content.imgUrl);
            writer.name("payload").value(content.payload);
            writer.endObject();
        }
    }

    @Override
    public IMContent readNullable(JsonReader reader) throws IOException {
        return this.read(reader, true);
    }

    @Override
    public IMContent read(JsonReader reader) throws IOException {
        return this.read(reader, false);
    }

    @Override
    public IMContent read(JsonReader reader, boolean nullable) throws IOException {
        IMContent content = new IMContent();
        content.action = "";
        content.content = "";
        content.luncherMode = -1;
        content.overTime = -1;
        content.template = -1;
        content.timestamp = -1;
        content.title = "";
        content.type = -1;
        content.sodaMsgType = -1;
        // The adapter is fetched once so the same instance supplies both the default value and the
        // parsed nested object below.
        TypeAdapter buttonsAdapter = TypeAdapterRegistry.getAdapter(IMContent.SodaButton.class);
        content.sodaButtons = (IMContent.SodaButton) buttonsAdapter.read(null);
        content.shopId = "";
        content.imgUrl = "";
        content.payload = "";
        if (reader != null) {
            try {
                reader.beginObject();
                while (reader.hasNext()) {
                    String name = reader.nextName();
                    // A switch on the string compares by hashCode and then equals, so keys must
                    // match exactly, including case, and a repeated key simply overwrites the
                    // earlier value.
                    switch (name) {
                        case "action": {
                            try {
                                // A JSON null is consumed quietly and leaves "" in place, which
                                // differs from the numeric fields, where null is reported.
                                if (reader.peek() == JsonToken.NULL) {
                                    reader.nextNull();
                                } else {
                                    content.action = reader.nextString();
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.common.im.model.IMContent.action\n" + e.getMessage());
                                reader.skipValue();
                            }
                            break;
                        }
                        case "sodaButtons": {
                            try {
                                JsonToken token = reader.peek();
                                // An explicit null is reported but consumed, keeping the default
                                // buttons rather than setting the field to null.
                                if (token == JsonToken.NULL) {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.common.im.model.IMContent.sodaButtons\nExpected JSONObject but was JsonToken.NULL");
                                    reader.nextNull();
                                } else {
                                    // Only an object token reaches the nested adapter. An array or
                                    // primitive is reported with its token name and skipped.
                                    if (token == JsonToken.BEGIN_OBJECT) {
                                        content.sodaButtons = (IMContent.SodaButton) buttonsAdapter.read(reader);
                                    } else {
                                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.common.im.model.IMContent.sodaButtons\nExpected JSONObject but was " + token);
                                        reader.skipValue();
                                    }
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.common.im.model.IMContent.sodaButtons\n" + e.getMessage());
                                // Covers exceptions from peek and from the nested read, and skips
                                // the value so parsing continues at the next key.
                                reader.skipValue();
                            }
                            break;
                        }
                        case "timestamp": {
                            try {
                                // nextLong accepts an unquoted or quoted integer. A null, a
                                // fraction such as 1.5 or text like "now" throws, is reported and
                                // skipped, and timestamp stays -1.
                                content.timestamp = reader.nextLong();
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.common.im.model.IMContent.timestamp\n" + e.getMessage());
                                reader.skipValue();
                            }
                            break;
                        }
                        case "sodaMsgType": {
                            try {
                                // Read as int, so a value beyond int range throws
                                // NumberFormatException, is reported, and leaves -1.
                                content.sodaMsgType = reader.nextInt();
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.common.im.model.IMContent.sodaMsgType\n" + e.getMessage());
                                reader.skipValue();
                            }
                            break;
                        }
                        case "template": {
                            try {
                                // Same int rules as sodaMsgType: null, fractions and out-of-range
                                // values are reported and skipped.
                                content.template = reader.nextInt();
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.common.im.model.IMContent.template\n" + e.getMessage());
                                reader.skipValue();
                            }
                            break;
                        }
                        case "luncherMode": {
                            try {
                                // Same int rules as template; only a whole number in int range
                                // replaces the -1 default.
                                content.luncherMode = reader.nextInt();
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.common.im.model.IMContent.luncherMode\n" + e.getMessage());
                                reader.skipValue();
                            }
                            break;
                        }
                        case "shopId": {
                            try {
                                // A JSON null is consumed quietly and shopId stays "". A number
                                // token is stored as its text, so "shopId": 42 gives "42".
                                if (reader.peek() == JsonToken.NULL) {
                                    reader.nextNull();
                                } else {
                                    content.shopId = reader.nextString();
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.common.im.model.IMContent.shopId\n" + e.getMessage());
                                reader.skipValue();
                            }
                            break;
                        }
                        case "imgUrl": {
                            try {
                                // Same string rules as shopId: a null keeps "", and a boolean or
                                // object is reported and skipped.
                                if (reader.peek() == JsonToken.NULL) {
                                    reader.nextNull();
                                } else {
                                    content.imgUrl = reader.nextString();
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.common.im.model.IMContent.imgUrl\n" + e.getMessage());
                                reader.skipValue();
                            }
                            break;
                        }
                        case "content": {
                            try {
                                // The local variable and this key share a name; the branch stores
                                // into the message's content field.
                                if (reader.peek() == JsonToken.NULL) {
                                    reader.nextNull();
                                } else {
                                    content.content = reader.nextString();
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.common.im.model.IMContent.content\n" + e.getMessage());
                                reader.skipValue();
                            }
                            break;
                        }
                        case "overTime": {
                            try {
                                // Read as long, like timestamp, so large whole numbers fit, while
                                // null or non-integer values leave -1 after a report.
                                content.overTime = reader.nextLong();
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.common.im.model.IMContent.overTime\n" + e.getMessage());
                                reader.skipValue();
                            }
                            break;
                        }
                        case "title": {
                            try {
                                // Same string rules as the other text fields: a null keeps "", and
                                // a number is stored as its text.
                                if (reader.peek() == JsonToken.NULL) {
                                    reader.nextNull();
                                } else {
                                    content.title = reader.nextString();
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.common.im.model.IMContent.title\n" + e.getMessage());
                                reader.skipValue();
                            }
                            break;
                        }
                        case "payload": {
                            try {
                                // A payload that is a nested JSON object cannot be read by
                                // nextString. It throws, is reported and skipped, and payload
                                // stays "".
                                if (reader.peek() == JsonToken.NULL) {
                                    reader.nextNull();
                                } else {
                                    content.payload = reader.nextString();
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.common.im.model.IMContent.payload\n" + e.getMessage());
                                reader.skipValue();
                            }
                            break;
                        }
                        case "type": {
                            try {
                                // Unlike the button's int type, this field is read as long, so
                                // values beyond int range are accepted here.
                                content.type = reader.nextLong();
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.common.im.model.IMContent.type\n" + e.getMessage());
                                reader.skipValue();
                            }
                            break;
                        }
                        default: {
                            // Keys with no matching field are consumed without a report, so extra
                            // server fields do not break parsing.
                            reader.skipValue();
                            break;
                        }
                    }
                }
                reader.endObject();
            } catch (Exception e) {
                // Reached when the input is not an object (for example a bare string makes
                // beginObject throw) or the object structure fails mid-way. Nullable callers get
                // null; others get the message with fields read so far plus defaults for the rest.
                if (nullable) {
                    reader.skipValue();
                    return null;
                }
                reader.skipValue();
            }
        }
        return content;
    }
}
