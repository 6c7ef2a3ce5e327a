/*
 * Converts OrderStorageRecords to and from JSON with Gson's streaming reader and writer. Writing
 * emits an object that holds only the lists that are non-null. Reading always starts from two
 * empty lists, fills them from the two known keys and skips any other key. Each malformed field is
 * reported through JsonParseErrorReporter and reading goes on instead of failing. The public read
 * and readNullable both delegate to read(reader, nullable), and the two differ only when the
 * object itself cannot be parsed.
 */
package com.garmetro.didi.global.merchant.business.order.storage;

import androidx.annotation.Keep;

import com.didi.soda.nova.gson.adapter.NullableTypeAdapter;
import com.didi.soda.nova.gson.adapter.TypeAdapterConfig;
import com.didi.soda.nova.gson.adapter.JsonParseErrorReporter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;

@TypeAdapterConfig(mode = 0, nullable = false)
@Keep
public final class OrderStorageModel2_TypeAdapter extends NullableTypeAdapter<OrderStorageRecords> {

    private StringBuilder sb;

    @Override
    public void write(JsonWriter jsonWriter, OrderStorageRecords orderStorageModel2) throws IOException {
        // A null record is written as JSON null, and a null list is left out. Reading pre-creates
        // both lists, so after a round trip a null list comes back empty. Example: new ["a"] with
        // a null no-print list writes {"newOrderIdRecords":["a"]}, which reads back as ["a"] and
        // [].
        if (orderStorageModel2 != null) {
            jsonWriter.beginObject();
            if (orderStorageModel2.newOrderIdRecords != null) {
                jsonWriter.name("newOrderIdRecords").beginArray();
                for (String record : orderStorageModel2.newOrderIdRecords) {
                    // Gson writes a null entry as JSON null; on reading, nextString fails on it
                    // and that element is skipped, so null entries are dropped.
                    jsonWriter.value(record);
                }
                jsonWriter.endArray();
            }
            if (orderStorageModel2.noNeedPrintOrderIdRecords != null) {
                jsonWriter.name("noNeedPrintOrderIdRecords").beginArray();
                for (String record : orderStorageModel2.noNeedPrintOrderIdRecords) {
                    jsonWriter.value(record);
                }
                jsonWriter.endArray();
            }
            jsonWriter.endObject();
            return;
        }
        jsonWriter.nullValue();
    }

    private static final String TAG = "OrderStorageModel2_TypeAdapterTAG";

    @Override
    public OrderStorageRecords readNullable(JsonReader jsonReader) throws IOException {
        return read(jsonReader, true);
    }

    @Override
    public OrderStorageRecords read(JsonReader jsonReader, boolean nullable) throws IOException {
        // Both lists exist before any parsing, so every returned record has non-null lists, even
        // when a key is missing, is null or holds a non-array.
        OrderStorageRecords orderStorageModel2 = new OrderStorageRecords();
        orderStorageModel2.newOrderIdRecords = new ArrayList<>();
        orderStorageModel2.noNeedPrintOrderIdRecords = new ArrayList<>();
        // With a null reader nothing is parsed and the empty record is returned.
        if (jsonReader != null) {
            try {
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    switch (nextName) {
                        case "newOrderIdRecords":
                            try {
                                // Peeking inspects the field's type without consuming it, so each
                                // bad shape can be reported and then consumed the right way.
                                JsonToken token = jsonReader.peek();
                                // JSON null is consumed with nextNull and the list stays empty;
                                // the break leaves the switch and ends this field.
                                if (token == JsonToken.NULL) {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.storage.OrderStorageModel2.newOrderIdRecords\nExpected JSONArray but was JsonToken.NULL");
                                    jsonReader.nextNull();
                                    break;
                                }
                                // Any other type, for example a string or an object, is skipped
                                // whole; {"newOrderIdRecords":"x"} yields an empty list.
                                if (token != JsonToken.BEGIN_ARRAY) {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.storage.OrderStorageModel2.newOrderIdRecords\nExpected JSONArray but was "
                                            + token);
                                    jsonReader.skipValue();
                                    break;
                                }
                                jsonReader.beginArray();
                                while (jsonReader.hasNext()) {
                                    // Each element has its own try, so one bad element does not
                                    // stop the rest. nextString accepts numbers as text but fails
                                    // on objects, arrays, booleans and null, so [1,{},"a"] yields
                                    // ["1","a"].
                                    try {
                                        orderStorageModel2.newOrderIdRecords.add(jsonReader.nextString());
                                    } catch (Exception e) {
                                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.storage.OrderStorageModel2.newOrderIdRecords\n"
                                                + e.getMessage());
                                        jsonReader.skipValue();
                                    }
                                }
                                jsonReader.endArray();
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.storage.OrderStorageModel2.newOrderIdRecords\n"
                                        + e.getMessage());
                                jsonReader.skipValue();
                            }
                            break;
                        // Handled with exactly the same rules as newOrderIdRecords, but fills the
                        // second list.
                        case "noNeedPrintOrderIdRecords":
                            try {
                                JsonToken token = jsonReader.peek();
                                if (token == JsonToken.NULL) {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.storage.OrderStorageModel2.noNeedPrintOrderIdRecords\nExpected JSONArray but was JsonToken.NULL");
                                    jsonReader.nextNull();
                                    break;
                                }
                                if (token != JsonToken.BEGIN_ARRAY) {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.storage.OrderStorageModel2.noNeedPrintOrderIdRecords\nExpected JSONArray but was "
                                            + token);
                                    jsonReader.skipValue();
                                    break;
                                }
                                jsonReader.beginArray();
                                while (jsonReader.hasNext()) {
                                    try {
                                        orderStorageModel2.noNeedPrintOrderIdRecords.add(jsonReader.nextString());
                                    } catch (Exception e) {
                                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.storage.OrderStorageModel2.noNeedPrintOrderIdRecords\n"
                                                + e.getMessage());
                                        jsonReader.skipValue();
                                    }
                                }
                                jsonReader.endArray();
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.storage.OrderStorageModel2.noNeedPrintOrderIdRecords\n"
                                        + e.getMessage());
                                jsonReader.skipValue();
                            }
                            break;
                        // Unknown keys are skipped, so extra fields in stored JSON do not break
                        // reading.
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
                return orderStorageModel2;
            } catch (Exception e) {
                // Malformed object: skip it; nullable reads give null instead of a partial result
                if (nullable) {
                    jsonReader.skipValue();
                    return null;
                }
                // Non-nullable reads fall through and return the record with whatever entries were
                // added before the exception.
                jsonReader.skipValue();
            }
        }
        // Reached only for a null reader or a failed non-nullable read.
        return orderStorageModel2;
    }

    @Override
    public OrderStorageRecords read(JsonReader jsonReader) throws IOException {
        return read(jsonReader, false);
    }
}
