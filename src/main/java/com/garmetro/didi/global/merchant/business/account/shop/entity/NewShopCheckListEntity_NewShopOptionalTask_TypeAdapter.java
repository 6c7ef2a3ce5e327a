/*
 * Converts NewShopOptionalTask to and from JSON, mapping "text1", "text2", "status" and "redirect"
 * to its four fields. Reading starts from empty strings and a status of -1, then overwrites each
 * recognised key in the order the keys arrive. Unknown keys are skipped, and bad values are
 * reported field by field through JsonParseErrorReporter. The string keys treat JSON null as
 * absent, while status has no null check and depends on its catch block. Writing emits all four
 * keys in a fixed order, with status as a number.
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
public final class NewShopCheckListEntity_NewShopOptionalTask_TypeAdapter
        extends NullableTypeAdapter<NewShopCheckListEntity.NewShopOptionalTask> {
    private static final String TAG =
            "NewShopCheckListEntity_NewShopOptionalTask_TypeAdapterTAG";

    private StringBuilder sb;

    public NewShopCheckListEntity_NewShopOptionalTask_TypeAdapter() {
    }

    @Override
    public void write(JsonWriter out, NewShopCheckListEntity.NewShopOptionalTask value)
            throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        out.beginObject();
        out.name("text1")
                .value(value.mText1);
        out.name("text2")
                .value(value.mText2);
        // mStatus is written as a number even when it still holds -1, so a reader sees the key
        // with the value -1.
        out.name("status")
                .value(value.mStatus);
        out.name("redirect")
                .value(value.mRedirect);
        out.endObject();
    }

    @Override
    public NewShopCheckListEntity.NewShopOptionalTask readNullable(JsonReader in) throws IOException {
        // Returns null when the whole object fails. The read(JsonReader) below returns the
        // instance with its defaults in that case.
        return read(in, true);
    }

    @Override
    public NewShopCheckListEntity.NewShopOptionalTask read(JsonReader in) throws IOException {
        return read(in, false);
    }

    @Override
    public NewShopCheckListEntity.NewShopOptionalTask read(JsonReader in, boolean nullable) throws IOException {
        NewShopCheckListEntity.NewShopOptionalTask _instance = new NewShopCheckListEntity.NewShopOptionalTask();
        _instance.mText1 = "";
        _instance.mText2 = "";
        // -1 stands for a status that was missing or could not be read, unlike the 0 of a bare new
        // instance. The OptionalList adapter reads with a null reader to get exactly these
        // defaults.
        _instance.mStatus = -1;
        _instance.mRedirect = "";
        if (in == null) {
            return _instance;
        }
        try {
            in.beginObject();
            while (in.hasNext()) {
                String _name = in.nextName();
                int _case = -1;
                // Each case label is the hash code of the name that equals then confirms. The
                // labels for "text1" and "text2" differ by one because String.hashCode gives the
                // last character a weight of 1.
                switch(_name.hashCode()) {
                    case -892481550: {
                        if (_name.equals("status")) {
                            _case = 2;
                        }
                        break;
                    }
                    case -776144932: {
                        if (_name.equals("redirect")) {
                            _case = 3;
                        }
                        break;
                    }
                    case 110256292: {
                        if (_name.equals("text1")) {
                            _case = 0;
                        }
                        break;
                    }
                    case 110256293: {
                        if (_name.equals("text2")) {
                            _case = 1;
                        }
                        break;
                    }
                }
                switch(_case) {
                    case 0: {
                        try {
                            JsonToken token = in.peek();
                            // A null token is consumed and ignored, so text1 stays "" when the
                            // server sends null.
                            if (token == JsonToken.NULL) {
                                in.nextNull();
                                break;
                            }
                            _instance.mText1= in.nextString();
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n"
                                    + "com.garmetro.didi.global.merchant.business.account.shop.entity.NewShopCheckListEntity.NewShopOptionalTask.text1\n" + e.getMessage());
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
                            _instance.mText2= in.nextString();
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n"
                                    + "com.garmetro.didi.global.merchant.business.account.shop.entity.NewShopCheckListEntity.NewShopOptionalTask.text2\n" + e.getMessage());
                            in.skipValue();
                        }
                        break;
                    }
                    case 2: {
                        try {
                            // With no null check, a null or non-integer token makes nextInt throw.
                            // The catch reports it and skips the value, and mStatus keeps -1.
                            // Example: {"status":2.5} leaves -1, while Gson's nextInt accepts the
                            // quoted "2" and stores 2.
                            _instance.mStatus= in.nextInt();
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n"
                                    + "com.garmetro.didi.global.merchant.business.account.shop.entity.NewShopCheckListEntity.NewShopOptionalTask.status\n" + e.getMessage());
                            in.skipValue();
                        }
                        break;
                    }
                    case 3: {
                        try {
                            JsonToken token = in.peek();
                            if (token == JsonToken.NULL) {
                                in.nextNull();
                                break;
                            }
                            _instance.mRedirect= in.nextString();
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n"
                                    + "com.garmetro.didi.global.merchant.business.account.shop.entity.NewShopCheckListEntity.NewShopOptionalTask.redirect\n" + e.getMessage());
                            in.skipValue();
                        }
                        break;
                    }
                    default: {
                        // Unknown keys are skipped as a whole, nested objects and arrays included.
                        in.skipValue();
                        break;
                    }
                }
            }
            in.endObject();
        } catch (Exception e) {
            // The nullable path returns null after skipping. The other path returns the instance
            // holding the fields set before the failure, with the defaults in the rest.
            if (nullable) {
                in.skipValue();
                return null;
            }
            in.skipValue();
        }
        return _instance;
    }
}
