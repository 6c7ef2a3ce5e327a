/*
 * Converts OrderRiderInfoEntity to and from a flat JSON object that covers its own status fields
 * and the inherited contact fields. Two keys are snake case, calling_code and country_id, mapping
 * to callingCode and countryId. Reading pre-fills every field with a default, "" for strings and
 * -1 for status and onCall, then a switch on each key overwrites the matching field and skips
 * unknown keys. Each field has its own try block, so a bad value is reported to
 * JsonParseErrorReporter and skipped, and parsing resumes at the next key. Only a failure outside
 * those blocks reaches the outer handler, where the nullable flag chooses between null and the
 * partly filled entity.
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
public final class OrderRiderInfoEntity_TypeAdapter extends NullableTypeAdapter<OrderRiderInfoEntity> {

    private static final String TAG = "OrderRiderInfoEntity_TypeAdapterTAG";
    private StringBuilder sb;

    @Override
    public final void write(JsonWriter jsonWriter, OrderRiderInfoEntity orderRiderInfoEntity) throws IOException {
        if (orderRiderInfoEntity == null) {
            jsonWriter.nullValue();
            return;
        }
        // Every field is written on each call. The reader does not depend on key order, so this
        // order can change without breaking parsing.
        jsonWriter.beginObject();
        jsonWriter.name("statusText").value(orderRiderInfoEntity.statusText);
        // status and onCall are ints, so they are always written as numbers, including the -1
        // default.
        jsonWriter.name("status").value(orderRiderInfoEntity.status);
        jsonWriter.name("name").value(orderRiderInfoEntity.name);
        // The wire names for callingCode and countryId are calling_code and country_id. The read
        // switch must use the same spellings, or a round trip loses those two fields.
        jsonWriter.name("calling_code").value(orderRiderInfoEntity.callingCode);
        jsonWriter.name("country_id").value(orderRiderInfoEntity.countryId);
        jsonWriter.name("shopPhone").value(orderRiderInfoEntity.shopPhone);
        jsonWriter.name("phone").value(orderRiderInfoEntity.phone);
        jsonWriter.name("telephone").value(orderRiderInfoEntity.telephone);
        jsonWriter.name("tips").value(orderRiderInfoEntity.tips);
        jsonWriter.name("onCall").value(orderRiderInfoEntity.onCall);
        jsonWriter.endObject();
    }

    @Override
    public OrderRiderInfoEntity readNullable(JsonReader jsonReader) throws IOException {
        // Lenient entry point: a structural failure yields null instead of an entity filled with
        // defaults.
        return read(jsonReader, true);
    }

    @Override
    public final OrderRiderInfoEntity read(JsonReader jsonReader, boolean nullable) throws IOException {
        OrderRiderInfoEntity orderRiderInfoEntity = new OrderRiderInfoEntity();
        // String defaults are "", so an absent key, or a JSON null for a string key, leaves ""
        // rather than null.
        orderRiderInfoEntity.statusText = "";
        // status and onCall start at -1, so a value that was never sent can be told apart from an
        // explicit 0.
        orderRiderInfoEntity.status = -1;
        orderRiderInfoEntity.name = "";
        orderRiderInfoEntity.callingCode = "";
        orderRiderInfoEntity.countryId = "";
        orderRiderInfoEntity.shopPhone = "";
        orderRiderInfoEntity.phone = "";
        orderRiderInfoEntity.telephone = "";
        orderRiderInfoEntity.tips = "";
        orderRiderInfoEntity.onCall = -1;
        if (jsonReader != null) {
            try {
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    // The switch on a String compares hashCode and then equals. Any key not listed
                    // falls to default and is skipped.
                    switch (nextName) {
                        case "name":
                            try {
                                // Pattern for the string fields: a JSON null is consumed and
                                // ignored, which keeps the default.
                                if (jsonReader.peek() == JsonToken.NULL) {
                                    jsonReader.nextNull();
                                    // Each branch ends in break, so control never falls through
                                    // into the next case.
                                    break;
                                } else {
                                    // nextString accepts numbers too, so {"name":123} stores
                                    // "123".
                                    orderRiderInfoEntity.name = jsonReader.nextString();
                                    break;
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderRiderInfoEntity.name\n" + e.getMessage());
                                // An object or array value makes nextString throw. The error is
                                // reported with the field path, and skipValue consumes the value.
                                jsonReader.skipValue();
                                break;
                            }
                        case "phone":
                            try {
                                if (jsonReader.peek() == JsonToken.NULL) {
                                    jsonReader.nextNull();
                                    break;
                                } else {
                                    // Same rules as name: a null keeps "", a number is stored as
                                    // its text, and an object or array is reported and skipped.
                                    orderRiderInfoEntity.phone = jsonReader.nextString();
                                    break;
                                }
                            } catch (Exception e2) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderRiderInfoEntity.phone\n" + e2.getMessage());
                                jsonReader.skipValue();
                                break;
                            }
                        case "statusText":
                            try {
                                if (jsonReader.peek() == JsonToken.NULL) {
                                    jsonReader.nextNull();
                                    break;
                                } else {
                                    // statusText follows the string pattern. It is read
                                    // independently of status, so either one can arrive without
                                    // the other.
                                    orderRiderInfoEntity.statusText = jsonReader.nextString();
                                    break;
                                }
                            } catch (Exception e3) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderRiderInfoEntity.statusText\n" + e3.getMessage());
                                jsonReader.skipValue();
                                break;
                            }
                        case "status":
                            try {
                                // Unlike the string fields there is no null check. {"status":null}
                                // makes nextInt throw, which is reported and skipped, leaving
                                // status at -1.
                                orderRiderInfoEntity.status = jsonReader.nextInt();
                                break;
                            } catch (Exception e4) {
                                // A fractional value such as 2.5, or a number outside the int
                                // range, also throws here and keeps -1.
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderRiderInfoEntity.status\n" + e4.getMessage());
                                jsonReader.skipValue();
                                break;
                            }
                        case "onCall":
                            try {
                                // onCall follows the same rules as status: a null, fractional or
                                // non-numeric value is reported and leaves -1.
                                orderRiderInfoEntity.onCall = jsonReader.nextInt();
                                break;
                            } catch (Exception e5) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderRiderInfoEntity.onCall\n" + e5.getMessage());
                                jsonReader.skipValue();
                                break;
                            }
                        case "calling_code":
                            try {
                                if (jsonReader.peek() == JsonToken.NULL) {
                                    jsonReader.nextNull();
                                    break;
                                } else {
                                    // The key read here is calling_code, matching the writer; a
                                    // camel-case "callingCode" key would fall to default and be
                                    // skipped.
                                    orderRiderInfoEntity.callingCode = jsonReader.nextString();
                                    break;
                                }
                            } catch (Exception e6) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderRiderInfoEntity.calling_code\n" + e6.getMessage());
                                jsonReader.skipValue();
                                break;
                            }
                        case "telephone":
                            try {
                                if (jsonReader.peek() == JsonToken.NULL) {
                                    jsonReader.nextNull();
                                    break;
                                } else {
                                    orderRiderInfoEntity.telephone = jsonReader.nextString();
                                    break;
                                }
                            } catch (Exception e7) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderRiderInfoEntity.telephone\n" + e7.getMessage());
                                jsonReader.skipValue();
                                break;
                            }
                        case "country_id":
                            try {
                                if (jsonReader.peek() == JsonToken.NULL) {
                                    jsonReader.nextNull();
                                    break;
                                } else {
                                    // The same snake-case rule applies to country_id; "countryId"
                                    // on input is ignored.
                                    orderRiderInfoEntity.countryId = jsonReader.nextString();
                                    break;
                                }
                            } catch (Exception e8) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderRiderInfoEntity.country_id\n" + e8.getMessage());
                                jsonReader.skipValue();
                                break;
                            }
                        case "shopPhone":
                            try {
                                if (jsonReader.peek() == JsonToken.NULL) {
                                    jsonReader.nextNull();
                                    break;
                                } else {
                                    // shopPhone is an inherited field read with the same null and
                                    // error handling as the other strings.
                                    orderRiderInfoEntity.shopPhone = jsonReader.nextString();
                                    break;
                                }
                            } catch (Exception e9) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderRiderInfoEntity.shopPhone\n" + e9.getMessage());
                                jsonReader.skipValue();
                                break;
                            }
                        case "tips":
                            try {
                                if (jsonReader.peek() == JsonToken.NULL) {
                                    jsonReader.nextNull();
                                    break;
                                } else {
                                    // tips is the last listed key; a null keeps "" and an object
                                    // or array is reported and skipped.
                                    orderRiderInfoEntity.tips = jsonReader.nextString();
                                    break;
                                }
                            } catch (Exception e10) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderRiderInfoEntity.tips\n" + e10.getMessage());
                                jsonReader.skipValue();
                                break;
                            }
                        default:
                            // Unknown keys, and keys that differ only in case such as "Phone", are
                            // consumed without any report.
                            jsonReader.skipValue();
                            break;
                    }
                }
                // endObject is reached only after every key has been consumed by one of the
                // branches above.
                jsonReader.endObject();
            } catch (Exception e11) {
                // Reaching here means the structure itself failed, for example input that is an
                // array rather than an object; skipValue discards what remains.
                if (nullable) {
                    jsonReader.skipValue();
                    return null;
                }
                // Non-nullable callers still get the entity, holding defaults for every field not
                // yet read.
                jsonReader.skipValue();
            }
        }
        return orderRiderInfoEntity;
    }

    @Override
    public OrderRiderInfoEntity read(JsonReader jsonReader) throws IOException {
        // Non-nullable entry point: it returns the partly filled entity rather than null.
        return read(jsonReader, false);
    }
}
