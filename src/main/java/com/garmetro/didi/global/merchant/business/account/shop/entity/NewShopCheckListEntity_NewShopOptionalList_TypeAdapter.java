/*
 * Converts NewShopOptionalList to and from JSON. Its only key, "actives", is handed to the
 * NewShopOptionalTask adapter looked up in TypeAdapterRegistry. Writing leaves out the key when
 * mActives is null. Reading first fills mActives with a default task obtained from that adapter,
 * so an absent, null or wrongly typed "actives" leaves the default in place. Only a JSON object
 * replaces it. Field errors are reported through JsonParseErrorReporter, and parsing continues.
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

@Keep
@TypeAdapterConfig(mode = 0, nullable = false)
public final class NewShopCheckListEntity_NewShopOptionalList_TypeAdapter
        extends NullableTypeAdapter<NewShopCheckListEntity.NewShopOptionalList> {
    private static final String TAG =
            "NewShopCheckListEntity_NewShopOptionalList_TypeAdapterTAG";

    private StringBuilder sb;

    public NewShopCheckListEntity_NewShopOptionalList_TypeAdapter() {
    }

    @Override
    public void write(JsonWriter out, NewShopCheckListEntity.NewShopOptionalList value)
            throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        out.beginObject();
        // When mActives is null the key is left out and the output is {}. Reading {} back gives
        // the default task, not null.
        if (value.mActives != null) {
            out.name("actives");
            TypeAdapterRegistry.getAdapter(NewShopCheckListEntity.NewShopOptionalTask.class)
                    .write(out, value.mActives);
        }
        out.endObject();
    }

    @Override
    public NewShopCheckListEntity.NewShopOptionalList readNullable(JsonReader in) throws IOException {
        return read(in, true);
    }

    @Override
    public NewShopCheckListEntity.NewShopOptionalList read(JsonReader in) throws IOException {
        return read(in, false);
    }

    @Override
    public NewShopCheckListEntity.NewShopOptionalList read(JsonReader in, boolean nullable) throws IOException {
        NewShopCheckListEntity.NewShopOptionalList _instance = new NewShopCheckListEntity.NewShopOptionalList();
        // The adapter is fetched once and used both for the default value and for parsing the
        // nested object.
        TypeAdapter<NewShopCheckListEntity.NewShopOptionalTask> taskAdapter = TypeAdapterRegistry.getAdapter(NewShopCheckListEntity.NewShopOptionalTask.class);
        // Reading from a null reader yields the task's default instance
        _instance.mActives= (NewShopCheckListEntity.NewShopOptionalTask)taskAdapter.read(null);
        if (in == null) {
            return _instance;
        }
        try {
            in.beginObject();
            while (in.hasNext()) {
                String _name = in.nextName();
                int _case = -1;
                switch(_name.hashCode()) {
                    // The hash code narrows the match and equals confirms it. "actives" is the
                    // only key recognised, so every other key is skipped.
                    case -1161797075: {
                        if (_name.equals("actives")) {
                            _case = 0;
                        }
                        break;
                    }
                }
                switch(_case) {
                    case 0: {
                        try {
                            JsonToken token = in.peek();
                            // Unlike the plain string fields in the other adapters, a null here is
                            // reported as an error before it is consumed. mActives keeps the
                            // default task.
                            if (token == JsonToken.NULL) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n"
                                        + "com.garmetro.didi.global.merchant.business.account.shop.entity.NewShopCheckListEntity.NewShopOptionalList.actives\n" + "Expected JSONObject but was JsonToken.NULL");
                                in.nextNull();
                                break;
                            }
                            if (token == JsonToken.BEGIN_OBJECT) {
                                // Only a JSON object reaches the task adapter, which reads the
                                // nested object and returns the filled task.
                                _instance.mActives= (NewShopCheckListEntity.NewShopOptionalTask)taskAdapter.read(in);
                                break;
                            }
                            // Any other token, such as a string or an array, is reported with its
                            // type and skipped as a whole, so the outer loop stays on the next
                            // key.
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n"
                                    + "com.garmetro.didi.global.merchant.business.account.shop.entity.NewShopCheckListEntity.NewShopOptionalList.actives\n" + "Expected JSONObject but was " + token);
                            in.skipValue();
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n"
                                    + "com.garmetro.didi.global.merchant.business.account.shop.entity.NewShopCheckListEntity.NewShopOptionalList.actives\n" + e.getMessage());
                            in.skipValue();
                        }
                        break;
                    }
                    default: {
                        in.skipValue();
                        break;
                    }
                }
            }
            in.endObject();
        } catch (Exception e) {
            // If the list object itself is malformed, the nullable path returns null. Otherwise
            // the instance is returned, still holding the default task unless "actives" was
            // already read.
            if (nullable) {
                in.skipValue();
                return null;
            }
            in.skipValue();
        }
        return _instance;
    }
}
