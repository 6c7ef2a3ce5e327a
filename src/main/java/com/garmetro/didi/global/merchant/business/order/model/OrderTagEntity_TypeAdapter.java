/*
 * Converts OrderTagEntity to and from a JSON object with the single string key "text". Reading
 * starts from an empty text and keeps it when the key is missing or null. A bad value is reported
 * and skipped, and other keys are skipped. When the object as a whole fails, readNullable returns
 * null and read returns the default tag.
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
public final class OrderTagEntity_TypeAdapter extends NullableTypeAdapter<OrderTagEntity> {
    private static final String TAG = "OrderTagEntity_TypeAdapterTAG";
    private StringBuilder sb;

    public OrderTagEntity_TypeAdapter() {
        //構造,這里不需要實現
    }

    /**
     * A null tag is written as JSON null. Otherwise the text key is always written, even when its
     * value is null.
     */
    @Override
    public void write(JsonWriter writer, OrderTagEntity model) throws IOException {
        if (model == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        writer.name("text");
        writer.value(model.text);
        writer.endObject();
    }

    @Override
    public OrderTagEntity readNullable(JsonReader reader) throws IOException {
        return read(reader, true);
    }

    @Override
    public OrderTagEntity read(JsonReader reader, boolean nullable) throws IOException {
        OrderTagEntity entity = new OrderTagEntity();
        entity.text = "";
        // A null reader gives the default tag, even from readNullable.
        if (reader == null) {
            return entity;
        } else {
            try {
                reader.beginObject();

                while (reader.hasNext()) {
                    String name = reader.nextName();
                    byte type = -1;
                    // The hash test screens out most other names, and equals confirms the match.
                    // Everything else keeps -1 and has its value skipped.
                    if (name.hashCode() == 3556653) {
                        if (name.equals("text")) {
                            type = 0;
                        }
                    }

                    switch(type) {
                    case 0:
                        try {
                            // Example: "text": 5 is stored as "5", while "text": true makes
                            // nextString throw. The catch reports it and skips the value, and text
                            // stays empty.
                            if (reader.peek() == JsonToken.NULL) {
                                reader.nextNull();
                            } else {
                                entity.text = reader.nextString();
                            }
                            continue;
                        } catch (Exception e) {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderTagEntity.text\n" + e.getMessage());
                            reader.skipValue();
                            continue;
                        }
                    default:
                        reader.skipValue();
                        break;
                    }
                }

                reader.endObject();
                return entity;
            } catch (Exception e) {
                if (nullable) {
                    reader.skipValue();
                    return null;
                }

                reader.skipValue();
                return entity;
            }
        }
    }

    @Override
    public OrderTagEntity read(JsonReader reader) throws IOException {
        return read(reader, false);
    }
}
