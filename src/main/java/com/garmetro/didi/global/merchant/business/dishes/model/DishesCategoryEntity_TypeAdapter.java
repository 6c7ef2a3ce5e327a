/*
 * Converts DishesCategoryEntity to and from JSON. Writing sends only cateId and cateName, while
 * reading also accepts nameAuditStatus and nameAuditComment. So an entity that is written and read
 * back loses its audit fields to the defaults. Each field starts at a default, is overwritten when
 * its value parses, and is reported and skipped when it does not. A malformed object gives null
 * through readNullable, or the partly filled entity through read.
 */
package com.garmetro.didi.global.merchant.business.dishes.model;

import androidx.annotation.Keep;

@com.didi.soda.nova.gson.adapter.TypeAdapterConfig(
    mode = 0,
    nullable = false
)
@Keep
public final class DishesCategoryEntity_TypeAdapter extends com.didi.soda.nova.gson.adapter.NullableTypeAdapter<DishesCategoryEntity> {

  private static final String TAG = "DishesCategoryEntity_TypeAdapterTAG";

  private StringBuilder sb;

  @Override
  public void write(com.google.gson.stream.JsonWriter out,
                    DishesCategoryEntity object) throws
      java.io.IOException {
    if (object == null) {
      out.nullValue();
      return;
    }
    // Audit fields are not written. For example, an entity with nameAuditStatus 2 that is written
    // here and read back comes out with -1 and an empty comment.
    out.beginObject();
    // JsonWriter writes a null cateId or cateName as JSON null. On reading, that null is skipped
    // and the empty-string default is kept.
    out.name("cateId").value(object.cateId);
    out.name("cateName").value(object.cateName);
    out.endObject();
  }

  @Override
  public com.garmetro.didi.global.merchant.business.dishes.model.DishesCategoryEntity readNullable(
      com.google.gson.stream.JsonReader in) throws java.io.IOException {
    return read(in, true);
  }

  @Override
  public com.garmetro.didi.global.merchant.business.dishes.model.DishesCategoryEntity read(
      com.google.gson.stream.JsonReader in, boolean isNullJson) throws java.io.IOException {
    com.garmetro.didi.global.merchant.business.dishes.model.DishesCategoryEntity object = new
        com.garmetro.didi.global.merchant.business.dishes.model.DishesCategoryEntity();
    // Strings default to empty and the status to -1, so a missing key never leaves a null string.
    object.cateId = "";
    object.cateName = "";
    object.nameAuditStatus = -1;
    object.nameAuditComment = "";
    if (in != null) {
      try {
        in.beginObject();
        while (in.hasNext()) {
          switch (in.nextName()) {
            case "cateId":
              try {
                // After the null is consumed, continue bypasses the break and goes straight to the
                // next key.
                if (in.peek() == com.google.gson.stream.JsonToken.NULL) {
                  in.nextNull();
                  continue;
                }
                object.cateId = in.nextString();
              } catch (Exception e) {
                com.didi.soda.nova.gson.adapter.JsonParseErrorReporter.report(
                    "\nJSONParserError ERROR_JSON_FIELD\n"
                        + "com.garmetro.didi.global.merchant.business.dishes.model.DishesCategoryEntity.cateId"
                        + "\n" + e.getMessage());
                in.skipValue();
              }
              break;
            case "cateName":
              try {
                if (in.peek() == com.google.gson.stream.JsonToken.NULL) {
                  in.nextNull();
                  continue;
                }
                object.cateName = in.nextString();
              } catch (Exception e) {
                com.didi.soda.nova.gson.adapter.JsonParseErrorReporter.report(
                    "\nJSONParserError ERROR_JSON_FIELD\n"
                        + "com.garmetro.didi.global.merchant.business.dishes.model.DishesCategoryEntity.cateName"
                        + "\n" + e.getMessage());
                in.skipValue();
              }
              break;
            case "nameAuditStatus":
              try {
                // A non-integer status such as "ok" is reported and skipped, leaving -1.
                object.nameAuditStatus = in.nextInt();
              } catch (Exception e) {
                com.didi.soda.nova.gson.adapter.JsonParseErrorReporter.report(
                    "\nJSONParserError ERROR_JSON_FIELD\n"
                        + "com.garmetro.didi.global.merchant.business.dishes.model.DishesCategoryEntity.nameAuditStatus"
                        + "\n" + e.getMessage());
                in.skipValue();
              }
              break;
            case "nameAuditComment":
              try {
                if (in.peek() == com.google.gson.stream.JsonToken.NULL) {
                  in.nextNull();
                  continue;
                }
                object.nameAuditComment = in.nextString();
              } catch (Exception e) {
                com.didi.soda.nova.gson.adapter.JsonParseErrorReporter.report(
                    "\nJSONParserError ERROR_JSON_FIELD\n"
                        + "com.garmetro.didi.global.merchant.business.dishes.model.DishesCategoryEntity.nameAuditComment"
                        + "\n" + e.getMessage());
                in.skipValue();
              }
              break;
            default:
              // Unknown keys are skipped without a report.
              in.skipValue();
          }
        }
        in.endObject();
      } catch (Exception e) {
        // The object itself failed to parse: readNullable returns null, and read keeps whatever
        // fields were filled.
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
  public DishesCategoryEntity read(
      com.google.gson.stream.JsonReader in) throws java.io.IOException {
    return read(in, false);
  }
}
