/*
 * Reads and writes OrderCustomerModel as a JSON object through Gson's streaming API, with one
 * branch per field. write emits seven keys in a fixed order. Both public read methods delegate to
 * read(reader, fromNullable). That method starts from defaults, fills a field only when its key
 * holds a usable value, and reports each failing field to JsonParseErrorReporter before skipping
 * it. The reports label fields under the path ending in OrderCustomerModel2, which is the text to
 * search for in logs.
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
public final class OrderCustomerModel2_TypeAdapter extends NullableTypeAdapter<OrderCustomerModel> {
  private static final String TAG = "OrderCustomerModel2_TypeAdapterTAG";

  private StringBuilder sb;

  @Override
  public void write(JsonWriter jsonWriter, OrderCustomerModel model) throws IOException {
    // A null model becomes a JSON null. Reading that back through read returns the all-default
    // model, or null from readNullable.
    if (model == null) {
      jsonWriter.nullValue();
      return;
    }
    // Key names match the switch cases in read exactly, so this output reads back field for field.
    // A null string is passed to JsonWriter.value, which gives a JSON null, and read treats that
    // the same as an absent key.
    jsonWriter.beginObject();
    jsonWriter.name("address").value(model.address);
    jsonWriter.name("privacyPrompt").value(model.privacyPrompt);
    jsonWriter.name("name").value(model.name);
    jsonWriter.name("phone").value(model.phone);
    jsonWriter.name("privacyPhone").value(model.privacyPhone);
    jsonWriter.name("privacyPhoneTip").value(model.privacyPhoneTip);
    jsonWriter.name("callType").value(model.callType);
    jsonWriter.endObject();
  }

  @Override
  public OrderCustomerModel readNullable(JsonReader jsonReader) throws IOException {
    // Same parse as read(JsonReader), but an object that fails outside the per-field handlers
    // yields null instead of a model.
    return read(jsonReader, true);
  }

  @Override
  public OrderCustomerModel read(JsonReader jsonReader, boolean fromNullable) throws IOException {
    // Every field gets a default here, so an absent key or a JSON null leaves "" or -1. The string
    // fields therefore come back non-null unless the whole read returns null.
    OrderCustomerModel model = new OrderCustomerModel();
    model.address="";
    model.privacyPrompt="";
    model.name="";
    model.phone="";
    model.privacyPhone="";
    model.privacyPhoneTip="";
    model.callType=-1;
    // A null reader skips parsing and returns the defaults, even from readNullable.
    if(jsonReader != null) {
      try {
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
          String key = jsonReader.nextName();
          switch (key) {
            case "address":
              try {
                // A JSON null is consumed and the default is kept, and a number is stored as its
                // text. An object, array or boolean throws before anything is consumed, and
                // skipValue in the catch steps past the whole value so parsing resumes at the next
                // key.
                if(jsonReader.peek() == JsonToken.NULL) {
                  jsonReader.nextNull();
                } else {
                  model.address = jsonReader.nextString();
                }
              } catch (Exception e) {
                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderCustomerModel2.address\n"+e.getMessage());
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
                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderCustomerModel2.privacyPrompt\n"+e.getMessage());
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
                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderCustomerModel2.name\n"+e.getMessage());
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
                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderCustomerModel2.phone\n"+e.getMessage());
                jsonReader.skipValue();
              }
              break;
            case "privacyPhone":
              try {
                if(jsonReader.peek() == JsonToken.NULL) {
                  jsonReader.nextNull();
                } else {
                  model.privacyPhone = jsonReader.nextString();
                }
              } catch (Exception e) {
                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderCustomerModel2.privacyPhone\n"+e.getMessage());
                jsonReader.skipValue();
              }
              break;
            case "privacyPhoneTip":
              try {
                if(jsonReader.peek() == JsonToken.NULL) {
                  jsonReader.nextNull();
                } else {
                  model.privacyPhoneTip = jsonReader.nextString();
                }
              } catch (Exception e) {
                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderCustomerModel2.privacyPhoneTip\n"+e.getMessage());
                jsonReader.skipValue();
              }
              break;
            case "callType":
              try {
                // callType is read as an int with no null branch. A null, a fractional number or
                // non-numeric text throws, is reported and skipped, leaving -1; a quoted "1" gives
                // 1.
                model.callType = jsonReader.nextInt();
              } catch (Exception e) {
                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderCustomerModel2.callType\n"+e.getMessage());
                jsonReader.skipValue();
              }
              break;
            default:
              // Unknown keys are skipped whole, keeping the loop on name tokens.
              jsonReader.skipValue();
          }
        }
      jsonReader.endObject();
      } catch (Exception e) {
        // Malformed object: skip it; nullable reads yield null instead of a partial model
        if(fromNullable) {
          jsonReader.skipValue();
          return null;
        } else {
          // Plain read returns the model with whatever fields were filled before the failure. An
          // exception from skipValue itself propagates.
          jsonReader.skipValue();
        }
      }
    }
    return model;
  }

  @Override
  public OrderCustomerModel read(JsonReader jsonReader) throws IOException {
    // Non-object input is skipped and yields the default model, never null.
    return read(jsonReader, false);
  }
}
