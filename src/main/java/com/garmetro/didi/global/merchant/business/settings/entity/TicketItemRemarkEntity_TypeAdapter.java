/*
 * Converts TicketFooterEntity to and from a two-key JSON object, with "text" holding key and
 * "remark" holding value. Reading starts from empty-string defaults and overwrites them key by
 * key. A malformed value is reported and skipped rather than failing the whole object.
 */
package com.garmetro.didi.global.merchant.business.settings.entity;

import androidx.annotation.Keep;

import com.didi.soda.nova.gson.adapter.JsonParseErrorReporter;
import com.didi.soda.nova.gson.adapter.NullableTypeAdapter;
import com.didi.soda.nova.gson.adapter.TypeAdapterConfig;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@TypeAdapterConfig(
    nullable = false,
    mode = 0
)
@Keep
public final class TicketItemRemarkEntity_TypeAdapter extends NullableTypeAdapter<TicketFooterEntity> {
    private StringBuilder sb;

    private static final String TAG = "TicketItemRemarkEntity_TypeAdapterTAG";
    @Override
    public void write(JsonWriter out, TicketFooterEntity entity) throws IOException {
    if (entity == null) {
    out.nullValue();
    return ;
    }

    // Both keys are always written, and a null field becomes a JSON null.
    out.beginObject();
    out.name("text");
out.value(entity.key);
    out.name("remark");
out.value(entity.value);
    out.endObject();
    }

    @Override
    public TicketFooterEntity readNullable(JsonReader in) throws IOException {
    return read(in, true);
    }

    @Override
    public TicketFooterEntity read(JsonReader in) throws IOException {
    return read(in, false);
    }

    @Override
    public TicketFooterEntity read(JsonReader in, boolean isNullable) throws IOException {
    // Defaults come first, so {"remark":"x"} gives key "" and value "x", and a null reader gives
    // both "".
    final TicketFooterEntity object = new TicketFooterEntity();
    object.key = "";
object.value = "";
    if (in == null) {
    return object;
    }
    try {
          in.beginObject();

    while (in.hasNext()) {
    switch (in.nextName()) {
    case "text":
    {
    try {

    // A JSON null is consumed silently, and continue moves on to the next key with the field left
    // at "".
    if (in.peek() == JsonToken.NULL) {
    in.nextNull();
    continue;
    }
    object.key = in.nextString();
    } catch (Exception e) {
      // Reports the class path, JSON key and message, then skips the unread value so parsing
      // carries on.
      JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.settings.entity.TicketItemRemarkEntity.text\n" + e.getMessage());
      in.skipValue();
    }

    break;
    }

    case "remark":
    {
    try {

    if (in.peek() == JsonToken.NULL) {
    in.nextNull();
    continue;
    }
    object.value = in.nextString();
    } catch (Exception e) {
      JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.settings.entity.TicketItemRemarkEntity.remark\n" + e.getMessage());
      in.skipValue();
    }

    break;
    }

    // Unrecognised keys are skipped together with their whole value.
    default:
      in.skipValue();
    }
    }

      in.endObject();
    } catch (Exception e) {
      // A whole-object failure gives null to readNullable callers and the defaulted object to read
      // callers.
      if (isNullable) {
      in.skipValue();
      return null;
      }
      in.skipValue();
    }

    return object;
    }
    }
