/*
 * Converts DishesTagEntity to and from a JSON object, mapping timestamp to itemID, name to
 * itemName and type to itemType. Reading starts from defaults of -1, an empty string and -1, and
 * overwrites each field whose value parses. Per-field failures are reported and skipped. A
 * malformed object gives null through readNullable, or the partly filled entity through read.
 */
package com.garmetro.didi.global.merchant.business.dishes.model;

import androidx.annotation.Keep;

@com.didi.soda.nova.gson.adapter.TypeAdapterConfig(
    mode = 0,
    nullable = false
)
@Keep
public final class DishesBatchOutItemEntity_TypeAdapter extends com.didi.soda.nova.gson.adapter.NullableTypeAdapter<DishesTagEntity> {

  private static final String TAG = "DishesBatchOutItemEntity_TypeAdapterTAG";

  private StringBuilder sb;

  @Override
  public void write(com.google.gson.stream.JsonWriter out,
                    DishesTagEntity object) throws
      java.io.IOException {
    if (object == null) {
      out.nullValue();
      return;
    }
    out.beginObject();
    // All three keys are written every time; JsonWriter writes a null name as JSON null.
    out.name("itemID").value(object.timestamp);
    out.name("itemName").value(object.name);
    out.name("itemType").value(object.type);
    out.endObject();
  }

  @Override
  public DishesTagEntity readNullable(
      com.google.gson.stream.JsonReader in) throws java.io.IOException {
    return read(in, true);
  }

  @Override
  public DishesTagEntity read(
      com.google.gson.stream.JsonReader in, boolean isNullJson) throws java.io.IOException {
    DishesTagEntity object = new DishesTagEntity();
    // itemID is read as a long, so values beyond int range still fit; -1 marks it as absent.
    object.timestamp = -1L;
    object.name = "";
    object.type = -1;
    if (in != null) {
      try {
        in.beginObject();
        while (in.hasNext()) {
          switch (in.nextName()) {
            case "itemID":
              try {
                object.timestamp = in.nextLong();
              } catch (Exception e) {
                com.didi.soda.nova.gson.adapter.JsonParseErrorReporter.report(
                    "\nJSONParserError ERROR_JSON_FIELD\n"
                        + "com.garmetro.didi.global.merchant.business.dishes.model.DishesBatchOutItemEntity.itemID"
                        + "\n" + e.getMessage());
                in.skipValue();
              }
              break;
            case "itemName":
              try {
                // A null itemName is consumed, and continue moves to the next key, so name keeps
                // its empty-string default rather than becoming null.
                if (in.peek() == com.google.gson.stream.JsonToken.NULL) {
                  in.nextNull();
                  continue;
                }
                object.name = in.nextString();
              } catch (Exception e) {
                com.didi.soda.nova.gson.adapter.JsonParseErrorReporter.report(
                    "\nJSONParserError ERROR_JSON_FIELD\n"
                        + "com.garmetro.didi.global.merchant.business.dishes.model.DishesBatchOutItemEntity.itemName"
                        + "\n" + e.getMessage());
                in.skipValue();
              }
              break;
            case "itemType":
              try {
                // A non-integer itemType is reported and skipped, leaving -1.
                object.type = in.nextInt();
              } catch (Exception e) {
                com.didi.soda.nova.gson.adapter.JsonParseErrorReporter.report(
                    "\nJSONParserError ERROR_JSON_FIELD\n"
                        + "com.garmetro.didi.global.merchant.business.dishes.model.DishesBatchOutItemEntity.itemType"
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
        // Whole-object failure: readNullable returns null, and read returns the partly filled
        // entity.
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
  public DishesTagEntity read(
      com.google.gson.stream.JsonReader in) throws java.io.IOException {
    return read(in, false);
  }
}
