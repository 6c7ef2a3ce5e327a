/*
 * Converts ShopImageEntity.ShopImage to and from JSON with Gson's streaming reader and writer,
 * field by field. write emits id, type, imageName, downloadUrl and total under those same JSON
 * names. Every read entry point ends in read(reader, nullOnError). readNullable passes true and
 * read(reader) passes false, and the flag only changes what a failure of the whole object returns.
 * Reading starts from defaults: -1 for the ints and "" for the strings. A key that is absent, null
 * or malformed keeps its default, and the rest of the object is still read.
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

@Keep
@TypeAdapterConfig(mode=0, nullable=false)
public final class ShopImageEntity_ShopImage_TypeAdapter extends NullableTypeAdapter<ShopImageEntity.ShopImage> {

    private static final String TAG = "ShopImageEntity_ShopImage_TypeAdapterTAG";

    private StringBuilder sb;

    @Override
    public void write(JsonWriter jsonWriter, ShopImageEntity.ShopImage shopImage) throws IOException {
        // A null image is written as JSON null instead of being left out, so the positions of
        // elements in a written array stay intact.
        if (shopImage == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("id").value(shopImage.id);
        jsonWriter.name("type").value(shopImage.type);
        jsonWriter.name("imageName").value(shopImage.imageName);
        jsonWriter.name("downloadUrl").value(shopImage.downloadUrl);
        jsonWriter.name("total").value(shopImage.total);
        jsonWriter.endObject();
    }

    /**
     * Parses the same way as read(reader), but a failure that escapes the per-field handlers
     * returns null instead of the partly filled image.
     */
    @Override
    public ShopImageEntity.ShopImage readNullable(JsonReader jsonReader) throws IOException {
        return read(jsonReader, true);
    }

    @Override
    public ShopImageEntity.ShopImage read(JsonReader jsonReader, boolean nullOnError) throws IOException {
        // These defaults are set before anything is read, and callers see them for every key the
        // JSON lacks. For example, {"id":7} gives id 7, type -1, imageName "", downloadUrl "" and
        // total -1.
        ShopImageEntity.ShopImage shopImage = new ShopImageEntity.ShopImage();
        shopImage.id = -1;
        shopImage.type = -1;
        shopImage.imageName = "";
        shopImage.downloadUrl = "";
        shopImage.total = -1;
        // A null reader is not treated as an error: the all-default image is returned, even in
        // nullable mode.
        if (jsonReader == null) {
            return shopImage;
        }
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                // 65535 is the largest char value and matches none of the branches below, so any
                // name the switch doesn't know ends in skipValue.
                char fieldIndex = 65535;
                switch (nextName) {
                    case "downloadUrl":
                        fieldIndex = 3;
                        break;
                    case "imageName":
                        fieldIndex = 2;
                        break;
                    case "id":
                        fieldIndex = 0;
                        break;
                    case "type":
                        fieldIndex = 1;
                        break;
                    case "total":
                        fieldIndex = 4;
                        break;
                }
                // Each branch catches its own failure, reports it with the field's full path and
                // skips the value, so the reader moves on to the next key. For example, "id":null
                // makes nextInt throw, the null is skipped and id stays -1.
                if (fieldIndex == 0) {
                    try {
                        shopImage.id = jsonReader.nextInt();
                    } catch (Exception e) {
                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.common.model.ShopImageEntity.ShopImage.id\n" + e.getMessage());
                        jsonReader.skipValue();
                    }
                } else if (fieldIndex == 1) {
                    try {
                        shopImage.type = jsonReader.nextInt();
                    } catch (Exception e) {
                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.common.model.ShopImageEntity.ShopImage.type\n" + e.getMessage());
                        jsonReader.skipValue();
                    }
                } else if (fieldIndex == 2) {
                    try {
                        // A JSON null is consumed and leaves the "" default, so after this parse
                        // imageName is never null.
                        if (jsonReader.peek() == JsonToken.NULL) {
                            jsonReader.nextNull();
                        } else {
                            shopImage.imageName = jsonReader.nextString();
                        }
                    } catch (Exception e) {
                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.common.model.ShopImageEntity.ShopImage.imageName\n" + e.getMessage());
                        jsonReader.skipValue();
                    }
                } else if (fieldIndex == 3) {
                    try {
                        // downloadUrl handles null the same way as imageName and keeps "" when the
                        // value is null.
                        if (jsonReader.peek() == JsonToken.NULL) {
                            jsonReader.nextNull();
                        } else {
                            shopImage.downloadUrl = jsonReader.nextString();
                        }
                    } catch (Exception e) {
                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.common.model.ShopImageEntity.ShopImage.downloadUrl\n" + e.getMessage());
                        jsonReader.skipValue();
                    }
                } else if (fieldIndex == 4) {
                    try {
                        shopImage.total = jsonReader.nextInt();
                    } catch (Exception e) {
                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.common.model.ShopImageEntity.ShopImage.total\n" + e.getMessage());
                        jsonReader.skipValue();
                    }
                } else {
                    // Unknown keys are skipped whole, including any nested objects or arrays, so
                    // they never stop the parse.
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            return shopImage;
        } catch (Exception ex) {
            // nullOnError picks the result: readNullable gets null, and read(reader) gets the
            // default-filled image with whatever fields were read before the failure.
            if (nullOnError) {
                jsonReader.skipValue();
                return null;
            }
            jsonReader.skipValue();
            return shopImage;
        }
    }

    /**
     * The lenient entry point: when the object fails as a whole, it returns the default-filled
     * image instead of null.
     */
    @Override
    public ShopImageEntity.ShopImage read(JsonReader jsonReader) throws IOException {
        return read(jsonReader, false);
    }
}
