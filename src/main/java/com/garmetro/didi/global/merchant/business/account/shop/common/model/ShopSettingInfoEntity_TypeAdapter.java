/*
 * Converts ShopSettingInfoEntity objects to and from JSON through Gson's streaming JsonWriter and
 * JsonReader. Each nested object and each list element is handed to the adapter that
 * TypeAdapterRegistry returns for its class. Writing always emits the numeric and string fields,
 * but emits the object and list fields only when they are non-null. Reading first fills a new
 * entity with defaults, then overwrites fields as matching keys arrive in any order. A value of
 * the wrong shape is reported through JsonParseErrorReporter and skipped, so the rest of the
 * object still loads. The public read overloads differ only in whether a failure outside the
 * per-field handlers yields null or the partly filled entity.
 */
package com.garmetro.didi.global.merchant.business.account.shop.common.model;

import androidx.annotation.Keep;

import com.didi.soda.nova.gson.adapter.JsonParseErrorReporter;
import com.didi.soda.nova.gson.adapter.NullableTypeAdapter;
import com.didi.soda.nova.gson.adapter.TypeAdapterConfig;
import com.didi.soda.nova.gson.adapter.TypeAdapterRegistry;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.garmetro.didi.global.merchant.business.account.shop.phonemanager.model.ShopPhoneItemEntity;
import com.garmetro.didi.global.merchant.business.operation.entity.BusinessHoursEntity;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Serves as the JSON adapter for ShopSettingInfoEntity. All the logic sits in write and in the
 * two-argument read. readNullable and the one-argument read only fix the isReadnullValue flag, so
 * a caller chooses between a null result and a partial result on a broken payload by choosing the
 * entry point.
 */
@Keep
@TypeAdapterConfig(mode = 0, nullable = false)
public final class ShopSettingInfoEntity_TypeAdapter extends NullableTypeAdapter<ShopSettingInfoEntity> {
    private static final String TAG = "ShopSettingInfoEntity_TypeAdapterTAG";
    private StringBuilder sb;

    /**
     * Writes one JSON object, and every key written here has a matching case in read. Numeric and
     * string fields go out on every call; object and list fields go out only when set. Each nested
     * value is written by the registry adapter for its class, which is looked up on every call
     * rather than kept in a field.
     */
    @Override
    public void write(JsonWriter jsonWriter, ShopSettingInfoEntity shopSettingInfoEntity) throws IOException {
        // A null entity becomes a bare JSON null rather than an empty object, so an absent
        // settings value is still a well-formed value inside an enclosing object or array.
        if (shopSettingInfoEntity == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        // Numeric fields are written even when they still hold the -1 that read assigns as its
        // default. For example, an entity read from a payload lacking autoSwitch writes back
        // "autoSwitch": -1 rather than leaving the key out.
        jsonWriter.name("autoSwitch").value(shopSettingInfoEntity.autoSwitch);
        // Object fields are guarded because they are handed to a nested adapter. When a field is
        // null its key is left out entirely, and on a later read that field falls back to whatever
        // the nested adapter returns for a null reader, so it need not come back as null.
        if (shopSettingInfoEntity.bizDayTimeInfo != null) {
            jsonWriter.name("bizDayTimeInfo");
            TypeAdapterRegistry.<BusinessHoursEntity>getAdapter(BusinessHoursEntity.class).write(jsonWriter, shopSettingInfoEntity.bizDayTimeInfo);
        }
        jsonWriter.name("deliverType").value(shopSettingInfoEntity.deliverType);
        jsonWriter.name("orderRemarkSwitch").value(shopSettingInfoEntity.orderRemarkSwitch);
        jsonWriter.name("avgProduceTime").value(shopSettingInfoEntity.avgProduceTime);
        if (shopSettingInfoEntity.shopInfo != null) {
            jsonWriter.name("shopInfo");
            TypeAdapterRegistry.<ShopDetailEntity>getAdapter(ShopDetailEntity.class).write(jsonWriter, shopSettingInfoEntity.shopInfo);
        }
        // The shopDoc list is written as an array only when the list itself is non-null; an empty
        // list still produces an empty array. The element adapter is fetched once before the loop,
        // and elements are passed to it in list order, so the array order matches the list order.
        if (shopSettingInfoEntity.shopDoc != null) {
            jsonWriter.name("shopDoc").beginArray();
            TypeAdapter<ShopDocEntity> typeAdapter = TypeAdapterRegistry.getAdapter(ShopDocEntity.class);
            for (ShopDocEntity shopDocEntity : shopSettingInfoEntity.shopDoc) {
                typeAdapter.write(jsonWriter, shopDocEntity);
            }
            jsonWriter.endArray();
        }
        // shopPhone repeats the shopDoc array pattern, using the registry adapter for
        // ShopPhoneItemEntity.
        if (shopSettingInfoEntity.shopPhone != null) {
            jsonWriter.name("shopPhone").beginArray();
            TypeAdapter<ShopPhoneItemEntity> typeAdapter = TypeAdapterRegistry.getAdapter(ShopPhoneItemEntity.class);
            for (ShopPhoneItemEntity shopPhoneItemEntity : shopSettingInfoEntity.shopPhone) {
                typeAdapter.write(jsonWriter, shopPhoneItemEntity);
            }
            jsonWriter.endArray();
        }
        // String fields are passed to JsonWriter.value without a null check. Gson's JsonWriter
        // treats a null string as a null value, so the key appears as null or is dropped depending
        // on the writer's null-serialisation setting.
        jsonWriter.name("bdPhone").value(shopSettingInfoEntity.bdPhone);
        jsonWriter.name("selfDeliveryLink").value(shopSettingInfoEntity.selfDeliveryLink);
        if (shopSettingInfoEntity.contractor != null) {
            jsonWriter.name("contractor");
            TypeAdapterRegistry.<ContractorInfoEntity>getAdapter(ContractorInfoEntity.class).write(jsonWriter, shopSettingInfoEntity.contractor);
        }
        jsonWriter.name("suggestProduceTimeText").value(shopSettingInfoEntity.suggestProduceTimeText);
        if (shopSettingInfoEntity.produceTimeConf != null) {
            jsonWriter.name("produceTimeConf");
            TypeAdapterRegistry.<ShopSettingInfoEntity.ProduceTimeEntity>getAdapter(ShopSettingInfoEntity.ProduceTimeEntity.class).write(jsonWriter, shopSettingInfoEntity.produceTimeConf);
        }
        // The three category fields share one element type and are written by the same
        // SelectableItemEntity adapter, each under its own key. Any subset of them may be absent
        // from the output.
        if (shopSettingInfoEntity.mainCategory != null) {
            jsonWriter.name("mainCategory");
            TypeAdapterRegistry.<com.garmetro.didi.global.merchant.business.operation.entity.SelectableItemEntity>getAdapter(com.garmetro.didi.global.merchant.business.operation.entity.SelectableItemEntity.class).write(jsonWriter, shopSettingInfoEntity.mainCategory);
        }
        if (shopSettingInfoEntity.secondCategory != null) {
            jsonWriter.name("secondCategory");
            TypeAdapterRegistry.<com.garmetro.didi.global.merchant.business.operation.entity.SelectableItemEntity>getAdapter(com.garmetro.didi.global.merchant.business.operation.entity.SelectableItemEntity.class).write(jsonWriter, shopSettingInfoEntity.secondCategory);
        }
        if (shopSettingInfoEntity.thirdCategory != null) {
            jsonWriter.name("thirdCategory");
            TypeAdapterRegistry.<com.garmetro.didi.global.merchant.business.operation.entity.SelectableItemEntity>getAdapter(com.garmetro.didi.global.merchant.business.operation.entity.SelectableItemEntity.class).write(jsonWriter, shopSettingInfoEntity.thirdCategory);
        }
        // areaGroup follows the same list pattern, with DeliveryScheduleEntity elements written
        // one by one.
        if (shopSettingInfoEntity.areaGroup != null) {
            jsonWriter.name("areaGroup").beginArray();
            TypeAdapter<com.garmetro.didi.global.merchant.business.operation.entity.DeliveryScheduleEntity> typeAdapter = TypeAdapterRegistry.getAdapter(com.garmetro.didi.global.merchant.business.operation.entity.DeliveryScheduleEntity.class);
            for (com.garmetro.didi.global.merchant.business.operation.entity.DeliveryScheduleEntity deliveryScheduleEntity : shopSettingInfoEntity.areaGroup) {
                typeAdapter.write(jsonWriter, deliveryScheduleEntity);
            }
            jsonWriter.endArray();
        }
        // supDiverType and priceRule are single nested objects rather than lists, and use the same
        // null-guarded pattern as shopInfo.
        if (shopSettingInfoEntity.supDiverType != null) {
            jsonWriter.name("supDiverType");
            TypeAdapterRegistry.<com.garmetro.didi.global.merchant.business.operation.entity.StringPairEntity>getAdapter(com.garmetro.didi.global.merchant.business.operation.entity.StringPairEntity.class).write(jsonWriter, shopSettingInfoEntity.supDiverType);
        }
        if (shopSettingInfoEntity.priceRule != null) {
            jsonWriter.name("priceRule");
            TypeAdapterRegistry.<com.garmetro.didi.global.merchant.business.operation.entity.CountedItemEntity>getAdapter(com.garmetro.didi.global.merchant.business.operation.entity.CountedItemEntity.class).write(jsonWriter, shopSettingInfoEntity.priceRule);
        }
        // bdContactInfo is the last list field; each ShopContactEntity element goes through the
        // registry adapter.
        if (shopSettingInfoEntity.bdContactInfo != null) {
            jsonWriter.name("bdContactInfo").beginArray();
            TypeAdapter<ShopContactEntity> typeAdapter = TypeAdapterRegistry.getAdapter(ShopContactEntity.class);
            for (ShopContactEntity shopContactEntity : shopSettingInfoEntity.bdContactInfo) {
                typeAdapter.write(jsonWriter, shopContactEntity);
            }
            jsonWriter.endArray();
        }
        // The two mixed-delivery numbers close the object and, like the other numeric fields, are
        // always present, even at -1.
        jsonWriter.name("mixedDeliveryAvailable").value(shopSettingInfoEntity.mixedDeliveryAvailable);
        jsonWriter.name("enableMixedDelivery").value(shopSettingInfoEntity.enableMixedDelivery);
        jsonWriter.endObject();
    }

    /**
     * Entry point for callers that prefer a null result. It passes true, so a failure that escapes
     * every per-field handler makes read return null instead of a partly filled entity.
     */
    @Override
    public ShopSettingInfoEntity readNullable(JsonReader jsonReader) throws IOException {
        return read(jsonReader, true);
    }

    /**
     * Builds one entity from the reader in two phases. First every field is set to a default; then
     * the object's keys are consumed one at a time and each recognised key overwrites its field.
     * Each field has its own try/catch, so a bad value costs only that field. The outer try/catch
     * handles failures outside any field, such as the reader not being positioned at an object.
     */
    @Override
    public ShopSettingInfoEntity read(JsonReader jsonReader, boolean isReadnullValue) throws IOException {
        // A fresh entity is created per call, so no parsed state carries over between calls.
        ShopSettingInfoEntity shopSettingInfoEntity = new ShopSettingInfoEntity();
        // -1 marks a numeric field whose key was absent, null or unparsable. A caller cannot tell
        // these cases apart from a payload that really sent -1.
        shopSettingInfoEntity.autoSwitch = -1;
        // Each nested adapter is fetched once and kept in a local for the parsing loop. The object
        // field's default is whatever that adapter's read returns for a null reader. On this
        // adapter the same call skips parsing and returns a freshly defaulted entity, as the null
        // check further down shows.
        TypeAdapter<BusinessHoursEntity> bizDayTimeInfoTypeAdapter = TypeAdapterRegistry.getAdapter(BusinessHoursEntity.class);
        shopSettingInfoEntity.bizDayTimeInfo = bizDayTimeInfoTypeAdapter.read(null);
        shopSettingInfoEntity.deliverType = -1;
        shopSettingInfoEntity.orderRemarkSwitch = -1;
        shopSettingInfoEntity.avgProduceTime = -1;
        TypeAdapter<ShopDetailEntity> shopInfoTypeAdapter = TypeAdapterRegistry.getAdapter(ShopDetailEntity.class);
        shopSettingInfoEntity.shopInfo = shopInfoTypeAdapter.read(null);
        // List fields start as new empty lists rather than null, so callers can iterate them even
        // when the key is missing. The element adapter is fetched now for use inside the array
        // loop.
        shopSettingInfoEntity.shopDoc = new ArrayList();
        TypeAdapter<ShopDocEntity> shopDocTypeAdapter = TypeAdapterRegistry.getAdapter(ShopDocEntity.class);
        shopSettingInfoEntity.shopPhone = new ArrayList();
        TypeAdapter<ShopPhoneItemEntity> shopPhoneTypeAdapter = TypeAdapterRegistry.getAdapter(ShopPhoneItemEntity.class);
        // String fields default to an empty string, so neither a missing key nor a JSON null
        // leaves them null.
        shopSettingInfoEntity.bdPhone = "";
        shopSettingInfoEntity.selfDeliveryLink = "";
        TypeAdapter<ContractorInfoEntity> contractorTypeAdapter = TypeAdapterRegistry.getAdapter(ContractorInfoEntity.class);
        shopSettingInfoEntity.contractor = contractorTypeAdapter.read(null);
        shopSettingInfoEntity.suggestProduceTimeText = "";
        TypeAdapter<ShopSettingInfoEntity.ProduceTimeEntity> produceTimeConfTypeAdapter = TypeAdapterRegistry.getAdapter(ShopSettingInfoEntity.ProduceTimeEntity.class);
        shopSettingInfoEntity.produceTimeConf = produceTimeConfTypeAdapter.read(null);
        // mainCategory, secondCategory and thirdCategory each look up the SelectableItemEntity
        // adapter separately, and each gets its own default from read(null).
        TypeAdapter<com.garmetro.didi.global.merchant.business.operation.entity.SelectableItemEntity> mainCategoryTypeAdapter = TypeAdapterRegistry.getAdapter(com.garmetro.didi.global.merchant.business.operation.entity.SelectableItemEntity.class);
        shopSettingInfoEntity.mainCategory = mainCategoryTypeAdapter.read(null);
        TypeAdapter<com.garmetro.didi.global.merchant.business.operation.entity.SelectableItemEntity> secondCategoryTypeAdapter = TypeAdapterRegistry.getAdapter(com.garmetro.didi.global.merchant.business.operation.entity.SelectableItemEntity.class);
        shopSettingInfoEntity.secondCategory = secondCategoryTypeAdapter.read(null);
        TypeAdapter<com.garmetro.didi.global.merchant.business.operation.entity.SelectableItemEntity> thirdCategoryTypeAdapter = TypeAdapterRegistry.getAdapter(com.garmetro.didi.global.merchant.business.operation.entity.SelectableItemEntity.class);
        shopSettingInfoEntity.thirdCategory = thirdCategoryTypeAdapter.read(null);
        shopSettingInfoEntity.areaGroup = new ArrayList();
        TypeAdapter<com.garmetro.didi.global.merchant.business.operation.entity.DeliveryScheduleEntity> areaGroupTypeAdapter = TypeAdapterRegistry.getAdapter(com.garmetro.didi.global.merchant.business.operation.entity.DeliveryScheduleEntity.class);
        // supDiverType and priceRule get their defaults the same way as the other nested objects.
        TypeAdapter<com.garmetro.didi.global.merchant.business.operation.entity.StringPairEntity> supDiverTypeTypeAdapter = TypeAdapterRegistry.getAdapter(com.garmetro.didi.global.merchant.business.operation.entity.StringPairEntity.class);
        shopSettingInfoEntity.supDiverType = supDiverTypeTypeAdapter.read(null);
        TypeAdapter<com.garmetro.didi.global.merchant.business.operation.entity.CountedItemEntity> priceRuleTypeAdapter = TypeAdapterRegistry.getAdapter(com.garmetro.didi.global.merchant.business.operation.entity.CountedItemEntity.class);
        shopSettingInfoEntity.priceRule = priceRuleTypeAdapter.read(null);
        // bdContactInfo starts empty, like the other lists, and is filled only by the array branch
        // below.
        shopSettingInfoEntity.bdContactInfo = new ArrayList();
        TypeAdapter<ShopContactEntity> bdContactInfoTypeAdapter = TypeAdapterRegistry.getAdapter(ShopContactEntity.class);
        // The mixed-delivery numbers share the -1 default of the other numeric fields.
        shopSettingInfoEntity.mixedDeliveryAvailable = -1;
        shopSettingInfoEntity.enableMixedDelivery = -1;
        // With a null reader no parsing happens and the defaulted entity is returned as is. This
        // is the path a read(null) call on this adapter takes.
        if (jsonReader != null) {
            try {
                // beginObject throws if the next token is not an object start, for example an
                // array or a string. That exception is not inside any field handler, so it lands
                // in the outer catch below.
                jsonReader.beginObject();
                // Keys are processed in whatever order they appear, and a key seen twice is
                // handled twice. A later scalar or object value overwrites an earlier one, while a
                // repeated list key appends to the same list. For example, two shopDoc arrays of 2
                // and 1 elements leave 3 elements.
                while (true) {
                    if (! jsonReader.hasNext()) {
                        break;
                    }
                    // The name is first mapped to a branch number and then dispatched in a second
                    // switch. The numbers exist only in this local variable, so they have no
                    // meaning outside this method. Adding a field means choosing a number not yet
                    // used and adding a case to both switches.
                    int i = 0;
                    String nextName = jsonReader.nextName();
                    // Matching uses the exact, case-sensitive key text. For example, "AutoSwitch"
                    // goes to the default branch and its value is ignored.
                    switch (nextName) {
                        case "avgProduceTime":
                            i = 3;
                            break;
                        case "enableMixedDelivery":
                            i = 27;
                            break;
                        case "priceRule":
                            i = 22;
                            break;
                        case "produceTimeConf":
                            i = 14;
                            break;
                        case "supDiverType":
                            i = 21;
                            break;
                        case "shopInfo":
                            i = 5;
                            break;
                        case "areaGroup":
                            i = 20;
                            break;
                        case "thirdCategory":
                            i = 19;
                            break;
                        case "mixedDeliveryAvailable":
                            i = 26;
                            break;
                        case "autoSwitch":
                            i = 0;
                            break;
                        case "mainCategory":
                            i = 16;
                            break;
                        case "bizDayTimeInfo":
                            i = 1;
                            break;
                        case "bdContactInfo":
                            i = 23;
                            break;
                        case "secondCategory":
                            i = 18;
                            break;
                        case "orderRemarkSwitch":
                            i = 2;
                            break;
                        case "bdPhone":
                            i = 9;
                            break;
                        case "contractor":
                            i = 11;
                            break;
                        case "suggestProduceTimeText":
                            i = 13;
                            break;
                        case "deliverType":
                            i = 6;
                            break;
                        case "shopDoc":
                            i = 7;
                            break;
                        case "selfDeliveryLink":
                            i = 10;
                            break;
                        case "shopPhone":
                            i = 8;
                            break;
                        default:
                            // Unrecognised keys get -1, which matches no case below and so reaches
                            // the default branch.
                            i = - 1;
                    }
                    switch (i) {
                        // Numeric fields use nextInt. Gson's reader also accepts a quoted number
                        // such as "15" here. A JSON null, a non-integral number or text like "abc"
                        // throws, is reported with the field path, and is skipped. The field then
                        // stays at -1, or at an earlier value if the key was repeated.
                        case 0:{
                            try {
                                shopSettingInfoEntity.autoSwitch = jsonReader.nextInt();
                            } catch (Exception e) {
                                // The report names the full class and field, so the log shows
                                // which key failed. skipValue then consumes the offending value so
                                // the loop can continue with the next key.
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.common.model.ShopSettingInfoEntity.autoSwitch\n" + e.getMessage());
                                jsonReader.skipValue();
                            }
                            break;
                        }
                        // Object fields check the next token before reading. Only an object start
                        // is handed to the nested adapter, so the adapter never receives a value
                        // of another shape.
                        case 1:{
                            try {
                                JsonToken bizDayTimeInfo = jsonReader.peek();
                                // Unlike with the string fields, an explicit JSON null here is
                                // reported as an error. It is then consumed with nextNull, and the
                                // field keeps the default from the nested adapter's read(null).
                                if (bizDayTimeInfo == JsonToken.NULL) {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.common.model.ShopSettingInfoEntity.bizDayTimeInfo\nExpected JSONObject but was JsonToken.NULL");
                                    jsonReader.nextNull();
                                } else if (bizDayTimeInfo == JsonToken.BEGIN_OBJECT) {
                                    shopSettingInfoEntity.bizDayTimeInfo = bizDayTimeInfoTypeAdapter.read(jsonReader);
                                } else {
                                    // Any other token, such as a number or an array, is reported
                                    // with its token name and skipped as one whole value.
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.common.model.ShopSettingInfoEntity.bizDayTimeInfo\nExpected JSONObject but was " + bizDayTimeInfo);
                                    jsonReader.skipValue();
                                }
                            } catch (Exception e3) {
                                // An exception from peek or from inside the nested adapter is
                                // reported with its message. The field is assigned only after read
                                // returns, so it keeps its earlier value.
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.common.model.ShopSettingInfoEntity.bizDayTimeInfo\n" + e3.getMessage());
                                jsonReader.skipValue();
                            }
                            break;
                        }
                        // orderRemarkSwitch uses the same nextInt handling as autoSwitch.
                        case 2:{
                            try {
                                shopSettingInfoEntity.orderRemarkSwitch = jsonReader.nextInt();
                            } catch (Exception e5) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.common.model.ShopSettingInfoEntity.orderRemarkSwitch\n" + e5.getMessage());
                                jsonReader.skipValue();
                            }
                            break;
                        }
                        // avgProduceTime is read the same way. For example, "avgProduceTime": 12.0
                        // is accepted as 12 by Gson's nextInt, while 12.5 is reported and the
                        // field stays -1.
                        case 3:{
                            try {
                                shopSettingInfoEntity.avgProduceTime = jsonReader.nextInt();
                            } catch (Exception e7) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.common.model.ShopSettingInfoEntity.avgProduceTime\n" + e7.getMessage());
                                jsonReader.skipValue();
                            }
                            break;
                        }
                        // shopInfo follows the object pattern of bizDayTimeInfo, using the
                        // ShopDetailEntity adapter.
                        case 5:{
                            try {
                                JsonToken shopInfo = jsonReader.peek();
                                if (shopInfo == JsonToken.NULL) {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.common.model.ShopSettingInfoEntity.shopInfo\nExpected JSONObject but was JsonToken.NULL");
                                    jsonReader.nextNull();
                                } else if (shopInfo == JsonToken.BEGIN_OBJECT) {
                                    shopSettingInfoEntity.shopInfo = shopInfoTypeAdapter.read(jsonReader);
                                } else {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.common.model.ShopSettingInfoEntity.shopInfo\nExpected JSONObject but was " + shopInfo);
                                    jsonReader.skipValue();
                                }
                            } catch (Exception e9) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.common.model.ShopSettingInfoEntity.shopInfo\n" + e9.getMessage());
                                jsonReader.skipValue();
                            }
                            break;
                        }
                        // deliverType is another nextInt field defaulting to -1.
                        case 6:{
                            try {
                                shopSettingInfoEntity.deliverType = jsonReader.nextInt();
                            } catch (Exception e11) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.common.model.ShopSettingInfoEntity.deliverType\n" + e11.getMessage());
                                jsonReader.skipValue();
                            }
                            break;
                        }
                        // List fields accept only an array start. A JSON null or any other token
                        // is reported and skipped, leaving the list empty or holding whatever an
                        // earlier shopDoc key added.
                        case 7:{
                            try {
                                JsonToken shopDoc = jsonReader.peek();
                                if (shopDoc == JsonToken.NULL) {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.common.model.ShopSettingInfoEntity.shopDoc\nExpected JSONArray but was JsonToken.NULL");
                                    jsonReader.nextNull();
                                } else if (shopDoc == JsonToken.BEGIN_ARRAY) {
                                    // Elements are appended to the list created during the
                                    // defaults phase, not to a new list, which is why repeated
                                    // keys accumulate.
                                    jsonReader.beginArray();
                                    while (true) {
                                        if (! jsonReader.hasNext()) {
                                            break;
                                        }
                                        // Each element is read inside its own try. A bad element
                                        // is reported and skipped while later elements are still
                                        // added, so three elements where only the second fails
                                        // yield a list of two.
                                        try {
                                            shopSettingInfoEntity.shopDoc.add(shopDocTypeAdapter.read(jsonReader));
                                        } catch (Exception e13) {
                                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.common.model.ShopSettingInfoEntity.shopDoc\n" + e13.getMessage());
                                            jsonReader.skipValue();
                                        }
                                    }
                                    // endArray expects the loop to have stopped at the array's
                                    // end; if it throws, the field-level catch reports the failure
                                    // under shopDoc.
                                    jsonReader.endArray();
                                } else {
                                    // A non-array value, such as a single object, is not wrapped
                                    // into a one-element list; it is reported and skipped instead.
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.common.model.ShopSettingInfoEntity.shopDoc\nExpected JSONArray but was " + shopDoc);
                                    jsonReader.skipValue();
                                }
                            } catch (Exception e16) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.common.model.ShopSettingInfoEntity.shopDoc\n" + e16.getMessage());
                                jsonReader.skipValue();
                            }
                            break;
                        }
                        // shopPhone repeats the shopDoc array handling, with ShopPhoneItemEntity
                        // elements.
                        case 8:{
                            try {
                                JsonToken shopPhone = jsonReader.peek();
                                if (shopPhone == JsonToken.NULL) {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.common.model.ShopSettingInfoEntity.shopPhone\nExpected JSONArray but was JsonToken.NULL");
                                    jsonReader.nextNull();
                                } else if (shopPhone == JsonToken.BEGIN_ARRAY) {
                                    jsonReader.beginArray();
                                    while (true) {
                                        if (! jsonReader.hasNext()) {
                                            break;
                                        }
                                        try {
                                            shopSettingInfoEntity.shopPhone.add(shopPhoneTypeAdapter.read(jsonReader));
                                        } catch (Exception e18) {
                                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.common.model.ShopSettingInfoEntity.shopPhone\n" + e18.getMessage());
                                            jsonReader.skipValue();
                                        }
                                    }
                                    jsonReader.endArray();
                                } else {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.common.model.ShopSettingInfoEntity.shopPhone\nExpected JSONArray but was " + shopPhone);
                                    jsonReader.skipValue();
                                }
                            } catch (Exception e21) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.common.model.ShopSettingInfoEntity.shopPhone\n" + e21.getMessage());
                                jsonReader.skipValue();
                            }
                            break;
                        }
                        // String fields accept a JSON null without a report. The null is consumed
                        // and the field keeps its empty-string default, so a null from the payload
                        // never reaches the entity.
                        case 9:{
                            try {
                                if (jsonReader.peek() == JsonToken.NULL) {
                                    jsonReader.nextNull();
                                } else {
                                    // nextString also returns the text of a number token, so
                                    // "bdPhone": 12345 is stored as "12345". An object, array or
                                    // boolean makes it throw, and that value is reported and
                                    // skipped.
                                    shopSettingInfoEntity.bdPhone = jsonReader.nextString();
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.common.model.ShopSettingInfoEntity.bdPhone\n" + e.getMessage());
                                jsonReader.skipValue();
                            }
                            break;
                        }
                        // selfDeliveryLink uses the same null-tolerant string handling as bdPhone.
                        case 10:{
                            try {
                                if (jsonReader.peek() == JsonToken.NULL) {
                                    jsonReader.nextNull();
                                } else {
                                    shopSettingInfoEntity.selfDeliveryLink = jsonReader.nextString();
                                }
                            } catch (Exception e1) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.common.model.ShopSettingInfoEntity.selfDeliveryLink\n" + e1.getMessage());
                                jsonReader.skipValue();
                            }
                            break;
                        }
                        // contractor follows the object pattern, using the ContractorInfoEntity
                        // adapter.
                        case 11:{
                            try {
                                JsonToken contractor = jsonReader.peek();
                                if (contractor == JsonToken.NULL) {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.common.model.ShopSettingInfoEntity.contractor\nExpected JSONObject but was JsonToken.NULL");
                                    jsonReader.nextNull();
                                } else if (contractor == JsonToken.BEGIN_OBJECT) {
                                    shopSettingInfoEntity.contractor = contractorTypeAdapter.read(jsonReader);
                                } else {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.common.model.ShopSettingInfoEntity.contractor\nExpected JSONObject but was " + contractor);
                                    jsonReader.skipValue();
                                }
                            } catch (Exception e) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.common.model.ShopSettingInfoEntity.contractor\n" + e.getMessage());
                                jsonReader.skipValue();
                            }
                            break;
                        }
                        // suggestProduceTimeText is the third string field and is handled like
                        // bdPhone.
                        case 13:{
                            try {
                                if (jsonReader.peek() == JsonToken.NULL) {
                                    jsonReader.nextNull();
                                } else {
                                    shopSettingInfoEntity.suggestProduceTimeText = jsonReader.nextString();
                                }
                            } catch (Exception e3) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.common.model.ShopSettingInfoEntity.suggestProduceTimeText\n" + e3.getMessage());
                                jsonReader.skipValue();
                            }
                            break;
                        }
                        // produceTimeConf reads a nested ShopSettingInfoEntity.ProduceTimeEntity
                        // object with the same peek-first checks as the other object fields.
                        case 14:{
                            try {
                                JsonToken produceTimeConf = jsonReader.peek();
                                if (produceTimeConf == JsonToken.NULL) {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.common.model.ShopSettingInfoEntity.produceTimeConf\nExpected JSONObject but was JsonToken.NULL");
                                    jsonReader.nextNull();
                                } else if (produceTimeConf == JsonToken.BEGIN_OBJECT) {
                                    shopSettingInfoEntity.produceTimeConf = produceTimeConfTypeAdapter.read(jsonReader);
                                } else {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.common.model.ShopSettingInfoEntity.produceTimeConf\nExpected JSONObject but was " + produceTimeConf);
                                    jsonReader.skipValue();
                                }
                            } catch (Exception e5) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.common.model.ShopSettingInfoEntity.produceTimeConf\n" + e5.getMessage());
                                jsonReader.skipValue();
                            }
                            break;
                        }
                        // The three category cases differ only in the field and the local adapter
                        // they use. A category sent as an array or a string is reported, and that
                        // category keeps its default.
                        case 16:{
                            try {
                                JsonToken mainCategory = jsonReader.peek();
                                if (mainCategory == JsonToken.NULL) {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.common.model.ShopSettingInfoEntity.mainCategory\nExpected JSONObject but was JsonToken.NULL");
                                    jsonReader.nextNull();
                                } else if (mainCategory == JsonToken.BEGIN_OBJECT) {
                                    shopSettingInfoEntity.mainCategory = mainCategoryTypeAdapter.read(jsonReader);
                                } else {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.common.model.ShopSettingInfoEntity.mainCategory\nExpected JSONObject but was " + mainCategory);
                                    jsonReader.skipValue();
                                }
                            } catch (Exception e7) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.common.model.ShopSettingInfoEntity.mainCategory\n" + e7.getMessage());
                                jsonReader.skipValue();
                            }
                            break;
                        }
                        // secondCategory is handled exactly like mainCategory, through its own
                        // adapter local.
                        case 18:{
                            try {
                                JsonToken secondCategory = jsonReader.peek();
                                if (secondCategory == JsonToken.NULL) {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.common.model.ShopSettingInfoEntity.secondCategory\nExpected JSONObject but was JsonToken.NULL");
                                    jsonReader.nextNull();
                                } else if (secondCategory == JsonToken.BEGIN_OBJECT) {
                                    shopSettingInfoEntity.secondCategory = secondCategoryTypeAdapter.read(jsonReader);
                                } else {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.common.model.ShopSettingInfoEntity.secondCategory\nExpected JSONObject but was " + secondCategory);
                                    jsonReader.skipValue();
                                }
                            } catch (Exception e9) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.common.model.ShopSettingInfoEntity.secondCategory\n" + e9.getMessage());
                                jsonReader.skipValue();
                            }
                            break;
                        }
                        // thirdCategory completes the category trio with the same object checks.
                        case 19:{
                            try {
                                JsonToken thirdCategory = jsonReader.peek();
                                if (thirdCategory == JsonToken.NULL) {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.common.model.ShopSettingInfoEntity.thirdCategory\nExpected JSONObject but was JsonToken.NULL");
                                    jsonReader.nextNull();
                                } else if (thirdCategory == JsonToken.BEGIN_OBJECT) {
                                    shopSettingInfoEntity.thirdCategory = thirdCategoryTypeAdapter.read(jsonReader);
                                } else {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.common.model.ShopSettingInfoEntity.thirdCategory\nExpected JSONObject but was " + thirdCategory);
                                    jsonReader.skipValue();
                                }
                            } catch (Exception e11) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.common.model.ShopSettingInfoEntity.thirdCategory\n" + e11.getMessage());
                                jsonReader.skipValue();
                            }
                            break;
                        }
                        // areaGroup uses the array pattern, and each DeliveryScheduleEntity
                        // element is read independently.
                        case 20:{
                            try {
                                JsonToken areaGroup = jsonReader.peek();
                                if (areaGroup == JsonToken.NULL) {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.common.model.ShopSettingInfoEntity.areaGroup\nExpected JSONArray but was JsonToken.NULL");
                                    jsonReader.nextNull();
                                } else if (areaGroup == JsonToken.BEGIN_ARRAY) {
                                    jsonReader.beginArray();
                                    while (true) {
                                        if (! jsonReader.hasNext()) {
                                            break;
                                        }
                                        try {
                                            shopSettingInfoEntity.areaGroup.add(areaGroupTypeAdapter.read(jsonReader));
                                        } catch (Exception e13) {
                                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.common.model.ShopSettingInfoEntity.areaGroup\n" + e13.getMessage());
                                            jsonReader.skipValue();
                                        }
                                    }
                                    jsonReader.endArray();
                                } else {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.common.model.ShopSettingInfoEntity.areaGroup\nExpected JSONArray but was " + areaGroup);
                                    jsonReader.skipValue();
                                }
                            } catch (Exception e16) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.common.model.ShopSettingInfoEntity.areaGroup\n" + e16.getMessage());
                                jsonReader.skipValue();
                            }
                            break;
                        }
                        // supDiverType is a single StringPairEntity object, not a list, so it
                        // takes the object pattern.
                        case 21:{
                            try {
                                JsonToken supDiverType = jsonReader.peek();
                                if (supDiverType == JsonToken.NULL) {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.common.model.ShopSettingInfoEntity.supDiverType\nExpected JSONObject but was JsonToken.NULL");
                                    jsonReader.nextNull();
                                } else if (supDiverType == JsonToken.BEGIN_OBJECT) {
                                    shopSettingInfoEntity.supDiverType = supDiverTypeTypeAdapter.read(jsonReader);
                                } else {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.common.model.ShopSettingInfoEntity.supDiverType\nExpected JSONObject but was " + supDiverType);
                                    jsonReader.skipValue();
                                }
                            } catch (Exception e18) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.common.model.ShopSettingInfoEntity.supDiverType\n" + e18.getMessage());
                                jsonReader.skipValue();
                            }
                            break;
                        }
                        // priceRule is a single CountedItemEntity object and also takes the object
                        // pattern.
                        case 22:{
                            try {
                                JsonToken priceRule = jsonReader.peek();
                                if (priceRule == JsonToken.NULL) {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.common.model.ShopSettingInfoEntity.priceRule\nExpected JSONObject but was JsonToken.NULL");
                                    jsonReader.nextNull();
                                } else if (priceRule == JsonToken.BEGIN_OBJECT) {
                                    shopSettingInfoEntity.priceRule = priceRuleTypeAdapter.read(jsonReader);
                                } else {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.common.model.ShopSettingInfoEntity.priceRule\nExpected JSONObject but was " + priceRule);
                                    jsonReader.skipValue();
                                }
                            } catch (Exception e20) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.common.model.ShopSettingInfoEntity.priceRule\n" + e20.getMessage());
                                jsonReader.skipValue();
                            }
                            break;
                        }
                        // bdContactInfo is the last array field, filled element by element with
                        // ShopContactEntity values.
                        case 23:{
                            try {
                                JsonToken bdContactInfo = jsonReader.peek();
                                if (bdContactInfo == JsonToken.NULL) {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.common.model.ShopSettingInfoEntity.bdContactInfo\nExpected JSONArray but was JsonToken.NULL");
                                    jsonReader.nextNull();
                                } else if (bdContactInfo == JsonToken.BEGIN_ARRAY) {
                                    jsonReader.beginArray();
                                    while (true) {
                                        if (! jsonReader.hasNext()) {
                                            break;
                                        }
                                        try {
                                            shopSettingInfoEntity.bdContactInfo.add(bdContactInfoTypeAdapter.read(jsonReader));
                                        } catch (Exception e22) {
                                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.common.model.ShopSettingInfoEntity.bdContactInfo\n" + e22.getMessage());
                                            jsonReader.skipValue();
                                        }
                                    }
                                    jsonReader.endArray();
                                } else {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.common.model.ShopSettingInfoEntity.bdContactInfo\nExpected JSONArray but was " + bdContactInfo);
                                    jsonReader.skipValue();
                                }
                            } catch (Exception e25) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.common.model.ShopSettingInfoEntity.bdContactInfo\n" + e25.getMessage());
                                jsonReader.skipValue();
                            }
                            break;
                        }
                        // The mixed-delivery numbers use nextInt like the other numeric fields and
                        // keep -1 when their value is absent or fails to parse.
                        case 26:{
                            try {
                                shopSettingInfoEntity.mixedDeliveryAvailable = jsonReader.nextInt();
                            } catch (Exception e27) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.common.model.ShopSettingInfoEntity.mixedDeliveryAvailable\n" + e27.getMessage());
                                jsonReader.skipValue();
                            }
                            break;
                        }
                        case 27:{
                            try {
                                shopSettingInfoEntity.enableMixedDelivery = jsonReader.nextInt();
                            } catch (Exception e29) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.common.model.ShopSettingInfoEntity.enableMixedDelivery\n" + e29.getMessage());
                                jsonReader.skipValue();
                            }
                            break;
                        }
                        // Unknown keys have their whole value skipped, nested objects and arrays
                        // included, so extra fields do not disturb the parsing of later keys.
                        default:{
                            jsonReader.skipValue();
                        }
                    }
                }
                // endObject is reached only after hasNext reports no more keys, which means every
                // key was consumed by one of the branches above.
                jsonReader.endObject();
            } catch (Exception e) {
                // a failure that a field could not recover from: skip the rest of this object
                if (isReadnullValue) {
                    // In readNullable mode the caller receives null instead of a partial entity,
                    // after the reader is asked to skip a value.
                    jsonReader.skipValue();
                    return null;
                }
                // In the plain read mode the entity is returned with whatever fields were set
                // before the failure and defaults for the rest. For example, if beginObject fails
                // on an array value, every field keeps its default.
                jsonReader.skipValue();
            }
        }
        // On the normal path the entity holds its defaults, overwritten by every key that parsed
        // successfully.
        return shopSettingInfoEntity;
    }

    /**
     * Default Gson entry point. It passes false, so a failure outside the field handlers still
     * returns the partly filled entity rather than null.
     */
    @Override
    public ShopSettingInfoEntity read(JsonReader jsonReader) throws IOException {
        return read(jsonReader, false);
    }
}
