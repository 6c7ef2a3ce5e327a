/*
 * Converts the top-level new-shop checklist entity to and from JSON. It maps four nested objects
 * to keys that differ from their field names: subContent to content, requiredList to requiredTask,
 * optionalList to optionalTasks and buttonInfo to button. Each nested value is read and written by
 * the adapter that TypeAdapterRegistry returns for its class, so parsing a full document descends
 * from here into the required-list adapter and from there into the per-task adapter. Reading seeds
 * every slot with its adapter's default, then replaces only the slots whose JSON value is an
 * object. Field errors are reported through JsonParseErrorReporter, and parsing moves on to the
 * next key.
 */
package com.garmetro.didi.global.merchant.business.account.shop.entity;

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
public final class NewShopCheckListEntity_TypeAdapter extends NullableTypeAdapter<NewShopCheckListEntity> {
    private static final String TAG = "NewShopCheckListEntity_TypeAdapterTAG";

    private StringBuilder sb;

    /**
     * A null entity becomes JSON null. A null slot is omitted rather than written as null, so on a
     * round trip that slot reads back as whatever its adapter's read(null) returns, not as null.
     */
    @Override
    public void write(JsonWriter jsonWriter, NewShopCheckListEntity model) throws IOException {
        if (model == null) {
            jsonWriter.nullValue();
            return;
        }

        jsonWriter.beginObject();
        if (model.subContent != null) {
            // These key names must stay in step with the case labels in read. The round trip works
            // only because subContent is written as content and content is read back into
            // subContent.
            jsonWriter.name("content");
            TypeAdapterRegistry.getAdapter(NewStoreSubContentModel.class).write(jsonWriter, model.subContent);
        }
        if (model.requiredList != null) {
            jsonWriter.name("requiredTask");
            TypeAdapterRegistry.getAdapter(NewShopCheckListEntity.NewShopRequiredList.class).write(jsonWriter, model.requiredList);
        }
        if (model.optionalList != null) {
            jsonWriter.name("optionalTasks");
            TypeAdapterRegistry.getAdapter(NewShopCheckListEntity.NewShopOptionalList.class).write(jsonWriter, model.optionalList);
        }
        if (model.buttonInfo != null) {
            jsonWriter.name("button");
            TypeAdapterRegistry.getAdapter(NewShopCheckListEntity.NewShopButtonInfo.class).write(jsonWriter, model.buttonInfo);
        }
        jsonWriter.endObject();
    }

    /**
     * Lenient entry point: a whole-object failure returns null.
     */
    @Override
    public NewShopCheckListEntity readNullable(JsonReader jsonReader) throws IOException {
        return read(jsonReader, true);
    }

    /**
     * Strict entry point: a whole-object failure still returns the seeded, partly parsed entity.
     */
    @Override
    public NewShopCheckListEntity read(JsonReader jsonReader) throws IOException {
        return read(jsonReader, false);
    }


    /**
     * Each adapter is fetched once per call and used both for the default and for parsing its key,
     * so the registry is consulted four times per entity.
     */
    @Override
    public NewShopCheckListEntity read(JsonReader jsonReader, boolean nullable) throws IOException {

        NewShopCheckListEntity object = new NewShopCheckListEntity();
        // Each nested field starts with the default its adapter yields for no input
        TypeAdapter<NewStoreSubContentModel> subContentTypeAdapter = TypeAdapterRegistry.getAdapter(NewStoreSubContentModel.class);
        object.subContent = subContentTypeAdapter.read(null);
        TypeAdapter<NewShopCheckListEntity.NewShopRequiredList> requiredListTypeAdapter = TypeAdapterRegistry.getAdapter(NewShopCheckListEntity.NewShopRequiredList.class);
        object.requiredList = requiredListTypeAdapter.read(null);
        TypeAdapter<NewShopCheckListEntity.NewShopOptionalList> optionalListTypeAdapter = TypeAdapterRegistry.getAdapter(NewShopCheckListEntity.NewShopOptionalList.class);
        object.optionalList = optionalListTypeAdapter.read(null);
        TypeAdapter<NewShopCheckListEntity.NewShopButtonInfo> buttonInfoTypeAdapter = TypeAdapterRegistry.getAdapter(NewShopCheckListEntity.NewShopButtonInfo.class);
        object.buttonInfo = buttonInfoTypeAdapter.read(null);
        // With no input, the seeded object is returned, so callers get an entity of defaults
        // rather than null.
        if (jsonReader == null) {
            return object;
        }
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                // Each known key runs the same three-way check on the peeked token. A later
                // duplicate key overwrites an earlier well-formed value.
                switch (nextName) {
                    case "content":
                        try {
                            JsonToken subContentJsonToken = jsonReader.peek();
                            // A null content keeps the default but is still reported as a type
                            // mismatch. A null text inside a task, by contrast, is accepted
                            // silently.
                            if (subContentJsonToken == JsonToken.NULL) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.entity.NewShopCheckListEntity.content\nExpected JSONObject but was JsonToken.NULL");
                                jsonReader.nextNull();
                            }else  if (subContentJsonToken == JsonToken.BEGIN_OBJECT) {
                                object.subContent = subContentTypeAdapter.read(jsonReader);
                            } else {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.entity.NewShopCheckListEntity.content\nExpected JSONObject but was " + subContentJsonToken);
                                jsonReader.skipValue();
                            }
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.entity.NewShopCheckListEntity.content\n" + e.getMessage());
                            jsonReader.skipValue();
                        }
                        break;
                    // Take the input {"requiredTask": {"days": {"text": "Menu", "currentNum":
                    // 1}}}, assuming the registry supplies the adapters of this package. This
                    // branch sees BEGIN_OBJECT and hands the reader to the required-list adapter.
                    // That adapter fills days through the task adapter, which leaves requiredNum
                    // at -1, while hours, items and images keep their defaults.
                    case "requiredTask":
                        try {
                            JsonToken requiredListJsonToken = jsonReader.peek();
                            if (requiredListJsonToken == JsonToken.NULL) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.entity.NewShopCheckListEntity.requiredTask\nExpected JSONObject but was JsonToken.NULL");
                                jsonReader.nextNull();
                            }else  if (requiredListJsonToken == JsonToken.BEGIN_OBJECT) {
                                object.requiredList = requiredListTypeAdapter.read(jsonReader);
                            } else {
                                // For example, "requiredTask": [] peeks BEGIN_ARRAY and is
                                // reported as Expected JSONObject but was BEGIN_ARRAY. The whole
                                // array is then skipped and the default stays.
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.entity.NewShopCheckListEntity.requiredTask\nExpected JSONObject but was " + requiredListJsonToken);
                                jsonReader.skipValue();
                            }
                        } catch (Exception e) {
                            // Errors thrown inside a nested adapter are caught here, one field at
                            // a time, and reported with the exception message. skipValue follows,
                            // so the remaining keys can still be read.
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.entity.NewShopCheckListEntity.requiredTask\n" + e.getMessage());
                            jsonReader.skipValue();
                        }
                        break;
                    case "optionalTasks":
                        try {
                            JsonToken optionalListJsonToken = jsonReader.peek();
                            if (optionalListJsonToken == JsonToken.NULL) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.entity.NewShopCheckListEntity.optionalTasks\nExpected JSONObject but was JsonToken.NULL");
                                jsonReader.nextNull();
                            }else  if (optionalListJsonToken == JsonToken.BEGIN_OBJECT) {
                                object.optionalList = optionalListTypeAdapter.read(jsonReader);
                            } else {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.entity.NewShopCheckListEntity.optionalTasks\nExpected JSONObject but was " + optionalListJsonToken);
                                jsonReader.skipValue();
                            }
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.entity.NewShopCheckListEntity.optionalTasks\n" + e.getMessage());
                            jsonReader.skipValue();
                        }
                        break;
                    case "button":
                        try {
                            JsonToken buttonInfoJsonToken = jsonReader.peek();
                            if (buttonInfoJsonToken == JsonToken.NULL) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.entity.NewShopCheckListEntity.button\nExpected JSONObject but was JsonToken.NULL");
                                jsonReader.nextNull();
                            }else  if (buttonInfoJsonToken == JsonToken.BEGIN_OBJECT) {
                                object.buttonInfo = buttonInfoTypeAdapter.read(jsonReader);
                            } else {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.entity.NewShopCheckListEntity.button\nExpected JSONObject but was " + buttonInfoJsonToken);
                                jsonReader.skipValue();
                            }
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.entity.NewShopCheckListEntity.button\n" + e.getMessage());
                            jsonReader.skipValue();
                        }
                        break;
                    default:
                        // Unknown keys are skipped without a report.
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
        } catch (Exception exception) {
            // Handles failures outside the per-field blocks, such as beginObject on a non-object
            // value. Lenient callers get null; strict callers fall through to the partly filled
            // object.
            if (nullable) {
                jsonReader.skipValue();
                return null;
            }
            jsonReader.skipValue();
        }
        // After a strict-mode failure, this holds the seeded defaults plus any slots parsed before
        // the error.
        return object;
    }
}
