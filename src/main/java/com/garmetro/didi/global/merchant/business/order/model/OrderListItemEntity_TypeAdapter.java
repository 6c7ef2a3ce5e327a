/*
 * Turns OrderListItemEntity objects into JSON and back with Gson's streaming JsonWriter and
 * JsonReader. Nested objects and list elements are handed to adapters fetched from
 * TypeAdapterRegistry. Writing always emits the plain fields and emits nested objects or arrays
 * only when they are non-null. Reading first fills a new entity with defaults (-1 for numbers, ""
 * for strings, empty actions and statusTag lists, and most nested objects seeded by their own
 * adapters), then overwrites the fields found in the JSON object, in any order. A bad field value
 * is reported through JsonParseErrorReporter and skipped, so it keeps its default instead of
 * failing the whole item; read and readNullable differ only in what an unrecoverable failure
 * returns.
 */
package com.garmetro.didi.global.merchant.business.order.model;

import androidx.annotation.Keep;

import com.didi.global.merchant.foundation.model.TimeOffsetInfoEntity;
import com.didi.soda.nova.gson.adapter.JsonParseErrorReporter;
import com.didi.soda.nova.gson.adapter.NullableTypeAdapter;
import com.didi.soda.nova.gson.adapter.TypeAdapterConfig;
import com.didi.soda.nova.gson.adapter.TypeAdapterRegistry;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.garmetro.didi.global.merchant.business.order.entity.OrderStatusEntity2;

import java.io.IOException;
import java.util.ArrayList;

@Keep
@TypeAdapterConfig(mode = 0, nullable = false)
public final class OrderListItemEntity_TypeAdapter extends NullableTypeAdapter<OrderListItemEntity> {
    private static final String TAG = "OrderListItemEntity_TypeAdapterTAG";
    private StringBuilder sb = null;

    /**
     * Serializes one entity as a single JSON object, or as JSON null when obj is null. Keys come
     * out in the order of the statements below, but read matches keys by name, so the order
     * carries no meaning on the way back in. Each nested value is written by the adapter the
     * registry returns for its class, so that adapter alone decides the nested format.
     */
    @Override
    public void write(JsonWriter writer, OrderListItemEntity obj) throws IOException {
        if (obj == null) {
            writer.nullValue();
        } else {
            writer.beginObject();
            // Plain fields go straight to JsonWriter.value with no null check, so a null string
            // field is handled by the writer's own null rules rather than being skipped here.
            writer.name("orderId").value(obj.orderId);
            writer.name("orderIndex").value(obj.orderIndex);
            writer.name("displayNum").value(obj.displayNum);
            writer.name("orderStatus").value(obj.orderStatus);
            writer.name("deliveryStatus").value(obj.deliveryStatus);
            writer.name("displayStatus").value(obj.displayStatus);
            writer.name("highlight").value(obj.highlight);
            writer.name("highlightType").value(obj.highlightType);
            writer.name("reason").value(obj.reason);
            // A null nested object leaves out both the key and the value. When read parses that
            // output, the missing key leaves the field at its seeded default, while an explicit
            // JSON null would have been reported as an error.
            if (obj.displayInfo != null) {
                writer.name("displayInfo");
                TypeAdapterRegistry.getAdapter(OrderDisplayInfoEntity.class).write(writer, obj.displayInfo);
            }
            if (obj.countDownInfo != null) {
                writer.name("countDownInfo");
                TypeAdapterRegistry.getAdapter(OrderCountDownInfoEntity.class).write(writer, obj.countDownInfo);
            }
            // The element adapter is fetched once per array and reused for every element, and
            // elements are written in list order. Each element, even a null one, goes to that
            // adapter unchanged.
            if (obj.actions != null) {
                writer.name("actions").beginArray();
                TypeAdapter<OrderActionEntity> action_0_typeadapter = TypeAdapterRegistry.getAdapter(OrderActionEntity.class);
                for (OrderActionEntity action_0 : obj.actions) {
                    action_0_typeadapter.write(writer, action_0);
                }
                writer.endArray();
            }
            // The three time-offset fields share one entity type, so each is written by the same
            // kind of adapter under its own key, and each is left out when null.
            if (obj.itemReadyEtaOffsetInfo != null) {
                writer.name("itemReadyEtaOffsetInfo");
                TypeAdapterRegistry.getAdapter(TimeOffsetInfoEntity.class).write(writer, obj.itemReadyEtaOffsetInfo);
            }
            if (obj.shopConfirmTimeOffsetInfo != null) {
                writer.name("shopConfirmTimeOffsetInfo");
                TypeAdapterRegistry.getAdapter(TimeOffsetInfoEntity.class).write(writer, obj.shopConfirmTimeOffsetInfo);
            }
            if (obj.createTimeOffsetInfo != null) {
                writer.name("createTimeOffsetInfo");
                TypeAdapterRegistry.getAdapter(TimeOffsetInfoEntity.class).write(writer, obj.createTimeOffsetInfo);
            }
            // These fields come after the nested blocks above. read does not depend on position,
            // so moving a line only changes the key order in the output.
            writer.name("remark").value(obj.remark);
            writer.name("isPrinted").value(obj.isPrinted);
            writer.name("expectedIncomeDisplay").value(obj.expectedIncomeDisplay);
            writer.name("orderIncome").value(obj.orderIncome);
            writer.name("orderIncomeDisplay").value(obj.orderIncomeDisplay);
            // receiverInfo follows the same rule as the other nested objects: it is written only
            // when non-null, and its format belongs to the registry's OrderCustomerInfoEntity
            // adapter.
            if (obj.receiverInfo != null) {
                writer.name("receiverInfo");
                TypeAdapterRegistry.getAdapter(OrderCustomerInfoEntity.class).write(writer, obj.receiverInfo);
            }
            // extActions uses the same element type and loop shape as actions, but read treats a
            // null or missing extActions differently, so the two keys must stay separate.
            if (obj.extActions != null) {
                writer.name("extActions").beginArray();
                TypeAdapter<OrderActionEntity> action_1_typeadapter = TypeAdapterRegistry.getAdapter(OrderActionEntity.class);
                for (OrderActionEntity action_1 : obj.extActions) {
                    action_1_typeadapter.write(writer, action_1);
                }
                writer.endArray();
            }
            // total and payTag are single nested objects that are left out when null. read handles
            // payTag through readNullable, which is not the path used for total.
            if (obj.total != null) {
                writer.name("total");
                TypeAdapterRegistry.getAdapter(OrderFeeEntity.class).write(writer, obj.total);
            }
            if (obj.payTag != null) {
                writer.name("payTag");
                TypeAdapterRegistry.getAdapter(OrderPayTagEntity.class).write(writer, obj.payTag);
            }
            // statusTag is written as an array of OrderStatusEntity2 objects. Its list type must
            // match the adapter fetched here, or the loop variable cannot be typed.
            if (obj.statusTag != null) {
                writer.name("statusTag").beginArray();
                TypeAdapter<OrderStatusEntity2> orderStatusEntity2_typeadapter = TypeAdapterRegistry.getAdapter(OrderStatusEntity2.class);
                for (OrderStatusEntity2 orderStatusTagEntity : obj.statusTag) {
                    orderStatusEntity2_typeadapter.write(writer, orderStatusTagEntity);
                }
                writer.endArray();
            }
            // endObject at the end of this block closes the object opened by beginObject, so every
            // branch above must leave the writer inside that same object.
            writer.name("deliveryType").value(obj.deliveryType);
            writer.name("deliveryTypeText").value(obj.deliveryTypeText);
            writer.name("initiator").value(obj.initiator);
            writer.name("responsible").value(obj.responsible);
            writer.name("incomeReduce").value(obj.incomeReduce);
            writer.name("incomeReduceDisplay").value(obj.incomeReduceDisplay);
            writer.endObject();
        }
    }

    /**
     * This is the standard Gson entry point. It passes nullable=false, so a failed parse returns
     * an entity that holds defaults plus any fields read before the failure, never null.
     */
    @Override
    public OrderListItemEntity read(JsonReader reader) throws IOException {
        return read(reader, false);
    }

    /**
     * This is the nullable entry point. It passes nullable=true, so a failed parse returns null
     * and throws away any fields already read. Another adapter can call it when it wants a broken
     * nested object to come back as null.
     */
    @Override
    public OrderListItemEntity readNullable(JsonReader reader) throws IOException {
        return read(reader, true);
    }

    /**
     * Builds a new entity, fills in defaults, and then parses one JSON object into it if a reader
     * is given. A normal parse returns only through the end-of-object check inside the loop. Any
     * other exit (the object never opens, a name cannot be read, or a field cannot be skipped)
     * reaches the shared failure code after the labeled block, where nullable decides between null
     * and the partly filled entity. Example: {"orderId":"A1","orderIndex":"x"} gives orderId "A1",
     * reports orderIndex and leaves it at -1.
     */
    @Override
    public OrderListItemEntity read(JsonReader reader, boolean nullable) throws IOException {
        // A new instance is made on every call, so parsed results never share state through this
        // adapter. The only instance field, sb, is not touched here.
        OrderListItemEntity obj = new OrderListItemEntity();
        // These values stand for absent keys. For {"orderId":"A1"}, the result still has
        // orderIndex -1, reason "" and remark "", because only keys that are present overwrite
        // them.
        obj.orderId = "";
        obj.orderIndex = -1;
        obj.displayNum = "";
        obj.orderStatus = -1;
        obj.deliveryStatus = -1;
        obj.displayStatus = -1;
        obj.highlight = -1;
        obj.highlightType = -1;
        obj.reason = "";
        // Nested objects are seeded by calling their adapter's read with a null reader. This
        // class's own read, given null, skips parsing and returns its defaults, so a missing
        // displayInfo key leaves whatever that adapter returns without input.
        TypeAdapter<OrderDisplayInfoEntity> displayInfo_typeadapter = TypeAdapterRegistry.getAdapter(OrderDisplayInfoEntity.class);
        obj.displayInfo = displayInfo_typeadapter.read(null);
        TypeAdapter<OrderCountDownInfoEntity> countDownInfo_typeadapter = TypeAdapterRegistry.getAdapter(OrderCountDownInfoEntity.class);
        obj.countDownInfo = countDownInfo_typeadapter.read(null);
        // The list is created once, before parsing, and the actions case only appends to it. If
        // the key appears twice, for example with two elements and then one, the result holds
        // three actions.
        obj.actions = new ArrayList();
        // This adapter is fetched up front and reused for every element of actions. The code never
        // checks its result for null before calling read.
        TypeAdapter<OrderActionEntity> action0_typeadapter = TypeAdapterRegistry.getAdapter(OrderActionEntity.class);
        // Each of the three offset fields gets its own lookup of the same adapter class and is
        // seeded separately, so each field gets its own seed value.
        TypeAdapter<TimeOffsetInfoEntity> itemReadyEtaOffsetInfo_typeadapter = TypeAdapterRegistry.getAdapter(TimeOffsetInfoEntity.class);
        obj.itemReadyEtaOffsetInfo = itemReadyEtaOffsetInfo_typeadapter.read(null);
        TypeAdapter<TimeOffsetInfoEntity> shopConfirmTimeOffsetInfo_typeadapter = TypeAdapterRegistry.getAdapter(TimeOffsetInfoEntity.class);
        obj.shopConfirmTimeOffsetInfo = shopConfirmTimeOffsetInfo_typeadapter.read(null);
        TypeAdapter<TimeOffsetInfoEntity> createTimeOffsetInfo_typeadapter = TypeAdapterRegistry.getAdapter(TimeOffsetInfoEntity.class);
        obj.createTimeOffsetInfo = createTimeOffsetInfo_typeadapter.read(null);
        obj.remark = "";
        obj.isPrinted = -1;
        obj.expectedIncomeDisplay = "";
        obj.orderIncome = -1;
        obj.orderIncomeDisplay = "";
        // receiverInfo is seeded the same way as displayInfo, so a reply without a receiverInfo
        // key still leaves the field holding the adapter's no-input result.
        TypeAdapter<OrderCustomerInfoEntity> receiverInfo_typeadapter = TypeAdapterRegistry.getAdapter(OrderCustomerInfoEntity.class);
        obj.receiverInfo = receiverInfo_typeadapter.read(null);
        // This adapter is used only for extActions elements. Unlike actions, extActions gets no
        // list here, so its value before parsing is whatever OrderListItemEntity's constructor
        // leaves.
        TypeAdapter<OrderActionEntity> action_typeadapter = TypeAdapterRegistry.getAdapter(OrderActionEntity.class);
        // total is seeded from its adapter so that an absent key still leaves a value produced by
        // that adapter.
        TypeAdapter<OrderFeeEntity> total_typeadapter = TypeAdapterRegistry.getAdapter(OrderFeeEntity.class);
        obj.total = total_typeadapter.read(null);
        // payTag's adapter is fetched, but payTag is not seeded, so if the key is missing the
        // field keeps what the constructor set.
        TypeAdapter<OrderPayTagEntity> payTag_typeadapter = TypeAdapterRegistry.getAdapter(OrderPayTagEntity.class);
        // As with actions, the statusTag list is created before parsing, so repeated statusTag
        // keys add to it instead of replacing it.
        obj.statusTag = new ArrayList();
        TypeAdapter<OrderStatusEntity2> orderStatusEntity2_typeadapter = TypeAdapterRegistry.getAdapter(OrderStatusEntity2.class);
        // These last defaults complete the baseline. After this point, every field the parser can
        // set already holds a known starting value, except extActions and payTag.
        obj.deliveryType = -1;
        obj.deliveryTypeText = "";
        obj.initiator = "";
        obj.responsible = "";
        obj.incomeReduce = "";
        obj.incomeReduceDisplay = "";
        // With a null reader, parsing is skipped and the defaults are returned whatever nullable
        // says. This is the path the nested seeding calls above rely on when they pass null.
        if (reader != null) {
            // Any break out of this labeled block, from either catch, leads to the failure code
            // after it. The normal exit is the return inside the loop.
            parse:
            {
                try {
                    // If the next value is not an object, for example [1,2] or "abc", beginObject
                    // throws and the parse is abandoned before any field is read.
                    reader.beginObject();
                } catch (Exception e) {
                    break parse;
                }
                fields:
                while (true) {
                    String _name;
                    try {
                        // hasNext is false at the closing brace. endObject then consumes it, so
                        // the reader sits just after this item, which an enclosing array loop
                        // needs in order to move to the next element.
                        if (!reader.hasNext()) {
                            reader.endObject();
                            return obj;
                        }
                        // A failure here, such as input cut off in the middle of a key, uses a
                        // plain break, which leaves the loop exactly as break fields does.
                        _name = reader.nextName();
                    } catch (Exception e) {
                        break;
                    }
                    // Keys are matched exactly and case-sensitively. A key with different casing,
                    // such as "OrderId", falls through to default and is skipped without a report.
                    switch (_name) {
                        // String fields take strings and also numbers, whose text Gson's
                        // nextString returns, so 123 becomes "123". JSON null is consumed without
                        // a report and keeps "". A boolean, object or array throws and goes to the
                        // catch.
                        case "orderId":
                            try {
                                if (reader.peek() != JsonToken.NULL) {
                                    obj.orderId = reader.nextString();
                                } else {
                                    reader.nextNull();
                                }
                            } catch (Exception e5) {
                                try {
                                    // The report holds the error tag, the entity's class name, the
                                    // field name and the exception message. It then skips the bad
                                    // value so the next key can be read.
                                    JsonParseErrorReporter.report("\nJSONParserError " + "ERROR_JSON_FIELD" + "\ncom.garmetro.didi.global.merchant.business.order.model.OrderListItemEntity" + ".orderId" + "\n" + e5.getMessage());
                                    reader.skipValue();
                                } catch (Exception fatal) {
                                    // If skipValue itself fails, the stream cannot be moved past
                                    // the bad value. Leaving the loop stops any further reads from
                                    // a broken position.
                                    break fields;
                                }
                            }
                            break;
                        // nextInt has no null check, so "orderIndex":null throws, is reported, and
                        // the null is skipped, leaving -1. A quoted "7" is accepted as 7, while
                        // 7.5 or a value past int range throws and is reported.
                        case "orderIndex":
                            try {
                                obj.orderIndex = reader.nextInt();
                            } catch (Exception e6) {
                                try {
                                    JsonParseErrorReporter.report("\nJSONParserError " + "ERROR_JSON_FIELD" + "\ncom.garmetro.didi.global.merchant.business.order.model.OrderListItemEntity" + ".orderIndex" + "\n" + e6.getMessage());
                                    reader.skipValue();
                                } catch (Exception fatal) {
                                    break fields;
                                }
                            }
                            break;
                        // displayNum is read as a string, so a numeric JSON value keeps its exact
                        // digits as text.
                        case "displayNum":
                            try {
                                if (reader.peek() != JsonToken.NULL) {
                                    obj.displayNum = reader.nextString();
                                } else {
                                    reader.nextNull();
                                }
                            } catch (Exception e7) {
                                try {
                                    JsonParseErrorReporter.report("\nJSONParserError " + "ERROR_JSON_FIELD" + "\ncom.garmetro.didi.global.merchant.business.order.model.OrderListItemEntity" + ".displayNum" + "\n" + e7.getMessage());
                                    reader.skipValue();
                                } catch (Exception fatal) {
                                    break fields;
                                }
                            }
                            break;
                        // orderStatus accepts the same inputs as orderIndex. Any value that is not
                        // an integer leaves -1, which the caller cannot tell apart from a missing
                        // key.
                        case "orderStatus":
                            try {
                                obj.orderStatus = reader.nextInt();
                            } catch (Exception e8) {
                                try {
                                    JsonParseErrorReporter.report("\nJSONParserError " + "ERROR_JSON_FIELD" + "\ncom.garmetro.didi.global.merchant.business.order.model.OrderListItemEntity" + ".orderStatus" + "\n" + e8.getMessage());
                                    reader.skipValue();
                                } catch (Exception fatal) {
                                    break fields;
                                }
                            }
                            break;
                        // deliveryStatus is parsed as an integer with the same rules, so both a
                        // bad value and a missing key leave -1.
                        case "deliveryStatus":
                            try {
                                obj.deliveryStatus = reader.nextInt();
                            } catch (Exception e9) {
                                try {
                                    JsonParseErrorReporter.report("\nJSONParserError " + "ERROR_JSON_FIELD" + "\ncom.garmetro.didi.global.merchant.business.order.model.OrderListItemEntity" + ".deliveryStatus" + "\n" + e9.getMessage());
                                    reader.skipValue();
                                } catch (Exception fatal) {
                                    break fields;
                                }
                            }
                            break;
                        // displayStatus follows the integer rules. A JSON null here is reported,
                        // unlike a null in the string fields.
                        case "displayStatus":
                            try {
                                obj.displayStatus = reader.nextInt();
                            } catch (Exception e10) {
                                try {
                                    JsonParseErrorReporter.report("\nJSONParserError " + "ERROR_JSON_FIELD" + "\ncom.garmetro.didi.global.merchant.business.order.model.OrderListItemEntity" + ".displayStatus" + "\n" + e10.getMessage());
                                    reader.skipValue();
                                } catch (Exception fatal) {
                                    break fields;
                                }
                            }
                            break;
                        // highlight is also parsed with nextInt, so true or false throws and is
                        // reported rather than being mapped to a number.
                        case "highlight":
                            try {
                                obj.highlight = reader.nextInt();
                            } catch (Exception e11) {
                                try {
                                    JsonParseErrorReporter.report("\nJSONParserError " + "ERROR_JSON_FIELD" + "\ncom.garmetro.didi.global.merchant.business.order.model.OrderListItemEntity" + ".highlight" + "\n" + e11.getMessage());
                                    reader.skipValue();
                                } catch (Exception fatal) {
                                    break fields;
                                }
                            }
                            break;
                        // highlightType uses the same integer path, and a failure leaves it at -1.
                        case "highlightType":
                            try {
                                obj.highlightType = reader.nextInt();
                            } catch (Exception e12) {
                                try {
                                    JsonParseErrorReporter.report("\nJSONParserError " + "ERROR_JSON_FIELD" + "\ncom.garmetro.didi.global.merchant.business.order.model.OrderListItemEntity" + ".highlightType" + "\n" + e12.getMessage());
                                    reader.skipValue();
                                } catch (Exception fatal) {
                                    break fields;
                                }
                            }
                            break;
                        // reason is a string field, so JSON null leaves "" without a report.
                        case "reason":
                            try {
                                if (reader.peek() != JsonToken.NULL) {
                                    obj.reason = reader.nextString();
                                } else {
                                    reader.nextNull();
                                }
                            } catch (Exception e13) {
                                try {
                                    JsonParseErrorReporter.report("\nJSONParserError " + "ERROR_JSON_FIELD" + "\ncom.garmetro.didi.global.merchant.business.order.model.OrderListItemEntity" + ".reason" + "\n" + e13.getMessage());
                                    reader.skipValue();
                                } catch (Exception fatal) {
                                    break fields;
                                }
                            }
                            break;
                        // Object fields have three outcomes. An object is parsed by the
                        // sub-adapter and replaces the seed. Any other token, such as a string or
                        // array, is reported with its token name and skipped. Null is reported
                        // too, then consumed, so the seeded value stays.
                        case "displayInfo":
                            try {
                                JsonToken token = reader.peek();
                                if (token != JsonToken.NULL) {
                                    if (token != JsonToken.BEGIN_OBJECT) {
                                        JsonParseErrorReporter.report("\nJSONParserError " + "ERROR_JSON_FIELD" + "\ncom.garmetro.didi.global.merchant.business.order.model.OrderListItemEntity" + ".displayInfo" + "\n" + "Expected JSONObject but was " + token);
                                        reader.skipValue();
                                    } else {
                                        // The sub-adapter's result replaces the seeded object
                                        // completely; nothing from the seed is merged in.
                                        obj.displayInfo = displayInfo_typeadapter.read(reader);
                                    }
                                } else {
                                    JsonParseErrorReporter.report("\nJSONParserError " + "ERROR_JSON_FIELD" + "\ncom.garmetro.didi.global.merchant.business.order.model.OrderListItemEntity" + ".displayInfo" + "\n" + "Expected JSONObject but was JsonToken.NULL");
                                    reader.nextNull();
                                }
                            } catch (Exception e15) {
                                try {
                                    JsonParseErrorReporter.report("\nJSONParserError " + "ERROR_JSON_FIELD" + "\ncom.garmetro.didi.global.merchant.business.order.model.OrderListItemEntity" + ".displayInfo" + "\n" + e15.getMessage());
                                    reader.skipValue();
                                } catch (Exception fatal) {
                                    break fields;
                                }
                            }
                            break;
                        // countDownInfo follows the same rules as displayInfo: a null or
                        // non-object value is reported, and the seeded value stays.
                        case "countDownInfo":
                            try {
                                JsonToken token2 = reader.peek();
                                if (token2 != JsonToken.NULL) {
                                    if (token2 != JsonToken.BEGIN_OBJECT) {
                                        JsonParseErrorReporter.report("\nJSONParserError " + "ERROR_JSON_FIELD" + "\ncom.garmetro.didi.global.merchant.business.order.model.OrderListItemEntity" + ".countDownInfo" + "\n" + "Expected JSONObject but was " + token2);
                                        reader.skipValue();
                                    } else {
                                        obj.countDownInfo = countDownInfo_typeadapter.read(reader);
                                    }
                                } else {
                                    JsonParseErrorReporter.report("\nJSONParserError " + "ERROR_JSON_FIELD" + "\ncom.garmetro.didi.global.merchant.business.order.model.OrderListItemEntity" + ".countDownInfo" + "\n" + "Expected JSONObject but was JsonToken.NULL");
                                    reader.nextNull();
                                }
                            } catch (Exception e17) {
                                try {
                                    JsonParseErrorReporter.report("\nJSONParserError " + "ERROR_JSON_FIELD" + "\ncom.garmetro.didi.global.merchant.business.order.model.OrderListItemEntity" + ".countDownInfo" + "\n" + e17.getMessage());
                                    reader.skipValue();
                                } catch (Exception fatal) {
                                    break fields;
                                }
                            }
                            break;
                        // Arrays are read element by element. When an element fails, it is
                        // reported and skipped, and the loop continues with the rest, so the list
                        // can come out shorter than the JSON array. A non-array value or null is
                        // reported, and the list keeps what it held.
                        case "actions":
                            try {
                                JsonToken token3 = reader.peek();
                                if (token3 != JsonToken.NULL) {
                                    if (token3 != JsonToken.BEGIN_ARRAY) {
                                        JsonParseErrorReporter.report("\nJSONParserError " + "ERROR_JSON_FIELD" + "\ncom.garmetro.didi.global.merchant.business.order.model.OrderListItemEntity" + ".actions" + "\n" + "Expected JSONArray but was " + token3);
                                        reader.skipValue();
                                    } else {
                                        reader.beginArray();
                                        while (reader.hasNext()) {
                                            try {
                                                // Elements are appended to the list created before
                                                // parsing, so any elements from an earlier "actions"
                                                // key stay in front.
                                                obj.actions.add(action0_typeadapter.read(reader));
                                            } catch (Exception e19) {
                                                JsonParseErrorReporter.report("\nJSONParserError " + "ERROR_JSON_FIELD" + "\ncom.garmetro.didi.global.merchant.business.order.model.OrderListItemEntity" + ".actions" + "\n" + e19.getMessage());
                                                // If this skipValue throws, the exception leaves the
                                                // element loop and reaches the outer catch below,
                                                // which reports under actions and tries one more
                                                // skip.
                                                reader.skipValue();
                                            }
                                        }
                                        // endArray consumes the closing bracket, so the next
                                        // hasNext in the fields loop sees the following key.
                                        reader.endArray();
                                    }
                                } else {
                                    JsonParseErrorReporter.report("\nJSONParserError " + "ERROR_JSON_FIELD" + "\ncom.garmetro.didi.global.merchant.business.order.model.OrderListItemEntity" + ".actions" + "\n" + "Expected JSONArray but was JsonToken.NULL");
                                    reader.nextNull();
                                }
                            } catch (Exception e20) {
                                try {
                                    JsonParseErrorReporter.report("\nJSONParserError " + "ERROR_JSON_FIELD" + "\ncom.garmetro.didi.global.merchant.business.order.model.OrderListItemEntity" + ".actions" + "\n" + e20.getMessage());
                                    reader.skipValue();
                                } catch (Exception fatal) {
                                    break fields;
                                }
                            }
                            break;
                        // itemReadyEtaOffsetInfo uses its own adapter reference, seeded earlier,
                        // and follows the object rules: a non-object or null value is reported,
                        // and the seed stays.
                        case "itemReadyEtaOffsetInfo":
                            try {
                                JsonToken token4 = reader.peek();
                                if (token4 != JsonToken.NULL) {
                                    if (token4 != JsonToken.BEGIN_OBJECT) {
                                        JsonParseErrorReporter.report("\nJSONParserError " + "ERROR_JSON_FIELD" + "\ncom.garmetro.didi.global.merchant.business.order.model.OrderListItemEntity" + ".itemReadyEtaOffsetInfo" + "\n" + "Expected JSONObject but was " + token4);
                                        reader.skipValue();
                                    } else {
                                        obj.itemReadyEtaOffsetInfo = itemReadyEtaOffsetInfo_typeadapter.read(reader);
                                    }
                                } else {
                                    JsonParseErrorReporter.report("\nJSONParserError " + "ERROR_JSON_FIELD" + "\ncom.garmetro.didi.global.merchant.business.order.model.OrderListItemEntity" + ".itemReadyEtaOffsetInfo" + "\n" + "Expected JSONObject but was JsonToken.NULL");
                                    reader.nextNull();
                                }
                            } catch (Exception e22) {
                                try {
                                    JsonParseErrorReporter.report("\nJSONParserError " + "ERROR_JSON_FIELD" + "\ncom.garmetro.didi.global.merchant.business.order.model.OrderListItemEntity" + ".itemReadyEtaOffsetInfo" + "\n" + e22.getMessage());
                                    reader.skipValue();
                                } catch (Exception fatal) {
                                    break fields;
                                }
                            }
                            break;
                        // shopConfirmTimeOffsetInfo is handled like the other offset fields, and a
                        // failure touches only this field.
                        case "shopConfirmTimeOffsetInfo":
                            try {
                                JsonToken token5 = reader.peek();
                                if (token5 != JsonToken.NULL) {
                                    if (token5 != JsonToken.BEGIN_OBJECT) {
                                        JsonParseErrorReporter.report("\nJSONParserError " + "ERROR_JSON_FIELD" + "\ncom.garmetro.didi.global.merchant.business.order.model.OrderListItemEntity" + ".shopConfirmTimeOffsetInfo" + "\n" + "Expected JSONObject but was " + token5);
                                        reader.skipValue();
                                    } else {
                                        obj.shopConfirmTimeOffsetInfo = shopConfirmTimeOffsetInfo_typeadapter.read(reader);
                                    }
                                } else {
                                    JsonParseErrorReporter.report("\nJSONParserError " + "ERROR_JSON_FIELD" + "\ncom.garmetro.didi.global.merchant.business.order.model.OrderListItemEntity" + ".shopConfirmTimeOffsetInfo" + "\n" + "Expected JSONObject but was JsonToken.NULL");
                                    reader.nextNull();
                                }
                            } catch (Exception e24) {
                                try {
                                    JsonParseErrorReporter.report("\nJSONParserError " + "ERROR_JSON_FIELD" + "\ncom.garmetro.didi.global.merchant.business.order.model.OrderListItemEntity" + ".shopConfirmTimeOffsetInfo" + "\n" + e24.getMessage());
                                    reader.skipValue();
                                } catch (Exception fatal) {
                                    break fields;
                                }
                            }
                            break;
                        // createTimeOffsetInfo completes the three offset fields. Each reports
                        // errors under its own field name so the three can be told apart.
                        case "createTimeOffsetInfo":
                            try {
                                JsonToken token6 = reader.peek();
                                if (token6 != JsonToken.NULL) {
                                    if (token6 != JsonToken.BEGIN_OBJECT) {
                                        JsonParseErrorReporter.report("\nJSONParserError " + "ERROR_JSON_FIELD" + "\ncom.garmetro.didi.global.merchant.business.order.model.OrderListItemEntity" + ".createTimeOffsetInfo" + "\n" + "Expected JSONObject but was " + token6);
                                        reader.skipValue();
                                    } else {
                                        obj.createTimeOffsetInfo = createTimeOffsetInfo_typeadapter.read(reader);
                                    }
                                } else {
                                    JsonParseErrorReporter.report("\nJSONParserError " + "ERROR_JSON_FIELD" + "\ncom.garmetro.didi.global.merchant.business.order.model.OrderListItemEntity" + ".createTimeOffsetInfo" + "\n" + "Expected JSONObject but was JsonToken.NULL");
                                    reader.nextNull();
                                }
                            } catch (Exception e26) {
                                try {
                                    JsonParseErrorReporter.report("\nJSONParserError " + "ERROR_JSON_FIELD" + "\ncom.garmetro.didi.global.merchant.business.order.model.OrderListItemEntity" + ".createTimeOffsetInfo" + "\n" + e26.getMessage());
                                    reader.skipValue();
                                } catch (Exception fatal) {
                                    break fields;
                                }
                            }
                            break;
                        // remark takes a string or a number's text. An object or array here is
                        // reported and skipped.
                        case "remark":
                            try {
                                if (reader.peek() != JsonToken.NULL) {
                                    obj.remark = reader.nextString();
                                } else {
                                    reader.nextNull();
                                }
                            } catch (Exception e27) {
                                try {
                                    JsonParseErrorReporter.report("\nJSONParserError " + "ERROR_JSON_FIELD" + "\ncom.garmetro.didi.global.merchant.business.order.model.OrderListItemEntity" + ".remark" + "\n" + e27.getMessage());
                                    reader.skipValue();
                                } catch (Exception fatal) {
                                    break fields;
                                }
                            }
                            break;
                        // isPrinted is read as an integer, not a boolean, so "isPrinted":true
                        // throws, is reported, and leaves -1.
                        case "isPrinted":
                            try {
                                obj.isPrinted = reader.nextInt();
                            } catch (Exception e28) {
                                try {
                                    JsonParseErrorReporter.report("\nJSONParserError " + "ERROR_JSON_FIELD" + "\ncom.garmetro.didi.global.merchant.business.order.model.OrderListItemEntity" + ".isPrinted" + "\n" + e28.getMessage());
                                    reader.skipValue();
                                } catch (Exception fatal) {
                                    break fields;
                                }
                            }
                            break;
                        // expectedIncomeDisplay is text, so a value such as 12.50 comes through as
                        // "12.50" with no rounding.
                        case "expectedIncomeDisplay":
                            try {
                                if (reader.peek() != JsonToken.NULL) {
                                    obj.expectedIncomeDisplay = reader.nextString();
                                } else {
                                    reader.nextNull();
                                }
                            } catch (Exception e29) {
                                try {
                                    JsonParseErrorReporter.report("\nJSONParserError " + "ERROR_JSON_FIELD" + "\ncom.garmetro.didi.global.merchant.business.order.model.OrderListItemEntity" + ".expectedIncomeDisplay" + "\n" + e29.getMessage());
                                    reader.skipValue();
                                } catch (Exception fatal) {
                                    break fields;
                                }
                            }
                            break;
                        // orderIncome goes through nextInt. A fractional value such as 12.5, or a
                        // number past the int range such as 3000000000, throws and leaves -1.
                        case "orderIncome":
                            try {
                                obj.orderIncome = reader.nextInt();
                            } catch (Exception e30) {
                                try {
                                    JsonParseErrorReporter.report("\nJSONParserError " + "ERROR_JSON_FIELD" + "\ncom.garmetro.didi.global.merchant.business.order.model.OrderListItemEntity" + ".orderIncome" + "\n" + e30.getMessage());
                                    reader.skipValue();
                                } catch (Exception fatal) {
                                    break fields;
                                }
                            }
                            break;
                        // orderIncomeDisplay is read as a string, separately from the numeric
                        // orderIncome, and neither value is checked against the other.
                        case "orderIncomeDisplay":
                            try {
                                if (reader.peek() != JsonToken.NULL) {
                                    obj.orderIncomeDisplay = reader.nextString();
                                } else {
                                    reader.nextNull();
                                }
                            } catch (Exception e31) {
                                try {
                                    JsonParseErrorReporter.report("\nJSONParserError " + "ERROR_JSON_FIELD" + "\ncom.garmetro.didi.global.merchant.business.order.model.OrderListItemEntity" + ".orderIncomeDisplay" + "\n" + e31.getMessage());
                                    reader.skipValue();
                                } catch (Exception fatal) {
                                    break fields;
                                }
                            }
                            break;
                        // receiverInfo follows the object rules. A null is reported, and the
                        // seeded value stays.
                        case "receiverInfo":
                            try {
                                JsonToken token7 = reader.peek();
                                if (token7 != JsonToken.NULL) {
                                    if (token7 != JsonToken.BEGIN_OBJECT) {
                                        JsonParseErrorReporter.report("\nJSONParserError " + "ERROR_JSON_FIELD" + "\ncom.garmetro.didi.global.merchant.business.order.model.OrderListItemEntity" + ".receiverInfo" + "\n" + "Expected JSONObject but was " + token7);
                                        reader.skipValue();
                                    } else {
                                        obj.receiverInfo = receiverInfo_typeadapter.read(reader);
                                    }
                                } else {
                                    JsonParseErrorReporter.report("\nJSONParserError " + "ERROR_JSON_FIELD" + "\ncom.garmetro.didi.global.merchant.business.order.model.OrderListItemEntity" + ".receiverInfo" + "\n" + "Expected JSONObject but was JsonToken.NULL");
                                    reader.nextNull();
                                }
                            } catch (Exception e33) {
                                try {
                                    JsonParseErrorReporter.report("\nJSONParserError " + "ERROR_JSON_FIELD" + "\ncom.garmetro.didi.global.merchant.business.order.model.OrderListItemEntity" + ".receiverInfo" + "\n" + e33.getMessage());
                                    reader.skipValue();
                                } catch (Exception fatal) {
                                    break fields;
                                }
                            }
                            break;
                        // extActions differs from actions in two ways. JSON null is consumed
                        // without a report, and a new list is made only when an array is present.
                        // A repeated key therefore replaces the earlier list, and a missing or
                        // null key leaves the constructor's value.
                        case "extActions":
                            try {
                                JsonToken token8 = reader.peek();
                                if (token8 != JsonToken.NULL) {
                                    if (token8 != JsonToken.BEGIN_ARRAY) {
                                        JsonParseErrorReporter.report("\nJSONParserError " + "ERROR_JSON_FIELD" + "\ncom.garmetro.didi.global.merchant.business.order.model.OrderListItemEntity" + ".extActions" + "\n" + "Expected JSONArray but was " + token8);
                                        reader.skipValue();
                                    } else {
                                        reader.beginArray();
                                        // The list is created after beginArray succeeds. If the
                                        // value is not an array, extActions is never assigned
                                        // here.
                                        obj.extActions = new ArrayList();
                                        while (reader.hasNext()) {
                                            try {
                                                obj.extActions.add(action_typeadapter.read(reader));
                                            } catch (Exception e35) {
                                                JsonParseErrorReporter.report("\nJSONParserError " + "ERROR_JSON_FIELD" + "\ncom.garmetro.didi.global.merchant.business.order.model.OrderListItemEntity" + ".extActions" + "\n" + e35.getMessage());
                                                reader.skipValue();
                                            }
                                        }
                                        reader.endArray();
                                    }
                                } else {
                                    reader.nextNull();
                                }
                            } catch (Exception e36) {
                                try {
                                    JsonParseErrorReporter.report("\nJSONParserError " + "ERROR_JSON_FIELD" + "\ncom.garmetro.didi.global.merchant.business.order.model.OrderListItemEntity" + ".extActions" + "\n" + e36.getMessage());
                                    reader.skipValue();
                                } catch (Exception fatal) {
                                    break fields;
                                }
                            }
                            break;
                        // total follows the object rules, so a number here, such as "total":12, is
                        // reported as the wrong token and skipped.
                        case "total":
                            try {
                                JsonToken token9 = reader.peek();
                                if (token9 != JsonToken.NULL) {
                                    if (token9 != JsonToken.BEGIN_OBJECT) {
                                        JsonParseErrorReporter.report("\nJSONParserError " + "ERROR_JSON_FIELD" + "\ncom.garmetro.didi.global.merchant.business.order.model.OrderListItemEntity" + ".total" + "\n" + "Expected JSONObject but was " + token9);
                                        reader.skipValue();
                                    } else {
                                        obj.total = total_typeadapter.read(reader);
                                    }
                                } else {
                                    JsonParseErrorReporter.report("\nJSONParserError " + "ERROR_JSON_FIELD" + "\ncom.garmetro.didi.global.merchant.business.order.model.OrderListItemEntity" + ".total" + "\n" + "Expected JSONObject but was JsonToken.NULL");
                                    reader.nextNull();
                                }
                            } catch (Exception e38) {
                                try {
                                    JsonParseErrorReporter.report("\nJSONParserError " + "ERROR_JSON_FIELD" + "\ncom.garmetro.didi.global.merchant.business.order.model.OrderListItemEntity" + ".total" + "\n" + e38.getMessage());
                                    reader.skipValue();
                                } catch (Exception fatal) {
                                    break fields;
                                }
                            }
                            break;
                        // A JSON null for payTag is consumed without a report, leaving the
                        // constructor's value. An object goes through the payTag adapter's
                        // readNullable. The cast needs the registry to return
                        // OrderPayTagEntity_TypeAdapter; any other adapter throws
                        // ClassCastException, which the catch below reports and skips.
                        case "payTag":
                            try {
                                JsonToken token10 = reader.peek();
                                if (token10 != JsonToken.NULL) {
                                    if (token10 != JsonToken.BEGIN_OBJECT) {
                                        JsonParseErrorReporter.report("\nJSONParserError " + "ERROR_JSON_FIELD" + "\ncom.garmetro.didi.global.merchant.business.order.model.OrderListItemEntity" + ".payTag" + "\n" + "Expected JSONObject but was " + token10);
                                        reader.skipValue();
                                    } else {
                                        obj.payTag = ((OrderPayTagEntity_TypeAdapter) payTag_typeadapter).readNullable(reader);
                                    }
                                } else {
                                    reader.nextNull();
                                }
                            } catch (Exception e40) {
                                try {
                                    JsonParseErrorReporter.report("\nJSONParserError " + "ERROR_JSON_FIELD" + "\ncom.garmetro.didi.global.merchant.business.order.model.OrderListItemEntity" + ".payTag" + "\n" + e40.getMessage());
                                    reader.skipValue();
                                } catch (Exception fatal) {
                                    break fields;
                                }
                            }
                            break;
                        // statusTag follows the actions rules, with elements appended to the list
                        // created before parsing. A failing element is reported and skipped, and
                        // the rest are still read.
                        case "statusTag":
                            try {
                                JsonToken token11 = reader.peek();
                                if (token11 != JsonToken.NULL) {
                                    if (token11 != JsonToken.BEGIN_ARRAY) {
                                        JsonParseErrorReporter.report("\nJSONParserError " + "ERROR_JSON_FIELD" + "\ncom.garmetro.didi.global.merchant.business.order.model.OrderListItemEntity" + ".statusTag" + "\n" + "Expected JSONArray but was " + token11);
                                        reader.skipValue();
                                    } else {
                                        reader.beginArray();
                                        while (reader.hasNext()) {
                                            try {
                                                obj.statusTag.add(orderStatusEntity2_typeadapter.read(reader));
                                            } catch (Exception e42) {
                                                JsonParseErrorReporter.report("\nJSONParserError " + "ERROR_JSON_FIELD" + "\ncom.garmetro.didi.global.merchant.business.order.model.OrderListItemEntity" + ".statusTag" + "\n" + e42.getMessage());
                                                reader.skipValue();
                                            }
                                        }
                                        reader.endArray();
                                    }
                                } else {
                                    JsonParseErrorReporter.report("\nJSONParserError " + "ERROR_JSON_FIELD" + "\ncom.garmetro.didi.global.merchant.business.order.model.OrderListItemEntity" + ".statusTag" + "\n" + "Expected JSONArray but was JsonToken.NULL");
                                    reader.nextNull();
                                }
                            } catch (Exception e43) {
                                try {
                                    JsonParseErrorReporter.report("\nJSONParserError " + "ERROR_JSON_FIELD" + "\ncom.garmetro.didi.global.merchant.business.order.model.OrderListItemEntity" + ".statusTag" + "\n" + e43.getMessage());
                                    reader.skipValue();
                                } catch (Exception fatal) {
                                    break fields;
                                }
                            }
                            break;
                        // deliveryType is parsed as an integer, and deliveryTypeText is kept as a
                        // separate string field.
                        case "deliveryType":
                            try {
                                obj.deliveryType = reader.nextInt();
                            } catch (Exception e44) {
                                try {
                                    JsonParseErrorReporter.report("\nJSONParserError " + "ERROR_JSON_FIELD" + "\ncom.garmetro.didi.global.merchant.business.order.model.OrderListItemEntity" + ".deliveryType" + "\n" + e44.getMessage());
                                    reader.skipValue();
                                } catch (Exception fatal) {
                                    break fields;
                                }
                            }
                            break;
                        // deliveryTypeText follows the string rules, so null keeps "".
                        case "deliveryTypeText":
                            try {
                                if (reader.peek() != JsonToken.NULL) {
                                    obj.deliveryTypeText = reader.nextString();
                                } else {
                                    reader.nextNull();
                                }
                            } catch (Exception e45) {
                                try {
                                    JsonParseErrorReporter.report("\nJSONParserError " + "ERROR_JSON_FIELD" + "\ncom.garmetro.didi.global.merchant.business.order.model.OrderListItemEntity" + ".deliveryTypeText" + "\n" + e45.getMessage());
                                    reader.skipValue();
                                } catch (Exception fatal) {
                                    break fields;
                                }
                            }
                            break;
                        // initiator is a string field. A number such as 5 is stored as "5".
                        case "initiator":
                            try {
                                if (reader.peek() != JsonToken.NULL) {
                                    obj.initiator = reader.nextString();
                                } else {
                                    reader.nextNull();
                                }
                            } catch (Exception e46) {
                                try {
                                    JsonParseErrorReporter.report("\nJSONParserError " + "ERROR_JSON_FIELD" + "\ncom.garmetro.didi.global.merchant.business.order.model.OrderListItemEntity" + ".initiator" + "\n" + e46.getMessage());
                                    reader.skipValue();
                                } catch (Exception fatal) {
                                    break fields;
                                }
                            }
                            break;
                        // responsible follows the string rules, and a JSON null keeps "" without a
                        // report.
                        case "responsible":
                            try {
                                if (reader.peek() != JsonToken.NULL) {
                                    obj.responsible = reader.nextString();
                                } else {
                                    reader.nextNull();
                                }
                            } catch (Exception e47) {
                                try {
                                    JsonParseErrorReporter.report("\nJSONParserError " + "ERROR_JSON_FIELD" + "\ncom.garmetro.didi.global.merchant.business.order.model.OrderListItemEntity" + ".responsible" + "\n" + e47.getMessage());
                                    reader.skipValue();
                                } catch (Exception fatal) {
                                    break fields;
                                }
                            }
                            break;
                        // incomeReduce is kept as a string, so the value's text, such as "-3.20",
                        // is stored exactly as sent.
                        case "incomeReduce":
                            try {
                                if (reader.peek() != JsonToken.NULL) {
                                    obj.incomeReduce = reader.nextString();
                                } else {
                                    reader.nextNull();
                                }
                            } catch (Exception e48) {
                                try {
                                    JsonParseErrorReporter.report("\nJSONParserError " + "ERROR_JSON_FIELD" + "\ncom.garmetro.didi.global.merchant.business.order.model.OrderListItemEntity" + ".incomeReduce" + "\n" + e48.getMessage());
                                    reader.skipValue();
                                } catch (Exception fatal) {
                                    break fields;
                                }
                            }
                            break;
                        // incomeReduceDisplay is the last known key. Any key not named above
                        // reaches default.
                        case "incomeReduceDisplay":
                            try {
                                if (reader.peek() != JsonToken.NULL) {
                                    obj.incomeReduceDisplay = reader.nextString();
                                } else {
                                    reader.nextNull();
                                }
                            } catch (Exception e49) {
                                try {
                                    JsonParseErrorReporter.report("\nJSONParserError " + "ERROR_JSON_FIELD" + "\ncom.garmetro.didi.global.merchant.business.order.model.OrderListItemEntity" + ".incomeReduceDisplay" + "\n" + e49.getMessage());
                                    reader.skipValue();
                                } catch (Exception fatal) {
                                    break fields;
                                }
                            }
                            break;
                        // An unknown key's value is skipped without a report, including any nested
                        // objects or arrays inside it. Only a failure of skipValue itself ends the
                        // loop.
                        default:
                            try {
                                reader.skipValue();
                            } catch (Exception fatal) {
                                break fields;
                            }
                            break;
                    }
                }
            }
            // Reading the object failed: skip the rest of the value
            if (nullable) {
                // A nullable caller gets null and loses any fields parsed so far. For example,
                // readNullable on [1,2] fails at beginObject, skips the array, and returns null.
                reader.skipValue();
                return null;
            }
            // A non-nullable caller gets the entity holding its defaults plus any fields read
            // before the failure. read on [1,2] skips the array and returns an entity with
            // orderIndex -1 and orderId "".
            reader.skipValue();
        }
        // This line is reached when the reader is null or when a non-nullable parse fails. In both
        // cases obj holds at least the defaults set at the top.
        return obj;
    }
}
