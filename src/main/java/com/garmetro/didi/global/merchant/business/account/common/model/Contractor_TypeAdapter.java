/*
 * Converts Contractor to and from JSON by hand, mapping the keys contractorId, contractorName,
 * logo, status, url, isAdmin and shops onto id, name, logo, abnormal, url, admin and shops.
 * Writing emits each scalar key and hands every shop to the Shop adapter from TypeAdapterRegistry.
 * Reading starts from a model filled with empty defaults and overwrites only the keys present, so
 * a bad field is reported through JsonParseErrorReporter and skipped instead of failing the whole
 * object. readNullable and read share one path and differ only in whether broken or non-object
 * input yields null or the default model.
 */
package com.garmetro.didi.global.merchant.business.account.common.model;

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

@TypeAdapterConfig(mode = 0, nullable = false)
@Keep
final public class Contractor_TypeAdapter extends NullableTypeAdapter<Contractor> {
    private StringBuilder sb;
    private static final String TAG = "Contractor_TypeAdapterTAG";
    public Contractor_TypeAdapter() {
    }

    @Override
    public void write(JsonWriter writer, Contractor model) throws IOException {
        // A null model becomes a JSON null, not an empty object.
        if (model == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        // JsonWriter writes a null string as JSON null, so these scalar keys appear for every
        // non-null model.
        writer.name("contractorId").value(model.id);
        writer.name("contractorName").value(model.name);
        writer.name("logo").value(model.logo);
        // The abnormal flag goes out under the status key as a JSON boolean, which read accepts
        // back directly.
        writer.name("status").value(model.abnormal);
        writer.name("url").value(model.url);
        writer.name("isAdmin").value(model.admin);
        // A null list omits the shops key entirely, which read turns back into an empty list
        // rather than null.
        if (model.shops != null) {
            writer.name("shops").beginArray();
            TypeAdapter shopsAdapter = TypeAdapterRegistry.getAdapter(Shop.class);
            for (Shop tempItem : model.shops) {
                shopsAdapter.write(writer, tempItem);
            }
            writer.endArray();
        }
        writer.endObject();
    }


    @Override
    public Contractor readNullable(JsonReader in) throws IOException {
        // Nullable mode: broken or non-object input yields null.
        return read(in, true);
    }

    @Override
    public Contractor read(JsonReader in) throws IOException {
        // Strict mode: broken or non-object input yields the default model instead of null.
        return read(in, false);
    }

    @Override
    public Contractor read(JsonReader in, boolean nullable) throws IOException {
        // These defaults mean missing or null JSON values never leave a null string or a null
        // shops list; for example {"contractorId":"7"} gives id "7", name "", abnormal false and
        // an empty shops list.
        Contractor model = new Contractor();
        model.id = "";
        model.name = "";
        model.logo = "";
        model.abnormal = false;
        model.url = "";
        model.admin = false;
        model.shops = new ArrayList<>();
        // Fetched once up front so every array element reuses the same adapter.
        TypeAdapter shopsAdapter = TypeAdapterRegistry.getAdapter(Shop.class);
        // A null reader returns the default model even in nullable mode.
        if (in != null) {
            try {
                // beginObject throws on anything but an object, such as a JSON null, string or
                // array; the catch skips that value so the caller's reader ends up past it.
                in.beginObject();
            } catch (Exception e) {
                if (nullable) {
                    in.skipValue();
                    return null;
                }
                in.skipValue();
                return model;
            }

            try {
                // Keys may come in any order; a repeated scalar key overwrites the earlier value,
                // while a repeated shops key appends to the same list.
                while (in.hasNext()) {
                    String jsonField = in.nextName();
                    switch (jsonField) {
                        case "contractorId":
                            try {
                                // JSON null keeps the empty-string default rather than storing
                                // null.
                                if (in.peek() == JsonToken.NULL) {
                                    in.nextNull();
                                } else {
                                    // Gson's nextString also accepts a number and returns its
                                    // text, so 42 becomes "42"; a boolean, object or array throws
                                    // and lands in the catch.
                                    String tempValue = in.nextString();
                                    model.id = tempValue;
                                }
                            } catch (Exception fieldException) {
                                // The report names the full field path plus the exception text;
                                // skipValue then drops the unread value so the next nextName call
                                // stays aligned.
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.common.model.Contractor.contractorId\n"
                                        + fieldException.getMessage());
                                in.skipValue();
                            }
                            break;

                        case "contractorName":
                            try {
                                if (in.peek() == JsonToken.NULL) {
                                    in.nextNull();
                                } else {
                                    String tempValue = in.nextString();
                                    model.name = tempValue;
                                }
                            } catch (Exception fieldException) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.common.model.Contractor.contractorName\n"
                                        + fieldException.getMessage());
                                in.skipValue();
                            }
                            break;

                        case "logo":
                            try {
                                if (in.peek() == JsonToken.NULL) {
                                    in.nextNull();
                                } else {
                                    String tempValue = in.nextString();
                                    model.logo = tempValue;
                                }
                            } catch (Exception fieldException) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.common.model.Contractor.logo\n"
                                        + fieldException.getMessage());
                                in.skipValue();
                            }
                            break;

                        case "status":
                            try {
                                // Status accepts four shapes: null keeps false, a string goes
                                // through Boolean.parseBoolean, a number is true when nonzero, and
                                // anything else must be a boolean.
                                JsonToken tempValueToken = in.peek();
                                if (tempValueToken == JsonToken.NULL) {
                                    in.nextNull();
                                } else if (tempValueToken == JsonToken.STRING){
                                    String tempValue = in.nextString();
                                    // parseBoolean is true only for "true" in any letter case, so
                                    // the string "1" or "yes" yields false.
                                    model.abnormal = Boolean.parseBoolean(tempValue);
                                } else if (tempValueToken == JsonToken.NUMBER){
                                    int tempValue = in.nextInt();
                                    // For example 0 gives false and 2 gives true; a fraction such
                                    // as 1.5 makes nextInt throw, and the catch reports it.
                                    model.abnormal = tempValue != 0;
                                } else {
                                    // Objects and arrays also reach this branch; nextBoolean
                                    // throws on them and the catch reports and skips the value.
                                    boolean tempValue = in.nextBoolean();
                                    model.abnormal = tempValue;
                                }
                            } catch (Exception fieldException) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.common.model.Contractor.status\n"
                                        + fieldException.getMessage());
                                in.skipValue();
                            }
                            break;

                        case "url":
                            try {
                                if (in.peek() == JsonToken.NULL) {
                                    in.nextNull();
                                } else {
                                    String tempValue = in.nextString();
                                    model.url = tempValue;
                                }
                            } catch (Exception fieldException) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.common.model.Contractor.url\n"
                                        + fieldException.getMessage());
                                in.skipValue();
                            }
                            break;

                        case "isAdmin":
                            try {
                                // isAdmin follows the same four-shape rules as status.
                                JsonToken tempValueToken = in.peek();
                                if (tempValueToken == JsonToken.NULL) {
                                    in.nextNull();
                                } else if (tempValueToken == JsonToken.STRING){
                                    String tempValue = in.nextString();
                                    model.admin = Boolean.parseBoolean(tempValue);
                                } else if (tempValueToken == JsonToken.NUMBER){
                                    int tempValue = in.nextInt();
                                    model.admin = tempValue != 0;
                                } else {
                                    boolean tempValue = in.nextBoolean();
                                    model.admin = tempValue;
                                }
                            } catch (Exception fieldException) {
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.common.model.Contractor.isAdmin\n"
                                        + fieldException.getMessage());
                                in.skipValue();
                            }
                            break;

                        case "shops":
                            try {
                                JsonToken tempValueToken = in.peek();
                                if (tempValueToken == JsonToken.NULL) {
                                    // Unlike the scalar fields, a null shops value is reported as
                                    // an error; continue goes straight to the next key and leaves
                                    // the list empty.
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.common.model.Contractor.shops\nExpected JSONArray but was JsonToken.NULL");
                                    in.nextNull();
                                    continue;
                                }
                                // Any other non-array shape, such as an object or string, is
                                // reported and skipped whole.
                                if (tempValueToken != JsonToken.BEGIN_ARRAY) {
                                    JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.common.model.Contractor.shops\nExpected JSONArray but was "
                                            + tempValueToken);
                                    in.skipValue();
                                } else {
                                    in.beginArray();
                                    while (in.hasNext()) {
                                        // Each element is parsed on its own, so one failing shop
                                        // is reported and skipped while the shops before and after
                                        // it are kept.
                                        try {
                                            ((List) model.shops).add(shopsAdapter.read(in));
                                        } catch (Exception fieldException) {
                                            JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.common.model.Contractor.shops\n"
                                                    + fieldException.getMessage());
                                            in.skipValue();
                                        }
                                    }
                                    in.endArray();
                                }
                            } catch (Exception fieldException) {
                                // Catches failures outside single elements, such as errors from
                                // peek or endArray, and reports them before skipping ahead.
                                JsonParseErrorReporter.report("\nJSONParserError ERROR_JSON_FIELD\ncom.garmetro.didi.global.merchant.business.account.common.model.Contractor.shops\n"
                                        + fieldException.getMessage());
                                in.skipValue();
                            }
                            break;

                        default:
                            // Unknown keys are skipped, so extra JSON keys don't break parsing.
                            in.skipValue();
                            break;
                    }
                }
                // Closing the object here leaves the reader just past it for the caller.
                in.endObject();
            } catch (Exception e) {
                // Failures outside the per-field handlers, such as a truncated stream, end
                // parsing: nullable mode drops the partly filled model and returns null, and
                // strict mode returns it with whatever was read so far.
                if (nullable) {
                    in.skipValue();
                    return null;
                }
                in.skipValue();
                return model;
            }
        }
        return model;
    }
}
