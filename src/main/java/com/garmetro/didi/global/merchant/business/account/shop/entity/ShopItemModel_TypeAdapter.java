/*
 * Converts ShopItemModel to and from a flat JSON object whose keys mostly differ from the Java
 * fields. The keys logo, status, showBizStatus, licenceExpireDoc, url, role, cityId, currency,
 * timezone, isApiConfirm, countryCode and shopOnlineStatus fill logoUrl, openState, legacyType,
 * city, address, category, timestamp, region, remark, enabled, description and rank, while
 * isFirst, shopId, shopName and timeOffsetInfo keep their names. write and read(reader,
 * isNullable) use the same mapping, so a renamed key must change in both. read first sets every
 * field to a default, then overwrites only the fields whose key parses, reporting each failure
 * through JsonParseErrorReporter; contractor is neither written nor read.
 */
package com.garmetro.didi.global.merchant.business.account.shop.entity;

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

import java.io.IOException;

/**
 * JSON adapter for {@link ShopItemModel}; a malformed field is reported and skipped.
 */
@TypeAdapterConfig(mode = 0, nullable = false)
@Keep
public final class ShopItemModel_TypeAdapter extends NullableTypeAdapter<ShopItemModel> {
    private static final String TAG = "ShopItemModel_TypeAdapterTAG";
    private StringBuilder builder;

    @Override
    public void write(JsonWriter writer, ShopItemModel obj) throws IOException {
        if (obj == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        // Primitive and string fields are always written, and a null string becomes JSON null
        // through JsonWriter.value(String); key order does not matter to read, which dispatches by
        // name.
        writer.name("isFirst").value(obj.isFirst);
        writer.name("shopId").value(obj.shopId);
        writer.name("shopName").value(obj.shopName);
        writer.name("logo").value(obj.logoUrl);
        writer.name("status").value(obj.openState);
        writer.name("showBizStatus").value(obj.legacyType);
        writer.name("licenceExpireDoc").value(obj.city);
        writer.name("url").value(obj.address);
        writer.name("role").value(obj.category);
        writer.name("cityId").value(obj.timestamp);
        writer.name("currency").value(obj.region);
        writer.name("timezone").value(obj.remark);
        writer.name("isApiConfirm").value(obj.enabled);
        writer.name("countryCode").value(obj.description);
        // timeOffsetInfo is left out entirely when null, so a round trip restores the seeded value
        // from read rather than null.
        if(obj.timeOffsetInfo != null) {
            writer.name("timeOffsetInfo");
            TypeAdapterRegistry.getAdapter(TimeOffsetInfoEntity.class).write(writer, obj.timeOffsetInfo);
        }
        writer.name("shopOnlineStatus").value(obj.rank);
        writer.endObject();
    }

    @Override
    public ShopItemModel readNullable(JsonReader reader) throws IOException {
        // readNullable selects the null-returning failure path of the shared read, for callers
        // that can accept a null model.
        return read(reader, true);
    }

    @Override
    public ShopItemModel read(JsonReader reader) throws IOException {
        return read(reader, false);
    }

    @Override
    public ShopItemModel read(JsonReader reader, boolean isNullable) throws IOException {
        // Every field gets a default before parsing: false for booleans, an empty string for
        // strings and -1 for numbers; callers see these whenever a key is absent, malformed or,
        // for strings, null.
        ShopItemModel entity = new ShopItemModel();
        entity.isFirst = false;
        entity.shopId = "";
        entity.shopName = "";
        entity.logoUrl = "";
        // Using -1 rather than 0 for the numeric fields keeps a 0 that arrives in the payload
        // distinguishable from a missing key.
        entity.openState = -1;
        entity.legacyType = -1;
        entity.city = "";
        entity.address = "";
        entity.category = -1;
        entity.timestamp = -1;
        entity.region = "";
        entity.remark = "";
        entity.enabled = false;
        entity.description = "";
        // The TimeOffsetInfoEntity adapter is looked up once and used both to seed the field and
        // to parse the nested object.
        TypeAdapter<TimeOffsetInfoEntity> typeAdapter = TypeAdapterRegistry.getAdapter(TimeOffsetInfoEntity.class);
        // Seeding with the nested adapter's result for a null reader means a missing or rejected
        // timeOffsetInfo keeps that value, not the bare constructor's.
        entity.timeOffsetInfo = typeAdapter.read(null);
        entity.rank = -1;
        TimeOffsetInfoEntity targetObject;
        try {
            // With a null reader nothing is parsed and the defaults above are returned, which is
            // the same call pattern this method uses to seed nested fields.
            if (reader != null){
                reader.beginObject();
                while(reader.hasNext()) {
                    String field = reader.nextName();
                    // A name reaches a case only when its hashCode equals the constant; equals
                    // then rules out a different name sharing that hash, and such a name is
                    // skipped like an unknown key.
                    switch(field.hashCode()) {
                        case -2129883506:
                            if(field.equals("timeOffsetInfo")) {
                                try {
                                    JsonToken token;
                                    // Only an object is parsed. Null is reported yet consumed, and
                                    // any other token such as a string or number is reported and
                                    // skipped; in both cases the seeded value is kept.
                                    token = reader.peek();
                                    if(token == JsonToken.NULL) {
                                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.entity.ShopItemModel.timeOffsetInfo\nExpected JSONObject but was JsonToken.NULL");
                                        reader.nextNull();
                                    }else if(token == JsonToken.BEGIN_OBJECT) {
                                        targetObject = typeAdapter.read(reader);
                                        entity.timeOffsetInfo = targetObject;
                                    }else {
                                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.entity.ShopItemModel.timeOffsetInfo\nExpected JSONObject but was "+token);
                                        reader.skipValue();
                                    }
                                }catch (Exception e) {
                                    // Exceptions from the nested read are reported with their
                                    // message, then skipValue is tried so the loop can move on to
                                    // the next key.
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.entity.ShopItemModel.timeOffsetInfo\n"+e.getMessage());
                                    reader.skipValue();
                                }
                            }else {
                                reader.skipValue();
                            }
                            break;
                        case -2076227591:
                            if(field.equals("timezone")) {
                                try {
                                    // String fields treat null as absent without reporting it: the
                                    // null is consumed and break leaves the switch, so remark
                                    // stays empty.
                                    if(reader.peek() == JsonToken.NULL) {
                                        reader.nextNull();
                                        break;
                                    }
                                    // nextString also accepts a number and returns its text, so
                                    // {"timezone": 8} stores "8"; an object or array throws and is
                                    // reported.
                                    entity.remark = reader.nextString();
                                }catch (Exception e) {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.entity.ShopItemModel.timezone\n"+e.getMessage());
                                    reader.skipValue();
                                }
                            }else {
                                reader.skipValue();
                            }
                            break;
                        case -1477067101:
                            if(field.equals("countryCode")) {
                                try {
                                    if(reader.peek() == JsonToken.NULL) {
                                        reader.nextNull();
                                        break;
                                    }
                                    // countryCode lands in description, with the same silent null
                                    // handling as timezone.
                                    entity.description = reader.nextString();
                                }catch (Exception e) {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.entity.ShopItemModel.countryCode\n"+e.getMessage());
                                    reader.skipValue();
                                }
                            }else {
                                reader.skipValue();
                            }
                            break;
                        case -1360137242:
                            if(field.equals("cityId")) {
                                try {
                                    // cityId is read as a long into timestamp. nextLong also
                                    // parses a numeric string, so 3101 and "3101" both store 3101,
                                    // while null throws and is reported, unlike the string fields,
                                    // leaving -1.
                                    entity.timestamp = reader.nextLong();
                                }catch (Exception e) {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.entity.ShopItemModel.cityId\n"+e.getMessage());
                                    reader.skipValue();
                                }
                            }else {
                                reader.skipValue();
                            }
                            break;
                        case -903151951:
                            if(field.equals("shopId")) {
                                try {
                                    if(reader.peek() == JsonToken.NULL) {
                                        reader.nextNull();
                                        break;
                                    }
                                    // shopId follows the string rule: a null keeps the empty
                                    // default and is not reported.
                                    entity.shopId = reader.nextString();
                                }catch (Exception e) {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.entity.ShopItemModel.shopId\n"+e.getMessage());
                                    reader.skipValue();
                                }
                            }else {
                                reader.skipValue();
                            }
                            break;
                        case -892481550:
                            if(field.equals("status")) {
                                try {
                                    // Integer fields read with nextInt report a null as an error,
                                    // because nextInt throws on a null token, and keep -1; a
                                    // fraction such as 1.5 or a value beyond the int range also
                                    // throws.
                                    entity.openState = reader.nextInt();
                                }catch (Exception e) {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.entity.ShopItemModel.status\n"+e.getMessage());
                                    reader.skipValue();
                                }
                            }else {
                                reader.skipValue();
                            }
                            break;
                        case -345481567:
                            if(field.equals("shopName")) {
                                try {
                                    if(reader.peek() == JsonToken.NULL) {
                                        reader.nextNull();
                                        break;
                                    }
                                    // shopName has the same silent null handling as shopId.
                                    entity.shopName = reader.nextString();
                                }catch (Exception e) {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.entity.ShopItemModel.shopName\n"+e.getMessage());
                                    reader.skipValue();
                                }
                            }else {
                                reader.skipValue();
                            }
                            break;
                        case 116079:
                            if(field.equals("url")) {
                                try {
                                    if(reader.peek() == JsonToken.NULL) {
                                        reader.nextNull();
                                        break;
                                    }
                                    // url lands in address; a null leaves the empty default
                                    // without a report.
                                    entity.address = reader.nextString();
                                }catch (Exception e) {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.entity.ShopItemModel.url\n"+e.getMessage());
                                    reader.skipValue();
                                }
                            }else {
                                reader.skipValue();
                            }
                            break;
                        case 3327403:
                            if(field.equals("logo")) {
                                try {
                                    if(reader.peek() == JsonToken.NULL) {
                                        reader.nextNull();
                                        break;
                                    }
                                    // logo lands in logoUrl, with the same string rules.
                                    entity.logoUrl = reader.nextString();
                                }catch (Exception e) {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.entity.ShopItemModel.logo\n"+e.getMessage());
                                    reader.skipValue();
                                }
                            }else {
                                reader.skipValue();
                            }
                            break;
                        case 3506294:
                            if(field.equals("role")) {
                                try {
                                    // role goes into category under the nextInt rule described for
                                    // status.
                                    entity.category = reader.nextInt();
                                }catch (Exception e) {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.entity.ShopItemModel.role\n"+e.getMessage());
                                    reader.skipValue();
                                }
                            }else {
                                reader.skipValue();
                            }
                            break;
                        case 20918376:
                            if(field.equals("showBizStatus")) {
                                try {
                                    // showBizStatus goes into legacyType, likewise through
                                    // nextInt.
                                    entity.legacyType = reader.nextInt();
                                }catch (Exception e) {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.entity.ShopItemModel.showBizStatus\n"+e.getMessage());
                                    reader.skipValue();
                                }
                            }else {
                                reader.skipValue();
                            }
                            break;
                        case 575402001:
                            if(field.equals("currency")) {
                                try {
                                    if(reader.peek() == JsonToken.NULL) {
                                        reader.nextNull();
                                        break;
                                    }
                                    // currency lands in region, with the same string rules.
                                    entity.region = reader.nextString();
                                }catch (Exception e) {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.entity.ShopItemModel.currency\n"+e.getMessage());
                                    reader.skipValue();
                                }
                            }else {
                                reader.skipValue();
                            }
                            break;
                        case 645156880:
                            if(field.equals("isApiConfirm")) {
                                try {
                                    JsonToken token;
                                    // Booleans accept several token types. Null keeps false. A
                                    // string goes through Boolean.parseBoolean, so only a
                                    // case-insensitive true gives true, and "1" or "yes" give
                                    // false. Any int other than 0 gives true, for example 2.
                                    // Anything else must be a real boolean, or nextBoolean throws
                                    // and the value is reported and skipped.
                                    token = reader.peek();
                                    if(token == JsonToken.NULL) {
                                        reader.nextNull();
                                    }else if(token == JsonToken.STRING) {
                                        entity.enabled = Boolean.parseBoolean(reader.nextString());
                                    }else if(token == JsonToken.NUMBER) {
                                        // A non-integer number such as 0.5 makes nextInt throw, so
                                        // the value is reported and enabled stays false.
                                        entity.enabled = reader.nextInt() == 0 ? false: true;
                                    }else {
                                        entity.enabled = reader.nextBoolean();
                                    }
                                }catch (Exception e) {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.entity.ShopItemModel.isApiConfirm\n"+e.getMessage());
                                    reader.skipValue();
                                }
                            }else {
                                reader.skipValue();
                            }
                            break;
                        case 1092202568:
                            if(field.equals("licenceExpireDoc")) {
                                try {
                                    if(reader.peek() == JsonToken.NULL) {
                                        reader.nextNull();
                                        break;
                                    }
                                    // licenceExpireDoc lands in city, with the same string rules.
                                    entity.city = reader.nextString();
                                }catch (Exception e) {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.entity.ShopItemModel.licenceExpireDoc\n"+e.getMessage());
                                    reader.skipValue();
                                }
                            }else {
                                reader.skipValue();
                            }
                            break;
                        case 1830065723:
                            if(field.equals("shopOnlineStatus")) {
                                try {
                                    // shopOnlineStatus goes into rank under the nextInt rule
                                    // described for status.
                                    entity.rank = reader.nextInt();
                                }catch (Exception e) {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.entity.ShopItemModel.shopOnlineStatus\n"+e.getMessage());
                                    reader.skipValue();
                                }
                            }else {
                                reader.skipValue();
                            }
                            break;
                        case 2058846118:
                            if(field.equals("isFirst")) {
                                try {
                                    JsonToken token;
                                    // isFirst uses the same token handling as isApiConfirm; for
                                    // example "TRUE" gives true and 0 gives false.
                                    token = reader.peek();
                                    if(token == JsonToken.NULL) {
                                        reader.nextNull();
                                    }else if(token == JsonToken.STRING) {
                                        entity.isFirst = Boolean.parseBoolean(reader.nextString());
                                    }else if(token == JsonToken.NUMBER) {
                                        entity.isFirst = reader.nextInt() == 0 ? false: true;
                                    }else {
                                        entity.isFirst = reader.nextBoolean();
                                    }
                                }catch (Exception e) {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shop.entity.ShopItemModel.isFirst\n"+e.getMessage());
                                    reader.skipValue();
                                }
                            }else {
                                reader.skipValue();
                            }
                            break;
                        default:
                            // Unknown keys are skipped whole, nested objects and arrays included,
                            // so extra fields in the payload are tolerated.
                            reader.skipValue();
                            break;
                    }
                }
                // endObject consumes the closing brace, leaving a parent reader positioned after
                // this object.
                reader.endObject();}
        }catch (Exception e) {
            // Reached for failures outside the per-field handlers, for example when the value is
            // an array instead of an object; nullable callers get null, others get the entity with
            // every field set so far.
            if(isNullable) {
                reader.skipValue();
                return null;
            }else {
                reader.skipValue();
            }
        }
        return entity;
    }
}
