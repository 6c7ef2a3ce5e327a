/*
 * Converts a PushJoinEntity to and from a JSON object whose only member, "result", holds the
 * boolean field joined. write emits that member for a non-null entity and a JSON null otherwise.
 * Both public read methods pass a nullable flag to read(JsonReader, boolean), which starts from
 * joined = false and reads members one by one. A bad "result" value is reported through
 * JsonParseErrorReporter and skipped, and unknown members are skipped. A failure outside this
 * per-member handling reaches the outer catch, where nullable chooses between null and the partly
 * filled entity.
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
public final class PushJoinPushEntity_TypeAdapter extends NullableTypeAdapter<PushJoinEntity> {
    private StringBuilder sb;
    private static final String TAG = PushJoinPushEntity_TypeAdapter.class.getSimpleName() + "TAG";

    public PushJoinPushEntity_TypeAdapter() {
    }

    @Override
    public void write(JsonWriter out, PushJoinEntity value) throws IOException {
        if(value == null) {
            out.nullValue();
        } else {
            out.beginObject();
            // joined is written under "result", the same name read() accepts, so a written entity
            // reads back unchanged.
            out.name("result").value(value.joined);
            out.endObject();
        }

    }

    @Override
    public PushJoinEntity readNullable(JsonReader in) throws IOException {
        // Lenient entry point: a failure that reaches the outer catch yields null instead of an
        // entity.
        return this.read(in, true);
    }

    @Override
    public PushJoinEntity read(JsonReader jsonReader, boolean nullable) throws IOException {
        // The default is set before parsing, so a missing, null or unreadable "result" leaves
        // joined false.
        PushJoinEntity instance = new PushJoinEntity();
        instance.joined = false;
        if(jsonReader != null) {
            try {
                jsonReader.beginObject();

                while(jsonReader.hasNext()) {
                    String name = jsonReader.nextName();
                    byte index = -1;
                    // The case constant is the String.hashCode of the name that equals then
                    // checks. If another name has the same hash, equals fails and index stays -1.
                    switch(name.hashCode()) {
                        case -934426595:
                            if(name.equals("result")) {
                                index = 0;
                            }
                        // The case above has no break, so a matched name falls through to here and
                        // the inner switch dispatches on index. Any other name arrives with index
                        // -1 and is skipped.
                        default:
                            switch(index) {
                                case 0:
                                    try {
                                        // Booleans may also arrive as strings or numbers.
                                        JsonToken jsonToken = jsonReader.peek();
                                        if(jsonToken == JsonToken.NULL) {
                                            jsonReader.nextNull();
                                        } else if(jsonToken == JsonToken.STRING) {
                                            // Boolean.parseBoolean ignores case and gives false
                                            // for anything but "true". So "TRUE" gives true, while
                                            // "yes" or "1" gives false.
                                            instance.joined = Boolean.parseBoolean(jsonReader.nextString());
                                        } else if(jsonToken == JsonToken.NUMBER) {
                                            // Any nonzero integer counts as true: 2 gives true and
                                            // 0 gives false. A fraction such as 1.5 makes nextInt
                                            // throw, which lands in the catch below.
                                            instance.joined = jsonReader.nextInt() != 0;
                                        } else {
                                            instance.joined = jsonReader.nextBoolean();
                                        }
                                        break;
                                    } catch (Exception e) {
                                        // The error names the entity path and the JSON member.
                                        // skipValue then consumes the offending value so the loop
                                        // can go on with the next member.
                                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.common.push.model.PushJoinPushEntity.result\n"
                                                + e.getMessage());
                                        jsonReader.skipValue();
                                        break;
                                    }
                                default:
                                    jsonReader.skipValue();
                            }
                    }
                }

                // Consumes the closing brace, leaving the reader just past this object.
                jsonReader.endObject();
            } catch (Exception e) {
                // skipValue runs on both branches. nullable decides whether the caller gets null
                // or the entity with whatever was read before the failure.
                if(nullable) {
                    jsonReader.skipValue();
                    return null;
                }
                jsonReader.skipValue();

                return instance;
            }
        }
        // Also reached when jsonReader is null, which returns the all-default entity even from
        // readNullable.
        return instance;
    }

    @Override
    public PushJoinEntity read(JsonReader in) throws IOException {
        // Strict entry point: a failure that reaches the outer catch still returns the partly
        // filled entity rather than null.
        return this.read(in, false);
    }
}
