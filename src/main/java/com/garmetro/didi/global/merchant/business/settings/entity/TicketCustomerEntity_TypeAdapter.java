/*
 * Converts TicketPayEntity to and from a JSON object whose keys "phone", "name", "address",
 * "virtualPhone", "notice" and "privacyPrompt" map onto its string fields, and whose four nested
 * display objects map onto its TicketTextEntity fields. Writing emits every string key but only
 * the nested objects that are non-null, and hands each nested one to the adapter looked up from
 * TypeAdapterRegistry. Reading starts from a fully defaulted entity and overwrites fields as
 * matching keys arrive. A malformed value is reported and skipped, so one bad field does not
 * discard the rest. readNullable and read differ only in what a failure of the whole object
 * returns.
 */
package com.garmetro.didi.global.merchant.business.settings.entity;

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

@TypeAdapterConfig(
    nullable = false,
    mode = 0
)
@Keep
public final class TicketCustomerEntity_TypeAdapter extends NullableTypeAdapter<TicketPayEntity> {
    private StringBuilder sb;

    private static final String TAG = "TicketCustomerEntity_TypeAdapterTAG";
    @Override
    public void write(JsonWriter out, TicketPayEntity entity) throws IOException {
    if (entity == null) {
    out.nullValue();
    return ;
    }

    out.beginObject();
    out.name("phone");
out.value(entity.bankName);
    out.name("name");
out.value(entity.subheader);
    out.name("address");
out.value(entity.desc);
    out.name("virtualPhone");
out.value(entity.tip);
    if (entity.leftInfo != null) {
    out.name("addressDisplay");
TypeAdapterRegistry.getAdapter(TicketTextEntity.class).write(out, entity.leftInfo);
    }
 

    if (entity.rightInfo != null) {
    out.name("buildingDisplay");
TypeAdapterRegistry.getAdapter(TicketTextEntity.class).write(out, entity.rightInfo);
    }
 

    if (entity.topInfo != null) {
    out.name("fullAddressDisplay");
TypeAdapterRegistry.getAdapter(TicketTextEntity.class).write(out, entity.topInfo);
    }
 

    if (entity.bottomInfo != null) {
    out.name("houseNumberDisplay");
TypeAdapterRegistry.getAdapter(TicketTextEntity.class).write(out, entity.bottomInfo);
    }
 

    out.name("notice");
out.value(entity.buttonText);
    out.name("privacyPrompt");
out.value(entity.buttonUrl);
    out.endObject();
    }

    @Override
    public TicketPayEntity readNullable(JsonReader in) throws IOException {
    // A failure of the whole object yields null here instead of the partly filled entity.
    return read(in, true);
    }

    @Override
    public TicketPayEntity read(JsonReader in) throws IOException {
    // Never returns null: after a whole-object failure it returns the entity with whatever fields
    // were set before the error.
    return read(in, false);
    }

    @Override
    public TicketPayEntity read(JsonReader in, boolean isNullable) throws IOException {
    // Every field gets a default before the reader is checked. A null reader, an empty object {}
    // or a missing key therefore leaves "" in each string and the registry adapter's default
    // instance in each nested field, never null.
    final TicketPayEntity object = new TicketPayEntity();
    object.bankName = "";
object.subheader = "";
object.desc = "";
object.tip = "";
// reading from a null reader yields the nested adapter's default instance
TypeAdapter _leftInfo_item_adapter = TypeAdapterRegistry.getAdapter(TicketTextEntity.class);
// The same adapter instance is used again below to parse "addressDisplay", so each nested type is
// looked up only once per call.
object.leftInfo = (TicketTextEntity) _leftInfo_item_adapter.read(null);
TypeAdapter _rightInfo_item_adapter = TypeAdapterRegistry.getAdapter(TicketTextEntity.class);
object.rightInfo = (TicketTextEntity) _rightInfo_item_adapter.read(null);
TypeAdapter _topInfo_item_adapter = TypeAdapterRegistry.getAdapter(TicketTextEntity.class);
object.topInfo = (TicketTextEntity) _topInfo_item_adapter.read(null);
TypeAdapter _bottomInfo_item_adapter = TypeAdapterRegistry.getAdapter(TicketTextEntity.class);
object.bottomInfo = (TicketTextEntity) _bottomInfo_item_adapter.read(null);
object.buttonText = "";
object.buttonUrl = "";
    if (in == null) {
    return object;
    }
    try {
          // beginObject throws when the current value is not an object, such as a string or an
          // array; that case is handled by the outer catch.
          in.beginObject();

    // Keys are matched by exact name, so their order in the input does not matter. A repeated key
    // overwrites the earlier value, e.g. {"phone":"a","phone":"b"} leaves bankName "b".
    while (in.hasNext()) {
    switch (in.nextName()) {
    case "phone":
    {
    try {

    // A JSON null is consumed and silently ignored. The continue resumes the while loop, not just
    // the switch, so for {"phone":null} bankName stays "".
    if (in.peek() == JsonToken.NULL) {
    in.nextNull();
    continue;
    }
    // nextString also accepts a number and returns its text, so {"phone":123} gives "123". An
    // object or array makes it throw, which the catch handles.
    object.bankName = in.nextString();
    } catch (Exception e) {
      // The report names the class path and the key, then appends the exception message. skipValue
      // then consumes the unread value so the loop can go on to the next key.
      JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.settings.entity.TicketCustomerEntity.phone\n" + e.getMessage());
      in.skipValue();
    }

    break;
    }

    // "name", "address", "virtualPhone", "notice" and "privacyPrompt" follow the same null and
    // error handling as "phone", each filling the field shown.
    case "name":
    {
    try {

    if (in.peek() == JsonToken.NULL) {
    in.nextNull();
    continue;
    }
    object.subheader = in.nextString();
    } catch (Exception e) {
      JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.settings.entity.TicketCustomerEntity.name\n" + e.getMessage());
      in.skipValue();
    }

    break;
    }

    case "address":
    {
    try {

    if (in.peek() == JsonToken.NULL) {
    in.nextNull();
    continue;
    }
    object.desc = in.nextString();
    } catch (Exception e) {
      JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.settings.entity.TicketCustomerEntity.address\n" + e.getMessage());
      in.skipValue();
    }

    break;
    }

    case "virtualPhone":
    {
    try {

    if (in.peek() == JsonToken.NULL) {
    in.nextNull();
    continue;
    }
    object.tip = in.nextString();
    } catch (Exception e) {
      JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.settings.entity.TicketCustomerEntity.virtualPhone\n" + e.getMessage());
      in.skipValue();
    }

    break;
    }

    case "addressDisplay":
    {
    try {
    // Unlike the string keys, a null here is reported as an error. In both cases leftInfo keeps
    // the default instance set above rather than becoming null.
    JsonToken token = in.peek();
if (token == JsonToken.NULL) {
  JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.settings.entity.TicketCustomerEntity.addressDisplay\nExpected JSONObject but was JsonToken.NULL");
  in.nextNull();
    continue;
}
// A value that is not an object, such as a string or an array, is reported and skipped whole, and
// leftInfo again keeps its default.
if (token != JsonToken.BEGIN_OBJECT) {
  JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.settings.entity.TicketCustomerEntity.addressDisplay\nExpected JSONObject but was " + token);
  in.skipValue();
    continue;
}

    // Any exception thrown by the nested adapter is caught below and reported under
    // "addressDisplay".
    object.leftInfo  = (TicketTextEntity) _leftInfo_item_adapter.read(in);
    } catch (Exception e) {
      JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.settings.entity.TicketCustomerEntity.addressDisplay\n" + e.getMessage());
      in.skipValue();
    }

    break;
    }

    // "buildingDisplay", "fullAddressDisplay" and "houseNumberDisplay" repeat the "addressDisplay"
    // handling for rightInfo, topInfo and bottomInfo.
    case "buildingDisplay":
    {
    try {
    JsonToken token = in.peek();
if (token == JsonToken.NULL) {
  JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.settings.entity.TicketCustomerEntity.buildingDisplay\nExpected JSONObject but was JsonToken.NULL");
  in.nextNull();
    continue;
}
if (token != JsonToken.BEGIN_OBJECT) {
  JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.settings.entity.TicketCustomerEntity.buildingDisplay\nExpected JSONObject but was " + token);
  in.skipValue();
    continue;
}

    object.rightInfo  = (TicketTextEntity) _rightInfo_item_adapter.read(in);
    } catch (Exception e) {
      JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.settings.entity.TicketCustomerEntity.buildingDisplay\n" + e.getMessage());
      in.skipValue();
    }

    break;
    }

    case "fullAddressDisplay":
    {
    try {
    JsonToken token = in.peek();
if (token == JsonToken.NULL) {
  JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.settings.entity.TicketCustomerEntity.fullAddressDisplay\nExpected JSONObject but was JsonToken.NULL");
  in.nextNull();
    continue;
}
if (token != JsonToken.BEGIN_OBJECT) {
  JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.settings.entity.TicketCustomerEntity.fullAddressDisplay\nExpected JSONObject but was " + token);
  in.skipValue();
    continue;
}

    object.topInfo  = (TicketTextEntity) _topInfo_item_adapter.read(in);
    } catch (Exception e) {
      JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.settings.entity.TicketCustomerEntity.fullAddressDisplay\n" + e.getMessage());
      in.skipValue();
    }

    break;
    }

    case "houseNumberDisplay":
    {
    try {
    JsonToken token = in.peek();
if (token == JsonToken.NULL) {
  JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.settings.entity.TicketCustomerEntity.houseNumberDisplay\nExpected JSONObject but was JsonToken.NULL");
  in.nextNull();
    continue;
}
if (token != JsonToken.BEGIN_OBJECT) {
  JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.settings.entity.TicketCustomerEntity.houseNumberDisplay\nExpected JSONObject but was " + token);
  in.skipValue();
    continue;
}

    object.bottomInfo  = (TicketTextEntity) _bottomInfo_item_adapter.read(in);
    } catch (Exception e) {
      JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.settings.entity.TicketCustomerEntity.houseNumberDisplay\n" + e.getMessage());
      in.skipValue();
    }

    break;
    }

    case "notice":
    {
    try {

    if (in.peek() == JsonToken.NULL) {
    in.nextNull();
    continue;
    }
    object.buttonText = in.nextString();
    } catch (Exception e) {
      JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.settings.entity.TicketCustomerEntity.notice\n" + e.getMessage());
      in.skipValue();
    }

    break;
    }

    case "privacyPrompt":
    {
    try {

    if (in.peek() == JsonToken.NULL) {
    in.nextNull();
    continue;
    }
    object.buttonUrl = in.nextString();
    } catch (Exception e) {
      JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.settings.entity.TicketCustomerEntity.privacyPrompt\n" + e.getMessage());
      in.skipValue();
    }

    break;
    }

    // Values under unrecognised keys are skipped whole, nested or not, so extra keys do not stop
    // parsing.
    default:
      in.skipValue();
    }
    }

      // Reached only after every key has been handled; it consumes the closing brace.
      in.endObject();
    } catch (Exception e) {
      // Handles failures outside the per-key handlers, such as a top-level value that is not an
      // object. For a top-level "abc", readNullable returns null, while read returns the
      // all-default entity; in both cases "abc" is skipped first.
      if (isNullable) {
      in.skipValue();
      return null;
      }
      in.skipValue();
    }

    return object;
    }
    }
