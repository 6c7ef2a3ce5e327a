package com.garmetro.didi.global.merchant.business.order.entity;

import androidx.annotation.Keep;

import com.didi.soda.nova.gson.adapter.JsonParseErrorReporter;
import com.didi.soda.nova.gson.adapter.NullableTypeAdapter;
import com.didi.soda.nova.gson.adapter.TypeAdapterConfig;
import com.didi.soda.nova.gson.adapter.TypeAdapterRegistry;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.garmetro.didi.global.merchant.business.common.entity.GrayEntity_TypeAdapter;
import com.garmetro.didi.global.merchant.business.common.entity.GuideVersion;
import com.garmetro.didi.global.merchant.business.order.model.OrderActionResult;
import com.garmetro.didi.global.merchant.business.order.model.OrderCancelEntity_TypeAdapter;
import com.garmetro.didi.global.merchant.business.order.model.OrderContactDraft;
import com.garmetro.didi.global.merchant.business.order.model.OrderCustomerInfoEntity;
import com.garmetro.didi.global.merchant.business.order.model.OrderDeliveryEntity;
import com.garmetro.didi.global.merchant.business.order.model.OrderDeliveryEntity_TypeAdapter;
import com.garmetro.didi.global.merchant.business.order.model.OrderCancelEntity;
import com.garmetro.didi.global.merchant.business.order.model.OrderRefundEntity;
import com.garmetro.didi.global.merchant.business.order.model.OrderDishesItemEntity;
import com.garmetro.didi.global.merchant.business.order.model.OrderFeeEntity;
import com.garmetro.didi.global.merchant.business.order.model.OrderFeeEntity_TypeAdapter;
import com.garmetro.didi.global.merchant.business.order.model.OrderFeeSettlePriceEntity;
import com.garmetro.didi.global.merchant.business.order.model.OrderPayTagEntity;
import com.garmetro.didi.global.merchant.business.order.model.OrderPayTagEntity_TypeAdapter;
import com.garmetro.didi.global.merchant.business.order.model.OrderRiderInfoEntity;
import com.garmetro.didi.global.merchant.business.order.model.OrderRiderInfoEntity_TypeAdapter;
import com.garmetro.didi.global.merchant.business.order.model.OrderSectionModel;
import com.garmetro.didi.global.merchant.business.order.model.OrderSubsidyInfo;
import com.garmetro.didi.global.merchant.business.order.model.OrderTimeOffsetEntry;
import com.garmetro.didi.global.merchant.business.order.model.OrderTipInfoEntity_TypeAdapter;
import com.garmetro.didi.global.merchant.common.im.model.ImSessionInfo;
import com.garmetro.didi.global.merchant.common.im.model.IMDetailEntity_TypeAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@TypeAdapterConfig(mode = 0, nullable = false)
@Keep
public final class OrderDetailEntity2_TypeAdapter extends NullableTypeAdapter<OrderDetailEntity> {

    private static final String TAG = "OrderDetailEntity2_TypeAdapterTAG";

    private StringBuilder sb;

    @Override
    public void write(JsonWriter jsonWriter, OrderDetailEntity model) throws IOException {
        // A null model is written as JSON null, so the adapter also serves nullable fields and
        // list elements.
        if (model == null) {
            jsonWriter.nullValue();
            return;
        }
        // Key order here follows the read switch, but reading does not depend on it.
        jsonWriter.beginObject();
        // Scalar fields are always written. A null string is written as JSON null, unless the
        // writer is set to drop nulls. On reading back, null leaves "" in the field.
        jsonWriter.name("orderId");
        jsonWriter.value(model.orderId);
        jsonWriter.name("orderIndex");
        jsonWriter.value(model.orderIndex);
        jsonWriter.name("orderStatus");
        jsonWriter.value(model.orderStatus);
        jsonWriter.name("displayStatus");
        jsonWriter.value(model.displayStatus);
        jsonWriter.name("completeStatus");
        jsonWriter.value(model.completeStatus);
        jsonWriter.name("deliveryType");
        jsonWriter.value(model.deliveryType);
        jsonWriter.name("deliveryTypeText");
        jsonWriter.value(model.deliveryTypeText);
        // Object and list fields are written only when non-null. On reading back, a missing key
        // leaves the read-side default: a null shopInfo returns as a default instance, while a
        // null riderInfo stays unset.
        if (model.shopInfo != null) {
            jsonWriter.name("shopInfo");
            TypeAdapterRegistry.getAdapter(OrderContactDraft.class).write(jsonWriter, model.shopInfo);
        }
        jsonWriter.name("displayNum");
        jsonWriter.value(model.displayNum);
        if (model.receiverInfo != null) {
            jsonWriter.name("receiverInfo");
            TypeAdapterRegistry.getAdapter(OrderCustomerInfoEntity.class).write(jsonWriter, model.receiverInfo);
        }
        if (model.riderInfo != null) {
            jsonWriter.name("riderInfo");
            TypeAdapterRegistry.getAdapter(OrderRiderInfoEntity.class).write(jsonWriter, model.riderInfo);
        }
        jsonWriter.name("remark");
        jsonWriter.value(model.remark);
        if (model.items != null) {
            jsonWriter.name("items");
            jsonWriter.beginArray();
            // The element adapter is fetched once per list, and every element, null included, is
            // passed to it unchanged.
            TypeAdapter<OrderDishesItemEntity> typeAdapter_OrderDishesItemEntity = TypeAdapterRegistry.getAdapter(OrderDishesItemEntity.class);
            for (OrderDishesItemEntity element_OrderDishesItemEntity : model.items) {
                typeAdapter_OrderDishesItemEntity.write(jsonWriter, element_OrderDishesItemEntity);
            }
            jsonWriter.endArray();
        }
        if (model.subTotal != null) {
            jsonWriter.name("subTotal");
            TypeAdapterRegistry.getAdapter(OrderFeeEntity.class).write(jsonWriter, model.subTotal);
        }
        if (model.payTag != null) {
            jsonWriter.name("payTag");
            TypeAdapterRegistry.getAdapter(OrderPayTagEntity.class).write(jsonWriter, model.payTag);
        }
        if (model.paymentAmount != null) {
            jsonWriter.name("paymentAmount");
            TypeAdapterRegistry.getAdapter(OrderFeeEntity.class).write(jsonWriter, model.paymentAmount);
        }
        if (model.applyItems != null) {
            jsonWriter.name("applyItems");
            jsonWriter.beginArray();
            TypeAdapter<OrderDishesItemEntity> typeAdapter_OrderDishesItemEntity = TypeAdapterRegistry.getAdapter(OrderDishesItemEntity.class);
            for (OrderDishesItemEntity element_OrderDishesItemEntity : model.applyItems) {
                typeAdapter_OrderDishesItemEntity.write(jsonWriter, element_OrderDishesItemEntity);
            }
            jsonWriter.endArray();
        }
        if (model.total != null) {
            jsonWriter.name("total");
            TypeAdapterRegistry.getAdapter(OrderFeeEntity.class).write(jsonWriter, model.total);
        }
        if (model.expectedTotal != null) {
            jsonWriter.name("expectedTotal");
            TypeAdapterRegistry.getAdapter(OrderFeeEntity.class).write(jsonWriter, model.expectedTotal);
        }
        if (model.incomeItem != null) {
            jsonWriter.name("incomeItem");
            jsonWriter.beginArray();
            TypeAdapter<OrderFeeEntity> typeAdapter_OrderFeeEntity = TypeAdapterRegistry.getAdapter(OrderFeeEntity.class);
            for (OrderFeeEntity element_OrderFeeEntity : model.incomeItem) {
                typeAdapter_OrderFeeEntity.write(jsonWriter, element_OrderFeeEntity);
            }
            jsonWriter.endArray();
        }
        if (model.deliveryInfo != null) {
            jsonWriter.name("deliveryInfo");
            TypeAdapterRegistry.getAdapter(OrderDeliveryEntity.class).write(jsonWriter, model.deliveryInfo);
        }
        if (model.secondTipInfo != null) {
            jsonWriter.name("secondTipInfo");
            TypeAdapterRegistry.getAdapter(OrderSectionModel.class).write(jsonWriter, model.secondTipInfo);
        }
        if (model.refundDetailList != null) {
            jsonWriter.name("refundDetailList");
            jsonWriter.beginArray();
            TypeAdapter<OrderRefundEntity> typeAdapter_OrderDetailModel = TypeAdapterRegistry.getAdapter(OrderRefundEntity.class);
            for (OrderRefundEntity element_OrderDetailModel : model.refundDetailList) {
                typeAdapter_OrderDetailModel.write(jsonWriter, element_OrderDetailModel);
            }
            jsonWriter.endArray();
        }
        if (model.cancelDetail != null) {
            jsonWriter.name("cancelDetail");
            TypeAdapterRegistry.getAdapter(OrderCancelEntity.class).write(jsonWriter, model.cancelDetail);
        }
        if (model.orderFlow != null) {
            jsonWriter.name("orderFlow");
            jsonWriter.beginArray();
            TypeAdapter<OrderTimeOffsetEntry> typeAdapter_OrderTimeOffsetEntry = TypeAdapterRegistry.getAdapter(OrderTimeOffsetEntry.class);
            for (OrderTimeOffsetEntry element_OrderTimeOffsetEntry : model.orderFlow) {
                typeAdapter_OrderTimeOffsetEntry.write(jsonWriter, element_OrderTimeOffsetEntry);
            }
            jsonWriter.endArray();
        }
        if (model.actions != null) {
            jsonWriter.name("actions");
            TypeAdapterRegistry.getAdapter(OrderActionResult.class).write(jsonWriter, model.actions);
        }
        if (model.propertyTagList != null) {
            jsonWriter.name("propertyTagList");
            jsonWriter.beginArray();
            TypeAdapter<OrderStatusEntity2> typeAdapter_OrderStatusEntity2 = TypeAdapterRegistry.getAdapter(OrderStatusEntity2.class);
            for (OrderStatusEntity2 element_OrderStatusEntity2 : model.propertyTagList) {
                typeAdapter_OrderStatusEntity2.write(jsonWriter, element_OrderStatusEntity2);
            }
            jsonWriter.endArray();
        }
        if (model.statusList != null) {
            jsonWriter.name("statusList");
            jsonWriter.beginArray();
            TypeAdapter<OrderStatusEntity> typeAdapter_OrderStatusEntity = TypeAdapterRegistry.getAdapter(OrderStatusEntity.class);
            for (OrderStatusEntity element_OrderStatusEntity : model.statusList) {
                typeAdapter_OrderStatusEntity.write(jsonWriter, element_OrderStatusEntity);
            }
            jsonWriter.endArray();
        }
        if (model.exceptionTagList != null) {
            jsonWriter.name("exceptionTagList");
            jsonWriter.beginArray();
            TypeAdapter<OrderStatusEntity2> typeAdapter_OrderStatusEntity2 = TypeAdapterRegistry.getAdapter(OrderStatusEntity2.class);
            for (OrderStatusEntity2 element_OrderStatusEntity2 : model.exceptionTagList) {
                typeAdapter_OrderStatusEntity2.write(jsonWriter, element_OrderStatusEntity2);
            }
            jsonWriter.endArray();
        }
        // nested lists are written as arrays of arrays; a null inner list is written as JSON null
        if (model.priceList != null) {
            jsonWriter.name("priceList");
            jsonWriter.beginArray();
            TypeAdapter<OrderSubsidyInfo> typeAdapter_OrderSubsidyInfo = TypeAdapterRegistry.getAdapter(OrderSubsidyInfo.class);
            for (List<OrderSubsidyInfo> element_priceList : model.priceList) {
                if (element_priceList == null) {
                    jsonWriter.nullValue();
                    continue;
                }
                jsonWriter.beginArray();
                for (OrderSubsidyInfo element_OrderSubsidyInfo : element_priceList) {
                    typeAdapter_OrderSubsidyInfo.write(jsonWriter, element_OrderSubsidyInfo);
                }
                jsonWriter.endArray();
            }
            jsonWriter.endArray();
        }
        // As with priceList, each inner list is written as its own array.
        if (model.settlementList != null) {
            jsonWriter.name("settlementList");
            jsonWriter.beginArray();
            TypeAdapter<OrderFeeSettlePriceEntity> typeAdapter_SettlementEntity = TypeAdapterRegistry.getAdapter(OrderFeeSettlePriceEntity.class);
            for (List<OrderFeeSettlePriceEntity> element_settlementList : model.settlementList) {
                if (element_settlementList == null) {
                    jsonWriter.nullValue();
                    continue;
                }
                jsonWriter.beginArray();
                for (OrderFeeSettlePriceEntity element_SettlementEntity : element_settlementList) {
                    typeAdapter_SettlementEntity.write(jsonWriter, element_SettlementEntity);
                }
                jsonWriter.endArray();
            }
            jsonWriter.endArray();
        }
        if (model.expectedIncome != null) {
            jsonWriter.name("expectedIncome");
            jsonWriter.beginArray();
            // Unlike settlementList, expectedIncome is flat, and its elements are written directly.
            TypeAdapter<OrderFeeSettlePriceEntity> typeAdapter_OrderFeeSettlePriceEntity = TypeAdapterRegistry.getAdapter(OrderFeeSettlePriceEntity.class);
            for (OrderFeeSettlePriceEntity element_OrderFeeSettlePriceEntity : model.expectedIncome) {
                typeAdapter_OrderFeeSettlePriceEntity.write(jsonWriter, element_OrderFeeSettlePriceEntity);
            }
            jsonWriter.endArray();
        }
        // Written even when null. On reading back, a null here leaves bottomTipNoticeText as the
        // constructor leaves it, since it has no default.
        jsonWriter.name("bottomTipNoticeText");
        jsonWriter.value(model.bottomTipNoticeText);
        if (model.im != null) {
            jsonWriter.name("im");
            TypeAdapterRegistry.getAdapter(ImSessionInfo.class).write(jsonWriter, model.im);
        }
        if (model.gatedLaunch != null) {
            jsonWriter.name("gatedLaunch");
            TypeAdapterRegistry.getAdapter(GuideVersion.class).write(jsonWriter, model.gatedLaunch);
        }
        jsonWriter.endObject();
    }

    @Override
    public OrderDetailEntity readNullable(JsonReader jsonReader) throws IOException {
        // This asks read to return null when the object as a whole cannot be read. Failures inside
        // single fields still only log and keep the defaults.
        return read(jsonReader, true);
    }

    @Override
    public OrderDetailEntity read(JsonReader jsonReader, boolean nullOnError) throws IOException {
        // Defaults are set before any input is read, so a missing key, a JSON null or a value that
        // fails to parse leaves a known value: "" for strings and -1 for ints. For example,
        // {"orderStatus":"abc"} logs an error and leaves orderStatus at -1.
        OrderDetailEntity model = new OrderDetailEntity();
        model.orderId = "";
        model.orderIndex = -1;
        model.orderStatus = -1;
        model.displayStatus = -1;
        model.completeStatus = -1;
        model.deliveryType = -1;
        model.deliveryTypeText = "";
        // shopInfo, receiverInfo, subTotal, total, expectedTotal and actions start as default
        // instances from their adapters. items, incomeItem and orderFlow start as empty lists.
        // Every other object or list field is left as the constructor leaves it, so callers can
        // meet null there.
        TypeAdapter<OrderContactDraft> typeAdapter_OrderContactDraft = TypeAdapterRegistry.getAdapter(OrderContactDraft.class);
        model.shopInfo = typeAdapter_OrderContactDraft.read(null);
        model.displayNum = "";
        TypeAdapter<OrderCustomerInfoEntity> typeAdapter_OrderCustomerInfoEntity = TypeAdapterRegistry.getAdapter(OrderCustomerInfoEntity.class);
        model.receiverInfo = typeAdapter_OrderCustomerInfoEntity.read(null);
        // This adapter is looked up, but no default is created. riderInfo stays unset until a
        // riderInfo object arrives.
        TypeAdapter<OrderRiderInfoEntity> typeAdapter_OrderRiderInfoEntity = TypeAdapterRegistry.getAdapter(OrderRiderInfoEntity.class);
        model.remark = "";
        // items is created once, here, and the items case only appends to it. A repeated "items"
        // key therefore adds to the same list. Lists created inside their own case, such as
        // applyItems, are replaced by a repeated key instead.
        model.items = new ArrayList();
        // All adapters are fetched here, before the key loop, so array elements and repeated keys
        // do not repeat the registry lookup.
        TypeAdapter<OrderDishesItemEntity> typeAdapter_OrderDishesItemEntity = TypeAdapterRegistry.getAdapter(OrderDishesItemEntity.class);
        TypeAdapter<OrderFeeEntity> typeAdapter_OrderFeeEntity = TypeAdapterRegistry.getAdapter(OrderFeeEntity.class);
        model.subTotal = typeAdapter_OrderFeeEntity.read(null);
        TypeAdapter<OrderPayTagEntity> typeAdapter_OrderPayTagEntity = TypeAdapterRegistry.getAdapter(OrderPayTagEntity.class);
        TypeAdapter<OrderFeeEntity> typeAdapter_OrderFeeEntity2 = TypeAdapterRegistry.getAdapter(OrderFeeEntity.class);
        TypeAdapter<OrderDishesItemEntity> typeAdapter_OrderDishesItemEntity2 = TypeAdapterRegistry.getAdapter(OrderDishesItemEntity.class);
        TypeAdapter<OrderFeeEntity> typeAdapter_OrderFeeEntity3 = TypeAdapterRegistry.getAdapter(OrderFeeEntity.class);
        model.total = typeAdapter_OrderFeeEntity3.read(null);
        TypeAdapter<OrderFeeEntity> typeAdapter_OrderFeeEntity4 = TypeAdapterRegistry.getAdapter(OrderFeeEntity.class);
        model.expectedTotal = typeAdapter_OrderFeeEntity4.read(null);
        model.incomeItem = new ArrayList();
        TypeAdapter<OrderFeeEntity> typeAdapter_OrderFeeEntity5 = TypeAdapterRegistry.getAdapter(OrderFeeEntity.class);
        TypeAdapter<OrderDeliveryEntity> typeAdapter_OrderDeliveryEntity = TypeAdapterRegistry.getAdapter(OrderDeliveryEntity.class);
        TypeAdapter<OrderSectionModel> typeAdapter_OrderSectionModel = TypeAdapterRegistry.getAdapter(OrderSectionModel.class);
        TypeAdapter<OrderRefundEntity> typeAdapter_OrderDetailModel = TypeAdapterRegistry.getAdapter(OrderRefundEntity.class);
        TypeAdapter<OrderCancelEntity> typeAdapter_OrderDescriptionInfo = TypeAdapterRegistry.getAdapter(OrderCancelEntity.class);
        model.orderFlow = new ArrayList();
        TypeAdapter<OrderTimeOffsetEntry> typeAdapter_OrderTimeOffsetEntry = TypeAdapterRegistry.getAdapter(OrderTimeOffsetEntry.class);
        TypeAdapter<OrderActionResult> typeAdapter_OrderActionResult = TypeAdapterRegistry.getAdapter(OrderActionResult.class);
        model.actions = typeAdapter_OrderActionResult.read(null);
        TypeAdapter<OrderStatusEntity2> typeAdapter_OrderStatusEntity2 = TypeAdapterRegistry.getAdapter(OrderStatusEntity2.class);
        TypeAdapter<OrderStatusEntity> typeAdapter_OrderStatusEntity = TypeAdapterRegistry.getAdapter(OrderStatusEntity.class);
        TypeAdapter<OrderStatusEntity2> typeAdapter_OrderStatusEntity22 = TypeAdapterRegistry.getAdapter(OrderStatusEntity2.class);
        // OrderSubsidyInfo is used only for the inner elements of priceList.
        TypeAdapter<OrderSubsidyInfo> typeAdapter_OrderSubsidyInfo = TypeAdapterRegistry.getAdapter(OrderSubsidyInfo.class);
        TypeAdapter<OrderFeeSettlePriceEntity> typeAdapter_OrderFeeSettlePriceEntity = TypeAdapterRegistry.getAdapter(OrderFeeSettlePriceEntity.class);
        TypeAdapter<OrderFeeSettlePriceEntity> typeAdapter_OrderFeeSettlePriceEntity2 = TypeAdapterRegistry.getAdapter(OrderFeeSettlePriceEntity.class);
        TypeAdapter<ImSessionInfo> typeAdapter_ImSessionInfo = TypeAdapterRegistry.getAdapter(ImSessionInfo.class);
        TypeAdapter<GuideVersion> typeAdapter_GuideVersion = TypeAdapterRegistry.getAdapter(GuideVersion.class);
        // A null reader skips parsing entirely, and the default-filled model is returned by the
        // final return.
        if (jsonReader != null) {
            try {
                // beginObject throws if the value is not an object, for example a JSON null or an
                // array. That exception lands in the outer catch, not in a field handler.
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    // Keys may come in any order. Each case consumes exactly one value, and an
                    // exception inside a case is logged with the field path and the value skipped,
                    // so one bad field never stops the others from loading.
                    switch (nextName) {
                        case "orderId":
                            try {
                                if (jsonReader.peek() != JsonToken.NULL) {
                                    // nextString also accepts a JSON number and returns its text,
                                    // so "orderId": 123 becomes "123". A boolean, object or array
                                    // throws, is logged and skipped, and orderId stays "".
                                    model.orderId = jsonReader.nextString();
                                    break;
                                } else {
                                    // A JSON null is consumed without logging and without
                                    // assignment, so the field keeps its "" default and does not
                                    // become null.
                                    jsonReader.nextNull();
                                    break;
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderDetailEntity2.orderId\n" + e.getMessage());
                                // skipValue moves the reader past this field's value after a
                                // failed read. Without it, the next nextName would meet a value
                                // token, throw, and end the whole object in the outer catch.
                                jsonReader.skipValue();
                                break;
                            }
                        case "orderIndex":
                            try {
                                // nextInt also parses a quoted integer, so "5" gives 5. A fraction
                                // such as 2.5, a value outside the int range, or a JSON null
                                // throws, is logged and skipped, and -1 stays. Unlike the string
                                // fields, null is reported here as an error.
                                model.orderIndex = jsonReader.nextInt();
                                break;
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderDetailEntity2.orderIndex\n" + e.getMessage());
                                jsonReader.skipValue();
                                break;
                            }
                        case "orderStatus":
                            try {
                                model.orderStatus = jsonReader.nextInt();
                                break;
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderDetailEntity2.orderStatus\n" + e.getMessage());
                                jsonReader.skipValue();
                                break;
                            }
                        case "displayStatus":
                            try {
                                model.displayStatus = jsonReader.nextInt();
                                break;
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderDetailEntity2.displayStatus\n" + e.getMessage());
                                jsonReader.skipValue();
                                break;
                            }
                        case "completeStatus":
                            try {
                                model.completeStatus = jsonReader.nextInt();
                                break;
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderDetailEntity2.completeStatus\n" + e.getMessage());
                                jsonReader.skipValue();
                                break;
                            }
                        case "deliveryType":
                            try {
                                model.deliveryType = jsonReader.nextInt();
                                break;
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderDetailEntity2.deliveryType\n" + e.getMessage());
                                jsonReader.skipValue();
                                break;
                            }
                        case "deliveryTypeText":
                            try {
                                if (jsonReader.peek() != JsonToken.NULL) {
                                    model.deliveryTypeText = jsonReader.nextString();
                                    break;
                                } else {
                                    jsonReader.nextNull();
                                    break;
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderDetailEntity2.deliveryTypeText\n" + e.getMessage());
                                jsonReader.skipValue();
                                break;
                            }
                        case "shopInfo":
                            try {
                                // Only a JSON object is handed to the nested adapter. Any other
                                // token is logged and skipped, so the nested adapter never sees a
                                // mismatched value and shopInfo keeps its default instance.
                                JsonToken token = jsonReader.peek();
                                if (token != JsonToken.NULL) {
                                    if (token == JsonToken.BEGIN_OBJECT) {
                                        model.shopInfo = typeAdapter_OrderContactDraft.read(jsonReader);
                                        break;
                                    } else {
                                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderDetailEntity2.shopInfo\nExpected JSONObject but was " + token);
                                        jsonReader.skipValue();
                                        break;
                                    }
                                } else {
                                    // A JSON null is reported as an error, then consumed and
                                    // ignored. The default instance from the top stays, so reading
                                    // never sets shopInfo to null.
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderDetailEntity2.shopInfo\nExpected JSONObject but was JsonToken.NULL");
                                    jsonReader.nextNull();
                                    break;
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderDetailEntity2.shopInfo\n" + e.getMessage());
                                jsonReader.skipValue();
                                break;
                            }
                        case "displayNum":
                            try {
                                if (jsonReader.peek() != JsonToken.NULL) {
                                    model.displayNum = jsonReader.nextString();
                                    break;
                                } else {
                                    jsonReader.nextNull();
                                    break;
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderDetailEntity2.displayNum\n" + e.getMessage());
                                jsonReader.skipValue();
                                break;
                            }
                        case "receiverInfo":
                            try {
                                JsonToken token = jsonReader.peek();
                                if (token != JsonToken.NULL) {
                                    if (token == JsonToken.BEGIN_OBJECT) {
                                        model.receiverInfo = typeAdapter_OrderCustomerInfoEntity.read(jsonReader);
                                        break;
                                    } else {
                                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderDetailEntity2.receiverInfo\nExpected JSONObject but was " + token);
                                        jsonReader.skipValue();
                                        break;
                                    }
                                } else {
                                    // As with shopInfo, null is logged and the default instance is
                                    // kept.
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderDetailEntity2.receiverInfo\nExpected JSONObject but was JsonToken.NULL");
                                    jsonReader.nextNull();
                                    break;
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderDetailEntity2.receiverInfo\n" + e.getMessage());
                                jsonReader.skipValue();
                                break;
                            }
                        case "riderInfo":
                            try {
                                JsonToken token = jsonReader.peek();
                                if (token != JsonToken.NULL) {
                                    if (token == JsonToken.BEGIN_OBJECT) {
                                        // riderInfo is handled unlike shopInfo: a JSON null is
                                        // accepted silently, and the nested read goes through
                                        // readNullable. The cast needs the registry to return
                                        // exactly this adapter class. Any other adapter type
                                        // throws ClassCastException before a token is consumed,
                                        // and the catch below logs it and skips the value.
                                        model.riderInfo = ((OrderRiderInfoEntity_TypeAdapter) typeAdapter_OrderRiderInfoEntity).readNullable(jsonReader);
                                        break;
                                    } else {
                                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderDetailEntity2.riderInfo\nExpected JSONObject but was " + token);
                                        jsonReader.skipValue();
                                        break;
                                    }
                                } else {
                                    // A JSON null is consumed, not logged and not assigned, so
                                    // riderInfo keeps whatever value it had before.
                                    jsonReader.nextNull();
                                    break;
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderDetailEntity2.riderInfo\n" + e.getMessage());
                                jsonReader.skipValue();
                                break;
                            }
                        case "remark":
                            try {
                                if (jsonReader.peek() != JsonToken.NULL) {
                                    model.remark = jsonReader.nextString();
                                    break;
                                } else {
                                    jsonReader.nextNull();
                                    break;
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderDetailEntity2.remark\n" + e.getMessage());
                                jsonReader.skipValue();
                                break;
                            }
                        case "items":
                            try {
                                JsonToken token = jsonReader.peek();
                                if (token != JsonToken.NULL) {
                                    if (token == JsonToken.BEGIN_ARRAY) {
                                        jsonReader.beginArray();
                                        while (jsonReader.hasNext()) {
                                            // Each element is read in its own try. A failing
                                            // element is logged and skipped, and the rest of the
                                            // array still loads. For example, three elements with
                                            // a bad one in the middle give a list of two.
                                            try {
                                                ((List) model.items).add(typeAdapter_OrderDishesItemEntity.read(jsonReader));
                                            } catch (Exception e) {
                                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderDetailEntity2.items\n" + e.getMessage());
                                                jsonReader.skipValue();
                                            }
                                        }
                                        // This is reached only after hasNext returns false, so it
                                        // always closes the array opened above.
                                        jsonReader.endArray();
                                        break;
                                    } else {
                                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderDetailEntity2.items\nExpected JSONArray but was " + token);
                                        jsonReader.skipValue();
                                        break;
                                    }
                                } else {
                                    // A JSON null is logged, but the empty list from the top
                                    // stays, so items is never null after reading.
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderDetailEntity2.items\nExpected JSONArray but was JsonToken.NULL");
                                    jsonReader.nextNull();
                                    break;
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderDetailEntity2.items\n" + e.getMessage());
                                jsonReader.skipValue();
                                break;
                            }
                        case "subTotal":
                            try {
                                JsonToken token = jsonReader.peek();
                                if (token != JsonToken.NULL) {
                                    if (token == JsonToken.BEGIN_OBJECT) {
                                        model.subTotal = typeAdapter_OrderFeeEntity.read(jsonReader);
                                        break;
                                    } else {
                                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderDetailEntity2.subTotal\nExpected JSONObject but was " + token);
                                        jsonReader.skipValue();
                                        break;
                                    }
                                } else {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderDetailEntity2.subTotal\nExpected JSONObject but was JsonToken.NULL");
                                    jsonReader.nextNull();
                                    break;
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderDetailEntity2.subTotal\n" + e.getMessage());
                                jsonReader.skipValue();
                                break;
                            }
                        case "payTag":
                            try {
                                JsonToken token = jsonReader.peek();
                                if (token != JsonToken.NULL) {
                                    if (token == JsonToken.BEGIN_OBJECT) {
                                        // Like riderInfo: null is accepted silently, and the cast
                                        // holds only if the registry returns
                                        // OrderPayTagEntity_TypeAdapter.
                                        model.payTag = ((OrderPayTagEntity_TypeAdapter) typeAdapter_OrderPayTagEntity).readNullable(jsonReader);
                                        break;
                                    } else {
                                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderDetailEntity2.payTag\nExpected JSONObject but was " + token);
                                        jsonReader.skipValue();
                                        break;
                                    }
                                } else {
                                    jsonReader.nextNull();
                                    break;
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderDetailEntity2.payTag\n" + e.getMessage());
                                jsonReader.skipValue();
                                break;
                            }
                        case "paymentAmount":
                            try {
                                JsonToken token = jsonReader.peek();
                                if (token != JsonToken.NULL) {
                                    if (token == JsonToken.BEGIN_OBJECT) {
                                        // paymentAmount uses its own adapter reference and
                                        // readNullable. The other fee fields start from a default
                                        // instance and log a JSON null. paymentAmount instead
                                        // stays unset when absent or null.
                                        model.paymentAmount = ((OrderFeeEntity_TypeAdapter) typeAdapter_OrderFeeEntity2).readNullable(jsonReader);
                                        break;
                                    } else {
                                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderDetailEntity2.paymentAmount\nExpected JSONObject but was " + token);
                                        jsonReader.skipValue();
                                        break;
                                    }
                                } else {
                                    jsonReader.nextNull();
                                    break;
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderDetailEntity2.paymentAmount\n" + e.getMessage());
                                jsonReader.skipValue();
                                break;
                            }
                        case "applyItems":
                            try {
                                JsonToken token = jsonReader.peek();
                                if (token != JsonToken.NULL) {
                                    if (token == JsonToken.BEGIN_ARRAY) {
                                        jsonReader.beginArray();
                                        // The list is created only once the array actually starts.
                                        // Absence, JSON null or a non-array value leaves
                                        // applyItems unset, while [] gives an empty list. A
                                        // repeated key replaces the earlier list.
                                        model.applyItems = new ArrayList();
                                        while (jsonReader.hasNext()) {
                                            try {
                                                ((List) model.applyItems).add(typeAdapter_OrderDishesItemEntity2.read(jsonReader));
                                            } catch (Exception e) {
                                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderDetailEntity2.applyItems\n" + e.getMessage());
                                                jsonReader.skipValue();
                                            }
                                        }
                                        jsonReader.endArray();
                                        break;
                                    } else {
                                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderDetailEntity2.applyItems\nExpected JSONArray but was " + token);
                                        jsonReader.skipValue();
                                        break;
                                    }
                                } else {
                                    jsonReader.nextNull();
                                    break;
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderDetailEntity2.applyItems\n" + e.getMessage());
                                jsonReader.skipValue();
                                break;
                            }
                        case "total":
                            try {
                                JsonToken token = jsonReader.peek();
                                // The null test comes first here, but the result matches the other
                                // defaulted objects. Null is logged and ignored, an object is
                                // read, and anything else is logged and skipped; total keeps its
                                // default in both failure paths.
                                if (token == JsonToken.NULL) {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderDetailEntity2.total\nExpected JSONObject but was JsonToken.NULL");
                                    jsonReader.nextNull();
                                    break;
                                } else if (token == JsonToken.BEGIN_OBJECT) {
                                    model.total = typeAdapter_OrderFeeEntity3.read(jsonReader);
                                    break;
                                } else {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderDetailEntity2.total\nExpected JSONObject but was " + token);
                                    jsonReader.skipValue();
                                    break;
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderDetailEntity2.total\n" + e.getMessage());
                                jsonReader.skipValue();
                                break;
                            }
                        case "expectedTotal":
                            try {
                                JsonToken token = jsonReader.peek();
                                if (token != JsonToken.NULL) {
                                    if (token == JsonToken.BEGIN_OBJECT) {
                                        model.expectedTotal = typeAdapter_OrderFeeEntity4.read(jsonReader);
                                        break;
                                    } else {
                                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderDetailEntity2.expectedTotal\nExpected JSONObject but was " + token);
                                        jsonReader.skipValue();
                                        break;
                                    }
                                } else {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderDetailEntity2.expectedTotal\nExpected JSONObject but was JsonToken.NULL");
                                    jsonReader.nextNull();
                                    break;
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderDetailEntity2.expectedTotal\n" + e.getMessage());
                                jsonReader.skipValue();
                                break;
                            }
                        case "incomeItem":
                            try {
                                JsonToken token = jsonReader.peek();
                                if (token != JsonToken.NULL) {
                                    if (token == JsonToken.BEGIN_ARRAY) {
                                        jsonReader.beginArray();
                                        while (jsonReader.hasNext()) {
                                            try {
                                                ((List) model.incomeItem).add(typeAdapter_OrderFeeEntity5.read(jsonReader));
                                            } catch (Exception e) {
                                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderDetailEntity2.incomeItem\n" + e.getMessage());
                                                jsonReader.skipValue();
                                            }
                                        }
                                        jsonReader.endArray();
                                        break;
                                    } else {
                                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderDetailEntity2.incomeItem\nExpected JSONArray but was " + token);
                                        jsonReader.skipValue();
                                        break;
                                    }
                                } else {
                                    // As for items, null is logged and incomeItem remains the
                                    // empty list created at the top.
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderDetailEntity2.incomeItem\nExpected JSONArray but was JsonToken.NULL");
                                    jsonReader.nextNull();
                                    break;
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderDetailEntity2.incomeItem\n" + e.getMessage());
                                jsonReader.skipValue();
                                break;
                            }
                        case "deliveryInfo":
                            try {
                                JsonToken token = jsonReader.peek();
                                if (token != JsonToken.NULL) {
                                    if (token == JsonToken.BEGIN_OBJECT) {
                                        model.deliveryInfo = ((OrderDeliveryEntity_TypeAdapter) typeAdapter_OrderDeliveryEntity).readNullable(jsonReader);
                                        break;
                                    } else {
                                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderDetailEntity2.deliveryInfo\nExpected JSONObject but was " + token);
                                        jsonReader.skipValue();
                                        break;
                                    }
                                } else {
                                    jsonReader.nextNull();
                                    break;
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderDetailEntity2.deliveryInfo\n" + e.getMessage());
                                jsonReader.skipValue();
                                break;
                            }
                        case "secondTipInfo":
                            try {
                                JsonToken token = jsonReader.peek();
                                if (token != JsonToken.NULL) {
                                    if (token == JsonToken.BEGIN_OBJECT) {
                                        // The adapter was fetched for OrderSectionModel but is
                                        // used as OrderTipInfoEntity_TypeAdapter. The cast holds
                                        // only if the registry maps OrderSectionModel to that
                                        // class; otherwise the ClassCastException is logged and
                                        // the value skipped.
                                        model.secondTipInfo = ((OrderTipInfoEntity_TypeAdapter) typeAdapter_OrderSectionModel).readNullable(jsonReader);
                                        break;
                                    } else {
                                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderDetailEntity2.secondTipInfo\nExpected JSONObject but was " + token);
                                        jsonReader.skipValue();
                                        break;
                                    }
                                } else {
                                    jsonReader.nextNull();
                                    break;
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderDetailEntity2.secondTipInfo\n" + e.getMessage());
                                jsonReader.skipValue();
                                break;
                            }
                        case "refundDetailList":
                            try {
                                JsonToken token = jsonReader.peek();
                                if (token != JsonToken.NULL) {
                                    if (token == JsonToken.BEGIN_ARRAY) {
                                        jsonReader.beginArray();
                                        model.refundDetailList = new ArrayList();
                                        while (jsonReader.hasNext()) {
                                            try {
                                                ((List) model.refundDetailList).add(typeAdapter_OrderDetailModel.read(jsonReader));
                                            } catch (Exception e) {
                                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderDetailEntity2.refundDetailList\n" + e.getMessage());
                                                jsonReader.skipValue();
                                            }
                                        }
                                        jsonReader.endArray();
                                        break;
                                    } else {
                                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderDetailEntity2.refundDetailList\nExpected JSONArray but was " + token);
                                        jsonReader.skipValue();
                                        break;
                                    }
                                } else {
                                    jsonReader.nextNull();
                                    break;
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderDetailEntity2.refundDetailList\n" + e.getMessage());
                                jsonReader.skipValue();
                                break;
                            }
                        case "cancelDetail":
                            try {
                                JsonToken token = jsonReader.peek();
                                if (token != JsonToken.NULL) {
                                    if (token == JsonToken.BEGIN_OBJECT) {
                                        // The cast holds only if the registry maps
                                        // OrderCancelEntity to OrderCancelEntity_TypeAdapter.
                                        // Otherwise the exception is logged and the value skipped.
                                        model.cancelDetail = ((OrderCancelEntity_TypeAdapter) typeAdapter_OrderDescriptionInfo).readNullable(jsonReader);
                                        break;
                                    } else {
                                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderDetailEntity2.cancelDetail\nExpected JSONObject but was " + token);
                                        jsonReader.skipValue();
                                        break;
                                    }
                                } else {
                                    jsonReader.nextNull();
                                    break;
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderDetailEntity2.cancelDetail\n" + e.getMessage());
                                jsonReader.skipValue();
                                break;
                            }
                        case "orderFlow":
                            try {
                                JsonToken token = jsonReader.peek();
                                if (token != JsonToken.NULL) {
                                    if (token == JsonToken.BEGIN_ARRAY) {
                                        jsonReader.beginArray();
                                        while (jsonReader.hasNext()) {
                                            try {
                                                ((List) model.orderFlow).add(typeAdapter_OrderTimeOffsetEntry.read(jsonReader));
                                            } catch (Exception e) {
                                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderDetailEntity2.orderFlow\n" + e.getMessage());
                                                jsonReader.skipValue();
                                            }
                                        }
                                        jsonReader.endArray();
                                        break;
                                    } else {
                                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderDetailEntity2.orderFlow\nExpected JSONArray but was " + token);
                                        jsonReader.skipValue();
                                        break;
                                    }
                                } else {
                                    // A JSON null is logged, and orderFlow keeps the empty list
                                    // from the top.
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderDetailEntity2.orderFlow\nExpected JSONArray but was JsonToken.NULL");
                                    jsonReader.nextNull();
                                    break;
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderDetailEntity2.orderFlow\n" + e.getMessage());
                                jsonReader.skipValue();
                                break;
                            }
                        case "actions":
                            try {
                                JsonToken token = jsonReader.peek();
                                if (token != JsonToken.NULL) {
                                    if (token == JsonToken.BEGIN_OBJECT) {
                                        model.actions = typeAdapter_OrderActionResult.read(jsonReader);
                                        break;
                                    } else {
                                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderDetailEntity2.actions\nExpected JSONObject but was " + token);
                                        jsonReader.skipValue();
                                        break;
                                    }
                                } else {
                                    // A JSON null is logged, and actions keeps its default
                                    // instance.
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderDetailEntity2.actions\nExpected JSONObject but was JsonToken.NULL");
                                    jsonReader.nextNull();
                                    break;
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderDetailEntity2.actions\n" + e.getMessage());
                                jsonReader.skipValue();
                                break;
                            }
                        case "propertyTagList":
                            try {
                                JsonToken token = jsonReader.peek();
                                if (token != JsonToken.NULL) {
                                    if (token == JsonToken.BEGIN_ARRAY) {
                                        jsonReader.beginArray();
                                        // propertyTagList and exceptionTagList share the element
                                        // type OrderStatusEntity2, each through its own adapter
                                        // reference. Both lists exist only if their array was
                                        // present.
                                        model.propertyTagList = new ArrayList();
                                        while (jsonReader.hasNext()) {
                                            try {
                                                ((List) model.propertyTagList).add(typeAdapter_OrderStatusEntity2.read(jsonReader));
                                            } catch (Exception e) {
                                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderDetailEntity2.propertyTagList\n" + e.getMessage());
                                                jsonReader.skipValue();
                                            }
                                        }
                                        jsonReader.endArray();
                                        break;
                                    } else {
                                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderDetailEntity2.propertyTagList\nExpected JSONArray but was " + token);
                                        jsonReader.skipValue();
                                        break;
                                    }
                                } else {
                                    jsonReader.nextNull();
                                    break;
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderDetailEntity2.propertyTagList\n" + e.getMessage());
                                jsonReader.skipValue();
                                break;
                            }
                        case "statusList":
                            try {
                                JsonToken token = jsonReader.peek();
                                if (token != JsonToken.NULL) {
                                    if (token == JsonToken.BEGIN_ARRAY) {
                                        jsonReader.beginArray();
                                        // statusList uses OrderStatusEntity, not
                                        // OrderStatusEntity2 like the two tag lists around it.
                                        model.statusList = new ArrayList();
                                        while (jsonReader.hasNext()) {
                                            try {
                                                ((List) model.statusList).add(typeAdapter_OrderStatusEntity.read(jsonReader));
                                            } catch (Exception e) {
                                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderDetailEntity2.statusList\n" + e.getMessage());
                                                jsonReader.skipValue();
                                            }
                                        }
                                        jsonReader.endArray();
                                        break;
                                    } else {
                                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderDetailEntity2.statusList\nExpected JSONArray but was " + token);
                                        jsonReader.skipValue();
                                        break;
                                    }
                                } else {
                                    jsonReader.nextNull();
                                    break;
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderDetailEntity2.statusList\n" + e.getMessage());
                                jsonReader.skipValue();
                                break;
                            }
                        case "exceptionTagList":
                            try {
                                JsonToken token = jsonReader.peek();
                                if (token != JsonToken.NULL) {
                                    if (token == JsonToken.BEGIN_ARRAY) {
                                        jsonReader.beginArray();
                                        model.exceptionTagList = new ArrayList();
                                        while (jsonReader.hasNext()) {
                                            try {
                                                ((List) model.exceptionTagList).add(typeAdapter_OrderStatusEntity22.read(jsonReader));
                                            } catch (Exception e) {
                                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderDetailEntity2.exceptionTagList\n" + e.getMessage());
                                                jsonReader.skipValue();
                                            }
                                        }
                                        jsonReader.endArray();
                                        break;
                                    } else {
                                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderDetailEntity2.exceptionTagList\nExpected JSONArray but was " + token);
                                        jsonReader.skipValue();
                                        break;
                                    }
                                } else {
                                    jsonReader.nextNull();
                                    break;
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderDetailEntity2.exceptionTagList\n" + e.getMessage());
                                jsonReader.skipValue();
                                break;
                            }
                        case "priceList":
                            try {
                                JsonToken token = jsonReader.peek();
                                if (token != JsonToken.NULL) {
                                    if (token == JsonToken.BEGIN_ARRAY) {
                                        jsonReader.beginArray();
                                        // priceList is a list of lists. The outer list is created
                                        // when the outer array starts, and each inner array
                                        // becomes one inner list of OrderSubsidyInfo. A JSON null
                                        // element is dropped, not added, so [[a,b], null, [c]]
                                        // gives two inner lists, of sizes 2 and 1.
                                        model.priceList = new ArrayList();
                                        while (jsonReader.hasNext()) {
                                            try {
                                                // The element token is peeked so a nested array can
                                                // be entered by hand. A non-array element is logged,
                                                // skipped and adds nothing.
                                                JsonToken elementToken = jsonReader.peek();
                                                if (elementToken != JsonToken.NULL) {
                                                    if (elementToken == JsonToken.BEGIN_ARRAY) {
                                                        ArrayList list = new ArrayList();
                                                        jsonReader.beginArray();
                                                        while (jsonReader.hasNext()) {
                                                            try {
                                                                // A failing inner element is logged and skipped. Its
                                                                // inner list is still added, holding the remaining
                                                                // entries.
                                                                list.add(typeAdapter_OrderSubsidyInfo.read(jsonReader));
                                                            } catch (Exception e) {
                                                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderDetailEntity2.priceList\n" + e.getMessage());
                                                                jsonReader.skipValue();
                                                            }
                                                        }
                                                        jsonReader.endArray();
                                                        // The inner list is added only after its closing
                                                        // bracket has been consumed.
                                                        model.priceList.add(list);
                                                    } else {
                                                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderDetailEntity2.priceList\nExpected JSONArray but was " + token);
                                                        jsonReader.skipValue();
                                                    }
                                                } else {
                                                    jsonReader.nextNull();
                                                }
                                            } catch (Exception e) {
                                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderDetailEntity2.priceList\n" + e.getMessage());
                                                jsonReader.skipValue();
                                            }
                                        }
                                        jsonReader.endArray();
                                        break;
                                    } else {
                                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderDetailEntity2.priceList\nExpected JSONArray but was " + token);
                                        jsonReader.skipValue();
                                        break;
                                    }
                                } else {
                                    jsonReader.nextNull();
                                    break;
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderDetailEntity2.priceList\n" + e.getMessage());
                                jsonReader.skipValue();
                                break;
                            }
                        case "settlementList":
                            try {
                                JsonToken token = jsonReader.peek();
                                if (token != JsonToken.NULL) {
                                    if (token == JsonToken.BEGIN_ARRAY) {
                                        jsonReader.beginArray();
                                        // Same shape as priceList, with inner lists of
                                        // OrderFeeSettlePriceEntity.
                                        model.settlementList = new ArrayList();
                                        while (jsonReader.hasNext()) {
                                            try {
                                                JsonToken elementToken = jsonReader.peek();
                                                if (elementToken != JsonToken.NULL) {
                                                    if (elementToken == JsonToken.BEGIN_ARRAY) {
                                                        ArrayList list = new ArrayList();
                                                        jsonReader.beginArray();
                                                        while (jsonReader.hasNext()) {
                                                            try {
                                                                list.add(typeAdapter_OrderFeeSettlePriceEntity.read(jsonReader));
                                                            } catch (Exception e) {
                                                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderDetailEntity2.settlementList\n" + e.getMessage());
                                                                jsonReader.skipValue();
                                                            }
                                                        }
                                                        jsonReader.endArray();
                                                        model.settlementList.add(list);
                                                    } else {
                                                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderDetailEntity2.settlementList\nExpected JSONArray but was " + token);
                                                        jsonReader.skipValue();
                                                    }
                                                } else {
                                                    jsonReader.nextNull();
                                                }
                                            } catch (Exception e) {
                                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderDetailEntity2.settlementList\n" + e.getMessage());
                                                jsonReader.skipValue();
                                            }
                                        }
                                        jsonReader.endArray();
                                        break;
                                    } else {
                                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderDetailEntity2.settlementList\nExpected JSONArray but was " + token);
                                        jsonReader.skipValue();
                                        break;
                                    }
                                } else {
                                    jsonReader.nextNull();
                                    break;
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderDetailEntity2.settlementList\n" + e.getMessage());
                                jsonReader.skipValue();
                                break;
                            }
                        case "expectedIncome":
                            try {
                                JsonToken token = jsonReader.peek();
                                if (token != JsonToken.NULL) {
                                    if (token == JsonToken.BEGIN_ARRAY) {
                                        jsonReader.beginArray();
                                        // expectedIncome holds the same element type as
                                        // settlementList but is a flat list.
                                        model.expectedIncome = new ArrayList();
                                        while (jsonReader.hasNext()) {
                                            try {
                                                ((List) model.expectedIncome).add(typeAdapter_OrderFeeSettlePriceEntity2.read(jsonReader));
                                            } catch (Exception e) {
                                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderDetailEntity2.expectedIncome\n" + e.getMessage());
                                                jsonReader.skipValue();
                                            }
                                        }
                                        jsonReader.endArray();
                                        break;
                                    } else {
                                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderDetailEntity2.expectedIncome\nExpected JSONArray but was " + token);
                                        jsonReader.skipValue();
                                        break;
                                    }
                                } else {
                                    jsonReader.nextNull();
                                    break;
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderDetailEntity2.expectedIncome\n" + e.getMessage());
                                jsonReader.skipValue();
                                break;
                            }
                        case "bottomTipNoticeText":
                            try {
                                if (jsonReader.peek() != JsonToken.NULL) {
                                    // bottomTipNoticeText gets no default at the top. Absence or
                                    // JSON null leaves it as the constructor leaves it, unlike the
                                    // other string fields, which start as "".
                                    model.bottomTipNoticeText = jsonReader.nextString();
                                    break;
                                } else {
                                    jsonReader.nextNull();
                                    break;
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderDetailEntity2.bottomTipNoticeText\n" + e.getMessage());
                                jsonReader.skipValue();
                                break;
                            }
                        case "im":
                            try {
                                JsonToken token = jsonReader.peek();
                                if (token != JsonToken.NULL) {
                                    if (token == JsonToken.BEGIN_OBJECT) {
                                        // The cast holds only if the registry maps ImSessionInfo
                                        // to IMDetailEntity_TypeAdapter. Otherwise the exception
                                        // is logged and the value skipped.
                                        model.im = ((IMDetailEntity_TypeAdapter) typeAdapter_ImSessionInfo).readNullable(jsonReader);
                                        break;
                                    } else {
                                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderDetailEntity2.im\nExpected JSONObject but was " + token);
                                        jsonReader.skipValue();
                                        break;
                                    }
                                } else {
                                    jsonReader.nextNull();
                                    break;
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderDetailEntity2.im\n" + e.getMessage());
                                jsonReader.skipValue();
                                break;
                            }
                        case "gatedLaunch":
                            try {
                                JsonToken token = jsonReader.peek();
                                if (token != JsonToken.NULL) {
                                    if (token == JsonToken.BEGIN_OBJECT) {
                                        // The cast holds only if the registry maps GuideVersion to
                                        // GrayEntity_TypeAdapter. Otherwise the exception is
                                        // logged and the value skipped.
                                        model.gatedLaunch = ((GrayEntity_TypeAdapter) typeAdapter_GuideVersion).readNullable(jsonReader);
                                        break;
                                    } else {
                                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderDetailEntity2.gatedLaunch\nExpected JSONObject but was " + token);
                                        jsonReader.skipValue();
                                        break;
                                    }
                                } else {
                                    jsonReader.nextNull();
                                    break;
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.entity.OrderDetailEntity2.gatedLaunch\n" + e.getMessage());
                                jsonReader.skipValue();
                                break;
                            }
                        default:
                            // Unknown keys are skipped whole, including nested objects and arrays,
                            // so extra fields in the input do not disturb parsing.
                            jsonReader.skipValue();
                            break;
                    }
                }
                // This runs only after hasNext reports no more names. That holds because every
                // case above consumes exactly one value.
                jsonReader.endObject();
                // Normal path. The final return below serves the null-reader path and failures
                // without nullOnError.
                return model;
            } catch (Exception e) {
                // the object could not be read as a whole: skip what is left of it
                if (nullOnError) {
                    // With nullOnError, which only readNullable passes, a failure that escapes the
                    // per-field handlers throws away the whole object. The caller then gets null
                    // instead of a partly filled model.
                    jsonReader.skipValue();
                    return null;
                }
                // Without nullOnError, the fields parsed before the failure are kept and the rest
                // keep the defaults set at the top of read. The model is then returned by the
                // final return below.
                jsonReader.skipValue();
            }
        }
        // This line is also reached when jsonReader is null, and then only the defaults are
        // returned. The read(null) calls at the top call the nested adapters the same way, to get
        // the default instances some fields start with.
        return model;
    }

    @Override
    public OrderDetailEntity read(JsonReader jsonReader) throws IOException {
        // This overload never returns null. It either returns the model, holding what was parsed
        // over the defaults, or propagates an IOException.
        return read(jsonReader, false);
    }

}
