/*
 * Converts one NewShopRequiredTask, a text with a current and a required count, to and from a flat
 * JSON object with keys text, currentNum and requiredNum. Reading starts from an empty text and
 * counts of -1, and it overwrites each value only when that value parses. Bad count values are
 * reported through JsonParseErrorReporter, and unknown keys are ignored.
 */
package com.garmetro.didi.global.merchant.business.account.shop.entity;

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
public final class NewShopCheckListEntity_NewShopRequiredTask_TypeAdapter extends NullableTypeAdapter<NewShopCheckListEntity.NewShopRequiredTask> {
    private static final String TAG = "NewShopCheckListEntity_NewShopRequiredTask_TypeAdapterTAG";

    private StringBuilder sb;

    /**
     * Unlike the nested-object adapters, all three keys are always written, even at their
     * defaults. A null mText goes out as JSON null through JsonWriter.value(String).
     */
    @Override
    public void write(JsonWriter jsonWriter, NewShopCheckListEntity.NewShopRequiredTask model) throws IOException {
        if (model == null) {
            jsonWriter.nullValue();
            return;
        }

        jsonWriter.beginObject();
        jsonWriter.name("text").value(model.mText);
        jsonWriter.name("currentNum").value(model.mCurrentNum);
        jsonWriter.name("requiredNum").value(model.mRequiredNum);
        jsonWriter.endObject();
    }

    @Override
    public NewShopCheckListEntity.NewShopRequiredTask readNullable(JsonReader jsonReader) throws IOException {
        return read(jsonReader, true);
    }

    @Override
    public NewShopCheckListEntity.NewShopRequiredTask read(JsonReader jsonReader) throws IOException {
        return read(jsonReader, false);
    }


    /**
     * Both counts start at -1, so a count that is missing or fails to parse stays distinguishable
     * from a real 0 sent in the input.
     */
    @Override
    public NewShopCheckListEntity.NewShopRequiredTask read(JsonReader jsonReader, boolean nullable) throws IOException {

        NewShopCheckListEntity.NewShopRequiredTask object = new NewShopCheckListEntity.NewShopRequiredTask();
        object.mText = "";
        object.mCurrentNum = -1;
        object.mRequiredNum = -1;
        // A null reader returns the defaults unchanged: empty text and -1 for both counts.
        if (jsonReader == null) {
            return object;
        }
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                switch (nextName) {
                    case "text":
                        try {
                            // A JSON null for text is consumed silently and leaves the empty
                            // string. Any other token goes to nextString, which returns a number
                            // as its text. It throws on objects, arrays and booleans, which then
                            // land in the catch.
                            if (jsonReader.peek() == JsonToken.NULL) {
                                jsonReader.nextNull();
                            } else {
                                object.mText = jsonReader.nextString();
                            }
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.entity.NewShopCheckListEntity.NewShopRequiredTask.text\n" + e.getMessage());
                            jsonReader.skipValue();
                        }
                        break;
                    case "currentNum":
                        try {
                            // nextInt takes a JSON number or a quoted numeric string such as "7".
                            // A null, a fraction such as 2.5, or a value beyond the int range
                            // throws; it is then reported and skipped, and the count stays at -1.
                            object.mCurrentNum = jsonReader.nextInt();
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.entity.NewShopCheckListEntity.NewShopRequiredTask.currentNum\n" + e.getMessage());
                            jsonReader.skipValue();
                        }
                        break;
                    case "requiredNum":
                        try {
                            object.mRequiredNum = jsonReader.nextInt();
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.entity.NewShopCheckListEntity.NewShopRequiredTask.requiredNum\n" + e.getMessage());
                            jsonReader.skipValue();
                        }
                        break;
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
        } catch (Exception exception) {
            // Handles whole-object failures, such as a JSON array where the task object should be.
            // Lenient callers get null; strict callers get the fields that were set before the
            // failure.
            if (nullable) {
                jsonReader.skipValue();
                return null;
            }
            jsonReader.skipValue();
        }
        return object;
    }
}
