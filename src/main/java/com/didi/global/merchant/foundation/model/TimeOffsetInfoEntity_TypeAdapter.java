/*
 * Converts TimeOffsetInfoEntity to and from a JSON object with numeric "timestamp" and "offset"
 * members. Reading starts both fields at -1, fills in whichever members are present, and skips
 * unknown names. A bad field value is reported and skipped, while a malformed object yields either
 * null or the defaults, depending on the isNullable flag.
 */
package com.didi.global.merchant.foundation.model;

import androidx.annotation.Keep;

import com.didi.soda.nova.gson.adapter.JsonParseErrorReporter;
import com.didi.soda.nova.gson.adapter.NullableTypeAdapter;
import com.didi.soda.nova.gson.adapter.TypeAdapterConfig;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@TypeAdapterConfig(mode = 0, nullable = false)
@Keep
public final class TimeOffsetInfoEntity_TypeAdapter extends NullableTypeAdapter<TimeOffsetInfoEntity> {

    private static final String TAG = "TimeOffsetInfoEntity_TypeAdapterTAG";
    private StringBuilder sb;

    @Override
    public void write(JsonWriter out, TimeOffsetInfoEntity value) throws IOException {
   if (value == null) {
      out.nullValue();
      return;
    }
    out.beginObject();
    // Both fields are written as JSON numbers, which the reader's nextLong reads back.
    out.name("timestamp").value(value.timestamp);
    out.name("offset").value(value.offset);
    out.endObject();
  }

    @Override
    public TimeOffsetInfoEntity readNullable(JsonReader in) throws IOException {
        return read(in, true);
    }

    @Override
    public TimeOffsetInfoEntity read(JsonReader in) throws IOException {
        return read(in, false);
    }

    @Override
    public TimeOffsetInfoEntity read(JsonReader in, boolean isNullable) throws IOException {
        TimeOffsetInfoEntity value = new TimeOffsetInfoEntity();
        // The default of -1 is what a missing member leaves behind. For example, {"offset":5}
        // reads as timestamp -1 and offset 5, unlike the 0 from the no-arg constructor.
        value.timestamp = -1;
        value.offset = -1;
        // A null reader returns the -1 defaults without reading anything.
        if (in == null) {
            return value;
        }
        try {
            in.beginObject();
            while (in.hasNext()) {
                String _name=in.nextName();
                // A case is chosen by the name's hash and then confirmed with equals. A different
                // name that happens to have the same hash falls through to the skip after the if.
                switch(_name.hashCode()) {
        
        case 55126294: {
         if (_name.equals("timestamp") ) {
            try {
            value.timestamp = in.nextLong();
        } catch (Exception e) {
            JsonParseErrorReporter.report("\n" + "JSONParserError ERROR_JSON_FIELD" + "\n" + "com.didi.global.merchant.foundation.model.TimeOffsetInfoEntity.timestamp" + "\n" +  e.getMessage());
            in.skipValue();
        }
            break;
    }
            // The hash matched but the name did not, so the value is skipped like an unknown
            // member.
            in.skipValue();
          break;
        }
        
        case -1019779949: {
         if (_name.equals("offset") ) {
            try {
            value.offset = in.nextLong();
        } catch (Exception e) {
            JsonParseErrorReporter.report("\n" + "JSONParserError ERROR_JSON_FIELD" + "\n" + "com.didi.global.merchant.foundation.model.TimeOffsetInfoEntity.offset" + "\n" +  e.getMessage());
            in.skipValue();
        }
            break;
    }
            in.skipValue();
          break;
        }
        default:
              in.skipValue();
        }
      }
            in.endObject();
   return value;
        } catch (Exception e) {
            // If the structure itself fails, for example when the input is an array, the nullable
            // path skips the value and returns null, discarding any fields already set.
            if (isNullable) {
                in.skipValue();
                return null;
            }
        }
        // The non-nullable path skips the rest of the bad value and returns the entity. It may
        // still hold -1 defaults or fields read before the failure.
        in.skipValue();
  return value;
  }
}
