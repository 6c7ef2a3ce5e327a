/*
 * Converts ShopUserGroupEntity to and from JSON under key names that differ from the field names:
 * userId fills shopGroupId, phone fills shopGroupName, name fills shopGroupCode, role fills type
 * and callingCode fills remark. The shops key holds ShopUserShopEntity elements, which go through
 * the registry adapter. Write and read use the same mapping, so written fields read back into the
 * same fields. Reading starts from empty strings, type -1 and an empty shops list, and keeps a
 * default whenever its key is absent, null or fails to parse. Unknown keys are skipped, and
 * failures go to the error reporter rather than the caller.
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
public final class ShopUserEntity_TypeAdapter extends NullableTypeAdapter<ShopUserGroupEntity> {
  private StringBuilder sb;

  private static final String TAG = "ShopUserEntity_TypeAdapterTAG";

  @Override
  public void write(JsonWriter jsonWriter, ShopUserGroupEntity item) throws IOException {
    if (item == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    // The five scalar keys are written unconditionally; a null string field is written as JSON
    // null, which the reader turns back into the empty-string default.
    jsonWriter.name("userId").value(item.shopGroupId);
    jsonWriter.name("phone").value(item.shopGroupName);
    jsonWriter.name("name").value(item.shopGroupCode);
    jsonWriter.name("role").value(item.type);
    jsonWriter.name("callingCode").value(item.remark);
    // shops is omitted entirely when null, and reading then leaves it as an empty list.
    if (item.shops != null) {
      jsonWriter.name("shops").beginArray();
      TypeAdapter shopsTypeAdapter = TypeAdapterRegistry.getAdapter(ShopUserShopEntity.class);
      for (ShopUserShopEntity item_shops_i : item.shops) {
        shopsTypeAdapter.write(jsonWriter, item_shops_i);
      }
      jsonWriter.endArray();
    }
    jsonWriter.endObject();
  }

  @Override
  public ShopUserGroupEntity readNullable(JsonReader jsonReader) throws IOException {
    // Nullable mode: a malformed object gives null instead of a partial entity.
    return read(jsonReader, true);
  }

  @Override
  public ShopUserGroupEntity read(JsonReader jsonReader)
      throws IOException {
    return read(jsonReader, false);
  }

  @Override
  public ShopUserGroupEntity read(JsonReader jsonReader, boolean nextIsNull)
      throws IOException {
    ShopUserGroupEntity item = new ShopUserGroupEntity();
    // Empty strings are the defaults for absent or null string keys, and nextString never assigns
    // null, so these fields are non-null after a read.
    item.shopGroupId = "";
    item.shopGroupName = "";
    item.shopGroupCode = "";
    // -1 remains when role is absent or unreadable; role has no null branch, so a JSON null makes
    // nextInt throw, and the value is then reported and skipped.
    item.type = -1;
    item.remark = "";
    item.shops = new ArrayList<>();
    // Looked up before the null-reader check, so the lookup happens even when the defaults are
    // returned at once.
    TypeAdapter shopsTypeAdapter = TypeAdapterRegistry.getAdapter(ShopUserShopEntity.class);
    if (jsonReader == null) {
      return item;
    }
    try {
      jsonReader.beginObject();
      while (jsonReader.hasNext()) {
        String name = jsonReader.nextName();
        switch (name) {
          case "userId":
            try {
              // A JSON null here is consumed without a report, unlike the shops array, where a
              // null is reported.
              if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                break;
              }
              // nextString also accepts numbers, so userId 42 becomes the string "42".
              item.shopGroupId = jsonReader.nextString();
            } catch (Exception e) {
              JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.staffmanage.model.ShopUserEntity.userId\n" + e.getMessage());
              jsonReader.skipValue();
            }
            break;
          case "phone":
            try {
              if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                break;
              }
              item.shopGroupName = jsonReader.nextString();
            } catch (Exception e) {
              JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.staffmanage.model.ShopUserEntity.phone\n" + e.getMessage());
              jsonReader.skipValue();
            }
            break;
          case "name":
            try {
              if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                break;
              }
              item.shopGroupCode = jsonReader.nextString();
            } catch (Exception e) {
              JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.staffmanage.model.ShopUserEntity.name\n" + e.getMessage());
              jsonReader.skipValue();
            }
            break;
          case "role":
            try {
              // For example, role 2 or "2" sets type to 2, while role null or "admin" is reported
              // and skipped, leaving -1.
              item.type = jsonReader.nextInt();
            } catch (Exception e) {
              JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.staffmanage.model.ShopUserEntity.role\n" + e.getMessage());
              jsonReader.skipValue();
            }
            break;
          case "callingCode":
            try {
              if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                break;
              }
              item.remark = jsonReader.nextString();
            } catch (Exception e) {
              JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.staffmanage.model.ShopUserEntity.callingCode\n" + e.getMessage());
              jsonReader.skipValue();
            }
            break;
          case "shops":
            try {
              JsonToken jsonToken = jsonReader.peek();
              if (jsonToken == JsonToken.NULL) {
                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n" + "com.garmetro.didi.global.merchant.business.account.staffmanage.model.ShopUserEntity.shops\nExpected JSONArray but was JsonToken.NULL");
                jsonReader.nextNull();
                break;
              }
              // Anything other than an array, such as an object or a string, is reported and then
              // skipped whole by skipValue.
              if (jsonToken != JsonToken.BEGIN_ARRAY) {
                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\n" + "com.garmetro.didi.global.merchant.business.account.staffmanage.model.ShopUserEntity.shops\nExpected JSONArray but was " + jsonToken);
                jsonReader.skipValue();
                break;
              }
              jsonReader.beginArray();
              while (jsonReader.hasNext()) {
                // A failing element is reported and skipped, and reading continues with the next
                // element.
                try {
                  ((List) item.shops).add(shopsTypeAdapter.read(jsonReader));
                } catch (Exception e) {
                  JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.staffmanage.model.ShopUserEntity.shops\n" + e.getMessage());
                  jsonReader.skipValue();
                }
              }
              jsonReader.endArray();
            } catch (Exception e) {
              JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.staffmanage.model.ShopUserEntity.shops\n" + e.getMessage());
              jsonReader.skipValue();
            }
            break;
          // Unknown keys are skipped so added fields do not break parsing.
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
