/*
 * Converts TicketInstructionEntity to and from a JSON object with two string keys, three int keys
 * and a nested "ticketData" object parsed by the TicketDetailEntity adapter from
 * TypeAdapterRegistry. Writing emits every scalar key, but "ticketData" only when detail is
 * non-null. Reading begins from defaults of "" for strings, -1 for ints and the nested adapter's
 * default instance. It then overwrites fields per key, reporting and skipping any value that
 * fails. The only difference between readNullable and read is whether a whole-object failure
 * returns null.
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
public final class TicketInstructionEntity_TypeAdapter extends NullableTypeAdapter<TicketInstructionEntity> {
    private StringBuilder sb;

    private static final String TAG = "TicketInstructionEntity_TypeAdapterTAG";
    @Override
    public void write(JsonWriter out, TicketInstructionEntity entity) throws IOException {
    if (entity == null) {
    out.nullValue();
    return ;
    }

    // Ints are always written; the JSON key "ticketTemplate" carries templateType.
    out.beginObject();
    out.name("orderId");
out.value(entity.orderId);
    out.name("template");
out.value(entity.template);
    out.name("ackId");
out.value(entity.ackId);
    out.name("printData");
out.value(entity.printData);
    out.name("ticketTemplate");
out.value(entity.templateType);
    if (entity.detail != null) {
    out.name("ticketData");
TypeAdapterRegistry.getAdapter(TicketDetailEntity.class).write(out, entity.detail);
    }
 

    out.endObject();
    }

    @Override
    public TicketInstructionEntity readNullable(JsonReader in) throws IOException {
    return read(in, true);
    }

    @Override
    public TicketInstructionEntity read(JsonReader in) throws IOException {
    return read(in, false);
    }

    @Override
    public TicketInstructionEntity read(JsonReader in, boolean isNullable) throws IOException {
    // An int key that is missing, null or unparseable leaves its field at -1.
    final TicketInstructionEntity object = new TicketInstructionEntity();
    object.orderId = "";
object.template = -1;
object.ackId = -1;
object.printData = "";
object.templateType = -1;
// reading from a null reader yields the nested adapter's default instance
TypeAdapter _detail_item_adapter = TypeAdapterRegistry.getAdapter(TicketDetailEntity.class);
// The same adapter instance parses "ticketData" below.
object.detail = (TicketDetailEntity) _detail_item_adapter.read(null);
    if (in == null) {
    return object;
    }
    try {
          in.beginObject();

    while (in.hasNext()) {
    switch (in.nextName()) {
    case "orderId":
    {
    try {

    if (in.peek() == JsonToken.NULL) {
    in.nextNull();
    continue;
    }
    // A null orderId is ignored silently and stays "", and a number is accepted as its text.
    object.orderId = in.nextString();
    } catch (Exception e) {
      JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.settings.entity.TicketInstructionEntity.orderId\n" + e.getMessage());
      in.skipValue();
    }

    break;
    }

    case "template":
    {
    try {

    // Int keys have no null check: a JSON null makes nextInt throw, so it is reported and skipped,
    // unlike a null string. nextInt accepts a quoted integer such as "5" but throws on 5.5 or on a
    // value beyond int range, leaving template at -1.
    object.template = in.nextInt();
    } catch (Exception e) {
      JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.settings.entity.TicketInstructionEntity.template\n" + e.getMessage());
      in.skipValue();
    }

    break;
    }

    case "ackId":
    {
    try {

    // Same int handling as "template"; ackId stays -1 on failure.
    object.ackId = in.nextInt();
    } catch (Exception e) {
      JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.settings.entity.TicketInstructionEntity.ackId\n" + e.getMessage());
      in.skipValue();
    }

    break;
    }

    case "printData":
    {
    try {

    if (in.peek() == JsonToken.NULL) {
    in.nextNull();
    continue;
    }
    object.printData = in.nextString();
    } catch (Exception e) {
      JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.settings.entity.TicketInstructionEntity.printData\n" + e.getMessage());
      in.skipValue();
    }

    break;
    }

    case "ticketTemplate":
    {
    try {

    // Same int rules, read from the key "ticketTemplate" into templateType.
    object.templateType = in.nextInt();
    } catch (Exception e) {
      JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.settings.entity.TicketInstructionEntity.ticketTemplate\n" + e.getMessage());
      in.skipValue();
    }

    break;
    }

    case "ticketData":
    {
    try {
    JsonToken token = in.peek();
// A null is reported as an error and detail keeps its default instance rather than becoming null.
if (token == JsonToken.NULL) {
  JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.settings.entity.TicketInstructionEntity.ticketData\nExpected JSONObject but was JsonToken.NULL");
  in.nextNull();
    continue;
}
// A value that is not an object is reported and skipped whole.
if (token != JsonToken.BEGIN_OBJECT) {
  JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.settings.entity.TicketInstructionEntity.ticketData\nExpected JSONObject but was " + token);
  in.skipValue();
    continue;
}

    // Any exception thrown by the nested adapter is reported under "ticketData".
    object.detail  = (TicketDetailEntity) _detail_item_adapter.read(in);
    } catch (Exception e) {
      JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.settings.entity.TicketInstructionEntity.ticketData\n" + e.getMessage());
      in.skipValue();
    }

    break;
    }

    default:
      // Unrecognised keys are skipped together with their whole value.
      in.skipValue();
    }
    }

      in.endObject();
    } catch (Exception e) {
      // A whole-object failure returns null to readNullable callers; read callers get the entity
      // as filled so far.
      if (isNullable) {
      in.skipValue();
      return null;
      }
      in.skipValue();
    }

    return object;
    }
    }
