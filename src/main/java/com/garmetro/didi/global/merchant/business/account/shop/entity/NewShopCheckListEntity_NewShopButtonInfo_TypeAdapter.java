/*
 * Converts NewShopButtonInfo to and from JSON with Gson's streaming reader and writer, mapping the
 * keys "text" and "redirect" to mText and mRedirect. Writing emits both keys in a fixed order.
 * Reading starts from an instance with empty strings, overwrites only the keys it recognises and
 * skips any other key. Errors in one field are reported through JsonParseErrorReporter and do not
 * stop the read. The two public read methods share one routine that differs only in what it
 * returns when the whole object fails.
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

@Keep
@TypeAdapterConfig(mode = 0, nullable = false)
public final class NewShopCheckListEntity_NewShopButtonInfo_TypeAdapter
        extends NullableTypeAdapter<NewShopCheckListEntity.NewShopButtonInfo> {
    private static final String TAG =
            "NewShopCheckListEntity_NewShopButtonInfo_TypeAdapterTAG";

    private StringBuilder sb;

    public NewShopCheckListEntity_NewShopButtonInfo_TypeAdapter() {
    }

    @Override
    public void write(JsonWriter out, NewShopCheckListEntity.NewShopButtonInfo value)
            throws IOException {
        // A null button is written as JSON null, not as an object with empty fields.
        if (value == null) {
            out.nullValue();
            return;
        }
        out.beginObject();
        // A null mText or mRedirect goes through JsonWriter.value(String), which writes a JSON
        // null for that key.
        out.name("text")
                .value(value.mText);
        out.name("redirect")
                .value(value.mRedirect);
        out.endObject();
    }

    @Override
    public NewShopCheckListEntity.NewShopButtonInfo readNullable(JsonReader in) throws IOException {
        // On a failed object this entry point returns null instead of a partly filled instance.
        return read(in, true);
    }

    @Override
    public NewShopCheckListEntity.NewShopButtonInfo read(JsonReader in) throws IOException {
        return read(in, false);
    }

    @Override
    public NewShopCheckListEntity.NewShopButtonInfo read(JsonReader in, boolean nullable) throws IOException {
        NewShopCheckListEntity.NewShopButtonInfo _instance = new NewShopCheckListEntity.NewShopButtonInfo();
        // A missing or null key leaves its empty string in place, so a parsed button has no null
        // text. Example: {"text":null,"extra":1} gives mText "" and mRedirect "", and the default
        // branch skips "extra".
        _instance.mText = "";
        _instance.mRedirect = "";
        // A null reader returns the empty default without reading anything.
        if (in == null) {
            return _instance;
        }
        try {
            in.beginObject();
            while (in.hasNext()) {
                String _name = in.nextName();
                int _case = -1;
                // The hash code picks a candidate key and equals confirms it, since different
                // names can share a hash. Any key that matches neither keeps _case at -1 and falls
                // to the default skip.
                switch(_name.hashCode()) {
                    case 3556653: {
                        if (_name.equals("text")) {
                            _case = 0;
                        }
                        break;
                    }
                    case -776144932: {
                        if (_name.equals("redirect")) {
                            _case = 1;
                        }
                        break;
                    }
                }
                switch(_case) {
                    case 0: {
                        try {
                            // A null token is consumed so the reader moves past it, and the field
                            // keeps its default. Other errors, such as an object where a string is
                            // expected, are reported with the field path and skipped, so the loop
                            // goes on to the next key.
                            JsonToken token = in.peek();
                            if (token == JsonToken.NULL) {
                                in.nextNull();
                                break;
                            }
                            _instance.mText= in.nextString();
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n"
                                    + "com.garmetro.didi.global.merchant.business.account.shop.entity.NewShopCheckListEntity.NewShopButtonInfo.text\n" + e.getMessage());
                            in.skipValue();
                        }
                        break;
                    }
                    case 1: {
                        try {
                            JsonToken token = in.peek();
                            if (token == JsonToken.NULL) {
                                in.nextNull();
                                break;
                            }
                            _instance.mRedirect= in.nextString();
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n"
                                    + "com.garmetro.didi.global.merchant.business.account.shop.entity.NewShopCheckListEntity.NewShopButtonInfo.redirect\n" + e.getMessage());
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
            if (nullable) {
                in.skipValue();
                return null;
            }
            in.skipValue();
        }
        return _instance;
    }
}
