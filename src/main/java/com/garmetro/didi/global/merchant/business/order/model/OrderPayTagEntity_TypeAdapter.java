/*
 * Gson TypeAdapter that writes an OrderPayTagEntity as a JSON object with five named fields and
 * reads it back. write emits the fields in a fixed order, or a JSON null for a null entity. Both
 * public read entry points lead into read(reader, isNullable), which presets default values and
 * then walks the object's names. A first switch maps each known name to an index, and a second
 * switch parses the value for that index. A failure on one field is reported through
 * JsonParseErrorReporter and skipped, so the rest of the object still parses. A failure of the
 * object as a whole is settled by isNullable.
 */
package com.garmetro.didi.global.merchant.business.order.model;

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
public final class OrderPayTagEntity_TypeAdapter extends NullableTypeAdapter<OrderPayTagEntity> {
    private static final String TAG = "OrderPayTagEntity_TypeAdapterTAG";
    private StringBuilder sb;

    @Override
    public void write(JsonWriter jsonWriter, OrderPayTagEntity entity) throws IOException {
        // A null entity becomes a JSON null rather than an empty object.
        if (entity == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();

        jsonWriter.name("payType").value(entity.payType);

        jsonWriter.name("cardType").value(entity.cardType);

        // JsonWriter.value(String) writes a JSON null for a null string, so null strings stay null
        // in the output.
        jsonWriter.name("displayText").value(entity.displayText);
        jsonWriter.name("icon").value(entity.icon);
        jsonWriter.name("name").value(entity.name);
        jsonWriter.endObject();
    }

    @Override
    public OrderPayTagEntity readNullable(JsonReader jsonReader) throws IOException {
        // Passes isNullable as true, so a failure on the whole object yields null instead of a
        // partly filled entity.
        return read(jsonReader, true);
    }

    @Override
    public OrderPayTagEntity read(JsonReader jsonReader) throws IOException {
        return read(jsonReader, false);
    }

    @Override
    public OrderPayTagEntity read(JsonReader jsonReader, boolean isNullable) throws IOException {
        // Defaults are set before parsing, so absent keys leave payType and cardType at -1 and the
        // strings empty, never null; for example {"payType":3} gives payType 3, cardType -1 and
        // name "".
        OrderPayTagEntity entity = new OrderPayTagEntity();

        entity.payType = -1;
        entity.cardType = -1;
        entity.displayText = "";
        entity.icon = "";
        entity.name = "";

        // With a null reader nothing is parsed and the all-default entity is returned.
        if (jsonReader != null) {
            try {
                jsonReader.beginObject();

                while (jsonReader.hasNext()) {
                    String name = jsonReader.nextName();
                    int type;
                    // The index numbers follow the cases of the second switch, not the order of
                    // these cases. Any unknown key gets -1 and reaches skipValue in the default
                    // branch.
                    switch (name) {
                    case "payType":
                        type = 0;
                        break;
                    case "cardType":
                        type = 1;
                        break;
                    case "icon":
                        type = 3;
                        break;
                    case "name":
                        type = 4;
                        break;
                    case "displayText":
                        type = 2;
                        break;
                    default:
                        type = -1;
                        break;
                    }
                    switch (type) {
                    case 0:
                        // If nextInt fails, for example on a non-numeric string or a nested
                        // object, the error is reported with the field's qualified name. skipValue
                        // then consumes the bad value so the loop resumes at the next name, and
                        // payType keeps -1.
                        try {
                            entity.payType = jsonReader.nextInt();
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n" + "com.garmetro.didi.global.merchant.business.order.model.OrderPayTagEntity.payType\n" + e.getMessage());
                            jsonReader.skipValue();
                        }
                        break;
                    case 1:
                        try {
                            entity.cardType = jsonReader.nextInt();
                        } catch (Exception e2) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n" + "com.garmetro.didi.global.merchant.business.order.model.OrderPayTagEntity.cardType\n" + e2.getMessage());
                            jsonReader.skipValue();
                        }
                        break;
                    case 2:
                        try {
                            // A JSON null is consumed and ignored, so displayText keeps its empty
                            // default instead of becoming null; this break leaves the switch, not
                            // the loop. icon and name below follow the same pattern.
                            if (jsonReader.peek() == JsonToken.NULL) {
                                jsonReader.nextNull();
                                break;
                            }
                            entity.displayText = jsonReader.nextString();
                            break;
                        } catch (Exception e3) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n" + "com.garmetro.didi.global.merchant.business.order.model.OrderPayTagEntity.displayText\n" + e3.getMessage());
                            jsonReader.skipValue();
                            break;
                        }
                    case 3:
                        try {
                            if (jsonReader.peek() == JsonToken.NULL) {
                                jsonReader.nextNull();
                                break;
                            }
                            entity.icon = jsonReader.nextString();
                            break;
                        } catch (Exception e4) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n" + "com.garmetro.didi.global.merchant.business.order.model.OrderPayTagEntity.icon\n" + e4.getMessage());
                            jsonReader.skipValue();
                            break;
                        }
                    case 4:
                        try {
                            if (jsonReader.peek() == JsonToken.NULL) {
                                jsonReader.nextNull();
                                break;
                            }
                            entity.name = jsonReader.nextString();
                            break;
                        } catch (Exception e5) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n" + "com.garmetro.didi.global.merchant.business.order.model.OrderPayTagEntity.name\n" + e5.getMessage());
                            jsonReader.skipValue();
                            break;
                        }
                    default:
                        jsonReader.skipValue();
                        break;
                    }
                }
                jsonReader.endObject();

            } catch (Exception e7) {
                if (isNullable) {
                    jsonReader.skipValue();
                    return null;
                }
                jsonReader.skipValue();
            }
        }
        return entity;
    }
}
