/*
 * Converts an OrderTagModel to and from a JSON object, mapping the key "id" to tagKey and "msg" to
 * tagText. Writing emits both keys on every call. Reading starts from empty-string defaults,
 * overwrites only the fields that arrive as non-null strings, and skips any other key. An error on
 * one field is reported through JsonParseErrorReporter and that value is skipped, so the remaining
 * keys are still read.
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
public final class OrderRefuseReasonEntity_TypeAdapter extends NullableTypeAdapter<OrderTagModel> {

    private static final String TAG = "OrderRefuseReasonEntity_TypeAdapterTAG";
    private StringBuilder sb;

    @Override
    public final void write(JsonWriter jsonWriter, OrderTagModel orderTagModel) throws IOException {
        if (orderTagModel == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        // Both keys are written every time, id first and then msg, and the field values are passed
        // straight to JsonWriter.value.
        jsonWriter.name("id").value(orderTagModel.tagKey);
        jsonWriter.name("msg").value(orderTagModel.tagText);
        jsonWriter.endObject();
    }

    @Override
    public OrderTagModel readNullable(JsonReader jsonReader) throws IOException {
        // With nullable set, an object that cannot be parsed as a whole yields null rather than a
        // model holding defaults.
        return read(jsonReader, true);
    }

    @Override
    public final OrderTagModel read(JsonReader jsonReader, boolean nullable) throws IOException {
        OrderTagModel orderTagModel = new OrderTagModel();
        // Empty strings are the defaults, so a missing or null "id" or "msg" leaves "" rather than
        // null.
        orderTagModel.tagKey = "";
        orderTagModel.tagText = "";
        if (jsonReader != null) {
            try {
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    char c = '\uffff';
                    int hashCode = nextName.hashCode();
                    if (hashCode != 3355) {
                        if (hashCode == 108417 && nextName.equals("msg")) {
                            c = 1;
                        }
                    } else if (nextName.equals("id")) {
                        c = 0;
                    }
                    if (c != 0) {
                        if (c != 1) {
                            jsonReader.skipValue();
                        } else {
                            try {
                                // A JSON null is consumed and ignored, so tagText keeps "".
                                if (jsonReader.peek() == JsonToken.NULL) {
                                    jsonReader.nextNull();
                                } else {
                                    // Gson's nextString also accepts a JSON number and returns it
                                    // as text, so {"msg":5} sets tagText to "5".
                                    orderTagModel.tagText = jsonReader.nextString();
                                }
                            } catch (Exception e) {
                                // An object or array value makes nextString throw. The error is
                                // reported with the field path, and skipValue consumes the value
                                // so the next key can be read.
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderRefuseReasonEntity.msg\n" + e.getMessage());
                                jsonReader.skipValue();
                            }
                        }
                    } else {
                        try {
                            if (jsonReader.peek() == JsonToken.NULL) {
                                jsonReader.nextNull();
                            } else {
                                orderTagModel.tagKey = jsonReader.nextString();
                            }
                        } catch (Exception e2) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderRefuseReasonEntity.id\n" + e2.getMessage());
                            jsonReader.skipValue();
                        }
                    }
                }
                jsonReader.endObject();
            } catch (Exception ex) {
                // Failures of the whole object end here, for example input that is not an object
                // at all, after the value is skipped.
                if (nullable) {
                    jsonReader.skipValue();
                    return null;
                }
                jsonReader.skipValue();
                // Without nullable the model comes back with defaults for every field that had not
                // yet been read.
                return orderTagModel;
            }
        }
        return orderTagModel;
    }

    @Override
    public OrderTagModel read(JsonReader jsonReader) throws IOException {
        // Non-nullable entry point: it never turns a structural failure into null.
        return read(jsonReader, false);
    }
}
