/*
 * Converts a PushListEntity to and from a JSON object with an "orderIds" string array and the
 * strings "text" and "shopId", held in items, tag and note. write leaves out orderIds when items
 * is null and always writes text and shopId. read(JsonReader, boolean) starts from an empty list
 * and empty strings, then fills them member by member. A value of the wrong type is reported
 * through JsonParseErrorReporter and skipped, so one bad member does not discard the rest. Array
 * elements are read one at a time, so a bad element is dropped while its neighbours are kept.
 * Failures outside this per-member handling end in the outer catch, where nullable picks null or
 * the partly filled entity.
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
import java.util.ArrayList;

@TypeAdapterConfig(mode = 0, nullable = false)
@Keep
public final class PushNewOrderEntity_TypeAdapter extends NullableTypeAdapter<PushListEntity> {
    private StringBuilder sb;
    private static final String TAG = PushNewOrderEntity_TypeAdapter.class.getSimpleName() + "TAG";

    public PushNewOrderEntity_TypeAdapter() {
    }

    @Override
    public void write(JsonWriter out, PushListEntity value) throws IOException {
        if(value == null) {
            out.nullValue();
        } else {
            out.beginObject();
            // A null list is left out of the output entirely rather than written as null or [].
            if(value.items != null) {
                out.name("orderIds").beginArray();

                for(String item : value.items) {
                    out.value(item);
                }

                out.endArray();
            }

            // A null tag or note is written as JSON null, which read() turns back into "".
            out.name("text").value(value.tag);
            out.name("shopId").value(value.note);
            out.endObject();
        }

    }

    @Override
    public PushListEntity readNullable(JsonReader in) throws IOException {
        return this.read(in, true);
    }

    @Override
    public PushListEntity read(JsonReader jsonReader, boolean nullable) throws IOException {
        PushListEntity instance = new PushListEntity();
        // items starts as an empty list that elements are appended to. A missing or rejected
        // orderIds leaves it empty, never null.
        instance.items = new ArrayList<>();
        instance.tag = "";
        instance.note = "";
        if(jsonReader != null) {
            try {
                jsonReader.beginObject();

                while(jsonReader.hasNext()) {
                    String name = jsonReader.nextName();
                    byte index = -1;
                    // Each case is the hashCode of the name its equals call checks. Unmatched
                    // names keep index -1 and fall to default below.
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
                        case 1234283658:
                            if(name.equals("orderIds")) {
                                index = 0;
                            }
                    }

                    switch(index) {
                        case 0:
                            try {
                                JsonToken jsonToken = jsonReader.peek();
                                // Unlike the two string members, a null orderIds is reported as an
                                // error before it is consumed. items stays empty.
                                if(jsonToken == JsonToken.NULL) {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.common.push.model.PushNewOrderEntity.orderIds\nExpected JSONArray but was JsonToken.NULL");
                                    jsonReader.nextNull();
                                } else if(jsonToken != JsonToken.BEGIN_ARRAY) {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.common.push.model.PushNewOrderEntity.orderIds\nExpected JSONArray but was " + jsonToken);
                                    jsonReader.skipValue();
                                } else {
                                    jsonReader.beginArray();

                                    while(jsonReader.hasNext()) {
                                        try {
                                            // nextString also takes numbers as their text, so [12,
                                            // "34"] yields ["12", "34"]. Null, boolean, object and
                                            // array elements throw and go to the catch.
                                            instance.items.add(jsonReader.nextString());
                                        } catch (Exception e) {
                                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.common.push.model.PushNewOrderEntity.orderIds\n"
                                                    + e.getMessage());
                                            // Skipping only the bad element keeps the reader
                                            // inside the array, so later elements are still read.
                                            jsonReader.skipValue();
                                        }
                                    }

                                    jsonReader.endArray();
                                }
                            } catch (Exception e) {
                                // Reached if opening or closing the array throws. Elements already
                                // added stay in items.
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.common.push.model.PushNewOrderEntity.orderIds\n"
                                        + e.getMessage());
                                jsonReader.skipValue();
                            }
                            break;
                        case 1:
                            try {
                                JsonToken jsonToken = jsonReader.peek();
                                // A JSON null keeps the "" default rather than storing null in
                                // tag.
                                if(jsonToken == JsonToken.NULL) {
                                    jsonReader.nextNull();
                                } else {
                                    instance.tag = jsonReader.nextString();
                                }
                                // This break leaves the switch. Without it, a successful read
                                // would fall into case 2 and read the next member's value as
                                // shopId.
                                break;
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.common.push.model.PushNewOrderEntity.text\n"
                                        + e.getMessage());
                                jsonReader.skipValue();
                                break;
                            }
                        case 2:
                            try {
                                JsonToken jsonToken = jsonReader.peek();
                                if(jsonToken == JsonToken.NULL) {
                                    jsonReader.nextNull();
                                } else {
                                    // As with text, a number is kept as its text, so 1001 becomes
                                    // "1001".
                                    instance.note = jsonReader.nextString();
                                }
                                break;
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.common.push.model.PushNewOrderEntity.shopId\n"
                                        + e.getMessage());
                                jsonReader.skipValue();
                                break;
                            }
                        default:
                            // Unknown member names have their value skipped, whatever its shape.
                            jsonReader.skipValue();
                    }
                }

                jsonReader.endObject();
                // Returning inside the try means a complete parse never reaches the fallbacks in
                // the catch.
                return instance;
            } catch (Exception e) {
                // skipValue runs in both cases. nullable decides between null and the entity
                // holding every member read before the failure.
                if(nullable) {
                    jsonReader.skipValue();
                    return null;
                }
                jsonReader.skipValue();

                return instance;
            }
        }
        // Only reached with a null reader, giving the all-default entity even from readNullable.
        return instance;
    }

    @Override
    public PushListEntity read(JsonReader in) throws IOException {
        // Non-null entry point: a failure that reaches the outer catch returns the partly filled
        // entity instead of null.
        return this.read(in, false);
    }
}
