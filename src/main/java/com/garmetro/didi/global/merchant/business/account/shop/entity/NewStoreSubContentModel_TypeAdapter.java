/*
 * Converts NewStoreSubContentModel to and from JSON as an object with the string keys title and
 * text. read starts both fields at the empty string and overwrites only those the JSON gives as
 * non-null strings or numbers. Bad values are reported to JsonParseErrorReporter and skipped.
 * read(null) returns an object holding two empty strings, which is what a parent adapter receives
 * when it calls read(null) and the registry hands back this adapter.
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
public final class NewStoreSubContentModel_TypeAdapter extends NullableTypeAdapter <NewStoreSubContentModel> {
  
    private final static String TAG = "NewStoreSubContentModel_TypeAdapterTAG";

    private StringBuilder sb;

    @Override
    public void write(JsonWriter out, NewStoreSubContentModel value) throws IOException {

        if (value == null) {
          out.nullValue();
          return;
        }

        out.beginObject();
        // Both keys are passed to value() even when null, and the JsonWriter's serializeNulls
        // setting decides whether a null one is emitted.
        out.name("title").value(value.title);
        out.name("text").value(value.text);
        out.endObject();
    }

    @Override
    public NewStoreSubContentModel readNullable(JsonReader in) throws IOException {
        return read(in, true);
    }

    @Override
    public NewStoreSubContentModel read(JsonReader in, boolean nullable) throws IOException {
    
        // The defaults are empty strings rather than null, so a missing or null key never leaves a
        // null field.
        NewStoreSubContentModel entity = new NewStoreSubContentModel();
            entity.title = (String) "";
            entity.text = (String) "";
        try{
            if (in != null){
            in.beginObject();
                while (in.hasNext()) {
                    switch (in.nextName()) {
                                            case "title":
                                                    try {
                                                        // A JSON null is consumed without a report and the
                                                        // empty default stays. For example,
                                                        // {"title":null,"text":7} gives title "" and text
                                                        // "7", since nextString also accepts numbers.
                                                        if (in.peek() == JsonToken.NULL) {
                                                            in.nextNull();
                                                        } else {
                                                            entity.title = (String)in.nextString();
                                                        }
                                                    } catch (Exception e) {
                                                        // A value that nextString rejects, such as a boolean
                                                        // or a nested object, is reported and skipped,
                                                        // leaving the default.
                                                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.entity.NewStoreSubContentModel.title\n" + e.getMessage());
                                                        in.skipValue();
                                                    }
                                                    break;
                                            case "text":
                                                    try {
                                                        if (in.peek() == JsonToken.NULL) {
                                                            in.nextNull();
                                                        } else {
                                                            entity.text = (String)in.nextString();
                                                        }
                                                    } catch (Exception e) {
                                                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.entity.NewStoreSubContentModel.text\n" + e.getMessage());
                                                        in.skipValue();
                                                    }
                                                    break;
                                            default:
                                                in.skipValue();
                                                break;
                    }
                }
            in.endObject();
            }
        }catch (Exception e) {
            // When the value is not an object, for example a bare string, beginObject throws and
            // skipValue discards the value. The caller then gets null through readNullable, or two
            // empty strings through read.
            if(nullable){
                in.skipValue();
                return null;

            }
            in.skipValue();
        }
        return entity;
    }



    @Override
    public NewStoreSubContentModel read(JsonReader in) throws IOException {
        return read(in, false);
    }

}
