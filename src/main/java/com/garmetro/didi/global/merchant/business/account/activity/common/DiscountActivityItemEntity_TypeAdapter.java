/*
 * Converts DiscountActivityItemEntity to and from JSON with Gson's streaming JsonReader and
 * JsonWriter, using a fixed key name for each field. Reading starts from a fully defaulted
 * instance and overwrites only the fields that are present and parse: strings default to empty,
 * numbers to -1, and the time-offset objects to whatever the registry's TimeOffsetInfoEntity
 * adapter returns for a null reader. A bad field is reported through JsonParseErrorReporter and
 * its value skipped, so the remaining fields still load. The three nested time-offset objects go
 * through the adapter looked up in TypeAdapterRegistry on both paths. read and readNullable share
 * one routine and differ only in what a failure of the enclosing object returns.
 */
package com.garmetro.didi.global.merchant.business.account.activity.common;

import androidx.annotation.Keep;

import com.didi.global.merchant.foundation.model.TimeOffsetInfoEntity;
import com.didi.soda.nova.gson.adapter.NullableTypeAdapter;
import com.didi.soda.nova.gson.adapter.TypeAdapterConfig;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@TypeAdapterConfig(
        nullable = false,
        mode = 0
)
@Keep
public final class DiscountActivityItemEntity_TypeAdapter extends NullableTypeAdapter<DiscountActivityItemEntity> {
    private StringBuilder sb;

    private static final String TAG = "DiscountActivityItemEntity_TypeAdapterTAG";

    public DiscountActivityItemEntity_TypeAdapter() {
    }

    /**
     * Writes one JSON object, or a JSON null for a null entity. Scalar fields are written
     * unconditionally, so an entity produced by read keeps its -1 and empty-string defaults when
     * written again. The three time-offset objects are written only when non-null.
     */
    public void write(JsonWriter out, DiscountActivityItemEntity obj) throws IOException {
        if (obj == null) {
            out.nullValue();
        } else {
            out.beginObject();

            // JsonWriter writes a null String as a JSON null rather than dropping the key, and
            // read keeps "" for a JSON null, so a null actName comes back as "" after a round
            // trip.
            out.name("actName").value(obj.actName);

            out.name("actImg").value(obj.actImg);

            out.name("disCountRate").value(obj.disCountRate);

            out.name("actId").value(obj.actId);

            out.name("itemID").value(obj.itemID);

            out.name("shopID").value(obj.shopID);

            // price and origPrice are read back with nextLong; every other numeric field in this
            // object is read back with nextInt.
            out.name("price").value(obj.price);

            out.name("origPrice").value(obj.origPrice);

            out.name("stock").value(obj.stock);

            out.name("platformSubsidyType").value(obj.platformSubsidyType);

            out.name("customerSubsidyType").value(obj.customerSubsidyType);

            out.name("platformSubsidy").value(obj.platformSubsidy);

            out.name("status").value(obj.status);
            // A null nested object is left out instead of written as null, and read keeps the
            // default for a missing key. An explicit null, by contrast, would be reported as a
            // parse error. The adapter is fetched from the registry on each write.
            if (obj.startTimeOffsetInfo != null) {
                out.name("startTimeOffsetInfo");
                com.google.gson.TypeAdapter timeAdapter = com.didi.soda.nova.gson.adapter.TypeAdapterRegistry.getAdapter(com.didi.global.merchant.foundation.model.TimeOffsetInfoEntity.class);
                timeAdapter.write(out, obj.startTimeOffsetInfo);
            }

            if (obj.endTimeOffsetInfo != null) {
                out.name("endTimeOffsetInfo");
                com.google.gson.TypeAdapter timeAdapter = com.didi.soda.nova.gson.adapter.TypeAdapterRegistry.getAdapter(com.didi.global.merchant.foundation.model.TimeOffsetInfoEntity.class);
                timeAdapter.write(out, obj.endTimeOffsetInfo);
            }

            if (obj.createTimeOffsetInfo != null) {
                out.name("createTimeOffsetInfo");
                com.google.gson.TypeAdapter timeAdapter = com.didi.soda.nova.gson.adapter.TypeAdapterRegistry.getAdapter(com.didi.global.merchant.foundation.model.TimeOffsetInfoEntity.class);
                timeAdapter.write(out, obj.createTimeOffsetInfo);
            }

            // Key order here does not matter to read, which dispatches on each name as it arrives.
            out.name("dayStock").value(obj.dayStock);
            out.name("maxOrderSale").value(obj.maxOrderSale);

            out.endObject();
        }
    }

    /**
     * Used where a broken object should become null: a failure of the object's own structure makes
     * read(in, true) return null instead of a partly filled entity.
     */
    public DiscountActivityItemEntity readNullable(JsonReader in) throws IOException {
        return this.read(in, true);
    }

    /**
     * Never returns null. On a structural failure it returns the entity with whatever fields were
     * parsed before the failure, plus defaults for the rest.
     */
    public DiscountActivityItemEntity read(JsonReader in) throws IOException {
        return this.read(in, false);
    }

    /**
     * Parses one object in three stages: fill defaults, overwrite fields while walking the
     * object's names, then on a structural failure fall back according to nullable. Field-level
     * errors never reach the outer catch because each case has its own try. Only beginObject,
     * hasNext, nextName, endObject, or the skipValue inside a field's catch, can fail there.
     */
    public DiscountActivityItemEntity read(JsonReader in, boolean nullable) throws IOException {
        DiscountActivityItemEntity result = new DiscountActivityItemEntity();
        // Defaults mark absence. For example, {"price":500} yields price 500, while origPrice
        // stays -1 and actName stays "".
        result.actName = "";
        result.actImg = "";
        result.disCountRate = "";
        result.actId = "";
        result.itemID = "";
        result.shopID = "";
        result.price = -1L;
        result.origPrice = -1L;
        result.stock = -1;
        result.platformSubsidyType = -1;
        result.customerSubsidyType = -1;
        result.platformSubsidy = -1;
        result.status = -1;
        // Each nested adapter is looked up once here and reused by the matching case below.
        // Calling read(null) on it supplies the default nested value, just as a null reader makes
        // this class's own read return pure defaults.
        TypeAdapter startTimeAdapter = com.didi.soda.nova.gson.adapter.TypeAdapterRegistry.getAdapter(TimeOffsetInfoEntity.class);
        result.startTimeOffsetInfo = (TimeOffsetInfoEntity) startTimeAdapter.read(null);
        TypeAdapter endTimeAdapter = com.didi.soda.nova.gson.adapter.TypeAdapterRegistry.getAdapter(TimeOffsetInfoEntity.class);
        result.endTimeOffsetInfo = (TimeOffsetInfoEntity) endTimeAdapter.read(null);
        TypeAdapter createTimeAdapter = com.didi.soda.nova.gson.adapter.TypeAdapterRegistry.getAdapter(TimeOffsetInfoEntity.class);
        result.createTimeOffsetInfo = (TimeOffsetInfoEntity) createTimeAdapter.read(null);
        result.dayStock = -1;
        result.maxOrderSale = -1;

        // A null reader skips parsing entirely and returns the defaults set above.
        if (in != null) {
            try {
                in.beginObject();
                while (in.hasNext()) {
                    String temp;
                    // A key that appears twice is parsed twice, so the later value wins.
                    switch (in.nextName()) {
                        case "actName":
                            try {
                                // A JSON null is consumed without a report and the "" default is
                                // kept. nextString also accepts numbers, so "actId": 42 is stored
                                // as "42".
                                if (in.peek() == JsonToken.NULL) {
                                    in.nextNull();
                                } else {
                                    //获取value
                                    temp = in.nextString();
                                    result.actName = temp;
                                }
                            } catch (Exception e) {
                                // The report text puts the ERROR_JSON_FIELD marker, the fully
                                // qualified field name and the exception message on separate
                                // lines, each preceded by a newline. skipValue then consumes the
                                // offending value, such as an object given where a string was
                                // expected, so the loop resumes at the next name.
                                com.didi.soda.nova.gson.adapter.JsonParseErrorReporter.report(new StringBuilder().append("\n").append("JSONParserError ERROR_JSON_FIELD").append("\n").append("com.garmetro.didi.global.merchant.business.account.activity.common.DiscountActivityItemEntity.actName").append("\n").append(e.getMessage()).toString());
                                in.skipValue();
                            }
                            break;
                        case "actImg":
                            try {
                                if (in.peek() == JsonToken.NULL) {
                                    in.nextNull();
                                } else {
                                    //获取value
                                    temp = in.nextString();
                                    result.actImg = temp;
                                }
                            } catch (Exception e) {
                                com.didi.soda.nova.gson.adapter.JsonParseErrorReporter.report(new StringBuilder().append("\n").append("JSONParserError ERROR_JSON_FIELD").append("\n").append("com.garmetro.didi.global.merchant.business.account.activity.common.DiscountActivityItemEntity.actImg").append("\n").append(e.getMessage()).toString());
                                in.skipValue();
                            }
                            break;
                        case "disCountRate":
                            try {
                                if (in.peek() == JsonToken.NULL) {
                                    in.nextNull();
                                } else {
                                    //获取value
                                    temp = in.nextString();
                                    result.disCountRate = temp;
                                }
                            } catch (Exception e) {
                                com.didi.soda.nova.gson.adapter.JsonParseErrorReporter.report(new StringBuilder().append("\n").append("JSONParserError ERROR_JSON_FIELD").append("\n").append("com.garmetro.didi.global.merchant.business.account.activity.common.DiscountActivityItemEntity.disCountRate").append("\n").append(e.getMessage()).toString());
                                in.skipValue();
                            }
                            break;
                        case "actId":
                            try {
                                if (in.peek() == JsonToken.NULL) {
                                    in.nextNull();
                                } else {
                                    //获取value
                                    temp = in.nextString();
                                    result.actId = temp;
                                }
                            } catch (Exception e) {
                                com.didi.soda.nova.gson.adapter.JsonParseErrorReporter.report(new StringBuilder().append("\n").append("JSONParserError ERROR_JSON_FIELD").append("\n").append("com.garmetro.didi.global.merchant.business.account.activity.common.DiscountActivityItemEntity.actId").append("\n").append(e.getMessage()).toString());
                                in.skipValue();
                            }
                            break;
                        case "itemID":
                            try {
                                if (in.peek() == JsonToken.NULL) {
                                    in.nextNull();
                                } else {
                                    //获取value
                                    temp = in.nextString();
                                    result.itemID = temp;
                                }
                            } catch (Exception e) {
                                com.didi.soda.nova.gson.adapter.JsonParseErrorReporter.report(new StringBuilder().append("\n").append("JSONParserError ERROR_JSON_FIELD").append("\n").append("com.garmetro.didi.global.merchant.business.account.activity.common.DiscountActivityItemEntity.itemID").append("\n").append(e.getMessage()).toString());
                                in.skipValue();
                            }
                            break;
                        case "shopID":
                            try {
                                if (in.peek() == JsonToken.NULL) {
                                    in.nextNull();
                                } else {
                                    //获取value
                                    temp = in.nextString();
                                    result.shopID = temp;
                                }
                            } catch (Exception e) {
                                com.didi.soda.nova.gson.adapter.JsonParseErrorReporter.report(new StringBuilder().append("\n").append("JSONParserError ERROR_JSON_FIELD").append("\n").append("com.garmetro.didi.global.merchant.business.account.activity.common.DiscountActivityItemEntity.shopID").append("\n").append(e.getMessage()).toString());
                                in.skipValue();
                            }
                            break;
                        // Numeric fields have no null check. A JSON null makes nextLong throw; the
                        // error is reported and skipValue consumes the null, leaving -1. A quoted
                        // "500" is parsed to 500, while 12.5 throws and also leaves -1.
                        case "price":
                            try {
                                //获取value
                                result.price = in.nextLong();
                            } catch (Exception e) {
                                com.didi.soda.nova.gson.adapter.JsonParseErrorReporter.report(new StringBuilder().append("\n").append("JSONParserError ERROR_JSON_FIELD").append("\n").append("com.garmetro.didi.global.merchant.business.account.activity.common.DiscountActivityItemEntity.price").append("\n").append(e.getMessage()).toString());
                                in.skipValue();
                            }
                            break;
                        case "origPrice":
                            try {

                                //获取value
                                result.origPrice = in.nextLong();
                            } catch (Exception e) {
                                com.didi.soda.nova.gson.adapter.JsonParseErrorReporter.report(new StringBuilder().append("\n").append("JSONParserError ERROR_JSON_FIELD").append("\n").append("com.garmetro.didi.global.merchant.business.account.activity.common.DiscountActivityItemEntity.origPrice").append("\n").append(e.getMessage()).toString());
                                in.skipValue();
                            }
                            break;
                        // nextInt rejects values outside the int range, for example 3000000000,
                        // which are reported and leave the -1 default.
                        case "stock":
                            try {

                                //获取value
                                result.stock = in.nextInt();
                            } catch (Exception e) {
                                com.didi.soda.nova.gson.adapter.JsonParseErrorReporter.report(new StringBuilder().append("\n").append("JSONParserError ERROR_JSON_FIELD").append("\n").append("com.garmetro.didi.global.merchant.business.account.activity.common.DiscountActivityItemEntity.stock").append("\n").append(e.getMessage()).toString());
                                in.skipValue();
                            }
                            break;
                        case "platformSubsidyType":
                            try {

                                //获取value
                                result.platformSubsidyType = in.nextInt();
                            } catch (Exception e) {
                                com.didi.soda.nova.gson.adapter.JsonParseErrorReporter.report(new StringBuilder().append("\n").append("JSONParserError ERROR_JSON_FIELD").append("\n").append("com.garmetro.didi.global.merchant.business.account.activity.common.DiscountActivityItemEntity.platformSubsidyType").append("\n").append(e.getMessage()).toString());
                                in.skipValue();
                            }
                            break;
                        case "customerSubsidyType":
                            try {

                                //获取value
                                result.customerSubsidyType = in.nextInt();
                            } catch (Exception e) {
                                com.didi.soda.nova.gson.adapter.JsonParseErrorReporter.report(new StringBuilder().append("\n").append("JSONParserError ERROR_JSON_FIELD").append("\n").append("com.garmetro.didi.global.merchant.business.account.activity.common.DiscountActivityItemEntity.customerSubsidyType").append("\n").append(e.getMessage()).toString());
                                in.skipValue();
                            }
                            break;
                        case "platformSubsidy":
                            try {

                                //获取value
                                result.platformSubsidy = in.nextInt();
                            } catch (Exception e) {
                                com.didi.soda.nova.gson.adapter.JsonParseErrorReporter.report(new StringBuilder().append("\n").append("JSONParserError ERROR_JSON_FIELD").append("\n").append("com.garmetro.didi.global.merchant.business.account.activity.common.DiscountActivityItemEntity.platformSubsidy").append("\n").append(e.getMessage()).toString());
                                in.skipValue();
                            }
                            break;
                        // Because the default is -1, a missing status can be told apart from a
                        // status of 0 sent by the JSON.
                        case "status":
                            try {

                                //获取value
                                result.status = in.nextInt();
                            } catch (Exception e) {
                                com.didi.soda.nova.gson.adapter.JsonParseErrorReporter.report(new StringBuilder().append("\n").append("JSONParserError ERROR_JSON_FIELD").append("\n").append("com.garmetro.didi.global.merchant.business.account.activity.common.DiscountActivityItemEntity.status").append("\n").append(e.getMessage()).toString());
                                in.skipValue();
                            }
                            break;
                        case "startTimeOffsetInfo":
                            try {

                                // Unlike the string fields, an explicit null for a nested object
                                // is reported as an error before being consumed, and the default
                                // from read(null) stays in place.
                                if (in.peek() == JsonToken.NULL) {
                                    com.didi.soda.nova.gson.adapter.JsonParseErrorReporter.report(new StringBuilder().append("\n").append("JSONParserError ERROR_JSON_FIELD").append("\n").append("com.garmetro.didi.global.merchant.business.account.activity.common.DiscountActivityItemEntity.startTimeOffsetInfo").append("\n").append("Expected JSONObject but was JsonToken.NULL").toString());
                                    in.nextNull();
                                } else {
                                    // Only an object token reaches the nested adapter. Any other
                                    // token, for example a string, is reported with its actual
                                    // JsonToken and then skipped.
                                    if (in.peek() == JsonToken.BEGIN_OBJECT) {
                                        //获取value
                                        TimeOffsetInfoEntity info = (TimeOffsetInfoEntity) startTimeAdapter.read(in);
                                        // The nested adapter reads the whole object, closing brace
                                        // included, so the loop continues at the next name of this
                                        // object.
                                        result.startTimeOffsetInfo = info;
                                    } else {
                                        com.didi.soda.nova.gson.adapter.JsonParseErrorReporter.report(new StringBuilder().append("\n").append("JSONParserError ERROR_JSON_FIELD").append("\n").append("com.garmetro.didi.global.merchant.business.account.activity.common.DiscountActivityItemEntity.startTimeOffsetInfo").append("\n").append("Expected JSONObject but was ").append(in.peek()).toString());
                                        in.skipValue();
                                    }
                                }
                            } catch (Exception e) {
                                // Exceptions thrown by the nested adapter or by peek land here and
                                // are reported with their message before the value is skipped.
                                com.didi.soda.nova.gson.adapter.JsonParseErrorReporter.report(new StringBuilder().append("\n").append("JSONParserError ERROR_JSON_FIELD").append("\n").append("com.garmetro.didi.global.merchant.business.account.activity.common.DiscountActivityItemEntity.startTimeOffsetInfo").append("\n").append(e.getMessage()).toString());
                                in.skipValue();
                            }
                            break;
                        // Same handling as startTimeOffsetInfo, using endTimeAdapter fetched
                        // above.
                        case "endTimeOffsetInfo":
                            try {

                                if (in.peek() == JsonToken.NULL) {
                                    com.didi.soda.nova.gson.adapter.JsonParseErrorReporter.report(new StringBuilder().append("\n").append("JSONParserError ERROR_JSON_FIELD").append("\n").append("com.garmetro.didi.global.merchant.business.account.activity.common.DiscountActivityItemEntity.endTimeOffsetInfo").append("\n").append("Expected JSONObject but was JsonToken.NULL").toString());
                                    in.nextNull();
                                } else {
                                    if (in.peek() == JsonToken.BEGIN_OBJECT) {
                                        //获取value
                                        TimeOffsetInfoEntity info = (TimeOffsetInfoEntity) endTimeAdapter.read(in);
                                        result.endTimeOffsetInfo = info;
                                    } else {
                                        com.didi.soda.nova.gson.adapter.JsonParseErrorReporter.report(new StringBuilder().append("\n").append("JSONParserError ERROR_JSON_FIELD").append("\n").append("com.garmetro.didi.global.merchant.business.account.activity.common.DiscountActivityItemEntity.endTimeOffsetInfo").append("\n").append("Expected JSONObject but was ").append(in.peek()).toString());
                                        in.skipValue();
                                    }
                                }
                            } catch (Exception e) {
                                com.didi.soda.nova.gson.adapter.JsonParseErrorReporter.report(new StringBuilder().append("\n").append("JSONParserError ERROR_JSON_FIELD").append("\n").append("com.garmetro.didi.global.merchant.business.account.activity.common.DiscountActivityItemEntity.endTimeOffsetInfo").append("\n").append(e.getMessage()).toString());
                                in.skipValue();
                            }
                            break;
                        // Same handling as startTimeOffsetInfo, using createTimeAdapter fetched
                        // above.
                        case "createTimeOffsetInfo":
                            try {

                                if (in.peek() == JsonToken.NULL) {
                                    com.didi.soda.nova.gson.adapter.JsonParseErrorReporter.report(new StringBuilder().append("\n").append("JSONParserError ERROR_JSON_FIELD").append("\n").append("com.garmetro.didi.global.merchant.business.account.activity.common.DiscountActivityItemEntity.createTimeOffsetInfo").append("\n").append("Expected JSONObject but was JsonToken.NULL").toString());
                                    in.nextNull();
                                } else {
                                    if (in.peek() == JsonToken.BEGIN_OBJECT) {
                                        //获取value
                                        TimeOffsetInfoEntity info = (TimeOffsetInfoEntity) createTimeAdapter.read(in);
                                        result.createTimeOffsetInfo = info;
                                    } else {
                                        com.didi.soda.nova.gson.adapter.JsonParseErrorReporter.report(new StringBuilder().append("\n").append("JSONParserError ERROR_JSON_FIELD").append("\n").append("com.garmetro.didi.global.merchant.business.account.activity.common.DiscountActivityItemEntity.createTimeOffsetInfo").append("\n").append("Expected JSONObject but was ").append(in.peek()).toString());
                                        in.skipValue();
                                    }
                                }
                            } catch (Exception e) {
                                com.didi.soda.nova.gson.adapter.JsonParseErrorReporter.report(new StringBuilder().append("\n").append("JSONParserError ERROR_JSON_FIELD").append("\n").append("com.garmetro.didi.global.merchant.business.account.activity.common.DiscountActivityItemEntity.createTimeOffsetInfo").append("\n").append(e.getMessage()).toString());
                                in.skipValue();
                            }
                            break;
                        // Read with nextInt like the other counters, so the same null and range
                        // rules apply.
                        case "dayStock":
                            try {

                                //获取value
                                result.dayStock = in.nextInt();
                            } catch (Exception e) {
                                com.didi.soda.nova.gson.adapter.JsonParseErrorReporter.report(new StringBuilder().append("\n").append("JSONParserError ERROR_JSON_FIELD").append("\n").append("com.garmetro.didi.global.merchant.business.account.activity.common.DiscountActivityItemEntity.dayStock").append("\n").append(e.getMessage()).toString());
                                in.skipValue();
                            }
                            break;
                        case "maxOrderSale":
                            try {

                                //获取value
                                result.maxOrderSale = in.nextInt();
                            } catch (Exception e) {
                                com.didi.soda.nova.gson.adapter.JsonParseErrorReporter.report(new StringBuilder().append("\n").append("JSONParserError ERROR_JSON_FIELD").append("\n").append("com.garmetro.didi.global.merchant.business.account.activity.common.DiscountActivityItemEntity.maxOrderSale").append("\n").append(e.getMessage()).toString());
                                in.skipValue();
                            }
                            break;
                        // Unknown keys are skipped whole, nested content included, so extra keys
                        // do not disturb parsing of the known ones.
                        default:
                            in.skipValue();
                            break;
                    }
                }
                // Consumes the closing brace so the reader is left after this object, which an
                // enclosing array loop relies on.
                in.endObject();
            } catch (Exception e) {
                if (nullable) {
                    in.skipValue();
                    return null;
                } else {
                    in.skipValue();
                }
            }
        }

        return result;
    }
}
