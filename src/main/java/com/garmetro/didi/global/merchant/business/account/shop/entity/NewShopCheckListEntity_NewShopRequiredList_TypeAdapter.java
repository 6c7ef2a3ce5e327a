/*
 * Converts a NewShopRequiredList to and from JSON with Gson's streaming API. Its four task slots
 * are nested JSON objects under the keys days, hours, items and images. In both directions each
 * slot is handed to the adapter that TypeAdapterRegistry returns for NewShopRequiredTask, so that
 * adapter decides the shape of a single task. When reading, a bad field value is sent to
 * JsonParseErrorReporter and the slot keeps its default while the remaining keys are still parsed.
 * The two public read entry points differ only in what a failure of the whole object returns:
 * null, or a partly filled object.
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
public final class NewShopCheckListEntity_NewShopRequiredList_TypeAdapter extends NullableTypeAdapter<NewShopCheckListEntity.NewShopRequiredList> {
    private static final String TAG = "NewShopCheckListEntity_NewShopRequiredList_TypeAdapterTAG";

    private StringBuilder sb;

    /**
     * A null model becomes a JSON null. Otherwise a null slot is left out entirely rather than
     * written as null, so the output only ever holds object values for these keys.
     */
    @Override
    public void write(JsonWriter jsonWriter, NewShopCheckListEntity.NewShopRequiredList model) throws IOException {
        if (model == null) {
            jsonWriter.nullValue();
            return;
        }

        jsonWriter.beginObject();
        if (model.mDays != null) {
            jsonWriter.name("days");
            TypeAdapterRegistry.getAdapter(NewShopCheckListEntity.NewShopRequiredTask.class).write(jsonWriter, model.mDays);
        }
        if (model.mHours != null) {
            jsonWriter.name("hours");
            TypeAdapterRegistry.getAdapter(NewShopCheckListEntity.NewShopRequiredTask.class).write(jsonWriter, model.mHours);
        }
        if (model.mItems != null) {
            jsonWriter.name("items");
            TypeAdapterRegistry.getAdapter(NewShopCheckListEntity.NewShopRequiredTask.class).write(jsonWriter, model.mItems);
        }
        if (model.mImgages != null) {
            // The field mImgages goes out under the key images, and read maps images back into
            // mImgages, so both sides must be changed together.
            jsonWriter.name("images");
            TypeAdapterRegistry.getAdapter(NewShopCheckListEntity.NewShopRequiredTask.class).write(jsonWriter, model.mImgages);
        }
        jsonWriter.endObject();
    }

    /**
     * Lenient entry point: if the object as a whole cannot be parsed, the caller gets null instead
     * of a partial object.
     */
    @Override
    public NewShopCheckListEntity.NewShopRequiredList readNullable(JsonReader jsonReader) throws IOException {
        return read(jsonReader, true);
    }

    /**
     * Strict entry point: even after a whole-object failure the caller gets the object built so
     * far, never null.
     */
    @Override
    public NewShopCheckListEntity.NewShopRequiredList read(JsonReader jsonReader) throws IOException {
        return read(jsonReader, false);
    }


    /**
     * Builds an object of defaults first, then overlays the well-formed fields the reader
     * provides. The adapters fetched for the defaults are reused for parsing, so the registry is
     * asked once per slot per call.
     */
    @Override
    public NewShopCheckListEntity.NewShopRequiredList read(JsonReader jsonReader, boolean nullable) throws IOException {

        NewShopCheckListEntity.NewShopRequiredList object = new NewShopCheckListEntity.NewShopRequiredList();
        // Each nested field starts with the default its adapter yields for no input
        TypeAdapter<NewShopCheckListEntity.NewShopRequiredTask> mDaysTypeAdapter = TypeAdapterRegistry.getAdapter(NewShopCheckListEntity.NewShopRequiredTask.class);
        object.mDays = mDaysTypeAdapter.read(null);
        TypeAdapter<NewShopCheckListEntity.NewShopRequiredTask> mHoursTypeAdapter = TypeAdapterRegistry.getAdapter(NewShopCheckListEntity.NewShopRequiredTask.class);
        object.mHours = mHoursTypeAdapter.read(null);
        TypeAdapter<NewShopCheckListEntity.NewShopRequiredTask> mItemsTypeAdapter = TypeAdapterRegistry.getAdapter(NewShopCheckListEntity.NewShopRequiredTask.class);
        object.mItems = mItemsTypeAdapter.read(null);
        TypeAdapter<NewShopCheckListEntity.NewShopRequiredTask> mImgagesTypeAdapter = TypeAdapterRegistry.getAdapter(NewShopCheckListEntity.NewShopRequiredTask.class);
        object.mImgages = mImgagesTypeAdapter.read(null);
        // Checked only after the defaults are set, so a null reader yields an object whose every
        // slot holds its adapter's default.
        if (jsonReader == null) {
            return object;
        }
        try {
            // Throws if the current value is not an object, for example a string or an array; that
            // lands in the outer catch below.
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                // Keys match exactly and case-sensitively. A key seen twice is parsed again, and a
                // later well-formed value replaces the earlier one.
                switch (nextName) {
                    case "days":
                        try {
                            JsonToken mDaysJsonToken = jsonReader.peek();
                            // A JSON null is reported but not stored, so the slot keeps its
                            // default. nextNull must consume the token, or the loop's next
                            // nextName call would find a value where it expects a name.
                            if (mDaysJsonToken == JsonToken.NULL) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.entity.NewShopCheckListEntity.NewShopRequiredList.days\nExpected JSONObject but was JsonToken.NULL");
                                jsonReader.nextNull();
                            } else if (mDaysJsonToken == JsonToken.BEGIN_OBJECT) {
                                object.mDays = mDaysTypeAdapter.read(jsonReader);
                            } else {
                                // Any other token is reported with its token name and skipped as a
                                // whole, leaving the default in place. For example, {"hours": 5}
                                // peeks NUMBER and {"items": []} peeks BEGIN_ARRAY.
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.entity.NewShopCheckListEntity.NewShopRequiredList.days\nExpected JSONObject but was " + mDaysJsonToken);
                                jsonReader.skipValue();
                            }
                        } catch (Exception e) {
                            // Reached when peek or the nested task adapter throws. The message is
                            // reported under this field's path, then skipValue is called before
                            // the loop moves on to the next key.
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.entity.NewShopCheckListEntity.NewShopRequiredList.days\n" + e.getMessage());
                            jsonReader.skipValue();
                        }
                        break;
                    case "hours":
                        try {
                            JsonToken mHoursJsonToken = jsonReader.peek();
                            if (mHoursJsonToken == JsonToken.NULL) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.entity.NewShopCheckListEntity.NewShopRequiredList.hours\nExpected JSONObject but was JsonToken.NULL");
                                jsonReader.nextNull();
                            }else  if (mHoursJsonToken == JsonToken.BEGIN_OBJECT) {
                                object.mHours = mHoursTypeAdapter.read(jsonReader);
                            } else {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.entity.NewShopCheckListEntity.NewShopRequiredList.hours\nExpected JSONObject but was " + mHoursJsonToken);
                                jsonReader.skipValue();
                            }
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.entity.NewShopCheckListEntity.NewShopRequiredList.hours\n" + e.getMessage());
                            jsonReader.skipValue();
                        }
                        break;
                    case "items":
                        try {
                            JsonToken mItemsJsonToken = jsonReader.peek();
                            if (mItemsJsonToken == JsonToken.NULL) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.entity.NewShopCheckListEntity.NewShopRequiredList.items\nExpected JSONObject but was JsonToken.NULL");
                                jsonReader.nextNull();
                            }else  if (mItemsJsonToken == JsonToken.BEGIN_OBJECT) {
                                object.mItems = mItemsTypeAdapter.read(jsonReader);
                            } else {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.entity.NewShopCheckListEntity.NewShopRequiredList.items\nExpected JSONObject but was " + mItemsJsonToken);
                                jsonReader.skipValue();
                            }
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.entity.NewShopCheckListEntity.NewShopRequiredList.items\n" + e.getMessage());
                            jsonReader.skipValue();
                        }
                        break;
                    case "images":
                        try {
                            JsonToken mImgagesJsonToken = jsonReader.peek();
                            if (mImgagesJsonToken == JsonToken.NULL) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.entity.NewShopCheckListEntity.NewShopRequiredList.images\nExpected JSONObject but was JsonToken.NULL");
                                jsonReader.nextNull();
                            }else  if (mImgagesJsonToken == JsonToken.BEGIN_OBJECT) {
                                object.mImgages = mImgagesTypeAdapter.read(jsonReader);
                            } else {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.entity.NewShopCheckListEntity.NewShopRequiredList.images\nExpected JSONObject but was " + mImgagesJsonToken);
                                jsonReader.skipValue();
                            }
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.entity.NewShopCheckListEntity.NewShopRequiredList.images\n" + e.getMessage());
                            jsonReader.skipValue();
                        }
                        break;
                    default:
                        // Unknown keys are skipped without any report, so extra fields in the
                        // input do not disturb parsing.
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
        } catch (Exception exception) {
            // Only failures outside the per-field catches get here, such as beginObject on a
            // non-object or a failing nextName or endObject. For input "abc", beginObject throws:
            // the lenient path skips the string and returns null, and the strict path skips it and
            // returns the defaults.
            if (nullable) {
                jsonReader.skipValue();
                return null;
            }
            jsonReader.skipValue();
        }
        // In strict mode this also returns the object after a whole-object failure, holding the
        // defaults plus any slots parsed before the failure.
        return object;
    }
}
