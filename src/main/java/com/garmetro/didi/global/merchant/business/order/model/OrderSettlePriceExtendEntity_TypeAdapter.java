/*
 * Converts OrderFeeValue to and from a JSON object with the single key "collectInfo", which holds
 * the amount field. Both directions delegate that value to the adapter TypeAdapterRegistry returns
 * for OrderFeeAmount. The settle price adapter casts to this class for its extendInfo object.
 * Field errors are reported and skipped, and errors in the object as a whole give null or the
 * entity, depending on the nullable flag.
 */
package com.garmetro.didi.global.merchant.business.order.model;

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
public final class OrderSettlePriceExtendEntity_TypeAdapter extends NullableTypeAdapter<OrderFeeValue> {
    private static final String TAG = "OrderSettlePriceExtendEntity_TypeAdapterTAG";
    private StringBuilder sb;

    public OrderSettlePriceExtendEntity_TypeAdapter() {
        //構造,這里不需要實現
    }

    /**
     * amount is written under collectInfo only when it is non-null, so a null amount produces an
     * empty object {}.
     */
    @Override
    public void write(JsonWriter writer, OrderFeeValue model) throws IOException {
        if (model == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        if (model.amount != null) {
            writer.name("collectInfo");
            TypeAdapter payInfoTypeAdapter = TypeAdapterRegistry.getAdapter(OrderFeeAmount.class);
            payInfoTypeAdapter.write(writer, model.amount);
        }
        writer.endObject();
    }

    /**
     * This is the entry the settle price adapter calls when extendInfo holds an object, so a
     * failed object becomes a null feeValue there.
     */
    @Override
    public OrderFeeValue readNullable(JsonReader reader) throws IOException {
        return read(reader, true);
    }

    @Override
    public OrderFeeValue read(JsonReader reader, boolean nullable) throws IOException {
        // No field defaults are set here, so amount stays as the constructor leaves it unless
        // collectInfo holds an object.
        OrderFeeValue entity = new OrderFeeValue();
        TypeAdapter payInfoTypeAdapter = TypeAdapterRegistry.getAdapter(OrderFeeAmount.class);
        if (reader == null) {
            return entity;
        }

        try {
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                byte type = -1;
                // The hash test screens out other keys cheaply, and equals confirms the match. Any
                // other key keeps type -1 and is skipped.
                if (name.hashCode() == 1852937464) {
                    if (name.equals("collectInfo")) {
                        type = 0;
                    }
                }

                switch(type) {
                case 0:
                    try {
                        JsonToken token = reader.peek();
                        if (token == JsonToken.NULL) {
                            reader.nextNull();
                        } else if (token == JsonToken.BEGIN_OBJECT) {
                            // The nested read is nullable, so a collectInfo object that fails as a
                            // whole sets amount to null. A failing cast goes to the catch below.
                            entity.amount = ((OrderSettlePricePayInfoEntity_TypeAdapter) payInfoTypeAdapter).readNullable(reader);
                        } else {
                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderSettlePriceExtendEntity.collectInfo\nExpected JSONObject but was " + token);
                            reader.skipValue();
                        }
                        continue;
                    } catch (Exception e) {
                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderSettlePriceExtendEntity.collectInfo\n" + e.getMessage());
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
            } else {
                reader.skipValue();
                return entity;
            }
        }
    }

    @Override
    public OrderFeeValue read(JsonReader reader) throws IOException {
        return read(reader, false);
    }
}
