/*
 * Converts a shop entry between JSON and ShopUserShopEntity with Gson's streaming API, writing
 * shopId and shopName as one object. Reading starts from an entity whose two fields are empty
 * strings, so a missing or null field keeps "" rather than null. A field value of the wrong type
 * is reported through JsonParseErrorReporter and skipped, and the remaining keys are still read.
 * If reading the outer object throws, readNullable returns null and read returns the
 * default-filled entity.
 */
package com.garmetro.didi.global.merchant.business.account.staffmanage.model;

import androidx.annotation.Keep;

import com.didi.soda.nova.gson.adapter.JsonParseErrorReporter;
import com.didi.soda.nova.gson.adapter.NullableTypeAdapter;
import com.didi.soda.nova.gson.adapter.TypeAdapterConfig;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@Keep
@TypeAdapterConfig(mode = 0, nullable = false)
public final class ShopUserShopEntity_TypeAdapter extends NullableTypeAdapter<ShopUserShopEntity> {

    private static final String TAG = "ShopUserShopEntity_TypeAdapterTAG";

    private StringBuilder sb;

    @Override
    public void write(JsonWriter out, ShopUserShopEntity value)
            throws IOException {
        // A null entity is written as JSON null instead of an empty object.
        if (value == null) {
            out.nullValue();
            return ;
        }

        out.beginObject();

        // JsonWriter writes a null String as JSON null, so unset fields still appear as keys.
        out.name("shopId").value(value.shopId);
        out.name("shopName").value(value.shopName);

        out.endObject();
    }

    @Override
    public ShopUserShopEntity readNullable(JsonReader in) throws IOException {
        return read(in, true);
    }

    @Override
    public ShopUserShopEntity read(JsonReader in, boolean nullable) throws IOException {
        ShopUserShopEntity result = new ShopUserShopEntity();

            // These defaults mean a key that is absent, null or unreadable leaves an empty string
            // in the returned entity, not null.
            result.shopId = "";

            result.shopName = "";

        // A null reader returns the defaults without touching any input.
        if (in == null) {
            return result;
        }

        try {
in.beginObject();

        while (in.hasNext()) {
            switch (in.nextName()) {
            case "shopId": try {
                // Consuming the null advances the reader past it, and the field keeps its default.
                if ((in.peek() == com.google.gson.stream.JsonToken.NULL)) {
                        in.nextNull();
                     } else {
                              // nextString also accepts numbers, so "shopId": 123 is stored as
                              // "123".
                              result.shopId = in.nextString();
                     }
                     break;
                    } catch (Exception e) {
                        JsonParseErrorReporter.report(new StringBuilder().append("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.staffmanage.model.ShopUserShopEntity.shopId\n").append(e.getMessage()).toString());
                        // An object or array here makes nextString throw before consuming it, so
                        // skipValue steps over the whole value and the next name lines up.
                        in.skipValue();
                        break;
                    }
            case "shopName": try {
                if ((in.peek() == com.google.gson.stream.JsonToken.NULL)) {
                        in.nextNull();
                     } else {
                              result.shopName = in.nextString();
                     }
                     break;
                    } catch (Exception e) {
                        JsonParseErrorReporter.report(new StringBuilder().append("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.staffmanage.model.ShopUserShopEntity.shopName\n").append(e.getMessage()).toString());
                        in.skipValue();
                        break;
                    }
            // Unknown keys are skipped so that extra fields do not break the loop.
            default: in.skipValue();
                }
            }
            in.endObject();

        } catch (Exception e) {
            // Reached when the input is not an object, for example a bare string: readNullable
            // gives null, while read falls through and returns the defaults.
            if (nullable) {
                in.skipValue();
                return null;
            }
            in.skipValue();
        }

        return result;
    }

    @Override
    public ShopUserShopEntity read(JsonReader in) throws IOException {
        return read(in, false);
    }
}
