/*
 * Converts TicketHeaderEntity to and from a two-key JSON object, with "text" holding title and
 * "display" holding value. Reading starts from empty-string defaults and overwrites them key by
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
public final class TicketDisplayEntity_TypeAdapter extends NullableTypeAdapter<TicketHeaderEntity> {
    private StringBuilder sb;

    private static final String TAG = "TicketDisplayEntity_TypeAdapterTAG";
    @Override
    public void write(JsonWriter out, TicketHeaderEntity entity) throws IOException {
    if (entity == null) {
    out.nullValue();
    return ;
    }

    // Both keys are always written, and a null field becomes a JSON null.
    out.beginObject();
    out.name("text");
out.value(entity.title);
    out.name("display");
out.value(entity.value);
    out.endObject();
    }

    @Override
    public TicketHeaderEntity readNullable(JsonReader in) throws IOException {
    return read(in, true);
    }

    @Override
    public TicketHeaderEntity read(JsonReader in) throws IOException {
    return read(in, false);
    }

    @Override
    public TicketHeaderEntity read(JsonReader in, boolean isNullable) throws IOException {
    // Defaults come first, so {"text":"A"} gives title "A" and value "", and a null reader gives
    // both "".
    final TicketHeaderEntity object = new TicketHeaderEntity();
    object.title = "";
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

    // A JSON null is consumed silently, and continue moves on to the next key with title left at
    // "".
    if (in.peek() == JsonToken.NULL) {
    in.nextNull();
    continue;
    }
    object.title = in.nextString();
    } catch (Exception e) {
      // Reports the class path, key and message, then skips the unread value so parsing carries
      // on.
      JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.settings.entity.TicketDisplayEntity.text\n" + e.getMessage());
      in.skipValue();
    }

    break;
    }

    case "display":
    {
    try {

    if (in.peek() == JsonToken.NULL) {
    in.nextNull();
    continue;
    }
    object.value = in.nextString();
    } catch (Exception e) {
      JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.settings.entity.TicketDisplayEntity.display\n" + e.getMessage());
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
      // A whole-object failure, such as a top-level array, gives null to readNullable callers and
      // the defaulted object to read callers.
      if (isNullable) {
      in.skipValue();
      return null;
      }
      in.skipValue();
    }

    return object;
    }
    }
