/*
 * Reads and writes NullData as a JSON object whose contents are ignored. Every member read is
 * skipped, and a value is always written as {} unless it is null. The read overloads differ only
 * in whether a malformed value produces null or an empty NullData.
 */
package com.didi.global.merchant.foundation.model;

import androidx.annotation.Keep;

import com.didi.soda.nova.gson.adapter.NullableTypeAdapter;
import com.didi.soda.nova.gson.adapter.TypeAdapterConfig;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@TypeAdapterConfig(mode = 0, nullable = false)
@Keep
public final class NullData_TypeAdapter extends NullableTypeAdapter<NullData> {

    private static final String TAG = "NullData_TypeAdapterTAG";
    private StringBuilder sb;

    @Override
    public void write(JsonWriter out, NullData value) throws IOException {
   // A null value is written as JSON null, so null and an empty instance stay distinguishable in
   // the output.
   if (value == null) {
      out.nullValue();
      return;
    }
    out.beginObject();
    out.endObject();
  }

    @Override
    public NullData readNullable(JsonReader in) throws IOException {
        // readNullable and read share one implementation; the flag only changes what is returned
        // after a parse failure.
        return read(in, true);
    }

    @Override
    public NullData read(JsonReader in) throws IOException {
        return read(in, false);
    }

    @Override
    public NullData read(JsonReader in, boolean isNullable) throws IOException {
        // Created before parsing so that it can be returned whenever reading fails and isNullable
        // is false. A null reader also gets this empty instance.
        NullData value = new NullData();
        if (in == null) {
            return value;
        }
        try {
            in.beginObject();
            while (in.hasNext()) {
                String _name=in.nextName();
                // There are no known names, so every member is skipped and any object, for example
                // {"a":1}, parses to an empty NullData.
                switch(_name.hashCode()) {
                default:
                    in.skipValue();
                }
            }
            in.endObject();
   return value;
        } catch (Exception e) {
            // If beginObject fails, for example on [] or a string, the nullable path skips that
            // value and returns null.
            if (isNullable) {
                in.skipValue();
                return null;
            }
        }
        // The non-nullable path also skips the bad value, keeping the reader positioned after it,
        // and returns the empty instance.
        in.skipValue();
  return value;
  }
}
