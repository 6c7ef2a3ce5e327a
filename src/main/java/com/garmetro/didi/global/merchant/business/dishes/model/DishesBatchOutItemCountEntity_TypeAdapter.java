/*
 * Converts DishesRangeEntity to and from a JSON object, writing min as itemNum and max as
 * subitemNum and reading them back the same way. Missing or non-integer values leave the -1
 * defaults. A malformed object gives null through readNullable, or the defaults through read.
 */
package com.garmetro.didi.global.merchant.business.dishes.model;

import androidx.annotation.Keep;

@com.didi.soda.nova.gson.adapter.TypeAdapterConfig(
    mode = 0,
    nullable = false
)
@Keep
public final class DishesBatchOutItemCountEntity_TypeAdapter extends com.didi.soda.nova.gson.adapter.NullableTypeAdapter<DishesRangeEntity> {

  private static final String TAG = "DishesBatchOutItemCountEntity_TypeAdapterTAG";

  private StringBuilder sb;

  @Override
  public void write(com.google.gson.stream.JsonWriter out,
                    DishesRangeEntity object) throws
      java.io.IOException {
    if (object == null) {
      out.nullValue();
      return;
    }
    out.beginObject();
    // Both ints are written every time, including -1 defaults.
    out.name("itemNum").value(object.min);
    out.name("subitemNum").value(object.max);
    out.endObject();
  }

  @Override
  public DishesRangeEntity readNullable(
      com.google.gson.stream.JsonReader in) throws java.io.IOException {
    return read(in, true);
  }

  @Override
  public DishesRangeEntity read(
      com.google.gson.stream.JsonReader in, boolean isNullJson) throws java.io.IOException {
    DishesRangeEntity object = new DishesRangeEntity();
    // -1 marks a count that was not supplied. Because a null reader skips parsing, read(null)
    // returns a range of -1 to -1.
    object.min = -1;
    object.max = -1;
    if (in != null) {
      try {
        in.beginObject();
        while (in.hasNext()) {
          switch (in.nextName()) {
            case "itemNum":
              // A non-integer value such as "abc" is reported and skipped, keeping -1. Unknown
              // keys are skipped silently.
              try {
                object.min = in.nextInt();
              } catch (Exception e) {
                com.didi.soda.nova.gson.adapter.JsonParseErrorReporter.report(
                    "\nJSONParserError ERROR_JSON_FIELD\n"
                        + "com.garmetro.didi.global.merchant.business.dishes.model.DishesBatchOutItemCountEntity.itemNum"
                        + "\n" + e.getMessage());
                in.skipValue();
              }
              break;
            case "subitemNum":
              try {
                object.max = in.nextInt();
              } catch (Exception e) {
                com.didi.soda.nova.gson.adapter.JsonParseErrorReporter.report(
                    "\nJSONParserError ERROR_JSON_FIELD\n"
                        + "com.garmetro.didi.global.merchant.business.dishes.model.DishesBatchOutItemCountEntity.subitemNum"
                        + "\n" + e.getMessage());
                in.skipValue();
              }
              break;
            default:
              in.skipValue();
          }
        }
        in.endObject();
      } catch (Exception e) {
        if (isNullJson) {
          in.skipValue();
          return null;
        }
        in.skipValue();
      }
    }
    return object;
  }

  @Override
  public DishesRangeEntity read(
      com.google.gson.stream.JsonReader in) throws java.io.IOException {
    return read(in, false);
  }
}
