/*
 * Reads and writes a ShopUserShopEntity as a JSON object with the string keys shopId and shopName.
 * Both fields start as empty strings, so a null reader, a missing key or a JSON null leaves them
 * empty rather than null. This matters because the entity's equals and hashCode dereference both
 * fields. Field errors are reported through JsonParseErrorReporter and skipped without stopping
 * the object.
 */
package com.garmetro.didi.global.merchant.business.staff.entity;

import androidx.annotation.Keep;

import com.didi.soda.nova.gson.adapter.JsonParseErrorReporter;
import com.didi.soda.nova.gson.adapter.NullableTypeAdapter;
import com.didi.soda.nova.gson.adapter.TypeAdapterConfig;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@TypeAdapterConfig(
    mode = 0,
    nullable = false
)
@Keep
public final class ShopUserShopEntity_TypeAdapter extends NullableTypeAdapter<ShopUserShopEntity> {
    private static final String TAG = "ShopUserShopEntity_TypeAdapterTAG";

    private StringBuilder sb;

    /**
     * Delegates with nullable set to false, so a malformed object yields a partly filled instance
     * instead of null.
     */
    @Override
    public ShopUserShopEntity read(JsonReader reader) throws IOException {
        return read(reader, false);
    }

    /**
     * Delegates with nullable set to true, so a malformed object yields null.
     */
    @Override
    public ShopUserShopEntity readNullable(JsonReader reader) throws IOException {
        return read(reader, true);
    }

    @Override
    public ShopUserShopEntity read(JsonReader reader, boolean nullable) throws IOException {
        ShopUserShopEntity instance = new ShopUserShopEntity();
        instance.shopId = "";
        instance.shopName = "";
        // A null reader returns the empty-string defaults without touching any JSON.
        if (reader == null) {
            return instance;
        }
        try {
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                // c starts at 65535, the largest char, which matches no case, so a name that fails
                // the checks below reaches default.
                char c = 65535;
                // The hash narrows the name to a candidate key and equals confirms it, so a
                // different name with the same hash is still skipped.
                switch (name.hashCode()) {
                    case -903151951:
                        if (name.equals("shopId")) {
                            c = 0;
                            break;
                        }
                        break;
                    case -345481567:
                        if (name.equals("shopName")) {
                            c = 1;
                            break;
                        }
                        break;
                }
                switch (c) {
                    case 0:
                        try {
                            // nextString also accepts a JSON number and returns its text, so a
                            // shopId of 42 becomes "42"; other token types throw and are reported.
                            if (reader.peek() == JsonToken.NULL) {
                                reader.nextNull();
                            } else {
                                instance.shopId = (String) reader.nextString();
                            }
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.staff.entity.ShopUserShopEntity.shopId\n" + e.getMessage());
                            reader.skipValue();
                        }
                        break;
                    case 1:
                        try {
                            if (reader.peek() == JsonToken.NULL) {
                                reader.nextNull();
                            } else {
                                instance.shopName = (String) reader.nextString();
                            }
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.staff.entity.ShopUserShopEntity.shopName\n" + e.getMessage());
                            reader.skipValue();
                        }
                        break;
                    default:
                        // Unknown keys are skipped so that extra fields do not break parsing.
                        reader.skipValue();
                        break;
                }
            }
            reader.endObject();
        } catch (Exception e) {
            // A failure outside a field's own try ends here, for example when the value is not an
            // object and beginObject throws.
            if (nullable) {
                reader.skipValue();
                return null;
            }
            reader.skipValue();
        }
        return instance;
    }

    @Override
    public void write(JsonWriter writer, ShopUserShopEntity object) throws IOException {
        if (object == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        writer.name("shopId").value(object.shopId);
        writer.name("shopName").value(object.shopName);
        writer.endObject();
    }
}
