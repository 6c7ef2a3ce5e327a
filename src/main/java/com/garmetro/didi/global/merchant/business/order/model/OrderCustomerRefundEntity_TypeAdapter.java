/*
 * Serializes RefundOptions to JSON and parses it back with Gson's streaming API. Two string fields
 * are handled directly. Two lists, of OrderTagModel and OrderDishesItemEntity, hand each element
 * to an adapter fetched from TypeAdapterRegistry. write emits a list only when it is non-null.
 * Reading starts from empty lists and "" strings and checks that each list key holds an array
 * before reading its elements one at a time. Failures are reported per field or per element to
 * JsonParseErrorReporter and skipped. The two public read methods differ only in what an
 * unrecoverable object failure returns.
 */
package com.garmetro.didi.global.merchant.business.order.model;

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

@TypeAdapterConfig(
        mode = 0,
        nullable = false
)
@Keep
public final class OrderCustomerRefundEntity_TypeAdapter extends NullableTypeAdapter<RefundOptions> {
  private static final String TAG = "OrderCustomerRefundEntity_TypeAdapterTAG";

  private StringBuilder sb;

  @Override
  public void write(JsonWriter jsonWriter, RefundOptions model) throws IOException {
    // A null model becomes a JSON null, which read turns into the default model, or null on the
    // nullable path.
    if (model == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    jsonWriter.name("applyReason").value(model.applyReason);
    // A null list omits the "reason" key entirely instead of writing null, and read then keeps its
    // empty default list. A non-null empty list writes [].
    if (model.reason != null) {
      jsonWriter.name("reason").beginArray();
      // The adapter is raw, so each element is passed unchecked; it is looked up again on every
      // write call.
      TypeAdapter typeAdapter = TypeAdapterRegistry.getAdapter(com.garmetro.didi.global.merchant.business.order.model.OrderTagModel.class);
      for (com.garmetro.didi.global.merchant.business.order.model.OrderTagModel _valueItem : model.reason) {
        typeAdapter.write(jsonWriter, _valueItem);
      }
      jsonWriter.endArray();
    }
    // Same rule as reason: a null items list omits the key, and each element is written by the
    // adapter registered for OrderDishesItemEntity.
    if (model.items != null) {
      jsonWriter.name("items").beginArray();
      TypeAdapter typeAdapter = TypeAdapterRegistry.getAdapter(com.garmetro.didi.global.merchant.business.order.model.OrderDishesItemEntity.class);
      for (com.garmetro.didi.global.merchant.business.order.model.OrderDishesItemEntity _valueItem : model.items) {
        typeAdapter.write(jsonWriter, _valueItem);
      }
      jsonWriter.endArray();
    }
    // Key order is applyReason, reason, items, applyId; read matches keys by name and does not
    // depend on this order.
    jsonWriter.name("applyId").value(model.applyId);
    jsonWriter.endObject();
  }

  @Override
  public RefundOptions readNullable(JsonReader jsonReader) throws IOException {
    return read(jsonReader, true);
  }

  @Override
  public RefundOptions read(JsonReader jsonReader, boolean fromNullable) throws IOException {
    RefundOptions model = new RefundOptions();
    model.applyReason="";
    // Each read gets fresh lists, so appends below never hit a null. The element adapters are
    // fetched once per read rather than once per element.
    model.reason=new ArrayList<com.garmetro.didi.global.merchant.business.order.model.OrderTagModel>();
    TypeAdapter reasonTypeAdapter = TypeAdapterRegistry.getAdapter(com.garmetro.didi.global.merchant.business.order.model.OrderTagModel.class);
    model.items=new ArrayList<com.garmetro.didi.global.merchant.business.order.model.OrderDishesItemEntity>();
    TypeAdapter itemsTypeAdapter = TypeAdapterRegistry.getAdapter(com.garmetro.didi.global.merchant.business.order.model.OrderDishesItemEntity.class);
    model.applyId="";
    // Shared by both list cases to hold the peeked token, both for the array check and for the
    // error message.
    JsonToken jsonToken;
    // A null reader returns the default model with empty lists, even from readNullable.
    if(jsonReader != null) {
      try {
        jsonReader.beginObject();
        while(jsonReader.hasNext()) {
          String key = jsonReader.nextName();
          switch (key) {
            case "applyReason":
              try {
                if(jsonReader.peek() == JsonToken.NULL) {
                  jsonReader.nextNull();
                } else {
                  model.applyReason = jsonReader.nextString();
                }
              } catch (Exception e) {
                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderCustomerRefundEntity.applyReason\n"+e.getMessage());
                jsonReader.skipValue();
              }
              break;
            case "reason":
              try {
                // Unlike the string fields, a JSON null here is reported as an error, then
                // consumed, and the empty list is kept. This break leaves the switch, not just the
                // try.
                if(jsonReader.peek() == JsonToken.NULL) {
                  JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderCustomerRefundEntity.reason\nExpected JSONArray but was JsonToken.NULL");
                  jsonReader.nextNull();
                  break;
                }
                jsonToken = jsonReader.peek();
                // For example, "reason": {} peeks BEGIN_OBJECT and reports "Expected JSONArray but
                // was BEGIN_OBJECT"; skipValue drops the object and the list stays empty.
                if (jsonToken != JsonToken.BEGIN_ARRAY) {
                  JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderCustomerRefundEntity.reason\nExpected JSONArray but was "+jsonToken);
                  jsonReader.skipValue();
                } else {
                  jsonReader.beginArray();
                  // Elements are appended in order. If reading one throws, the error is reported,
                  // skipValue is called, and the loop goes on checking hasNext, so elements
                  // already appended are kept.
                  while (jsonReader.hasNext()) {
                    try {
                      model.reason.add((com.garmetro.didi.global.merchant.business.order.model.OrderTagModel) reasonTypeAdapter.read(jsonReader));
                    } catch (Exception e) {
                      JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderCustomerRefundEntity.reason\n"+e.getMessage());
                      jsonReader.skipValue();
                    }
                  }
                    // Closes the array so the object loop resumes at the next key.
                    jsonReader.endArray();
                }
              } catch (Exception e) {
                // Catches failures outside the element loop, such as in beginArray or endArray;
                // elements appended before the failure stay in the list.
                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderCustomerRefundEntity.reason\n"+e.getMessage());
                jsonReader.skipValue();
              }
              break;
            case "items":
              try {
                // items follows the same steps as reason: a null is reported and consumed, a
                // non-array is reported and skipped, and elements are appended one by one.
                if(jsonReader.peek() == JsonToken.NULL) {
                  JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderCustomerRefundEntity.items\nExpected JSONArray but was JsonToken.NULL");
                  jsonReader.nextNull();
                  break;
                } else {
                  jsonToken = jsonReader.peek();
                  if (jsonToken != JsonToken.BEGIN_ARRAY) {
                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderCustomerRefundEntity.items\nExpected JSONArray but was "+jsonToken);
                    jsonReader.skipValue();
                  } else {
                    jsonReader.beginArray();
                    while (jsonReader.hasNext()) {
                      try {
                        model.items.add((com.garmetro.didi.global.merchant.business.order.model.OrderDishesItemEntity) itemsTypeAdapter.read(jsonReader));
                      } catch (Exception e) {
                        JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderCustomerRefundEntity.items\n"+e.getMessage());
                        jsonReader.skipValue();
                      }
                    }
                    jsonReader.endArray();
                  }
                }
              } catch (Exception e) {
                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderCustomerRefundEntity.items\n"+e.getMessage());
                jsonReader.skipValue();
              }
              break;
            case "applyId":
              try {
                // A JSON null keeps applyId at "", and a number token is stored as its text.
                if(jsonReader.peek() == JsonToken.NULL) {
                  jsonReader.nextNull();
                } else {
                  model.applyId = jsonReader.nextString();
                }
              } catch (Exception e) {
                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.order.model.OrderCustomerRefundEntity.applyId\n"+e.getMessage());
                jsonReader.skipValue();
              }
              break;
            default:
                // Unknown keys are skipped whole so the next nextName lands on a name.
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
          // Plain read returns the partial model, whose lists hold whatever elements were appended
          // before the failure.
          jsonReader.skipValue();
        }
      }
    }
    return model;
  }

  @Override
  public RefundOptions read(JsonReader jsonReader) throws IOException {
    // Non-object input, such as an array, is skipped and yields the default model with empty
    // lists.
    return read(jsonReader, false);
  }
}
