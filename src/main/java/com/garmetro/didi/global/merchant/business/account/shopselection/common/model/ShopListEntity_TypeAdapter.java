/*
 * Converts ShopListEntity to and from JSON, handing each Contractor element to whatever adapter
 * the registry returns for that class. Writing omits the contractors key when the list is null.
 * Reading is lenient: it starts from an entity with an empty list, reports bad fields to the error
 * reporter and skips them, and ignores unknown keys, so callers get an object rather than an
 * exception for most malformed input. Both public read entry points feed the three-argument read
 * and differ only in whether a broken object yields null.
 */
package com.garmetro.didi.global.merchant.business.account.shopselection.common.model;

import androidx.annotation.Keep;

import com.didi.soda.nova.gson.adapter.JsonParseErrorReporter;
import com.didi.soda.nova.gson.adapter.NullableTypeAdapter;
import com.didi.soda.nova.gson.adapter.TypeAdapterConfig;
import com.didi.soda.nova.gson.adapter.TypeAdapterRegistry;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.garmetro.didi.global.merchant.business.account.common.model.Contractor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@Keep
@TypeAdapterConfig(mode = 0, nullable = false)
public final class ShopListEntity_TypeAdapter extends NullableTypeAdapter<ShopListEntity> {
  private StringBuilder sb;

  private static final String TAG = "ShopListEntity_TypeAdapterTAG";

  @Override
  public void write(JsonWriter jsonWriter, ShopListEntity item) throws IOException {
    if (item == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    if (item.contractors != null) {
      jsonWriter.name("contractors").beginArray();
      // Looked up once per write, not once per element; every list element, null ones included, is
      // passed to this adapter.
      TypeAdapter contractorsTypeAdapter = TypeAdapterRegistry.getAdapter(Contractor.class);
      for (Contractor item_contractors_i : item.contractors) {
        contractorsTypeAdapter.write(jsonWriter, item_contractors_i);
      }
      jsonWriter.endArray();
    }
    jsonWriter.endObject();
  }

  @Override
  public ShopListEntity readNullable(JsonReader jsonReader) throws IOException {
    // Nullable mode: a malformed object makes the result null instead of a partly filled entity.
    return read(jsonReader, true);
  }

  @Override
  public ShopListEntity read(JsonReader jsonReader)
      throws IOException {
    return read(jsonReader, false);
  }

  @Override
  public ShopListEntity read(JsonReader jsonReader, boolean nextIsNull)
      throws IOException {
    ShopListEntity item = new ShopListEntity();
    // This default means callers never get a null list, whether the reader is null, the key is
    // missing, or its value is JSON null.
    item.contractors = new ArrayList<>();
    TypeAdapter contractorsTypeAdapter = TypeAdapterRegistry.getAdapter(Contractor.class);
    // A null reader returns the defaults without reading any input.
    if (jsonReader == null) {
      return item;
    }
    try {
      jsonReader.beginObject();
      while (jsonReader.hasNext()) {
        String name = jsonReader.nextName();
        switch (name) {
          case "contractors":
            try {
              JsonToken jsonToken = jsonReader.peek();
              // The null is consumed with nextNull so the reader moves past it, and the field
              // keeps its empty list.
              if (jsonToken == JsonToken.NULL) {
                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n" + "com.garmetro.didi.global.merchant.business.account.shopselection.common.model.ShopListEntity.contractors\nExpected JSONArray but was JsonToken.NULL");
                jsonReader.nextNull();
                break;
              }
              if (jsonToken != JsonToken.BEGIN_ARRAY) {
                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n" + "com.garmetro.didi.global.merchant.business.account.shopselection.common.model.ShopListEntity.contractors\nExpected JSONArray but was " + jsonToken);
                jsonReader.skipValue();
                break;
              }
              jsonReader.beginArray();
              while (jsonReader.hasNext()) {
                // A failing element is reported and skipped, and the loop goes on to the next one.
                try {
                  ((List) item.contractors).add(contractorsTypeAdapter.read(jsonReader));
                } catch (Exception e) {
                  JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shopselection.common.model.ShopListEntity.contractors\n" + e.getMessage());
                  jsonReader.skipValue();
                }
              }
              jsonReader.endArray();
            } catch (Exception e) {
              JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.shopselection.common.model.ShopListEntity.contractors\n" + e.getMessage());
              jsonReader.skipValue();
            }
            break;
          // Unknown keys are skipped, so extra fields in the input do not break parsing.
          default:
            jsonReader.skipValue();
            break;
        }
      }
      jsonReader.endObject();
      return item;
    } catch (Exception e) {
      // Malformed object: skip it; a nullable read yields null
      if (nextIsNull) {
        jsonReader.skipValue();
        return null;
      }
      jsonReader.skipValue();
    }
    return item;
  }
}
