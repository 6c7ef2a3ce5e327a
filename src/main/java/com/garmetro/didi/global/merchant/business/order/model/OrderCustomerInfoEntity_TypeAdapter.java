/*
 * Converts OrderCustomerInfoEntity to and from JSON with Gson's streaming JsonReader and
 * JsonWriter, using one hand-written branch per field. write emits eleven named keys in a fixed
 * order. Both public read methods delegate to read(reader, fromNullable), passing false or true.
 * That method starts from a model filled with defaults and overwrites a field only when its key
 * carries a usable value. Each failing field is reported to JsonParseErrorReporter and then
 * skipped, so one bad field does not stop the rest of the object from being read.
 */
package com.garmetro.didi.global.merchant.business.order.model;

import androidx.annotation.Keep;

import com.didi.soda.nova.gson.adapter.JsonParseErrorReporter;
import com.didi.soda.nova.gson.adapter.NullableTypeAdapter;
import com.didi.soda.nova.gson.adapter.TypeAdapterConfig;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@TypeAdapterConfig(
        mode = 0,
        nullable = false
)
@Keep
public final class OrderCustomerInfoEntity_TypeAdapter extends NullableTypeAdapter<OrderCustomerInfoEntity> {
  private static final String TAG = "OrderCustomerInfoEntity_TypeAdapterTAG";

  private StringBuilder sb;

  @Override
  public void write(JsonWriter jsonWriter, OrderCustomerInfoEntity model) throws IOException {
    // A null model becomes a JSON null rather than an empty object. Reading that back makes
    // beginObject throw, so read takes the outer catch path: it returns the default model, or null
    // from readNullable.
    if (model == null) {
      jsonWriter.nullValue();
      return;
    }
    // Keys use the same JSON names that read switches on (for example calling_code and
    // country_id), so this output reads back field for field. A null string goes through
    // JsonWriter.value(String), which writes a JSON null, or drops the pair if the writer does not
    // serialize nulls; either way read keeps that field's default.
    jsonWriter.beginObject();
    jsonWriter.name("uid").value(model.uid);
    jsonWriter.name("address").value(model.address);
    jsonWriter.name("privacyPrompt").value(model.privacyPrompt);
    jsonWriter.name("name").value(model.name);
    jsonWriter.name("calling_code").value(model.callingCode);
    jsonWriter.name("country_id").value(model.countryId);
    jsonWriter.name("shopPhone").value(model.shopPhone);
    jsonWriter.name("phone").value(model.phone);
    jsonWriter.name("telephone").value(model.telephone);
    jsonWriter.name("tips").value(model.tips);
    jsonWriter.name("onCall").value(model.onCall);
    jsonWriter.endObject();
  }

  @Override
  public OrderCustomerInfoEntity readNullable(JsonReader jsonReader) throws IOException {
    // Runs the same parse as read(JsonReader), except that an object failing outside the per-field
    // handlers yields null instead of a model.
    return read(jsonReader, true);
  }

  @Override
  public OrderCustomerInfoEntity read(JsonReader jsonReader, boolean fromNullable) throws IOException {
    // Defaults are set before parsing, so a missing key or a JSON null leaves "" for these strings
    // and -1 for onCall. address and privacyPrompt are not set here and keep whatever value the
    // constructor gives them.
    OrderCustomerInfoEntity model = new OrderCustomerInfoEntity();
    model.uid="";
    model.name="";
    model.callingCode="";
    model.countryId="";
    model.shopPhone="";
    model.phone="";
    model.telephone="";
    model.tips="";
    model.onCall=-1;
    // With a null reader nothing is parsed and the default model is returned, even from
    // readNullable.
    if(jsonReader != null) {
      try {
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
          String key = jsonReader.nextName();
          // Each known key reads its value inside its own try. Unknown keys fall through to
          // default and are skipped, so extra fields in the input are ignored.
          switch (key) {
            case "uid":
              try {
                // A JSON null is consumed and the default is kept. nextString also accepts a
                // number token and returns its text, so "uid": 42 stores "42". An object, array or
                // boolean makes it throw without consuming the value; the catch then reports the
                // field, and skipValue steps over the whole value so the loop stays aligned on the
                // next key.
                if(jsonReader.peek() == JsonToken.NULL) {
                  jsonReader.nextNull();
                } else {
                  model.uid = jsonReader.nextString();
                }
              } catch (Exception e) {
                // The report carries the entity's qualified name and the JSON key, followed by the
                // exception message, which ties a log line to one field.
                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderCustomerInfoEntity.uid\n"+e.getMessage());
                jsonReader.skipValue();
              }
              break;
            case "address":
              try {
                if(jsonReader.peek() == JsonToken.NULL) {
                  jsonReader.nextNull();
                } else {
                  model.address = jsonReader.nextString();
                }
              } catch (Exception e) {
                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderCustomerInfoEntity.address\n"+e.getMessage());
                jsonReader.skipValue();
              }
              break;
            case "privacyPrompt":
              try {
                if(jsonReader.peek() == JsonToken.NULL) {
                  jsonReader.nextNull();
                } else {
                  model.privacyPrompt = jsonReader.nextString();
                }
              } catch (Exception e) {
                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderCustomerInfoEntity.privacyPrompt\n"+e.getMessage());
                jsonReader.skipValue();
              }
              break;
            case "name":
              try {
                if(jsonReader.peek() == JsonToken.NULL) {
                  jsonReader.nextNull();
                } else {
                  model.name = jsonReader.nextString();
                }
              } catch (Exception e) {
                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderCustomerInfoEntity.name\n"+e.getMessage());
                jsonReader.skipValue();
              }
              break;
            case "calling_code":
              try {
                if(jsonReader.peek() == JsonToken.NULL) {
                  jsonReader.nextNull();
                } else {
                  model.callingCode = jsonReader.nextString();
                }
              } catch (Exception e) {
                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderCustomerInfoEntity.calling_code\n"+e.getMessage());
                jsonReader.skipValue();
              }
              break;
            case "country_id":
              try {
                if(jsonReader.peek() == JsonToken.NULL) {
                  jsonReader.nextNull();
                } else {
                  model.countryId = jsonReader.nextString();
                }
              } catch (Exception e) {
                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderCustomerInfoEntity.country_id\n"+e.getMessage());
                jsonReader.skipValue();
              }
              break;
            case "shopPhone":
              try {
                if(jsonReader.peek() == JsonToken.NULL) {
                  jsonReader.nextNull();
                } else {
                  model.shopPhone = jsonReader.nextString();
                }
              } catch (Exception e) {
                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderCustomerInfoEntity.shopPhone\n"+e.getMessage());
                jsonReader.skipValue();
              }
              break;
            case "phone":
              try {
                if(jsonReader.peek() == JsonToken.NULL) {
                  jsonReader.nextNull();
                } else {
                  model.phone = jsonReader.nextString();
                }
              } catch (Exception e) {
                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderCustomerInfoEntity.phone\n"+e.getMessage());
                jsonReader.skipValue();
              }
              break;
            case "telephone":
              try {
                if(jsonReader.peek() == JsonToken.NULL) {
                  jsonReader.nextNull();
                } else {
                  model.telephone = jsonReader.nextString();
                }
              } catch (Exception e) {
                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderCustomerInfoEntity.telephone\n"+e.getMessage());
                jsonReader.skipValue();
              }
              break;
            case "tips":
              try {
                if(jsonReader.peek() == JsonToken.NULL) {
                  jsonReader.nextNull();
                } else {
                  model.tips = jsonReader.nextString();
                }
              } catch (Exception e) {
                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderCustomerInfoEntity.tips\n"+e.getMessage());
                jsonReader.skipValue();
              }
              break;
            case "onCall":
              try {
                // Unlike the string fields, there is no NULL check here, so "onCall": null makes
                // nextInt throw; the error is reported and skipped, leaving -1. A quoted "2"
                // parses to 2, while 2.5 or "x" throws and also leaves -1.
                model.onCall = jsonReader.nextInt();
              } catch (Exception e) {
                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderCustomerInfoEntity.onCall\n"+e.getMessage());
                jsonReader.skipValue();
              }
              break;
            default:
              // skipValue consumes the value of an unread key whatever its shape, so the next
              // nextName lands on a name.
              jsonReader.skipValue();
          }
        }
      // Reached only when every key was handled; consuming the closing brace lets a caller reading
      // an enclosing array or object continue after this one.
      jsonReader.endObject();
      } catch (Exception e) {
        // Malformed object: skip it; nullable reads yield null instead of a partial model
        if(fromNullable) {
          jsonReader.skipValue();
          return null;
        } else {
          // Plain read still returns the partly filled model, with defaults in any field not
          // reached before the failure. An exception thrown by skipValue here is not caught and
          // leaves the method.
          jsonReader.skipValue();
        }
      }
    }
    return model;
  }

  @Override
  public OrderCustomerInfoEntity read(JsonReader jsonReader) throws IOException {
    // Input that is not an object is skipped and yields the default model rather than null. For
    // example, with input "abc", beginObject throws, skipValue consumes "abc", and the model
    // returns with "" strings and onCall -1.
    return read(jsonReader, false);
  }
}
