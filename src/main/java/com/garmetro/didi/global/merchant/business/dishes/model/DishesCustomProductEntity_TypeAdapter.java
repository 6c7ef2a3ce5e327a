/*
 * Converts a custom dish product between its JSON object form and DishesCustomProductEntity, using
 * Gson's streaming reader and writer. Writing emits four keys: itemId, itemName, price and
 * operationType. Reading accepts eight keys, so currency and the three audit values are read but
 * never written back. Reading starts from a model filled with defaults and overwrites a field only
 * when its key holds a readable value; a bad value is reported and skipped so the rest of the
 * object still loads. readNullable and read(reader) both call read(reader, isNullSafe), and the
 * flag only changes what is returned when the object as a whole cannot be parsed.
 */
package com.garmetro.didi.global.merchant.business.dishes.model;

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
public final class DishesCustomProductEntity_TypeAdapter extends NullableTypeAdapter<DishesCustomProductEntity> {
    private static final String TAG = "DishesCustomProductEntity_TypeAdapterTAG";
    private StringBuilder sb;

    @Override
    public void write(JsonWriter writer, DishesCustomProductEntity value) throws IOException {
        if (value == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        writer.name("itemId").value(value.id);
        writer.name("itemName").value(value.name);
        writer.name("price").value(value.price);
        // Written as a JSON number; the reader parses it back with nextInt.
        writer.name("operationType").value((long) value.operationType);
        writer.endObject();
    }

    @Override
    public DishesCustomProductEntity readNullable(JsonReader reader) throws IOException {
        // Null-safe entry point: if the object cannot be parsed at all, the caller gets null
        // instead of a partly filled model.
        return read(reader, true);
    }

    @Override
    public DishesCustomProductEntity read(JsonReader reader, boolean isNullSafe) throws IOException {
        // These defaults stand for any key that is missing, null or unreadable: empty strings for
        // text, -1 for price and both audit statuses, and 2 for operationType. For example
        // {"itemId":null} yields a model with id "" and operationType 2.
        DishesCustomProductEntity model = new DishesCustomProductEntity();
        model.id = "";
        model.name = "";
        model.price = -1;
        model.currency = "";
        model.operationType = 2;
        model.auditStatus = -1;
        model.nameAuditStatus = -1;
        model.nameAuditReason = "";
        // A null reader is not treated as an error: the default-filled model is returned even in
        // null-safe mode.
        if (reader != null) {
            try {
                reader.beginObject();
                while (reader.hasNext()) {
                    // Each case ends in break on both its success and catch paths, so no case
                    // falls through into the next field's parser.
                    switch (reader.nextName()) {
                        case "itemId":
                            try {
                                // An explicit JSON null is consumed and leaves the default in
                                // place; a token nextString cannot read, such as an object or
                                // array, throws and is handled by the catch.
                                if (reader.peek() == JsonToken.NULL) {
                                    reader.nextNull();
                                } else {
                                    model.id = reader.nextString();
                                }
                                break;
                            } catch (Exception e) {
                                // The report names the entity field and carries the parser
                                // message; skipValue then consumes the offending value so the loop
                                // can move on to the next key.
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.dishes.model.DishesCustomProductEntity.itemId" + "\n" + e.getMessage());
                                reader.skipValue();
                                break;
                            }
                        case "itemName":
                            try {
                                if (reader.peek() == JsonToken.NULL) {
                                    reader.nextNull();
                                } else {
                                    model.name = reader.nextString();
                                }
                                break;
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.dishes.model.DishesCustomProductEntity.itemName" + "\n" + e.getMessage());
                                reader.skipValue();
                                break;
                            }
                        case "price":
                            try {
                                // There is no null check here: a JSON null makes nextLong throw
                                // without consuming it, so the catch reports it, skipValue
                                // consumes the null, and price stays -1.
                                model.price = reader.nextLong();
                                break;
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.dishes.model.DishesCustomProductEntity.price" + "\n" + e.getMessage());
                                reader.skipValue();
                                break;
                            }
                        case "currency":
                            try {
                                if (reader.peek() == JsonToken.NULL) {
                                    reader.nextNull();
                                } else {
                                    model.currency = reader.nextString();
                                }
                                break;
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.dishes.model.DishesCustomProductEntity.currency" + "\n" + e.getMessage());
                                reader.skipValue();
                                break;
                            }
                        case "operationType":
                            try {
                                // As with price, a null or non-numeric value is reported and
                                // skipped, leaving operationType at 2.
                                model.operationType = reader.nextInt();
                                break;
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.dishes.model.DishesCustomProductEntity.operationType" + "\n" + e.getMessage());
                                reader.skipValue();
                                break;
                            }
                        case "auditStatus":
                            try {
                                model.auditStatus = reader.nextInt();
                                break;
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.dishes.model.DishesCustomProductEntity.auditStatus" + "\n" + e.getMessage());
                                reader.skipValue();
                                break;
                            }
                        case "nameAuditStatus":
                            try {
                                model.nameAuditStatus = reader.nextInt();
                                break;
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.dishes.model.DishesCustomProductEntity.nameAuditStatus" + "\n" + e.getMessage());
                                reader.skipValue();
                                break;
                            }
                        // The JSON key nameAuditComment fills the field nameAuditReason, so the
                        // key and the field name have to be kept in step by hand.
                        case "nameAuditComment":
                            try {
                                if (reader.peek() == JsonToken.NULL) {
                                    reader.nextNull();
                                } else {
                                    model.nameAuditReason = reader.nextString();
                                }
                                break;
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.dishes.model.DishesCustomProductEntity.nameAuditComment" + "\n" + e.getMessage());
                                reader.skipValue();
                                break;
                            }
                        // Unknown keys are skipped whole, including nested objects and arrays, so
                        // extra keys do not disturb parsing.
                        default:
                            reader.skipValue();
                            break;
                    }
                }
                reader.endObject();
            } catch (Exception e) {
                // On a structural failure, such as the value not being an object, the reader is
                // advanced past the current value. Null-safe callers then get null, and other
                // callers get the model as filled so far.
                if (isNullSafe) {
                    reader.skipValue();
                    return null;
                }
                reader.skipValue();
            }
        }
        return model;
    }

    @Override
    public DishesCustomProductEntity read(JsonReader reader) throws IOException {
        // Plain read is the non-null-safe path, so a broken object still yields a model holding
        // whatever fields were parsed before the failure.
        return read(reader, false);
    }
}
