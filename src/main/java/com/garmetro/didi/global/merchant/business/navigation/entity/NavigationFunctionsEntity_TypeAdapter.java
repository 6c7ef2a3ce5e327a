/*
 * Gson TypeAdapter that maps a NavigationFunctionsEntity to and from a JSON object whose only
 * known key is "list", an array whose items are handled by the adapter the registry returns for
 * NavigationItemModel. Reading is tolerant: wrong types, nulls and failing elements are sent to
 * JsonParseErrorReporter and skipped instead of aborting the parse, and unknown keys are ignored.
 * The isProtected flag decides what a failure of the outer object yields. readNullable passes true
 * and gets null, while plain read passes false and gets whatever was filled in before the failure.
 */
package com.garmetro.didi.global.merchant.business.navigation.entity;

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
import java.util.ArrayList;
import java.util.List;

@TypeAdapterConfig(mode = 0, nullable = false)
@Keep
public final class NavigationFunctionsEntity_TypeAdapter extends NullableTypeAdapter<NavigationFunctionsEntity> {
    private static final String TAG = "NavigationFunctionsEntity_TypeAdapterTAG";

    private StringBuilder sb;

    @Override
    public void write(JsonWriter out, NavigationFunctionsEntity value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        out.beginObject();
        
        // A null list writes an object with no "list" key, such as {}, and reading that back gives
        // an empty list rather than null.
        if (value.funcItems != null) {
            out.name("list");
            out.beginArray();
            TypeAdapter<NavigationItemModel> listAdapter = TypeAdapterRegistry.getAdapter(NavigationItemModel.class);
            for (NavigationItemModel item : value.funcItems) {
                listAdapter.write(out, item);
            }
            out.endArray();
        }
        
        out.endObject();
    }

    @Override
    public NavigationFunctionsEntity readNullable(JsonReader in) throws IOException {
        return read(in, true);
    }

    @Override
    public NavigationFunctionsEntity read(JsonReader in, boolean isProtected) throws IOException {
        NavigationFunctionsEntity model = new NavigationFunctionsEntity();

        // Pre-set to an empty list, so a missing, null or non-array "list" still leaves funcItems
        // non-null.
        model.funcItems = new ArrayList<NavigationItemModel>();
        TypeAdapter<NavigationItemModel> listAdapter = TypeAdapterRegistry.getAdapter(NavigationItemModel.class);

        if (in != null) {
            try {
                in.beginObject();
                while (in.hasNext()) {
                    String name = in.nextName();
                    switch (name) {
                        case "list":
                            try {
                                final JsonToken curToken = in.peek();
                                // A JSON null is consumed and reported, and the list stays empty.
                                if (curToken == JsonToken.NULL) {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.navigation.entity.NavigationFunctionsEntity.list\nExpected JSONArray but was JsonToken.NULL");
                                    in.nextNull();
                                } else if (curToken != JsonToken.BEGIN_ARRAY) {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.navigation.entity.NavigationFunctionsEntity.list\nExpected JSONArray but was " + curToken);
                                    // skipValue consumes the whole wrong-typed value, so the loop
                                    // continues with the next key.
                                    in.skipValue();
                                } else {
                                    in.beginArray();
                                    while (in.hasNext()) {
                                        // Per-element catch: a failing element is reported and
                                        // skipValue is called, and reading goes on with the
                                        // following elements instead of dropping the whole list.
                                        try {
                                            ((List<NavigationItemModel>) model.funcItems).add(listAdapter.read(in));
                                        } catch (Exception e) {
                                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.navigation.entity.NavigationFunctionsEntity.list\n" + e.getMessage());
                                            in.skipValue();
                                        }
                                    }
                                    in.endArray();
                                }
                            } catch (Exception e) {
                                // A failure in the "list" value as a whole is reported and
                                // skipped; items already added stay in the list.
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.navigation.entity.NavigationFunctionsEntity.list\n" + e.getMessage());
                                in.skipValue();
                            }
                        break;
                        default:
                            in.skipValue();
                        break;
                    }
                }
                in.endObject();
            } catch (Exception e) {
                // With isProtected the caller gets null; otherwise the partly filled model is
                // returned below.
                if (isProtected) {
                    in.skipValue();
                    return null;
                }
                in.skipValue();
            }
        }
        return model;
    }

    @Override
    public NavigationFunctionsEntity read(JsonReader in) throws IOException {
        return read(in, false);
    }
}
