/*
 * Converts ShopUserPageEntity to and from JSON, mapping total to the key allCount and groups to
 * the key users. Elements of users go through the registry adapter for ShopUserGroupEntity.
 * Writing always emits allCount and omits users when groups is null. Reading starts from total -1
 * and an empty groups list, fills in what it finds, reports and skips bad values, and ignores
 * unknown keys. The two public read methods differ only in whether a malformed object returns null
 * or the partly filled entity.
 */
package com.garmetro.didi.global.merchant.business.account.staffmanage.model;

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
import java.util.ArrayList;
import java.util.List;

@Keep
@TypeAdapterConfig(mode = 0, nullable = false)
public final class AllShopUsersEntity_TypeAdapter extends NullableTypeAdapter<ShopUserPageEntity> {
  private StringBuilder sb;

  private static final String TAG = "AllShopUsersEntity_TypeAdapterTAG";

  @Override
  public void write(JsonWriter jsonWriter, ShopUserPageEntity item) throws IOException {
    if (item == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    // Written unconditionally, so an unread total of -1 goes out as allCount -1.
    jsonWriter.name("allCount").value(item.total);
    if (item.groups != null) {
      jsonWriter.name("users").beginArray();
      // Looked up once per write; each group element is passed to it as is.
      TypeAdapter groupsTypeAdapter = TypeAdapterRegistry.getAdapter(ShopUserGroupEntity.class);
      for (ShopUserGroupEntity item_groups_i : item.groups) {
        groupsTypeAdapter.write(jsonWriter, item_groups_i);
      }
      jsonWriter.endArray();
    }
    jsonWriter.endObject();
  }

  @Override
  public ShopUserPageEntity readNullable(JsonReader jsonReader) throws IOException {
    // Nullable mode: a malformed object yields null rather than a partial entity.
    return read(jsonReader, true);
  }

  @Override
  public ShopUserPageEntity read(JsonReader jsonReader)
      throws IOException {
    return read(jsonReader, false);
  }

  @Override
  public ShopUserPageEntity read(JsonReader jsonReader, boolean nextIsNull)
      throws IOException {
    ShopUserPageEntity item = new ShopUserPageEntity();
    // -1 remains when allCount is missing, null or not an integer; for example, allCount "12" sets
    // total to 12 through Gson's numeric-string parsing, while "abc" leaves it at -1.
    item.total = -1;
    // With this empty default, callers get an empty list, never null, when users is absent or is
    // not an array.
    item.groups = new ArrayList<>();
    TypeAdapter groupsTypeAdapter = TypeAdapterRegistry.getAdapter(ShopUserGroupEntity.class);
    if (jsonReader == null) {
      return item;
    }
    try {
      jsonReader.beginObject();
      while (jsonReader.hasNext()) {
        String name = jsonReader.nextName();
        switch (name) {
          case "users":
            try {
              JsonToken jsonToken = jsonReader.peek();
              // A JSON null for users is reported and then consumed, leaving groups empty.
              if (jsonToken == JsonToken.NULL) {
                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n" + "com.garmetro.didi.global.merchant.business.account.staffmanage.model.AllShopUsersEntity.users\nExpected JSONArray but was JsonToken.NULL");
                jsonReader.nextNull();
                break;
              }
              if (jsonToken != JsonToken.BEGIN_ARRAY) {
                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n" + "com.garmetro.didi.global.merchant.business.account.staffmanage.model.AllShopUsersEntity.users\nExpected JSONArray but was " + jsonToken);
                jsonReader.skipValue();
                break;
              }
              jsonReader.beginArray();
              while (jsonReader.hasNext()) {
                // Each element is read on its own; a failing one is reported and skipped, and the
                // loop moves on.
                try {
                  ((List) item.groups).add(groupsTypeAdapter.read(jsonReader));
                } catch (Exception e) {
                  JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.staffmanage.model.AllShopUsersEntity.users\n" + e.getMessage());
                  jsonReader.skipValue();
                }
              }
              jsonReader.endArray();
            } catch (Exception e) {
              JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.staffmanage.model.AllShopUsersEntity.users\n" + e.getMessage());
              jsonReader.skipValue();
            }
            break;
          case "allCount":
            try {
              // nextInt throws on a null token or a non-integer value; the catch reports it and
              // skips the value, leaving total unchanged.
              item.total = jsonReader.nextInt();
            } catch (Exception e) {
              JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.staffmanage.model.AllShopUsersEntity.allCount\n" + e.getMessage());
              jsonReader.skipValue();
            }
            break;
          // Unknown keys are skipped so extra fields do not break parsing.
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
