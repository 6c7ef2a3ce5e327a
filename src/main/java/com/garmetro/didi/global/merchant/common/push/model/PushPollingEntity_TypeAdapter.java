/*
 * Converts a PushPollingEntity to and from a JSON object with five members. "result" goes into the
 * boolean enabled, the integers "bizStatus", "shopOnlineStatus" and "sysStatus" go into interval,
 * total and status, and the string "suspendTime" goes into timestamp. write emits all five names
 * in that order for a non-null entity. read(JsonReader, boolean) sets the defaults false, -1, -1,
 * -1 and "0", then overwrites each field only when its member parses. A bad value is reported
 * through JsonParseErrorReporter and skipped, so the other fields still load. A failure outside
 * the per-member handling reaches the outer catch, where nullable chooses between null and the
 * partly filled entity.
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
public final class PushPollingEntity_TypeAdapter extends NullableTypeAdapter<PushPollingEntity> {
    private StringBuilder sb;
    private static final String TAG = PushPollingEntity_TypeAdapter.class.getSimpleName() + "TAG";

    public PushPollingEntity_TypeAdapter() {
    }

    @Override
    public void write(JsonWriter out, PushPollingEntity value) throws IOException {
        if(value == null) {
            out.nullValue();
        } else {
            out.beginObject();
            // Each field goes out under the same JSON name read() maps back to it, so a written
            // entity reads back unchanged.
            out.name("result").value(value.enabled);
            out.name("bizStatus").value(value.interval);
            out.name("shopOnlineStatus").value(value.total);
            out.name("sysStatus").value(value.status);
            out.name("suspendTime").value(value.timestamp);
            out.endObject();
        }

    }

    @Override
    public PushPollingEntity readNullable(JsonReader in) throws IOException {
        return this.read(in, true);
    }

    @Override
    public PushPollingEntity read(JsonReader jsonReader, boolean nullable) throws IOException {
        PushPollingEntity instance = new PushPollingEntity();
        instance.enabled = false;
        // These -1 defaults are what callers see when the matching status member is missing, null
        // or unreadable.
        instance.interval = -1;
        instance.total = -1;
        instance.status = -1;
        // timestamp defaults to the string "0", not "", and keeps it when suspendTime is missing
        // or null.
        instance.timestamp = "0";
        if(jsonReader != null) {
            try {
                jsonReader.beginObject();

                while(jsonReader.hasNext()) {
                    String name = jsonReader.nextName();
                    byte index = -1;
                    // Each case is the hashCode of the name that equals then confirms. Names that
                    // match no case keep index -1 and are skipped.
                    switch(name.hashCode()) {
                        case -934426595:
                            if(name.equals("result")) {
                                index = 0;
                            }
                            break;
                        case 197881119:
                            if(name.equals("sysStatus")) {
                                index = 3;
                            }
                            break;
                        case 662232805:
                            if(name.equals("bizStatus")) {
                                index = 1;
                            }
                            break;
                        case 901900585:
                            if(name.equals("suspendTime")) {
                                index = 4;
                            }
                            break;
                        case 1830065723:
                            if(name.equals("shopOnlineStatus")) {
                                index = 2;
                            }
                    }

                    // Shared by the cases that peek before reading.
                    JsonToken jsonToken;
                    switch(index) {
                        case 0:
                            try {
                                // Booleans may also arrive as strings or numbers.
                                jsonToken = jsonReader.peek();
                                if(jsonToken == JsonToken.NULL) {
                                    jsonReader.nextNull();
                                } else if(jsonToken == JsonToken.STRING) {
                                    // parseBoolean ignores case, so "True" gives true, while "1"
                                    // or "yes" gives false.
                                    instance.enabled = Boolean.parseBoolean(jsonReader.nextString());
                                } else if(jsonToken == JsonToken.NUMBER) {
                                    // Nonzero means true: 5 gives true and 0 gives false. A
                                    // fraction such as 0.5 makes nextInt throw and is reported
                                    // below.
                                    instance.enabled = jsonReader.nextInt() != 0;
                                } else {
                                    instance.enabled = jsonReader.nextBoolean();
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.common.push.model.PushPollingEntity.result\n"
                                        + e.getMessage());
                                jsonReader.skipValue();
                            }
                            break;
                        case 1:
                            try {
                                // There is no peek here. A null bizStatus makes nextInt throw, is
                                // reported and skipped, and leaves -1. nextInt also parses a
                                // numeric string, so "3" gives 3.
                                instance.interval = jsonReader.nextInt();
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.common.push.model.PushPollingEntity.bizStatus\n"
                                        + e.getMessage());
                                // skipValue consumes the rejected value so the loop resumes at the
                                // next member name.
                                jsonReader.skipValue();
                            }
                            break;
                        case 2:
                            try {
                                // Same handling as bizStatus: "shopOnlineStatus": "abc" is
                                // reported and skipped, leaving total at -1.
                                instance.total = jsonReader.nextInt();
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.common.push.model.PushPollingEntity.shopOnlineStatus\n"
                                        + e.getMessage());
                                jsonReader.skipValue();
                            }
                            break;
                        case 3:
                            try {
                                // A value outside int range, such as 3000000000, also throws here
                                // and leaves status at -1.
                                instance.status = jsonReader.nextInt();
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.common.push.model.PushPollingEntity.sysStatus\n"
                                        + e.getMessage());
                                jsonReader.skipValue();
                            }
                            break;
                        case 4:
                            try {
                                jsonToken = jsonReader.peek();
                                if(jsonToken == JsonToken.NULL) {
                                    jsonReader.nextNull();
                                } else {
                                    // A number is kept as its text, so 120 becomes "120". null
                                    // keeps "0".
                                    instance.timestamp = jsonReader.nextString();
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.common.push.model.PushPollingEntity.suspendTime\n"
                                        + e.getMessage());
                                jsonReader.skipValue();
                            }
                            break;
                        default:
                            // Unknown members are skipped whole.
                            jsonReader.skipValue();
                    }
                }

                jsonReader.endObject();
            } catch (Exception e) {
                // skipValue runs either way. nullable picks null or the entity with the fields
                // read before the failure.
                if(nullable) {
                    jsonReader.skipValue();
                    return null;
                }
                jsonReader.skipValue();

                return instance;
            }
        }
        // Returned after a full parse, or with all defaults when jsonReader is null.
        return instance;
    }

    @Override
    public PushPollingEntity read(JsonReader in) throws IOException {
        // Passes nullable as false, so an outer failure still yields an entity.
        return this.read(in, false);
    }
}
