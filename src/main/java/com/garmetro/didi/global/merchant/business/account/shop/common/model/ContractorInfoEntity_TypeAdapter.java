/*
 * Converts ContractorInfoEntity to and from JSON for the keys "name" and "phone", using Gson's
 * streaming reader and writer. Both read entry points delegate to read(reader, safely):
 * readNullable passes true and read(reader) passes false, and the flag only changes what a failure
 * of the whole object returns. Parsing starts from an entity whose two fields are empty strings,
 * so a key that is missing, null or unreadable leaves "" behind.
 */
package com.garmetro.didi.global.merchant.business.account.shop.common.model;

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
public final class ContractorInfoEntity_TypeAdapter extends NullableTypeAdapter<ContractorInfoEntity> {
    private StringBuilder sb;
    private static final String TAG = "ContractorInfoEntity_TypeAdapterTAG";

    /**
     * A null entity is written as JSON null. Otherwise both fields are always written, and a null
     * field comes out as a JSON null value.
     */
    @Override
    public void write(JsonWriter writer, ContractorInfoEntity contractorInfo) throws IOException {
        if (contractorInfo == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        writer.name("name").value(contractorInfo.name);
        writer.name("phone").value(contractorInfo.phone);
        writer.endObject();
    }

    @Override
    public ContractorInfoEntity readNullable(JsonReader reader) throws IOException {
        return read(reader, true);
    }

    @Override
    public ContractorInfoEntity read(JsonReader reader, boolean safely) throws IOException {
        String str;
        ContractorInfoEntity contractorInfoEntity = new ContractorInfoEntity();
        contractorInfoEntity.name = "";
        contractorInfoEntity.phone = "";
        if (reader != null)
            try {
                reader.beginObject();
                while (reader.hasNext()) {
                    int i;
                    str = reader.nextName();
                    // Picks the field by the key's hash and then confirms it with equals, since
                    // different keys can share a hash. A key with no match gets -1 and its value
                    // is skipped, so an unknown key such as "email" is ignored.
                    switch (str.hashCode()) {
                        default:
                            i = -1;
                            break;
                        case 106642798:
                            if (str.equals("phone")) {
                                i = 1;
                                break;
                            }
                            i = -1;
                            break;
                        case 3373707:
                            if (str.equals("name")) {
                                i = 0;
                                break;
                            }
                            i = -1;
                            break;
                    }
                    switch (i) {
                        default:
                            reader.skipValue();
                            break;
                        case 0:
                            try {
                                // A JSON null is consumed and the field keeps its empty-string
                                // default instead of becoming null.
                                if (reader.peek() == JsonToken.NULL) {
                                    reader.nextNull();
                                    break;
                                }
                                contractorInfoEntity.name = reader.nextString();
                            } catch (Exception exception) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.common.model." + "ContractorInfoEntity" + ".name\n" + exception.getMessage());
                                reader.skipValue();
                            }
                            break;
                        case 1:
                            try {
                                if (reader.peek() == JsonToken.NULL) {
                                    reader.nextNull();
                                    break;
                                }
                                contractorInfoEntity.phone = reader.nextString();
                            } catch (Exception exception) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.common.model." + "ContractorInfoEntity" + ".phone\n" + exception.getMessage());
                                reader.skipValue();
                            }
                            break;
                    }
                }
                reader.endObject();
                return contractorInfoEntity;
            } catch (Exception exception) {
                if (safely) {
                    reader.skipValue();
                    return null;
                }
                reader.skipValue();
            }
        // Also reached when the reader is null, giving an entity with both fields empty.
        return contractorInfoEntity;
    }

    @Override
    public ContractorInfoEntity read(JsonReader reader) throws IOException {
        return read(reader, false);
    }
}
