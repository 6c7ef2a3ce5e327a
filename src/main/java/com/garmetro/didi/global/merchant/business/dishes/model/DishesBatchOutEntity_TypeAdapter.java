/*
 * Converts DishesBatchOutEntity to and from JSON with Gson's streaming API, mapping items to
 * itemList, itemCount to itemCount and soldSameItem to isSoldSameItem. Nested tag and range values
 * go to whatever adapters TypeAdapterRegistry returns for DishesTagEntity and DishesRangeEntity.
 * Reading starts from defaults and then overwrites each field whose value parses. A bad field is
 * reported to JsonParseErrorReporter and skipped, so the other fields still load. The two read
 * entry points differ only in what they return when the whole object fails.
 */
package com.garmetro.didi.global.merchant.business.dishes.model;

import androidx.annotation.Keep;

@com.didi.soda.nova.gson.adapter.TypeAdapterConfig(
    mode = 0,
    nullable = false
)
@Keep
public final class DishesBatchOutEntity_TypeAdapter extends com.didi.soda.nova.gson.adapter.NullableTypeAdapter<DishesBatchOutEntity> {

  private static final String TAG = "DishesBatchOutEntity_TypeAdapterTAG";

  private StringBuilder sb;

  @Override
  public void write(com.google.gson.stream.JsonWriter out, DishesBatchOutEntity object) throws
      java.io.IOException {
    if (object == null) {
      out.nullValue();
      return;
    }
    out.beginObject();
    // A null list leaves out the itemList key entirely rather than writing null, while an empty
    // list writes [].
    if (object.items != null) {
      out.name("itemList");
      out.beginArray();
      com.google.gson.TypeAdapter<com.garmetro.didi.global.merchant.business.dishes.model
          .DishesTagEntity> typeAdapter = (com.google.gson.TypeAdapter<com.garmetro.didi.global
          .merchant.business.dishes.model.DishesTagEntity>) com.didi.soda.nova.gson.adapter.TypeAdapterRegistry.getAdapter(com.garmetro.didi.global.merchant.business.dishes.model
          .DishesTagEntity.class);
      for (com.garmetro.didi.global.merchant.business.dishes.model.DishesTagEntity item : object
          .items) {
        typeAdapter.write(out, item);
      }
      out.endArray();
    }
    // Likewise, a null itemCount leaves the key out.
    if (object.itemCount != null) {
      out.name("itemCount");
      com.google.gson.TypeAdapter<com.garmetro.didi.global.merchant.business.dishes.model
          .DishesRangeEntity> typeAdapter = (com.google.gson.TypeAdapter<com.garmetro.didi.global
          .merchant.business.dishes.model.DishesRangeEntity>) com.didi.soda.nova.gson.adapter.TypeAdapterRegistry.getAdapter(com.garmetro.didi.global.merchant.business.dishes.model
          .DishesRangeEntity.class);
      typeAdapter.write(out, object.itemCount);
    }
    // Written every time, so a value still at the read default of -1 is sent as -1.
    out.name("isSoldSameItem").value(object.soldSameItem);
    out.endObject();
  }

  /**
   * Passes isNullJson true, so a malformed object reads as null.
   */
  @Override
  public com.garmetro.didi.global.merchant.business.dishes.model.DishesBatchOutEntity
      readNullable(
      com.google.gson.stream.JsonReader in) throws java.io.IOException {
    return read(in, true);
  }

  /**
   * isNullJson only matters if the enclosing object itself fails to parse. Field-level problems
   * are caught further down and never reach that choice.
   */
  @Override
  public com.garmetro.didi.global.merchant.business.dishes.model.DishesBatchOutEntity read(
      com.google.gson.stream.JsonReader in, boolean isNullJson) throws java.io.IOException {
    com.garmetro.didi.global.merchant.business.dishes.model.DishesBatchOutEntity object = new
        com.garmetro.didi.global.merchant.business.dishes.model.DishesBatchOutEntity();
    // Starts empty, so a missing, null or wrongly typed itemList yields an empty list, never null.
    object.items = new java.util.ArrayList<>();
    com.google.gson.TypeAdapter<com.garmetro.didi.global.merchant.business.dishes.model
        .DishesTagEntity> itemAdapter = (com.google.gson.TypeAdapter<com.garmetro
        .didi.global.merchant.business.dishes.model.DishesTagEntity>) com.didi.soda.nova.gson.adapter.TypeAdapterRegistry.getAdapter(com.garmetro.didi.global.merchant.business.dishes.model
        .DishesTagEntity.class);
    com.google.gson.TypeAdapter<com.garmetro.didi.global.merchant.business.dishes.model
        .DishesRangeEntity> itemCountAdapter = (com.google.gson.TypeAdapter<com.garmetro
        .didi.global.merchant.business.dishes.model.DishesRangeEntity>) com.didi.soda.nova.gson.adapter.TypeAdapterRegistry.getAdapter(com.garmetro.didi.global.merchant.business.dishes.model
        .DishesRangeEntity.class);
    // Asks the range adapter to read from a null reader to get a default. If the registry returns
    // DishesBatchOutItemCountEntity_TypeAdapter, that path skips parsing and gives min and max of
    // -1, so itemCount is non-null even when the key is absent.
    object.itemCount = itemCountAdapter.read(null);
    // -1 is neither TYPE_ENABLE nor TYPE_UNENABLE, so a missing isSoldSameItem stays recognisable.
    object.soldSameItem = -1;
    // A null reader returns the defaults above untouched.
    if (in != null) {
      try {
        in.beginObject();
        // Example: {"itemList":null,"isSoldSameItem":1} gives an empty item list, the default
        // range and soldSameItem 1, plus one report for itemList.
        while (in.hasNext()) {
          switch (in.nextName()) {
            case "itemList":
              try {
                com.google.gson.stream.JsonToken jsonToken = in.peek();
                // Only an array is parsed. Any other token is reported and consumed, and continue
                // jumps to the next key of the outer loop, bypassing the break below.
                switch (jsonToken) {
                  case NULL:
                    com.didi.soda.nova.gson.adapter.JsonParseErrorReporter.report(
                        "\nJSONParserError ERROR_JSON_FIELD\n"
                            + "com.garmetro.didi.global.merchant.business.dishes.model.DishesBatchOutEntity.itemList"
                            + "\nExpected JSONArray but was JsonToken.NULL");
                    in.nextNull();
                    continue;
                  case BEGIN_ARRAY:
                    break;
                  default:
                    com.didi.soda.nova.gson.adapter.JsonParseErrorReporter.report(
                        "\nJSONParserError ERROR_JSON_FIELD\n"
                            + "com.garmetro.didi.global.merchant.business.dishes.model.DishesBatchOutEntity.itemList"
                            + "\nExpected JSONArray but was " + jsonToken);
                    in.skipValue();
                    continue;
                }
                in.beginArray();
                while (in.hasNext()) {
                  // Each element is read in its own try, so an element whose read throws is
                  // reported and skipped while the remaining elements are still added.
                  try {
                    object.items.add(itemAdapter.read(in));
                  } catch (Exception e) {
                    com.didi.soda.nova.gson.adapter.JsonParseErrorReporter.report(
                        "\nJSONParserError ERROR_JSON_FIELD\n"
                            + "com.garmetro.didi.global.merchant.business.dishes.model.DishesBatchOutEntity.itemList"
                            + "\n" + e.getMessage());
                    in.skipValue();
                  }
                }
                in.endArray();
              } catch (Exception e) {
                com.didi.soda.nova.gson.adapter.JsonParseErrorReporter.report(
                    "\nJSONParserError ERROR_JSON_FIELD\n"
                        + "com.garmetro.didi.global.merchant.business.dishes.model.DishesBatchOutEntity.itemList"
                        + "\n" + e.getMessage());
                in.skipValue();
              }
              break;
            case "itemCount":
              try {
                com.google.gson.stream.JsonToken jsonToken = in.peek();
                switch (jsonToken) {
                  // A null or non-object itemCount is reported and consumed, leaving the default
                  // range set before the loop in place.
                  case NULL:
                    com.didi.soda.nova.gson.adapter.JsonParseErrorReporter.report(
                        "\nJSONParserError ERROR_JSON_FIELD\n"
                            + "com.garmetro.didi.global.merchant.business.dishes.model.DishesBatchOutEntity.itemCount"
                            + "\nExpected JSONObject but was JsonToken.NULL");
                    in.nextNull();
                    continue;
                  case BEGIN_OBJECT:
                    break;
                  default:
                    com.didi.soda.nova.gson.adapter.JsonParseErrorReporter.report(
                        "\nJSONParserError ERROR_JSON_FIELD\n"
                            + "com.garmetro.didi.global.merchant.business.dishes.model.DishesBatchOutEntity.itemCount"
                            + "\nExpected JSONObject but was " + jsonToken);
                    in.skipValue();
                    continue;
                }
                // The default range is replaced only when the value opens an object.
                object.itemCount = itemCountAdapter.read(in);
              } catch (Exception e) {
                com.didi.soda.nova.gson.adapter.JsonParseErrorReporter.report(
                    "\nJSONParserError ERROR_JSON_FIELD\n"
                        + "com.garmetro.didi.global.merchant.business.dishes.model.DishesBatchOutEntity.itemCount"
                        + "\n" + e.getMessage());
                in.skipValue();
              }
              break;
            case "isSoldSameItem":
              try {
                // A value nextInt cannot take, such as true or 1.5, is reported and skipped,
                // leaving -1.
                object.soldSameItem = in.nextInt();
              } catch (Exception e) {
                com.didi.soda.nova.gson.adapter.JsonParseErrorReporter.report(
                    "\nJSONParserError ERROR_JSON_FIELD\n"
                        + "com.garmetro.didi.global.merchant.business.dishes.model.DishesBatchOutEntity.isSoldSameItem"
                        + "\n" + e.getMessage());
                in.skipValue();
              }
              break;
            // Unknown keys are skipped without a report.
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

  /**
   * Plain Gson entry point: a malformed object yields a partly filled instance, not null.
   */
  @Override
  public com.garmetro.didi.global.merchant.business.dishes.model.DishesBatchOutEntity read(
      com.google.gson.stream.JsonReader in) throws java.io.IOException {
    return read(in, false);
  }
}
