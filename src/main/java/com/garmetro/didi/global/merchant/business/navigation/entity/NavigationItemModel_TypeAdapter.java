/*
 * Gson TypeAdapter that maps a NavigationItemModel to a JSON object whose keys differ from the
 * field names. The "icon" key carries realIcon and "schema" carries url, while the int drawable
 * icon is neither written nor read. Reading starts from defaults of empty strings and redNum -1,
 * then overwrites each field it finds. A JSON null keeps the default, a value that can't be read
 * is reported to JsonParseErrorReporter and skipped, and unknown keys are skipped. readNullable
 * passes isProtected true, so an outer failure yields null, while read(in) yields the partly
 * filled model.
 */
package com.garmetro.didi.global.merchant.business.navigation.entity;

import androidx.annotation.Keep;

import com.didi.soda.nova.gson.adapter.JsonParseErrorReporter;
import com.didi.soda.nova.gson.adapter.NullableTypeAdapter;
import com.didi.soda.nova.gson.adapter.TypeAdapterConfig;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * description ： 侧边栏导航子项Item
 */
@TypeAdapterConfig(mode = 0, nullable = false)
@Keep
public final class NavigationItemModel_TypeAdapter extends NullableTypeAdapter<NavigationItemModel> {
    private static final String TAG = "NavigationItemModel_TypeAdapterTAG";

    private StringBuilder sb;

    @Override
    public void write(JsonWriter out, NavigationItemModel value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        out.beginObject();

        out.name("id").value(value.id);

        // The "icon" key holds the network icon string, not the int drawable resource.
        out.name("icon").value(value.realIcon);

        out.name("name").value(value.name);

        // url is sent under "schema", and read maps "schema" back into url.
        out.name("schema").value(value.url);

        // redNum is always written, including the -1 default.
        out.name("redNum").value(value.redNum);

        out.endObject();
    }

    @Override
    public NavigationItemModel readNullable(JsonReader in) throws IOException {
        return read(in, true);
    }


    @Override
    public NavigationItemModel read(JsonReader in, boolean isProtected) throws IOException {
        NavigationItemModel model = new NavigationItemModel();

        // These defaults mean a missing or null string key leaves "" rather than null. For
        // example, {"id":"a"} gives name "" and url "", and leaves redNum at -1, so hasRedNum is
        // false.
        model.id = "";
        model.realIcon = "";
        model.name = "";
        model.url = "";
        model.redNum = -1;

        if (in != null) {
            try {
                in.beginObject();
                while (in.hasNext()) {
                    String name = in.nextName();
                    switch (name) {
                        case "id":
                            try {
                                if (in.peek() == JsonToken.NULL) {
                                    in.nextNull();
                                    // This break leaves the switch from inside the try, so a null
                                    // value is consumed without error and the default stays.
                                    break;
                                }
                                model.id = in.nextString();
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.navigation.entity.NavigationItemModel.id\n" + e.getMessage());
                                // skipValue consumes the unreadable value, so the loop can go on
                                // with the next key.
                                in.skipValue();
                            }
                            break;
                        case "icon":
                            try {
                                if (in.peek() == JsonToken.NULL) {
                                    in.nextNull();
                                    break;
                                }
                                model.realIcon = in.nextString();
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.navigation.entity.NavigationItemModel.icon\n" + e.getMessage());
                                in.skipValue();
                            }
                            break;
                        case "name":
                            try {
                                if (in.peek() == JsonToken.NULL) {
                                    in.nextNull();
                                    break;
                                }
                                model.name = in.nextString();
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.navigation.entity.NavigationItemModel.name\n" + e.getMessage());
                                in.skipValue();
                            }
                            break;
                        case "schema":
                            try {
                                if (in.peek() == JsonToken.NULL) {
                                    in.nextNull();
                                    break;
                                }
                                model.url = in.nextString();
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.navigation.entity.NavigationItemModel.schema\n" + e.getMessage());
                                in.skipValue();
                            }
                            break;
                        case "redNum":
                            try {
                                // There is no null check here. A null, or a value nextInt can't
                                // read such as 2.5, goes to the catch, is reported and skipped,
                                // and redNum stays -1.
                                model.redNum = in.nextInt();
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.navigation.entity.NavigationItemModel.redNum\n" + e.getMessage());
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
                // With isProtected the caller gets null; otherwise it gets the model with whatever
                // fields were read before the failure.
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
    public NavigationItemModel read(JsonReader in) throws IOException {
        return read(in, false);
    }
}
