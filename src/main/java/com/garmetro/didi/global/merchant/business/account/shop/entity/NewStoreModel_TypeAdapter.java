/*
 * Converts NewStoreModel to and from JSON, delegating its one newShop key to the
 * NewShopContentModel adapter from TypeAdapterRegistry. Like the other adapters, it sets defaults
 * first, then handles each key by reporting and skipping bad values. An outer catch returns a
 * result that depends on the nullable flag.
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
public final class NewStoreModel_TypeAdapter extends NullableTypeAdapter <NewStoreModel> {
  
    private final static String TAG = "NewStoreModel_TypeAdapterTAG";

    private StringBuilder sb;

    @Override
    public void write(JsonWriter out, NewStoreModel value) throws IOException {

        if (value == null) {
          out.nullValue();
          return;
        }

        // When newShop is null the output is an empty object {}, and reading that back gives
        // newShop its default rather than null.
        out.beginObject();
                if (value.newShop != null) {
                    out.name("newShop");
                    TypeAdapterRegistry.getAdapter(NewShopContentModel.class).write(out, value.newShop);
                }
        out.endObject();
    }

    @Override
    public NewStoreModel readNullable(JsonReader in) throws IOException {
        return read(in, true);
    }

    @Override
    public NewStoreModel read(JsonReader in, boolean nullable) throws IOException {

        TypeAdapter<NewShopContentModel> newShopAdapter = TypeAdapterRegistry.getAdapter(NewShopContentModel.class);
    
        NewStoreModel entity = new NewStoreModel();
            // The default comes from the nested adapter called with a null reader. If the registry
            // returns NewShopContentModel_TypeAdapter, newShop starts as a model with flag -1,
            // both timestamps -1 and an empty redirect, so it is non-null even when the key is
            // absent.
            entity.newShop = newShopAdapter.read(null);
        try{
            if (in != null){
            in.beginObject();
                while (in.hasNext()) {
                    switch (in.nextName()) {
                                            case "newShop":
                                                    try {
                                                        // "newShop": null is reported and consumed, keeping
                                                        // the default. A non-object value such as a string
                                                        // or an array is reported and skipped. Only an
                                                        // object is parsed.
                                                        switch (in.peek()) {
                                                        case NULL:
                                                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.entity.NewStoreModel.newShop\n" + "Expected JSONObject but was JsonToken.NULL");
                                                            in.nextNull();
                                                            break;
                                                        case BEGIN_OBJECT:
                                                            entity.newShop = newShopAdapter.read(in);
                                                            break;
                                                        default:
                                                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.entity.NewStoreModel.newShop\n" + "Expected JSONObject but was " + in.peek());
                                                            in.skipValue();
                                                        }
                                                    } catch (Exception e) {
                                                        // After a failure inside the nested value, the error
                                                        // is reported and skipValue moves on, so newShop
                                                        // keeps whatever value it held before.
                                                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.entity.NewStoreModel.newShop\n" + e.getMessage());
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
            // An outer failure occurs, for example, when the input is a JSON array: beginObject
            // throws and skipValue discards the array. The result is null through readNullable, or
            // the default-filled entity through read.
            if(nullable){
                in.skipValue();
                return null;

            }
            in.skipValue();
        }
        return entity;
    }



    @Override
    public NewStoreModel read(JsonReader in) throws IOException {
        return read(in, false);
    }

}
