/*
 * Converts Shop objects to and from JSON with Gson's streaming reader and writer, using wire keys
 * that often differ from the field names, such as "licenceExpireDoc" for city and "cityId" for
 * timestamp. Writing emits the fields in a fixed order and hands the nested time offset object to
 * the adapter from TypeAdapterRegistry. Reading starts from a Shop filled with defaults and
 * overwrites only fields whose keys arrive with usable values. Each failed field is sent to
 * JsonParseErrorReporter and skipped, so one bad value does not abort the whole object.
 */
package com.garmetro.didi.global.merchant.business.account.common.model;

import androidx.annotation.Keep;

import com.didi.global.merchant.foundation.model.TimeOffsetInfoEntity;
import com.didi.soda.nova.gson.adapter.JsonParseErrorReporter;
import com.didi.soda.nova.gson.adapter.NullableTypeAdapter;
import com.didi.soda.nova.gson.adapter.TypeAdapterConfig;
import com.didi.soda.nova.gson.adapter.TypeAdapterRegistry;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@TypeAdapterConfig(
nullable = false,
mode = 0
)
@Keep
public final class Shop_TypeAdapter extends NullableTypeAdapter<Shop> {
  private static final String TAG = "Shop_TypeAdapterTAG";

  private StringBuilder sb;

  /**
   * A null Shop becomes a JSON null. String fields go through JsonWriter.value(String), which
   * writes a JSON null for a null string, while int, long and boolean fields are written as JSON
   * numbers or booleans.
   */
  @Override
  public void write(JsonWriter out, Shop value) throws IOException {
    if (value == null) {
      out.nullValue();
      return;
    }
    out.beginObject();
          out.name("shopId").value(value.shopId);
      out.name("shopName").value(value.shopName);
      out.name("logo").value(value.logoUrl);
      out.name("status").value(value.openState);
      out.name("showBizStatus").value(value.legacyType);
      out.name("licenceExpireDoc").value(value.city);
      out.name("url").value(value.address);
      out.name("role").value(value.category);
      out.name("cityId").value(value.timestamp);
      out.name("currency").value(value.region);
      out.name("timezone").value(value.remark);
      out.name("isApiConfirm").value(value.enabled);
      out.name("countryCode").value(value.description);
          // The key is left out entirely when timeOffsetInfo is null, so a reader of this output
          // keeps its own default instead of meeting a JSON null, which read would report as an
          // error.
          if (value.timeOffsetInfo != null) {
        out.name("timeOffsetInfo");
        TypeAdapterRegistry.getAdapter(TimeOffsetInfoEntity.class).write(out, value.timeOffsetInfo);
      }

      out.name("shopOnlineStatus").value(value.rank);
        out.endObject();
  }

  /**
   * Used by callers that accept a null Shop: a malformed top-level value makes read(in, true)
   * return null.
   */
  @Override
  public Shop readNullable(JsonReader in) throws IOException {
    return read(in, true);
  }

  /**
   * Used by callers that need a Shop: read(in, false) returns the default-filled object even when
   * the top-level value is malformed.
   */
  @Override
  public Shop read(JsonReader in) throws IOException {
    return read(in, false);
  }

  /**
   * Works in two stages, defaults first and then overwriting from the JSON object. Defaults are ""
   * for strings, -1 for int and long fields and false for enabled, so a missing key and an
   * explicit default look the same afterwards. With a null reader nothing is parsed and the
   * all-default Shop is returned.
   */
  @Override
  public Shop read(JsonReader in, boolean isNullable) throws IOException {
    Shop result = new Shop();
        result.shopId = "";
    result.shopName = "";
    result.logoUrl = "";
    result.openState = -1;
    result.legacyType = -1;
    result.city = "";
    result.address = "";
    result.category = -1;
    result.timestamp = -1L;
    result.region = "";
    result.remark = "";
    result.enabled = false;
    result.description = "";
    // This one adapter instance supplies the default here and also parses the nested object in the
    // timeOffsetInfo case.
    TypeAdapter<TimeOffsetInfoEntity> typeAdapter = TypeAdapterRegistry.getAdapter(TimeOffsetInfoEntity.class);
    // reading from a null reader yields the adapter's default value
    result.timeOffsetInfo = typeAdapter.read(null);
      result.rank = -1;
    
      if (in != null) {
        try {
          in.beginObject();
  
          // Keys may come in any order. A repeated key overwrites the earlier value because each
          // case assigns directly.
          while (in.hasNext()) {
            String name = in.nextName();
    
            switch (name) {
                              // The pattern for all string keys: a JSON null is consumed with
                              // nextNull so the reader moves on, and break leaves the switch with
                              // "" kept. Gson's nextString also accepts a number, so 42 becomes
                              // "42". An object or array throws, is reported with the field path,
                              // and skipValue discards it.
                              case "shopId": {
                  try {
                    if (in.peek() == com.google.gson.stream.JsonToken.NULL) {
                      in.nextNull();
                      break;
                    }
              
                    result.shopId = in.nextString();
          
                    } catch (Exception e) {
                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.common.model.Shop.shopId\n" + e.getMessage());
                    in.skipValue();
                  }
                  break;
                }
                  
                                case "shopName": {
                  try {
                    if (in.peek() == com.google.gson.stream.JsonToken.NULL) {
                      in.nextNull();
                      break;
                    }
              
                    result.shopName = in.nextString();
          
                    } catch (Exception e) {
                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.common.model.Shop.shopName\n" + e.getMessage());
                    in.skipValue();
                  }
                  break;
                }
                  
                                case "logo": {
                  try {
                    if (in.peek() == com.google.gson.stream.JsonToken.NULL) {
                      in.nextNull();
                      break;
                    }
              
                    result.logoUrl = in.nextString();
          
                    } catch (Exception e) {
                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.common.model.Shop.logo\n" + e.getMessage());
                    in.skipValue();
                  }
                  break;
                }
                  
                                // The pattern for int keys (also showBizStatus, role,
                                // shopOnlineStatus) has no null check. A JSON null makes nextInt
                                // throw, the error is reported, skipValue consumes the null, and
                                // openState stays -1. A fraction such as 2.5 fails the same way,
                                // while a quoted "3" parses to 3.
                                case "status": {
                  
                      try {
                        result.openState = in.nextInt();
                      } catch (Exception e) {
                      JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.common.model.Shop.status\n" + e.getMessage());
                      in.skipValue();
                    }
                  break;
                }
                  
                                case "showBizStatus": {
                  
                      try {
                        result.legacyType = in.nextInt();
                      } catch (Exception e) {
                      JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.common.model.Shop.showBizStatus\n" + e.getMessage());
                      in.skipValue();
                    }
                  break;
                }
                  
                                case "licenceExpireDoc": {
                  try {
                    if (in.peek() == com.google.gson.stream.JsonToken.NULL) {
                      in.nextNull();
                      break;
                    }
              
                    result.city = in.nextString();
          
                    } catch (Exception e) {
                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.common.model.Shop.licenceExpireDoc\n" + e.getMessage());
                    in.skipValue();
                  }
                  break;
                }
                  
                                case "url": {
                  try {
                    if (in.peek() == com.google.gson.stream.JsonToken.NULL) {
                      in.nextNull();
                      break;
                    }
              
                    result.address = in.nextString();
          
                    } catch (Exception e) {
                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.common.model.Shop.url\n" + e.getMessage());
                    in.skipValue();
                  }
                  break;
                }
                  
                                case "role": {
                  
                      try {
                        result.category = in.nextInt();
                      } catch (Exception e) {
                      JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.common.model.Shop.role\n" + e.getMessage());
                      in.skipValue();
                    }
                  break;
                }
                  
                                // nextLong gives timestamp the full 64-bit range. A null or an
                                // out-of-range number is reported and skipped, leaving -1L.
                                case "cityId": {
                  
                      try {
                        result.timestamp = in.nextLong();
                      } catch (Exception e) {
                      JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.common.model.Shop.cityId\n" + e.getMessage());
                      in.skipValue();
                    }
                  break;
                }
                  
                                case "currency": {
                  try {
                    if (in.peek() == com.google.gson.stream.JsonToken.NULL) {
                      in.nextNull();
                      break;
                    }
              
                    result.region = in.nextString();
          
                    } catch (Exception e) {
                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.common.model.Shop.currency\n" + e.getMessage());
                    in.skipValue();
                  }
                  break;
                }
                  
                                case "timezone": {
                  try {
                    if (in.peek() == com.google.gson.stream.JsonToken.NULL) {
                      in.nextNull();
                      break;
                    }
              
                    result.remark = in.nextString();
          
                    } catch (Exception e) {
                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.common.model.Shop.timezone\n" + e.getMessage());
                    in.skipValue();
                  }
                  break;
                }
                  
                                // Three encodings are accepted. A string goes through
                                // Boolean.parseBoolean, so "TRUE" gives true and "yes" or "1" give
                                // false. A number is true when non-zero, so 2 gives true and 0
                                // gives false. Anything else goes to nextBoolean, which throws on
                                // an object or array; that case is reported and skipped. A JSON
                                // null leaves enabled false.
                                case "isApiConfirm": {
                  
              com.google.gson.stream.JsonToken token = null;
                  try {
                    token = in.peek();
                    if (token == com.google.gson.stream.JsonToken.NULL) {
                      in.nextNull();
                      break;
                    }
                    if (token == com.google.gson.stream.JsonToken.STRING) {
                      boolean value = Boolean.parseBoolean(in.nextString());
                      result.enabled = value;
                    } else if (token == com.google.gson.stream.JsonToken.NUMBER) {
                      boolean value = in.nextInt() != 0;
                      result.enabled = value;
                    } else {
                      result.enabled = in.nextBoolean();
                    }
          
                    } catch (Exception e) {
                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.common.model.Shop.isApiConfirm\n" + e.getMessage());
                    in.skipValue();
                  }
                  break;
                }
                  
                                case "countryCode": {
                  try {
                    if (in.peek() == com.google.gson.stream.JsonToken.NULL) {
                      in.nextNull();
                      break;
                    }
              
                    result.description = in.nextString();
          
                    } catch (Exception e) {
                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.common.model.Shop.countryCode\n" + e.getMessage());
                    in.skipValue();
                  }
                  break;
                }
                  
                                // Unlike the plain fields, a JSON null here is itself reported
                                // before it is consumed, and the nested adapter's default stays in
                                // place. Only a BEGIN_OBJECT token is handed to the nested
                                // adapter, which reads the whole object. Any other token, such as
                                // a string or array, is reported by its token name and skipped.
                                case "timeOffsetInfo": {
                  com.google.gson.stream.JsonToken token = null;
        
                  
                      try {
                        token = in.peek();
          
                        if (token == com.google.gson.stream.JsonToken.NULL) {
                          JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.common.model.Shop.timeOffsetInfo\nExpected JSONObject but was JsonToken.NULL");
                          in.nextNull();
                          break;
                        }
                        
                        if (token == com.google.gson.stream.JsonToken.BEGIN_OBJECT) {
                          result.timeOffsetInfo = typeAdapter.read(in);
                          break;
                        }
            
                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.common.model.Shop.timeOffsetInfo\nExpected JSONObject but was " + token);
                        in.skipValue();
                      } catch (Exception e) {
                      JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.common.model.Shop.timeOffsetInfo\n" + e.getMessage());
                      in.skipValue();
                    }
        
          
                  break;
                }
                  
                                case "shopOnlineStatus": {
                  
                      try {
                        result.rank = in.nextInt();
                      } catch (Exception e) {
                      JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.common.model.Shop.shopOnlineStatus\n" + e.getMessage());
                      in.skipValue();
                    }
                  break;
                }
                        // Unknown keys are skipped together with their whole value, so extra
                        // fields do not stop parsing.
                        default:
                in.skipValue();
                break;
            }
          }
          // This must pair with the beginObject above, leaving the reader just after this Shop for
          // the caller.
          in.endObject();
        } catch (Exception e) {
          // Reached when the object itself cannot be walked, for example when the top-level token
          // is a JSON null or a string so beginObject throws. Both branches skip the current
          // value. The nullable mode then returns null, while the other mode falls through and
          // returns the defaults or the partly filled result.
          if (isNullable) {
            in.skipValue();
            return null;
          } else {
            in.skipValue();
          }
        }
      }
    // In non-nullable mode the value returned here is a Shop, never null.
    return result;
  }
}
