/*
 * Converts a PushShopOpenCloseEntity to and from a JSON object. The strings "type" and "shopId"
 * are read into type and shopName, and the integer "bizStatus" is read into status. write emits
 * the three names in that order for a non-null entity and JSON null otherwise. read(JsonReader,
 * boolean) begins from "", "" and -1 and replaces each default only when the member's value can be
 * read. It reports and skips values of the wrong type and skips unknown names. The nullable flag
 * is true from readNullable and false from read(JsonReader), and it matters only when a failure
 * escapes the per-member handling.
 */
package com.garmetro.didi.global.merchant.common.push.model;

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
public final class PushShopOpenCloseEntity_TypeAdapter extends NullableTypeAdapter<PushShopOpenCloseEntity> {
    private StringBuilder sb;
    private static final String TAG = PushShopOpenCloseEntity_TypeAdapter.class.getSimpleName() + "TAG";

    public PushShopOpenCloseEntity_TypeAdapter() {
    }

    @Override
    public void write(JsonWriter out, PushShopOpenCloseEntity value) throws IOException {
        if(value == null) {
            out.nullValue();
        } else {
            out.beginObject();
            out.name("type").value(value.type);
            // shopName goes out under "shopId", the name read() maps back into shopName.
            out.name("shopId").value(value.shopName);
            // status is written as a JSON number. A string holding a number also reads back,
            // because nextInt parses numeric strings.
            out.name("bizStatus").value(value.status);
            out.endObject();
        }

    }

    @Override
    public PushShopOpenCloseEntity readNullable(JsonReader in) throws IOException {
        return this.read(in, true);
    }

    @Override
    public PushShopOpenCloseEntity read(JsonReader jsonReader, boolean nullable) throws IOException {
        PushShopOpenCloseEntity instance = new PushShopOpenCloseEntity();
        // Defaults stay in place for any member that is missing, null or rejected, so type and
        // shopName are never null after a read.
        instance.type = "";
        instance.shopName = "";
        instance.status = -1;
        if(jsonReader != null) {
            try {
                jsonReader.beginObject();

                while(jsonReader.hasNext()) {
                    String name = jsonReader.nextName();
                    byte index = -1;
                    // Case values are the hashCodes of the names that equals then checks. A name
                    // that only shares a hash keeps index -1 and is skipped.
                    switch(name.hashCode()) {
                        case -903151951:
                            if(name.equals("shopId")) {
                                index = 1;
                            }
                            break;
                        case 3575610:
                            if(name.equals("type")) {
                                index = 0;
                            }
                            break;
                        case 662232805:
                            if(name.equals("bizStatus")) {
                                index = 2;
                            }
                    }

                    switch(index) {
                        case 0:
                            try {
                                JsonToken jsonToken = jsonReader.peek();
                                if(jsonToken == JsonToken.NULL) {
                                    jsonReader.nextNull();
                                } else {
                                    // nextString takes strings, or numbers as their text.
                                    // Booleans, objects and arrays throw and are caught below.
                                    instance.type = jsonReader.nextString();
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.common.push.model.PushShopOpenCloseEntity.type\n"
                                        + e.getMessage());
                                // skipValue consumes the whole rejected value so the next nextName
                                // lines up.
                                jsonReader.skipValue();
                            }
                            break;
                        case 1:
                            try {
                                JsonToken jsonToken = jsonReader.peek();
                                if(jsonToken == JsonToken.NULL) {
                                    jsonReader.nextNull();
                                } else {
                                    // The JSON name "shopId" fills shopName, mirroring write.
                                    instance.shopName = jsonReader.nextString();
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.common.push.model.PushShopOpenCloseEntity.shopId\n"
                                        + e.getMessage());
                                jsonReader.skipValue();
                            }
                            break;
                        case 2:
                            try {
                                // There is no peek here. A null bizStatus makes nextInt throw, is
                                // reported and skipped, and leaves status at -1. The same happens
                                // with 1.5 or "open".
                                instance.status = jsonReader.nextInt();
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.common.push.model.PushShopOpenCloseEntity.bizStatus\n"
                                        + e.getMessage());
                                jsonReader.skipValue();
                            }
                            break;
                        default:
                            // Members other than the three known names are skipped whole.
                            jsonReader.skipValue();
                    }
                }

                // Consumes the closing brace, leaving the reader just past this object.
                jsonReader.endObject();
            } catch (Exception e) {
                // skipValue runs on both branches. nullable decides between null and the entity
                // with the fields read before the failure.
                if(nullable) {
                    jsonReader.skipValue();
                    return null;
                }
                jsonReader.skipValue();

                return instance;
            }
        }
        // Returned after a full parse, or as the all-default entity when jsonReader is null.
        return instance;
    }

    @Override
    public PushShopOpenCloseEntity read(JsonReader in) throws IOException {
        // Passes nullable as false, so a failure in the outer catch returns the partly filled
        // entity rather than null.
        return this.read(in, false);
    }
}
