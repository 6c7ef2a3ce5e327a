/*
 * Converts a delay item between JSON and its entity with Gson's streaming reader and writer,
 * mapping the JSON key delayTime to the field time and text to text. Reading starts from preset
 * values, fills each recognised key and skips unknown ones. A bad field value is reported through
 * JsonParseErrorReporter, and the rest of the object is still read. The boolean given to the
 * three-argument read decides what an object-level failure returns: readNullable passes true and
 * gets null, while read passes false and gets the partly filled entity.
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

@Keep
@TypeAdapterConfig(mode = 0, nullable = false)
public final class OrderDelayMealEntity_OrderDelayItemEntity_TypeAdapter extends NullableTypeAdapter<OrderDelayMealEntity.OrderDelayItemEntity> {
    private static final String TAG = "OrderDelayMealEntity_OrderDelayItemEntity_TypeAdapterTAG";
    /**
     * Holds the error message being built. Each failed field replaces it with a new builder, so it
     * only carries the latest report.
     */
    private StringBuilder sb;

    @Override
    public void write(JsonWriter jsonWriter, OrderDelayMealEntity.OrderDelayItemEntity orderDelayItemEntity) throws IOException {
        // A null entity is written as a JSON null, not an empty object. readNullable turns that
        // null back into null, while read turns it into an entity with the preset values.
        if (orderDelayItemEntity == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("delayTime").value(orderDelayItemEntity.time);
        jsonWriter.name("text").value(orderDelayItemEntity.text);
        jsonWriter.endObject();
    }

    @Override
    public OrderDelayMealEntity.OrderDelayItemEntity readNullable(JsonReader jsonReader) throws IOException {
        return read(jsonReader, true);
    }

    @Override
    public OrderDelayMealEntity.OrderDelayItemEntity read(JsonReader jsonReader) throws IOException {
        return read(jsonReader, false);
    }

    @Override
    public OrderDelayMealEntity.OrderDelayItemEntity read(JsonReader jsonReader, boolean z) throws IOException {
        // The caller gets these presets when the reader is null or a key is absent or fails: time
        // -1 and the preset text.
        OrderDelayMealEntity.OrderDelayItemEntity orderDelayItemEntity = new OrderDelayMealEntity.OrderDelayItemEntity();
        orderDelayItemEntity.time = -1;
        orderDelayItemEntity.text = "";
        if (jsonReader != null) {
            try {
                jsonReader.beginObject();
                while (true) {
                    if (!jsonReader.hasNext()) {
                        break;
                    }
                    String nextName = jsonReader.nextName();
                    // c starts at a value that no branch tests for, so any key other than the two
                    // known ones falls through to skipValue. The hash comparison only narrows the
                    // candidates, and equals makes the final match.
                    char c = 65535;
                    int hashCode = nextName.hashCode();
                    if (hashCode != -469104912) {
                        if (hashCode == 3556653 && nextName.equals("text")) {
                            c = 1;
                        }
                    } else if (nextName.equals("delayTime")) {
                        c = 0;
                    }
                    if (c != 0) {
                        if (c != 1) {
                            jsonReader.skipValue();
                        } else {
                            try {
                                // A JSON null for text is consumed silently and leaves the preset
                                // text in place.
                                if (jsonReader.peek() == JsonToken.NULL) {
                                    jsonReader.nextNull();
                                } else {
                                    orderDelayItemEntity.text = jsonReader.nextString();
                                }
                            } catch (Exception e) {
                                this.sb = new StringBuilder();
                                this.sb.append("\nJSONParserError ERROR_JSON_FIELD");
                                this.sb.append("\n" + "com.garmetro.didi.global.merchant.business.order.model.OrderDelayMealEntity.OrderDelayItemEntity.text");
                                this.sb.append("\n" + e.getMessage());
                                JsonParseErrorReporter.report(this.sb.toString());
                                jsonReader.skipValue();
                            }
                        }
                    } else {
                        try {
                            // A JSON null or a non-integer makes nextInt throw. The catch reports
                            // it, and skipValue moves past the value so the loop continues with
                            // the next key. For {"delayTime":"soon","text":"late"} the result
                            // keeps time -1 and takes text late.
                            orderDelayItemEntity.time = jsonReader.nextInt();
                        } catch (Exception e2) {
                            this.sb = new StringBuilder();
                            this.sb.append("\nJSONParserError ERROR_JSON_FIELD");
                            this.sb.append("\n" + "com.garmetro.didi.global.merchant.business.order.model.OrderDelayMealEntity.OrderDelayItemEntity.delayTime");
                            this.sb.append("\n" + e2.getMessage());
                            JsonParseErrorReporter.report(this.sb.toString());
                            jsonReader.skipValue();
                        }
                    }
                }
                jsonReader.endObject();
            } catch (Exception e3) {
                // Reached when the payload is not an object (a JSON null included) or its
                // structure breaks part-way through. With z true the caller gets null; otherwise
                // it gets the entity holding whatever fields were read before the failure.
                if (z) {
                    jsonReader.skipValue();
                    return null;
                }
                jsonReader.skipValue();
            }
        }
        return orderDelayItemEntity;
    }
}
